/*
 * Truth checks on a PCMetricsSubsystem value about its declaring class: a getter opening a nested
 * ClassSubject, and equal and not-equal checks that compare with equals and report through
 * failWithActual.
 */
package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;

import io.confluent.parallelconsumer.metrics.PCMetricsDef.PCMetricsSubsystem;

public class PCMetricsSubsystemParentSubject extends ComparableSubject {

	/**
	 * Typed reference to the value under test, used by the checks instead of the untyped copy in
	 * ComparableSubject.
	 */
	protected final PCMetricsSubsystem actual;

	protected PCMetricsSubsystemParentSubject(FailureMetadata failureMetadata, PCMetricsSubsystem actual) {
		super(failureMetadata, actual);
		this.actual = actual;
	}

	public ClassSubject getDeclaringClass() {
		isNotNull();
		// After the null check above, the nested subject is labelled getDeclaringClass() in any
		// failure message.
		return check("getDeclaringClass()").that(actual.getDeclaringClass());
	}
	public void hasDeclaringClassNotEqualTo(Class expected) {
		if (actual.getDeclaringClass().equals(expected)) {
			failWithActual(Fact.fact("expected DeclaringClass NOT to be equal to", expected));
		}
	}
	public void hasDeclaringClassEqualTo(Class expected) {
		if (!actual.getDeclaringClass().equals(expected)) {
			failWithActual(Fact.fact("expected DeclaringClass to be equal to", expected));
		}
	}
}
