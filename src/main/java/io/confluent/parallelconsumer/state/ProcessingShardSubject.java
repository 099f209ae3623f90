/*
 * Links ProcessingShard to its Truth subject through the user-managed annotation. Its factory is
 * what the ProcessingShardChildSubject entry points use to build subjects.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(ProcessingShard.class)
public class ProcessingShardSubject extends ProcessingShardParentSubject implements UserManagedMiddleSubject {
    protected ProcessingShardSubject(FailureMetadata failureMetadata, ProcessingShard actual) {
        super(failureMetadata, actual);
    }

    /**
     * Marked as the factory method, so the generator and Truth's assertAbout both use it to build
     * these subjects.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ProcessingShardSubject, ProcessingShard> processingShards() {
        return ProcessingShardSubject::new;
    }
}
