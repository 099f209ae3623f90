package io.confluent.parallelconsumer.state;

import lombok.Getter;
import lombok.Setter;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.common.TopicPartition;

/**
 * One polled record and the state of its processing.
 */
@Getter
public class WorkContainer {

    private final ConsumerRecord<?, ?> consumerRecord;

    /** Handed to the user function and not yet reported back. */
    @Setter
    private boolean inFlight;

    private int numberOfFailedAttempts;

    private Instant lastFailureAt;

    private Throwable lastFailureReason;

    private Instant succeededAt;

    /** When a failed record may be processed again; null before any failure. */
    private Instant retryDueAt;

    public WorkContainer(ConsumerRecord<?, ?> consumerRecord) {
        this.consumerRecord = consumerRecord;
    }

    public TopicPartition getTopicPartition() {
        return new TopicPartition(consumerRecord.topic(), consumerRecord.partition());
    }

    public long offset() {
        return consumerRecord.offset();
    }

    public ConsumerRecordId getRecordId() {
        return new ConsumerRecordId(getTopicPartition(), offset());
    }

    public Optional<Instant> getLastFailureAt() {
        return Optional.ofNullable(lastFailureAt);
    }

    public Optional<Throwable> getLastFailureReason() {
        return Optional.ofNullable(lastFailureReason);
    }

    public Optional<Instant> getSucceededAt() {
        return Optional.ofNullable(succeededAt);
    }

    /**
     * Not in flight, not succeeded, and its retry, if it failed, is due.
     */
    public boolean isAvailable(Instant now) {
        return !inFlight && succeededAt == null && (retryDueAt == null || !now.isBefore(retryDueAt));
    }

    public void onUserFunctionSuccess() {
        inFlight = false;
        succeededAt = Instant.now();
    }

    public void onUserFunctionFailure(Throwable reason) {
        inFlight = false;
        numberOfFailedAttempts++;
        lastFailureAt = Instant.now();
        lastFailureReason = reason;
    }

    /**
     * Makes the record available again once the delay after its last failure has passed.
     */
    public void retryAfter(Duration delay) {
        retryDueAt = lastFailureAt.plus(delay);
    }
}
