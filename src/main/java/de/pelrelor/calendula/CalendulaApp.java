/*
 * Sets up process-wide state when the application starts: shared labels, a crash handler that
 * chains to the previous one, the default locale list, and a set of background pipelines pulled
 * from the Hilt component. The constructor builds the component manager that componentManager()
 * returns and that the entry-point lookups in onCreate rely on. onCreate first wires the widget
 * refresh observers and the debounced reminder rescan pipeline, each behind a flag so that
 * repeated starts do not wire them twice. It then hands backup, special-dates sync, geofence and
 * reminder jobs to RingModeResolver.start and enqueues a daily reminder maintenance request.
 */
package de.pelrelor.calendula;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.HiltAndroidApp;

import de.pelrelor.calendula.data.backup.BackupWorker;
import de.pelrelor.calendula.data.contacts.SpecialDatesSyncWorker;
import de.pelrelor.calendula.data.reminders.ReminderMaintenanceWorker;

import java.util.Collection;

import kotlin.enums.EnumEntries;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.AppComponentManager;
import unnamed.AppComponentSupplier;
import unnamed.AppHelpers;
import unnamed.AppLabels;
import unnamed.BackupStartLambda;
import unnamed.BaseApplication;
import unnamed.CalendarSyncRepository;
import unnamed.CalendarWidgetUtils;
import unnamed.CallbackLambda;
import unnamed.CollectionMapper;
import unnamed.CollectorLambda;
import unnamed.ComponentManagerHolder;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.ContextOps;
import unnamed.CrashHandler;
import unnamed.DispatcherProvider;
import unnamed.FlowOps;
import unnamed.GeofenceEntryPoint;
import unnamed.GlanceWidgetHelpers;
import unnamed.Jobs;
import unnamed.LaunchLambda;
import unnamed.MapSizing;
import unnamed.MappedFlow;
import unnamed.ObserverSuspendLambda;
import unnamed.PairCollectorLambda;
import unnamed.PairSuspendLambda;
import unnamed.PeriodicRequest;
import unnamed.PeriodicRequestBuilder;
import unnamed.PredicateOps;
import unnamed.ProviderType;
import unnamed.RefreshTask;
import unnamed.ReminderScanner;
import unnamed.RingModeResolver;
import unnamed.Sentinel;
import unnamed.SettingsStore;
import unnamed.SpecialDatesStartLambda;
import unnamed.SuspendTargetLambda;
import unnamed.TransformedFlow;
import unnamed.WidgetRefreshObserver;
import unnamed.WorkScheduler;

@HiltAndroidApp
public final class CalendulaApp extends BaseApplication implements ComponentManagerHolder {

    /**
     * Built in the constructor and never reassigned, so every componentManager() call returns this
     * same instance.
     */
    public final AppComponentManager hiltComponent;

    public CalendulaApp() {
        AppComponentSupplier builder = new AppComponentSupplier();
        // The flag value and this application as target are set on the supplier before the manager
        // is constructed from it.
        builder.flags = 85327872;
        builder.target = this;
        this.hiltComponent = new AppComponentManager(builder);
    }

    @Override
    public final AppComponentManager componentManager() {
        // Hilt's generated code and the EntryPointAccessors lookups in onCreate resolve bindings
        // through this manager.
        return this.hiltComponent;
    }

