/*
 * Assertion entry points for ConsumerGroupMetadata that hand back a ConsumerGroupMetadataSubject
 * built by its consumerGroupMetadatas() factory; the private constructor here is never used by
 * them. Truth.assertAbout supplies the default failure handling, while the assertWithMessage
 * overloads add a message that is printed ahead of any failure facts. assertTruth is an alias of
 * assertThat.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * FluentTruth Subject for ConsumerGroupMetadata - subclass to provide user assertion entry points
 *
 * @see ConsumerGroupMetadataSubject
 */
public class ConsumerGroupMetadataChildSubject extends ConsumerGroupMetadataSubject {

    private ConsumerGroupMetadataChildSubject(FailureMetadata failureMetadata, ConsumerGroupMetadata actual) {
        super(failureMetadata, actual);
    }

    public static ConsumerGroupMetadataSubject assertThat(ConsumerGroupMetadata actual) {
        return Truth.assertAbout(ConsumerGroupMetadataSubject.consumerGroupMetadatas())
                .that(actual);
    }

    /**
     * Same result as assertThat. Its name avoids clashing with other statically imported
     * assertThat methods.
     */
    public static ConsumerGroupMetadataSubject assertTruth(ConsumerGroupMetadata actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ConsumerGroupMetadataSubject, ConsumerGroupMetadata> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(ConsumerGroupMetadataSubject.consumerGroupMetadatas());
    }

    /**
     * The format is filled from the list's elements, so ("group %s", ["g1"]) reports "group g1";
     * passing a null list throws before any assertion starts.
     */
    public static SimpleSubjectBuilder<ConsumerGroupMetadataSubject, ConsumerGroupMetadata> assertWithMessage(String format, List args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(ConsumerGroupMetadataSubject.consumerGroupMetadatas());
    }

}
