package io.confluent.parallelconsumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/** Fluent subject assertions for {@link ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy}. */
public class InvalidOffsetMetadataHandlingPolicyChildSubject
        extends InvalidOffsetMetadataHandlingPolicySubject {

    /**
     * Never instantiated; the class only hosts the static entry points, which return the middle
     * subject type.
     */
    private InvalidOffsetMetadataHandlingPolicyChildSubject(
            FailureMetadata failureMetadata,
            ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        super(failureMetadata, actual);
    }

    /**
     * A shortcut for {@code about(invalidOffsetMetadataHandlingPolicies()).that(actual)}. Beware
     * that a few classes provide a similar, static {@code assertThat} method of their own. If you
     * want to use <i>this</i> method, and you have already statically imported a different one, then
     * you must qualify the call with the class or use {@code assertTruth} instead.
     */
    public static InvalidOffsetMetadataHandlingPolicySubject assertThat(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        // Goes through the middle subject's factory, so the returned subject carries the custom
        // assertions in InvalidOffsetMetadataHandlingPolicySubject as well as the parent ones.
        return Truth.assertAbout(invalidOffsetMetadataHandlingPolicies()).that(actual);
    }

    /**
     * Alias for {@link #assertThat(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy)}. After
     * calling this, call one of the assertion methods in {@link
     * InvalidOffsetMetadataHandlingPolicySubject}.
     */
    public static InvalidOffsetMetadataHandlingPolicySubject assertTruth(ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        return assertThat(actual);
    }

    /**
     * An assertion builder for a {@link ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy} subject which
     * prepends a custom message to any failure.
     *
     * <pre>assertWithMessage(msg).that(policy).isNotNull();</pre>
     */
    public static SimpleSubjectBuilder<
                    InvalidOffsetMetadataHandlingPolicySubject, ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy>
            assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend).about(invalidOffsetMetadataHandlingPolicies());
    }

    /**
     * Formatted version of {@link #assertWithMessage(String)}. The elements of {@code args} are
     * passed as the format arguments for the message.
     */
    public static SimpleSubjectBuilder<InvalidOffsetMetadataHandlingPolicySubject, ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy>
            assertWithMessage(String format, List args) {
        // Each list element becomes one format argument, in list order; an empty list passes none.
        // A null list throws NullPointerException before any subject is built.
        return Truth.assertWithMessage(format, args.toArray()).about(invalidOffsetMetadataHandlingPolicies());
    }

}
