package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.Iterator;

/**
 * Middle subject for {@link Iterator}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(Iterator.class)
public class IteratorSubject extends Subject implements UserManagedMiddleSubject {

    protected IteratorSubject(FailureMetadata failureMetadata, Iterator actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<IteratorSubject, Iterator> iterators() {
        return IteratorSubject::new;
    }
}
