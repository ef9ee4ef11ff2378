package unnamed

import android.util.Log
import de.pelrelor.calendula.CalendulaApp
import de.pelrelor.calendula.data.backup.BackupWorker
import de.pelrelor.calendula.data.contacts.SpecialDatesSyncWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/** App start: re-applies the auto-backup schedule from the stored settings. */
class BackupStartLambda(
    val entryPoint: BackupWorker.WorkerEntryPoint,
    val app: CalendulaApp,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The component behind the entry point also serves the backup schedule's entry point.
        BackupRunner(entryPoint as BackupWorker.BackupEntryPoint, app)(scope)
    }
}

/** App start: keeps the special-dates sync work in line with the stored setting. */
class SpecialDatesStartLambda(
    val app: CalendulaApp,
    val entryPoint: SpecialDatesSyncWorker.WorkerEntryPoint,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SpecialDatesSyncRunner(app, entryPoint as SpecialDatesSyncWorker.SpecialDatesSyncEntryPoint)()
    }
}

/**
 * Launch blocks of the app start: kind 0 the calendar-visibility reconcile (target: the component),
 * kind 1 the widget refresh after an app update or a day/locale change, kind 6 collecting the
 * debounced reminder-rescan flow.
 */
class LaunchLambda(
    val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            // The calendar-visibility reconcile (visibility hidden in older app versions moves to
            // the device calendars).
            0 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext((target as AppComponent).applicationContextModule)
                CalendarVisibilityReconcile(CalendarVisibilityManager(context, context.settingsDataStore)).invoke()
            }
            1 -> ComposeHelpersKt.updateWidgetsIfChanged((target as CalendulaApp).applicationContext)
            6 -> (target as Flow<*>).collect()
            else -> throw IllegalStateException("LaunchLambda kind $kind")
        }
    }
}
