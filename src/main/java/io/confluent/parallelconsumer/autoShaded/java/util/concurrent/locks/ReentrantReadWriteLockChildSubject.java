/*
 * Static entry points for ReentrantReadWriteLock assertions. assertThat and its alias assertTruth
 * build a subject straight from the reentrantReadWriteLocks() factory, while the assertWithMessage
 * forms first attach a failure message. Checks read the lock at call time, so hold counts reflect
 * the calling thread.
 */
package io.confluent.parallelconsumer.autoShaded.java.util.concurrent.locks;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Child Subject provider for {@link ReentrantReadWriteLockSubject}.
 */
public class ReentrantReadWriteLockChildSubject extends ReentrantReadWriteLockSubject {

  private ReentrantReadWriteLockChildSubject(FailureMetadata failureMetadata, ReentrantReadWriteLock actual) {
    super(failureMetadata, actual);
  }

  public static ReentrantReadWriteLockSubject assertThat(ReentrantReadWriteLock actual) {
    return Truth.assertAbout(reentrantReadWriteLocks()).that(actual);
  }

  /**
   * Alias for {@link #assertThat}.
   */
  public static ReentrantReadWriteLockSubject assertTruth(ReentrantReadWriteLock actual) {
    return assertThat(actual);
  }

  public static SimpleSubjectBuilder<ReentrantReadWriteLockSubject, ReentrantReadWriteLock> assertWithMessage(String messageToPrepend) {
    return Truth.assertWithMessage(messageToPrepend).about(reentrantReadWriteLocks());
  }

  /**
   * The list becomes an array so Truth fills each %s in turn, e.g. "holds %s" with [1] gives
   * "holds 1".
   */
  public static SimpleSubjectBuilder<ReentrantReadWriteLockSubject, ReentrantReadWriteLock> assertWithMessage(String format, List args) {
    return Truth.assertWithMessage(format, args.toArray()).about(reentrantReadWriteLocks());
  }
}
