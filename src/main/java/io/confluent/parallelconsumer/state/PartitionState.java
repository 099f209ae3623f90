package io.confluent.parallelconsumer.state;

import lombok.Getter;

import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * One partition's incomplete offsets and the offset to commit for it.
 */
public class PartitionState {

    private final NavigableSet<Long> incompleteOffsets = new TreeSet<>();

    private long highestSeenOffset = -1;

    /** The offset to commit changed since the last commit. */
    @Getter
    private boolean dirty;

    public void addNewIncompleteOffset(long offset) {
        incompleteOffsets.add(offset);
        highestSeenOffset = Math.max(highestSeenOffset, offset);
    }

    public void onOffsetCompleted(long offset) {
        incompleteOffsets.remove(offset);
        dirty = true;
    }

    public long getNumberOfIncompleteOffsets() {
        return incompleteOffsets.size();
    }

    /**
     * The lowest incomplete offset, or the one after the highest seen when all are complete.
     */
    public long getOffsetToCommit() {
        return incompleteOffsets.isEmpty() ? highestSeenOffset + 1 : incompleteOffsets.first();
    }

    public void setClean() {
        dirty = false;
    }
}
