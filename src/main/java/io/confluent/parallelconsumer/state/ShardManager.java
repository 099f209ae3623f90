package io.confluent.parallelconsumer.state;

import io.confluent.parallelconsumer.ParallelConsumerOptions;
import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import lombok.Getter;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The incomplete records in shards by {@link ShardKey}, and the failed ones waiting for a retry.
 */
@Getter
public class ShardManager {

    private final ParallelConsumerOptions options;

    private final Map<ShardKey, ProcessingShard> shards = new LinkedHashMap<>();

    private final RetryQueue retryQueue = new RetryQueue();

    public ShardManager(ParallelConsumerOptions options) {
        this.options = options;
    }

    public void addWorkContainer(WorkContainer wc) {
        ShardKey key = ShardKey.of(wc.getConsumerRecord(), options.getOrdering());
        shards.computeIfAbsent(key, k -> new ProcessingShard(options.getOrdering() != ProcessingOrder.UNORDERED))
                .addWorkContainer(wc);
    }

    /**
     * Up to max available records from the shards; the ones taken leave the retry queue.
     */
    public List<WorkContainer> getWorkIfAvailable(int max) {
        Instant now = Instant.now();
        List<WorkContainer> work = new ArrayList<>();
        for (Iterator<ProcessingShard> it = shards.values().iterator(); it.hasNext() && work.size() < max; ) {
            work.addAll(it.next().getWorkIfAvailable(max - work.size(), now));
        }
        work.forEach(retryQueue::remove);
        return work;
    }

    /**
     * Drops the record, and its shard once empty.
     */
    public void onSuccess(WorkContainer wc) {
        ShardKey key = ShardKey.of(wc.getConsumerRecord(), options.getOrdering());
        ProcessingShard shard = shards.get(key);
        shard.remove(wc);
        if (shard.isEmpty()) {
            shards.remove(key);
        }
    }

    public void onFailure(WorkContainer wc) {
        retryQueue.add(wc);
    }

    public long getNumberOfWorkQueuedInShardsAwaitingSelection() {
        return shards.values().stream().mapToLong(ProcessingShard::getCountOfWorkAwaitingSelection).sum();
    }

    /**
     * Time until the earliest queued retry is due, zero when it is due already; empty when no
     * failed record waits.
     */
    public Optional<Duration> getLowestRetryTime() {
        Instant now = Instant.now();
        return retryQueue.peekEarliestDue().map(wc -> {
            Duration untilDue = Duration.between(now, wc.getRetryDueAt());
            return untilDue.isNegative() ? Duration.ZERO : untilDue;
        });
    }
}
