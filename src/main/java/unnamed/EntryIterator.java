package unnamed;

import java.util.Iterator;

/** Iterator over a list of entries (R8-merged iterator class; kind 0 walks the list in order). */
public final class EntryIterator implements Iterator {
    private final Iterator delegate;

    public EntryIterator(Iterable entries, byte kind) {
        this.delegate = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
