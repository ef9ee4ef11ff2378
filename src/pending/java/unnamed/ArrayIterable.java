/*
 * Adapts one of three sources to Iterable, chosen by kind. Kind 0 walks an Object array. Kind 1
 * calls a ContentSlot and walks the Iterator it returns. Any other kind walks a SourceCollection.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, SetMarker {
    public final byte kind;
    public final Object source;

    public ArrayIterable(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        byte b = this.kind;
        Object collectionFactory = this.source;
        switch (b) {
            case 0:
                return new ListIterator2((Object[]) collectionFactory);
            case 1:
                // The slot is invoked again on every iterator() call. source must have the type
                // this kind casts it to, or the cast fails.
                return new ListIterator2((Iterator) ((ContentSlot) collectionFactory).invoke());
            default:
                return new SourceIterator((SourceCollection) collectionFactory);
        }
    }
}
