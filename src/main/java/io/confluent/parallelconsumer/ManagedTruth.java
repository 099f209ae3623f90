/*
 * Static entry point for test assertions. Each assertThat overload takes a value of one type and
 * hands that type's subject factory to Truth.assertAbout, so the checks that follow come from the
 * matching subject class. Each assertTruth twin forwards to the assertThat that has the same
 * parameter type. The two assertWithMessage methods wrap Truth's message-carrying builder in a
 * ManagedSubjectBuilder. Nothing is stored between calls, and the compiler picks the overload from
 * the argument's declared type.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.Truth;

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
import io.stubbs.truth.generator.subjects.MyCollectionSubject;
import io.stubbs.truth.generator.subjects.MyMapSubject;
import io.stubbs.truth.generator.subjects.MyStringSubject;

import java.time.Duration;
import java.time.Instant;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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

import static com.google.common.truth.Truth.assertAbout;
import static io.confluent.parallelconsumer.CommitModeSubject.commitModes;
import static io.confluent.parallelconsumer.InvalidOffsetMetadataHandlingPolicySubject.invalidOffsetMetadataHandlingPolicies;
import static io.confluent.parallelconsumer.ParallelConsumerOptionsSubject.parallelConsumerOptionses;
import static io.confluent.parallelconsumer.ParallelEoSStreamProcessorSubject.parallelEoSStreamProcessors;
import static io.confluent.parallelconsumer.PollContextSubject.pollContexts;
import static io.confluent.parallelconsumer.ProcessingOrderSubject.processingOrders;
import static io.confluent.parallelconsumer.RecordContextSubject.recordContexts;
import static io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject.bytes;
import static io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject.exceptions;
import static io.confluent.parallelconsumer.autoShaded.java.lang.StackTraceElementSubject.stackTraceElements;
import static io.confluent.parallelconsumer.autoShaded.java.time.DurationSubject.durations;
import static io.confluent.parallelconsumer.autoShaded.java.time.InstantSubject.instants;
import static io.confluent.parallelconsumer.autoShaded.java.util.ComparatorSubject.comparators;
import static io.confluent.parallelconsumer.autoShaded.java.util.IteratorSubject.iterators;
import static io.confluent.parallelconsumer.autoShaded.java.util.NavigableMapSubject.navigableMaps;
import static io.confluent.parallelconsumer.autoShaded.java.util.OptionalSubject.optionals;
import static io.confluent.parallelconsumer.autoShaded.java.util.SortedSetSubject.sortedSets;
import static io.confluent.parallelconsumer.autoShaded.java.util.SpliteratorSubject.spliterators;
import static io.confluent.parallelconsumer.autoShaded.java.util.concurrent.FutureSubject.futures;
import static io.confluent.parallelconsumer.autoShaded.java.util.concurrent.locks.ReentrantReadWriteLockSubject.reentrantReadWriteLocks;
import static io.confluent.parallelconsumer.autoShaded.java.util.function.FunctionSubject.functions;
import static io.confluent.parallelconsumer.internal.DrainingModeSubject.drainingModes;
import static io.confluent.parallelconsumer.internal.ProducerStateSubject.producerStates;
import static io.confluent.parallelconsumer.internal.ProducerWrapperSubject.producerWrappers;
import static io.confluent.parallelconsumer.internal.StateSubject.states;
import static io.confluent.parallelconsumer.metrics.MeterTypeSubject.meterTypes;
import static io.confluent.parallelconsumer.metrics.PCMetricsDefSubject.pCMetricsDefs;
import static io.confluent.parallelconsumer.metrics.PCMetricsSubsystemSubject.pCMetricsSubsystems;
import static io.confluent.parallelconsumer.offsets.OffsetEncodingSubject.offsetEncodings;
import static io.confluent.parallelconsumer.offsets.VersionSubject.versions;
import static io.confluent.parallelconsumer.state.ConsumerRecordIdSubject.consumerRecordIds;
import static io.confluent.parallelconsumer.state.PartitionStateManagerSubject.partitionStateManagers;
import static io.confluent.parallelconsumer.state.PartitionStateSubject.partitionStates;
import static io.confluent.parallelconsumer.state.ProcessingShardSubject.processingShards;
import static io.confluent.parallelconsumer.state.ShardKeySubject.shardKeys;
import static io.confluent.parallelconsumer.state.ShardManagerSubject.shardManagers;
import static io.confluent.parallelconsumer.state.WorkContainerSubject.workContainers;
import static io.confluent.parallelconsumer.state.WorkManagerSubject.workManagers;
import static io.confluent.parallelconsumer.truth.ConsumerRecordsSubject.consumerRecordses;
import static io.confluent.parallelconsumer.truth.ConsumerSubject.consumers;
import static io.confluent.parallelconsumer.truth.ProducerManagerSubject.producerManagers;
import static io.micrometer.core.instrument.MeterRegistrySubject.meterRegistries;
import static org.apache.kafka.clients.consumer.ConsumerGroupMetadataSubject.consumerGroupMetadatas;
import static org.apache.kafka.clients.consumer.ConsumerRecordSubject.consumerRecords;
import static org.apache.kafka.clients.consumer.OffsetAndMetadataSubject.offsetAndMetadatas;
import static org.apache.kafka.clients.producer.ProducerRecordSubject.producerRecords;
import static org.apache.kafka.clients.producer.ProducerSubject.producers;
import static org.apache.kafka.clients.producer.RecordMetadataSubject.recordMetadatas;
import static org.apache.kafka.common.TopicPartitionSubject.topicPartitions;
import static org.apache.kafka.common.header.HeaderSubject.headers;
import static org.apache.kafka.common.header.HeadersSubject.headerses;
import static org.apache.kafka.common.record.TimestampTypeSubject.timestampTypes;

/**
 * Holds only static methods and no fields, so it is used through static imports. The compiler
 * picks an overload from the declared type of the argument, not its runtime class. A TreeMap held
 * in a Map variable reaches the Map overload and MyMapSubject, while the same object held as
 * NavigableMap reaches NavigableMapSubject. A bare null literal fits many reference overloads, and
 * none of them is more specific than all the others, so assertThat(null) does not compile; cast
 * the null to the type you want checked.
 */
