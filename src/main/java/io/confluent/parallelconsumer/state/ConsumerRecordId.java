package io.confluent.parallelconsumer.state;

import lombok.Value;

import org.apache.kafka.common.TopicPartition;

/**
 * Names one record: its partition and offset.
 */
@Value
public class ConsumerRecordId {
    TopicPartition topicPartition;
    long offset;
}
