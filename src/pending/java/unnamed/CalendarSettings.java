package unnamed;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Preference keys and the flows read from the calendar's settings store.
 */
public class CalendarSettings {
    /**
     * Every flow built in the constructor reads from this store's data stream.
     */
    public final SettingsDataStore dataStore;

    // Appearance
    public static final PreferenceKey THEME_MODE = new PreferenceKey("theme_mode");
    public static final PreferenceKey DYNAMIC_COLOR = new PreferenceKey("dynamic_color");
    public static final PreferenceKey SOFTEN_CALENDAR_COLORS = new PreferenceKey("soften_calendar_colors");
    public static final PreferenceKey BRAND_FONT = new PreferenceKey("brand_font");
    public static final PreferenceKey PLAIN_FONT = new PreferenceKey("plain_font");
    public static final PreferenceKey BRAND_FONT_STAMP = new PreferenceKey("brand_font_stamp");
    public static final PreferenceKey PLAIN_FONT_STAMP = new PreferenceKey("plain_font_stamp");

    // General
    public static final PreferenceKey WEEK_START = new PreferenceKey("week_start");
    public static final PreferenceKey AGENDA_SCREEN_RANGE = new PreferenceKey("agenda_screen_range");
    public static final PreferenceKey AGENDA_WIDGET_RANGE = new PreferenceKey("agenda_widget_range");
    public static final PreferenceKey AGENDA_SHOW_RANGE_BAR = new PreferenceKey("agenda_show_range_bar");
    public static final PreferenceKey WIDGET_SIZE = new PreferenceKey("widget_size");
    public static final PreferenceKey AGENDA_SHOW_TODAY = new PreferenceKey("agenda_show_today");
    public static final PreferenceKey TIME_FORMAT = new PreferenceKey("time_format");
    public static final PreferenceKey SHOW_HOUR_LINES = new PreferenceKey("show_hour_lines");
    public static final PreferenceKey AGENDA_PAST_EVENT_DISPLAY = new PreferenceKey("agenda_past_event_display");
    public static final PreferenceKey DIM_COMPLETED_EVENTS = new PreferenceKey("dim_completed_events");
    public static final PreferenceKey SHOW_WEEK_NUMBERS = new PreferenceKey("show_week_numbers");
    public static final PreferenceKey MONTH_VIEW_STYLE = new PreferenceKey("month_view_style");
    public static final PreferenceKey TIMELINE_SCALE = new PreferenceKey("timeline_scale");
    public static final PreferenceKey TODAY_BUTTON_IN_TOOLBAR = new PreferenceKey("today_button_in_toolbar");
    public static final PreferenceKey DRAG_TO_RESCHEDULE = new PreferenceKey("drag_to_reschedule");
    public static final PreferenceKey DEFAULT_VIEW = new PreferenceKey("default_view");
    public static final PreferenceKey QUICK_SWITCH_VIEWS = new PreferenceKey("quick_switch_views");
    public static final PreferenceKey DRAWER_VIEW_ORDER = new PreferenceKey("drawer_view_order");

    // Event form
    public static final PreferenceKey EVENT_FORM_DEFAULT_FIELDS = new PreferenceKey("event_form_default_fields");
    public static final PreferenceKey AUTOFOCUS_EVENT_TITLE = new PreferenceKey("autofocus_event_title");
    public static final PreferenceKey DEFAULT_EVENT_DURATION_MINUTES = new PreferenceKey("default_event_duration_minutes");
    public static final PreferenceKey PER_CALENDAR_EVENT_DURATION = new PreferenceKey("per_calendar_event_duration");

    // Reminders
    public static final PreferenceKey REMINDERS_ENABLED = new PreferenceKey("reminders_enabled");
    public static final PreferenceKey REMINDER_ONBOARDING_DONE = new PreferenceKey("reminder_onboarding_done");
    public static final PreferenceKey ONBOARDING_WIZARD_ARMED = new PreferenceKey("onboarding_wizard_armed");
    public static final PreferenceKey ONBOARDING_BACKUP_DONE = new PreferenceKey("onboarding_backup_done");
    public static final PreferenceKey ONBOARDING_VIEW_DONE = new PreferenceKey("onboarding_view_done");
    public static final PreferenceKey ONBOARDING_MONTH_STYLE_DONE = new PreferenceKey("onboarding_month_style_done");
    public static final PreferenceKey ONBOARDING_VISIBILITY_DONE = new PreferenceKey("onboarding_visibility_done");
    public static final PreferenceKey ONBOARDING_DONE_SHOWN = new PreferenceKey("onboarding_done_shown");

    // Advanced
    public static final PreferenceKey ALLOW_COLOR_UNSUPPORTED_CALENDARS = new PreferenceKey("allow_color_unsupported_calendars");

    public static final PreferenceKey DEFAULT_REMINDER_MINUTES = new PreferenceKey("default_reminder_minutes");