public class ManagedTruth {
    /**
     * Truth puts the message in front of the failure text of every check made through the returned
     * builder. Truth's builder is wrapped in ManagedSubjectBuilder, so callers go on with that
     * type rather than Truth's StandardSubjectBuilder.
     */
    public static ManagedSubjectBuilder assertWithMessage(final String messageToPrepend) {
        return new ManagedSubjectBuilder(Truth.assertWithMessage(messageToPrepend));
    }

    /**
     * The List is turned into an array for Truth's varargs form, and Truth fills each %s in the
     * format with the next argument. For example, format "count %s" with a one-element list
     * holding 3 reads "count 3" on failure. A null list throws NullPointerException from toArray
     * before Truth is reached. An empty list passes no arguments, so any %s stays in the text as
     * written.
     */
    public static ManagedSubjectBuilder assertWithMessage(final String format, final List args) {
        return new ManagedSubjectBuilder(Truth.assertWithMessage(format, args.toArray()));
    }

    /**
     * Truth.assertAbout takes the factory from ParallelConsumerOptionsSubject, and that(actual)
     * builds a subject under Truth's default failure strategy, which throws AssertionError when a
     * check fails. Each other assertThat here follows this same two-step pattern with its own
     * factory.
     */
    public static ParallelConsumerOptionsSubject assertThat(final ParallelConsumerOptions actual) {
        return assertAbout(parallelConsumerOptionses()).that(actual);
    }

    /**
     * Gives the same subject as assertThat for this type. The distinct name can be statically
     * imported next to another library's assertThat, such as Truth's own, without the two
     * clashing. Each assertTruth below works the same way.
     */
    public static ParallelConsumerOptionsSubject assertTruth(final ParallelConsumerOptions actual) {
        return assertThat(actual);
    }

