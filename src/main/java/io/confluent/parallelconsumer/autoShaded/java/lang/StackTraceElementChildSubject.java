package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Static entry points for stack frame assertions. The private constructor is never called, and all
 * methods return StackTraceElementSubject.
 */
public class StackTraceElementChildSubject
        extends StackTraceElementSubject {

    private StackTraceElementChildSubject(FailureMetadata failureMetadata, StackTraceElement subject) {
        super(failureMetadata, subject);
    }

    public static StackTraceElementSubject assertThat(StackTraceElement subject) {
        return Truth.assertAbout(StackTraceElementSubject.stackTraceElements()).that(subject);
    }

    public static StackTraceElementSubject assertTruth(StackTraceElement subject) {
        return assertThat(subject);
    }

    public static SimpleSubjectBuilder<StackTraceElementSubject, StackTraceElement> assertWithMessage(String s) {
        return Truth.assertWithMessage(s).about(StackTraceElementSubject.stackTraceElements());
    }

    /**
     * The list's elements become the format arguments for s.
     */
    public static SimpleSubjectBuilder<StackTraceElementSubject, StackTraceElement> assertWithMessage(String s, List<?> args) {
        return Truth.assertWithMessage(s, args.toArray()).about(StackTraceElementSubject.stackTraceElements());
    }
}
