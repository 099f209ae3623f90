/*
 * Static entry points for PCMetricsDef assertions. Each one builds subjects through the
 * pCMetricsDefs() factory inherited from PCMetricsDefSubject, so callers get a PCMetricsDefSubject
 * carrying every check in PCMetricsDefParentSubject.
 */
package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

public class PCMetricsDefChildSubject extends PCMetricsDefSubject {

	private PCMetricsDefChildSubject(FailureMetadata failureMetadata, PCMetricsDef actual) {
		super(failureMetadata, actual);
	}

	public static PCMetricsDefSubject assertThat(PCMetricsDef actual) {
		return Truth.assertAbout(pCMetricsDefs()).that(actual);
	}

	public static PCMetricsDefSubject assertTruth(PCMetricsDef actual) {
		return assertThat(actual);
	}

	public static SimpleSubjectBuilder<PCMetricsDefSubject, PCMetricsDef> assertWithMessage(String messageToPrepend) {
		return Truth.assertWithMessage(messageToPrepend).about(pCMetricsDefs());
	}

	/**
	 * Copies the list into the argument array of Truth's formatted message, which is prepended to
	 * any failure from the returned builder.
	 */
	public static SimpleSubjectBuilder<PCMetricsDefSubject, PCMetricsDef> assertWithMessage(String format, List args) {
		return Truth.assertWithMessage(format, args.toArray()).about(pCMetricsDefs());
	}

}
