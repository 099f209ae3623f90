package org.apache.kafka.clients.producer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link Producer}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(Producer.class)
public class ProducerSubject extends Subject implements UserManagedMiddleSubject {

    protected ProducerSubject(FailureMetadata failureMetadata, Producer actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ProducerSubject, Producer> producers() {
        return ProducerSubject::new;
    }
}
