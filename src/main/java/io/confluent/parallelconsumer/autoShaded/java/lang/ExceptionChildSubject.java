package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Static entry points for Exception assertions. The private constructor is never called, and all
 * methods return ExceptionSubject.
 */
public class ExceptionChildSubject
        extends ExceptionSubject {

    private ExceptionChildSubject(FailureMetadata failureMetadata, Exception subject) {
        super(failureMetadata, subject);
    }

    public static ExceptionSubject assertThat(Exception subject) {
        return Truth.assertAbout(ExceptionSubject.exceptions()).that(subject);
    }

    public static ExceptionSubject assertTruth(Exception subject) {
        return assertThat(subject);
    }

    public static SimpleSubjectBuilder<ExceptionSubject, Exception> assertWithMessage(String s) {
        return Truth.assertWithMessage(s).about(ExceptionSubject.exceptions());
    }

    /**
     * The list's elements become the format arguments for s.
     */
    public static SimpleSubjectBuilder<ExceptionSubject, Exception> assertWithMessage(String s, List<?> args) {
        return Truth.assertWithMessage(s, args.toArray()).about(ExceptionSubject.exceptions());
    }
}
