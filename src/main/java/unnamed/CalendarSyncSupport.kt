package unnamed

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.provider.CalendarContract
import kotlinx.coroutines.flow.Flow

// The collaborators of CalendarSyncRepository under the names it uses for them.

typealias SelfExportEventsProvider = CalendarStore

typealias AppCoroutines = FlowHolder

typealias AppDispatchers = SettingsStore

typealias SyncAdapterSource = CalendarSyncSupport

/** Ids of the calendars switched off in the app (kept in FlowHolder's collection). */
@Suppress("UNCHECKED_CAST")
val FlowHolder.accounts: Flow<Set<Long>> get() = collectionFlow as Flow<Set<Long>>

/** Accounts whose missing sync access the user dismissed (FlowHolder's toggles). */
@Suppress("UNCHECKED_CAST")
val FlowHolder.pending: Flow<Set<EventEntry>> get() = toggleFlow as Flow<Set<EventEntry>>

suspend fun FlowHolder.saveSyncDismissal(account: EventEntry, dismissed: Boolean) = setEnabled(account, dismissed)

/** The "flag AI" switch of the settings (off unless set). */
val SettingsStore.flagAi: Flow<Boolean> get() = store.observe(PrefKeys.booleanKey("flag_ai", false))

/** What the system knows about accounts and their sync adapters. */
class CalendarSyncSupport(@JvmField val context: Context) {
    /** Those of the accounts of [types] that the app can see. */
    fun visibleAccounts(types: Set<String>): Set<EventEntry> {
        val manager = AccountManager.get(context)
        return types.flatMapTo(LinkedHashSet()) { type ->
            manager.getAccountsByType(type).map { EventEntry(it.name, it.type) }
        }
    }

    /** Account types that have a sync adapter for the calendar provider. */
    fun syncAdapterTypes(): Set<String> =
        ContentResolver.getSyncAdapterTypes()
            .filter { it.authority == CalendarContract.AUTHORITY }
            .mapTo(LinkedHashSet()) { it.accountType }
}

/** An event that the provider gave a new id (after saving one occurrence). */
data class SyncAccountEvent(val oldId: Long, val newId: Long)

/** Accounts of syncing calendars: those the app can use, those missing access, and those dismissed. */
data class AccountAccess(
    val accessible: Set<EventEntry>,
    val missingAccess: Set<EventEntry>,
    val dismissed: Set<EventEntry>,
) {
    companion object {
        @JvmField val EMPTY = AccountAccess(emptySet(), emptySet(), emptySet())
    }
}

/** Picks calendars from the sync states. */
fun interface SyncAccountFilter {
    fun select(items: List<EventItem>): List<EventItem>
}
