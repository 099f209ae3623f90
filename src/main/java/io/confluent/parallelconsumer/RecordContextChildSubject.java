/*
 * Static entry points for RecordContext assertions. Each hands the value to Truth with the
 * RecordContextSubject.recordContexts() factory, so what comes back is a RecordContextSubject
 * built by that factory rather than an instance of this class.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class RecordContextChildSubject
        extends RecordContextSubject {

    private RecordContextChildSubject(FailureMetadata failureMetadata, RecordContext actual) {
        super(failureMetadata, actual);
    }

    public static RecordContextSubject assertThat(RecordContext actual) {
        return Truth.assertAbout(RecordContextSubject.recordContexts()).that(actual);
    }

    /**
     * Same result as assertThat under another name, usable where a different static assertThat is
     * already imported.
     */
    public static RecordContextSubject assertTruth(RecordContext actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<RecordContextSubject, RecordContext> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(RecordContextSubject.recordContexts());
    }

    /**
     * The list's elements become the format arguments substituted into the %s placeholders of the format.
     */
    public static SimpleSubjectBuilder<RecordContextSubject, RecordContext> assertWithMessage(String format, List<?> args) {
        // Truth formats leniently: "offset %s" with [5] yields "offset 5", and surplus arguments
        // are appended in brackets. A null list throws NullPointerException at toArray.
        return Truth.assertWithMessage(format, args.toArray()).about(RecordContextSubject.recordContexts());
    }
}
