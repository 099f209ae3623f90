/*
 * Static entry points for Truth assertions on a Consumer. Each builds its subject through the
 * ConsumerSubject.consumers() factory, so callers get a ConsumerSubject; this class's private
 * constructor is never called here. assertTruth only forwards to assertThat, and both
 * assertWithMessage forms attach a failure message before applying the same factory.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import io.confluent.parallelconsumer.truth.ConsumerSubject;

import java.util.List;

/**
 * FluentTruth Subject for Consumer - subclass to provide user assertion entry points
 *
 * @see ConsumerSubject
 */
public class ConsumerChildSubject extends ConsumerSubject {

    private ConsumerChildSubject(FailureMetadata failureMetadata, Consumer actual) {
        super(failureMetadata, actual);
    }

    public static ConsumerSubject assertThat(Consumer actual) {
        return Truth.assertAbout(ConsumerSubject.consumers())
                .that(actual);
    }

    public static ConsumerSubject assertTruth(Consumer actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ConsumerSubject, Consumer> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(ConsumerSubject.consumers());
    }

    /**
     * The list's elements fill the format's %s slots in order, so ("lag %s", [7]) gives the
     * message "lag 7". The list must not be null, because toArray is called on it.
     */
    public static SimpleSubjectBuilder<ConsumerSubject, Consumer> assertWithMessage(String format, List args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(ConsumerSubject.consumers());
    }

}
