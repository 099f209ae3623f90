package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link PartitionState}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(PartitionState.class)
public class PartitionStateSubject extends Subject implements UserManagedMiddleSubject {

    protected PartitionStateSubject(FailureMetadata failureMetadata, PartitionState actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<PartitionStateSubject, PartitionState> partitionStates() {
        return PartitionStateSubject::new;
    }
}
