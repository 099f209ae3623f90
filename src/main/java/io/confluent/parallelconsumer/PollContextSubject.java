package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * @see PollContextParentSubject
 */
@UserManagedSubject(PollContext.class)
public class PollContextSubject extends PollContextParentSubject implements UserManagedMiddleSubject {

    /**
     * Constructor for use by subclasses. If you want to create an instance of this class itself, call {@link
     * Subject#check(String, Object...)}.{@code .that(actual)}.
     *
     * @param metadata details about this {@code Subject} and the overall verification done by it
     * @param actual   the object being tested by this {@code Subject}
     */
    protected PollContextSubject(FailureMetadata metadata, PollContext actual) {

        super(metadata, actual);

    }

    /**
     * Truth builds subjects through this factory; the constructor reference passes metadata and
     * context straight to the protected constructor, and the child class entry points call it.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<PollContextSubject, PollContext> pollContexts() {
        return PollContextSubject::new;
    }
}
