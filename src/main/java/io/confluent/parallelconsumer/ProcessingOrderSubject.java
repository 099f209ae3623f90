/*
 * Entry type for ProcessingOrder assertions: the UserManagedSubject annotation ties it to the
 * enum, and processingOrders() supplies the Subject.Factory that Truth's assertAbout uses to build
 * it. It declares no checks itself, so every check comes from ProcessingOrderParentSubject and
 * ComparableSubject.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder.class)
public class ProcessingOrderSubject
        extends ProcessingOrderParentSubject
        implements UserManagedMiddleSubject {

    protected ProcessingOrderSubject(FailureMetadata failureMetadata, io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ProcessingOrderSubject, ParallelConsumerOptions.ProcessingOrder> processingOrders() {
        return ProcessingOrderSubject::new;
    }
}
