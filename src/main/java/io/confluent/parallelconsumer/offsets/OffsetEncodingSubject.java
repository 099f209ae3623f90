/*
 * Subject for OffsetEncoding that adds no assertions of its own and supplies the factory Truth
 * uses to build it.
 */
package io.confluent.parallelconsumer.offsets;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * The Subject for {@link OffsetEncoding} with user-defined assertions.
 */
@UserManagedSubject(OffsetEncoding.class)
public class OffsetEncodingSubject extends OffsetEncodingParentSubject implements UserManagedMiddleSubject {

    protected OffsetEncodingSubject(FailureMetadata failureMetadata, OffsetEncoding actual) {
        super(failureMetadata, actual);
    }

    /**
     * A test can call assertAbout(offsetEncodings()).that(encoding) to get this subject; the
     * constructor reference fits the Factory shape of failure metadata plus actual value.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<OffsetEncodingSubject, OffsetEncoding> offsetEncodings() {
        return OffsetEncodingSubject::new;
    }

}
