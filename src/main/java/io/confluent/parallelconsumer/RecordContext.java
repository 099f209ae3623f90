package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.state.ConsumerRecordId;
import io.confluent.parallelconsumer.state.WorkContainer;
import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import java.time.Instant;
import java.util.Optional;

import org.apache.kafka.clients.consumer.ConsumerRecord;

/**
 * What the user function sees of one record: the record and the state of its processing. It reads
 * the live state, so it shows later failures and success too.
 */
@RequiredArgsConstructor
@EqualsAndHashCode
@ToString
public class RecordContext {

    private final WorkContainer workContainer;

    public ConsumerRecord<?, ?> getConsumerRecord() {
        return workContainer.getConsumerRecord();
    }

    public ConsumerRecordId getRecordId() {
        return workContainer.getRecordId();
    }

    public String topic() {
        return getConsumerRecord().topic();
    }

    public int getNumberOfFailedAttempts() {
        return workContainer.getNumberOfFailedAttempts();
    }

    public Optional<Instant> getLastFailureAt() {
        return workContainer.getLastFailureAt();
    }

    public Optional<Throwable> getLastFailureReason() {
        return workContainer.getLastFailureReason();
    }

    public Optional<Instant> getSucceededAt() {
        return workContainer.getSucceededAt();
    }
}
