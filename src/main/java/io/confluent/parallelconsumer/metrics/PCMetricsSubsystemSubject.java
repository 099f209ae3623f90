package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.confluent.parallelconsumer.metrics.PCMetricsDef.PCMetricsSubsystem;
import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Subject implementation for {@link io.confluent.parallelconsumer.metrics.PCMetricsDef.PCMetricsSubsystem}
 *
 */
@UserManagedSubject(PCMetricsSubsystem.class)
public class PCMetricsSubsystemSubject extends io.confluent.parallelconsumer.metrics.PCMetricsSubsystemParentSubject implements UserManagedMiddleSubject {

    /**
     * Protected, so subclasses and pCMetricsSubsystems() are the only ways to construct one.
     */
    protected PCMetricsSubsystemSubject(FailureMetadata failureMetadata, PCMetricsSubsystem actual) {
        super(failureMetadata, actual);
    }

    /**
     * "Override" the generated subject.  This should be the only place a pCMetricsSubsystem subject is used.
     *
     * @return the subject you want to use, defaults to {@code PCMetricsSubsystemSubject::new}
     */
    @SubjectFactoryMethod
    public static Subject.Factory<PCMetricsSubsystemSubject, PCMetricsSubsystem> pCMetricsSubsystems() {
        // The child subject's assertThat and assertWithMessage all build through this factory, so
        // changing it changes what those entry points return.
        return PCMetricsSubsystemSubject::new;
    }
}
