/*
 * Truth assertions over a ParallelConsumerOptions value. Each option gets a getter that first
 * asserts the options object is not null, then hands the option's value to a nested subject
 * labelled with the getter's name, so chained assertions report where the value came from. Each
 * option also gets a pair of direct equal and not-equal checks that compare the value themselves
 * and fail with the whole options object shown. Boolean flags get an is/isNot pair instead. No
 * state is kept beyond the options under test, so the methods can be called in any order and
 * repeatedly.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.IterableSubject;
import com.google.common.truth.Subject;

import io.confluent.parallelconsumer.autoShaded.java.time.DurationSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.function.FunctionSubject;
import io.confluent.parallelconsumer.truth.ConsumerSubject;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.MeterRegistrySubject;
import io.stubbs.truth.generator.subjects.MyStringSubject;

import java.time.Duration;
import java.util.function.Function;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerSubject;

/**
 * Extends Truth's Subject, so every failure goes through the FailureMetadata given at
 * construction: under assertThat it throws at once, while under an Expect rule failures are
 * collected and the method carries on.
 */
public class ParallelConsumerOptionsParentSubject extends Subject {

    /**
     * Kept alongside the reference held by Subject, because Subject's own copy is private. Every
     * check below reads the options through this field.
     */
    protected final ParallelConsumerOptions actual;

