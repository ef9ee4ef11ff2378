/*
 * List view over two parallel stores: items holds the entries, and values holds one packed long
 * per index. The List methods for add, remove, set, sort, replaceAll and retainAll throw
 * UnsupportedOperationException, but clear and removeRange do work and always change both stores
 * together. Lookups accept only Entity arguments and compare them with PredicateOps.areEqual.
 * minKey scans the values after cursor for the smallest packed distance and stops early on one
 * that ContextUtils reports as negative and in the layer.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;

public final class ReadOnlyRangeList implements List, SetMarker {
	public final RangeStore items = new RangeStore(16);
	public final ValueStore values = new ValueStore(16);
	/**
	 * At -1, minKey starts scanning from index 0; clear resets it to this value.
	 */
	public int cursor = -1;

	public final long minKey() {
		// Starts from a packed positive-infinity distance, which is returned unchanged when no
		// index lies after cursor.
		long minValue = FloatMath.packDistance(Float.POSITIVE_INFINITY, false, false);
		int i = cursor + 1;
		int last = items.size - 1;
		if (i > last) return minValue;
		while (true) {
			long w = values.get(i);
			if (ContextUtils.compareDistance(w, minValue) < 0) minValue = w;
			// A negative distance inside the layer ends the scan at once, so later entries are not
			// examined.
			if (ContextUtils.distanceOf(minValue) < 0.0f && ContextUtils.isInLayer(minValue)) return minValue;
			if (i == last) return minValue;
			i++;
		}
	}

	@Override
	public final void add(int i, Object p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final boolean addAll(int i, Collection p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	public final void addFirst(Object p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	public final void addLast(Object p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	public final void removeRange(int childCount, int startOffset) {
		// An empty or reversed range, such as (3, 3), changes nothing.
		if (childCount >= startOffset) return;
		items.removeRange(childCount, startOffset);
		values.removeRange(childCount, startOffset);
	}

	@Override
	public final void clear() {
		cursor = -1;
		items.clear();
		// The values store is emptied by resetting its size only.
		values.size = 0;
	}

	@Override
	public final boolean contains(Object p1) {
		// A non-Entity argument returns false without a search.
		return !(p1 instanceof Entity) ? false : indexOf((Entity) p1) != -1;
	}

	@Override
	public final boolean containsAll(Collection p1) {
		for (Object v : p1) if (!this.contains(v)) return false;
		return true;
	}

	@Override
	public final Object get(int i) { return items.get(i); }

	@Override
	public final int indexOf(Object p1) {
		if (!(p1 instanceof Entity)) return -1;

		Entity e = (Entity) p1;
		RangeStore store = items;

		int last = store.size - 1;
		// An empty list has no match, and the loop below would otherwise read index 0.
		if (last < 0) return -1;

		int index = 0;
		while (true) {
			if (PredicateOps.areEqual(store.get(index), e)) return index;
			if (index == last) return -1;
			index++;
		}
	}

	@Override
	public final boolean isEmpty() { return items.isEmpty(); }

	@Override
	public final Iterator iterator() { return new ReadOnlyListIterator(this, 0, 7); }

	@Override
	public final int lastIndexOf(Object p1) {
		if (!(p1 instanceof Entity)) return -1;

		Entity e = (Entity) p1;
		RangeStore store = items;

		int index = store.size - 1;
		// Scans from the end, so the last equal entry wins.
		while (-1 < index) {
			if (PredicateOps.areEqual(store.get(index), e)) return index;
			index--;
		}

		return -1;
	}

	@Override
	public final ListIterator listIterator() { return new ReadOnlyListIterator(this, 0, 7); }

	@Override
	public final Object remove(int i) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final boolean removeAll(Collection p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	public final Object removeFirst() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	public final Object removeLast() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final void replaceAll(UnaryOperator p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final boolean retainAll(Collection p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final Object set(int i, Object p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	/**
	 * The size comes from items alone; it matches values because both stores change together in
	 * removeRange and clear.
	 */
	@Override
	public final int size() { return items.size; }

	@Override
	public final void sort(Comparator p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final List subList(int fromIndex, int toIndex) { return new ReadOnlySubList(this, fromIndex, toIndex); }

	@Override
	public final Object[] toArray() { return CollectionArrays.toArray(this); }

	@Override
	public final Object[] toArray(Object[] p1) { return CollectionArrays.toArrayInto(this, p1); }

	@Override
	public final boolean add(Object p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final boolean addAll(Collection p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }

	@Override
	public final ListIterator listIterator(int i) { return new ReadOnlyListIterator(this, i, 6); }

	@Override
	public final boolean remove(Object p1) { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
