/*
 * Truth subject for Spliterator values, marked for the generator as user managed. spliterators()
 * gives Truth a factory whose subjects pass their metadata and actual spliterator to
 * SpliteratorParentSubject, which holds the comparator and exact-size checks.
 */
package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.Spliterator;

/**
 * Truth Subject for {@link Spliterator}.
 */
@UserManagedSubject(Spliterator.class)
public class SpliteratorSubject extends SpliteratorParentSubject implements UserManagedMiddleSubject {

  protected SpliteratorSubject(FailureMetadata failureMetadata, Spliterator actual) {
    super(failureMetadata, actual);
  }

  @SubjectFactoryMethod
  public static Subject.Factory<SpliteratorSubject, Spliterator> spliterators() {
      return SpliteratorSubject::new;
  }
}
