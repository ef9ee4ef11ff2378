/*
 * Holds the preference keys of a calendar's settings store, mapper objects for the settings built
 * over that store, static parsers for comma-separated stored strings, and two writers. Each
 * PreferenceMapper, PreferenceValueMapper and SettingsPreferenceMapper receives the same
 * dataStore.data() source plus an integer selector. The same number appears in more than one
 * mapper class, so a selector only has meaning together with its class. The parsers turn a raw
 * string or null into a set, list or split, dropping names and ids they cannot resolve. The
 * writers wrap a value in an edit block, run it through CoroutineUtils.edit on the same store and
 * return either the suspension marker or Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import java.time.ZoneId;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Preference keys and the flows read from the calendar's settings store.
 */
public class CalendarSettings {
    /**
     * The single store behind the class: the mappers read its data() flow and both writers pass it
     * to CoroutineUtils.edit, so reads and writes meet in the same place.
     */
    public final SettingsDataStore dataStore;

    // Appearance
    public static final Preferences.Key THEME_MODE = new Preferences.Key("theme_mode");
    public static final Preferences.Key DYNAMIC_COLOR = new Preferences.Key("dynamic_color");
    public static final Preferences.Key SOFTEN_CALENDAR_COLORS = new Preferences.Key("soften_calendar_colors");
    public static final Preferences.Key BRAND_FONT = new Preferences.Key("brand_font");
    public static final Preferences.Key PLAIN_FONT = new Preferences.Key("plain_font");
    public static final Preferences.Key BRAND_FONT_STAMP = new Preferences.Key("brand_font_stamp");
    public static final Preferences.Key PLAIN_FONT_STAMP = new Preferences.Key("plain_font_stamp");

    // General
    public static final Preferences.Key WEEK_START = new Preferences.Key("week_start");
    public static final Preferences.Key AGENDA_SCREEN_RANGE = new Preferences.Key("agenda_screen_range");
    public static final Preferences.Key AGENDA_WIDGET_RANGE = new Preferences.Key("agenda_widget_range");
    public static final Preferences.Key AGENDA_SHOW_RANGE_BAR = new Preferences.Key("agenda_show_range_bar");
    public static final Preferences.Key WIDGET_SIZE = new Preferences.Key("widget_size");
    public static final Preferences.Key AGENDA_SHOW_TODAY = new Preferences.Key("agenda_show_today");
    public static final Preferences.Key TIME_FORMAT = new Preferences.Key("time_format");
    public static final Preferences.Key SHOW_HOUR_LINES = new Preferences.Key("show_hour_lines");
    public static final Preferences.Key AGENDA_PAST_EVENT_DISPLAY = new Preferences.Key("agenda_past_event_display");
    public static final Preferences.Key DIM_COMPLETED_EVENTS = new Preferences.Key("dim_completed_events");
    public static final Preferences.Key SHOW_WEEK_NUMBERS = new Preferences.Key("show_week_numbers");
    public static final Preferences.Key MONTH_VIEW_STYLE = new Preferences.Key("month_view_style");
    public static final Preferences.Key TIMELINE_SCALE = new Preferences.Key("timeline_scale");
    public static final Preferences.Key TODAY_BUTTON_IN_TOOLBAR = new Preferences.Key("today_button_in_toolbar");
    public static final Preferences.Key DRAG_TO_RESCHEDULE = new Preferences.Key("drag_to_reschedule");
    public static final Preferences.Key DEFAULT_VIEW = new Preferences.Key("default_view");
    public static final Preferences.Key QUICK_SWITCH_VIEWS = new Preferences.Key("quick_switch_views");
    public static final Preferences.Key DRAWER_VIEW_ORDER = new Preferences.Key("drawer_view_order");

    // Event form
    public static final Preferences.Key EVENT_FORM_DEFAULT_FIELDS = new Preferences.Key("event_form_default_fields");
    public static final Preferences.Key AUTOFOCUS_EVENT_TITLE = new Preferences.Key("autofocus_event_title");
    public static final Preferences.Key DEFAULT_EVENT_DURATION_MINUTES = new Preferences.Key("default_event_duration_minutes");
    public static final Preferences.Key PER_CALENDAR_EVENT_DURATION = new Preferences.Key("per_calendar_event_duration");

