/*
 * Adapts one Iterator to a Kotlin Sequence; iterator() always returns that same object, so the
 * sequence can be walked only once.
 */
package app.collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Sequence wrapper for an iterator.
 */
public final class IteratorIterable<T> implements Sequence<T> {
    public final Iterator<T> source;

    public IteratorIterable(final Iterator<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return source;
    }
}
