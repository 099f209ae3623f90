/*
 * Truth subject holding the checks on a ProcessingShard: the work awaiting selection, tracked and
 * in flight counts, the entries map and emptiness. Each getter checks that the shard is non-null,
 * then returns a nested subject labelled with the getter name. The has…EqualTo and has…NotEqualTo
 * pairs compare directly and report the expected value as a failure fact. ProcessingShardSubject
 * extends this class, and its factory is the one used to build it.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.LongSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.subjects.MyMapSubject;

import java.util.NavigableMap;

public class ProcessingShardParentSubject extends Subject {
    /**
     * Holds the same object Truth received, so the checks can call its getters directly.
     */
    protected final ProcessingShard actual;

    protected ProcessingShardParentSubject(FailureMetadata failureMetadata, ProcessingShard actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    public LongSubject getCountOfWorkAwaitingSelection() {
        isNotNull();
        // The check label appears in failure messages, so a failure reads as coming from
        // getCountOfWorkAwaitingSelection() on the shard.
        return check("getCountOfWorkAwaitingSelection()").that(actual.getCountOfWorkAwaitingSelection());
    }

    /**
     * Compares the primitive long with ==, so a shard count of 5 passes here for any expected
     * value other than 5.
     */
    public void hasCountOfWorkAwaitingSelectionNotEqualTo(long expected) {
        if (actual.getCountOfWorkAwaitingSelection() == expected) {
            failWithActual(Fact.fact("expected CountOfWorkAwaitingSelection NOT to be equal to", expected));
        }
    }

    public void hasCountOfWorkAwaitingSelectionEqualTo(long expected) {
        if (actual.getCountOfWorkAwaitingSelection() != expected) {
            failWithActual(Fact.fact("expected CountOfWorkAwaitingSelection to be equal to", expected));
        }
    }

    public LongSubject getCountOfWorkTracked() {
        isNotNull();
        return check("getCountOfWorkTracked()").that(actual.getCountOfWorkTracked());
    }

    public void hasCountOfWorkTrackedNotEqualTo(long expected) {
        if (actual.getCountOfWorkTracked() == expected) {
            failWithActual(Fact.fact("expected CountOfWorkTracked NOT to be equal to", expected));
        }
    }

    public void hasCountOfWorkTrackedEqualTo(long expected) {
        if (actual.getCountOfWorkTracked() != expected) {
            failWithActual(Fact.fact("expected CountOfWorkTracked to be equal to", expected));
        }
    }

    public LongSubject getCountWorkInFlight() {
        isNotNull();
        return check("getCountWorkInFlight()").that(actual.getCountWorkInFlight());
    }

    public void hasCountWorkInFlightNotEqualTo(long expected) {
        if (actual.getCountWorkInFlight() == expected) {
            failWithActual(Fact.fact("expected CountWorkInFlight NOT to be equal to", expected));
        }
    }

    public void hasCountWorkInFlightEqualTo(long expected) {
        if (actual.getCountWorkInFlight() != expected) {
            failWithActual(Fact.fact("expected CountWorkInFlight to be equal to", expected));
        }
    }

    /**
     * Wraps the entries map in MyMapSubject, so tests can chain map checks such as key or size
     * checks onto it.
     */
    public MyMapSubject getEntries() {
        isNotNull();
        return check("getEntries()").about(MyMapSubject.maps()).that(actual.getEntries());
    }

    /**
     * Only the key is checked through containsKey, so the value stored under that key has no
     * effect on the result.
     */
    public void hasEntriesNotWithKey(Long expected) {
        if (actual.getEntries().containsKey(expected)) {
            failWithActual(Fact.fact("expected Entries NOT to have key", expected));
        }
    }

    public void hasEntriesWithKey(Long expected) {
        if (!actual.getEntries().containsKey(expected)) {
            failWithActual(Fact.fact("expected Entries to have key", expected));
        }
    }

    /**
     * Uses Map.equals on the raw NavigableMap, so two maps with the same key-value pairs are equal
     * even if their map classes differ.
     */
    public void hasEntriesNotEqualTo(NavigableMap expected) {
        if (actual.getEntries().equals(expected)) {
            failWithActual(Fact.fact("expected Entries NOT to be equal to", expected));
        }
    }

    public void hasEntriesEqualTo(NavigableMap expected) {
        if (!actual.getEntries().equals(expected)) {
            failWithActual(Fact.fact("expected Entries to be equal to", expected));
        }
    }

    /**
     * Delegates to the shard's own isEmpty and adds a simple fact with no expected value.
     */
    public void isEmpty() {
        if (!actual.isEmpty()) {
            failWithActual(Fact.simpleFact("expected to be 'empty' (`isEmpty`)"));
        }
    }

    public void isNotEmpty() {
        if (actual.isEmpty()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'empty' (`isEmpty`)"));
        }
    }
}
