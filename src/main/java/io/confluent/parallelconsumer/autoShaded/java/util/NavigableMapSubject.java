package io.confluent.parallelconsumer.autoShaded.java.util;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.MapSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.SubjectFactoryMethod;
import io.stubbs.truth.generator.UserManagedMiddleSubject;
import io.stubbs.truth.generator.UserManagedSubject;

import java.util.NavigableMap;

/**
 * Middle subject for {@link NavigableMap}. It adds no assertions of its own; the checks are those of
 * MapSubject.
 */
@UserManagedSubject(NavigableMap.class)
public class NavigableMapSubject extends MapSubject implements UserManagedMiddleSubject {

    protected NavigableMapSubject(FailureMetadata failureMetadata, NavigableMap actual) {
        super(failureMetadata, actual);
    }

    @SubjectFactoryMethod
    public static Subject.Factory<NavigableMapSubject, NavigableMap> navigableMaps() {
        return NavigableMapSubject::new;
    }
}
