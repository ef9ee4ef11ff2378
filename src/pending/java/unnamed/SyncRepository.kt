package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation

/** Static holder of the sync settings' suspend lambda: the resume check and the settings write. */
object SyncRepository {
    @JvmStatic
    fun throwOnFailure(result: Any?) = un3.t(result)

    /** Writes [request] into [dataStore]; returns COROUTINE_SUSPENDED or the stored preferences. */
    @JvmStatic
    fun executeSync(dataStore: DataStore<Preferences>, request: SyncRequest, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { dataStore.edit(request) }
}

/**
 * Stores [value] for the sync setting of [kind]: 14 reminders on, 18 special dates on, 19 the age
 * shown in special-date titles. (No caller builds the lambda that sends the other kinds, and which
 * settings they were is not known: they are refused.)
 */
class SyncRequest(
    private val value: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val key = when (kind) {
            14 -> AppSettings.remindersEnabled
            18 -> AppSettings.specialDatesEnabled
            19 -> AppSettings.specialDatesShowYear
            else -> throw IllegalArgumentException("SyncRequest kind $kind")
        }
        key.write(prefs, value)
    }
}

/** [ReminderScheduler.runScheduling] for lowered code that hands its continuation in. */
fun ReminderScheduler.runScheduling(continuation: Continuation<*>): Any? = startSuspending(continuation) { runScheduling() }
