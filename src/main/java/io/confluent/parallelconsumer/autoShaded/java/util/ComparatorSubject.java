package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.Comparator;

/**
 * Middle subject for {@link Comparator}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(Comparator.class)
public class ComparatorSubject extends Subject implements UserManagedMiddleSubject {

    protected ComparatorSubject(FailureMetadata failureMetadata, Comparator actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ComparatorSubject, Comparator> comparators() {
        return ComparatorSubject::new;
    }
}
