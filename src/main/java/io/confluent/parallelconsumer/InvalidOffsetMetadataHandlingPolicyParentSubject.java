/*
 * Truth assertions on an InvalidOffsetMetadataHandlingPolicy enum value: ComparableSubject
 * supplies equality and ordering checks, and this class adds checks on the constant's declaring
 * class.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;

/** Parent Subject of the class {@link ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy}. */
public class InvalidOffsetMetadataHandlingPolicyParentSubject extends ComparableSubject {

    protected final ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual;

    protected InvalidOffsetMetadataHandlingPolicyParentSubject(
            FailureMetadata failureMetadata, ParallelConsumerOptions.InvalidOffsetMetadataHandlingPolicy actual) {
        super(failureMetadata, actual);
        // Keeps a typed copy of the value, since Truth's base Subject holds it privately.
        this.actual = actual;
    }

    public ClassSubject getDeclaringClass() {
        // Turns a null value into an assertion failure rather than an exception on the next line.
        isNotNull();
        // The label names the derived value in failures reported by the returned ClassSubject.
        return check("getDeclaringClass()").that(actual.getDeclaringClass());
    }

    public void hasDeclaringClassNotEqualTo(Class expected) {
        if (actual.getDeclaringClass().equals(expected)) {
            // Reports the actual policy next to the unwanted class.
            failWithActual(Fact.fact("expected DeclaringClass NOT to be equal to", expected));
        }
    }

    public void hasDeclaringClassEqualTo(Class expected) {
        if (!actual.getDeclaringClass().equals(expected)) {
            failWithActual(Fact.fact("expected DeclaringClass to be equal to", expected));
        }
    }
}
