// Stand-in for the io.stubbs.truth.generator API, written from its callers in this project; no
// registry here serves that API.
package io.stubbs.truth.generator.subjects;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.MapSubject;
import com.google.common.truth.Subject;

import java.util.Map;

/**
 * Truth's MapSubject over a Map.
 */
public class MyMapSubject extends MapSubject {
    protected MyMapSubject(FailureMetadata failureMetadata, Map actual) {
        super(failureMetadata, actual);
    }

    public static Subject.Factory<MyMapSubject, Map> maps() {
        return MyMapSubject::new;
    }
}
