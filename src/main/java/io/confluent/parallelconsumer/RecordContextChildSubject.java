package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Static entry points only. The private constructor is never called, and every method hands back a
 * plain RecordContextSubject.
 */
public class RecordContextChildSubject
        extends RecordContextSubject {

    private RecordContextChildSubject(FailureMetadata failureMetadata, RecordContext subject) {
        super(failureMetadata, subject);
    }

    public static RecordContextSubject assertThat(RecordContext subject) {
        return Truth.assertAbout(RecordContextSubject.recordContexts()).that(subject);
    }

    public static RecordContextSubject assertTruth(RecordContext subject) {
        return assertThat(subject);
    }

    public static SimpleSubjectBuilder<RecordContextSubject, RecordContext> assertWithMessage(String s) {
        return Truth.assertWithMessage(s).about(RecordContextSubject.recordContexts());
    }

    /**
     * The list's elements become the format arguments substituted into the %s placeholders of s.
     */
    public static SimpleSubjectBuilder<RecordContextSubject, RecordContext> assertWithMessage(String s, List<?> args) {
        return Truth.assertWithMessage(s, args.toArray()).about(RecordContextSubject.recordContexts());
    }
}
