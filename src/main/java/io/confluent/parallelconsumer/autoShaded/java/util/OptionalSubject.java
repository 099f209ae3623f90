package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.Optional;

/**
 * Middle subject for {@link Optional}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(Optional.class)
public class OptionalSubject extends Subject implements UserManagedMiddleSubject {

    protected OptionalSubject(FailureMetadata failureMetadata, Optional actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<OptionalSubject, Optional> optionals() {
        return OptionalSubject::new;
    }
}
