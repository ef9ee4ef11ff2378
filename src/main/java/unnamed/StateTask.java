/*
 * Runs as a no-argument callback that picks its action from the state byte. Kind 5 treats target
 * as a SettingsViewModel and task as a follow-up callback: it dismisses the notification category
 * hint, runs the callback, and returns Unit. Any other kind throws IllegalStateException, so only
 * instances built with kind 5 can be invoked.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import androidx.work.impl.WorkDatabase;

import de.pelrelor.calendula.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;

public final class StateTask implements Function0 {
    public final byte state;
    public final Object task;
    public final Object target;

    @Override
    public final Object invoke() {
        byte kind = this.state;
        int fallbackFactor = 2;
        boolean matches = true;
        Object result = null;
        int fallbackHash = 0;
        switch (kind) {
            case 5: {
                SettingsViewModel sheet = (SettingsViewModel) this.target;
                Function0 onDone = (Function0) this.task;
                // The hint is dismissed before the follow-up runs, so the callback always starts
                // after the dismissal call has returned.
                sheet.dismissNotificationCategoryHint();
                onDone.invoke();
                return kotlin.Unit.INSTANCE;
            }
            // Other kinds wait in StateTask.unreached.java: nothing in the build constructs them.
            default:
                // The message carries the kind so that a wrong byte passed to the constructor is
                // visible in the exception.
                throw new IllegalStateException("Unreached kind " + kind);
        }
    }

    /**
     * The arguments come in the order target, task, state, which differs from the order of the
     * fields, so callers must pass the view model first and the kind byte last.
     */
    public StateTask(Object target, Object task, byte state) {
        this.state = state;
        this.target = target;
        this.task = task;
    }
}
