/*
 * Static entry points for StackTraceElement assertions. Each uses the stackTraceElements() factory
 * and returns a StackTraceElementSubject, so chained checks such as getMethodName() come from
 * StackTraceElementParentSubject.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class StackTraceElementChildSubject
        extends StackTraceElementSubject {

    private StackTraceElementChildSubject(FailureMetadata failureMetadata, StackTraceElement actual) {
        super(failureMetadata, actual);
    }

    public static StackTraceElementSubject assertThat(StackTraceElement actual) {
        return Truth.assertAbout(StackTraceElementSubject.stackTraceElements()).that(actual);
    }

    /**
     * Alias of assertThat for use where another assertThat is statically imported.
     */
    public static StackTraceElementSubject assertTruth(StackTraceElement actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<StackTraceElementSubject, StackTraceElement> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(StackTraceElementSubject.stackTraceElements());
    }

    /**
     * The list's elements become the format arguments.
     */
    public static SimpleSubjectBuilder<StackTraceElementSubject, StackTraceElement> assertWithMessage(String format, List<?> args) {
        // Leniently formatted: "frame %s" with [0] gives "frame 0", and extra arguments are
        // appended in brackets.
        return Truth.assertWithMessage(format, args.toArray()).about(StackTraceElementSubject.stackTraceElements());
    }
}
