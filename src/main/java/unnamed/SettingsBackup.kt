/*
 * Restores a backup into the app: buildEventChanges matches backed-up accounts to existing
 * calendars by kind, saves the matches in settingsStore and sends per-calendar event changes
 * through permissionChecker, while restoreSettings runs several restore steps in a fixed order.
 * Each step goes through refreshSafely, so a failing step is logged and skipped without stopping
 * the others. Both methods return a BackupResult with the restored count and the accounts left
 * pending.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.Ref

class SettingsBackup(
        val settingsStore: SettingsStore,
        val backupStore: CalendarStore,
        val prefsStore: EventSource,
        val permissionChecker: PermissionChecker,
        val updater: AppUpdater,
        val scanner: CalendarScanner,
        val calendarCatalog: CalendarCatalog,
        val appContext: Context,
        val launcherConfig: LanguageSource?,
) {
    /**
     * Cancellation is rethrown so the calling coroutine still stops, while any other Exception is
     * only logged with the label, so callers never see it.
     */
    suspend fun refreshSafely(
        label: String,
        refresh: suspend () -> Unit
    ) {
        try {
            refresh()
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            Log.w("SettingsBackup", "Settings import: $label could not be refreshed", throwable)
        }
    }

    suspend fun buildEventChanges(
        data: BackupData,
        currentPrefs: PreferenceBag,
        alldaySet: Set<Any?>,
        restoreCalendars: Boolean,
    ): BackupResult {
        val existingCalendars = backupStore.listCalendars()
        var restored = 0
        val failed = mutableListOf<PendingItem>()

        // With restoreCalendars false, every account is reported as failed and nothing is
        // restored. Otherwise each account takes the first existing calendar of the same kind, and
        // that calendar's time serves as its id; for example, three accounts with two matches give
        // restored 2 and one failed entry.
        val targets = if (!restoreCalendars) {
            failed.addAll(data.accounts.map {
                PendingItem(
                    it.base.name,
                    it.base.type,
                    false
                )
            })
            emptyList()
        } else {
            data.accounts.mapNotNull { account ->
                val calendar = existingCalendars.find { r: SyncEntry -> r.kind == account.base.kind }
                val calId = calendar?.time
                if (calId == null) {
                    failed.add(
                        PendingItem(
                            account.base.name,
                            account.base.type,
                            false
                        )
                    )
                } else restored++
                calId?.let { it to account }
            }
        }

        if (targets.isNotEmpty()) settingsStore.edit(restoredCalendarsEdit(targets))

        // Without a calendar map the calendar matches are still saved, but no event changes are
        // sent.
        val calendarMap = data.calendarMap ?: return BackupResult(restored, failed)

        // toMap keeps the last pair for each kind, so an account from targets replaces a
        // calendarMap entry of the same kind.
        val existingEvents = calendarMap.values + targets.map { it.second }
        val eventMap = existingEvents.mapNotNull { acct ->
            acct.base.kind?.let { it to acct.events }
        }.toMap()

        val reminderOverrides = currentPrefs[AppSettings.perCalendarAlldayReminderOverride]
        val allReminderOverrides = settingsStore.data.first()[AppSettings.perCalendarAlldayReminderOverride]

        // One entry per calendar kind, first occurrence wins
        val seen = HashSet<Any?>()
        for (calendar in existingCalendars.filter { seen.add(it.kind) }) {
            val calId = calendar.time
            val events = eventMap[calendar.kind]
            // Calendars in alldaySet read the override from the passed preferences, and the others
            // read it from the stored ones. A sync is sent only when the override differs from the
            // backed-up events, and it carries an empty map when there are no events.
            val override = if (alldaySet.contains(calId)) reminderOverrides[calId] else allReminderOverrides[calId]
            if (override != events) {
                val map = events?.let { e -> mapOf(calId to e) }.orEmpty()
                val changes = map.wrap(calId)
                permissionChecker.syncCalendar(calendar.kind, changes)
            }
        }

        return BackupResult(restored, failed)
    }

    suspend fun restoreSettings(
        backupPrefs: BackupData,
        currentPrefs: PreferenceBag,
        failed: ArrayList<Any?>,
        completed: Set<Any?>
    ): BackupResult {
        val appPrefs = settingsStore.data.first()
        val backupEnabled = currentPrefs[AppSettings.specialDatesEnabled]
        val currentEnabled = appPrefs[AppSettings.specialDatesEnabled]
        // Shared with the special dates step, which may replace the result
        val result = Ref.ObjectRef<BackupResult>()
        // Starts with nothing restored and every account pending, which stands unless the special
        // dates step replaces it.
        result.element = BackupResult(0, backupPrefs.accounts.map {
            PendingItem(
                it.base.name,
                it.base.type,
                false
            )
        })

        refreshSafely(
                "special dates",
                specialDatesRestore(currentEnabled, this, result, backupPrefs, currentPrefs, completed, backupEnabled)
        )
        refreshSafely(
            "reminders",
            reminderRestore(this)
        )
        refreshSafely(
            "auto backup",
            autoBackupRestore(this, appPrefs, currentPrefs)
        )
        backupPrefs.launcherName?.let {
            refreshSafely(
                "launcher name",
                launcherNameRestore(this, it)
            )
        }
        backupPrefs.language?.let {
            refreshSafely(
                "language",
                languageRestore(this, failed, it)
            )
        }

        return result.element
    }
}
