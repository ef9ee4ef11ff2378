/*
 * An observable color entry identified by an int key. The four ba4 getters read a, b, c and d from
 * the ek1 held in colorState. update refreshes that ek1 and visibility from a db4 when the mask
 * selects this key.
 */
package unnamed;

public final class SwatchEntry implements ba4 {
    public final String label;
    public final int key;
    public final wm2 colorState;
    public final wm2 visibleState;

    public SwatchEntry (int i, String label) {
        this.key = i;
        this.label = label;
        ek1 none = ek1.e;
        // Starts as ek1.e and visible.
        this.colorState = c92.J(none);
        Boolean bool = true;
        this.visibleState = c92.J(bool);
    }

    @Override // unnamed.ba4
    public final int a(mn0 density) {
        // density and layoutDirection are ignored; each getter reads one field of the current ek1.
        return getColors().d;
    }

    @Override // unnamed.ba4
    public final int b(mn0 density) {
        return getColors().b;
    }

    @Override // unnamed.ba4
    public final int c(mn0 density, ep1 layoutDirection) {
        return getColors().c;
    }

    @Override // unnamed.ba4
    public final int d(mn0 density, ep1 layoutDirection) {
        return getColors().a;
    }

    public final ek1 getColors() {
        return (ek1) this.colorState.getValue();
    }

    public final boolean equals (Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwatchEntry)) {
            return false;
        }
        // Equality, like hashCode, uses only key, so two entries with the same key but different
        // labels or colors are equal.
        return this.key == ((SwatchEntry) obj).key;
    }

    public final void update(db4 swatch, int i) {
        int i2 = this.key;
        // A mask of 0 updates every entry, and any other mask updates when it shares a bit with
        // key. For example, key 4 updates for mask 0 or 6 but not for 3.
        if (i == 0 || (i & i2) != 0) {
            this.colorState.setValue(swatch.a.h(i2));
            setVisible(swatch.a.t(i2));
        }
    }

    public final int hashCode () {
        return this.key;
    }

    public final String toString () {
        int i = getColors().a;
        int i2 = getColors().b;
        int i3 = getColors().c;
        int i4 = getColors().d;
        // Prints the label followed by a, b, c and d, which is not the order the getters are
        // declared in.
        return this.label + "(" + i + ", " + i2 + ", " + i3 + ", " + i4 + ")";
    }

    public final void setVisible(boolean z) {
        this.visibleState.setValue(Boolean.valueOf(z));
    }
}
