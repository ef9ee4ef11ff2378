/*
 * Handles reminder broadcasts. Each receive first injects the reminder store and notifier, then
 * drops the intent unless its action is the reminder action, calendar reading is permitted, and
 * notifications can be posted. Surviving broadcasts are handed to a coroutine. The coroutine gets
 * the receiver and the pending result from goAsync.
 */
package de.pelrelor.calendula.data.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.DispatcherProvider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import unnamed.ReminderStore;
import unnamed.ReminderSuspendAction;
import unnamed.NotificationHelper;
import unnamed.CoroutineLaunchers;
import androidx.core.content.ContextCompat;
import unnamed.ReminderNotifier;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppComponent;
import java.util.Objects;
import unnamed.ReceiverComponent;
import unnamed.ContextOps;
import kotlinx.coroutines.CoroutineScopeKt;

public final class EventReminderReceiver extends BroadcastReceiver {
    public ReminderStore reminderStore;
    public ReminderNotifier notifier;
    /**
     * Volatile so a thread that sees true without taking the lock also sees the two fields
     * assigned before it.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    /**
     * Double-checked locking: the outer check skips the lock once injection is done. The inner
     * check stops two concurrent receives from both resolving the providers.
     */
    public final void inject(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ReceiverComponent component = (ReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context);
                    EventReminderReceiver receiver = UnsafeCasts.unsafeCast(this);
                    AppComponent entryPoint = (AppComponent) component;
                    receiver.reminderStore = (ReminderStore) entryPoint.reminderStoreProvider.get();
                    receiver.notifier = (ReminderNotifier) entryPoint.notifierProvider.get();
                    // Set last, so any thread that reads true also finds both fields assigned.
                    injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must run before the checks below, because notifier is dereferenced for its context
        // further down.
        inject(context, intent);

        if (!Objects.equals(intent.getAction(), "android.intent.action.EVENT_REMINDER")) {
            return;
        }

        // A denied calendar permission drops the broadcast silently, with no notification.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR")
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Context appContext = notifier.context;
        // Notifications need the runtime permission on API 33+ and must be enabled for the app
        if (Build.VERSION.SDK_INT >= 33
                && ContextCompat.checkSelfPermission(appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        // This catches the case where the user switched notifications off, which the API 33
        // permission check alone would miss.
        if (!new NotificationHelper(appContext).notificationManager.areNotificationsEnabled()) return;

        // goAsync lets the broadcast outlive onReceive. The pending result is handed to the
        // coroutine action.
        PendingResult pendingResult = goAsync();
        CompletableJob job = DispatcherProvider.newJob();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();

        // The scope pairs a fresh job with DispatcherProvider.io, so the reminder work runs under
        // its own parent job.
        CoroutineLaunchers.launch(CoroutineScopeKt.CoroutineScope(ContextOps.combine(job, DispatcherProvider.io)), null, null, new ReminderSuspendAction(this, pendingResult, null, 21), 3);
    }

}
