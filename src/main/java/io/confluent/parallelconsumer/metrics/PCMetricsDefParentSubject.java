/*
 * Truth checks on a PCMetricsDef value, one group per property: declaring class, description,
 * name, subsystem and subsystem as tags. Each group has a getter that opens a nested subject on
 * that property, plus equal and not-equal checks that compare with equals and fail through
 * failWithActual with a fact quoting the expected value.
 */
package io.confluent.parallelconsumer.metrics;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IterableSubject;

import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.Tags;
import io.stubbs.truth.generator.subjects.MyStringSubject;

public class PCMetricsDefParentSubject extends ComparableSubject {

	/**
	 * Typed reference to the value under test, so property getters can be called without casts;
	 * ComparableSubject keeps its own untyped copy.
	 */
	protected final PCMetricsDef actual;

	protected PCMetricsDefParentSubject(FailureMetadata failureMetadata, PCMetricsDef actual) {
		super(failureMetadata, actual);
		this.actual = actual;
	}

	public ClassSubject getDeclaringClass() {
		// A null value fails here as an assertion before it is dereferenced, and every other
		// getter in this class follows the same pattern.
		isNotNull();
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
	public MyStringSubject getDescription() {
		isNotNull();
		// The strings() factory makes the nested subject a MyStringSubject rather than Truth's
		// plain StringSubject; the label names getDescription() in failure output.
		return check("getDescription()").about(MyStringSubject.strings()).that(actual.getDescription());
	}
	public void hasDescriptionNotEqualTo(String expected) {
		if (actual.getDescription().equals(expected)) {
			failWithActual(Fact.fact("expected Description NOT to be equal to", expected));
		}
	}
	public void hasDescriptionEqualTo(String expected) {
		if (!actual.getDescription().equals(expected)) {
			failWithActual(Fact.fact("expected Description to be equal to", expected));
		}
	}
	public MyStringSubject getName() {
		isNotNull();
		return check("getName()").about(MyStringSubject.strings()).that(actual.getName());
	}
	public void hasNameNotEqualTo(String expected) {
		if (actual.getName().equals(expected)) {
			failWithActual(Fact.fact("expected Name NOT to be equal to", expected));
		}
	}
	public void hasNameEqualTo(String expected) {
		if (!actual.getName().equals(expected)) {
			failWithActual(Fact.fact("expected Name to be equal to", expected));
		}
	}
	public ComparableSubject getSubsystem() {
		isNotNull();
		// The subsystem is a micrometer Tag, which is Comparable, so Truth's check().that overload
		// yields a ComparableSubject for it.
		return check("getSubsystem()").that(actual.getSubsystem());
	}
	public void hasSubsystemNotEqualTo(Tag expected) {
		if (actual.getSubsystem().equals(expected)) {
			failWithActual(Fact.fact("expected Subsystem NOT to be equal to", expected));
		}
	}
	public void hasSubsystemEqualTo(Tag expected) {
		if (!actual.getSubsystem().equals(expected)) {
			failWithActual(Fact.fact("expected Subsystem to be equal to", expected));
		}
	}
	/**
	 * Tags is an Iterable of Tag, so the nested subject is an IterableSubject and supports
	 * element-level checks such as contains.
	 */
	public IterableSubject getSubsystemAsTagsOrEmpty() {
		isNotNull();
		return check("getSubsystemAsTagsOrEmpty()").that(actual.getSubsystemAsTagsOrEmpty());
	}
	/**
	 * Equality here uses the equals of the returned Tags object against the expected Tags.
	 */
	public void hasSubsystemAsTagsOrEmptyNotEqualTo(Tags expected) {
		if (actual.getSubsystemAsTagsOrEmpty().equals(expected)) {
			failWithActual(Fact.fact("expected SubsystemAsTagsOrEmpty NOT to be equal to", expected));
		}
	}
	public void hasSubsystemAsTagsOrEmptyEqualTo(Tags expected) {
		if (!actual.getSubsystemAsTagsOrEmpty().equals(expected)) {
			failWithActual(Fact.fact("expected SubsystemAsTagsOrEmpty to be equal to", expected));
		}
	}
}
