/*
 * Routes each supported value to its matching Truth subject through a single builder, so test code
 * can write one `that(...)` call for many types and get back a subject with that type's checks.
 * Each overload passes a subject factory to the wrapped `StandardSubjectBuilder` through
 * `about(...)` and then builds the subject from the value with `that(actual)`. The wrapped builder
 * decides whether a failed check throws, records a failure or skips the test, so every subject
 * from one instance shares that behaviour. The Java compiler picks the overload from the
 * argument's static type, not from its type at run time.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.StandardSubjectBuilder;

import io.confluent.parallelconsumer.autoShaded.java.time.DurationSubject;
import io.confluent.parallelconsumer.autoShaded.java.time.InstantSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.ComparatorSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.IteratorSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.NavigableMapSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.OptionalSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.SortedSetSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.SpliteratorSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.concurrent.FutureSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.concurrent.locks.ReentrantReadWriteLockSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.function.FunctionSubject;
import io.confluent.parallelconsumer.internal.DrainingCloseable;
import io.confluent.parallelconsumer.internal.DrainingModeSubject;
import io.confluent.parallelconsumer.internal.ProducerManager;
import io.confluent.parallelconsumer.internal.ProducerStateSubject;
import io.confluent.parallelconsumer.internal.ProducerWrapper;
import io.confluent.parallelconsumer.internal.ProducerWrapperSubject;
import io.confluent.parallelconsumer.internal.State;
import io.confluent.parallelconsumer.internal.StateSubject;
import io.confluent.parallelconsumer.metrics.MeterTypeSubject;
import io.confluent.parallelconsumer.metrics.PCMetricsDef;
import io.confluent.parallelconsumer.metrics.PCMetricsDefSubject;
import io.confluent.parallelconsumer.metrics.PCMetricsSubsystemSubject;
import io.confluent.parallelconsumer.offsets.OffsetEncoding;
import io.confluent.parallelconsumer.offsets.OffsetEncodingSubject;
import io.confluent.parallelconsumer.offsets.VersionSubject;
import io.confluent.parallelconsumer.state.ConsumerRecordId;
import io.confluent.parallelconsumer.state.ConsumerRecordIdSubject;
import io.confluent.parallelconsumer.state.PartitionState;
import io.confluent.parallelconsumer.state.PartitionStateManager;
import io.confluent.parallelconsumer.state.PartitionStateManagerSubject;
import io.confluent.parallelconsumer.state.PartitionStateSubject;
import io.confluent.parallelconsumer.state.ProcessingShard;
import io.confluent.parallelconsumer.state.ProcessingShardSubject;
import io.confluent.parallelconsumer.state.ShardKey;
import io.confluent.parallelconsumer.state.ShardKeySubject;
import io.confluent.parallelconsumer.state.ShardManager;
import io.confluent.parallelconsumer.state.ShardManagerSubject;
import io.confluent.parallelconsumer.state.WorkContainer;
import io.confluent.parallelconsumer.state.WorkContainerSubject;
import io.confluent.parallelconsumer.state.WorkManager;
import io.confluent.parallelconsumer.state.WorkManagerSubject;
import io.confluent.parallelconsumer.truth.ConsumerRecordsSubject;
import io.confluent.parallelconsumer.truth.ConsumerSubject;
import io.confluent.parallelconsumer.truth.ProducerManagerSubject;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.MeterRegistrySubject;

import java.time.Duration;
import java.time.Instant;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NavigableMap;
import java.util.Optional;
import java.util.SortedSet;
import java.util.Spliterator;
import java.util.concurrent.Future;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Function;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerGroupMetadata;
import org.apache.kafka.clients.consumer.ConsumerGroupMetadataSubject;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecordSubject;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.clients.consumer.OffsetAndMetadataSubject;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.clients.producer.ProducerRecordSubject;
import org.apache.kafka.clients.producer.ProducerSubject;
import org.apache.kafka.clients.producer.RecordMetadata;
import org.apache.kafka.clients.producer.RecordMetadataSubject;
import org.apache.kafka.common.TopicPartition;
import org.apache.kafka.common.TopicPartitionSubject;
import org.apache.kafka.common.header.Header;
import org.apache.kafka.common.header.HeaderSubject;
import org.apache.kafka.common.header.Headers;
import org.apache.kafka.common.header.HeadersSubject;
import org.apache.kafka.common.record.TimestampType;
import org.apache.kafka.common.record.TimestampTypeSubject;

/**
 * Holds a builder and offers one `that` overload per supported type, each returning the subject
 * type from its imported factory. Apart from the held builder it keeps no state, so one instance
 * can build any number of subjects in any order.
 */
