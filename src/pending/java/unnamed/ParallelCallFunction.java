/*
 * Stored call of one of two composable functions, picked by the constructor used: the t43
 * constructor sets kind 0 and h then calls uw0.e, while the content constructor sets kind 1 and h
 * calls wn3.m. payload and scope hold different types for each kind, and kind is final and set
 * only by the constructors, so h's casts match the constructor that built the object.
 */
package unnamed;

public final class ParallelCallFunction implements LoweredFunction2 {
    public final byte kind;
    public final long duration;
    public final Object payload;
    public final Object scope;
    public final byte flags;

    public ParallelCallFunction(int flags, long duration, LoweredFunction2 content, jd4 jd) {
        this.kind = 1;
        this.duration = duration;
        this.payload = jd;
        this.scope = content;
        // Narrowed to byte, so 300 is kept as 44; h later widens it back to int with sign
        // extension before use.
        this.flags = (byte) flags;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        byte kind = this.kind;
        r55 unit = r55.a;
        Object scope = this.scope;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                t43 t43Var = (t43) payload;
                sq2 modifier = (sq2) scope;
                oq1 composer2 = (oq1) composer;
                int iL = wn3.L(1);
                uw0.e(t43Var, modifier, this.duration, composer2, iL, this.flags);
                return unit;
            default:
                jd4 jd42 = (jd4) payload;
                LoweredFunction2 content = (LoweredFunction2) scope;
                oq1 composer3 = (oq1) composer;
                int iL2 = wn3.L(this.flags | 1);
                long j = this.duration;
                wn3.m(iL2, j, content, composer3, jd42);
                return unit;
        }
    }

    public ParallelCallFunction(t43 t43, sq2 modifier, long duration, int changed, int defaults) {
        this.kind = 0;
        this.payload = t43;
        this.scope = modifier;
        this.duration = duration;
        this.flags = (byte) defaults;
    }
}
