package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link WorkContainer}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(WorkContainer.class)
public class WorkContainerSubject extends Subject implements UserManagedMiddleSubject {

    protected WorkContainerSubject(FailureMetadata failureMetadata, WorkContainer actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<WorkContainerSubject, WorkContainer> workContainers() {
        return WorkContainerSubject::new;
    }
}
