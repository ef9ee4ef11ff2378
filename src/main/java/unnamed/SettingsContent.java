/*
 * Serves as one Compose content lambda class whose invoke(scope or value, composer, changed bits)
 * body is chosen by kind, so a single type covers nine separate pieces of settings and preview UI.
 * first, second and flag hold the captured values, and their real types depend on kind, so the
 * casts at the top of each case must match what the creating constructor passed. Most cases check
 * the changed bitmask and then either emit content or call skipToGroupEnd. They wrap
 * branch-specific calls in replace groups, with an empty group in the other branch, so both
 * branches keep the same group structure. Kind 7 reads its extra state from appearance instead.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

// Composable content bodies; which one runs is chosen by kind.
public final class SettingsContent implements Function3 {

    /**
     * Selects the branch in invoke. Values 0 to 7 each have their own case, and any other value
     * runs the default swatch case.
     */
    public final byte kind;

    /**
     * First captured value; kind fixes its type, for example an ActionState for kind 0 or a List
     * for kind 4 and the default case.
     */
    public final Object first;

    public final Object second;

    /**
     * Captured boolean whose meaning varies by kind. It disables the switch in kind 1, adds extra
     * rows in kinds 2 and 4, picks label and action in kind 3, and selects the color source in the
     * default case.
     */
    public final boolean flag;

    /**
     * Each constructor stores the same four fields and differs only in parameter order, so callers
     * must pick the overload whose order matches their arguments.
     */
    public SettingsContent(Object first, Object second, boolean flag, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        byte kind = this.kind;
        Modifier modifier = EmptyModifier2.INSTANCE;
        Modifier spacing = Modifier.Companion;
        boolean flag = this.flag;
        Object unit = UnitValue.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ActionState state = (ActionState) first;
                ActionHandler handler = (ActionHandler) second;
                ColumnScope scope = (ColumnScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                // The body runs unless the changed bits report the scope argument as unchanged
                // with no forced recomposition; in that case the previous output is kept.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ContentValuesReader.sectionHeader(0, composer);
                    StringResources.spacer(ComposeHelpers.withDpPadding(spacing, 6.0f), composer, 0);
                    // Idle shows a fixed status message and a Done state shows its result together
                    // with flag. Any other state ends in the exception from unexpectedBranch.
                    if (PredicateOps.equal(state, ActionStateIdle.INSTANCE)) {
                        composer.startReplaceGroup(-621024176);
                        ContentValuesReader.statusMessage(2131821544, handler, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        if (!(state instanceof ActionStateDone)) {
                            throw ResourceFormatter.unexpectedBranch(-621026101, composer, false);
                        }
                        composer.startReplaceGroup(-621020907);
                        ContentValuesReader.statusResult((ActionStateDone) state, handler, flag, composer, 8);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                BooleanHolder optionalValue = (BooleanHolder) first;
                Function1 onChange = (Function1) second;
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    Alignment.Vertical alignment = Sentinel.alignCenter;
                    Modifier rowModifier = SizeModifiers.fillWidth(modifier, 1.0f);
                    MeasurePolicy rowPolicy = RowPolicies.create(TargetResolver.START, alignment, composer, 48);
                    int hash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierSupport.materialize(composer, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    // Emits a row layout node by hand. A new node is created while inserting and
                    // reused otherwise, then the measure policy, composition locals, key hash and
                    // modifier are set on it; the endNode below must close it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeFactories.NODE_CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    StringResources.set(Sentinel.setPolicy, composer, rowPolicy);
                    StringResources.set(Sentinel.setLocals, composer, locals);
                    StringResources.set(Sentinel.setHash, composer, Integer.valueOf(hash));
                    StringResources.attach(composer);
                    StringResources.set(Sentinel.setModifier, composer, materialized);
                    String title = StringResources.string(2131820768, composer);
                    TextStyle labelStyle = ((ThemeValues) composer.consume(ThemeLocals.CURRENT)).typography.labelStyle;
                    // The weighted title fills the width left beside the switch.
                    TextComposables.text(title, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131068);
                    // The switch shows optionalValue.value and reports changes to onChange; it is
                    // enabled only when flag is false.
                    CollectionArrays.switchRow(optionalValue.value, onChange, null, !flag, null, composer, 0, 108);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                MutableState firstFlow = (MutableState) first;
                MutableState secondFlow = (MutableState) second;
                StatusType statusType = (StatusType) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                statusType.getClass();
                // When the caller supplied no change bits for statusType, they are derived from
                // whether its ordinal changed since the last composition.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(statusType.ordinal()) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    Object empty = Composer.Companion.getEmpty();
                    if (flag) {
                        composer.startReplaceGroup(812278660);
                        String title = StringResources.string(2131821115, composer);
                        String summary = StringResources.string(2131820840, composer);
                        // With flag set, the extra row and the second row split the group
                        // position. Alone becomes Top and then Bottom, and any other position
                        // becomes Middle and then Bottom. Without flag, the second row keeps
                        // statusType unchanged.
                        StatusType topPosition = statusType == StatusType.Alone ? StatusType.Top : StatusType.Middle;
                        // The FlowAction is remembered, and it is rebuilt only when the
                        // MutableState instance differs from last time or nothing was remembered
                        // yet.
                        boolean firstChanged = composer.changed(firstFlow);
                        Object firstAction = composer.rememberedValue();
                        if (firstChanged || firstAction == empty) {
                            firstAction = new FlowAction(firstFlow, (byte) 15);
                            composer.updateRememberedValue(firstAction);
                        }
                        ContextUtils.settingsRow(title, topPosition, null, summary, false, false, null, null, 0.0f, false, null, null, (Function0) firstAction, false, composer, 0, 0, 28660);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(812675274);
                        composer.endReplaceGroup();
                    }
                    String allTitle = StringResources.string(2131820838, composer);
                    StatusType bottomPosition = flag ? StatusType.Bottom : statusType;
                    boolean secondChanged = composer.changed(secondFlow);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new FlowAction(secondFlow, (byte) 16);
                        composer.updateRememberedValue(secondAction);
                    }
                    ContextUtils.settingsRow(allTitle, bottomPosition, null, null, false, false, null, null, 0.0f, false, null, null, (Function0) secondAction, false, composer, 0, 0, 28668);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // flag picks both the text button's label and its action, so the label always
                    // goes with the action it triggers.
                    String label = StringResources.string(flag ? 2131821060 : 2131821056, composer);
                    Function0 action = flag ? firstAction : secondAction;
                    ButtonRows.textButton(0, 24, action, composer, null, ListUtils.padding(modifier, 16.0f, 0.0f, 2), label, false);
                    // Only when flag is false does a full-width outlined button wired to
                    // firstAction appear.
                    if (!flag) {
                        composer.startReplaceGroup(-825771148);
                        PickerWidgets.outlinedButton(firstAction, SizeModifiers.fillWidth(ListUtils.padding(modifier, 16.0f, 0.0f, 2), 1.0f), false, null, null, null, ListUtils.BUTTON_CONTENT, composer, 805306368, 508);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-825435759);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                List list = (List) first;
                Function2 onToggle = (Function2) second;
                RowScope scope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Opens a padded column node for the title, the summary and an optional
                    // warning. The endNode call closes it before the spacer and the entry rows,
                    // which are emitted after it.
                    Modifier columnModifier = ListUtils.padding(modifier, 16.0f, 0.0f, 2);
                    MeasurePolicy columnPolicy = LayoutPolicies.column(TargetResolver.TOP, Sentinel.alignStart, composer, 0);
                    int hash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierSupport.materialize(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeFactories.NODE_CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    StringResources.set(Sentinel.setPolicy, composer, columnPolicy);
                    StringResources.set(Sentinel.setLocals, composer, locals);
                    StringResources.set(Sentinel.setHash, composer, Integer.valueOf(hash));
                    StringResources.attach(composer);
                    StringResources.set(Sentinel.setModifier, composer, materialized);
                    String title = StringResources.string(2131821057, composer);
                    CompositionLocal theme = ThemeLocals.CURRENT;
                    TextStyle titleStyle = ((ThemeValues) composer.consume(theme)).typography.titleStyle;
                    TextComposables.text(title, SizeModifiers.fillWidth(modifier, 1.0f), 0L, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130044);
                    String summary = ResourceFormatter.spacedString(modifier, 12.0f, composer, 2131821053, composer);
                    TextStyle bodyStyle = ((ThemeValues) composer.consume(theme)).typography.bodyStyle;
                    long secondaryColor = ((ThemeValues) composer.consume(theme)).colors.secondaryText;
                    TextComposables.text(summary, SizeModifiers.fillWidth(modifier, 1.0f), secondaryColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040);
                    // The warning text, preceded by a spacer of height 12, appears only when flag
                    // is true.
                    if (flag) {
                        composer.startReplaceGroup(695917621);
                        GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 12.0f));
                        String warning = StringResources.string(2131821054, composer);
                        TextStyle noteStyle = ((ThemeValues) composer.consume(theme)).typography.noteStyle;
                        long warningColor = ((ThemeValues) composer.consume(theme)).colors.warningText;
                        TextComposables.text(warning, SizeModifiers.fillWidth(modifier, 1.0f), warningColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, noteStyle, composer, 48, 0, 130040);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(696313553);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 24.0f));
                    composer.startReplaceGroup(1338984887);
                    Iterator iterator = list.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow, which indexOverflow reports
                        // before a row is drawn for it.
                        if (index < 0) {
                            ListUtils.indexOverflow();
                            throw null;
                        }
                        CalendarEntry calendarEntry = (CalendarEntry) next;
                        // Locked entries are drawn disabled, and a blank label yields no subtitle.
                        boolean enabled = !calendarEntry.locked;
                        String entryTitle = AccountTypeLabels.label(calendarEntry.type, composer);
                        String entryLabel = calendarEntry.label;
                        String subtitle = !StringTrimmer.isBlank(entryLabel) ? entryLabel : null;
                        // Position follows the entry's index. A single entry is Alone, and three
                        // entries give Top, Middle and Bottom.
                        StatusType position = list.size() == 1 ? StatusType.Alone : index == 0 ? StatusType.Top : index == list.size() - 1 ? StatusType.Bottom : StatusType.Middle;
                        ComposableLambdaWrapper trailing;
                        // Entries that isFixed reports get no trailing toggle. The rest get an
                        // EntryToggle remembered with the entry, its enabled state and onToggle.
                        if (!PredicateOps.isFixed(calendarEntry)) {
                            composer.startReplaceGroup(-618693931);
                            trailing = LambdaFactory.remember(1874785979, new EntryToggle(calendarEntry, enabled, onToggle), composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-618359875);
                            composer.endReplaceGroup();
                            trailing = null;
                        }
                        ContextUtils.settingsRow(entryTitle, position, null, subtitle, false, enabled, null, null, 0.0f, false, LambdaFactory.remember(637438617, new EntryIcon(calendarEntry, (byte) 5), composer), trailing, null, false, composer, 0, 6, 29652);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    GlanceWidgetHelpers.emitKeyedNode(composer, SizeModifiers.height(modifier, 24.0f));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                EventChannelHolder eventChannelHolder = (EventChannelHolder) first;
                IndicatorSpec indicatorSpec = (IndicatorSpec) second;
                Object tabScope = (Object) arg0;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                // Draws the indicator directly with flag; the changed bits are read but never used
                // to skip.
                IndicatorDefaults.INSTANCE.draw(eventChannelHolder, null, indicatorSpec, this.flag, 0L, composer, 196608);
                return unit;
            }
            case 6: {
                CalendarScreenState screenState = (CalendarScreenState) first;
                Context context = (Context) second;
                RowScope rowScope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                // As in kind 2, missing change bits for rowScope are computed, and the 8 bit
                // decides whether changed or changedInstance does the comparison.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.changed(rowScope) : composer.changedInstance(rowScope)) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    CalendarScreenState readyState = screenState;
                    SwatchViews.title(readyState.title, composer, 0);
                    StringResources.spacer(ComposeHelpers.withDpOffset(spacing, 6.0f), composer, 0);
                    // Combines the state's text size with the font scale from the context's
                    // configuration. The result goes, along with screenState and flag, into the
                    // weighted box content.
                    ScaledSize scaledSize = ComposeScreenHelpers.toIntrinsicPadding(readyState.style.textSize, context.getResources().getConfiguration().fontScale);
                    BoxLayout.box(ComposeHelpers.fillWidthAll(RowScopeInstance.INSTANCE.weight(spacing, 1.0f, true)), null, LambdaFactory.remember(368529458, new ComposeLambda2(screenState, scaledSize, flag, (byte) 17), composer), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // The appearance page's rows (WidgetUtils.AppearanceSettings, drawn in Kotlin).
            case 7: {
                Object[] v = this.appearance;
                // The appearance array is read by position, so its order must stay in step with
                // the kind 7 constructor. The changed bits in arg2 are not passed on.
                AppearanceUi.rows(arg0, (SettingsModel2) first, (SettingsViewModel) second, (MutableState) v[0], (androidx.compose.runtime.State) v[1],
                        (MutableState) v[2], (MutableState) v[3], (androidx.compose.runtime.State) v[4], (MutableState) v[5], (Composer) arg1);
                return unit;
            }
            default: {
                List values = (List) first;
                CalendarScreenState readyState = (CalendarScreenState) second;
                RowScope rowScope = (RowScope) arg0;
                Composer composer = (Composer) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Draws at most the first three values as swatches; five values give three
                    // swatches with two spacers between them, since only the first swatch has no
                    // spacer before it.
                    Iterator iterator = CollectionOps.take(values, 3).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            ListUtils.indexOverflow();
                            throw null;
                        }
                        int value = ((Number) next).intValue();
                        if (index > 0) {
                            composer.startReplaceGroup(612221126);
                            StringResources.spacer(ComposeHelpers.withDpOffset(spacing, 3.0f), composer, 0);
                        } else {
                            composer.startReplaceGroup(1799018398);
                        }
                        composer.endReplaceGroup();
                        boolean dark = readyState.dark;
                        ColorPair colors;
                        // flag chooses between packedCoordinateA and packedCoordinateC. Each
                        // derives the false and true colors of the pair from the value and the
                        // current dark setting.
                        if (flag) {
                            composer.startReplaceGroup(-111527597);
                            colors = ColorSelector.pick(ColorPacking.packedCoordinateA(value, false, dark), ColorPacking.packedCoordinateA(value, true, dark), composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-111410417);
                            colors = ColorSelector.pick(ColorPacking.packedCoordinateC(value, false, dark), ColorPacking.packedCoordinateC(value, true, dark), composer);
                            composer.endReplaceGroup();
                        }
                        SwatchViews.swatch(colors, composer, 0);
                        index = nextIndex;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Same fields as the first constructor, taking the list first and the flag before second.
     */
    public SettingsContent(List list, boolean flag, Object second, byte kind) {
        this.kind = kind;
        this.first = list;
        this.flag = flag;
        this.second = second;
    }

    /** Kind 7's values: theme dialog flag, fonts, brand / plain font dialog flags, palette, palette dialog flag. */
    public Object[] appearance;

    /** Kind 7: the appearance page's rows (built by WidgetUtils.AppearanceSettings). */
    public SettingsContent(SettingsModel2 state, SettingsViewModel viewModel, MutableState themeDialogOpen, androidx.compose.runtime.State fontState,
            MutableState brandDialogOpen, MutableState plainDialogOpen, androidx.compose.runtime.State paletteState, MutableState paletteDialogOpen) {
        // Kind 7 leaves flag false and keeps its six remaining values in appearance in a fixed
        // order.
        this.kind = 7;
        this.first = state;
        this.second = viewModel;
        this.flag = false;
        this.appearance = new Object[]{themeDialogOpen, fontState, brandDialogOpen, plainDialogOpen, paletteState, paletteDialogOpen};
    }

    /**
     * Same four fields again, with flag first.
     */
    public SettingsContent(boolean flag, Object first, Object second, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