    @Override
    public final void onCreate() {
        // The superclass runs first, so its own startup work is done before any component lookups
        // below.
        super.onCreate();
        String appName;
        // Labels are stored in a static slot before anything else reads them, and the app name is
        // kept in a local so the crash handler can receive it.
        AppLabels.current = new AppLabels(
                Objects.requireNonNull(appName = this.getString(R.string.app_name)),
                Objects.requireNonNull(this.getString(R.string.notification_channel_name)),
                Objects.requireNonNull(this.getString(R.string.notification_channel_description)));
        Context context = this.getApplicationContext();
        // The previous default handler is read before it is replaced, so the new CrashHandler can
        // be given it.
        Thread.UncaughtExceptionHandler existingHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(existingHandler, context, appName));
        // Apply the stored app language, falling back to the system locales
        String languageTags = Sentinel.readLanguageTags(this);
        LocaleList appLocales;
        // A null stored value means no language was chosen in the app, so the system-wide locale
        // list is used instead.
        if (languageTags == null) {
            appLocales = Resources.getSystem().getConfiguration().getLocales();
        } else {
            appLocales = LocaleList.forLanguageTags(languageTags);
        }
        appLocales.getClass();
        LocaleList currentLocales = LocaleList.getDefault();
        // The default is replaced only when the lists differ, so an unchanged setting leaves the
        // current default in place.
        if (!PredicateOps.isSame(currentLocales, appLocales)) {
            LocaleList.setDefault(appLocales);
        }
        AppComponent widgetEntryPoint = (AppComponent) GlanceWidgetHelpers.getEntryPoint(this);
        WidgetRefreshObserver widgetRefreshObserver =
                (WidgetRefreshObserver) widgetEntryPoint.widgetRefreshObserverProvider.get();
        SettingsStore preferences = widgetRefreshObserver.preferences;
        CoroutineScope scope = widgetRefreshObserver.scope;
        CalendarSyncRepository standardCalendar = widgetRefreshObserver.settings;