    // Reminders
    public static final Preferences.Key REMINDERS_ENABLED = new Preferences.Key("reminders_enabled");
    public static final Preferences.Key REMINDER_ONBOARDING_DONE = new Preferences.Key("reminder_onboarding_done");
    public static final Preferences.Key ONBOARDING_WIZARD_ARMED = new Preferences.Key("onboarding_wizard_armed");
    public static final Preferences.Key ONBOARDING_BACKUP_DONE = new Preferences.Key("onboarding_backup_done");
    public static final Preferences.Key ONBOARDING_VIEW_DONE = new Preferences.Key("onboarding_view_done");
    public static final Preferences.Key ONBOARDING_MONTH_STYLE_DONE = new Preferences.Key("onboarding_month_style_done");
    public static final Preferences.Key ONBOARDING_VISIBILITY_DONE = new Preferences.Key("onboarding_visibility_done");
    public static final Preferences.Key ONBOARDING_DONE_SHOWN = new Preferences.Key("onboarding_done_shown");

    // Advanced
    public static final Preferences.Key ALLOW_COLOR_UNSUPPORTED_CALENDARS = new Preferences.Key("allow_color_unsupported_calendars");

    public static final Preferences.Key DEFAULT_REMINDER_MINUTES = new Preferences.Key("default_reminder_minutes");

    public static final Preferences.Key DEFAULT_ALLDAY_REMINDER_MINUTES = new Preferences.Key("default_allday_reminder_minutes");

    public static final Preferences.Key ALLDAY_REMINDER_TIME_MINUTES = new Preferences.Key("allday_reminder_time_minutes");

    public static final Preferences.Key SNOOZE_MINUTES = new Preferences.Key("snooze_minutes");

    public static final Preferences.Key PER_CALENDAR_REMINDER_OVERRIDE = new Preferences.Key("per_calendar_reminder_override");

    public static final Preferences.Key PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE = new Preferences.Key("per_calendar_allday_reminder_override");

    // Maximum number of recent time zones kept.
    private static final int RECENT_TIMEZONE_COUNT = 5;

    public static final Preferences.Key RECENT_TIME_ZONES = new Preferences.Key("recent_time_zones");

    public static final Preferences.Key AUTO_BACKUP_ENABLED = new Preferences.Key("auto_backup_enabled");
    public static final Preferences.Key AUTO_BACKUP_INTERVAL_MINUTES = new Preferences.Key("auto_backup_interval_minutes");
    public static final Preferences.Key AUTO_BACKUP_FOLDER_URI = new Preferences.Key("auto_backup_folder_uri");
    public static final Preferences.Key AUTO_BACKUP_LAST_RUN = new Preferences.Key("auto_backup_last_run");
    public static final Preferences.Key AUTO_BACKUP_LAST_SUCCESS = new Preferences.Key("auto_backup_last_success");
    public static final Preferences.Key AUTO_BACKUP_FAILURES = new Preferences.Key("auto_backup_failures");

    public static final Preferences.Key SPECIAL_DATES_ENABLED = new Preferences.Key("special_dates_enabled");
    public static final Preferences.Key SPECIAL_DATES_SHOW_YEAR = new Preferences.Key("special_dates_show_year");
    public static final Preferences.Key SPECIAL_DATES_LAST_RUN = new Preferences.Key("special_dates_last_run");
    public static final Preferences.Key SPECIAL_DATES_STALLED_REASON = new Preferences.Key("special_dates_stalled_reason");
    public static final Preferences.Key SPECIAL_DATES_LAST_FOREGROUND_SYNC = new Preferences.Key("special_dates_last_foreground_sync");

    // Returned by parseHiddenFields when nothing is stored.
    public static final Set DEFAULT_HIDDEN_FIELDS = SetFactory.setOf(new EventField[]{EventField.Location, EventField.Description});

