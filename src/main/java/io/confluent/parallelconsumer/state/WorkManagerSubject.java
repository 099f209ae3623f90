/*
 * Plugs WorkManager into Truth: workManagers() supplies the factory passed to about(...), and each
 * subject it builds inherits the typed assertions of WorkManagerParentSubject, which read the
 * wrapped WorkManager's getters and fail with the actual value on mismatch.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(WorkManager.class)
public class WorkManagerSubject extends WorkManagerParentSubject implements UserManagedMiddleSubject {

    /**
     * Constructor for a WorkManager subject
     */
    protected WorkManagerSubject(FailureMetadata failureMetadata, WorkManager actual) {
        super(failureMetadata, actual);
    }

    /**
     * Boilerplate truth factory method.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<WorkManagerSubject, WorkManager> workManagers() {
        // Each call builds a new subject around the given metadata and WorkManager.
        return (metadata, actual) -> new WorkManagerSubject(metadata, actual);
    }

}
