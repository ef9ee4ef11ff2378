/*
 * Draws the agenda page as hand-emitted Compose layout nodes: a column padded by the incoming
 * PaddingValues holds an optional header row and, below it, the agenda content. Each node follows
 * the same sequence: start a reusable node, create or reuse it, set the measure policy,
 * composition locals, key hash and modifier, emit the children, then call endNode. The row's node
 * closes inside the column, and the column's endNode comes last. The header row appears only for a
 * visible Ready agenda. The content reads uiState, selection and loading, so changes to them
 * recompose this body, while callbacks cached in composer slots stay the same instances across
 * recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Composable body chosen by variant. Variant 0, set by the constructor, draws the agenda page.
 * The Object fields are cast per variant, so each field must hold the type its constructor
 * accepted.
 */
public final class PageContentLambda implements Function3 {
    /**
     * Selects the switch branch in invoke; this file's constructor only ever stores 0.
     */
    public final int variant;
    public final Object dataList;
    public final Object viewModel;
    public final DayPredicate navigator;
    /**
     * Holds the day-selection callback typed as Function; invoke casts it back to DayPredicate.
     */
    public final Function actions;
    public final List items;
    /**
     * Captured by the remembered FlowAction that is passed as the header's mode-toggle callback.
     */
    public final MutableState expandedState;
    public final State uiState;
    public final Object controller;
    public final Object selection;
    public final Object loading;

