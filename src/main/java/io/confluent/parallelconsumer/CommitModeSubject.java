package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ParallelConsumerOptions.CommitMode}. It adds no assertions of its own; the checks are those of
 * ComparableSubject.
 */
@UserManagedSubject(ParallelConsumerOptions.CommitMode.class)
public class CommitModeSubject extends ComparableSubject implements UserManagedMiddleSubject {

    protected CommitModeSubject(FailureMetadata failureMetadata, ParallelConsumerOptions.CommitMode actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<CommitModeSubject, ParallelConsumerOptions.CommitMode> commitModes() {
        return CommitModeSubject::new;
    }
}
