/*
 * Declares the app's stored settings as static PrefKey fields. Each key pairs a stored preference
 * name with either a default value or a decoder and encoder that convert between the stored form
 * and a typed value. Simple values come from PrefKeys factories, enums from EnumPrefKeys.enumKey
 * and calendar id sets from IdSetKeys. Richer values start from a string or int key and pass
 * through map(decoder, encoder). The static block assigns the keys in textual order, and the typed
 * aliases and maps declared after it copy those fields, so they see initialized values only
 * because they come later. Per-step and per-type maps group related keys for lookup by enum.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Pair;
import kotlin.enums.EnumEntries;

/** Preference keys for the app's settings, each with the codecs that read and write its stored value. */
public abstract class AppSettings {
    /**
     * Taken from CommonSettings rather than built here; primarySetting and secondarySetting
     * further down alias these two fields.
     */
    public static final PrefKey COMMON_PRIMARY = CommonSettings.PRIMARY;
    public static final PrefKey COMMON_SECONDARY = CommonSettings.SECONDARY;
    /**
     * In each map call the first argument turns the stored value into the typed one and the second
     * turns it back. The method-reference signatures in the static block show this: decode takes a
     * String, and serialize returns one.
     */
    public static final PrefKey WEEK_START = PrefKeys.stringKey("week_start").map(WeekStartDecoder.INSTANCE, new SettingsCodec((byte) 21));
    /**
     * booleanKey, intKey and stringKeyOr take the stored name followed by a default value; this
     * key's default is true.
     */
    public static final PrefKey SOFTEN_CALENDAR_COLORS = PrefKeys.booleanKey("soften_calendar_colors", true);
    /**
     * Both font keys default to the same string "system", and both stamp keys below are ints that
     * start at 0.
     */
    public static final PrefKey BRAND_FONT = PrefKeys.stringKeyOr("brand_font", "system");
    public static final PrefKey PLAIN_FONT = PrefKeys.stringKeyOr("plain_font", "system");
    public static final PrefKey BRAND_FONT_STAMP = PrefKeys.intKey("brand_font_stamp", 0);
    public static final PrefKey PLAIN_FONT_STAMP = PrefKeys.intKey("plain_font_stamp", 0);
    /**
     * Declared without initializers; each of the fields from here on is assigned exactly once in
     * the static block, and the compiler enforces that for static final fields.
     */
    public static final PrefKey TIME_FORMAT;
    public static final PrefKey SHOW_HOUR_LINES;
    public static final PrefKey AGENDA_PAST_EVENT_DISPLAY;
    public static final PrefKey DIM_COMPLETED_EVENTS;
    public static final PrefKey SHOW_WEEK_NUMBERS;
    public static final PrefKey MONTH_SHOW_START_TIMES;
    public static final PrefKey MONTH_VIEW_STYLE;
    public static final PrefKey TIMELINE_SCALE;
    public static final PrefKey MULTI_DAY_COUNT;
    public static final PrefKey TIMELINE_HOURS_ENABLED;
    public static final PrefKey TIMELINE_HOURS_START;
    public static final PrefKey TIMELINE_HOURS_END;
    public static final PrefKey TODAY_BUTTON_IN_TOOLBAR;
    public static final PrefKey DRAG_TO_RESCHEDULE;
    public static final PrefKey TAP_OPENS_EDITOR;
    public static final PrefKey AGENDA_SCREEN_RANGE;
    public static final PrefKey AGENDA_WIDGET_RANGE;
    public static final PrefKey WIDGET_SIZE;
    public static final PrefKey AGENDA_SHOW_RANGE_BAR;
    public static final PrefKey AGENDA_SHOW_TODAY;
    public static final PrefKey DEFAULT_VIEW;
    public static final PrefKey QUICK_SWITCH_VIEWS;
    public static final PrefKey DRAWER_VIEW_ORDER;
    public static final PrefKey EVENT_FORM_DEFAULT_FIELDS;
    public static final PrefKey RECENT_TIME_ZONES;
    public static final PrefKey AUTOFOCUS_EVENT_TITLE;
    public static final PrefKey DEFAULT_NEW_EVENT_CALENDAR;
    public static final PrefKey DEFAULT_EVENT_DURATION_MINUTES;
    public static final PrefKey PER_CALENDAR_EVENT_DURATION;
    public static final PrefKey PER_CALENDAR_HIDDEN_VIEWS;
    public static final PrefKey REMINDERS_ENABLED;
    public static final PrefKey MUTED_REMINDER_CALENDAR_IDS;
    public static final PrefKey REMINDER_ALERT_STYLES;
    public static final PrefKey NOTIFICATION_CATEGORY_HINT_DISMISSED;
    public static final PrefKey REMINDER_CHANNEL_VERSIONS;
    public static final PrefKey ALLOW_COLOR_UNSUPPORTED_CALENDARS;
    public static final PrefKey REMINDER_ONBOARDING_DONE;
    public static final PrefKey ONBOARDING_WIZARD_ARMED;
    public static final PrefKey ONBOARDING_DONE_SHOWN;
    /**
     * Maps each onboarding step to the boolean key that records it, built from eight pairs in the
     * static block.
     */
    public static final Map ONBOARDING_STEPS;
    public static final PrefKey DEFAULT_REMINDER_MINUTES;
    public static final PrefKey DEFAULT_ALLDAY_REMINDER_MINUTES;
    public static final PrefKey ALLDAY_REMINDER_TIME_MINUTES;
    public static final PrefKey SNOOZE_MINUTES;
    public static final PrefKey PER_CALENDAR_REMINDER_OVERRIDE;
    public static final PrefKey PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE;
    public static final PrefKey DEFAULT_FIXED_TIME_REMINDER;
    public static final PrefKey PER_CALENDAR_FIXED_TIME_REMINDER;
    public static final PrefKey DAILY_DIGEST_ENABLED;
    public static final PrefKey DAILY_DIGEST_TIME_MINUTES;
    public static final PrefKey DAILY_DIGEST_DAY;
    public static final PrefKey DIGEST_EXCLUDED_CALENDAR_IDS;
    public static final PrefKey DAILY_DIGEST_ARMED_AT;
    public static final PrefKey RECENT_FIXED_TIME_REMINDERS;
    public static final PrefKey AUTO_BACKUP_ENABLED;
    public static final PrefKey AUTO_BACKUP_INTERVAL_MINUTES;
    public static final PrefKey AUTO_BACKUP_FOLDER_URI;
    public static final PrefKey AUTO_BACKUP_LAST_RUN;
    public static final PrefKey AUTO_BACKUP_LAST_SUCCESS;
    public static final PrefKey AUTO_BACKUP_FAILURES;
    public static final PrefKey AUTO_BACKUP_INCLUDED_CALENDARS;
    public static final PrefKey AUTO_BACKUP_EXCLUDED_CALENDARS;
    public static final PrefKey AUTO_BACKUP_COMBINED;
    public static final PrefKey AUTO_BACKUP_KEEP;
    public static final PrefKey AUTO_BACKUP_FILES;
    public static final PrefKey AUTO_BACKUP_ON_CHANGE;
    public static final PrefKey AUTO_BACKUP_SCHEDULED;
    public static final PrefKey AUTO_BACKUP_FINGERPRINTS;
    public static final PrefKey SPECIAL_DATES_ENABLED;
    /**
     * Raw LinkedHashMap fields with one entry per SpecialDateType, re-exposed with generic types
     * by the specialDates aliases near the end.
     */
    public static final LinkedHashMap SPECIAL_DATES_TYPE_ENABLED;
    public static final LinkedHashMap SPECIAL_DATES_CALENDAR;
    public static final LinkedHashMap SPECIAL_DATES_TITLE;
    public static final PrefKey SPECIAL_DATES_SHOW_YEAR;
    public static final PrefKey SPECIAL_DATES_LAST_RUN;
    public static final PrefKey SPECIAL_DATES_STALLED_REASON;
    public static final PrefKey SPECIAL_DATES_LAST_FOREGROUND_SYNC;

