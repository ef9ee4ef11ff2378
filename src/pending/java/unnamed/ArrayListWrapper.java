/*
 * Presents a backing ArrayList as a MutableListBase. Every index is checked through CollectionOps
 * before the call is delegated to the list. The list is kept by reference, so edits through the
 * wrapper and edits to the passed list affect the same data. Iterators are ListIteratorImpl over
 * this wrapper, so they go through these checked methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListWrapper extends MutableListBase {
    public final ArrayList items;

    public ArrayListWrapper(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        // add uses checkPositionIndex, while get, set and removeAt use checkElementIndex.
        this.items.add(CollectionOps.checkPositionIndex(i, this), obj);
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final Object get(int i) {
        return this.items.get(CollectionOps.checkElementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        // Both iterator() and listIterator() start at index 0.
        return new ListIteratorImpl(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListIteratorImpl(this, 0);
    }

    @Override
    public final Object removeAt(int i) {
        return this.items.remove(CollectionOps.checkElementIndex(i, this));
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.items.set(CollectionOps.checkElementIndex(i, this), obj);
    }

    @Override
    public final int getSize() {
        return this.items.size();
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListIteratorImpl(this, i);
    }
}
