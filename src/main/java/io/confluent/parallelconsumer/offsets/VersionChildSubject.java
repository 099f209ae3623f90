package io.confluent.parallelconsumer.offsets;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.SimpleSubjectBuilder;
import com.google.common.truth.Truth;

import java.util.List;

/**
 * Holds only static entry points. The constructor is private, and the factory builds plain
 * VersionSubject instances, so these helpers return VersionSubject.
 */
public class VersionChildSubject extends VersionSubject {
  private VersionChildSubject(
      FailureMetadata failureMetadata, OffsetEncoding.Version actual) {
    super(failureMetadata, actual);
  }

  /**
   * Simplest static factory for the largest expected use cases. If you need a failure message prefix then you can use {@link Truth#assertWithMessage(String, Object...)}
   */
  public static VersionSubject assertThat(OffsetEncoding.Version actual) {
    return Truth.assertAbout(versions()).that(actual);
  }
  /**
   * Alias for {@link #assertThat(OffsetEncoding.Version)}.
   */
  public static VersionSubject assertTruth(OffsetEncoding.Version actual) {
    return assertThat(actual);
  }
  /**
   * Convenience assert with a failure message prefix.
   *
   * @see Truth#assertWithMessage(String)
   */
  public static SimpleSubjectBuilder<VersionSubject, OffsetEncoding.Version> assertWithMessage(String messageToPrepend) {
    return Truth.assertWithMessage(messageToPrepend).about(versions());
  }
  /**
   * Convenience assert with a formatted failure message prefix.
   *
   * @see Truth#assertWithMessage(String, Object...)
   */
  public static SimpleSubjectBuilder<VersionSubject, OffsetEncoding.Version> assertWithMessage(String format, List<Object> args) {
    // The list is turned into an array so each element fills its own format placeholder. Passed as
    // is, the whole list would count as one argument.
    return Truth.assertWithMessage(format, args.toArray()).about(versions());
}

}
