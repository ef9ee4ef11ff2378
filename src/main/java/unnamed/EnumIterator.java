package unnamed;

import java.util.Iterator;

/** Iterates over enum entries (or any iterable) for Java loops written with hasNext/next. */
public final class EnumIterator implements Iterator<Object> {
    private final Iterator<?> iterator;

    public EnumIterator(Iterable<?> entries) {
        this.iterator = entries.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
