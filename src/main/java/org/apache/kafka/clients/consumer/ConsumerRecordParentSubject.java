/*
 * Base Truth subject for ConsumerRecord. It holds the record in a typed field and offers a derived
 * string subject for the record's topic, so checks can be chained.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.subjects.MyStringSubject;

/**
 * FluentTruth Subject for ConsumerRecord - base functionality
 */
public class ConsumerRecordParentSubject extends Subject {

    protected final ConsumerRecord actual;

    protected ConsumerRecordParentSubject(FailureMetadata failureMetadata, ConsumerRecord actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * Despite its name, this method returns a subject rather than asserting anything. isNotNull
     * fails first on a null record, and check labels later failures "topic()", so
     * assertThat(record).hasTopic().isEqualTo("a") reports the topic under that label.
     */
    public MyStringSubject hasTopic() {
        isNotNull();
        return check("topic()").about(MyStringSubject.strings())
                .that(actual.topic());
    }

}
