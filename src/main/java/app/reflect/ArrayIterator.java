/*
 * Read-only iterator that walks an array using a public index that starts at 0; remove always
 * throws.
 */
package app.reflect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T> {

  public final T[] array;

  public int index;

  public ArrayIterator(T[] array) {
    this.array = array;
  }

  @Override
  public boolean hasNext() {
    return index < array.length;
  }

  @Override
  public T next() {
    try {
      return array[index++];
    } catch (ArrayIndexOutOfBoundsException e) {
      // Undoes the increment so a call past the end leaves the index at the array length. With
      // length 2, a third next() throws and leaves index at 2.
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
