/*
 * Immutable pair of flags; the constructor's first argument sets visible, the second enabled.
 */
package unnamed;

public final class VisibilityFlags {
    public final boolean enabled;
    public final boolean visible;

    public VisibilityFlags(boolean z, boolean z2) {
        this.visible = z;
        this.enabled = z2;
    }
}
