/*
 * Lazily applies a function to each element of a source while iterating. The kn0 supplies the
 * source iterable in its field b and the function in its field c. The source iterator is taken
 * once, at construction. hasNext forwards to it, next applies the function to the next source
 * element, and remove always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, mn1 {
    public final kn0 sequence;
    public final Iterator sourceIterator;

    public MappingIterator(kn0 sequence) {
        this.sequence = sequence;
        this.sourceIterator = ((ia3) sequence.b).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return ((ba1) this.sequence.c).invoke(this.sourceIterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
