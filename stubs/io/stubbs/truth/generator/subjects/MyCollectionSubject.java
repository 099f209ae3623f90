// Stand-in for the io.stubbs.truth.generator API, written from its callers in this project; no
// registry here serves that API.
package io.stubbs.truth.generator.subjects;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IterableSubject;
import com.google.common.truth.Subject;

import java.util.Collection;

/**
 * Truth's IterableSubject over a Collection.
 */
public class MyCollectionSubject extends IterableSubject {
    protected MyCollectionSubject(FailureMetadata failureMetadata, Collection actual) {
        super(failureMetadata, actual);
    }

    public static Subject.Factory<MyCollectionSubject, Collection> collections() {
        return MyCollectionSubject::new;
    }
}
