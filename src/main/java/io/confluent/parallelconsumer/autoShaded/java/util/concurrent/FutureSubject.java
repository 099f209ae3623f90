/*
 * Truth subject for Future values. futures() gives Truth a factory whose subjects hand their
 * metadata and actual future to FutureParentSubject, where the get, done and cancelled checks
 * live.
 */
package io.confluent.parallelconsumer.autoShaded.java.util.concurrent;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.concurrent.Future;

/**
 * Truth Subject for {@link Future}.
 */
@UserManagedSubject(Future.class)
public class FutureSubject extends FutureParentSubject implements UserManagedMiddleSubject {

  protected FutureSubject(FailureMetadata failureMetadata, Future actual) {
    super(failureMetadata, actual);
  }

  @SubjectFactoryMethod
  public static Subject.Factory<FutureSubject, Future> futures() {
      return FutureSubject::new;
  }
}