    /**
     * CommitMode is an enum nested in ParallelConsumerOptions. A constant such as a CommitMode
     * value resolves here because its declared type is the nested enum, not the enclosing options
     * class.
     */
    public static CommitModeSubject assertThat(final ParallelConsumerOptions.CommitMode actual) {
        return assertAbout(commitModes()).that(actual);
    }

    public static CommitModeSubject assertTruth(final ParallelConsumerOptions.CommitMode actual) {
        return assertThat(actual);
    }

    /**
     * Another nested type of ParallelConsumerOptions, with its own factory,
     * invalidOffsetMetadataHandlingPolicies.
     */
    public static InvalidOffsetMetadataHandlingPolicySubject assertThat(final ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        return assertAbout(invalidOffsetMetadataHandlingPolicies()).that(actual);
    }

    public static InvalidOffsetMetadataHandlingPolicySubject assertTruth(final ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        return assertThat(actual);
    }

    /**
     * ProcessingOrder values, also nested in ParallelConsumerOptions, resolve here by their
     * declared enum type.
     */
    public static ProcessingOrderSubject assertThat(final ParallelConsumerOptions.ProcessingOrder actual) {
        return assertAbout(processingOrders()).that(actual);
    }

    public static ProcessingOrderSubject assertTruth(final ParallelConsumerOptions.ProcessingOrder actual) {
        return assertThat(actual);
    }

    /**
     * The processor is taken as a raw type, so its key and value type arguments are not checked at
     * this call. The subject receives the same reference that was passed in.
     */
    public static ParallelEoSStreamProcessorSubject assertThat(final ParallelEoSStreamProcessor actual) {
        return assertAbout(parallelEoSStreamProcessors()).that(actual);
    }

    public static ParallelEoSStreamProcessorSubject assertTruth(final ParallelEoSStreamProcessor actual) {
        return assertThat(actual);
    }

    /**
     * PollContext is taken raw as well; the factory pollContexts builds the subject.
     */
    public static PollContextSubject assertThat(final PollContext actual) {
        return assertAbout(pollContexts()).that(actual);
    }

    public static PollContextSubject assertTruth(final PollContext actual) {
        return assertThat(actual);
    }

    /**
     * RecordContext gets its own overload and factory, recordContexts.
     */
    public static RecordContextSubject assertThat(final RecordContext actual) {
        return assertAbout(recordContexts()).that(actual);
    }

    public static RecordContextSubject assertTruth(final RecordContext actual) {
        return assertThat(actual);
    }

    /**
     * DrainingMode is nested in DrainingCloseable, so callers name it through the enclosing
     * interface, or import it, to reach this overload.
     */
    public static DrainingModeSubject assertThat(final DrainingCloseable.DrainingMode actual) {
        return assertAbout(drainingModes()).that(actual);
    }

    public static DrainingModeSubject assertTruth(final DrainingCloseable.DrainingMode actual) {
        return assertThat(actual);
    }

    /**
     * ProducerManager resolves here, and its subject class comes from the truth package rather
     * than internal.
     */
    public static ProducerManagerSubject assertThat(final ProducerManager actual) {
        return assertAbout(producerManagers()).that(actual);
    }

    public static ProducerManagerSubject assertTruth(final ProducerManager actual) {
        return assertThat(actual);
    }

    /**
     * ProducerWrapper, and its nested ProducerState in the next overload, are separate types with
     * separate factories, so a wrapper and its state value never share a subject class.
     */
    public static ProducerWrapperSubject assertThat(final ProducerWrapper actual) {
        return assertAbout(producerWrappers()).that(actual);
    }

    public static ProducerWrapperSubject assertTruth(final ProducerWrapper actual) {
        return assertThat(actual);
    }

    /**
     * ProducerState is nested in ProducerWrapper; the factory is producerStates.
     */
    public static ProducerStateSubject assertThat(final ProducerWrapper.ProducerState actual) {
        return assertAbout(producerStates()).that(actual);
    }

    public static ProducerStateSubject assertTruth(final ProducerWrapper.ProducerState actual) {
        return assertThat(actual);
    }

