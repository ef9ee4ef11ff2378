package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The settings screen's model as ConfigBuilder builds it (48 values, in ConfigBuilder's order) and
 * SettingsViewModel.uiState holds it. The values live in SettingsUiState; the extra fields are the
 * names the settings pages read them under (CalendarSettingsKt, CalendarScreenLambda, StatusContent,
 * SettingsScreenContent2, ReminderSettingsScreen), plus the lists derived from the calendars.
 */
public final class SettingsModel2 extends SettingsUiState {
    /** The $changed bits the lowered pages pass for a model argument. */
    public static final int STABILITY = 0;

    // Views page (CalendarSettingsKt, CalendarScreenLambda).
    public final SettingsFlags hours;
    public final AgendaRange agendaRange;
    public final CalendarEntry defaultCalendar;
    public final PageKind viewMode;
    public final boolean altLabelEnabled;
    public final MonthViewStyle monthLayout;
    public final int visibleDays;
    public final TimelineScale displayOption;
    public final PastEventDisplay agendaGrouping;
    public final QuickSwitchConfig listSettings;
    public final List secondaryItems;
    public final boolean dynamicColorSupported;

    // Per-calendar reminders page (StatusContent).
    public final Set excludedIds;
    public final DailyDigestSettings digestSettings;
    public final Map ringMode;
    public final Map syncStatuses;
    public final Map pendingStatuses;
    public final Map loadStates;
    /** The period shown while a calendar syncs (none kept). */
    public final DateRangeValue subtitleInfo = null;
    public final List accounts;

    // Notifications page (SettingsScreenContent2, ReminderSettingsScreen).
    public final boolean isReadOnly;
    public final boolean notificationsOn;
    /** The rows' values, each the one its dialog edits: the excluded and included calendars, the period, the all-day reminder time. */
    public final List reminderLabel;
    public final DateRangeValue repeatMode = null;
    public final List snoozeLabel;
    public final int defaultDuration;
    public final DailyDigestSettings dailyDigest;
    public final int offsetMinutes;
    public final List hiddenCalendars;
    public final int reminderTimeMinutes;
    public final Integer reminderOffset;
    public final List excludedCalendars;
    public final List includedCalendars;
    /** The date range the notification page's range picker shows (none kept in the settings). */
    public DateRangeValue dateRange;

    /** The calendars switched on in the app that are selected (visible). */
    public final List selectedCalendars;
    public final CalendarEntry inactiveDefaultCalendar;
    public final Set calendarColorKeys;

