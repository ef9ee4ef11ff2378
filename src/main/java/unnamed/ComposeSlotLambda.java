/*
 * Draws the content of five composable slot lambdas, and invoke picks one by switchId. Ids 1 and
 * 20 emit Glance widget header rows, for the agenda and the month. Ids 15, 16 and 17 emit Compose
 * ColumnScope bodies. Each instance carries two captured values whose types depend on the id, and
 * invoke casts them together with the scope, Composer and changed flags that Compose passes in.
 * The Glance cases wire taps to intents or callback actions through the small nested holders at
 * the end, which forward straight to Glance and the widget helpers. The Compose cases use the
 * composer's skip check and remember pattern.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.glance.GlanceModifier;
import androidx.glance.GlanceTheme;
import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.appwidget.action.RunCallbackAction;
import androidx.glance.appwidget.action.StartActivityIntentActionKt;
import androidx.glance.layout.RowScope;
import androidx.glance.layout.WidthModifier;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;
import androidx.glance.unit.Dimension;

import de.pelrelor.calendula.MainActivity;
import de.pelrelor.calendula.widget.agenda.RefreshAgendaAction;
import de.pelrelor.calendula.widget.month.ResetMonthAction;
import de.pelrelor.calendula.widget.month.ShiftMonthAction;

import java.time.Instant;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds the bodies of several small composable lambdas; switchId selects which one runs.
 */
