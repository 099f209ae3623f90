package io.confluent.parallelconsumer.truth;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerParentSubject;

/**
 * Middle subject for {@link Consumer}. It adds no assertions of its own; the checks are those of
 * ConsumerParentSubject.
 */
@UserManagedSubject(Consumer.class)
public class ConsumerSubject extends ConsumerParentSubject implements UserManagedMiddleSubject {

    protected ConsumerSubject(FailureMetadata failureMetadata, Consumer actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<ConsumerSubject, Consumer> consumers() {
        return ConsumerSubject::new;
    }
}
