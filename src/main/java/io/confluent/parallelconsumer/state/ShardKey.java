package io.confluent.parallelconsumer.state;

import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import lombok.Value;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.TopicPartition;

/**
 * What the records of one shard share. Under by-key ordering it is the topic and the record key;
 * under by-partition and unordered processing it is the partition.
 */
@Value
public class ShardKey {
    String topic;
    Object key;
    TopicPartition topicPartition;

    public static ShardKey of(ConsumerRecord<?, ?> record, ProcessingOrder ordering) {
        return ordering == ProcessingOrder.KEY
                ? new ShardKey(record.topic(), record.key(), null)
                : new ShardKey(null, null, new TopicPartition(record.topic(), record.partition()));
    }
}
