/*
 * Builds the Jetpack Compose UI for creating and editing a calendar event. EventEditorScreen
 * resolves an EventEditorViewModel, starts the load effect, collects the view model's state flows
 * and reacts to save outcomes with snackbars and dialogs. It hands the collected UI state to
 * EventEditorForm through the scaffold body. The form lays out the draft's fields as animated
 * sections and keeps saveable flags that decide which picker or dialog is open. Dialog results go
 * back to the view model through remembered callbacks, and the new state recomposes the form.
 * Every composable computes change bits, skips when nothing changed, and registers a restart
 * lambda; remembered values are positional, so the order of remember calls, including those inside
 * helpers, must be identical on each composition.
 */
package unnamed;

import android.content.Context;
import android.util.Patterns;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.time.DayOfWeek;
import kotlin.collections.IntIterator;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;
import kotlin.ranges.IntRange;
import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class EventEditorComposables {
    /**
     * Exposes ReminderPresets.DEFAULTS under this class; being a static final reference, it names
     * the same list object, so changes made through either name are seen by both.
     */
    public static final List defaultItems = ReminderPresets.DEFAULTS;

    /**
     * Full-width chip drawn as a clickable surface. Its shape comes from chipStyle with the radii
     * 22 and 6, its extra spacing from visibleModifier, and its content lambda receives the label.
     */
    public static final void EventChip(String label, ChipStyle chipStyle, ComposeScope onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1928556329);
        // Packs one three-bit change slot per parameter: within a slot 4 means changed and 2 means
        // unchanged, and each parameter's slot sits three bits above the previous one. So label
        // uses 2/4, chipStyle 16/32 and onClick 128/256. chipStyle is compared by ordinal, so two
        // enum values with the same ordinal count as unchanged.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(chipStyle.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        // Skips only when every slot reports unchanged and bit 0 (forced recomposition) is clear.
        // For example, label 2, chipStyle 16 and onClick 128 give 146, and 146 & 0x93 equals 146,
        // so the body is skipped. One changed parameter, say label 4, gives 148 and the body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The background is read from the LOCAL_THEME composition local, so a theme change
            // recomposes the chip even when its parameters are unchanged.
            long background = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.cardBackground;
            Shape shape = EditorUi.chipShape(chipStyle, 22.0F, 6.0F);
            // dirty >> 6 & 0xe moves onClick's slot (bits 7 to 9) down to the first slot, matching
            // clickableSurface's first parameter. The callee can then skip work if the handler did
            // not change.
            Surfaces.clickableSurface(onClick,
                    LayoutModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(visibleModifier(chipStyle)), false,
                    shape, background, 0L, 0.0F, 0.0F, null, null,
                    ComposeHelpers.composableLambda(1776586156, new ChipLabelLambda(label, 17), composer), composer,
                    dirty >> 6 & 0xe, 996);
        } else {
            // Nothing changed and the composer allows skipping, so the output from the previous
            // composition stays in place unchanged.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group read no observable state. Otherwise the
        // lambda registered below lets Compose rerun just this composable with the same arguments
        // and the caller's original changed bits.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionLambda(label, chipStyle, onClick, changed, 18));
        }
    }

    /**
     * Card around a saveable email text. The content lambda receives the text state, its current
     * validity, onChange and composeScope, and the card shape follows chipStyle just as in
     * EventChip.
     */
    public static final void EmailField(ChipStyle chipStyle, DayPredicate onChange, ComposeScope composeScope,
            Composer composer, int changed) {
        composer.startRestartGroup(-896110020);
        int dirty = changed | (composer.changed(chipStyle.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onChange) ? 32 : 16) | (composer.changedInstance(composeScope) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Empty inputs mean the saveable text is never reset by key changes. It survives
            // recomposition and saved-state restoration and changes only through the MutableState
            // itself.
            Object[] inputs = new Object[0];
            // The initial-value supplier is remembered in its own slot, so rememberSaveable is
            // given the same function object on each composition.
            Object initial = composer.rememberedValue();
            Object empty = ComposerValues.EMPTY;
            if (initial == empty) {
                initial = new ConstantSupplier(22);
                composer.updateRememberedValue(initial);
            }
            MutableState text = (MutableState) ComposeUtils.rememberSaveable(inputs, (kotlin.jvm.functions.Function0) initial, composer, 48);
            // Validity is cached and recomputed only when the text value changes. The text is
            // trimmed before matching Patterns.EMAIL_ADDRESS, so leading or trailing spaces alone
            // never make a matching address invalid.
            boolean textChanged = composer.changed((String) text.getValue());
            Object valid = composer.rememberedValue();
            if (textChanged || valid == empty) {
                valid = Patterns.EMAIL_ADDRESS.matcher(StringOps.trim((String) text.getValue()).toString()).matches();
                composer.updateRememberedValue(valid);
            }
            boolean isValid = (Boolean) valid;
            long background = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.cardBackground;
            Shape shape = EditorUi.chipShape(chipStyle, 22.0F, 6.0F);
            // Plain, non-clickable surface; interaction happens inside the content lambda, which
            // gets onChange and composeScope.
            Surfaces.surface(LayoutModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(visibleModifier(chipStyle)),
                    shape, background, 0L, 0.0F,
                    ComposeHelpers.composableLambda(-1411627583,
                            new EmailFieldLambda(text, isValid, onChange, composeScope), composer),
                    composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda passes the same three arguments and the original changed bits
            // back into EmailField when its scope is invalidated.
            endRestartGroup.updateScope(new ActionLambda(chipStyle, onChange, composeScope, changed, 17));
        }
    }

    /**
     * Section listing items. items, defaultId, onClick and onEdit go to the content lambda, and
     * onRemove becomes the section's second argument. The form fills that argument with the close
     * callback of its calendar dialog.
     */
    public static final void ItemList(List items, Long defaultId, DayPredicate onClick, ComposeScope onRemove,
            ComposeScope onEdit, Composer composer, int changed) {
        composer.startRestartGroup(1071423095);
        // items and the callbacks are compared by identity, so a new list with equal contents
        // still counts as changed. defaultId is compared with equals, so two boxed Longs with the
        // same value count as unchanged.
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2) | (composer.changed(defaultId) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128) | (composer.changedInstance(onRemove) ? 2048 : 1024)
                | (composer.changedInstance(onEdit) ? 16384 : 8192);
        // With five parameters the mask covers five slots; 9362 is the all-unchanged pattern (2,
        // 16, 128, 1024 and 8192 added together).
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // dirty >> 6 & 0x70 moves onRemove's slot (bits 10 to 12) into the callee's second
            // slot, where the section receives onRemove.
            EventSource.section(ResultKt.stringResource(2131820709, composer), onRemove, false, false, null,
                    ComposeHelpers.composableLambda(215657506, new ClickLambda(items, defaultId, onClick, onEdit, 4),
                            composer),
                    composer, dirty >> 6 & 0x70 | 0x30000, 28);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListLambda(items, defaultId, onClick, onRemove, onEdit, changed));
        }
    }

    /**
     * Section with a toggle in its header and a list in its body. The form uses it for colours:
     * list is the colour list, selected the draft's colour, showToggle whether a colour is set,
     * and customOnly is the form's onlyCustomColors. onToggle receives the form's onClear callback
     * and onDismiss its close callback.
     */
    public static final void RepeatSection(List list, Integer selected, boolean showToggle, boolean customOnly,
            Function2 onCustom, DayPredicate onSelect, ComposeScope onToggle, ComposeScope onDismiss,
            Composer composer, int changed) {
        composer.startRestartGroup(-465015409);
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changed(showToggle) ? 256 : 128) | (composer.changed(customOnly) ? 2048 : 1024)
                | (composer.changedInstance(onCustom) ? 16384 : 8192)
                | (composer.changedInstance(onSelect) ? 131072 : 65536)
                | (composer.changedInstance(onToggle) ? 1048576 : 524288)
                | (composer.changedInstance(onDismiss) ? 8388608 : 4194304);
        // The eight-parameter skip test; 4793490 is every slot reporting 2 ("unchanged") with bit
        // 0 clear.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // The dark-theme flag is read here and passed into the list lambda, which is rebuilt
            // when the theme switches.
            boolean dark = ThemeUtils.isDarkTheme(composer);
            // The header slot gets a lambda built from showToggle and onToggle, and the body gets
            // the list lambda with every other input. dirty >> 18 & 0x70 moves onDismiss's slot
            // (bits 22 to 24) into the callee's second slot.
            EventSource.section(ResultKt.stringResource(2131820736, composer), onDismiss, false, false,
                    ComposeHelpers.composableLambda(-1339116271, new RepeatToggleLambda(showToggle, onToggle), composer),
                    ComposeHelpers.composableLambda(255761594,
                            new RepeatLambda(list, selected, onCustom, onDismiss, dark, onSelect, customOnly), composer),
                    composer, dirty >> 18 & 0x70 | 0x36000, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentLambda3Holder(list, selected, showToggle, customOnly, onCustom, onSelect,
                    onToggle, onDismiss, changed));
        }
    }

    /**
     * Rounded card row (radius 16) with an icon, label, tint, optional trailing content and a
     * body. A non-null click handler makes the whole card clickable; otherwise it is a plain
     * surface.
     */
    public static final void LabeledRow(ImageVector icon, String label, long tint, ComposeScope onClick,
            boolean enabled, Function3 trailing, ComposableLambdaWrapper content, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(816527418);
        // Unlike icon, label is compared only when the caller has not already settled its slot,
        // that is when (changed & 0x30) is 0.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        int tintBits;
        // A defaulted tint (defaults bit 4) is never compared, because its value is replaced from
        // the theme further down.
        if ((defaults & 4) == 0 && composer.changed(tint)) {
            tintBits = 256;
        } else {
            tintBits = 128;
        }
        int dirty1 = dirty | tintBits;
        // The defaults mask marks parameters that take their default value: 4 for tint, 8 for
        // onClick, 0x10 for enabled and 0x20 for trailing. A defaulted parameter's slot is set to
        // both bits (static), so it never forces recomposition.
        int noClick = defaults & 8;
        int dirty2;
        ComposeScope click;
        if (noClick != 0) {
            dirty2 = dirty1 | 0xc00;
            click = onClick;
        } else {
            click = onClick;
            dirty2 = dirty1 | (composer.changedInstance(onClick) ? 2048 : 1024);
        }
        int noEnabled = defaults & 0x10;
        if (noEnabled != 0) {
            dirty2 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty2 |= composer.changed(enabled) ? 16384 : 8192;
        }
        int noTrailing = defaults & 0x20;
        Function3 trailingContent;
        if (noTrailing != 0) {
            dirty2 |= 0x30000;
            trailingContent = trailing;
        } else if ((0x30000 & changed) == 0) {
            trailingContent = trailing;
            dirty2 |= composer.changedInstance(trailing) ? 131072 : 65536;
        } else {
            trailingContent = trailing;
        }
        // Six-slot skip test: 599186 is the all-unchanged pattern for icon through trailing.
        if (composer.shouldExecute((0x92493 & dirty2) != 599186, dirty2 & 1)) {
            composer.startDefaults();
            // When bit 0 of changed is set and the composer's defaults are still valid, the
            // caller's values are kept. Otherwise defaulted parameters are replaced: tint from the
            // theme's onSurfaceVariant, onClick with null, enabled with false, trailing with null.
            // The form's schedule row passes 28 (4, 8 and 16), so it gets the theme tint, no click
            // handler and enabled false.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    // Clears tint's slot because its value comes from the theme, not from the
                    // caller, so the caller's comparison bits no longer apply.
                    dirty2 &= ~0x380;
                }
            } else {
                if ((defaults & 4) != 0) {
                    tint = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.onSurfaceVariant;
                    dirty2 &= ~0x380;
                }
                if (noClick != 0) {
                    click = null;
                }
                if (noEnabled != 0) {
                    enabled = false;
                }
                if (noTrailing != 0) {
                    trailingContent = null;
                }
            }
            composer.endDefaults();
            // The shape and background are the same for both surface variants. Only the choice
            // between clickable and plain surface depends on click.
            Shape shape = EditorUi.rounded(16.0F);
            long background = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.cardBackground;
            // The row content is built once and wrapped by whichever surface is chosen below, so
            // both branches render identical content.
            ComposableLambdaWrapper rowContent = ComposeHelpers.composableLambda(1674113180,
                    new LabelRowLambda(trailingContent, enabled, content, icon, label, tint), composer);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Each branch sits in its own replaceable group with a distinct key. Switching between
            // clickable and plain discards the other branch's slots instead of misreading them.
            if (click != null) {
                composer.startReplaceableGroup(-1524034331);
                // dirty2 >> 9 & 0xe moves onClick's slot (bits 10 to 12) into clickableSurface's
                // first slot.
                Surfaces.clickableSurface(click, LayoutModifiers.fillMaxWidth(base, 1.0F), false, shape, background, 0L,
                        0.0F, 0.0F, null, null,
                        ComposeHelpers.composableLambda(-1181603692, new ButtonLambda(rowContent, 1), composer),
                        composer, dirty2 >> 9 & 0xe | 0x30, 996);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1523851772);
                Surfaces.surface(LayoutModifiers.fillMaxWidth(base, 1.0F), shape, background, 0L, 0.0F,
                        ComposeHelpers.composableLambda(848888347, new ButtonLambda(rowContent, 2), composer),
                        composer, 12582918, 120);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved click and trailing values but also the
            // original defaults mask. On restart the defaults are re-applied the same way, unless
            // the composer's defaults are still valid.
            endRestartGroup.updateScope(new ListenerLambda(icon, label, tint, click, enabled, trailingContent, content,
                    changed, defaults));
        }
    }

    /**
     * Lays out the event draft as a padded column: title field, accent bar, calendar line,
     * schedule row, calendar row, and one AnimatedSection per optional field. It then composes
     * whichever picker or dialog is open after the column. Dialog visibility lives in saveable
     * flags owned here. Results reach the view model through remembered callbacks, and the view
     * model's new UiState recomposes the form.
     */
    public static final void EventEditorForm(EditorUiState state, EventEditorViewModel viewModel, Modifier modifier,
            ComposeScope onManageCalendars, Composer composer, int changed) {
        // These fields are read from state before the restart group begins, so the values used
        // below are the ones the caller's state held at call time.
        List extraItems = state.extraItems;
        boolean customColorsEnabled = state.customColorsEnabled;
        List colors = state.colors;
        List calendars = state.calendars;
        Set visibleFields = state.visibleFields;
        composer.startRestartGroup(-2078741513);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(viewModel) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changedInstance(onManageCalendars) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // draft.start and draft.end supply the dates and times for the pickers opened further
            // down.
            EventDraft draft = state.draft;
            EventDateTime endRange = draft.end;
            EventDateTime startRange = draft.start;
            // The locale comes from composition, so a configuration change recomposes the date
            // texts.
            Locale locale = EditorDefaults.currentLocale(composer);
            // The view model's first-day-of-week flow is collected as Compose state here. It is
            // read only when the recurrence dialog is open, and then passed to DateField.
            State firstDayOfWeek = StateFlows.collectAsState(viewModel.firstDayOfWeek, composer);
            boolean dark = ThemeUtils.isDarkTheme(composer);
            boolean isEditing = state.isEditing;
            FocusManager focus = (FocusManager) composer.consume(CompositionLocals.FOCUS);
            SoftwareKeyboardController keyboard = (SoftwareKeyboardController) composer.consume(CompositionLocals.KEYBOARD);
            // pickerTarget holds which date or time picker is open; null shows none. It is handed
            // to the schedule row content and to every picker callback, and it is remembered but
            // not saveable, so an open picker is not restored after process recreation.
            Object targetObj = composer.rememberedValue();
            Object empty = ComposerValues.EMPTY;
            if (targetObj == empty) {
                targetObj = ComposeRuntime.mutableStateOf(null);
                composer.updateRememberedValue(targetObj);
            }
            MutableState pickerTarget = (MutableState) targetObj;
            // Seven saveable dialog flags, each seeded by a ConstantSupplier with its own tag.
            // rememberFlag uses positional slots, so these calls must keep this exact order on
            // each composition.
            MutableState showCalendarDialog = rememberFlag(composer, empty, 11);
            MutableState showReminderDialog = rememberFlag(composer, empty, 12);
            MutableState showRecurrenceDialog = rememberFlag(composer, empty, 13);
            MutableState showVisibilityDialog = rememberFlag(composer, empty, 14);
            MutableState showColorDialog = rememberFlag(composer, empty, 15);
            MutableState showTimezoneDialog = rememberFlag(composer, empty, 16);
            MutableState showExtraItemsDialog = rememberFlag(composer, empty, 17);
            // The Context is needed by the two activity-result callbacks below.
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            // Activity-result launcher whose callback gets the context and view model with
            // selector 0. The callback is rebuilt when either instance changes, and
            // rememberLauncherForResult keeps the registration across recompositions.
            ResultContract attendeeContract = new ResultContract(5);
            boolean attendeeChanged = composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object attendeeCallback = composer.rememberedValue();
            if (attendeeChanged || attendeeCallback == empty) {
                attendeeCallback = new LauncherCallback(context, viewModel, 0);
                composer.updateRememberedValue(attendeeCallback);
            }
            ActivityResultLauncher attendeeLauncher = ModifierUtils.rememberLauncherForResult(attendeeContract,
                    (DayPredicate) attendeeCallback, composer, 0);
            // Second launcher built the same way as the first, but its callback uses selector 1.
            // It is passed to the location section.
            ResultContract locationContract = new ResultContract(5);
            boolean locationChanged = composer.changedInstance(context) | composer.changedInstance(viewModel);
            Object locationCallback = composer.rememberedValue();
            if (locationChanged || locationCallback == empty) {
                locationCallback = new LauncherCallback(context, viewModel, 1);
                composer.updateRememberedValue(locationCallback);
            }
            ActivityResultLauncher locationLauncher = ModifierUtils.rememberLauncherForResult(locationContract,
                    (DayPredicate) locationCallback, composer, 0);
            // Linear search for the first calendar whose id equals draft.calendarId. When
            // calendarId is null no entry can match, so found ends as null, just as with an empty
            // list.
            Iterator iterator = calendars.iterator();
            Object found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                long id = ((CalendarInfo) found).id;
                Long calendarId = draft.calendarId;
                if (calendarId != null && id == calendarId.longValue()) {
                    break;
                }
            }
            CalendarInfo selectedCalendar = (CalendarInfo) found;
            // colorFlag comes from the LOCAL_COLOR_MODE composition local and, together with the
            // dark flag, decides how the calendar's stored colour is displayed.
            boolean colorFlag = (Boolean) composer.consume(EditorColors.LOCAL_COLOR_MODE);
            ColorValue calendarColor;
            // Without a selected calendar there is no calendar colour, and the accent falls back
            // to the theme colour below.
            if (selectedCalendar != null) {
                calendarColor = new ColorValue(EditorColors.displayColor(selectedCalendar.color, dark, colorFlag));
            } else {
                calendarColor = null;
            }
            long accentColor;
            // accentColor is the displayed calendar colour when a calendar is selected, otherwise
            // the theme's primary colour. Both branches open a group so the slot structure stays
            // stable when the selection appears or disappears.
            if (calendarColor == null) {
                composer.startReplaceableGroup(-510701474);
                accentColor = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.primary;
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-510704543);
                composer.endReplaceableGroup();
                accentColor = calendarColor.value;
            }
            // The FocusRequester is remembered once for the form's lifetime and attached to the
            // title field, so the effect below can focus it.
            Object focusObj = composer.rememberedValue();
            if (focusObj == empty) {
                focusObj = new FocusRequester();
                composer.updateRememberedValue(focusObj);
            }
            FocusRequester titleFocus = (FocusRequester) focusObj;
            // The effect lambda is rebuilt whenever state or draft is a different instance. It is
            // launched with a constant key, so it starts once when the form enters composition,
            // and rebuilding the lambda later does not restart the running effect.
            boolean effectChanged = composer.changedInstance(state) | composer.changedInstance(draft);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new EffectLambda(state, draft, titleFocus, null, 3);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffect((Function2) effect, composer, UnitValue.INSTANCE);
            // Colours are editable through the calendar only if a calendar is selected and reports
            // supportsEventColors.
            boolean calendarSupportsColors = selectedCalendar != null && selectedCalendar.supportsEventColors;
            // Example: an empty colour list, a calendar without event colours and custom colours
            // enabled give colorsAvailable true and onlyCustomColors true. Adding a single colour
            // to the list keeps colorsAvailable true but makes onlyCustomColors false.
            boolean colorsAvailable = !colors.isEmpty() || calendarSupportsColors || customColorsEnabled;
            boolean onlyCustomColors = colors.isEmpty() && !calendarSupportsColors && customColorsEnabled;
            // The caller's modifier is combined with EditorModifiers.DEFAULT, then the system
            // insets, then padding of 24, 8, 24 and 40, in that order.
            Modifier columnModifier = EditorDefaults.padding(
                    EditorDefaults.withInsets(EditorModifiers.apply(modifier, EditorModifiers.DEFAULT),
                            EditorDefaults.systemInsets(composer)),
                    24.0F, 8.0F, 24.0F, 40.0F);
            // The column measure policy arranges children from the top with start alignment.
            MeasurePolicy policy = ColumnMeasure.columnMeasurePolicy(Effects.ARRANGE_TOP, Alignments.ALIGN_START, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeNodes.materialize(composer, columnModifier);
            // Emits the column layout node directly: the node is created on first insertion and
            // reused afterwards. Then the measure policy, composition locals, key hash and
            // modifier are set. Everything up to endNode becomes the column's children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(Alignments.SET_MEASURE_POLICY, composer, policy);
            ComposeUtils.applySetter(Alignments.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeUtils.applySetter(Alignments.SET_KEY_HASH, composer, keyHashValue);
            ComposeUtils.markReusable(composer);
            ComposeUtils.applySetter(Alignments.SET_MODIFIER, composer, materialized);
            String title = draft.title;
            // A bound reference to viewModel.setTitle is cached and rebuilt only when the view
            // model instance changes, so the text field is not recomposed for a new lambda on each
            // pass.
            boolean titleChanged = composer.changedInstance(viewModel);
            Object setTitle = composer.rememberedValue();
            if (titleChanged || setTitle == empty) {
                MethodReference reference = new MethodReference(1, viewModel, EventEditorViewModel.class, "setTitle",
                        "setTitle(Ljava/lang/String;)V", 0, 0, 8);
                composer.updateRememberedValue(reference);
                setTitle = reference;
            }
            DayPredicate onTitleChange = (DayPredicate) (FunctionBase) setTitle;
            String placeholder = ResultKt.stringResource(2131820784, composer);
            CompositionLocal themeLocal = ThemeLocals2.LOCAL_THEME;
            // The title style is the theme's title typography with only the font weight replaced;
            // the mask 16777211 tells the copy call to keep every other attribute.
            TextStyle titleStyle = TextStyleHolder.copy(((ThemeValues) composer.consume(themeLocal)).typography.titleStyle,
                    0L, 0L, FontWeights.EMPHASIS, null, 0L, 0L, null, 16777211);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The title is editable only while not editing an existing event (enabled is
            // !isEditing). Defaults 928 set bits 0x20, 0x100 and 0x200, so minLines is 1, maxLines
            // is 3 and imeAction is 1. The modifier adds focusability, vertical padding 4 and the
            // FocusRequester.
            TextInputField(title, onTitleChange, placeholder, titleStyle, false, 0, !isEditing, 0, 0, 0,
                    Effects.focusRequester(EditorDefaults.paddingSymmetric(
                            UiKit.focusable(composer, LayoutModifiers.fillMaxWidth(base, 1.0F)), 0.0F, 4.0F, 1),
                            titleFocus),
                    composer, 24576, 928);
            // The spacer and the 48 by 3 bar below show the accent colour under the title, so it
            // tracks the selected calendar's colour.
            ResultKt.spacer(composer, LayoutModifiers.height(base, 10.0F));
            Boxes.box(Backgrounds.background(LayoutModifiers.height(LayoutModifiers.width(base, 48.0F), 3.0F),
                    accentColor, EditorUi.rounded(2.0F)), composer, 0);
            // When editing, a line names the calendar; a missing calendar or name is formatted as
            // an empty string, so the format call never receives null.
            if (isEditing) {
                composer.startReplaceableGroup(-1555285698);
                ResultKt.spacer(composer, LayoutModifiers.height(base, 10.0F));
                String calendarName;
                if (selectedCalendar != null) {
                    calendarName = selectedCalendar.name;
                } else {
                    calendarName = null;
                }
                String calendarText = ResultKt.formattedString(2131820756,
                        new Object[]{calendarName == null ? "" : calendarName}, composer);
                TextStyle labelStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelStyle;
                Texts.text(calendarText, null, ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1554913791);
                composer.endReplaceableGroup();
            }
            // The schedule row passes no label, click handler or tint (defaults 28). Its trailing
            // lambda gets the draft, view model and editing flag, and its body gets the draft,
            // locale, state and pickerTarget.
            ResultKt.spacer(composer, LayoutModifiers.height(base, 20.0F));
            LabeledRow(EditorAssets.scheduleIcon(), null, 0L, null, false,
                    ComposeHelpers.composableLambda(1547574437, new TimeRowLambda(draft, viewModel, isEditing, 2), composer),
                    ComposeHelpers.composableLambda(1412991748,
                            new DateTimeLambda(draft, locale, isEditing, state, pickerTarget), composer),
                    composer, 1769520, 28);
            ResultKt.spacer(composer, LayoutModifiers.height(base, 12.0F));
            // The calendar row uses the accent colour as its tint and shows the selected calendar
            // through its content lambda.
            ImageVector calendarIcon = IconSet.calendarIcon();
            String calendarLabel = ResultKt.stringResource(2131820709, composer);
            // The opening callback is remembered per dialog-flag instance and is built with the
            // same flag it opens.
            boolean calendarDialogChanged = composer.changed(showCalendarDialog);
            Object openCalendars = composer.rememberedValue();
            if (calendarDialogChanged || openCalendars == empty) {
                openCalendars = new DismissLambda(showCalendarDialog, 28);
                composer.updateRememberedValue(openCalendars);
            }
            ComposeScope onCalendarClick = (ComposeScope) openCalendars;
            // The row is clickable only when calendars exist and the event is new. Otherwise null
            // is passed, and LabeledRow draws a plain surface. Defaults 48 make enabled false and
            // trailing null.
            LabeledRow(calendarIcon, calendarLabel, accentColor,
                    !calendars.isEmpty() && !state.isEditing ? onCalendarClick : null, false, null,
                    ComposeHelpers.composableLambda(-801291987, new CalendarRowLambda(7, selectedCalendar), composer),
                    composer, 1572864, 48);
            // Each optional field is shown through AnimatedSection, whose visibility comes from
            // visibleFields. Toggling a field animates it in or out instead of abruptly adding or
            // removing it.
            boolean showTimezone = visibleFields.contains(EditorField.Timezone);
            // The first argument 48 is AnimatedSection's change bits, marking the content lambda's
            // slot as static.
            AnimatedSection(48, ComposeHelpers.composableLambda(720896636,
                    new SectionLambda(showTimezoneDialog, draft, locale, 7), composer), composer, showTimezone);
            // The location section gets the second activity-result launcher.
            boolean showLocation = visibleFields.contains(EditorField.Location);
            AnimatedSection(48, ComposeHelpers.composableLambda(-184763739,
                    new LocationLambda(draft, viewModel, locationLauncher, 0), composer), composer, showLocation);
            // The description and availability sections both use TextSectionLambda, told apart
            // only by the selectors 0 and 1.
            boolean showDescription = visibleFields.contains(EditorField.Description);
            AnimatedSection(48, ComposeHelpers.composableLambda(997468996,
                    new TextSectionLambda(draft, viewModel, 0), composer), composer, showDescription);
            // The reminders section gets the reminder dialog flag and the view model.
            boolean showReminders = visibleFields.contains(EditorField.Reminders);
            AnimatedSection(48, ComposeHelpers.composableLambda(-2115265565,
                    new SectionLambda(draft, showReminderDialog, viewModel, 8), composer), composer, showReminders);
            // The recurrence section gets the editing flag, the recurrence dialog flag, state,
            // draft and locale.
            boolean showRecurrence = visibleFields.contains(EditorField.Recurrence);
            AnimatedSection(48, ComposeHelpers.composableLambda(-933032830,
                    new DateTimeLambda(isEditing, showRecurrenceDialog, state, draft, locale), composer), composer,
                    showRecurrence);
            // Availability is the second TextSectionLambda variant with selector 1.
            boolean showAvailability = visibleFields.contains(EditorField.Availability);
            AnimatedSection(48, ComposeHelpers.composableLambda(249199905,
                    new TextSectionLambda(draft, viewModel, 1), composer), composer, showAvailability);
            // The visibility section gets its dialog flag and the draft.
            boolean showVisibility = visibleFields.contains(EditorField.Visibility);
            AnimatedSection(48, ComposeHelpers.composableLambda(1431432640,
                    new ComposeSlotLambda(15, showVisibilityDialog, draft), composer), composer, showVisibility);
            // The colour section gets the selected calendar and every colour flag computed above,
            // so what it shows follows the colorsAvailable and onlyCustomColors rules.
            boolean showColor = visibleFields.contains(EditorField.Color);
            AnimatedSection(48, ComposeHelpers.composableLambda(-1681301921,
                    new ColorRowLambda(draft, selectedCalendar, colorsAvailable, dark, colorFlag, showColorDialog,
                            onlyCustomColors),
                    composer), composer, showColor);
            // The attendees section gets the first launcher and calendarSupportsColors.
            boolean showAttendees = visibleFields.contains(EditorField.Attendees);
            AnimatedSection(48, ComposeHelpers.composableLambda(-499069186,
                    new AttendeesLambda(draft, viewModel, attendeeLauncher, calendarSupportsColors), composer), composer,
                    showAttendees);
            // The extra-items section appears whenever state.extraItems is non-empty, rather than
            // through visibleFields.
            boolean showExtras = !extraItems.isEmpty();
            AnimatedSection(48, ComposeHelpers.composableLambda(683163549,
                    new ExtraItemsLambda(showExtraItemsDialog, 0), composer), composer, showExtras);
            // Closes the column node; the pickers and dialogs composed after this point are not
            // column children.
            composer.endNode();
            // The open picker is turned into a case number through the switch map indexed by
            // ordinal, with -1 when no picker is open.
            PickerTarget target = (PickerTarget) pickerTarget.getValue();
            int targetCase;
            if (target == null) {
                targetCase = -1;
            } else {
                // The switch map indexes by ordinal, so its order must match PickerTarget's
                // declaration order.
                targetCase = EditorSwitchMaps.PICKER_TARGET[target.ordinal()];
            }
            // Case 1 opens a date picker on the start date, 2 on the end date, 3 a time picker on
            // the start time and 4 on the end time. Each case remembers its own pick and close
            // callbacks within its own group.
            if (targetCase != -1) {
                if (targetCase != 1) {
                    if (targetCase != 2) {
                        if (targetCase != 3) {
                            if (targetCase != 4) {
                                // Any case number outside 1 to 4 throws instead of silently
                                // showing nothing.
                                throw ComposeErrors.invalidBranch(-509865569, composer, false);
                            }
                            // End-time picker: the pick callback is the PickerResultLambda variant
                            // 3, rebuilt when the view model instance changes.
                            composer.startReplaceableGroup(-509843834);
                            LocalTime time = endRange.getTime();
                            boolean vmChanged = composer.changedInstance(viewModel);
                            Object onPick = composer.rememberedValue();
                            if (vmChanged || onPick == empty) {
                                onPick = new PickerResultLambda(viewModel, pickerTarget, 3);
                                composer.updateRememberedValue(onPick);
                            }
                            Object onClose = composer.rememberedValue();
                            // The close callback has no key other than the empty marker, because
                            // pickerTarget itself is remembered and never replaced.
                            if (onClose == empty) {
                                onClose = new CloseLambda(pickerTarget, 2);
                                composer.updateRememberedValue(onClose);
                            }
                            // The flag 384 marks the close callback's slot as static for the
                            // dialog.
                            EditorDialogs.timePickerDialog(time, (DayPredicate) onPick, (ComposeScope) onClose,
                                    composer, 384);
                            composer.endReplaceableGroup();
                        } else {
                            // Start-time picker: the same pattern with PickerResultLambda variant
                            // 2 and CloseLambda variant 1.
                            composer.startReplaceableGroup(-509850614);
                            LocalTime time = startRange.getTime();
                            boolean vmChanged = composer.changedInstance(viewModel);
                            Object onPick = composer.rememberedValue();
                            if (vmChanged || onPick == empty) {
                                onPick = new PickerResultLambda(viewModel, pickerTarget, 2);
                                composer.updateRememberedValue(onPick);
                            }
                            Object onClose = composer.rememberedValue();
                            if (onClose == empty) {
                                onClose = new CloseLambda(pickerTarget, 1);
                                composer.updateRememberedValue(onClose);
                            }
                            EditorDialogs.timePickerDialog(time, (DayPredicate) onPick, (ComposeScope) onClose,
                                    composer, 384);
                            composer.endReplaceableGroup();
                        }
                    } else {
                        // End-date picker with PickerResultLambda variant 1 and CloseLambda
                        // variant 0.
                        composer.startReplaceableGroup(-509857617);
                        LocalDate date = endRange.getDate();
                        boolean vmChanged = composer.changedInstance(viewModel);
                        Object onPick = composer.rememberedValue();
                        if (vmChanged || onPick == empty) {
                            onPick = new PickerResultLambda(viewModel, pickerTarget, 1);
                            composer.updateRememberedValue(onPick);
                        }
                        Object onClose = composer.rememberedValue();
                        if (onClose == empty) {
                            onClose = new CloseLambda(pickerTarget, 0);
                            composer.updateRememberedValue(onClose);
                        }
                        CollectionUtils.datePickerDialog(date, (DayPredicate) onPick, (ComposeScope) onClose, composer,
                                384);
                        composer.endReplaceableGroup();
                    }
                } else {
                    // Start-date picker; its close callback is a DismissLambda rather than a
                    // CloseLambda, also built with pickerTarget.
                    composer.startReplaceableGroup(-509864685);
                    LocalDate date = startRange.getDate();
                    boolean vmChanged = composer.changedInstance(viewModel);
                    Object onPick = composer.rememberedValue();
                    if (vmChanged || onPick == empty) {
                        onPick = new PickerResultLambda(viewModel, pickerTarget, 0);
                        composer.updateRememberedValue(onPick);
                    }
                    Object onClose = composer.rememberedValue();
                    if (onClose == empty) {
                        // Built once and kept, because pickerTarget is remembered for the form's
                        // lifetime.
                        onClose = new DismissLambda(pickerTarget, 29);
                        composer.updateRememberedValue(onClose);
                    }
                    CollectionUtils.datePickerDialog(date, (DayPredicate) onPick, (ComposeScope) onClose, composer, 384);
                    composer.endReplaceableGroup();
                }
            } else {
                // No picker open: an empty group keeps the slot layout distinct from the picker
                // branches.
                composer.startReplaceableGroup(-509837861);
                composer.endReplaceableGroup();
            }
            // The calendar dialog's visibility is the effect key below, so the keyboard effect
            // restarts every time the dialog opens or closes.
            Boolean calendarDialogVisible = (Boolean) showCalendarDialog.getValue();
            // The effect lambda is rebuilt when the flag, focus manager or keyboard controller
            // changes, so it always captures the current instances.
            boolean keyboardChanged = composer.changed(showCalendarDialog) | composer.changedInstance(focus)
                    | composer.changed(keyboard);
            Object keyboardEffect = composer.rememberedValue();
            if (keyboardChanged || keyboardEffect == empty) {
                keyboardEffect = new KeyboardEffect(focus, keyboard, showCalendarDialog, null, 2);
                composer.updateRememberedValue(keyboardEffect);
            }
            Effects.launchedEffect((Function2) keyboardEffect, composer, calendarDialogVisible);
            // Each dialog below is composed only while its flag is true, inside its own keyed
            // group, and the else branches open empty groups so the slots after them stay aligned.
            if ((Boolean) showCalendarDialog.getValue()) {
                composer.startReplaceableGroup(1375292543);
                List calendarList = state.calendars;
                Long calendarId = draft.calendarId;
                ComposeScope onManage;
                // Without a manage-calendars callback, onManage stays null. Otherwise it wraps
                // onManageCalendars together with the dialog flag. Both variants sit in separate
                // groups.
                if (onManageCalendars == null) {
                    composer.startReplaceableGroup(1375769043);
                    composer.endReplaceableGroup();
                    onManage = null;
                } else {
                    composer.startReplaceableGroup(1375769044);
                    boolean manageChanged = composer.changed(showCalendarDialog) | composer.changed(onManageCalendars);
                    Object manage = composer.rememberedValue();
                    if (manageChanged || manage == empty) {
                        manage = new DismissThenLambda(onManageCalendars, showCalendarDialog, 2);
                        composer.updateRememberedValue(manage);
                    }
                    onManage = (ComposeScope) manage;
                    composer.endReplaceableGroup();
                }
                // Selecting a calendar goes through PickerResultLambda variant 4, which gets the
                // view model and the calendar dialog flag.
                boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(showCalendarDialog);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new PickerResultLambda(viewModel, showCalendarDialog, 4);
                    composer.updateRememberedValue(onPick);
                }
                boolean closeChanged = composer.changed(showCalendarDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showCalendarDialog, 3);
                    composer.updateRememberedValue(onClose);
                }
                // The draft's calendarId becomes ItemList's defaultId, so the currently chosen
                // calendar is the one passed for marking.
                ItemList(calendarList, calendarId, (DayPredicate) onPick, (ComposeScope) onClose, onManage, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1375986571);
                composer.endReplaceableGroup();
            }
            // The reminder dialog edits the draft's override minutes; the pick callback gets the
            // view model and this dialog's flag.
            if ((Boolean) showReminderDialog.getValue()) {
                composer.startReplaceableGroup(1376025259);
                // The list goes to ReminderSection as it is, without a copy.
                List reminders = draft.reminderOverrideMinutes;
                boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(showReminderDialog);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new PickerResultLambda(viewModel, showReminderDialog, 5);
                    composer.updateRememberedValue(onPick);
                }
                // Every close callback here is keyed only on its own flag instance, which is
                // remembered and so is normally stable.
                boolean closeChanged = composer.changed(showReminderDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showReminderDialog, 4);
                    composer.updateRememberedValue(onClose);
                }
                // ReminderSection receives the pick callback as its change handler and the close
                // callback as its scope argument.
                ReminderSection(reminders, (DayPredicate) onPick, (ComposeScope) onClose, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1376302027);
                composer.endReplaceableGroup();
            }
            // The recurrence dialog edits the rrule string, anchored on the start date and the
            // collected first day of the week.
            if ((Boolean) showRecurrenceDialog.getValue()) {
                composer.startReplaceableGroup(1376346171);
                String rrule = draft.rrule;
                LocalDate startDate = startRange.getDate();
                // firstDayOfWeek is the collected state value, cast straight to DayOfWeek;
                // DateField then reads its ordinal, so a null value fails there.
                DayOfWeek firstDay = (DayOfWeek) firstDayOfWeek.getValue();
                boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(showRecurrenceDialog);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new PickerResultLambda(viewModel, showRecurrenceDialog, 6);
                    composer.updateRememberedValue(onPick);
                }
                boolean closeChanged = composer.changed(showRecurrenceDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showRecurrenceDialog, 5);
                    composer.updateRememberedValue(onClose);
                }
                // DateField receives the pick callback as onChange and the close callback as
                // onDismiss.
                DateField(rrule, startDate, firstDay, (DayPredicate) onPick, (ComposeScope) onClose, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1376699819);
                composer.endReplaceableGroup();
            }
            // The visibility dialog shows the draft's access level through TypeSelector.
            if ((Boolean) showVisibilityDialog.getValue()) {
                composer.startReplaceableGroup(1376740553);
                Visibility visibility = draft.accessLevel;
                boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(showVisibilityDialog);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new PickerResultLambda(viewModel, showVisibilityDialog, 7);
                    composer.updateRememberedValue(onPick);
                }
                boolean closeChanged = composer.changed(showVisibilityDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showVisibilityDialog, 6);
                    composer.updateRememberedValue(onClose);
                }
                TypeSelector(visibility, (DayPredicate) onPick, (ComposeScope) onClose, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1377019243);
                composer.endReplaceableGroup();
            }
            // The timezone dialog gets the draft's zone, the device's current zone id and the list
            // of available zones.
            if ((Boolean) showTimezoneDialog.getValue()) {
                composer.startReplaceableGroup(1377057900);
                String timezone = draft.timezone;
                // ZoneId.systemDefault() is read on each composition while the dialog is open, so
                // it follows changes to the device zone.
                String systemZone = ZoneId.systemDefault().getId();
                List timezones = state.timezones;
                boolean vmChanged = composer.changedInstance(viewModel);
                Object setTimezone = composer.rememberedValue();
                if (vmChanged || setTimezone == empty) {
                    MethodReference reference = new MethodReference(1, viewModel, EventEditorViewModel.class,
                            "setTimezone", "setTimezone(Ljava/lang/String;)V", 0, 0, 12);
                    composer.updateRememberedValue(reference);
                    setTimezone = reference;
                }
                // A bound reference to viewModel.setTimezone is remembered per view model instance
                // and used as the selection callback.
                DayPredicate onTimezone = (DayPredicate) (FunctionBase) setTimezone;
                boolean closeChanged = composer.changed(showTimezoneDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showTimezoneDialog, 7);
                    composer.updateRememberedValue(onClose);
                }
                ComposeUtils.timezoneDialog(timezone, systemZone, timezones, onTimezone, (ComposeScope) onClose,
                        composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1377333707);
                composer.endReplaceableGroup();
            }
            // The colour dialog reuses RepeatSection: showToggle is whether the draft has a
            // colour, and customOnly is onlyCustomColors.
            if ((Boolean) showColorDialog.getValue()) {
                composer.startReplaceableGroup(1377380951);
                List colorList = state.colors;
                Integer color = draft.color;
                boolean hasColor = color != null;
                boolean customChanged = composer.changedInstance(viewModel) | composer.changed(showColorDialog);
                Object onCustom = composer.rememberedValue();
                if (customChanged || onCustom == empty) {
                    // onCustom (ChipRowLambda variant 25) and onClear (SupplierLambda variant 29)
                    // both get the view model and the colour flag.
                    onCustom = new ChipRowLambda(25, viewModel, showColorDialog);
                    composer.updateRememberedValue(onCustom);
                }
                boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(showColorDialog);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new PickerResultLambda(viewModel, showColorDialog, 8);
                    composer.updateRememberedValue(onPick);
                }
                boolean clearChanged = composer.changedInstance(viewModel) | composer.changed(showColorDialog);
                Object onClear = composer.rememberedValue();
                if (clearChanged || onClear == empty) {
                    onClear = new SupplierLambda(29, viewModel, showColorDialog);
                    composer.updateRememberedValue(onClear);
                }
                boolean closeChanged = composer.changed(showColorDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showColorDialog, 8);
                    composer.updateRememberedValue(onClose);
                }
                // Order matters: onClear goes into onToggle's position and onClose into
                // onDismiss's.
                RepeatSection(colorList, color, hasColor, onlyCustomColors, (Function2) onCustom,
                        (DayPredicate) onPick, (ComposeScope) onClear, (ComposeScope) onClose, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1378015211);
                composer.endReplaceableGroup();
            }
            // The extra-items dialog uses PickerResultLambda variant 9 and CloseLambda variant 9.
            if ((Boolean) showExtraItemsDialog.getValue()) {
                composer.startReplaceableGroup(1378050613);
                boolean pickChanged = composer.changedInstance(viewModel) | composer.changed(showExtraItemsDialog);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new PickerResultLambda(viewModel, showExtraItemsDialog, 9);
                    composer.updateRememberedValue(onPick);
                }
                boolean closeChanged = composer.changed(showExtraItemsDialog);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new CloseLambda(showExtraItemsDialog, 9);
                    composer.updateRememberedValue(onClose);
                }
                // ItemsDialog receives the pick callback as onSelect and the close callback as
                // onDismiss.
                ItemsDialog(extraItems, (DayPredicate) onPick, (ComposeScope) onClose, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1378317771);
                composer.endReplaceableGroup();
            }
        } else {
            // Skipped: the column and dialogs from the previous composition stay in place.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes the form with the same state, view model, modifier and
            // manage callback.
            endRestartGroup.updateScope(new ListenerLambda2(state, viewModel, modifier, onManageCalendars, changed, 3));
        }
    }

    // Saveable boolean flag created from the given supplier tag.
    private static MutableState rememberFlag(Composer composer, Object empty, int tag) {
        // The state's type comes entirely from the supplier chosen by tag: ReminderSection uses
        // this helper for its amount text and unit as well as for a boolean.
        Object[] inputs = new Object[0];
        // The supplier is remembered in the slot at this call's position, so each call site uses
        // its own pair of slots, in call order.
        Object initial = composer.rememberedValue();
        if (initial == empty) {
            initial = new ConstantSupplier(tag);
            composer.updateRememberedValue(initial);
        }
        // The empty inputs array means the value is never reset by key changes; it lasts for the
        // composition and is restored from saved state.
        return (MutableState) ComposeUtils.rememberSaveable(inputs, (kotlin.jvm.functions.Function0) initial, composer, 48);
    }

    /**
     * Top-level editor screen. It resolves the view model, launches loading for the given event
     * id, times, draft or import source, and wraps the form in a scaffold with a top bar and a
     * snackbar host. It also shows the dialogs for a recurring-save scope choice, a save conflict,
     * a save error and an imported reminder prompt. Parameters after onSaved are optional through
     * the defaults mask.
     */
    public static final void EventEditorScreen(String eventId, ComposeScope onBack, ComposeScope onSaved,
            long[] initialTimes, Integer initialValue, EventDraft initialDraft, ImportSource source,
            ComposeScope onManageCalendars, EventEditorViewModel viewModel, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-498180209);
        int dirty;
        // Each required parameter is compared only when the caller has not already settled its
        // slot. For example, eventId is checked only while (changed & 6) is 0.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(eventId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onBack and onSaved are lambdas compared by identity, so a caller that recreates them on
        // each composition forces a rerun.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSaved) ? 256 : 128;
        }
        // Defaults bits: 8 means times, 0x10 means value, 0x20 means draft and 0x40 means source.
        // A defaulted parameter's slot is marked static (both bits) instead of compared.
        int noTimes = defaults & 8;
        int dirty1;
        if (noTimes != 0) {
            dirty1 = dirty | 0xc00;
        } else {
            dirty1 = dirty | (composer.changedInstance(initialTimes) ? 2048 : 1024);
        }
        // value is compared with equals, so two boxed Integers with the same value count as
        // unchanged.
        int noValue = defaults & 0x10;
        int dirty2;
        Integer value;
        if (noValue != 0) {
            dirty2 = dirty1 | 0x6000;
            value = initialValue;
        } else {
            value = initialValue;
            dirty2 = dirty1 | (composer.changed(initialValue) ? 16384 : 8192);
        }
        // draft is compared by identity; an equal but newly built draft counts as changed.
        int noDraft = defaults & 0x20;
        int dirty3;
        EventDraft draft;
        if (noDraft != 0) {
            dirty3 = dirty2 | 0x30000;
            draft = initialDraft;
        } else {
            draft = initialDraft;
            dirty3 = dirty2 | (composer.changedInstance(initialDraft) ? 131072 : 65536);
        }
        // source is compared by ordinal, with null mapped to -1 so a null source has its own
        // value.
        int noSource = defaults & 0x40;
        // The view model's slot is always set to 0x2000000 ("unchanged") without a comparison,
        // because the defaults pass below resolves the view model itself.
        int dirty4 = (noSource != 0 ? dirty3 | 0x180000
                : dirty3 | (composer.changed(source == null ? -1 : source.ordinal()) ? 1048576 : 524288))
                | (composer.changedInstance(onManageCalendars) ? 8388608 : 4194304) | 0x2000000;
        EventEditorViewModel model;
        long[] times;
        ImportSource importSource;
        // Nine-slot skip test: 38347922 is the all-unchanged pattern through the view model's
        // slot.
        if (composer.shouldExecute((0x2492493 & dirty4) != 38347922, dirty4 & 1)) {
            // Inside startDefaults/endDefaults defaulted values are resolved. On a restart with
            // valid defaults the previous values are kept, and in that case the passed viewModel
            // is used as it is.
            composer.startDefaults();
            EventEditorViewModel resolved;
            int dirty5;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clears the view model's slot bits because the value below is resolved here, not
                // taken from the caller.
                dirty5 = dirty4 & 0xf1ffffff;
                importSource = source;
                resolved = viewModel;
                times = initialTimes;
            } else {
                // Defaults: no times, no value, no draft, and the source becomes
                // ImportSource.File. With every default applied, the load effect therefore sees
                // only eventId.
                times = noTimes != 0 ? null : initialTimes;
                value = noValue != 0 ? null : value;
                if (noDraft != 0) {
                    draft = null;
                }
                if (noSource != 0) {
                    importSource = ImportSource.File;
                } else {
                    importSource = source;
                }
                // In a non-skipping defaults pass the view model always comes from the current
                // ViewModelStoreOwner, using that owner's factory and creation extras, whatever
                // was passed in.
                ViewModelStoreOwner owner = ViewModelOwners.current(composer);
                // Without a ViewModelStoreOwner the call reports an illegal state with the quoted
                // message instead of building a view model.
                if (owner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The factory is derived from the owner and resolved in composition, so a view
                // model created before is returned from the owner's store.
                ViewModelProvider.Factory factory = StateFlows.resolveFactory(ComposeRuntime.factoryOf(owner), composer);
                CreationExtras extras = ComposeRuntime.extrasOf(owner);
                resolved = (EventEditorViewModel) EditorDialogs.getViewModel(
                        ClassRefs.of(EventEditorViewModel.class), owner, null, factory, extras, composer);
                dirty5 = dirty4 & 0xf1ffffff;
            }
            composer.endDefaults();
            model = resolved;
            // The load lambda is rebuilt when draft, view model or times is a different instance,
            // or when the slots for source (1048576), eventId (4) or value (16384) report a
            // change. Each of those tests compares a slot with its "changed" value.
            boolean loadChanged = composer.changedInstance(draft) | composer.changedInstance(resolved)
                    | (0x380000 & dirty5) == 1048576 | composer.changedInstance(times) | (dirty5 & 0xe) == 4
                    | (0xe000 & dirty5) == 16384;
            Object load = composer.rememberedValue();
            Object empty = ComposerValues.EMPTY;
            if (loadChanged || load == empty) {
                LoadEffect loadEffect = new LoadEffect(draft, resolved, importSource, times, eventId, value, null);
                composer.updateRememberedValue(loadEffect);
                load = loadEffect;
            }
            // The load effect is keyed on eventId, times and draft, so it restarts only when one
            // of those changes; a new lambda alone does not restart it.
            Effects.launchedEffectKeys(eventId, times, draft, (Function2) load, composer);
            // The UI state, the close request and the imported-reminder prompt are collected as
            // Compose state, so each flow emission recomposes this screen.
            MutableState uiState = StateFlows.collectAsState(resolved.uiState, composer);
            MutableState closeRequested = StateFlows.collectAsState(resolved.closeRequested, composer);
            State reminderPrompt = StateFlows.collectAsState(resolved.importedReminderPrompt, composer);
            // The back handler is rebuilt when the view model changes or onBack's slot reports a
            // change (32). It is shared by the top bar, the back modifier and the conflict dialog.
            boolean backChanged = composer.changedInstance(resolved) | (dirty5 & 0x70) == 32;
            Object back = composer.rememberedValue();
            if (backChanged || back == empty) {
                back = new BackHandlerLambda(resolved, onBack, 0);
                composer.updateRememberedValue(back);
            }
            ComposeScope handleBack = (ComposeScope) back;
            // The close effect is keyed on the current close-request value, so each change of that
            // value starts it again with the current back handler.
            Boolean close = (Boolean) closeRequested.getValue();
            boolean closeChanged = composer.changed(closeRequested) | composer.changed(handleBack);
            Object closeEffect = composer.rememberedValue();
            if (closeChanged || closeEffect == empty) {
                closeEffect = new CloseEffect(handleBack, closeRequested, null, 0);
                composer.updateRememberedValue(closeEffect);
            }
            Effects.launchedEffect((Function2) closeEffect, composer, close);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            // The SnackbarHostState is remembered once, so queued messages survive recomposition;
            // it is shared by the save effect and the snackbar host.
            Object snackbarObj = composer.rememberedValue();
            if (snackbarObj == empty) {
                snackbarObj = new SnackbarHostState();
                composer.updateRememberedValue(snackbarObj);
            }
            SnackbarHostState snackbar = (SnackbarHostState) snackbarObj;
            // The import launcher's callback passes results to the view model and is rebuilt per
            // view model instance.
            ResultContract importContract = new ResultContract(4);
            boolean importChanged = composer.changedInstance(resolved);
            Object importCallback = composer.rememberedValue();
            if (importChanged || importCallback == empty) {
                importCallback = new ImportResultLambda(resolved, 0);
                composer.updateRememberedValue(importCallback);
            }
            ActivityResultLauncher importLauncher = ModifierUtils.rememberLauncherForResult(importContract,
                    (DayPredicate) importCallback, composer, 0);
            // onImport combines the context, view model and import launcher, and is rebuilt when
            // any of the three instances changes.
            boolean launchChanged = composer.changedInstance(context) | composer.changedInstance(resolved)
                    | composer.changedInstance(importLauncher);
            Object launch = composer.rememberedValue();
            if (launchChanged || launch == empty) {
                launch = new ContactFieldHolder(context, resolved, importLauncher, 8);
                composer.updateRememberedValue(launch);
            }
            ComposeScope onImport = (ComposeScope) launch;
            // Both messages are resolved here, in composition, because the save effect runs
            // outside composition and cannot read resources through Compose.
            String savedMessage = ResultKt.stringResource(2131820775, composer);
            String errorMessage = ResultKt.stringResource(2131820786, composer);
            EditorUiState current = (EditorUiState) uiState.getValue();
            // A null UI state yields a null save result, which is still a valid effect key.
            SaveResult result = current != null ? current.saveResult : null;
            // The save effect is rebuilt when the state holder, view model, onSaved slot (256) or
            // either message changes.
            boolean resultChanged = composer.changed(uiState) | composer.changedInstance(resolved)
                    | (dirty5 & 0x380) == 256 | composer.changed(savedMessage) | composer.changed(errorMessage);
            Object resultEffect = composer.rememberedValue();
            if (resultChanged || resultEffect == empty) {
                resultEffect = new SaveResultEffect(resolved, onSaved, snackbar, savedMessage, errorMessage, uiState,
                        null, 3);
                composer.updateRememberedValue(resultEffect);
            }
            // Keyed on the current save result, so every new result starts the effect again; an
            // equal result does not restart it.
            Effects.launchedEffect((Function2) resultEffect, composer, result);
            // Back presses on the screen go through the same handler as the top bar.
            Modifier screenModifier = UiKit.onBackModifier(EmptyModifier.INSTANCE, handleBack, false, composer, 6, 6);
            // The top bar gets the back handler, the import action and the UI state.
            ComposableLambdaWrapper topBar = ComposeHelpers.composableLambda(-475620781,
                    new ActionLambda(handleBack, onImport, uiState), composer);
            ComposableLambdaWrapper snackbarHost = ComposeHelpers.composableLambda(2094504277,
                    new SnackbarLambda(snackbar, 3), composer);
            // The scaffold body composes the form from the collected UI state, the resolved view
            // model and the manage-calendars callback.
            ComposableLambdaWrapper body = ComposeHelpers.composableLambda(2057910686,
                    new SectionLambda(uiState, model, onManageCalendars, 1), composer);
            boolean limitScope = true;
            // The body is passed as a three-parameter lambda, through which the scaffold supplies
            // its content padding.
            ComposeRuntime.scaffold(screenModifier, (Function2) topBar, null, (Function2) snackbarHost, null, 0, 0L, 0L, null, (Function3) body, composer,
                    805309488, 500);
            // Each dialog check below reads uiState afresh and treats a null state as having no
            // save result.
            EditorUiState scopeState = (EditorUiState) uiState.getValue();
            // A NeedsScope result asks which part of a recurring event to save; the choice goes to
            // saveWithScope, and dismissal goes to consumeSaveResult.
            if (ResultContract.areEqual(scopeState != null ? scopeState.saveResult : null, NeedsScope.INSTANCE)) {
                composer.startReplaceableGroup(2125706208);
                EditorUiState latest = (EditorUiState) uiState.getValue();
                // limitScope starts true and stays true only when the latest state exists and has
                // limitScope set; a null state turns it false.
                if (latest == null || !latest.limitScope) {
                    limitScope = false;
                }
                // Bound references are remembered per view model instance, so the dialog receives
                // stable callbacks.
                boolean scopeChanged = composer.changedInstance(model);
                Object saveWithScope = composer.rememberedValue();
                if (scopeChanged || saveWithScope == empty) {
                    saveWithScope = new MethodReference(1, model, EventEditorViewModel.class, "saveWithScope",
                            "saveWithScope(Lorg/example/calendula/domain/RecurringWriteScope;)V", 0, 0, 13);
                    composer.updateRememberedValue(saveWithScope);
                }
                DayPredicate onScope = (DayPredicate) (FunctionBase) saveWithScope;
                boolean consumeChanged = composer.changedInstance(model);
                Object consume = composer.rememberedValue();
                if (consumeChanged || consume == empty) {
                    consume = new MethodReference0(0, model, EventEditorViewModel.class, "consumeSaveResult",
                            "consumeSaveResult()V", 0, 0, 10);
                    composer.updateRememberedValue(consume);
                }
                // ConfirmDialog receives limitScope; it passes the negated value to the scope
                // dialog.
                ConfirmDialog(limitScope, onScope, (ComposeScope) (FunctionBase) consume, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2125908979);
                composer.endReplaceableGroup();
            }
            // A Conflict result offers overwriting through saveOverwriting, leaving through the
            // back handler, or dismissal through consumeSaveResult.
            EditorUiState conflictState = (EditorUiState) uiState.getValue();
            if ((conflictState != null ? conflictState.saveResult : null) instanceof Conflict) {
                composer.startReplaceableGroup(2126048603);
                boolean overwriteChanged = composer.changedInstance(model);
                Object overwrite = composer.rememberedValue();
                if (overwriteChanged || overwrite == empty) {
                    overwrite = new MethodReference0(0, model, EventEditorViewModel.class, "saveOverwriting",
                            "saveOverwriting()V", 0, 0, 11);
                    composer.updateRememberedValue(overwrite);
                }
                ComposeScope onOverwrite = (ComposeScope) (FunctionBase) overwrite;
                boolean consumeChanged = composer.changedInstance(model);
                Object consume = composer.rememberedValue();
                if (consumeChanged || consume == empty) {
                    consume = new MethodReference0(0, model, EventEditorViewModel.class, "consumeSaveResult",
                            "consumeSaveResult()V", 0, 0, 7);
                    composer.updateRememberedValue(consume);
                }
                // DiscardDialog's first callback is the overwrite action and its second is the
                // back handler.
                DiscardDialog(onOverwrite, handleBack, (ComposeScope) (FunctionBase) consume, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2126225427);
                composer.endReplaceableGroup();
            }
            EditorUiState errorState = (EditorUiState) uiState.getValue();
            // A SaveError result shows an alert whose confirm content gets the view model and
            // onSaved.
            if (ResultContract.areEqual(errorState != null ? errorState.saveResult : null, SaveError.INSTANCE)) {
                composer.startReplaceableGroup(2126441528);
                // The dismiss handler is a ConstantSupplier with tag 10 and is remembered once,
                // without any key.
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ConstantSupplier(10);
                    composer.updateRememberedValue(dismiss);
                }
                AlertDialogs.alertDialog((ComposeScope) dismiss,
                        ComposeHelpers.composableLambda(-1198780582, new ChipRowLambda(24, model, onSaved), composer),
                        null, null, EditorDefaults.dialogTitleContent, EditorDefaults.dialogTextContent, null, 0L, 0L,
                        0L, 0L, null, composer, 1769526, 16284);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2126867251);
                composer.endReplaceableGroup();
            }
            // A non-null prompt shows its minute value with actions that apply or dismiss the
            // imported reminder default.
            ReminderPrompt prompt = (ReminderPrompt) reminderPrompt.getValue();
            if (prompt == null) {
                composer.startReplaceableGroup(2127055761);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2127055762);
                int minutes = prompt.minutes;
                boolean applyChanged = composer.changedInstance(model);
                Object apply = composer.rememberedValue();
                if (applyChanged || apply == empty) {
                    apply = new MethodReference0(0, model, EventEditorViewModel.class, "applyImportedReminderDefault",
                            "applyImportedReminderDefault()V", 0, 0, 8);
                    composer.updateRememberedValue(apply);
                }
                ComposeScope onApply = (ComposeScope) (FunctionBase) apply;
                boolean dismissChanged = composer.changedInstance(model);
                Object dismiss = composer.rememberedValue();
                if (dismissChanged || dismiss == empty) {
                    dismiss = new MethodReference0(0, model, EventEditorViewModel.class, "dismissImportedReminderPrompt",
                            "dismissImportedReminderPrompt()V", 0, 0, 9);
                    composer.updateRememberedValue(dismiss);
                }
                // Both actions are bound references remembered per view model instance.
                ImportedReminderDialog(minutes, onApply, (ComposeScope) (FunctionBase) dismiss, composer, 0);
                composer.endReplaceableGroup();
            }
        } else {
            // Skipped: the restart lambda below reuses the caller's arguments as they are.
            composer.skipToGroupEnd();
            importSource = source;
            model = viewModel;
            times = initialTimes;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the resolved values and the original defaults mask.
            endRestartGroup.updateScope(new ScreenRestartLambda(eventId, onBack, onSaved, times, value, draft, importSource,
                    onManageCalendars, model, changed, defaults));
        }
    }

    /**
     * Section listing items; the content lambda gets the items and onSelect, and onDismiss becomes
     * the section's second argument.
     */
    public static final void ItemsDialog(List items, DayPredicate onSelect, ComposeScope onDismiss, Composer composer,
            int changed) {
        composer.startRestartGroup(-1692088453);
        int dirty = changed | (composer.changedInstance(items) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty >> 3 & 0x70 keeps onDismiss's slot in the callee's second position (bits 7 to
            // 9 move to bits 4 to 6).
            EventSource.section(ResultKt.stringResource(2131820757, composer), onDismiss, false, false, null,
                    ComposeHelpers.composableLambda(-1444823642, new ComposeSlotLambda(items, onSelect, 16), composer),
                    composer, dirty >> 3 & 0x70 | 0x30000, 28);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // BranchingCallback with selector 0 restarts this dialog; selector 1 restarts
            // ReminderSection.
            endRestartGroup.updateScope((Function2) new BranchingCallback(items, onSelect, onDismiss, changed, 0));
        }
    }

    /**
     * Chip-shaped info card with an icon, title, label, click handler and optional subtitle, line
     * limit and trailing content. Defaults: 0x20 gives subtitle null, 0x40 gives maxLines
     * Integer.MAX_VALUE and 0x80 gives trailing null.
     */
    public static final void InfoRow(ChipStyle chipStyle, ImageVector icon, String title, String label,
            ComposeScope onClick, String subtitle, int maxLines, Function2 trailing, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-322593355);
        int dirty;
        // As elsewhere, a parameter is compared only when the caller has not already settled its
        // slot.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(chipStyle.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(icon) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(title) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // A defaulted subtitle is marked static; a passed subtitle is compared with equals.
        int noSubtitle = defaults & 0x20;
        String subtitleText;
        if (noSubtitle != 0) {
            dirty |= 0x30000;
            subtitleText = subtitle;
        } else if ((0x30000 & changed) == 0) {
            subtitleText = subtitle;
            dirty |= composer.changed(subtitle) ? 131072 : 65536;
        } else {
            subtitleText = subtitle;
        }
        // maxLines is compared by value; Integer.MAX_VALUE means no line limit.
        int noMaxLines = defaults & 0x40;
        if (noMaxLines != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(maxLines) ? 1048576 : 524288;
        }
        int noTrailing = defaults & 0x80;
        Function2 trailingContent;
        if (noTrailing != 0) {
            dirty |= 0xc00000;
            trailingContent = trailing;
        } else if ((0xc00000 & changed) == 0) {
            trailingContent = trailing;
            dirty |= composer.changedInstance(trailing) ? 8388608 : 4194304;
        } else {
            trailingContent = trailing;
        }
        // Eight-slot skip test; 4793490 is the all-unchanged pattern.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // Defaults are applied only when the body runs, so the restart lambda captures the
            // resolved values but also the defaults mask.
            if (noSubtitle != 0) {
                subtitleText = null;
            }
            if (noMaxLines != 0) {
                maxLines = Integer.MAX_VALUE;
            }
            if (noTrailing != 0) {
                trailingContent = null;
            }
            // Same background, shape and spacing rule as EventChip, so chips and info rows line
            // up.
            long background = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.cardBackground;
            Shape shape = EditorUi.chipShape(chipStyle, 22.0F, 6.0F);
            Surfaces.surface(LayoutModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F).then(visibleModifier(chipStyle)),
                    shape, background, 0L, 0.0F,
                    ComposeHelpers.composableLambda(-1872757318,
                            new TextLambda(icon, trailingContent, onClick, title, maxLines, subtitleText, label),
                            composer),
                    composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChipLambdaHolder(chipStyle, icon, title, label, onClick, subtitleText, maxLines,
                    trailingContent, changed, defaults));
        }
    }

    /**
     * Shows one invitee as an InfoRow with a person icon. The trailing lambda gets the contact and
     * onChange, and composeScope becomes the row's click handler.
     */
    public static final void ContactRow(Invitee contact, ChipStyle chipStyle, DayPredicate onChange,
            ComposeScope composeScope, Composer composer, int changed) {
        composer.startRestartGroup(1862323696);
        int dirty = changed | (composer.changed(contact) ? 4 : 2) | (composer.changed(chipStyle.ordinal()) ? 32 : 16)
                | (composer.changedInstance(onChange) ? 256 : 128) | (composer.changedInstance(composeScope) ? 2048 : 1024);
        // contact is compared with equals, so an equal but new Invitee counts as unchanged.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            String name = contact.name;
            String email = contact.email;
            // isBlank decides which text is the title: a name made only of whitespace counts as
            // missing.
            boolean nameBlank = StringOps.isBlank(name);
            // The person icon is built once and cached in UiKit.personIcon; later calls reuse the
            // cached vector instead of rebuilding its path.
            ImageVector icon = UiKit.personIcon;
            if (icon == null) {
                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                        false, 96);
                int fillType = VectorDefaults.FILL_TYPE;
                SolidBrush brush = new SolidBrush(ColorValue.BLACK);
                // Path in a 24 by 24 viewport: a circle of radius 4 around (12, 8) drawn from four
                // curves, then a body from (12, 14) closed across a 16-wide, 2-high bottom.
                PathBuilder path = PathBuilderFactory.start(12.0F, 12.0F);
                path.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F);
                path.reflectiveCurveToRelative(-4.0F, 1.79F, -4.0F, 4.0F);
                path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F);
                path.close();
                path.moveTo(12.0F, 14.0F);
                path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(16.0F);
                path.verticalLineToRelative(-2.0F);
                path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
                path.close();
                // The path is filled with a black solid brush.
                ImageVectorBuilder.addPath(builder, path.getNodes(), brush);
                icon = builder.build();
                UiKit.personIcon = icon;
            }
            // Example: name "   " and a non-blank email give title = email and no subtitle. A
            // non-blank name gives title = name and subtitle = email.
            String rowTitle = !nameBlank ? contact.name : email;
            String rowSubtitle = nameBlank ? null : email;
            // maxLines is fixed at 1. dirty >> 3 & 0xe moves chipStyle's slot into the first slot,
            // dirty << 3 & 0xe000 moves composeScope's slot into onClick's fifth slot, and
            // 0xd80000 marks maxLines and trailing as static.
            InfoRow(chipStyle, icon, rowTitle, ResultKt.stringResource(2131820772, composer), composeScope, rowSubtitle,
                    1, ComposeHelpers.composableLambda(-1806831841, new ChipRowLambda(26, contact, onChange), composer),
                    composer, dirty >> 3 & 0xe | 0xd80000 | dirty << 3 & 0xe000, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ListenerLambda2 variant 4 restarts this row with the same contact, style and
            // callbacks.
            endRestartGroup.updateScope(new ListenerLambda2(changed, 4, contact, chipStyle, onChange, composeScope));
        }
    }

    /**
     * Alert for an imported reminder of the given minutes: the confirm button runs onApply, the
     * dismiss button and outside dismissal both run onDismiss, and the text lambda gets the
     * minutes.
     */
    public static final void ImportedReminderDialog(int minutes, ComposeScope onApply, ComposeScope onDismiss,
            Composer composer, int changed) {
        composer.startRestartGroup(-1154228824);
        int dirty = changed | (composer.changed(minutes) ? 4 : 2) | (composer.changedInstance(onApply) ? 32 : 16)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty >> 6 & 0xe moves onDismiss's slot into the dialog's first slot, which receives
            // onDismiss.
            AlertDialogs.alertDialog(onDismiss,
                    ComposeHelpers.composableLambda(364815456, new DialogButtonLambda(10, onApply), composer), null,
                    ComposeHelpers.composableLambda(-175614050, new DialogButtonLambda(11, onDismiss), composer),
                    EditorDefaults.promptTitleContent,
                    ComposeHelpers.composableLambda(1161225339, new PromptTextLambda(minutes, 0), composer), null, 0L,
                    0L, 0L, 0L, null, composer, dirty >> 6 & 0xe | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // PromptRestartLambda variant 10 re-invokes this dialog with the same minutes and
            // callbacks.
            endRestartGroup.updateScope(new PromptRestartLambda(minutes, onApply, onDismiss, changed, 10));
        }
    }

    /**
     * Text field with defaults resolved from the mask: 8 takes the style from the theme body
     * typography, 0x20 sets minLines 1, 0x40 sets enabled true, 0x100 sets maxLines 3, 0x200 sets
     * imeAction 1, and 0x400 uses a full-width modifier with vertical padding 4.
     */
    public static final void TextInputField(String value, DayPredicate onChange, String placeholder,
            TextStyle style, boolean readOnly, int minLines, boolean enabled, int keyboardType, int maxLines,
            int imeAction, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1340311327);
        // value and placeholder are compared with equals and onChange by identity.
        int dirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16)
                | (composer.changed(placeholder) ? 256 : 128);
        int styleBits;
        TextStyle textStyle;
        // A defaulted style is never compared, because its value is replaced from the theme below.
        if ((defaults & 8) == 0) {
            textStyle = style;
            if (composer.changed(style)) {
                styleBits = 2048;
            } else {
                styleBits = 1024;
            }
        } else {
            textStyle = style;
            styleBits = 1024;
        }
        int dirty1 = dirty | styleBits;
        // A caller that passes minLines explicitly but has settled its slot (changed & 0x30000)
        // keeps that slot as given.
        int noMinLines = defaults & 0x20;
        if (noMinLines != 0) {
            dirty1 |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty1 |= composer.changed(minLines) ? 131072 : 65536;
        }
        int noEnabled = defaults & 0x40;
        int dirty2;
        if (noEnabled != 0) {
            dirty2 = dirty1 | 0x180000;
        } else {
            dirty2 = dirty1 | (composer.changed(enabled) ? 1048576 : 524288);
        }
        // keyboardType's slot (0xc00000) is always set to static and never compared.
        int dirty3 = 0xc00000 | dirty2;
        int noMaxLines = defaults & 0x100;
        if (noMaxLines != 0) {
            dirty3 = 0x6c00000 | dirty2;
        } else if ((changed & 0x6000000) == 0) {
            dirty3 |= composer.changed(maxLines) ? 67108864 : 33554432;
        }
        int noImeAction = defaults & 0x200;
        if (noImeAction != 0) {
            dirty3 |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty3 |= composer.changed(imeAction) ? 536870912 : 268435456;
        }
        // modifier is the eleventh parameter, so its slot lives in a separate small int,
        // modifierBits: 6 when defaulted, 4 when changed, 2 when unchanged.
        int noModifier = defaults & 0x400;
        int modifierBits;
        if (noModifier != 0) {
            modifierBits = 6;
        } else if (composer.changed(modifier)) {
            modifierBits = 4;
        } else {
            modifierBits = 2;
        }
        Modifier fieldModifier;
        // The body runs when any slot in dirty3 or the modifier slot reports a change, or when
        // recomposition is forced.
        if (composer.shouldExecute((dirty3 & 0x12492493) != 306783378 || (modifierBits & 3) != 2, dirty3 & 1)) {
            composer.startDefaults();
            // On a restart with valid defaults the caller's modifier is kept; otherwise the
            // defaults below are resolved.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty3 &= ~0x1c00;
                }
                fieldModifier = modifier;
            } else {
                if ((defaults & 8) != 0) {
                    // Clearing the style slot (0x1c00) records that the style now comes from the
                    // theme, not from the caller.
                    textStyle = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).typography.bodyStyle;
                    dirty3 &= ~0x1c00;
                }
                if (noMinLines != 0) {
                    minLines = 1;
                }
                if (noEnabled != 0) {
                    enabled = true;
                }
                // maxLines keeps the caller's value unless defaulted, in which case it becomes 3.
                maxLines = noMaxLines != 0 ? 3 : maxLines;
                if (noImeAction != 0) {
                    imeAction = 1;
                }
                // The default modifier fills the width with vertical padding 4, matching the title
                // field's padding in the form.
                if (noModifier != 0) {
                    fieldModifier = EditorDefaults.paddingSymmetric(
                            LayoutModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 0.0F, 4.0F, 1);
                } else {
                    fieldModifier = modifier;
                }
                keyboardType = 1;
            }
            composer.endDefaults();
            // The dirty bits are shifted three places because the text field takes modifier as its
            // fourth argument, which moves every later slot one position up.
            int shifted = dirty3 << 3;
            // The second int, dirty3 >> 27 & 0xe, carries imeAction's slot into the first slot of
            // the callee's second change int.
            ComposeNodes.textField(value, onChange, placeholder, fieldModifier, textStyle, readOnly, minLines, enabled,
                    keyboardType, maxLines, imeAction, null, composer,
                    dirty3 & 0x3fe | modifierBits << 9 & 0x1c00 | 0xe000 & shifted | 0x30000 | 0x380000 & shifted
                            | 0x1c00000 & shifted | 0x6000000 | shifted & 0x70000000,
                    dirty3 >> 27 & 0xe, 2048);
        } else {
            composer.skipToGroupEnd();
            // On skip, the caller's modifier is kept so the restart lambda sees it.
            fieldModifier = modifier;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TextFieldLambda(value, onChange, placeholder, textStyle, readOnly, minLines,
                    enabled, keyboardType, maxLines, imeAction, fieldModifier, changed, defaults));
        }
    }

    /**
     * Wraps content in animated visibility with this module's enter and exit transitions. The
     * parameter order is changed, content, composer, visible, and visible's slot sits in the first
     * bits of dirty.
     */
    public static final void AnimatedSection(int changed, ComposableLambdaWrapper content, Composer composer,
            boolean visible) {
        composer.startRestartGroup(-1268265051);
        // Only visible is compared; the content lambda's slot comes from the caller, and the form
        // passes 48 to mark it static.
        int dirty = (composer.changed(visible) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // dirty & 0xe forwards visible's slot, and 0x30000 marks the content slot static for
            // the animated-visibility call.
            ComposeHelpers.animatedVisibility(visible, null, EditorAssets.enterTransition(composer),
                    EditorAssets.exitTransition(composer), null,
                    ComposeHelpers.composableLambda(-753051699, new AnimatedContentLambda(content, 1), composer),
                    composer, dirty & 0xe | 0x30000, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda re-invokes the section with the same visibility, content and
            // change bits.
            endRestartGroup.updateScope(new AnimatedSectionLambda(visible, content, changed));
        }
    }

    /**
     * Recurrence editor. It parses the rule into editable fields held in saveable state, rebuilds
     * a RepeatRule from those fields on each composition, and formats it back to a rule string.
     * The section header gets the formatted string so it can be applied through onChange, and a
     * date picker sets the "until" date.
     */
    public static final void DateField(String rule, LocalDate startDate, DayOfWeek firstDayOfWeek,
            DayPredicate onChange, ComposeScope onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-324087886);
        int dirty = changed | (composer.changed(rule) ? 4 : 2) | (composer.changedInstance(startDate) ? 32 : 16)
                | (composer.changed(firstDayOfWeek.ordinal()) ? 256 : 128)
                | (composer.changedInstance(onChange) ? 2048 : 1024);
        // onDismiss is the fifth slot (8192/16384); the five-slot skip test uses the all-unchanged
        // pattern 9362.
        int dirty1 = (composer.changedInstance(onDismiss) ? 16384 : 8192) | dirty;
        if (composer.shouldExecute((dirty1 & 0x2493) != 9362, dirty1 & 1)) {
            // The start date's weekday seeds the weekday mask when the rule lists no days.
            DayOfWeek startDay = ConvertersKt.toJavaLocalDate(startDate).getDayOfWeek();
            // (dirty1 & 0xe) == 4 means the rule string's slot reported a change, so the cached
            // parse is redone.
            int ruleChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
            Object parsedRule = composer.rememberedValue();
            Object empty = ComposerValues.EMPTY;
            // The parsed rule is cached and re-parsed only when the rule string changes; a null
            // string caches null.
            if (ruleChanged != 0 || parsedRule == empty) {
                if (rule != null) {
                    parsedRule = RecurrenceRules.parse(rule);
                } else {
                    parsedRule = null;
                }
                composer.updateRememberedValue(parsedRule);
            }
            // RecurrenceRules.parse's result is cast to RepeatRule, so it must return a RepeatRule
            // or null.
            RepeatRule recurrenceRule = (RepeatRule) parsedRule;
            // end starts as "never ends", which is kept for end kind 0 (the first
            // RecurrenceEndKind constant).
            RepeatEnd end = NeverEnds.INSTANCE;
            // A rule counts as simple only with interval 1, no end and an empty day set. Example:
            // a daily rule with interval 2 is not simple, and neither is one with a count.
            boolean simpleRule = recurrenceRule != null && recurrenceRule.interval == 1
                    && ResultContract.areEqual(recurrenceRule.end, end) && recurrenceRule.days.isEmpty();
            // customMode is a saveable flag seeded by ConstantSupplier tag 20 and is passed to
            // both the header and the body lambdas.
            Object[] inputs = new Object[0];
            Object customInit = composer.rememberedValue();
            if (customInit == empty) {
                customInit = new ConstantSupplier(20);
                composer.updateRememberedValue(customInit);
            }
            MutableState customMode = (MutableState) ComposeUtils.rememberSaveable(inputs, (kotlin.jvm.functions.Function0) customInit,
                    composer, 48);
            // The five rule fields use selectors 0 to 4 (interval text, frequency, end kind, until
            // text, count text). rememberRuleField uses positional slots, so this call order must
            // stay fixed.
            MutableState intervalText = rememberRuleField(composer, empty, recurrenceRule, 0);
            MutableState frequency = rememberRuleField(composer, empty, recurrenceRule, 1);
            Object[] maskInputs = new Object[0];
            // The weekday mask's initializer is rebuilt when the start weekday or the parsed rule
            // instance changes, and gets both values.
            boolean ruleInstanceChanged = composer.changedInstance(recurrenceRule);
            boolean maskChanged = composer.changed(startDay.ordinal()) | ruleInstanceChanged;
            Object maskInit = composer.rememberedValue();
            if (maskChanged || maskInit == empty) {
                maskInit = new RecurrenceFieldLambda2(0, recurrenceRule, startDay);
                composer.updateRememberedValue(maskInit);
            }
            MutableState weekdayMask = (MutableState) ComposeUtils.rememberSaveable(maskInputs, (kotlin.jvm.functions.Function0) maskInit,
                    composer, 0);
            // endKind, untilText and countText are created after the mask, keeping their slot
            // positions after the mask's slots.
            MutableState endKind = rememberRuleField(composer, empty, recurrenceRule, 2);
            MutableState untilText = rememberRuleField(composer, empty, recurrenceRule, 3);
            MutableState countText = rememberRuleField(composer, empty, recurrenceRule, 4);
            Object[] pickerInputs = new Object[0];
            // showUntilPicker is a saveable flag seeded by ConstantSupplier tag 21.
            Object pickerInit = composer.rememberedValue();
            if (pickerInit == empty) {
                pickerInit = new ConstantSupplier(21);
                composer.updateRememberedValue(pickerInit);
            }
            MutableState showUntilPicker = (MutableState) ComposeUtils.rememberSaveable(pickerInputs,
                    (ComposeScope) pickerInit, composer, 48);
            // The locale formats the until label and is passed to the body lambda for weekday
            // names.
            Locale locale = EditorDefaults.currentLocale(composer);
            String untilValue = (String) untilText.getValue();
            LocalDate until;
            // The until text is parsed as a LocalDate, and any failure is caught and turned into
            // null. Example: an unparsable string leaves until null, which leaves end kind 1 with
            // no end below.
            if (untilValue != null) {
                Object parsed;
                try {
                    parsed = CalendarDayCompanion.parse(LocalDate.Companion, untilValue);
                } catch (Throwable e) {
                    parsed = new FailureResult(e);
                }
                until = (LocalDate) (parsed instanceof FailureResult ? null : parsed);
            } else {
                until = null;
            }
            // The until label is remembered per until date and locale and formatted in the
            // locale's medium date style; a null date gives a null label.
            boolean labelChanged = composer.changed(until) | composer.changed(locale);
            Object labelObj = composer.rememberedValue();
            if (labelChanged || labelObj == empty) {
                if (until != null) {
                    labelObj = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
                            .format(ConvertersKt.toJavaLocalDate(until));
                } else {
                    labelObj = null;
                }
                composer.updateRememberedValue(labelObj);
            }
            String untilLabel = (String) labelObj;
            // Interval rules: blank text means 1, and text that is not a number or is outside 1 to
            // 999 means null. Example: "0" gives null, "1000" gives null, "14" gives 14.
            boolean intervalBlank = StringOps.isBlank((String) intervalText.getValue());
            Integer interval;
            if (intervalBlank) {
                interval = 1;
            } else {
                interval = StringUtilities.toIntOrNull((String) intervalText.getValue());
                if (interval != null) {
                    int intValue = interval.intValue();
                    if (1 > intValue || intValue >= 1000) {
                        interval = null;
                    }
                } else {
                    interval = null;
                }
            }
            Number count;
            // Count uses the same range as interval, but blank means 10 instead of 1.
            if (StringOps.isBlank((String) countText.getValue())) {
                count = 10;
            } else {
                count = StringUtilities.toIntOrNull((String) countText.getValue());
                if (count != null) {
                    int intValue = count.intValue();
                    if (1 > intValue || intValue >= 1000) {
                        count = null;
                    }
                } else {
                    count = null;
                }
            }
            // End kind ordinal 0 keeps never-ends, 1 needs a parsed until date and 2 needs a valid
            // count. A missing value makes end null.
            int ordinal = ((RecurrenceEndKind) endKind.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An ordinal outside 0 to 2 reports an unreachable state and returns
                        // without composing the section.
                        CoroutineErrors.unreachable();
                        return;
                    }
                    if (count != null) {
                        end = new EndsAfterCount(count.intValue());
                    } else {
                        end = null;
                    }
                } else if (until != null) {
                    end = new EndsOnDate(until);
                } else {
                    end = null;
                }
            }
            RepeatRule ruleDraft;
            // A rule draft exists only when both interval and end are valid. Weekly rules take
            // their days from the mask, and every other frequency gets the empty set.
            if (interval != null && end != null) {
                ruleDraft = new RepeatRule((RepeatFrequency) frequency.getValue(), interval, end,
                        (RepeatFrequency) frequency.getValue() == RepeatFrequency.Weekly
                                ? weekdaysFromMask(((Number) weekdayMask.getValue()).intValue())
                                : EmptySetHolder.INSTANCE);
            } else {
                // With no draft, formatted stays null, which the header lambda receives as the
                // current result.
                ruleDraft = null;
            }
            String formatted;
            if (ruleDraft != null) {
                formatted = RecurrenceRules.format(ruleDraft);
            } else {
                formatted = null;
            }
            // dirty1 >> 9 & 0x70 moves onDismiss's slot (bits 13 to 15) into the section's second
            // slot. The body lambda gets every field state, so edits recompose this function and
            // rebuild the draft.
            EventSource.section(ResultKt.stringResource(2131820717, composer), onDismiss, false, false,
                    ComposeHelpers.composableLambda(492862704, new SectionLambda(formatted, onChange, customMode, 10),
                            composer),
                    ComposeHelpers.composableLambda(-660318553,
                            new DateFieldLambda(rule, onChange, simpleRule, customMode, startDate, locale,
                                    recurrenceRule, formatted, ruleDraft, intervalText, frequency, weekdayMask,
                                    firstDayOfWeek, endKind, untilLabel, showUntilPicker, countText),
                            composer),
                    composer, dirty1 >> 9 & 0x70 | 0x36000, 12);
            // The until picker opens on the parsed date, or on today's date when none is set yet.
            if ((Boolean) showUntilPicker.getValue()) {
                composer.startReplaceableGroup(200002518);
                if (until == null) {
                    // Today is the epoch day from the system clock in milliseconds divided by
                    // 86400000, truncated. Example: 172800000 ms gives day 2. Because it is based
                    // on the epoch, this is the UTC date.
                    long days = (int) (ClockHelper.SYSTEM.now().toEpochMilliseconds() / 86400000L);
                    until = CalendarDayCompanion.fromEpochDays(days);
                }
                // The pick callback gets untilText and showUntilPicker and is rebuilt when either
                // state instance changes.
                boolean pickChanged = composer.changed(untilText) | composer.changed(showUntilPicker);
                Object onPick = composer.rememberedValue();
                if (pickChanged || onPick == empty) {
                    onPick = new DayFieldLambda2(untilText, showUntilPicker, 4);
                    composer.updateRememberedValue(onPick);
                }
                // The close callback also gets endKind, so closing the picker can touch the end
                // kind as well as the until text.
                boolean closeChanged = composer.changed(showUntilPicker) | composer.changed(untilText)
                        | composer.changed(endKind);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new ContactFieldHolder(showUntilPicker, untilText, endKind, 9);
                    composer.updateRememberedValue(onClose);
                }
                // The flag 0 means every argument is compared by the picker itself.
                CollectionUtils.datePickerDialog(until, (DayPredicate) onPick, (ComposeScope) onClose, composer, 0);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(200704048);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ListLambda variant 7 re-invokes DateField with the same rule, date, first day and
            // callbacks.
            endRestartGroup.updateScope(new ListLambda(rule, startDate, firstDayOfWeek, onChange, onDismiss, changed, 7));
        }
    }

    // Saveable field initialised from the parsed rule; re-created when the rule instance changes.
    private static MutableState rememberRuleField(Composer composer, Object empty, RepeatRule recurrenceRule,
            int field) {
        // Empty inputs mean the saveable value is keyed only by its position, never by the rule.
        Object[] inputs = new Object[0];
        // Each call site uses two slots in order: one for the initializer and one for the saveable
        // value.
        boolean ruleChanged = composer.changedInstance(recurrenceRule);
        Object initial = composer.rememberedValue();
        if (ruleChanged || initial == empty) {
            initial = new RecurrenceFieldLambda(recurrenceRule, field);
            composer.updateRememberedValue(initial);
        }
        // The field selector passed to RecurrenceFieldLambda decides which part of the rule seeds
        // this state.
        return (MutableState) ComposeUtils.rememberSaveable(inputs, (kotlin.jvm.functions.Function0) initial, composer, 0);
    }

    /**
     * Reminder editor section: its header gets the computed custom minutes, the existing
     * reminders, onChange and the custom-mode flag, and its body gets the custom flag, reminders,
     * onChange, the amount text and the unit.
     */
    public static final void ReminderSection(List reminders, DayPredicate onChange, ComposeScope composeScope,
            Composer composer, int changed) {
        composer.startRestartGroup(-1957154673);
        int dirty = changed | (composer.changedInstance(reminders) ? 4 : 2) | (composer.changedInstance(onChange) ? 32 : 16)
                | (composer.changedInstance(composeScope) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object empty = ComposerValues.EMPTY;
            // Three saveable states seeded by tags 9, 18 and 19. Their slots are positional, so
            // the order here must stay fixed.
            MutableState showCustom = rememberFlag(composer, empty, 9);
            MutableState amountText = rememberFlag(composer, empty, 18);
            MutableState unit = rememberFlag(composer, empty, 19);
            // minutes is non-null only when the amount parses to 1 through 999. Example: amount
            // "2" with a unit whose minutesPerUnit is 60 gives 120; "0", "1000" or non-digits give
            // null.
            Number number = StringUtilities.toIntOrNull((String) amountText.getValue());
            Integer minutes = null;
            if (number != null) {
                int intValue = number.intValue();
                if (1 > intValue || intValue >= 1000) {
                    number = null;
                }
                if (number != null) {
                    // The product fits an int: at most 999 times the unit's minutesPerUnit.
                    minutes = number.intValue() * ((ReminderUnit) unit.getValue()).minutesPerUnit;
                }
            }
            // dirty >> 3 & 0x70 keeps composeScope's slot in the section's second position.
            EventSource.section(ResultKt.stringResource(2131820728, composer), composeScope, false, false,
                    ComposeHelpers.composableLambda(-767805491,
                            new ClickLambda(minutes, reminders, onChange, showCustom, 5), composer),
                    ComposeHelpers.composableLambda(-1560082812,
                            new ListItemsLambda(showCustom, reminders, onChange, amountText, unit), composer),
                    composer, dirty >> 3 & 0x70 | 0x36000, 12);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // BranchingCallback selector 1 restarts this section with the same arguments.
            endRestartGroup.updateScope((Function2) new BranchingCallback(reminders, onChange, composeScope, changed, 1));
        }
    }

    /**
     * Section whose content gets onKeep and onDiscard; composeScope becomes its second argument.
     * The screen passes the overwrite action, the back handler and consumeSaveResult.
     */
    public static final void DiscardDialog(ComposeScope onKeep, ComposeScope onDiscard, ComposeScope composeScope,
            Composer composer, int changed) {
        composer.startRestartGroup(-523742037);
        int dirty = changed | (composer.changedInstance(onKeep) ? 4 : 2) | (composer.changedInstance(onDiscard) ? 32 : 16)
                | (composer.changedInstance(composeScope) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Same slot shift as the other sections: composeScope's slot moves into the second
            // slot.
            EventSource.section(ResultKt.stringResource(2131820748, composer), composeScope, false, false, null,
                    ComposeHelpers.composableLambda(304135830, new ComposeSlotLambda(17, onKeep, onDiscard), composer),
                    composer, dirty >> 3 & 0x70 | 0x30000, 28);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionLambda(onKeep, onDiscard, composeScope, changed, 15));
        }
    }

    /**
     * Scope choice for saving; the scope dialog is given !limitScope, so a limited scope passes
     * false there.
     */
    public static final void ConfirmDialog(boolean limitScope, DayPredicate onConfirm, ComposeScope composeScope,
            Composer composer, int changed) {
        composer.startRestartGroup(-1899039442);
        int dirty = (composer.changed(limitScope) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16)
                | (composer.changedInstance(composeScope) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // dirty & 0x3f0 forwards the onConfirm and composeScope slots unchanged into the
            // callee's second and third slots.
            EditorDialogs.scopeDialog(ResultKt.stringResource(2131820770, composer), onConfirm, composeScope,
                    !limitScope, false, null, composer, dirty & 0x3f0, 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ChangedLambda(limitScope, onConfirm, composeScope, changed, 1));
        }
    }

    /**
     * Row with a caption label on the left and a clickable date, plus a clickable time unless
     * allDay. Colour rules: disabled uses onSurfaceVariant, then error uses the error colour,
     * otherwise primary. The isError default (bit 0x40) is false.
     */
    public static final void DateRow(String label, EventDateTime range, boolean allDay, Locale locale,
            ComposeScope onDateClick, ComposeScope onTimeClick, boolean isError, boolean enabled, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(-592074980);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(range) ? 32 : 16)
                | (composer.changed(allDay) ? 256 : 128) | (composer.changed(locale) ? 2048 : 1024);
        // A defaulted isError is marked static and resolved to false once the body runs.
        int noError = defaults & 0x40;
        int dirty1;
        if (noError != 0) {
            dirty1 = dirty | 0x180000;
        } else {
            dirty1 = dirty | (composer.changed(isError) ? 1048576 : 524288);
        }
        int dirty2 = dirty1 | (composer.changed(enabled) ? 8388608 : 4194304);
        if (composer.shouldExecute((0x492493 & dirty2) != 4793490, dirty2 & 1)) {
            if (noError != 0) {
                isError = false;
            }
            // A locale slot value of 2048 means the locale changed; both formatters then rebuild.
            int localeBits = dirty2 & 0x1c00;
            int localeChanged = localeBits == 2048 ? 1 : 0;
            Object dateObj = composer.rememberedValue();
            Object empty = ComposerValues.EMPTY;
            // The medium-style date formatter is cached per locale, since building it on each
            // composition would cost a new formatter each time.
            if (localeChanged != 0 || dateObj == empty) {
                dateObj = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale);
                composer.updateRememberedValue(dateObj);
            }
            DateTimeFormatter dateFormatter = (DateTimeFormatter) dateObj;
            // The 24-hour setting comes from a composition local. The time formatter is rebuilt
            // when it or the locale changes.
            boolean use24Hour = (Boolean) composer.consume(LocalKeys.LOCAL_USE_24H);
            boolean timeChanged = localeBits == 2048 | composer.changed(use24Hour);
            Object timeObj = composer.rememberedValue();
            if (timeChanged || timeObj == empty) {
                timeObj = LocalKeys.timeFormatter(use24Hour, locale);
                composer.updateRememberedValue(timeObj);
            }
            DateTimeFormatter timeFormatter = (DateTimeFormatter) timeObj;
            long valueColor;
            // A disabled row ignores isError: enabled is checked first, so a disabled row with an
            // error still uses onSurfaceVariant.
            if (!enabled) {
                composer.startReplaceableGroup(-2048347668);
                valueColor = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.onSurfaceVariant;
                composer.endReplaceableGroup();
            } else if (isError) {
                composer.startReplaceableGroup(-2048345695);
                valueColor = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.error;
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-2048344157);
                valueColor = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.primary;
                composer.endReplaceableGroup();
            }
            Alignment.Vertical alignment = Alignments.ALIGN_CENTER_VERTICALLY;
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = LayoutModifiers.fillMaxWidth(base, 1.0F);
            // The row's children are centred vertically and arranged from the start.
            MeasurePolicy policy = RowMeasure.rowMeasurePolicy(Effects.ARRANGE_START, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeNodes.materialize(composer, rowModifier);
            // Emits the row node the same way the form emits its column: create or reuse, then set
            // policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(Alignments.SET_MEASURE_POLICY, composer, policy);
            ComposeUtils.applySetter(Alignments.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeUtils.applySetter(Alignments.SET_KEY_HASH, composer, keyHashValue);
            ComposeUtils.markReusable(composer);
            ComposeUtils.applySetter(Alignments.SET_MODIFIER, composer, materialized);
            CompositionLocal themeLocal = ThemeLocals2.LOCAL_THEME;
            TextStyle captionStyle = ((ThemeValues) composer.consume(themeLocal)).typography.captionStyle;
            long labelColor = ((ThemeValues) composer.consume(themeLocal)).colors.onSurfaceVariant;
            // Weight 1 with fill lets the label take the remaining width, pushing the date and
            // time to the end of the row. Its change slot is forwarded from dirty2 & 0xe.
            Texts.text(label, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), labelColor, 0L, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, captionStyle, composer, dirty2 & 0xe, 0, 131064);
            // The kotlinx date is converted to java.time because the formatter is a java.time
            // DateTimeFormatter.
            String dateText = dateFormatter.format(ConvertersKt.toJavaLocalDate(range.getDate()));
            TextStyle bodyStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyStyle;
            // Date and time texts are clickable only while enabled and get horizontal padding 6
            // and vertical padding 8.
            Texts.text(dateText,
                    EditorDefaults.paddingHV(ModifierUtils.clickable(base, enabled, null, null, onDateClick, 14), 6.0F,
                            8.0F),
                    valueColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131064);
            // All-day rows skip the time text; the empty group keeps the slot structure stable
            // when allDay toggles.
            if (!allDay) {
                composer.startReplaceableGroup(-1783559685);
                String timeText = timeFormatter.format(ConvertersKt.toJavaLocalTime(range.getTime()));
                TextStyle timeStyle = ((ThemeValues) composer.consume(themeLocal)).typography.bodyStyle;
                Texts.text(timeText,
                        EditorDefaults.paddingHV(ModifierUtils.clickable(base, enabled, null, null, onTimeClick, 14),
                                6.0F, 8.0F),
                        valueColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0,
                        131064);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1783197078);
                composer.endReplaceableGroup();
            }
            // Closes the row node opened above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DateRowLambda(label, range, allDay, locale, onDateClick, onTimeClick, isError,
                    enabled, changed, defaults));
        }
    }

    /**
     * Option list over every Visibility constant, with the current value selected. Labels and
     * descriptions come from LabelFunction selectors 10 and 11.
     */
    public static final void TypeSelector(Visibility visibility, DayPredicate onSelect, ComposeScope composeScope,
            Composer composer, int changed) {
        composer.startRestartGroup(1946547761);
        int dirty = changed | (composer.changed(visibility.ordinal()) ? 4 : 2)
                | (composer.changedInstance(onSelect) ? 32 : 16) | (composer.changedInstance(composeScope) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            String title = ResultKt.stringResource(2131820785, composer);
            // The options follow the enum's declaration order, since they are taken straight from
            // its entries.
            List options = FirstItem.toList(Visibility.getEntries());
            LabelFunction labelOf = new LabelFunction(10);
            LabelFunction descriptionOf = new LabelFunction(11);
            ComposableLambdaWrapper icon = EditorDefaults.optionIconContent;
            // The shifts move this function's slots into the list's argument positions:
            // visibility's slot to the third, onSelect's to the fifth and composeScope's to the
            // sixth.
            int shifted = dirty << 9;
            EventSource.optionList(title, options, visibility, labelOf, onSelect, composeScope, descriptionOf, icon,
                    null, false, composer, dirty << 6 & 0x380 | 0xc00000 | 0xe000 & shifted | shifted & 0x70000, 768);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionLambda(visibility, onSelect, composeScope, changed, 16));
        }
    }

    /**
     * Row of circular day toggles, ordered from the configured first day of the week. A day is
     * highlighted when the selected set contains it, and tapping calls onToggle for that day.
     */
    public static final void WeekdaySelector(Set selected, DayPredicate onToggle, Locale locale,
            DayOfWeek firstDayOfWeek, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(838089827);
        int dirty = changed | (composer.changedInstance(selected) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16)
                | (composer.changed(locale) ? 256 : 128) | (composer.changed(firstDayOfWeek.ordinal()) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // A first-day slot value of 2048 means it changed, so the ordered day list is rebuilt;
            // otherwise the cached list is reused.
            int firstDayChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object daysObj = composer.rememberedValue();
            Object empty = ComposerValues.EMPTY;
            if (firstDayChanged != 0 || daysObj == empty) {
                IntRange range = ComposeUtils.range(0, 7);
                ArrayList list = new ArrayList<>(CollectionSizes.defaultSize(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    IntIterator intIterator = (IntIterator) iterator;
                    if (!intIterator.hasNext()) {
                        break;
                    }
                    // Example: with a first day whose number is 7, offset 0 gives (6 + 0) % 7 + 1
                    // = 7 and offset 1 gives (6 + 1) % 7 + 1 = 1, so the week wraps from day 7 to
                    // day 1.
                    int offset = intIterator.nextInt();
                    // Rotate the week so it starts on the configured first day (ISO numbers 1..7).
                    list.add(WeekDays.dayOfWeekOf(
                            (WeekDays.isoNumber(firstDayOfWeek) - 1 + offset) % 7 + 1));
                }
                composer.updateRememberedValue(list);
                daysObj = list;
            }
            // The day list depends only on firstDayOfWeek; selection changes recolour the circles
            // but never rebuild the list.
            Iterable days = (List) daysObj;
            // Space-between spreads the circles across the full width.
            Arrangement.Horizontal arrangement = Effects.ARRANGE_SPACE_BETWEEN;
            Modifier rowModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy policy = RowMeasure.rowMeasurePolicy(arrangement, Alignments.ALIGN_TOP, composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeNodes.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.DEFAULT);
            } else {
                composer.useNode();
            }
            ComposeUtils.applySetter(Alignments.SET_MEASURE_POLICY, composer, policy);
            ComposeUtils.applySetter(Alignments.SET_LOCALS, composer, locals);
            Integer keyHashValue = keyHash;
            ComposeUtils.applySetter(Alignments.SET_KEY_HASH, composer, keyHashValue);
            ComposeUtils.markReusable(composer);
            ComposeUtils.applySetter(Alignments.SET_MODIFIER, composer, materialized);
            composer.startReplaceableGroup(-843710261);
            // The loop runs inside one replaceable group; the same days in the same order keep
            // each circle's remembered click handler in place.
            for (DayOfWeek day : (Iterable<DayOfWeek>) days) {
                boolean contains = selected.contains(day);
                // Selected days use primary and onPrimary, the others chipBackground and
                // onSurface, each colour read in its own small group.
                Shape shape = EditorUi.CIRCLE;
                long background;
                if (contains) {
                    composer.startReplaceableGroup(4391298);
                    background = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.primary;
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(4470162);
                    background = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.chipBackground;
                    composer.endReplaceableGroup();
                }
                long contentColor;
                if (contains) {
                    composer.startReplaceableGroup(4606624);
                    contentColor = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.onPrimary;
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(4686976);
                    contentColor = ((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).colors.onSurface;
                    composer.endReplaceableGroup();
                }
                // Each circle is 36 in size.
                Modifier size = LayoutModifiers.size(EmptyModifier.INSTANCE, 36.0F);
                // The click handler is rebuilt when onToggle's slot reports a change (32) or the
                // day's ordinal changes.
                boolean clickChanged = (dirty & 0x70) == 32 | composer.changed(day.ordinal());
                Object click = composer.rememberedValue();
                if (clickChanged || click == empty) {
                    click = new SupplierLambda(28, onToggle, day);
                    composer.updateRememberedValue(click);
                }
                // The day's label lambda gets the day and the locale.
                Surfaces.clickableSurface((ComposeScope) click, size, false, shape, background, contentColor, 0.0F, 0.0F,
                        null, null,
                        ComposeHelpers.composableLambda(-1806167262, new ChipRowLambda(0, day, locale), composer),
                        composer, 48, 964);
            }
            // Ends the loop group and then the row node, in that order, to match how they were
            // opened.
            composer.endReplaceableGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ListLambda(selected, onToggle, locale, firstDayOfWeek, modifier, changed, 5));
        }
    }

    /**
     * Minimum chip height derived from the theme's body text size.
     */
    public static final float ChipMinHeight(Composer composer) {
        composer.startReplaceableGroup(-1608880473);
        // A TextUnit stores its unit type in the bits above its 32-bit value, and the check below
        // reads that type.
        long fontSize = EditorDefaults.fontSizeOf(((ThemeValues) composer.consume(ThemeLocals2.LOCAL_THEME)).typography.bodyStyle);
        // Only an sp-typed size can be converted; otherwise fall back to a fixed height.
        if ((0xff00000000L & fontSize) == 4294967296L) {
            // The size is converted to dp with the current density and 8 is added; a size that
            // converts to 14 gives 22.
            float height = EditorDefaults.spToDp((Density) composer.consume(CompositionLocals.DENSITY), fontSize) + 8.0F;
            composer.endReplaceableGroup();
            return height;
        }
        composer.endReplaceableGroup();
        // Any other unit type, including an unspecified size, falls back to a fixed 32.
        return 32.0F;
    }

    /**
     * Ordinals 0 and 1 get padding whose fourth value is 2, and ordinals 2 and 3 get no padding.
     * Any other ordinal reports an unreachable state and returns null.
     */
    public static final Modifier visibleModifier(ChipStyle chipStyle) {
        int ordinal = chipStyle.ordinal();
        EmptyModifier base = EmptyModifier.INSTANCE;
        // Callers chain the result with then(), so they depend on this returning a modifier for
        // each known style.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                CoroutineErrors.unreachable();
                return null;
            }
            return base;
        }
        return EditorDefaults.paddingSides(base, 0.0F, 0.0F, 0.0F, 2.0F, 7);
    }

    /**
     * Converts a weekday bitmask to a set of DayOfWeek values.
     */
    public static final Set weekdaysFromMask(int mask) {
        ArrayList list = new ArrayList<>();
        // Iterates DayOfWeek.values(), which java.time declares from MONDAY to SUNDAY.
        EnumEntries entries = EnumEntriesKt.enumEntries(DayOfWeek.values());
        EnumIterator iterator = new EnumIterator(entries);
        // Example: mask 5 has bits 0 and 2 set, so with ISO numbering it selects Monday and
        // Wednesday. Bits 7 and above match no day and are ignored.
        while (iterator.hasNext()) {
            Object day = iterator.next();
            // Bit (isoNumber - 1) of the mask marks the weekday as selected.
            if ((1 << WeekDays.isoNumber((DayOfWeek) day) - 1 & mask) != 0) {
                list.add(day);
            }
        }
        // The matches are collected in enum order and then turned into the returned set.
        return FirstItem.toSet(list);
    }
}
