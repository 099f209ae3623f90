/*
 * Shared fixtures for the tests: one topic with partitions 0 and 1, a record builder, a
 * ConsumerRecords builder that groups records by partition, a MockConsumer loaded with records,
 * and a wait that polls a condition. Tests combine record with records or consumerWith to feed the
 * code under test.
 */
package io.confluent.parallelconsumer;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.MockConsumer;
import org.apache.kafka.common.TopicPartition;

/**
 * Records on the two partitions of one topic, and a MockConsumer that holds them.
 */
final class TestData {

    static final String TOPIC = "orders";

    static final TopicPartition P0 = new TopicPartition(TOPIC, 0);

    static final TopicPartition P1 = new TopicPartition(TOPIC, 1);

    private TestData() {
    }

    /**
     * The value is built from the offset, e.g. offset 4 gives "value-4", so values differ within a
     * partition even when keys repeat.
     */
    static ConsumerRecord<String, String> record(int partition, long offset, String key) {
        return new ConsumerRecord<>(TOPIC, partition, offset, key, "value-" + offset);
    }

    @SafeVarargs
    static ConsumerRecords<String, String> records(ConsumerRecord<String, String>... records) {
        // LinkedHashMap keeps partitions in the order they are first seen, and each list keeps its
        // records in argument order, e.g. record(0, 0), record(1, 0), record(0, 1) gives P0 with
        // offsets 0 and 1, then P1 with offset 0.
        Map<TopicPartition, List<ConsumerRecord<String, String>>> byPartition = new LinkedHashMap<>();
        for (ConsumerRecord<String, String> record : records) {
            byPartition.computeIfAbsent(new TopicPartition(record.topic(), record.partition()), tp -> new ArrayList<>()).add(record);
        }
        return new ConsumerRecords<>(byPartition, Map.of());
    }

    /**
     * A consumer assigned both partitions, reading them from offset 0.
     */
    @SafeVarargs
    static MockConsumer<String, String> consumerWith(ConsumerRecord<String, String>... records) {
        // The consumer is assigned both partitions before addRecord, which accepts records only
        // for assigned partitions. With "earliest" and beginning offsets of 0, reading starts at
        // offset 0 on each partition.
        MockConsumer<String, String> consumer = new MockConsumer<>("earliest");
        consumer.assign(List.of(P0, P1));
        consumer.updateBeginningOffsets(Map.of(P0, 0L, P1, 0L));
        for (ConsumerRecord<String, String> record : records) {
            consumer.addRecord(record);
        }
        return consumer;
    }

    /**
     * The condition is tested before the deadline on every pass, so a condition that becomes true
     * at the last moment still passes. Between checks it sleeps 5 ms; after 10 seconds it throws
     * AssertionError, and an interrupt during the sleep propagates.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        Instant deadline = Instant.now().plus(Duration.ofSeconds(10));
        while (!condition.getAsBoolean()) {
            if (Instant.now().isAfter(deadline)) {
                throw new AssertionError("condition not met within 10 seconds");
            }
            Thread.sleep(5);
        }
    }
}
