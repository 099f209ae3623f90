package io.confluent.parallelconsumer.offsets;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

/**
 * Method generation for class {@link Enum}
 * <p>
 * Directly extended: {@link Enum}<
 * 
 *          {@link io.confluent.parallelconsumer.offsets.OffsetEncoding.Version}
 *        >
 * <p>
 * Indirectly extended: {@link java.lang.Object}, {@link java.lang.Comparable}<
 *          {@link io.confluent.parallelconsumer.offsets.OffsetEncoding.Version}
 *        >, {@link java.io.Serializable}
 * <p>
 * Directly implemented: ()
 * <p>
 * Indirectly implemented: {@link java.lang.Object}, {@link java.lang.Comparable}<
 *          {@link io.confluent.parallelconsumer.offsets.OffsetEncoding.Version}
 *        >, {@link java.io.Serializable}
 * <p>
 * On instances of:
 * java.lang.Enum<
 * 
 *          io.confluent.parallelconsumer.offsets.OffsetEncoding.Version
 *        >
 */
@UserManagedSubject(OffsetEncoding.Version.class)
public class VersionSubject extends VersionParentSubject  implements UserManagedMiddleSubject {
  /**
   * Protected so VersionChildSubject can chain to it while callers still go through the factory.
   */
  protected VersionSubject(
      FailureMetadata failureMetadata, OffsetEncoding.Version actual) {
    super(failureMetadata, actual);
  }

  /**
   * Marks the method that subject generation and Truth.assertAbout use to create subjects for this
   * enum.
   */
  @SubjectFactoryMethod
  public static Subject.Factory<VersionSubject, OffsetEncoding.Version> versions() {
    // The constructor reference serves as the Subject.Factory. Truth supplies the FailureMetadata
    // for each assertion.
    return VersionSubject::new;
  }
}
