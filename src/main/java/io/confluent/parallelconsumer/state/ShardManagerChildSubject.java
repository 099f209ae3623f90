/*
 * Truth assertion entry points for ShardManager values. All of them build subjects through the
 * shardManagers() factory, so each returns a ShardManagerSubject with the checks from
 * ShardManagerParentSubject. The assertWithMessage overloads put a plain or formatted message in
 * front of failures.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class ShardManagerChildSubject extends ShardManagerSubject {
    private ShardManagerChildSubject(FailureMetadata failureMetadata, ShardManager actual) {
        super(failureMetadata, actual);
    }

    public static ShardManagerSubject assertThat(ShardManager actual) {
        return Truth.assertAbout(shardManagers()).that(actual);
    }

    public static ShardManagerSubject assertTruth(ShardManager actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ShardManagerSubject, ShardManager> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(shardManagers());
    }

    /**
     * The args list is turned into an array for Truth's varargs formatting, and each element fills
     * one placeholder in order.
     */
    public static SimpleSubjectBuilder<ShardManagerSubject, ShardManager> assertWithMessage(String format, List<?> args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(shardManagers());
    }
}
