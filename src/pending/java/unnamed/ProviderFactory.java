/*
 * Dependency provider for the app component: one class serves many bindings, with variant choosing
 * a table and providerId choosing the entry. Variant 0 builds services and stores from the
 * application Context, the preferences store and other component providers, and any other variant
 * builds view models from those services. Every call to get constructs a new object, except id 1
 * of variant 0, which returns the value held by a data store property delegate. Ids outside a
 * table's range throw AssertionError carrying the id.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ProviderFactory implements DependencyProvider {
    /**
     * 0 selects the service table; any other value selects the view-model table.
     */
    public final int variant;
    public final AppComponent module;
    /**
     * Entry index: 0 to 17 for services, 0 to 14 for view models.
     */
    public final int providerId;

    /**
     * The constructor takes the component, then the id, then the variant, while the fields are
     * assigned in another order; callers must pass the id before the variant.
     */
    public ProviderFactory(AppComponent appComponent, int i, int i2) {
        this.variant = i2;
        this.module = appComponent;
        this.providerId = i;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        int i2 = this.providerId;
        AppComponent appComponent = this.module;
        switch (i) {
            case 0:
                {
                    Object obj;
                    switch (i2) {
                        case 0:
                            // Dependencies come through the component's provider fields, so
                            // whether two services share an instance is decided by those
                            // providers, not here.
                            obj = new SettingsRepository((PreferencesStore) appComponent.preferencesStoreProvider.get());
                            break;
                        case 1:
                            {
                                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                                // Reads the first delegated property of DataStoreDelegates for the
                                // application Context instead of constructing an object.
                                obj = DataStoreDelegates.dataStoreDelegate.getValue(context, DataStoreDelegates.properties[0]);
                                break;
                            }
                        case 2:
                            // Building this entry calls get on three other providers, so each of
                            // them is resolved before the constructor runs, and the dispatcher is
                            // obtained from DispatcherModule on each call.
                            obj = new ChangeTracker((CalendarRepository) appComponent.calendarRepositoryProvider.get(),
                                    (CalendarSettingsStore) appComponent.calendarSettingsStoreProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 3:
                            // Ids 3, 5, 8, 9, 11, 13, 14, 16 and 17 depend only on the application
                            // Context and pull nothing from other providers.
                            obj = new CalendarRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 4:
                            // Ids 0, 4 and 15 depend only on the preferences store provider.
                            obj = new CalendarSettingsStore((PreferencesStore) appComponent.preferencesStoreProvider.get());
                            break;
                        case 5:
                            obj = new DocumentBackupWriter(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 6:
                            obj = new CalendarVisibility(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                    (CalendarRepository) appComponent.calendarRepositoryProvider.get(),
                                    (CalendarSettingsStore) appComponent.calendarSettingsStoreProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 7:
                            // Needs four providers but no Context or dispatcher.
                            obj = new CalendarSync((CalendarSyncPreferences) appComponent.calendarSyncPreferencesProvider.get(),
                                    (CalendarRepository) appComponent.calendarRepositoryProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(),
                                    (SyncFrequency) appComponent.syncFrequencyProvider.get());
                            break;
                        case 8:
                            obj = new CalendarSyncPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 9:
                            obj = new SyncFrequency(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 10:
                            // Built from the Context plus three providers and no dispatcher,
                            // unlike id 12, which adds one.
                            obj = new GoogleCalendarSync(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(),
                                    (CalendarSettingsStore) appComponent.calendarSettingsStoreProvider.get(),
                                    (CalendarRepository) appComponent.calendarRepositoryProvider.get());
                            break;
                        case 11:
                            obj = new SyncStatusStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 12:
                            // The largest service entry: the Context, six providers and a
                            // dispatcher; an exception from any of those providers propagates out
                            // of this get.
                            obj = new UnifiedAccountsManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                    (DavAccountStore) appComponent.davAccountStoreProvider.get(),
                                    (CalendarRepository) appComponent.calendarRepositoryProvider.get(),
                                    (GoogleCalendarSync) appComponent.googleCalendarSyncProvider.get(),
                                    (ICloudSync) appComponent.iCloudSyncProvider.get(),
                                    (OutlookSync) appComponent.outlookSyncProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 13:
                            obj = new DavAccountStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 14:
                            obj = new ICloudSync(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 15:
                            obj = new OutlookSync((PreferencesStore) appComponent.preferencesStoreProvider.get());
                            break;
                        case 16:
                            obj = new MonthWidgetPreferenceStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 17:
                            obj = new TaskSyncCoordinator(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        default:
                            // An id outside 0 to 17 throws AssertionError whose detail is the id.
                            throw new AssertionError(i2);
                    }
                    return obj;
                }
            default:
                {
                    BaseViewModel viewModel;
                    // Every view model is built on demand, with its dependencies fetched at that
                    // moment; the result is typed as BaseViewModel.
                    switch (i2) {
                        case 0:
                            // Every entry except ids 1 and 10 takes the change tracker from
                            // changeTrackerProvider.
                            viewModel = new TrackerSettingsViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 1:
                            viewModel = new SettingsViewModel((SettingsRepository) appComponent.settingsRepositoryProvider.get());
                            break;
                        case 2:
                            // Id 2 extends id 4's inputs with the Context and the settings
                            // repository.
                            viewModel = new BackupViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                    (ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (DocumentBackupWriter) appComponent.documentBackupWriterProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 3:
                            // Ids 3, 11 and 12 share the same shape: change tracker plus
                            // dispatcher.
                            viewModel = new ChangeTrackerViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 4:
                            viewModel = new BackupExportViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (DocumentBackupWriter) appComponent.documentBackupWriterProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 5:
                            // Ids 5 and 6 differ only in that 5 also takes the settings
                            // repository.
                            viewModel = new CalendarSettingsViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (CalendarSettingsStore) appComponent.calendarSettingsStoreProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 6:
                            viewModel = new CalendarListViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (CalendarSettingsStore) appComponent.calendarSettingsStoreProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 7:
                            viewModel = new MonthWidgetViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (MonthWidgetPreferenceStore) appComponent.monthWidgetPreferenceStoreProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 8:
                            // Ids 0, 8 and 14 share the same inputs: change tracker, settings
                            // repository and dispatcher.
                            viewModel = new TrackerPreferencesViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 9:
                            // SyncParams is built here as a view model from the Context, five
                            // providers and a dispatcher.
                            viewModel = new SyncParams(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(),
                                    (CalendarSettingsStore) appComponent.calendarSettingsStoreProvider.get(),
                                    (ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (UnifiedAccountsManager) appComponent.unifiedAccountsManagerProvider.get(),
                                    (CalendarVisibility) appComponent.calendarVisibilityProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 10:
                            // The only entry with no dependencies.
                            viewModel = new StatelessViewModel();
                            break;
                        case 11:
                            viewModel = new TrackerStatusViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 12:
                            viewModel = new TrackerEventsViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        case 13:
                            // Takes the Context last, unlike the other view-model entries that
                            // need it, which take it first.
                            viewModel = new SyncSettingsViewModel((SettingsRepository) appComponent.settingsRepositoryProvider.get(),
                                    (ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (CalendarSync) appComponent.calendarSyncProvider.get(),
                                    (SyncFrequency) appComponent.syncFrequencyProvider.get(),
                                    (TaskSyncCoordinator) appComponent.taskSyncCoordinatorProvider.get(),
                                    (UnifiedAccountsManager) appComponent.unifiedAccountsManagerProvider.get(), DispatcherModule.provideDispatcher(),
                                    ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
                            break;
                        case 14:
                            viewModel = new TrackerOptionsViewModel((ChangeTracker) appComponent.changeTrackerProvider.get(),
                                    (SettingsRepository) appComponent.settingsRepositoryProvider.get(), DispatcherModule.provideDispatcher());
                            break;
                        default:
                            // An id outside 0 to 14 throws AssertionError with the id.
                            throw new AssertionError(i2);
                    }
                    return viewModel;
                }
        }
    }
}
