/*
 * Emits one layout node per entry of items, each node showing a slice of the shared text. For each
 * entry the composable stored in it is called with the subsequence between its start and end
 * offsets. When the composer offers a restart scope, a z6 holding text, items and the original
 * flags is stored in it.
 */
package unnamed;

import java.util.List;

public abstract class ContentListLayout {
    /**
     * Both constructor arguments are the same mv0.f value.
     */
    public static final lm2 defaultTextStyle = new lm2(mv0.f, mv0.f);

    public static final void renderItems(uh text, List items, xa1 composer, int changedFlags) {
        composer.Z(-1794596951);
        int changed = changedFlags;
        // Bits 1 and 2 (mask 6) describe text; when the caller left both clear, composer.f decides
        // between 4 and 2.
        if ((changedFlags & 6) == 0) {
            changed |= composer.f(text) ? 4 : 2;
        }
        // Bits 4 and 5 (mask 48) do the same for items, choosing 32 or 16 from composer.h.
        if ((changedFlags & 48) == 0) {
            changed |= composer.h(items) ? 32 : 16;
        }
        // (changed & 19) equals 18 only when bit 0 is clear and bits 2 and 16 are set, so changed
        // = 18 passes false as the second argument and changed = 19 passes true.
        if (composer.N(changed & 1, (changed & 19) != 18)) {
            for (int index = 0; index < items.size(); index++) {
                th element = (th) items.get(index);
                ga1 content = (ga1) element.a;
                int start = element.b;
                int end = element.c;

                Object remembered = composer.K();
                // When K returns the k90.a marker, xb.d is used and handed to h0 before being cast
                // to the node applier.
                if (remembered == k90.a) {
                    remembered = xb.d;
                    composer.h0(remembered);
                }
                x22 nodeApplier = (x22) remembered;

                int compositeKeyHash = Long.hashCode(composer.T);
                ap2 localMap = composer.l();

                f52 modifier = px.z(composer, c52.a);

                e90.c.getClass();
                composer.b0();
                // composer.S picks between k(yp1.V) and k0 before the node's values are written.
                if (composer.S) {
                    composer.k(yp1.V);
                } else {
                    composer.k0();
                }

                b52.Z(a8.E, composer, nodeApplier);
                b52.Z(a8.D, composer, localMap);
                b52.Z(a8.F, composer, Integer.valueOf(compositeKeyHash));
                b52.R(composer);
                b52.Z(a8.C, composer, modifier);

                // element.b and element.c bound the slice, so an entry with b = 2 and c = 5 passes
                // the characters at indices 2, 3 and 4.
                content.g(text.subSequence(start, end).g, composer, 0);

                composer.p(true);
            }
        } else {
            composer.Q();
        }
        iw2 scope = composer.r();
        if (scope != null) {
            // Stores the caller's original changedFlags, not the locally computed value.
            scope.d = new z6(text, items, changedFlags, 2);
        }
    }
}
