/*
 * Truth subject for ReentrantReadWriteLock values. reentrantReadWriteLocks() returns a factory
 * whose subjects pass their failure metadata and actual lock to
 * ReentrantReadWriteLockParentSubject. That class compares the queue length, the hold and lock
 * counts, and the fair and write-locked flags.
 */
package io.confluent.parallelconsumer.autoShaded.java.util.concurrent.locks;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Truth Subject for {@link ReentrantReadWriteLock}.
 */
@UserManagedSubject(ReentrantReadWriteLock.class)
public class ReentrantReadWriteLockSubject extends ReentrantReadWriteLockParentSubject implements UserManagedMiddleSubject {

  protected ReentrantReadWriteLockSubject(FailureMetadata failureMetadata, ReentrantReadWriteLock actual) {
    super(failureMetadata, actual);
  }

  @SubjectFactoryMethod
  public static Subject.Factory<ReentrantReadWriteLockSubject, ReentrantReadWriteLock> reentrantReadWriteLocks() {
      return ReentrantReadWriteLockSubject::new;
  }
}
