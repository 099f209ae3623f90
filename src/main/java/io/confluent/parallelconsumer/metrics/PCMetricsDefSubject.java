package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Subject implementation for {@link io.confluent.parallelconsumer.metrics.PCMetricsDef}
 *
 */
@UserManagedSubject(PCMetricsDef.class)
public class PCMetricsDefSubject extends io.confluent.parallelconsumer.metrics.PCMetricsDefParentSubject implements UserManagedMiddleSubject {

    /**
     * Protected, so subclasses and the pCMetricsDefs() factory are the only ways to create one.
     */
    protected PCMetricsDefSubject(FailureMetadata failureMetadata, PCMetricsDef actual) {
        super(failureMetadata, actual);
    }

    /**
     * "Override" the generated subject.  This should be the only place a pCMetricsDef subject is used.
     *
     * @return the subject you want to use, defaults to {@code PCMetricsDefSubject::new}
     */
    @SubjectFactoryMethod
    public static Subject.Factory<PCMetricsDefSubject, PCMetricsDef> pCMetricsDefs() {
        // Every PCMetricsDefChildSubject entry point builds through this factory, so changing the
        // constructor here changes what they return.
        return PCMetricsDefSubject::new;
    }
}
