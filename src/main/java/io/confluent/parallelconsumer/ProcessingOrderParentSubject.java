/*
 * Truth assertions on a ParallelConsumerOptions.ProcessingOrder enum constant. Extending
 * ComparableSubject gives ordering checks by the enum's natural order, which is declaration order.
 * The class adds checks on the constant's declaring class, either as a chained ClassSubject or as
 * direct equality checks that fail with the actual value shown.
 */
package io.confluent.parallelconsumer;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;

public class ProcessingOrderParentSubject
    extends ComparableSubject {

    /**
     * Typed reference used to call Enum methods on the value; the same object goes to the
     * superclass for its own checks and failure messages.
     */
    protected final io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder actual;

    protected ProcessingOrderParentSubject(FailureMetadata failureMetadata, io.confluent.parallelconsumer.ParallelConsumerOptions.ProcessingOrder actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    public ClassSubject getDeclaringClass() {
        isNotNull();
        return check("getDeclaringClass()").that(actual.getDeclaringClass());
    }

    /**
     * Enum.getDeclaringClass returns the enum type even for a constant with its own body, so
     * passing ProcessingOrder.class here fails for every non-null constant. A null actual throws
     * NullPointerException because no isNotNull check runs first.
     */
    public void hasDeclaringClassNotEqualTo(Class unexpected) {
        if (actual.getDeclaringClass().equals(unexpected)) {
            failWithActual(Fact.fact("expected DeclaringClass NOT to be equal to", unexpected));
        }
    }

    public void hasDeclaringClassEqualTo(Class expected) {
        if (!actual.getDeclaringClass().equals(expected)) {
            failWithActual(Fact.fact("expected DeclaringClass to be equal to", expected));
        }
    }}
