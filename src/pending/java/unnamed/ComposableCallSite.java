/*
 * Holds every argument of one ComposeHelpers3.IconItem call so the call can be run again later: h
 * casts the composer to oq1, re-invokes IconItem with the stored values and returns r55.a.
 */
package unnamed;

public final class ComposableCallSite implements LoweredFunction2 {
    public final StatusType scope;
    public final CalendarFieldHolder slot;
    public final String tag;
    public final String key;
    public final fp1 content;
    public final String label;
    public final int flags;
    public final LoweredFunction2 nextCall;
    public final int changedBits;
    public final short defaultBits;

    public ComposableCallSite(StatusType scope, CalendarFieldHolder slot, String tag, String key, fp1 content, String label, int flags, LoweredFunction2 nextCall, int changedBits, int defaultBits) {
        this.scope = scope;
        this.slot = slot;
        this.tag = tag;
        this.key = key;
        this.content = content;
        this.label = label;
        this.flags = flags;
        this.nextCall = nextCall;
        this.changedBits = changedBits;
        // Narrowed to short, so bits above the low 16 are dropped; for example 0x10003 is kept as
        // 3.
        this.defaultBits = (short) defaultBits;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        oq1 composer2 = (oq1) composer;
        // Bit 0 is set before wn3.L, so 4 becomes 5 and odd values pass unchanged.
        int iL = wn3.L(this.changedBits | 1);
        int i2 = this.defaultBits;
        ComposeHelpers3.IconItem(this.scope, this.slot, this.tag, this.key, this.content, this.label, this.flags, this.nextCall, composer2, iL, i2);
        return r55.a;
    }
}
