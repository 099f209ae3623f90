/*
 * Truth assertions over a PollContext covering its records grouped by TopicPartition, its
 * flattened records, contexts and offsets, its offsets per partition, and its single record in
 * both ConsumerRecord and RecordContext form. Each property has a getter that runs isNotNull() and
 * returns a nested subject through check(...), labelled with the accessor name. Alongside these
 * are key or element membership checks and equality checks that read the property straight from
 * the context and report through failWithActual. Because the class extends IterableSubject,
 * Truth's inherited iterable assertions also apply to the context itself.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IterableSubject;

import io.stubbs.truth.generator.subjects.MyCollectionSubject;
import io.stubbs.truth.generator.subjects.MyMapSubject;

import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecordSubject;
import org.apache.kafka.common.TopicPartition;

/**
 * Extending IterableSubject requires PollContext to be Iterable, and inherited checks such as
 * contains or hasSize run over whatever the context iterates.
 */
public class PollContextParentSubject extends IterableSubject {

    protected final PollContext actual;

    /**
     * Constructor for use by subclasses. If you want to create an instance of this class itself, call {@link
     * Subject#check(String, Object...)}.{@code .that(actual)}.
     *
     * @param metadata details about this {@code Subject} and the overall verification done by it
     * @param actual   the object being tested by this {@code Subject}
     */
    protected PollContextParentSubject(FailureMetadata metadata, PollContext actual) {

        // The same context goes to IterableSubject for the inherited checks and into the field for
        // the property methods below.
        super(metadata, actual);
        this.actual = actual;
    }

    /**
     * @see PollContext#getByTopicPartitionMap()
     */
    public io.stubbs.truth.generator.subjects.MyMapSubject getByTopicPartitionMap() {
        isNotNull();
        // The map is wrapped in a MyMapSubject labelled "getByTopicPartitionMap()", so a failing
        // nested check names this accessor.
        return check("getByTopicPartitionMap()").about(MyMapSubject.maps()).that(actual.getByTopicPartitionMap());
    }

    public void hasByTopicPartitionMapNotWithKey(final TopicPartition expected) {
        // TopicPartition equality compares topic and partition number, so new TopicPartition("t",
        // 0) finds a key built separately for topic "t", partition 0.
        if (actual.getByTopicPartitionMap().containsKey(expected)) {
            failWithActual(Fact.fact("expected ByTopicPartitionMap NOT to have key", expected));
        }
    }

    public void hasByTopicPartitionMapWithKey(final TopicPartition expected) {
        if (!actual.getByTopicPartitionMap().containsKey(expected)) {
            failWithActual(Fact.fact("expected ByTopicPartitionMap to have key", expected));
        }
    }

    public void hasByTopicPartitionMapNotEqualTo(Map expected) {
        // Map.equals compares the entries whatever the map class, so a HashMap with the same
        // partition-to-value entries counts as equal.
        if (actual.getByTopicPartitionMap().equals(expected)) {
            failWithActual(Fact.fact("expected ByTopicPartitionMap NOT to be equal to", expected));
        }
    }

    public void hasByTopicPartitionMapEqualTo(Map expected) {
        if (!actual.getByTopicPartitionMap().equals(expected)) {
            failWithActual(Fact.fact("expected ByTopicPartitionMap to be equal to", expected));
        }
    }

    /**
     * @see PollContext#getConsumerRecordsFlattened()
     */
    public io.stubbs.truth.generator.subjects.MyCollectionSubject getConsumerRecordsFlattened() {
        isNotNull();
        // The flattened records are wrapped in a MyCollectionSubject labelled with the accessor,
        // so nested checks report under it.
        return check("getConsumerRecordsFlattened()").about(MyCollectionSubject.collections()).that(actual.getConsumerRecordsFlattened());
    }

    public void hasConsumerRecordsFlattenedNotWithElement(final ConsumerRecord expected) {
        // Membership relies on the collection's contains and so on ConsumerRecord's equals.
        if (actual.getConsumerRecordsFlattened().contains(expected)) {
            failWithActual(Fact.fact("expected ConsumerRecordsFlattened NOT to have element", expected));
        }
    }

    public void hasConsumerRecordsFlattenedWithElement(final ConsumerRecord expected) {
        if (!actual.getConsumerRecordsFlattened().contains(expected)) {
            failWithActual(Fact.fact("expected ConsumerRecordsFlattened to have element", expected));
        }
    }

    public void hasConsumerRecordsFlattenedNotEqualTo(List expected) {
        // Uses the returned collection's equals; for a List that means the same elements in the
        // same order, so [r1, r2] is not equal to [r2, r1].
        if (actual.getConsumerRecordsFlattened().equals(expected)) {
            failWithActual(Fact.fact("expected ConsumerRecordsFlattened NOT to be equal to", expected));
        }
    }

    public void hasConsumerRecordsFlattenedEqualTo(List expected) {
        if (!actual.getConsumerRecordsFlattened().equals(expected)) {
            failWithActual(Fact.fact("expected ConsumerRecordsFlattened to be equal to", expected));
        }
    }

    /**
     * @see PollContext#getContextsFlattened()
     */
    public io.stubbs.truth.generator.subjects.MyCollectionSubject getContextsFlattened() {
        isNotNull();
        return check("getContextsFlattened()").about(MyCollectionSubject.collections()).that(actual.getContextsFlattened());
    }

    public void hasContextsFlattenedNotWithElement(final RecordContext expected) {
        // Membership depends on RecordContext's equals through the collection's contains.
        if (actual.getContextsFlattened().contains(expected)) {
            failWithActual(Fact.fact("expected ContextsFlattened NOT to have element", expected));
        }
    }

