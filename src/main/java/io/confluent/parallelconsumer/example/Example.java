/*
 * Starts a processor with synchronous commits and four workers over a MockConsumer, then waits
 * until the committed offsets reach 3 on both partitions or the wait runs out. After that it runs
 * the checks, makes one assertion that is meant to fail, closes the processor and checks that it
 * is closed.
 */
package io.confluent.parallelconsumer.example;

import io.confluent.parallelconsumer.ParallelConsumerOptions;
import io.confluent.parallelconsumer.ParallelConsumerOptions.CommitMode;
import io.confluent.parallelconsumer.ParallelEoSStreamProcessor;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.MockConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;

/**
 * Runs a processor over a MockConsumer holding three records on each of two partitions, then checks
 * the options, the processor, its work manager and the committed offsets with ManagedTruth. Prints
 * each check that passed, and Truth's message for one check that fails on purpose.
 */
public class Example {

    public static void main(String[] args) throws InterruptedException {
        TopicPartition orders0 = new TopicPartition("orders", 0);
        TopicPartition orders1 = new TopicPartition("orders", 1);
        // With "earliest" as the reset strategy and the beginning offsets set to 0 below, the
        // first poll starts at offset 0.
        MockConsumer<String, String> consumer = new MockConsumer<>("earliest");
        consumer.assign(List.of(orders0, orders1));
        consumer.updateBeginningOffsets(Map.of(orders0, 0L, orders1, 0L));
        for (int offset = 0; offset < 3; offset++) {
            // Every record gets its own key, customer-0 to customer-5, so no two records share a
            // key under the default key ordering.
            consumer.addRecord(new ConsumerRecord<>("orders", 0, offset, "customer-" + offset, "order " + offset));
            consumer.addRecord(new ConsumerRecord<>("orders", 1, offset, "customer-" + (offset + 3), "order " + (offset + 3)));
        }
        // Batch size stays at its default of 1, which getSingleRecord in the user function needs,
        // since a batch of more than one record would make it throw.
        ParallelConsumerOptions options = ParallelConsumerOptions.builder()
                .consumer(consumer)
                .commitMode(CommitMode.CONSUMER_SYNC)
                .maxConcurrency(4)
                .build();
        ParallelEoSStreamProcessor processor = new ParallelEoSStreamProcessor(options);

        processor.poll(context -> System.out.println("processed " + context.getSingleRecord().getRecordId()));
        // A committed offset is the next offset to read, so once offsets 0 to 2 are done both
        // partitions should show 3.
        Map<TopicPartition, OffsetAndMetadata> allDone = Map.of(orders0, new OffsetAndMetadata(3), orders1, new OffsetAndMetadata(3));
        // Waits at most 1000 rounds of 10 ms, about ten seconds, and moves on to the checks even
        // if the offsets never arrive.
        for (int wait = 0; wait < 1000 && !committed(consumer, orders0, orders1).equals(allDone); wait++) {
            Thread.sleep(10);
        }

        check("options: 4 workers, batches of 1", () -> {
            assertThat(options).hasMaxConcurrencyEqualTo(4);
            assertThat(options).isNotUsingBatching();
        });
        check("processor: running, 2 partitions assigned", () -> {
            assertThat(processor).isNotClosedOrFailed();
            assertThat(processor).hasNumberOfAssignedPartitionsEqualTo(2);
        });
        check("work manager: nothing out, nothing incomplete", () -> {
            assertThat(processor).getWm().isNoRecordsOutForProcessing();
            assertThat(processor).getWm().hasNumberOfIncompleteOffsetsEqualTo(0);
        });
        check("committed offset 3 on both partitions", () -> {
            assertThat(committed(consumer, orders0, orders1).get(orders0)).hasOffsetEqualTo(3);
            assertThat(committed(consumer, orders0, orders1).get(orders1)).hasOffsetEqualTo(3);
        });
        // No pcInstanceTag was set, so getMyId is empty and this assertion is expected to fail.
        try {
            assertThat(processor).hasMyIdPresent();
        } catch (AssertionError expected) {
            System.out.println("failed on purpose, no instance tag was set:\n" + expected.getMessage());
        }

        // Closes without draining, within the default shutdown timeout of ten seconds, and this
        // also closes the MockConsumer.
        processor.close();
        check("processor: closed", () -> assertThat(processor).isClosedOrFailed());
    }

    private static Map<TopicPartition, OffsetAndMetadata> committed(MockConsumer<String, String> consumer, TopicPartition... partitions) {
        return consumer.committed(Set.of(partitions));
    }

    /**
     * A failed assertion throws out of run before anything is printed, which ends main.
     */
    private static void check(String what, Runnable assertions) {
        assertions.run();
        System.out.println("passed: " + what);
    }
}
