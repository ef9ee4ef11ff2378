/*
 * LocalStyleKey is an xj0 built from a t53 with tag 5. applyDefaultModifier appends a ba3 to a
 * modifier through O, and rememberDerivedState turns the sd read through that key into an rd that
 * the composer stores.
 */
package unnamed;

public abstract class ThemeHelpers {
    public static final xj0 LocalStyleKey;

    static {
        t53 t53Var = new t53((byte) 5);
        LocalStyleKey = new xj0(t53Var);
    }

    public static final sq2 applyDefaultModifier(sq2 modifier) {
        return modifier.O(new ba3());
    }

    public static final rd rememberDerivedState(oq1 composer) {
        composer.d0(282942128);
        sd sdVar = (sd) composer.j(LocalStyleKey);
        if (sdVar == null) {
            composer.p(false);
            return null;
        }
        boolean changed = composer.f(sdVar);
        Object Q = composer.Q();
        // A new rd is built only when composer.f reports a change or the stored value is cj0.a;
        // otherwise the stored rd is reused.
        if (changed || Q == cj0.a) {
            Q = new rd(sdVar.a, sdVar.b, sdVar.c);
            composer.n0(Q);
        }
        rd rdVar = (rd) Q;
        composer.p(false);
        return rdVar;
    }
}
