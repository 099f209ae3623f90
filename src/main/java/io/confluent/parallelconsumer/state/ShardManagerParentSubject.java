/*
 * Truth subject holding the checks on a ShardManager: the lowest retry time, the work queued
 * awaiting selection, the options and the retry queue. Getters check that the manager is non-null
 * and return nested subjects labelled with the getter name. The has… methods compare directly and
 * add the expected value as a failure fact. Options use the dedicated
 * ParallelConsumerOptionsSubject, the retry time uses DurationSubject, and the retry queue gets
 * only a generic Subject.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.LongSubject;
import com.google.common.truth.Subject;

import io.confluent.parallelconsumer.ParallelConsumerOptions;
import io.confluent.parallelconsumer.ParallelConsumerOptionsSubject;
import io.confluent.parallelconsumer.autoShaded.java.time.DurationSubject;

import java.util.Optional;

public class ShardManagerParentSubject extends Subject {
    protected final ShardManager actual;

    protected ShardManagerParentSubject(FailureMetadata failureMetadata, ShardManager actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * Asserts presence before calling get(). Under Truth's usual throwing strategy, an empty
     * Optional therefore fails with a readable fact instead of reaching get() and throwing
     * NoSuchElementException.
     */
    public DurationSubject getLowestRetryTime() {
        isNotNull();
        hasLowestRetryTimePresent();
        // The unwrapped Duration is checked with DurationSubject, so chained assertions apply to
        // the duration itself and not to the Optional.
        return check("getLowestRetryTime().get()").about(DurationSubject.durations()).that(actual.getLowestRetryTime().get());
    }

    public void hasLowestRetryTimeNotPresent() {
        if (actual.getLowestRetryTime().isPresent()) {
            failWithActual(Fact.simpleFact("expected LowestRetryTime NOT to be present"));
        }
    }

    public void hasLowestRetryTimePresent() {
        if (!actual.getLowestRetryTime().isPresent()) {
            failWithActual(Fact.simpleFact("expected LowestRetryTime to be present"));
        }
    }

    /**
     * Compares the whole Optional, so to assert absence a caller passes Optional.empty(), and to
     * assert a value a caller passes Optional.of of that duration.
     */
    public void hasLowestRetryTimeNotEqualTo(Optional expected) {
        if (actual.getLowestRetryTime().equals(expected)) {
            failWithActual(Fact.fact("expected LowestRetryTime NOT to be equal to", expected));
        }
    }

    public void hasLowestRetryTimeEqualTo(Optional expected) {
        if (!actual.getLowestRetryTime().equals(expected)) {
            failWithActual(Fact.fact("expected LowestRetryTime to be equal to", expected));
        }
    }

    /**
     * Returns a LongSubject on the manager's total, so range checks such as isAtLeast can be
     * chained onto it.
     */
    public LongSubject getNumberOfWorkQueuedInShardsAwaitingSelection() {
        isNotNull();
        return check("getNumberOfWorkQueuedInShardsAwaitingSelection()").that(actual.getNumberOfWorkQueuedInShardsAwaitingSelection());
    }

    /**
     * Primitive == comparison: with 3 items queued, passing 3 fails and any other number passes.
     */
    public void hasNumberOfWorkQueuedInShardsAwaitingSelectionNotEqualTo(long expected) {
        if (actual.getNumberOfWorkQueuedInShardsAwaitingSelection() == expected) {
            failWithActual(Fact.fact("expected NumberOfWorkQueuedInShardsAwaitingSelection NOT to be equal to", expected));
        }
    }

    public void hasNumberOfWorkQueuedInShardsAwaitingSelectionEqualTo(long expected) {
        if (actual.getNumberOfWorkQueuedInShardsAwaitingSelection() != expected) {
            failWithActual(Fact.fact("expected NumberOfWorkQueuedInShardsAwaitingSelection to be equal to", expected));
        }
    }

    public ParallelConsumerOptionsSubject getOptions() {
        isNotNull();
        return check("getOptions()").about(ParallelConsumerOptionsSubject.parallelConsumerOptionses()).that(actual.getOptions());
    }

    /**
     * Relies on ParallelConsumerOptions.equals, so the result depends on how that class defines
     * equality.
     */
    public void hasOptionsNotEqualTo(ParallelConsumerOptions expected) {
        if (actual.getOptions().equals(expected)) {
            failWithActual(Fact.fact("expected Options NOT to be equal to", expected));
        }
    }

    public void hasOptionsEqualTo(ParallelConsumerOptions expected) {
        if (!actual.getOptions().equals(expected)) {
            failWithActual(Fact.fact("expected Options to be equal to", expected));
        }
    }

    /**
     * The retry queue has no specialised subject here, so only generic Subject checks such as
     * isEqualTo or isNull are available on it.
     */
    public Subject getRetryQueue() {
        isNotNull();
        return check("getRetryQueue()").that(actual.getRetryQueue());
    }

    /**
     * Uses RetryQueue.equals; if that class does not override it, this compares identity.
     */
    public void hasRetryQueueNotEqualTo(RetryQueue expected) {
        if (actual.getRetryQueue().equals(expected)) {
            failWithActual(Fact.fact("expected RetryQueue NOT to be equal to", expected));
        }
    }

    public void hasRetryQueueEqualTo(RetryQueue expected) {
        if (!actual.getRetryQueue().equals(expected)) {
            failWithActual(Fact.fact("expected RetryQueue to be equal to", expected));
        }
    }
}
