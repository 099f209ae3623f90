/*
 * Checks the assertion subjects for the parallel consumer's metric definitions, offset encodings
 * and lifecycle enums, with both passing and deliberately failing assertions. Each test calls
 * ManagedTruth.assertThat, whose overload is chosen by the argument's static type, then chains
 * getters or generated has/is checks. Failing checks are caught with assertThrows so that the text
 * of their AssertionError can be inspected.
 */
package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.internal.DrainingCloseable.DrainingMode;
import io.confluent.parallelconsumer.internal.State;
import io.confluent.parallelconsumer.metrics.PCMetricsDef;
import io.confluent.parallelconsumer.metrics.PCMetricsDef.MeterType;
import io.confluent.parallelconsumer.metrics.PCMetricsDef.PCMetricsSubsystem;
import io.confluent.parallelconsumer.offsets.OffsetEncoding;
import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.Tags;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static io.confluent.parallelconsumer.ManagedTruth.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DefinitionsTest {

    @Test
    void metricsDefTagsItsSubsystemOrNone() {
        // The expected tag pairs the key "subsystem" with the enum constant's name, so it matches
        // only if the definition tags itself in exactly that form.
        Tag shardManager = Tag.of("subsystem", PCMetricsSubsystem.SHARD_MANAGER.name());

        assertThat(PCMetricsDef.WORK_AWAITING_SELECTION).getName().isNotEmpty();
        assertThat(PCMetricsDef.WORK_AWAITING_SELECTION).getDescription().isNotEmpty();
        assertThat(PCMetricsDef.WORK_AWAITING_SELECTION).hasSubsystemEqualTo(shardManager);
        assertThat(PCMetricsDef.WORK_AWAITING_SELECTION).getSubsystemAsTagsOrEmpty().containsExactly(shardManager);

        assertThat(PCMetricsDef.RECORDS_OUT_FOR_PROCESSING).getSubsystem().isNull();
        assertThat(PCMetricsDef.RECORDS_OUT_FOR_PROCESSING).hasSubsystemAsTagsOrEmptyEqualTo(Tags.empty());
        // The empty-tags case fails on purpose so that the message can be checked to name the
        // getter the chained subject came from.
        AssertionError failure = assertThrows(AssertionError.class,
                () -> assertThat(PCMetricsDef.RECORDS_OUT_FOR_PROCESSING).getSubsystemAsTagsOrEmpty().isNotEmpty());
        assertThat(failure.getMessage()).contains("getSubsystemAsTagsOrEmpty()");

        assertThat(PCMetricsDef.INCOMPLETE_OFFSETS.getType()).isEqualTo(MeterType.GAUGE);
        assertThat(PCMetricsSubsystem.PARTITION_MANAGER).hasDeclaringClassEqualTo(PCMetricsSubsystem.class);
    }

    @Test
    void offsetEncodingsHaveDistinctMagicBytes() {
        assertThat(OffsetEncoding.BITSET).getMagicByte().isEqualTo((byte) 'b');
        assertThat(OffsetEncoding.RUN_LENGTH).hasMagicByteNotEqualTo((byte) 'b');
        assertThat(OffsetEncoding.RUN_LENGTH_V2.getVersion()).isEqualTo(OffsetEncoding.Version.V2);
        // The magic bytes are collected into a set, and the set's size must equal the number of
        // constants, so no two encodings may share a byte.
        assertThat(Arrays.stream(OffsetEncoding.values()).map(OffsetEncoding::getMagicByte).collect(Collectors.toSet()))
                .hasSize(OffsetEncoding.values().length);
        assertThrows(AssertionError.class, () -> assertThat(OffsetEncoding.BITSET).hasMagicByteEqualTo((byte) 'r'));
    }

    @Test
    void lifecycleStateAndDrainingModeSubjects() {
        // Enum comparison follows declaration order. This passes only while CLOSED is declared
        // after RUNNING, and the check below fails only while UNUSED is declared no later than
        // RUNNING.
        assertThat(State.CLOSED).isGreaterThan(State.RUNNING);
        assertThat(DrainingMode.DRAIN).isNotEqualTo(DrainingMode.DONT_DRAIN);
        assertThrows(AssertionError.class, () -> assertThat(State.UNUSED).isGreaterThan(State.RUNNING));
    }
}
