package io.confluent.parallelconsumer.autoShaded.java.util.function;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.function.Function;

/**
 * Middle subject for {@link Function}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(Function.class)
public class FunctionSubject extends Subject implements UserManagedMiddleSubject {

    protected FunctionSubject(FailureMetadata failureMetadata, Function actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<FunctionSubject, Function> functions() {
        return FunctionSubject::new;
    }
}
