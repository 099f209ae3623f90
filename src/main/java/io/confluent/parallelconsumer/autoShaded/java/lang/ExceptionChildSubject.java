/*
 * Static entry points for Exception assertions. Each routes through ExceptionSubject.exceptions()
 * and returns an ExceptionSubject, which carries Truth's ThrowableSubject checks such as
 * hasMessageThat and hasCauseThat.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class ExceptionChildSubject
        extends ExceptionSubject {

    private ExceptionChildSubject(FailureMetadata failureMetadata, Exception actual) {
        super(failureMetadata, actual);
    }

    public static ExceptionSubject assertThat(Exception actual) {
        return Truth.assertAbout(ExceptionSubject.exceptions()).that(actual);
    }

    /**
     * Alias of assertThat for use where another assertThat is statically imported.
     */
    public static ExceptionSubject assertTruth(Exception actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ExceptionSubject, Exception> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(ExceptionSubject.exceptions());
    }

    /**
     * The list's elements become the format arguments.
     */
    public static SimpleSubjectBuilder<ExceptionSubject, Exception> assertWithMessage(String format, List<?> args) {
        // Formatting is lenient, so unmatched placeholders stay and extra arguments are appended;
        // args must be non-null for toArray.
        return Truth.assertWithMessage(format, args.toArray()).about(ExceptionSubject.exceptions());
    }
}
