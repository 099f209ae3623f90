/*
 * Static entry points for MeterType assertions. Each one passes Truth the meterTypes() factory
 * inherited from MeterTypeSubject, so assertions run on a MeterTypeSubject and reach the
 * declaring-class checks of MeterTypeParentSubject.
 */
package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import io.confluent.parallelconsumer.metrics.PCMetricsDef.MeterType;

import java.util.List;

public class MeterTypeChildSubject extends MeterTypeSubject {

	private MeterTypeChildSubject(FailureMetadata failureMetadata, MeterType actual) {
		super(failureMetadata, actual);
	}

	public static MeterTypeSubject assertThat(MeterType actual) {
		return Truth.assertAbout(meterTypes()).that(actual);
	}

	public static MeterTypeSubject assertTruth(MeterType actual) {
		return assertThat(actual);
	}

	public static SimpleSubjectBuilder<MeterTypeSubject, MeterType> assertWithMessage(String messageToPrepend) {
		return Truth.assertWithMessage(messageToPrepend).about(meterTypes());
	}

	/**
	 * The list is turned into the varargs array Truth takes for a format message, and that message
	 * is prepended to any failure raised by the returned builder.
	 */
	public static SimpleSubjectBuilder<MeterTypeSubject, MeterType> assertWithMessage(String format, List args) {
		return Truth.assertWithMessage(format, args.toArray()).about(meterTypes());
	}

}
