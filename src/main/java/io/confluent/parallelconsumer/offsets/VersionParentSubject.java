package io.confluent.parallelconsumer.offsets;

import com.google.common.truth.ClassSubject;
import com.google.common.truth.ComparableSubject;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;

public class VersionParentSubject extends ComparableSubject {

  /**
   * A typed copy of the value under test, so the checks below can call enum methods without
   * casting.
   */
  protected final OffsetEncoding.Version actual;
  protected VersionParentSubject(
      FailureMetadata failureMetadata, OffsetEncoding.Version actual) {
    super(failureMetadata, actual);
    this.actual = actual;
  }

  /**
  * Fluent assert for {@link OffsetEncoding.Version#getDeclaringClass()}. Checks actual nullity first.
  */
  public ClassSubject getDeclaringClass() {
    // Fails with a clear assertion first, so a null value never reaches the dereference below.
    isNotNull();
    // The label names this step in failure messages. For a constant with its own body, this is
    // still the enum type, not the anonymous subclass.
    return check("getDeclaringClass()").that(actual.getDeclaringClass());
  }

  /**
   * Predicate assert for {@link OffsetEncoding.Version#getDeclaringClass()} is **NOT** equal to a value
   */
  public void hasDeclaringClassNotEqualTo(Class<?> expected) {
    // Compares by equals, which for Class objects means identity.
    if (actual.getDeclaringClass().equals(expected))
      failWithActual(Fact.fact("expected DeclaringClass NOT to be equal to", expected));
  }

  /**
   * Predicate assert for {@link OffsetEncoding.Version#getDeclaringClass()} is equal to a value
   */
  public void hasDeclaringClassEqualTo(Class<?> expected) {
    if (!actual.getDeclaringClass().equals(expected))
      failWithActual(Fact.fact("expected DeclaringClass to be equal to", expected));
  }

}
