/*
 * Middle layer between the parent's checks and the static entry points; custom assertions on the
 * policy go here. Its factory is what Truth uses to build each subject.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle Subject for {@link ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy}.
 */
@UserManagedSubject(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy.class)
public class InvalidOffsetMetadataHandlingPolicySubject extends InvalidOffsetMetadataHandlingPolicyParentSubject implements UserManagedMiddleSubject {

    protected InvalidOffsetMetadataHandlingPolicySubject(
            FailureMetadata failureMetadata, ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<InvalidOffsetMetadataHandlingPolicySubject, ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy> invalidOffsetMetadataHandlingPolicies() {
        // The constructor reference is the Subject.Factory: Truth calls it with the failure
        // metadata and the value under test.
        return InvalidOffsetMetadataHandlingPolicySubject::new;
    }

}
