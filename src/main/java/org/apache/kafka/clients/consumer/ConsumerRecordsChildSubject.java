/*
 * Entry points for ConsumerRecords assertions that build a ConsumerRecordsSubject through its
 * consumerRecordses() factory; this class is never itself instantiated by them. The subject type
 * comes from the parallel-consumer truth package, and it gets its collection-style checks from
 * ConsumerRecordsParentSubject. assertTruth forwards to assertThat, and both assertWithMessage
 * forms attach a message ahead of the factory.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import io.confluent.parallelconsumer.truth.ConsumerRecordsSubject;

import java.util.List;

/**
 * FluentTruth Subject for ConsumerRecords - subclass to provide user assertion entry points
 *
 * @see ConsumerRecordsSubject
 */
public class ConsumerRecordsChildSubject extends ConsumerRecordsSubject {

    private ConsumerRecordsChildSubject(FailureMetadata failureMetadata, ConsumerRecords actual) {
        super(failureMetadata, actual);
    }

    /**
     * The returned subject inherits IterableSubject, so element checks like contains work on the
     * records as well as the count and partition checks.
     */
    public static ConsumerRecordsSubject assertThat(ConsumerRecords actual) {
        return Truth.assertAbout(ConsumerRecordsSubject.consumerRecordses())
                .that(actual);
    }

    public static ConsumerRecordsSubject assertTruth(ConsumerRecords actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ConsumerRecordsSubject, ConsumerRecords> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(ConsumerRecordsSubject.consumerRecordses());
    }

    public static SimpleSubjectBuilder<ConsumerRecordsSubject, ConsumerRecords> assertWithMessage(String format, List args) {
        // List elements replace %s markers in order, so ("%s records", [3]) reads "3 records".
        return Truth.assertWithMessage(format, args.toArray())
                .about(ConsumerRecordsSubject.consumerRecordses());
    }

}
