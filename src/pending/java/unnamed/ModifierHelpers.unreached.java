// ModifierHelpers members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;
    public static final ModifierChain withOptionalEffect(ModifierChain $this, boolean enabled, float elevationDp, long color) {
        // When disabled, the chain is returned as is and elevationDp and color are ignored.
        if (!enabled) {
            return $this;
        } else {
            return ComposeUtils.then($this, new ElevationEffect(elevationDp, 1, color));
        }
    }
