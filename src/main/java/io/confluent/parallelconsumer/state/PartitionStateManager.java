/*
 * Holds one PartitionState per partition, made when that partition's first record is registered.
 * Completions update that state. takeOffsetsToCommit collects the commit offset of each partition
 * that changed since the last take and marks it clean, so the next take returns only later
 * changes.
 */
package io.confluent.parallelconsumer.state;

import lombok.Getter;

import java.util.HashMap;
import java.util.Map;

import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;

/**
 * The state of every partition that records were polled from.
 */
public class PartitionStateManager {

    @Getter
    private final Map<TopicPartition, PartitionState> partitionStates = new HashMap<>();

    public void addWorkContainer(WorkContainer wc) {
        partitionStates.computeIfAbsent(wc.getTopicPartition(), tp -> new PartitionState()).addNewIncompleteOffset(wc.offset());
    }

    public void onSuccess(WorkContainer wc) {
        // The record must have been registered through addWorkContainer first; otherwise get
        // returns null and this call throws.
        partitionStates.get(wc.getTopicPartition()).onOffsetCompleted(wc.offset());
    }

    public long getNumberOfIncompleteOffsets() {
        return partitionStates.values().stream().mapToLong(PartitionState::getNumberOfIncompleteOffsets).sum();
    }

    public boolean isDirty() {
        return partitionStates.values().stream().anyMatch(PartitionState::isDirty);
    }

    /**
     * The offsets to commit for the dirty partitions, which are then counted as clean.
     */
    public Map<TopicPartition, OffsetAndMetadata> takeOffsetsToCommit() {
        Map<TopicPartition, OffsetAndMetadata> offsets = new HashMap<>();
        partitionStates.forEach((tp, state) -> {
            if (state.isDirty()) {
                // For example, incomplete offsets 5 and 8 give 5; with none left and 9 the highest
                // seen, the result is 10.
                offsets.put(tp, new OffsetAndMetadata(state.getOffsetToCommit()));
                state.setClean();
            }
        });
        return offsets;
    }
}
