// data: static members of CalendarUtils.java that nothing in the build calls and that need names existing nowhere (copied Compose text/semantics/layout internals, widget layout and intent helpers of another version); moved verbatim, they wait here.

    public static final IntentHolder createDayIntentHolder(Context context, CalendarDate calendarDate) {
        // Each getClass() call on a parameter throws NullPointerException for a null argument
        // before any work starts.
        context.getClass();
        calendarDate.getClass();
        Set set = MainActivity.supportedActions;
        // The day-view intent is wrapped through wrapIntent, which pairs it with a new, empty
        // argument list.
        return wrapIntent(ContextUtils.dayViewIntent(context, calendarDate));
    }

    public static final Intent createEventIntent(CountdownEvent event, Context context, SourceView sourceView) {
        event.getClass();
        context.getClass();
        Set set = MainActivity.supportedActions;
        // The start is converted to epoch milliseconds once, so the same value goes into both the
        // view intent and the data URI.
        long id = event.id;
        long start = event.start.toEpochMilliseconds();
        Intent intent = ContextUtils.eventViewIntent(context, id, start, event.end.toEpochMilliseconds());
        String name = sourceView.name();
        // The data URI is built from the event id, its start in epoch milliseconds and the source
        // view name. Intent.filterEquals compares data, so intents for different occurrences or
        // source views are not treated as equal.
        Uri uri = Uri.parse(HashMixer.builderOf(id, "calendula://event/", "/").append(start).append("/").append(name).toString());
        uri.getClass();
        intent.setData(uri);
        // The source view name is also stored as an extra, so a receiver can read it without
        // parsing the URI.
        intent.putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", sourceView.name());
        return intent;
    }

    public static final void moveCursorToEnd(EditBuffer editBuffer) {
        EditableText editableText = editBuffer.text;
        // For text of length L, the check tests L against [0, L + 1), which holds for any
        // non-negative length.
        int iLength = editableText.length();
        int iLength2 = editableText.length() + 1;
        if (iLength < 0 || iLength >= iLength2) {
            Preconditions.fail("Expected " + iLength + " to be in [0, " + iLength2 + ')');
        }
        // The selection collapses to the end of the text. For "abc" both packed ends are 3.
        editBuffer.selection = GlanceWidgetHelpers.packRange(iLength, iLength);
    }

    public static final BoundPair createLazyResult(CalendarDate calendarDate, ContentModifier contentModifier) {
        calendarDate.getClass();
        contentModifier.getClass();
        // contentModifier maps the date to its DaysGrid. The result pairs that grid with the index
        // of the date inside it.
        DaysGrid daysGrid = (DaysGrid) contentModifier.invoke(calendarDate);
        return new BoundPair(daysGrid, daysGrid.dayIndexOf(calendarDate));
    }

    public static final ObservableState produceState(ContentLambda4 producer, Composer composer, Object initialValue) {
        // Two remembered slots are read in a fixed order, first the state and then the effect.
        // Reordering them would swap what each slot holds on the next composition.
        Object remembered = composer.rememberedValue();
        SlotMarker empty = EmptyMarker.EMPTY;
        if (remembered == empty) {
            // initialValue is used only when the state is first created. Later calls with another
            // initial value leave the stored state as it is.
            remembered = StateFactory.mutableStateOf(initialValue);
            composer.updateRememberedValue(remembered);
        }
        ObservableState state = (ObservableState) remembered;
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        // The effect object is rebuilt only when the producer instance changes. Otherwise the
        // remembered one is handed to launchEffect again.
        if (producerChanged || effect == empty) {
            effect = new ProduceStateEffect(producer, state, null, (byte) 0);
            composer.updateRememberedValue(effect);
        }
        // The launch key is the constant UnitValue.INSTANCE, so no caller value takes part in
        // keying the effect.
        ComposeRuntime.launchEffect((ContentLambda4) effect, composer, UnitValue.INSTANCE);
        return state;
    }

    public static final ObservableState produceStateWithKey(Object initialValue, Serializable key, ContentLambda4 producer, Composer composer) {
        Object remembered = composer.rememberedValue();
        SlotMarker empty = EmptyMarker.EMPTY;
        if (remembered == empty) {
            remembered = StateFactory.mutableStateOf(initialValue);
            composer.updateRememberedValue(remembered);
        }
        ObservableState state = (ObservableState) remembered;
        boolean producerChanged = composer.changedInstance(producer);
        Object effect = composer.rememberedValue();
        if (producerChanged || effect == empty) {
            // The same two-slot pattern as produceState, with variant byte 1. Here the caller's
            // key is passed on to launchEffect.
            effect = new ProduceStateEffect(producer, state, null, (byte) 1);
            composer.updateRememberedValue(effect);
        }
        ComposeRuntime.launchEffect((ContentLambda4) effect, composer, key);
        return state;
    }

    public static final Object readValue(PreferenceBag preferenceBag, PreferenceSpec preferenceSpec) {
        preferenceBag.getClass();
        preferenceSpec.getClass();
        // The raw stored value is returned with no check against preferenceSpec.kind, unlike
        // writeValue.
        return preferenceBag.get(preferenceSpec.key);
    }

    public static final String formatRelativeDayLabel(Context context, CalendarDate calendarDate, CalendarDate calendarDate2) {
        context.getClass();
        calendarDate.getClass();
        calendarDate2.getClass();
        Locale localeDefaultLocale = CalendarWidgetUtils.defaultLocale();
        // Labels are tried in order: today or tomorrow, then a short weekday, then day and month.
        // With the reference on a Monday: the same day gives today, Tuesday gives tomorrow, and
        // Wednesday to Sunday give short weekday names. The next Monday, or any date before the
        // reference, gets the day-month form.
        String specialDayLabel = getSpecialDayLabel(context, calendarDate, calendarDate2);
        if (specialDayLabel != null) {
            return specialDayLabel;
        }
        TimeUnits.Companion.getClass();
        // The weekday form needs the date strictly after the reference and strictly before the
        // reference plus 7 days. Tomorrow never reaches this point, because the special label
        // returned first.
        if (calendarDate.compareTo(ComposeUiHelpersKt.plusPeriod(calendarDate2, 7, TimeUnits.days)) < 0 && calendarDate.compareTo(calendarDate2) > 0) {
            String displayName = UiUtils2.toDayOfWeek(calendarDate.dayOfWeekNumber()).getDisplayName(TextStyle.SHORT, localeDefaultLocale);
            displayName.getClass();
            return displayName;
        }
        // The best pattern for "dMMM" lets the locale decide the order of day and abbreviated
        // month and any separators.
        String bestDateTimePattern = DateFormat.getBestDateTimePattern(localeDefaultLocale, "dMMM");
        DateTimeFormatter dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern(bestDateTimePattern, localeDefaultLocale);
        dateTimeFormatterOfPattern.getClass();
        String strFormat = dateTimeFormatterOfPattern.format(calendarDate.localDate);
        strFormat.getClass();
        return strFormat;
    }

    public static final String getSpecialDayLabel(Context context, CalendarDate calendarDate, CalendarDate calendarDate2) {
        context.getClass();
        calendarDate.getClass();
        calendarDate2.getClass();
        // Only an equal date and the reference plus one day get a label. Every other date,
        // including the day before, returns null.
        if (calendarDate.equals(calendarDate2)) {
            return context.getString(R.string.today);
        }
        TimeUnits.Companion.getClass();
        if (calendarDate.equals(ComposeUiHelpersKt.plusPeriod(calendarDate2, 1, TimeUnits.days))) {
            return context.getString(R.string.tomorrow);
        }
        return null;
    }

    public static final void writeValue(PreferenceBag preferenceBag, PreferenceSpec preferenceSpec, Object obj) {
        preferenceBag.getClass();
        preferenceSpec.getClass();
        ValueKind valueKind = preferenceSpec.kind;
        PreferenceKey preferenceKey = preferenceSpec.key;
        // A null value removes the key rather than storing null.
        if (obj == null) {
            preferenceBag.remove(preferenceKey);
            return;
        }
        // A value matching the spec's kind is stored as is. Anything else is passed to
        // TypeErrors.report with the spec name, the value's class name and the expected kind, and
        // the bag is not written on that path.
        if (isInstanceOfType(valueKind, obj)) {
            preferenceBag.set(preferenceKey, obj);
            return;
        }
        TypeErrors.report(preferenceSpec.name, ": ", Reflection.classOf(obj.getClass()).qualifiedName(), " is not a ", valueKind);
    }

    public static final void setSelectionRange(EditBuffer editBuffer, int i, int i2) {
        // Both ends are clamped to [0, length] separately and their order is kept. With length 5,
        // (-2, 9) becomes (0, 5) and (4, 1) stays reversed.
        editBuffer.setSelection(GlanceWidgetHelpers.packRange(RangeUtils.clamp(i, 0, editBuffer.text.length()), RangeUtils.clamp(i2, 0, editBuffer.text.length())));
    }

    public static final Pair partitionEvents(List list, Dispatchers dispatchers) {
        list.getClass();
        dispatchers.getClass();
        // The first list collects all-day events and the second everything else. Both keep the
        // input order.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : list) {
            if (ContextUtils.isAllDayEvent((CountdownEvent) obj, dispatchers)) {
                arrayList.add(obj);
            } else {
                arrayList2.add(obj);
            }
        }
        return new Pair(arrayList, arrayList2);
    }

    public static final void updateBounds(SelectionState selectionState, long size, long position, long anchor, boolean reset) {
        MutableValue originState = (MutableValue) selectionState.originState;
        MutableValue positionState = (MutableValue) selectionState.positionState;
        MutableValue sizeState = (MutableValue) selectionState.sizeState;
        MutableValue anchorState = (MutableValue) selectionState.anchorState;
        // Size and anchor are rewritten only when one of them changed or reset is set. The
        // position is rewritten on every call.
        if (!PackedOffset.equalsPacked(((PackedOffset) anchorState.getValue()).packed, anchor)
                || !PackedSize.equalsPacked(((PackedSize) sizeState.getValue()).packed, size) || reset) {
            sizeState.setValue(new PackedSize(size));
            anchorState.setValue(new PackedOffset(anchor));
            if (reset) {
                // The origin is rebuilt from the new relative position and the previous offset
                // between stored position and origin. In one axis: stored position 10, stored
                // origin 4, new position 30, anchor 5 gives 25 - 6 = 19.
                long origin = PackedOffset.minus(PackedOffset.minus(position, anchor),
                        PackedOffset.minus(((PackedOffset) positionState.getValue()).packed, ((PackedOffset) originState.getValue()).packed));
                originState.setValue(new PackedOffset(origin));
            }
        }
        long current = PackedOffset.minus(position, anchor);
        // The stored position is relative to the anchor; getRangeFromState adds the anchor back.
        positionState.setValue(new PackedOffset(current));
    }

    // Walks the semantics tree and reports every vertically scrollable node with visible bounds.
    public static final void collectSemanticNodes(SemanticsNode semanticsNode, int depth, NodeCallback nodeCallback) {
        // The walk uses an explicit stack with room for 16 nodes that grows as needed. Children
        // are popped from the end, so the last child of each list is visited first.
        NodeStack nodeStack = new NodeStack(0, new SemanticsNode[16]);
        List children = semanticsNode.children(false, false);
        while (true) {
            nodeStack.addAll(nodeStack.size, children);
            while (true) {
                int size = nodeStack.size;
                if (size == 0) {
                    return;
                }
                size--;
                SemanticsNode child = (SemanticsNode) nodeStack.removeAt(size);
                boolean hidden = ComposeRuntime.isHiddenNode(child);
                SemanticsConfiguration semanticsConfiguration = child.config;
                SemanticsPropertySet semanticsPropertySet = semanticsConfiguration.properties;
                // Hidden or disabled nodes are dropped together with their whole subtree, because
                // their children are never pushed.
                if (!hidden && !semanticsPropertySet.contains(SemanticsPropertyKeys.disabled)) {
                    NodeCoordinator coordinator = child.coordinator();
                    if (coordinator == null) {
                        // A node that passes the visibility tests must have a coordinator; without
                        // one the walk stops with an IllegalStateException.
                        throw ResourceFormatter.illegalState("Expected semantics node to have a coordinator.");
                    }
                    FloatRect bounds = ContextUtils.toBoundsRect(CommonUtils.boundsInRoot(coordinator, true));
                    // Bounds with zero or negative width or height end this branch without pushing
                    // children, so nothing under an empty node is reported.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        SemanticsKey semanticsKey = SemanticsActions.scrollByOffset;
                        ContentLambda4 scrollBy = (ContentLambda4) semanticsConfiguration.properties.getOrNull(semanticsKey);
                        ScrollAxisRange scrollAxisRange = (ScrollAxisRange) semanticsPropertySet.getOrNull(SemanticsPropertyKeys.verticalScrollRange);
                        // A node counts only if it has the scroll-by-offset action and a vertical
                        // range whose max value is above 0. A range whose max is 0 cannot scroll
                        // and falls through to the child push.
                        if (scrollBy != null && scrollAxisRange != null && ((Number) scrollAxisRange.maxValue.invoke()).floatValue() > 0.0F) {
                            int childDepth = 1 + depth;
                            nodeCallback.invoke(new SemanticsEntry(child, childDepth, bounds, coordinator));
                            // The scrollable node's own subtree is walked by recursion at depth +
                            // 1, so nested scrollables report a deeper depth. The continue keeps
                            // the current stack for its siblings.
                            collectSemanticNodes(child, childDepth, nodeCallback);
                            continue;
                        }
                        // A visible node that is not scrollable has its children pushed at the
                        // same depth. The break returns to the outer loop, which appends them.
                        children = child.children(false, false);
                        break;
                    }
                }
            }
        }
    }

    public static final int endMinutesOfDay(int startMinutes, EpochMillis start, EpochMillis end, CalendarDate date, Dispatchers zone) {
        start.getClass();
        end.getClass();
        date.getClass();
        zone.getClass();
        // Minutes are measured from the date's midnight in the zone and can pass 1440 or fall
        // below 0 when the end lies on another day.
        int minutes = getOffsetMinutes(end, date, zone);
        if (end.compareTo(start) <= 0) {
            // For a zero or negative duration the end is held at least at startMinutes, so the
            // event never ends before it starts.
            return Math.max(minutes, startMinutes);
        }
        // ZoneRules.previousTransition returns the last transition strictly before the instant.
        // Adding 1 ms lets a transition falling exactly at the end count.
        Instant instant = Instant.ofEpochMilli(end.toEpochMilliseconds() + 1L);
        ZoneOffsetTransition transition = zone.zoneId.getRules().previousTransition(instant);
        Integer adjusted = null;
        if (transition != null) {
            if (!transition.isOverlap()) {
                transition = null;
            }
            if (transition != null) {
                Instant transitionInstant = transition.getInstant();
                transitionInstant.getClass();
                EpochMillis transitionTime = TimeConversions.fromJavaInstant(transitionInstant);
                // The transition only matters when the event starts before it and ends before it
                // plus its duration, that is, inside the hour the clock repeats. Example: start at
                // 01:30 (90 minutes), clocks go back at 02:00, end 40 minutes later at 01:10
                // local. The old offset reads the transition as 120, so the end is 120.
                if (start.compareTo(transitionTime) < 0) {
                    Duration duration = transition.getDuration().abs();
                    duration.getClass();
                    if (end.compareTo(transitionTime.plus(DurationMath.plus(RuntimeHelpers.longToDuration(duration.getSeconds(), DurationUnits.SECONDS),
                            RuntimeHelpers.intToDuration(duration.getNano(), DurationUnits.NANOSECONDS)))) < 0) {
                        // Inside a repeated hour the end is measured with the offset in effect before the change.
                        ZoneOffset offsetBefore = transition.getOffsetBefore();
                        offsetBefore.getClass();
                        FixedOffset fixedOffset = new FixedOffset(offsetBefore);
                        adjusted = getOffsetMinutes(transitionTime, date, new SharedContext(fixedOffset, offsetBefore));
                    }
                }
            }
        }
        if (adjusted != null) {
            minutes = adjusted;
        }
        // When the end's clock reading is still not after the start, the elapsed time is used
        // instead. Start 90 with 40 real minutes gives 130.
        if (minutes > startMinutes) {
            return minutes;
        }
        return startMinutes + (int) DurationMath.toUnit(end.minus(start), DurationUnits.MINUTES);
    }

    public static final int getMinutesOfDay(EpochMillis instant, CalendarDate date, Dispatchers zone) {
        instant.getClass();
        date.getClass();
        zone.getClass();
        // The result is pinned to [0, 1440]. An instant at 23:00 the day before reads -60 and
        // becomes 0; one on the following day becomes 1440.
        return RangeUtils.clamp(getOffsetMinutes(instant, date, zone), 0, 1440);
    }

    public static final SelectionColors getSelectionColors(Composer composer) {
        int ordinal = ((ContentColorMode) composer.consume(ContainerDefaults.ContentColors)).ordinal();
        // Ordinal 0 uses the scheme's selection colors and ordinals 1 and 2 the alternate ones;
        // any other ordinal ends in invalidBranch. Each branch opens its own replaceable group
        // key, so the slot table tells the branches apart.
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                throw ResourceFormatter.invalidBranch(1280260858, composer, false);
            }
            composer.startReplaceableGroup(1280266529);
            SelectionColors alternateColors = ((ColorSchemeValues) composer.consume(DefaultProviders.localActions)).alternateSelectionColors;
            composer.endGroup(false);
            return alternateColors;
        }
        composer.startReplaceableGroup(1280263487);
        SelectionColors selectionColors = ((ColorSchemeValues) composer.consume(DefaultProviders.localActions)).selectionColors;
        composer.endGroup(false);
        return selectionColors;
    }

    public static final String formatTimeRange(Context context, CountdownEvent countdownEvent, CalendarDate calendarDate, boolean is24Hour) {
        context.getClass();
        countdownEvent.getClass();
        calendarDate.getClass();
        SharedContext sharedContext = Dispatchers.UTC;
        // The event's range on the given date is resolved in the system zone, and the result type
        // alone picks the label.
        DateRangeResult dateRangeResult = TargetResolver.resolveRange(countdownEvent, calendarDate, ComposeHelpers.systemZoneTime());
        // EmptyRange maps to the all-day string, SingleDayRange to the "from" string with its
        // time, and StartOnlyRange to the "until" string with its time.
        if (dateRangeResult.equals(EmptyRange.INSTANCE)) {
            String string = context.getString(R.string.event_time_all_day);
            string.getClass();
            return string;
        }
        if (dateRangeResult instanceof SingleDayRange) {
            String string2 = context.getString(R.string.event_time_from, formatTime(((SingleDayRange) dateRangeResult).time, is24Hour));
            string2.getClass();
            return string2;
        }
        if (dateRangeResult instanceof StartOnlyRange) {
            String string3 = context.getString(R.string.event_time_until, formatTime(((StartOnlyRange) dateRangeResult).time, is24Hour));
            string3.getClass();
            return string3;
        }
        if (dateRangeResult instanceof FullRange) {
            FullRange fullRange = (FullRange) dateRangeResult;
            // A FullRange shows both times joined by an en dash with spaces, in the same 12- or
            // 24-hour form.
            return HashMixer.concat(formatTime(fullRange.start, is24Hour), " \u2013 ", formatTime(fullRange.end, is24Hour));
        }
        StateErrors.noWhenBranchMatched();
        return null;
    }

    public static final void ItemContainer(ContentSize size, int index, ComposeLambdaWrapper content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1208072102);
        // Bits 4 or 2 record whether size changed. The caller's changed bits are ORed on top, so
        // they take part in the skip test.
        int dirty = (composer.changed(size) ? 4 : 2) | changed;
        int indexDefault = defaults & 4;
        // Bit 4 of defaults means index was left out; its bits are then fixed without a comparison
        // and index becomes 0 below. The body is skipped only when the masked bits read 1170 and
        // the composer allows skipping.
        if (((indexDefault != 0 ? dirty | 0x1b0 : (composer.changedInt(index) ? 256 : 128) | (dirty | 0x30)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (indexDefault != 0) {
                index = 0;
            }
            composer.startReplaceGroup(1849434622);
            // The layout node factory is remembered once with no keys and reused for every later
            // composition of this call.
            Object factory = composer.rememberedValue();
            if (factory == EmptyMarker.EMPTY) {
                factory = NodeFactories.layoutNodeFactory;
                composer.updateRememberedValue(factory);
            }
            FactoryProvider provider = (FactoryProvider) factory;
            composer.endGroup(false);
            ContentSlot slot = (ContentSlot) provider;
            composer.startReplaceGroup(-683746039);
            composer.startReplaceGroup(-548224868);
            // Emitting a node needs a NodeApplier. With any other applier invalidApplier is called
            // before any node is opened.
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeCheck.invalidApplier();
                throw null;
            }
            // The node is created on insertion and reused otherwise. The three setters that follow
            // apply size, the index and an IntBox holding 0 to that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(slot);
            } else {
                composer.useNode();
            }
            StringResources.applyProperty(new PropertySetter((byte) 5), composer, size);
            IntValue intValue = new IntValue(index);
            StringResources.applyProperty(new PropertySetter((byte) 6), composer, intValue);
            IntBox intBox = new IntBox(0);
            StringResources.applyProperty(new PropertySetter((byte) 7), composer, intBox);
            Integer flags = 54;
            // The content lambda runs inside the node with LayoutDefaults.INSTANCE as its receiver
            // and the fixed flags 54.
            content.invoke(LayoutDefaults.INSTANCE, composer, flags);
            // end(true) closes the node and the two end(false) calls close the replace groups
            // opened at 601 and 602, in reverse order.
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block captures the index after defaulting, together with the original
            // changed and defaults values, so a rerun takes the same path.
            recomposeScope.block = new RecomposeBlock(size, index, content, changed, defaults);
        }
    }

    public static final void Indicator(boolean selected, ContentModifier onClick, Modifier modifier, float width, boolean enabled,
            TripleKey shapes, ContentColorSet colors, IndicatorState indicatorState, ContentWrapper contentPadding,
            ComposeLambdaWrapper content, Composer composer, int changed, int changed1, int defaults) {
        // The three shapes are read out of the triple before the restart group opens. Later code
        // picks one of them per state.
        ShapeSpec defaultShape = shapes.defaultShape;
        ShapeSpec selectedShape = shapes.selectedShape;
        ShapeSpec pressedShape = shapes.pressedShape;
        composer.startRestartGroup(465053648);
        int dirty;
        // Each parameter's bits are filled as in the other composables here: when the caller
        // supplied none, a composer comparison sets the changed or unchanged value. The constants
        // ORed in at 646 and 668 set bits without any comparison.
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int dirtyWithDefaults = ((changed & 0x180) == 0 ? dirty | (composer.changed(modifier) ? 256 : 128) : dirty) | 0x36c00;
        if ((0x180000 & changed) == 0) {
            dirtyWithDefaults |= composer.changed(shapes) ? 1048576 : 524288;
        }
        ContentColorSet resolvedColors;
        if ((0xc00000 & changed) == 0) {
            int colorsBits;
            if ((defaults & 0x80) == 0) {
                resolvedColors = colors;
                if (composer.changed(colors)) {
                    colorsBits = 8388608;
                } else {
                    colorsBits = 4194304;
                }
            } else {
                resolvedColors = colors;
                colorsBits = 4194304;
            }
            dirtyWithDefaults |= colorsBits;
        } else {
            resolvedColors = colors;
        }
        int dirtyFlags = ((changed & 0x6000000) == 0 ? dirtyWithDefaults | 0x2000000 : dirtyWithDefaults) | 0x30000000;
        int dirty1 = ((changed1 & 6) == 0 ? changed1 | ((defaults & 0x400) == 0 && composer.changed(contentPadding) ? 4 : 2) : changed1) | 0x30;
        int dirtyContent = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(content) ? 256 : 128) : dirty1;
        IndicatorState resolvedState;
        float resolvedWidth;
        ContentWrapper resolvedPadding;
        // The body runs unless every checked bit group across both dirty values reads unchanged
        // and the composer allows skipping.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x12492493) != 306783378 || (dirtyContent & 0x93) != 146)) {
            composer.startDefaults();
            int dirtyResolved;
            ContentWrapper padding;
            // When the caller passed bit 1 and the defaults are still valid, the defaults pass is
            // skipped and the given state and padding are kept.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyResolved = ((defaults & 0x80) != 0 ? dirtyFlags & 0xfe3fffff : dirtyFlags) & 0xf1ffffff;
                resolvedState = indicatorState;
                padding = contentPadding;
            } else {
                width = IndicatorDefaults.defaultWidth;
                if ((defaults & 0x80) != 0) {
                    resolvedColors = IndicatorDefaults.colors(((ThemeColors) composer.consume(ThemeLocals.LocalColors)).scheme);
                    dirtyFlags &= 0xfe3fffff;
                }
                resolvedState = new IndicatorState();
                dirtyResolved = dirtyFlags & 0xf1ffffff;
                // Bit 0x400 of defaults means contentPadding was left out, so it is chosen by
                // width. Below the compact breakpoint it is 12, 6, 12, 6; at or above the
                // extra-large breakpoint it is 64, 48, 64, 48. In the small band, top and bottom
                // are 8 in compact mode and 10 otherwise.
                if ((defaults & 0x400) != 0) {
                    // Padding steps up with the available width.
                    float compactBreakpoint = IndicatorDefaults.compactBreakpoint;
                    float mediumBreakpoint = SizeTokens.mediumBreakpoint;
                    float largeBreakpoint = SizeTokens.largeBreakpoint;
                    float extraLargeBreakpoint = SizeTokens.extraLargeBreakpoint;
                    if (DpValue.compare(width, compactBreakpoint) < 0) {
                        padding = new PaddingSpec(12.0F, 6.0F, 12.0F, 6.0F);
                    } else if (DpValue.compare(width, mediumBreakpoint) < 0) {
                        float startPadding = IndicatorDefaults.smallStartPadding;
                        MutableValue compactMode = DensityFlags.compactMode;
                        float topPadding = ((Boolean) compactMode.getValue()).booleanValue() ? 8.0F : 10.0F;
                        float endPadding = IndicatorDefaults.smallEndPadding;
                        float bottomPadding = ((Boolean) compactMode.getValue()).booleanValue() ? 8.0F : 10.0F;
                        padding = new PaddingSpec(startPadding, topPadding, endPadding, bottomPadding);
                    } else if (DpValue.compare(width, largeBreakpoint) < 0) {
                        float startPadding = IndicatorDefaults.mediumStartPadding;
                        float verticalPadding = IndicatorDefaults.mediumVerticalPadding;
                        float endPadding = IndicatorDefaults.mediumEndPadding;
                        padding = new PaddingSpec(startPadding, verticalPadding, endPadding, verticalPadding);
                    } else if (DpValue.compare(width, extraLargeBreakpoint) < 0) {
                        float startPadding = IndicatorDefaults.largeStartPadding;
                        float verticalPadding = IndicatorDefaults.largeVerticalPadding;
                        float endPadding = IndicatorDefaults.largeEndPadding;
                        padding = new PaddingSpec(startPadding, verticalPadding, endPadding, verticalPadding);
                    } else {
                        padding = new PaddingSpec(64.0F, 48.0F, 64.0F, 48.0F);
                    }
                } else {
                    padding = contentPadding;
                }
                enabled = true;
            }
            composer.endDefaults();
            composer.startReplaceableGroup(-1150462613);
            Object remembered = composer.rememberedValue();
            SlotMarker empty = EmptyMarker.EMPTY;
            // The interaction source is taken from the remembered slot, or obtained through
            // rememberInteractionSource when that slot is empty.
            EventChannelHolder interactionSource = (EventChannelHolder) (remembered == empty ? ResourceFormatter.rememberInteractionSource(composer) : remembered);
            composer.endGroup(false);
            MotionSpec motionSpec = ContextUtils.animationSpec(1, composer);
            StateReader pressed = RuntimeHelpers.collectPressed(interactionSource, composer, 0);
            resolvedColors.getClass();
            long containerColor;
            // Selection only matters while enabled. A disabled indicator uses the disabled colors
            // whether or not it is selected.
            if (enabled && selected) {
                containerColor = resolvedColors.selectedContainerColor;
            } else if (enabled && !selected) {
                containerColor = resolvedColors.containerColor;
            } else {
                containerColor = resolvedColors.disabledContainerColor;
            }
            long contentColor;
            if (enabled && selected) {
                contentColor = resolvedColors.selectedContentColor;
            } else if (enabled && !selected) {
                contentColor = resolvedColors.contentColor;
            } else {
                contentColor = resolvedColors.disabledContentColor;
            }
            AnimationState animationState;
            // Without an indicator state no animation is set up, and progress reads 0 at 794.
            if (resolvedState == null) {
                composer.startReplaceableGroup(-1150047834);
                composer.endGroup(false);
                animationState = null;
            } else {
                composer.startReplaceableGroup(239996347);
                int shiftedDirty = dirtyResolved >> 12;
                Object collectorValue = composer.rememberedValue();
                if (collectorValue == empty) {
                    collectorValue = new ItemCollector();
                    composer.updateRememberedValue(collectorValue);
                }
                ItemCollector interactions = (ItemCollector) collectorValue;
                boolean sourceChanged = composer.changed(interactionSource);
                Object collectEffect = composer.rememberedValue();
                // The collecting effect is rebuilt when the interaction source changes. It feeds
                // the remembered collector, whose last entry drives the target.
                if (sourceChanged || collectEffect == empty) {
                    collectEffect = new InteractionCollector(interactionSource, interactions, null, (byte) 3);
                    composer.updateRememberedValue(collectEffect);
                }
                ComposeRuntime.launchEffect((ContentLambda4) collectEffect, composer, interactionSource);
                InteractionEvent interaction = (InteractionEvent) CollectionOps.lastOrNull(interactions);
                float target = 0.0F;
                // The target is 1 only when enabled and the last interaction is a GradientBrush
                // and not a ColorBrush. An empty collector gives null and a target of 0.
                if (enabled && !(interaction instanceof ColorBrush) && interaction instanceof GradientBrush) {
                    target = 1.0F;
                }
                Object animatableValue = composer.rememberedValue();
                if (animatableValue == empty) {
                    // The animatable is created once, starting at the target seen on the first
                    // composition; later targets reach it through the effect below.
                    animatableValue = new AnimatableState(new DpValue(target), CalendarWidgetUtils2.PAIR_T, null, 12);
                    composer.updateRememberedValue(animatableValue);
                }
                AnimatableState animatable = (AnimatableState) animatableValue;
                DpValue targetValue = new DpValue(target);
                // The checks are joined with the non-short-circuit |, so every changed call runs.
                // Each reads a composer slot, and skipping one would shift the slots read after
                // it.
                boolean animationChanged = composer.changedInstance(animatable) | composer.changedFloat(target)
                        | ((shiftedDirty & 0xe ^ 6) > 4 && composer.changedBoolean(enabled)) | composer.changed(resolvedState)
                        | composer.changedInstance(interaction);
                Object animationEffect = composer.rememberedValue();
                if (animationChanged || animationEffect == empty) {
                    animationEffect = new IndicatorAnimationEffect(animatable, target, enabled, resolvedState, interaction, null, (byte) 2);
                    composer.updateRememberedValue(animationEffect);
                }
                ComposeRuntime.launchEffect((ContentLambda4) animationEffect, composer, targetValue);
                animationState = animatable.state;
                composer.endGroup(false);
            }
            float indicatorProgress = animationState != null ? ((DpValue) animationState.valueState.getValue()).value : 0.0F;
            boolean isPressed = (Boolean) pressed.getValue();
            composer.startReplaceableGroup(-585100128);
            ShapeSpec shape;
            // The pressed shape wins over the selected one, which wins over the default. A
            // pressed, selected indicator uses pressedShape.
            if (isPressed) {
                shape = pressedShape;
            } else if (selected) {
                shape = selectedShape;
            } else {
                shape = defaultShape;
            }
            // When all three shapes are PaddingValues, the chosen one is animated with the motion
            // spec inside a movable group keyed on the shapes triple.
            if (defaultShape instanceof PaddingValues && pressedShape instanceof PaddingValues && selectedShape instanceof PaddingValues) {
                composer.startReplaceableGroup(-1740235478);
                composer.startMovableGroup(359505585, shapes);
                shape.getClass();
                shape = UiUtils.animateShape((PaddingValues) shape, motionSpec, composer, 0);
                composer.endGroup(false);
                composer.endGroup(false);
            } else {
                if (defaultShape instanceof PaddingValues && pressedShape instanceof PaddingValues && selectedShape instanceof PaddingValues) {
                    composer.startReplaceableGroup(-1740097652);
                    composer.startMovableGroup(359510031, shapes);
                    shape.getClass();
                    shape = UiUtils.animateShape((PaddingValues) shape, motionSpec, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1740015006);
                }
                composer.endGroup(false);
            }
            composer.endGroup(false);
            composer.startReplaceableGroup(909402813);
            // Border width and color animate toward the fixed targets 0 and 0L. While the width is
            // 0 or less no border is built and the group ends early.
            AnimatedValue borderWidth = FloatAnimator.animate(0.0F, ContextUtils.animationSpec(1, composer), null, composer, 0, 12);
            AnimatedValue borderColor = ColorAnimator.animateColor(0L, ContextUtils.animationSpec(3, composer), null, composer, 0, 12);
            StrokeSpec border;
            if (DpValue.compare(((DpValue) borderWidth.getValue()).value, 0.0F) <= 0) {
                composer.endGroup(false);
                border = null;
            } else {
                float widthValue = ((DpValue) borderWidth.getValue()).value;
                long colorValue = ((ColorValue) borderColor.getValue()).value;
                boolean borderChanged = composer.changedFloat(widthValue) | composer.changedLong(colorValue) | composer.changed(null);
                Object borderObject = composer.rememberedValue();
                // The stroke is rebuilt only when the animated width or color changes.
                if (borderChanged || borderObject == empty) {
                    borderObject = new StrokeSpec(((DpValue) borderWidth.getValue()).value, new SolidBrush(((ColorValue) borderColor.getValue()).value));
                    composer.updateRememberedValue(borderObject);
                }
                border = (StrokeSpec) borderObject;
                composer.endGroup(false);
            }
            PaddingSpec defaultPadding = SizeTokens.defaultPadding;
            // Icon size, icon spacing and text style are all derived from the resolved width.
            float iconSize = SizeTokens.iconSize(width);
            float iconSpacing = SizeTokens.iconSpacing(width);
            ResolvedTextStyle textStyle = SizeTokens.textStyle(width, composer);
            Object semanticsValue = composer.rememberedValue();
            // The semantics handler is remembered once with no keys and applied to the caller's
            // modifier.
            if (semanticsValue == empty) {
                semanticsValue = new ClickHandler((byte) 22);
                composer.updateRememberedValue(semanticsValue);
            }
            Modifier semanticsModifier = ModifierExtensions.semantics(modifier, false, (ContentModifier) semanticsValue);
            long resolvedContentColor;
            // The assignments inside the constructor call also set resolvedContentColor,
            // resolvedWidth and resolvedPadding. The provider at 871 and the restart block at 885
            // read them.
            ComposeLambdaWrapper label = RuntimeHelpers.composableLambda(-1060133766,
                    new SegmentFrame(resolvedContentColor = contentColor, textStyle, resolvedWidth = width, resolvedPadding = padding, iconSize, iconSpacing, content),
                    composer);
            ProvidableLocal elevationLocal = ElevationLocals.LocalElevation;
            if (interactionSource == null) {
                composer.startReplaceableGroup(643383721);
                Object sourceValue = composer.rememberedValue();
                interactionSource = (EventChannelHolder) (sourceValue == empty ? ResourceFormatter.rememberInteractionSource(composer) : sourceValue);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-533435666);
                composer.endGroup(false);
            }
            ProvidedLocal[] providedLocals = new ProvidedLocal[2];
            ProvidableLocal elevation = ElevationLocals.LocalElevation;
            // The provided elevation is the current LocalElevation with nothing added. It is
            // provided together with the content color for everything inside the segment.
            float tonalElevation = ((DpValue) composer.consume(elevation)).value + 0.0F + 0.0F;
            providedLocals[0] = ResourceFormatter.provideColor(resolvedContentColor, ColorTokens.LocalContentColor);
            providedLocals[1] = elevation.provides(new DpValue(tonalElevation));
            AppUtilsKt.provide(providedLocals, RuntimeHelpers.composableLambda(-1839065134,
                    new SegmentContent(semanticsModifier, interactionSource, shape, containerColor, tonalElevation, border, selected, enabled, onClick,
                            indicatorProgress, label, (byte) 1),
                    composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
            // On a skip the resolved values fall back to the arguments, so the restart block
            // reruns with what the caller gave.
            resolvedWidth = width;
            resolvedState = indicatorState;
            resolvedPadding = contentPadding;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new IndicatorParams(selected, onClick, modifier, resolvedWidth, enabled, shapes, resolvedColors, resolvedState,
                    resolvedPadding, content, changed, changed1, defaults);
        }
    }

    public static final boolean isInstanceOfType(ValueKind valueKind, Object obj) {
        obj.getClass();
        // The ordinals map to Boolean, Integer, Long, Float, String and a Set of Strings, in that
        // order. Any other ordinal reaches noWhenBranchMatched.
        switch (valueKind.ordinal()) {
            case 0:
                return obj instanceof Boolean;
            case 1:
                return obj instanceof Integer;
            case 2:
                return obj instanceof Long;
            case 3:
                return obj instanceof Float;
            case 4:
                return obj instanceof String;
            case 5:
                // Only a Set qualifies: a List of strings is rejected, an empty set is accepted,
                // and a set with any element that is not a String is rejected.
                if (!(obj instanceof Set)) {
                    return false;
                }
                Iterable iterable = (Iterable) obj;
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return true;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (!(it.next() instanceof String)) {
                        return false;
                    }
                }
                return true;
            default:
                StateErrors.noWhenBranchMatched();
                return false;
        }
    }

    public static IntentHolder wrapIntent(Intent intent) {
        // Each call builds a new, empty mutable argument list, so holders never share one.
        ArgumentList argumentList = ContentValuesReader.mutableListOf(Arrays.copyOf(new Argument[0], 0));
        return new IntentHolder(intent, argumentList);
    }

    public static final long shiftRange(int startOffset, int endOffset, int offsetDelta, long range) {
        int start = TextRange.start(range);
        int end = TextRange.end(range);
        // The edit replaces [startOffset, endOffset) with offsetDelta characters. A range ending
        // before the edit is returned unchanged.
        if (end < startOffset) {
            return range;
        }
        int shift;
        // The edit lies inside the range, so the end moves by the length change. Range (2, 8) with
        // [3, 5) replaced by 4 characters becomes (2, 10). A collapsed range moves both ends.
        if (start <= startOffset && endOffset <= end) {
            shift = offsetDelta - (endOffset - startOffset);
            if (start == end) {
                start += shift;
            }
            // startOffset is reused from here on as the new end of the range that gets packed at
            // 955.
            startOffset = end + shift;
        } else if (start > startOffset && end < endOffset) {
            startOffset += offsetDelta;
            start = startOffset;
        } else if (start < endOffset) {
            // When the edit starts before the range, the start jumps past the inserted text and
            // the end shifts. Range (5, 10) with [3, 7) replaced by 2 characters becomes (5, 8).
            // When the edit starts inside the range, the end is cut at the edit start: (2, 6) with
            // [4, 8) becomes (2, 4).
            if (startOffset < start) {
                start = startOffset + offsetDelta;
                startOffset = offsetDelta - (endOffset - startOffset) + end;
            }
        } else {
            // A range at or after the edit end moves as a whole. Range (10, 12) with [3, 5)
            // deleted becomes (8, 10).
            shift = offsetDelta - (endOffset - startOffset);
            start += shift;
            startOffset = end + shift;
        }
        return GlanceWidgetHelpers.packRange(start, startOffset);
    }

    public static final boolean isEventOnDay(CountdownEvent countdownEvent, CalendarDate calendarDate, Dispatchers dispatchers) {
        countdownEvent.getClass();
        EpochMillis end = countdownEvent.end;
        EpochMillis start = countdownEvent.start;
        calendarDate.getClass();
        dispatchers.getClass();
        if (countdownEvent.allDay) {
            SharedContext sharedContext = Dispatchers.UTC;
            // All-day events are read as UTC dates with an exclusive end date. The last covered
            // day is the end date minus one, but never before the start date. An event ending at
            // UTC midnight two days after its start covers two days; one with equal start and end
            // covers only its start day.
            CalendarDate startDate = StringResources.toLocalDateTime(start, sharedContext).date();
            CalendarDate endDate = StringResources.toLocalDateTime(end, sharedContext).date();
            TimeUnits.Companion.getClass();
            CalendarDate lastDate = (CalendarDate) CommonUtils.maxOf(startDate, ComposeUiHelpersKt.minusPeriod(endDate, 1, TimeUnits.days));
            return new DateRange(startDate, lastDate).contains(calendarDate);
        }
        // Timed events must overlap the half-open day [start of day, start of next day). An event
        // ending exactly at midnight is not on the next day, and a zero-length event at midnight
        // is on neither day.
        EpochMillis dayStart = StringResources.startOfDay(calendarDate, dispatchers);
        TimeUnits.Companion.getClass();
        return start.compareTo(StringResources.startOfDay(ComposeUiHelpersKt.plusPeriod(calendarDate, 1, TimeUnits.days), dispatchers)) < 0
                && end.compareTo(dayStart) > 0;
    }

    // Keeps the highest reminder version found per calendar id and merges it over the given map.
    public static final LinkedHashMap groupRemindersByEvent(Collection collection, Map map) {
        collection.getClass();
        map.getClass();
        Iterable iterable = (Iterable) collection;
        ArrayList entries = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        int index;
        while (true) {
            boolean hasNext = iterator.hasNext();
            Pair entry = null;
            index = 0;
            if (!hasNext) {
                break;
            }
            String key = (String) iterator.next();
            key.getClass();
            // Keys without the prefix are skipped. The id is the text before the first ".v", or
            // the whole suffix when there is none, and a non-numeric id is skipped.
            if (StringParsing.startsWith(key, "reminders.calendar.", false)) {
                String suffix = StringUtils.removePrefix(key, "reminders.calendar.");
                int versionIndex = StringUtils.indexOf(suffix, ".v", 0, false, 6);
                Long calendarId = StringParsing.toLongOrNull(versionIndex == -1 ? suffix : suffix.substring(0, versionIndex), 10);
                if (calendarId != null) {
                    // A key without ".v" counts as version 0. For reminders.calendar.7,
                    // reminders.calendar.7.v3 and reminders.calendar.7.v0, the pairs are (7, 0)
                    // and (7, 3); v0 and unparsable versions are dropped, and id 7 keeps version
                    // 3.
                    if (!StringUtils.contains(suffix, ".v", false)) {
                        Integer version = 0;
                        entry = new Pair(calendarId, version);
                    } else {
                        Number version = StringParsing.toIntOrNull(StringUtils.substringAfter(suffix, ".v", suffix), 10);
                        if (version != null) {
                            if (version.intValue() <= 0) {
                                version = null;
                            }
                            if (version != null) {
                                entry = new Pair(calendarId, version);
                            }
                        }
                    }
                }
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        // A LinkedHashMap keeps the ids in the order their first key appeared.
        LinkedHashMap grouped = new LinkedHashMap<>();
        int size = entries.size();
        while (index < size) {
            Object o = entries.get(index);
            index++;
            Pair pair = (Pair) o;
            Long calendarId = ((Number) pair.first).longValue();
            Object versions = grouped.get(calendarId);
            if (versions == null) {
                versions = new ArrayList<>();
                grouped.put(calendarId, versions);
            }
            ((List) versions).add(Integer.valueOf(((Number) pair.second).intValue()));
        }
        // The map is sized with IntMath.mapCapacity for the number of ids, and each id keeps only
        // its largest version by natural ordering.
        Map latest = new LinkedHashMap<>(IntMath.mapCapacity(grouped.size()));
        for (Map.Entry groupEntry : (Set<Map.Entry>) grouped.entrySet()) {
            Object key = groupEntry.getKey();
            Iterable value = (List) groupEntry.getValue();
            value.getClass();
            Iterator versionIterator = value.iterator();
            if (versionIterator.hasNext()) {
                Comparable highest = (Comparable) versionIterator.next();
                while (versionIterator.hasNext()) {
                    Comparable candidate = (Comparable) versionIterator.next();
                    if (highest.compareTo(candidate) < 0) {
                        highest = candidate;
                    }
                }
                latest.put(key, ((Number) highest).intValue());
                continue;
            }
            StateErrors.noSuchElement();
            return null;
        }
        // IntMath.plus combines the given map with the latest versions, which is the result
        // returned.
        return IntMath.plus(map, latest);
    }

    public static final String formatTime(EpochMillis instant, boolean is24Hour) {
        instant.getClass();
        SharedContext sharedContext = Dispatchers.UTC;
        // The instant is read in the system zone and only hour and minute are kept, so seconds
        // never show.
        LocalTime localTime = StringResources.toLocalDateTime(instant, ComposeHelpers.systemZoneTime()).time().localTime;
        // is24Hour chooses 24-hour or 12-hour output, formatted in the default locale.
        return TimeFormats.formatTime(localTime.getHour(), localTime.getMinute(), is24Hour, CalendarWidgetUtils.defaultLocale());
    }

    public static final int findCharOffsetInLine(TextLayoutState textLayoutState, Layout layout, BidiHelper bidiHelper, int i, RectF rectF,
            IntDimensionConverter intDimensionConverter, RectPredicate rectPredicate, boolean z) {
        int lineTop = layout.getLineTop(i);
        int lineBottom = layout.getLineBottom(i);
        int lineStart = layout.getLineStart(i);
        int lineEnd = layout.getLineEnd(i);
        // An empty line has no characters to match and returns -1 at 1281.
        if (lineStart != lineEnd) {
            // The bounds array holds two floats per character of the line, left then right. The
            // check that follows makes sure the state's line range fits in it.
            int arraySize = (lineEnd - lineStart) * 2;
            float[] bounds = new float[arraySize];
            Layout stateLayout = textLayoutState.layout;
            int offset = stateLayout.getLineStart(i);
            int endOffset = textLayoutState.lineEnd(i);
            if (arraySize < (endOffset - offset) * 2) {
                ArrayPreconditions.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }
            CharPositionCalculator charPositionCalculator = new CharPositionCalculator(textLayoutState);
            // Android's Layout reports 1 for a left-to-right paragraph direction.
            boolean ltrParagraph = stateLayout.getParagraphDirection(i) == 1;
            int boundsIndex = 0;
            for (; offset < endOffset; offset++) {
                boolean rtlCharAt = stateLayout.isRtlCharAt(offset);
                float left;
                float right;
                // Each character's left and right edges depend on both the paragraph direction and
                // the character's own direction. For an RTL character the position at offset is
                // its right edge and the one at offset + 1 its left edge.
                if (ltrParagraph && !rtlCharAt) {
                    left = charPositionCalculator.position(offset, false, false, true);
                    right = charPositionCalculator.position(offset + 1, true, true, true);
                } else if (ltrParagraph && rtlCharAt) {
                    right = charPositionCalculator.position(offset, false, false, false);
                    left = charPositionCalculator.position(offset + 1, true, true, false);
                } else if (rtlCharAt) {
                    right = charPositionCalculator.position(offset, false, false, true);
                    left = charPositionCalculator.position(offset + 1, true, true, true);
                } else {
                    left = charPositionCalculator.position(offset, false, false, false);
                    right = charPositionCalculator.position(offset + 1, true, true, false);
                }
                bounds[boundsIndex] = left;
                bounds[boundsIndex + 1] = right;
                boundsIndex += 2;
            }
            Layout bidiLayout = (Layout) bidiHelper.layout;
            int bidiLineStart = bidiLayout.getLineStart(i);
            int bidiLineEnd = bidiLayout.getLineEnd(i);
            int paragraph = bidiHelper.paragraphIndex(bidiLineStart, false);
            int paragraphStart = bidiHelper.paragraphStart(paragraph);
            Bidi paragraphBidi = bidiHelper.paragraphBidi(paragraph);
            Bidi lineBidi;
            BidiRun[] bidiRuns;
            // Bidi offsets are relative to the paragraph start, so the line limits subtract
            // paragraphStart and each run adds bidiLineStart back. An odd run level marks
            // right-to-left text.
            if (paragraphBidi != null && (lineBidi = paragraphBidi.createLineBidi(bidiLineStart - paragraphStart, bidiLineEnd - paragraphStart)) != null) {
                int runCount = lineBidi.getRunCount();
                bidiRuns = new BidiRun[runCount];
                for (int run = 0; run < runCount; run++) {
                    bidiRuns[run] = new BidiRun(lineBidi.getRunStart(run) + bidiLineStart, lineBidi.getRunLimit(run) + bidiLineStart,
                            lineBidi.getRunLevel(run) % 2 == 1);
                }
            } else {
                // Without paragraph bidi data the whole line is one run, whose direction is taken
                // from its first character.
                bidiRuns = new BidiRun[]{new BidiRun(bidiLineStart, bidiLineEnd, bidiLayout.isRtlCharAt(bidiLineStart))};
            }
            IntProgression runOrder;
            if (z) {
                // z walks the runs from first to last to find the first match; otherwise they are
                // walked from last to first to find the last match.
                runOrder = new IntRange(0, bidiRuns.length - 1, 1);
            } else {
                int lastRun = bidiRuns.length - 1;
                runOrder = new IntProgression(lastRun, 0, -1);
            }
            int runIndex = runOrder.first;
            int lastIndex = runOrder.last;
            int step = runOrder.step;
            if (step > 0 && runIndex <= lastIndex || step < 0 && lastIndex <= runIndex) {
                while (true) {
                    BidiRun bidiRun = bidiRuns[runIndex];
                    boolean isRtl = bidiRun.isRtl;
                    int start = bidiRun.start;
                    int end = bidiRun.end;
                    float runLeft;
                    if (isRtl) {
                        // A right-to-left run's leftmost edge belongs to its last logical
                        // character, so the index is mirrored for the run's edges.
                        runLeft = bounds[(end - 1 - lineStart) * 2];
                    } else {
                        runLeft = bounds[(start - lineStart) * 2];
                    }
                    float runRight;
                    if (isRtl) {
                        runRight = getPositionFromArray(start, lineStart, bounds);
                    } else {
                        runRight = getPositionFromArray(end - 1, lineStart, bounds);
                    }
                    float left = rectF.left;
                    found: {
                        if (z) {
                            // A run is searched only when it overlaps the rectangle horizontally.
                            if (runRight >= left) {
                                float right = rectF.right;
                                if (runLeft <= right) {
                                    int firstOffset;
                                    // When the rectangle begins before the run's leading edge, the
                                    // search starts at the run's first character. Otherwise a
                                    // binary search finds the character at the rectangle's leading
                                    // edge.
                                    if (!isRtl && left <= runLeft || isRtl && right >= runRight) {
                                        firstOffset = start;
                                    } else {
                                        int high = end;
                                        int low = start;
                                        // low stays on a character that is not past the rectangle
                                        // edge and high on one that is. Their distance halves
                                        // until they are adjacent.
                                        while (high - low > 1) {
                                            int mid = (high + low) / 2;
                                            float midPosition = bounds[(mid - lineStart) * 2];
                                            if (!isRtl && midPosition > rectF.left || isRtl && midPosition < rectF.right) {
                                                high = mid;
                                                continue;
                                            }
                                            low = mid;
                                        }
                                        firstOffset = isRtl ? high : low;
                                    }
                                    // Segment limits come from intDimensionConverter and are
                                    // clamped to the run. Each segment's rectangle spans the
                                    // line's top and bottom, and the first one that rectPredicate
                                    // accepts ends the search with its start.
                                    int segmentEnd = intDimensionConverter.toPxCeil(firstOffset);
                                    if (segmentEnd != -1) {
                                        int segmentStart = intDimensionConverter.toPxFloor(segmentEnd);
                                        if (segmentStart < end) {
                                            if (segmentStart >= start) {
                                                start = segmentStart;
                                            }
                                            if (segmentEnd > end) {
                                                segmentEnd = end;
                                            }
                                            RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            while (true) {
                                                segmentRect.left = isRtl ? bounds[(segmentEnd - 1 - lineStart) * 2] : bounds[(start - lineStart) * 2];
                                                float segmentRight;
                                                if (isRtl) {
                                                    segmentRight = getPositionFromArray(start, lineStart, bounds);
                                                } else {
                                                    segmentEnd--;
                                                    segmentRight = getPositionFromArray(segmentEnd, lineStart, bounds);
                                                }
                                                segmentRect.right = segmentRight;
                                                if ((Boolean) rectPredicate.matches(segmentRect, rectF)) {
                                                    break found;
                                                }
                                                start = intDimensionConverter.toPxRound(start);
                                                if (start == -1 || start >= end) {
                                                    break;
                                                }
                                                segmentEnd = intDimensionConverter.toPxCeil(start);
                                                if (segmentEnd > end) {
                                                    segmentEnd = end;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // -1 in start means the run had no accepted segment and the next run
                            // is tried.
                            start = -1;
                        } else {
                            searchBackward: {
                                if (runRight >= left) {
                                    float right = rectF.right;
                                    if (runLeft <= right) {
                                        int lastOffset;
                                        if (!isRtl && right >= runRight || isRtl && left <= runLeft) {
                                            lastOffset = end - 1;
                                        } else {
                                            int high = end;
                                            int low = start;
                                            while (high - low > 1) {
                                                int mid = (high + low) / 2;
                                                float midPosition = bounds[(mid - lineStart) * 2];
                                                if (!isRtl && midPosition > rectF.right || isRtl && midPosition < rectF.left) {
                                                    high = mid;
                                                    continue;
                                                }
                                                low = mid;
                                            }
                                            lastOffset = isRtl ? high : low;
                                        }
                                        // The backward search mirrors the forward one. It starts
                                        // from the last character that overlaps the rectangle and
                                        // steps segments toward the run start.
                                        int segmentStart = intDimensionConverter.toPxFloor(lastOffset + 1);
                                        if (segmentStart != -1) {
                                            int segmentEnd = intDimensionConverter.toPxCeil(segmentStart);
                                            if (segmentEnd > start) {
                                                if (segmentStart < start) {
                                                    segmentStart = start;
                                                }
                                                if (segmentEnd <= end) {
                                                    end = segmentEnd;
                                                }
                                                RectF segmentRect = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    segmentRect.left = isRtl ? bounds[(end - 1 - lineStart) * 2] : bounds[(segmentStart - lineStart) * 2];
                                                    segmentRect.right = isRtl ? getPositionFromArray(segmentStart, lineStart, bounds)
                                                            : getPositionFromArray(end - 1, lineStart, bounds);
                                                    if ((Boolean) rectPredicate.matches(segmentRect, rectF)) {
                                                        break searchBackward;
                                                    }
                                                    end = intDimensionConverter.toDpInt(end);
                                                    if (end == -1 || end <= start) {
                                                        break;
                                                    }
                                                    segmentStart = intDimensionConverter.toPxFloor(end);
                                                    if (segmentStart < start) {
                                                        segmentStart = start;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                end = -1;
                            }
                            // The backward result is copied into start, so the shared test below
                            // serves both directions.
                            start = end;
                        }
                    }
                    // The first non-negative offset found is returned at once. After the last run
                    // in walk order the result is -1.
                    if (start >= 0) {
                        return start;
                    }
                    if (runIndex == lastIndex) {
                        return -1;
                    }
                    runIndex += step;
                }
            }
        }
        return -1;
    }

    public static final RectFloat getRangeFromState(SelectionState selectionState) {
        // The rectangle's top-left is origin plus anchor and its size is the stored size, matching
        // what updateBounds keeps.
        return StringResources.makeRect(PackedOffset.plus(((PackedOffset) ((MutableValue) selectionState.originState).getValue()).packed,
                ((PackedOffset) ((MutableValue) selectionState.anchorState).getValue()).packed),
                ((PackedSize) ((MutableValue) selectionState.sizeState).getValue()).packed);
    }

    public static final SelectionModifier createSelectionModifier(TextLayoutSource source, int i, int i2, int i3, long j, boolean z, boolean z2) {
        SelectionRange selectionRange;
        // With z set no selection range is built, and only the bounds go into the modifier.
        if (z) {
            selectionRange = null;
        } else {
            int defaultRange = TextRange.ZERO;
            // The packed range holds the start in the high 32 bits and the end in the low 32 bits.
            // (3L << 32) | 7 gives start 3 and end 7; isReversed reports whether start is past
            // end.
            int startOffset = (int) (j >> 32);
            LayoutPosition startPosition = RangeUtils.positionAt(source, startOffset);
            SelectionAnchor startAnchor = new SelectionAnchor(startPosition, startOffset, 1L);
            int endOffset = (int) (j & 4294967295L);
            LayoutPosition endPosition = RangeUtils.positionAt(source, endOffset);
            SelectionAnchor endAnchor = new SelectionAnchor(endPosition, endOffset, 1L);
            boolean reversed = TextRange.isReversed(j);
            selectionRange = new SelectionRange(startAnchor, endAnchor, reversed);
        }
        SelectionBounds selectionBounds = new SelectionBounds(i, i2, i3, source);
        return new SelectionModifier(z2, selectionRange, selectionBounds);
    }

    public static final ArrayList computeEventLayout(List list, List list2, Dispatchers dispatchers) {
        list.getClass();
        dispatchers.getClass();
        ArrayList spans = new ArrayList<>();
        for (CountdownEvent event : (List<CountdownEvent>) list) {
            IntProgression dayIndices = ListUtils.indices(list2);
            ArrayList matchingDays = new ArrayList<>();
            Iterator it = dayIndices.iterator();
            while (true) {
                IntRangeIterator intRangeIterator = (IntRangeIterator) it;
                if (!intRangeIterator.hasMore) {
                    break;
                }
                Object day = intRangeIterator.next();
                // An event's span runs from the first to the last index in list2 of a day it falls
                // on. An event on none of the days is left out.
                if (isEventOnDay(event, (CalendarDate) list2.get(((Number) day).intValue()), dispatchers)) {
                    matchingDays.add(day);
                }
            }
            EventSpan span;
            if (matchingDays.isEmpty()) {
                span = null;
            } else {
                span = new EventSpan(event, ((Number) CollectionOps.first(matchingDays)).intValue(), ((Number) CollectionOps.last(matchingDays)).intValue(),
                        ComposeCheck.spanKind(event, dispatchers));
            }
            if (span != null) {
                spans.add(span);
            }
        }
        SortKeyComparator keyComparator = new SortKeyComparator((byte) 7);
        ComparatorWrapper chained = new ComparatorWrapper(keyComparator, (byte) 8);
        ComparatorWrapper chainedTwice = new ComparatorWrapper(chained, (byte) 9);
        ColumnComparator columnComparator = new ColumnComparator(chainedTwice, dispatchers);
        ComparatorWrapper columnChained = new ComparatorWrapper(columnComparator, (byte) 10);
        // The spans are ordered by the chained comparators before rows are handed out, so the sort
        // decides which span claims a row first.
        Iterable sortedSpans = CollectionOps.sortedWith(spans, new ComparatorWrapper(columnChained, (byte) 11));
        ArrayList rows = new ArrayList<>();
        ArrayList assignments = new ArrayList<>(CollectionMapper.collectionSizeOrDefault(sortedSpans, 10));
        for (EventSpan span : (Iterable<EventSpan>) sortedSpans) {
            int endIndex;
            IntRange range = new IntRange(span.startIndex, endIndex = span.endIndex, 1);
            int rowCount = rows.size();
            int row = 0;
            int rowIndex = 0;
            // Picks the first row whose ranges do not overlap this span.
            rowSearch: while (true) {
                if (rowIndex >= rowCount) {
                    row = -1;
                    break;
                }
                Object o = rows.get(rowIndex);
                rowIndex++;
                List rowRanges = (List) o;
                if (rowRanges != null && rowRanges.isEmpty()) {
                    break;
                }
                Iterator iterator = rowRanges.iterator();
                while (iterator.hasNext()) {
                    IntProgression taken = (IntRange) iterator.next();
                    // The overlap test includes both ends, so spans [0, 2] and [2, 4] clash on day
                    // 2. Spans [0, 2], [1, 3] and [3, 4] get rows 0, 1 and 0.
                    if (taken.first <= range.last && range.first <= taken.last) {
                        row++;
                        continue rowSearch;
                    }
                }
                break;
            }
            // When no existing row fits, a new row is appended and the span takes its index.
            if (row == -1) {
                rows.add(ListUtils.mutableListOf(new IntRange[]{range}));
                row = rows.size() - 1;
            } else {
                ((List) rows.get(row)).add(range);
            }
            assignments.add(new ColumnAssignment(span.event, span.startIndex, endIndex, row));
        }
        return assignments;
    }

    public static final ArrayList computeEventColumns(List list, CalendarDate calendarDate, Dispatchers dispatchers) {
        list.getClass();
        calendarDate.getClass();
        dispatchers.getClass();
        EpochMillis dayStart = StringResources.startOfDay(calendarDate, dispatchers);
        TimeUnits.Companion.getClass();
        EpochMillis dayEnd = StringResources.startOfDay(ComposeUiHelpersKt.plusPeriod(calendarDate, 1, TimeUnits.days), dispatchers);
        // Each event is mapped with the day's start and end into a pair whose second part is its
        // vertical FloatSpan. The pairs are then ordered by the two key selectors.
        Sequence sequence = SequenceOps.map(new ListSequence(list, (byte) 0), new SequenceBuilder(dayStart, dayEnd, calendarDate, dispatchers, (byte) 14));
        SortKeySelector keySelector = new SortKeySelector((byte) 4);
        MappedSequence filtered = new MappedSequence(sequence, keySelector, (byte) 3);
        ComparatorChain comparator = CommonUtils.compareBy(new SortKeySelector((byte) 5), new SortKeySelector((byte) 6));
        List listY = SequenceOps.toList(new MappedSequence(filtered, comparator, (byte) 2));
        ArrayList arrayList = new ArrayList<>(listY.size());
        int i = 0;
        while (i < listY.size()) {
            float f = ((FloatSpan) ((Pair) listY.get(i)).second).bottom;
            int i2 = i + 1;
            // A cluster grows while the next top lies above the largest bottom seen so far. Spans
            // [0, 2], [1, 3] and [4, 5] form the clusters {[0, 2], [1, 3]} and {[4, 5]}.
            while (i2 < listY.size() && ((FloatSpan) ((Pair) listY.get(i2)).second).top < f) {
                f = Math.max(f, ((FloatSpan) ((Pair) listY.get(i2)).second).bottom);
                i2++;
            }
            List listSubList = listY.subList(i, i2);
            ArrayList laneEnds = new ArrayList<>();
            int[] iArr = new int[listSubList.size()];
            Iterator it = listSubList.iterator();
            int i3 = 0;
            while (it.hasNext()) {
                Object item = it.next();
                int nextIndex = i3 + 1;
                if (i3 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                FloatSpan floatSpan = (FloatSpan) ((Pair) item).second;
                int laneCount = laneEnds.size();
                int i4 = 0;
                int laneIndex = 0;
                // The first lane that is already free at the span's top is reused.
                while (true) {
                    if (laneIndex >= laneCount) {
                        i4 = -1;
                        break;
                    }
                    Object laneEnd = laneEnds.get(laneIndex);
                    laneIndex++;
                    // A lane whose end equals the span's top counts as free. Spans [0, 2], [1, 3]
                    // and [2, 4] take lanes 0, 1 and 0.
                    if (((Number) laneEnd).floatValue() <= floatSpan.top) {
                        break;
                    }
                    i4++;
                }
                if (i4 == -1) {
                    laneEnds.add(Float.valueOf(floatSpan.bottom));
                    i4 = laneEnds.size() - 1;
                } else {
                    laneEnds.set(i4, floatSpan.bottom);
                }
                iArr[i3] = i4;
                i3 = nextIndex;
            }
            // The lane count is taken once per cluster, so every item in a cluster gets the same
            // count along with its own lane.
            int size = laneEnds.size();
            Iterator it3 = listSubList.iterator();
            int i5 = 0;
            while (it3.hasNext()) {
                Object item = it3.next();
                int nextIndex = i5 + 1;
                if (i5 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                LaneItem laneItem = (LaneItem) ((Pair) item).first;
                int i6 = iArr[i5];
                CountdownEvent countdownEvent = laneItem.event;
                int i7 = laneItem.start;
                int i8 = laneItem.end;
                boolean z = laneItem.crossesDay;
                countdownEvent.getClass();
                arrayList.add(new LaneItem(countdownEvent, i7, i8, i6, size, z));
                i5 = nextIndex;
            }
            i = i2;
        }
        return arrayList;
    }

    public static final int getOffsetMinutes(EpochMillis instant, CalendarDate date, Dispatchers zone) {
        instant.getClass();
        date.getClass();
        zone.getClass();
        DateTimeZoneInfoPair dateTime = StringResources.toLocalDateTime(instant, zone);
        // Whole days between the instant's local date and the given date add 1440 minutes each. An
        // instant at 01:30 on the next day gives 1440 + 90 = 1530, and 23:00 the day before gives
        // -60.
        int dayOffset = (int) (dateTime.date().localDate.toEpochDay() - date.localDate.toEpochDay()) * 1440;
        // Dividing the second of day by 60 drops any seconds.
        return dateTime.time().localTime.toSecondOfDay() / 60 + dayOffset;
    }

    public static final RectFloat findRangeForItem(EventListHolder eventListHolder, EventTarget eventTarget) {
        // A null target and a target not found in the entries both give null.
        if (eventTarget != null) {
            List list = eventListHolder.entries();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (PredicateOps.areEqual(((EventEntry) list.get(i)).target, eventTarget)) {
                    // A matching target that is not attached yields null. One that does not use
                    // layout bounds returns its cached bounds; otherwise the rectangle is built
                    // from its position in the root and its owner's bounds.
                    if (!eventTarget.attached) {
                        return null;
                    }
                    if (!eventTarget.usesLayoutBounds) {
                        return eventTarget.cachedBounds;
                    }
                    return StringResources.makeRect(MediaPlayer2.offsetInOwner(eventTarget.positionInRoot(), AppUtilsKt.requireOwner(eventTarget), 6),
                            ComposeHelpers3.flipFloatHalves(AppUtilsKt.requireOwner(eventTarget).bounds));
                }
            }
            return null;
        }
        return null;
    }

    public void postFailure(int reason) {
        // The runnable is posted to the main looper, so it runs on the main thread whatever thread
        // calls this, and the call returns at once.
        new Handler(Looper.getMainLooper()).post(new FailureRunnable(this, reason));
    }

// data (session 3): ensureNonEmpty, called only by AppUtilsKt.java (excluded: nothing reaches it); ValueHolder/ValueCounter exist nowhere.
    public static ValueHolder ensureNonEmpty(ValueHolder holder) {
        ValueCounter counter = holder.counter;
        // prepare() runs before count is read. A holder with no entries is swapped for
        // ValueHolder.EMPTY, and any other holder is returned as is.
        counter.prepare();
        if (counter.count > 0) {
            return holder;
        }
        return ValueHolder.EMPTY;
    }

