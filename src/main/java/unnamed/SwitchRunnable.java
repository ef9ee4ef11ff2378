/*
 * Wraps a crash-report action as a no-argument function. invoke casts the stored receiver to
 * CrashReportActivity and the argument to a String, then passes both to yf0.P, clears the crash
 * files and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.work.impl.WorkDatabase;

import de.pelrelor.calendula.ui.crash.CrashReportActivity;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SwitchRunnable implements Function0<Object> {
    public final byte switchId;
    public final Object receiver;
    public final Object argument;

    public SwitchRunnable(Object receiver, Object argument, byte switchId) {
        this.switchId = switchId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every switchId value falls through to the default branch, so the byte given to the
        // constructor does not change what runs.
        switch (this.switchId) {
            default: {
                Activity activity = (CrashReportActivity) this.receiver;
                String traceText = (String) this.argument;
                int flags = CrashReportActivity.DEFAULT_FLAGS;
                yf0.P(activity, traceText);
                AppHelpers.clearCrashFiles(activity);
                // The activity finishes only after both earlier calls return, so an exception from
                // either of them leaves it open.
                activity.finish();
                return UnitValue.a;
            }
        }
    }
}
