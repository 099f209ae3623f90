package io.confluent.parallelconsumer.internal;

import java.time.Duration;

/**
 * Something that can be closed after finishing the work it already holds, or without.
 */
public interface DrainingCloseable extends AutoCloseable {

    enum DrainingMode {
        /** Finish every record already polled before closing. */
        DRAIN,
        /** Finish only the records out for processing. */
        DONT_DRAIN
    }

    void close(Duration timeout, DrainingMode drainingMode);
}
