package io.confluent.parallelconsumer;

import io.confluent.parallelconsumer.internal.DrainingCloseable;
import io.confluent.parallelconsumer.internal.ProducerManager;
import io.confluent.parallelconsumer.internal.State;
import io.confluent.parallelconsumer.state.WorkContainer;
import io.confluent.parallelconsumer.state.WorkManager;
import lombok.Getter;

import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.OffsetAndMetadata;
import org.apache.kafka.common.TopicPartition;

/**
 * Polls the options' consumer on a control thread and runs the user function on a pool of
 * workers, in batches of the batch size, keeping the processing order the options ask for. The
 * offsets of completed records are committed as the commit mode says.
 */
public class ParallelEoSStreamProcessor implements DrainingCloseable {

    /** How long a round with nothing to do waits before the next one. */
    private static final Duration IDLE_WAIT = Duration.ofMillis(10);

    private final ParallelConsumerOptions options;

    private final Consumer<?, ?> consumer;

    @Getter
    private final WorkManager wm;

    /** Commits in transactions; only in transactional commit mode. */
    @Getter
    private final ProducerManager producerManager;

    private volatile State state = State.UNUSED;

    /** What stopped the control loop; null while it runs or ran without one. */
    @Getter
    private volatile Exception failureCause;

    private Thread controlThread;

    private ExecutorService workerPool;

    private Instant lastCommitAt = Instant.now();

    /** The consumer's assignment and paused set sizes, as the control thread last saw them. */
    private volatile int assignedPartitions;

    private volatile int pausedPartitions;

    public ParallelEoSStreamProcessor(ParallelConsumerOptions options) {
        this.options = options;
        this.consumer = options.getConsumer();
        this.wm = new WorkManager(options);
        this.producerManager = options.isUsingTransactionalProducer() ? new ProducerManager(options) : null;
    }

    /**
     * Starts processing: each record polled is given to the user function in a PollContext. A
     * batch whose function call returns has succeeded; one whose call throws has failed and is
     * retried after the retry delay.
     */
    public void poll(java.util.function.Consumer<PollContext> userFunction) {
        workerPool = Executors.newFixedThreadPool(options.getMaxConcurrency());
        state = State.RUNNING;
        controlThread = new Thread(() -> controlLoop(userFunction), "processor-control");
        controlThread.start();
    }

    private void controlLoop(java.util.function.Consumer<PollContext> userFunction) {
        try {
            while (state == State.RUNNING || state == State.DRAINING) {
                boolean busy = state == State.RUNNING && pollAndRegister();
                busy |= dispatchWork(userFunction);
                busy |= commitIfDue();
                if (!busy) {
                    Thread.sleep(IDLE_WAIT.toMillis());
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            failureCause = e;
        }
    }

    /**
     * Pauses the assigned partitions while the work manager is sufficiently loaded and resumes
     * them after, then polls and registers what came.
     */
    private boolean pollAndRegister() {
        if (wm.isSufficientlyLoaded()) {
            consumer.pause(consumer.assignment());
        } else {
            consumer.resume(consumer.paused());
        }
        assignedPartitions = consumer.assignment().size();
        pausedPartitions = consumer.paused().size();
        ConsumerRecords<?, ?> records = consumer.poll(Duration.ZERO);
        wm.registerWork(records);
        return !records.isEmpty();
    }

    private boolean dispatchWork(java.util.function.Consumer<PollContext> userFunction) {
        List<WorkContainer> work = wm.getWorkIfAvailable();
        int batchSize = options.getBatchSize();
        for (int from = 0; from < work.size(); from += batchSize) {
            List<WorkContainer> batch = work.subList(from, Math.min(from + batchSize, work.size()));
            workerPool.submit(() -> runUserFunction(userFunction, batch));
        }
        return !work.isEmpty();
    }

    private void runUserFunction(java.util.function.Consumer<PollContext> userFunction, List<WorkContainer> batch) {
        try {
            userFunction.accept(new PollContext(batch));
        } catch (Exception e) {
            batch.forEach(wc -> wm.onFailureResult(wc, e));
            return;
        }
        batch.forEach(wm::onSuccessResult);
    }

    private boolean commitIfDue() {
        if (!wm.isDirty() || Instant.now().isBefore(lastCommitAt.plus(options.getCommitInterval()))) {
            return false;
        }
        commitOffsets();
        return true;
    }

    private void commitOffsets() {
        Map<TopicPartition, OffsetAndMetadata> offsets = wm.takeOffsetsToCommit();
        switch (options.getCommitMode()) {
            case TRANSACTIONAL_PRODUCER -> producerManager.commitOffsets(offsets, consumer.groupMetadata());
            case CONSUMER_SYNC -> consumer.commitSync(offsets, options.getOffsetCommitTimeout());
            case CONSUMER_ASYNC -> consumer.commitAsync(offsets, null);
        }
        lastCommitAt = Instant.now();
    }

    /**
     * Closes without draining, within the options' shutdown timeout.
     */
    @Override
    public void close() {
        close(options.getShutdownTimeout(), DrainingMode.DONT_DRAIN);
    }

    /**
     * Waits, up to the timeout, for the work to finish: with DRAIN every record polled, else only
     * the records out for processing. Then stops the control loop and the workers, commits what is
     * dirty and closes the consumer.
     */
    @Override
    public void close(Duration timeout, DrainingMode drainingMode) {
        Instant deadline = Instant.now().plus(timeout);
        if (drainingMode == DrainingMode.DRAIN && state == State.RUNNING) {
            state = State.DRAINING;
            waitUntil(() -> failureCause != null || (wm.isNoRecordsOutForProcessing() && !wm.isRecordsAwaitingProcessing()), deadline);
        }
        state = State.CLOSING;
        try {
            if (controlThread != null) {
                joinControlThread();
                waitUntil(wm::isNoRecordsOutForProcessing, deadline);
                workerPool.shutdownNow();
            }
            if (wm.isDirty()) {
                commitOffsets();
            }
        } finally {
            consumer.close();
            state = State.CLOSED;
        }
    }

    private void joinControlThread() {
        try {
            controlThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void waitUntil(BooleanSupplier done, Instant deadline) {
        while (!done.getAsBoolean() && Instant.now().isBefore(deadline)) {
            try {
                Thread.sleep(IDLE_WAIT.toMillis());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public Optional<String> getMyId() {
        return Optional.ofNullable(options.getPcInstanceTag());
    }

    public int getNumberOfAssignedPartitions() {
        return assignedPartitions;
    }

    public int getPausedPartitionSize() {
        return pausedPartitions;
    }

    public Duration getTimeBetweenCommits() {
        return options.getCommitInterval();
    }

    public boolean isClosedOrFailed() {
        return state == State.CLOSED || failureCause != null;
    }
}
