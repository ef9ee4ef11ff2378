/*
 * Composable sheet body that renders according to dataState. An empty value shows the loading
 * content, a single-target result shows content built by ErrorContent, and a multi-target result
 * renders the full sheet through ContentValuesReader.renderSheet. For the full sheet, each action
 * (state, click, long click, dismiss, expand, refresh, swipe and tap) is stored in the composer's
 * remembered slots and rebuilt only when an input it captures changes. The first two branches bind
 * the context through TargetResolver.bindContext; the sheet branch passes it to renderSheet. Each
 * branch runs in its own group.
 */
package unnamed;

import java.util.ArrayList;

public final class BottomSheetContent implements ComposableBuilder {
    public final RefCountedSet context;
    public final MutableStateHolder state;
    public final SheetColors colors;
    public final Callback onClick;
    public final Callback onLongClick;
    public final MutableStateHolder visible;
    public final Callback onDismiss;
    public final MutableStateHolder onExpand;
    public final ValueState sheetState;
    public final MutableStateHolder onSwipe;
    public final MutableStateHolder onTap;
    public final ValueState dataState;
    public final ContentSlot content;
    public final ValueState uiState;
    public final MutableStateHolder onRefresh;
    public final MutableStateHolder onLoad;

    public BottomSheetContent(RefCountedSet refCountedSet, MutableStateHolder mutableState, SheetColors sheetColors, Callback callback, Callback callback2, MutableStateHolder mutableState2, Callback callback3, MutableStateHolder mutableState3, MutableStateHolder sheetState, MutableStateHolder mutableState4, MutableStateHolder mutableState5, MutableStateHolder dataState, ContentSlot contentSlot, MutableStateHolder uiState, MutableStateHolder mutableState6, MutableStateHolder mutableState7) {
        this.context = refCountedSet;
        this.state = mutableState;
        this.colors = sheetColors;
        this.onClick = callback;
        this.onLongClick = callback2;
        this.visible = mutableState2;
        this.onDismiss = callback3;
        this.onExpand = mutableState3;
        this.sheetState = sheetState;
        this.onSwipe = mutableState4;
        this.onTap = mutableState5;
        this.dataState = dataState;
        this.content = contentSlot;
        this.uiState = uiState;
        this.onRefresh = mutableState6;
        this.onLoad = mutableState7;
    }

