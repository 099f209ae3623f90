/*
 * Gives Truth a subject factory for SortedSet values, whose subjects pass their failure metadata
 * and actual set straight to SortedSetParentSubject.
 */
package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.SortedSet;

/**
 * Truth Subject for {@link SortedSet}.
 */
@UserManagedSubject(SortedSet.class)
public class SortedSetSubject extends SortedSetParentSubject implements UserManagedMiddleSubject {

  protected SortedSetSubject(FailureMetadata failureMetadata, java.util.SortedSet actual) {
    super(failureMetadata, actual);
  }

  /**
   * The constructor reference fits Subject.Factory because its parameters match createSubject, so
   * Truth can build one subject for each set it checks.
   */
  @SubjectFactoryMethod
  public static Subject.Factory<SortedSetSubject, SortedSet> sortedSets() {
      return SortedSetSubject::new;
  }
}