    static {
        // Each enum key receives its default constant, its stored name and the list of all the
        // enum's constants, here built from TimeFormat.values().
        List timeFormats = ArrayLists.asList(TimeFormat.values());
        TIME_FORMAT = EnumPrefKeys.enumKey(TimeFormat.AUTO, "time_format", timeFormats);
        SHOW_HOUR_LINES = PrefKeys.booleanKey("show_hour_lines", false);
        List pastEventDisplays = ArrayLists.asList(PastEventDisplay.values());
        // Defaults to PastEventDisplay.SHOW; the same three-argument pattern is used for the month
        // style, widget size and default view keys.
        AGENDA_PAST_EVENT_DISPLAY = EnumPrefKeys.enumKey(PastEventDisplay.SHOW, "agenda_past_event_display", pastEventDisplays);
        DIM_COMPLETED_EVENTS = PrefKeys.booleanKey("dim_completed_events", false);
        SHOW_WEEK_NUMBERS = PrefKeys.booleanKey("show_week_numbers", false);
        MONTH_SHOW_START_TIMES = PrefKeys.booleanKey("month_show_start_times", true);
        List monthViewStyles = ArrayLists.asList(MonthViewStyle.values());
        MONTH_VIEW_STYLE = EnumPrefKeys.enumKey(MonthViewStyle.Paged, "month_view_style", monthViewStyles);
        // The timeline scale is read through TimelineScaleDecoder and written through a
        // SettingsCodec variant.
        TIMELINE_SCALE = PrefKeys.stringKey("timeline_scale").map(TimelineScaleDecoder.INSTANCE, new SettingsCodec((byte) 23));
        // The same codec object is passed as both decoder and encoder, so one instance handles
        // both directions of an int-to-int mapping; the default is 3.
        PrefKey multiDayCount = PrefKeys.intKey("multi_day_count", 3);
        SettingsCodec multiDayCodec = new SettingsCodec((byte) 26);
        MULTI_DAY_COUNT = multiDayCount.map(multiDayCodec, multiDayCodec);
        TIMELINE_HOURS_ENABLED = PrefKeys.booleanKey("timeline_hours_enabled", false);
        // Defaults of 7 and 22 for the start and end values.
        TIMELINE_HOURS_START = PrefKeys.intKey("timeline_hours_start", 7);
        TIMELINE_HOURS_END = PrefKeys.intKey("timeline_hours_end", 22);
        TODAY_BUTTON_IN_TOOLBAR = PrefKeys.booleanKey("today_button_in_toolbar", false);
        DRAG_TO_RESCHEDULE = PrefKeys.booleanKey("drag_to_reschedule", true);
        TAP_OPENS_EDITOR = PrefKeys.booleanKey("tap_opens_editor", false);
        // The screen and widget ranges use identical but separately created codecs and differ only
        // in stored name, so writing one leaves the other untouched.
        AGENDA_SCREEN_RANGE = PrefKeys.stringKey("agenda_screen_range").map(new ValueCodec((byte) 8), new ValueCodec((byte) 9));
        AGENDA_WIDGET_RANGE = PrefKeys.stringKey("agenda_widget_range").map(new ValueCodec((byte) 8), new ValueCodec((byte) 9));
        List widgetSizes = ArrayLists.asList(WidgetSize.values());
        WIDGET_SIZE = EnumPrefKeys.enumKey(WidgetSize.SMALL, "widget_size", widgetSizes);
        AGENDA_SHOW_RANGE_BAR = PrefKeys.booleanKey("agenda_show_range_bar", true);
        AGENDA_SHOW_TODAY = PrefKeys.booleanKey("agenda_show_today", true);
        List calendarViews = ArrayLists.asList(PageKind.values());
        // PageKind.Week is the default; drawerViewOrder also decodes to a list of this same enum.
        DEFAULT_VIEW = EnumPrefKeys.enumKey(PageKind.Week, "default_view", calendarViews);
        // Quick switch views use a dedicated decoder and encoder pair of singletons rather than a
        // codec variant.
        QUICK_SWITCH_VIEWS = PrefKeys.stringKey("quick_switch_views").map(QuickSwitchViewsDecoder.INSTANCE, QuickSwitchViewsEncoder.INSTANCE);
        DRAWER_VIEW_ORDER = PrefKeys.stringKey("drawer_view_order").map(DrawerViewOrderDecoder.INSTANCE, new SettingsCodec((byte) 27));
        EVENT_FORM_DEFAULT_FIELDS = PrefKeys.stringKey("event_form_default_fields").map(EventFormFieldsDecoder.INSTANCE, new SettingsCodec((byte) 28));
        RECENT_TIME_ZONES = PrefKeys.stringKey("recent_time_zones").map(RecentTimeZonesDecoder.INSTANCE, new SettingsCodec((byte) 29));
        AUTOFOCUS_EVENT_TITLE = PrefKeys.booleanKey("autofocus_event_title", true);
        // Decoding goes through a method-reference wrapper bound to DefaultCalendarRefs.DECODER
        // and its decode(String) method; writing uses a PrefCodec variant.
        DEFAULT_NEW_EVENT_CALENDAR = PrefKeys.stringKey("default_new_event_calendar")
                .map(new MethodRef(1, DefaultCalendarRefs.DECODER, DefaultCalendarRefDecoder.class, "decode",
                "decode(Ljava/lang/String;)Lcom/example/calendula/domain/DefaultCalendarRef;", 0, (byte) 20),
                new PrefCodec((byte) 0));
        // Default of 60, passed through one codec object in both directions.
        PrefKey eventDuration = PrefKeys.intKey("default_event_duration_minutes", 60);
        PrefCodec eventDurationCodec = new PrefCodec((byte) 1);
        DEFAULT_EVENT_DURATION_MINUTES = eventDuration.map(eventDurationCodec, eventDurationCodec);
        // Per-calendar maps are stored as strings and decoded into maps keyed by Long calendar
        // ids, as their aliases show.
        PER_CALENDAR_EVENT_DURATION = PrefKeys.stringKey("per_calendar_event_duration").map(EventDurationsDecoder.INSTANCE, new PrefCodec((byte) 3));
        PER_CALENDAR_HIDDEN_VIEWS = PrefKeys.stringKey("per_calendar_hidden_views").map(HiddenViewsDecoder.INSTANCE, new PrefCodec((byte) 4));
        REMINDERS_ENABLED = PrefKeys.booleanKey("reminders_enabled", true);
        // Calendar id sets come from IdSetKeys and are typed Set<Long> by their aliases.
        MUTED_REMINDER_CALENDAR_IDS = IdSetKeys.idSetKey("muted_reminder_calendar_ids");
        REMINDER_ALERT_STYLES = PrefKeys.stringKey("reminder_alert_styles").map(AlertStylesDecoder.INSTANCE, new PrefCodec((byte) 2));
        NOTIFICATION_CATEGORY_HINT_DISMISSED = PrefKeys.booleanKey("notification_category_hint_dismissed", false);
        // Channel versions decode into a Long-to-Integer map and are written through a PrefCodec
        // variant.
        REMINDER_CHANNEL_VERSIONS = PrefKeys.stringKey("reminder_channel_versions").map(ChannelVersionsDecoder.INSTANCE, new PrefCodec((byte) 8));
        ALLOW_COLOR_UNSUPPORTED_CALENDARS = PrefKeys.booleanKey("allow_color_unsupported_calendars", false);
        REMINDER_ONBOARDING_DONE = PrefKeys.booleanKey("reminder_onboarding_done", false);
        ONBOARDING_WIZARD_ARMED = PrefKeys.booleanKey("onboarding_wizard_armed", false);
        ONBOARDING_DONE_SHOWN = PrefKeys.booleanKey("onboarding_done_shown", false);
        // Eight slots, filled in the order the steps are listed below.
        Pair[] steps = new Pair[8];
        PrefKey hiddenCalendarsDone = PrefKeys.booleanKey("onboarding_hidden_calendars_done", false);
        steps[0] = new Pair(OnboardingStep.HiddenCalendars, hiddenCalendarsDone);
        PrefKey calendarsDone = PrefKeys.booleanKey("onboarding_calendars_done", false);
        steps[1] = new Pair(OnboardingStep.Calendars, calendarsDone);
        // The reminders step reuses REMINDER_ONBOARDING_DONE rather than a new key, so that field
        // must already be assigned here. Reading it through the map or through the field gives the
        // same key object.
        steps[2] = new Pair(OnboardingStep.Reminders, REMINDER_ONBOARDING_DONE);
        PrefKey backupDone = PrefKeys.booleanKey("onboarding_backup_done", false);
        steps[3] = new Pair(OnboardingStep.Backup, backupDone);
        PrefKey viewDone = PrefKeys.booleanKey("onboarding_view_done", false);
        steps[4] = new Pair(OnboardingStep.View, viewDone);
        PrefKey monthStyleDone = PrefKeys.booleanKey("onboarding_month_style_done", false);
        steps[5] = new Pair(OnboardingStep.MonthStyle, monthStyleDone);
        PrefKey visibilityDone = PrefKeys.booleanKey("onboarding_visibility_done", false);
        Pair visibilityStep = new Pair(OnboardingStep.Visibility, visibilityDone);
        // The final step reuses ONBOARDING_DONE_SHOWN, which flagKeys also exposes under
        // OnboardingDone.
        Pair doneStep = new Pair(OnboardingStep.Done, ONBOARDING_DONE_SHOWN);
        steps[6] = visibilityStep;
        steps[7] = doneStep;
        ONBOARDING_STEPS = MapUtils.mapOf(steps);
        // The default and all-day lists use the same ValueCodec variant for writing and differ
        // only in the boolean passed to ReminderDecoder.
        DEFAULT_REMINDER_MINUTES = PrefKeys.stringKey("default_reminder_minutes").map(new ReminderDecoder((byte) 5, false), new ValueCodec((byte) 4));
        DEFAULT_ALLDAY_REMINDER_MINUTES = PrefKeys.stringKey("default_allday_reminder_minutes").map(new ReminderDecoder((byte) 5, true), new ValueCodec((byte) 4));
        // Default of 540 minutes, that is 9 hours, passed through one codec object in both
        // directions.
        PrefKey alldayReminderTime = PrefKeys.intKey("allday_reminder_time_minutes", 540);
        PrefCodec alldayReminderTimeCodec = new PrefCodec((byte) 9);
        ALLDAY_REMINDER_TIME_MINUTES = alldayReminderTime.map(alldayReminderTimeCodec, alldayReminderTimeCodec);
        // Default of 10, handled by a single codec in both directions.
        PrefKey snooze = PrefKeys.intKey("snooze_minutes", 10);
        PrefCodec snoozeCodec = new PrefCodec((byte) 10);
        SNOOZE_MINUTES = snooze.map(snoozeCodec, snoozeCodec);
        // Assigned inside the first map call below so that the all-day override can reuse the same
        // serializer. Moving the all-day statement above it would fail to compile, because the
        // variable would not be definitely assigned.
        ReminderOverrideSerializer overrideSerializer;
        PER_CALENDAR_REMINDER_OVERRIDE = PrefKeys.stringKey("per_calendar_reminder_override")
                .map(new ReminderDecoder((byte) 6, false),
                new MethodRef(1, overrideSerializer = ReminderOverrides.SERIALIZER, ReminderOverrideSerializer.class, "serialize",
                "serialize(Ljava/util/Map;)Ljava/lang/String;", 0, (byte) 21));
        // Reads overrideSerializer, assigned in the statement above; the two overrides differ only
        // in the ReminderDecoder flag and the stored name.
        PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE = PrefKeys.stringKey("per_calendar_allday_reminder_override")
                .map(new ReminderDecoder((byte) 6, true),
                new MethodRef(1, overrideSerializer, ReminderOverrideSerializer.class, "serialize",
                "serialize(Ljava/util/Map;)Ljava/lang/String;", 0, (byte) 21));
        // Decoding goes through FixedTimeReminders.PARSER.parse(String), which returns a
        // FixedTimeReminder; writing uses a PrefCodec variant.
        DEFAULT_FIXED_TIME_REMINDER = PrefKeys.stringKey("default_fixed_time_reminder")
                .map(new MethodRef(1, FixedTimeReminders.PARSER, FixedTimeReminderParser.class, "parse",
                "parse(Ljava/lang/String;)Lcom/example/calendula/domain/reminders/FixedTimeReminder;", 0,
                (byte) 19), new PrefCodec((byte) 11));
        PER_CALENDAR_FIXED_TIME_REMINDER = PrefKeys.stringKey("per_calendar_fixed_time_reminder").map(FixedTimeRemindersDecoder.INSTANCE, new PrefCodec((byte) 12));
        DAILY_DIGEST_ENABLED = PrefKeys.booleanKey("daily_digest_enabled", false);
        // Default of 1200 minutes, that is 20 hours, handled by one codec in both directions.
        PrefKey digestTime = PrefKeys.intKey("daily_digest_time_minutes", 1200);
        PrefCodec digestTimeCodec = new PrefCodec((byte) 13);
        DAILY_DIGEST_TIME_MINUTES = digestTime.map(digestTimeCodec, digestTimeCodec);
        // Defaults to DigestDay.Tomorrow; here the list of constants is built inline.
        DAILY_DIGEST_DAY = EnumPrefKeys.enumKey(DigestDay.Tomorrow, "daily_digest_day", ArrayLists.asList(DigestDay.values()));
        DIGEST_EXCLUDED_CALENDAR_IDS = IdSetKeys.idSetKey("digest_excluded_calendar_ids");
        // A long key with 0 as its default; longSettingKeys builds a second, separately typed key
        // on this same stored name.
        DAILY_DIGEST_ARMED_AT = PrefKeys.longKey("daily_digest_armed_at", 0L);
        // Recent fixed-time reminders are read and written by two different PrefCodec variants.
        RECENT_FIXED_TIME_REMINDERS = PrefKeys.stringKey("recent_fixed_time_reminders").map(new PrefCodec((byte) 14), new PrefCodec((byte) 15));
        AUTO_BACKUP_ENABLED = PrefKeys.booleanKey("auto_backup_enabled", false);
        // Default of 1440 minutes, that is 24 hours, handled by one codec object in both
        // directions.
        PrefKey backupInterval = PrefKeys.longKey("auto_backup_interval_minutes", 1440L);
        SettingsCodec backupIntervalCodec = new SettingsCodec((byte) 22);
        AUTO_BACKUP_INTERVAL_MINUTES = backupInterval.map(backupIntervalCodec, backupIntervalCodec);
        // A plain string key with no mapping and no default argument.
        AUTO_BACKUP_FOLDER_URI = PrefKeys.stringKey("auto_backup_folder_uri");
        // longSettingKeys also builds a typedKey on this stored name, as it does for the
        // special-dates run, foreground-sync and digest-armed names, so both keys refer to the
        // same preference name.
        AUTO_BACKUP_LAST_RUN = PrefKeys.longKey("auto_backup_last_run", 0L);
        AUTO_BACKUP_LAST_SUCCESS = PrefKeys.booleanKey("auto_backup_last_success", true);
        AUTO_BACKUP_FAILURES = PrefKeys.intKey("auto_backup_failures", 0);
        AUTO_BACKUP_INCLUDED_CALENDARS = IdSetKeys.idSetKey("auto_backup_included_calendars");
        AUTO_BACKUP_EXCLUDED_CALENDARS = IdSetKeys.idSetKey("auto_backup_excluded_calendars");
        // Built with typedKey on an explicit Preferences.Key rather than booleanKey, so no default
        // value is supplied here, unlike the neighbouring boolean keys.
        AUTO_BACKUP_COMBINED = PrefKeys.typedKey(new Preferences.Key("auto_backup_combined"), "auto_backup_combined", PrefType.BOOLEAN);
        // Default of 3; the same BackupKeepCoercer instance serves as decoder and encoder.
        PrefKey backupKeep = PrefKeys.intKey("auto_backup_keep", 3);
        BackupKeepCoercer backupKeepCoercer = BackupKeepCoercer.INSTANCE;
        AUTO_BACKUP_KEEP = backupKeep.map(backupKeepCoercer, backupKeepCoercer);
        // Backup files decode into a map from String to List<String>, and fingerprints into a
        // String-to-String map, each with its own decoder and encoder singletons.
        AUTO_BACKUP_FILES = PrefKeys.stringKey("auto_backup_files").map(BackupFilesDecoder.INSTANCE, BackupFilesEncoder.INSTANCE);
        AUTO_BACKUP_ON_CHANGE = PrefKeys.booleanKey("auto_backup_on_change", false);
        AUTO_BACKUP_SCHEDULED = PrefKeys.booleanKey("auto_backup_scheduled", true);
        AUTO_BACKUP_FINGERPRINTS = PrefKeys.stringKey("auto_backup_fingerprints").map(FingerprintsDecoder.INSTANCE, FingerprintsEncoder.INSTANCE);
        SPECIAL_DATES_ENABLED = PrefKeys.booleanKey("special_dates_enabled", false);
        // The three loops below each walk every SpecialDateType entry in order, so each type gets
        // one enabled key, one calendar key and one title key.
        EnumEntries types = SpecialDateType.ENTRIES;
        // The initial capacity is MapUtils.mapCapacity applied to the entry count (sizeOrDefault
        // supplies 10 as its fallback) and is then raised to at least 16. All three maps compute
        // it the same way.
        int typeCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(types, 10));
        LinkedHashMap typeEnabled = new LinkedHashMap<>(typeCapacity < 16 ? 16 : typeCapacity);
        EntryIterator typeIterator = new EntryIterator(types, (byte) 0);
        while (typeIterator.hasNext()) {
            Object type = typeIterator.next();
            // The stored name is the prefix plus the constant's name(), so renaming a
            // SpecialDateType constant changes the key, and values stored under the old name are
            // no longer read by it. Each type defaults to enabled.
            typeEnabled.put(type, PrefKeys.booleanKey("special_dates_type_" + ((SpecialDateType) type).name(), true));
        }
        SPECIAL_DATES_TYPE_ENABLED = typeEnabled;
        int calendarCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(types, 10));
        LinkedHashMap calendars = new LinkedHashMap<>(calendarCapacity < 16 ? 16 : calendarCapacity);
        EntryIterator calendarIterator = new EntryIterator(types, (byte) 0);
        while (calendarIterator.hasNext()) {
            Object type = calendarIterator.next();
            String calendarKey = "special_dates_calendar_" + ((SpecialDateType) type).name();
            // Calendar keys are long-typed and built with typedKey, so no default value is given
            // for them here.
            calendars.put(type, PrefKeys.typedKey(new Preferences.Key(calendarKey), calendarKey, PrefType.LONG));
        }
        SPECIAL_DATES_CALENDAR = calendars;
        int titleCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(types, 10));
        LinkedHashMap titles = new LinkedHashMap<>(titleCapacity >= 16 ? titleCapacity : 16);
        EntryIterator titleIterator = new EntryIterator(types, (byte) 0);
        while (titleIterator.hasNext()) {
            Object type = titleIterator.next();
            // Title keys default to the empty string.
            titles.put(type, PrefKeys.stringKeyOr("special_dates_title_" + ((SpecialDateType) type).name(), ""));
        }
        SPECIAL_DATES_TITLE = titles;
        SPECIAL_DATES_SHOW_YEAR = PrefKeys.booleanKey("special_dates_show_year", true);
        SPECIAL_DATES_LAST_RUN = PrefKeys.longKey("special_dates_last_run", 0L);
        // The stalled reason is stored as a string and converted by two different SettingsCodec
        // variants for reading and writing.
        SPECIAL_DATES_STALLED_REASON = PrefKeys.stringKey("special_dates_stalled_reason").map(new SettingsCodec((byte) 24), new SettingsCodec((byte) 25));
        SPECIAL_DATES_LAST_FOREGROUND_SYNC = PrefKeys.longKey("special_dates_last_foreground_sync", 0L);
    }

    // The keys above under the typed names the Kotlin callers use.
    public static final PrefKey<ThemeMode> primarySetting = COMMON_PRIMARY;
    public static final PrefKey<Boolean> secondarySetting = COMMON_SECONDARY;
    public static final PrefKey<WeekStart> weekStart = WEEK_START;
    public static final PrefKey<Boolean> softenCalendarColors = SOFTEN_CALENDAR_COLORS;
    public static final PrefKey<String> brandFont = BRAND_FONT;
    public static final PrefKey<String> plainFont = PLAIN_FONT;
    public static final PrefKey<Integer> brandFontStamp = BRAND_FONT_STAMP;
    public static final PrefKey<Integer> plainFontStamp = PLAIN_FONT_STAMP;
    public static final PrefKey<TimeFormat> timeFormat = TIME_FORMAT;
    public static final PrefKey<Boolean> showHourLines = SHOW_HOUR_LINES;
    public static final PrefKey<PastEventDisplay> agendaPastEventDisplay = AGENDA_PAST_EVENT_DISPLAY;
    public static final PrefKey<Boolean> dimCompletedEvents = DIM_COMPLETED_EVENTS;
    public static final PrefKey<Boolean> showWeekNumbers = SHOW_WEEK_NUMBERS;
    public static final PrefKey<Boolean> monthShowStartTimes = MONTH_SHOW_START_TIMES;
    public static final PrefKey<MonthViewStyle> monthViewStyle = MONTH_VIEW_STYLE;
    public static final PrefKey<TimelineScale> timelineScale = TIMELINE_SCALE;
    public static final PrefKey<Integer> multiDayCount = MULTI_DAY_COUNT;
    public static final PrefKey<Boolean> timelineHoursEnabled = TIMELINE_HOURS_ENABLED;
    public static final PrefKey<Integer> timelineHoursStart = TIMELINE_HOURS_START;
    public static final PrefKey<Integer> timelineHoursEnd = TIMELINE_HOURS_END;
    public static final PrefKey<Boolean> todayButtonInToolbar = TODAY_BUTTON_IN_TOOLBAR;
    public static final PrefKey<Boolean> dragToReschedule = DRAG_TO_RESCHEDULE;
    public static final PrefKey<Boolean> tapOpensEditor = TAP_OPENS_EDITOR;
    public static final PrefKey<AgendaRange> agendaScreenRange = AGENDA_SCREEN_RANGE;
    public static final PrefKey<AgendaRange> agendaWidgetRange = AGENDA_WIDGET_RANGE;
    public static final PrefKey<WidgetSize> widgetSize = WIDGET_SIZE;
    public static final PrefKey<Boolean> agendaShowRangeBar = AGENDA_SHOW_RANGE_BAR;
    public static final PrefKey<Boolean> agendaShowToday = AGENDA_SHOW_TODAY;
    public static final PrefKey<PageKind> defaultView = DEFAULT_VIEW;
    public static final PrefKey<List<String>> quickSwitchViews = QUICK_SWITCH_VIEWS;
    public static final PrefKey<List<PageKind>> drawerViewOrder = DRAWER_VIEW_ORDER;
    public static final PrefKey<Set<EventField>> eventFormDefaultFields = EVENT_FORM_DEFAULT_FIELDS;
    public static final PrefKey<List<String>> recentTimeZones = RECENT_TIME_ZONES;
    public static final PrefKey<Boolean> autofocusEventTitle = AUTOFOCUS_EVENT_TITLE;
    public static final PrefKey<DefaultCalendarRef> defaultNewEventCalendar = DEFAULT_NEW_EVENT_CALENDAR;
    public static final PrefKey<Integer> defaultEventDurationMinutes = DEFAULT_EVENT_DURATION_MINUTES;
    public static final PrefKey<Map<Long, Integer>> perCalendarEventDuration = PER_CALENDAR_EVENT_DURATION;
    public static final PrefKey<Map<Long, Object>> perCalendarHiddenViews = PER_CALENDAR_HIDDEN_VIEWS;
    public static final PrefKey<Boolean> remindersEnabled = REMINDERS_ENABLED;
    public static final PrefKey<Set<Long>> mutedReminderCalendarIds = MUTED_REMINDER_CALENDAR_IDS;
    public static final PrefKey<Map<Long, AlertStyle>> reminderAlertStyles = REMINDER_ALERT_STYLES;
    public static final PrefKey<Boolean> notificationCategoryHintDismissed = NOTIFICATION_CATEGORY_HINT_DISMISSED;
    public static final PrefKey<Map<Long, Integer>> reminderChannelVersions = REMINDER_CHANNEL_VERSIONS;
    public static final PrefKey<Boolean> allowColorUnsupportedCalendars = ALLOW_COLOR_UNSUPPORTED_CALENDARS;
    public static final PrefKey<Boolean> reminderOnboardingDone = REMINDER_ONBOARDING_DONE;
    public static final PrefKey<Boolean> onboardingWizardArmed = ONBOARDING_WIZARD_ARMED;
    public static final PrefKey<Boolean> onboardingDoneShown = ONBOARDING_DONE_SHOWN;
    /**
     * The same map object as ONBOARDING_STEPS, given its generic type.
     */
    public static final Map<OnboardingStep, PrefKey<Boolean>> onboardingSteps = ONBOARDING_STEPS;
    public static final PrefKey<List<Integer>> defaultReminderMinutes = DEFAULT_REMINDER_MINUTES;
    public static final PrefKey<List<Integer>> defaultAlldayReminderMinutes = DEFAULT_ALLDAY_REMINDER_MINUTES;
    public static final PrefKey<Integer> alldayReminderTimeMinutes = ALLDAY_REMINDER_TIME_MINUTES;
    public static final PrefKey<Integer> snoozeMinutes = SNOOZE_MINUTES;
    public static final PrefKey<Map<Long, List<Integer>>> perCalendarReminderOverride = PER_CALENDAR_REMINDER_OVERRIDE;
    public static final PrefKey<Map<Long, List<Integer>>> perCalendarAlldayReminderOverride = PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE;
    public static final PrefKey<FixedTimeReminder> defaultFixedTimeReminder = DEFAULT_FIXED_TIME_REMINDER;
    public static final PrefKey<Map<Long, FixedTimeReminder>> perCalendarFixedTimeReminder = PER_CALENDAR_FIXED_TIME_REMINDER;
    public static final PrefKey<Boolean> dailyDigestEnabled = DAILY_DIGEST_ENABLED;
    public static final PrefKey<Integer> dailyDigestTimeMinutes = DAILY_DIGEST_TIME_MINUTES;
    public static final PrefKey<DigestDay> dailyDigestDay = DAILY_DIGEST_DAY;
    public static final PrefKey<Set<Long>> digestExcludedCalendarIds = DIGEST_EXCLUDED_CALENDAR_IDS;
    public static final PrefKey<Long> dailyDigestArmedAt = DAILY_DIGEST_ARMED_AT;
    public static final PrefKey<List<FixedTimeReminder>> recentFixedTimeReminders = RECENT_FIXED_TIME_REMINDERS;
    public static final PrefKey<Boolean> autoBackupEnabled = AUTO_BACKUP_ENABLED;
    public static final PrefKey<Long> autoBackupIntervalMinutes = AUTO_BACKUP_INTERVAL_MINUTES;
    public static final PrefKey<String> autoBackupFolderUri = AUTO_BACKUP_FOLDER_URI;
    public static final PrefKey<Long> autoBackupLastRun = AUTO_BACKUP_LAST_RUN;
    public static final PrefKey<Boolean> autoBackupLastSuccess = AUTO_BACKUP_LAST_SUCCESS;
    public static final PrefKey<Integer> autoBackupFailures = AUTO_BACKUP_FAILURES;
    public static final PrefKey<Set<Long>> autoBackupIncludedCalendars = AUTO_BACKUP_INCLUDED_CALENDARS;
    public static final PrefKey<Set<Long>> autoBackupExcludedCalendars = AUTO_BACKUP_EXCLUDED_CALENDARS;
    public static final PrefKey<Boolean> autoBackupCombined = AUTO_BACKUP_COMBINED;
    public static final PrefKey<Integer> autoBackupKeep = AUTO_BACKUP_KEEP;
    public static final PrefKey<Map<String, List<String>>> autoBackupFiles = AUTO_BACKUP_FILES;
    public static final PrefKey<Boolean> autoBackupOnChange = AUTO_BACKUP_ON_CHANGE;
    public static final PrefKey<Boolean> autoBackupScheduled = AUTO_BACKUP_SCHEDULED;
    public static final PrefKey<Map<String, String>> autoBackupFingerprints = AUTO_BACKUP_FINGERPRINTS;
    public static final PrefKey<Boolean> specialDatesEnabled = SPECIAL_DATES_ENABLED;
    public static final Map<SpecialDateType, PrefKey<Boolean>> specialDatesTypes = SPECIAL_DATES_TYPE_ENABLED;
    public static final Map<SpecialDateType, PrefKey<Long>> specialDatesCalendars = SPECIAL_DATES_CALENDAR;
    public static final Map<SpecialDateType, PrefKey<String>> specialDatesTitles = SPECIAL_DATES_TITLE;
    public static final PrefKey<Boolean> specialDatesShowYear = SPECIAL_DATES_SHOW_YEAR;
    public static final PrefKey<Long> specialDatesLastRun = SPECIAL_DATES_LAST_RUN;
    public static final PrefKey<StalledReason> specialDatesStalledReason = SPECIAL_DATES_STALLED_REASON;
    public static final PrefKey<Long> specialDatesLastForegroundSync = SPECIAL_DATES_LAST_FOREGROUND_SYNC;
    /**
     * These two keys exist only under their typed names, with no uppercase field above.
     */
    public static final PrefKey<Boolean> reminderDismissed = PrefKeys.booleanKey("reminder_permission_hint_dismissed", false);
    public static final PrefKey<Set<Long>> flaggedCalendarIds = IdSetKeys.idSetKey("flagged_calendar_ids");
    /** Nullable views of the long settings, so that writing null removes the stored value. */
    public static final Map<LongSettingKind, PrefKey<Long>> longSettingKeys = MapUtils.mapOf(new Pair[]{
            new Pair(LongSettingKind.AutoBackupLastRun, PrefKeys.typedKey(new Preferences.Key("auto_backup_last_run"), "auto_backup_last_run", PrefType.LONG)),
            new Pair(LongSettingKind.SpecialDatesLastRun, PrefKeys.typedKey(new Preferences.Key("special_dates_last_run"), "special_dates_last_run", PrefType.LONG)),
            new Pair(LongSettingKind.SpecialDatesLastForegroundSync, PrefKeys.typedKey(new Preferences.Key("special_dates_last_foreground_sync"), "special_dates_last_foreground_sync", PrefType.LONG)),
            new Pair(LongSettingKind.DailyDigestArmedAt, PrefKeys.typedKey(new Preferences.Key("daily_digest_armed_at"), "daily_digest_armed_at", PrefType.LONG))});
    /** One-shot flags by name. */
    public static final Map<SettingName, PrefKey<Boolean>> flagKeys = MapUtils.mapOf(new Pair[]{
            new Pair(SettingName.NotificationCategoryHint, NOTIFICATION_CATEGORY_HINT_DISMISSED),
            new Pair(SettingName.ReminderOnboarding, REMINDER_ONBOARDING_DONE),
            new Pair(SettingName.OnboardingWizard, ONBOARDING_WIZARD_ARMED),
            new Pair(SettingName.OnboardingDone, ONBOARDING_DONE_SHOWN)});
}
