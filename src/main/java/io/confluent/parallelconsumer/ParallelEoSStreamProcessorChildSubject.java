/*
 * Static entry points that start Truth assertions on a ParallelEoSStreamProcessor. Each one hands
 * the processor factory, reached through the superclass, to Truth and returns a
 * ParallelEoSStreamProcessorSubject.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Child Subject style
 *
 * @see ParallelEoSStreamProcessorParentSubject
 * @see ParallelEoSStreamProcessorSubject
 */
public class ParallelEoSStreamProcessorChildSubject extends ParallelEoSStreamProcessorSubject {

    /**
     * Private and never called here, so the class is only a holder for its static methods.
     */
    private ParallelEoSStreamProcessorChildSubject(FailureMetadata failureMetadata, ParallelEoSStreamProcessor actual) {
        super(failureMetadata, actual);
    }

    /**
     * The returned subject has the superclass type, matching the factory's subject type rather
     * than this class.
     */
    public static ParallelEoSStreamProcessorSubject assertThat(ParallelEoSStreamProcessor actual) {
        return Truth.assertAbout(parallelEoSStreamProcessors()).that(actual);
    }

    /**
     * Delegates straight to assertThat, so both names give identical subjects.
     */
    public static ParallelEoSStreamProcessorSubject assertTruth(ParallelEoSStreamProcessor actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ParallelEoSStreamProcessorSubject, ParallelEoSStreamProcessor> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(parallelEoSStreamProcessors());
    }

    /**
     * The list is turned into an array for Truth's varargs overload, which fills each %s in format
     * from args in order.
     */
    public static SimpleSubjectBuilder<ParallelEoSStreamProcessorSubject, ParallelEoSStreamProcessor> assertWithMessage(String format, List<?> args) {
        return Truth.assertWithMessage(format, args.toArray()).about(parallelEoSStreamProcessors());
    }

}
