package io.confluent.parallelconsumer.metrics;

import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.Tags;
import lombok.Getter;
import lombok.RequiredArgsConstructor;

/**
 * The meters that describe the numbers a work manager keeps. Nothing registers them yet.
 */
@Getter
@RequiredArgsConstructor
public enum PCMetricsDef {
    RECORDS_OUT_FOR_PROCESSING("pc.records.out", "Records handed to the user function and not yet done", MeterType.GAUGE, null),
    INCOMPLETE_OFFSETS("pc.incomplete.offsets", "Offsets polled and not yet completed", MeterType.GAUGE, PCMetricsSubsystem.PARTITION_MANAGER),
    WORK_AWAITING_SELECTION("pc.work.awaiting.selection", "Records in the shards waiting to be selected", MeterType.GAUGE, PCMetricsSubsystem.SHARD_MANAGER);

    public enum MeterType {
        GAUGE
    }

    /** The part of the processor a meter belongs to. */
    public enum PCMetricsSubsystem {
        PARTITION_MANAGER,
        SHARD_MANAGER
    }

    private final String name;

    private final String description;

    private final MeterType type;

    @Getter(lombok.AccessLevel.NONE)
    private final PCMetricsSubsystem subsystem;

    /**
     * The tag "subsystem" with the subsystem's name, or null for a meter of no subsystem.
     */
    public Tag getSubsystem() {
        return subsystem == null ? null : Tag.of("subsystem", subsystem.name());
    }

    public Tags getSubsystemAsTagsOrEmpty() {
        return subsystem == null ? Tags.empty() : Tags.of(getSubsystem());
    }
}
