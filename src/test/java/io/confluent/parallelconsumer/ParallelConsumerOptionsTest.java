/*
 * Builds ParallelConsumerOptions through its builder and checks, with the generated options
 * subject, three things: values that were set come back as given, unset values keep their
 * defaults, and the derived boolean flags follow the batch size, the producer and the commit mode.
 * Each test passes the shared MockConsumer field to the builder. The last test covers the subjects
 * for the nested enums.
 */
package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.ParallelConsumerOptions.CommitMode;
import io.confluent.parallelconsumer.ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy;
import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import io.micrometer.core.instrument.Tag;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;

import org.apache.kafka.clients.consumer.MockConsumer;
import org.apache.kafka.clients.producer.MockProducer;
import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ParallelConsumerOptionsTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets its own
     * MockConsumer.
     */
    private final MockConsumer<String, String> consumer = new MockConsumer<>("earliest");

    @Test
    void optionsReturnWhatWasSetAndDeriveTheirFlags() {
        MockProducer<String, String> producer = new MockProducer<>();
        // The delay grows by one second per failed attempt. The test only checks that the same
        // function is returned, and never calls it.
        Function<RecordContext, Duration> retryDelay = context -> Duration.ofSeconds(context.getNumberOfFailedAttempts());
        Tag tag = Tag.of("app", "billing");
        ParallelConsumerOptions options = ParallelConsumerOptions.builder()
                .consumer(consumer)
                .producer(producer)
                .commitMode(CommitMode.TRANSACTIONAL_PRODUCER)
                .ordering(ProcessingOrder.UNORDERED)
                .batchSize(5)
                .maxConcurrency(4)
                .commitInterval(Duration.ofSeconds(2))
                .retryDelayProvider(retryDelay)
                .metricsTags(List.of(tag))
                .pcInstanceTag("pc-1")
                .build();

        assertThat(options).getBatchSize().isEqualTo(5);
        assertThat(options).hasBatchSizeNotEqualTo(1);
        assertThat(options).hasMaxConcurrencyEqualTo(4);
        // The expected 20 is the batch size of 5 times the max concurrency of 4. The defaults test
        // expects the max concurrency itself with a batch size of 1, which fits the same product.
        assertThat(options).hasTargetAmountOfRecordsInFlightEqualTo(20);
        assertThat(options).getOrdering().isEqualTo(ProcessingOrder.UNORDERED);
        assertThat(options).hasCommitModeEqualTo(CommitMode.TRANSACTIONAL_PRODUCER);
        // Duration equality compares length, so 2000 ms matches the 2 seconds that were set.
        assertThat(options).hasCommitIntervalEqualTo(Duration.ofMillis(2000));
        assertThat(options).getConsumer().isSameInstanceAs(consumer);
        assertThat(options).hasProducerEqualTo(producer);
        assertThat(options).hasRetryDelayProviderEqualTo(retryDelay);
        assertThat(options).getMetricsTags().containsExactly(tag);
        assertThat(options).getPcInstanceTag().isEqualTo("pc-1");
        // These four flags are expected to be set because the batch size is above 1, a producer
        // was given and the commit mode is TRANSACTIONAL_PRODUCER.
        assertThat(options).isUsingBatching();
        assertThat(options).isProducerSupplied();
        assertThat(options).isUsingTransactionCommitMode();
        assertThat(options).isUsingTransactionalProducer();
    }

    @Test
    void unsetOptionsKeepTheirDefaultsAndTheFlagsFollow() {
        // Only the consumer is set, so every other value below is the builder's default.
        ParallelConsumerOptions options = ParallelConsumerOptions.builder().consumer(consumer).build();

        assertThat(options).hasBatchSizeEqualTo(1);
        assertThat(options).hasTargetAmountOfRecordsInFlightEqualTo(options.getMaxConcurrency());
        assertThat(options).getRetryDelayProvider().isNull();
        assertThat(options).getInvalidOffsetMetadataPolicy().isEqualTo(InvalidOffsetMetadataHandlingPolicy.FAIL);
        assertThat(options).getDefaultMessageRetryDelay().isGreaterThan(Duration.ZERO);
        assertThat(options).isNotUsingBatching();
        assertThat(options).isNotProducerSupplied();
        assertThat(options).isNotUsingTransactionCommitMode();
        assertThat(options).isNotUsingTransactionalProducer();
        assertThat(options).isNotAllowEagerProcessingDuringTransactionCommit();

        // A failing boolean check and a failing equality check are each caught so that their
        // generated wording can be checked.
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(options).isUsingBatching());
        assertThat(failure.getMessage()).contains("expected to be 'using batching'");
        failure = assertThrows(AssertionError.class, () -> assertThat(options).hasBatchSizeEqualTo(5));
        assertThat(failure.getMessage()).contains("expected BatchSize to be equal to");
    }

    @Test
    void onlyTheTransactionalProducerModeIsTransactional() {
        // Both consumer commit modes are expected to leave the transaction flags off.
        for (CommitMode mode : List.of(CommitMode.CONSUMER_SYNC, CommitMode.CONSUMER_ASYNC)) {
            ParallelConsumerOptions options = ParallelConsumerOptions.builder().consumer(consumer).commitMode(mode).build();
            assertThat(options).getCommitMode().isEqualTo(mode);
            assertThat(options).isNotUsingTransactionCommitMode();
            assertThat(options).isNotUsingTransactionalProducer();
        }
    }

    @Test
    void nestedEnumSubjects() {
        // This holds only while CONSUMER_SYNC is declared after TRANSACTIONAL_PRODUCER in
        // CommitMode.
        assertThat(CommitMode.CONSUMER_SYNC).isGreaterThan(CommitMode.TRANSACTIONAL_PRODUCER);
        assertThat(ProcessingOrder.KEY).hasDeclaringClassEqualTo(ProcessingOrder.class);
        assertThat(InvalidOffsetMetadataHandlingPolicy.IGNORE).getDeclaringClass().isEqualTo(InvalidOffsetMetadataHandlingPolicy.class);
        assertThrows(AssertionError.class, () -> assertThat(ProcessingOrder.KEY).hasDeclaringClassNotEqualTo(ProcessingOrder.class));
    }
}
