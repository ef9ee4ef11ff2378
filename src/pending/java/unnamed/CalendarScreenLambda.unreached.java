// Unreached parts of unnamed/CalendarScreenLambda.java (screens), moved verbatim: the constructors and switch cases of variants 0 (another version's calendar column: CalendarState/CalendarPresenter/ScreenController) and 1 (a calendar-list section) -- nothing constructs them; only variant 2 (the settings list built by CalendarSettingsKt) is reached. They need names that exist nowhere.
    /**
     * Variant 0, the calendar column. Parameters are stored in fields whose names do not match
     * their content. For example, the two click callbacks go to settingsState and items, and the
     * selected-date state goes to filter.
     */
    public CalendarScreenLambda(CalendarState primary, CalendarPresenter secondary, ScreenController host,
            ContentModifier settingsState, ContentModifier items, ShapeStyle onChange, StepCounter dialogState,
            CalendarDate sheetStyle, List pickerStyle, MutableValueState completion, MutableValueState selection,
            MutableValueState enabledState, MutableValueState onEvent, MutableValueState filter) {
        variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.host = host;
        this.settingsState = settingsState;
        this.items = items;
        this.onChange = onChange;
        this.dialogState = dialogState;
        this.sheetStyle = sheetStyle;
        this.pickerStyle = pickerStyle;
        this.completion = completion;
        this.selection = selection;
        this.enabledState = enabledState;
        this.onEvent = onEvent;
        this.filter = filter;
    }
    /**
     * Variant 1, the calendar-list sections. The Context is stored in enabledState and the
     * grouping Map in sheetStyle. invoke() casts them back from there.
     */
    public CalendarScreenLambda(ArrayList primary, Action secondary, BiCallback host, Action onChange,
            ArrayList dialogState, List pickerStyle, MutableValueState completion, Map sheetStyle, BiCallback filter,
            ContentModifier settingsState, Context enabledState, MutableValueState selection, ContentModifier items,
            ContentModifier onEvent) {
        variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.host = host;
        this.onChange = onChange;
        this.dialogState = dialogState;
        this.pickerStyle = pickerStyle;
        this.completion = completion;
        this.sheetStyle = sheetStyle;
        this.filter = filter;
        this.settingsState = settingsState;
        this.enabledState = enabledState;
        this.selection = selection;
        this.items = items;
        this.onEvent = onEvent;
    }
            case 0:
                {
                    CalendarState calendarState = (CalendarState) this.primary;
                    CalendarPresenter presenter = (CalendarPresenter) this.secondary;
                    ScreenController controller = (ScreenController) this.host;
                    ContentModifier firstCallback = (ContentModifier) this.settingsState;
                    ContentModifier secondCallback = (ContentModifier) this.items;
                    ShapeStyle shapeStyle = (ShapeStyle) this.onChange;
                    StepCounter stepCounter = (StepCounter) this.dialogState;
                    CalendarDate calendarDate = (CalendarDate) this.sheetStyle;
                    List pages = (List) this.pickerStyle;
                    ValueState themeHolder = (ValueState) this.enabledState;
                    ValueState loadingHolder = (ValueState) this.onEvent;
                    ValueState selectedDateHolder = (MutableValueState) this.filter;
                    ContentWrapper contentPadding = (ContentWrapper) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // When bits 1 and 2 are both clear, the caller did not say whether the scope
                    // changed. It is then compared here and marked 4 for changed or 2 for same, so
                    // the skip test below has a known value.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentPadding) ? 4 : 2;
                    }
                    // Read before the skip test but used only inside the body.
                    ValueState selectionHolder = this.selection;
                    // The body is skipped only when the masked flags equal 18 (2 | 16). That is
                    // bit 0 clear, the scope reported unchanged (2) and bit 16 set. Any other
                    // combination, including a scope reported changed (4), lets it run.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier paddedModifier = ListUtils.paddingInsets(SizeModifiers.FILL_MAX_SIZE, contentPadding);
                        MeasurePolicy columnPolicy = LayoutPolicies.columnPolicy(Arrangements.TOP,
                                ComposableTokens.START_ALIGNMENT, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LayoutNodeRef locals = composer.currentLocals();
                        Modifier columnModifier = ModifierSupport.materialize(composer, paddedModifier);
                        // Opens the column node. A new node is created while inserting and the
                        // existing one is reused otherwise. The properties that follow are applied
                        // to it, and end(true) below closes it.
                        composer.startReusableNode();
                        boolean inserting = composer.inserting;
                        NodeFactory nodeFactory = ComposeFactories.NODE_FACTORY;
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Properties are set in this order: measure policy, locals, key hash, then
                        // modifier. The row below repeats the same order.
                        CompositionKey setMeasurePolicy = ComposableTokens.SET_MEASURE_POLICY;
                        StringResources.setProperty(setMeasurePolicy, composer, columnPolicy);
                        CompositionKey setLocals = ComposableTokens.SET_LOCALS;
                        StringResources.setProperty(setLocals, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        CompositionKey setKeyHash = ComposableTokens.SET_KEY_HASH;
                        StringResources.setProperty(setKeyHash, composer, boxedKeyHash);
                        StringResources.updateKeyHash(composer);
                        CompositionKey setModifier = ComposableTokens.SET_MODIFIER;
                        StringResources.setProperty(setModifier, composer, columnModifier);
                        // The header is shown only when a state exists and is visible. A null
                        // state and an invisible one are treated alike.
                        CalendarState header;
                        if (calendarState != null && calendarState.visible) {
                            header = calendarState;
                        } else {
                            header = null;
                        }
                        // Both branches open a replace group with its own key, even the empty one.
                        // Remembered slots inside the header then keep their position whether it
                        // is shown or not.
                        if (header == null) {
                            composer.startReplaceGroup(-1043598796);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1043598795);
                            float endPadding;
                            if (pages.size() >= 2) {
                                // the field is read, but the padding used is the literal 8
                                float multiPagePadding = Dimens.MULTI_END_PADDING;
                                endPadding = 8.0F;
                            } else {
                                endPadding = Dimens.SINGLE_END_PADDING;
                            }
                            SideLength centerVertically = ComposableTokens.CENTER_VERTICALLY;
                            // Only the third padding value depends on page count; 28 and both 8s
                            // are fixed.
                            Modifier rowModifier = ListUtils.paddingEdges(
                                    SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), 28.0F, 8.0F, endPadding, 8.0F);
                            RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically,
                                    composer, 48);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LayoutNodeRef rowLocals = composer.currentLocals();
                            Modifier materializedRow = ModifierSupport.materialize(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            StringResources.setProperty(setMeasurePolicy, composer, rowPolicy);
                            StringResources.setProperty(setLocals, composer, rowLocals);
                            // The row's key hash goes through a helper here, where the column uses
                            // setProperty followed by updateKeyHash.
                            ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            StringResources.setProperty(setModifier, composer, materializedRow);
                            CalendarComponents.header(header.colors, header.date, header.title,
                                    new WeightModifier(1.0F, true), composer, 0);
                            PickerColors colors = header.colors;
                            boolean expanded = header.expanded;
                            // The toggle captures only the final completion state, so it is
                            // created once and never rebuilt.
                            Object toggleAction = composer.rememberedValue();
                            if (toggleAction == empty) {
                                toggleAction = new StateToggleLambda(this.completion, (byte) 1);
                                composer.updateRememberedValue(toggleAction);
                            }
                            CalendarComponents.expandButton(colors, expanded, (Action) toggleAction, null, composer,
                                    384);
                            // end(true) closes the row node, then end(false) closes the header
                            // replace group. Swapping them would unbalance the groups.
                            composer.end(true);
                            composer.end(false);
                        }
                        // Selection, theme and loading are read from state here, so this body
                        // recomposes when any of them changes.
                        DateSelectionState selectionState = (DateSelectionState) selectionHolder.getValue();
                        ThemeState theme = (ThemeState) themeHolder.getValue();
                        boolean loading = (Boolean) loadingHolder.getValue();
                        // Each presenter reference is rebuilt when the presenter instance changes,
                        // so the bound receiver is never a stale presenter.
                        boolean presenterChanged = composer.changedInstance(presenter);
                        Object loadEarlierRef = composer.rememberedValue();
                        if (presenterChanged || loadEarlierRef == empty) {
                            loadEarlierRef = new PresenterReference(0, presenter, CalendarPresenter.class,
                                    "loadEarlier", "loadEarlier()V", 0, (byte) 0);
                            composer.updateRememberedValue(loadEarlierRef);
                        }
                        FunctionReference loadEarlier = (FunctionReference) loadEarlierRef;
                        boolean presenterChanged2 = composer.changedInstance(presenter);
                        Object goToTodayRef = composer.rememberedValue();
                        if (presenterChanged2 || goToTodayRef == empty) {
                            goToTodayRef = new PresenterReference(0, presenter, CalendarPresenter.class, "goToToday",
                                    "goToToday()V", 0, (byte) 1);
                            composer.updateRememberedValue(goToTodayRef);
                        }
                        FunctionReference goToToday = (FunctionReference) goToTodayRef;
                        // A date click handler exists only when the header's date equals the
                        // selected date. With no header state, null is compared to the selected
                        // value. Otherwise dateClick is null and an empty group keeps the slot
                        // layout stable.
                        ContentModifier dateClick;
                        if (PredicateOps.areEqual(calendarState != null ? calendarState.date : null,
                                (CalendarDate) selectedDateHolder.getValue())) {
                            composer.startReplaceGroup(-1041765393);
                            boolean argsChanged = composer.changed(controller) | composer.changedInstance(presenter);
                            Object clickHandler = composer.rememberedValue();
                            if (argsChanged || clickHandler == empty) {
                                clickHandler = new DateSelectLambda(controller, presenter, (byte) 0);
                                composer.updateRememberedValue(clickHandler);
                            }
                            dateClick = (ContentModifier) clickHandler;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1041608441);
                            composer.end(false);
                            dateClick = null;
                        }
                        // Weighted with fill set to true and full width, so the content takes the
                        // remaining column height below the header.
                        Modifier contentModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
                        CalendarComponents.content(selectionState, theme, loading, (Action) goToToday, firstCallback,
                                secondCallback, contentModifier, shapeStyle, stepCounter, calendarDate,
                                (Action) loadEarlier, dateClick, composer, 100663296, 0);
                        // Closes the column node opened by startReusableNode above.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 1:
                {
                    ArrayList calendars = (ArrayList) this.primary;
                    Action onAdd = (Action) this.secondary;
                    BiCallback onToggleAll = (BiCallback) this.host;
                    Action onManage = (Action) this.onChange;
                    ArrayList groups = (ArrayList) this.dialogState;
                    List entries = (List) this.pickerStyle;
                    Map colorsById = (Map) this.sheetStyle;
                    BiCallback onColorChange = (BiCallback) this.filter;
                    ContentModifier onCalendarClick = (ContentModifier) this.settingsState;
                    Context context = (Context) this.enabledState;
                    ContentModifier onGroupCalendarClick = (ContentModifier) this.items;
                    ContentModifier onEntryClick = (ContentModifier) this.onEvent;
                    SectionScope scope = (SectionScope) scopeArg;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same scope check as variant 0, written as one expression: when bits 1 and 2
                    // are clear, the scope is compared and marked 4 or 2.
                    int dirty = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
                    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
                        // Section descriptions here take the small style from the current theme,
                        // read through the composition local at each use.
                        TextComponents.description(StringResources.getString(2131820690, composer), null,
                                ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.smallStyle, 0.0F,
                                composer, 0, 10);
                        // true when the list is non-empty and no item is selected
                        boolean noneSelected;
                        noneSelectedCheck: {
                            if (!calendars.isEmpty()) {
                                // Walks until the first selected item and stops there. Reaching
                                // the end without one means none is selected.
                                searchSelected: {
                                    if (!calendars.isEmpty()) {
                                        int size = calendars.size();
                                        int index = 0;
                                        Object item;
                                        do {
                                            if (index >= size) {
                                                break searchSelected;
                                            }
                                            item = calendars.get(index);
                                            index++;
                                        } while (!((EventItem) item).selected);
                                        noneSelected = false;
                                        break noneSelectedCheck;
                                    }
                                }
                                noneSelected = true;
                            } else {
                                noneSelected = false;
                            }
                        }
                        String title = StringResources.getString(2131820671, composer);
                        boolean expanded = (Boolean) this.completion.getValue();
                        // hasCalendars and canToggleAll are both false for an empty list. The
                        // section is then drawn with neither its content flag nor its toggle-all
                        // active.
                        boolean hasCalendars = !calendars.isEmpty();
                        ComposableLambda icon = ComposeLambdas.composableLambda(-750568571,
                                new FlagLambda((byte) 3, noneSelected), composer);
                        IconImage allIcon = IconSet.allCalendars();
                        String actionLabel = StringResources.getString(2131820609, composer);
                        Object toggleExpand = composer.rememberedValue();
                        if (toggleExpand == empty) {
                            toggleExpand = new StateActionLambda(this.completion, (byte) 28);
                            composer.updateRememberedValue(toggleExpand);
                        }
                        Action onToggleExpand = (Action) toggleExpand;
                        boolean canToggleAll = !calendars.isEmpty();
                        // true when every item is selected
                        boolean allSelected;
                        // An empty list gives true here, while noneSelected above gives false for
                        // the same list. The empty case relies on canToggleAll being false to keep
                        // the toggle-all inactive.
                        allSelectedCheck: {
                            searchUnselected: {
                                if (!calendars.isEmpty()) {
                                    int size = calendars.size();
                                    int index = 0;
                                    Object item;
                                    do {
                                        if (index >= size) {
                                            break searchUnselected;
                                        }
                                        item = calendars.get(index);
                                        index++;
                                    } while (((EventItem) item).selected);
                                    allSelected = false;
                                    break allSelectedCheck;
                                }
                            }
                            allSelected = true;
                        }
                        // Recreated when the callback or the calendars instance changes, so
                        // toggle-all always acts on the list the flags were computed from.
                        boolean toggleAllChanged = composer.changed(onToggleAll) | composer.changedInstance(calendars);
                        Object toggleAllAction = composer.rememberedValue();
                        if (toggleAllChanged || toggleAllAction == empty) {
                            toggleAllAction = new SelectAllLambda(onToggleAll, calendars, (byte) 1);
                            composer.updateRememberedValue(toggleAllAction);
                        }
                        GroupSection.section(title, expanded, hasCalendars, noneSelected, icon, allIcon, actionLabel,
                                onAdd, onToggleExpand, canToggleAll, allSelected, (ContentModifier) toggleAllAction,
                                ComposeLambdas.composableLambda(1322681568,
                                        new GroupContentLambda(calendars, colorsById, onColorChange, onCalendarClick,
                                                (byte) 6),
                                        composer),
                                composer, 100687872);
                        String manageTitle = ComposeHelpers.spacerThenString(modifierCompanion, 16.0F, composer,
                                2131821330, composer);
                        String manageSubtitle = StringResources.getString(2131821210, composer);
                        ComposableLambda leading = DefaultContents.LEADING_CONTENT;
                        ComposableLambda trailing = DefaultContents.TRAILING_CONTENT;
                        SettingsRows.row(manageTitle, TextPosition.Alone, null, manageSubtitle, false, false, null,
                                null, 0.0F, false, leading, trailing, onManage, false, composer, 48, 54, 25588);
                        SettingsRows.sectionHeader(ComposeHelpers.spacerThenString(modifierCompanion, 16.0F, composer,
                                2131820686, composer), null, composer, 0);
                        TextComponents.description(StringResources.getString(2131820687, composer), null,
                                ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.smallStyle, 0.0F,
                                composer, 0, 10);
                        // All per-group remembered values sit inside this one replace group, so a
                        // change in the number of groups stays contained within it. Slots are
                        // matched by position, and each remember rebuilds its lambda when the
                        // captured values it checks differ.
                        composer.startReplaceGroup(293189620);
                        // Groups are drawn in the order GroupUtils.sorted returns, not in the
                        // order of the input list.
                        ArrayList sortedGroups = GroupUtils.sorted(groups);
                        int groupCount = sortedGroups.size();
                        int groupIndex = 0;
                        // Indexed walk over the sorted list. A group moving to a new position
                        // meets the slots of the group previously there; the changed checks on
                        // group, visibleEvents and accountName rebuild the lambdas in that case.
                        while (groupIndex < groupCount) {
                            Object groupItem = sortedGroups.get(groupIndex);
                            groupIndex++;
                            DayGroup group = (DayGroup) groupItem;
                            Iterable groupEvents = group.events;
                            AccountKey account = group.account;
                            // The selection set holds accounts that are collapsed: a group is
                            // expanded exactly when its account is absent from the set.
                            boolean groupExpanded = !((Set) this.selection.getValue()).contains(account);
                            String accountName = account.name;
                            // Only items that pass PredicateOps.isFiltered count toward this
                            // group's none/all-selected state and its toggle-all. The group
                            // content below still receives the full event list.
                            ArrayList visibleEvents = new ArrayList<>();
                            for (Object event : groupEvents) {
                                EventItem eventItem = (EventItem) event;
                                if (!PredicateOps.isFiltered(eventItem)) {
                                    visibleEvents.add(event);
                                }
                            }
                            // Same rule as noneSelected above, applied to the visible events: an
                            // empty list gives false.
                            boolean groupNoneSelected;
                            groupNoneSelectedCheck: {
                                if (!visibleEvents.isEmpty()) {
                                    groupSearchSelected: {
                                        if (!visibleEvents.isEmpty()) {
                                            int size = visibleEvents.size();
                                            int index = 0;
                                            Object item;
                                            do {
                                                if (index >= size) {
                                                    break groupSearchSelected;
                                                }
                                                item = visibleEvents.get(index);
                                                index++;
                                            } while (!((EventItem) item).selected);
                                            groupNoneSelected = false;
                                            break groupNoneSelectedCheck;
                                        }
                                    }
                                    groupNoneSelected = true;
                                } else {
                                    groupNoneSelected = false;
                                }
                            }
                            Spacers.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
                            String groupTitle = GroupUtils.title(group, composer);
                            ComposableLambda groupIcon = ComposeLambdas.composableLambda(-1682072240,
                                    new GroupIconLambda(groupNoneSelected, accountName, (byte) 3), composer);
                            IconImage defaultIcon = ComposeLambdas.defaultIcon();
                            String openLabel = StringResources.getString(2131820672, composer);
                            // (dirty & 0xe) == 4 means the scope was reported changed. The open
                            // lambda captures scope, context and accountName, so a change in any
                            // of the three rebuilds it.
                            boolean openChanged = (dirty & 0xe) == 4 | composer.changedInstance(context)
                                    | composer.changed(accountName);
                            Object openAction = composer.rememberedValue();
                            if (openChanged || openAction == empty) {
                                openAction = new OpenAccountLambda(scope, context, accountName);
                                composer.updateRememberedValue(openAction);
                            }
                            Action onOpen = (Action) openAction;
                            // The toggle lambda captures the expanded flag as it was when created.
                            // It is rebuilt whenever that flag or the group instance changes, so
                            // it always flips the current state.
                            boolean visibilityChanged = composer.changedFlag(groupExpanded)
                                    | composer.changedInstance(group);
                            Object visibilityAction = composer.rememberedValue();
                            if (visibilityChanged || visibilityAction == empty) {
                                visibilityAction = new ToggleVisibilityLambda(groupExpanded, group, this.selection,
                                        (byte) 1);
                                composer.updateRememberedValue(visibilityAction);
                            }
                            Action onToggleVisibility = (Action) visibilityAction;
                            // A group whose events are all filtered out gets no toggle-all.
                            // groupAllSelected is still true for it, because an empty list passes
                            // the loop below.
                            boolean canToggleGroup = !visibleEvents.isEmpty();
                            boolean groupAllSelected;
                            groupAllSelectedCheck: {
                                groupSearchUnselected: {
                                    if (!visibleEvents.isEmpty()) {
                                        int size = visibleEvents.size();
                                        int index = 0;
                                        Object item;
                                        do {
                                            if (index >= size) {
                                                break groupSearchUnselected;
                                            }
                                            item = visibleEvents.get(index);
                                            index++;
                                        } while (((EventItem) item).selected);
                                        groupAllSelected = false;
                                        break groupAllSelectedCheck;
                                    }
                                }
                                groupAllSelected = true;
                            }
                            // Rebuilt when the callback changes or visibleEvents is not the same
                            // instance. This keeps the captured list the one the group's counts
                            // came from.
                            boolean selectChanged = composer.changed(onToggleAll)
                                    | composer.changedInstance(visibleEvents);
                            Object selectAction = composer.rememberedValue();
                            if (selectChanged || selectAction == empty) {
                                selectAction = new SelectAllLambda(onToggleAll, visibleEvents, (byte) 0);
                                composer.updateRememberedValue(selectAction);
                            }
                            // Each group section passes true for the third argument, where the top
                            // section passes hasCalendars.
                            GroupSection.section(groupTitle, groupExpanded, true, groupNoneSelected, groupIcon,
                                    defaultIcon, openLabel, onOpen, onToggleVisibility, canToggleGroup,
                                    groupAllSelected, (ContentModifier) selectAction,
                                    ComposeLambdas.composableLambda(-1726963243,
                                            new GroupContentLambda(groupEvents, colorsById, onColorChange,
                                                    onGroupCalendarClick, (byte) 5),
                                            composer),
                                    composer, 24960);
                        }
                        composer.end(false);
                        // Both branches open a group with a distinct key, so an empty entry list
                        // keeps the slot layout stable.
                        if (!entries.isEmpty()) {
                            composer.startReplaceGroup(501411540);
                            Spacers.spacer(composer, SizeModifiers.height(modifierCompanion, 16.0F));
                            SettingsRows.sectionHeader(StringResources.getString(2131820684, composer), null, composer,
                                    0);
                            TextComponents.description(StringResources.getString(2131820685, composer), null,
                                    ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.smallStyle,
                                    0.0F, composer, 0, 10);
                            // Iterator walk with a manual index, because positionFor needs each
                            // entry's index alongside the total size.
                            Iterator iterator = entries.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // index goes negative only after wrapping past Integer.MAX_VALUE
                                // entries. The loop stops there instead of passing a negative
                                // position on.
                                if (index < 0) {
                                    ListUtils.throwIndexOverflow();
                                    throw null;
                                }
                                EventEntry entry = (EventEntry) next;
                                // The row position is derived from index and total size. Example:
                                // with 3 entries, indices 0, 1 and 2 each ask positionFor(i, 3).
                                TextPosition position = SettingsRows.positionFor(index, entries.size());
                                String entryLabel = StringResources.getString(2131820683, composer);
                                // Rebuilt when the click callback or the entry instance changes,
                                // so the lambda always targets the entry drawn in this row.
                                boolean entryChanged = composer.changed(onEntryClick) | composer.changedInstance(entry);
                                Object entryAction = composer.rememberedValue();
                                if (entryChanged || entryAction == empty) {
                                    entryAction = new EntryClickLambda(onEntryClick, entry, (byte) 0);
                                    composer.updateRememberedValue(entryAction);
                                }
                                EntryRows.entryRow(entry, position, entryLabel, (Action) entryAction, null, composer, 0,
                                        16);
                                index = nextIndex;
                            }
                            composer.end(false);
                        } else {
                            // Empty placeholder group for the no-entries case. Keep its key
                            // distinct from the branch above.
                            composer.startReplaceGroup(502052527);
                            composer.end(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
