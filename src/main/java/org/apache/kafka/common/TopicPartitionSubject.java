package org.apache.kafka.common;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link TopicPartition}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(TopicPartition.class)
public class TopicPartitionSubject extends Subject implements UserManagedMiddleSubject {

    protected TopicPartitionSubject(FailureMetadata failureMetadata, TopicPartition actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<TopicPartitionSubject, TopicPartition> topicPartitions() {
        return TopicPartitionSubject::new;
    }
}