    /**
     * Every mapper field is final and assigned exactly once in the constructor; how the integer
     * passed there is read depends on the field's declared mapper class.
     */
    public final PreferenceMapper themeModeFlow;
    public final PreferenceMapper dynamicColorFlow;
    public final PreferenceValueMapper softenColorsFlow;
    public final PreferenceValueMapper brandFontFlow;
    public final PreferenceValueMapper plainFontFlow;
    public final PreferenceValueMapper brandFontStampFlow;
    public final PreferenceValueMapper plainFontStampFlow;
    public final PreferenceValueMapper weekStartFlow;
    public final PreferenceValueMapper agendaRangeFlow;
    public final PreferenceMapper agendaWidgetRangeFlow;
    public final PreferenceMapper agendaRangeBarFlow;
    public final PreferenceMapper widgetSizeFlow;
    public final PreferenceMapper agendaTodayFlow;
    public final PreferenceMapper timeFormatFlow;
    public final PreferenceMapper hourLinesFlow;
    public final PreferenceMapper pastEventDisplayFlow;
    public final PreferenceMapper dimCompletedFlow;
    public final PreferenceMapper weekNumbersFlow;
    public final PreferenceMapper monthStyleFlow;
    public final PreferenceMapper timelineScaleFlow;
    public final PreferenceMapper todayButtonFlow;
    public final PreferenceMapper dragRescheduleFlow;
    public final PreferenceMapper defaultViewFlow;
    public final SettingsPreferenceMapper quickSwitchViewsFlow;
    public final SettingsPreferenceMapper drawerViewOrderFlow;
    public final SettingsPreferenceMapper eventFormFieldsFlow;
    public final SettingsPreferenceMapper autofocusTitleFlow;
    public final PreferenceMapper defaultDurationFlow;
    public final PreferenceMapper perCalendarDurationFlow;
    public final PreferenceMapper remindersEnabledFlow;
    /**
     * Declared with Boolean as its value type, unlike most neighbouring mapper fields, which are
     * raw.
     */
    public final PreferenceValueMapper<Boolean> reminderOnboardingFlow;
    public final PreferenceValueMapper onboardingWizardFlow;
    public final PreferenceValueMapper onboardingBackupFlow;
    public final PreferenceValueMapper onboardingViewFlow;
    public final PreferenceValueMapper onboardingMonthStyleFlow;
    public final PreferenceValueMapper onboardingVisibilityFlow;
    public final PreferenceValueMapper onboardingDoneFlow;
    public final PreferenceValueMapper unsupportedColorFlow;
    public final PreferenceValueMapper defaultReminderFlow;
    public final PreferenceValueMapper defaultAlldayReminderFlow;
    /**
     * Declared with Integer as its value type.
     */
    public final PreferenceValueMapper<Integer> alldayReminderTimeFlow;
    public final PreferenceValueMapper snoozeFlow;
    public final PreferenceValueMapper allowColorUnsupportedFlow;
    public final PreferenceValueMapper perCalendarAlldayReminderFlow;
    public final PreferenceValueMapper recentTimeZonesFlow;
    public final PreferenceValueMapper autoBackupEnabledFlow;
    public final PreferenceValueMapper autoBackupIntervalFlow;
    public final PreferenceValueMapper autoBackupFolderFlow;
    public final PreferenceValueMapper autoBackupLastRunFlow;
    public final PreferenceValueMapper autoBackupLastSuccessFlow;
    public final SettingsPreferenceMapper autoBackupFailuresFlow;
    public final SettingsPreferenceMapper specialDatesEnabledFlow;
    public final ChainedMapper specialDatesRecorder;
    public final SettingsPreferenceMapper specialDatesShowYearFlow;
    public final PreferenceValueMapper specialDatesLastRunFlow;
    public final PreferenceValueMapper specialDatesStalledFlow;
    /**
     * Declared with Long as its value type.
     */
    public final PreferenceValueMapper<Long> specialDatesForegroundFlow;

