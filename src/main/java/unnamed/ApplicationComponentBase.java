/*
 * Declares the singleton component's binding slots as public LazyBinding fields and implements the
 * listed injector and entry-point interfaces over them. Each accessor shown reads its field's
 * get() and casts the untyped result to the interface's return type. The class assigns none of the
 * fields, so whatever builds the component must fill them before any accessor is called.
 */
package unnamed;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import de.pelrelor.calendula.data.backup.BackupWorker;
import de.pelrelor.calendula.data.contacts.SpecialDatesSyncWorker;
import de.pelrelor.calendula.data.reminders.ReminderMaintenanceWorker;

/**
 * The application (singleton) component's shape, as Hilt would generate it: one provider field per
 * binding (AppComponent fills them), and every entry point of the singleton component.
 */
public abstract class ApplicationComponentBase implements GeneratedComponent, dagger.hilt.components.SingletonComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ReminderScheduleReceiverInjector, ReminderActionReceiverInjector, ReceiverComponent, GeofenceEntryPoint,
        ReminderMaintenanceWorker.EntryPoint, ReminderMaintenanceWorker.WorkerEntryPoint,
        BackupWorker.Deps, BackupWorker.WorkerEntryPoint, BackupWorker.BackupEntryPoint,
        SpecialDatesSyncWorker.SpecialDatesSyncEntryPoint, SpecialDatesSyncWorker.WorkerEntryPoint,
        WidgetEntryPoint {
    /**
     * Every field starts null; an accessor whose field is still null throws NullPointerException
     * instead of returning a value.
     */
    public LazyBinding settingsStoreProvider;
    public LazyBinding preferenceStoreProvider;
    public LazyBinding calendarSyncRepositoryProvider;
    public LazyBinding calendarStoreProvider;
    public LazyBinding flowHolderProvider;
    public LazyBinding calendarSyncSupportProvider;
    public LazyBinding safFileHelperProvider;
    public LazyBinding calendarReaderProvider;
    public LazyBinding calendarSyncProvider;
    public LazyBinding eventSourceProvider;
    public LazyBinding contextHolderProvider;
    public LazyBinding reminderNotifierProvider;
    /** The same binding under the name the calendar-alert receiver reads. */
    public LazyBinding notifierProvider;
    public LazyBinding reminderChannelsProvider;
    public LazyBinding reminderStateProvider;
    public LazyBinding reminderSchedulerProvider;
    public LazyBinding reminderScannerProvider;
    public LazyBinding reminderSettingsProvider;
    public LazyBinding dailyDigestNotifierProvider;
    public LazyBinding reminderDisplayProvider;
    public LazyBinding reminderStoreProvider;
    /** The reminder store under the name the action receiver reads. */
    public LazyBinding reminderRepositoryProvider;
    public LazyBinding contextScopeProvider;
    /** The widget refresh observer is the ContextScope binding. */
    public LazyBinding widgetRefreshObserverProvider;
    public LazyBinding coroutineScopeHolderProvider;
    public LazyBinding settingsBackupProvider;
    public LazyBinding appIconManagerProvider;
    public LazyBinding settingsRepositoryProvider;

    @Override
    public ReminderScheduler reminderScheduler() {
        // The cast is checked only at this call, so a binding that yields another type fails here
        // with ClassCastException, not when the field is set.
        return (ReminderScheduler) reminderSchedulerProvider.get();
    }

    @Override
    public SettingsStore settingsStore() {
        return (SettingsStore) settingsStoreProvider.get();
    }

    @Override
    public SettingsRepository settingsRepository() {
        // Reads settingsRepositoryProvider, not settingsStoreProvider, so the two accessors can
        // hand out different objects.
        return (SettingsRepository) settingsRepositoryProvider.get();
    }

    @Override
    public CalendarSync calendarSync() {
        // Among the calendar-sync fields, only calendarSyncProvider has an accessor in this class;
        // the repository and support bindings are reachable only through their fields.
        return (CalendarSync) calendarSyncProvider.get();
    }
}
