/*
 * Truth checks on a MeterType value, all about its declaring class: a getter that opens a nested
 * ClassSubject, and two direct equality checks that fail through failWithActual with a fact naming
 * the expected class.
 */
package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;

import io.confluent.parallelconsumer.metrics.PCMetricsDef.MeterType;

public class MeterTypeParentSubject extends ComparableSubject {

	/**
	 * Typed copy of the value under test, kept beside the untyped one given to ComparableSubject
	 * so the checks can call MeterType methods on it.
	 */
	protected final MeterType actual;

	protected MeterTypeParentSubject(FailureMetadata failureMetadata, MeterType actual) {
		super(failureMetadata, actual);
		this.actual = actual;
	}

	public ClassSubject getDeclaringClass() {
		isNotNull();
		// The label makes failures from the nested subject read as getDeclaringClass() of the
		// actual value.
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