public class ManagedSubjectBuilder {
    /**
     * Set once by the constructor and read by every overload; no method here changes it. Any
     * failure strategy or message added to this builder before it was wrapped carries over to each
     * subject built from it.
     */
    StandardSubjectBuilder standardSubjectBuilder;

    /**
     * The constructor is package-private, so only code in this package can wrap a builder. Nothing
     * is checked here: a null builder is stored as-is and only fails on the first `that` call.
     */
    ManagedSubjectBuilder(StandardSubjectBuilder standardSubjectBuilder) {
        this.standardSubjectBuilder = standardSubjectBuilder;
    }




    /**
     * Every overload repeats the same two steps. `about(factory)` binds the builder to one subject
     * factory, then `that(actual)` asks that factory for a subject wrapping the value.
     */
    public ParallelConsumerOptionsSubject that(ParallelConsumerOptions actual) {
        return standardSubjectBuilder.about(ParallelConsumerOptionsSubject.parallelConsumerOptionses()).that(actual);
    }


    /**
     * Nested enum types such as `CommitMode` get their own overloads, separate from the options
     * class that holds them. So `that(options)` and `that(options.getCommitMode())`-style calls
     * return different subject types.
     */
    public CommitModeSubject that(ParallelConsumerOptions.CommitMode actual) {
        return standardSubjectBuilder.about(CommitModeSubject.commitModes()).that(actual);
    }


    public InvalidOffsetMetadataHandlingPolicySubject that(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        return standardSubjectBuilder.about(InvalidOffsetMetadataHandlingPolicySubject.invalidOffsetMetadataHandlingPolicies()).that(actual);
    }


    public ProcessingOrderSubject that(ParallelConsumerOptions.ProcessingOrder actual) {
        return standardSubjectBuilder.about(ProcessingOrderSubject.processingOrders()).that(actual);
    }


    /**
     * Overload choice depends on the declared type of the argument. A variable declared as some
     * wider interface that this builder does not list will not compile here, even if its object is
     * a `ParallelEoSStreamProcessor` at run time.
     */
    public ParallelEoSStreamProcessorSubject that(ParallelEoSStreamProcessor actual) {
        return standardSubjectBuilder.about(ParallelEoSStreamProcessorSubject.parallelEoSStreamProcessors()).that(actual);
    }


    public PollContextSubject that(PollContext actual) {
        return standardSubjectBuilder.about(PollContextSubject.pollContexts()).that(actual);
    }


    public RecordContextSubject that(RecordContext actual) {
        return standardSubjectBuilder.about(RecordContextSubject.recordContexts()).that(actual);
    }


    /**
     * `DrainingCloseable.DrainingMode` is the enum nested in the imported `DrainingCloseable`. Its
     * subject lives in the internal package next to the enum.
     */
    public DrainingModeSubject that(DrainingCloseable.DrainingMode actual) {
        return standardSubjectBuilder.about(DrainingModeSubject.drainingModes()).that(actual);
    }


    public ProducerManagerSubject that(ProducerManager actual) {
        return standardSubjectBuilder.about(ProducerManagerSubject.producerManagers()).that(actual);
    }


    public ProducerWrapperSubject that(ProducerWrapper actual) {
        return standardSubjectBuilder.about(ProducerWrapperSubject.producerWrappers()).that(actual);
    }


    /**
     * `ProducerWrapper` and its nested `ProducerState` have separate overloads. So a wrapper and
     * its state are checked through different subject types.
     */
    public ProducerStateSubject that(ProducerWrapper.ProducerState actual) {
        return standardSubjectBuilder.about(ProducerStateSubject.producerStates()).that(actual);
    }


    public StateSubject that(State actual) {
        return standardSubjectBuilder.about(StateSubject.states()).that(actual);
    }


    /**
     * `PCMetricsDef` and its two nested enum types each resolve to their own subject. A value of
     * one of these enums never reaches the `PCMetricsDef` overload.
     */
    public PCMetricsDefSubject that(PCMetricsDef actual) {
        return standardSubjectBuilder.about(PCMetricsDefSubject.pCMetricsDefs()).that(actual);
    }


    public MeterTypeSubject that(PCMetricsDef.MeterType actual) {
        return standardSubjectBuilder.about(MeterTypeSubject.meterTypes()).that(actual);
    }


