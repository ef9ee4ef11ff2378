/*
 * Draws one of two Compose bodies, chosen by the variant byte that the constructor in use sets.
 * Variant 2 draws a settings list: section headers, value rows that open dialogs through
 * MutableState objects, switch rows that call setters on SettingsViewModel, and then two
 * reorderable lists. Variant 1 draws calendar selection inside a ColumnScope: an overall section
 * with none-selected and all-selected state, a manage row, one section per sorted account group,
 * and an optional list of entries. The fourteen fields after variant hold unrelated objects in
 * each variant, so each branch casts them back to the types its own constructor took. Callbacks
 * the body builds for clicks, toggles, keys and reordering are cached in remembered Composer slots
 * and rebuilt only when a captured value reports a change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CalendarScreenLambda implements ComposeFunction {
    /**
     * Picks the branch in invoke. The settings constructor sets 2 and the calendar constructor
     * sets 1. invoke sends any value other than 1 to the settings branch.
     */
    public final byte variant;
    /**
     * In the settings branch this is the SettingsModel2 that supplies the displayed setting values
     * and both list sources. In the calendar branch it is the ArrayList of EventItem shown in the
     * overall section.
     */
    public final Object primary;
    /**
     * In the settings branch this is the SettingsViewModel that every setter reference and reorder
     * callback binds to. In the calendar branch it is the Function0 passed to the overall section
     * as its action callback.
     */
    public final Object secondary;
    /**
     * In the settings branch this is SettingsFlags, whose enabled flag switches the display and
     * hour rows and which also supplies startHour and endHour. In the calendar branch it is the
     * Function2 captured by every SelectAllLambda, both for the overall section and for each
     * group.
     */
    public final Object host;
    /**
     * Both branches store a MutableState here. The settings branch hands it to the first row's
     * SettingsDialogLambda. The calendar branch reads it as the overall section's expanded Boolean
     * and toggles it through StateActionLambda.
     */
    public final MutableState completion;
    /**
     * In the settings branch this MutableState goes to the second row's SettingsDialogLambda. In
     * the calendar branch it holds a Set of AccountKey, and ToggleVisibilityLambda receives it.
     */
    public final MutableState selection;
    /**
     * In the settings branch this is the MutableState for the time-format row's dialog. In the
     * calendar branch it is the Function2 passed to both kinds of GroupContentLambda.
     */
    public final Object filter;
    /**
     * In the settings branch this is the dialog state for the label row. In the calendar branch it
     * is the Function1 click callback for rows inside the overall section's content.
     */
    public final Object settingsState;
    /**
     * In the settings branch this is the dialog state for the month layout row. In the calendar
     * branch it is the Function1 click callback for rows inside each account group's content.
     */
    public final Object items;
    /**
     * In the settings branch this is the dialog state for the visible-days row. In the calendar
     * branch it is the Function0 used as the manage row's click action.
     */
    public final Object onChange;
    /**
     * In the settings branch this is the dialog state for the display-option row, which is
     * reachable only while flags.enabled is false. In the calendar branch it is the ArrayList of
     * DayGroup, which is sorted before it is drawn.
     */
    public final Object dialogState;
    /**
     * In the settings branch this is the dialog state for the start-hour row. In the calendar
     * branch it is the Map of colors by id, passed to every GroupContentLambda.
     */
    public final Object sheetStyle;
    /**
     * In the settings branch this is the dialog state for the end-hour row. In the calendar branch
     * it is the List of EventEntry drawn in the trailing section.
     */
    public final Object pickerStyle;
    /**
     * In the settings branch this is the dialog state for the agenda range row. In the calendar
     * branch it is the Context captured by each OpenAccountLambda.
     */
    public final Object enabledState;
    /**
     * In the settings branch this is the dialog state for the agenda grouping row. In the calendar
     * branch it is the Function1 that EntryClickLambda wraps for each entry.
     */
    public final Object onEvent;


    /**
     * Builds the settings variant. Each dialog state is stored under a field name unrelated to its
     * use and cast back to MutableState in invoke. A new dialog row therefore needs both this
     * assignment and the matching cast in the settings branch kept in step.
     */
    public CalendarScreenLambda(SettingsModel2 primary, SettingsViewModel secondary, SettingsFlags host,
            MutableState completion, MutableState selection, MutableState filter,
            MutableState settingsState, MutableState items, MutableState onChange,
            MutableState dialogState, MutableState sheetStyle, MutableState pickerStyle,
            MutableState enabledState, MutableState onEvent) {
        variant = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.host = host;
        this.completion = completion;
        this.selection = selection;
        this.filter = filter;
        this.settingsState = settingsState;
        this.items = items;
        this.onChange = onChange;
        this.dialogState = dialogState;
        this.sheetStyle = sheetStyle;
        this.pickerStyle = pickerStyle;
        this.enabledState = enabledState;
        this.onEvent = onEvent;
    }
    /**
     * Builds the calendar variant. Its parameters arrive in a different order from the fields:
     * onChange is the fourth argument, completion the seventh and enabledState the eleventh.
     * Callers must follow this signature, not the field order.
     */
    public CalendarScreenLambda(ArrayList primary, Function0 secondary, Function2 host, Function0 onChange,
            ArrayList dialogState, List pickerStyle, MutableState completion, Map sheetStyle, Function2 filter,
            Function1 settingsState, Context enabledState, MutableState selection, Function1 items,
            Function1 onEvent) {
        variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.host = host;
        this.onChange = onChange;
        this.dialogState = dialogState;
        this.pickerStyle = pickerStyle;
        this.completion = completion;
        this.sheetStyle = sheetStyle;
        this.filter = filter;
        this.settingsState = settingsState;
        this.enabledState = enabledState;
        this.selection = selection;
        this.items = items;
        this.onEvent = onEvent;
    }


    /**
     * Compose calls this with the scope, the Composer and the boxed changed flags. Only variant 1
     * uses the scope, as a ColumnScope. Normal paths return Unit. The time-format fallback returns
     * null if StateErrors.noWhenBranchMatched returns.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unitValue = Unit.INSTANCE;
        Modifier modifierCompanion = Modifier.Companion;
        // Composer.Companion.getEmpty() is the sentinel that rememberedValue() gives for a slot
        // never written. Each "== empty" test below is therefore true on the first composition of
        // that slot.
        Object empty = Composer.Companion.getEmpty();
        // Remembered slots are matched by position. The number and order of rememberedValue,
        // updateRememberedValue and changed calls on a path must stay the same between
        // recompositions, which is why conditional parts below sit inside replace groups with
        // distinct keys.
        switch (variant) {
            default:
                {
                    // The casts reverse the settings constructor's assignments. A field holding
                    // another type, as in a calendar-variant instance, would throw
                    // ClassCastException here, but such an instance never reaches this branch
                    // because its variant is 1.
                    SettingsModel2 settings = (SettingsModel2) this.primary;
                    SettingsViewModel viewModel = (SettingsViewModel) this.secondary;
                    SettingsFlags flags = (SettingsFlags) this.host;
                    // customHours is read once here and decides below whether the start and end
                    // hour rows are composed.
                    boolean customHours = flags.enabled;
                    MutableState viewModeDialog = (MutableState) this.filter;
                    MutableState labelDialog = (MutableState) this.settingsState;
                    MutableState monthLayoutDialog = (MutableState) this.items;
                    MutableState visibleDaysDialog = (MutableState) this.onChange;
                    MutableState displayOptionDialog = (MutableState) this.dialogState;
                    MutableState startHourDialog = (MutableState) this.sheetStyle;
                    MutableState endHourDialog = (MutableState) this.pickerStyle;
                    MutableState agendaRangeDialog = (MutableState) this.enabledState;
                    MutableState agendaGroupingDialog = (MutableState) this.onEvent;
                    Composer composer = (Composer) composerArg;
                    // changedArg must be a boxed Integer; unboxing null would throw before
                    // anything is drawn.
                    int changed = (Integer) changedArg;
                    // The body runs only when shouldExecute allows it. Its first argument is false
                    // exactly when (changed & 0x11) == 16: changed = 16 lets the composer skip,
                    // while 0 or 17 forces the body to run. When skipped, skipToGroupEnd keeps the
                    // earlier output.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        // listSettings is read once and used later both as the first list's item
                        // source and as a value captured by ItemContentLambda.
                        QuickSwitchConfig listSettings = settings.listSettings;
                        // Rows under each header use Top for the first row, Middle for rows in
                        // between and Bottom for the last. Adding or removing a row means changing
                        // its neighbours' TextPosition too.
                        SettingsRows.sectionHeader(StringResources.getString(2131821393, composer), null, composer, 0);
                        String calendarTitle = StringResources.getString(2131821235, composer);
                        String calendarValue = StringResources.getString(PageKindLabels.titleRes(settings.defaultView), composer);
                        // The dialog opener captures only a MutableState and a byte tag and checks
                        // no key, so it is built on first composition and reused unchanged
                        // afterwards.
                        Object calendarAction = composer.rememberedValue();
                        if (calendarAction == empty) {
                            calendarAction = new SettingsDialogLambda(this.completion, (byte) 7);
                            composer.updateRememberedValue(calendarAction);
                        }
                        Function0 onCalendarClick = (Function0) calendarAction;
                        TextPosition top = TextPosition.Top;
                        SettingsRows.row(calendarTitle, top, null, calendarValue, false, false, null, null, 0.0F,
                                false, null, null, onCalendarClick, false, composer, 48, 384, 28660);
                        String durationTitle = StringResources.getString(2131821405, composer);
                        // The value text comes from weekStart's label joined with the separator
                        // that FormatHelpers supplies for the current composition.
                        String durationValue = TextJoiner.join(
                                SettingsLabels.durationLabel(settings.weekStart, composer),
                                FormatHelpers.separator(composer));
                        Object durationAction = composer.rememberedValue();
                        if (durationAction == empty) {
                            durationAction = new SettingsDialogLambda(this.selection, (byte) 10);
                            composer.updateRememberedValue(durationAction);
                        }
                        Function0 onDurationClick = (Function0) durationAction;
                        TextPosition middle = TextPosition.Middle;
                        SettingsRows.row(durationTitle, middle, null, durationValue, false, false, null, null, 0.0F,
                                false, null, null, onDurationClick, false, composer, 48, 384, 28660);
                        String viewModeTitle = StringResources.getString(2131821379, composer);
                        // Picks the value label by ordinal: 0 gives 2131821382, 1 gives
                        // 2131821380, 2 gives 2131821381. A new timeFormat constant without its
                        // own branch here ends in the noWhenBranchMatched path.
                        int ordinal = settings.timeFormat.ordinal();
                        int viewModeLabel;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    // Reached only for an ordinal above 2. It returns null instead
                                    // of Unit and draws none of the later rows.
                                    StateErrors.noWhenBranchMatched();
                                    return null;
                                }
                                viewModeLabel = 2131821381;
                            } else {
                                viewModeLabel = 2131821380;
                            }
                        } else {
                            viewModeLabel = 2131821382;
                        }
                        String viewModeValue = StringResources.getString(viewModeLabel, composer);
                        Object viewModeAction = composer.rememberedValue();
                        if (viewModeAction == empty) {
                            viewModeAction = new SettingsDialogLambda(viewModeDialog, (byte) 11);
                            composer.updateRememberedValue(viewModeAction);
                        }
                        SettingsRows.row(viewModeTitle, middle, null, viewModeValue, false, false, null, null, 0.0F,
                                false, null, null, (Function0) viewModeAction, false, composer, 48, 384, 28660);
                        String todayTitle = StringResources.getString(2131821389, composer);
                        boolean todayInToolbar = settings.todayButtonInToolbar;
                        // Setter references are keyed on the view model instance. A different
                        // SettingsViewModel makes changedInstance true and rebuilds the
                        // FunctionReference bound to it; otherwise the cached reference is reused.
                        boolean todayChanged = composer.changedInstance(viewModel);
                        Object todayRef = composer.rememberedValue();
                        if (todayChanged || todayRef == empty) {
                            // The arguments are the arity 1, the bound receiver, the owner class,
                            // the method name and its JVM descriptor. (Z)V denotes one boolean
                            // parameter and a void return, matching a Function1 that takes the
                            // switch value.
                            todayRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setTodayButtonInToolbar", "setTodayButtonInToolbar(Z)V", 0, (byte) 2);
                            composer.updateRememberedValue(todayRef);
                        }
                        FunctionReference todayToggle = (FunctionReference) todayRef;
                        String todaySubtitle = StringResources.getString(2131821390, composer);
                        // The checked value is read from settings on each composition. The bound
                        // setter is the only path from this row back to the view model, so the
                        // switch shows a new value only after settings change and this body
                        // recomposes.
                        TextComponents.switchRow(todayTitle, todayInToolbar, (Function1) todayToggle, middle,
                                null, todaySubtitle, false, null, null, composer, 3072, 464);
                        String dimTitle = StringResources.getString(2131821246, composer);
                        boolean dimCompleted = settings.dimCompletedEvents;
                        boolean dimChanged = composer.changedInstance(viewModel);
                        Object dimRef = composer.rememberedValue();
                        if (dimChanged || dimRef == empty) {
                            dimRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setDimCompletedEvents", "setDimCompletedEvents(Z)V", 0, (byte) 3);
                            composer.updateRememberedValue(dimRef);
                        }
                        FunctionReference dimToggle = (FunctionReference) dimRef;
                        String dimSubtitle = StringResources.getString(2131821247, composer);
                        Function1 dimCallback = (Function1) dimToggle;
                        // Bottom closes the first section; the next header starts a new group of
                        // rows with Top.
                        TextPosition bottom = TextPosition.Bottom;
                        TextComponents.switchRow(dimTitle, dimCompleted, dimCallback, bottom, null, dimSubtitle, false,
                                null, null, composer, 3072, 464);
                        // Headers after the first go through ComposeHelpers.spacerThenString with
                        // a size of 8.0F. The first header passes the plain string to
                        // sectionHeader.
                        SettingsRows.sectionHeader(
                                ComposeHelpers.spacerThenString(modifierCompanion, 8.0F, composer, 2131821258, composer),
                                null, composer, 0);
                        String labelTitle = StringResources.getString(2131821367, composer);
                        String labelValue = StringResources.getString(
                                settings.altLabelEnabled ? 2131821369 : 2131821368, composer);
                        Object labelAction = composer.rememberedValue();
                        if (labelAction == empty) {
                            labelAction = new SettingsDialogLambda(labelDialog, (byte) 12);
                            composer.updateRememberedValue(labelAction);
                        }
                        SettingsRows.row(labelTitle, top, null, labelValue, false, false, null, null, 0.0F, false,
                                null, null, (Function0) labelAction, false, composer, 48, 384, 28660);
                        String dragTitle = StringResources.getString(2131821248, composer);
                        boolean dragToReschedule = settings.dragToReschedule;
                        boolean dragChanged = composer.changedInstance(viewModel);
                        Object dragRef = composer.rememberedValue();
                        // Same pattern as the other switch rows: rebuilt when the view model
                        // instance changes, cached otherwise.
                        if (dragChanged || dragRef == empty) {
                            dragRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setDragToReschedule", "setDragToReschedule(Z)V", 0, (byte) 4);
                            composer.updateRememberedValue(dragRef);
                        }
                        FunctionReference dragToggle = (FunctionReference) dragRef;
                        String dragSubtitle = StringResources.getString(2131821249, composer);
                        TextComponents.switchRow(dragTitle, dragToReschedule, (Function1) dragToggle, bottom,
                                null, dragSubtitle, false, null, null, composer, 3072, 464);
                        SettingsRows.sectionHeader(
                                ComposeHelpers.spacerThenString(modifierCompanion, 8.0F, composer, 2131821287, composer),
                                null, composer, 0);
                        String monthLayoutTitle = StringResources.getString(2131821290, composer);
                        // MonthLabels.labelRes turns monthLayout into a resource id, and the id is
                        // then resolved to text here.
                        String monthLayoutValue = StringResources.getString(MonthLabels.labelRes(settings.monthLayout),
                                composer);
                        Object monthLayoutAction = composer.rememberedValue();
                        if (monthLayoutAction == empty) {
                            monthLayoutAction = new SettingsDialogLambda(monthLayoutDialog, (byte) 13);
                            composer.updateRememberedValue(monthLayoutAction);
                        }
                        SettingsRows.row(monthLayoutTitle, top, null, monthLayoutValue, false, false, null, null,
                                0.0F, false, null, null, (Function0) monthLayoutAction, false, composer, 48, 384, 28660);
                        String weekNumbersTitle = StringResources.getString(2131821403, composer);
                        boolean showWeekNumbers = settings.showWeekNumbers;
                        boolean weekNumbersChanged = composer.changedInstance(viewModel);
                        Object weekNumbersRef = composer.rememberedValue();
                        if (weekNumbersChanged || weekNumbersRef == empty) {
                            weekNumbersRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setShowWeekNumbers", "setShowWeekNumbers(Z)V", 0, (byte) 5);
                            composer.updateRememberedValue(weekNumbersRef);
                        }
                        FunctionReference weekNumbersToggle = (FunctionReference) weekNumbersRef;
                        String weekNumbersSubtitle = StringResources.getString(2131821404, composer);
                        TextComponents.switchRow(weekNumbersTitle, showWeekNumbers,
                                (Function1) weekNumbersToggle, middle, null, weekNumbersSubtitle, false, null,
                                null, composer, 3072, 464);
                        String startTimesTitle = StringResources.getString(2131821288, composer);
                        boolean monthShowStartTimes = settings.monthShowStartTimes;
                        boolean startTimesChanged = composer.changedInstance(viewModel);
                        Object startTimesRef = composer.rememberedValue();
                        // The byte tag differs from those of the other setter references, but the
                        // rebuild rule is the same.
                        if (startTimesChanged || startTimesRef == empty) {
                            startTimesRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setMonthShowStartTimes", "setMonthShowStartTimes(Z)V", 0, (byte) 28);
                            composer.updateRememberedValue(startTimesRef);
                        }
                        FunctionReference startTimesToggle = (FunctionReference) startTimesRef;
                        String startTimesSubtitle = StringResources.getString(2131821289, composer);
                        TextComponents.switchRow(startTimesTitle, monthShowStartTimes,
                                (Function1) startTimesToggle, bottom, null, startTimesSubtitle, false, null,
                                null, composer, 3072, 464);
                        SettingsRows.sectionHeader(
                                ComposeHelpers.spacerThenString(modifierCompanion, 8.0F, composer, 2131821402, composer),
                                null, composer, 0);
                        String visibleDaysTitle = StringResources.getString(2131821291, composer);
                        // Plural text: visibleDays both picks the quantity form and fills the
                        // single format argument. For visibleDays = 3, the form for 3 is chosen
                        // and 3 is substituted.
                        Object[] formatArgs = new Object[1];
                        int visibleDays = settings.visibleDays;
                        formatArgs[0] = visibleDays;
                        String visibleDaysValue = StringResources.getQuantityString(2131689501, visibleDays,
                                formatArgs, composer);
                        Object visibleDaysAction = composer.rememberedValue();
                        if (visibleDaysAction == empty) {
                            visibleDaysAction = new SettingsDialogLambda(visibleDaysDialog, (byte) 14);
                            composer.updateRememberedValue(visibleDaysAction);
                        }
                        SettingsRows.row(visibleDaysTitle, top, null, visibleDaysValue, false, false, null, null,
                                0.0F, false, null, null, (Function0) visibleDaysAction, false, composer, 48, 384, 28660);
                        String displayTitle = StringResources.getString(2131821385, composer);
                        // Both hours are read before the branches, so the custom-hours subtitle
                        // and the start and end rows show the same values.
                        int endHour = flags.endHour;
                        int startHour = flags.startHour;
                        String displayValue;
                        // customHours, displayDisabled and customHoursEnabled all equal
                        // flags.enabled, so one flag drives this whole block. When true, the
                        // display row shows a fixed string, is disabled with no click action, the
                        // switch subtitle shows the hour range, and the start and end rows appear.
                        // When false, the display row shows settings.displayOption and opens its
                        // dialog, and the hour rows are left out.
                        if (customHours) {
                            displayValue = ComposeHelpers.groupedString(composer, 779781505, 2131821386, composer,
                                    false);
                        } else {
                            // Each branch gets its own replace group key, so toggling
                            // flags.enabled swaps whole groups instead of shifting remembered
                            // slots.
                            composer.startReplaceGroup(779883030);
                            displayValue = OptionLabels.label(settings.displayOption,
                                    composer);
                            composer.endReplaceGroup();
                        }
                        boolean displayDisabled = flags.enabled;
                        Function0 displayAction;
                        if (displayDisabled) {
                            // The empty group keeps this branch's group structure parallel to the
                            // else branch. The display dialog's remembered slot exists only inside
                            // that else group.
                            composer.startReplaceGroup(780074237);
                            composer.endReplaceGroup();
                            displayAction = null;
                        } else {
                            composer.startReplaceGroup(780085894);
                            Object displayDialogAction = composer.rememberedValue();
                            if (displayDialogAction == empty) {
                                displayDialogAction = new SettingsDialogLambda(displayOptionDialog, (byte) 15);
                                composer.updateRememberedValue(displayDialogAction);
                            }
                            displayAction = (Function0) displayDialogAction;
                            composer.endReplaceGroup();
                        }
                        // displayDisabled is passed as the sixth argument, and with it a null
                        // action, so the row has no click handler while custom hours are on.
                        SettingsRows.row(displayTitle, middle, null, displayValue, false, displayDisabled, null, null,
                                0.0F, false, null, null, displayAction, false, composer, 48, 0, 28628);
                        String customHoursTitle = StringResources.getString(2131821395, composer);
                        boolean customHoursEnabled = flags.enabled;
                        String customHoursValue;
                        if (customHoursEnabled) {
                            composer.startReplaceGroup(780391523);
                            // For startHour 9 and endHour 17, the two hour labels are substituted
                            // into the formatted resource in that order.
                            customHoursValue = StringResources.getFormattedString(2131821398,
                                    new Object[]{SettingsLabels.hourLabel(startHour, composer),
                                            SettingsLabels.hourLabel(endHour, composer)},
                                    composer);
                            composer.endReplaceGroup();
                        } else {
                            customHoursValue = ComposeHelpers.groupedString(composer, 780614475, 2131821401, composer,
                                    false);
                        }
                        // The non-short-circuit | makes both changedInstance calls run every time.
                        // Each call records its value in a slot, and skipping one would shift the
                        // slots after it.
                        boolean flagsChanged = composer.changedInstance(viewModel) | composer.changedInstance(flags);
                        Object customHoursToggle = composer.rememberedValue();
                        if (flagsChanged || customHoursToggle == empty) {
                            // FlagToggleLambda captures both the view model and the flags object
                            // and is rebuilt when either instance changes.
                            customHoursToggle = new FlagToggleLambda(viewModel, flags, (byte) 1);
                            composer.updateRememberedValue(customHoursToggle);
                        }
                        TextComponents.switchRow(customHoursTitle, customHoursEnabled,
                                (Function1) customHoursToggle, middle, null, customHoursValue, false, null, null,
                                composer, 3072, 464);
                        // Composed only while flags.enabled is true. The start and end dialog
                        // openers live inside this group and are created when the group is first
                        // composed.
                        if (customHours) {
                            composer.startReplaceGroup(780793221);
                            String startHourTitle = StringResources.getString(2131821399, composer);
                            String startHourValue = SettingsLabels.hourLabel(startHour, composer);
                            Object startHourAction = composer.rememberedValue();
                            if (startHourAction == empty) {
                                startHourAction = new SettingsDialogLambda(startHourDialog, (byte) 16);
                                composer.updateRememberedValue(startHourAction);
                            }
                            SettingsRows.row(startHourTitle, middle, null, startHourValue, false, false, null, null,
                                    0.0F, false, null, null, (Function0) startHourAction, false, composer, 48, 384,
                                    28660);
                            String endHourTitle = StringResources.getString(2131821396, composer);
                            String endHourValue = SettingsLabels.hourLabel(endHour, composer);
                            Object endHourAction = composer.rememberedValue();
                            if (endHourAction == empty) {
                                endHourAction = new SettingsDialogLambda(endHourDialog, (byte) 18);
                                composer.updateRememberedValue(endHourAction);
                            }
                            SettingsRows.row(endHourTitle, middle, null, endHourValue, false, false, null, null, 0.0F,
                                    false, null, null, (Function0) endHourAction, false, composer, 48, 384, 28660);
                            composer.endReplaceGroup();
                        } else {
                            // The empty group, under its own key, keeps the hour rows' slots out
                            // of the disabled path.
                            composer.startReplaceGroup(781313122);
                            composer.endReplaceGroup();
                        }
                        String hourGridTitle = StringResources.getString(2131821277, composer);
                        boolean showHourGrid = settings.showHourGrid;
                        boolean hourGridChanged = composer.changedInstance(viewModel);
                        Object hourGridRef = composer.rememberedValue();
                        if (hourGridChanged || hourGridRef == empty) {
                            hourGridRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setShowHourGrid", "setShowHourGrid(Z)V", 0, (byte) 29);
                            composer.updateRememberedValue(hourGridRef);
                        }
                        FunctionReference hourGridToggle = (FunctionReference) hourGridRef;
                        String hourGridSubtitle = StringResources.getString(2131821278, composer);
                        TextComponents.switchRow(hourGridTitle, showHourGrid, (Function1) hourGridToggle, bottom,
                                null, hourGridSubtitle, false, null, null, composer, 3072, 464);
                        SettingsRows.sectionHeader(
                                ComposeHelpers.spacerThenString(modifierCompanion, 8.0F, composer, 2131821154, composer),
                                null, composer, 0);
                        String agendaRangeTitle = StringResources.getString(2131821155, composer);
                        // RangeLabels.label gives the text directly, unlike grouping below, whose
                        // label is a resource id resolved with getString.
                        String agendaRangeValue = RangeLabels.label(settings.agendaRange, composer);
                        Object agendaRangeAction = composer.rememberedValue();
                        if (agendaRangeAction == empty) {
                            agendaRangeAction = new SettingsDialogLambda(agendaRangeDialog, (byte) 8);
                            composer.updateRememberedValue(agendaRangeAction);
                        }
                        SettingsRows.row(agendaRangeTitle, top, null, agendaRangeValue, false, false, null, null,
                                0.0F, false, null, null, (Function0) agendaRangeAction, false, composer, 48, 384, 28660);
                        String groupingTitle = StringResources.getString(2131821308, composer);
                        String groupingValue = StringResources.getString(
                                SettingsLabels.groupingLabel(settings.agendaGrouping), composer);
                        Object groupingAction = composer.rememberedValue();
                        if (groupingAction == empty) {
                            groupingAction = new SettingsDialogLambda(agendaGroupingDialog, (byte) 9);
                            composer.updateRememberedValue(groupingAction);
                        }
                        SettingsRows.row(groupingTitle, middle, null, groupingValue, false, false, null, null, 0.0F,
                                false, null, null, (Function0) groupingAction, false, composer, 48, 384, 28660);
                        String showTodayTitle = StringResources.getString(2131821159, composer);
                        boolean agendaShowToday = settings.agendaShowToday;
                        boolean showTodayChanged = composer.changedInstance(viewModel);
                        Object showTodayRef = composer.rememberedValue();
                        if (showTodayChanged || showTodayRef == empty) {
                            showTodayRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setAgendaShowToday", "setAgendaShowToday(Z)V", 0, (byte) 0);
                            composer.updateRememberedValue(showTodayRef);
                        }
                        FunctionReference showTodayToggle = (FunctionReference) showTodayRef;
                        String showTodaySubtitle = StringResources.getString(2131821160, composer);
                        TextComponents.switchRow(showTodayTitle, agendaShowToday, (Function1) showTodayToggle,
                                middle, null, showTodaySubtitle, false, null, null, composer, 3072, 464);
                        String rangeBarTitle = StringResources.getString(2131821156, composer);
                        boolean agendaShowRangeBar = settings.agendaShowRangeBar;
                        boolean rangeBarChanged = composer.changedInstance(viewModel);
                        Object rangeBarRef = composer.rememberedValue();
                        if (rangeBarChanged || rangeBarRef == empty) {
                            rangeBarRef = new FunctionReference(1, viewModel, SettingsViewModel.class,
                                    "setAgendaShowRangeBar", "setAgendaShowRangeBar(Z)V", 0, (byte) 1);
                            composer.updateRememberedValue(rangeBarRef);
                        }
                        FunctionReference rangeBarToggle = (FunctionReference) rangeBarRef;
                        String rangeBarSubtitle = StringResources.getString(2131821157, composer);
                        TextComponents.switchRow(rangeBarTitle, agendaShowRangeBar, (Function1) rangeBarToggle,
                                bottom, null, rangeBarSubtitle, false, null, null, composer, 3072, 464);
                        // The last two sections use a size of 24.0F in spacerThenString and add a
                        // description and an 8.0F spacer before their list.
                        SettingsRows.sectionHeader(
                                ComposeHelpers.spacerThenString(modifierCompanion, 24.0F, composer, 2131821318, composer),
                                null, composer, 0);
                        TextComponents.description(StringResources.getString(2131821319, composer), null, null, 0.0F,
                                composer, 0, 14);
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                        // The reorderable list draws listSettings.items. The KeyLambda passed as
                        // its second argument is remembered once. ReorderLambda is rebuilt when
                        // the view model instance changes, so reorders always reach the current
                        // view model.
                        List orderedItems = listSettings.items;
                        Object orderedKey = composer.rememberedValue();
                        if (orderedKey == empty) {
                            orderedKey = new KeyLambda((byte) 27);
                            composer.updateRememberedValue(orderedKey);
                        }
                        Function1 orderedKeyFn = (Function1) orderedKey;
                        boolean orderedChanged = composer.changedInstance(viewModel);
                        Object orderedReorder = composer.rememberedValue();
                        if (orderedChanged || orderedReorder == empty) {
                            orderedReorder = new ReorderLambda(viewModel, (byte) 11);
                            composer.updateRememberedValue(orderedReorder);
                        }
                        // Each item's content comes from ItemContentLambda wrapped by
                        // ComposeLambdas.composableLambda, capturing listSettings and the view
                        // model.
                        ReorderList.list(orderedItems, orderedKeyFn, (Function1) orderedReorder, null, 0.0F,
                                0.0F, ComposeLambdas.composableLambda(184033639,
                                        new ItemContentLambda(listSettings, viewModel), composer),
                                composer, 1572912);
                        SettingsRows.sectionHeader(
                                ComposeHelpers.spacerThenString(modifierCompanion, 24.0F, composer, 2131821250, composer),
                                null, composer, 0);
                        TextComponents.description(StringResources.getString(2131821251, composer), null, null, 0.0F,
                                composer, 0, 14);
                        Spacers.spacer(composer, SizeModifiers.height(modifierCompanion, 8.0F));
                        // The second list reads settings.secondaryItems. It uses
                        // ListUtils.DEFAULT_ITEM_CONTENT instead of a custom item lambda, and its
                        // own KeyLambda and ReorderLambda tags.
                        List secondaryItems = settings.secondaryItems;
                        Object secondaryKey = composer.rememberedValue();
                        if (secondaryKey == empty) {
                            secondaryKey = new KeyLambda((byte) 28);
                            composer.updateRememberedValue(secondaryKey);
                        }
                        Function1 secondaryKeyFn = (Function1) secondaryKey;
                        boolean secondaryChanged = composer.changedInstance(viewModel);
                        Object secondaryReorder = composer.rememberedValue();
                        if (secondaryChanged || secondaryReorder == empty) {
                            secondaryReorder = new ReorderLambda(viewModel, (byte) 12);
                            composer.updateRememberedValue(secondaryReorder);
                        }
                        ReorderList.list(secondaryItems, secondaryKeyFn, (Function1) secondaryReorder, null,
                                0.0F, 0.0F, ListUtils.DEFAULT_ITEM_CONTENT, composer, 1572912);
                    } else {
                        // Taken when shouldExecute reports nothing to redraw; the previous output
                        // stays in place.
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 1:
                {
                    // The casts reverse the calendar constructor's assignments. Here completion
                    // and selection keep their MutableState field types and are read directly
                    // further down.
                    ArrayList calendars = (ArrayList) this.primary;
                    Function0 onAdd = (Function0) this.secondary;
                    Function2 onToggleAll = (Function2) this.host;
                    Function0 onManage = (Function0) this.onChange;
                    ArrayList groups = (ArrayList) this.dialogState;
                    List entries = (List) this.pickerStyle;
                    Map colorsById = (Map) this.sheetStyle;
                    Function2 onColorChange = (Function2) this.filter;
                    Function1 onCalendarClick = (Function1) this.settingsState;
                    Context context = (Context) this.enabledState;
                    Function1 onGroupCalendarClick = (Function1) this.items;
                    Function1 onEntryClick = (Function1) this.onEvent;
                    ColumnScope scope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Builds dirty flags for the scope. When the bits for 2 and 4 in changed are
                    // both clear, the composer is asked whether the scope changed, and 4 (changed)
                    // or 2 (unchanged) is added. For changed = 16 with an unchanged scope, dirty =
                    // 18, so (dirty & 0x13) == 18 and the body may be skipped. A changed scope
                    // gives dirty = 20, which forces the body to run.
                    int dirty = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
                    if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                        TextComponents.description(StringResources.getString(2131820690, composer), null,
                                ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.smallStyle, 0.0F,
                                composer, 0, 10);
                        // true when the list is non-empty and no item is selected
                        boolean noneSelected;
                        // noneSelected is false for an empty list and true for a non-empty list
                        // with no selected EventItem. For [unselected, selected], the loop stops
                        // at index 1 and gives false. For [unselected], the index reaches size,
                        // the loop breaks out to searchSelected's end, and the result is true.
                        noneSelectedCheck: {
                            if (!calendars.isEmpty()) {
                                searchSelected: {
                                    if (!calendars.isEmpty()) {
                                        int size = calendars.size();
                                        int index = 0;
                                        Object item;
                                        do {
                                            if (index >= size) {
                                                break searchSelected;
                                            }
                                            item = calendars.get(index);
                                            index++;
                                        } while (!((EventItem) item).selected);
                                        noneSelected = false;
                                        break noneSelectedCheck;
                                    }
                                }
                                noneSelected = true;
                            } else {
                                noneSelected = false;
                            }
                        }
                        String title = StringResources.getString(2131820671, composer);
                        // The value is unboxed, so completion must hold a non-null Boolean or this
                        // line throws.
                        boolean expanded = (Boolean) this.completion.getValue();
                        boolean hasCalendars = !calendars.isEmpty();
                        // FlagLambda captures noneSelected, so the icon content is rebuilt from
                        // the state computed above on each composition of this body.
                        ComposableLambda icon = ComposeLambdas.composableLambda(-750568571,
                                new FlagLambda((byte) 3, noneSelected), composer);
                        ImageVector allIcon = IconSet.allCalendars();
                        String actionLabel = StringResources.getString(2131820609, composer);
                        Object toggleExpand = composer.rememberedValue();
                        if (toggleExpand == empty) {
                            // The expand toggle captures only the completion state and is built
                            // once.
                            toggleExpand = new StateActionLambda(this.completion, (byte) 28);
                            composer.updateRememberedValue(toggleExpand);
                        }
                        Function0 onToggleExpand = (Function0) toggleExpand;
                        // canToggleAll is false for an empty list, which is also the case where
                        // allSelected below is true.
                        boolean canToggleAll = !calendars.isEmpty();
                        // true when every item is selected
                        boolean allSelected;
                        // allSelected is true for an empty list or when every item is selected,
                        // and becomes false at the first unselected item. For [selected,
                        // unselected], the loop exits at index 1 and gives false.
                        allSelectedCheck: {
                            searchUnselected: {
                                if (!calendars.isEmpty()) {
                                    int size = calendars.size();
                                    int index = 0;
                                    Object item;
                                    do {
                                        if (index >= size) {
                                            break searchUnselected;
                                        }
                                        item = calendars.get(index);
                                        index++;
                                    } while (((EventItem) item).selected);
                                    allSelected = false;
                                    break allSelectedCheck;
                                }
                            }
                            allSelected = true;
                        }
                        // Rebuilt when onToggleAll compares unequal to the stored value or
                        // calendars is a different instance. The overall section uses byte tag 1;
                        // each group below uses 0.
                        boolean toggleAllChanged = composer.changed(onToggleAll) | composer.changedInstance(calendars);
                        Object toggleAllAction = composer.rememberedValue();
                        if (toggleAllChanged || toggleAllAction == empty) {
                            toggleAllAction = new SelectAllLambda(onToggleAll, calendars, (byte) 1);
                            composer.updateRememberedValue(toggleAllAction);
                        }
                        // The section's content is GroupContentLambda over the full calendars
                        // list, with colorsById, onColorChange and onCalendarClick.
                        GroupSection.section(title, expanded, hasCalendars, noneSelected, icon, allIcon, actionLabel,
                                onAdd, onToggleExpand, canToggleAll, allSelected, (Function1) toggleAllAction,
                                ComposeLambdas.composableLambda(1322681568,
                                        new GroupContentLambda(calendars, colorsById, onColorChange, onCalendarClick,
                                                (byte) 6),
                                        composer),
                                composer, 100687872);
                        String manageTitle = ComposeHelpers.spacerThenString(modifierCompanion, 16.0F, composer,
                                2131821330, composer);
                        String manageSubtitle = StringResources.getString(2131821210, composer);
                        ComposableLambda leading = DefaultContents.LEADING_CONTENT;
                        ComposableLambda trailing = DefaultContents.TRAILING_CONTENT;
                        // The manage row stands alone, uses the default leading and trailing
                        // content, and calls onManage when clicked.
                        SettingsRows.row(manageTitle, TextPosition.Alone, null, manageSubtitle, false, false, null,
                                null, 0.0F, false, leading, trailing, onManage, false, composer, 48, 54, 25588);
                        SettingsRows.sectionHeader(ComposeHelpers.spacerThenString(modifierCompanion, 16.0F, composer,
                                2131820686, composer), null, composer, 0);
                        TextComponents.description(StringResources.getString(2131820687, composer), null,
                                ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.smallStyle, 0.0F,
                                composer, 0, 10);
                        // The group loop sits in one replace group, so its variable number of
                        // remembered slots per group stays contained and the entries section after
                        // it keeps its own position.
                        composer.startReplaceGroup(293189620);
                        // Groups are drawn in the order GroupUtils.sorted returns, and each item
                        // is cast to DayGroup.
                        ArrayList sortedGroups = GroupUtils.sorted(groups);
                        int groupCount = sortedGroups.size();
                        int groupIndex = 0;
                        while (groupIndex < groupCount) {
                            Object groupItem = sortedGroups.get(groupIndex);
                            groupIndex++;
                            DayGroup group = (DayGroup) groupItem;
                            Iterable groupEvents = group.events;
                            AccountKey account = group.account;
                            // A group is shown expanded only when its account is absent from the
                            // Set held in selection. The cast requires that state to hold a Set.
                            boolean groupExpanded = !((Set) this.selection.getValue()).contains(account);
                            String accountName = account.name;
                            ArrayList visibleEvents = new ArrayList<>();
                            // visibleEvents keeps the events for which PredicateOps.isFiltered
                            // returns false. It drives this group's selection flags and select-all
                            // action, while the content lambda below still gets the unfiltered
                            // group.events.
                            for (Object event : groupEvents) {
                                EventItem eventItem = (EventItem) event;
                                if (!PredicateOps.isFiltered(eventItem)) {
                                    visibleEvents.add(event);
                                }
                            }
                            // Same rule as the overall noneSelected, applied to visibleEvents:
                            // false when empty, true when non-empty with nothing selected.
                            boolean groupNoneSelected;
                            groupNoneSelectedCheck: {
                                if (!visibleEvents.isEmpty()) {
                                    groupSearchSelected: {
                                        if (!visibleEvents.isEmpty()) {
                                            int size = visibleEvents.size();
                                            int index = 0;
                                            Object item;
                                            do {
                                                if (index >= size) {
                                                    break groupSearchSelected;
                                                }
                                                item = visibleEvents.get(index);
                                                index++;
                                            } while (!((EventItem) item).selected);
                                            groupNoneSelected = false;
                                            break groupNoneSelectedCheck;
                                        }
                                    }
                                    groupNoneSelected = true;
                                } else {
                                    groupNoneSelected = false;
                                }
                            }
                            Spacers.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
                            String groupTitle = GroupUtils.title(group, composer);
                            // GroupIconLambda captures groupNoneSelected and accountName for this
                            // group's icon content.
                            ComposableLambda groupIcon = ComposeLambdas.composableLambda(-1682072240,
                                    new GroupIconLambda(groupNoneSelected, accountName, (byte) 3), composer);
                            ImageVector defaultIcon = ComposeLambdas.defaultIcon();
                            String openLabel = StringResources.getString(2131820672, composer);
                            // (dirty & 0xe) == 4 is true when the scope was reported changed.
                            // Together with the context instance and the accountName equality
                            // check, it decides whether to rebuild OpenAccountLambda, which
                            // captures all three.
                            boolean openChanged = (dirty & 0xe) == 4 | composer.changedInstance(context)
                                    | composer.changed(accountName);
                            Object openAction = composer.rememberedValue();
                            if (openChanged || openAction == empty) {
                                openAction = new OpenAccountLambda(scope, context, accountName);
                                composer.updateRememberedValue(openAction);
                            }
                            Function0 onOpen = (Function0) openAction;
                            // ToggleVisibilityLambda captures the current expanded flag, the group
                            // and the selection state. It is rebuilt when the flag or the group
                            // instance changes.
                            boolean visibilityChanged = composer.changed(groupExpanded)
                                    | composer.changedInstance(group);
                            Object visibilityAction = composer.rememberedValue();
                            if (visibilityChanged || visibilityAction == empty) {
                                visibilityAction = new ToggleVisibilityLambda(groupExpanded, group, this.selection,
                                        (byte) 1);
                                composer.updateRememberedValue(visibilityAction);
                            }
                            Function0 onToggleVisibility = (Function0) visibilityAction;
                            // If every event is filtered out, canToggleGroup is false,
                            // groupAllSelected is true and groupNoneSelected is false.
                            boolean canToggleGroup = !visibleEvents.isEmpty();
                            boolean groupAllSelected;
                            groupAllSelectedCheck: {
                                groupSearchUnselected: {
                                    if (!visibleEvents.isEmpty()) {
                                        int size = visibleEvents.size();
                                        int index = 0;
                                        Object item;
                                        do {
                                            if (index >= size) {
                                                break groupSearchUnselected;
                                            }
                                            item = visibleEvents.get(index);
                                            index++;
                                        } while (((EventItem) item).selected);
                                        groupAllSelected = false;
                                        break groupAllSelectedCheck;
                                    }
                                }
                                groupAllSelected = true;
                            }
                            // visibleEvents is a new list on every pass, and changedInstance
                            // compares by identity, so this SelectAllLambda is rebuilt on each
                            // composition of the group.
                            boolean selectChanged = composer.changed(onToggleAll)
                                    | composer.changedInstance(visibleEvents);
                            Object selectAction = composer.rememberedValue();
                            if (selectChanged || selectAction == empty) {
                                selectAction = new SelectAllLambda(onToggleAll, visibleEvents, (byte) 0);
                                composer.updateRememberedValue(selectAction);
                            }
                            // The third argument is fixed at true, unlike the overall section's
                            // hasCalendars. The content uses onGroupCalendarClick instead of the
                            // overall click callback.
                            GroupSection.section(groupTitle, groupExpanded, true, groupNoneSelected, groupIcon,
                                    defaultIcon, openLabel, onOpen, onToggleVisibility, canToggleGroup,
                                    groupAllSelected, (Function1) selectAction,
                                    ComposeLambdas.composableLambda(-1726963243,
                                            new GroupContentLambda(groupEvents, colorsById, onColorChange,
                                                    onGroupCalendarClick, (byte) 5),
                                            composer),
                                    composer, 24960);
                        }
                        composer.endReplaceGroup();
                        // The entries header, description and rows appear only for a non-empty
                        // list; otherwise an empty group with a different key is emitted.
                        if (!entries.isEmpty()) {
                            composer.startReplaceGroup(501411540);
                            Spacers.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
                            SettingsRows.sectionHeader(StringResources.getString(2131820684, composer), null, composer,
                                    0);
                            TextComponents.description(StringResources.getString(2131820685, composer), null,
                                    ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.smallStyle,
                                    0.0F, composer, 0, 10);
                            // A manual index runs alongside the iterator so each entry's
                            // TextPosition can be computed from its index and entries.size().
                            Iterator iterator = entries.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // index turns negative only after wrapping past Integer.MAX_VALUE.
                                // In that case ListUtils.throwIndexOverflow is called, and throw
                                // null would raise a NullPointerException if that call returned.
                                if (index < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                EventEntry entry = (EventEntry) next;
                                TextPosition position = TextPosition.positionOf(index, entries.size());
                                String entryLabel = StringResources.getString(2131820683, composer);
                                // Rebuilt when onEntryClick compares unequal or the entry instance
                                // changes. Each entry gets its own remembered slot, in iteration
                                // order.
                                boolean entryChanged = composer.changed(onEntryClick) | composer.changedInstance(entry);
                                Object entryAction = composer.rememberedValue();
                                if (entryChanged || entryAction == empty) {
                                    entryAction = new EntryClickLambda(onEntryClick, entry, (byte) 0);
                                    composer.updateRememberedValue(entryAction);
                                }
                                EntryRows.entryRow(entry, position, entryLabel, (Function0) entryAction, null, composer, 0,
                                        16);
                                // index advances after the row is drawn, so positionOf sees 0 for
                                // the first entry and size minus one for the last.
                                index = nextIndex;
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(502052527);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Taken when shouldExecute reports the scope and inputs unchanged; the
                        // earlier output is kept.
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
        }
    }
}