    /**
     * State from the internal package; the factory is states.
     */
    public static StateSubject assertThat(final State actual) {
        return assertAbout(states()).that(actual);
    }

    public static StateSubject assertTruth(final State actual) {
        return assertThat(actual);
    }

    /**
     * PCMetricsDef has two nested types below, MeterType and PCMetricsSubsystem, and each has its
     * own overload.
     */
    public static PCMetricsDefSubject assertThat(final PCMetricsDef actual) {
        return assertAbout(pCMetricsDefs()).that(actual);
    }

    public static PCMetricsDefSubject assertTruth(final PCMetricsDef actual) {
        return assertThat(actual);
    }

    /**
     * MeterType nested in PCMetricsDef; a value typed as PCMetricsDef itself goes to the overload
     * above instead.
     */
    public static MeterTypeSubject assertThat(final PCMetricsDef.MeterType actual) {
        return assertAbout(meterTypes()).that(actual);
    }

    public static MeterTypeSubject assertTruth(final PCMetricsDef.MeterType actual) {
        return assertThat(actual);
    }

    /**
     * PCMetricsSubsystem nested in PCMetricsDef, built by pCMetricsSubsystems.
     */
    public static PCMetricsSubsystemSubject assertThat(final PCMetricsDef.PCMetricsSubsystem actual) {
        return assertAbout(pCMetricsSubsystems()).that(actual);
    }

    public static PCMetricsSubsystemSubject assertTruth(final PCMetricsDef.PCMetricsSubsystem actual) {
        return assertThat(actual);
    }

    /**
     * OffsetEncoding values resolve here. Its nested Version type has a separate overload just
     * below.
     */
    public static OffsetEncodingSubject assertThat(final OffsetEncoding actual) {
        return assertAbout(offsetEncodings()).that(actual);
    }

    public static OffsetEncodingSubject assertTruth(final OffsetEncoding actual) {
        return assertThat(actual);
    }

    /**
     * Version nested in OffsetEncoding; the factory is versions.
     */
    public static VersionSubject assertThat(final OffsetEncoding.Version actual) {
        return assertAbout(versions()).that(actual);
    }

    public static VersionSubject assertTruth(final OffsetEncoding.Version actual) {
        return assertThat(actual);
    }

    /**
     * ConsumerRecordId from the state package; the factory is consumerRecordIds.
     */
    public static ConsumerRecordIdSubject assertThat(final ConsumerRecordId actual) {
        return assertAbout(consumerRecordIds()).that(actual);
    }

    public static ConsumerRecordIdSubject assertTruth(final ConsumerRecordId actual) {
        return assertThat(actual);
    }

    /**
     * PartitionState and PartitionStateManager, the next overload, are distinct parameter types,
     * so each reaches only its own subject.
     */
    public static PartitionStateSubject assertThat(final PartitionState actual) {
        return assertAbout(partitionStates()).that(actual);
    }

    public static PartitionStateSubject assertTruth(final PartitionState actual) {
        return assertThat(actual);
    }

    /**
     * Built by partitionStateManagers.
     */
    public static PartitionStateManagerSubject assertThat(final PartitionStateManager actual) {
        return assertAbout(partitionStateManagers()).that(actual);
    }

    public static PartitionStateManagerSubject assertTruth(final PartitionStateManager actual) {
        return assertThat(actual);
    }

    /**
     * ProcessingShard, ShardKey and ShardManager in the next overloads each have their own factory
     * from the state package.
     */
    public static ProcessingShardSubject assertThat(final ProcessingShard actual) {
        return assertAbout(processingShards()).that(actual);
    }

    public static ProcessingShardSubject assertTruth(final ProcessingShard actual) {
        return assertThat(actual);
    }

    /**
     * ShardKey resolves here by its declared type.
     */
    public static ShardKeySubject assertThat(final ShardKey actual) {
        return assertAbout(shardKeys()).that(actual);
    }

    public static ShardKeySubject assertTruth(final ShardKey actual) {
        return assertThat(actual);
    }

