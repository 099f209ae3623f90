/*
 * Static entry points for Spliterator assertions. Each one returns a SpliteratorSubject made by
 * the spliterators() factory, either at once through assertThat (which assertTruth calls) or
 * through a Truth builder that puts a message before any failure.
 */
package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;
import java.util.Spliterator;

/**
 * Child Subject provider for {@link SpliteratorSubject}.
 */
public class SpliteratorChildSubject extends SpliteratorSubject {

  private SpliteratorChildSubject(FailureMetadata failureMetadata, Spliterator actual) {
    super(failureMetadata, actual);
  }

  /**
   * The returned subject takes its comparator and exact-size checks from SpliteratorParentSubject.
   */
  public static SpliteratorSubject assertThat(Spliterator actual) {
    return Truth.assertAbout(spliterators()).that(actual);
  }

  /**
   * Alias for {@link #assertThat}.
   */
  public static SpliteratorSubject assertTruth(Spliterator actual) {
    return assertThat(actual);
  }

  public static SimpleSubjectBuilder<SpliteratorSubject, Spliterator> assertWithMessage(String messageToPrepend) {
    return Truth.assertWithMessage(messageToPrepend).about(spliterators());
  }

  public static SimpleSubjectBuilder<SpliteratorSubject, Spliterator> assertWithMessage(String format,
                                                                                        List args) {
    // Truth fills each %s in the format with the next list element, so format "split %s" with [2]
    // reads "split 2".
    return Truth.assertWithMessage(format, args.toArray()).about(spliterators());
  }
}
