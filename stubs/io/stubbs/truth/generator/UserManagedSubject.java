// Stand-in for the io.stubbs.truth.generator API, written from its callers in this project; no
// registry here serves that API.
package io.stubbs.truth.generator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a subject class as written by hand for the type given in value.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface UserManagedSubject {
    Class<?> value();
}
