package io.confluent.parallelconsumer.autoShaded.java.time;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.time.Instant;

/**
 * Middle subject for {@link Instant}. It adds no assertions of its own; the checks are those of
 * ComparableSubject.
 */
@UserManagedSubject(Instant.class)
public class InstantSubject extends ComparableSubject implements UserManagedMiddleSubject {

    protected InstantSubject(FailureMetadata failureMetadata, Instant actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<InstantSubject, Instant> instants() {
        return InstantSubject::new;
    }
}
