package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IterableSubject;

import java.util.SortedSet;

/**
 * Parent subject to {@link SortedSetSubject}. The set is the Iterable, so IterableSubject's checks
 * run over its elements in sorted order.
 */
public class SortedSetParentSubject extends IterableSubject {

  protected final SortedSet actual;

  protected SortedSetParentSubject(FailureMetadata failureMetadata, SortedSet actual) {
    super(failureMetadata, actual);
    this.actual = actual;
  }
}
