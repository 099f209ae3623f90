/*
 * Static entry points for PCMetricsSubsystem assertions. Every method goes through the
 * pCMetricsSubsystems() factory inherited from PCMetricsSubsystemSubject, so the returned subject
 * is a PCMetricsSubsystemSubject with the declaring-class checks of
 * PCMetricsSubsystemParentSubject.
 */
package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import io.confluent.parallelconsumer.metrics.PCMetricsDef.PCMetricsSubsystem;

import java.util.List;

public class PCMetricsSubsystemChildSubject extends PCMetricsSubsystemSubject {

	private PCMetricsSubsystemChildSubject(FailureMetadata failureMetadata, PCMetricsSubsystem actual) {
		super(failureMetadata, actual);
	}

	/**
	 * assertAbout with the factory builds the subject through the default failure strategy, which
	 * throws on a failed check.
	 */
	public static PCMetricsSubsystemSubject assertThat(PCMetricsSubsystem actual) {
		return Truth.assertAbout(pCMetricsSubsystems()).that(actual);
	}

	public static PCMetricsSubsystemSubject assertTruth(PCMetricsSubsystem actual) {
		return assertThat(actual);
	}

	public static SimpleSubjectBuilder<PCMetricsSubsystemSubject, PCMetricsSubsystem> assertWithMessage(String messageToPrepend) {
		return Truth.assertWithMessage(messageToPrepend).about(pCMetricsSubsystems());
	}

	/**
	 * The list becomes Truth's varargs array for a formatted message prepended to failures from
	 * the returned builder.
	 */
	public static SimpleSubjectBuilder<PCMetricsSubsystemSubject, PCMetricsSubsystem> assertWithMessage(String format, List args) {
		return Truth.assertWithMessage(format, args.toArray()).about(pCMetricsSubsystems());
	}

}
