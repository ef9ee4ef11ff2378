/*
 * Handles reminder action broadcasts. Each onReceive first injects the notifier, repository and
 * settings from the application component, then reads the reminder from the intent and branches on
 * the action. DISMISS removes the reminder's notification right away, while SHOW and SNOOZE hand
 * their work to coroutines launched through launchAsyncReceiver. The static helpers build the
 * intents and request codes that target this receiver.
 */
package de.pelrelor.calendula.data.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ComposeHelpersKt;
import unnamed.IntentFactory;
import unnamed.ReceiverCoroutine;
import unnamed.ReminderAlert;
import unnamed.ReminderActionReceiverInjector;
import unnamed.ReminderNotifier;
import unnamed.ReminderRepository;
import unnamed.SettingsStore;
import unnamed.AppComponent;
import unnamed.SyncCoroutine;

public final class ReminderActionReceiver extends BroadcastReceiver {
    /**
     * Volatile so that the unlocked first check in injectDependencies sees a write that another
     * thread made under the lock.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public ReminderNotifier notifier;
    public ReminderRepository reminderRepository;
    public SettingsStore dispatcher;

    public static final int DEFAULT_REMINDER_ID = 0;

    /** The reminder a broadcast or service intent carries, or null without alert_key. */
    public static ReminderAlert reminderFromIntent(Intent intent) {
        return IntentFactory.reminderFromIntent(intent);
    }

    /** Request code of the PendingIntent sending {@code action} for {@code reminder} here. */
    public static int requestCode(ReminderAlert reminder, String action) {
        return IntentFactory.requestCode(reminder, action);
    }

    /** An explicit intent to this receiver with {@code action} and the reminder's extras. */
    public static Intent intent(Context context, String action, ReminderAlert reminder) {
        return IntentFactory.intent(context, action, reminder);
    }

    /** The settings (snooze length) under the name the snooze coroutine reads. */
    public final SettingsStore getSettingsPrefs() {
        return dispatcher;
    }

    /** The notifier, whose context arms the snooze alarm, under the name the snooze coroutine reads. */
    public final ReminderNotifier getScheduler() {
        return notifier;
    }

    public final ReminderNotifier getNotifier() {
        return notifier;
    }

    /**
     * Double-checked: the outer test skips locking once injection is done, and the inner test
     * stops two concurrent first calls from both filling the fields. The flag is set last, after
     * all three fields.
     */
    public final void injectDependencies(Context context, Intent intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    ReminderActionReceiverInjector injector = (ReminderActionReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    ReminderActionReceiver receiver = (ReminderActionReceiver) UnsafeCasts.unsafeCast(this);
                    AppComponent component = (AppComponent) injector;
                    receiver.notifier = (ReminderNotifier) component.reminderNotifierProvider.get();
                    receiver.reminderRepository = (ReminderRepository) component.reminderRepositoryProvider.get();
                    receiver.dispatcher = (SettingsStore) component.settingsStoreProvider.get();
                    injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must run before the switch, which dereferences notifier.
        injectDependencies(context, intent);

        ReminderAlert reminder = IntentFactory.reminderFromIntent(intent);
        // A broadcast without a readable reminder, or without an action, is ignored. An action
        // other than the three below also matches no case and does nothing.
        if (reminder == null) return;

        String action = intent.getAction();
        if (action == null) return;

        switch (action) {
            case "de.pelrelor.calendula.reminders.DISMISS":
                notifier.dismiss(reminder);
                break;

            case "de.pelrelor.calendula.reminders.SHOW":
                // The showing runs in a coroutine that is given this receiver and the reminder.
                ComposeHelpersKt.launchAsyncReceiver(this, new ReceiverCoroutine(
                    this, reminder, null, (byte) 9
                ));
                break;

            case "de.pelrelor.calendula.reminders.SNOOZE":
                // When the notifier says to skip, nothing happens and the notification stays as it
                // is. Otherwise the notification is dismissed first, then a coroutine runs with
                // this receiver, which exposes the settings and notifier through the getters the
                // snooze code reads.
                if (!notifier.shouldSkipSnooze(reminder)) {
                    notifier.dismiss(reminder);
                    ComposeHelpersKt.launchAsyncReceiver(this, new SyncCoroutine(
                        this, reminder, null, (byte) 20
                    ));
                }
                break;
        }
    }
}
