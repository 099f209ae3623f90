/*
 * Truth assertions over a ParallelEoSStreamProcessor's failure cause, id, assigned and paused
 * partition counts, commit interval, work manager and closed-or-failed flag. Each navigating
 * getter first runs isNotNull() and then uses check(...) to return a nested subject labelled with
 * the accessor name, so a failing nested check shows that path. The has...EqualTo and
 * has...NotEqualTo pairs read the property directly from the processor and report through
 * failWithActual with a fact holding the expected value. Subclasses reach it only through the
 * protected constructor.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.Subject;

import io.confluent.parallelconsumer.autoShaded.java.time.DurationSubject;
import io.confluent.parallelconsumer.state.WorkManager;
import io.confluent.parallelconsumer.state.WorkManagerSubject;
import io.stubbs.truth.generator.subjects.MyStringSubject;

import java.time.Duration;
import java.util.Optional;

public class ParallelEoSStreamProcessorParentSubject extends Subject {

    /**
     * Kept with its concrete type so the methods below can call the processor's own accessors,
     * which Subject's stored value cannot offer.
     */
    protected final ParallelEoSStreamProcessor actual;

    /** @see ParallelEoSStreamProcessorChildSubject factory method */
    protected ParallelEoSStreamProcessorParentSubject(FailureMetadata failureMetadata, ParallelEoSStreamProcessor actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    public io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject getFailureCause() {
        isNotNull();
        // The failure cause is wrapped in an ExceptionSubject labelled "getFailureCause()", so
        // nested checks report under that accessor.
        return check("getFailureCause()").about(io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject.exceptions()).that(actual.getFailureCause());
    }

    public void hasFailureCauseNotEqualTo(Exception expected) {
        // equals is called on the actual cause, so these two checks need the processor to hold a
        // non-null failure cause.
        if (actual.getFailureCause().equals(expected)) {
            failWithActual(Fact.fact("expected FailureCause NOT to be equal to", expected));
        }
    }

    public void hasFailureCauseEqualTo(Exception expected) {
        if (!actual.getFailureCause().equals(expected)) {
            failWithActual(Fact.fact("expected FailureCause to be equal to", expected));
        }
    }

    /**
     * @see #hasMyIdEqualTo(Optional)
     */
    public MyStringSubject getMyId() {
        isNotNull();
        // Checked first so that, when failures throw as under Truth.assertThat, an absent id is
        // reported as an assertion failure before Optional.get() is reached.
        hasMyIdPresent();

        return check("getMyId().get()").about(MyStringSubject.strings()).that(actual.getMyId().get());
    }

    public void hasMyIdNotPresent() {
        if (actual.getMyId().isPresent()) failWithActual(Fact.simpleFact("expected MyId NOT to be present"));
    }

    public void hasMyIdPresent() {
        if (!actual.getMyId().isPresent()) failWithActual(Fact.simpleFact("expected MyId to be present"));
    }

    /**
     * The whole Optional is compared: Optional.empty() matches only an absent id, and
     * Optional.of("a") matches only a present id equal to "a".
     */
    public void hasMyIdNotEqualTo(Optional expected) {
        if (actual.getMyId().equals(expected)) {
            failWithActual(Fact.fact("expected MyId NOT to be equal to", expected));
        }
    }

    public void hasMyIdEqualTo(Optional expected) {
        if (!actual.getMyId().equals(expected)) {
            failWithActual(Fact.fact("expected MyId to be equal to", expected));
        }
    }

    public IntegerSubject getNumberOfAssignedPartitions() {
        isNotNull();
        // The count goes through Truth's built-in that(Integer) overload, so no subject factory is
        // needed for an IntegerSubject.
        return check("getNumberOfAssignedPartitions()").that(actual.getNumberOfAssignedPartitions());
    }

    public void hasNumberOfAssignedPartitionsNotEqualTo(int expected) {
        // Compared with ==, so with 3 assigned partitions
        // hasNumberOfAssignedPartitionsNotEqualTo(3) fails and
        // hasNumberOfAssignedPartitionsNotEqualTo(4) passes.
        if (actual.getNumberOfAssignedPartitions() == (expected)) {
            failWithActual(Fact.fact("expected NumberOfAssignedPartitions NOT to be equal to", expected));
        }
    }

    public void hasNumberOfAssignedPartitionsEqualTo(int expected) {
        if (actual.getNumberOfAssignedPartitions() != (expected)) {
            failWithActual(Fact.fact("expected NumberOfAssignedPartitions to be equal to", expected));
        }
    }

    public IntegerSubject getPausedPartitionSize() {
        isNotNull();
        return check("getPausedPartitionSize()").that(actual.getPausedPartitionSize());
    }

    public void hasPausedPartitionSizeNotEqualTo(int expected) {
        if (actual.getPausedPartitionSize() == (expected)) {
            failWithActual(Fact.fact("expected PausedPartitionSize NOT to be equal to", expected));
        }
    }

    public void hasPausedPartitionSizeEqualTo(int expected) {
        if (actual.getPausedPartitionSize() != (expected)) {
            failWithActual(Fact.fact("expected PausedPartitionSize to be equal to", expected));
        }
    }

    public DurationSubject getTimeBetweenCommits() {
        isNotNull();
        return check("getTimeBetweenCommits()").about(DurationSubject.durations()).that(actual.getTimeBetweenCommits());
    }

    public void hasTimeBetweenCommitsNotEqualTo(Duration expected) {
        // Duration.equals compares the seconds and nanoseconds together, so
        // Duration.ofMillis(1000) counts as equal to Duration.ofSeconds(1).
        if (actual.getTimeBetweenCommits().equals(expected)) {
            failWithActual(Fact.fact("expected TimeBetweenCommits NOT to be equal to", expected));
        }
    }

    public void hasTimeBetweenCommitsEqualTo(Duration expected) {
        if (!actual.getTimeBetweenCommits().equals(expected)) {
            failWithActual(Fact.fact("expected TimeBetweenCommits to be equal to", expected));
        }
    }

    public WorkManagerSubject getWm() {
        isNotNull();
        // The nested WorkManagerSubject lets a test go on into the work manager's own properties
        // under the "getWm()" label.
        return check("getWm()").about(WorkManagerSubject.workManagers()).that(actual.getWm());
    }

    public void hasWmNotEqualTo(WorkManager expected) {
        if (actual.getWm().equals(expected)) {
            failWithActual(Fact.fact("expected Wm NOT to be equal to", expected));
        }
    }

    public void hasWmEqualTo(WorkManager expected) {
        if (!actual.getWm().equals(expected)) {
            failWithActual(Fact.fact("expected Wm to be equal to", expected));
        }
    }

    public void isClosedOrFailed() {
        // The flag has no nested subject; this method and isNotClosedOrFailed test it directly
        // with a plain fact.
        if (!actual.isClosedOrFailed()) failWithActual(Fact.simpleFact("expected to be 'closed or failed' (`isClosedOrFailed`)"));
    }


    public void isNotClosedOrFailed() {
        if (actual.isClosedOrFailed()) failWithActual(Fact.simpleFact("expected NOT to be 'closed or failed' (`isClosedOrFailed`)"));
    }
}
