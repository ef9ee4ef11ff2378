package unnamed

import android.content.Context

/** The special-dates sync work (PreferencesMode keeps the periodic work and runs one-off syncs). */
object SpecialDatesScheduler {
    /** Keeps the periodic special-dates sync in line with the setting. */
    @JvmStatic
    fun update(context: Context, enabled: Boolean) = PreferencesMode.updateSyncWork(context, enabled)

    /** Runs a sync now (after a special-dates setting changed). */
    @JvmStatic
    fun schedule(context: Context) = PreferencesMode.triggerSyncNow(context)

    /** Turns the periodic sync on or off. */
    @JvmStatic
    fun schedule(context: Context, enabled: Boolean) = PreferencesMode.updateSyncWork(context, enabled)

    /** Runs a sync now. */
    @JvmStatic
    fun refresh(context: Context) = PreferencesMode.triggerSyncNow(context)
}
