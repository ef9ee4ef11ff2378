package unnamed;

import java.util.Collection;

/**
 * Preference-backed settings for hidden and disabled calendars, the pending visibility notice and
 * the last used calendar.
 */
public final class CalendarSettingsStore {
    public static final PreferenceKey HIDDEN_IDS_KEY = new PreferenceKey("hidden_calendar_ids");
    public static final PreferenceKey DISABLED_IDS_KEY = new PreferenceKey("disabled_calendar_ids");
    public static final PreferenceKey NOTICE_PENDING_KEY = new PreferenceKey("visibility_notice_pending");
    public static final PreferenceKey LAST_USED_ID_KEY = new PreferenceKey("last_used_calendar_id");
    public final PreferenceStore dataStore;
    public final FlowSource hiddenIdsFlow;
    public final FlowSource disabledIdsFlow;
    public final SettingsFlow pendingNoticeFlow;
    public final SettingsFlow lastUsedIdFlow;

    public CalendarSettingsStore(PreferenceStore dataStore) {
        this.dataStore = dataStore;
        // The two id flows drop repeated equal values, so collectors see only real changes. The
        // notice and last-used flows are not de-duplicated.
        this.hiddenIdsFlow = CoroutineUtils2.distinctUntilChanged(new SettingsFlow(dataStore.data(), 1));
        this.disabledIdsFlow = CoroutineUtils2.distinctUntilChanged(new SettingsFlow(dataStore.data(), 2));
        this.pendingNoticeFlow = new SettingsFlow(dataStore.data(), 3);
        this.lastUsedIdFlow = new SettingsFlow(dataStore.data(), 4);
    }

    public final Object saveCalendarIds(Collection collection, SuspendBlock continuation) {
        Object result = CoroutineUtils.editPreferences(this.dataStore, new PreferenceEdit(new IdsUpdater(2, collection), null), continuation);
        // Returns the suspend marker when the edit suspends, and Unit otherwise.
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
