/*
 * Wraps one batch of work containers as record contexts, in batch order, and offers views of them:
 * the contexts, their consumer records, their offsets, and the contexts or offsets grouped by
 * topic partition. Every view except the plain list and the iterator is built anew on each call.
 */
package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.state.WorkContainer;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.TopicPartition;

/**
 * The batch of records given to one call of the user function, in batch order.
 */
public class PollContext implements Iterable<RecordContext> {

    /**
     * Holds one context for each work container, in the order of the batch passed in.
     */
    private final List<RecordContext> contexts;

    public PollContext(List<WorkContainer> batch) {
        this.contexts = batch.stream().map(RecordContext::new).collect(Collectors.toList());
    }

    @Override
    public Iterator<RecordContext> iterator() {
        return contexts.iterator();
    }

    public List<RecordContext> getContextsFlattened() {
        // Returns the held list itself, not a new one.
        return contexts;
    }

    public List<ConsumerRecord<?, ?>> getConsumerRecordsFlattened() {
        return contexts.stream().<ConsumerRecord<?, ?>>map(RecordContext::getConsumerRecord).collect(Collectors.toList());
    }

    public List<Long> getOffsetsFlattened() {
        return contexts.stream().map(context -> context.getRecordId().getOffset()).collect(Collectors.toList());
    }

    public Map<TopicPartition, List<RecordContext>> getByTopicPartitionMap() {
        // LinkedHashMap keeps partitions in the order they first appear, so a batch at orders-1
        // offset 5, orders-0 offset 2 and orders-1 offset 6 gives orders-1 with the contexts for
        // offsets 5 and 6, then orders-0 with the context for offset 2.
        return contexts.stream().collect(Collectors.groupingBy(context -> context.getRecordId().getTopicPartition(), LinkedHashMap::new, Collectors.toList()));
    }

    public Map<TopicPartition, List<Long>> getOffsets() {
        // Uses the same grouping but keeps only the offsets, so that batch gives orders-1 [5, 6]
        // and then orders-0 [2].
        return contexts.stream().collect(Collectors.groupingBy(context -> context.getRecordId().getTopicPartition(), LinkedHashMap::new,
                Collectors.mapping(context -> context.getRecordId().getOffset(), Collectors.toList())));
    }

    /**
     * The only record of a one-record batch.
     *
     * @throws IllegalStateException when the batch holds more than one record
     */
    public RecordContext getSingleRecord() {
        // An empty batch throws as well, and a batch of three gives the message "Batch holds 3
        // records, not one".
        if (contexts.size() != 1) {
            throw new IllegalStateException("Batch holds " + contexts.size() + " records, not one");
        }
        return contexts.get(0);
    }

    public ConsumerRecord<?, ?> getSingleConsumerRecord() {
        return getSingleRecord().getConsumerRecord();
    }
}