    /**
     * ShardManager, built by shardManagers.
     */
    public static ShardManagerSubject assertThat(final ShardManager actual) {
        return assertAbout(shardManagers()).that(actual);
    }

    public static ShardManagerSubject assertTruth(final ShardManager actual) {
        return assertThat(actual);
    }

    /**
     * WorkContainer is taken raw, so its record type arguments are not checked at this call.
     */
    public static WorkContainerSubject assertThat(final WorkContainer actual) {
        return assertAbout(workContainers()).that(actual);
    }

    public static WorkContainerSubject assertTruth(final WorkContainer actual) {
        return assertThat(actual);
    }

    /**
     * WorkManager is taken raw as well; the factory is workManagers.
     */
    public static WorkManagerSubject assertThat(final WorkManager actual) {
        return assertAbout(workManagers()).that(actual);
    }

    public static WorkManagerSubject assertTruth(final WorkManager actual) {
        return assertThat(actual);
    }

    /**
     * Any Micrometer registry whose declared type is MeterRegistry or a subclass, such as
     * SimpleMeterRegistry, resolves here.
     */
    public static MeterRegistrySubject assertThat(final MeterRegistry actual) {
        return assertAbout(meterRegistries()).that(actual);
    }

    public static MeterRegistrySubject assertTruth(final MeterRegistry actual) {
        return assertThat(actual);
    }

    /**
     * No overload takes a primitive, so a primitive byte argument is boxed to Byte to reach this
     * one. The return type is written in full because ByteSubject is not imported by simple name.
     */
    public static io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject assertThat(final Byte actual) {
        return assertAbout(bytes()).that(actual);
    }

    public static io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject assertTruth(final Byte actual) {
        return assertThat(actual);
    }

    /**
     * Only values whose declared type is Exception or a subclass reach this overload. A value held
     * as Throwable or Error fits no overload in this class and fails to compile.
     */
    public static io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject assertThat(final Exception actual) {
        return assertAbout(exceptions()).that(actual);
    }

    public static io.confluent.parallelconsumer.autoShaded.java.lang.ExceptionSubject assertTruth(final Exception actual) {
        return assertThat(actual);
    }

    /**
     * Suits checks on single frames, for example an element taken from an exception's
     * getStackTrace array.
     */
    public static io.confluent.parallelconsumer.autoShaded.java.lang.StackTraceElementSubject assertThat(final StackTraceElement actual) {
        return assertAbout(stackTraceElements()).that(actual);
    }

    public static io.confluent.parallelconsumer.autoShaded.java.lang.StackTraceElementSubject assertTruth(final StackTraceElement actual) {
        return assertThat(actual);
    }

    /**
     * java.time.Duration values, built by the shaded DurationSubject factory.
     */
    public static DurationSubject assertThat(final Duration actual) {
        return assertAbout(durations()).that(actual);
    }

    public static DurationSubject assertTruth(final Duration actual) {
        return assertThat(actual);
    }

    /**
     * java.time.Instant values, built by instants.
     */
    public static InstantSubject assertThat(final Instant actual) {
        return assertAbout(instants()).that(actual);
    }

    public static InstantSubject assertTruth(final Instant actual) {
        return assertThat(actual);
    }

    /**
     * The Comparator is taken raw, so the compared type is not checked at this call.
     */
    public static ComparatorSubject assertThat(final Comparator actual) {
        return assertAbout(comparators()).that(actual);
    }

    public static ComparatorSubject assertTruth(final Comparator actual) {
        return assertThat(actual);
    }

    /**
     * Iterator and Spliterator, further down, are unrelated interfaces, so each argument reaches
     * only its own subject.
     */
    public static IteratorSubject assertThat(final Iterator actual) {
        return assertAbout(iterators()).that(actual);
    }

    public static IteratorSubject assertTruth(final Iterator actual) {
        return assertThat(actual);
    }

    /**
     * NavigableMap extends Map, so a value declared as NavigableMap or TreeMap picks this overload
     * as the most specific match instead of the Map overload at the end of the class.
     */
    public static NavigableMapSubject assertThat(final NavigableMap actual) {
        return assertAbout(navigableMaps()).that(actual);
    }

