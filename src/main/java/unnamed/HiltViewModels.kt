/*
 * Builds view models for Hilt's default factory. getHiltViewModelMap returns a new map on each
 * call, keyed by view-model class. Each Provider makes a new instance on every get, using
 * dependencies from the application component's providers at that moment. The private properties
 * are getters, so each use asks its provider again. One ChangeTracker lives in the companion and
 * is shared by the editor, account and sync-settings view models. KEYS lists the same seven
 * classes as the map.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * The view-model component, as Hilt would generate it: the @HiltViewModel classes the activities'
 * default factory builds (HiltViewModelFactory), each from the application component's bindings.
 */
class HiltViewModels(private val app: AppComponent) :
    ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * A getter rather than a stored value: the context is looked up again at each use.
     */
    private val context: Context
        get() = ApplicationContextModule_ProvideContextFactory.provideContext(app.applicationContextModule)

    private val settingsStore: SettingsStore
        get() = app.settingsStoreProvider.get() as SettingsStore

    private val calendarSyncRepository: CalendarSyncRepository
        get() = app.calendarSyncRepositoryProvider.get() as CalendarSyncRepository

    /**
     * syncSettingsViewModel is a getter, so this call also builds a new Pair for its entry.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        syncSettingsViewModel,
        SettingsViewModel::class.java to Provider<ViewModel> {
            // The settingsStore getter runs twice here, and both parameters get whatever the
            // provider returns.
            SettingsViewModel(
                SectionFader(settingsStore),
                app.flowHolderProvider.get() as FlowHolder,
                calendarSyncRepository,
                app.calendarSyncProvider.get() as CalendarSync,
                app.contextHolderProvider.get() as ContextHolder,
                app.appIconManagerProvider.get() as AppIconManager,
                app.reminderScannerProvider.get() as ReminderScanner,
                app.reminderChannelsProvider.get() as ReminderChannels,
                app.dailyDigestNotifierProvider.get() as DailyDigestNotifier,
                settingsStore,
                settingsStore,
                Dispatchers.IO,
                context,
            )
        },
        EventEditorViewModel::class.java to Provider<ViewModel> {
            // changeTracker() gives the editor the same tracker the account and sync-settings view
            // models get.
            EventEditorViewModel(calendarSyncRepository, settingsStore, context, changeTracker())
        },
        AccountViewModel::class.java to Provider<ViewModel> {
            AccountViewModel(
                changeTracker(),
                DocumentBackupWriter(context),
                Dispatchers.IO,
            )
        },
        SearchViewModel::class.java to Provider<ViewModel> {
            SearchViewModel(calendarSyncRepository, Dispatchers.IO)
        },
        // screens: the calendar screen's pages (CalendarComposeKt.CalendarScreen).
        CalendarViewModel::class.java to Provider<ViewModel> {
            CalendarViewModel(calendarSyncRepository, settingsStore)
        },
        // screens: the scrolling month view (month_view_style Continuous).
        CalendarViewModel2::class.java to Provider<ViewModel> {
            // Each instance gets its own new AppClock.
            CalendarViewModel2(calendarSyncRepository, settingsStore, AppClock(), Dispatchers.IO)
        },
    )

    /** The special-dates settings page's view model. */
    private val syncSettingsViewModel: kotlin.Pair<Class<*>, Provider<ViewModel>>
        get() = SyncSettingsViewModel::class.java to Provider<ViewModel> {
            // The same shared changeTracker() as the editor gets.
            SyncSettingsViewModel(
                app.settingsRepositoryProvider.get() as SettingsRepository,
                changeTracker(),
                app.calendarSyncProvider.get() as CalendarSync,
                app.contextHolderProvider.get() as ContextHolder,
                app.preferenceStoreProvider.get() as PreferenceStore,
                app.reminderSchedulerProvider.get() as ReminderScheduler,
                Dispatchers.IO,
                context,
            )
        }

    /** One change tracker per process: saves in the editor signal the event details. */
    private fun changeTracker(): ChangeTracker =
        tracker ?: synchronized(HiltViewModels::class.java) {
            // Checked again inside the lock: two threads can both see null outside it, but only
            // the first to enter builds a tracker, and the second gets that one.
            tracker ?: ChangeTracker(
                app.calendarStoreProvider.get() as CalendarStore,
                CalendarSettingsStore(app.preferenceStoreProvider.get() as PreferenceStore),
                app.settingsRepositoryProvider.get() as SettingsRepository,
                Dispatchers.IO,
            ).also { tracker = it }
        }

    /**
     * No view model is built with assisted arguments, so every class goes through the plain map.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        // @Volatile makes a tracker written inside the lock visible to the unlocked first read.
        // The field lives in the companion, so later components reuse the tracker that the first
        // one built.
        @Volatile
        private var tracker: ChangeTracker? = null

        /** The view-model classes this component builds (HiltViewModelMap.KeySet). */
        @JvmField
        val KEYS: Map<Class<*>, Boolean> = listOf(
            SettingsViewModel::class.java,
            EventEditorViewModel::class.java,
            AccountViewModel::class.java,
            SearchViewModel::class.java,
            SyncSettingsViewModel::class.java,
            CalendarViewModel::class.java,
            CalendarViewModel2::class.java,
        ).associateWith { true }
    }
}
