/*
 * Bundles five composable content bodies in one callable class. Each constructor stores a kind tag
 * and packs its arguments into six shared Object slots plus an enabled flag, and invoke casts the
 * slots back for that kind. Kind 0 renders search results inside a box node, kind 1 a top-bar row
 * with back handling and a menu, and kind 2 a start/end date-time editor with validation and zone
 * notices. Kind 3 renders animated top-bar actions, and every other kind a day cell with weekday,
 * day number and events. Each branch caches callbacks and derived values in remembered slots keyed
 * on their inputs.
 */
package unnamed;

import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The slot a value lands in depends on the constructor, not on the field name. For kind 0 the
 * delete-result state sits in locale, and for kind 4 the date sits in callback and the locale in
 * state. Any change to a constructor must be mirrored in the matching invoke branch.
 */
public final class DatePickerContentLambda implements ComposeFunction {
    /**
     * Chooses the invoke branch. Constructors set 0 to 4, and 4 reaches the default branch because
     * it has no case of its own.
     */
    public final byte kind;
    /**
     * The five Object slots are untyped storage that each branch casts back to the types its
     * constructor received, so a value stored in the wrong slot fails with ClassCastException only
     * when invoke runs.
     */
    public final Object state;
    public final Object items;
    public final Object locale;
    public final Object callback;
    public final Object extra;
    /**
     * Used as given by each kind: kind 0 forwards it to the results list, kind 1 to back handling,
     * kind 2 inverts it to disable both date rows, kind 3 makes it the animation target, and the
     * default branch passes it to the events column.
     */
    public final boolean enabled;

    /**
     * Kind 0: the view model goes to state, the UI state to items, the selection to extra, the
     * delete-result state to locale and the click callback to callback.
     */
    public DatePickerContentLambda(boolean enabled, ContentModifier onResultClick, SearchViewModel viewModel, MutableValueState uiState, MutableValueState selection, MutableValueState deleteResult) {
        this.kind = (byte) 0;
        this.enabled = enabled;
        this.callback = onResultClick;
        this.state = viewModel;
        this.items = uiState;
        this.extra = selection;
        this.locale = deleteResult;
    }

    /**
     * Kind 1: owner in callback, close action in state, menu target in items, menu item list in
     * locale, menu action in extra.
     */
    public DatePickerContentLambda(boolean enabled, ViewModelRef owner, ContentSlot onClose, Identifiable menuTarget, List menuItems, ContentSlot onMenuAction) {
        this.kind = (byte) 1;
        this.enabled = enabled;
        this.callback = owner;
        this.state = onClose;
        this.items = menuTarget;
        this.locale = menuItems;
        this.extra = onMenuAction;
    }

    /**
     * Kind 2: filter in state, zone in items, display locale in locale, change callback in
     * callback, validation result in extra.
     */
    public DatePickerContentLambda(DateRangeFilter filter, ZoneRef zone, Locale locale, ContentModifier onChange, boolean enabled, FilterValidation validation) {
        this.kind = (byte) 2;
        this.state = filter;
        this.items = zone;
        this.locale = locale;
        this.callback = onChange;
        this.enabled = enabled;
        this.extra = validation;
    }

    /**
     * Kind 3: transition owner in state, the two action slots in items and locale, the text in
     * extra, the text-change callback in callback.
     */
    public DatePickerContentLambda(boolean enabled, TransitionOwner transitionOwner, ContentSlot onFirstAction, ContentSlot onSecondAction, String text, ContentModifier onTextChange) {
        this.kind = (byte) 3;
        this.enabled = enabled;
        this.state = transitionOwner;
        this.items = onFirstAction;
        this.locale = onSecondAction;
        this.extra = text;
        this.callback = onTextChange;
    }

    /**
     * Kind 4: date in callback, locale in state, color in items, event list in locale, day context
     * in extra. Invoke handles this kind in its default branch.
     */
    public DatePickerContentLambda(CalendarDate date, Locale locale, ColorSource color, List events, boolean enabled, DayContext context) {
        this.kind = (byte) 4;
        this.callback = date;
        this.state = locale;
        this.items = color;
        this.locale = events;
        this.enabled = enabled;
        this.extra = context;
    }