    public static NavigableMapSubject assertTruth(final NavigableMap actual) {
        return assertThat(actual);
    }

    /**
     * Only java.util.Optional reaches here. OptionalInt and the other primitive optionals are not
     * subtypes of it, so they fit no overload.
     */
    public static OptionalSubject assertThat(final Optional actual) {
        return assertAbout(optionals()).that(actual);
    }

    public static OptionalSubject assertTruth(final Optional actual) {
        return assertThat(actual);
    }

    /**
     * SortedSet is a Collection, so a value declared as SortedSet, NavigableSet or TreeSet
     * resolves here rather than to the Collection overload further down.
     */
    public static SortedSetSubject assertThat(final SortedSet actual) {
        return assertAbout(sortedSets()).that(actual);
    }

    public static SortedSetSubject assertTruth(final SortedSet actual) {
        return assertThat(actual);
    }

    /**
     * Spliterator values, built by spliterators.
     */
    public static SpliteratorSubject assertThat(final Spliterator actual) {
        return assertAbout(spliterators()).that(actual);
    }

    public static SpliteratorSubject assertTruth(final Spliterator actual) {
        return assertThat(actual);
    }

    /**
     * Any subtype of Future resolves here, so a value declared as CompletableFuture reaches
     * FutureSubject.
     */
    public static FutureSubject assertThat(final Future actual) {
        return assertAbout(futures()).that(actual);
    }

    public static FutureSubject assertTruth(final Future actual) {
        return assertThat(actual);
    }

    /**
     * Only the concrete ReentrantReadWriteLock class is accepted. A value declared only as the
     * ReadWriteLock interface fits no overload.
     */
    public static ReentrantReadWriteLockSubject assertThat(final ReentrantReadWriteLock actual) {
        return assertAbout(reentrantReadWriteLocks()).that(actual);
    }

    public static ReentrantReadWriteLockSubject assertTruth(final ReentrantReadWriteLock actual) {
        return assertThat(actual);
    }

    /**
     * This is java.util.function.Function. A UnaryOperator extends Function, so a value declared
     * as one also resolves here.
     */
    public static FunctionSubject assertThat(final Function actual) {
        return assertAbout(functions()).that(actual);
    }

    public static FunctionSubject assertTruth(final Function actual) {
        return assertThat(actual);
    }

    /**
     * Consumer here is the Kafka client Consumer from org.apache.kafka.clients.consumer, not
     * java.util.function.Consumer. A functional Consumer fits no overload in this class.
     */
    public static ConsumerSubject assertThat(final Consumer actual) {
        return assertAbout(consumers()).that(actual);
    }

    public static ConsumerSubject assertTruth(final Consumer actual) {
        return assertThat(actual);
    }

    /**
     * The Kafka ConsumerGroupMetadata value, built by consumerGroupMetadatas.
     */
    public static ConsumerGroupMetadataSubject assertThat(final ConsumerGroupMetadata actual) {
        return assertAbout(consumerGroupMetadatas()).that(actual);
    }

    public static ConsumerGroupMetadataSubject assertTruth(final ConsumerGroupMetadata actual) {
        return assertThat(actual);
    }

    /**
     * One Kafka record resolves here. The batch type ConsumerRecords has its own overload next.
     */
    public static ConsumerRecordSubject assertThat(final ConsumerRecord actual) {
        return assertAbout(consumerRecords()).that(actual);
    }

    public static ConsumerRecordSubject assertTruth(final ConsumerRecord actual) {
        return assertThat(actual);
    }

    /**
     * ConsumerRecords implements Iterable but not Collection, so a batch always reaches
     * ConsumerRecordsSubject and never falls to the Collection overload.
     */
    public static ConsumerRecordsSubject assertThat(final ConsumerRecords actual) {
        return assertAbout(consumerRecordses()).that(actual);
    }

    public static ConsumerRecordsSubject assertTruth(final ConsumerRecords actual) {
        return assertThat(actual);
    }

