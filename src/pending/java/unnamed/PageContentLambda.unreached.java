// Variant 1 of PageContentLambda.java, another version's calendar list (calendar groups per account, check-all, open account settings) of which the build runs CalendarScreenLambda variant 1 in the drawer; the settings have no calendars page, and the names it calls (SettingsRows.calendarGroupRow, ViewHelpers.settingRow, CalendarGroup, CalendarItem, CalendarUiHelpers, ItemListContent, CalendarListContent, IconCache, VectorBuilder) exist nowhere; moved verbatim, it waits here.
        // PageContentLambda.java invoke(): switch (variant)
            default: {
                // The shared Object fields carry other roles here: dataList is the calendar list,
                // viewModel the add-account callback, controller the settings click, items the
                // account groups, selection the calendar click handler and loading the Context.
                ArrayList calendars = (ArrayList) dataList;
                ComposeBlock onAddAccount = (ComposeBlock) viewModel;
                ContentLambda onCalendarsChecked = (ContentLambda) actions;
                ComposeBlock onSettingsClick = (ComposeBlock) controller;
                ArrayList groups = (ArrayList) items;
                ContentLambda onCalendarClick = (ContentLambda) selection;
                Context context = (Context) loading;
                // obj is the column scope, later captured by each account's open action.
                ColumnReceiver scope = (ColumnReceiver) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // When the caller left bits 1 and 2 clear, the composer compares the scope and
                // sets 4 if it changed or 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // The composer decides from bit 0 and from whether masking with 0x13 leaves 18; if
                // it declines, the section jumps to its group end.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    SettingsRows.sectionTitle(CoreHelpers.string(2131820649, composer), composer, 0);
                    // True when there are calendars but none of them is selected.
                    boolean noneChecked;
                    // Example: two unselected calendars give true, one selected calendar gives
                    // false, and an empty list gives false.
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
                    // Reading expandedState here recomposes this body when the section is toggled.
                    boolean expanded = (Boolean) expandedState.getValue();
                    boolean hasCalendars = !calendars.isEmpty();
                    // A new StateIcon carrying the current noneChecked value is created on each
                    // composition and handed to LambdaFactory.create.
                    ComposableLambda icon = LambdaFactory.create(-1326563651, new StateIcon(1, noneChecked), composer);
                    VectorIcon defaultIcon = CommonComposables.defaultIcon();
                    String actionLabel = CoreHelpers.string(2131820607, composer);
                    Object toggle = composer.rememberedValue();
                    // Created only on first composition; the StateToggle captures expandedState.
                    if (toggle == empty) {
                        toggle = new StateToggle(expandedState, 13);
                        composer.updateRememberedValue(toggle);
                    }
                    ComposeBlock toggleExpanded = (ComposeBlock) toggle;
                    // Same value as hasCalendars: check-all is offered only when there is at least
                    // one calendar.
                    boolean canToggleAll = !calendars.isEmpty();
                    // True when every calendar is selected (also for an empty list).
                    boolean allChecked = true;
                    // An empty list keeps allChecked true, so the row receives allChecked true
                    // together with canToggleAll false.
                    if (!calendars.isEmpty()) {
                        int size = calendars.size();
                        for (int index = 0; index < size; index++) {
                            if (!((CalendarItem) calendars.get(index)).selected) {
                                allChecked = false;
                                break;
                            }
                        }
                    }
                    // The non-short-circuit | makes both comparisons run every time, keeping the
                    // composer's change checks in a fixed order; the callback is rebuilt when
                    // either input differs.
                    boolean selectionChanged = composer.changed(onCalendarsChecked) | composer.changedInstance(calendars);
                    Object onCheckAll = composer.rememberedValue();
                    if (selectionChanged || onCheckAll == empty) {
                        // SelectionChange receives the whole calendar list here and each group's
                        // filtered list further down, with tags 0 and 1.
                        onCheckAll = new SelectionChange(onCalendarsChecked, calendars, 0);
                        composer.updateRememberedValue(onCheckAll);
                    }
                    // The row's content lambda is built from ItemListContent over the full
                    // calendar list, the navigator and the calendar click handler.
                    SettingsRows.calendarGroupRow(title, expanded, hasCalendars, noneChecked, icon, defaultIcon, actionLabel, onAddAccount, toggleExpanded, canToggleAll, allChecked, (DayPredicate) onCheckAll,
                            LambdaFactory.create(-1970039720, new ItemListContent(calendars, this.navigator, onCalendarClick, 4), composer), composer, 100687872);
                    String settingsTitle = ComposeShortcuts.spacerThenString(defaultModifier, 16.0F, composer, 2131821125, composer);
                    String settingsSubtitle = CoreHelpers.string(2131821051, composer);
                    ComposableLambda leading = SettingsRows.defaultLeading;
                    ComposableLambda trailing = SettingsRows.defaultTrailing;
                    // Standalone settings row whose click runs the controller callback.
                    ViewHelpers.settingRow(settingsTitle, RowPosition.Alone, null, settingsSubtitle, false, false, null, 0.0F, false, leading, trailing, onSettingsClick, composer, 805306416, 6,
                            4596);
                    SettingsRows.sectionSubtitle(ComposeShortcuts.spacerThenString(defaultModifier, 16.0F, composer, 2131820645, composer), composer, 0);
                    SettingsRows.sectionTitle(CoreHelpers.string(2131820646, composer), composer, 0);
                    // Iterates the list returned by CalendarUiHelpers.disambiguateLabels(groups),
                    // emitting one spacer and one group row per entry.
                    ArrayList distinctGroups = CalendarUiHelpers.disambiguateLabels(groups);
                    int groupCount = distinctGroups.size();
                    int groupIndex = 0;
                    while (groupIndex < groupCount) {
                        Object element = distinctGroups.get(groupIndex);
                        groupIndex++;
                        CalendarGroup group = (CalendarGroup) element;
                        Iterable groupCalendars = group.calendars;
                        Account account = group.account;
                        // uiState holds a Set of hidden accounts; a group counts as visible when
                        // its account is absent from the set, and reading the state subscribes
                        // this body.
                        boolean visible = !((Set) uiState.getValue()).contains(account);
                        String accountName = account.name;
                        ArrayList shown = new ArrayList<>();
                        // Calendars for which CalendarChecks.isExcluded is true are dropped; shown
                        // drives the group's none-checked, all-checked and check-group values.
                        for (Object calendar : groupCalendars) {
                            CalendarItem item = (CalendarItem) calendar;
                            if (!CalendarChecks.isExcluded(item)) {
                                shown.add(calendar);
                            }
                        }
                        boolean groupNoneChecked;
                        // Same rule as noneChecked: false for an empty shown list, true when no
                        // shown calendar is selected.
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
                        // Built once and stored in the static IconCache.openInNew, so later groups
                        // and compositions reuse it; 24 is passed for all four size values, and
                        // two closed subpaths are filled with a black SolidBrush.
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
                        // (changed & 0xe) == 4 holds when the scope was reported as changed: true
                        // for changed = 4, false for 2. Any of the three checks rebuilds the
                        // action, and all three always run.
                        boolean openChanged = (changed & 0xe) == 4 | composer.changedInstance(context) | composer.changed(accountName);
                        Object openAccount = composer.rememberedValue();
                        if (openChanged || openAccount == empty) {
                            // Captures the scope, the Context and the account name for the
                            // open-account callback.
                            openAccount = new OpenAccountAction(scope, context, accountName);
                            composer.updateRememberedValue(openAccount);
                        }
                        ComposeBlock onOpenAccount = (ComposeBlock) openAccount;
                        // Rebuilt when visible flips or a different group instance arrives;
                        // GroupVisibilityToggle also captures uiState.
                        boolean visibilityChanged = composer.changedBoolean(visible) | composer.changedInstance(group);
                        Object toggleVisibility = composer.rememberedValue();
                        if (visibilityChanged || toggleVisibility == empty) {
                            toggleVisibility = new GroupVisibilityToggle(visible, group, uiState, 0);
                            composer.updateRememberedValue(toggleVisibility);
                        }
                        ComposeBlock onToggleVisibility = (ComposeBlock) toggleVisibility;
                        boolean groupHasCalendars = !shown.isEmpty();
                        // As with allChecked, an empty shown list leaves this true.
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
                        // Same fixed-order rule as the top row: both checks always run.
                        boolean groupSelectionChanged = composer.changed(onCalendarsChecked) | composer.changedInstance(shown);
                        Object onCheckGroup = composer.rememberedValue();
                        if (groupSelectionChanged || onCheckGroup == empty) {
                            onCheckGroup = new SelectionChange(onCalendarsChecked, shown, 1);
                            composer.updateRememberedValue(onCheckGroup);
                        }
                        // Passes visible where the top row passes expanded, and a constant true
                        // where it passes hasCalendars; the list content receives groupCalendars,
                        // excluded calendars included.
                        SettingsRows.calendarGroupRow(groupLabel, visible, true, groupNoneChecked, groupIcon, openIcon, openLabel, onOpenAccount, onToggleVisibility, groupHasCalendars, groupAllChecked, (DayPredicate) onCheckGroup,
                                LambdaFactory.create(683139341, new CalendarListContent(8, groupCalendars, onCalendarClick), composer), composer, 24960);
                    }
                } else {
                    // Skips the whole section and keeps its earlier output when the composer
                    // reports nothing changed.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

        // PageContentLambda.java: the variant 1 constructor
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
