/*
 * Holds the Glance ColorProvider used as a tint and prints it in toString; without an equals
 * override, two instances compare by identity.
 */
package unnamed;

import androidx.glance.unit.ColorProvider;

public final class TintColorFilterParams {
    public final ColorProvider colorProvider;

    public TintColorFilterParams(ColorProvider colorProvider) {
        this.colorProvider = colorProvider;
    }

    @Override
    public String toString() {
        return "TintColorFilterParams" + "(colorProvider=" + colorProvider + ")";
    }
}
