package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ConsumerRecordId}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(ConsumerRecordId.class)
public class ConsumerRecordIdSubject extends Subject implements UserManagedMiddleSubject {

    protected ConsumerRecordIdSubject(FailureMetadata failureMetadata, ConsumerRecordId actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ConsumerRecordIdSubject, ConsumerRecordId> consumerRecordIds() {
        return ConsumerRecordIdSubject::new;
    }
}
