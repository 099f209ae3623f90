package io.micrometer.core.instrument;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Middle subject for {@link MeterRegistry}. It adds no assertions of its own; the checks are those of
 * Subject.
 */
@UserManagedSubject(MeterRegistry.class)
public class MeterRegistrySubject extends Subject implements UserManagedMiddleSubject {

    protected MeterRegistrySubject(FailureMetadata failureMetadata, MeterRegistry actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<MeterRegistrySubject, MeterRegistry> meterRegistries() {
        return MeterRegistrySubject::new;
    }
}
