package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Static entry points for Byte assertions. The private constructor is never called, and all
 * methods return ByteSubject.
 */
public class ByteChildSubject
        extends ByteSubject {

    private ByteChildSubject(FailureMetadata failureMetadata, Byte subject) {
        super(failureMetadata, subject);
    }

    public static ByteSubject assertThat(Byte subject) {
        return Truth.assertAbout(ByteSubject.bytes()).that(subject);
    }

    public static ByteSubject assertTruth(Byte subject) {
        return assertThat(subject);
    }

    public static SimpleSubjectBuilder<ByteSubject, Byte> assertWithMessage(String s) {
        return Truth.assertWithMessage(s).about(ByteSubject.bytes());
    }

    /**
     * The list's elements become the format arguments for s.
     */
    public static SimpleSubjectBuilder<ByteSubject, Byte> assertWithMessage(String s, List<?> args) {
        return Truth.assertWithMessage(s, args.toArray()).about(ByteSubject.bytes());
    }
}
