package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * FluentTruth Subject for ConsumerRecord - subclass to preserve custom APIs over regenerations
 *
 * @see ConsumerRecordParentSubject
 */
@UserManagedSubject(ConsumerRecord.class)
public class ConsumerRecordSubject extends ConsumerRecordParentSubject implements UserManagedMiddleSubject {

    /**
     * Signature must match Subject.Factory, since consumerRecords() returns this constructor as a
     * method reference.
     */
    protected ConsumerRecordSubject(FailureMetadata failureMetadata, ConsumerRecord actual) {
        super(failureMetadata, actual);
    }

    /**
     * Every entry point in ConsumerRecordChildSubject creates its subjects through this factory.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ConsumerRecordSubject, ConsumerRecord> consumerRecords() {
        return ConsumerRecordSubject::new;
    }

    /* Insert user custom methods below - once generated remember to port over user code */

}
