package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Schema for fields that represented using java.util.List
public abstract class x_2 {

    /**
     * FULL_INSTANCE is backed by ListFieldSchemaFull, which accepts any List kind and converts it
     * as needed; LITE_INSTANCE is backed by ListFieldSchemaLite, which requires the field to hold an
     * Internal.ProtobufList.
     */
    public static final x_2 FULL_INSTANCE = new ListFieldSchemaFull();
    public static final x_2 LITE_INSTANCE = new ListFieldSchemaLite();

    x_2() {
    }

    /**
     * Makes the list stored in the field immutable.
     */
    public abstract void makeImmutableListAt(Object message, long offset);

    /**
     * Merges the list from {@code source} into {@code target}. Note: the type of the list must
     * be the same in both messages.
     */
    public abstract <L> void mergeListsAt(Object msg, Object otherMsg, long offset);

    /**
     * Returns a mutable list from the list field that may or may be equal to the current
     * field value. The value should be written back to the field before ultimately returning
     * to user code.
     */
    public abstract <L> List<L> mutableListAt(Object msg, long offset);

    public static final class ListFieldSchemaFull extends x_2 {
        /**
         * Only lists of this runtime class or its subclasses count as already immutable; other
         * unmodifiable wrapper classes fall through to the later branches.
         */
        public static final Class<?> UNMODIFIABLE_LIST_CLASS =
                Collections.unmodifiableList(Collections.emptyList()).getClass();

        private ListFieldSchemaFull() {
            super();
        }

        @Override
        public void makeImmutableListAt(Object message, long offset) {
            // A null field throws NullPointerException at the class check below, because
            // instanceof is false for null.
            List<?> list = (List<?>) UnsafeUtil.getObject(message, offset);
            List<?> immutable = null;
            if (list instanceof LazyStringList) {
                immutable = ((LazyStringList) list).getUnmodifiableView();
            } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                // already immutable, do nothing
                return;
            } else if (list instanceof Internal.ProtobufList && list instanceof PrimitiveNonBoxingCollection) {
                final Internal.ProtobufList<?> protoList = (Internal.ProtobufList<?>) list;
                if (protoList.isModifiable()) {
                    protoList.makeImmutable();
                }
                return;
            } else {
                // Any other list, including a plain ArrayList, is wrapped, and the wrapper
                // replaces the field value.
                immutable = Collections.unmodifiableList(list);
            }
            UnsafeUtil.putObject(message, offset, immutable);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> void mergeListsAt(Object msg, Object otherMsg, long offset) {
            final List<E> other = (List<E>) UnsafeUtil.getObject(otherMsg, offset);
            // Reserving other.size() extra slots up front lets the addAll below fill the list
            // without growing it again.
            final List<E> mine = mutableListAt(msg, offset, other.size());

            final int size = mine.size();
            final int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                mine.addAll(other);
            }
            // When the target was empty, the field is set to the source's own list instance rather
            // than to a copy.
            final List<E> value = size > 0 ? mine : other;

            UnsafeUtil.putObject(msg, offset, value);
        }

        @Override
        public <L> List<L> mutableListAt(Object message, long offset) {
            // A default of 10 spare slots is reserved for callers that do not know how many
            // elements they will add.
            return mutableListAt(message, offset, 10);
        }

        /**
         * The returned list is always the one now stored in the field, so additions made by the
         * caller land in the message. Example: an unmodifiable field of 3 elements with
         * additionalCapacity 10 becomes an ArrayList of capacity 13.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public static <L> List<L> mutableListAt(
                Object message, long offset, int additionalCapacity) {

            List current = (List) UnsafeUtil.getObject(message, offset);
            // An empty field is always replaced, even if it is already mutable, by a new list of
            // the same kind sized to additionalCapacity.
            if (current.isEmpty()) {
                if (current instanceof LazyStringList) {
                    current = new LazyStringArrayList(additionalCapacity);
                } else if (current instanceof PrimitiveNonBoxingCollection && current instanceof Internal.ProtobufList) {
                    current = ((Internal.ProtobufList<L>) current).mutableCopyWithCapacity(additionalCapacity);
                } else {
                    current = new ArrayList<>(additionalCapacity);
                }
                UnsafeUtil.putObject(message, offset, current);
            } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
                final ArrayList<L> newList = new ArrayList<L>(current.size() + additionalCapacity);
                newList.addAll(current);
                current = newList;
                UnsafeUtil.putObject(message, offset, current);
            } else if (current instanceof UnmodifiableLazyStringList) {
                final LazyStringArrayList newList = new LazyStringArrayList(current.size() + additionalCapacity);
                newList.addAll(newList.size(), (UnmodifiableLazyStringList) current);
                current = newList;
                UnsafeUtil.putObject(message, offset, current);
            } else if (current instanceof PrimitiveNonBoxingCollection && current instanceof Internal.ProtobufList) {
                final Internal.ProtobufList<L> mutableList = (Internal.ProtobufList<L>) current;
                if (!mutableList.isModifiable()) {
                    current = mutableList.mutableCopyWithCapacity(current.size() + additionalCapacity);
                    UnsafeUtil.putObject(message, offset, current);
                }
            }
            return current;
        }
    }

    // Accesses the list field directly, but doesn't mix-in any ArrayList specific
    // features.
    public static final class ListFieldSchemaLite extends x_2 {

        private ListFieldSchemaLite() {
            super();
        }

        @Override
        public void makeImmutableListAt(Object message, long offset) {
            // A field not holding an Internal.ProtobufList fails with ClassCastException in getProtobufList.
            getProtobufList(message, offset).makeImmutable();
        }

        @Override
        public <E> void mergeListsAt(Object msg, Object otherMsg, long offset) {
            Internal.ProtobufList<E> mine = getProtobufList(msg, offset);
            final Internal.ProtobufList<E> other = getProtobufList(otherMsg, offset);

            final int size = mine.size();
            final int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                // Example: 3 elements merged with 4 calls mutableCopyWithCapacity(7) before the addAll.
                if (!mine.isModifiable()) {
                    mine = mine.mutableCopyWithCapacity(size + otherSize);
                }
                mine.addAll(other);
            }
            // An empty target ends up sharing the source's list instance.
            final Internal.ProtobufList<E> value = size > 0 ? mine : other;
            UnsafeUtil.putObject(msg, offset, value);
        }

        @Override
        public <L> List<L> mutableListAt(Object msg, long offset) {
            Internal.ProtobufList<L> list = getProtobufList(msg, offset);
            if (!list.isModifiable()) {
                final int size = list.size();
                // Capacity doubles from the current size, or starts at 10 for an empty list.
                // Example: 6 elements give 12.
                final int newSize = size == 0 ? 10 : size * 2;
                list = list.mutableCopyWithCapacity(newSize);
                UnsafeUtil.putObject(msg, offset, list);
            }
            return list;
        }

        @SuppressWarnings("unchecked")
        public static <E> Internal.ProtobufList<E> getProtobufList(Object msg, long offset) {
            return (Internal.ProtobufList<E>) UnsafeUtil.getObject(msg, offset);
        }
    }
}
