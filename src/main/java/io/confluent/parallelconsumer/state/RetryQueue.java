/*
 * Holds failed records ordered by retry due time; peekEarliestDue gives the soonest one, or empty.
 */
package io.confluent.parallelconsumer.state;

import java.util.Comparator;
import java.util.Optional;
import java.util.PriorityQueue;

/**
 * Failed records waiting for their retry, the earliest due first.
 */
public class RetryQueue {

    /**
     * Order is fixed when a record is added, so set retryDueAt before add and leave it unchanged
     * while the record is queued.
     */
    private final PriorityQueue<WorkContainer> queue = new PriorityQueue<>(Comparator.comparing(WorkContainer::getRetryDueAt));

    public void add(WorkContainer wc) {
        queue.add(wc);
    }

    public void remove(WorkContainer wc) {
        queue.remove(wc);
    }

    public Optional<WorkContainer> peekEarliestDue() {
        return Optional.ofNullable(queue.peek());
    }
}
