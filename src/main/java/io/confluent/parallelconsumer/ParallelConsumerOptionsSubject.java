/*
 * Gives Truth a subject for ParallelConsumerOptions whose checks all come from
 * ParallelConsumerOptionsParentSubject. Truth calls the constructor reference in the factory with
 * the failure metadata and the options under test, building one subject for each assertion.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ParallelConsumerOptions}. It adds no assertions of its own; the checks are those of
 * ParallelConsumerOptionsParentSubject.
 */
@UserManagedSubject(ParallelConsumerOptions.class)
public class ParallelConsumerOptionsSubject extends ParallelConsumerOptionsParentSubject implements UserManagedMiddleSubject {

    /**
     * Passes both arguments to the parent unchanged and adds no state of its own.
     */
    protected ParallelConsumerOptionsSubject(FailureMetadata failureMetadata, ParallelConsumerOptions actual) {
        super(failureMetadata, actual);
    }

    /**
     * Hand this factory to Truth's assertAbout to check an options object.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ParallelConsumerOptionsSubject, ParallelConsumerOptions> parallelConsumerOptionses() {
        return ParallelConsumerOptionsSubject::new;
    }
}