    /**
     * Accepts a null options object. The getters reject it through isNotNull, but the has and is
     * methods call methods on it directly without that guard.
     */
    protected ParallelConsumerOptionsParentSubject(FailureMetadata failureMetadata, ParallelConsumerOptions actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * isNotNull records a failure when the options are null. Under a throwing strategy that ends
     * the call before actual is dereferenced on the next line.
     */
    public IntegerSubject getBatchSize() {
        isNotNull();
        // check labels the nested subject with "getBatchSize()". A later failure such as
        // isAtLeast(1) then names this call in the value path instead of showing a bare number.
        return check("getBatchSize()").that(actual.getBatchSize());
    }

    /**
     * Batch size is a boxed Integer compared with equals. A null other never matches, so it passes
     * this negative check. If the option itself is null, the call throws NullPointerException
     * instead of recording an assertion failure.
     */
    public void hasBatchSizeNotEqualTo(Integer other) {
        if (actual.getBatchSize().equals(other))
            failWithActual(Fact.fact("expected BatchSize NOT to be equal to", other));
    }

    /**
     * Integer.equals compares values, not references. Two separately boxed 1000s still match here
     * even though == on them would not.
     */
    public void hasBatchSizeEqualTo(Integer other) {
        if (!(actual.getBatchSize().equals(other)))
            failWithActual(Fact.fact("expected BatchSize to be equal to", other));
    }

    /**
     * Goes through DurationSubject.durations(), so the nested subject is typed for Duration rather
     * than being a plain Subject.
     */
    public DurationSubject getCommitInterval() {
        isNotNull();
        return check("getCommitInterval()").about(DurationSubject.durations()).that(actual.getCommitInterval());
    }

    /**
     * Duration.equals compares seconds and nanoseconds. Duration.ofSeconds(1) and
     * Duration.ofMillis(1000) are therefore equal, and this check fails when given either against
     * the other.
     */
    public void hasCommitIntervalNotEqualTo(Duration other) {
        if (actual.getCommitInterval().equals(other))
            failWithActual(Fact.fact("expected CommitInterval NOT to be equal to", other));
    }

    /**
     * With other = Duration.ofSeconds(5), the fact reads "expected CommitInterval to be equal to:
     * PT5S". failWithActual adds the whole options object beneath it.
     */
    public void hasCommitIntervalEqualTo(Duration other) {
        if (!(actual.getCommitInterval().equals(other)))
            failWithActual(Fact.fact("expected CommitInterval to be equal to", other));
    }

    /**
     * Same getter pattern as the commit interval. Only the option read and the label passed to
     * check differ.
     */
    public DurationSubject getCommitLockAcquisitionTimeout() {
        isNotNull();
        return check("getCommitLockAcquisitionTimeout()").about(DurationSubject.durations()).that(actual.getCommitLockAcquisitionTimeout());
    }

    public void hasCommitLockAcquisitionTimeoutNotEqualTo(Duration other) {
        if (actual.getCommitLockAcquisitionTimeout().equals(other))
            failWithActual(Fact.fact("expected CommitLockAcquisitionTimeout NOT to be equal to", other));
    }

    public void hasCommitLockAcquisitionTimeoutEqualTo(Duration other) {
        if (!(actual.getCommitLockAcquisitionTimeout().equals(other)))
            failWithActual(Fact.fact("expected CommitLockAcquisitionTimeout to be equal to", other));
    }

    /**
     * CommitMode is an enum, so the nested subject comes from the CommitModeSubject factory rather
     * than Truth's generic one.
     */
    public CommitModeSubject getCommitMode() {
        isNotNull();
        return check("getCommitMode()").about(CommitModeSubject.commitModes()).that(actual.getCommitMode());
    }

    /**
     * Enum constants are singletons, so equals here behaves like ==. A null other never equals a
     * constant and passes this check.
     */
    public void hasCommitModeNotEqualTo(ParallelConsumerOptions.CommitMode other) {
        if (actual.getCommitMode().equals(other))
            failWithActual(Fact.fact("expected CommitMode NOT to be equal to", other));
    }

    public void hasCommitModeEqualTo(ParallelConsumerOptions.CommitMode other) {
        if (!(actual.getCommitMode().equals(other)))
            failWithActual(Fact.fact("expected CommitMode to be equal to", other));
    }

    /**
     * The nested subject wraps the consumer instance that the options hold, not a copy of its
     * settings.
     */
    public ConsumerSubject getConsumer() {
        isNotNull();
        return check("getConsumer()").about(ConsumerSubject.consumers()).that(actual.getConsumer());
    }

    /**
     * Unless the consumer class overrides equals, this is reference identity. Only the very
     * instance placed in the options matches; a second consumer built from the same config does
     * not.
     */
    public void hasConsumerNotEqualTo(Consumer other) {
        if (actual.getConsumer().equals(other))
            failWithActual(Fact.fact("expected Consumer NOT to be equal to", other));
    }

    public void hasConsumerEqualTo(Consumer other) {
        if (!(actual.getConsumer().equals(other)))
            failWithActual(Fact.fact("expected Consumer to be equal to", other));
    }

    /**
     * Duration-typed option, handled like the commit interval: isNotNull, then a labelled
     * DurationSubject.
     */
    public DurationSubject getDefaultMessageRetryDelay() {
        isNotNull();
        return check("getDefaultMessageRetryDelay()").about(DurationSubject.durations()).that(actual.getDefaultMessageRetryDelay());
    }

    public void hasDefaultMessageRetryDelayNotEqualTo(Duration other) {
        if (actual.getDefaultMessageRetryDelay().equals(other))
            failWithActual(Fact.fact("expected DefaultMessageRetryDelay NOT to be equal to", other));
    }

    public void hasDefaultMessageRetryDelayEqualTo(Duration other) {
        if (!(actual.getDefaultMessageRetryDelay().equals(other)))
            failWithActual(Fact.fact("expected DefaultMessageRetryDelay to be equal to", other));
    }

    /**
     * The label "getDrainTimeout()" is what appears in the value path when a chained duration
     * assertion fails.
     */
    public DurationSubject getDrainTimeout() {
        isNotNull();
        return check("getDrainTimeout()").about(DurationSubject.durations()).that(actual.getDrainTimeout());
    }

    public void hasDrainTimeoutNotEqualTo(Duration other) {
        if (actual.getDrainTimeout().equals(other))
            failWithActual(Fact.fact("expected DrainTimeout NOT to be equal to", other));
    }

    public void hasDrainTimeoutEqualTo(Duration other) {
        if (!(actual.getDrainTimeout().equals(other)))
            failWithActual(Fact.fact("expected DrainTimeout to be equal to", other));
    }

    /**
     * The primitive int is boxed by check(...).that(Integer), which yields Truth's IntegerSubject
     * for comparisons such as isGreaterThan.
     */
    public IntegerSubject getInitialLoadFactor() {
        isNotNull();
        return check("getInitialLoadFactor()").that(actual.getInitialLoadFactor());
    }

    /**
     * Primitive ints are compared with ==, so unlike the boxed batch size there is no null case on
     * either side.
     */
    public void hasInitialLoadFactorNotEqualTo(int other) {
        if (actual.getInitialLoadFactor() == other)
            failWithActual(Fact.fact("expected InitialLoadFactor NOT to be equal to", other));
    }

    public void hasInitialLoadFactorEqualTo(int other) {
        if (!(actual.getInitialLoadFactor() == other))
            failWithActual(Fact.fact("expected InitialLoadFactor to be equal to", other));
    }

    /**
     * The policy enum goes through its own subject factory, so the nested subject is typed for
     * that enum.
     */
    public InvalidOffsetMetadataHandlingPolicySubject getInvalidOffsetMetadataPolicy() {
        isNotNull();
        return check("getInvalidOffsetMetadataPolicy()").about(InvalidOffsetMetadataHandlingPolicySubject.invalidOffsetMetadataHandlingPolicies()).that(actual.getInvalidOffsetMetadataPolicy());
    }

    /**
     * Enum equality, so this matches only the exact constant; null never matches.
     */
    public void hasInvalidOffsetMetadataPolicyNotEqualTo(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy other) {
        if (actual.getInvalidOffsetMetadataPolicy().equals(other))
            failWithActual(Fact.fact("expected InvalidOffsetMetadataPolicy NOT to be equal to", other));
    }

    public void hasInvalidOffsetMetadataPolicyEqualTo(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy other) {
        if (!(actual.getInvalidOffsetMetadataPolicy().equals(other)))
            failWithActual(Fact.fact("expected InvalidOffsetMetadataPolicy to be equal to", other));
    }

    /**
     * The option is held as a String, so it goes through the string subject factory, and chained
     * checks such as startsWith apply.
     */
    public MyStringSubject getManagedExecutorService() {
        isNotNull();
        return check("getManagedExecutorService()").about(MyStringSubject.strings()).that(actual.getManagedExecutorService());
    }

    /**
     * String.equals is exact and case-sensitive: "a" and "A" differ, and trailing whitespace
     * counts.
     */
    public void hasManagedExecutorServiceNotEqualTo(String other) {
        if (actual.getManagedExecutorService().equals(other))
            failWithActual(Fact.fact("expected ManagedExecutorService NOT to be equal to", other));
    }

    public void hasManagedExecutorServiceEqualTo(String other) {
        if (!(actual.getManagedExecutorService().equals(other)))
            failWithActual(Fact.fact("expected ManagedExecutorService to be equal to", other));
    }

    /**
     * Same string handling as the managed executor service option, under its own label.
     */
    public MyStringSubject getManagedThreadFactory() {
        isNotNull();
        return check("getManagedThreadFactory()").about(MyStringSubject.strings()).that(actual.getManagedThreadFactory());
    }

    public void hasManagedThreadFactoryNotEqualTo(String other) {
        if (actual.getManagedThreadFactory().equals(other))
            failWithActual(Fact.fact("expected ManagedThreadFactory NOT to be equal to", other));
    }

    public void hasManagedThreadFactoryEqualTo(String other) {
        if (!(actual.getManagedThreadFactory().equals(other)))
            failWithActual(Fact.fact("expected ManagedThreadFactory to be equal to", other));
    }

    /**
     * Int option: the getter wraps the boxed value, and the pair below compares with ==.
     */
    public IntegerSubject getMaxConcurrency() {
        isNotNull();
        return check("getMaxConcurrency()").that(actual.getMaxConcurrency());
    }

    public void hasMaxConcurrencyNotEqualTo(int other) {
        if (actual.getMaxConcurrency() == other)
            failWithActual(Fact.fact("expected MaxConcurrency NOT to be equal to", other));
    }

    /**
     * For other = 4 and an actual value of 8, the fact reads "expected MaxConcurrency to be equal
     * to: 4".
     */
    public void hasMaxConcurrencyEqualTo(int other) {
        if (!(actual.getMaxConcurrency() == other))
            failWithActual(Fact.fact("expected MaxConcurrency to be equal to", other));
    }

    /**
     * Int option handled the same way as max concurrency.
     */
    public IntegerSubject getMaxFailureHistory() {
        isNotNull();
        return check("getMaxFailureHistory()").that(actual.getMaxFailureHistory());
    }

    public void hasMaxFailureHistoryNotEqualTo(int other) {
        if (actual.getMaxFailureHistory() == other)
            failWithActual(Fact.fact("expected MaxFailureHistory NOT to be equal to", other));
    }

    public void hasMaxFailureHistoryEqualTo(int other) {
        if (!(actual.getMaxFailureHistory() == other))
            failWithActual(Fact.fact("expected MaxFailureHistory to be equal to", other));
    }

    /**
     * Int option; the equal and not-equal pair below use == on primitives.
     */
    public IntegerSubject getMaximumLoadFactor() {
        isNotNull();
        return check("getMaximumLoadFactor()").that(actual.getMaximumLoadFactor());
    }

    public void hasMaximumLoadFactorNotEqualTo(int other) {
        if (actual.getMaximumLoadFactor() == other)
            failWithActual(Fact.fact("expected MaximumLoadFactor NOT to be equal to", other));
    }

    public void hasMaximumLoadFactorEqualTo(int other) {
        if (!(actual.getMaximumLoadFactor() == other))
            failWithActual(Fact.fact("expected MaximumLoadFactor to be equal to", other));
    }

    /**
     * Int option; the label "getMessageBufferSize()" identifies it in chained failures.
     */
    public IntegerSubject getMessageBufferSize() {
        isNotNull();
        return check("getMessageBufferSize()").that(actual.getMessageBufferSize());
    }

    public void hasMessageBufferSizeNotEqualTo(int other) {
        if (actual.getMessageBufferSize() == other)
            failWithActual(Fact.fact("expected MessageBufferSize NOT to be equal to", other));
    }

    public void hasMessageBufferSizeEqualTo(int other) {
        if (!(actual.getMessageBufferSize() == other))
            failWithActual(Fact.fact("expected MessageBufferSize to be equal to", other));
    }

    /**
     * The nested subject wraps the registry instance the options hold.
     */
    public MeterRegistrySubject getMeterRegistry() {
        isNotNull();
        return check("getMeterRegistry()").about(MeterRegistrySubject.meterRegistries()).that(actual.getMeterRegistry());
    }

    /**
     * Unless the registry class overrides equals, only the very same registry instance matches.
     */
    public void hasMeterRegistryNotEqualTo(MeterRegistry other) {
        if (actual.getMeterRegistry().equals(other))
            failWithActual(Fact.fact("expected MeterRegistry NOT to be equal to", other));
    }

    public void hasMeterRegistryEqualTo(MeterRegistry other) {
        if (!(actual.getMeterRegistry().equals(other)))
            failWithActual(Fact.fact("expected MeterRegistry to be equal to", other));
    }

    /**
     * check(...).that(Iterable) yields Truth's IterableSubject. That subject offers order-free
     * checks such as containsExactlyElementsIn and order-aware ones via inOrder().
     */
    public IterableSubject getMetricsTags() {
        isNotNull();
        return check("getMetricsTags()").that(actual.getMetricsTags());
    }

    /**
     * Equality here is whatever equals the returned collection defines. For a List that means the
     * same elements in the same order, so [a, b] and [b, a] differ, and by the collection
     * contracts a List never equals a Set with the same elements.
     */
    public void hasMetricsTagsNotEqualTo(Iterable other) {
        if (actual.getMetricsTags().equals(other))
            failWithActual(Fact.fact("expected MetricsTags NOT to be equal to", other));
    }

    public void hasMetricsTagsEqualTo(Iterable other) {
        if (!(actual.getMetricsTags().equals(other)))
            failWithActual(Fact.fact("expected MetricsTags to be equal to", other));
    }

    /**
     * Duration option with the usual pattern: isNotNull, then a labelled DurationSubject.
     */
    public DurationSubject getOffsetCommitTimeout() {
        isNotNull();
        return check("getOffsetCommitTimeout()").about(DurationSubject.durations()).that(actual.getOffsetCommitTimeout());
    }

    public void hasOffsetCommitTimeoutNotEqualTo(Duration other) {
        if (actual.getOffsetCommitTimeout().equals(other))
            failWithActual(Fact.fact("expected OffsetCommitTimeout NOT to be equal to", other));
    }

    public void hasOffsetCommitTimeoutEqualTo(Duration other) {
        if (!(actual.getOffsetCommitTimeout().equals(other)))
            failWithActual(Fact.fact("expected OffsetCommitTimeout to be equal to", other));
    }

    /**
     * ProcessingOrder is an enum, so its own subject factory is used.
     */
    public ProcessingOrderSubject getOrdering() {
        isNotNull();
        return check("getOrdering()").about(ProcessingOrderSubject.processingOrders()).that(actual.getOrdering());
    }

    /**
     * Enum equality: only the exact constant matches.
     */
    public void hasOrderingNotEqualTo(ParallelConsumerOptions.ProcessingOrder other) {
        if (actual.getOrdering().equals(other))
            failWithActual(Fact.fact("expected Ordering NOT to be equal to", other));
    }

    public void hasOrderingEqualTo(ParallelConsumerOptions.ProcessingOrder other) {
        if (!(actual.getOrdering().equals(other)))
            failWithActual(Fact.fact("expected Ordering to be equal to", other));
    }

    /**
     * String option; comparisons below are exact and case-sensitive.
     */
    public MyStringSubject getPcInstanceTag() {
        isNotNull();
        return check("getPcInstanceTag()").about(MyStringSubject.strings()).that(actual.getPcInstanceTag());
    }

    public void hasPcInstanceTagNotEqualTo(String other) {
        if (actual.getPcInstanceTag().equals(other))
            failWithActual(Fact.fact("expected PcInstanceTag NOT to be equal to", other));
    }

    public void hasPcInstanceTagEqualTo(String other) {
        if (!(actual.getPcInstanceTag().equals(other)))
            failWithActual(Fact.fact("expected PcInstanceTag to be equal to", other));
    }

    /**
     * Duration option handled like the commit lock acquisition timeout.
     */
    public DurationSubject getProduceLockAcquisitionTimeout() {
        isNotNull();
        return check("getProduceLockAcquisitionTimeout()").about(DurationSubject.durations()).that(actual.getProduceLockAcquisitionTimeout());
    }

    public void hasProduceLockAcquisitionTimeoutNotEqualTo(Duration other) {
        if (actual.getProduceLockAcquisitionTimeout().equals(other))
            failWithActual(Fact.fact("expected ProduceLockAcquisitionTimeout NOT to be equal to", other));
    }

    public void hasProduceLockAcquisitionTimeoutEqualTo(Duration other) {
        if (!(actual.getProduceLockAcquisitionTimeout().equals(other)))
            failWithActual(Fact.fact("expected ProduceLockAcquisitionTimeout to be equal to", other));
    }

    /**
     * The nested subject wraps the producer instance the options hold.
     */
    public ProducerSubject getProducer() {
        isNotNull();
        return check("getProducer()").about(ProducerSubject.producers()).that(actual.getProducer());
    }

    /**
     * Unless the producer class overrides equals, only the very instance placed in the options
     * matches.
     */
    public void hasProducerNotEqualTo(Producer other) {
        if (actual.getProducer().equals(other))
            failWithActual(Fact.fact("expected Producer NOT to be equal to", other));
    }

    public void hasProducerEqualTo(Producer other) {
        if (!(actual.getProducer().equals(other)))
            failWithActual(Fact.fact("expected Producer to be equal to", other));
    }

    /**
     * The nested subject wraps the function object itself, not any delay it would compute.
     */
    public FunctionSubject getRetryDelayProvider() {
        isNotNull();
        return check("getRetryDelayProvider()").about(FunctionSubject.functions()).that(actual.getRetryDelayProvider());
    }

    /**
     * Lambdas do not override equals, so two identical lambdas written separately are unequal.
     * Only the same function instance matches.
     */
    public void hasRetryDelayProviderNotEqualTo(Function other) {
        if (actual.getRetryDelayProvider().equals(other))
            failWithActual(Fact.fact("expected RetryDelayProvider NOT to be equal to", other));
    }

    public void hasRetryDelayProviderEqualTo(Function other) {
        if (!(actual.getRetryDelayProvider().equals(other)))
            failWithActual(Fact.fact("expected RetryDelayProvider to be equal to", other));
    }

    /**
     * Duration option; Duration equality ignores how the value was built, so 60 seconds equals 1
     * minute.
     */
    public DurationSubject getSaslAuthenticationExceptionRetryBackoff() {
        isNotNull();
        return check("getSaslAuthenticationExceptionRetryBackoff()").about(DurationSubject.durations()).that(actual.getSaslAuthenticationExceptionRetryBackoff());
    }

    public void hasSaslAuthenticationExceptionRetryBackoffNotEqualTo(Duration other) {
        if (actual.getSaslAuthenticationExceptionRetryBackoff().equals(other))
            failWithActual(Fact.fact("expected SaslAuthenticationExceptionRetryBackoff NOT to be equal to", other));
    }

    public void hasSaslAuthenticationExceptionRetryBackoffEqualTo(Duration other) {
        if (!(actual.getSaslAuthenticationExceptionRetryBackoff().equals(other)))
            failWithActual(Fact.fact("expected SaslAuthenticationExceptionRetryBackoff to be equal to", other));
    }

    /**
     * Duration option with the usual isNotNull guard and labelled nested subject.
     */
    public DurationSubject getSaslAuthenticationRetryTimeout() {
        isNotNull();
        return check("getSaslAuthenticationRetryTimeout()").about(DurationSubject.durations()).that(actual.getSaslAuthenticationRetryTimeout());
    }

    public void hasSaslAuthenticationRetryTimeoutNotEqualTo(Duration other) {
        if (actual.getSaslAuthenticationRetryTimeout().equals(other))
            failWithActual(Fact.fact("expected SaslAuthenticationRetryTimeout NOT to be equal to", other));
    }

    public void hasSaslAuthenticationRetryTimeoutEqualTo(Duration other) {
        if (!(actual.getSaslAuthenticationRetryTimeout().equals(other)))
            failWithActual(Fact.fact("expected SaslAuthenticationRetryTimeout to be equal to", other));
    }

    /**
     * Duration option; the label "getSendTimeout()" marks chained failures.
     */
    public DurationSubject getSendTimeout() {
        isNotNull();
        return check("getSendTimeout()").about(DurationSubject.durations()).that(actual.getSendTimeout());
    }

    public void hasSendTimeoutNotEqualTo(Duration other) {
        if (actual.getSendTimeout().equals(other))
            failWithActual(Fact.fact("expected SendTimeout NOT to be equal to", other));
    }

    public void hasSendTimeoutEqualTo(Duration other) {
        if (!(actual.getSendTimeout().equals(other)))
            failWithActual(Fact.fact("expected SendTimeout to be equal to", other));
    }

    /**
     * Duration option handled the same way as the drain timeout.
     */
    public DurationSubject getShutdownTimeout() {
        isNotNull();
        return check("getShutdownTimeout()").about(DurationSubject.durations()).that(actual.getShutdownTimeout());
    }

    public void hasShutdownTimeoutNotEqualTo(Duration other) {
        if (actual.getShutdownTimeout().equals(other))
            failWithActual(Fact.fact("expected ShutdownTimeout NOT to be equal to", other));
    }

    public void hasShutdownTimeoutEqualTo(Duration other) {
        if (!(actual.getShutdownTimeout().equals(other)))
            failWithActual(Fact.fact("expected ShutdownTimeout to be equal to", other));
    }

    /**
     * Int option; the getter boxes the value, and the pair below uses ==.
     */
    public IntegerSubject getTargetAmountOfRecordsInFlight() {
        isNotNull();
        return check("getTargetAmountOfRecordsInFlight()").that(actual.getTargetAmountOfRecordsInFlight());
    }

    public void hasTargetAmountOfRecordsInFlightNotEqualTo(int other) {
        if (actual.getTargetAmountOfRecordsInFlight() == other)
            failWithActual(Fact.fact("expected TargetAmountOfRecordsInFlight NOT to be equal to", other));
    }

    public void hasTargetAmountOfRecordsInFlightEqualTo(int other) {
        if (!(actual.getTargetAmountOfRecordsInFlight() == other))
            failWithActual(Fact.fact("expected TargetAmountOfRecordsInFlight to be equal to", other));
    }

    /**
     * Duration option, with the same pattern as the other timeouts.
     */
    public DurationSubject getThresholdForTimeSpendInQueueWarning() {
        isNotNull();
        return check("getThresholdForTimeSpendInQueueWarning()").about(DurationSubject.durations()).that(actual.getThresholdForTimeSpendInQueueWarning());
    }

    public void hasThresholdForTimeSpendInQueueWarningNotEqualTo(Duration other) {
        if (actual.getThresholdForTimeSpendInQueueWarning().equals(other))
            failWithActual(Fact.fact("expected ThresholdForTimeSpendInQueueWarning NOT to be equal to", other));
    }

    public void hasThresholdForTimeSpendInQueueWarningEqualTo(Duration other) {
        if (!(actual.getThresholdForTimeSpendInQueueWarning().equals(other)))
            failWithActual(Fact.fact("expected ThresholdForTimeSpendInQueueWarning to be equal to", other));
    }

    /**
     * Boolean flags get a positive and negative pair instead of equal checks. simpleFact carries
     * no value, since the flag's state is implied by which method failed. failWithActual still
     * prints the options object, and, as with the has methods, there is no isNotNull guard.
     */
    public void isAllowEagerProcessingDuringTransactionCommit() {
        if (!(actual.isAllowEagerProcessingDuringTransactionCommit()))
            failWithActual(Fact.simpleFact("expected to be 'allow eager processing during transaction commit' (`isAllowEagerProcessingDuringTransactionCommit`)"));
    }

    public void isNotAllowEagerProcessingDuringTransactionCommit() {
        if (actual.isAllowEagerProcessingDuringTransactionCommit())
            failWithActual(Fact.simpleFact("expected NOT to be 'allow eager processing during transaction commit' (`isAllowEagerProcessingDuringTransactionCommit`)"));
    }

    /**
     * Passes only when the flag reads true. The negative method below passes only when it reads
     * false.
     */
    public void isIgnoreReflectiveAccessExceptionsForAutoCommitDisabledCheck() {
        if (!(actual.isIgnoreReflectiveAccessExceptionsForAutoCommitDisabledCheck()))
            failWithActual(Fact.simpleFact("expected to be 'ignore reflective access exceptions for auto commit dabled check' (`isIgnoreReflectiveAccessExceptionsForAutoCommitDisabledCheck`)"));
    }

    public void isNotIgnoreReflectiveAccessExceptionsForAutoCommitDisabledCheck() {
        if (actual.isIgnoreReflectiveAccessExceptionsForAutoCommitDisabledCheck())
            failWithActual(Fact.simpleFact("expected NOT to be 'ignore reflective access exceptions for auto commit dabled check' (`isIgnoreReflectiveAccessExceptionsForAutoCommitDisabledCheck`)"));
    }

    /**
     * Reads isProducerSupplied on the options, whatever that method returns, and fails when it is
     * false.
     */
    public void isProducerSupplied() {
        if (!(actual.isProducerSupplied()))
            failWithActual(Fact.simpleFact("expected to be 'producer supplied' (`isProducerSupplied`)"));
    }

    public void isNotProducerSupplied() {
        if (actual.isProducerSupplied())
            failWithActual(Fact.simpleFact("expected NOT to be 'producer supplied' (`isProducerSupplied`)"));
    }

    /**
     * Fails when isUsingBatching reports false. isNotUsingBatching below is the exact inverse.
     */
    public void isUsingBatching() {
        if (!(actual.isUsingBatching()))
            failWithActual(Fact.simpleFact("expected to be 'using batching' (`isUsingBatching`)"));
    }

    public void isNotUsingBatching() {
        if (actual.isUsingBatching())
            failWithActual(Fact.simpleFact("expected NOT to be 'using batching' (`isUsingBatching`)"));
    }

    /**
     * Fails when isUsingTransactionCommitMode reports false. The next method fails when it reports
     * true.
     */
    public void isUsingTransactionCommitMode() {
        if (!(actual.isUsingTransactionCommitMode()))
            failWithActual(Fact.simpleFact("expected to be 'using transaction commit mode' (`isUsingTransactionCommitMode`)"));
    }

    public void isNotUsingTransactionCommitMode() {
        if (actual.isUsingTransactionCommitMode())
            failWithActual(Fact.simpleFact("expected NOT to be 'using transaction commit mode' (`isUsingTransactionCommitMode`)"));
    }

    /**
     * Fails when isUsingTransactionalProducer reports false. isNotUsingTransactionalProducer below
     * fails when it reports true.
     */
    public void isUsingTransactionalProducer() {
        if (!(actual.isUsingTransactionalProducer()))
            failWithActual(Fact.simpleFact("expected to be 'using transactional producer' (`isUsingTransactionalProducer`)"));
    }

    public void isNotUsingTransactionalProducer() {
        if (actual.isUsingTransactionalProducer())
            failWithActual(Fact.simpleFact("expected NOT to be 'using transactional producer' (`isUsingTransactionalProducer`)"));
    }
}
