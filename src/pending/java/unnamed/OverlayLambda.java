/*
 * Composable lambda whose output depends on the selector. Selector 0 draws
 * CalendarComposeKt2.overlayContent with the stored state. Any other selector calls zt3.b with
 * state.a.a and fixed default arguments. Both branches call composer.Q and draw nothing when
 * composer.N returns false.
 */
package unnamed;

public final class OverlayLambda implements fa1 {
    public final int selector;
    public final xi3 state;

    public OverlayLambda(xi3 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Unit unit = Unit.a;
        xi3 state = this.state;
        switch (selector) {
            case 0: {
                f80 composableLambda = CalendarComposeKt2.overlayContent;
                xa1 composer = (xa1) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // (intValue & 3) != 2 is false only when bit 1 is set and bit 0 is clear; for
                // example 2 gives false and 3 gives true.
                if (!composer.N(1 & intValue, (intValue & 3) != 2)) {
                    composer.Q();
                    return unit;
                }
                // Throws NullPointerException here when state is null, before overlayContent is
                // invoked.
                state.getClass();
                composableLambda.g(state, composer, 0);
                return unit;
            }
            default: {
                xa1 composer = (xa1) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (!composer.N(intValue & 1, (intValue & 3) != 2)) {
                    composer.Q();
                    return unit;
                }
                // Only state.a.a varies between calls; every other argument is a fixed default.
                zt3.b(state.a.a, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                return unit;
            }
        }
    }
}
