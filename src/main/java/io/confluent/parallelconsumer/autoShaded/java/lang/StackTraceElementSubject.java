/*
 * Entry type for StackTraceElement assertions, bound to java.lang.StackTraceElement by
 * UserManagedSubject. stackTraceElements() returns the constructor reference Truth calls to build
 * it. Every check is inherited from StackTraceElementParentSubject.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(java.lang.StackTraceElement.class)
public class StackTraceElementSubject
        extends StackTraceElementParentSubject
        implements UserManagedMiddleSubject {

    protected StackTraceElementSubject(FailureMetadata failureMetadata, StackTraceElement actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<StackTraceElementSubject, java.lang.StackTraceElement> stackTraceElements() {
        return StackTraceElementSubject::new;
    }
}
