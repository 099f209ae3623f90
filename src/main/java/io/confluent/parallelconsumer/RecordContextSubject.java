/*
 * Entry type for RecordContext assertions, bound to RecordContext by the UserManagedSubject
 * annotation. recordContexts() returns the constructor reference that Truth calls with
 * FailureMetadata and the value. All checks are inherited from RecordContextParentSubject.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(io.confluent.parallelconsumer.RecordContext.class)
public class RecordContextSubject
        extends RecordContextParentSubject
        implements UserManagedMiddleSubject {

    protected RecordContextSubject(FailureMetadata failureMetadata, io.confluent.parallelconsumer.RecordContext actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<RecordContextSubject, RecordContext> recordContexts() {
        return RecordContextSubject::new;
    }
}
