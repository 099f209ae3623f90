package org.apache.kafka.common.header;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link Header}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(Header.class)
public class HeaderSubject extends Subject implements UserManagedMiddleSubject {

    protected HeaderSubject(FailureMetadata failureMetadata, Header actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<HeaderSubject, Header> headers() {
        return HeaderSubject::new;
    }
}
