/*
 * Checks how PollContext and RecordContext present work held in WorkContainers, using ManagedTruth
 * subjects. A three-record batch over two partitions must give the same records both as one list
 * in input order and grouped by partition. A one-record batch must give that record through its
 * single-record accessors. A RecordContext must show failures and successes recorded on its
 * container after the context was made. Some steps make a subject fail on purpose and check the
 * failure message.
 */
package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.state.ConsumerRecordId;
import io.confluent.parallelconsumer.state.WorkContainer;

import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;
import static io.confluent.parallelconsumer.TestData.P0;
import static io.confluent.parallelconsumer.TestData.P1;
import static io.confluent.parallelconsumer.TestData.TOPIC;
import static io.confluent.parallelconsumer.TestData.record;
import static org.junit.jupiter.api.Assertions.assertThrows;

class PollContextTest {

    /**
     * first and third share partition 0 (offsets 4 and 5) and second is on partition 1 (offset 2),
     * so the flattened offsets come out as 4, 2, 5 while the per-partition view gives P0 [4, 5]
     * and P1 [2].
     */
    private final ConsumerRecord<String, String> first = record(0, 4, "a");
    private final ConsumerRecord<String, String> second = record(1, 2, "b");
    private final ConsumerRecord<String, String> third = record(0, 5, "c");

    @Test
    void batchOnTwoPartitionsGivesItsFlattenedAndByPartitionViews() {
        PollContext context = new PollContext(List.of(new WorkContainer(first), new WorkContainer(second), new WorkContainer(third)));

        assertThat(context).hasSize(3);
        assertThat(context).hasConsumerRecordsFlattenedEqualTo(List.of(first, second, third));
        assertThat(context).hasOffsetsFlattenedEqualTo(List.of(4L, 2L, 5L));
        assertThat(context).hasOffsetsEqualTo(Map.of(P0, List.of(4L, 5L), P1, List.of(2L)));
        assertThat(context).getByTopicPartitionMap().containsKey(P1);
        // The one entry under P1 must also appear in the flattened list, so both views hold equal
        // contexts for the same record.
        assertThat(context).hasContextsFlattenedWithElement(context.getByTopicPartitionMap().get(P1).get(0));
        // P0's contexts must be flattened items 0 and 2 in that order, so grouping keeps each
        // partition's input order.
        assertThat(context.getByTopicPartitionMap().get(P0)).containsExactlyElementsIn(List.of(
                context.getContextsFlattened().get(0), context.getContextsFlattened().get(2))).inOrder();
        // With three records there is no single record, so the accessor throws instead of picking
        // one.
        assertThrows(IllegalStateException.class, context::getSingleRecord);
        // Offset 3 is not in the batch, so this assertion must fail; the caught error's message is
        // then checked.
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(context).hasOffsetsFlattenedWithElement(3L));
        assertThat(failure.getMessage()).contains("expected OffsetsFlattened to have element");
    }

    @Test
    void oneRecordBatchGivesItsSingleRecord() {
        WorkContainer wc = new WorkContainer(first);
        PollContext context = new PollContext(List.of(wc));

        assertThat(context).hasSingleConsumerRecordEqualTo(first);
        assertThat(context).getSingleRecord().hasTopic().isEqualTo(TOPIC);
        assertThat(context).getSingleRecord().hasRecordIdEqualTo(new ConsumerRecordId(P0, 4));
        // A RecordContext built separately over the same container equals the one from the batch.
        assertThat(context).hasSingleRecordEqualTo(new RecordContext(wc));
        assertThat(context).getSingleConsumerRecord().hasTopic().isEqualTo(TOPIC);
        assertThat(new ConsumerRecordId(P0, 4)).isEqualTo(new ConsumerRecordId(P0, 4));
    }

    @Test
    void recordContextShowsFailureThenSuccess() {
        WorkContainer wc = new WorkContainer(first);
        // The context is made before any outcome is recorded, and later reads still see the
        // container's new state.
        RecordContext context = new RecordContext(wc);
        assertThat(context).hasConsumerRecordEqualTo(first);
        assertThat(context).hasNumberOfFailedAttemptsEqualTo(0);
        assertThat(context).hasLastFailureReasonNotPresent();
        assertThat(context).hasSucceededAtNotPresent();

        wc.onUserFunctionFailure(new IllegalArgumentException("bad value"));
        assertThat(context).getLastFailureReason().isInstanceOf(IllegalArgumentException.class);
        assertThat(context).getLastFailureAt().isNotNull();

        wc.onUserFunctionSuccess();
        // The success is recorded after the failure, so its time cannot be earlier than the
        // failure time.
        assertThat(context).getSucceededAt().isAtLeast(context.getLastFailureAt().get());
        // A later success leaves the failed-attempt count at 1.
        assertThat(context).hasNumberOfFailedAttemptsEqualTo(1);
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(context).hasSucceededAtNotPresent());
        assertThat(failure.getMessage()).contains("expected SucceededAt NOT to be present");
    }
}
