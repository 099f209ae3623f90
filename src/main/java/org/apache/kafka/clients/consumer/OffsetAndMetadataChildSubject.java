/*
 * Entry points that start assertions on OffsetAndMetadata values, each returning an
 * OffsetAndMetadataSubject made by offsetAndMetadatas(). The private constructor of this class is
 * not used by them. The message overloads prefix failure output, and assertTruth is a second name
 * for assertThat.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * FluentTruth Subject for OffsetAndMetadata - subclass to provide user assertion entry points
 *
 * @see OffsetAndMetadataSubject
 */
public class OffsetAndMetadataChildSubject extends OffsetAndMetadataSubject {

    private OffsetAndMetadataChildSubject(FailureMetadata failureMetadata, OffsetAndMetadata actual) {
        super(failureMetadata, actual);
    }

    public static OffsetAndMetadataSubject assertThat(OffsetAndMetadata actual) {
        return Truth.assertAbout(OffsetAndMetadataSubject.offsetAndMetadatas())
                .that(actual);
    }

    /**
     * Returns exactly what assertThat returns for the same value, with no extra checks.
     */
    public static OffsetAndMetadataSubject assertTruth(OffsetAndMetadata actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<OffsetAndMetadataSubject, OffsetAndMetadata> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(OffsetAndMetadataSubject.offsetAndMetadatas());
    }

    /**
     * Each list element fills one %s in the format, so ("offset %s", [42]) gives "offset 42"; a
     * null list throws from toArray.
     */
    public static SimpleSubjectBuilder<OffsetAndMetadataSubject, OffsetAndMetadata> assertWithMessage(String format, List args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(OffsetAndMetadataSubject.offsetAndMetadatas());
    }

}
