/*
 * Gives Truth a subject for ParallelEoSStreamProcessor whose checks all come from
 * ParallelEoSStreamProcessorParentSubject. Truth calls the constructor reference in the factory
 * with the failure metadata and the processor under test, building one subject for each assertion.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ParallelEoSStreamProcessor}. It adds no assertions of its own; the checks are those of
 * ParallelEoSStreamProcessorParentSubject.
 */
@UserManagedSubject(ParallelEoSStreamProcessor.class)
public class ParallelEoSStreamProcessorSubject extends ParallelEoSStreamProcessorParentSubject implements UserManagedMiddleSubject {

    /**
     * Passes both arguments to the parent unchanged and adds no state of its own.
     */
    protected ParallelEoSStreamProcessorSubject(FailureMetadata failureMetadata, ParallelEoSStreamProcessor actual) {
        super(failureMetadata, actual);
    }

    /**
     * Hand this factory to Truth's assertAbout to check a processor.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ParallelEoSStreamProcessorSubject, ParallelEoSStreamProcessor> parallelEoSStreamProcessors() {
        return ParallelEoSStreamProcessorSubject::new;
    }
}
