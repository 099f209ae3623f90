/*
 * Static entry points for Future assertions, each returning a FutureSubject built by the futures()
 * factory, either directly or after Truth records a message to show on failure. Creating the
 * subject does not wait on the future, but its get and equality checks call Future.get() and
 * block.
 */
package io.confluent.parallelconsumer.autoShaded.java.util.concurrent;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;
import java.util.concurrent.Future;

/**
 * Child Subject provider for {@link FutureSubject}.
 */
public class FutureChildSubject extends FutureSubject {

  private FutureChildSubject(FailureMetadata failureMetadata, Future actual) {
    super(failureMetadata, actual);
  }

  public static FutureSubject assertThat(Future actual) {
    return Truth.assertAbout(futures()).that(actual);
  }

  /**
   * Alias for {@link #assertThat}.
   */
  public static FutureSubject assertTruth(Future actual) {
    return assertThat(actual);
  }

  public static SimpleSubjectBuilder<FutureSubject, Future> assertWithMessage(String messageToPrepend) {
    return Truth.assertWithMessage(messageToPrepend).about(futures());
  }

  /**
   * Each %s in the format takes the next list element in order.
   */
  public static SimpleSubjectBuilder<FutureSubject, Future> assertWithMessage(String format, List args) {
    return Truth.assertWithMessage(format, args.toArray()).about(futures());
  }
}
