/*
 * Truth assertion subject for an OffsetEncoding value, with checks on its declaring class and its
 * magic byte. The two getters first assert the value is non-null, then return a chained subject
 * for that property. The equal and not-equal methods compare the property directly, and on a
 * mismatch they fail with the actual value plus one fact naming the expectation.
 */
package io.confluent.parallelconsumer.offsets;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;

/**
 * The Super Class of the generated subject for {@link OffsetEncoding}.
 */
public class OffsetEncodingParentSubject extends ComparableSubject {

    /**
     * Kept with its concrete type so the accessors below can be called without casting the value
     * the superclass holds.
     */
    protected final OffsetEncoding actual;

    protected OffsetEncodingParentSubject(FailureMetadata failureMetadata, OffsetEncoding actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    public ClassSubject getDeclaringClass() {
        // A null actual is reported as an assertion failure here, before the dereference on the
        // next line.
        isNotNull();
        // The check label names this value in failure messages, so they read as the declaring
        // class of the actual value.
        return check("getDeclaringClass()").that(actual.getDeclaringClass());
    }

    public void hasDeclaringClassNotEqualTo(java.lang.Class unexpected) {
        // Class does not override equals, so this is an identity comparison, and a null argument
        // never matches.
        if (actual.getDeclaringClass().equals(unexpected)) {
            failWithActual(
                    Fact.fact("expected DeclaringClass NOT to be equal to", unexpected)
            );
        }
    }

    public void hasDeclaringClassEqualTo(java.lang.Class expected) {
        if (!actual.getDeclaringClass().equals(expected)) {
            failWithActual(
                    Fact.fact("expected DeclaringClass to be equal to", expected)
            );
        }
    }

    public io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject getMagicByte() {
        isNotNull();
        // The bytes() factory makes the returned subject offer byte-specific assertions rather
        // than plain Subject ones.
        return check("getMagicByte()")
                .about(io.confluent.parallelconsumer.autoShaded.java.lang.ByteSubject.bytes())
                .that(actual.getMagicByte());
    }

    public void hasMagicByteNotEqualTo(byte unexpected) {
        // Both sides are primitive bytes, so signed values such as -1 compare directly with no
        // widening surprises.
        if (actual.getMagicByte() == unexpected) {
            failWithActual(
                    Fact.fact("expected MagicByte NOT to be equal to", unexpected)
            );
        }
    }

    public void hasMagicByteEqualTo(byte expected) {
        if (actual.getMagicByte() != expected) {
            failWithActual(
                    Fact.fact("expected MagicByte to be equal to", expected)
            );
        }
    }
}
