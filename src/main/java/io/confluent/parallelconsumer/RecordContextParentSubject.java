/*
 * Truth assertions over a RecordContext, where each property can be opened as a chained subject or
 * checked directly for equality or presence. Chained getters first run isNotNull and label the
 * derived value through check(...), so failure messages name the accessor. The three
 * Optional-valued properties are last failure time, last failure reason and success time. For
 * these the chained getters assert presence before unwrapping. Direct checks skip the null test
 * and call the accessor straight away.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.Subject;
import com.google.common.truth.ThrowableSubject;

import io.confluent.parallelconsumer.autoShaded.java.time.InstantSubject;
import io.confluent.parallelconsumer.state.ConsumerRecordId;
import io.confluent.parallelconsumer.state.ConsumerRecordIdSubject;
import io.stubbs.truth.generator.subjects.MyStringSubject;

import java.util.Optional;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecordSubject;

public class RecordContextParentSubject
    extends Subject {

    /**
     * Typed reference used to call RecordContext accessors; the same object is passed to Subject
     * for its own checks and failure messages.
     */
    protected final RecordContext actual;

    protected RecordContextParentSubject(FailureMetadata failureMetadata, RecordContext actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * Nested ConsumerRecord assertions built with that type's own factory; failures are labelled
     * as coming from getConsumerRecord().
     */
    public ConsumerRecordSubject getConsumerRecord() {
        isNotNull();
        return check("getConsumerRecord()").about(ConsumerRecordSubject.consumerRecords()).that(actual.getConsumerRecord());
    }

    /**
     * Compares with ConsumerRecord.equals. A null context throws NullPointerException here rather
     * than failing, since isNotNull is not called; the same holds for every direct has... check in
     * this class.
     */
    public void hasConsumerRecordNotEqualTo(ConsumerRecord unexpected) {
        if (actual.getConsumerRecord().equals(unexpected)) {
            failWithActual(Fact.fact("expected ConsumerRecord NOT to be equal to", unexpected));
        }
    }

    public void hasConsumerRecordEqualTo(ConsumerRecord expected) {
        if (!actual.getConsumerRecord().equals(expected)) {
            failWithActual(Fact.fact("expected ConsumerRecord to be equal to", expected));
        }
    }

    /**
     * The order matters. isNotNull guards the accessor call, and hasLastFailureAtPresent fails
     * before get(), so an empty Optional reports an assertion failure instead of
     * NoSuchElementException. Under a non-throwing failure strategy such as Expect, execution
     * continues, so get() still runs and throws.
     */
    public InstantSubject getLastFailureAt() {
        isNotNull();
        hasLastFailureAtPresent();
        return check("getLastFailureAt().get()").about(InstantSubject.instants()).that(actual.getLastFailureAt().get());
    }

    public void hasLastFailureAtNotPresent() {
        if (actual.getLastFailureAt().isPresent()) {
            failWithActual(Fact.simpleFact("expected LastFailureAt NOT to be present"));
        }
    }

    public void hasLastFailureAtPresent() {
        if (!actual.getLastFailureAt().isPresent()) {
            failWithActual(Fact.simpleFact("expected LastFailureAt to be present"));
        }
    }

    /**
     * Compares the whole Optional, so Optional.empty() matches a context with no failure time, and
     * Optional.of(t) matches only an equal instant.
     */
    public void hasLastFailureAtNotEqualTo(Optional unexpected) {
        if (actual.getLastFailureAt().equals(unexpected)) {
            failWithActual(Fact.fact("expected LastFailureAt NOT to be equal to", unexpected));
        }
    }

    /**
     * Example: when getLastFailureAt() is empty, hasLastFailureAtEqualTo(Optional.empty()) passes
     * while hasLastFailureAtPresent fails.
     */
    public void hasLastFailureAtEqualTo(Optional expected) {
        if (!actual.getLastFailureAt().equals(expected)) {
            failWithActual(Fact.fact("expected LastFailureAt to be equal to", expected));
        }
    }

    /**
     * Same order as getLastFailureAt(): null check, presence check, then get() for a
     * ThrowableSubject.
     */
    public ThrowableSubject getLastFailureReason() {
        isNotNull();
        hasLastFailureReasonPresent();
        // check(...).that with a Throwable picks Truth's ThrowableSubject overload, so no factory
        // is passed here.
        return check("getLastFailureReason().get()").that(actual.getLastFailureReason().get());
    }

    public void hasLastFailureReasonNotPresent() {
        if (actual.getLastFailureReason().isPresent()) {
            failWithActual(Fact.simpleFact("expected LastFailureReason NOT to be present"));
        }
    }

    public void hasLastFailureReasonPresent() {
        if (!actual.getLastFailureReason().isPresent()) {
            failWithActual(Fact.simpleFact("expected LastFailureReason to be present"));
        }
    }

    public void hasLastFailureReasonNotEqualTo(Optional unexpected) {
        if (actual.getLastFailureReason().equals(unexpected)) {
            failWithActual(Fact.fact("expected LastFailureReason NOT to be equal to", unexpected));
        }
    }

    /**
     * Equality is on the Optional, so an expected Optional.of(e) passes only when the stored
     * reason equals e by Throwable.equals, which is identity unless overridden.
     */
    public void hasLastFailureReasonEqualTo(Optional expected) {
        if (!actual.getLastFailureReason().equals(expected)) {
            failWithActual(Fact.fact("expected LastFailureReason to be equal to", expected));
        }
    }

    /**
     * The int is boxed to Integer for IntegerSubject, so range checks such as isAtLeast(1) can
     * follow.
     */
    public IntegerSubject getNumberOfFailedAttempts() {
        isNotNull();
        return check("getNumberOfFailedAttempts()").that(actual.getNumberOfFailedAttempts());
    }

    public void hasNumberOfFailedAttemptsNotEqualTo(int unexpected) {
        if (actual.getNumberOfFailedAttempts() == unexpected) {
            failWithActual(Fact.fact("expected NumberOfFailedAttempts NOT to be equal to", unexpected));
        }
    }

    /**
     * Primitive comparison. An expected 2 against an actual count of 3 fails, reporting 2 as the
     * expected value next to the actual context.
     */
    public void hasNumberOfFailedAttemptsEqualTo(int expected) {
        if (actual.getNumberOfFailedAttempts() != expected) {
            failWithActual(Fact.fact("expected NumberOfFailedAttempts to be equal to", expected));
        }
    }

    /**
     * Nested ConsumerRecordId checks built through ConsumerRecordIdSubject's own factory.
     */
    public ConsumerRecordIdSubject getRecordId() {
        isNotNull();
        return check("getRecordId()").about(ConsumerRecordIdSubject.consumerRecordIds()).that(actual.getRecordId());
    }

    public void hasRecordIdNotEqualTo(ConsumerRecordId unexpected) {
        if (actual.getRecordId().equals(unexpected)) {
            failWithActual(Fact.fact("expected RecordId NOT to be equal to", unexpected));
        }
    }

    public void hasRecordIdEqualTo(ConsumerRecordId expected) {
        if (!actual.getRecordId().equals(expected)) {
            failWithActual(Fact.fact("expected RecordId to be equal to", expected));
        }
    }

    /**
     * Same guard order as getLastFailureAt: null check, presence assertion, then get().
     */
    public InstantSubject getSucceededAt() {
        isNotNull();
        hasSucceededAtPresent();
        return check("getSucceededAt().get()").about(InstantSubject.instants()).that(actual.getSucceededAt().get());
    }

    public void hasSucceededAtNotPresent() {
        if (actual.getSucceededAt().isPresent()) {
            failWithActual(Fact.simpleFact("expected SucceededAt NOT to be present"));
        }
    }

    public void hasSucceededAtPresent() {
        if (!actual.getSucceededAt().isPresent()) {
            failWithActual(Fact.simpleFact("expected SucceededAt to be present"));
        }
    }

    public void hasSucceededAtNotEqualTo(Optional unexpected) {
        if (actual.getSucceededAt().equals(unexpected)) {
            failWithActual(Fact.fact("expected SucceededAt NOT to be equal to", unexpected));
        }
    }

    public void hasSucceededAtEqualTo(Optional expected) {
        if (!actual.getSucceededAt().equals(expected)) {
            failWithActual(Fact.fact("expected SucceededAt to be equal to", expected));
        }
    }

    /**
     * Despite the has prefix, this returns a chained string subject labelled "topic()" and asserts
     * nothing beyond non-null itself.
     */
    public MyStringSubject hasTopic() {
        isNotNull();
        return check("topic()").about(MyStringSubject.strings()).that(actual.topic());
    }}
