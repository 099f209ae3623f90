package io.confluent.parallelconsumer.autoShaded.java.util.concurrent.locks;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.Subject;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Parent subject to {@link ReentrantReadWriteLockSubject}. Useful for overriding the usual subject assertions.
 */
public class ReentrantReadWriteLockParentSubject extends Subject {

  protected final ReentrantReadWriteLock actual;

  protected ReentrantReadWriteLockParentSubject(FailureMetadata failureMetadata, ReentrantReadWriteLock actual) {
    super(failureMetadata, actual);
    this.actual = actual;
  }

  /**
   * Returns a subject for {@link ReentrantReadWriteLock#getQueueLength()}.
   */
  public IntegerSubject getQueueLength() {
    isNotNull();
    return check("getQueueLength()").that(actual.getQueueLength());
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getQueueLength()} doesn't equal the given target object
   * {@code expected}.
   */
  public void hasQueueLengthNotEqualTo(int expected) {
    if (actual.getQueueLength() == expected) {
      failWithActual(Fact.fact("expected QueueLength NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getQueueLength()} equals the given target object {@code expected}.
   */
  public void hasQueueLengthEqualTo(int expected) {
    if (actual.getQueueLength() != expected) {
      failWithActual(Fact.fact("expected QueueLength to be equal to", expected));
    }
  }

  /**
   * Returns a subject for {@link ReentrantReadWriteLock#getReadHoldCount()}.
   */
  public IntegerSubject getReadHoldCount() {
    isNotNull();
    return check("getReadHoldCount()").that(actual.getReadHoldCount());
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getReadHoldCount()} doesn't equal the given target object
   * {@code expected}.
   */
  public void hasReadHoldCountNotEqualTo(int expected) {
    if (actual.getReadHoldCount() == expected) {
      failWithActual(Fact.fact("expected ReadHoldCount NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getReadHoldCount()} equals the given target object {@code expected}.
   */
  public void hasReadHoldCountEqualTo(int expected) {
    if (actual.getReadHoldCount() != expected) {
      failWithActual(Fact.fact("expected ReadHoldCount to be equal to", expected));
    }
  }

  /**
   * Returns a subject for {@link ReentrantReadWriteLock#getReadLockCount()}.
   */
  public IntegerSubject getReadLockCount() {
    isNotNull();
    return check("getReadLockCount()").that(actual.getReadLockCount());
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getReadLockCount()} doesn't equal the given target object
   * {@code expected}.
   */
  public void hasReadLockCountNotEqualTo(int expected) {
    if (actual.getReadLockCount() == expected) {
      failWithActual(Fact.fact("expected ReadLockCount NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getReadLockCount()} equals the given target object {@code expected}.
   */
  public void hasReadLockCountEqualTo(int expected) {
    if (actual.getReadLockCount() != expected) {
      failWithActual(Fact.fact("expected ReadLockCount to be equal to", expected));
    }
  }

  /**
   * Returns a subject for {@link ReentrantReadWriteLock#getWriteHoldCount()}.
   */
  public IntegerSubject getWriteHoldCount() {
    isNotNull();
    return check("getWriteHoldCount()").that(actual.getWriteHoldCount());
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getWriteHoldCount()} doesn't equal the given target object
   * {@code expected}.
   */
  public void hasWriteHoldCountNotEqualTo(int expected) {
    if (actual.getWriteHoldCount() == expected) {
      failWithActual(Fact.fact("expected WriteHoldCount NOT to be equal to", expected));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#getWriteHoldCount()} equals the given target object {@code expected}.
   */
  public void hasWriteHoldCountEqualTo(int expected) {
    if (actual.getWriteHoldCount() != expected) {
      failWithActual(Fact.fact("expected WriteHoldCount to be equal to", expected));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#isFair()} is true.
   */
  public void isFair() {
    if (!actual.isFair()) {
      failWithActual(Fact.simpleFact("expected to be 'fair' (`isFair`)"));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#isFair()} is false.
   */
  public void isNotFair() {
    if (actual.isFair()) {
      failWithActual(Fact.simpleFact("expected NOT to be 'fair' (`isFair`)"));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#isWriteLocked()} is true.
   */
  public void isWriteLocked() {
    if (!actual.isWriteLocked()) {
      failWithActual(Fact.simpleFact("expected to be 'write locked' (`isWriteLocked`)"));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#isWriteLocked()} is false.
   */
  public void isNotWriteLocked() {
    if (actual.isWriteLocked()) {
      failWithActual(Fact.simpleFact("expected NOT to be 'write locked' (`isWriteLocked`)"));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#isWriteLockedByCurrentThread()} is true.
   */
  public void isWriteLockedByCurrentThread() {
    if (!actual.isWriteLockedByCurrentThread()) {
      failWithActual(Fact.simpleFact("expected to be 'write locked by current thread' (`isWriteLockedByCurrentThread`)"));
    }
  }

  /**
   * Check that {@link ReentrantReadWriteLock#isWriteLockedByCurrentThread()} is false.
   */
  public void isNotWriteLockedByCurrentThread() {
    if (actual.isWriteLockedByCurrentThread()) {
      failWithActual(Fact.simpleFact("expected NOT to be 'write locked by current thread' (`isWriteLockedByCurrentThread`)"));
    }
  }
}
