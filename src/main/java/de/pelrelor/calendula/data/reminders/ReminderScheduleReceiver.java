/*
 * Starts a reminder rescan when the system or the app signals that scheduled times may no longer
 * hold. onReceive injects the ReminderScanner on first use and checks the intent's action against
 * SCHEDULE_ACTIONS. For a match it launches a ScheduleCoroutine bound to this receiver; any other
 * action returns without work.
 */
package de.pelrelor.calendula.data.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import java.util.Set;

import unnamed.CollectionFactory;
import unnamed.CollectionOps;
import unnamed.ComposeHelpersKt;
import unnamed.ReminderScanner;
import unnamed.ReminderScheduleReceiverInjector;
import unnamed.ScheduleCoroutine;
import unnamed.AppComponent;

public final class ReminderScheduleReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public ReminderScanner scheduler;

    /**
     * The app's own scan request, plus boot completion, reinstall of this package, and manual
     * clock or time-zone changes. Each of these can shift when reminders should fire.
     */
    public static final Set SCHEDULE_ACTIONS = CollectionFactory.setOf(new String[]{
        "de.pelrelor.calendula.reminders.SCAN",
        "android.intent.action.BOOT_COMPLETED",
        "android.intent.action.MY_PACKAGE_REPLACED",
        "android.intent.action.TIME_SET",
        "android.intent.action.TIMEZONE_CHANGED"
    });

    /**
     * Same double-checked pattern as the action receiver: the volatile flag skips the lock after
     * the first call, and the inner check stops a second thread from fetching the scanner again.
     */
    public final void injectDependencies(Context context, Intent intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    ReminderScheduleReceiverInjector injector = (ReminderScheduleReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ReminderScheduleReceiver receiver = (ReminderScheduleReceiver) UnsafeCasts.unsafeCast(this);
                    AppComponent component = (AppComponent) injector;
                    receiver.scheduler = (ReminderScanner) component.reminderScannerProvider.get();
                    injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        injectDependencies(context, intent);

        // Injection runs before this filter, so even a broadcast that is then ignored fetches the
        // scanner once.
        if (!CollectionOps.containsElement(SCHEDULE_ACTIONS, intent.getAction())) return;
        ComposeHelpersKt.launchAsyncReceiver(this, new ScheduleCoroutine(this, null, (byte) 15));
    }
}
