package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.confluent.parallelconsumer.metrics.PCMetricsDef.MeterType;
import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Subject implementation for {@link io.confluent.parallelconsumer.metrics.PCMetricsDef.MeterType}
 *
 */
@UserManagedSubject(MeterType.class)
public class MeterTypeSubject extends io.confluent.parallelconsumer.metrics.MeterTypeParentSubject implements UserManagedMiddleSubject {

    /**
     * Protected, so subclasses and the meterTypes() factory are the only ways to build one.
     */
    protected MeterTypeSubject(FailureMetadata failureMetadata, MeterType actual) {
        super(failureMetadata, actual);
    }

    /**
     * "Override" the generated subject.  This should be the only place a meterType subject is used.
     *
     * @return the subject you want to use, defaults to {@code MeterTypeSubject::new}
     */
    @SubjectFactoryMethod
    public static Subject.Factory<MeterTypeSubject, MeterType> meterTypes() {
        // Every entry point in the child subject goes through this factory, so changing the
        // constructor here changes what assertThat returns.
        return MeterTypeSubject::new;
    }
}
