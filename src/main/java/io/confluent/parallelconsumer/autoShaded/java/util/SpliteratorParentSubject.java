package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.LongSubject;
import com.google.common.truth.Subject;

import java.util.Comparator;
import java.util.Objects;
import java.util.Spliterator;

/**
 * Parent subject to {@link SpliteratorSubject}. Useful for overriding the usual subject assertions.
 */
public class SpliteratorParentSubject extends Subject {

  protected final Spliterator actual;

  protected SpliteratorParentSubject(FailureMetadata failureMetadata, Spliterator actual) {
    super(failureMetadata, actual);
    this.actual = actual;
  }

  /**
   * Returns a subject for {@link Spliterator#getComparator()}.
   */
  public ComparatorSubject getComparator() {
    isNotNull();
    return check("getComparator()").about(ComparatorSubject.comparators()).that(actual.getComparator());
  }

  /**
   * Check that {@link Spliterator#getComparator()} doesn't equal the given target object {@code expected}.
   */
  public void hasComparatorNotEqualTo(Comparator expected) {
    if (Objects.equals(actual.getComparator(), expected)) {
      failWithActual(Fact.fact("expected Comparator NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link Spliterator#getComparator()} equals the given target object {@code expected}.
   */
  public void hasComparatorEqualTo(Comparator expected) {
    if (!Objects.equals(actual.getComparator(), expected)) {
      failWithActual(Fact.fact("expected Comparator to be equal to", expected));
    }
  }

  /**
   * Returns a subject for {@link Spliterator#getExactSizeIfKnown()}.
   */
  public LongSubject getExactSizeIfKnown() {
    isNotNull();
    return check("getExactSizeIfKnown()").that(actual.getExactSizeIfKnown());
  }

  /**
   * Check that {@link Spliterator#getExactSizeIfKnown()} doesn't equal the given target object {@code expected}.
   */
  public void hasExactSizeIfKnownNotEqualTo(long expected) {
    if (actual.getExactSizeIfKnown() == expected) {
      failWithActual(Fact.fact("expected ExactSizeIfKnown NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link Spliterator#getExactSizeIfKnown()} equals the given target object {@code expected}.
   */
  public void hasExactSizeIfKnownEqualTo(long expected) {
    if (actual.getExactSizeIfKnown() != expected) {
      failWithActual(Fact.fact("expected ExactSizeIfKnown to be equal to", expected));
    }
  }
}
