/*
 * An immutable set of at most two elements held in two fields, where null marks an empty slot.
 * Size and iteration treat a null first as empty and stop at the first null, so elements fill
 * first, then second. The union method merges two pairs using identity (==) comparisons: it
 * returns one of the inputs unchanged when it already covers the other, a new two-element PairSet
 * when the result still fits, and a HashSet otherwise.
 */
package dataflow;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class PairSet<T> extends AbstractSet<T> {
    public final T first;
    public final T second;

    public PairSet() {
        this.first = null;
        this.second = null;
    }

    /**
     * Elements are compared by identity, so equal but distinct objects count as different here.
     * Example: this = {a}, other = {b} passes every early check and ends in new PairSet(a, b).
     */
    public Set<T> union(final PairSet<T> other) {
        final T first = other.first;
        final T first2 = this.first;
        // Same elements in the same slots.
        if (first == first2) {
            final T second = other.second;
            final T second2 = this.second;
            if (second == second2) {
                return this;
            }
        }
        // Same two elements in swapped slots, such as {a, b} and {b, a}.
        final T second3 = this.second;
        if (first == second3) {
            final T second4 = other.second;
            if (second4 == first2) {
                return this;
            }
        }
        // An empty other adds nothing.
        if (first == null) {
            return this;
        }
        if (first2 == null) {
            return other;
        }
        final T second5 = other.second;
        // When other holds one element, either it joins this's single element as a new pair, or
        // this already contains it.
        if (second5 == null) {
            if (second3 == null) {
                return new PairSet<T>(first2, first);
            }
            if (first == first2 || first == second3) {
                return this;
            }
        }
        // This holds one element that other already contains.
        if (second3 == null && (first2 == first || first2 == second5)) {
            return other;
        }
        // Three or four distinct elements no longer fit in a pair. The HashSet drops duplicates by
        // equals. Example: {a, b} union {c} gives a three-element HashSet.
        final HashSet<T> set = new HashSet<T>(4);
        set.add(this.first);
        final T second6 = this.second;
        if (second6 != null) {
            set.add(second6);
        }
        set.add(other.first);
        final T second7 = other.second;
        if (second7 != null) {
            set.add(second7);
        }
        return set;
    }

    @Override
    public Iterator<T> iterator() {
        return new PairIterator<T>(this.first, this.second);
    }

    @Override
    public int size() {
        if (this.first == null) {
            return 0;
        }
        if (this.second == null) {
            return 1;
        }
        return 2;
    }

    public PairSet(final T first) {
        this.first = first;
        this.second = null;
    }

    public PairSet(final T first, final T second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Yields head, then tail. Each next shifts tail into head and clears tail, so a pair yields at
     * most two elements, and a null tail ends iteration after one.
     */
    public static class PairIterator<T> implements Iterator<T> {
        public T head;
        public T tail;

        public PairIterator(final T head, final T tail) {
            this.head = head;
            this.tail = tail;
        }

        @Override
        public boolean hasNext() {
            return this.head != null;
        }

        @Override
        public T next() {
            final T head = this.head;
            if (head != null) {
                this.head = this.tail;
                this.tail = null;
                return head;
            }
            throw new NoSuchElementException();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
