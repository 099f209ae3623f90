/*
 * Holds a Byte actual but adds no assertions, so ByteSubject offers only what Truth's base Subject
 * provides, such as isEqualTo and isNull.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

public class ByteParentSubject
    extends Subject {

    protected final Byte actual;

    protected ByteParentSubject(FailureMetadata failureMetadata, Byte actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

}
