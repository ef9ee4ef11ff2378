/*
 * Builds one kind of object per instance, chosen by the numeric id it was given. get() switches on
 * that id, creates the object, and takes each dependency from the matching provider field of the
 * shared AppComponent or from its application context module. Many SwitchingProvider instances can
 * serve one AppComponent, each standing for one binding, and dependencies are resolved when get()
 * runs, not at construction. Whether repeated calls return fresh or shared dependency objects
 * depends on the component's providers, not on this class.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class SwitchingProvider implements InstanceProvider {
    public final AppComponent component;
    /**
     * Kept as a byte, so the int passed in is narrowed: every id handled in get() (0 through 27)
     * survives unchanged, while values above 127 would wrap negative.
     */
    public final byte id;

    public SwitchingProvider(AppComponent component, int id) {
        this.component = component;
        this.id = (byte) id;
    }

    /** As AppComponent builds it: the third argument (the generated variant) is always 0. */
    public SwitchingProvider(AppComponent component, int id, int variant) {
        // Ignores the extra argument, so both constructors yield identical providers for the same
        // id.
        this(component, id);
    }

    @Override
    public final Object get() {
        AppComponent component = this.component;
        byte b = this.id;
        // Each id builds one binding from the component's providers.
        switch (b) {
            case 0:
                // Ids 0, 4, 19 and 27 each wrap the same preference DataStore from
                // preferenceStoreProvider in a different type.
                return new SettingsStore((DataStore) component.preferenceStoreProvider.get());
            case 1:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
                // Constructs nothing itself: returns the value that the first entry of
                // PreferenceStoreDelegates.properties resolves to through the shared delegate for
                // the application context.
                return PreferenceStoreDelegates.delegate.getValue(context, PreferenceStoreDelegates.properties[0]);
            case 2:
                // The task dispatcher comes from a static factory call rather than a component
                // provider, so that call is made again on every get().
                return new CalendarSyncRepository((CalendarStore) component.calendarStoreProvider.get(), (FlowHolder) component.flowHolderProvider.get(), (SettingsStore) component.settingsStoreProvider.get(), TaskDispatcherFactory.provideTaskDispatcher(), (CalendarSyncSupport) component.calendarSyncSupportProvider.get());
            case 3:
                return new CalendarStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 4:
                return new FlowHolder((DataStore) component.preferenceStoreProvider.get());
            case 5:
                return new CalendarSyncSupport(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 6:
                return new SafFileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 8:
                return new CalendarSync((EventSource) component.eventSourceProvider.get(), (CalendarStore) component.calendarStoreProvider.get(), (SettingsStore) component.settingsStoreProvider.get(), (ContextHolder) component.contextHolderProvider.get());
            case 9:
                return new EventSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 10:
                return new ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 11:
                return new ReminderNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (SettingsStore) component.settingsStoreProvider.get(), (FlowHolder) component.flowHolderProvider.get(), (CalendarStore) component.calendarStoreProvider.get(), (ReminderChannels) component.reminderChannelsProvider.get(), (ReminderState) component.reminderStateProvider.get());
            case 12:
                return new ReminderChannels(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (CalendarStore) component.calendarStoreProvider.get(), (SettingsStore) component.settingsStoreProvider.get());
            case 13:
                return new ReminderState();
            case 14:
                // CalendarProjection is built inline as a new instance on every call instead of
                // coming from a component provider; all other dependencies are fetched from the
                // component.
                return new ReminderScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), new CalendarProjection(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)), (CalendarStore) component.calendarStoreProvider.get(), (ReminderNotifier) component.reminderNotifierProvider.get(), (ReminderDisplay) component.reminderDisplayProvider.get(), (ReminderRepository) component.reminderRepositoryProvider.get(), (SettingsRepository) component.settingsRepositoryProvider.get(), TaskDispatcherFactory.provideTaskDispatcher());
            case 15:
                // Takes twelve dependencies, and each provider's get() runs in argument order, so
                // all dependency construction finishes before this object is created.
                return new ReminderScanner(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (ReminderSettings) component.reminderSettingsProvider.get(), (CalendarStore) component.calendarStoreProvider.get(), (ReminderNotifier) component.reminderNotifierProvider.get(), (DailyDigestNotifier) component.dailyDigestNotifierProvider.get(), (ReminderChannels) component.reminderChannelsProvider.get(), (ReminderScheduler) component.reminderSchedulerProvider.get(), (ReminderDisplay) component.reminderDisplayProvider.get(), (ReminderStore) component.reminderStoreProvider.get(), (FlowHolder) component.flowHolderProvider.get(), (SettingsStore) component.settingsStoreProvider.get(), TaskDispatcherFactory.provideTaskDispatcher());
            case 16:
                return new ReminderSettings(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 17:
                return new DailyDigestNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (SettingsStore) component.settingsStoreProvider.get());
            case 18:
                return new ReminderDisplay(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 19:
                return new ReminderStore((DataStore) component.preferenceStoreProvider.get());
            case 20:
                return new WidgetRefreshObserver(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), (CalendarSyncRepository) component.calendarSyncRepositoryProvider.get(), (SettingsStore) component.settingsStoreProvider.get(), (CoroutineScope) component.coroutineScopeHolderProvider.get());
            case 21:
                // Returns a new coroutine scope built from a fresh job combined with the default
                // dispatcher.
                return ComposeHelpers3.createScope(CoroutineContexts.combine(JobFactory.create(), DefaultDispatcher.INSTANCE));
            case 25:
                // The only case that passes Dispatchers.getMain(); ids 2 and 14 take a task
                // dispatcher from TaskDispatcherFactory instead.
                return new SettingsBackup((SettingsStore) component.settingsStoreProvider.get(), (CalendarStore) component.calendarStoreProvider.get(), (EventSource) component.eventSourceProvider.get(), (CalendarSync) component.calendarSyncProvider.get(), (SettingsStore) component.settingsStoreProvider.get(), (ReminderScanner) component.reminderScannerProvider.get(), (AppIconManager) component.appIconManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), Dispatchers.getMain());
            case 26:
                return new AppIconManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
            case 27:
                return new SettingsRepository((DataStore) component.preferenceStoreProvider.get());
            default:
                // Any id without a case, such as 7 or 22 through 24, fails here with an
                // AssertionError carrying the id.
                throw new AssertionError(b);
        }
    }
}