    @Override // unnamed.ComposableBuilder
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScreenScope $this$CalendulaSheet = (ScreenScope) obj;
        UiComposer $composer = (UiComposer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        int $dirty = iIntValue;
        // getClass makes a null scope fail here, before any composer work.
        $this$CalendulaSheet.getClass();
        // If the caller left the scope's change bits unset, the composer is asked: 4 marks the
        // scope changed and 2 marks it unchanged.
        if (($dirty & 6) == 0) {
            $dirty |= $composer.changed($this$CalendulaSheet) ? 4 : 2;
        }
        if ($composer.shouldRecompose($dirty & 1, ($dirty & 19) != 18)) {
            DataState current = (DataState) this.dataState.getValue();
            // Empty data shows the loading content, then binds the context.
            if (Objects2.equal(current, DataEmpty.INSTANCE)) {
                $composer.startGroup(857879510);
                ContentValuesReader.showLoading(RingModeResolver.LOADING, $composer, 6);
                TargetResolver.bindContext(this.context, $composer, 0);
                $composer.endGroup(false);
            } else if (current instanceof SingleTargetResult) {
                $composer.startGroup(858029457);
                ContentValuesReader.showLoading(Memo.composable(-2014308476, new ErrorContent((SingleTargetResult) current, this.content, (byte) 8), $composer), $composer, 6);
                TargetResolver.bindContext(this.context, $composer, 0);
                $composer.endGroup(false);
            } else {
                // Any other data type ends in the error thrown from ResourceFormatter.createError.
                if (!(current instanceof MultiTargetResult)) {
                    throw ResourceFormatter.createError(-526516381, $composer, false);
                }
                $composer.startGroup(-526504146);
                MultiTargetResult multiResolve = (MultiTargetResult) current;
                ArrayList targets = multiResolve.targets;
                boolean expanded = multiResolve.expanded;
                boolean pullToExpand = multiResolve.pullToExpand;
                SheetConfig sheetConfig = (SheetConfig) this.uiState.getValue();
                // Each action is read from the next remembered slot and rebuilt only if a captured
                // input changed or the slot is still empty, then written back. Slots are read in a
                // fixed order, so reordering these blocks or skipping one would change which value
                // each block reads.
                boolean z = $composer.changed(this.state);
                Object objRememberedValue = $composer.rememberedValue();
                DefaultRemember remember = Empty.EMPTY;
                if (z || objRememberedValue == remember) {
                    objRememberedValue = new ClickHandler(this.state, (byte) 12);
                    $composer.updateRememberedValue(objRememberedValue);
                }
                ContentSlot stateAction = (ContentSlot) objRememberedValue;
                ValueState valueState = this.sheetState;
                SheetStatus state = (SheetStatus) valueState.getValue();
                // ($dirty & 14) == 4 holds when the scope is known to have changed, so actions
                // that capture the scope are rebuilt.
                boolean z2 = ($dirty & 14) == 4;
                Callback callback = this.onClick;
                boolean z3 = z2 | $composer.changedInstance(callback);
                Object objRememberedValue2 = $composer.rememberedValue();
                if (z3 || objRememberedValue2 == remember) {
                    objRememberedValue2 = new ActionWrapper($this$CalendulaSheet, callback, (byte) 1);
                    $composer.updateRememberedValue(objRememberedValue2);
                }
                ContentSlot clickAction = (ContentSlot) objRememberedValue2;
                boolean z4 = ($dirty & 14) == 4;
                Callback callback2 = this.onLongClick;
                boolean z5 = z4 | $composer.changedInstance(callback2);
                Object objRememberedValue3 = $composer.rememberedValue();
                if (z5 || objRememberedValue3 == remember) {
                    objRememberedValue3 = new ActionWrapper($this$CalendulaSheet, callback2, (byte) 2);
                    $composer.updateRememberedValue(objRememberedValue3);
                }
                ContentSlot longClickAction = (ContentSlot) objRememberedValue3;
                boolean z6 = $composer.changed(this.visible);
                // The dismiss action captures the current result, the scope, the visible state and
                // onDismiss, so a change to any of them rebuilds it.
                boolean z7 = $composer.changedInstance(current) | z6 | (($dirty & 14) == 4);
                Callback callback3 = this.onDismiss;
                boolean z8 = z7 | $composer.changedInstance(callback3);
                Object objRememberedValue4 = $composer.rememberedValue();
                if (z8 || objRememberedValue4 == remember) {
                    objRememberedValue4 = new SheetAction(multiResolve, $this$CalendulaSheet, this.visible, callback3);
                    $composer.updateRememberedValue(objRememberedValue4);
                }
                ContentSlot dismissAction = (ContentSlot) objRememberedValue4;
                boolean z9 = $composer.changed(this.onExpand);
                Object objRememberedValue5 = $composer.rememberedValue();
                if (z9 || objRememberedValue5 == remember) {
                    objRememberedValue5 = new ClickHandler(this.onExpand, (byte) 13);
                    $composer.updateRememberedValue(objRememberedValue5);
                }
                ContentSlot expandAction = (ContentSlot) objRememberedValue5;
                // Refresh is created on first composition and reused from then on; no input is
                // checked.
                Object objRememberedValue6 = $composer.rememberedValue();
                if (objRememberedValue6 == remember) {
                    objRememberedValue6 = new ClickHandler(this.onRefresh, (byte) 14);
                    $composer.updateRememberedValue(objRememberedValue6);
                }
                ContentSlot refreshAction = (ContentSlot) objRememberedValue6;
                // The swipe action captures sheetState, onLoad and onSwipe; only a change to
                // sheetState or onSwipe rebuilds it.
                boolean z11 = $composer.changed(valueState) | $composer.changed(this.onSwipe);
                Object objRememberedValue7 = $composer.rememberedValue();
                if (z11 || objRememberedValue7 == remember) {
                    objRememberedValue7 = new SheetAction(valueState, this.onLoad, this.onSwipe, (byte) 2);
                    $composer.updateRememberedValue(objRememberedValue7);
                }
                ContentSlot swipeAction = (ContentSlot) objRememberedValue7;
                // The tap action is rebuilt whenever onTap changes.
                boolean z12 = $composer.changed(this.onTap);
                Object objRememberedValue8 = $composer.rememberedValue();
                if (z12 || objRememberedValue8 == remember) {
                    objRememberedValue8 = new ClickHandler(this.onTap, (byte) 15);
                    $composer.updateRememberedValue(objRememberedValue8);
                }
                ContentValuesReader.renderSheet(targets, expanded, pullToExpand, sheetConfig, stateAction, state, this.colors, clickAction, longClickAction, dismissAction, expandAction, refreshAction, swipeAction, (ContentSlot) objRememberedValue8, this.context, $composer, 2097152);
                $composer.endGroup(false);
            }
        } else {
            $composer.stopOverriding();
        }
        return UnitValue.INSTANCE;
    }
}
