package app.collections;

import java.util.Iterator;

/**
 * Traversable wrapper for an iterator.
 */
public final class IteratorIterable<T> implements Traversable<T> {
    public final Iterator<T> source;

    public IteratorIterable(final Iterator<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return source;
    }
}
