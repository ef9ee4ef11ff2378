/*
 * Small helpers for alpha and optional modifier effects, with shared constants.
 */
package unnamed;

public abstract class ModifierHelpers {
    public static final FadeSpec fadeSpec = new FadeSpec(new ConstantSupplier(28));
    public static final float ALPHA_ON = 1.0F;
    public static final float ELEVATION_DP = 4.0F;

    public static final float alphaFor(boolean isEmphasized, boolean isUnhighlighted) {
        // Opaque only when emphasized and not unhighlighted: (true, false) gives 1.0, and any
        // other pair gives 0.0.
        return !isEmphasized || isUnhighlighted ? 0.0F : ALPHA_ON;
    }

    public static final ModifierChain withOptionalEffect(ModifierChain $this, boolean enabled, float elevationDp, long color) {
        if (!enabled) {
            // When disabled, the receiver chain is returned itself, with nothing appended.
            return $this;
        } else {
            return ComposeUtils.then($this, new ElevationEffect(elevationDp, 1, color));
        }
    }

}