public final class ComposeSlotLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Picks the case that invoke runs. Ids 1, 20, 15, 16 and 17 are handled; any other value
     * constructs fine but throws IllegalStateException on the first invoke.
     */
    public final int switchId;
    /**
     * Cast per case: a Context for ids 1 and 20, a MutableState for 15, a Function1 for 16 and a
     * Function0 for 17.
     */
    public final Object firstCapture;
    /**
     * Cast per case: the AgendaStyle for id 1, the month title String for 20, an EventDraft for
     * 15, the List of EventField for 16 and the second click handler for 17.
     */
    public final Object secondCapture;

    /**
     * Nothing checks that the captures match switchId, so a mismatch shows up only as a
     * ClassCastException inside invoke.
     */
    public ComposeSlotLambda(int switchId, Object firstCapture, Object secondCapture) {
        this.switchId = switchId;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    /**
     * Sets the same fields as the first constructor, with the arguments in a different order and
     * firstCapture typed as a Function1.
     */
    public ComposeSlotLambda(Object secondCapture, Function1 firstCapture, int switchId) {
        this.switchId = switchId;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
    }

    /**
     * Compose calls this with the lambda's receiver scope (RowScope or ColumnScope), the Composer
     * and the changed flags as a boxed Integer. Each case casts these, emits its content and
     * returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int id = this.switchId;
        Dimension.Expand fill = Dimension.Expand.INSTANCE; // the header title takes the width the row leaves (RowScope.defaultWeight)
        GlanceModifier widgetModifier = GlanceModifier.Companion;
        androidx.compose.ui.Modifier modifier = ModifierRoot.INSTANCE;
        Object noChoice = null;
        // The composer's empty sentinel. rememberedValue returns it when nothing has been stored
        // in the current slot yet, and that makes the cases below build and store their callback.
        Object empty = ComposeSentinels.EMPTY;
        boolean enabled = false;
        Unit unit = UnitValue.INSTANCE;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (id) {
            case 1: {
                Context context = (Context) first;
                AgendaStyle widgetStyle = (AgendaStyle) second;
                RowScope rowScope = (RowScope) scope;
                Composer recorder = (Composer) composer;
                ((Integer) changed).getClass();
                rowScope.getClass();
                String string = context.getString(2131821242);
                string.getClass();
                // The color comes from GlanceTheme through the composer, so the title follows the
                // widget theme; the size comes from the captured AgendaStyle.
                ColorProvider textColor = GlanceTheme.INSTANCE.getColors(recorder, 0).getOnSurface();
                long titleSize = widgetStyle.titleSize;
                Long fontSize = titleSize;
                Integer weight = 500;
                TextStyle textStyle = ComposeSlotParts.textStyle(textColor, fontSize, weight, null, null, 120);
                // Because the title is emitted first with Expand width, the two icon buttons
                // emitted after it sit at the row's end.
                WidthModifier width = new WidthModifier(fill);
                int launchCode = MainActivity.launchCode;
                // The tap opens the app. A null view makes CalendarHelpers.openAppIntent choose
                // the plain app intent.
                WidgetViews.widgetText(string, ModifierExt.clickable(width, StateKit.startActivityAction(CalendarHelpers.openAppIntent(context, null))), textStyle, 0, recorder, 0, 8);
                String string1 = context.getString(2131821248);
                string1.getClass();
                Class<RefreshAgendaAction> refreshAction = RefreshAgendaAction.class;
                // An empty pair array, so the refresh callback receives ActionParameters with no
                // entries.
                ActionParameters refreshParams = LayoutKit.parametersOf(Arrays.copyOf(new ActionParameters.Pair[0], 0));
                AgendaUiUtils.agendaIcon(2131230855, string1, ModifierExt.clickable(widgetModifier, new RunCallbackAction(refreshAction, refreshParams)), widgetStyle, recorder, 0);
                String string2 = context.getString(2131821245);
                string2.getClass();
                kotlinx.datetime.TimeZone.Companion.getClass();
                // Today's date is computed in the system zone when the row is composed, not when
                // it is tapped, so the new-event intent carries the date of the last render.
                AgendaUiUtils.agendaIcon(2131230852, string2, ModifierExt.clickable(widgetModifier, StateKit.startActivityAction(CalendarHelpers.openDateIntent(context, DateKit.today(ZoneFactory.systemDefault())))), widgetStyle, recorder, 0);
                return unit;
            }
            case 20: {
                Context context = (Context) first;
                String monthTitle = (String) second;
                RowScope rowScope = (RowScope) scope;
                Composer recorder = (Composer) composer;
                ((Integer) changed).getClass();
                rowScope.getClass();
                String string = context.getString(2131821247);
                string.getClass();
                // The previous button stores -1 under ShiftMonthAction's delta key, and the next
                // button below stores +1. Both buttons use one callback class and differ only in
                // that value.
                ActionParameters.Pair[] previousParams = new ActionParameters.Pair[1];
                Integer minusOne = -1;
                previousParams[0] = ShiftMonthAction.Companion.getDeltaKey().to(minusOne);
                Class<ShiftMonthAction> previousAction = ShiftMonthAction.class;
                ActionParameters previousArgs = LayoutKit.parametersOf(Arrays.copyOf(previousParams, 1));
                // Row children appear in call order: previous, title, reset, next. The title's
                // Expand width takes the space the three fixed buttons leave.
                LayoutKit.widgetIconButton(2131230853, string, ModifierExt.clickable(widgetModifier, new RunCallbackAction(previousAction, previousArgs)), recorder, 0);
                ColorProvider textColor = GlanceTheme.INSTANCE.getColors(recorder, 0).getOnSurface();
                // Unlike the agenda header, the month title uses a fixed 15 sp size and the CENTER
                // option rather than a captured style.
                long titleSize = ResourceKit.sp(15);
                Long fontSize = titleSize;
                Integer weight = 500;
                Object textOption = ComposeSlotParts.CENTER;
                TextStyle textStyle = ComposeSlotParts.textStyle(textColor, fontSize, weight, textOption, null, 104);
                WidthModifier width = new WidthModifier(fill);
                int launchCode = MainActivity.launchCode;
                // Passing PageKind.Month makes openAppIntent build the view intent, so tapping the
                // title opens the app at the Month view.
                WidgetViews.widgetText(monthTitle, ModifierExt.clickable(width, StateKit.startActivityAction(CalendarHelpers.openAppIntent(context, PageKind.Month))), textStyle, 0, recorder, 0, 8);
                String string1 = context.getString(2131821249);
                string1.getClass();
                Class<ResetMonthAction> resetAction = ResetMonthAction.class;
                // Reset passes no parameters.
                ActionParameters resetArgs = LayoutKit.parametersOf(new ActionParameters.Pair[0]);
                LayoutKit.widgetIconButton(2131230856, string1, ModifierExt.clickable(widgetModifier, new RunCallbackAction(resetAction, resetArgs)), recorder, 0);
                String string2 = context.getString(2131821246);
                string2.getClass();
                ActionParameters.Pair[] nextParams = new ActionParameters.Pair[1];
                Integer plusOne = 1;
                nextParams[0] = ShiftMonthAction.Companion.getDeltaKey().to(plusOne);
                Class<ShiftMonthAction> nextAction = ShiftMonthAction.class;
                ActionParameters nextArgs = LayoutKit.parametersOf(Arrays.copyOf(nextParams, 1));
                LayoutKit.widgetIconButton(2131230854, string2, ModifierExt.clickable(widgetModifier, new RunCallbackAction(nextAction, nextArgs)), recorder, 0);
                return unit;
            }
            case 15: {
                MutableState expanded = (MutableState) first;
                EventDraft details = (EventDraft) second;
                ColumnScope column = (ColumnScope) scope;
                Composer recorder = (Composer) composer;
                int flags = (Integer) changed;
                column.getClass();
                // Since enabled is false, this test reads the same as in the other cases. With
                // flags 16, 16 & 0x11 is 16, the first argument is false, and the composer may
                // skip. With flags 17 the result is 17 and the body runs. On a skip,
                // skipToGroupEnd keeps the slot table in step.
                if (recorder.shouldExecute((flags & 0x11) != 16 ? true : enabled, flags & 1)) {
                    ResourceKit.spacer(recorder, SizeKit.height(modifier, 12.0f));
                    ImageVector icon = InfoKt.getInfo(Icons.Filled.INSTANCE);
                    // The toggle callback is rebuilt only when the expanded state object differs
                    // from the last composition, or on first composition when the sentinel comes
                    // back. Otherwise the stored callback is reused, so LabeledRow receives the
                    // same instance.
                    boolean invalid = recorder.changed(expanded);
                    Object onToggle = recorder.rememberedValue();
                    if (invalid || onToggle == empty) {
                        onToggle = new DismissLambda(expanded, 28);
                        recorder.updateRememberedValue(onToggle);
                    }
                    // The row shows the filled info icon with the remembered toggle as its action,
                    // and a nested composable built from the captured details.
                    EventEditorComposables.LabeledRow(icon, null, 0L, (ComposeScope) onToggle, false, null, ComposeHelpers.composableLambda(1189463453, new CapturedContent(8, details), recorder), recorder, 1572912, 52);
                } else {
                    recorder.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                List fields = (List) second;
                Function1 onSelect = (Function1) first;
                ColumnScope column = (ColumnScope) scope;
                Composer recorder = (Composer) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    // Walks the fields in list order and emits one list item per field. index is
                    // the item's position, passed to shapeFor.
                    Iterator iterator = fields.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only if the count overflows int. The helper throws
                        // in that case, so no negative position reaches shapeFor.
                        if (index < 0) {
                            ListItems.throwIndexOverflow();
                            throw null;
                        }
                        EventField field = (EventField) next;
                        String label = ResourceKit.stringRes(FieldLabels.labelRes(field), recorder);
                        // shapeFor receives the position and the total. With three fields the
                        // calls are (0,3), (1,3) and (2,3), so each item's shape can depend on
                        // where it sits in the list.
                        TextPosition position = ListItems.shapeFor(index, fields.size());
                        ComposableLambdaWrapper leading = ComposeHelpers.composableLambda(-251793773, new FieldIcon(field, 0), recorder);
                        // The non-short-circuit | makes both changed calls run every time. Each
                        // call reads a composer slot, so skipping one would shift the slots read
                        // after it. A new click lambda is stored when the callback or the field's
                        // ordinal differs.
                        boolean invalid = recorder.changed(onSelect) | recorder.changed(field.ordinal());
                        Object onClick = recorder.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new CapturedPairAction(2, onSelect, field);
                            recorder.updateRememberedValue(onClick);
                        }
                        // The remembered click lambda, not onSelect itself, goes to the item, so
                        // the field is bound per row.
                        ListItems.ListItem(label, position, null, null, false, false, null, 0.0f, false, leading, null, (Function0) onClick, recorder, 805306368, 0, 5628);
                        index = nextIndex;
                    }
                } else {
                    recorder.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Function0 onFirst = (Function0) first;
                Function0 onSecond = (Function0) second;
                ColumnScope column = (ColumnScope) scope;
                Composer recorder = (Composer) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    String heading = ResourceKit.stringRes(2131820743, recorder);
                    // The theme is read twice from the same CompositionLocal: once for the label
                    // text style and once for the secondary text color of the heading.
                    CompositionLocal themeKey = ThemeLocals2.LOCAL_THEME;
                    androidx.compose.ui.text.TextStyle labelStyle = ((AppTheme) recorder.consume(themeKey)).typography.labelStyle;
                    long headingColor = ((AppTheme) recorder.consume(themeKey)).colors.secondaryText;
                    Texts.text(heading, EditorDefaults.paddingHV(modifier, 24.0f, 8.0f), headingColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, recorder, 48, 0, 131064);
                    String firstTitle = ResourceKit.stringRes(2131820746, recorder);
                    String firstSubtitle = ResourceKit.stringRes(2131820747, recorder);
                    // The two items are positions 0 and 1 of a two-item group. Each has a title
                    // and a subtitle string, and runs its own captured handler when clicked.
                    ListItems.ListItem(firstTitle, ListItems.shapeFor(0, 2), null, firstSubtitle, false, false, null, 0.0f, false, null, null, onFirst, recorder, 0, 0, 6132);
                    String secondTitle = ResourceKit.stringRes(2131820744, recorder);
                    String secondSubtitle = ResourceKit.stringRes(2131820745, recorder);
                    ListItems.ListItem(secondTitle, ListItems.shapeFor(1, 2), null, secondSubtitle, false, false, null, 0.0f, false, null, null, onSecond, recorder, 0, 0, 6132);
                } else {
                    recorder.skipToGroupEnd();
                }
                return unit;
            }
        }
        // The other kinds wait in ComposeSlotLambda.unreached.java: nothing constructs them.
        throw new IllegalStateException("Unknown switch id " + id);
    }

    // ---- Holders the live kinds call, each handing on to Glance or to the
    // widgets' intents.

    /** Glance's clickable modifier. */
    static final class ModifierExt {
        /**
         * Attaches the action to the given modifier. The agenda title passes a WidthModifier here,
         * while the icon buttons pass the bare GlanceModifier companion.
         */
        static GlanceModifier clickable(GlanceModifier modifier, androidx.glance.action.Action action) {
            return androidx.glance.action.ActionKt.clickable(modifier, action);
        }
    }

    /** Glance's start-activity action for an intent. */
    static final class StateKit {
        static androidx.glance.action.Action startActivityAction(android.content.Intent intent) {
            // The launched activity gets an empty set of action parameters; everything it needs
            // rides in the intent.
            return StartActivityIntentActionKt.actionStartActivity(intent, ActionParametersKt.actionParametersOf());
        }
    }

    /** The intents the widget headers open: the app (at a view), a new event on a date. */
    static final class CalendarHelpers {
        static android.content.Intent openAppIntent(Context context, PageKind view) {
            // The agenda header passes null here and gets the plain app intent; the month header
            // passes Month and gets the view intent.
            return view == null ? WidgetContentsKt.openAppIntent(context) : WidgetContentsKt.openViewIntent(context, view);
        }

        static android.content.Intent openDateIntent(Context context, kotlinx.datetime.LocalDate date) {
            // Case 1 uses this with today's date so the new-event screen opens on that day.
            return WidgetContentsKt.newEventIntent(context, date);
        }
    }

    /** Action parameters and the header's icon buttons. */
    static final class LayoutKit {
        static ActionParameters parametersOf(ActionParameters.Pair[] pairs) {
            // An empty array yields parameters with no entries, as the refresh and reset actions
            // use.
            return androidx.glance.action.ActionParametersKt.actionParametersOf(pairs);
        }

        static void widgetIconButton(int iconId, String description, GlanceModifier modifier, Composer composer, int changed) {
            // Used only by the month header's three buttons. The agenda header's icons go through
            // AgendaUiUtils.agendaIcon with the style instead.
            ComposeSlotParts.iconButton(iconId, description, modifier, composer, changed);
        }
    }

    /** Glance Text. */
    static final class WidgetViews {
        static void widgetText(String text, GlanceModifier modifier, TextStyle style, int maxLines, Composer composer,
                int changed, int defaults) {
            // Both header titles pass maxLines 0 and defaults 8 through unchanged.
            androidx.glance.text.TextKt.Text(text, modifier, style, maxLines, composer, changed, defaults);
        }
    }

    /** Today's date in a zone. */
    static final class DateKit {
        static kotlinx.datetime.LocalDate today(kotlinx.datetime.TimeZone zone) {
            // Called during composition in case 1, so the date reflects when the header last
            // rendered.
            return WidgetDataKt.currentDate(zone);
        }
    }

    /** The device's time zone. */
    static final class ZoneFactory {
        static kotlinx.datetime.TimeZone systemDefault() {
            // Reads the device zone at call time, so a zone change shows up at the next
            // composition.
            return kotlinx.datetime.TimeZone.Companion.currentSystemDefault();
        }
    }
}
