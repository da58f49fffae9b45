package app.collections;

import iteration.IterationFunctions;
import v.d_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utility functions for {@link Traversable}s.
 */
public final class IterableUtils extends IterationFunctions {
    public static final <T> List<T> toList(Traversable<? extends T> iterable) {
        final ArrayList<T> arrayList = new ArrayList<>();
        for (Iterator<? extends T> iterator = iterable.iterator(); iterator.hasNext();) {
            arrayList.add(iterator.next());
        }
        return d_2.D(arrayList);
    }
}
