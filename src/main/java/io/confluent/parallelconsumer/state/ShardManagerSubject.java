/*
 * Registers ShardManager's Truth subject and provides the factory that the
 * ShardManagerChildSubject entry points use to create subjects.
 */
package io.confluent.parallelconsumer.state;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

@UserManagedSubject(ShardManager.class)
public class ShardManagerSubject extends ShardManagerParentSubject implements UserManagedMiddleSubject {
    protected ShardManagerSubject(FailureMetadata failureMetadata, ShardManager actual) {
        super(failureMetadata, actual);
    }

    /**
     * Annotated as the factory method so that the generator and Truth's assertAbout calls both
     * build subjects through it.
     */
    @SubjectFactoryMethod
    public static Subject.Factory<ShardManagerSubject, ShardManager> shardManagers() {
        return ShardManagerSubject::new;
    }
}
