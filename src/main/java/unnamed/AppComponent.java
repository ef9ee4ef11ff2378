/*
 * Builds and hands out the application's shared objects for dependency injection. The constructor
 * wraps the creation of each object in a LazyBindings binding. Most of these use a
 * SwitchingProvider that carries this component and a factory id. The constructor then points the
 * inherited provider fields at those bindings, so several names can share one binding. Public
 * getters such as getSettingsRepository, backupRepository and eventRepository call get on a
 * binding and cast the result to the expected type. Builders for service and retained components
 * are created on demand, and the retained one receives this component through self.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;

import java.util.Collections;
import java.util.Set;

// Each binding is numbered after the factory id it hands to SwitchingProvider.
public final class AppComponent extends ApplicationComponentBase {
    /**
     * Fields are declared out of numeric order. What ties each field to its factory is the id
     * given to SwitchingProvider in the constructor, not its position here.
     */
    public final LazyBinding binding1;
    public final LazyBinding binding3;
    public final LazyBinding binding4;
    public final LazyBinding binding2;
    public final LazyBinding binding5;
    public final LazyBinding binding6;
    public final LazyBinding binding8;
    public final LazyBinding binding9;
    public final LazyBinding binding7;
    public final LazyBinding binding10;
    public final LazyBinding binding11;
    public final LazyBinding binding13;
    public final LazyBinding binding14;
    public final LazyBinding binding15;
    public final LazyBinding binding12;
    public final LazyBinding binding16;
    /**
     * Backed by factory id 27 and aliased by settingsRepositoryProvider, so the getter below and
     * anything reading that provider share this one binding.
     */
    public final LazyBinding settingsRepository;
    public final LazyBinding binding17;
    /**
     * Passed to RetainedBuilder so that retained components can reach back into this component.
     */
    public final AppComponent self = this;
    public final ApplicationContextModule applicationContextModule;

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Returns a fresh builder on each call, and the component keeps no reference to it.
        return new ServiceBuilder(19, false);
    }

    public final SettingsRepository getSettingsRepository() {
        // The cast assumes the binding with id 27 produces a SettingsRepository.
        return (SettingsRepository) this.settingsRepository.get();
    }

    /** Backup dependencies, read by BackupWorker from the component (built once each). */
    public final Provider<CalendarRepository> calendarRepository;
    /**
     * Exposed only as a Provider view whose get casts the result of the underlying binding.
     */
    public final Provider<BackupFileWriter> backupFileWriter;
    private final LazyBinding backupRepositoryBinding;
    /** The widgets' event source (WidgetEntryPoint). */
    private final LazyBinding widgetEventRepositoryBinding;

    /**
     * Each call goes through get on the binding, and the cast fails with ClassCastException if the
     * binding yields another type.
     */
    public final BackupRepository backupRepository() {
        return (BackupRepository) this.backupRepositoryBinding.get();
    }

    @Override
    public final WidgetEventRepository eventRepository() {
        return (WidgetEventRepository) this.widgetEventRepositoryBinding.get();
    }

    /**
     * Order matters here. The lambdas set up first read calendarStoreProvider and
     * settingsStoreProvider only when their binding is first asked for a value, and those fields
     * are assigned further down. So no binding may be resolved until this constructor has
     * finished.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        LazyBinding calendarRepositoryBinding = LazyBindings.of(() -> new CalendarRepository(
                (CalendarStore) this.calendarStoreProvider.get(), Dispatchers.getIO()));
        this.calendarRepository = () -> (CalendarRepository) calendarRepositoryBinding.get();
        LazyBinding backupFileWriterBinding = LazyBindings.of(() -> new BackupFileWriter(
                new SafFileHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))));
        this.backupFileWriter = () -> (BackupFileWriter) backupFileWriterBinding.get();
        this.backupRepositoryBinding = LazyBindings.of(() -> new BackupRepository((SettingsStore) this.settingsStoreProvider.get()));
        this.widgetEventRepositoryBinding = LazyBindings.of(() -> new WidgetEventRepository(
                ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
        // Each binding gets its own SwitchingProvider with this component, a factory id and 0 as
        // the last argument, and the id decides which object that provider builds.
        this.binding1 = LazyBindings.of(new SwitchingProvider(this, 1, 0));
        this.settingsRepository = LazyBindings.of(new SwitchingProvider(this, 27, 0));
        this.binding3 = LazyBindings.of(new SwitchingProvider(this, 3, 0));
        this.binding4 = LazyBindings.of(new SwitchingProvider(this, 4, 0));
        this.binding2 = LazyBindings.of(new SwitchingProvider(this, 2, 0));
        this.binding5 = LazyBindings.of(new SwitchingProvider(this, 5, 0));
        this.binding6 = LazyBindings.of(new SwitchingProvider(this, 6, 0));
        this.binding8 = LazyBindings.of(new SwitchingProvider(this, 8, 0));
        this.binding9 = LazyBindings.of(new SwitchingProvider(this, 9, 0));
        this.binding7 = LazyBindings.of(new SwitchingProvider(this, 7, 0));
        this.binding10 = LazyBindings.of(new SwitchingProvider(this, 10, 0));
        this.binding11 = LazyBindings.of(new SwitchingProvider(this, 11, 0));
        this.binding13 = LazyBindings.of(new SwitchingProvider(this, 13, 0));
        this.binding14 = LazyBindings.of(new SwitchingProvider(this, 14, 0));
        this.binding15 = LazyBindings.of(new SwitchingProvider(this, 15, 0));
        this.binding12 = LazyBindings.of(new SwitchingProvider(this, 12, 0));
        this.binding16 = LazyBindings.of(new SwitchingProvider(this, 16, 0));
        this.binding17 = LazyBindings.of(new SwitchingProvider(this, 17, 0));
        // The provider fields the SwitchingProvider cases and the injectors read, by factory id.
        this.settingsStoreProvider = LazyBindings.of(new SwitchingProvider(this, 0, 0));
        this.preferenceStoreProvider = this.binding1;
        this.calendarSyncRepositoryProvider = this.binding2;
        this.calendarStoreProvider = this.binding3;
        this.flowHolderProvider = this.binding4;
        this.calendarSyncSupportProvider = this.binding5;
        this.safFileHelperProvider = this.binding6;
        this.calendarReaderProvider = this.binding7;
        this.calendarSyncProvider = this.binding8;
        this.eventSourceProvider = this.binding9;
        this.contextHolderProvider = this.binding10;
        // The chained assignment makes reminderNotifierProvider and notifierProvider the same
        // binding object, so both names resolve to what binding11 yields. The other chained
        // assignments below work the same way.
        this.reminderNotifierProvider = this.notifierProvider = this.binding11;
        this.reminderChannelsProvider = this.binding12;
        this.reminderStateProvider = this.binding13;
        this.reminderSchedulerProvider = this.binding14;
        this.reminderScannerProvider = this.binding15;
        this.reminderSettingsProvider = this.binding16;
        this.dailyDigestNotifierProvider = this.binding17;
        // These providers have no public binding field of their own and are reachable only through
        // the inherited provider fields.
        this.reminderDisplayProvider = LazyBindings.of(new SwitchingProvider(this, 18, 0));
        this.reminderStoreProvider = this.reminderRepositoryProvider = LazyBindings.of(new SwitchingProvider(this, 19, 0));
        this.contextScopeProvider = this.widgetRefreshObserverProvider = LazyBindings.of(new SwitchingProvider(this, 20, 0));
        this.coroutineScopeHolderProvider = LazyBindings.of(new SwitchingProvider(this, 21, 0));
        this.settingsBackupProvider = LazyBindings.of(new SwitchingProvider(this, 25, 0));
        this.appIconManagerProvider = LazyBindings.of(new SwitchingProvider(this, 26, 0));
        // Aliases the binding that getSettingsRepository also reads, so injected and directly
        // fetched instances come from the same binding.
        this.settingsRepositoryProvider = this.settingsRepository;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedBuilder(10, this.self);
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // An empty set, so no fragment is listed for the context fix.
        return Collections.emptySet();
    }
}
