/*
 * Static entry points that start Truth assertions on a PollContext by passing the pollContexts()
 * factory from PollContextSubject to Truth. assertTruth delegates to assertThat. The two
 * assertWithMessage overloads return a builder whose failures begin with the given message.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Child Subject style
 *
 * @see PollContextParentSubject
 * @see PollContextSubject
 */
public class PollContextChildSubject extends PollContextSubject {

    /**
     * Private and never called here, so the class only carries its static methods.
     */
    private PollContextChildSubject(FailureMetadata failureMetadata, PollContext actual) {
        super(failureMetadata, actual);
    }

    /**
     * Returns a PollContextSubject, the type the pollContexts() factory builds, not an instance of
     * this class.
     */
    public static PollContextSubject assertThat(PollContext actual) {
        return Truth.assertAbout(pollContexts()).that(actual);
    }

    public static PollContextSubject assertTruth(PollContext actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<PollContextSubject, PollContext> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(pollContexts());
    }

    /**
     * The list becomes a varargs array, and Truth fills each %s in format from args in order.
     */
    public static SimpleSubjectBuilder<PollContextSubject, PollContext> assertWithMessage(String format, List<?> args) {
        return Truth.assertWithMessage(format, args.toArray()).about(pollContexts());
    }

}
