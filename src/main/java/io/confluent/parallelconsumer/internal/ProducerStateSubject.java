package io.confluent.parallelconsumer.internal;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ProducerWrapper.ProducerState}. It adds no assertions of its own; the checks are those of
 * ComparableSubject.
 */
@UserManagedSubject(ProducerWrapper.ProducerState.class)
public class ProducerStateSubject extends ComparableSubject implements UserManagedMiddleSubject {

    protected ProducerStateSubject(FailureMetadata failureMetadata, ProducerWrapper.ProducerState actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ProducerStateSubject, ProducerWrapper.ProducerState> producerStates() {
        return ProducerStateSubject::new;
    }
}
