package org.apache.kafka.common.header;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IterableSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link Headers}. It adds no assertions of its own; the checks are those of
 * IterableSubject.
 */
@UserManagedSubject(Headers.class)
public class HeadersSubject extends IterableSubject implements UserManagedMiddleSubject {

    protected HeadersSubject(FailureMetadata failureMetadata, Headers actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<HeadersSubject, Headers> headerses() {
        return HeadersSubject::new;
    }
}
