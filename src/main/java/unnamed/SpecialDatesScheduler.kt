package unnamed

import android.content.Context

/** The special-dates sync work (PreferencesMode keeps the periodic work and runs one-off syncs). */
object SpecialDatesScheduler {
    /** Runs a sync now (after a special-dates setting changed). */
    @JvmStatic
    fun schedule(context: Context) = PreferencesMode.triggerSyncNow(context)

    /** Keeps the periodic special-dates work in line with the setting (on: scheduled, off: cancelled). */
    @JvmStatic
    fun update(context: Context, enabled: Boolean) = PreferencesMode.updateSyncWork(context, enabled)
}
