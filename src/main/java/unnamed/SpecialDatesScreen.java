/*
 * Renders the special-dates settings screen as a composable body that is invoked with a composer
 * and its change flags. Each pass reads the SpecialDatesState behind stateHolder and draws an
 * optional progress bar and an import row. Once the state is loaded, it adds one toggle row per
 * SpecialDateType, a label row and a dates row under each selected kind, two sync rows and a hint
 * text. Click handlers are built once and cached in the composer's remembered slots, and are
 * rebuilt only when the values they are keyed on change. They capture the MutableState fields or
 * the SyncSettingsViewModel held in specialDates.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;

/**
 * Constructor arguments are stored as given; invoke casts callback to the import Function0 and
 * reminderState to the ReminderHolder handed to the progress content.
 */
public final class SpecialDatesScreen implements Function3 {
    /**
     * The constructor shown always sets this to 1, and the switch in invoke has only a default
     * branch, so every value takes the same path.
     */
    public final int kind;
    public final State stateHolder;
    public final Object callback;
    public final SyncSettingsViewModel specialDates;
    public final Object reminderState;
    public final MutableState onOpen;
    public final MutableState onPrimary;
    public final MutableState onSecondary;
    public final MutableState onTertiary;

    public SpecialDatesScreen(MutableState specialDatesState, Function0 onSnackbar, SyncSettingsViewModel specialDates, Context context, ReminderHolder onImportSpecialDates, MutableState onSyncSpecialDatesNow, MutableState onToggleWishlists, MutableState onLabelChange, MutableState onPickDateClick) {
        this.kind = 1;
        this.stateHolder = specialDatesState;
        this.callback = onSnackbar;
        this.specialDates = specialDates;
        this.reminderState = onImportSpecialDates;
        this.onOpen = onSyncSpecialDatesNow;
        this.onPrimary = onToggleWishlists;
        this.onSecondary = onLabelChange;
        this.onTertiary = onPickDateClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        MutableState onTertiary = this.onTertiary;
        MutableState onSecondary = this.onSecondary;
        MutableState onOpen = this.onOpen;
        Object reminderState = this.reminderState;
        Object callback = this.callback;
        State stateHolder = this.stateHolder;
        Modifier modifier = Modifier.Companion;
        switch (kind) {
            default: {
                Function0 onSaveMuteToday = (Function0) callback;
                ReminderHolder onPickReminderDays = (ReminderHolder) reminderState;
                // obj2 is the Composer and obj3 its packed change flags; obj is not read.
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // The body runs unless the flags show no relevant change and no forced
                // recomposition; otherwise skipToGroupEnd keeps the output of the last pass.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The progress bar needs both loaded and showProgress; the else branch opens
                    // an empty group with another key so a group exists here either way and
                    // flipping the condition replaces one group instead of shifting later slots.
                    if (((SpecialDatesState) stateHolder.getValue()).loaded && ((SpecialDatesState) stateHolder.getValue()).showProgress) {
                        composer.startReplaceableGroup(1942508346);
                        ProgressStroke progressStroke = ProgressDefaults.circleIndicator(16.0F);
                        long primary = ((ThemeValues) composer.consume(ThemeLocals.LocalThemeTokens)).color.primary;
                        // The bar fills the width and uses the theme's primary color from
                        // LocalThemeTokens; its content lambda wraps the ReminderHolder.
                        ProgressIndicator.LinearProgressIndicator(SizeModifiers.fillMaxWidth(modifier, 1.0F), progressStroke, primary, 0L, 0.0F, ComposeHelpers.rememberRestartableLambda(166107022, new ProgressContent(8, onPickReminderDays), composer), composer, 12582918, 120);
                        ComposeResources.Spacer(composer, SizeModifiers.height(modifier, 16.0F));
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(1943650014);
                        composer.endReplaceableGroup();
                    }
                    String importTitle = ComposeResources.stringResource(2131821141, composer);
                    String importSummary = ComposeResources.stringResource(de.pelrelor.calendula.R.string.settings_special_dates_summary, composer);
                    // The import row is drawn whether or not the state is loaded; its trailing
                    // content and its click both capture the import callback, stateHolder and
                    // onOpen.
                    androidx.compose.runtime.internal.ComposableLambda importTrailing = ComposeHelpers.rememberRestartableLambda(1714077188, new ImportAllContent(onSaveMuteToday, stateHolder, onOpen, 0), composer);
                    // The cached action is rebuilt when stateHolder or the callback changes, or
                    // when the slot still holds the empty sentinel on first composition; onOpen is
                    // captured but is not among the keys.
                    boolean importChanged = composer.changed(stateHolder) | composer.changed(onSaveMuteToday);
                    Object importAction = composer.rememberedValue();
                    if (importChanged || importAction == empty) {
                        importAction = new ImportAllAction(onSaveMuteToday, stateHolder, onOpen, 20);
                        composer.updateRememberedValue(importAction);
                    }
                    Function0 importClick = (Function0) importAction;
                    TextPosition alone = TextPosition.Alone;
                    ListItems.ListItem(importTitle, alone, null, importSummary, false, false, null, 0.0F, false, null, importTrailing, importClick, composer, 48, 6, 5108);
                    // Everything below needs loaded; when it is false only the import row is
                    // drawn, because the progress bar also requires loaded, and the method ends at
                    // the empty group further down.
                    if (((SpecialDatesState) stateHolder.getValue()).loaded) {
                        composer.startReplaceableGroup(1944325318);
                        composer.startReplaceableGroup(616909411);
                        // Walks every SpecialDateType in ENTRIES order; index counts passes only
                        // to pick the spacing above each kind row.
                        Iterator iterator = SpecialDateType.ENTRIES.iterator();
                        int index = 0;
                        TextPosition kindPosition;
                        TextPosition bottom;
                        SyncSettingsViewModel viewModel;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // bottom, kindPosition and viewModel are reset at the head of every
                            // pass, including the last one that breaks, so after the loop
                            // kindPosition is always Top whatever the last kind set it to.
                            bottom = TextPosition.Bottom;
                            kindPosition = TextPosition.Top;
                            viewModel = this.specialDates;
                            float spacing = 24.0F;
                            if (!hasNext) {
                                break;
                            }
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            // index can only be negative after int overflow, which is reported
                            // through throwIndexOverflow.
                            if (index < 0) {
                                ListItems.throwIndexOverflow();
                                throw null;
                            }
                            SpecialDateType contactKind = (SpecialDateType) next;
                            // The spacer above a kind row is 24 for the first kind and 16 for each
                            // later one; for three kinds that gives 24, 16, 16.
                            if (index != 0) {
                                spacing = 16.0F;
                            }
                            ComposeResources.Spacer(composer, SizeModifiers.height(modifier, spacing));
                            boolean contains = ((SpecialDatesState) stateHolder.getValue()).selectedKinds.contains(contactKind);
                            // Ordinals 0, 1 and 2 pick the birthdays_calendar,
                            // anniversaries_calendar and special_dates_calendar title resources;
                            // any other ordinal calls unreachable and invoke returns null.
                            int iOrdinal = contactKind.ordinal();
                            int titleRes;
                            if (iOrdinal != 0) {
                                if (iOrdinal != 1) {
                                    if (iOrdinal != 2) {
                                        CoroutineErrors.unreachable();
                                        return null;
                                    }
                                    titleRes = de.pelrelor.calendula.R.string.special_dates_calendar;
                                } else {
                                    titleRes = de.pelrelor.calendula.R.string.anniversaries_calendar;
                                }
                            } else {
                                titleRes = de.pelrelor.calendula.R.string.birthdays_calendar;
                            }
                            String kindTitle = ComposeResources.stringResource(titleRes, composer);
                            // A selected kind is followed by its detail rows, so it opens a group
                            if (!contains) {
                                // An unselected kind stands Alone; with only the second of three
                                // kinds selected the rows run Alone, Top, Middle label, Bottom
                                // dates, Alone.
                                kindPosition = alone;
                            }
                            MutableState onPrimary = this.onPrimary;
                            // The trailing toggle content and the click action both capture the
                            // view model, the kind, onPrimary and the current selected flag.
                            androidx.compose.runtime.internal.ComposableLambda kindTrailing = ComposeHelpers.rememberRestartableLambda(153885356, new ReminderLambda(7, viewModel, contactKind, onPrimary, contains), composer);
                            // The action is keyed on the selected flag, the kind's ordinal and the
                            // view model instance, so toggling a kind rebuilds its action with the
                            // new flag.
                            boolean zChanged = composer.changed(contains) | composer.changed(contactKind.ordinal()) | composer.changedInstance(viewModel);
                            Object kindAction = composer.rememberedValue();
                            if (zChanged || kindAction == empty) {
                                kindAction = new SpecialDateToggleAction(contains, contactKind, viewModel, onPrimary, 1);
                                composer.updateRememberedValue(kindAction);
                            }
                            ListItems.ListItem(kindTitle, kindPosition, null, null, false, false, null, 0.0F, false, null, kindTrailing, (Function0) kindAction, composer, 0, 6, 5116);
                            // Detail rows exist only for selected kinds; the empty group in the
                            // else branch means a toggle swaps one group rather than moving the
                            // slots of the rows after it.
                            if (contains) {
                                composer.startReplaceableGroup(1507197829);
                                String labelTitle = ComposeResources.stringResource(2131821153, composer);
                                // A kind with no stored label shows an empty summary.
                                String str = (String) ((SpecialDatesState) stateHolder.getValue()).labels.get(contactKind);
                                if (str == null) {
                                    str = "";
                                }
                                boolean zChangedInt = composer.changed(contactKind.ordinal());
                                Object labelAction = composer.rememberedValue();
                                if (zChangedInt || labelAction == empty) {
                                    // The label click captures the kind and onSecondary and is
                                    // rebuilt only when the kind's ordinal changes.
                                    labelAction = new DateTypeAction(contactKind, onSecondary, 0);
                                    composer.updateRememberedValue(labelAction);
                                }
                                Function0 labelClick = (Function0) labelAction;
                                ListItems.ListItem(labelTitle, TextPosition.Middle, null, str, false, false, null, 0.0F, false, null, null, labelClick, composer, 48, 0, 6132);
                                String datesTitle = ComposeResources.stringResource(2131821148, composer);
                                EventDate eventDate = (EventDate) ((SpecialDatesState) stateHolder.getValue()).dates.get(contactKind);
                                // Only a ManagedCalendarIds entry supplies days; a missing entry
                                // or any other EventDate type is formatted as an empty list.
                                ManagedCalendarIds manualDate = eventDate instanceof ManagedCalendarIds ? (ManagedCalendarIds) eventDate : null;
                                List days = manualDate != null ? manualDate.days : null;
                                if (days == null) {
                                    days = java.util.Collections.emptyList();
                                }
                                String strFormatList = ListFormatter.formatList(days, composer);
                                boolean zChangedInt2 = composer.changed(contactKind.ordinal());
                                Object datesAction = composer.rememberedValue();
                                if (zChangedInt2 || datesAction == empty) {
                                    // Mirrors the label click but captures onTertiary.
                                    datesAction = new DateTypeAction(contactKind, onTertiary, 1);
                                    composer.updateRememberedValue(datesAction);
                                }
                                // The dates row sits at Bottom and closes the group opened by the
                                // selected kind's Top row.
                                ListItems.ListItem(datesTitle, bottom, null, strFormatList, false, false, null, 0.0F, false, null, null, (Function0) datesAction, composer, 48, 0, 6132);
                                composer.endReplaceableGroup();
                            } else {
                                composer.startReplaceableGroup(1507890710);
                                composer.endReplaceableGroup();
                            }
                            index = nextIndex;
                        }
                        composer.endReplaceableGroup();
                        // A 24 spacer separates the kind list from the sync rows, which form a Top
                        // and Bottom pair because kindPosition is Top by now.
                        ComposeResources.Spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        String syncTitle = ComposeResources.stringResource(2131821149, composer);
                        String syncSummary = ComposeResources.stringResource(de.pelrelor.calendula.R.string.account_sync_title, composer);
                        androidx.compose.runtime.internal.ComposableLambda syncTrailing = ComposeHelpers.rememberRestartableLambda(523090162, new SyncContent(13, viewModel, stateHolder), composer);
                        // Rebuilt when the view model instance or stateHolder changes.
                        boolean syncChanged = composer.changedInstance(viewModel) | composer.changed(stateHolder);
                        Object syncAction = composer.rememberedValue();
                        if (syncChanged || syncAction == empty) {
                            syncAction = new SyncAction(6, viewModel, stateHolder);
                            composer.updateRememberedValue(syncAction);
                        }
                        ListItems.ListItem(syncTitle, kindPosition, null, syncSummary, false, false, null, 0.0F, false, null, syncTrailing, (Function0) syncAction, composer, 48, 6, 5108);
                        String lastSyncTitle = ComposeResources.stringResource(2131821152, composer);
                        long lastSyncedAt = ((SpecialDatesState) stateHolder.getValue()).lastSyncedAt;
                        String lastSyncSummary;
                        // A lastSyncedAt of zero or less selects a fixed string; a positive
                        // millisecond timestamp is formatted relative to the current time.
                        if (lastSyncedAt <= 0L) {
                            lastSyncSummary = StringPicker.pickString(composer, 1511830013, 2131821145, composer, false);
                        } else {
                            composer.startReplaceableGroup(1511919107);
                            // With a 60000 ms minimum resolution the gap is reported in minutes or
                            // larger units, so a sync 30 seconds ago is given as 0 minutes rather
                            // than in seconds.
                            lastSyncSummary = ComposeResources.formattedStringResource(2131821144,
                                    new Object[]{DateUtils.getRelativeTimeSpanString(lastSyncedAt, System.currentTimeMillis(),
                                    60000L).toString()}, composer);
                            composer.endReplaceableGroup();
                        }
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object syncNowAction = composer.rememberedValue();
                        if (viewModelChanged || syncNowAction == empty) {
                            // The last-sync row's click is a reference to syncSpecialDatesNow on
                            // the view model, rebuilt when the view model instance changes.
                            syncNowAction = new FunctionRefLambda(0, viewModel, SyncSettingsViewModel.class, "syncSpecialDatesNow", "syncSpecialDatesNow()V", 0, 0, 25);
                            composer.updateRememberedValue(syncNowAction);
                        }
                        ListItems.ListItem(lastSyncTitle, bottom, null, lastSyncSummary, false, false, null, 0.0F, false, null, null, (Function0) syncNowAction, composer, 48, 0, 6132);
                        // The hint takes its micro text style and onSurfaceVariant color from the
                        // same theme tokens as the progress bar and is padded 16 horizontally.
                        String hint = StringPicker.spacedString(modifier, 24.0F, composer, 2131821136, composer);
                        CompositionLocal themeKey = ThemeLocals.LocalThemeTokens;
                        TextStyle hintStyle = ((ThemeValues) composer.consume(themeKey)).text.micro;
                        long hintColor = ((ThemeValues) composer.consume(themeKey)).color.onSurfaceVariant;
                        ComposeLib.Text(hint, PaddingModifiers.paddingHorizontal(modifier, 16.0F, 0.0F, 2), hintColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, hintStyle, composer, 48, 0, 131064);
                        composer.endReplaceableGroup();
                        // A loaded pass returns here after closing the group opened before the
                        // kind list; a pass that is not loaded instead opens the empty group
                        // below.
                        return unit;
                    }
                    composer.startReplaceableGroup(1947177566);
                    composer.endReplaceableGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