    /**
     * Called with a layout-scope receiver, the composer and an int of change flags, and every
     * branch returns the unit value whether it renders or skips. The shared locals are the empty
     * modifier used as a base for spacers and alignment, and the empty marker that each remember
     * block compares against rememberedValue to spot an unfilled slot.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        MarkerValue empty = EmptyMarker.EMPTY;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            // Search content: a box filling the size left after padding, holding one of three
            // state views plus a delete-result notice aligned inside the box.
            case 0:
                {
                    ContentModifier onResultClick = (ContentModifier) this.callback;
                    SearchViewModel viewModel = (SearchViewModel) this.state;
                    ValueState uiState = (ValueState) this.items;
                    ValueState selection = (MutableValueState) this.extra;
                    ValueState deleteResult = (ValueState) this.locale;
                    InsetValues padding = (InsetValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    // Dereferences padding so that a null receiver fails here, before any flags
                    // are computed.
                    padding.getClass();
                    // When bits 2 and 4 are both clear, the caller did not report whether padding
                    // changed, so the composer is asked. The answer sets 4 for changed or 2 for
                    // unchanged.
                    if ((intValue & 6) == 0) {
                        intValue |= !composer.changed(padding) ? 2 : 4;
                    }
                    // The second argument is false only when the bits under 0x13 equal 18, meaning
                    // padding unchanged (2), bit 16 set and bit 1 clear. For example, flags 16
                    // with unchanged padding become 18 and give false, while changed padding gives
                    // 20, and 20 & 0x13 = 16, so true. When shouldExecute returns false,
                    // skipToGroupEnd replaces the whole body.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        ModifierChain contentModifier = SearchComponents.decorate(LayoutHelpers.padding(SizeModifiers.FILL_MAX_SIZE, padding), SearchComponents.DECORATION);
                        MeasureRule measureRule = BoxLayout.measurePolicy(LayoutNodeOps.CONTENT_ALIGNMENT, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        LocalMap localMap = composer.currentCompositionLocalMap();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, contentModifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        // Emits the box layout node that hosts the search content
                        composer.startReusableNode();
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused, and the setters below refresh
                        // its measure policy, local map, key hash and modifier.
                        if (composer.inserting) {
                            composer.createNode(UiNodeFactories.NODE_CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        StringResources.setNodeValue(LayoutNodeOps.SET_MEASURE_POLICY, composer, measureRule);
                        StringResources.setNodeValue(LayoutNodeOps.SET_LOCAL_MAP, composer, localMap);
                        Integer keyHash = hashCode;
                        StringResources.setNodeValue(LayoutNodeOps.SET_KEY_HASH, composer, keyHash);
                        StringResources.applyNodeUpdates(composer);
                        StringResources.setNodeValue(LayoutNodeOps.SET_MODIFIER, composer, materialized);
                        LayoutNodeOps boxScope = LayoutNodeOps.BOX_SCOPE;
                        // The state value picks one of three replace groups, each with its own
                        // key, so switching state swaps the group instead of reusing the previous
                        // branch's slots.
                        SearchUiState value = (SearchUiState) uiState.getValue();
                        if (Equality.areEqual(value, SearchIdle.INSTANCE)) {
                            composer.startReplaceGroup(-1201982540);
                            // Idle shows the empty-state view with no icon and a plain string
                            // resource.
                            SearchComponents.emptyState(null, StringResources.stringResource(2131821142, composer), composer, 6);
                            composer.endGroup(false);
                        } else if (value instanceof SearchNoResults) {
                            composer.startReplaceGroup(-1201976820);
                            VectorImage icon = SearchOffIcon.cached;
                            // The "Filled.SearchOff" icon is built once and cached
                            if (icon == null) {
                                VectorImageBuilder builder = new VectorImageBuilder("Filled.SearchOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                SolidBrush outlineBrush = new SolidBrush(-72057594037927936L);
                                VectorPathBuilder outline = new VectorPathBuilder((byte) 1);
                                outline.moveTo(15.5F, 14.0F);
                                outline.horizontalLineToRelative(-0.79F);
                                outline.lineToRelative(-0.28F, -0.27F);
                                outline.curveTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                                outline.curveTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                                outline.curveTo(6.08F, 3.0F, 3.28F, 5.64F, 3.03F, 9.0F);
                                outline.horizontalLineToRelative(2.02F);
                                outline.curveTo(5.3F, 6.75F, 7.18F, 5.0F, 9.5F, 5.0F);
                                outline.curveTo(11.99F, 5.0F, 14.0F, 7.01F, 14.0F, 9.5F);
                                outline.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                                outline.curveToRelative(-0.17F, 0.0F, -0.33F, -0.03F, -0.5F, -0.05F);
                                outline.verticalLineToRelative(2.02F);
                                outline.curveTo(9.17F, 15.99F, 9.33F, 16.0F, 9.5F, 16.0F);
                                outline.curveToRelative(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                                outline.lineTo(14.0F, 14.71F);
                                outline.verticalLineToRelative(0.79F);
                                outline.lineToRelative(5.0F, 4.99F);
                                outline.lineTo(20.49F, 19.0F);
                                outline.lineTo(15.5F, 14.0F);
                                outline.close();
                                VectorImageBuilder.addPath(builder, outline.nodes, outlineBrush);
                                SolidBrush crossBrush = new SolidBrush(-72057594037927936L);
                                VectorPathBuilder cross = new VectorPathBuilder((byte) 1);
                                cross.moveTo(6.47F, 10.82F);
                                cross.lineToRelative(-2.47F, 2.47F);
                                cross.lineToRelative(-2.47F, -2.47F);
                                cross.lineToRelative(-0.71F, 0.71F);
                                cross.lineToRelative(2.47F, 2.47F);
                                cross.lineToRelative(-2.47F, 2.47F);
                                cross.lineToRelative(0.71F, 0.71F);
                                cross.lineToRelative(2.47F, -2.47F);
                                cross.lineToRelative(2.47F, 2.47F);
                                cross.lineToRelative(0.71F, -0.71F);
                                cross.lineToRelative(-2.47F, -2.47F);
                                cross.lineToRelative(2.47F, -2.47F);
                                cross.close();
                                VectorImageBuilder.addPath(builder, cross.nodes, crossBrush);
                                icon = builder.build();
                                SearchOffIcon.cached = icon;
                            }
                            // The no-results message is a format resource filled with the query
                            // carried by the state value.
                            SearchComponents.emptyState(icon, StringResources.stringResourceFormat(2131821140, new Object[]{((SearchNoResults) value).query}, composer), composer, 0);
                            composer.endGroup(false);
                        } else {
                            // Any state other than idle, no results or results reaches this throw.
                            if (!(value instanceof SearchResults)) {
                                throw SharedHelpers.noWhenBranch(-1201983907, composer, false);
                            }
                            composer.startReplaceGroup(-1201970188);
                            SearchResults results = (SearchResults) value;
                            Set selected = (Set) selection.getValue();
                            // The toggle callback is a function reference to toggleSelection on
                            // the view model. It is rebuilt only when a different view model
                            // instance arrives, so the results list receives the same reference
                            // across recompositions.
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object remembered = composer.rememberedValue();
                            if (viewModelChanged || remembered == empty) {
                                remembered = new FunctionReference1(1, viewModel, SearchViewModel.class, "toggleSelection", "toggleSelection(J)V", 0, (byte) 18);
                                composer.updateRememberedValue(remembered);
                            }
                            ContentModifier onToggle = (ContentModifier) (FunctionRef) remembered;
                            SearchComponents.resultsList(results, selected, this.enabled, onResultClick, onToggle, composer, 0);
                            composer.endGroup(false);
                        }
                        // The delete notice is emitted after whichever state branch ran, so it
                        // appears for every state, aligned with NOTICE_ALIGNMENT in the box. Its
                        // dismiss callback is a remembered reference to consumeDeleteResult,
                        // rebuilt on the same view-model check as the toggle.
                        DeleteOutcome outcome = (DeleteOutcome) deleteResult.getValue();
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        Object rememberedConsume = composer.rememberedValue();
                        if (viewModelChanged || rememberedConsume == empty) {
                            rememberedConsume = new FunctionReference0(0, viewModel, SearchViewModel.class, "consumeDeleteResult", "consumeDeleteResult()V", 0, (byte) 8);
                            composer.updateRememberedValue(rememberedConsume);
                        }
                        SearchComponents.deleteResultNotice(outcome, (ContentSlot) (FunctionRef) rememberedConsume, boxScope.align(modifier, LayoutNodeOps.NOTICE_ALIGNMENT), composer, 0);
                        // Closes the node group opened before the box content, after both the
                        // state view and the notice have been emitted into it.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Top-bar row: back handling bound to the owner, a close icon button, and an action
            // menu over the menu target and its items.
            case 1:
                {
                    ViewModelRef owner = (ViewModelRef) this.callback;
                    ContentSlot onClose = (ContentSlot) this.state;
                    Identifiable menuTarget = (Identifiable) this.items;
                    List menuItems = (List) this.locale;
                    ContentSlot onMenuAction = (ContentSlot) this.extra;
                    RowLayoutScope row = (RowLayoutScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    row.getClass();
                    // Only bits 1 and 16 matter here. The second argument is false exactly when
                    // flags & 0x11 equals 16.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        boolean ownerChanged = composer.changed(owner);
                        Object remembered = composer.rememberedValue();
                        if (ownerChanged || remembered == empty) {
                            remembered = new OwnerAction(owner, (byte) 2);
                            composer.updateRememberedValue(remembered);
                        }
                        // The OwnerAction is rebuilt only when changed reports a different owner,
                        // and the enabled flag goes straight to handleBack alongside it.
                        BackHandling.handleBack(0, (ContentSlot) remembered, composer, this.enabled);
                        IconButtons.iconButton(onClose, null, false, null, null, ButtonContents.ICON, composer, 1572864, 62);
                        ActionMenus.actionMenu(menuTarget, menuItems, onMenuAction, null, 0.0F, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Date range editor: a start row and an end row, an end-before-start error caption,
            // and a notice that formats the range in the passed zone when the filter's effective
            // zone differs from it.
            case 2:
                {
                    DateRangeFilter filter = (DateRangeFilter) this.state;
                    DateTimeValue end = filter.end;
                    String zoneId = filter.timeZoneId;
                    ZoneRef zone = (ZoneRef) this.items;
                    Locale displayLocale = (Locale) this.locale;
                    ContentModifier onChange = (ContentModifier) this.callback;
                    Set errors = ((FilterValidation) this.extra).errors;
                    VerticalScope column = (VerticalScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                        boolean allDay = filter.allDay;
                        DateTimeValue start = filter.start;
                        // The effective zone depends on the filter's zone id and the passed zone.
                        // The start and end moments are then keyed on their own date-time plus
                        // that effective zone, so a zone change recomputes all three, while
                        // editing only the end recomputes just endMoment. rememberedValue takes no
                        // key, so slots match by call order, and adding or reordering a remember
                        // block shifts every later one.
                        boolean zoneChanged = composer.changed(zoneId) | composer.changed(zone);
                        Object rememberedZone = composer.rememberedValue();
                        if (zoneChanged || rememberedZone == empty) {
                            rememberedZone = FilterTimes.effectiveZone(filter, zone);
                            composer.updateRememberedValue(rememberedZone);
                        }
                        ZoneRef effectiveZone = (ZoneRef) rememberedZone;
                        boolean startChanged = composer.changed(start) | composer.changed(effectiveZone);
                        Object rememberedStart = composer.rememberedValue();
                        if (startChanged || rememberedStart == empty) {
                            rememberedStart = FilterTimes.startMoment(filter, effectiveZone);
                            composer.updateRememberedValue(rememberedStart);
                        }
                        MomentValue startMoment = (MomentValue) rememberedStart;
                        boolean endChanged = composer.changed(end) | composer.changed(effectiveZone);
                        Object rememberedEnd = composer.rememberedValue();
                        if (endChanged || rememberedEnd == empty) {
                            effectiveZone.getClass();
                            rememberedEnd = FilterTimes.endMoment(end, effectiveZone);
                            composer.updateRememberedValue(rememberedEnd);
                        }
                        MomentValue endMoment = (MomentValue) rememberedEnd;
                        String startLabel = StringResources.stringResource(2131820845, composer);
                        DayValue startDate = start.date;
                        boolean startAllDay = filter.allDay;
                        // Four FilterUpdate callbacks share the onChange key and differ only by
                        // their tags 3 to 6, assigned to onStartDate, onStartTime, onEndDate and
                        // onEndTime. Each one is rebuilt only when onChange changes.
                        boolean changeChanged = composer.changed(onChange);
                        Object rememberedStartDate = composer.rememberedValue();
                        if (changeChanged || rememberedStartDate == empty) {
                            rememberedStartDate = new FilterUpdate(onChange, (byte) 3);
                            composer.updateRememberedValue(rememberedStartDate);
                        }
                        ContentSlot onStartDate = (ContentSlot) rememberedStartDate;
                        boolean changeChanged2 = composer.changed(onChange);
                        Object rememberedStartTime = composer.rememberedValue();
                        if (changeChanged2 || rememberedStartTime == empty) {
                            rememberedStartTime = new FilterUpdate(onChange, (byte) 4);
                            composer.updateRememberedValue(rememberedStartTime);
                        }
                        ContentSlot onStartTime = (ContentSlot) rememberedStartTime;
                        // Both rows are disabled when enabled is false, and only the end row can
                        // take the error state.
                        boolean disabled = !this.enabled;
                        DateTimeFields.dateTimeRow(startLabel, startDate, startMoment, effectiveZone, startAllDay, displayLocale, onStartDate, onStartTime, false, disabled, composer, 0, 256);
                        String endLabel = StringResources.stringResource(2131820815, composer);
                        DayValue endDate = end.date;
                        boolean endAllDay = filter.allDay;
                        boolean changeChanged3 = composer.changed(onChange);
                        Object rememberedEndDate = composer.rememberedValue();
                        if (changeChanged3 || rememberedEndDate == empty) {
                            rememberedEndDate = new FilterUpdate(onChange, (byte) 5);
                            composer.updateRememberedValue(rememberedEndDate);
                        }
                        ContentSlot onEndDate = (ContentSlot) rememberedEndDate;
                        boolean changeChanged4 = composer.changed(onChange);
                        Object rememberedEndTime = composer.rememberedValue();
                        if (changeChanged4 || rememberedEndTime == empty) {
                            rememberedEndTime = new FilterUpdate(onChange, (byte) 6);
                            composer.updateRememberedValue(rememberedEndTime);
                        }
                        ContentSlot onEndTime = (ContentSlot) rememberedEndTime;
                        RangeValidationError endBeforeStart = RangeValidationError.EndBeforeStart;
                        // The end row gets true for its error argument exactly when the validation
                        // errors contain EndBeforeStart, the same test that adds the caption
                        // below.
                        DateTimeFields.dateTimeRow(endLabel, endDate, endMoment, effectiveZone, endAllDay, displayLocale, onEndDate, onEndTime, errors.contains(endBeforeStart), disabled, composer, 0, 0);
                        if (errors.contains(endBeforeStart)) {
                            composer.startReplaceGroup(-571965715);
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 2.0F));
                            String message = StringResources.stringResource(2131820816, composer);
                            ProvidableState themeLocal = ThemeLocals.LOCAL_THEME;
                            TextStyleSpec style = ((ThemeValues) composer.consume(themeLocal)).typography.captionStyle;
                            TextComponents.text(message, null, ((ThemeValues) composer.consume(themeLocal)).colors.errorColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                                    composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-571691830);
                            composer.endGroup(false);
                        }
                        // Shows the range in the device zone when the filter's zone differs from it
                        boolean noticeChanged = composer.changed(zoneId) | composer.changedFlag(allDay) | composer.changed(zone);
                        Object rememberedNotice = composer.rememberedValue();
                        if (noticeChanged || rememberedNotice == empty) {
                            zone.getClass();
                            // All-day filters never show the notice. Otherwise the result is true
                            // when the effective zone's id differs from the passed zone's id, and
                            // the boolean is boxed into the slot.
                            rememberedNotice = allDay ? false : !FilterTimes.effectiveZone(filter, zone).id().equals(zone.id());
                            composer.updateRememberedValue(rememberedNotice);
                        }
                        if ((Boolean) rememberedNotice) {
                            composer.startReplaceGroup(-571442187);
                            Spacers.spacer(composer, SizeModifiers.height(modifier, 2.0F));
                            boolean formatFlag = (Boolean) composer.consume(MomentFormatting.LOCAL_FORMAT_FLAG);
                            // The range text is recomputed when either moment, the zone, the
                            // locale or the format flag consumed from MomentFormatting changes.
                            boolean rangeChanged = composer.changed(startMoment) | composer.changed(endMoment) | composer.changed(zone) | composer.changed(displayLocale) | composer.changedFlag(formatFlag);
                            Object rememberedRange = composer.rememberedValue();
                            if (rangeChanged || rememberedRange == empty) {
                                // Equal start and end moments give one formatted moment. Otherwise
                                // each moment is formatted in the passed zone with its own pattern
                                // from patternFor, and the two are joined with an en dash between
                                // spaces, as in "start – end".
                                rememberedRange = Equality.areEqual(startMoment, endMoment) ? MomentFormatting.format(MomentFormatting.patternFor(startMoment, zone, formatFlag, displayLocale), startMoment, zone, displayLocale)
                                        : StringJoins.concat(MomentFormatting.format(MomentFormatting.patternFor(startMoment, zone, formatFlag, displayLocale), startMoment, zone, displayLocale), " \u2013 ",
                                        MomentFormatting.format(MomentFormatting.patternFor(endMoment, zone, formatFlag, displayLocale), endMoment, zone, displayLocale));
                                composer.updateRememberedValue(rememberedRange);
                            }
                            // The range string is inserted into a format resource and shown in the
                            // caption style with the theme's muted color.
                            String notice = StringResources.stringResourceFormat(2131820850, new Object[]{(String) rememberedRange}, composer);
                            ProvidableState themeLocal = ThemeLocals.LOCAL_THEME;
                            TextStyleSpec style = ((ThemeValues) composer.consume(themeLocal)).typography.captionStyle;
                            TextComponents.text(notice, null, ((ThemeValues) composer.consume(themeLocal)).colors.mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style,
                                    composer, 0, 0, 131066);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-571052982);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Top-bar actions: content animated on the enabled flag, with a transition remembered
            // per transition owner. The inner content is built by TopBarActionsContent from the
            // two actions, the text and its change callback.
            case 3:
                {
                    TransitionOwner transitionOwner = (TransitionOwner) this.state;
                    ContentSlot onFirstAction = (ContentSlot) this.items;
                    ContentSlot onSecondAction = (ContentSlot) this.locale;
                    String text = (String) this.extra;
                    ContentModifier onTextChange = (ContentModifier) this.callback;
                    RowLayoutScope row = (RowLayoutScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    row.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Boolean target = this.enabled;
                        // changedInstance compares the owner by instance, so the TopBarTransition
                        // is kept until a different owner object arrives.
                        boolean ownerChanged = composer.changedInstance(transitionOwner);
                        Object remembered = composer.rememberedValue();
                        if (ownerChanged || remembered == empty) {
                            remembered = new TopBarTransition(transitionOwner, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        LayoutHelpers.animatedContent(target, null, (ContentModifier) remembered, null, "search-top-bar-actions", null,
                                ComposableLambdas.lambda(252818669, new TopBarActionsContent(onFirstAction, onSecondAction, text, onTextChange), composer), composer, 1597440, 42);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Day cell for kind 4 and any other tag: a short weekday name, the day-of-month
            // number, a spacer, and a fixed-height column of the day's events.
            default:
                {
                    CalendarDate date = (CalendarDate) this.callback;
                    Locale displayLocale = (Locale) this.state;
                    ColorSource color = (ColorSource) this.items;
                    List events = (List) this.locale;
                    DayContext context = (DayContext) this.extra;
                    WidgetColumnScope column = (WidgetColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    column.getClass();
                    if (composer.shouldExecute(1 & intValue, (intValue & 0x11) != 16)) {
                        // The weekday comes from the date's day-of-week value, shortened with
                        // TextStyle.SHORT in the given locale and then capitalized for that
                        // locale. The getClass call fails fast if the name is null.
                        String displayName = DateConversions.toDayOfWeek(date.dayOfWeekValue()).getDisplayName(TextStyle.SHORT, displayLocale);
                        displayName.getClass();
                        String dayName = TextCase.capitalize(displayName, displayLocale);
                        long smallSize = TextUnits.sp(11);
                        TextSize dayNameSize = new TextSize(smallSize);
                        TextExtras dayNameExtras = new TextExtras();
                        WidgetText.text(dayName, null, new WidgetTextStyle(color, dayNameSize, null, dayNameExtras, null, 108), 1, composer, 3072, 2);
                        // The weekday text uses 11 sp in the given color, and the day number uses
                        // 17 sp at weight 500 in the same color.
                        String dayOfMonth = String.valueOf(date.localDate.getDayOfMonth());
                        long largeSize = TextUnits.sp(17);
                        TextSize dayNumberSize = new TextSize(largeSize);
                        FontWeightValue weight = new FontWeightValue(500);
                        TextExtras dayNumberExtras = new TextExtras();
                        WidgetText.text(dayOfMonth, null, new WidgetTextStyle(color, dayNumberSize, weight, dayNumberExtras, null, 104), 1, composer, 3072, 2);
                        WidgetModifier widgetModifier = WidgetModifier.INSTANCE;
                        StringResources.widgetSpacer(WidgetSizing.height(widgetModifier, 3.0F), composer, 0);
                        // The events column is 5 high and follows a 3-high spacer.
                        // DayEventsContent receives the events, the enabled flag and the day
                        // context.
                        WidgetColumns.column(WidgetSizing.height(widgetModifier, 5.0F), 0, ComposableLambdas.lambda(1716657596, new DayEventsContent(events, this.enabled, context, (byte) 7), composer), composer, 3072, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
