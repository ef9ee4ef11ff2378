/*
 * Re-invokes one of six static functions with the stored scope, content and changed flags, taking
 * the composer from the first argument of h and always returning r55.a. The switch on kind picks
 * the target, and every target receives the same flags with bit 0 set.
 */
package unnamed;

/**
 * kind picks which function is re-invoked. Kinds other than 0 to 4 go to yf0.o.
 */
public final class ComposableRunnable implements LoweredFunction2 {
    public final byte kind;
    public final sq2 scope;
    public final nh0 content;
    /**
     * Read on each call but never modified, so repeated calls pass identical flags.
     */
    public final int changed;

    public ComposableRunnable(sq2 scope, nh0 content, int changed, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        // A first argument that is not an oq1 throws ClassCastException before any function runs.
        oq1 composer = (oq1)p0;
        r55 unit = r55.a;
        int n = this.changed;
        nh0 content = this.content;
        sq2 scope = this.scope;
        switch (this.kind) {
            case 0: {
                // The lowest changed bit is set before passing the flags on. For example, 6
                // becomes 7.
                zn5.f(scope, content, composer, wn3.L(n | 1));
                return unit;
            }
            case 1: {
                zn5.g(scope, content, composer, wn3.L(n | 1));
                return unit;
            }
            case 2: {
                e10.e(scope, content, composer, wn3.L(n | 1));
                return unit;
            }
            case 3: {
                ly0.d(scope, content, composer, wn3.L(n | 1));
                return unit;
            }
            case 4: {
                yf0.p(scope, content, composer, wn3.L(n | 1));
                return unit;
            }
        }
        // Reached only when no case matched, because every case returns on its own.
        yf0.o(scope, content, composer, wn3.L(n | 1));
        return unit;
    }
}
