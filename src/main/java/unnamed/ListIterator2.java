/*
 * Walks either an array, by its own index, or a wrapped iterator, to which each call is handed on.
 * Exactly one of array and source is non-null, fixed by the constructor used.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over an array, an iterable (kind 0) or another iterator (kotlin.jvm.internal.ArrayIterator
 * and the iterators R8 merged with it).
 */
public final class ListIterator2 implements Iterator<Object> {
    private final Object[] array;
    private final Iterator<?> source;
    private int index;

    public ListIterator2(Object[] array) {
        this.array = array;
        this.source = null;
    }

    public ListIterator2(Iterator<?> source) {
        this.array = null;
        this.source = source;
    }

    public ListIterator2(Iterable<?> iterable, byte kind) {
        this.array = null;
        this.source = iterable.iterator();
    }

    @Override
    public boolean hasNext() {
        // With an array, a next slot exists while index is below the length: for a 3-element
        // array, hasNext is true at index 0, 1 and 2 and false at 3.
        return array != null ? index < array.length : source.hasNext();
    }

    @Override
    public Object next() {
        if (array == null) {
            return source.next();
        }
        if (index >= array.length) {
            throw new NoSuchElementException();
        }
        return array[index++];
    }
}
