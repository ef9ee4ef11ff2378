/*
 * Derives values from a NavDrawerState, with the tag choosing which value get returns.
 */
package unnamed;

public final class DrawerStateValue implements ContentSlot {
    public final NavDrawerState state;
    public final byte tag;

    public DrawerStateValue(NavDrawerState drawerState, byte obj) {
        this.tag = obj;
        this.state = drawerState;
    }

    @Override
    public final Object run() {
        // Delegates to get, so both entry points give the same value.
        return get();
    }

    public final Object get() {
        byte b = this.tag;
        NavDrawerState drawerState = this.state;
        switch (b) {
            // Tag 0 converts 400 through the drawer's density.
            case 0:
                DensityValue densityValue = (DensityValue)drawerState.density.getValue();
                if (densityValue != null) {
                    FixedCountProvider defaults = DrawerMetrics.DEFAULT;
                    return densityValue.toPx(400.0f);
                }

                // With no density set, this reports the error and returns null rather than a
                // number.
                ComposeErrors.reportError("The density on DrawerState (", drawerState,
                        ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                return null;
            // Every other tag returns whether the drawer's current anchored position is Closed.
            default:
                return Boolean.valueOf(((DrawerPosition) drawerState.anchoredState.currentValue.getValue()) == DrawerPosition.Closed);
        }
    }
}
