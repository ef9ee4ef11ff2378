/*
 * Runs a deferred action picked by an integer variant, with its inputs held in two untyped slots;
 * only variant 17 is handled, which passes a MainActivity and a string to yf0.P, clears crash
 * files, clears the activity's crashReport state and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import de.pelrelor.calendula.MainActivity;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0<Object> {
    public final int variant;
    public final Object A0;
    public final Object A1;

    /**
     * A0 and A1 must hold the types that the chosen variant casts them to, or invoke throws
     * ClassCastException.
     */
    public ActionRunner(int variant, Object A0, Object A1) {
        this.variant = variant;
        this.A0 = A0;
        this.A1 = A1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 17 -> {
                MainActivity activity = (MainActivity) A0;
                String crashInfo = (String) A1;
                yf0.P(activity, crashInfo);
                AppHelpers.clearCrashFiles(activity);

                // Clear the stored crash report
                activity.crashReport.setValue(null);
                return unit;
            }
            default -> throw new IllegalStateException("ActionRunner variant " + variant);
        }
    }
}
