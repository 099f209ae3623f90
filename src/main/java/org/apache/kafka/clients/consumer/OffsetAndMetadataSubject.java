package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * FluentTruth Subject for OffsetAndMetadata - subclass to preserve custom APIs over regenerations
 *
 * @see OffsetAndMetadataParentSubject
 */
@UserManagedSubject(OffsetAndMetadata.class)
public class OffsetAndMetadataSubject extends OffsetAndMetadataParentSubject implements UserManagedMiddleSubject {

    /**
     * Must keep the (FailureMetadata, actual) shape because offsetAndMetadatas() returns it as a
     * Subject.Factory.
     */
    protected OffsetAndMetadataSubject(FailureMetadata failureMetadata, OffsetAndMetadata actual) {
        super(failureMetadata, actual);
    }

    /**
     * OffsetAndMetadataChildSubject creates all of its subjects through this factory.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<OffsetAndMetadataSubject, OffsetAndMetadata> offsetAndMetadatas() {
        return OffsetAndMetadataSubject::new;
    }

    /* Insert user custom methods below - once generated remember to port over user code */

}
