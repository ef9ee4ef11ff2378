/*
 * Wraps a preferences DataStore and exposes calendar visibility settings as flows, plus a
 * suspending write for calendar ids. Every flow is built over the same dataStore.data() stream, so
 * one edit reaches all of them. The two id-set flows pass through distinctUntilChanged and emit
 * only when their value changes. keysFlow and changesFlow are the same objects as those two flows,
 * not separate streams.
 */
package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CalendarSettingsStore {
    public static final Preferences.Key HIDDEN_IDS_KEY = new Preferences.Key("hidden_calendar_ids");
    public static final Preferences.Key DISABLED_IDS_KEY = new Preferences.Key("disabled_calendar_ids");
    public static final Preferences.Key NOTICE_PENDING_KEY = new Preferences.Key("visibility_notice_pending");
    public static final Preferences.Key LAST_USED_ID_KEY = new Preferences.Key("last_used_calendar_id");
    public final SettingsDataStore dataStore;
    public final Flow hiddenIdsFlow;
    public final Flow disabledIdsFlow;
    public final SettingsFlow pendingNoticeFlow;
    public final SettingsFlow lastUsedIdFlow;

    /** ChangeTracker's cache key (the hidden calendars) and change signal (the disabled calendars). */
    public final Flow keysFlow;
    public final Flow changesFlow;

    public CalendarSettingsStore(DataStore<Preferences> store) {
        // A store that is already a SettingsDataStore is used as is rather than wrapped a second
        // time.
        SettingsDataStore dataStore = store instanceof SettingsDataStore ? (SettingsDataStore) store : new SettingsDataStore(store);
        this.dataStore = dataStore;
        this.hiddenIdsFlow = CoroutineUtils2.distinctUntilChanged(new SettingsFlow(dataStore.data(), 1));
        this.disabledIdsFlow = CoroutineUtils2.distinctUntilChanged(new SettingsFlow(dataStore.data(), 2));
        this.pendingNoticeFlow = new SettingsFlow(dataStore.data(), 3);
        this.lastUsedIdFlow = new SettingsFlow(dataStore.data(), 4);
        this.keysFlow = this.hiddenIdsFlow;
        this.changesFlow = this.disabledIdsFlow;
    }

    public final Object saveCalendarIds(Collection collection, Continuation continuation) {
        // Runs the edit through editPreferences. When that call suspends, the COROUTINE_SUSPENDED
        // marker is passed back so the caller suspends too; otherwise the edit has finished and
        // Unit is returned.
        Object result = CoroutineUtils.editPreferences(this.dataStore, new PreferenceEdit(new IdsUpdater(2, collection), null), continuation);
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
