/*
 * Truth assertions on one StackTraceElement covering its class name, file name, line number,
 * method name and native flag. Getter-style methods run isNotNull and return labelled chained
 * subjects. The EqualTo/NotEqualTo pairs and the native-method pair test the accessor directly and
 * fail with the actual frame attached.
 */
package io.confluent.parallelconsumer.autoShaded.java.lang;

import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.Subject;

import io.stubbs.truth.generator.subjects.MyStringSubject;

public class StackTraceElementParentSubject
    extends Subject {

    protected final StackTraceElement actual;

    protected StackTraceElementParentSubject(FailureMetadata failureMetadata, StackTraceElement actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * The chained subject is labelled "getClassName()", so failures read as coming from that
     * accessor of the frame.
     */
    public MyStringSubject getClassName() {
        isNotNull();
        return check("getClassName()").about(MyStringSubject.strings()).that(actual.getClassName());
    }

    public void hasClassNameNotEqualTo(String unexpected) {
        if (actual.getClassName().equals(unexpected)) {
            failWithActual(Fact.fact("expected ClassName NOT to be equal to", unexpected));
        }
    }

    public void hasClassNameEqualTo(String expected) {
        if (!actual.getClassName().equals(expected)) {
            failWithActual(Fact.fact("expected ClassName to be equal to", expected));
        }
    }

    /**
     * StackTraceElement.getFileName returns null when the source file is unknown. The chained
     * subject accepts a null value, so isNull() can assert that case.
     */
    public MyStringSubject getFileName() {
        isNotNull();
        return check("getFileName()").about(MyStringSubject.strings()).that(actual.getFileName());
    }

    /**
     * With a null file name, equals is called on null and throws NullPointerException instead of
     * reporting a failure. The chained getFileName() handles that case.
     */
    public void hasFileNameNotEqualTo(String unexpected) {
        if (actual.getFileName().equals(unexpected)) {
            failWithActual(Fact.fact("expected FileName NOT to be equal to", unexpected));
        }
    }

    public void hasFileNameEqualTo(String expected) {
        if (!actual.getFileName().equals(expected)) {
            failWithActual(Fact.fact("expected FileName to be equal to", expected));
        }
    }

    /**
     * getLineNumber() is negative when the line is unknown and -2 for a native method, so
     * isLessThan(0) on this subject covers both.
     */
    public IntegerSubject getLineNumber() {
        isNotNull();
        return check("getLineNumber()").that(actual.getLineNumber());
    }

    public void hasLineNumberNotEqualTo(int unexpected) {
        if (actual.getLineNumber() == unexpected) {
            failWithActual(Fact.fact("expected LineNumber NOT to be equal to", unexpected));
        }
    }

    public void hasLineNumberEqualTo(int expected) {
        if (actual.getLineNumber() != expected) {
            failWithActual(Fact.fact("expected LineNumber to be equal to", expected));
        }
    }

    public MyStringSubject getMethodName() {
        isNotNull();
        return check("getMethodName()").about(MyStringSubject.strings()).that(actual.getMethodName());
    }

    public void hasMethodNameNotEqualTo(String unexpected) {
        if (actual.getMethodName().equals(unexpected)) {
            failWithActual(Fact.fact("expected MethodName NOT to be equal to", unexpected));
        }
    }

    public void hasMethodNameEqualTo(String expected) {
        if (!actual.getMethodName().equals(expected)) {
            failWithActual(Fact.fact("expected MethodName to be equal to", expected));
        }
    }

    /**
     * Reads StackTraceElement.isNativeMethod; isNotNativeMethod below is its exact negation, so
     * exactly one of the two passes for any non-null frame.
     */
    public void isNativeMethod() {
        if (!actual.isNativeMethod()) {
            failWithActual(Fact.simpleFact("expected to be 'native method' (`isNativeMethod`)"));
        }
    }

    public void isNotNativeMethod() {
        if (actual.isNativeMethod()) {
            failWithActual(Fact.simpleFact("expected NOT to be 'native method' (`isNativeMethod`)"));
        }
    }}
