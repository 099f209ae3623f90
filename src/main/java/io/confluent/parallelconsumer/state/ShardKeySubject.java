/*
 * Registers ShardKey's Truth subject and supplies the factory that the ShardKeyChildSubject entry
 * points pass to assertAbout and about.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(ShardKey.class)
public class ShardKeySubject extends ShardKeyParentSubject implements UserManagedMiddleSubject {
    protected ShardKeySubject(FailureMetadata failureMetadata, ShardKey actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ShardKeySubject, ShardKey> shardKeys() {
        return ShardKeySubject::new;
    }
}
