/*
 * Drives a WorkManager by hand. Each test registers batches with registerWork, takes work with
 * getWorkIfAvailable, and reports outcomes with onSuccessResult or onFailureResult. It then
 * inspects the shard manager (getSm), the partition manager (getPm) and the load and in-flight
 * counters. The tests cover one-at-a-time handout per key and per partition, the UNORDERED
 * concurrency cap, commit offsets and success listeners, retry delays, and the flags that report
 * whether enough work is loaded. Each test builds its own manager from options().
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.Truth;

import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import io.confluent.parallelconsumer.state.ConsumerRecordId;
import io.confluent.parallelconsumer.state.PartitionState;
import io.confluent.parallelconsumer.state.ProcessingShard;
import io.confluent.parallelconsumer.state.ShardKey;
import io.confluent.parallelconsumer.state.WorkContainer;
import io.confluent.parallelconsumer.state.WorkManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.MockConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;
import static io.confluent.parallelconsumer.TestData.P0;
import static io.confluent.parallelconsumer.TestData.P1;
import static io.confluent.parallelconsumer.TestData.record;
import static io.confluent.parallelconsumer.TestData.records;
import static org.junit.jupiter.api.Assertions.assertThrows;

class WorkManagerTest {

    /**
     * Supplies a MockConsumer so the options can be built; each test adds the ordering and any
     * limits or retry settings it needs.
     */
    private static ParallelConsumerOptions.ParallelConsumerOptionsBuilder options(ProcessingOrder ordering) {
        return ParallelConsumerOptions.builder().consumer(new MockConsumer<>("earliest")).ordering(ordering);
    }

    /**
     * Reduces handed-out work to partition/offset ids so the assertions compare positions rather
     * than container instances.
     */
    private static List<ConsumerRecordId> ids(List<WorkContainer> work) {
        return work.stream().map(WorkContainer::getRecordId).collect(Collectors.toList());
    }

    @Test
    void byKeyOrderingHandsOutOneRecordPerKeyAtATime() {
        WorkManager wm = new WorkManager(options(ProcessingOrder.KEY).build());
        wm.registerWork(records(record(0, 0, "a"), record(0, 1, "a"), record(0, 2, "b")));

        // Offsets 0 (key a) and 2 (key b) are handed out; offset 1 is held because key a already
        // has a record in flight.
        List<WorkContainer> work = wm.getWorkIfAvailable();
        assertThat(ids(work)).containsExactly(new ConsumerRecordId(P0, 0), new ConsumerRecordId(P0, 2));
        // Nothing more is eligible until key a's in-flight record completes.
        assertThat(wm.getWorkIfAvailable()).isEmpty();

        // Completing offset 0 frees key a, so its next record, offset 1, becomes available.
        wm.onSuccessResult(work.get(0));
        assertThat(ids(wm.getWorkIfAvailable())).containsExactly(new ConsumerRecordId(P0, 1));

        // The shard key depends on the record key, not the offset: offsets 7 and 9 with key a give
        // equal keys and find the shard used above.
        ShardKey keyA = ShardKey.of(record(0, 7, "a"), ProcessingOrder.KEY);
        assertThat(keyA).isEqualTo(ShardKey.of(record(0, 9, "a"), ProcessingOrder.KEY));
        ProcessingShard shardA = wm.getSm().getShards().get(keyA);
        // Offset 0 has left the shard, offset 1 remains and is in flight, and nothing waits behind
        // it.
        assertThat(shardA).hasEntriesWithKey(1L);
        assertThat(shardA).hasCountWorkInFlightEqualTo(1);
        assertThat(shardA).hasCountOfWorkAwaitingSelectionEqualTo(0);
    }

    @Test
    void byKeyOrderingKeepsPartitionsApartAndComparesByteArrayKeysByContent() {
        WorkManager wm = new WorkManager(options(ProcessingOrder.KEY).build());
        // The same key "k" on partitions 0 and 1 is handed out twice at once, so KEY shards are
        // kept apart per partition.
        wm.registerWork(records(record(0, 0, "k"), record(1, 0, "k")));
        assertThat(ids(wm.getWorkIfAvailable())).containsExactly(new ConsumerRecordId(P0, 0), new ConsumerRecordId(P1, 0));

        WorkManager byteKeys = new WorkManager(options(ProcessingOrder.KEY).build());
        // Two separate byte arrays with equal content count as one key, so only offset 0 is handed
        // out. byte[] equality by itself compares identity, not content.
        byteKeys.registerWork(new ConsumerRecords<>(Map.of(P0, List.of(
                new ConsumerRecord<>(TestData.TOPIC, 0, 0, new byte[]{1}, "v"),
                new ConsumerRecord<>(TestData.TOPIC, 0, 1, new byte[]{1}, "v"))), Map.of()));
        assertThat(ids(byteKeys.getWorkIfAvailable())).containsExactly(new ConsumerRecordId(P0, 0));
    }

    @Test
    void byPartitionOrderingHandsOutOneRecordPerPartitionAtATime() {
        WorkManager wm = new WorkManager(options(ProcessingOrder.PARTITION).build());
        wm.registerWork(records(record(0, 0, "a"), record(0, 1, "b"), record(1, 0, "c")));

        // One record per partition is handed out: offset 1 on P0 waits behind offset 0 even though
        // its key differs.
        assertThat(ids(wm.getWorkIfAvailable())).containsExactly(new ConsumerRecordId(P0, 0), new ConsumerRecordId(P1, 0));
        // Under PARTITION ordering the key is ignored, so records with keys a and b map to the
        // same shard key.
        assertThat(ShardKey.of(record(0, 1, "b"), ProcessingOrder.PARTITION)).isEqualTo(ShardKey.of(record(0, 0, "a"), ProcessingOrder.PARTITION));
        ProcessingShard shard = wm.getSm().getShards().get(ShardKey.of(record(0, 1, "b"), ProcessingOrder.PARTITION));
        assertThat(shard).getEntries().containsKey(1L);
        // Two records are tracked: offset 0 in flight and offset 1 waiting.
        assertThat(shard).hasCountOfWorkTrackedEqualTo(2);
        assertThat(shard).isNotEmpty();
    }

    @Test
    void unorderedHandsOutAnyRecordUpToTheTargetInFlight() {
        // maxConcurrency 2 caps records in flight, and with UNORDERED the shared key a does not
        // hold anything back.
        WorkManager wm = new WorkManager(options(ProcessingOrder.UNORDERED).maxConcurrency(2).build());
        wm.registerWork(records(record(0, 0, "a"), record(0, 1, "a"), record(0, 2, "a")));

        // Before any handout the in-flight target of 2 is not met; after two records go out it is,
        // and offset 2 is withheld.
        assertThat(wm).isNotWorkInFlightMeetingTarget();
        assertThat(ids(wm.getWorkIfAvailable())).containsExactly(new ConsumerRecordId(P0, 0), new ConsumerRecordId(P0, 1));
        assertThat(wm).isWorkInFlightMeetingTarget();
        assertThat(wm).hasNumberRecordsOutForProcessingEqualTo(2);
        assertThat(wm).getWorkIfAvailable().isEmpty();
    }

    @Test
    void successCompletesTheOffsetAndTellsTheListeners() {
        WorkManager wm = new WorkManager(options(ProcessingOrder.UNORDERED).build());
        List<WorkContainer> succeeded = new ArrayList<>();
        Consumer<WorkContainer> listener = succeeded::add;
        // The listener is registered before any result, so it records every success in order.
        wm.getSuccessfulWorkListeners().add(listener);
        wm.registerWork(records(record(0, 0, "a"), record(0, 1, "b")));
        List<WorkContainer> work = wm.getWorkIfAvailable();
        PartitionState p0 = wm.getPm().getPartitionStates().get(P0);

        // Completing offset 1 while offset 0 is still open leaves one incomplete offset and keeps
        // the commit point at 0, since the commit cannot pass an incomplete offset.
        wm.onSuccessResult(work.get(1));
        assertThat(wm).hasNumberOfIncompleteOffsetsEqualTo(1);
        assertThat(wm).isDirty();
        assertThat(wm).hasSuccessfulWorkListenersWithElement(listener);
        assertThat(succeeded).containsExactly(work.get(1));
        Truth.assertThat(p0.getOffsetToCommit()).isEqualTo(0);

        // With offsets 0 and 1 both done, the commit point becomes 2, one past the highest
        // completed offset.
        wm.onSuccessResult(work.get(0));
        assertThat(work.get(0)).isSameInstanceAs(succeeded.get(1));
        Truth.assertThat(p0.getOffsetToCommit()).isEqualTo(2);
        assertThat(wm).getPm().isSameInstanceAs(wm.getPm());
        // Once every record has completed, no shard remains.
        assertThat(wm.getSm().getShards()).isEmpty();
        // Taking the offsets yields P0 at 2 and clears the dirty flag checked below.
        assertThat(wm.takeOffsetsToCommit()).containsExactly(P0, new OffsetAndMetadata(2));
        assertThat(p0).isNotNull();
        assertThat(wm).isNotDirty();
        assertThat(wm).isNoRecordsOutForProcessing();
    }

    @Test
    void failureIsRecordedAndTheRecordWaitsForItsRetry() {
        // A one-hour delay keeps the failed record from becoming due while the test runs.
        WorkManager wm = new WorkManager(options(ProcessingOrder.KEY).defaultMessageRetryDelay(Duration.ofHours(1)).build());
        wm.registerWork(records(record(0, 0, "a")));
        WorkContainer wc = wm.getWorkIfAvailable().get(0);
        // The context reads the container's state live, so it shows the failure recorded
        // afterwards.
        RecordContext context = new RecordContext(wc);
        assertThat(context).hasLastFailureAtNotPresent();
        assertThat(wm).hasLowestRetryTimeNotPresent();

        wm.onFailureResult(wc, new IllegalStateException("boom"));

        assertThat(context).hasNumberOfFailedAttemptsEqualTo(1);
        assertThat(context).getLastFailureReason().hasMessageThat().isEqualTo("boom");
        assertThat(context).hasLastFailureAtPresent();
        assertThat(context).hasSucceededAtNotPresent();
        // The delay left is measured just after the failure, so it lies slightly under one hour,
        // hence the 59-minute lower bound.
        assertThat(wm).getLowestRetryTime().isGreaterThan(Duration.ofMinutes(59));
        // The failed record is no longer in flight but back in its shard awaiting selection, and
        // it is not handed out because its retry is not yet due.
        assertThat(wm).isNoRecordsOutForProcessing();
        assertThat(wm).hasNumberOfWorkQueuedInShardsAwaitingSelectionEqualTo(1);
        assertThat(wm.getWorkIfAvailable()).isEmpty();
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(wm).hasLowestRetryTimeNotPresent());
        assertThat(failure.getMessage()).contains("expected LowestRetryTime NOT to be present");
    }

    @Test
    void failedRecordIsHandedOutAgainOnceItsRetryIsDue() {
        // A zero delay makes the failed record due at once.
        WorkManager wm = new WorkManager(options(ProcessingOrder.KEY).defaultMessageRetryDelay(Duration.ZERO).build());
        wm.registerWork(records(record(0, 0, "a")));
        WorkContainer wc = wm.getWorkIfAvailable().get(0);
        wm.onFailureResult(wc, new IllegalStateException("boom"));

        assertThat(wm.getSm()).getLowestRetryTime().isEqualTo(Duration.ZERO);
        // The same container is handed out again for its retry, after which no retry is pending.
        assertThat(wm).hasWorkIfAvailableWithElement(wc);
        assertThat(wm.getSm()).hasLowestRetryTimeNotPresent();

        // The retry succeeds, so offset 0 is complete and no incomplete offsets remain.
        wm.onSuccessResult(wc);
        assertThat(wm).hasNumberOfIncompleteOffsetsEqualTo(0);
    }

    @Test
    void retryDelayProviderSeesTheFailureAndOverridesTheDefault() {
        // The provider receives the record's context and replaces the one-hour default. After the
        // first failure the count is 1, giving 10 × 1 = 10 minutes; the 9-to-10-minute bounds
        // allow for time passing before the check.
        WorkManager wm = new WorkManager(options(ProcessingOrder.KEY)
                .defaultMessageRetryDelay(Duration.ofHours(1))
                .retryDelayProvider(context -> Duration.ofMinutes(10L * context.getNumberOfFailedAttempts()))
                .build());
        wm.registerWork(records(record(0, 0, "a")));
        wm.onFailureResult(wm.getWorkIfAvailable().get(0), new IllegalStateException("boom"));

        assertThat(wm).getLowestRetryTime().isAtMost(Duration.ofMinutes(10));
        assertThat(wm).getLowestRetryTime().isGreaterThan(Duration.ofMinutes(9));
    }

    @Test
    void loadFlagsFollowTheCounts() {
        // maxConcurrency 1 with initialLoadFactor 2. The assertions expect one queued record to be
        // too few and two to count as sufficiently loaded.
        WorkManager wm = new WorkManager(options(ProcessingOrder.UNORDERED).maxConcurrency(1).initialLoadFactor(2).build());
        assertThat(wm).isNotRecordsAwaitingProcessing();
        wm.registerWork(records(record(0, 0, "a")));
        assertThat(wm).isRecordsAwaitingProcessing();
        assertThat(wm).isNotSufficientlyLoaded();

        wm.registerWork(records(record(0, 1, "a")));
        assertThat(wm).isSufficientlyLoaded();

        // Only one record is handed out because of the concurrency limit of 1. That leaves one
        // queued record, which drops the manager back below 'sufficiently loaded', with one record
        // out for processing.
        wm.getWorkIfAvailable();
        assertThat(wm).isNotSufficientlyLoaded();
        assertThat(wm).isNotNoRecordsOutForProcessing();
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(wm).isSufficientlyLoaded());
        assertThat(failure.getMessage()).contains("expected to be 'sufficiently loaded'");
    }
}
