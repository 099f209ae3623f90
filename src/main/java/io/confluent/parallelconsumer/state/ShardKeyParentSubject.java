/*
 * Base Truth subject for ShardKey. It keeps the value under test but adds no checks of its own.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

public class ShardKeyParentSubject extends Subject {
    protected final ShardKey actual;

    protected ShardKeyParentSubject(FailureMetadata failureMetadata, ShardKey actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }
}
