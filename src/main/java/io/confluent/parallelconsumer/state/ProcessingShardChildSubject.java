/*
 * Truth assertion entry points for ProcessingShard values. Each static method routes through the
 * processingShards() factory, so every assertion returns a ProcessingShardSubject carrying the
 * checks from ProcessingShardParentSubject. The assertWithMessage variants put a message in front
 * of any failure report.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class ProcessingShardChildSubject extends ProcessingShardSubject {
    private ProcessingShardChildSubject(FailureMetadata failureMetadata, ProcessingShard actual) {
        super(failureMetadata, actual);
    }

    public static ProcessingShardSubject assertThat(ProcessingShard actual) {
        return Truth.assertAbout(processingShards()).that(actual);
    }

    public static ProcessingShardSubject assertTruth(ProcessingShard actual) {
        return assertThat(actual);
    }

    public static SimpleSubjectBuilder<ProcessingShardSubject, ProcessingShard> assertWithMessage(String messageToPrepend) {
        return Truth.assertWithMessage(messageToPrepend)
                .about(processingShards());
    }

    /**
     * The list is spread into a varargs array for Truth's formatted message, so each element fills
     * one placeholder in the format string in order.
     */
    public static SimpleSubjectBuilder<ProcessingShardSubject, ProcessingShard> assertWithMessage(String format, List<?> args) {
        return Truth.assertWithMessage(format, args.toArray())
                .about(processingShards());
    }
}
