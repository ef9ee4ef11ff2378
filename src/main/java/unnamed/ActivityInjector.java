/*
 * Injects dependencies into one of two activities once their context is ready: kind 0 fills a
 * ReminderAlertActivity, and any other kind fills a WidgetConfigActivity. Each branch gets the
 * activity's generated component, reaches the app-wide singleton component through it, and copies
 * provider results into the activity's fields. An injected flag on the activity makes repeated
 * callbacks do nothing.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import dagger.hilt.internal.UnsafeCasts;

import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity;
import de.pelrelor.calendula.widget.config.WidgetConfigActivity;

public final class ActivityInjector implements ContextReadyListener {
    /**
     * Selects the branch in onContextReady; only 0 is tested, so every other value takes the
     * widget branch.
     */
    public final byte kind;
    public final HostActivity target;

    public ActivityInjector(HostActivity target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextReady(HostActivity context) {
        byte kind = this.kind;
        HostActivity target = this.target;
        switch (kind) {
            case 0: {
                ReminderAlertActivity activity = (ReminderAlertActivity) target;
                // Set before injecting, so a second onContextReady call for the same activity
                // skips this whole block.
                if (!activity.injected) {
                    activity.injected = true;
                    ReminderAlertInjector injector = (ReminderAlertInjector) activity.generatedComponent();
                    ReminderAlertActivity activity1 = (ReminderAlertActivity) UnsafeCasts.unsafeCast(activity);
                    // Every field comes from the singleton component's providers.
                    AppComponent singleton = ((ActivityComponent) injector).singletonImpl;
                    activity1.notifier = (ReminderNotifier) singleton.reminderNotifierProvider.get();
                    activity1.alerts = (ReminderState) singleton.reminderStateProvider.get();
                    activity1.dispatcher = (SettingsStore) singleton.settingsStoreProvider.get();
                    activity1.alertSettings = (CalendarStore) singleton.calendarStoreProvider.get();
                    activity1.preferences = (DataStore) singleton.preferenceStoreProvider.get();
                    // Reuses the objects just fetched, so settingsPrefs is the same instance as
                    // dispatcher and calendarDataSource the same as alertSettings, whatever the
                    // providers' scoping.
                    activity1.settingsPrefs = activity1.dispatcher;
                    activity1.calendarDataSource = activity1.alertSettings;
                }
                return;
            }
            default: {
                WidgetConfigActivity activity = (WidgetConfigActivity) target;
                if (!activity.injected) {
                    activity.injected = true;
                    WidgetConfigInjector injector = (WidgetConfigInjector) activity.generatedComponent();
                    ((WidgetConfigActivity) UnsafeCasts.unsafeCast(activity)).settingsPrefs = (SettingsStore) ((ActivityComponent) injector).singletonImpl.settingsStoreProvider.get();
                }
                return;
            }
        }
    }
}
