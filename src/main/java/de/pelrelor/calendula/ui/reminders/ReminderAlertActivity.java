/*
 * A full-screen reminder alert that can show over the lock screen and turn the screen on. Hilt
 * injection comes through a context listener added in the constructor and a lazily created
 * component manager. handleIntent reads the reminder from the intent, restarts a timeout coroutine
 * and an alert coroutine on the lifecycle scope, and resets the Compose state alertState. A new
 * intent reuses the activity and replaces the current reminder, and onResume closes the activity
 * once the notifier no longer shows that reminder.
 */
package de.pelrelor.calendula.ui.reminders;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import de.pelrelor.calendula.data.reminders.ReminderActionReceiver;

import unnamed.ActivityInjector;
import unnamed.AlertCoroutine;
import unnamed.AlertPhase;
import unnamed.BaseComponentActivity;
import unnamed.CalendarStore;
import unnamed.CalendarUtils;
import androidx.activity.compose.ComponentActivityKt;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeLambda2;
import unnamed.ComposeLambdaWrapper;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.EdgeToEdge;
import unnamed.IntentFactory;
import kotlinx.coroutines.Job;
import androidx.compose.runtime.MutableState;
import unnamed.ReminderAlert;
import unnamed.ReminderAlertTask;
import unnamed.ReminderCoroutine;
import unnamed.ReminderNotifier;
import unnamed.ReminderState;
import unnamed.RingModeResolver;
import unnamed.SettingsStore;
import unnamed.StateFactory;
import unnamed.ThemeMode;
import androidx.datastore.core.DataStore;

public final class ReminderAlertActivity extends BaseComponentActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_FLAGS = 0;

    public ReminderAlertActivity() {
        // The listener fills the injected fields when a context becomes available; handleIntent
        // depends on alerts and onResume on notifier. alertState starts at INITIAL.
        addContextListener(new ActivityInjector(this, (byte) 0));
        alertState = StateFactory.stateOf(AlertPhase.INITIAL);
    }

    public volatile ActivityComponentManager componentManagerInstance;

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked creation gives every caller the same ActivityComponentManager. The lock
        // field it synchronizes on is initialized with the instance, before the constructor body
        // runs.
        if (componentManagerInstance == null) {
            synchronized(lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models created for this activity can receive Hilt
        // injections.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onCreate must run before the saved-state holder is tied to the component manager;
     * onCreate calls this method first.
     */
    public final void initAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder(componentManager());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the saved-state holder after the superclass teardown.
        clearSavedStateHandleHolder();
    }

    public boolean injected = false;
    public final Object lock = new Object();

    public ReminderNotifier notifier;
    public ReminderState alerts;
    public SettingsStore dispatcher;
    public DataStore preferences;
    public CalendarStore alertSettings;
    /** The same settings and calendar store under the names the lowered content and tasks read. */
    public SettingsStore settingsPrefs;
    public CalendarStore calendarDataSource;

    public ReminderAlert currentReminder;
    public Job alertJob;
    public Job snoozeJob;
    public final MutableState alertState;

    public final void handleIntent(Intent intent) {
        int defaultReminderId = ReminderActionReceiver.DEFAULT_REMINDER_ID;
        ReminderAlert reminder = IntentFactory.reminderFromIntent(intent);
        // With no reminder in the intent there is nothing to show, so the activity closes; for a
        // new intent this also ends an alert already on screen.
        if (reminder == null) {
            finish();
            return;
        }
        currentReminder = reminder;

        // An already active alert makes the value passed to ReminderCoroutine 600000, otherwise it
        // is 60000. For example, a second reminder that arrives while one is ringing gets the
        // larger value.
        long timeout = (alerts.activeAlert != null) ? 600000L : 60000L;
        getWindow().addFlags(128);
        // Cancelling the old timeout job first leaves only one timer running, so a reminder
        // delivered through onNewIntent restarts the countdown instead of adding a second one.
        if (snoozeJob != null) snoozeJob.cancel(null);
        snoozeJob = RingModeResolver.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, null, (new ReminderCoroutine(
            timeout, this, null, (byte) 2
        )), 3);

        // The previous alert coroutine is cancelled and the state reset to INITIAL before the new
        // coroutine starts, so the state and the new coroutine begin from the same phase.
        Job currentJob = alertJob;
        if (currentJob != null) currentJob.cancel(null);
        AlertPhase state = AlertPhase.INITIAL;
        alertState.setValue(state);
        alertJob = RingModeResolver.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(this),
            null, null, (new AlertCoroutine(
                this, reminder, null, (byte) 6
            )), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initAndCreate(savedInstanceState);
        setShowWhenLocked(true);
        setTurnScreenOn(true);
        getWindow().addFlags(128);
        EdgeToEdge.enable(this);
        // handleIntent reads alerts, so it must follow initAndCreate. The ReminderAlertTask is
        // launched once per creation, unlike the two jobs that handleIntent replaces.
        handleIntent(getIntent());
        RingModeResolver.launchCoroutine(LifecycleOwnerKt.getLifecycleScope(this), null, null, (
            new ReminderAlertTask(this, null, (byte) 1)
        ), 3);

        // Missing saved preferences fall back to the system theme, and to dynamic color turned on.
        ThemeMode mode = CalendarUtils.getSavedThemeMode(this);
        if (mode == null) mode = ThemeMode.SYSTEM;
        Boolean dynamic = CalendarUtils.getSavedDynamicColor(this);

        boolean b = dynamic != null ? dynamic : true;
        ComposeLambda2 lambda = new ComposeLambda2(this, mode, b, (
            byte) 14
        );
        ComponentActivityKt.setContent(this, null, (Function2) new ComposeLambdaWrapper(-1628042323, true, lambda));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest reminder intent rather than the
        // one that created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ReminderAlert current = currentReminder;
        // If the notifier no longer shows the current reminder when the activity returns to the
        // foreground, the alert closes. With no current reminder nothing is checked.
        if (current != null && !notifier.isCurrentlyShown(current)) {
            finish();
        }
    }
}
