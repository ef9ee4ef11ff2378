package unnamed;

import android.content.Intent;

import androidx.glance.action.Action;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;

/** Glance holder: g = actionStartActivity(intent). */
public final class kn3 {
    private kn3() {
    }

    public static Action g(Intent intent) {
        return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
    }
}
