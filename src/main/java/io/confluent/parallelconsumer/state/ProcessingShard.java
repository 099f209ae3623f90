package io.confluent.parallelconsumer.state;

import lombok.Getter;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * The incomplete records of one shard, by offset.
 */
public class ProcessingShard {

    @Getter
    private final NavigableMap<Long, WorkContainer> entries = new TreeMap<>();

    /** Whether the shard's records must be processed one after the other. */
    private final boolean ordered;

    public ProcessingShard(boolean ordered) {
        this.ordered = ordered;
    }

    public void addWorkContainer(WorkContainer wc) {
        entries.put(wc.offset(), wc);
    }

    public void remove(WorkContainer wc) {
        entries.remove(wc.offset());
    }

    public long getCountOfWorkTracked() {
        return entries.size();
    }

    public long getCountWorkInFlight() {
        return entries.values().stream().filter(WorkContainer::isInFlight).count();
    }

    public long getCountOfWorkAwaitingSelection() {
        return getCountOfWorkTracked() - getCountWorkInFlight();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Up to max available records, lowest offsets first. An ordered shard gives only its lowest
     * record, and only while none of its records is in flight.
     */
    public List<WorkContainer> getWorkIfAvailable(int max, Instant now) {
        List<WorkContainer> work = new ArrayList<>();
        if (ordered) {
            if (max > 0 && !entries.isEmpty() && getCountWorkInFlight() == 0 && entries.firstEntry().getValue().isAvailable(now)) {
                work.add(entries.firstEntry().getValue());
            }
            return work;
        }
        for (WorkContainer wc : entries.values()) {
            if (work.size() >= max) {
                break;
            }
            if (wc.isAvailable(now)) {
                work.add(wc);
            }
        }
        return work;
    }
}
