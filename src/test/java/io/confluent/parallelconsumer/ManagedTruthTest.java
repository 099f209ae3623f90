/*
 * Exercises the ManagedTruth entry points on Kafka client types, JDK types and the parallel
 * consumer's own classes. The first three tests assert through the static assertThat and
 * assertWithMessage overloads and inspect the text of failures. The last test uses reflection to
 * call each generated child subject's static methods on a sample value from
 * childSubjectsAndValues, and builder casts the returned subject builders so that they accept
 * those values. TestData supplies the records and the P0, P1 and TOPIC constants.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.SimpleSubjectBuilder;

import io.confluent.parallelconsumer.ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy;
import io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder;
import io.confluent.parallelconsumer.autoShaded.java.lang.ByteChildSubject;
import io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionChildSubject;
import io.confluent.parallelconsumer.autoShaded.java.lang.StackTraceElementChildSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.NavigableMapSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.SortedSetSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.SpliteratorChildSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.concurrent.FutureChildSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.concurrent.locks.ReentrantReadWriteLockChildSubject;
import io.confluent.parallelconsumer.metrics.MeterTypeChildSubject;
import io.confluent.parallelconsumer.metrics.PCMetricsDef;
import io.confluent.parallelconsumer.metrics.PCMetricsDefChildSubject;
import io.confluent.parallelconsumer.metrics.PCMetricsSubsystemChildSubject;
import io.confluent.parallelconsumer.offsets.OffsetEncoding;
import io.confluent.parallelconsumer.offsets.VersionChildSubject;
import io.confluent.parallelconsumer.state.ProcessingShard;
import io.confluent.parallelconsumer.state.ProcessingShardChildSubject;
import io.confluent.parallelconsumer.state.ShardKey;
import io.confluent.parallelconsumer.state.ShardKeyChildSubject;
import io.confluent.parallelconsumer.state.ShardManager;
import io.confluent.parallelconsumer.state.ShardManagerChildSubject;
import io.confluent.parallelconsumer.state.WorkContainer;
import io.stubbs.truth.generator.subjects.MyCollectionSubject;
import io.stubbs.truth.generator.subjects.MyMapSubject;
import io.stubbs.truth.generator.subjects.MyStringSubject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Optional;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

import org.apache.kafka.clients.consumer.ConsumerChildSubject;
import org.apache.kafka.clients.consumer.ConsumerGroupMetadataChildSubject;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecordChildSubject;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.ConsumerRecordsChildSubject;
import org.apache.kafka.clients.consumer.MockConsumer;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.consumer.OffsetAndMetadataChildSubject;
import org.apache.kafka.clients.producer.MockProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.common.header.Header;
import org.apache.kafka.common.header.internals.RecordHeader;
import org.apache.kafka.common.header.internals.RecordHeaders;
import org.apache.kafka.common.record.TimestampType;
import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;
import static io.confluent.parallelconsumer.ManagedTruth.assertWithMessage;
import static io.confluent.parallelconsumer.TestData.P0;
import static io.confluent.parallelconsumer.TestData.P1;
import static io.confluent.parallelconsumer.TestData.TOPIC;
import static io.confluent.parallelconsumer.TestData.record;
import static io.confluent.parallelconsumer.TestData.records;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ManagedTruthTest {

    @Test
    void kafkaClientTypes() {
        ConsumerRecord<String, String> first = record(0, 0, "a");
        // The batch holds two records on partition 0 and one on partition 1, so the expected count
        // is 3 and the expected partitions are exactly P0 and P1.
        ConsumerRecords<String, String> batch = records(first, record(0, 1, "b"), record(1, 0, "c"));
        assertThat(batch).hasCountEqualTo(3);
        assertThat(batch).getPartitions().containsExactly(P0, P1);
        assertThat(batch).getIterator().isNotNull();
        // The expected value is -1, which a spliterator reports when its size is unknown, not the
        // record count of 3.
        assertThat(batch).getSpliterator().hasExactSizeIfKnownEqualTo(-1);
        assertThat(batch).contains(first);
        assertThat(first).hasTopic().isEqualTo(TOPIC);

        OffsetAndMetadata offset = new OffsetAndMetadata(5, Optional.of(3), "meta");
        assertThat(offset).getOffset().isEqualTo(5);
        assertThat(offset).hasMetadataEqualTo("meta");
        // The leader epoch was passed as Optional.of(3), and the chained check compares against a
        // plain 3, so this getter yields the contained value rather than the Optional.
        assertThat(offset).getLeaderEpoch().isEqualTo(3);

        Header header = new RecordHeader("trace", "t-1".getBytes(StandardCharsets.UTF_8));
        assertThat(new RecordHeaders(List.of(header))).containsExactly(header);
        // The two headers are built from separate byte arrays with equal content and are expected
        // to be equal, so header equality here depends on the bytes and not on array identity.
        assertThat(header).isEqualTo(new RecordHeader("trace", "t-1".getBytes(StandardCharsets.UTF_8)));
        assertThat(P0).isNotEqualTo(P1);
        // The TimestampType comparison follows the enum's declaration order.
        assertThat(TimestampType.LOG_APPEND_TIME).isGreaterThan(TimestampType.CREATE_TIME);
        MockConsumer<String, String> consumer = new MockConsumer<>("earliest");
        assertThat(consumer).isNotNull();
        assertThat(consumer.groupMetadata()).isEqualTo(consumer.groupMetadata());
        assertThat(new MockProducer<String, String>()).isNotNull();
        assertThat(new ProducerRecord<>(TOPIC, "k", "v")).isEqualTo(new ProducerRecord<>(TOPIC, "k", "v"));
        assertThat(new RecordMetadata(P0, 7, 0, 0, 1, 1)).isNotNull();

        // This fails because the batch does hold a record on P1. The checked text is the generated
        // wording for a negative element check.
        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(batch).hasPartitionsNotWithElement(P1));
        assertThat(failure.getMessage()).contains("expected partitions NOT to have element");
        // An OffsetAndMetadata built from the offset alone carries no leader epoch, so the
        // presence check fails with the message checked below.
        failure = assertThrows(AssertionError.class, () -> assertThat(new OffsetAndMetadata(1)).hasLeaderEpochPresent());
        assertThat(failure.getMessage()).contains("expected leaderEpoch to be present");
    }

    @Test
    void jdkTypesPickTheSubjectOfTheirDeclaredType() {
        // The same TreeMap is held under two declared types. Java resolves overloads at compile
        // time from the declared type, so NavigableMap selects NavigableMapSubject and Map selects
        // MyMapSubject, although the runtime class is the same.
        TreeMap<String, Integer> tree = new TreeMap<>(Map.of("a", 1));
        NavigableMap<String, Integer> asNavigableMap = tree;
        Map<String, Integer> asMap = tree;
        assertEquals(NavigableMapSubject.class, assertThat(asNavigableMap).getClass());
        assertEquals(MyMapSubject.class, assertThat(asMap).getClass());
        assertThat(asNavigableMap).containsEntry("a", 1);

        SortedSet<Integer> asSortedSet = new TreeSet<>(List.of(2, 1));
        Collection<Integer> asCollection = asSortedSet;
        assertEquals(SortedSetSubject.class, assertThat(asSortedSet).getClass());
        assertEquals(MyCollectionSubject.class, assertThat(asCollection).getClass());
        // A TreeSet keeps natural order, so elements inserted as 2, 1 iterate as 1, 2 and inOrder
        // passes.
        assertThat(asSortedSet).containsExactly(1, 2).inOrder();
        assertEquals(MyStringSubject.class, assertThat("abc").getClass());

        assertThat(CompletableFuture.completedFuture(5)).isDone();
        assertThat(List.of(1, 2, 3).spliterator()).hasExactSizeIfKnownEqualTo(3);
        // The TreeSet uses natural ordering, so it has a null comparator and its spliterator
        // reports that null. For this reason null is expected here, and naturalOrder is expected
        // not to match.
        assertThat(asSortedSet.spliterator()).hasComparatorEqualTo(null);
        assertThat(asSortedSet.spliterator()).hasComparatorNotEqualTo(Comparator.naturalOrder());
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        // The write lock is held only around the assertion that needs it. After unlock it is free
        // again, which the failing isWriteLocked check at the end of this test depends on.
        lock.writeLock().lock();
        assertThat(lock).isWriteLockedByCurrentThread();
        lock.writeLock().unlock();
        // Element 0 of a new exception's stack trace is the frame that created it, so its method
        // name is this test's name and the frame is not native.
        StackTraceElement frame = new Exception().getStackTrace()[0];
        assertThat(frame).hasMethodNameEqualTo("jdkTypesPickTheSubjectOfTheirDeclaredType");
        assertThat(frame).isNotNativeMethod();

        assertThat((byte) 3).isEqualTo((byte) 3);
        assertThat(new IllegalStateException("late")).hasMessageThat().isEqualTo("late");
        assertThat(Duration.ofSeconds(1)).isGreaterThan(Duration.ZERO);
        assertThat(Instant.EPOCH).isLessThan(Instant.now());
        assertThat(Comparator.<String>naturalOrder()).isNotNull();
        assertThat(List.of(1).iterator()).isNotNull();
        assertThat(Optional.empty()).isEqualTo(Optional.empty());
        assertThat(Function.identity()).isSameInstanceAs(Function.identity());

        AssertionError failure = assertThrows(AssertionError.class, () -> assertThat(lock).isWriteLocked());
        assertThat(failure.getMessage()).contains("expected to be 'write locked'");
    }

    @Test
    void assertWithMessagePrependsItsMessage() {
        // The custom message must open the failure text, before the subject's own wording.
        AssertionError failure = assertThrows(AssertionError.class, () -> assertWithMessage("partition check").that(P0).isEqualTo(P1));
        assertThat(failure.getMessage()).startsWith("partition check");

        // The two list elements fill the two %s placeholders in order, giving the prefix "offset 3
        // of 10". The actual offset 3 against the expected 10 makes hasOffsetEqualTo fail, so its
        // own wording follows the prefix.
        failure = assertThrows(AssertionError.class,
                () -> assertWithMessage("offset %s of %s", List.of(3, 10)).that(new OffsetAndMetadata(3)).hasOffsetEqualTo(10));
        assertThat(failure.getMessage()).startsWith("offset 3 of 10");
        assertThat(failure.getMessage()).contains("expected offset to be equal to");
    }

    /**
     * Every child subject's four static entry points, on a value of its type.
     */
    @Test
    void childSubjectStaticEntryPoints() throws Exception {
        // Each entry pairs a generated child subject class with a value of its type, and the four
        // static entry points are tried on that value.
        for (Map.Entry<Class<?>, Object> childAndValue : childSubjectsAndValues().entrySet()) {
            Class<?> child = childAndValue.getKey();
            Object value = childAndValue.getValue();
            // The child's assertThat is found by name among its declared methods. Its first
            // parameter type is then used to look up assertTruth, because getMethod needs the
            // exact parameter types.
            Method assertThatMethod = Arrays.stream(child.getDeclaredMethods())
                    .filter(method -> method.getName().equals("assertThat")).findFirst().orElseThrow();
            Class<?> type = assertThatMethod.getParameterTypes()[0];

            // invoke receives null as its target because these entry points are static. Both entry
            // points are expected to return an instance of the child's superclass, the subject
            // class it extends, and the child's name is passed as the failure message so that a
            // mismatch names the class.
            assertEquals(child.getSuperclass(), assertThatMethod.invoke(null, value).getClass(), child.getName());
            assertEquals(child.getSuperclass(), child.getMethod("assertTruth", type).invoke(null, value).getClass(), child.getName());
            // The builder returned by assertWithMessage is cast so that that() accepts the Object
            // from the map. isNull then fails because every sample value is non-null, and this
            // exposes the "plain" prefix.
            SimpleSubjectBuilder<?, Object> plain = builder(child.getMethod("assertWithMessage", String.class).invoke(null, "plain"));
            AssertionError failure = assertThrows(AssertionError.class, () -> plain.that(value).isNull());
            assertThat(failure.getMessage()).startsWith("plain");
            // The list form formats "try %s" with the list's single element, so the prefix becomes
            // "try 2".
            SimpleSubjectBuilder<?, Object> formatted = builder(child.getMethod("assertWithMessage", String.class, List.class).invoke(null, "try %s", List.of(2)));
            failure = assertThrows(AssertionError.class, () -> formatted.that(value).isNull());
            assertThat(failure.getMessage()).startsWith("try 2");
        }
    }

    /**
     * Returns one sample value for each child subject class, each of the type that subject's
     * assertThat takes. Map.ofEntries rejects duplicate keys and null values, so each class
     * appears once with a non-null value, and the isNull checks above rely on that. One
     * WorkContainer built from the record backs both the RecordContext and the PollContext. One
     * options object over a MockConsumer backs both the processor and the shard manager.
     */
    private static Map<Class<?>, Object> childSubjectsAndValues() {
        MockConsumer<String, String> consumer = new MockConsumer<>("earliest");
        ParallelConsumerOptions options = ParallelConsumerOptions.builder().consumer(consumer).build();
        ConsumerRecord<String, String> record = record(0, 0, "a");
        WorkContainer wc = new WorkContainer(record);
        return Map.ofEntries(
                Map.entry(ConsumerChildSubject.class, consumer),
                Map.entry(ConsumerGroupMetadataChildSubject.class, consumer.groupMetadata()),
                Map.entry(ConsumerRecordChildSubject.class, record),
                Map.entry(ConsumerRecordsChildSubject.class, records(record)),
                Map.entry(OffsetAndMetadataChildSubject.class, new OffsetAndMetadata(1)),
                Map.entry(RecordContextChildSubject.class, new RecordContext(wc)),
                Map.entry(InvalidOffsetMetadataHandlingPolicyChildSubject.class, InvalidOffsetMetadataHandlingPolicy.FAIL),
                Map.entry(ParallelEoSStreamProcessorChildSubject.class, new ParallelEoSStreamProcessor(options)),
                Map.entry(PollContextChildSubject.class, new PollContext(List.of(wc))),
                Map.entry(ProcessingOrderChildSubject.class, ProcessingOrder.KEY),
                Map.entry(ByteChildSubject.class, (byte) 1),
                Map.entry(ExceptionChildSubject.class, new Exception("x")),
                Map.entry(StackTraceElementChildSubject.class, new Exception().getStackTrace()[0]),
                Map.entry(SpliteratorChildSubject.class, List.of(1).spliterator()),
                Map.entry(FutureChildSubject.class, CompletableFuture.completedFuture(1)),
                Map.entry(ReentrantReadWriteLockChildSubject.class, new ReentrantReadWriteLock()),
                Map.entry(MeterTypeChildSubject.class, PCMetricsDef.MeterType.GAUGE),
                Map.entry(PCMetricsDefChildSubject.class, PCMetricsDef.INCOMPLETE_OFFSETS),
                Map.entry(PCMetricsSubsystemChildSubject.class, PCMetricsDef.PCMetricsSubsystem.SHARD_MANAGER),
                Map.entry(VersionChildSubject.class, OffsetEncoding.Version.V1),
                Map.entry(ProcessingShardChildSubject.class, new ProcessingShard(true)),
                Map.entry(ShardKeyChildSubject.class, ShardKey.of(record, ProcessingOrder.KEY)),
                Map.entry(ShardManagerChildSubject.class, new ShardManager(options)));
    }

    /**
     * Generic types are erased at run time, so this unchecked cast cannot fail. Its only effect is
     * to let Object values reach that() on builders whose subject type the caller cannot name.
     */
    @SuppressWarnings("unchecked")
    private static SimpleSubjectBuilder<?, Object> builder(Object builder) {
        return (SimpleSubjectBuilder<?, Object>) builder;
    }
}
