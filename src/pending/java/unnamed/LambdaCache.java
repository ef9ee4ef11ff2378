/*
 * Keeps one SlotTableEntry per parent object and hands out a composable wrapper for it.
 * cachedLambda reuses the stored entry when its slot index and value still match, and otherwise
 * replaces the entry. Either way, the ComposeLambdaWrapper is built once per entry and kept in
 * lastNode. lookupValue reads the cached value first and falls back to the provider from lookup.
 */
package unnamed;

public final class LambdaCache {
    public final qy3 key;
    public final nb1 lookup;
    public final nz2 cache;

    public LambdaCache(qy3 key, nb1 lookup) {
        this.key = key;
        this.lookup = lookup;
        long[] emptySlots = vz3.a;
        this.cache = new nz2();
    }

    public final ContentLambda4 cachedLambda(int slotId, Object parent, Object child) {
        nz2 entries = this.cache;
        SlotTableEntry slotTableEntry = (SlotTableEntry) entries.g(parent);
        // A changed slotId or child makes the old entry stale, so a new one is stored under the
        // same parent key.
        if (slotTableEntry != null && slotTableEntry.index == slotId && PredicateOps.k(slotTableEntry.value, child)) {
            ComposeLambdaWrapper composeLambdaWrapper = slotTableEntry.lastNode;
            if (composeLambdaWrapper == null) {
                composeLambdaWrapper = new ComposeLambdaWrapper(818252804, true, new ComposeSwitchLambda(slotTableEntry.table, slotTableEntry, (byte) 12));
                slotTableEntry.lastNode = composeLambdaWrapper;
            }
            return composeLambdaWrapper;
        }
        SlotTableEntry slotTableEntry2 = new SlotTableEntry(this, slotId, parent, child);
        entries.m(parent, slotTableEntry2);
        ComposeLambdaWrapper composeLambdaWrapper2 = slotTableEntry2.lastNode;
        if (composeLambdaWrapper2 == null) {
            composeLambdaWrapper2 = new ComposeLambdaWrapper(818252804, true, new ComposeSwitchLambda(this, slotTableEntry2, (byte) 12));
            slotTableEntry2.lastNode = composeLambdaWrapper2;
        }
        return composeLambdaWrapper2;
    }

    public final Object lookupValue(Object obj) {
        Object c;
        if (obj != null) {
            SlotTableEntry slotTableEntry = (SlotTableEntry) this.cache.g(obj);
            if (slotTableEntry != null) {
                c = slotTableEntry.value;
            } else {
                cd2 provider = (cd2) this.lookup.a();
                int d = provider.d(obj);
                // An index of -1 from the provider means the key is unknown and yields null.
                c = d != -1 ? provider.c(d) : null;
            }
            return c;
        }
        return null;
    }
}
