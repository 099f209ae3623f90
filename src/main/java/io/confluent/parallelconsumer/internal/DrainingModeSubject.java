package io.confluent.parallelconsumer.internal;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link DrainingCloseable.DrainingMode}. It adds no assertions of its own; the checks are those of
 * ComparableSubject.
 */
@UserManagedSubject(DrainingCloseable.DrainingMode.class)
public class DrainingModeSubject extends ComparableSubject implements UserManagedMiddleSubject {

    protected DrainingModeSubject(FailureMetadata failureMetadata, DrainingCloseable.DrainingMode actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<DrainingModeSubject, DrainingCloseable.DrainingMode> drainingModes() {
        return DrainingModeSubject::new;
    }
}