    /**
     * dataStore.data() is called afresh for each mapper rather than once and shared.
     */
    public CalendarSettings(SettingsDataStore dataStore) {
        this.dataStore = dataStore;

        themeModeFlow = new PreferenceMapper(dataStore.data(), 21);
        dynamicColorFlow = new PreferenceMapper(dataStore.data(), 28);
        softenColorsFlow = new PreferenceValueMapper(dataStore.data(), 9);
        brandFontFlow = new PreferenceValueMapper(dataStore.data(), 20);
        plainFontFlow = new PreferenceValueMapper(dataStore.data(), 25);
        brandFontStampFlow = new PreferenceValueMapper(dataStore.data(), 26);
        plainFontStampFlow = new PreferenceValueMapper(dataStore.data(), 27);
        weekStartFlow = new PreferenceValueMapper(dataStore.data(), 28);
        agendaRangeFlow = new PreferenceValueMapper(dataStore.data(), 29);
        agendaWidgetRangeFlow = new PreferenceMapper(dataStore.data(), 11);
        agendaRangeBarFlow = new PreferenceMapper(dataStore.data(), 12);
        widgetSizeFlow = new PreferenceMapper(dataStore.data(), 13);
        agendaTodayFlow = new PreferenceMapper(dataStore.data(), 14);
        timeFormatFlow = new PreferenceMapper(dataStore.data(), 15);
        hourLinesFlow = new PreferenceMapper(dataStore.data(), 16);
        pastEventDisplayFlow = new PreferenceMapper(dataStore.data(), 17);
        dimCompletedFlow = new PreferenceMapper(dataStore.data(), 18);
        weekNumbersFlow = new PreferenceMapper(dataStore.data(), 19);
        monthStyleFlow = new PreferenceMapper(dataStore.data(), 20);
        timelineScaleFlow = new PreferenceMapper(dataStore.data(), 22);
        todayButtonFlow = new PreferenceMapper(dataStore.data(), 23);
        dragRescheduleFlow = new PreferenceMapper(dataStore.data(), 24);
        defaultViewFlow = new PreferenceMapper(dataStore.data(), 25);
        // The SettingsPreferenceMappers also receive this instance while the constructor is still
        // running, so any field assigned further down is still null if they read it during their
        // own construction.
        quickSwitchViewsFlow = new SettingsPreferenceMapper(dataStore.data(), this, 0);
        drawerViewOrderFlow = new SettingsPreferenceMapper(dataStore.data(), this, 1);
        eventFormFieldsFlow = new SettingsPreferenceMapper(dataStore.data(), this, 2);
        autofocusTitleFlow = new SettingsPreferenceMapper(dataStore.data(), this, 3);
        defaultDurationFlow = new PreferenceMapper(dataStore.data(), 26);
        perCalendarDurationFlow = new PreferenceMapper(dataStore.data(), 27);
        remindersEnabledFlow = new PreferenceMapper(dataStore.data(), 29);
        reminderOnboardingFlow = new PreferenceValueMapper(dataStore.data(), 0);
        onboardingWizardFlow = new PreferenceValueMapper(dataStore.data(), 1);
        onboardingBackupFlow = new PreferenceValueMapper(dataStore.data(), 2);
        onboardingViewFlow = new PreferenceValueMapper(dataStore.data(), 3);
        onboardingMonthStyleFlow = new PreferenceValueMapper(dataStore.data(), 4);
        onboardingVisibilityFlow = new PreferenceValueMapper(dataStore.data(), 5);
        onboardingDoneFlow = new PreferenceValueMapper(dataStore.data(), 6);
        unsupportedColorFlow = new PreferenceValueMapper(dataStore.data(), 7);
        defaultReminderFlow = new PreferenceValueMapper(dataStore.data(), 8);
        defaultAlldayReminderFlow = new PreferenceValueMapper(dataStore.data(), 10);
        alldayReminderTimeFlow = new PreferenceValueMapper(dataStore.data(), 11);
        snoozeFlow = new PreferenceValueMapper(dataStore.data(), 12);
        allowColorUnsupportedFlow = new PreferenceValueMapper(dataStore.data(), 13);
        perCalendarAlldayReminderFlow = new PreferenceValueMapper(dataStore.data(), 14);
        recentTimeZonesFlow = new PreferenceValueMapper(dataStore.data(), 15);
        autoBackupEnabledFlow = new PreferenceValueMapper(dataStore.data(), 16);
        autoBackupIntervalFlow = new PreferenceValueMapper(dataStore.data(), 17);
        autoBackupFolderFlow = new PreferenceValueMapper(dataStore.data(), 18);
        autoBackupLastRunFlow = new PreferenceValueMapper(dataStore.data(), 19);
        autoBackupLastSuccessFlow = new PreferenceValueMapper(dataStore.data(), 21);
        autoBackupFailuresFlow = new SettingsPreferenceMapper(dataStore.data(), this, 4);
        specialDatesEnabledFlow = new SettingsPreferenceMapper(dataStore.data(), this, 5);
        // Wraps specialDatesEnabledFlow, so this line must stay after that assignment; placed
        // earlier it would receive null.
        specialDatesRecorder = new ChainedMapper(8, specialDatesEnabledFlow);
        specialDatesShowYearFlow = new SettingsPreferenceMapper(dataStore.data(), this, 6);
        specialDatesLastRunFlow = new PreferenceValueMapper(dataStore.data(), 22);
        specialDatesStalledFlow = new PreferenceValueMapper(dataStore.data(), 23);
        specialDatesForegroundFlow = new PreferenceValueMapper(dataStore.data(), 24);
    }

