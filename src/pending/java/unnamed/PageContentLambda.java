package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Composable body with two layouts chosen by variant. Variant 0, set by the first constructor,
 * draws the agenda page. Variant 1, set by the second constructor, draws the calendar settings
 * page. The Object fields are cast per variant, so each field must hold the type its constructor
 * accepted.
 */
public final class PageContentLambda implements ComposableFunction {
    public final int variant;
    public final Object dataList;
    public final Object viewModel;
    public final DayPredicate navigator;
    public final AnyFunction actions;
    public final List items;
    public final StateHolder expandedState;
    public final StateHolder uiState;
    public final Object controller;
    public final Object selection;
    public final Object loading;

    /**
     * Variant 0. Both navigator and actions are day callbacks, and actions is the one handed on as
     * the day-selected handler.
     */
    public PageContentLambda(AgendaState dataList, AgendaViewModel viewModel, DayPredicate navigator, DayPredicate actions, ListController controller, List items, StateHolder expandedState, StateHolder uiState, StateValue selection, StateValue loading) {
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
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = Composers.EMPTY;
        StateValue uiState = this.uiState;
        Object loading = this.loading;
        Object selection = this.selection;
        StateHolder expandedState = this.expandedState;
        List items = this.items;
        Object controller = this.controller;
        AnyFunction actions = this.actions;
        Object viewModel = this.viewModel;
        Object dataList = this.dataList;
        EmptyModifier defaultModifier = EmptyModifier.INSTANCE;
        switch (variant) {
            case 0: {
                AgendaState agenda = (AgendaState) dataList;
                AgendaViewModel agendaViewModel = (AgendaViewModel) viewModel;
                DayPredicate onDaySelected = (DayPredicate) actions;
                ListController listController = (ListController) controller;
                StateValue selectionState = (StateValue) selection;
                StateValue loadingState = (StateValue) loading;
                // obj, obj2 and obj3 are the content insets, the composer and the caller's change
                // flags.
                InsetValues insets = (InsetValues) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // Bits 2/4 record whether the insets changed since the last composition.
                int dirty = (changed & 6) == 0 ? changed | (!composer.changed(insets) ? 2 : 4) : changed;
                // The insets are compared here only when the caller left bits 1 and 2 clear. The
                // second argument is false only when the mask 0x13 leaves 18, which means bits 1
                // and 4 are set and bit 0 is clear. The else branch skips to the group end without
                // drawing.
                if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                    // The column fills the available size and is padded by the insets.
                    FlowHandle paddedModifier = CalendarCompose.withPadding(SizeModifiers.FILL, insets);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.top, ComposeUiConstants.startAlignment, composer, 0);
                    int hash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    FlowHandle materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                    // Opens the column node, and the setters below apply to it. The existing node
                    // is reused unless the composer is inserting. The endGroup(true) at the end of
                    // this branch closes it.
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = NodeFactories.nodeFactory;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeUiConstants.setMeasurePolicy;
                    ComposeUtils.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeUiConstants.setLocalMap;
                    ComposeUtils.set(setLocalMap, composer, localMap);
                    Integer hashValue = hash;
                    NodeSetter setCompositeHash = ComposeUiConstants.setCompositeHash;
                    ComposeUtils.set(setCompositeHash, composer, hashValue);
                    ComposeUtils.prepare(composer);
                    NodeSetter setModifier = ComposeUiConstants.setModifier;
                    ComposeUtils.set(setModifier, composer, materialized);
                    // A hidden agenda is treated like a missing one, so the header row is left
                    // out.
                    if (agenda == null || !agenda.visible) {
                        agenda = null;
                    }
                    // Both branches open a group with its own key and then close it. This keeps
                    // the groups balanced whether or not the header shows.
                    if (agenda == null) {
                        composer.startReplaceGroup(-583718298);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-583718297);
                        float endPadding;
                        // With two or more items the row ends with a fixed 8.0 padding. Otherwise
                        // it uses Spacing.edgePadding.
                        if (items.size() >= 2) {
                            float itemSpacing = Spacing.itemSpacing;
                            endPadding = 8.0F;
                        } else {
                            endPadding = Spacing.edgePadding;
                        }
                        VerticalAlignment centerVertically = ComposeUiConstants.centerVertically;
                        FlowHandle rowModifier = CalendarCompose.paddingEach(SizeModifiers.fillWidth(defaultModifier, 1.0F), 28.0F, 8.0F, endPadding, 8.0F);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.start, centerVertically, composer, 48);
                        int rowHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap rowLocalMap = composer.currentLocalMap();
                        FlowHandle rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        // Row node for the header, nested inside the column node and opened the
                        // same way.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUtils.set(setMeasurePolicy, composer, rowPolicy);
                        ComposeUtils.set(setLocalMap, composer, rowLocalMap);
                        ComposeShortcuts.applyCompositeHash(rowHash, composer, setCompositeHash, composer);
                        ComposeUtils.set(setModifier, composer, rowMaterialized);
                        AgendaComposables.dateRangeHeader(agenda.mode, agenda.startDate, agenda.endDate, new WeightModifier(1.0F, true), composer, 0);
                        ViewMode mode = agenda.mode;
                        boolean expanded = agenda.expanded;
                        Object toggle = composer.rememberedValue();
                        // The toggle is built only on the first composition and reused afterwards.
                        // It keeps the expandedState it captured then.
                        if (toggle == empty) {
                            toggle = new ToggleAction(expandedState, 0);
                            composer.updateRememberedValue(toggle);
                        }
                        AgendaComposables.modeToggle(mode, expanded, (ComposeBlock) toggle, null, composer, 384);
                        // Closes the row node first, then the replace group opened above. The
                        // closes must mirror the order of the opens.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    AgendaUiState state = (AgendaUiState) uiState.getValue();
                    SelectionState selectionValue = (SelectionState) selectionState.getValue();
                    boolean isLoading = (Boolean) loadingState.getValue();
                    // The goToToday reference is rebuilt when the view model instance changes, so
                    // it stays bound to the current model.
                    boolean viewModelChanged = composer.changedInstance(agendaViewModel);
                    Object goToToday = composer.rememberedValue();
                    if (viewModelChanged || goToToday == empty) {
                        goToToday = new BoundMethodRef(0, agendaViewModel, AgendaViewModel.class, "goToToday", "goToToday()V", 0, 0, 0);
                        composer.updateRememberedValue(goToToday);
                    }
                    FunctionRef goToTodayRef = (FunctionRef) goToToday;
                    FlowHandle contentModifier = SizeModifiers.fillWidth(new WeightModifier(1.0F, true), 1.0F);
                    AgendaComposables.agendaContent(state, selectionValue, isLoading, (ComposeBlock) goToTodayRef, this.navigator, onDaySelected, contentModifier, listController, composer, 0, 0);
                    // Closes the column node opened before the header.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Variant 1, the settings page. obj is the column scope, which the open-account
                // action captures.
                ArrayList calendars = (ArrayList) dataList;
                ComposeBlock onAddAccount = (ComposeBlock) viewModel;
                ContentLambda onCalendarsChecked = (ContentLambda) actions;
                ComposeBlock onSettingsClick = (ComposeBlock) controller;
                ArrayList groups = (ArrayList) items;
                ContentLambda onCalendarClick = (ContentLambda) selection;
                Context context = (Context) loading;
                ColumnReceiver scope = (ColumnReceiver) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // Same flag handling as variant 0, applied here to the column scope.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    SettingsRows.sectionTitle(CoreHelpers.string(2131820649, composer), composer, 0);
                    // True when there are calendars but none of them is selected.
                    boolean noneChecked;
                    if (!calendars.isEmpty()) {
                        noneChecked = true;
                        int size = calendars.size();
                        for (int index = 0; index < size; index++) {
                            if (((CalendarItem) calendars.get(index)).selected) {
                                noneChecked = false;
                                break;
                            }
                        }
                    } else {
                        noneChecked = false;
                    }
                    String title = CoreHelpers.string(2131820634, composer);
                    boolean expanded = (Boolean) expandedState.getValue();
                    boolean hasCalendars = !calendars.isEmpty();
                    ComposableLambda icon = LambdaFactory.create(-1326563651, new StateIcon(1, noneChecked), composer);
                    VectorIcon defaultIcon = CommonComposables.defaultIcon();
                    String actionLabel = CoreHelpers.string(2131820607, composer);
                    // The toggle is built only on the first composition and reused afterwards.
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateToggle(expandedState, 13);
                        composer.updateRememberedValue(toggle);
                    }
                    ComposeBlock toggleExpanded = (ComposeBlock) toggle;
                    boolean canToggleAll = !calendars.isEmpty();
                    // True when every calendar is selected (also for an empty list).
                    boolean allChecked = true;
                    if (!calendars.isEmpty()) {
                        int size = calendars.size();
                        for (int index = 0; index < size; index++) {
                            if (!((CalendarItem) calendars.get(index)).selected) {
                                allChecked = false;
                                break;
                            }
                        }
                    }
                    // Uses | rather than || so both comparisons run on every composition. The
                    // check-all action is rebuilt when the callback or the calendars list instance
                    // changes.
                    boolean selectionChanged = composer.changed(onCalendarsChecked) | composer.changedInstance(calendars);
                    Object onCheckAll = composer.rememberedValue();
                    if (selectionChanged || onCheckAll == empty) {
                        onCheckAll = new SelectionChange(onCalendarsChecked, calendars, 0);
                        composer.updateRememberedValue(onCheckAll);
                    }
                    SettingsRows.calendarGroupRow(title, expanded, hasCalendars, noneChecked, icon, defaultIcon, actionLabel, onAddAccount, toggleExpanded, canToggleAll, allChecked, (DayPredicate) onCheckAll,
                            LambdaFactory.create(-1970039720, new ItemListContent(calendars, this.navigator, onCalendarClick, 4), composer), composer, 100687872);
                    String settingsTitle = ComposeShortcuts.spacerThenString(defaultModifier, 16.0F, composer, 2131821125, composer);
                    String settingsSubtitle = CoreHelpers.string(2131821051, composer);
                    ComposableLambda leading = SettingsRows.defaultLeading;
                    ComposableLambda trailing = SettingsRows.defaultTrailing;
                    ViewHelpers.settingRow(settingsTitle, RowPosition.Alone, null, settingsSubtitle, false, false, null, 0.0F, false, leading, trailing, onSettingsClick, composer, 805306416, 6,
                            4596);
                    SettingsRows.sectionSubtitle(ComposeShortcuts.spacerThenString(defaultModifier, 16.0F, composer, 2131820645, composer), composer, 0);
                    SettingsRows.sectionTitle(CoreHelpers.string(2131820646, composer), composer, 0);
                    ArrayList distinctGroups = CalendarUiHelpers.disambiguateLabels(groups);
                    int groupCount = distinctGroups.size();
                    int groupIndex = 0;
                    // Each account group gets one titled block, preceded by a 16.0 spacer.
                    while (groupIndex < groupCount) {
                        Object element = distinctGroups.get(groupIndex);
                        groupIndex++;
                        CalendarGroup group = (CalendarGroup) element;
                        Iterable groupCalendars = group.calendars;
                        Account account = group.account;
                        // uiState holds the set of hidden accounts. A group is visible unless its
                        // account is in that set.
                        boolean visible = !((Set) uiState.getValue()).contains(account);
                        String accountName = account.name;
                        // Excluded calendars are left out of the checked states and of the
                        // check-group action. The list content below still receives every calendar
                        // of the group.
                        ArrayList shown = new ArrayList<>();
                        for (Object calendar : groupCalendars) {
                            CalendarItem item = (CalendarItem) calendar;
                            if (!CalendarChecks.isExcluded(item)) {
                                shown.add(calendar);
                            }
                        }
                        // This is false when no calendar is left after filtering, the same rule as
                        // noneChecked for the top row.
                        boolean groupNoneChecked;
                        if (!shown.isEmpty()) {
                            groupNoneChecked = true;
                            int size = shown.size();
                            for (int index = 0; index < size; index++) {
                                if (((CalendarItem) shown.get(index)).selected) {
                                    groupNoneChecked = false;
                                    break;
                                }
                            }
                        } else {
                            groupNoneChecked = false;
                        }
                        CoreHelpers.spacer(composer, SizeModifiers.height(defaultModifier, 16.0F));
                        String groupLabel = CalendarUiHelpers.formatLabel(group, composer);
                        ComposableLambda groupIcon = LambdaFactory.create(-211844920, new GroupIcon(accountName, groupNoneChecked), composer);
                        VectorIcon openIcon = IconCache.openInNew;
                        // The icon is built once on a 24 by 24 viewport and stored in
                        // IconCache.openInNew. Later groups and compositions reuse it.
                        if (openIcon == null) {
                            VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.OpenInNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    true, 96);
                            int fillType = VectorDefaults.fillType;
                            SolidBrush brush = new SolidBrush(Colors.BLACK);
                            PathBuilder path = new PathBuilder(1, false);
                            path.moveTo(19.0F, 19.0F);
                            path.horizontalLineTo(5.0F);
                            path.verticalLineTo(5.0F);
                            path.horizontalLineToRelative(7.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(5.0F);
                            path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(14.0F);
                            path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.verticalLineToRelative(-7.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(7.0F);
                            path.close();
                            path.moveTo(14.0F, 3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(3.59F);
                            path.lineToRelative(-9.83F, 9.83F);
                            path.lineToRelative(1.41F, 1.41F);
                            path.lineTo(19.0F, 6.41F);
                            path.verticalLineTo(10.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineToRelative(-7.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, brush);
                            openIcon = builder.build();
                            IconCache.openInNew = openIcon;
                        }
                        String openLabel = CoreHelpers.string(2131820635, composer);
                        // (changed & 0xe) == 4 means the caller reported the scope as changed. The
                        // action is also rebuilt when context or accountName changes. Using |
                        // keeps all three comparisons running.
                        boolean openChanged = (changed & 0xe) == 4 | composer.changedInstance(context) | composer.changed(accountName);
                        Object openAccount = composer.rememberedValue();
                        if (openChanged || openAccount == empty) {
                            openAccount = new OpenAccountAction(scope, context, accountName);
                            composer.updateRememberedValue(openAccount);
                        }
                        ComposeBlock onOpenAccount = (ComposeBlock) openAccount;
                        boolean visibilityChanged = composer.changedBoolean(visible) | composer.changedInstance(group);
                        Object toggleVisibility = composer.rememberedValue();
                        // Rebuilt when the visibility flag or the group instance changes, so the
                        // toggle captures the current value.
                        if (visibilityChanged || toggleVisibility == empty) {
                            toggleVisibility = new GroupVisibilityToggle(visible, group, uiState, 0);
                            composer.updateRememberedValue(toggleVisibility);
                        }
                        ComposeBlock onToggleVisibility = (ComposeBlock) toggleVisibility;
                        boolean groupHasCalendars = !shown.isEmpty();
                        // This is true for an empty filtered list, matching allChecked above.
                        boolean groupAllChecked = true;
                        if (!shown.isEmpty()) {
                            int size = shown.size();
                            for (int index = 0; index < size; index++) {
                                if (!((CalendarItem) shown.get(index)).selected) {
                                    groupAllChecked = false;
                                    break;
                                }
                            }
                        }
                        boolean groupSelectionChanged = composer.changed(onCalendarsChecked) | composer.changedInstance(shown);
                        Object onCheckGroup = composer.rememberedValue();
                        if (groupSelectionChanged || onCheckGroup == empty) {
                            onCheckGroup = new SelectionChange(onCalendarsChecked, shown, 1);
                            composer.updateRememberedValue(onCheckGroup);
                        }
                        SettingsRows.calendarGroupRow(groupLabel, visible, true, groupNoneChecked, groupIcon, openIcon, openLabel, onOpenAccount, onToggleVisibility, groupHasCalendars, groupAllChecked, (DayPredicate) onCheckGroup,
                                LambdaFactory.create(683139341, new CalendarListContent(8, groupCalendars, onCalendarClick), composer), composer, 24960);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    public PageContentLambda(ArrayList dataList, ComposeBlock viewModel, ContentLambda actions, ComposeBlock controller, ArrayList items, StateHolder expandedState, DayPredicate navigator, ContentLambda selection, Context loading, StateHolder uiState) {
        this.variant = 1;
        this.dataList = dataList;
        this.viewModel = viewModel;
        this.actions = actions;
        this.controller = controller;
        this.items = items;
        this.expandedState = expandedState;
        this.navigator = navigator;
        this.selection = selection;
        this.loading = loading;
        this.uiState = uiState;
    }
}
