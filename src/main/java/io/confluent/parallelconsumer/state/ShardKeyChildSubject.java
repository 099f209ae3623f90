/*
 * Truth assertion entry points for ShardKey values. Each method goes through the shardKeys()
 * factory and returns a ShardKeySubject. The assertWithMessage variants put a custom message in
 * front of any failure report.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class ShardKeyChildSubject extends ShardKeySubject {
    private ShardKeyChildSubject(FailureMetadata failureMetadata, ShardKey actual) {
        super(failureMetadata, actual);
    }

    public static ShardKeySubject assertThat(ShardKey actual) {
        return Truth.assertAbout(shardKeys()).that(actual);
    }

    public static ShardKeySubject assertTruth(ShardKey actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ShardKeySubject, ShardKey> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(shardKeys());
    }

    /**
     * The list is turned into an array and passed as varargs, so its elements fill the format
     * placeholders in order.
     */
    public static SimpleSubjectBuilder<ShardKeySubject, ShardKey> assertWithMessage(String format, List<?> args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(shardKeys());
    }
}