    /**
     * A Kafka OffsetAndMetadata value, built by offsetAndMetadatas.
     */
    public static OffsetAndMetadataSubject assertThat(final OffsetAndMetadata actual) {
        return assertAbout(offsetAndMetadatas()).that(actual);
    }

    public static OffsetAndMetadataSubject assertTruth(final OffsetAndMetadata actual) {
        return assertThat(actual);
    }

    /**
     * Values declared as the Kafka Producer interface or an implementing class resolve here.
     */
    public static ProducerSubject assertThat(final Producer actual) {
        return assertAbout(producers()).that(actual);
    }

    public static ProducerSubject assertTruth(final Producer actual) {
        return assertThat(actual);
    }

    /**
     * ProducerRecord, built by producerRecords.
     */
    public static ProducerRecordSubject assertThat(final ProducerRecord actual) {
        return assertAbout(producerRecords()).that(actual);
    }

    public static ProducerRecordSubject assertTruth(final ProducerRecord actual) {
        return assertThat(actual);
    }

    /**
     * RecordMetadata, the Kafka producer's result type, built by recordMetadatas.
     */
    public static RecordMetadataSubject assertThat(final RecordMetadata actual) {
        return assertAbout(recordMetadatas()).that(actual);
    }

    public static RecordMetadataSubject assertTruth(final RecordMetadata actual) {
        return assertThat(actual);
    }

    /**
     * TopicPartition, built by topicPartitions.
     */
    public static TopicPartitionSubject assertThat(final TopicPartition actual) {
        return assertAbout(topicPartitions()).that(actual);
    }

    public static TopicPartitionSubject assertTruth(final TopicPartition actual) {
        return assertThat(actual);
    }

    /**
     * A single Header resolves here. The Headers container has a separate overload next, and it is
     * not a Collection, so it never reaches MyCollectionSubject.
     */
    public static HeaderSubject assertThat(final Header actual) {
        return assertAbout(headers()).that(actual);
    }

    public static HeaderSubject assertTruth(final Header actual) {
        return assertThat(actual);
    }

    /**
     * Built by headerses from HeadersSubject.
     */
    public static HeadersSubject assertThat(final Headers actual) {
        return assertAbout(headerses()).that(actual);
    }

    public static HeadersSubject assertTruth(final Headers actual) {
        return assertThat(actual);
    }

    /**
     * TimestampType, the Kafka record enum, built by timestampTypes.
     */
    public static TimestampTypeSubject assertThat(final TimestampType actual) {
        return assertAbout(timestampTypes()).that(actual);
    }

    public static TimestampTypeSubject assertTruth(final TimestampType actual) {
        return assertThat(actual);
    }

    /**
     * A String goes to MyStringSubject from the generator library rather than to Truth's
     * StringSubject. Statically importing both this method and Truth.assertThat(String) makes that
     * call ambiguous, which assertTruth below avoids.
     */
    public static MyStringSubject assertThat(final String actual) {
        return assertAbout(MyStringSubject.strings()).that(actual);
    }

    public static MyStringSubject assertTruth(final String actual) {
        return assertThat(actual);
    }

    /**
     * This is the fallback for collections: List, Set and Queue values land here, while values
     * declared as SortedSet or its subtypes take the more specific SortedSet overload.
     */
    public static MyCollectionSubject assertThat(final Collection actual) {
        return assertAbout(MyCollectionSubject.collections()).that(actual);
    }

    public static MyCollectionSubject assertTruth(final Collection actual) {
        return assertThat(actual);
    }

    /**
     * This is the fallback for maps such as HashMap; values declared as NavigableMap or TreeMap
     * take the NavigableMap overload instead.
     */
    public static MyMapSubject assertThat(final Map actual) {
        return assertAbout(MyMapSubject.maps()).that(actual);
    }

    /**
     * Forwards to the Map overload, so a NavigableMap passed here is checked by MyMapSubject,
     * because the parameter's declared type is Map.
     */
    public static MyMapSubject assertTruth(final Map actual) {
        return assertThat(actual);
    }
}