    public PCMetricsSubsystemSubject that(PCMetricsDef.PCMetricsSubsystem actual) {
        return standardSubjectBuilder.about(PCMetricsSubsystemSubject.pCMetricsSubsystems()).that(actual);
    }


    /**
     * `OffsetEncoding` and its nested `Version` are separate overloads. So `that(encoding)` and
     * `that(version)` return different subjects even though both types come from the same
     * enclosing class.
     */
    public OffsetEncodingSubject that(OffsetEncoding actual) {
        return standardSubjectBuilder.about(OffsetEncodingSubject.offsetEncodings()).that(actual);
    }


    public VersionSubject that(OffsetEncoding.Version actual) {
        return standardSubjectBuilder.about(VersionSubject.versions()).that(actual);
    }


    /**
     * The `state` package types below each have one overload. Their subject factories all come
     * from that same package.
     */
    public ConsumerRecordIdSubject that(ConsumerRecordId actual) {
        return standardSubjectBuilder.about(ConsumerRecordIdSubject.consumerRecordIds()).that(actual);
    }


    public PartitionStateSubject that(PartitionState actual) {
        return standardSubjectBuilder.about(PartitionStateSubject.partitionStates()).that(actual);
    }


    public PartitionStateManagerSubject that(PartitionStateManager actual) {
        return standardSubjectBuilder.about(PartitionStateManagerSubject.partitionStateManagers()).that(actual);
    }


    public ProcessingShardSubject that(ProcessingShard actual) {
        return standardSubjectBuilder.about(ProcessingShardSubject.processingShards()).that(actual);
    }


    public ShardKeySubject that(ShardKey actual) {
        return standardSubjectBuilder.about(ShardKeySubject.shardKeys()).that(actual);
    }


    public ShardManagerSubject that(ShardManager actual) {
        return standardSubjectBuilder.about(ShardManagerSubject.shardManagers()).that(actual);
    }


    public WorkContainerSubject that(WorkContainer actual) {
        return standardSubjectBuilder.about(WorkContainerSubject.workContainers()).that(actual);
    }


    public WorkManagerSubject that(WorkManager actual) {
        return standardSubjectBuilder.about(WorkManagerSubject.workManagers()).that(actual);
    }


    /**
     * `MeterRegistry` comes from Micrometer, and its subject is imported from Micrometer's package
     * name. Any registry subtype, whose declared type is one of its subclasses, resolves to this
     * overload.
     */
    public MeterRegistrySubject that(MeterRegistry actual) {
        return standardSubjectBuilder.about(MeterRegistrySubject.meterRegistries()).that(actual);
    }


    /**
     * A `byte` argument reaches this overload by boxing to `Byte`, because no overload takes a
     * primitive. An `int` argument such as `that(5)` boxes to `Integer`, which matches nothing
     * here and fails to compile.
     */
    public io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject that(Byte actual) {
        return standardSubjectBuilder.about(io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject.bytes()).that(actual);
    }


    /**
     * Fully qualified subject names are used for the `java.lang` types, with no import. Any
     * `RuntimeException` resolves here because it extends `Exception`, but an `Error` or a plain
     * `Throwable` matches no overload.
     */
    public io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject that(Exception actual) {
        return standardSubjectBuilder.about(io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject.exceptions()).that(actual);
    }


    public io.confluent.parallelconsumer.autoShaded.java.lang.StackTraceElementSubject that(StackTraceElement actual) {
        return standardSubjectBuilder.about(io.confluent.parallelconsumer.autoShaded.java.lang.StackTraceElementSubject.stackTraceElements()).that(actual);
    }


    /**
     * `Duration` and `Instant` map to separate subjects in the `java.time` subject package, so
     * each gets its own set of checks.
     */
    public DurationSubject that(Duration actual) {
        return standardSubjectBuilder.about(DurationSubject.durations()).that(actual);
    }


    public InstantSubject that(Instant actual) {
        return standardSubjectBuilder.about(InstantSubject.instants()).that(actual);
    }


    /**
     * Raw types are used for the generic interfaces, so any element type is accepted. An
     * implicitly typed two-argument lambda such as `(a, b) -> 0` can only target this overload,
     * since `Function` takes one argument and the other interfaces here are not functional.
     */
    public ComparatorSubject that(Comparator actual) {
        return standardSubjectBuilder.about(ComparatorSubject.comparators()).that(actual);
    }


