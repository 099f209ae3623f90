/*
 * Makes subjects for Truth. The factory method returns a constructor reference, and each new
 * subject passes the failure metadata and the records under test straight to its parent's
 * constructor.
 */
package io.confluent.parallelconsumer.truth;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.ConsumerRecordsParentSubject;

/**
 * Middle subject for {@link ConsumerRecords}. It adds no assertions of its own; the checks are those of
 * ConsumerRecordsParentSubject.
 */
@UserManagedSubject(ConsumerRecords.class)
public class ConsumerRecordsSubject extends ConsumerRecordsParentSubject implements UserManagedMiddleSubject {

    protected ConsumerRecordsSubject(FailureMetadata failureMetadata, ConsumerRecords actual) {
        super(failureMetadata, actual);
    }

    /**
     * The annotation marks this method as the subject's factory for the truth generator.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ConsumerRecordsSubject, ConsumerRecords> consumerRecordses() {
        return ConsumerRecordsSubject::new;
    }
}