    // Key holding the calendar chosen for the given special-date type.
    public static final Preferences.Key specialDatesCalendarKey(CalendarSettings settings, SpecialDateType calendarType) {
        // The settings argument is not read. The key name is the fixed prefix plus the enum
        // constant's name(), so each SpecialDateType gets its own key, and renaming a constant
        // changes which stored entry is used.
        return new Preferences.Key("special_dates_calendar_" + calendarType.name());
    }

    // Parses comma-separated EventField names; unknown names are dropped. Unset yields the defaults.
    public static final Set parseHiddenFields(CalendarSettings settings, String raw) {
        // Null means nothing is stored and yields the defaults. An empty string is handled
        // differently: it matches no field name and therefore yields an empty set.
        if (raw == null) {
            return DEFAULT_HIDDEN_FIELDS;
        }
        ArrayList fields = new ArrayList<>();
        // Each entry is trimmed before it is compared, so " Location" matches. Otherwise the
        // comparison with EventField.name() is exact and case-sensitive.
        for (String entry : (Iterable<String>) StringHelpers.split(raw, new char[]{','})) {
            EventField match = null;
            for (Object candidate : EventField.getEntries()) {
                if (ObjectChecks.areEqual(((EventField) candidate).name(), StringHelpers.trim(entry).toString())) {
                    match = (EventField) candidate;
                    break;
                }
            }
            if (match != null) {
                fields.add(match);
            }
        }
        // Turning the list into a set drops repeated names; for example "Location, Description,
        // Location, Foo" gives {Location, Description}.
        return CollectionHelpers.toSet(fields);
    }

    // Parses comma-separated PageKind names, where a leading '!' marks a kind as negated.
    // Unknown names are dropped; the ordered list is completed with the default kinds and
    // the set holds the ordered kinds that are not negated.
    public static final CalendarSplit parseCalendarSelection(CalendarSettings settings, String raw) {
        // A missing value returns the shared CalendarSplit.DEFAULT without any parsing.
        if (raw == null) {
            return CalendarSplit.DEFAULT;
        }
        // Collects (kind, negated) pairs in input order. A kind may appear more than once,
        // possibly with different flags.
        ArrayList entries = new ArrayList<>();
        for (String term : (Iterable<String>) StringHelpers.split(raw, new char[]{','})) {
            String name = StringHelpers.trim(term).toString();
            // The '!' test runs on the trimmed entry, but what remains after the mark is dropped
            // is not trimmed again. An entry like "! X", with a space after the mark, therefore
            // matches no kind and is skipped.
            boolean negated = StringMatching.startsWith(name, "!", false);
            if (negated) {
                name = StringHelpers.drop(1, name);
            }
            PageKind match = null;
            for (Object candidate : PageKind.entries) {
                if (ObjectChecks.areEqual(((PageKind) candidate).name(), name)) {
                    match = (PageKind) candidate;
                    break;
                }
            }
            if (match != null) {
                entries.add(new Pair(match, Boolean.valueOf(negated)));
            }
        }
        // Keeps only the kinds, still in input order and with repeats, as input for withDefaults.
        ArrayList kinds = new ArrayList<>(IterableHelpers.sizeOrDefault(entries, 10));
        for (Object entry : entries) {
            kinds.add((PageKind) ((Pair) entry).getFirst());
        }
        ArrayList ordered = withDefaults(kinds);
        ArrayList negatedEntries = new ArrayList<>();
        for (Object entry : entries) {
            if ((Boolean) ((Pair) entry).getSecond()) {
                negatedEntries.add(entry);
            }
        }
        ArrayList negatedKinds = new ArrayList<>(IterableHelpers.sizeOrDefault(negatedEntries, 10));
        for (Object entry : negatedEntries) {
            negatedKinds.add((PageKind) ((Pair) entry).getFirst());
        }
        // A kind is hidden if any of its entries carries '!', even when another entry lists it
        // without the mark. Defaults appended by withDefaults never had entries, so they always
        // end up visible.
        Set hidden = CollectionHelpers.toSet(negatedKinds);
        ArrayList visible = new ArrayList<>();
        // Example: "A, !B" with PageKind names A and B parses to [(A,false),(B,true)]. ordered
        // becomes A, B, then the unlisted defaults, and the set keeps everything in ordered except
        // B.
        for (Object kind : ordered) {
            if (!hidden.contains((PageKind) kind)) {
                visible.add(kind);
            }
        }
        // The first value keeps hidden kinds in their place, so their position survives; only the
        // set leaves them out.
        return new CalendarSplit(ordered, CollectionHelpers.toSet(visible));
    }