    public IteratorSubject that(Iterator actual) {
        return standardSubjectBuilder.about(IteratorSubject.iterators()).that(actual);
    }


    public NavigableMapSubject that(NavigableMap actual) {
        return standardSubjectBuilder.about(NavigableMapSubject.navigableMaps()).that(actual);
    }


    /**
     * `Optional` is matched only as `java.util.Optional`. The primitive forms such as
     * `OptionalInt` are different classes with no overload here.
     */
    public OptionalSubject that(Optional actual) {
        return standardSubjectBuilder.about(OptionalSubject.optionals()).that(actual);
    }


    public SortedSetSubject that(SortedSet actual) {
        return standardSubjectBuilder.about(SortedSetSubject.sortedSets()).that(actual);
    }


    public SpliteratorSubject that(Spliterator actual) {
        return standardSubjectBuilder.about(SpliteratorSubject.spliterators()).that(actual);
    }


    /**
     * `Future` accepts any implementation, including `CompletableFuture`. An argument whose static
     * type implements two of the listed interfaces would make the call ambiguous and fail to
     * compile.
     */
    public FutureSubject that(Future actual) {
        return standardSubjectBuilder.about(FutureSubject.futures()).that(actual);
    }


    public ReentrantReadWriteLockSubject that(ReentrantReadWriteLock actual) {
        return standardSubjectBuilder.about(ReentrantReadWriteLockSubject.reentrantReadWriteLocks()).that(actual);
    }


    public FunctionSubject that(Function actual) {
        return standardSubjectBuilder.about(FunctionSubject.functions()).that(actual);
    }


    /**
     * `Consumer` here is the Kafka client interface from the import, not
     * `java.util.function.Consumer`, so a functional-interface consumer or lambda does not match
     * it.
     */
    public ConsumerSubject that(Consumer actual) {
        return standardSubjectBuilder.about(ConsumerSubject.consumers()).that(actual);
    }


    public ConsumerGroupMetadataSubject that(ConsumerGroupMetadata actual) {
        return standardSubjectBuilder.about(ConsumerGroupMetadataSubject.consumerGroupMetadatas()).that(actual);
    }


    /**
     * A single `ConsumerRecord` and a batch `ConsumerRecords` are unrelated types, so each has its
     * own overload and subject. The batch subject comes from this project's `truth` package.
     */
    public ConsumerRecordSubject that(ConsumerRecord actual) {
        return standardSubjectBuilder.about(ConsumerRecordSubject.consumerRecords()).that(actual);
    }


    public ConsumerRecordsSubject that(ConsumerRecords actual) {
        return standardSubjectBuilder.about(ConsumerRecordsSubject.consumerRecordses()).that(actual);
    }


    public OffsetAndMetadataSubject that(OffsetAndMetadata actual) {
        return standardSubjectBuilder.about(OffsetAndMetadataSubject.offsetAndMetadatas()).that(actual);
    }


    public ProducerSubject that(Producer actual) {
        return standardSubjectBuilder.about(ProducerSubject.producers()).that(actual);
    }


    public ProducerRecordSubject that(ProducerRecord actual) {
        return standardSubjectBuilder.about(ProducerRecordSubject.producerRecords()).that(actual);
    }


    public RecordMetadataSubject that(RecordMetadata actual) {
        return standardSubjectBuilder.about(RecordMetadataSubject.recordMetadatas()).that(actual);
    }


    /**
     * The Kafka client types below map to subjects imported under the Kafka package names, apart
     * from those placed in this project's `truth` package above.
     */
    public TopicPartitionSubject that(TopicPartition actual) {
        return standardSubjectBuilder.about(TopicPartitionSubject.topicPartitions()).that(actual);
    }


    public HeaderSubject that(Header actual) {
        return standardSubjectBuilder.about(HeaderSubject.headers()).that(actual);
    }


    /**
     * `Header` and `Headers` are distinct types, so one header and a collection of headers resolve
     * to different subjects.
     */
    public HeadersSubject that(Headers actual) {
        return standardSubjectBuilder.about(HeadersSubject.headerses()).that(actual);
    }


    /**
     * `TimestampType` is the Kafka record enum. It resolves to its own subject like the other enum
     * overloads.
     */
    public TimestampTypeSubject that(TimestampType actual) {
        return standardSubjectBuilder.about(TimestampTypeSubject.timestampTypes()).that(actual);
    }

}
