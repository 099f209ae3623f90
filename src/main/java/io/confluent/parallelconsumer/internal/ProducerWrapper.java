/*
 * Wraps a Kafka producer and tracks how far its transaction has got. The constructor calls
 * initTransactions. beginTransaction and commitTransaction then update producerState once the
 * producer call has returned. Sending offsets leaves the state unchanged.
 */
package io.confluent.parallelconsumer.internal;

import lombok.Getter;

import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerGroupMetadata;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.common.TopicPartition;

/**
 * A transactional producer and the state its transactions have reached.
 */
public class ProducerWrapper {

    public enum ProducerState {
        INITIALISED,
        TRANSACTION_OPEN,
        TRANSACTION_COMMITTED
    }

    private final Producer<?, ?> producer;

    @Getter
    private ProducerState producerState;

    /**
     * Initialises the producer for transactions.
     */
    public ProducerWrapper(Producer<?, ?> producer) {
        this.producer = producer;
        producer.initTransactions();
        // Here and in the methods below, the state changes only after the producer call returns,
        // so a call that throws keeps the earlier state.
        producerState = ProducerState.INITIALISED;
    }

    public void beginTransaction() {
        producer.beginTransaction();
        producerState = ProducerState.TRANSACTION_OPEN;
    }

    public void sendOffsetsToTransaction(Map<TopicPartition, OffsetAndMetadata> offsets, ConsumerGroupMetadata groupMetadata) {
        producer.sendOffsetsToTransaction(offsets, groupMetadata);
    }

    public void commitTransaction() {
        producer.commitTransaction();
        producerState = ProducerState.TRANSACTION_COMMITTED;
    }
}