    public static final PreferenceKey DEFAULT_ALLDAY_REMINDER_MINUTES = new PreferenceKey("default_allday_reminder_minutes");

    public static final PreferenceKey ALLDAY_REMINDER_TIME_MINUTES = new PreferenceKey("allday_reminder_time_minutes");

    public static final PreferenceKey SNOOZE_MINUTES = new PreferenceKey("snooze_minutes");

    public static final PreferenceKey PER_CALENDAR_REMINDER_OVERRIDE = new PreferenceKey("per_calendar_reminder_override");

    public static final PreferenceKey PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE = new PreferenceKey("per_calendar_allday_reminder_override");

    // Maximum number of recent time zones kept.
    private static final int RECENT_TIMEZONE_COUNT = 5;

    public static final PreferenceKey RECENT_TIME_ZONES = new PreferenceKey("recent_time_zones");

    public static final PreferenceKey AUTO_BACKUP_ENABLED = new PreferenceKey("auto_backup_enabled");
    public static final PreferenceKey AUTO_BACKUP_INTERVAL_MINUTES = new PreferenceKey("auto_backup_interval_minutes");
    public static final PreferenceKey AUTO_BACKUP_FOLDER_URI = new PreferenceKey("auto_backup_folder_uri");
    public static final PreferenceKey AUTO_BACKUP_LAST_RUN = new PreferenceKey("auto_backup_last_run");
    public static final PreferenceKey AUTO_BACKUP_LAST_SUCCESS = new PreferenceKey("auto_backup_last_success");
    public static final PreferenceKey AUTO_BACKUP_FAILURES = new PreferenceKey("auto_backup_failures");

    public static final PreferenceKey SPECIAL_DATES_ENABLED = new PreferenceKey("special_dates_enabled");
    public static final PreferenceKey SPECIAL_DATES_SHOW_YEAR = new PreferenceKey("special_dates_show_year");
    public static final PreferenceKey SPECIAL_DATES_LAST_RUN = new PreferenceKey("special_dates_last_run");
    public static final PreferenceKey SPECIAL_DATES_STALLED_REASON = new PreferenceKey("special_dates_stalled_reason");
    public static final PreferenceKey SPECIAL_DATES_LAST_FOREGROUND_SYNC = new PreferenceKey("special_dates_last_foreground_sync");

    // Returned by parseHiddenFields when nothing is stored.
    public static final Set DEFAULT_HIDDEN_FIELDS = SetFactory.setOf(new EventField[]{EventField.Location, EventField.Description});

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
    public final PreferenceValueMapper reminderOnboardingFlow;
    public final PreferenceValueMapper onboardingWizardFlow;
    public final PreferenceValueMapper onboardingBackupFlow;
    public final PreferenceValueMapper onboardingViewFlow;
    public final PreferenceValueMapper onboardingMonthStyleFlow;
    public final PreferenceValueMapper onboardingVisibilityFlow;
    public final PreferenceValueMapper onboardingDoneFlow;
    public final PreferenceValueMapper unsupportedColorFlow;
    public final PreferenceValueMapper defaultReminderFlow;
    public final PreferenceValueMapper defaultAlldayReminderFlow;
    public final PreferenceValueMapper alldayReminderTimeFlow;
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
    public final PreferenceValueMapper<Long> specialDatesForegroundFlow;

    public CalendarSettings(SettingsDataStore dataStore) {
        this.dataStore = dataStore;

        // Each mapper class takes its own selector numbers. No number repeats within a class here,
        // but numbers do recur across classes; 28 appears in both PreferenceMapper and
        // PreferenceValueMapper.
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
        // These mappers get this instance before the constructor has finished, so they must not
        // read fields assigned further down while they are being built.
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
        // Wraps specialDatesEnabledFlow, so it has to be assigned after that flow.
        specialDatesRecorder = new ChainedMapper(8, specialDatesEnabledFlow);
        specialDatesShowYearFlow = new SettingsPreferenceMapper(dataStore.data(), this, 6);
        specialDatesLastRunFlow = new PreferenceValueMapper(dataStore.data(), 22);
        specialDatesStalledFlow = new PreferenceValueMapper(dataStore.data(), 23);
        specialDatesForegroundFlow = new PreferenceValueMapper(dataStore.data(), 24);
    }

    // Key holding the calendar chosen for the given special-date type.
    public static final PreferenceKey specialDatesCalendarKey(CalendarSettings settings, SpecialDateType calendarType) {
        // The key comes only from the enum constant's name: a constant X gives
        // "special_dates_calendar_X". Renaming a constant leaves the value stored under the old
        // key unread.
        return new PreferenceKey("special_dates_calendar_" + calendarType.name());
    }

