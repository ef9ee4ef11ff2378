package unnamed;

import android.content.res.Resources;

import de.pelrelor.calendula.MainActivity;

import kotlin.jvm.functions.Function1;

/**
 * Dark-mode test of MainActivity's system bar styles (kind 0: status bar, 1: navigation bar): the
 * bars use light icons while the activity shows its dark theme.
 */
public final class EventObserver implements Function1<Resources, Boolean> {
    public final MainActivity activity;
    public final int kind;

    public EventObserver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Resources resources) {
        return activity.isNightMode;
    }
}
