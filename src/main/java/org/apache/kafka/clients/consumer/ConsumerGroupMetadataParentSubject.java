/*
 * Base Truth subject for ConsumerGroupMetadata that adds no checks yet and keeps the value in a
 * typed field, so that subclasses can call its methods without casting.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

/**
 * FluentTruth Subject for ConsumerGroupMetadata - base functionality
 */
public class ConsumerGroupMetadataParentSubject extends Subject {

    protected final ConsumerGroupMetadata actual;

    protected ConsumerGroupMetadataParentSubject(FailureMetadata failureMetadata, ConsumerGroupMetadata actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

}
