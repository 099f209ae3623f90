/*
 * Entry type for Byte assertions, registered for java.lang.Byte by UserManagedSubject. bytes()
 * exposes its constructor as the Subject.Factory used by ByteChildSubject and by any about(...)
 * call.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(java.lang.Byte.class)
public class ByteSubject
        extends ByteParentSubject
        implements UserManagedMiddleSubject {

    protected ByteSubject(FailureMetadata failureMetadata, Byte actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ByteSubject, java.lang.Byte> bytes() {
        return ByteSubject::new;
    }
}
