package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * FluentTruth Subject for ConsumerGroupMetadata - subclass to preserve custom APIs over regenerations
 *
 * @see ConsumerGroupMetadataParentSubject
 */
@UserManagedSubject(ConsumerGroupMetadata.class)
public class ConsumerGroupMetadataSubject extends ConsumerGroupMetadataParentSubject implements UserManagedMiddleSubject {

    /**
     * Must keep the (FailureMetadata, actual) shape, because consumerGroupMetadatas() returns it
     * as a Subject.Factory method reference.
     */
    protected ConsumerGroupMetadataSubject(FailureMetadata failureMetadata, ConsumerGroupMetadata actual) {
        super(failureMetadata, actual);
    }

    /**
     * The child class's assertThat and assertWithMessage all create subjects through this factory.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ConsumerGroupMetadataSubject, ConsumerGroupMetadata> consumerGroupMetadatas() {
        return ConsumerGroupMetadataSubject::new;
    }

    /* Insert user custom methods below - once generated remember to port over user code */

}
