// Unreached parts of unnamed/CalendarScreenLambda.java (screens), moved verbatim: the constructor and switch case of variant 0 (another version's calendar column: CalendarState/CalendarPresenter/ScreenController) -- nothing constructs it; variants 1 (the calendar list, hosted in the drawer) and 2 (the settings list built by CalendarSettingsKt) are reached. It needs names that exist nowhere.
    public CalendarScreenLambda(CalendarState primary, CalendarPresenter secondary, ScreenController host,
            ContentModifier settingsState, ContentModifier items, ShapeStyle onChange, StepCounter dialogState,
            CalendarDate sheetStyle, List pickerStyle, MutableValueState completion, MutableValueState selection,
            MutableValueState enabledState, MutableValueState onEvent, MutableValueState filter) {
        // Variant 0 selects the case 0 branch of the switch. The fourteen arguments are parked in
        // shared fields that the branch casts back to these same types, so each cast there must
        // match the type stored here.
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
            case 0:
                {
                    // All fields except completion and selection are cast back here. completion is
                    // read later as this.completion for the toggle, and selection is read at 67
                    // with no cast.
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
                    // The two bits under 6 carry what the caller knows about contentPadding. When
                    // both are zero the composer is asked, and the answer is recorded as 4 for
                    // changed or 2 for unchanged.
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(contentPadding) ? 4 : 2;
                    }
                    ValueState selectionHolder = this.selection;
                    // The body runs unless changed masked by 0x13 equals 18. Starting from 0, the
                    // check above leaves 2 or 4, neither of which equals 18, so such a call always
                    // composes.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        Modifier paddedModifier = ListUtils.paddingInsets(SizeModifiers.FILL_MAX_SIZE, contentPadding);
                        MeasurePolicy columnPolicy = LayoutPolicies.columnPolicy(Arrangements.TOP,
                                ComposableTokens.START_ALIGNMENT, composer, 0);
                        // The compound key hash and the current locals are captured before the
                        // node opens and written to it at 86 and 89.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LayoutNodeRef locals = composer.currentLocals();
                        Modifier columnModifier = ModifierSupport.materialize(composer, paddedModifier);
                        // Node emission follows a fixed order: open a reusable node, create or
                        // reuse it, then apply measure policy, locals, key hash and modifier. The
                        // setters write to the current node, so they cannot move before the
                        // create-or-reuse step.
                        composer.startReusableNode();
                        boolean inserting = composer.inserting;
                        NodeFactory nodeFactory = ComposeFactories.NODE_FACTORY;
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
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
                        CalendarState header;
                        // The header row appears only for a non-null, visible calendar state. The
                        // two replace groups use keys that differ by one, so switching between
                        // header and no header replaces that group instead of reading the old
                        // slots.
                        if (calendarState != null && calendarState.visible) {
                            header = calendarState;
                        } else {
                            header = null;
                        }
                        if (header == null) {
                            composer.startReplaceGroup(-1043598796);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1043598795);
                            float endPadding;
                            // With two or more pages the end padding is 8. With one page or none
                            // it comes from Dimens.SINGLE_END_PADDING.
                            if (pages.size() >= 2) {
                                // the field is read, but the padding used is the literal 8
                                float multiPagePadding = Dimens.MULTI_END_PADDING;
                                endPadding = 8.0F;
                            } else {
                                endPadding = Dimens.SINGLE_END_PADDING;
                            }
                            SideLength centerVertically = ComposableTokens.CENTER_VERTICALLY;
                            // The row spans the full width with the padding values 28, 8,
                            // endPadding and 8 in that argument order, and it centers its children
                            // vertically.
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
                            ComposeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            StringResources.setProperty(setModifier, composer, materializedRow);
                            // The header takes weight 1, so it fills whatever width the expand
                            // button at 139 leaves.
                            CalendarComponents.header(header.colors, header.date, header.title,
                                    new WeightModifier(1.0F, true), composer, 0);
                            PickerColors colors = header.colors;
                            boolean expanded = header.expanded;
                            // The toggle is remembered with no keys, so one StateToggleLambda over
                            // completion is built on the first composition and reused afterwards.
                            Object toggleAction = composer.rememberedValue();
                            if (toggleAction == empty) {
                                toggleAction = new StateToggleLambda(this.completion, (byte) 1);
                                composer.updateRememberedValue(toggleAction);
                            }
                            CalendarComponents.expandButton(colors, expanded, (Action) toggleAction, null, composer,
                                    384);
                            // end(true) closes the row's node opened at 120, and end(false) closes
                            // the replace group opened at 103.
                            composer.end(true);
                            composer.end(false);
                        }
                        DateSelectionState selectionState = (DateSelectionState) selectionHolder.getValue();
                        ThemeState theme = (ThemeState) themeHolder.getValue();
                        boolean loading = (Boolean) loadingHolder.getValue();
                        // Both presenter method references are rebuilt only when the presenter
                        // instance changes. The content composable then gets the same callback
                        // objects across recompositions.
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
                        ContentModifier dateClick;
                        // A date click handler is passed only when the header state's date, or
                        // null without a header state, equals the selected date. Otherwise
                        // dateClick stays null and an empty replace group keeps the slot layout
                        // steady.
                        if (PredicateOps.areEqual(calendarState != null ? calendarState.date : null,
                                (CalendarDate) selectedDateHolder.getValue())) {
                            composer.startReplaceGroup(-1041765393);
                            // The non-short-circuit | makes both checks run every time. Each reads
                            // a composer slot, and skipping one would shift the slots read after
                            // it.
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
                        // Weight 1 in the column gives the content all the height left below the
                        // header.
                        Modifier contentModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
                        CalendarComponents.content(selectionState, theme, loading, (Action) goToToday, firstCallback,
                                secondCallback, contentModifier, shapeStyle, stepCounter, calendarDate,
                                (Action) loadEarlier, dateClick, composer, 100663296, 0);
                        // Closes the column node opened at 75.
                        composer.end(true);
                    } else {
                        // On a skip, the previous output of this lambda stays in place and none of
                        // the code above runs.
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
