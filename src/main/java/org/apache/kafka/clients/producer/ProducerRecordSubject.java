package org.apache.kafka.clients.producer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link ProducerRecord}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(ProducerRecord.class)
public class ProducerRecordSubject extends Subject implements UserManagedMiddleSubject {

    protected ProducerRecordSubject(FailureMetadata failureMetadata, ProducerRecord actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ProducerRecordSubject, ProducerRecord> producerRecords() {
        return ProducerRecordSubject::new;
    }
}
