/*
 * Helpers that chain a tap handler wrapping the given callback onto a modifier; one variant also
 * carries a boolean flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ModifierExtensions {

    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final Modifier onTap(Modifier modifier, ContentModifier contentModifier) {
        return modifier.then(new TapHandler(contentModifier));
    }

    public static final Modifier onTapWithFlag(Modifier modifier, boolean flag, ContentModifier contentModifier) {
        return modifier.then(new TapWithFlagHandler(contentModifier, flag));
    }
}
