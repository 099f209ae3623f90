package org.apache.kafka.clients.producer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link RecordMetadata}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(RecordMetadata.class)
public class RecordMetadataSubject extends Subject implements UserManagedMiddleSubject {

    protected RecordMetadataSubject(FailureMetadata failureMetadata, RecordMetadata actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<RecordMetadataSubject, RecordMetadata> recordMetadatas() {
        return RecordMetadataSubject::new;
    }
}