    // Parses the stored recent time zone ids: trimmed, empty and invalid ids dropped,
    // duplicates removed, at most RECENT_TIMEZONE_COUNT kept.
    public static final List parseRecentZones(CalendarSettings settings, String raw) {
        Iterable tokens;
        if (raw != null) {
            tokens = StringHelpers.split(raw, new char[]{','});
        } else {
            tokens = null;
        }
        // Null input falls through to an empty iterable, so the result is an empty list rather
        // than null.
        if (tokens == null) {
            tokens = EmptyItems.INSTANCE;
        }
        ArrayList trimmed = new ArrayList<>(IterableHelpers.sizeOrDefault(tokens, 10));
        for (String token : (Iterable<String>) tokens) {
            trimmed.add(StringHelpers.trim(token).toString());
        }
        ArrayList valid = new ArrayList<>();
        for (Object candidate : trimmed) {
            String id = (String) candidate;
            // Whitespace-only tokens become empty after trimming and are skipped here without
            // calling ZoneId.of.
            if (id.length() > 0) {
                try {
                    // Called only for validation, because its result is discarded. The id is kept
                    // exactly as it was stored rather than in ZoneId's normalized form.
                    ZoneId.of(id);
                } catch (Throwable e) {
                    // Not a known zone id: skipped.
                    continue;
                }
                valid.add(candidate);
            }
        }
        // Duplicates are removed before the limit is applied, so up to RECENT_TIMEZONE_COUNT (5)
        // distinct ids survive. For example, "UTC, ,Europe/Paris,UTC,Bad/Zone" gives UTC and
        // Europe/Paris.
        return CollectionHelpers.take(CollectionHelpers.distinct(valid), RECENT_TIMEZONE_COUNT);
    }

    // Removes duplicates and appends every default kind that is not already present.
    public static ArrayList withDefaults(List kinds) {
        List distinct = CollectionHelpers.distinct(kinds);
        ArrayList missing = new ArrayList<>();
        // Missing defaults are gathered in PageKindOrder.defaults order and placed after the
        // deduplicated list. With an empty input, the result is the defaults alone.
        for (Object kind : PageKindOrder.defaults) {
            if (!distinct.contains((PageKind) kind)) {
                missing.add(kind);
            }
        }
        return CollectionHelpers.plus(distinct, missing);
    }

    /**
     * Builds a LongSettingEdit carrying the value and the selector, then applies it to dataStore
     * through CoroutineUtils.edit.
     */
    public final Object updateLongSetting(long value, LongSettingKind selector, Continuation continuation) {
        LongSettingEdit edit = new LongSettingEdit(value, selector, null, 0);
        Object result = CoroutineUtils.edit(dataStore, edit, continuation);
        // If the edit suspends, the marker is passed straight back so the caller's coroutine can
        // resume later through continuation. Only a finished edit returns Unit.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final Object setSpecialDatesCalendar(SpecialDateType calendarType, Long value, Continuation continuation) {
        // The edit block carries the value, this instance and the calendar type; a null value is
        // handed to the block as is.
        SettingsEditBlock edit = new SettingsEditBlock(value, this, calendarType, null, 4);
        Object result = CoroutineUtils.edit(dataStore, edit, continuation);
        // Same suspension handling as updateLongSetting: the marker while pending, Unit once done.
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
