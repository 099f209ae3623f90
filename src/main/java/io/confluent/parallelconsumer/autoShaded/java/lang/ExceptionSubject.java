/*
 * Entry type for Exception assertions, registered for java.lang.Exception through
 * UserManagedSubject. exceptions() gives Truth the constructor reference it calls with
 * FailureMetadata and the value. No checks are added beyond ExceptionParentSubject.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(java.lang.Exception.class)
public class ExceptionSubject
        extends ExceptionParentSubject
        implements UserManagedMiddleSubject {

    protected ExceptionSubject(FailureMetadata failureMetadata, Exception actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ExceptionSubject, java.lang.Exception> exceptions() {
        return ExceptionSubject::new;
    }
}