    // Parses comma-separated EventField names; unknown names are dropped. Unset yields the defaults.
    public static final Set parseHiddenFields(CalendarSettings settings, String raw) {
        // Only null falls back to the defaults. An empty or all-unknown string gives an empty set.
        if (raw == null) {
            return DEFAULT_HIDDEN_FIELDS;
        }
        ArrayList fields = new ArrayList<>();
        // Each entry is trimmed before matching, and matching is case-sensitive. With fields A and
        // B, " A,zz,B,A" gives {A, B}; the unknown entry is dropped and the duplicate collapses.
        for (String entry : (Iterable<String>) StringHelpers.split(raw, new char[]{','})) {
            EventField match = null;
            for (Object candidate : EventField.entries) {
                if (ObjectChecks.areEqual(((EventField) candidate).name(), StringHelpers.trim(entry).toString())) {
                    match = (EventField) candidate;
                    break;
                }
            }
            if (match != null) {
                fields.add(match);
            }
        }
        return CollectionHelpers.toSet(fields);
    }

    // Parses comma-separated PageKind names, where a leading '!' marks a kind as negated.
    // Unknown names are dropped; the ordered list is completed with the default kinds and
    // the set holds the ordered kinds that are not negated.
    public static final CalendarSplit parseCalendarSelection(CalendarSettings settings, String raw) {
        // Only null returns the default split. A non-null string with no known names still gets
        // every default kind through withDefaults.
        if (raw == null) {
            return CalendarSplit.DEFAULT;
        }
        ArrayList entries = new ArrayList<>();
        for (String term : (Iterable<String>) StringHelpers.split(raw, new char[]{','})) {
            String name = StringHelpers.trim(term).toString();
            // The check runs after trimming and strips a single '!'. So " !A" is negated A, while
            // "! A" and "!!A" match no kind and are dropped.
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
                entries.add(new ValuePair(match, Boolean.valueOf(negated)));
            }
        }
        // The list size is only a capacity hint.
        ArrayList kinds = new ArrayList<>(IterableHelpers.sizeOrDefault(entries, 10));
        for (Object entry : entries) {
            kinds.add((PageKind) ((ValuePair) entry).first);
        }
        // Negated kinds stay in the ordered list and are removed only from the visible set. With
        // kinds A and B, "A,!B" gives ordered [A, B, remaining defaults] and visible everything
        // except B.
        ArrayList ordered = withDefaults(kinds);
        ArrayList negatedEntries = new ArrayList<>();
        for (Object entry : entries) {
            if ((Boolean) ((ValuePair) entry).second) {
                negatedEntries.add(entry);
            }
        }
        ArrayList negatedKinds = new ArrayList<>(IterableHelpers.sizeOrDefault(negatedEntries, 10));
        for (Object entry : negatedEntries) {
            negatedKinds.add((PageKind) ((ValuePair) entry).first);
        }
        // If a kind appears both plain and negated, it is hidden. It still appears once in the
        // ordered list.
        Set hidden = CollectionHelpers.toSet(negatedKinds);
        ArrayList visible = new ArrayList<>();
        for (Object kind : ordered) {
            if (!hidden.contains((PageKind) kind)) {
                visible.add(kind);
            }
        }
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
        // Null input yields an empty list, not an error.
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
            if (id.length() > 0) {
                try {
                    // ZoneId.of throws for unknown or malformed ids, and such ids are skipped.
                    // Offset ids such as "+02:00" and "Z" are accepted.
                    ZoneId.of(id);
                } catch (Throwable e) {
                    // Not a known zone id: skipped.
                    continue;
                }
                valid.add(candidate);
            }
        }
        // Duplicates are removed before the limit, so repeats don't use slots. "UTC,
        // UTC,bad,Europe/Paris" gives [UTC, Europe/Paris].
        return CollectionHelpers.take(CollectionHelpers.distinct(valid), RECENT_TIMEZONE_COUNT);
    }

    // Removes duplicates and appends every default kind that is not already present.
    public static ArrayList withDefaults(List kinds) {
        // The given kinds keep their order. Defaults not already present follow in
        // PageKindOrder.defaults order.
        List distinct = CollectionHelpers.distinct(kinds);
        ArrayList missing = new ArrayList<>();
        for (Object kind : PageKindOrder.defaults) {
            if (!distinct.contains((PageKind) kind)) {
                missing.add(kind);
            }
        }
        return CollectionHelpers.plus(distinct, missing);
    }

    /**
     * Returns the suspension marker when the edit suspends, otherwise Unit; callers must pass the
     * marker through unchanged.
     */
    public final Object updateLongSetting(long value, SettingSelector selector, ResumeCallback continuation) {
        LongSettingEdit edit = new LongSettingEdit(value, selector, null, 0);
        Object result = CoroutineUtils.edit(dataStore, edit, continuation);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same suspend contract as updateLongSetting: the marker if suspended, otherwise Unit.
     */
    public final Object setSpecialDatesCalendar(SpecialDateType calendarType, Long value, ResumeCallback continuation) {
        SettingsEditBlock edit = new SettingsEditBlock(value, this, calendarType, null, 4);
        Object result = CoroutineUtils.edit(dataStore, edit, continuation);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
