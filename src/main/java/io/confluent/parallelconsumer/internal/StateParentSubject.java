package io.confluent.parallelconsumer.internal;

import com.google.common.truth.ComparableSubject;
import com.google.common.truth.FailureMetadata;

/**
 * Parent subject to {@link StateSubject}. ComparableSubject makes ordering checks follow the
 * declaration order of the lifecycle states.
 */
public class StateParentSubject extends ComparableSubject {

    protected final State actual;

    protected StateParentSubject(FailureMetadata failureMetadata, State actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }
}
