/*
 * Filters incoming broadcasts to a fixed set of actions and, for any match, starts a background
 * task on an IO-dispatched coroutine scope. Boot, package-replace, rollover and time, timezone and
 * date changes always request a widget update. Provider changes request one only outside a
 * 15-minute throttle window.
 */
package de.pelrelor.calendula.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppDispatchers;
import unnamed.ArrayOps;
import unnamed.CollectionOps;
import unnamed.ContextOps;
import unnamed.CoroutineUtils;
import unnamed.Dispatcher;
import unnamed.IoDispatcher;
import unnamed.JobFactory;
import unnamed.KtRuntime;
import unnamed.ParentJob;
import unnamed.Scopes;
import unnamed.SetOps;
import unnamed.WidgetUpdateTask;

public final class WidgetUpdateReceiver extends BroadcastReceiver {

    public static final Set<String> BOOT_ACTIONS = ArrayOps.toSet(new String[]{
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_MY_PACKAGE_REPLACED
    });

    /**
     * Membership here is what sets updateWidget to true unconditionally.
     */
    public static final LinkedHashSet<String> WIDGET_UPDATE_ACTIONS = SetOps.plusAll(
            BOOT_ACTIONS,
            ArrayOps.toSet(new String[]{
                    "de.pelrelor.calendula.widget.ROLLOVER",
                    Intent.ACTION_TIME_CHANGED,
                    Intent.ACTION_TIMEZONE_CHANGED,
                    Intent.ACTION_DATE_CHANGED
            })
    );

    public static final LinkedHashSet<String> ALL_UPDATE_ACTIONS = SetOps.plus(
            WIDGET_UPDATE_ACTIONS,
            Intent.ACTION_PROVIDER_CHANGED
    );

    /**
     * Holds the elapsedRealtime of the last provider change that was accepted, with 0 meaning none
     * yet; being static, it is shared by every receiver instance.
     */
    public static final AtomicLong lastProviderUpdate = new AtomicLong(0);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!CollectionOps.contains(ALL_UPDATE_ACTIONS, intent.getAction())) return;
        Context appContext = context.getApplicationContext();

        boolean updateWidget = WIDGET_UPDATE_ACTIONS.contains(intent.getAction());
        // Provider changes trigger an update at most once every 15 minutes.
        if (!updateWidget && Intent.ACTION_PROVIDER_CHANGED.equals(intent.getAction())) {
            long now = SystemClock.elapsedRealtime();
            long last = lastProviderUpdate.get();
            // For example, with last at 1,000,000 ms and now at 1,500,000 ms the gap is 500,000,
            // below 900,000, so no update is requested.
            if (last == 0 || (now - last) >= 15 * 60 * 1000L) {
                // When concurrent broadcasts read the same last value, only one wins this swap and
                // sets the flag.
                if (lastProviderUpdate.compareAndSet(last, now)) {
                    updateWidget = true;
                }
            }
        }

        boolean isBoot = CollectionOps.contains(BOOT_ACTIONS, intent.getAction());
        // goAsync lets the broadcast outlive onReceive; pendingResult is handed to the task.
        PendingResult pendingResult = goAsync();

        if (!isBoot) {
            CoroutineUtils.cache = null;
        }

        ParentJob job = JobFactory.supervisorJob();
        Dispatcher dispatcher = AppDispatchers.DEFAULT;
        // The task is launched even when updateWidget is false, for example for a throttled
        // provider change.
        KtRuntime.launch(Scopes.scopeOf(ContextOps.plus(job, IoDispatcher.INSTANCE)), null, null,
                new WidgetUpdateTask(updateWidget, appContext, !isBoot, pendingResult, null), 3);
    }
}
