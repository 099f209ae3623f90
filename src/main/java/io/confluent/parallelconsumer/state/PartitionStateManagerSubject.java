package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link PartitionStateManager}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(PartitionStateManager.class)
public class PartitionStateManagerSubject extends Subject implements UserManagedMiddleSubject {

    protected PartitionStateManagerSubject(FailureMetadata failureMetadata, PartitionStateManager actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<PartitionStateManagerSubject, PartitionStateManager> partitionStateManagers() {
        return PartitionStateManagerSubject::new;
    }
}
