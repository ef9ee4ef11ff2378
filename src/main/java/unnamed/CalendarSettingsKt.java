/*
 * Renders the calendar section of the settings screen as a Compose function: a scaffold shows the
 * current preferences, and eleven remembered boolean flags decide which picker sheet is drawn
 * after it. The scaffold's content lambda receives the settings, the view model, the hour settings
 * and all eleven flags. Each sheet reads its current value from the settings snapshot and passes
 * the new choice to the view model. Most sheets do this through a method reference bound to the
 * view model. The day start and end sheets instead use a callback that also captures the hour
 * settings. Each sheet gets a dismiss callback built around its own flag, and the static
 * week-start list and the three helpers feed labels and options to these rows and sheets.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CalendarSettingsKt {

    /**
     * Week-start choices shared by every composition, built once when the class loads: the
     * locale-based option first, then one fixed option for each DayOfWeek in enum order, Monday
     * through Sunday. The week-start sheet receives this same list on every showing.
     */
    public static final List weekStartOptions;

    static {
        List localeSourceList = ListUtils.listOf(LocaleWeekStart.INSTANCE);
        List available = java.util.Arrays.asList(DayOfWeek.values());
        ArrayList arrayList = new ArrayList(CollectionMapper.ofSize(available, 10));
        EntryIterator localeEntry = new EntryIterator(available, (byte) 0);
        // Each day is wrapped in a FixedWeekStart, so the list mixes the locale option and
        // concrete days under one type, which getWeekStartName later tells apart.
        while (localeEntry.hasNext()) {
            DayOfWeek localeInfo = (DayOfWeek) localeEntry.next();
            arrayList.add(new FixedWeekStart(localeInfo));
        }
        weekStartOptions = CollectionOps.concat(localeSourceList, arrayList);
    }


    /**
     * Draws the scaffold and whichever sheets are open. changed carries the caller's change bits,
     * three per argument starting at bit 1: 2 means unchanged, 4 means changed, 0 means the callee
     * must check. Bit 0 forces the body to run, and the same flags are handed to the restart
     * lambda at the end.
     */
    public static final void SettingsContent(SettingsModel2 settings, SettingsViewModel viewModel,
                                             Function0 headerTitle,
                                             boolean restoreStatus, Composer composer, int changed) {
        // Read before the restart group opens; the month and agenda sheets turn it into a first
        // day of week with the current locale.
        WeekStart weekStart = settings.weekStart;
        composer.startRestartGroup(1815140469);
        int i = changed;
        int dirty = i;
        // Only undecided slots (both bits clear) are checked here; when the caller sets 8 in the
        // settings slot, an identity check via changedInstance replaces the equality check, and
        // the result is recorded as 4 or 2.
        if ((i & 6) == 0) {
            dirty |= ((i & 8) == 0 ? composer.changed(settings) : composer.changedInstance(settings)) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            // The view model slot works the same one position up: 0x40 selects the identity check,
            // and the outcome is 32 for changed or 16 for unchanged, which every sheet's
            // hasChanged test later reads.
            dirty |= ((i & 0x40) == 0 ? composer.changed(viewModel) : composer.changedInstance(viewModel)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.changedInstance(headerTitle) ? 256 : 128;
        }
        if ((i & 0xC00) == 0) {
            dirty |= composer.changed(restoreStatus) ? 0x800 : 0x400;
        }
        // The unchanged markers sum to 2+16+128+0x400 = 1170, and the mask 0x493 keeps exactly
        // those bits plus bit 0. So the result equals 1170 only when every argument is unchanged
        // and nothing forces a run. A changed settings gives 4+16+128+1024 = 1172, masked to 1168,
        // so the body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // Remembered values are positional, so the eleven flags must be fetched in this fixed
            // order on every pass. The empty marker comes back only the first time, when each flag
            // is created as false and stored for later passes.
            Object rememberedValue = composer.rememberedValue();
            Object marker = Composer.Companion.getEmpty();
            if (rememberedValue == marker) {
                rememberedValue = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState showMonthViewSheet = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == marker) {
                rememberedValue2 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState showDefaultViewSheet = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == marker) {
                rememberedValue3 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState showWeekStartSheet = (MutableState) rememberedValue3;
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == marker) {
                rememberedValue4 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState showTimeFormatSheet = (MutableState) rememberedValue4;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == marker) {
                rememberedValue5 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState showTapOpensSheet = (MutableState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            if (rememberedValue6 == marker) {
                rememberedValue6 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue6);
            }
            MutableState showPastEventsSheet = (MutableState) rememberedValue6;
            Object rememberedValue7 = composer.rememberedValue();
            if (rememberedValue7 == marker) {
                rememberedValue7 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue7);
            }
            MutableState showAgendaSheet = (MutableState) rememberedValue7;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == marker) {
                rememberedValue8 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue8);
            }
            MutableState showTimelineSheet = (MutableState) rememberedValue8;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == marker) {
                rememberedValue9 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue9);
            }
            MutableState showMultiDaySheet = (MutableState) rememberedValue9;
            Object rememberedValue10 = composer.rememberedValue();
            if (rememberedValue10 == marker) {
                rememberedValue10 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue10);
            }
            MutableState showDayStartSheet = (MutableState) rememberedValue10;
            Object rememberedValue11 = composer.rememberedValue();
            if (rememberedValue11 == marker) {
                rememberedValue11 = UiUtils.createStateHolder(Boolean.FALSE);
                composer.updateRememberedValue(rememberedValue11);
            }
            MutableState showDayEndSheet = (MutableState) rememberedValue11;
            // The hour settings are read once here. Each hour bounds the other's picker range, and
            // the object itself is captured by the day start and end callbacks.
            SettingsFlags dialogFlags = settings.hours;
            int dayStartHour = dialogFlags.startHour;
            int dayEndHour = dialogFlags.endHour;
            String screenTitle = StringResources.resolve(2131821336, composer);
            // The flag word moves headerTitle's bits (7-9) down three places to the scaffold's
            // second slot and restoreStatus's bits (10-12) up six places to its sixth slot. For
            // example, unchanged headerTitle 128 becomes 16 and unchanged restoreStatus 0x400
            // becomes 0x10000; 0x6000 fills the fifth slot, which holds the constant true.
            ReminderScreenHelpers.settingsScaffold(screenTitle, headerTitle, null, false, true, restoreStatus, false, null,
                    null, null, 0,
                    ComposeLambdas.composableLambda(1558647488,
                            new CalendarScreenLambda(settings, viewModel, dialogFlags, showDefaultViewSheet,
                                    showWeekStartSheet, showTimeFormatSheet, showTapOpensSheet, showMonthViewSheet,
                                    showMultiDaySheet, showTimelineSheet, showDayStartSheet, showDayEndSheet,
                                    showAgendaSheet, showPastEventsSheet), composer),
                    composer,
                    ((dirty >> 3) & 0x70) | 0x6000 | ((dirty << 6) & 0x70000), 48, 1996);
            // Every sheet sits in its own replaceable group, and the else branch opens an empty
            // group with a different key. A group exists at this point whether or not the sheet is
            // shown, and the sheets after it keep their positions.
            if (((Boolean) showMonthViewSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1221151831);
                MonthViewStyle monthViewStyle = settings.monthViewStyle;
                // The first day of week is resolved from the stored preference and the current
                // locale, so the locale option gives a different day under different locales.
                DayOfWeek firstDay = CalendarWidgetUtils2.firstDayOfWeek(weekStart, ComposerUtils.currentLocale(composer));
                boolean showWeekNumbers = settings.showWeekNumbers;
                // Repeated before each sheet: the view model counts as changed when its slot says
                // 32, or when it was flagged for identity checks and changedInstance reports a new
                // instance.
                boolean hasChanged = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue12 = composer.rememberedValue();
                if (hasChanged || rememberedValue12 == marker) {
                    // The method reference is bound to the current view model and rebuilt whenever
                    // hasChanged holds, so a choice never goes to a view model that has been
                    // replaced.
                    FunctionReference functionReference = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setMonthViewStyle",
                            "setMonthViewStyle(Lde/pelrelor/calendula/ui/month/MonthViewStyle;)V", 0, (byte) 9);
                    composer.updateRememberedValue(functionReference);
                    rememberedValue12 = functionReference;
                }
                Function1 style = (Function1) rememberedValue12;
                Object rememberedValue13 = composer.rememberedValue();
                // The dismiss callback captures only the flag state, which stays the same object
                // for the life of this composition, so it is built once and never rebuilt.
                if (rememberedValue13 == marker) {
                    SheetDismissCallback dismissCallback = new SheetDismissCallback(showMonthViewSheet, (byte) 29);
                    composer.updateRememberedValue(dismissCallback);
                    rememberedValue13 = dismissCallback;
                }
                Function0 onDismiss = (Function0) rememberedValue13;
                MonthViewSettings.render(monthViewStyle, firstDay, showWeekNumbers, style,
                        onDismiss, composer, 24576);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1221541997);
                composer.endReplaceableGroup();
            }
            // The default-view sheet lists SubtitleFormatter.SUBTITLES with the stored defaultView
            // preselected. A pick goes to setDefaultView on the view model.
            if (((Boolean) showDefaultViewSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1221599502);
                String title = StringResources.resolve(2131821235, composer);
                List options = SubtitleFormatter.SUBTITLES;
                PageKind current = settings.defaultView;
                boolean hasChanged2 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue14 = composer.rememberedValue();
                if (hasChanged2 || rememberedValue14 == marker) {
                    FunctionReference functionReference2 = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setDefaultView",
                            "setDefaultView(Lde/pelrelor/calendula/ui/common/CalendarView;)V", 0, (byte) 12);
                    composer.updateRememberedValue(functionReference2);
                    rememberedValue14 = functionReference2;
                }
                OptionLabel label = new OptionLabel((byte) 18);
                Function1 option = (Function1) rememberedValue14;
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == marker) {
                    VisibilityCallback visibilityCallback2 = new VisibilityCallback(showDefaultViewSheet, (byte) 2);
                    composer.updateRememberedValue(visibilityCallback2);
                    rememberedValue15 = visibilityCallback2;
                }
                Function0 onDismiss2 = (Function0) rememberedValue15;
                AppUtilsKt.SingleSelectDialog(title, options, current, label, option,
                        onDismiss2, null,
                        ListUtils.ICON_RENDERER,
                        ListUtils.SUBTITLE_RENDERER,
                        true, false, composer, 918749184,
                        1088);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1222281037);
                composer.endReplaceableGroup();
            }
            // The week-start sheet receives the stored preference plus the month style and
            // week-number flag, along with the shared weekStartOptions list rather than a freshly
            // built one.
            if (((Boolean) showWeekStartSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1222317493);
                WeekStart weekStartPref = settings.weekStart;
                MonthViewStyle monthViewStyle16 = settings.monthViewStyle;
                boolean weekNumbers = settings.showWeekNumbers;
                boolean hasChanged3 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue16 = composer.rememberedValue();
                if (hasChanged3 || rememberedValue16 == marker) {
                    FunctionReference functionReference3 = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setWeekStart",
                            "setWeekStart(Lde/pelrelor/calendula/data/prefs/WeekStartPref;)V", 0, (byte) 13);
                    composer.updateRememberedValue(functionReference3);
                    rememberedValue16 = functionReference3;
                }
                Function1 fn = (Function1) rememberedValue16;
                Object rememberedValue17 = composer.rememberedValue();
                if (rememberedValue17 == marker) {
                    VisibilityCallback visibilityCallback3 = new VisibilityCallback(showWeekStartSheet, (byte) 3);
                    composer.updateRememberedValue(visibilityCallback3);
                    rememberedValue17 = visibilityCallback3;
                }
                Function0 onDismiss3 = (Function0) rememberedValue17;
                AppUtils.LocalizedContent(weekStartPref, monthViewStyle16, weekNumbers, weekStartOptions, fn,
                        onDismiss3, composer, 196608);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1222709581);
                composer.endReplaceableGroup();
            }
            // The time-format sheet reads the system 24-hour setting from the local Context on
            // every composition of the sheet. The subtitle callback gets that flag together with
            // the current locale.
            if (((Boolean) showTimeFormatSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1222778897);
                Locale locale = ComposerUtils.currentLocale(composer);
                Object consume = composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
                Context context = (Context) consume;
                // DateFormat.is24HourFormat reflects the device setting, so a change made in
                // system settings shows on the next recomposition of this sheet.
                boolean is24Hour = DateFormat.is24HourFormat(context);
                String title2 = StringResources.resolve(2131821379, composer);
                TimeFormat current2 = settings.timeFormat;
                boolean hasChanged4 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object pref = composer.rememberedValue();
                if (hasChanged4 || pref == marker) {
                    FunctionReference format = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setTimeFormat",
                            "setTimeFormat(Lde/pelrelor/calendula/data/prefs/TimeFormatPref;)V", 0, (byte) 14);
                    composer.updateRememberedValue(format);
                    pref = format;
                }
                OptionLabel label2 = new OptionLabel((byte) 19);
                Function1 option2 = (Function1) pref;
                Object rememberedValue18 = composer.rememberedValue();
                if (rememberedValue18 == marker) {
                    VisibilityCallback visibilityCallback4 = new VisibilityCallback(showTimeFormatSheet, (byte) 5);
                    composer.updateRememberedValue(visibilityCallback4);
                    rememberedValue18 = visibilityCallback4;
                }
                Function0 onDismiss4 = (Function0) rememberedValue18;
                TimeFormatCallback subtitle = new TimeFormatCallback(is24Hour, locale, (byte) 4);
                AppUtilsKt.SingleSelectDialog(title2, TimeFormatPref.OPTIONS, current2, label2, option2,
                        onDismiss4, subtitle, null,
                        ListUtils.ITEM_RENDERER,
                        true, false, composer,
                        906166272,
                        1152);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1224158893);
                composer.endReplaceableGroup();
            }
            if (((Boolean) showTapOpensSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1224206168);
                String title3 = StringResources.resolve(2131821367, composer);
                // Offers exactly two answers, false first then true, with the stored
                // tapOpensEditor value boxed as the selection.
                List options3 = ListUtils.listOf(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
                boolean current3 = settings.tapOpensEditor;
                boolean hasChanged5 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue19 = composer.rememberedValue();
                if (hasChanged5 || rememberedValue19 == marker) {
                    FunctionReference functionReference4 = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setTapOpensEditor",
                            "setTapOpensEditor(Z)V", 0, (byte) 6);
                    composer.updateRememberedValue(functionReference4);
                    rememberedValue19 = functionReference4;
                }
                OptionLabel label3 = new OptionLabel((byte) 20);
                Function1 option3 = (Function1) rememberedValue19;
                Object rememberedValue20 = composer.rememberedValue();
                if (rememberedValue20 == marker) {
                    VisibilityCallback visibilityCallback5 = new VisibilityCallback(showTapOpensSheet, (byte) 6);
                    composer.updateRememberedValue(visibilityCallback5);
                    rememberedValue20 = visibilityCallback5;
                }
                Function0 onDismiss5 = (Function0) rememberedValue20;
                AppUtilsKt.SingleSelectDialog(title3, options3, Boolean.valueOf(current3), label3,
                        option3, onDismiss5, null,
                        null,
                        ListUtils.VALUE_RENDERER,
                        true, false, composer,
                        906166320,
                        1216);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1224662829);
                composer.endReplaceableGroup();
            }
            // The past-event sheet gets the stored PastEventDisplay, the setter reference and its
            // dismiss callback.
            if (((Boolean) showPastEventsSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1224693736);
                PastEventDisplay pref2 = settings.pastEventDisplay;
                boolean hasChanged6 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue21 = composer.rememberedValue();
                if (hasChanged6 || rememberedValue21 == marker) {
                    FunctionReference functionReference5 = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setPastEventDisplay",
                            "setPastEventDisplay(Lde/pelrelor/calendula/data/prefs/PastEventDisplay;)V", 0,
                            (byte) 7);
                    composer.updateRememberedValue(functionReference5);
                    rememberedValue21 = functionReference5;
                }
                Function1 fn2 = (Function1) rememberedValue21;
                Object rememberedValue22 = composer.rememberedValue();
                if (rememberedValue22 == marker) {
                    VisibilityCallback visibilityCallback6 = new VisibilityCallback(showPastEventsSheet, (byte) 4);
                    composer.updateRememberedValue(visibilityCallback6);
                    rememberedValue22 = visibilityCallback6;
                }
                Function0 onDismiss6 = (Function0) rememberedValue22;
                PastEventSettings.render(pref2, fn2, onDismiss6, composer, 384);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1224883053);
                composer.endReplaceableGroup();
            }
            if (((Boolean) showMultiDaySheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1224936373);
                String title4 = StringResources.resolve(2131821291, composer);
                // The multi-day range is copied into a list so the dialog can present each count
                // as an option. The stored multiDayCount is boxed to match the list's element
                // type.
                List options4 = CollectionOps.toList(MultiDayOptions.RANGE);
                int current4 = settings.multiDayCount;
                boolean hasChanged7 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue23 = composer.rememberedValue();
                if (hasChanged7 || rememberedValue23 == marker) {
                    FunctionReference functionReference6 = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setMultiDayCount",
                            "setMultiDayCount(I)V", 0, (byte) 8);
                    composer.updateRememberedValue(functionReference6);
                    rememberedValue23 = functionReference6;
                }
                OptionLabel label4 = new OptionLabel((byte) 21);
                Function1 fn3 = (Function1) rememberedValue23;
                Object rememberedValue24 = composer.rememberedValue();
                if (rememberedValue24 == marker) {
                    VisibilityCallback visibilityCallback7 = new VisibilityCallback(showMultiDaySheet, (byte) 17);
                    composer.updateRememberedValue(visibilityCallback7);
                    rememberedValue24 = visibilityCallback7;
                }
                Function0 onDismiss7 = (Function0) rememberedValue24;
                AppUtilsKt.SingleSelectDialog(title4, options4, Integer.valueOf(current4), label4, fn3,
                        onDismiss7, null, null,
                        ListUtils.MULTI_DAY_RENDERER,
                        true, false, composer,
                        906166272,
                        1216);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1225426669);
                composer.endReplaceableGroup();
            }
            if (((Boolean) showTimelineSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1225494063);
                String title5 = StringResources.resolve(2131821385, composer);
                List defaults = TimelineScaleOptions.DEFAULTS;
                TimelineScale scale = settings.timelineScale;
                // The timeline options are the defaults, followed by the stored scale when it is a
                // CustomTimelineScale. For any other scale, null is passed to nullableSingleton
                // instead.
                List options5 = CollectionOps.concat(defaults,
                        ListUtils.nullableSingleton(scale instanceof CustomTimelineScale ? (CustomTimelineScale) scale : null));
                TimelineScale current5 = settings.timelineScale;
                boolean hasChanged8 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue25 = composer.rememberedValue();
                if (hasChanged8 || rememberedValue25 == marker) {
                    FunctionReference functionReference7 = new FunctionReference(1, viewModel,
                            SettingsViewModel.class,
                            "setTimelineScale",
                            "setTimelineScale(Lde/pelrelor/calendula/ui/common/TimelineScale;)V", 0, (byte) 10);
                    composer.updateRememberedValue(functionReference7);
                    rememberedValue25 = functionReference7;
                }
                OptionLabel label5 = new OptionLabel((byte) 22);
                Function1 option4 = (Function1) rememberedValue25;
                Object rememberedValue26 = composer.rememberedValue();
                if (rememberedValue26 == marker) {
                    VisibilityCallback visibilityCallback8 = new VisibilityCallback(showTimelineSheet, (byte) 19);
                    composer.updateRememberedValue(visibilityCallback8);
                    rememberedValue26 = visibilityCallback8;
                }
                Function0 onDismiss8 = (Function0) rememberedValue26;
                AppUtilsKt.SingleSelectDialog(title5, options5, current5, label5, option4,
                        onDismiss8, new OptionLabel((byte) 23), null, ListUtils.TIMELINE_RENDERER, true, false, composer,
                        906166272,
                        1152);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1226420653);
                composer.endReplaceableGroup();
            }
            // The day-start picker offers hours from 0 up to two below the end hour, inclusive.
            // With an end of 20 the choices are 0 to 18, and an end below 2 yields an empty range.
            if (((Boolean) showDayStartSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1226471927);
                String title6 = StringResources.resolve(2131821399, composer);
                List startHours = CollectionOps.toList(new kotlin.ranges.IntRange(0, dayEndHour - 2));
                Integer selectedValue = dayStartHour;
                OptionLabel label6 = new OptionLabel((byte) 24);
                boolean hasChanged10 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                // The non-short-circuit | makes changedInstance run on every pass, so its recorded
                // value stays in step. The callback captures the hour settings, so a new instance
                // of them also forces a rebuild.
                boolean invalid = composer.changedInstance(dialogFlags) | hasChanged10;
                Object startCallback = composer.rememberedValue();
                if (invalid || startCallback == marker) {
                    SliderValueCallback startChangeListener = new SliderValueCallback(viewModel, dialogFlags, (byte) 2);
                    composer.updateRememberedValue(startChangeListener);
                    startCallback = startChangeListener;
                }
                Function1 fn4 = (Function1) startCallback;
                Object rememberedValue27 = composer.rememberedValue();
                if (rememberedValue27 == marker) {
                    VisibilityCallback visibilityCallback9 = new VisibilityCallback(showDayStartSheet, (byte) 20);
                    composer.updateRememberedValue(visibilityCallback9);
                    rememberedValue27 = visibilityCallback9;
                }
                Function0 onDismiss9 = (Function0) rememberedValue27;
                AppUtilsKt.SingleSelectDialog(title6, startHours, selectedValue, label6, fn4,
                        onDismiss9, null, null, ListUtils.START_HOUR_RENDERER, true, false, composer,
                        906166272,
                        1216);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1226991053);
                composer.endReplaceableGroup();
            }
            // The day-end picker offers hours from two above the start hour up to 24, inclusive.
            // With a start of 8 the choices are 10 to 24.
            if (((Boolean) showDayEndSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1227040033);
                String title7 = StringResources.resolve(2131821396, composer);
                List endHours = CollectionOps.toList(new kotlin.ranges.IntRange(dayStartHour + 2, 24));
                Integer selectedValue2 = dayEndHour;
                OptionLabel label7 = new OptionLabel((byte) 17);
                boolean hasChanged11 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                // As with the start picker, the | keeps changedInstance running every time, and a
                // new view model or a new hours object rebuilds the end callback.
                boolean invalid2 = composer.changedInstance(dialogFlags) | hasChanged11;
                Object endCallback = composer.rememberedValue();
                if (invalid2 || endCallback == marker) {
                    SliderValueCallback endChangeListener = new SliderValueCallback(viewModel, dialogFlags, (byte) 0);
                    composer.updateRememberedValue(endChangeListener);
                    endCallback = endChangeListener;
                }
                Function1 fn5 = (Function1) endCallback;
                Object rememberedValue28 = composer.rememberedValue();
                if (rememberedValue28 == marker) {
                    VisibilityCallback visibilityCallback10 = new VisibilityCallback(showDayEndSheet, (byte) 0);
                    composer.updateRememberedValue(visibilityCallback10);
                    rememberedValue28 = visibilityCallback10;
                }
                Function0 onDismiss10 = (Function0) rememberedValue28;
                AppUtilsKt.SingleSelectDialog(title7, endHours, selectedValue2, label7, fn5,
                        onDismiss10, null, null, ListUtils.END_HOUR_RENDERER, true, false, composer,
                        906166272,
                        1216);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1227549549);
                composer.endReplaceableGroup();
            }
            // The agenda sheet receives two resolved strings, the stored agenda range, the first
            // day of week, the setter reference and its dismiss callback.
            if (((Boolean) showAgendaSheet.getValue()).booleanValue()) {
                composer.startReplaceableGroup(1227594561);
                String title8 = StringResources.resolve(2131821155, composer);
                String description = StringResources.resolve(2131821158, composer);
                AgendaRange pickerColors = settings.agendaRange;
                // The first day is resolved from weekStart with the current locale, the same way
                // as for the month sheet.
                DayOfWeek rangeFirstDay = CalendarWidgetUtils2.firstDayOfWeek(weekStart,
                        ComposerUtils.currentLocale(composer));
                boolean hasChanged9 = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composer.changedInstance(viewModel);
                Object rememberedValue29 = composer.rememberedValue();
                if (hasChanged9 || rememberedValue29 == marker) {
                    FunctionReference rangeChangeListener = new FunctionReference(1,
                            viewModel, SettingsViewModel.class, "setAgendaScreenRange",
                            "setAgendaScreenRange(Lde/pelrelor/calendula/ui/agenda/AgendaRange;)V",
                            0, (byte) 11);
                    composer.updateRememberedValue(rangeChangeListener);
                    rememberedValue29 = rangeChangeListener;
                }
                Function1 listener = (Function1) rememberedValue29;
                Object rememberedValue30 = composer.rememberedValue();
                if (rememberedValue30 == marker) {
                    VisibilityCallback onDismissAction = new VisibilityCallback(showAgendaSheet, (byte) 1);
                    composer.updateRememberedValue(onDismissAction);
                    rememberedValue30 = onDismissAction;
                }
                Function0 onDismiss11 = (Function0) rememberedValue30;
                AgendaRangeSettings.render(title8, description, pickerColors, rangeFirstDay, listener, onDismiss11, composer,
                        196608);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1228005869);
                composer.endReplaceableGroup();
            }
        } else {
            // When nothing changed, the composer jumps past this group and keeps everything drawn
            // on the previous pass.
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A restart scope exists only when the composer returns one. It is then given a lambda
        // holding the same four arguments and the caller's original flags, so this function can be
        // run again on its own.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SettingsContentUpdater(settings, viewModel, headerTitle,
                    restoreStatus, changed, (byte) 2));
        }
    }

    /**
     * The locale option resolves a string resource. A FixedWeekStart gives its day's full display
     * name in the current locale, for example MONDAY as "Monday" in an English locale. Any other
     * WeekStart throws the exception built by ResourceFormatter.illegalState.
     */
    public static final String getWeekStartName(WeekStart weekStart, Composer composer) {
        if (weekStart.equals(LocaleWeekStart.INSTANCE)) {
            return ResourceFormatter.resolveString(composer, -2050763695, 2131821406, composer, false);
        }
        if (!(weekStart instanceof FixedWeekStart)) {
            throw ResourceFormatter.illegalState(-2050764745, composer, false);
        }
        // Only the fixed-day branch opens a replaceable group, because only it reads the current
        // locale.
        composer.startReplaceableGroup(-2050757741);
        String displayName = ((FixedWeekStart) weekStart).getDay()
                .getDisplayName(TextStyle.FULL, ComposerUtils.currentLocale(composer));
        composer.endReplaceableGroup();
        return displayName;
    }

    /**
     * Converts an hour to minutes past midnight before formatting, so 13 becomes 780. The Boolean
     * comes from the TimeFormats.defaultFormat composition local, and the locale is the current
     * one.
     */
    public static final String formatTimeOfDay(int hour, Composer composer) {
        return TimeFormats.formatMinutes(hour * 60, (Boolean) composer.consume(TimeFormats.defaultFormat), ComposerUtils.currentLocale(composer));
    }

    /**
     * Maps ordinals 0, 1 and 2 to fixed string resource ids. Any other ordinal calls
     * StateErrors.unreachable, and 0 is returned only if that call comes back.
     */
    public static final int getPastEventDisplayNameRes(PastEventDisplay pastEventDisplay) {
        switch (pastEventDisplay.ordinal()) {
            case 0:
                return 2131821315;
            default:
                 {
                    if (1 != pastEventDisplay.ordinal()) {
                        if (2 == pastEventDisplay.ordinal()) {
                            return 2131821310;
                        }
                        StateErrors.unreachable();
                        return 0;
                    }
                    return 2131821309;
                }
        }
    }
}
