/*
 * Static entry points that start Truth assertions on a ProcessingOrder value, the enum nested in
 * ParallelConsumerOptions. Each method hands the processingOrders() factory, reached through the
 * superclass, to Truth and returns a ProcessingOrderSubject. assertTruth delegates to assertThat,
 * and the assertWithMessage overloads add a message that begins every failure from the returned
 * builder.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;

import java.util.List;

/**
 * Child Subject style
 *
 * @see ProcessingOrderParentSubject
 * @see ProcessingOrderSubject
 */
public class ProcessingOrderChildSubject extends ProcessingOrderSubject {

    /**
     * Private and never called here, so nothing outside can make an instance and the class only
     * carries static methods.
     */
    private ProcessingOrderChildSubject(FailureMetadata failureMetadata, ProcessingOrder actual) {
        super(failureMetadata, actual);
    }

    /**
     * The subject returned has the factory's subject type, ProcessingOrderSubject, not this class.
     */
    public static ProcessingOrderSubject assertThat(ProcessingOrder actual) {
        return Truth.assertAbout(processingOrders()).that(actual);
    }

    public static ProcessingOrderSubject assertTruth(ProcessingOrder actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ProcessingOrderSubject, ProcessingOrder> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(processingOrders());
    }

    /**
     * args is copied to an array for Truth's varargs overload, which fills each %s in format from
     * args in order.
     */
    public static SimpleSubjectBuilder<ProcessingOrderSubject, ProcessingOrder> assertWithMessage(String format, List<?> args) {
        return Truth.assertWithMessage(format, args.toArray()).about(processingOrders());
    }

}
