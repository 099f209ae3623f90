package io.confluent.parallelconsumer;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.Tags;
import io.micrometer.core.instrument.simple.SimpleMeterRegistry;
import lombok.Builder;
import lombok.Getter;

import java.time.Duration;
import java.util.function.Function;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.producer.Producer;

/**
 * Settings of a {@link ParallelEoSStreamProcessor}, made with {@link #builder()}. Every option
 * left unset keeps the default written here.
 */
@Getter
@Builder
public class ParallelConsumerOptions {

    /**
     * How the processor commits the offsets of completed records.
     */
    public enum CommitMode {
        /** In a transaction of the options' producer, with the consumer's group metadata. */
        TRANSACTIONAL_PRODUCER,
        /** With the consumer's commitSync. */
        CONSUMER_SYNC,
        /** With the consumer's commitAsync. */
        CONSUMER_ASYNC
    }

    /**
     * Which records must be processed one after the other, in offset order.
     */
    public enum ProcessingOrder {
        /** Records with the same key in the same topic. */
        KEY,
        /** Records of the same partition. */
        PARTITION,
        /** None: any available record may be processed at any time. */
        UNORDERED
    }

    /**
     * What to do with offset metadata that cannot be read.
     */
    public enum InvalidOffsetMetadataHandlingPolicy {
        FAIL,
        IGNORE
    }

    /** The consumer the processor polls; required. */
    private final Consumer<?, ?> consumer;

    /** The producer used for {@link CommitMode#TRANSACTIONAL_PRODUCER}; none by default. */
    private final Producer<?, ?> producer;

    @Builder.Default
    private final CommitMode commitMode = CommitMode.CONSUMER_ASYNC;

    @Builder.Default
    private final ProcessingOrder ordering = ProcessingOrder.KEY;

    @Builder.Default
    private final InvalidOffsetMetadataHandlingPolicy invalidOffsetMetadataPolicy = InvalidOffsetMetadataHandlingPolicy.FAIL;

    /** Records handed to one call of the user function. */
    @Builder.Default
    private final Integer batchSize = 1;

    /** Batches the user function may run at the same time: the size of the worker pool. */
    @Builder.Default
    private final int maxConcurrency = 16;

    /**
     * The work manager is sufficiently loaded, and the processor pauses the consumer, while this
     * many times the target amount in flight wait in the shards.
     */
    @Builder.Default
    private final int initialLoadFactor = 2;

    @Builder.Default
    private final int maximumLoadFactor = 100;

    @Builder.Default
    private final int maxFailureHistory = 10;

    @Builder.Default
    private final int messageBufferSize = 1000;

    /** Least time between two commits. */
    @Builder.Default
    private final Duration commitInterval = Duration.ofMillis(100);

    @Builder.Default
    private final Duration commitLockAcquisitionTimeout = Duration.ofSeconds(5);

    /** Wait before a failed record is retried, where no retry delay provider is set. */
    @Builder.Default
    private final Duration defaultMessageRetryDelay = Duration.ofSeconds(1);

    @Builder.Default
    private final Duration drainTimeout = Duration.ofSeconds(30);

    /** Timeout of the consumer's commitSync. */
    @Builder.Default
    private final Duration offsetCommitTimeout = Duration.ofSeconds(10);

    @Builder.Default
    private final Duration produceLockAcquisitionTimeout = Duration.ofSeconds(5);

    @Builder.Default
    private final Duration saslAuthenticationExceptionRetryBackoff = Duration.ofSeconds(5);

    @Builder.Default
    private final Duration saslAuthenticationRetryTimeout = Duration.ofMinutes(1);

    @Builder.Default
    private final Duration sendTimeout = Duration.ofSeconds(10);

    /** Timeout of {@link ParallelEoSStreamProcessor#close()}. */
    @Builder.Default
    private final Duration shutdownTimeout = Duration.ofSeconds(10);

    @Builder.Default
    private final Duration thresholdForTimeSpendInQueueWarning = Duration.ofSeconds(10);

    /** Gives the wait before a failed record is retried; none by default. */
    private final Function<RecordContext, Duration> retryDelayProvider;

    @Builder.Default
    private final MeterRegistry meterRegistry = new SimpleMeterRegistry();

    @Builder.Default
    private final Iterable<Tag> metricsTags = Tags.empty();

    @Builder.Default
    private final String managedExecutorService = "java:comp/DefaultManagedExecutorService";

    @Builder.Default
    private final String managedThreadFactory = "java:comp/DefaultManagedThreadFactory";

    /** Names this processor instance; none by default. */
    private final String pcInstanceTag;

    private final boolean allowEagerProcessingDuringTransactionCommit;

    private final boolean ignoreReflectiveAccessExceptionsForAutoCommitDisabledCheck;

    public boolean isUsingBatching() {
        return batchSize > 1;
    }

    public boolean isProducerSupplied() {
        return producer != null;
    }

    public boolean isUsingTransactionCommitMode() {
        return commitMode == CommitMode.TRANSACTIONAL_PRODUCER;
    }

    public boolean isUsingTransactionalProducer() {
        return isUsingTransactionCommitMode();
    }

    /**
     * Records the processor keeps out for processing at most: a full batch for every worker.
     */
    public int getTargetAmountOfRecordsInFlight() {
        return maxConcurrency * batchSize;
    }
}
