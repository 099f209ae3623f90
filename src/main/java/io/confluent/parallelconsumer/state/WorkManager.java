package io.confluent.parallelconsumer.state;

import io.confluent.parallelconsumer.ParallelConsumerOptions;
import io.confluent.parallelconsumer.RecordContext;
import lombok.Getter;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;

/**
 * Tracks every polled record from registration to completion: hands out available work up to the
 * target amount in flight, and takes back each record's result. The control thread and the
 * workers share it, so its methods are synchronized.
 */
@Getter
public class WorkManager {

    private final ParallelConsumerOptions options;

    private final PartitionStateManager pm = new PartitionStateManager();

    private final ShardManager sm;

    /** Called with every record that succeeds. */
    private final List<Consumer<WorkContainer>> successfulWorkListeners = new CopyOnWriteArrayList<>();

    private int numberRecordsOutForProcessing;

    public WorkManager(ParallelConsumerOptions options) {
        this.options = options;
        this.sm = new ShardManager(options);
    }

    public synchronized void registerWork(ConsumerRecords<?, ?> records) {
        for (ConsumerRecord<?, ?> record : records) {
            WorkContainer wc = new WorkContainer(record);
            pm.addWorkContainer(wc);
            sm.addWorkContainer(wc);
        }
    }

    /**
     * Takes available records up to the target amount in flight and marks them in flight; empty
     * when the target is met.
     */
    public synchronized List<WorkContainer> getWorkIfAvailable() {
        List<WorkContainer> work = sm.getWorkIfAvailable(options.getTargetAmountOfRecordsInFlight() - numberRecordsOutForProcessing);
        work.forEach(wc -> wc.setInFlight(true));
        numberRecordsOutForProcessing += work.size();
        return work;
    }

    public synchronized void onSuccessResult(WorkContainer wc) {
        wc.onUserFunctionSuccess();
        sm.onSuccess(wc);
        pm.onSuccess(wc);
        numberRecordsOutForProcessing--;
        successfulWorkListeners.forEach(listener -> listener.accept(wc));
    }

    /**
     * Records the failure and queues the record for a retry after the options' retry delay
     * provider's delay, or the default retry delay where no provider is set.
     */
    public synchronized void onFailureResult(WorkContainer wc, Throwable reason) {
        wc.onUserFunctionFailure(reason);
        var provider = options.getRetryDelayProvider();
        wc.retryAfter(provider != null ? provider.apply(new RecordContext(wc)) : options.getDefaultMessageRetryDelay());
        sm.onFailure(wc);
        numberRecordsOutForProcessing--;
    }

    public synchronized Map<TopicPartition, OffsetAndMetadata> takeOffsetsToCommit() {
        return pm.takeOffsetsToCommit();
    }

    public synchronized int getNumberRecordsOutForProcessing() {
        return numberRecordsOutForProcessing;
    }

    public synchronized long getNumberOfIncompleteOffsets() {
        return pm.getNumberOfIncompleteOffsets();
    }

    public synchronized long getNumberOfWorkQueuedInShardsAwaitingSelection() {
        return sm.getNumberOfWorkQueuedInShardsAwaitingSelection();
    }

    public synchronized Optional<Duration> getLowestRetryTime() {
        return sm.getLowestRetryTime();
    }

    public synchronized boolean isDirty() {
        return pm.isDirty();
    }

    public synchronized boolean isNoRecordsOutForProcessing() {
        return numberRecordsOutForProcessing == 0;
    }

    public synchronized boolean isRecordsAwaitingProcessing() {
        return getNumberOfWorkQueuedInShardsAwaitingSelection() > 0;
    }

    public synchronized boolean isWorkInFlightMeetingTarget() {
        return numberRecordsOutForProcessing >= options.getTargetAmountOfRecordsInFlight();
    }

    /**
     * Enough records wait in the shards to keep the workers busy: the target amount in flight
     * times the initial load factor.
     */
    public synchronized boolean isSufficientlyLoaded() {
        return getNumberOfWorkQueuedInShardsAwaitingSelection() >= (long) options.getTargetAmountOfRecordsInFlight() * options.getInitialLoadFactor();
    }
}