    /**
     * The actions predicate and the LazyListState go into fields typed Function and Object, so
     * invoke's casts rely on these parameter types.
     */
    public PageContentLambda(AgendaUiState.Ready dataList, CalendarViewModel viewModel, DayPredicate navigator, DayPredicate actions, LazyListState controller, List items, MutableState expandedState, State uiState, State selection, State loading) {
        this.variant = 0;
        this.dataList = dataList;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.actions = actions;
        this.controller = controller;
        this.items = items;
        this.expandedState = expandedState;
        this.uiState = uiState;
        this.selection = selection;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Object unit = UnitValue.INSTANCE;
        // Value a remembered slot holds before anything is stored; compared by identity to decide
        // whether a callback must be created.
        Object empty = Composer.Companion.getEmpty();
        State uiState = this.uiState;
        Object loading = this.loading;
        Object selection = this.selection;
        MutableState expandedState = this.expandedState;
        List items = this.items;
        Object controller = this.controller;
        Function actions = this.actions;
        Object viewModel = this.viewModel;
        Object dataList = this.dataList;
        EmptyModifier defaultModifier = EmptyModifier.INSTANCE;
        switch (variant) {
            case 0: {
                AgendaUiState.Ready agenda = (AgendaUiState.Ready) dataList;
                CalendarViewModel agendaViewModel = (CalendarViewModel) viewModel;
                DayPredicate onDaySelected = (DayPredicate) actions;
                LazyListState listController = (LazyListState) controller;
                State selectionState = (State) selection;
                State loadingState = (State) loading;
                PaddingValues insets = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Bits 2/4 record whether the insets changed since the last composition.
                int dirty = (changed & 6) == 0 ? changed | (!composer.changed(insets) ? 2 : 4) : changed;
                // The insets are compared here only when the caller left bits 1 and 2 clear. The
                // first argument is false only when the mask 0x13 leaves 18, which means bits 1
                // and 4 are set and bit 0 is clear. The else branch skips to the group end without
                // drawing.
                if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                    // The column fills the available size and applies the insets as padding.
                    Modifier paddedModifier = PaddingKt.padding(SizeModifiers.FILL, insets);
                    MeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangement.INSTANCE.getTop(), LayoutDefaults.columnAlignment, composer, 0);
                    // The 64-bit compound key is folded to an int and later boxed for the key-hash
                    // setter.
                    int hash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                    // Opens the column node, and the setters below apply to it. The existing node
                    // is reused unless the composer is inserting. The endNode() at the end of
                    // this branch closes it.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 nodeFactory = NodeFactories.nodeFactory;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
                    ComposeUtils.set(setLocalMap, composer, localMap);
                    Integer hashValue = hash;
                    NodeSetter setCompositeHash = LayoutDefaults.setKeyHash;
                    ComposeUtils.set(setCompositeHash, composer, hashValue);
                    ComposeUtils.prepare(composer);
                    NodeSetter setModifier = LayoutDefaults.setModifier;
                    ComposeUtils.set(setModifier, composer, materialized);
                    // A hidden agenda is treated like a missing one, so only a visible Ready state
                    // gets the header row.
                    if (agenda == null || !agenda.visible) {
                        agenda = null;
                    }
                    if (agenda == null) {
                        // The two branches use different group keys, so switching between no
                        // header and header replaces the group instead of matching its slots
                        // across the change.
                        composer.startReplaceGroup(-583718298);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-583718297);
                        float endPadding;
                        // Two or more entries in items give a fixed end padding of 8; a single
                        // entry or an empty list uses Spacing.edgePadding.
                        if (items.size() >= 2) {
                            float itemSpacing = Spacing.itemSpacing;
                            endPadding = 8.0F;
                        } else {
                            endPadding = Spacing.edgePadding;
                        }
                        Alignment.Vertical centerVertically = LayoutDefaults.centerVertically;
                        // Full-width row; the computed endPadding is the third of its four padding
                        // values.
                        Modifier rowModifier = LayoutModifiers.paddingEach(SizeModifiers.fillWidth(defaultModifier, 1.0F), 28.0F, 8.0F, endPadding, 8.0F, 0);
                        MeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        // Row node opened inside the column; its endNode comes before
                        // endReplaceGroup, so the group closes after the node it contains.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
                        ComposeUtils.set(setLocalMap, composer, rowLocalMap);
                        ComposeShortcuts.applyCompositeHash(rowHash, composer, setCompositeHash, composer);
                        ComposeUtils.set(setModifier, composer, rowMaterialized);
                        // Weight 1 with fill gives the date header the width left over, so the
                        // mode toggle emitted after it sits at the row's end.
                        AgendaComposables.dateRangeHeader(agenda.mode, agenda.startDate, agenda.endDate, new LayoutWeightElement(1.0F, true), composer, 0);
                        PageKind mode = agenda.mode;
                        boolean expanded = agenda.expanded;
                        Object toggle = composer.rememberedValue();
                        // Created only while the slot is still empty and reused afterwards;
                        // nothing keys it, so it keeps the expandedState it captured first.
                        if (toggle == empty) {
                            toggle = new FlowAction(expandedState, (byte) 0);
                            composer.updateRememberedValue(toggle);
                        }
                        AgendaComposables.modeToggle(mode, expanded, (Function0) toggle, null, composer, 384);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // Reading these State values here subscribes this body, so a change to any of
                    // them recomposes it; loading must hold a non-null Boolean for the unboxing.
                    AgendaUiState state = (AgendaUiState) uiState.getValue();
                    Object selectionValue = selectionState.getValue();
                    boolean isLoading = (Boolean) loadingState.getValue();
                    boolean viewModelChanged = composer.changedInstance(agendaViewModel);
                    Object goToToday = composer.rememberedValue();
                    // Rebuilt on first composition or when a different view model instance
                    // arrives, so the bound goToToday reference always targets the current view
                    // model.
                    if (viewModelChanged || goToToday == empty) {
                        goToToday = new FunctionRefLambda(0, agendaViewModel, CalendarViewModel.class, "goToToday", "goToToday()V", 0, 0, 0);
                        composer.updateRememberedValue(goToToday);
                    }
                    FunctionRefLambda goToTodayRef = (FunctionRefLambda) goToToday;
                    // Weight 1 in the column gives the content the height left below the header,
                    // at full width.
                    Modifier contentModifier = SizeModifiers.fillWidth(new LayoutWeightElement(1.0F, true), 1.0F);
                    AgendaComposables.agendaContent(state, selectionValue, isLoading, (Function0) goToTodayRef, this.navigator, onDaySelected, contentModifier, listController, composer, 0, 0);
                    // Closes the column node opened at the top of this branch.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Any variant other than 0 ends here.
                throw new IllegalStateException("PageContentLambda: no body for variant " + variant);
        }
    }
}
