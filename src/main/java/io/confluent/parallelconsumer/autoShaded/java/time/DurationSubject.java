package io.confluent.parallelconsumer.autoShaded.java.time;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.time.Duration;

/**
 * Middle subject for {@link Duration}. It adds no assertions of its own; the checks are those of
 * ComparableSubject.
 */
@UserManagedSubject(Duration.class)
public class DurationSubject extends ComparableSubject implements UserManagedMiddleSubject {

    protected DurationSubject(FailureMetadata failureMetadata, Duration actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<DurationSubject, Duration> durations() {
        return DurationSubject::new;
    }
}
