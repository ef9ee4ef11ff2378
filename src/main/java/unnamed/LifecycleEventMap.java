/*
 * Builds a table indexed by Lifecycle.Event ordinal that holds 1 to 7 for ON_CREATE through
 * ON_ANY, so a switch can branch on event.ordinal() through the stored number.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

// Switch table mapping lifecycle events to case numbers
public abstract class LifecycleEventMap {
    /**
     * Entries for any event not listed stay 0; each assignment sits in its own try, so a missing
     * enum constant leaves only that slot unset.
     */
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        try {
            cases[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = cases;
    }
}
