package io.confluent.parallelconsumer.autoShaded.java.util.concurrent;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Parent subject to {@link FutureSubject}. Useful for overriding the usual subject assertions.
 */
public class FutureParentSubject extends Subject {

  protected final Future actual;

  protected FutureParentSubject(FailureMetadata failureMetadata, Future actual) {
    super(failureMetadata, actual);
    this.actual = actual;
  }

  /**
   * Returns a subject for {@link Future#get()}, blocking until the result is available.
   */
  public Subject get() throws InterruptedException, ExecutionException {
    isNotNull();
    return check("get()").that(actual.get());
  }

  /**
   * Check that {@link Future#get()} doesn't equal the given target object {@code expected}.
   */
  public void hasNotEqualTo(Object expected) throws InterruptedException, ExecutionException {
    if (actual.get().equals(expected)) {
      failWithActual(Fact.fact("expected  NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link Future#get()} equals the given target object {@code expected}.
   */
  public void hasEqualTo(Object expected) throws InterruptedException, ExecutionException {
    if (!actual.get().equals(expected)) {
      failWithActual(Fact.fact("expected  to be equal to", expected));
    }
  }

  /**
   * Check that {@link Future#isCancelled()} is true.
   */
  public void isCancelled() {
    if (!actual.isCancelled()) {
      failWithActual(Fact.simpleFact("expected to be 'cancelled' (`isCancelled`)"));
    }
  }

  /**
   * Check that {@link Future#isCancelled()} is false.
   */
  public void isNotCancelled() {
    if (actual.isCancelled()) {
      failWithActual(Fact.simpleFact("expected NOT to be 'cancelled' (`isCancelled`)"));
    }
  }

  /**
   * Check that {@link Future#isDone()} is true.
   */
  public void isDone() {
    if (!actual.isDone()) {
      failWithActual(Fact.simpleFact("expected to be 'done' (`isDone`)"));
    }
  }

  /**
   * Check that {@link Future#isDone()} is false.
   */
  public void isNotDone() {
    if (actual.isDone()) {
      failWithActual(Fact.simpleFact("expected NOT to be 'done' (`isDone`)"));
    }
  }

}