        // Wire the widget refresh observers only once per process
        if (widgetRefreshObserver.started.compareAndSet(false, true)) {
            // The started flag is switched with compareAndSet, so only the first caller in a
            // process wires these observers, even if onCreate runs on several threads.
            EnumEntries<ProviderType> allTypes = ProviderType.entries;
            int capacity;
            // The map is sized from the number of provider types, with a floor of 16; if
            // capacityFor returned 5, the map would still be created with capacity 16.
            LinkedHashMap<ProviderType, RefreshTask> providerInstances =
                    new LinkedHashMap<>((capacity = MapSizing.capacityFor(CollectionMapper.sizeOrDefault(allTypes, 10))) < 16
                            ? 16 : capacity);
            // Each ProviderType gets its own RefreshTask on the observer's scope, keyed in
            // insertion order so values() later yields them in enum order.
            for (ProviderType type : allTypes) {
                providerInstances.put(type, new RefreshTask(scope,
                        new PairSuspendLambda(widgetRefreshObserver, type, null, (byte) 5)));
            }
            Collection<RefreshTask> enabledProviders = providerInstances.values();
            // A separate single task, independent of provider type, that the week-start pipeline
            // below feeds.
            RefreshTask deviceCalendars = new RefreshTask(scope,
                    new ObserverSuspendLambda(widgetRefreshObserver, null, (byte) 3));
            // The combined calendar flow is collected with the whole provider map, and the event
            // sink with the observer itself.
            widgetRefreshObserver.observe(standardCalendar.combinedFlow,
                    new CollectorLambda(providerInstances, (byte) 16));
            widgetRefreshObserver.observe(standardCalendar.eventSink,
                    new CollectorLambda(widgetRefreshObserver, (byte) 17));
            // Each settings pipeline reads its own flow from the preferences, maps it, and passes
            // it through distinct so repeated equal values do not trigger a refresh.
            Flow providerFlow = CalendarWidgetUtils.observeSettings(preferences);
            Flow providerWhereFlow = FlowOps.distinct(new MappedFlow(providerFlow, (byte) 16));
            MappedFlow dateFlow = new MappedFlow(providerWhereFlow, (byte) 5);
            widgetRefreshObserver.observe(dateFlow,
                    new PairCollectorLambda(enabledProviders, widgetRefreshObserver, (byte) 2));
            Flow weekStartFlow = CalendarWidgetUtils.observeSettings(preferences);
            Flow weekStartDistinct = FlowOps.distinct(new MappedFlow(weekStartFlow, (byte) 17));
            MappedFlow weekStartMapped = new MappedFlow(weekStartDistinct, (byte) 5);
            // Changes to this second settings value reach only the deviceCalendars task.
            widgetRefreshObserver.observe(weekStartMapped, new CollectorLambda(deviceCalendars, (byte) 18));
        }
        BackupWorker.WorkerEntryPoint backupEntryPoint = EntryPointAccessors.fromApplication(
                this, BackupWorker.WorkerEntryPoint.class);
        CompletableJob supervisor = Jobs.newSupervisor();
        CoroutineDispatcher io = DispatcherProvider.io;
        // Backup, special-dates sync and geofence setup each get a fresh scope built from a new
        // supervisor and the io dispatcher, so they do not share one parent job.
        RingModeResolver.start(CoroutineScopeKt.CoroutineScope(ContextOps.combine(supervisor, io)), null, null,
                new BackupStartLambda(backupEntryPoint, this, null), 3);
        SpecialDatesSyncWorker.WorkerEntryPoint specialDatesEntryPoint =
                EntryPointAccessors.fromApplication(this, SpecialDatesSyncWorker.WorkerEntryPoint.class);
        CompletableJob supervisor2 = Jobs.newSupervisor();
        RingModeResolver.start(CoroutineScopeKt.CoroutineScope(ContextOps.combine(supervisor2, io)), null, null,
                new SpecialDatesStartLambda(this, specialDatesEntryPoint, null), 3);
        GeofenceEntryPoint geofenceEntryPoint = EntryPointAccessors.fromApplication(this, GeofenceEntryPoint.class);
        CompletableJob supervisor3 = Jobs.newSupervisor();
        RingModeResolver.start(CoroutineScopeKt.CoroutineScope(ContextOps.combine(supervisor3, io)), null, null,
                new LaunchLambda(geofenceEntryPoint, null, (byte) 0), 3);
        ReminderMaintenanceWorker.WorkerEntryPoint reminderEntryPoint = EntryPointAccessors.fromApplication(
                this, ReminderMaintenanceWorker.WorkerEntryPoint.class);
        // The scanner comes from the same component as the maintenance worker's entry point.
        ReminderScanner reminderScanner =
                (ReminderScanner) ((AppComponent) reminderEntryPoint).reminderScannerProvider.get();
        // Set up the debounced rescan pipeline on the first start only
        if (!reminderScanner.active) {
            // The flag is set before the pipeline is wired, so a later onCreate skips this block.
            reminderScanner.active = true;
            // Rescan events arriving within 2000 ms of each other collapse into the latest one;
            // events at 0, 500 and 1500 ms yield a single emission at 3500 ms if nothing follows.
            Flow rescanEvents = FlowKt.debounce(reminderScanner.rescanEvents, 2000L);
            SuspendTargetLambda handleRescanEvents = new SuspendTargetLambda(reminderScanner, null, (byte) 1);
            TransformedFlow debouncedFlow = new TransformedFlow(rescanEvents, handleRescanEvents, (byte) 2);
            CoroutineScope scannerScope = reminderScanner.scope;
            RingModeResolver.start(scannerScope, null, null,
                    new LaunchLambda(debouncedFlow, null, (byte) 6), 3);
            // The preference listener is registered inside the guarded block, so it is added once
            // rather than on every start.
            reminderScanner.preferences.registerEventListener(new CallbackLambda(reminderScanner, (byte) 26));
        }
        CoroutineScope scannerScope2 = reminderScanner.scope;
        SuspendTargetLambda handleScanRequest = new SuspendTargetLambda(reminderScanner, null, (byte) 0);
        // Unlike the pipeline above, this scan request is started on every onCreate, on the
        // scanner's own scope.
        RingModeResolver.start(scannerScope2, null, CoroutineStart.DEFAULT, handleScanRequest, 1);
        // Daily maintenance scan for reminders
        PeriodicRequest workRequest = new PeriodicRequestBuilder(ReminderMaintenanceWorker.class, 1L, TimeUnit.DAYS)
                .setDelay(1L, TimeUnit.DAYS).build();
        WorkScheduler workManager = WorkScheduler.getInstance(this);
        workManager.getClass();
        // The maintenance request repeats daily and waits one day before its first run; it is
        // enqueued under a fixed name, so each start submits under the same key.
        workManager.enqueueUnique("reminder-scan-maintenance", workRequest);
        // One last job gets its own new scope on the io dispatcher and receives this application
        // as its target.
        RingModeResolver.start(CoroutineScopeKt.CoroutineScope(ContextOps.combine(Jobs.newSupervisor(), io)),
                null, null, new LaunchLambda(this, null, (byte) 1), 3);
    }
}
