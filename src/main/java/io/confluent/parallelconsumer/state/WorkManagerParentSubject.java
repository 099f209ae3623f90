package io.confluent.parallelconsumer.state;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.LongSubject;
import com.google.common.truth.Subject;

import io.confluent.parallelconsumer.ParallelConsumerOptions;
import io.confluent.parallelconsumer.ParallelConsumerOptionsSubject;
import io.confluent.parallelconsumer.autoShaded.java.time.DurationSubject;
import io.stubbs.truth.generator.subjects.MyCollectionSubject;

import java.util.function.Consumer;

/**
 * Truth Subject for {@link WorkManager} that offers typed assertions
 *
 * @see Fact#simpleFact(String)
 * @see FailureMetadata
 * @see ParallelConsumerOptions
 * @see PartitionStateManager
 * @see ShardManager
 * @see WorkManager
 */
public class WorkManagerParentSubject extends Subject {

    /**
     * Truth's Subject keeps its own copy of the value private and untyped, so this typed copy is
     * what every assertion here reads.
     */
    protected final WorkManager actual;

    /**
     * Constructor for a WorkManager subject
     */
    protected WorkManagerParentSubject(FailureMetadata failureMetadata, WorkManager actual) {
        // Passing the value up lets Truth include it in failure messages and run isNotNull() on
        // it.
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * Hack in a 'present' check
     */
    public DurationSubject getLowestRetryTime() {
        // With a throwing failure strategy, a null WorkManager stops here as an assertion failure,
        // before any getter is called.
        isNotNull();
        // Runs before the unconditional get() below, so an empty Optional is reported as a failed
        // presence check. A failure strategy that does not throw still reaches get() and raises
        // NoSuchElementException.
        hasLowestRetryTimePresent();
        //noinspection OptionalGetWithoutIsPresent
        return check("getLowestRetryTime().get()").about(DurationSubject.durations()).that(actual.getLowestRetryTime().get());
    }

    /**
     * Fails if the subject is present.
     */
    public void hasLowestRetryTimeNotPresent() {
        // Unlike the get...() subject methods, the has.../is... checks do not call isNotNull()
        // first; each one calls the getter directly.
        if (actual.getLowestRetryTime().isPresent()) {
            failWithActual(Fact.simpleFact("expected LowestRetryTime NOT to be present"));
        }
    }

    /**
     * Fails if the subject is not present.
     */
    public void hasLowestRetryTimePresent() {
        if (!actual.getLowestRetryTime().isPresent()) {
            failWithActual(Fact.simpleFact("expected LowestRetryTime to be present"));
        }
    }

    /**
     * Simple check for not equality
     */
    public void hasLowestRetryTimeNotEqualTo(java.util.Optional expected) {
        // Optional.equals compares the contents: Optional.of(Duration.ofSeconds(5)) equals another
        // Optional.of(Duration.ofSeconds(5)), and empty equals only empty. A null expected never
        // matches, so the not-equal check passes.
        if (actual.getLowestRetryTime().equals(expected)) {
            failWithActual("expected LowestRetryTime NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasLowestRetryTimeEqualTo(java.util.Optional expected) {
        if (!actual.getLowestRetryTime().equals(expected)) {
            failWithActual("expected LowestRetryTime to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public LongSubject getNumberOfIncompleteOffsets() {
        isNotNull();
        // The check label names the derived value in failure output, so a failure points at this
        // getter and not at the WorkManager as a whole.
        return check("getNumberOfIncompleteOffsets()").that(actual.getNumberOfIncompleteOffsets());
    }

    /**
     * Simple check for not equality
     */
    public void hasNumberOfIncompleteOffsetsNotEqualTo(long expected) {
        // Plain primitive comparison. Use getNumberOfIncompleteOffsets() for range or ordering
        // checks.
        if (actual.getNumberOfIncompleteOffsets() == expected) {
            failWithActual("expected NumberOfIncompleteOffsets NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasNumberOfIncompleteOffsetsEqualTo(long expected) {
        if (actual.getNumberOfIncompleteOffsets() != expected) {
            failWithActual("expected NumberOfIncompleteOffsets to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public LongSubject getNumberOfWorkQueuedInShardsAwaitingSelection() {
        isNotNull();
        return check("getNumberOfWorkQueuedInShardsAwaitingSelection()").that(actual.getNumberOfWorkQueuedInShardsAwaitingSelection());
    }

    /**
     * Simple check for not equality
     */
    public void hasNumberOfWorkQueuedInShardsAwaitingSelectionNotEqualTo(long expected) {
        if (actual.getNumberOfWorkQueuedInShardsAwaitingSelection() == expected) {
            failWithActual("expected NumberOfWorkQueuedInShardsAwaitingSelection NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasNumberOfWorkQueuedInShardsAwaitingSelectionEqualTo(long expected) {
        if (actual.getNumberOfWorkQueuedInShardsAwaitingSelection() != expected) {
            failWithActual("expected NumberOfWorkQueuedInShardsAwaitingSelection to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public IntegerSubject getNumberRecordsOutForProcessing() {
        isNotNull();
        return check("getNumberRecordsOutForProcessing()").that(actual.getNumberRecordsOutForProcessing());
    }

    /**
     * Simple check for not equality
     */
    public void hasNumberRecordsOutForProcessingNotEqualTo(int expected) {
        // Only the exact count fails. Use getNumberRecordsOutForProcessing() for bounds.
        if (actual.getNumberRecordsOutForProcessing() == expected) {
            failWithActual("expected NumberRecordsOutForProcessing NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasNumberRecordsOutForProcessingEqualTo(int expected) {
        if (actual.getNumberRecordsOutForProcessing() != expected) {
            failWithActual("expected NumberRecordsOutForProcessing to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public ParallelConsumerOptionsSubject getOptions() {
        isNotNull();
        return check("getOptions()").about(ParallelConsumerOptionsSubject.parallelConsumerOptionses()).that(actual.getOptions());
    }

    /**
     * Simple check for not equality
     */
    public void hasOptionsNotEqualTo(ParallelConsumerOptions expected) {
        // Equality is decided by the actual options' equals, called on the actual side. The
        // expected value is only the argument.
        if (actual.getOptions().equals(expected)) {
            failWithActual("expected Options NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasOptionsEqualTo(ParallelConsumerOptions expected) {
        if (!actual.getOptions().equals(expected)) {
            failWithActual("expected Options to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public PartitionStateManagerSubject getPm() {
        isNotNull();
        return check("getPm()").about(PartitionStateManagerSubject.partitionStateManagers()).that(actual.getPm());
    }

    /**
     * Simple check for not equality
     */
    public void hasPmNotEqualTo(PartitionStateManager expected) {
        // Outcome depends on how PartitionStateManager defines equals. No other comparison is
        // applied.
        if (actual.getPm().equals(expected)) {
            failWithActual("expected Pm NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasPmEqualTo(PartitionStateManager expected) {
        if (!actual.getPm().equals(expected)) {
            failWithActual("expected Pm to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public ShardManagerSubject getSm() {
        isNotNull();
        return check("getSm()").about(ShardManagerSubject.shardManagers()).that(actual.getSm());
    }

    /**
     * Simple check for not equality
     */
    public void hasSmNotEqualTo(ShardManager expected) {
        if (actual.getSm().equals(expected)) {
            failWithActual("expected Sm NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasSmEqualTo(ShardManager expected) {
        if (!actual.getSm().equals(expected)) {
            failWithActual("expected Sm to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public MyCollectionSubject getSuccessfulWorkListeners() {
        isNotNull();
        return check("getSuccessfulWorkListeners()").about(MyCollectionSubject.collections()).that(actual.getSuccessfulWorkListeners());
    }

    /**
     * Simple check for not contains
     */
    public void hasSuccessfulWorkListenersNotWithElement(Consumer expected) {
        // contains relies on equals. A lambda or method reference equals only the same instance,
        // so pass the exact listener object that was registered.
        if (actual.getSuccessfulWorkListeners().contains(expected)) {
            failWithActual("expected SuccessfulWorkListeners NOT to have element", expected);
        }
    }

    /**
     * Simple check for contains
     */
    public void hasSuccessfulWorkListenersWithElement(Consumer expected) {
        if (!actual.getSuccessfulWorkListeners().contains(expected)) {
            failWithActual("expected SuccessfulWorkListeners to have element", expected);
        }
    }

    /**
     * Simple check for not equality
     */
    public void hasSuccessfulWorkListenersNotEqualTo(java.util.List expected) {
        // The returned collection's equals decides this. For a List that means the same elements
        // in the same order, so a reordered list fails hasSuccessfulWorkListenersEqualTo.
        if (actual.getSuccessfulWorkListeners().equals(expected)) {
            failWithActual("expected SuccessfulWorkListeners NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasSuccessfulWorkListenersEqualTo(java.util.List expected) {
        if (!actual.getSuccessfulWorkListeners().equals(expected)) {
            failWithActual("expected SuccessfulWorkListeners to be equal to", expected);
        }
    }

    /**
     * Hack in a 'auto get' method
     */
    public MyCollectionSubject getWorkIfAvailable() {
        isNotNull();
        return check("getWorkIfAvailable()").about(MyCollectionSubject.collections()).that(actual.getWorkIfAvailable());
    }

    /**
     * Simple check for not contains
     */
    public void hasWorkIfAvailableNotWithElement(WorkContainer expected) {
        // Each of these checks calls getWorkIfAvailable() again. Two assertions in a row therefore
        // inspect two separate calls, not one shared result.
        if (actual.getWorkIfAvailable().contains(expected)) {
            failWithActual("expected WorkIfAvailable NOT to have element", expected);
        }
    }

    /**
     * Simple check for contains
     */
    public void hasWorkIfAvailableWithElement(WorkContainer expected) {
        if (!actual.getWorkIfAvailable().contains(expected)) {
            failWithActual("expected WorkIfAvailable to have element", expected);
        }
    }

    /**
     * Simple check for not equality
     */
    public void hasWorkIfAvailableNotEqualTo(java.util.List expected) {
        if (actual.getWorkIfAvailable().equals(expected)) {
            failWithActual("expected WorkIfAvailable NOT to be equal to", expected);
        }
    }

    /**
     * Simple check for equality
     */
    public void hasWorkIfAvailableEqualTo(java.util.List expected) {
        // Order matters when the result is a List. Use getWorkIfAvailable() for order-insensitive
        // checks.
        if (!actual.getWorkIfAvailable().equals(expected)) {
            failWithActual("expected WorkIfAvailable to be equal to", expected);
        }
    }

    /**
     * Simple check that is true
     */
    public void isDirty() {
        if (!actual.isDirty()) {
            failWithActual(Fact.simpleFact("expected to be 'dirty' (`isDirty`)"));
        }
    }

    /**
     * Simple check that is false
     */
    public void isNotDirty() {
        if (actual.isDirty()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'dirty' (`isDirty`)"));
        }
    }

    /**
     * Simple check that is true
     */
    public void isNoRecordsOutForProcessing() {
        // Double negative pairing: isNotNoRecordsOutForProcessing passes only while some records
        // are out for processing.
        if (!actual.isNoRecordsOutForProcessing()) {
            failWithActual(Fact.simpleFact("expected to be 'no records out for processing' (`isNoRecordsOutForProcessing`)"));
        }
    }

    /**
     * Simple check that is false
     */
    public void isNotNoRecordsOutForProcessing() {
        // Fails when nothing is out. This is the opposite of isNoRecordsOutForProcessing.
        if (actual.isNoRecordsOutForProcessing()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'no records out for processing' (`isNoRecordsOutForProcessing`)"));
        }
    }

    /**
     * Simple check that is true
     */
    public void isRecordsAwaitingProcessing() {
        if (!actual.isRecordsAwaitingProcessing()) {
            failWithActual(Fact.simpleFact("expected to be 'records awaiting processing' (`isRecordsAwaitingProcessing`)"));
        }
    }

    /**
     * Simple check that is false
     */
    public void isNotRecordsAwaitingProcessing() {
        if (actual.isRecordsAwaitingProcessing()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'records awaiting processing' (`isRecordsAwaitingProcessing`)"));
        }
    }

    /**
     * Simple check that is true
     */
    public void isSufficientlyLoaded() {
        if (!actual.isSufficientlyLoaded()) {
            failWithActual(Fact.simpleFact("expected to be 'sufficiently loaded' (`isSufficientlyLoaded`)"));
        }
    }

    /**
     * Simple check that is false
     */
    public void isNotSufficientlyLoaded() {
        if (actual.isSufficientlyLoaded()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'sufficiently loaded' (`isSufficientlyLoaded`)"));
        }
    }

    /**
     * Simple check that is true
     */
    public void isWorkInFlightMeetingTarget() {
        if (!actual.isWorkInFlightMeetingTarget()) {
            failWithActual(Fact.simpleFact("expected to be 'work in flight meeting target' (`isWorkInFlightMeetingTarget`)"));
        }
    }

    /**
     * Simple check that is false
     */
    public void isNotWorkInFlightMeetingTarget() {
        if (actual.isWorkInFlightMeetingTarget()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'work in flight meeting target' (`isWorkInFlightMeetingTarget`)"));
        }
    }

}
