/*
 * Gathers the app's preference keys into fixed collections once, when the class is first used.
 * allKeys joins a fixed sequence of setting keys with the per-type values of the special-dates
 * enabled and title groups. defaultKeys holds a separate fixed list of per-calendar and related
 * keys. The static initializer collects a further group of bookkeeping keys, the onboarding-step
 * values and the special-dates calendar values into a set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Defaults {
    public static final Marker sentinel = new Marker();
    /**
     * The listed keys come first, in the order written. They are followed by the values of
     * SPECIAL_DATES_TYPE_ENABLED and then those of SPECIAL_DATES_TITLE, so those entries follow
     * the groups' own iteration order.
     */
    public static final ArrayList allKeys = CollectionOps.plus(CollectionOps.plus(ListUtils.listOf(new PrefKey[]{AppSettings.COMMON_PRIMARY, AppSettings.COMMON_SECONDARY, AppSettings.WEEK_START, AppSettings.SOFTEN_CALENDAR_COLORS, AppSettings.BRAND_FONT, AppSettings.PLAIN_FONT, AppSettings.TIME_FORMAT, AppSettings.SHOW_HOUR_LINES, AppSettings.AGENDA_PAST_EVENT_DISPLAY, AppSettings.DIM_COMPLETED_EVENTS, AppSettings.SHOW_WEEK_NUMBERS, AppSettings.MONTH_SHOW_START_TIMES, AppSettings.MONTH_VIEW_STYLE, AppSettings.TIMELINE_SCALE, AppSettings.MULTI_DAY_COUNT, AppSettings.TIMELINE_HOURS_ENABLED, AppSettings.TIMELINE_HOURS_START, AppSettings.TIMELINE_HOURS_END, AppSettings.TODAY_BUTTON_IN_TOOLBAR, AppSettings.DRAG_TO_RESCHEDULE, AppSettings.TAP_OPENS_EDITOR, AppSettings.AGENDA_SCREEN_RANGE, AppSettings.AGENDA_SHOW_RANGE_BAR, AppSettings.AGENDA_SHOW_TODAY, AppSettings.DEFAULT_VIEW, AppSettings.QUICK_SWITCH_VIEWS, AppSettings.DRAWER_VIEW_ORDER, AppSettings.EVENT_FORM_DEFAULT_FIELDS, AppSettings.AUTOFOCUS_EVENT_TITLE, AppSettings.DEFAULT_NEW_EVENT_CALENDAR, AppSettings.DEFAULT_EVENT_DURATION_MINUTES, AppSettings.REMINDERS_ENABLED, AppSettings.ALLOW_COLOR_UNSUPPORTED_CALENDARS, AppSettings.DEFAULT_REMINDER_MINUTES, AppSettings.DEFAULT_ALLDAY_REMINDER_MINUTES, AppSettings.ALLDAY_REMINDER_TIME_MINUTES, AppSettings.SNOOZE_MINUTES, AppSettings.DEFAULT_FIXED_TIME_REMINDER, AppSettings.DAILY_DIGEST_ENABLED, AppSettings.DAILY_DIGEST_TIME_MINUTES, AppSettings.DAILY_DIGEST_DAY, AppSettings.AUTO_BACKUP_ENABLED, AppSettings.AUTO_BACKUP_INTERVAL_MINUTES, AppSettings.AUTO_BACKUP_COMBINED, AppSettings.AUTO_BACKUP_KEEP, AppSettings.AUTO_BACKUP_ON_CHANGE, AppSettings.AUTO_BACKUP_SCHEDULED, AppSettings.SPECIAL_DATES_ENABLED, AppSettings.SPECIAL_DATES_SHOW_YEAR}), (Iterable) AppSettings.SPECIAL_DATES_TYPE_ENABLED.values()), (Iterable) AppSettings.SPECIAL_DATES_TITLE.values());
    /**
     * Twelve keys with no grouped values appended, unlike allKeys.
     */
    public static final List defaultKeys = ListUtils.listOf(new PrefKey[]{BaseSettings.a, BaseSettings.d, AppSettings.PER_CALENDAR_EVENT_DURATION, AppSettings.PER_CALENDAR_REMINDER_OVERRIDE, AppSettings.PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE, AppSettings.PER_CALENDAR_HIDDEN_VIEWS, AppSettings.MUTED_REMINDER_CALENDAR_IDS, AppSettings.REMINDER_ALERT_STYLES, AppSettings.PER_CALENDAR_FIXED_TIME_REMINDER, AppSettings.DIGEST_EXCLUDED_CALENDAR_IDS, AppSettings.AUTO_BACKUP_INCLUDED_CALENDARS, AppSettings.AUTO_BACKUP_EXCLUDED_CALENDARS});

    static {
        // Static initializers run in textual order, so this block runs after both fields above are
        // set. It lists font stamps, widget state, recent-value history, backup and special-dates
        // run records and other bookkeeping keys, then appends the ONBOARDING_STEPS values.
        ArrayList<PrefKey> keysWithTypes = CollectionOps.plus(ListUtils.listOf(new PrefKey[]{AppSettings.BRAND_FONT_STAMP, AppSettings.PLAIN_FONT_STAMP, AppSettings.AGENDA_WIDGET_RANGE, AppSettings.WIDGET_SIZE, AppSettings.RECENT_TIME_ZONES, AppSettings.RECENT_FIXED_TIME_REMINDERS, AppSettings.NOTIFICATION_CATEGORY_HINT_DISMISSED, AppSettings.REMINDER_CHANNEL_VERSIONS, BaseSettings.e, AppSettings.ONBOARDING_WIZARD_ARMED, BaseSettings.c, AppSettings.AUTO_BACKUP_FOLDER_URI, AppSettings.AUTO_BACKUP_LAST_RUN, AppSettings.AUTO_BACKUP_LAST_SUCCESS, AppSettings.AUTO_BACKUP_FAILURES, AppSettings.SPECIAL_DATES_LAST_RUN, AppSettings.SPECIAL_DATES_STALLED_REASON, AppSettings.SPECIAL_DATES_LAST_FOREGROUND_SYNC, AppSettings.DAILY_DIGEST_ARMED_AT, ExtraSettings.b, AppSettings.AUTO_BACKUP_FILES, AppSettings.AUTO_BACKUP_FINGERPRINTS, BaseSettings.b, ExtraSettings.a}), (Iterable) AppSettings.ONBOARDING_STEPS.values());
        CollectionOps.toSet(CollectionOps.plus(keysWithTypes, (Iterable) AppSettings.SPECIAL_DATES_CALENDAR.values()));
    }
}
