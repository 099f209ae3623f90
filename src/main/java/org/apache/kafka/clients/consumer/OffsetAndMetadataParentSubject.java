/*
 * Truth subject for OffsetAndMetadata with checks on leader epoch, metadata string and offset. Get
 * methods return derived subjects labelled with the accessor, and paired EqualTo and NotEqualTo
 * methods compare directly and report through failWithActual. The leader epoch is an Optional, so
 * extra presence checks guard the unwrapping in getLeaderEpoch.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.LongSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.subjects.MyStringSubject;

import java.util.Optional;

/**
 * FluentTruth Subject for OffsetAndMetadata - base functionality
 */
public class OffsetAndMetadataParentSubject extends Subject {

    protected final OffsetAndMetadata actual;

    protected OffsetAndMetadataParentSubject(FailureMetadata failureMetadata, OffsetAndMetadata actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * Order matters here: null check, then presence check, then get(). With Truth's usual throwing
     * strategy, a failed check stops here before get() runs. Under a non-throwing strategy, get()
     * on an empty epoch would still throw.
     */
    public IntegerSubject getLeaderEpoch() {
        isNotNull();

        hasLeaderEpochPresent();

        return check("leaderEpoch().get()").that(actual.leaderEpoch().get());
    }

    public void hasLeaderEpochNotPresent() {
        if (actual.leaderEpoch().isPresent()) {
            failWithActual(Fact.simpleFact("expected leaderEpoch NOT to be present"));
        }
    }

    public void hasLeaderEpochPresent() {
        if (!actual.leaderEpoch().isPresent()) {
            failWithActual(Fact.simpleFact("expected leaderEpoch to be present"));
        }
    }

    public void hasLeaderEpochNotEqualTo(Optional expected) {
        if (actual.leaderEpoch().equals(expected)) {
            failWithActual(Fact.fact("expected leaderEpoch NOT to be equal to", expected));
        }
    }

    /**
     * Optional.equals compares the wrapped values, so an epoch of Optional.of(3) passes for
     * Optional.of(3) and fails for Optional.of(4) or Optional.empty().
     */
    public void hasLeaderEpochEqualTo(Optional expected) {
        if (!(actual.leaderEpoch().equals(expected))) {
            failWithActual(Fact.fact("expected leaderEpoch to be equal to", expected));
        }
    }


    public MyStringSubject getMetadata() {
        isNotNull();
        return check("metadata()").about(MyStringSubject.strings())
                .that(actual.metadata());
    }

    public void hasMetadataNotEqualTo(String expected) {
        if (actual.metadata().equals(expected)) {
            failWithActual(Fact.fact("expected metadata NOT to be equal to", expected));
        }
    }

    /**
     * Uses String.equals, so case and whitespace count, and a null expected never matches a
     * present metadata string.
     */
    public void hasMetadataEqualTo(String expected) {
        if (!(actual.metadata().equals(expected))) {
            failWithActual(Fact.fact("expected metadata to be equal to", expected));
        }
    }


    public LongSubject getOffset() {
        isNotNull();
        return check("offset()").that(actual.offset());
    }

    public void hasOffsetNotEqualTo(long expected) {
        if (actual.offset() == expected) {
            failWithActual(Fact.fact("expected offset NOT to be equal to", expected));
        }
    }

    /**
     * Primitive long comparison: an offset of 10 passes only for expected 10L.
     */
    public void hasOffsetEqualTo(long expected) {
        if (!(actual.offset() == expected)) {
            failWithActual(Fact.fact("expected offset to be equal to", expected));
        }
    }

}
