/*
 * Sends offset commits through the producer's transactions. Building a ProducerManager wraps the
 * options' producer straight away, and that runs initTransactions. commitOffsets then opens a
 * transaction, adds the offsets with the group metadata, and commits it.
 */
package io.confluent.parallelconsumer.internal;

import io.confluent.parallelconsumer.ParallelConsumerOptions;
import lombok.Getter;

import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerGroupMetadata;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;

/**
 * Commits offsets through transactions of the options' producer.
 */
public class ProducerManager {

    @Getter
    private final ProducerWrapper producerWrapper;

    public ProducerManager(ParallelConsumerOptions options) {
        this.producerWrapper = new ProducerWrapper(options.getProducer());
    }

    /**
     * Commits the offsets for the consumer group in one transaction.
     */
    public void commitOffsets(Map<TopicPartition, OffsetAndMetadata> offsets, ConsumerGroupMetadata groupMetadata) {
        // The order is required: the Kafka producer needs an open transaction before offsets can
        // be sent to it.
        producerWrapper.beginTransaction();
        producerWrapper.sendOffsetsToTransaction(offsets, groupMetadata);
        producerWrapper.commitTransaction();
    }
}
