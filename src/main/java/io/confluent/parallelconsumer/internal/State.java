package io.confluent.parallelconsumer.internal;

/**
 * The lifecycle of a processor, in the order it moves through them.
 */
public enum State {
    /** Made, not polling yet. */
    UNUSED,
    /** Polling and processing. */
    RUNNING,
    /** Closing with {@link DrainingCloseable.DrainingMode#DRAIN}: no new polls, what was polled is still processed. */
    DRAINING,
    /** Taking no new work, waiting for what is out, committing and closing the consumer. */
    CLOSING,
    CLOSED
}
