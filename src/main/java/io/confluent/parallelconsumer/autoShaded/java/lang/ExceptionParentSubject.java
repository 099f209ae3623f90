/*
 * Narrows Truth's ThrowableSubject to Exception, keeping a typed reference while every throwable
 * check comes from the superclass.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.FailureMetadata;
import com.google.common.truth.ThrowableSubject;

public class ExceptionParentSubject
    extends ThrowableSubject {

    protected final Exception actual;

    protected ExceptionParentSubject(FailureMetadata failureMetadata, Exception actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

}
