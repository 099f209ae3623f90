/*
 * Base Truth subject for Consumer that keeps the asserted value in a typed field, so subclasses
 * can call Consumer methods on it directly.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

/**
 * FluentTruth Subject for Consumer - base functionality
 */
public class ConsumerParentSubject extends Subject {

    protected final Consumer actual;

    protected ConsumerParentSubject(FailureMetadata failureMetadata, Consumer actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

}
