/*
 * Builds one settings snapshot from a Preferences store and two calendar collections. invoke
 * copies its three arguments into the fields of a fresh instance and runs invokeSuspend on it
 * straight away with UnitValue.INSTANCE. invokeSuspend reads many preference keys through
 * AppHelpers.read, derives filtered calendar lists and a default-calendar choice, and hands
 * everything positionally to the SettingsModel2 constructor. The three input fields are the only
 * state shared between the two methods, so invoke must fill them before invokeSuspend runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;

public final class ConfigBuilder extends ContinuationBase {

    /**
     * Read only for isSdk31Plus, which gates weekStart and sets muteAllowed.
     */
    public final SettingsViewModel owner;
    /**
     * scope, items and keys are written by invoke and read once at the top of invokeSuspend; an
     * instance built only through the constructor leaves them null.
     */
    public Preferences scope;
    public List items;
    public Set keys;

    /**
     * owner is the only state fixed at construction; the three input fields are filled later by
     * invoke.
     */
    public ConfigBuilder(SettingsViewModel owner, Continuation completion) {
        super(4, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(
            Object scope,
            Object entries,
            Object values,
            Object completion
    ) {

        // A fresh instance per call leaves this object's fields untouched, so one ConfigBuilder
        // can be invoked repeatedly without one call's inputs overwriting another's.
        ConfigBuilder coroutine = new ConfigBuilder(owner, (Continuation) completion);
        coroutine.scope = (Preferences) scope;
        // These casts are unchecked: entries is treated as a list of CalendarEntry and values as a
        // set, and a wrong element type fails only later, when a loop casts each element.
        coroutine.items = (List<CalendarEntry>) entries;
        coroutine.keys = (Set<?>)values;

        return coroutine.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Preferences prefs = scope;
        List selectedCalendars = items;
        Set mutedCalendarIds = keys;
        // The resume value goes through UiUtils.throwIfFailed before any result is built; invoke
        // always passes UnitValue.INSTANCE.
        UiUtils.throwIfFailed(obj);

        // switchedOn is derived from both input collections; it is filtered by getSelected into
        // settingsCalendars further down and is also passed to SettingsModel2 unfiltered.
        ArrayList switchedOn =
                SettingsModelSupport.switchedOn(selectedCalendars, mutedCalendarIds);
        // The default-calendar reference may be null; both default-calendar lookups near the end
        // check it before calling pick.
        DefaultCalendarRef calendarPicker = (DefaultCalendarRef) AppHelpers.read(
                prefs,
                AppSettings.defaultNewEventCalendar
        );
        ThemeMode primarySetting = (ThemeMode) AppHelpers.read(
                prefs,
                AppSettings.primarySetting
        );
        // Each Boolean read is unboxed, so the stored value must be non-null or the line throws
        // NullPointerException; a value of another type throws ClassCastException.
        boolean calendarSyncEnabled = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.secondarySetting
        );

        // Net effect of these two lines: weekStart is true only when secondarySetting reads true
        // and owner.isSdk31Plus is true; for example secondarySetting true with isSdk31Plus false
        // gives false.
        boolean weekStart = owner.isSdk31Plus;
        if (!(calendarSyncEnabled && owner.isSdk31Plus)) weekStart = false;

        // muteAllowed copies the SDK flag directly, with no preference involved.
        boolean muteAllowed = owner.isSdk31Plus;
        boolean softenCalendarColors = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.softenCalendarColors
        );
        WeekStart weekStartSetting = (WeekStart) AppHelpers.read(
                prefs,
                AppSettings.weekStart
        );
        TimeFormat timeFormatSetting = (TimeFormat) AppHelpers.read(
                prefs,
                AppSettings.timeFormat
        );
        boolean showHourDividers = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.showHourLines
        );
        // Numeric settings are read as Number and narrowed with intValue, so a stored long outside
        // the int range would wrap rather than fail.
        int multiDayDays = ((Number) AppHelpers.read(
                prefs,
                AppSettings.multiDayCount
        )).intValue();
        PastEventDisplay pastEventDisplay = (PastEventDisplay) AppHelpers.read(
                prefs,
                AppSettings.agendaPastEventDisplay
        );
        boolean doneOpacity = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.dimCompletedEvents
        );
        boolean showWeekNumber = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.showWeekNumbers
        );
        boolean monthStartTimes = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.monthShowStartTimes
        );
        boolean todayButtonInToolbar = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.todayButtonInToolbar
        );
        boolean daySheetEventsShowEventColor = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.dragToReschedule
        );
        boolean monthHeaderWeekdayLetters = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.tapOpensEditor
        );

        AgendaRange agendaScreenRange = (AgendaRange) AppHelpers.read(
                prefs,
                AppSettings.agendaScreenRange
        );
        boolean agendaShowToday = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.agendaShowToday
        );
        boolean agendaJumpToToday = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.agendaShowRangeBar
        );
        PageKind viewMode = (PageKind) AppHelpers.read(
                prefs,
                AppSettings.defaultView
        );

        List quickSwitchDays = (List) AppHelpers.read(
                prefs,
                AppSettings.quickSwitchViews
        );

        MonthViewStyle dayCellQuickAddEnabled = (MonthViewStyle) AppHelpers.read(
                prefs,
                AppSettings.monthViewStyle
        );
        TimelineScale dayCellQuickAddHour = (TimelineScale) AppHelpers.read(
                prefs,
                AppSettings.timelineScale
        );
        // Week settings come from a helper that reads prefs itself rather than from a single key.
        SettingsFlags weekSettings = CalendarWidgetUtils2.readWeekSettings(prefs);
        List drawerViewOrder = (List) AppHelpers.read(
                prefs,
                AppSettings.drawerViewOrder
        );
        Set eventFormDefaultFields = (Set) AppHelpers.read(
                prefs,
                AppSettings.eventFormDefaultFields
        );
        boolean skipLocationSuggestions = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.autofocusEventTitle
        );
        int autoLocationSuggestionsThreshold = ((Number) AppHelpers.read(
                prefs,
                AppSettings.defaultEventDurationMinutes
        )).intValue();
        Map calendarLocationSuggestions = (Map) AppHelpers.read(
                prefs,
                AppSettings.perCalendarEventDuration
        );
        boolean showMonthWeekStartTime = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.remindersEnabled
        );
        List calendarOrder = (List) AppHelpers.read(
                prefs,
                AppSettings.defaultReminderMinutes
        );
        List selectedOnlyDayDetails = (List) AppHelpers.read(
                prefs,
                AppSettings.defaultAlldayReminderMinutes
        );
        int screenBrightness = ((Number) AppHelpers.read(
                prefs,
                AppSettings.alldayReminderTimeMinutes
        )).intValue();
        int requireLockScreen = ((Number) AppHelpers.read(
                prefs,
                AppSettings.snoozeMinutes
        )).intValue();
        Map accounts = (Map) AppHelpers.read(
                prefs,
                AppSettings.perCalendarReminderOverride
        );
        Map categories = (Map) AppHelpers.read(
                prefs,
                AppSettings.perCalendarAlldayReminderOverride
        );
        FixedTimeReminder snapToDrawOnFlick = (FixedTimeReminder) AppHelpers.read(
                prefs,
                AppSettings.defaultFixedTimeReminder
        );
        Map calendarAlertStyles = (Map) AppHelpers.read(
                prefs,
                AppSettings.perCalendarFixedTimeReminder
        );
        // Daily digest settings are likewise assembled by a helper from prefs.
        DailyDigestSettings dailyDigest = CalendarWidgetUtils2.readSettings(prefs);
        // settingsCalendars keeps the switchedOn entries whose getSelected is true, in switchedOn
        // order; for example switchedOn [A selected, B not, C selected] gives [A, C].
        ArrayList settingsCalendars = new ArrayList();
        for (Object calendar : switchedOn) {
            if (((CalendarEntry) calendar).getSelected()) settingsCalendars.add(calendar);
        }
        Set mutedCalendarMinuteOffsets = (Set) AppHelpers.read(
                prefs,
                AppSettings.mutedReminderCalendarIds
        );
        Map reminderUseVibrate = (Map) AppHelpers.read(
                prefs,
                AppSettings.reminderAlertStyles
        );
        boolean reminderUseRingtone = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.notificationCategoryHintDismissed
        );
        // reminderCalendarIds filters the original selectedCalendars list, not switchedOn, keeping
        // the entries PredicateOps.isActive accepts, in list order.
        ArrayList reminderCalendarIds = new ArrayList();
        for (Object calendar : selectedCalendars) {
            if (PredicateOps.isActive((CalendarEntry) calendar)) {
                reminderCalendarIds.add(calendar);
            }
        }

        // The picked calendar is kept only when it is active.
        CalendarEntry reminderCalendars = null;
        // Because the checks here and below are opposite, at most one of reminderCalendars and
        // calendarOrderDisplayName ends up non-null; both stay null when calendarPicker is null or
        // pick returns null.
        if (calendarPicker != null) {
            reminderCalendars = calendarPicker.pick(selectedCalendars);
            if (reminderCalendars != null && !PredicateOps.isActive(reminderCalendars)) {
                reminderCalendars = null;
            }
        }

        // The picked calendar is kept only when it is not active.
        CalendarEntry calendarOrderDisplayName = null;
        if (calendarPicker != null) {
            // pick is called a second time on the same list; the complementary split relies on it
            // returning the same entry both times.
            calendarOrderDisplayName = calendarPicker.pick(selectedCalendars);
            if (calendarOrderDisplayName != null && PredicateOps.isActive(calendarOrderDisplayName)) {
                calendarOrderDisplayName = null;
            }
        }

        boolean calendarClassicContextMenu = (Boolean) AppHelpers.read(
                prefs,
                AppSettings.allowColorUnsupportedCalendars
        );
        // Collecting the values of the long-settings map into a set drops duplicates, so two keys
        // with the same value contribute one element.
        Set calendarColorKeys = CollectionOps.toSet(CalendarWidgetUtils2.loadLongSettings(prefs).values());
        // Arguments are positional and many share the type boolean, List or Map, so this order
        // must match SettingsModel2's parameter order exactly; a swap still compiles but puts
        // values into the wrong fields.
        return new SettingsModel2(
                primarySetting,
                weekStart,
                muteAllowed,
                softenCalendarColors,
                weekStartSetting,
                timeFormatSetting,
                showHourDividers,
                multiDayDays,
                pastEventDisplay,
                doneOpacity,
                showWeekNumber,
                monthStartTimes,
                todayButtonInToolbar,
                daySheetEventsShowEventColor,
                monthHeaderWeekdayLetters,
                agendaScreenRange,
                agendaShowToday,
                agendaJumpToToday,
                viewMode,
                quickSwitchDays,
                dayCellQuickAddEnabled,
                dayCellQuickAddHour,
                weekSettings,
                drawerViewOrder,
                eventFormDefaultFields,
                skipLocationSuggestions,
                autoLocationSuggestionsThreshold,
                calendarLocationSuggestions,
                showMonthWeekStartTime,
                calendarOrder,
                selectedOnlyDayDetails,
                screenBrightness,
                requireLockScreen,
                accounts,
                categories,
                snapToDrawOnFlick,
                calendarAlertStyles,
                dailyDigest,
                settingsCalendars,
                switchedOn,
                mutedCalendarMinuteOffsets,
                reminderUseVibrate,
                reminderUseRingtone,
                reminderCalendarIds,
                reminderCalendars,
                calendarOrderDisplayName,
                calendarClassicContextMenu,
                calendarColorKeys
        );
    }

}
