/*
 * Copies a Kotlin Sequence into a read-only List, walking the sequence exactly once.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Utility functions for {@link Sequence}s.
 */
public final class IterableUtils {
    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        final ArrayList<T> arrayList = new ArrayList<>();
        for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext();) {
            arrayList.add(iterator.next());
        }
        // Zero elements give an empty list, one gives a single-element list, and anything larger
        // returns the same ArrayList unchanged.
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
