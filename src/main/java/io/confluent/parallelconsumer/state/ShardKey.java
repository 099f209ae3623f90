package io.confluent.parallelconsumer.state;

import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import lombok.Value;

import java.nio.ByteBuffer;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.TopicPartition;

/**
 * What the records of one shard share. Under by-key ordering it is the partition and the record
 * key, a byte[] key by its content; under by-partition and unordered processing it is the partition.
 */
@Value
public class ShardKey {
    TopicPartition topicPartition;
    Object key;

    public static ShardKey of(ConsumerRecord<?, ?> record, ProcessingOrder ordering) {
        Object key = record.key() instanceof byte[] bytes ? ByteBuffer.wrap(bytes) : record.key();
        return new ShardKey(new TopicPartition(record.topic(), record.partition()), ordering == ProcessingOrder.KEY ? key : null);
    }
}
