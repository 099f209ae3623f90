/*
 * Truth subject for a ConsumerRecords batch that extends IterableSubject, so the batch can be
 * checked element by element. It adds checks on count, iterator, partitions and spliterator. Each
 * property has a get method that runs isNotNull and returns a derived subject labelled with the
 * accessor name. It also has paired has...EqualTo and has...NotEqualTo methods that compare
 * directly and report through failWithActual, so the failure shows both the expected fact and the
 * full batch.
 */
package org.apache.kafka.clients.consumer;

import com.google.common.collect.Iterators;
import com.google.common.truth.Fact;
import com.google.common.truth.FailureMetadata;
import com.google.common.truth.IntegerSubject;
import com.google.common.truth.IterableSubject;

import io.confluent.parallelconsumer.autoShaded.java.util.IteratorSubject;
import io.confluent.parallelconsumer.autoShaded.java.util.SpliteratorSubject;
import io.stubbs.truth.generator.subjects.MyCollectionSubject;

import java.util.Iterator;
import java.util.Set;
import java.util.Spliterator;

import org.apache.kafka.common.TopicPartition;

/**
 * FluentTruth Subject for ConsumerRecords - base functionality
 */
public class ConsumerRecordsParentSubject extends IterableSubject {

    protected final ConsumerRecords actual;

    protected ConsumerRecordsParentSubject(FailureMetadata failureMetadata, ConsumerRecords actual) {
        super(failureMetadata, actual);
        this.actual = actual;
    }

    /**
     * Returns an IntegerSubject whose failures are labelled "count()", so getCount().isAtLeast(2)
     * fails on a batch of 1 with that label.
     */
    public IntegerSubject getCount() {
        isNotNull();
        return check("count()").that(actual.count());
    }

    /**
     * Reads count() directly without isNotNull, so actual must be non-null. With count 5, expected
     * 5 fails and any other value passes.
     */
    public void hasCountNotEqualTo(int expected) {
        if (actual.count() == expected) {
            failWithActual(Fact.fact("expected count NOT to be equal to", expected));
        }
    }

    /**
     * Exact int comparison: a batch of 3 records passes only for expected 3.
     */
    public void hasCountEqualTo(int expected) {
        if (!(actual.count() == expected)) {
            failWithActual(Fact.fact("expected count to be equal to", expected));
        }
    }


    public IteratorSubject getIterator() {
        isNotNull();
        return check("iterator()").about(IteratorSubject.iterators())
                .that(actual.iterator());
    }

    /**
     * Iterators.elementsEqual walks both iterators to the end and needs the same length and
     * pairwise-equal elements. The passed iterator is used up by the comparison, so it cannot be
     * reused afterwards.
     */
    public void hasIteratorNotEqualTo(Iterator expected) {
        if (Iterators.elementsEqual(actual.iterator(), expected)) {
            failWithActual(Fact.fact("expected iterator NOT to be equal to", expected));
        }
    }

    /**
     * With records r1 and r2, an expected iterator over [r1, r2] passes, while one over [r1] or
     * [r2, r1] fails because the order and the length both count.
     */
    public void hasIteratorEqualTo(Iterator expected) {
        if (!Iterators.elementsEqual(actual.iterator(), expected)) {
            failWithActual(Fact.fact("expected iterator to be equal to", expected));
        }
    }


    public MyCollectionSubject getPartitions() {
        isNotNull();
        return check("partitions()").about(MyCollectionSubject.collections())
                .that(actual.partitions());
    }

    /**
     * Membership uses the partition set's contains, so it relies on TopicPartition equality rather
     * than object identity.
     */
    public void hasPartitionsNotWithElement(TopicPartition expected) {
        if (actual.partitions().contains(expected)) {
            failWithActual(Fact.fact("expected partitions NOT to have element", expected));
        }
    }

    public void hasPartitionsWithElement(TopicPartition expected) {
        if (!actual.partitions().contains(expected)) {
            failWithActual(Fact.fact("expected partitions to have element", expected));
        }
    }

    public void hasPartitionsNotEqualTo(Set expected) {
        if (actual.partitions().equals(expected)) {
            failWithActual(Fact.fact("expected partitions NOT to be equal to", expected));
        }
    }

    /**
     * Set.equals ignores order and the implementation type, so {p0, p1} equals {p1, p0} but not
     * {p0}.
     */
    public void hasPartitionsEqualTo(Set expected) {
        if (!(actual.partitions().equals(expected))) {
            failWithActual(Fact.fact("expected partitions to be equal to", expected));
        }
    }


    public SpliteratorSubject getSpliterator() {
        isNotNull();
        return check("spliterator()").about(SpliteratorSubject.spliterators())
                .that(actual.spliterator());
    }

    /**
     * Compares the spliterator objects with equals, not the elements they would yield. The
     * NotEqualTo and EqualTo forms are exact opposites.
     */
    public void hasSpliteratorNotEqualTo(Spliterator expected) {
        if (actual.spliterator().equals(expected)) {
            failWithActual(Fact.fact("expected spliterator NOT to be equal to", expected));
        }
    }

    public void hasSpliteratorEqualTo(Spliterator expected) {
        if (!(actual.spliterator().equals(expected))) {
            failWithActual(Fact.fact("expected spliterator to be equal to", expected));
        }
    }

}
