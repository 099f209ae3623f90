package org.apache.kafka.common.record;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link TimestampType}. It adds no assertions of its own; the checks are those of
 * ComparableSubject.
 */
@UserManagedSubject(TimestampType.class)
public class TimestampTypeSubject extends ComparableSubject implements UserManagedMiddleSubject {

    protected TimestampTypeSubject(FailureMetadata failureMetadata, TimestampType actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<TimestampTypeSubject, TimestampType> timestampTypes() {
        return TimestampTypeSubject::new;
    }
}
