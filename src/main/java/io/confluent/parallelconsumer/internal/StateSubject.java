package io.confluent.parallelconsumer.internal;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Subject implementation for {@link io.confluent.parallelconsumer.internal.State}
 *
 */
@UserManagedSubject(State.class)
public class StateSubject extends StateParentSubject implements UserManagedMiddleSubject {

    /**
     * Protected, so subclasses and the states() factory are the only ways to build one.
     */
    protected StateSubject(FailureMetadata failureMetadata, State actual) {
        super(failureMetadata, actual);
    }

    /**
     * "Override" the generated subject.  This should be the only place a state subject is used.
     *
     * @return the subject you want to use, defaults to {@code StateSubject::new}
     */
    @SubjectFactoryMethod
    public static Subject.Factory<StateSubject, State> states() {
        // Truth calls this for each assertion, so every check wraps its own actual value in a new
        // subject.
        return StateSubject::new;
    }
}
