package unnamed

import android.content.Context

/** The special-dates sync work (PreferencesMode keeps the periodic work and runs one-off syncs). */
object SpecialDatesScheduler {
    /** Runs a sync now (after a special-dates setting changed). */
    @JvmStatic
    fun schedule(context: Context) = PreferencesMode.triggerSyncNow(context)
}
