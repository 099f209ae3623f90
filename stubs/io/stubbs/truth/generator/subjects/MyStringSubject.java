// Stand-in for the io.stubbs.truth.generator API, written from its callers in this project; no
// registry here serves that API.
package io.stubbs.truth.generator.subjects;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.StringSubject;
import com.google.common.truth.Subject;

/**
 * Truth's StringSubject under the generator's own type.
 */
public class MyStringSubject extends StringSubject {
    protected MyStringSubject(FailureMetadata failureMetadata, String actual) {
        super(failureMetadata, actual);
    }

    public static Subject.Factory<MyStringSubject, String> strings() {
        return MyStringSubject::new;
    }
}
