/*
 * Runs ParallelEoSStreamProcessor end to end against MockConsumer and MockProducer. Each test
 * builds options from the options helper and starts processing with poll and a user function. It
 * then waits with TestData.await for commits or counters, asserts through the generated processor
 * subject and closes the processor. The processed list is a CopyOnWriteArrayList because the user
 * function may append to it from processor threads. The tests cover commits across partitions,
 * retry after a thrown exception, failure on a poll exception, pausing under load, both close
 * modes and transactional commits.
 */
package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.ParallelConsumerOptions.CommitMode;
import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import io.confluent.parallelconsumer.internal.DrainingCloseable.DrainingMode;
import io.confluent.parallelconsumer.internal.ProducerWrapper;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.kafka.clients.consumer.MockConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.MockProducer;
import org.apache.kafka.common.KafkaException;
import org.apache.kafka.common.TopicPartition;
import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;
import static io.confluent.parallelconsumer.TestData.P0;
import static io.confluent.parallelconsumer.TestData.P1;
import static io.confluent.parallelconsumer.TestData.await;
import static io.confluent.parallelconsumer.TestData.consumerWith;
import static io.confluent.parallelconsumer.TestData.record;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ParallelEoSStreamProcessorTest {

    private final List<Long> processed = new CopyOnWriteArrayList<>();

    /**
     * A 10 ms commit interval makes commits appear soon after processing, which keeps the waits
     * short. The first test also asserts this value back through hasTimeBetweenCommitsEqualTo.
     */
    private static ParallelConsumerOptions.ParallelConsumerOptionsBuilder options(MockConsumer<String, String> consumer) {
        return ParallelConsumerOptions.builder().consumer(consumer).commitInterval(Duration.ofMillis(10));
    }

    private static Map<TopicPartition, OffsetAndMetadata> committed(MockConsumer<String, String> consumer) {
        return consumer.committed(Set.of(P0, P1));
    }

    @Test
    void processesRecordsOnTwoPartitionsAndCommitsTheirOffsets() throws InterruptedException {
        MockConsumer<String, String> consumer = consumerWith(record(0, 0, "a"), record(0, 1, "b"), record(0, 2, "a"), record(1, 0, "c"));
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options(consumer).commitMode(CommitMode.CONSUMER_SYNC).build());

        processor.poll(context -> processed.addAll(context.getOffsetsFlattened()));
        // Waits until both partitions have commits and P0 stands at 3. A committed offset is one
        // past the last processed record, so P0's offsets 0 to 2 give 3 and P1's single offset 0
        // gives 1.
        await(() -> committed(consumer).size() == 2 && committed(consumer).get(P0).offset() == 3);

        // There is no inOrder here: only the offsets 0, 1, 2 from P0 and 0 from P1 are checked, in
        // any order.
        assertThat(processed).containsExactly(0L, 1L, 2L, 0L);
        assertThat(committed(consumer).get(P0)).hasOffsetEqualTo(3);
        assertThat(committed(consumer).get(P1)).hasOffsetEqualTo(1);
        assertThat(processor).isNotClosedOrFailed();
        assertThat(processor).hasNumberOfAssignedPartitionsEqualTo(2);
        assertThat(processor).hasTimeBetweenCommitsEqualTo(Duration.ofMillis(10));
        assertThat(processor).getWm().hasNumberOfIncompleteOffsetsEqualTo(0);
        // No pcInstanceTag was set, so the id is absent. getMyId needs a present value and fails
        // with the presence message.
        assertThat(processor).hasMyIdNotPresent();
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(processor).getMyId());
        assertThat(failure.getMessage()).contains("expected MyId to be present");

        processor.close();
        assertThat(processor).isClosedOrFailed();
        assertThat(processor).getFailureCause().isNull();
    }

    @Test
    void recordWhoseFunctionThrowsIsRetriedThenSucceeds() throws InterruptedException {
        MockConsumer<String, String> consumer = consumerWith(record(0, 0, "a"), record(0, 1, "a"));
        AtomicBoolean thrown = new AtomicBoolean();
        List<Integer> attemptsSeen = new CopyOnWriteArrayList<>();
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options(consumer)
                .defaultMessageRetryDelay(Duration.ofMillis(20)).pcInstanceTag("pc-7").build());

        processor.poll(context -> {
            attemptsSeen.add(context.getSingleRecord().getNumberOfFailedAttempts());
            // getAndSet makes only the very first call throw, even if calls arrive on different
            // threads.
            if (!thrown.getAndSet(true)) {
                throw new IllegalStateException("first attempt fails");
            }
            processed.addAll(context.getOffsetsFlattened());
        });
        // A committed offset of 2 on P0 means both records, offsets 0 and 1, have completed.
        await(() -> committed(consumer).containsKey(P0) && committed(consumer).get(P0).offset() == 2);

        // The expected attempts are 0 for the first record's failed try, then 1 for its retry
        // after the 20 ms delay, then 0 for the second record. The order also shows that offset 1
        // was not started before offset 0's retry.
        assertThat(attemptsSeen).containsExactly(0, 1, 0).inOrder();
        assertThat(processed).containsExactly(0L, 1L).inOrder();
        assertThat(processor).isNotClosedOrFailed();
        assertThat(processor).getMyId().isEqualTo("pc-7");
        processor.close();
    }

    @Test
    void exceptionFromThePollFailsTheProcessor() throws InterruptedException {
        MockConsumer<String, String> consumer = consumerWith();
        KafkaException cause = new KafkaException("broker gone");
        // From now on MockConsumer.poll throws this exception, and the processor is expected to
        // end failed with this same instance as its cause.
        consumer.setPollException(cause);
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options(consumer).build());

        processor.poll(context -> processed.addAll(context.getOffsetsFlattened()));
        await(processor::isClosedOrFailed);

        assertThat(processor).hasFailureCauseEqualTo(cause);
        assertThat(processor).getFailureCause().hasMessageThat().isEqualTo("broker gone");
        processor.close();
    }

    @Test
    void pausesThePartitionsWhileSufficientlyLoaded() throws InterruptedException {
        MockConsumer<String, String> consumer = consumerWith(record(0, 0, "a"), record(0, 1, "b"), record(0, 2, "c"));
        CountDownLatch release = new CountDownLatch(1);
        // With one worker, a load factor of 2 and the function blocked on the latch, records stay
        // out for processing. The work manager then reports that it is sufficiently loaded and the
        // partitions get paused. Counting down the latch lets the records finish and the
        // partitions resume.
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options(consumer)
                .ordering(ProcessingOrder.UNORDERED).maxConcurrency(1).initialLoadFactor(2).build());

        processor.poll(context -> awaitLatch(release));
        await(() -> processor.getPausedPartitionSize() == 2);
        assertThat(processor).getWm().isSufficientlyLoaded();

        release.countDown();
        await(() -> processor.getPausedPartitionSize() == 0);
        assertThat(processor).hasPausedPartitionSizeEqualTo(0);
        processor.close();
        // closed, it reports what its polling thread last saw and no longer calls the consumer
        consumer.pause(List.of(P0));
        assertThat(processor).hasPausedPartitionSizeEqualTo(0);
    }

    @Test
    void closeWithDrainFinishesEveryPolledRecord() throws InterruptedException {
        ParallelEoSStreamProcessor processor = startSlowProcessorOnThreeRecords();

        // DRAIN lets the record already out and the two still queued all run before close returns.
        // The 10 s timeout leaves ample room for three 200 ms calls.
        processor.close(Duration.ofSeconds(10), DrainingMode.DRAIN);

        assertThat(processed).containsExactly(0L, 1L, 2L).inOrder();
        assertThat(processor).getWm().hasNumberOfIncompleteOffsetsEqualTo(0);
        assertThat(processor).getWm().isNotDirty();
        assertThat(processor).isClosedOrFailed();
    }

    @Test
    void closeWithoutDrainFinishesOnlyTheRecordsOut() throws InterruptedException {
        ParallelEoSStreamProcessor processor = startSlowProcessorOnThreeRecords();

        // DONT_DRAIN finishes only offset 0, which was already out, and leaves the other two
        // offsets incomplete.
        processor.close(Duration.ofSeconds(10), DrainingMode.DONT_DRAIN);

        assertThat(processed).containsExactly(0L);
        assertThat(processor).getWm().hasNumberOfIncompleteOffsetsEqualTo(2);
        assertThat(processor).getWm().isNotDirty();
        assertThat(processor).isClosedOrFailed();
    }

    /**
     * A processor taking one record of a partition at a time, 200 ms each, with the first record
     * out for processing.
     */
    private ParallelEoSStreamProcessor startSlowProcessorOnThreeRecords() throws InterruptedException {
        MockConsumer<String, String> consumer = consumerWith(record(0, 0, "a"), record(0, 1, "b"), record(0, 2, "c"));
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options(consumer).ordering(ProcessingOrder.PARTITION).build());
        processor.poll(context -> {
            sleep(200);
            processed.addAll(context.getOffsetsFlattened());
        });
        // close starts only once exactly one record is out, so offset 0 is mid-processing and
        // offsets 1 and 2 have not started.
        await(() -> processor.getWm().getNumberRecordsOutForProcessing() == 1);
        return processor;
    }

    @Test
    void transactionalModeCommitsOffsetsInAProducerTransaction() throws InterruptedException {
        MockConsumer<String, String> consumer = consumerWith(record(0, 0, "a"), record(0, 1, "b"));
        MockProducer<String, String> producer = new MockProducer<>();
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options(consumer)
                .commitMode(CommitMode.TRANSACTIONAL_PRODUCER).producer(producer).build());
        // The wrapper is taken before polling. It is already INITIALISED after construction, and
        // the later checks show that the same instance is kept through close.
        ProducerWrapper wrapper = processor.getProducerManager().getProducerWrapper();
        assertThat(wrapper.getProducerState()).isEqualTo(ProducerWrapper.ProducerState.INITIALISED);

        processor.poll(context -> processed.addAll(context.getOffsetsFlattened()));
        await(() -> processed.size() == 2);
        processor.close();

        // MockProducer keeps one entry per offsets transaction, keyed by consumer group id. The
        // last entry must hold P0 at 2, one past the last offset 1.
        List<Map<String, Map<TopicPartition, OffsetAndMetadata>>> history = producer.consumerGroupOffsetsHistory();
        assertThat(history.get(history.size() - 1).get(consumer.groupMetadata().groupId())).containsExactly(P0, new OffsetAndMetadata(2));
        assertThat(processor.getProducerManager()).isNotNull();
        assertThat(wrapper).isSameInstanceAs(processor.getProducerManager().getProducerWrapper());
        assertThat(wrapper.getProducerState()).isEqualTo(ProducerWrapper.ProducerState.TRANSACTION_COMMITTED);
        assertThat(producer).isSameInstanceAs(processor.getWm().getOptions().getProducer());
    }

    /**
     * Restores the interrupt flag instead of dropping it, so that the thread running the function
     * still sees the interruption. The function then returns normally.
     */
    private static void awaitLatch(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * As in awaitLatch, an interrupted sleep re-sets the interrupt flag and returns early instead
     * of throwing.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
