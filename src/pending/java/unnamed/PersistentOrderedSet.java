/*
 * An immutable set that keeps insertion order by storing each element as a key in a HashTrie whose
 * entry records its previous and next element, with firstElement and lastElement as the ends of
 * that chain. plus and minus build a new set, rewriting only the entries next to the changed
 * element and leaving this one untouched. Iteration starts at firstElement and follows the links.
 * Sentinel.NONE marks a missing neighbour and both ends of EMPTY.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class PersistentOrderedSet extends AbstractContext implements PersistentSetType, Collection, SetMarker {
    public static final PersistentOrderedSet EMPTY;
    public final Object firstElement;
    public final Object lastElement;
    public final HashTrie map;

    static {
        Sentinel token;
        EMPTY = new PersistentOrderedSet(token = Sentinel.NONE, token, HashTrie.EMPTY);
    }

    public PersistentOrderedSet(Object firstElement, Object lastElement, HashTrie map) {
        this.firstElement = firstElement;
        this.lastElement = lastElement;
        this.map = map;
    }

    // Each element maps to an entry holding its neighbours, so insertion order is kept as a linked chain.
    public final PersistentOrderedSet plus(Object element) {
        HashTrie trie = this.map;
        // An element already present keeps its place, and the same set is returned.
        if (trie.containsKey(element)) {
            return this;
        }
        if (isEmpty()) {
            // The first element is both ends of the chain.
            HashTrie updated = trie.withEntry(element, new TrieEntry());
            return new PersistentOrderedSet(element, element, updated);
        }
        Object last = this.lastElement;
        Object found = trie.get(last);
        found.getClass();
        TrieEntry entry = (TrieEntry) found;
        // The old last entry keeps its previous link and gains element as next, and the new entry
        // points back to last. Example: adding c to a, b rewrites b to point at c.
        HashTrie updated = trie.withEntry(last, new TrieEntry(entry.previous, element)).withEntry(element, new TrieEntry(last));
        return new PersistentOrderedSet(firstElement, element, updated);
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    // Unlinks the element and reconnects its neighbours.
    public final PersistentOrderedSet minus(Object o) {
        HashTrie trie = this.map;
        Object found = trie.get(o);
        TrieEntry entry = (TrieEntry) found;
        // An absent element returns this set unchanged.
        if (entry == null) {
            return this;
        }
        Object prev = entry.previous;
        Object next = entry.next;
        TrieNode root = trie.root;
        // Null is hashed as 0. If the root object is unchanged the trie is kept, and an emptied
        // root becomes HashTrie.EMPTY.
        TrieNode node = root.removeEntry(o != null ? o.hashCode() : 0, 0, o);
        if (root != node) {
            if (node == null) {
                trie = HashTrie.EMPTY;
            } else {
                trie = new HashTrie(node, trie.count - 1);
            }
        }
        Sentinel sentinel = Sentinel.NONE;
        // Each existing neighbour is rewired to skip the removed element; a NONE neighbour means
        // the element was at that end of the chain.
        if (prev != sentinel) {
            Object prevValue = trie.get(prev);
            prevValue.getClass();
            TrieEntry prevEntry = (TrieEntry) prevValue;
            trie = trie.withEntry(prev, new TrieEntry(prevEntry.previous, next));
        }
        if (next != sentinel) {
            Object nextValue = trie.get(next);
            nextValue.getClass();
            TrieEntry nextEntry = (TrieEntry) nextValue;
            trie = trie.withEntry(next, new TrieEntry(prev, nextEntry.next));
        }
        // Example: removing a from a, b, c has prev NONE, so b becomes first and b's previous link
        // becomes NONE.
        Object first = prev != sentinel ? this.firstElement : next;
        Object last = next != sentinel ? this.lastElement : prev;
        return new PersistentOrderedSet(first, last, trie);
    }

    @Override
    public final Iterator iterator() {
        return new TrieIterator(firstElement, map);
    }

    @Override
    public final int getSize() {
        HashTrie trie = this.map;
        trie.getClass();
        // Size is the trie's entry count.
        return trie.count;
    }
}
