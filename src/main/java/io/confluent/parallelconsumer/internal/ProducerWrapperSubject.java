package io.confluent.parallelconsumer.internal;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ProducerWrapper}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(ProducerWrapper.class)
public class ProducerWrapperSubject extends Subject implements UserManagedMiddleSubject {

    protected ProducerWrapperSubject(FailureMetadata failureMetadata, ProducerWrapper actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ProducerWrapperSubject, ProducerWrapper> producerWrappers() {
        return ProducerWrapperSubject::new;
    }
}
