/*
 * View model for the sync settings screen that holds the calendar settings, sync state,
 * preferences store, scheduler, dispatcher and context, and exposes actions for the special-dates
 * page and for calendar and sync toggles. The special-dates state and actions go through
 * SpecialDatesSettings, which receives this model as its context. The two toggles instead hand a
 * task object to ResultParser.launchDefault with the view model's coroutine scope.
 * specialDatesState is built once, at the end of the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import java.util.List;
import kotlinx.coroutines.flow.StateFlow;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncSettingsViewModel extends ViewModel {
    public final CalendarSettings settings;
    public final CalendarSync syncState;
    public final DataStore<Preferences> preferences;
    public final ReminderScheduler navigator;
    public final CoroutineDispatcher dispatcher;
    public final Context context;
    /**
     * True when the device runs API level 31 or higher; read once at construction.
     */
    public final boolean supportsS;
    /** The special-dates page's state (SpecialDatesScreen). */
    public final StateFlow<SpecialDatesState> specialDatesState;

    public SyncSettingsViewModel(CalendarSettings settings,
                                 ChangeTracker repository,
                                 CalendarSync syncState,
                                 ContextHolder contextHolder,
                                 DataStore<Preferences> preferences,
                                 ReminderScheduler navigator,
                                 CoroutineDispatcher dispatcher,
                                 Context context) {
        super();
        // Each getClass call throws on a null argument; repository and contextHolder are checked
        // but not kept, and dispatcher is stored without a check.
        settings.getClass();
        repository.getClass();
        syncState.getClass();
        contextHolder.getClass();
        preferences.getClass();
        navigator.getClass();
        context.getClass();
        this.settings = settings;
        this.syncState = syncState;
        this.preferences = preferences;
        this.navigator = navigator;
        this.dispatcher = dispatcher;
        this.context = context;
        boolean supports = Build.VERSION.SDK_INT >= 31;
        this.supportsS = supports;
        // Placed after every field assignment, so SpecialDatesSettings.state receives this model
        // with all of its fields already set.
        this.specialDatesState = SpecialDatesSettings.state(this);

    }

    // The special-dates page's actions (SpecialDatesScreen's rows).
    public final void syncSpecialDatesNow() {
        SpecialDatesSettings.syncNow(this);
    }

    public final void setSpecialDateTitle(SpecialDateType type, String title) {
        SpecialDatesSettings.setTitle(this, type, title);
    }

    public final void setSpecialDateReminderDays(SpecialDateType type, List<Integer> days) {
        SpecialDatesSettings.setReminderDays(this, type, days);
    }

    public final void toggleCalendar(SpecialDateType account, boolean enabled) {
        // Builds a PairedTask carrying this model, the type and the enabled flag, and passes it to
        // ResultParser.launchDefault with the view model's coroutine scope.
        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this),
                null, null, new PairedTask(this, account, enabled, null, 6), 3);
    }

    public final void setSyncEnabled(boolean enabled) {
        // Same pattern as toggleCalendar, but with a FlagTask that carries only this model and the
        // flag.
        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this),
                null, null, new FlagTask(this, enabled, null, 9), 3);
    }
}
