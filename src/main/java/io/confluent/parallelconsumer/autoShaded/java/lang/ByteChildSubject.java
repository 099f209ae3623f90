/*
 * Static entry points for Byte assertions. Each hands the value to Truth with the
 * ByteSubject.bytes() factory and returns a ByteSubject.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class ByteChildSubject
        extends ByteSubject {

    private ByteChildSubject(FailureMetadata failureMetadata, Byte actual) {
        super(failureMetadata, actual);
    }

    public static ByteSubject assertThat(Byte actual) {
        return Truth.assertAbout(ByteSubject.bytes()).that(actual);
    }

    /**
     * Alias of assertThat for use alongside another statically imported assertThat.
     */
    public static ByteSubject assertTruth(Byte actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ByteSubject, Byte> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(ByteSubject.bytes());
    }

    /**
     * The list's elements become the format arguments.
     */
    public static SimpleSubjectBuilder<ByteSubject, Byte> assertWithMessage(String format, List<?> args) {
        // Lenient Truth formatting: "%s of %s" with [1] gives "1 of %s", since a placeholder
        // without an argument is left in place. A null list throws at toArray.
        return Truth.assertWithMessage(format, args.toArray()).about(ByteSubject.bytes());
    }
}