    public void hasContextsFlattenedWithElement(final RecordContext expected) {
        if (!actual.getContextsFlattened().contains(expected)) {
            failWithActual(Fact.fact("expected ContextsFlattened to have element", expected));
        }
    }

    public void hasContextsFlattenedNotEqualTo(List expected) {
        if (actual.getContextsFlattened().equals(expected)) {
            failWithActual(Fact.fact("expected ContextsFlattened NOT to be equal to", expected));
        }
    }

    public void hasContextsFlattenedEqualTo(List expected) {
        if (!actual.getContextsFlattened().equals(expected)) {
            failWithActual(Fact.fact("expected ContextsFlattened to be equal to", expected));
        }
    }

    /**
     * @see PollContext#getOffsets()
     */
    public io.stubbs.truth.generator.subjects.MyMapSubject getOffsets() {
        isNotNull();
        // The offsets map gets the same MyMapSubject wrapping, labelled "getOffsets()".
        return check("getOffsets()").about(MyMapSubject.maps()).that(actual.getOffsets());
    }

    public void hasOffsetsNotWithKey(final TopicPartition expected) {
        // Keys are TopicPartitions, so a check for partition 1 of topic "t" needs a key with that
        // topic and partition.
        if (actual.getOffsets().containsKey(expected)) {
            failWithActual(Fact.fact("expected Offsets NOT to have key", expected));
        }
    }

    public void hasOffsetsWithKey(final TopicPartition expected) {
        if (!actual.getOffsets().containsKey(expected)) {
            failWithActual(Fact.fact("expected Offsets to have key", expected));
        }
    }

    public void hasOffsetsNotEqualTo(Map expected) {
        if (actual.getOffsets().equals(expected)) {
            failWithActual(Fact.fact("expected Offsets NOT to be equal to", expected));
        }
    }

    public void hasOffsetsEqualTo(Map expected) {
        if (!actual.getOffsets().equals(expected)) {
            failWithActual(Fact.fact("expected Offsets to be equal to", expected));
        }
    }

    /**
     * @see PollContext#getOffsetsFlattened()
     */
    public io.stubbs.truth.generator.subjects.MyCollectionSubject getOffsetsFlattened() {
        isNotNull();
        // Gives the flattened offsets a MyCollectionSubject view labelled "getOffsetsFlattened()".
        return check("getOffsetsFlattened()").about(MyCollectionSubject.collections()).that(actual.getOffsetsFlattened());
    }

    public void hasOffsetsFlattenedNotWithElement(final Long expected) {
        // The parameter is a boxed Long, so a caller writes hasOffsetsFlattenedWithElement(5L); an
        // int literal 5 does not box to Long and will not compile.
        if (actual.getOffsetsFlattened().contains(expected)) {
            failWithActual(Fact.fact("expected OffsetsFlattened NOT to have element", expected));
        }
    }

    public void hasOffsetsFlattenedWithElement(final Long expected) {
        if (!actual.getOffsetsFlattened().contains(expected)) {
            failWithActual(Fact.fact("expected OffsetsFlattened to have element", expected));
        }
    }

    public void hasOffsetsFlattenedNotEqualTo(List expected) {
        // For a List result the order counts as well as the values, so [5L, 6L] does not equal
        // [6L, 5L].
        if (actual.getOffsetsFlattened().equals(expected)) {
            failWithActual(Fact.fact("expected OffsetsFlattened NOT to be equal to", expected));
        }
    }

    public void hasOffsetsFlattenedEqualTo(List expected) {
        if (!actual.getOffsetsFlattened().equals(expected)) {
            failWithActual(Fact.fact("expected OffsetsFlattened to be equal to", expected));
        }
    }

    /**
     * @see PollContext#getSingleConsumerRecord()
     */
    public ConsumerRecordSubject getSingleConsumerRecord() {
        isNotNull();
        // The single record goes to a ConsumerRecordSubject so its own fields can be asserted
        // under the "getSingleConsumerRecord()" label.
        return check("getSingleConsumerRecord()").about(ConsumerRecordSubject.consumerRecords()).that(actual.getSingleConsumerRecord());
    }

    public void hasSingleConsumerRecordNotEqualTo(ConsumerRecord expected) {
        if (actual.getSingleConsumerRecord().equals(expected)) {
            failWithActual(Fact.fact("expected SingleConsumerRecord NOT to be equal to", expected));
        }
    }

    public void hasSingleConsumerRecordEqualTo(ConsumerRecord expected) {
        if (!actual.getSingleConsumerRecord().equals(expected)) {
            failWithActual(Fact.fact("expected SingleConsumerRecord to be equal to", expected));
        }
    }

    /**
     * @see PollContext#getSingleRecord()
     */
    public RecordContextSubject getSingleRecord() {
        isNotNull();
        // Wraps the single record as a RecordContextSubject, the context form of the record rather
        // than the raw ConsumerRecord.
        return check("getSingleRecord()").about(RecordContextSubject.recordContexts()).that(actual.getSingleRecord());
    }

    public void hasSingleRecordNotEqualTo(RecordContext expected) {
        // equals is called on the value returned by getSingleRecord(), so both single-record
        // equality checks need it to be non-null.
        if (actual.getSingleRecord().equals(expected)) {
            failWithActual(Fact.fact("expected SingleRecord NOT to be equal to", expected));
        }
    }

    public void hasSingleRecordEqualTo(RecordContext expected) {
        if (!actual.getSingleRecord().equals(expected)) {
            failWithActual(Fact.fact("expected SingleRecord to be equal to", expected));
        }
    }

}