    public SettingsModel2(ThemeMode themeMode, boolean dynamicColor, boolean dynamicColorAvailable, boolean softenColors,
            WeekStart weekStart, TimeFormat timeFormat, boolean showHourLines, int multiDayCount,
            PastEventDisplay pastEventDisplay, boolean dimCompletedEvents, boolean showWeekNumbers,
            boolean monthShowStartTimes, boolean todayButtonInToolbar, boolean dragToReschedule, boolean tapOpensEditor,
            AgendaRange agendaScreenRange, boolean agendaShowToday, boolean agendaShowRangeBar, PageKind defaultView,
            Object quickSwitchViews, MonthViewStyle monthViewStyle, TimelineScale timelineScale,
            SettingsFlags timelineHours, List drawerViewOrder, Set eventFormDefaultFields, boolean autofocusEventTitle,
            int defaultEventDurationMinutes, Map perCalendarEventDuration, boolean remindersEnabled,
            List defaultReminderMinutes, List defaultAllDayReminderMinutes, int allDayReminderTimeMinutes,
            int snoozeMinutes, Map perCalendarReminderOverride, Map perCalendarAllDayReminderOverride,
            FixedTimeReminder defaultFixedTimeReminder, Map perCalendarFixedTimeReminder, DailyDigestSettings digest,
            List selectedCalendars, List calendars, Set mutedReminderCalendarIds, Map reminderAlertStyles,
            boolean notificationCategoryHintDismissed, List writableCalendars, CalendarEntry defaultNewEventCalendar,
            CalendarEntry inactiveDefaultCalendar, boolean allowColorUnsupportedCalendars, Set calendarColorKeys) {
        super(themeMode, dynamicColor, dynamicColorAvailable, softenColors, weekStart, timeFormat, showHourLines,
                multiDayCount, pastEventDisplay, dimCompletedEvents, showWeekNumbers, monthShowStartTimes,
                todayButtonInToolbar, dragToReschedule, tapOpensEditor, agendaScreenRange, agendaShowToday,
                agendaShowRangeBar, defaultView, quickSwitchOf(quickSwitchViews), monthViewStyle, timelineScale,
                timelineHours, drawerViewOrder, eventFormDefaultFields, autofocusEventTitle, defaultEventDurationMinutes,
                perCalendarEventDuration, remindersEnabled, defaultReminderMinutes, defaultAllDayReminderMinutes,
                allDayReminderTimeMinutes, snoozeMinutes, perCalendarReminderOverride, perCalendarAllDayReminderOverride,
                defaultFixedTimeReminder, perCalendarFixedTimeReminder, digest, selectedCalendars, calendars,
                mutedReminderCalendarIds, reminderAlertStyles, notificationCategoryHintDismissed, writableCalendars,
                defaultNewEventCalendar, inactiveDefaultCalendar, allowColorUnsupportedCalendars, calendarColorKeys);
        this.hours = timelineHours;
        this.agendaRange = agendaScreenRange;
        this.defaultCalendar = defaultNewEventCalendar;
        this.viewMode = defaultView;
        this.altLabelEnabled = tapOpensEditor;
        this.monthLayout = monthViewStyle;
        this.visibleDays = multiDayCount;
        this.displayOption = timelineScale;
        this.agendaGrouping = pastEventDisplay;
        this.listSettings = quickSwitchConfig;
        this.secondaryItems = drawerViewOrder;
        this.dynamicColorSupported = dynamicColorAvailable;

        this.excludedIds = mutedReminderCalendarIds;
        this.digestSettings = digest;
        this.ringMode = reminderAlertStyles;
        // StatusContent renders a calendar's reminder row from (syncStatuses, defaultReminderMinutes) and its
        // all-day row from (pendingStatuses, accounts): the per-calendar overrides and the defaults.
        this.syncStatuses = perCalendarReminderOverride;
        this.pendingStatuses = perCalendarAllDayReminderOverride;
        // Per-calendar sync states are not kept in the settings: every calendar shows as idle.
        this.loadStates = java.util.Collections.emptyMap();
        this.accounts = defaultAllDayReminderMinutes;

        // SettingsScreenContent2 shows the notification-category hint while isReadOnly is false, and
        // formats defaultDuration as the all-day reminder time row's subtitle.
        this.isReadOnly = notificationCategoryHintDismissed;
        this.notificationsOn = remindersEnabled;
        this.dailyDigest = digest;
        this.offsetMinutes = snoozeMinutes;
        this.defaultDuration = allDayReminderTimeMinutes;
        this.reminderTimeMinutes = allDayReminderTimeMinutes;
        this.reminderOffset = snoozeMinutes;

        this.selectedCalendars = selectedCalendars;
        this.inactiveDefaultCalendar = inactiveDefaultCalendar;
        this.calendarColorKeys = calendarColorKeys;

        // Digest exclusions and reminder inclusions as calendar lists; hidden = switched on but not shown.
        ArrayList excluded = new ArrayList();
        ArrayList included = new ArrayList();
        ArrayList hidden = new ArrayList();
        Set digestExcluded = digest.excludedCalendarIds;
        for (Object item : calendars) {
            CalendarEntry calendar = (CalendarEntry) item;
            if (digestExcluded.contains(calendar.id)) excluded.add(calendar);
            if (!mutedReminderCalendarIds.contains(calendar.id)) included.add(calendar);
            if (!calendar.visible) hidden.add(calendar);
        }
        this.excludedCalendars = excluded;
        this.includedCalendars = included;
        this.reminderLabel = excluded;
        this.snoozeLabel = included;
        this.hiddenCalendars = hidden;
    }

    private static QuickSwitchConfig quickSwitchOf(Object value) {
        return value instanceof QuickSwitchConfig ? (QuickSwitchConfig) value : new QuickSwitchConfig((List) value);
    }
}
