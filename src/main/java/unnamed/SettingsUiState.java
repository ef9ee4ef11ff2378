/*
 * Holds the settings screen's state as a core of 36 final fields plus 15 mutable extras with field
 * defaults. The 36-argument constructor sets the core, and the mask constructor fills most of it
 * with fixed defaults. The 48-argument constructor delegates to the core constructor and then
 * overwrites the extras. equals checks every core field and then every extra through extrasEqual,
 * while hashCode and toString use only the core fields. So two states that differ only in extras
 * are unequal, yet they hash and print the same.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

public class SettingsUiState {
    /**
     * Core fields on which hashCode calls hashCode() directly, such as this one, must be non-null,
     * or hashCode throws NullPointerException.
     */
    public final ThemeMode themeMode;
    public final boolean dynamicColor;
    public final boolean dynamicColorAvailable;
    public final boolean softenColors;
    public final WeekStart weekStart;
    public final TimeFormat timeFormat;
    public final boolean showHourGrid;
    public final PastEventDisplay pastEventDisplay;
    public final boolean dimCompletedEvents;
    public final boolean showWeekNumbers;
    public final boolean todayButtonInToolbar;
    public final boolean dragToReschedule;
    /**
     * The 48-argument constructor sets both this and agendaWidgetRange from the same agendaRange
     * argument.
     */
    public final AgendaRange agendaScreenRange;
    public final AgendaRange agendaWidgetRange;
    public final boolean agendaShowToday;
    public final boolean agendaShowRangeBar;
    /**
     * Both secondary constructors fix this to WidgetSize.SMALL.
     */
    public final WidgetSize widgetSize;
    public final PageKind defaultView;
    public final QuickSwitchConfig quickSwitchConfig;
    public final MonthViewStyle monthViewStyle;
    public final TimelineScale timelineScale;
    public final List drawerViewOrder;
    public final Set defaultFormFields;
    public final boolean autofocusEventTitle;
    /**
     * The mask constructor sets this to 60.
     */
    public final int defaultEventDurationMinutes;
    public final Map perCalendarEventDuration;
    public final boolean remindersEnabled;
    public final List defaultReminderMinutes;
    public final List defaultAllDayReminderMinutes;
    /**
     * The mask constructor sets this to 540, which is 9 hours in minutes.
     */
    public final int allDayReminderTimeMinutes;
    /**
     * The mask constructor sets this to 10.
     */
    public final int snoozeMinutes;
    public final Map perCalendarReminderOverride;
    public final Map perCalendarAllDayReminderOverride;
    public final List writableCalendars;
    public final boolean allowColorOnUnsupportedCalendars;
    public final Set managedCalendarIds;
    // Settings of the later settings screen, set by the 48-value constructor or after construction
    // (SettingsCombineBlock); equals compares them too (extrasEqual).
    public int multiDayCount = 3;
    /**
     * These initial values hold for states built by the 36- and 7-argument constructors: three for
     * multiDayCount, start times shown, and the category hint on.
     */
    public boolean monthShowStartTimes = true;
    public boolean tapOpensEditor;
    /**
     * Each instance gets its own SettingsFlags object rather than a shared one.
     */
    public SettingsFlags timelineHours = new SettingsFlags();
    /**
     * Has no initializer, so it stays null unless the 48-argument constructor sets it. The
     * null-aware comparison in extrasEqual allows for that.
     */
    public FixedTimeReminder defaultFixedTimeReminder;
    public Map perCalendarFixedTimeReminder = MapsKt.emptyMap();
    /**
     * A new digest value is built for each instance, with the digest off and an empty set.
     */
    public DailyDigestSettings digest = new DailyDigestSettings(false, 1200, DigestDay.Tomorrow, SetsKt.emptySet(), 0L);
    public List recentFixedTimeReminders = CollectionsKt.emptyList();
    public List calendars = CollectionsKt.emptyList();
    public Set mutedReminderCalendarIds = SetsKt.emptySet();
    public Map reminderStyles = MapsKt.emptyMap();
    public boolean notificationCategoryHint = true;
    public List reminderCalendars = CollectionsKt.emptyList();
    public CalendarEntry defaultNewEventCalendar;
    /**
     * Typed Object, so equality depends on whatever equals the stored value has.
     */
    public Object selectedCalendar;

    @Override
    public boolean equals(Object other) {
        // The same reference skips all field checks.
        if (this == other) {
            return true;
        }
        // instanceof also accepts subclasses, since this class is not final.
        if (!(other instanceof SettingsUiState)) {
            return false;
        }
        SettingsUiState row = (SettingsUiState) other;
        // These fields are compared by reference with !=, so two distinct instances with equal
        // content count as different. The value comparisons further down go through
        // ObjectUtils.areEqual.
        if (this.themeMode != row.themeMode) {
            return false;
        }
        if (this.dynamicColor != row.dynamicColor) {
            return false;
        }
        if (this.dynamicColorAvailable != row.dynamicColorAvailable) {
            return false;
        }
        if (this.softenColors != row.softenColors) {
            return false;
        }
        // A value comparison through ObjectUtils.areEqual, unlike the reference checks around it.
        if (!ObjectUtils.areEqual(this.weekStart, row.weekStart)) {
            return false;
        }
        if (this.timeFormat != row.timeFormat) {
            return false;
        }
        if (this.showHourGrid != row.showHourGrid) {
            return false;
        }
        if (this.pastEventDisplay != row.pastEventDisplay) {
            return false;
        }
        if (this.dimCompletedEvents != row.dimCompletedEvents) {
            return false;
        }
        if (this.showWeekNumbers != row.showWeekNumbers) {
            return false;
        }
        if (this.todayButtonInToolbar != row.todayButtonInToolbar) {
            return false;
        }
        if (this.dragToReschedule != row.dragToReschedule) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.agendaScreenRange, row.agendaScreenRange)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.agendaWidgetRange, row.agendaWidgetRange)) {
            return false;
        }
        if (this.agendaShowToday != row.agendaShowToday) {
            return false;
        }
        if (this.agendaShowRangeBar != row.agendaShowRangeBar) {
            return false;
        }
        if (this.widgetSize != row.widgetSize) {
            return false;
        }
        if (this.defaultView != row.defaultView) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.quickSwitchConfig, row.quickSwitchConfig)) {
            return false;
        }
        if (this.monthViewStyle != row.monthViewStyle) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.timelineScale, row.timelineScale)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.drawerViewOrder, row.drawerViewOrder)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.defaultFormFields, row.defaultFormFields)) {
            return false;
        }
        if (this.autofocusEventTitle != row.autofocusEventTitle) {
            return false;
        }
        // A plain int comparison, so the minute counts must match exactly.
        if (this.defaultEventDurationMinutes != row.defaultEventDurationMinutes) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.perCalendarEventDuration, row.perCalendarEventDuration)) {
            return false;
        }
        if (this.remindersEnabled != row.remindersEnabled) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.defaultReminderMinutes, row.defaultReminderMinutes)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.defaultAllDayReminderMinutes, row.defaultAllDayReminderMinutes)) {
            return false;
        }
        if (this.allDayReminderTimeMinutes != row.allDayReminderTimeMinutes) {
            return false;
        }
        if (this.snoozeMinutes != row.snoozeMinutes) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.perCalendarReminderOverride, row.perCalendarReminderOverride)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.perCalendarAllDayReminderOverride, row.perCalendarAllDayReminderOverride)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.writableCalendars, row.writableCalendars)) {
            return false;
        }
        if (this.allowColorOnUnsupportedCalendars != row.allowColorOnUnsupportedCalendars) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.managedCalendarIds, row.managedCalendarIds)) {
            return false;
        }
        // The extras are checked last, only after every core field has matched.
        if (!extrasEqual(row)) {
            return false;
        }
        return true;
    }

    private boolean extrasEqual(SettingsUiState row) {
        // Checks run left to right and stop at the first mismatch. Intrinsics.areEqual treats two
        // nulls as equal and otherwise calls equals. That matters for defaultFixedTimeReminder and
        // defaultNewEventCalendar, which are null unless set.
        return this.multiDayCount == row.multiDayCount && this.monthShowStartTimes == row.monthShowStartTimes
                && this.tapOpensEditor == row.tapOpensEditor && Intrinsics.areEqual(this.timelineHours, row.timelineHours)
                && Intrinsics.areEqual(this.defaultFixedTimeReminder, row.defaultFixedTimeReminder)
                && Intrinsics.areEqual(this.perCalendarFixedTimeReminder, row.perCalendarFixedTimeReminder)
                && Intrinsics.areEqual(this.digest, row.digest)
                && Intrinsics.areEqual(this.recentFixedTimeReminders, row.recentFixedTimeReminders)
                && Intrinsics.areEqual(this.calendars, row.calendars)
                && Intrinsics.areEqual(this.mutedReminderCalendarIds, row.mutedReminderCalendarIds)
                && Intrinsics.areEqual(this.reminderStyles, row.reminderStyles)
                && this.notificationCategoryHint == row.notificationCategoryHint
                && Intrinsics.areEqual(this.reminderCalendars, row.reminderCalendars)
                && Intrinsics.areEqual(this.defaultNewEventCalendar, row.defaultNewEventCalendar)
                && Intrinsics.areEqual(this.selectedCalendar, row.selectedCalendar);
    }

    @Override
    public int hashCode() {
        // Folds the core fields in declaration order, multiplying by 31 between steps. themeMode
        // seeds the value, and the three booleans are mixed in through addBooleanHash.
        int result = RuntimeHelpers.addBooleanHash(RuntimeHelpers.addBooleanHash(RuntimeHelpers.addBooleanHash(this.themeMode.hashCode() * 31, 31, this.dynamicColor), 31, this.dynamicColorAvailable), 31, this.softenColors);
        // Example: with weekStart hashing to 5 and result at 100, this yields (5 + 100) * 31 =
        // 3255. Larger values wrap around silently under int arithmetic.
        result = (this.weekStart.hashCode() + result) * 31;
        result = RuntimeHelpers.addBooleanHash((this.timeFormat.hashCode() + result) * 31, 31, this.showHourGrid);
        result = RuntimeHelpers.addBooleanHash(RuntimeHelpers.addBooleanHash(RuntimeHelpers.addBooleanHash(RuntimeHelpers.addBooleanHash((this.pastEventDisplay.hashCode() + result) * 31, 31, this.dimCompletedEvents), 31, this.showWeekNumbers), 31, this.todayButtonInToolbar), 31, this.dragToReschedule);
        result = (this.agendaScreenRange.hashCode() + result) * 31;
        result = RuntimeHelpers.addBooleanHash(RuntimeHelpers.addBooleanHash((this.agendaWidgetRange.hashCode() + result) * 31, 31, this.agendaShowToday), 31, this.agendaShowRangeBar);
        result = (this.widgetSize.hashCode() + result) * 31;
        result = (this.defaultView.hashCode() + result) * 31;
        result = (this.quickSwitchConfig.hashCode() + result) * 31;
        result = (this.monthViewStyle.hashCode() + result) * 31;
        result = (this.timelineScale.hashCode() + result) * 31;
        // List and int fields go through the helpers. The others here call hashCode directly and
        // throw NullPointerException when null.
        result = RuntimeHelpers.addHash(this.drawerViewOrder, result, 31);
        result = RuntimeHelpers.addBooleanHash((this.defaultFormFields.hashCode() + result) * 31, 31, this.autofocusEventTitle);
        result = RuntimeHelpers.addIntHash(this.defaultEventDurationMinutes, result, 31);
        result = RuntimeHelpers.addBooleanHash((this.perCalendarEventDuration.hashCode() + result) * 31, 31, this.remindersEnabled);
        result = RuntimeHelpers.addHash(this.defaultReminderMinutes, result, 31);
        result = RuntimeHelpers.addHash(this.defaultAllDayReminderMinutes, result, 31);
        result = RuntimeHelpers.addIntHash(this.allDayReminderTimeMinutes, result, 31);
        result = RuntimeHelpers.addIntHash(this.snoozeMinutes, result, 31);
        result = (this.perCalendarReminderOverride.hashCode() + result) * 31;
        result = (this.perCalendarAllDayReminderOverride.hashCode() + result) * 31;
        result = RuntimeHelpers.addBooleanHash(RuntimeHelpers.addHash(this.writableCalendars, result, 31), 31, this.allowColorOnUnsupportedCalendars);
        // The last field is added without a final multiply by 31. The extras are left out, and
        // equal objects still hash equal because equals checks a superset of these fields.
        return this.managedCalendarIds.hashCode() + result;
    }

    @Override
    public String toString() {
        // Lists only the 36 core fields in declaration order, so extras such as digest or
        // calendars never appear.
        StringBuilder sb = new StringBuilder("SettingsUiState(themeMode=");
        sb.append(this.themeMode);
        sb.append(", dynamicColor=");
        sb.append(this.dynamicColor);
        sb.append(", dynamicColorAvailable=");
        sb.append(this.dynamicColorAvailable);
        sb.append(", softenColors=");
        sb.append(this.softenColors);
        sb.append(", weekStart=");
        sb.append(this.weekStart);
        sb.append(", timeFormat=");
        sb.append(this.timeFormat);
        sb.append(", showHourGrid=");
        sb.append(this.showHourGrid);
        sb.append(", pastEventDisplay=");
        sb.append(this.pastEventDisplay);
        sb.append(", dimCompletedEvents=");
        sb.append(this.dimCompletedEvents);
        sb.append(", showWeekNumbers=");
        sb.append(this.showWeekNumbers);
        sb.append(", todayButtonInToolbar=");
        sb.append(this.todayButtonInToolbar);
        sb.append(", dragToReschedule=");
        sb.append(this.dragToReschedule);
        sb.append(", agendaScreenRange=");
        sb.append(this.agendaScreenRange);
        sb.append(", agendaWidgetRange=");
        sb.append(this.agendaWidgetRange);
        sb.append(", agendaShowToday=");
        sb.append(this.agendaShowToday);
        sb.append(", agendaShowRangeBar=");
        sb.append(this.agendaShowRangeBar);
        sb.append(", widgetSize=");
        sb.append(this.widgetSize);
        sb.append(", defaultView=");
        sb.append(this.defaultView);
        sb.append(", quickSwitchConfig=");
        sb.append(this.quickSwitchConfig);
        sb.append(", monthViewStyle=");
        sb.append(this.monthViewStyle);
        sb.append(", timelineScale=");
        sb.append(this.timelineScale);
        sb.append(", drawerViewOrder=");
        sb.append(this.drawerViewOrder);
        sb.append(", defaultFormFields=");
        sb.append(this.defaultFormFields);
        sb.append(", autofocusEventTitle=");
        sb.append(this.autofocusEventTitle);
        sb.append(", defaultEventDurationMinutes=");
        sb.append(this.defaultEventDurationMinutes);
        sb.append(", perCalendarEventDuration=");
        sb.append(this.perCalendarEventDuration);
        sb.append(", remindersEnabled=");
        sb.append(this.remindersEnabled);
        sb.append(", defaultReminderMinutes=");
        sb.append(this.defaultReminderMinutes);
        sb.append(", defaultAllDayReminderMinutes=");
        sb.append(this.defaultAllDayReminderMinutes);
        sb.append(", allDayReminderTimeMinutes=");
        sb.append(this.allDayReminderTimeMinutes);
        sb.append(", snoozeMinutes=");
        sb.append(this.snoozeMinutes);
        sb.append(", perCalendarReminderOverride=");
        sb.append(this.perCalendarReminderOverride);
        sb.append(", perCalendarAllDayReminderOverride=");
        sb.append(this.perCalendarAllDayReminderOverride);
        sb.append(", writableCalendars=");
        sb.append(this.writableCalendars);
        sb.append(", allowColorOnUnsupportedCalendars=");
        sb.append(this.allowColorOnUnsupportedCalendars);
        sb.append(", managedCalendarIds=");
        sb.append(this.managedCalendarIds);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Assigns each argument as given, with no checks. Collections are stored by reference, so
     * later changes to them show through this state.
     */
    public SettingsUiState(ThemeMode themeMode, boolean dynamicColor, boolean dynamicColorAvailable, boolean softenColors, WeekStart weekStart, TimeFormat timeFormat, boolean showHourGrid, PastEventDisplay pastEventDisplay, boolean dimCompletedEvents, boolean showWeekNumbers, boolean todayButtonInToolbar, boolean dragToReschedule, AgendaRange agendaScreenRange, AgendaRange agendaWidgetRange, boolean agendaShowToday, boolean agendaShowRangeBar, WidgetSize widgetSize, PageKind defaultView, QuickSwitchConfig quickSwitchConfig, MonthViewStyle monthViewStyle, TimelineScale timelineScale, List drawerViewOrder, Set defaultFormFields, boolean autofocusEventTitle, int defaultEventDurationMinutes, Map perCalendarEventDuration, boolean remindersEnabled, List defaultReminderMinutes, List defaultAllDayReminderMinutes, int allDayReminderTimeMinutes, int snoozeMinutes, Map perCalendarReminderOverride, Map perCalendarAllDayReminderOverride, List writableCalendars, boolean allowColorOnUnsupportedCalendars, Set managedCalendarIds) {
        this.themeMode = themeMode;
        this.dynamicColor = dynamicColor;
        this.dynamicColorAvailable = dynamicColorAvailable;
        this.softenColors = softenColors;
        this.weekStart = weekStart;
        this.timeFormat = timeFormat;
        this.showHourGrid = showHourGrid;
        this.pastEventDisplay = pastEventDisplay;
        this.dimCompletedEvents = dimCompletedEvents;
        this.showWeekNumbers = showWeekNumbers;
        this.todayButtonInToolbar = todayButtonInToolbar;
        this.dragToReschedule = dragToReschedule;
        this.agendaScreenRange = agendaScreenRange;
        this.agendaWidgetRange = agendaWidgetRange;
        this.agendaShowToday = agendaShowToday;
        this.agendaShowRangeBar = agendaShowRangeBar;
        this.widgetSize = widgetSize;
        this.defaultView = defaultView;
        this.quickSwitchConfig = quickSwitchConfig;
        this.monthViewStyle = monthViewStyle;
        this.timelineScale = timelineScale;
        this.drawerViewOrder = drawerViewOrder;
        this.defaultFormFields = defaultFormFields;
        this.autofocusEventTitle = autofocusEventTitle;
        this.defaultEventDurationMinutes = defaultEventDurationMinutes;
        this.perCalendarEventDuration = perCalendarEventDuration;
        this.remindersEnabled = remindersEnabled;
        this.defaultReminderMinutes = defaultReminderMinutes;
        this.defaultAllDayReminderMinutes = defaultAllDayReminderMinutes;
        this.allDayReminderTimeMinutes = allDayReminderTimeMinutes;
        this.snoozeMinutes = snoozeMinutes;
        this.perCalendarReminderOverride = perCalendarReminderOverride;
        this.perCalendarAllDayReminderOverride = perCalendarAllDayReminderOverride;
        this.writableCalendars = writableCalendars;
        this.allowColorOnUnsupportedCalendars = allowColorOnUnsupportedCalendars;
        this.managedCalendarIds = managedCalendarIds;
    }

    // mask bits select which of the passed values replace the defaults
    public SettingsUiState(ThemeMode themeMode, boolean dynamicColor, boolean dynamicColorAvailable, WeekStart weekStart, Set defaultFormFields, boolean remindersEnabled, int mask) {
        // Bit 1 picks ThemeMode.SYSTEM, bit 2 forces dynamicColor to true and bit 16 picks
        // LocaleWeekStart. Bit 0x400000 picks SectionFader.defaultHiddenIds and bit 0x4000000
        // forces remindersEnabled to true. A clear bit keeps the passed value.
        // dynamicColorAvailable is always taken as passed, and every other core field gets a fixed
        // default. Example: mask 0x4000013 sets bits 1, 2, 16 and 0x4000000, so only
        // dynamicColorAvailable and defaultFormFields come from the arguments.
        this((mask & 1) != 0 ? ThemeMode.SYSTEM : themeMode, (mask & 2) != 0 ? true : dynamicColor, dynamicColorAvailable, true, (mask & 16) != 0 ? LocaleWeekStart.INSTANCE : weekStart, TimeFormat.AUTO, false, PastEventDisplay.SHOW, false, false, false, true, DefaultAgendaRange.INSTANCE, DefaultAgendaRange.INSTANCE, true, true, WidgetSize.SMALL, PageKind.Week, QuickSwitchConfig.DEFAULT, MonthViewStyle.Paged, DefaultTimelineScale.INSTANCE, DrawerViews.DEFAULT_ORDER, (mask & 0x400000) != 0 ? SectionFader.defaultHiddenIds : defaultFormFields, true, 60, EmptyMapValue.INSTANCE, (mask & 0x4000000) != 0 ? true : remindersEnabled, EmptyListValue.INSTANCE, EmptyListValue.INSTANCE, 540, 10, EmptyMapValue.INSTANCE, EmptyMapValue.INSTANCE, EmptyListValue.INSTANCE, false, EmptySetValue.INSTANCE);
    }

    /** All settings of the later settings screen, in its order (SettingsViewModel's initial state). */
    public SettingsUiState(ThemeMode themeMode, boolean dynamicColor, boolean dynamicColorAvailable, boolean softenColors,
            WeekStart weekStart, TimeFormat timeFormat, boolean showHourGrid, int multiDayCount,
            PastEventDisplay pastEventDisplay, boolean dimCompletedEvents, boolean showWeekNumbers,
            boolean monthShowStartTimes, boolean todayButtonInToolbar, boolean dragToReschedule, boolean tapOpensEditor,
            AgendaRange agendaRange, boolean agendaShowToday, boolean agendaShowRangeBar, PageKind defaultView,
            QuickSwitchConfig quickSwitchConfig, MonthViewStyle monthViewStyle, TimelineScale timelineScale,
            SettingsFlags timelineHours, List drawerViewOrder, Set defaultFormFields, boolean autofocusEventTitle,
            int defaultEventDurationMinutes, Map perCalendarEventDuration, boolean remindersEnabled,
            List defaultReminderMinutes, List defaultAllDayReminderMinutes, int allDayReminderTimeMinutes,
            int snoozeMinutes, Map perCalendarReminderOverride, Map perCalendarAllDayReminderOverride,
            FixedTimeReminder defaultFixedTimeReminder, Map perCalendarFixedTimeReminder, DailyDigestSettings digest,
            List recentFixedTimeReminders, List calendars, Set mutedReminderCalendarIds, Map reminderStyles,
            boolean notificationCategoryHint, List writableCalendars, CalendarEntry defaultNewEventCalendar,
            Object selectedCalendar, boolean allowColorOnUnsupportedCalendars, Set managedCalendarIds) {
        // agendaRange fills both the screen range and the widget range, and widgetSize is fixed to
        // SMALL. The field initializers run inside the delegated constructor, so the assignments
        // below overwrite those defaults.
        this(themeMode, dynamicColor, dynamicColorAvailable, softenColors, weekStart, timeFormat, showHourGrid,
                pastEventDisplay, dimCompletedEvents, showWeekNumbers, todayButtonInToolbar, dragToReschedule,
                agendaRange, agendaRange, agendaShowToday, agendaShowRangeBar, WidgetSize.SMALL, defaultView,
                quickSwitchConfig, monthViewStyle, timelineScale, drawerViewOrder, defaultFormFields, autofocusEventTitle,
                defaultEventDurationMinutes, perCalendarEventDuration, remindersEnabled, defaultReminderMinutes,
                defaultAllDayReminderMinutes, allDayReminderTimeMinutes, snoozeMinutes, perCalendarReminderOverride,
                perCalendarAllDayReminderOverride, writableCalendars, allowColorOnUnsupportedCalendars, managedCalendarIds);
        this.multiDayCount = multiDayCount;
        this.monthShowStartTimes = monthShowStartTimes;
        this.tapOpensEditor = tapOpensEditor;
        this.timelineHours = timelineHours;
        this.defaultFixedTimeReminder = defaultFixedTimeReminder;
        this.perCalendarFixedTimeReminder = perCalendarFixedTimeReminder;
        this.digest = digest;
        this.recentFixedTimeReminders = recentFixedTimeReminders;
        this.calendars = calendars;
        this.mutedReminderCalendarIds = mutedReminderCalendarIds;
        this.reminderStyles = reminderStyles;
        this.notificationCategoryHint = notificationCategoryHint;
        // reminderCalendars takes the writableCalendars list, so both fields hold the same
        // reference.
        this.reminderCalendars = writableCalendars;
        this.defaultNewEventCalendar = defaultNewEventCalendar;
        this.selectedCalendar = selectedCalendar;
    }
}
