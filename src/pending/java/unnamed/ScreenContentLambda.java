/*
 * A two-argument composable callback, taking a composer and change flags, whose body is picked by
 * switchIndex. Each of the four constructors fixes that index: 0 builds a top bar with title,
 * navigation icon and actions; 1 forwards to the event editor; 2 shows action buttons with a
 * remembered handler; 3 lays out one row cell per entry of RowComposables.VALUES. The six Object
 * slots stateA to stateF hold different types per index and are cast back in the matching case,
 * while isEnabled and isExpanded are used by every body. Cases 0, 2 and 3 skip their group when
 * shouldExecute declines, and case 1 has no skip check.
 */
package unnamed;

import java.util.List;

public final class ScreenContentLambda implements Callback2 {
    public final int switchIndex;
    /**
     * The type of each state slot depends on switchIndex; see the constructor for that index.
     */
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final boolean isEnabled;
    public final Object stateD;
    public final boolean isExpanded;
    public final Object stateE;
    public final Object stateF;

    /**
     * Index 3, the row of cells. stateA and stateB are the first and last cell transforms, stateC
     * the progress policy, stateD the label, and stateE and stateF the transforms given to the
     * edge callback.
     */
    public ScreenContentLambda(Transform stateA, Transform stateB, ProgressPolicy stateC, boolean isEnabled, ThemeLabel stateD, boolean isExpanded, Transform stateE, Transform stateF) {
        this.switchIndex = 3;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.isEnabled = isEnabled;
        this.stateD = stateD;
        this.isExpanded = isExpanded;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.switchIndex;
        SentinelValue empty = ComposeSentinels.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        // Used only by the row case, where the loop resets it before each iteration.
        boolean isFirst = true;
        Object valueF = this.stateF;
        Object valueE = this.stateE;
        Object valueD = this.stateD;
        Object valueC = this.stateC;
        Object valueB = this.stateB;
        Object valueA = this.stateA;
        switch (index) {
            case 0:
                Callback0 navigation = (Callback0) valueA;
                Callback3 actions = (Callback3) valueB;
                MutableStateHolder holder = (MutableStateHolder) valueC;
                MutableStateHolder holder2 = (MutableStateHolder) valueD;
                MutableStateHolder holder3 = (MutableStateHolder) valueE;
                MutableStateHolder holder4 = (MutableStateHolder) valueF;
                ComposeContext composer = (ComposeContext) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean enabled = this.isEnabled;
                    // Each slot gets its own composable lambda with a fixed key. The title follows
                    // isEnabled, the icon calls the navigation callback, and the actions get both
                    // flags, the actions callback and the four holders.
                    ComposableLambdaHandle title = ComposeRuntime.composableLambda(-946703996, new FlagLambda(0, enabled), composer);
                    ComposableLambdaHandle navigationIcon = ComposeRuntime.composableLambda(1489855238, new CallbackLambda(3, navigation), composer);
                    ComposableLambdaHandle actionContent = ComposeRuntime.composableLambda(934712687, new ActionsLambda(enabled, this.isExpanded, actions, holder, holder2, holder3, holder4), composer);
                    BarDefaultsValue defaults = BarDefaults.DEFAULT_VALUE;
                    // The bar color is read from the current theme each time this body runs.
                    BarLayouts.topBar(title, null, navigationIcon, actionContent, 0.0F, null, BarDefaults.colors(((ThemeValues) composer.consume(ThemeProviders.LOCAL_THEME)).colors.barColor, 0L, composer, 62), null, null, composer, 3462, 434);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                List list = (List) valueB;
                Integer num = (Integer) valueC;
                Callback2 content = (Callback2) valueD;
                Callback1 callback = (Callback1) valueE;
                Callback0 first = (Callback0) valueA;
                Callback0 second = (Callback0) valueF;
                ComposeContext composer2 = (ComposeContext) obj;
                ((Integer) obj2).intValue();
                // The editor's flags come from updateChangedFlags(1), not from the obj2 value.
                int flags = RuntimeHelpers.updateChangedFlags(1);
                // stateA and stateF are passed as the editor's last two callbacks, in that order.
                EventEditorComposables.editor(list, num, this.isEnabled, this.isExpanded, content, callback, first, second, composer2, flags);
                return unit;
            case 2:
                Callback0 onClick = (Callback0) valueA;
                Callback2 content2 = (Callback2) valueB;
                MutableStateHolder holder5 = (MutableStateHolder) valueC;
                StateReference stateReference = (StateReference) valueD;
                CalendarDay calendarDay = (CalendarDay) valueE;
                DateFormatter dateFormatter = (DateFormatter) valueF;
                ComposeContext composer3 = (ComposeContext) obj;
                int intValue2 = (Integer) obj2;
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean enabled2 = this.isEnabled;
                    // The buttons are inactive only when both flags are false; enabled=false with
                    // expanded=true leaves them active.
                    boolean inactive = !enabled2 && !this.isExpanded;
                    String label = CoroutineUtils.stringResource(2131820931, composer3);
                    // Every value captured by ScreenLambda is checked, so the remembered handler
                    // is rebuilt when any of them changes. onClick is left out because it goes to
                    // show directly.
                    boolean changed = composer3.changed(content2) | composer3.changed(holder5) | composer3.changed(stateReference) | composer3.changedBoolean(enabled2) | composer3.changedInstance(calendarDay) | composer3.changedInstance(dateFormatter);
                    Object remembered = composer3.rememberedValue();
                    if (changed || remembered == empty) {
                        ScreenLambda screenLambda = new ScreenLambda(content2, enabled2, calendarDay, dateFormatter, holder5, stateReference);
                        composer3.updateRememberedValue(screenLambda);
                        remembered = screenLambda;
                    }
                    // The remembered ScreenLambda is passed as the second callback after onClick.
                    ActionButtons.show(inactive, label, onClick, (Callback0) remembered, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                Transform firstTransform = (Transform) valueA;
                Transform lastTransform = (Transform) valueB;
                ProgressPolicy progressPolicy = (ProgressPolicy) valueC;
                ThemeLabel themeLabel = (ThemeLabel) valueD;
                Transform firstEdge = (Transform) valueE;
                Transform lastEdge = (Transform) valueF;
                ComposeContext composer4 = (ComposeContext) obj;
                int intValue3 = (Integer) obj2;
                // One cell per VALUES entry: the entry's value is passed to the cell, and its
                // position decides the edge treatment.
                IntValues values = RowComposables.VALUES;
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    int size = values.size;
                    int i6 = 0;
                    while (i6 < size) {
                        int value = values.get(i6);
                        // key is the index plus 12; index 0 gives key 12, and the key feeds the
                        // remembered ScreenIndex.
                        int key = i6 + 12;
                        // isFirst is true entering each iteration, either from its initial value
                        // or from the reset at the loop's end, and is cleared for every index but
                        // 0. With a size of 3, index 0 is first, index 2 is last and index 1 is
                        // neither.
                        if (i6 != 0) {
                            isFirst = false;
                        }
                        boolean isLast = i6 == values.size - 1;
                        boolean changedKey = composer4.changedInt(key);
                        Object semanticsBlock = composer4.rememberedValue();
                        // The semantics block is rebuilt only when the key changes or nothing has
                        // been remembered yet.
                        if (changedKey || semanticsBlock == empty) {
                            semanticsBlock = new ScreenIndex(key, 11);
                            composer4.updateRememberedValue(semanticsBlock);
                        }
                        Callback1 semantics = (Callback1) semanticsBlock;
                        UiModifier modifier = EmptyModifier.INSTANCE;
                        // The first and last cells get their own transforms.
                        UiModifier withFirst = SemanticsModifiers.withSemantics(modifier, false, semantics).then(isFirst ? AgendaUiUtils.applyTransform(modifier, firstTransform) : modifier);
                        // modifier is still the empty modifier here. It becomes the last-cell
                        // transform only for the last cell, and is then chained after withFirst.
                        if (isLast) {
                            modifier = AgendaUiUtils.applyTransform(modifier, lastTransform);
                        }
                        UiModifier combined = withFirst.then(modifier);
                        // Only the first and last flags are checked, so the remembered callback
                        // keeps the edge transforms it was built with until one of those flags
                        // changes.
                        boolean changedEdges = composer4.changedBoolean(isFirst) | composer4.changedBoolean(isLast);
                        Object edgeBlock = composer4.rememberedValue();
                        if (changedEdges || edgeBlock == empty) {
                            edgeBlock = new ScreenEdgeCallback(isFirst, firstEdge, isLast, lastEdge);
                            composer4.updateRememberedValue(edgeBlock);
                        }
                        // The cell receives the combined modifier with the edge callback attached,
                        // plus the shared policy, label and both flags.
                        RowComposables.cell(ModifierHooks.attach(combined, (Callback1) edgeBlock), progressPolicy, value, this.isEnabled, themeLabel, this.isExpanded, composer4, 0);
                        i6++;
                        isFirst = true;
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }

    public ScreenContentLambda(List stateB, Integer stateC, boolean isEnabled, boolean isExpanded, Callback2 stateD, Callback1 stateE, Callback0 stateA, Callback0 stateF, int i) {
        this.switchIndex = 1;
        this.stateB = stateB;
        this.stateC = stateC;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateA = stateA;
        this.stateF = stateF;
    }

    public ScreenContentLambda(boolean isEnabled, Callback0 stateA, boolean isExpanded, Callback3 stateB, MutableStateHolder stateC, MutableStateHolder stateD, MutableStateHolder stateE, MutableStateHolder stateF) {
        this.switchIndex = 0;
        this.isEnabled = isEnabled;
        this.stateA = stateA;
        this.isExpanded = isExpanded;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    public ScreenContentLambda(boolean isEnabled, boolean isExpanded, Callback0 stateA, Callback2 stateB, MutableStateHolder stateC, StateReference stateD, CalendarDay stateE, DateFormatter stateF) {
        this.switchIndex = 2;
        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }
}
