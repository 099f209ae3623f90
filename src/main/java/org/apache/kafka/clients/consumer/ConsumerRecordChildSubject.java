/*
 * Entry points for ConsumerRecord assertions. Each returns a ConsumerRecordSubject made by
 * ConsumerRecordSubject.consumerRecords(), so the checks defined on ConsumerRecordParentSubject,
 * such as hasTopic, are available on the result. The message variants wrap the same factory in a
 * SimpleSubjectBuilder that prefixes failures with the given text.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * FluentTruth Subject for ConsumerRecord - subclass to provide user assertion entry points
 *
 * @see ConsumerRecordSubject
 */
public class ConsumerRecordChildSubject extends ConsumerRecordSubject {

    private ConsumerRecordChildSubject(FailureMetadata failureMetadata, ConsumerRecord actual) {
        super(failureMetadata, actual);
    }

    /**
     * Truth.assertAbout pairs the factory with the default failure strategy, and that(actual)
     * makes the subject. A null record is accepted here and only fails once a check such as
     * isNotNull runs.
     */
    public static ConsumerRecordSubject assertThat(ConsumerRecord actual) {
        return Truth.assertAbout(ConsumerRecordSubject.consumerRecords())
                .that(actual);
    }

    public static ConsumerRecordSubject assertTruth(ConsumerRecord actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ConsumerRecordSubject, ConsumerRecord> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(ConsumerRecordSubject.consumerRecords());
    }

    /**
     * The args list is turned into an array for Truth's lenient formatting, so ("topic %s",
     * ["orders"]) becomes "topic orders".
     */
    public static SimpleSubjectBuilder<ConsumerRecordSubject, ConsumerRecord> assertWithMessage(String format, List args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(ConsumerRecordSubject.consumerRecords());
    }

}
