// widgets: GlanceWidgetHelpers.java members that nothing in the build calls and that need names existing nowhere (another version's composables: labeled icon, choice dialog, expandable panel, time zone search; copied Compose text/animation/semantics internals; a copy of a newer Glance's RemoteViews translator, whose TranslationContext/GlanceComponents/image alpha our Glance 1.1.1 lacks), moved verbatim
    public static RemoteViews createRemoteViews(Context context, int appWidgetId, ComposedTree composedTree,
            LayoutConfig layoutConfig, int layoutId, long size) {
        // Supplies no component name and a preset of four component names built from the context:
        // the two trampoline activities, the action callback receiver and the RemoteViews service.
        // These reach every translation step through the RenderContext.
        return composeRemoteViews(context, appWidgetId, composedTree, layoutConfig, layoutId, size, null,
                new PresetData(new ComponentName(context, ActionTrampolineActivity.class),
                new ComponentName(context, InvisibleActionTrampolineActivity.class),
                new ComponentName(context, ActionCallbackBroadcastReceiver.class),
                new ComponentName(context, GlanceRemoteViewsService.class)));
    }

    /**
     * Draws a full-width surface with corner 28, colored with the theme's onSurface. Its content
     * lambda captures the icon, the title, the description and the color scheme. The modifier is
     * never compared here; its slot bits come only from the caller's changed value.
     */
    public static final void drawLabeledIcon(String icon, UnaryFunction title, String contentDescription,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(420164180);
        // Bit flags recording which parameters changed since the last composition.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changedInstance(title) ? 32 : 16)
                | (composer.changed(contentDescription) ? 256 : 128);
        // The second test is false only when bit 0 is clear and the lower bit of each slot (2, 16,
        // 128, 1024) is set. When all three compared arguments report unchanged they add 2 + 16 +
        // 128 = 146, and with the caller's 1024 for the modifier dirty equals 1170, so the body is
        // skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(CompositionLocals.LOCAL_COLOR_SCHEME);
            long onSurface = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onSurface;
            CornerShape shape = ShapeFactory.roundedCorner(28.0F);
            SurfaceFactory.surface(SizeModifiers.fillWidth(modifier, 1.0F), shape, onSurface, 0L, 0.0F, null,
                    ComposeLambdas.composableLambda(1954659161,
                            new ComposableBlock(icon, title, contentDescription, colorScheme, (byte) 20), composer),
                    composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        // A scope is returned only when this group can restart. Its update block is built from the
        // same arguments and the caller's original changed value, so a restart repeats this call.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableBlock((byte) 21, changed, icon, title, contentDescription, modifier);
        }
    }

    /**
     * In defaults, bit 8 marks confirmEnabled as omitted, 0x10 dismissEnabled and 0x20 message;
     * once the body runs, omitted ones become true, true and null. For example, defaults 0x38
     * replaces all three, and their slots get both bits (0xc00, 0x6000, 0x30000) instead of a
     * comparison.
     */
    public static final void showChoiceDialog(String title, UnaryFunction onConfirm, NullaryFunction onDismiss,
            boolean confirmEnabled, boolean dismissEnabled, String message, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1184940154);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changedInstance(onConfirm) ? 32 : 16);
        // onDismiss is compared only when the caller left its slot (0x180) empty; otherwise the
        // caller's bits stand as given.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        int confirmDefault = defaults & 8;
        int dirtyConfirm;
        if (confirmDefault != 0) {
            dirtyConfirm = dirty | 0xc00;
        } else {
            dirtyConfirm = dirty | (composer.changed(confirmEnabled) ? 2048 : 1024);
        }
        int dismissDefault = defaults & 0x10;
        int dirtyDismiss;
        if (dismissDefault != 0) {
            dirtyDismiss = dirtyConfirm | 0x6000;
        } else {
            dirtyDismiss = dirtyConfirm | (composer.changed(dismissEnabled) ? 16384 : 8192);
        }
        int messageDefault = defaults & 0x20;
        int dirtyMessage;
        String currentMessage;
        if (messageDefault != 0) {
            dirtyMessage = dirtyDismiss | 0x30000;
            currentMessage = message;
        } else {
            currentMessage = message;
            dirtyMessage = dirtyDismiss | (composer.changed(message) ? 131072 : 65536);
        }
        // 0x12493 against 74898 (0x12492) covers bit 0 and the lower bit of six slots. Skipping
        // needs bit 0 clear and each of those lower bits set.
        if (composer.shouldExecute(dirtyMessage & 1, (0x12493 & dirtyMessage) != 74898)) {
            if (confirmDefault != 0) {
                confirmEnabled = true;
            }
            if (dismissDefault != 0) {
                dismissEnabled = true;
            }
            if (messageDefault != 0) {
                currentMessage = null;
            }
            // dirty >> 6 & 0xe moves onDismiss's slot (bits 7 to 9) into the first slot position,
            // matching its first place in renderDropdown. The dismiss, title and choice contents
            // are each wrapped as remembered composable lambdas.
            ListUtils.renderDropdown(onDismiss,
                    ComposeLambdas.composableLambda(-628750898, new DialogContent(onDismiss, (byte) 15), composer),
                    null, null,
                    ComposeLambdas.composableLambda(-448630318, new TitleContent(title, (byte) 21), composer),
                    ComposeLambdas.composableLambda(1743883475,
                            new ChoiceDialogContent(currentMessage, confirmEnabled, onConfirm, dismissEnabled),
                            composer),
                    null, 0L, 0L, 0L, 0L, null, composer, dirtyMessage >> 6 & 0xe | 0x1b0030, 16284);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds the confirm, dismiss and message values as they stand after
            // this pass: replaced by defaults if the body ran, raw if it was skipped. The original
            // changed and defaults go with them.
            scope.updateBlock = new ChoiceDialogBlock(title, onConfirm, onDismiss, confirmEnabled, dismissEnabled,
                    currentMessage, changed, defaults);
        }
    }

    public static final void showExpandablePanel(boolean visible, String text, Modifier modifier, String label,
            NullaryFunction onClick, float progress, long containerColor, long contentColor, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(995012184);
        int dirty = changed | (composer.changed(visible) ? 4 : 2) | (composer.changed(text) ? 32 : 16);
        // The modifier slot is filled with 0x180, both bits, so the modifier is never compared.
        int dirtyWithModifier = dirty | 0x180;
        int labelDefault = defaults & 8;
        int dirtyLabel;
        String currentLabel;
        if (labelDefault != 0) {
            dirtyLabel = dirty | 0xd80;
            currentLabel = label;
        } else {
            currentLabel = label;
            dirtyLabel = dirtyWithModifier | (composer.changed(label) ? 2048 : 1024);
        }
        int onClickDefault = defaults & 0x10;
        int dirtyOnClick;
        NullaryFunction currentOnClick;
        if (onClickDefault != 0) {
            dirtyOnClick = dirtyLabel | 0x6000;
            currentOnClick = onClick;
        } else {
            currentOnClick = onClick;
            dirtyOnClick = dirtyLabel | (composer.changedInstance(onClick) ? 16384 : 8192);
        }
        int progressDefault = defaults & 0x20;
        int dirtyProgress;
        if (progressDefault != 0) {
            dirtyProgress = dirtyOnClick | 0x30000;
        } else {
            dirtyProgress = dirtyOnClick | (composer.changed(progress) ? 131072 : 65536);
        }
        // 0x480000 sets only the lower bit of the two color slots (bits 19 and 22) without
        // comparing the colors.
        int dirtyColors = dirtyProgress | 0x480000;
        Modifier currentModifier;
        // 0x492493 against 4793490 (0x492492) checks bit 0 and the lower bit of eight slots.
        // Skipping needs every one of those lower bits set and bit 0 clear.
        if (composer.shouldExecute(dirtyColors & 1, (0x492493 & dirtyColors) != 4793490)) {
            composer.startDefaults();
            int dirtyFinal;
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped and the passed values and modifier are kept as they are.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // The & 0xfe07ffff clears bits 19 to 24, the two color slots, once the defaults
                // are settled, in either branch.
                dirtyFinal = dirtyColors & 0xfe07ffff;
                currentModifier = modifier;
            } else {
                // In this branch, omitted values are replaced: label and onClick become null and
                // progress NaN. Both colors are read here from the theme's onSurface and its
                // matching content color.
                currentLabel = labelDefault != 0 ? null : currentLabel;
                currentOnClick = onClickDefault != 0 ? null : currentOnClick;
                progress = progressDefault != 0 ? Float.NaN : progress;
                containerColor = ((AppTheme) composer.consume(ThemeLocals.LOCAL_THEME)).colors.onSurface;
                contentColor = ContentColors.contentColorFor(containerColor, composer);
                dirtyFinal = dirtyColors & 0xfe07ffff;
                currentModifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
            // Both springs come from the theme. The enter transition scales from 0.8 around origin
            // (0, 1) plus a padding transition; the exit scales to 0.9 around the same origin plus
            // an offset.
            SpringSpec springSpecStandard = ((AppTheme) composer.consume(themeLocal)).springs.standard();
            SpringSpec springSpecEmphasized = ((AppTheme) composer.consume(themeLocal)).springs.emphasized();
            long origin = TransformOrigins.of(0.0F, 1.0F);
            IndicatorPadding enter = IndicatorInsets.paddingInsets(0.8F, origin, springSpecStandard)
                    .plus(IndicatorInsets.padding(springSpecEmphasized, 0.0F, 2));
            ViewSpacing exit = new ViewSpacing(new TransitionData(null, null, null,
                    new ScaleSpec(0.9F, origin, springSpecEmphasized), null, null, 119))
                    .plus(IndicatorInsets.offset(springSpecEmphasized, 0.0F, 2));
            // dirtyFinal & 0xe passes only the visible slot on. The graphics layer wraps the
            // resolved modifier, and the content lambda receives the resolved label, click action,
            // progress, colors, text and the emphasized spring.
            IndicatorSize.renderIndicator(visible,
                    GraphicsLayers.graphicsLayer(currentModifier, new GraphicsLayerBlock((byte) 15)), enter, exit,
                    null,
                    ComposeLambdas.composableLambda(-764331392, new ExpandablePanelContent(currentLabel,
                            currentOnClick, progress, containerColor, contentColor, text, springSpecEmphasized),
                            composer),
                    composer, dirtyFinal & 0xe | 0x30000, 16);
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ExpandablePanelBlock(visible, text, currentModifier, currentLabel,
                    currentOnClick, progress, containerColor, contentColor, changed, defaults);
        }
    }

    /**
     * Emits one layout node with EmptyMeasurePolicy and no children. The key hash and locals are
     * read before the node opens. A node is created only while inserting and otherwise reused. The
     * setters run as policy, locals, prepareNode, modifier, then key hash, and end(true) closes
     * the node opened by startReusableNode.
     */
    public static final void emptyLayout(Composer composer, Modifier modifier) {
        EmptyMeasurePolicy measurePolicy = EmptyMeasurePolicy.INSTANCE;
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNodes.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        ComposeHelpers.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
        ComposeHelpers.set(NodeSetters.SET_RESOLVED_LOCALS, composer, locals);
        ComposeHelpers.prepareNode(composer);
        ComposeHelpers.set(NodeSetters.SET_MODIFIER, composer, materialized);
        Integer keyHashValue = keyHash;
        ComposeHelpers.set(NodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHashValue);
        composer.end(true);
    }

    public static final void showSearchResults(String title, String currentZoneId, List pinnedZoneIds,
            UnaryFunction onZoneSelected, NullaryFunction onDismiss, Composer composer, int changed) {
        // Keeps the raw zone id as the label to show when the zone cannot be resolved.
        String fallbackZoneId = currentZoneId;
        composer.startRestartGroup(-1429542848);
        int dirty;
        // Each argument is compared only when the caller left its slot bits empty. For
        // pinnedZoneIds, bit 0x200 selects changedInstance, a reference comparison, over the
        // equality-based changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(currentZoneId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(pinnedZoneIds) : composer.changedInstance(pinnedZoneIds))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onZoneSelected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // The mask 0x2493 against 9362 (0x2492) covers bit 0 and the lower bit of the five
        // argument slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object[] inputs = new Object[0];
            Object queryInit = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            // The initializer object is created once and remembered, and rememberSaveable then
            // keeps the query state across recreation with no key inputs.
            if (queryInit == empty) {
                queryInit = new QueryStateInit((byte) 9);
                composer.updateRememberedValue(queryInit);
            }
            ValueState queryState = (ValueState) SaveableState.rememberSaveable(inputs, (NullaryFunction) queryInit,
                    composer, 48);
            Locale locale = LocaleOps.getLocale(composer);
            boolean localeChanged = composer.changed(locale);
            Object loader = composer.rememberedValue();
            // The zone loader is rebuilt whenever the locale changes. EmptyValues.LIST is passed
            // as the starting value of the zone list state.
            if (localeChanged || loader == empty) {
                loader = new LocaleStateBlock(locale, null, (byte) 21);
                composer.updateRememberedValue(loader);
            }
            BinaryFunction loadZones = (BinaryFunction) loader;
            ValueState zonesState = CalendarUtils.rememberWithEffectAndValue(EmptyValues.LIST, locale, loadZones,
                    composer);
            List zones = (List) zonesState.getValue();
            String query = (String) queryState.getValue();
            boolean zonesChanged = composer.changed(zones);
            boolean searchChanged = composer.changed(query) | zonesChanged;
            Object results = composer.rememberedValue();
            // Results are recomputed only when the query or the zone list changes. A normalized
            // query of length 0 returns the whole zone list as is, unfiltered and in loaded order.
            if (searchChanged || results == empty) {
                Iterable allZones = (List) zonesState.getValue();
                String rawQuery = (String) queryState.getValue();
                UrlDetector detector = UrlDetectors.DETECTOR;
                String normalized = UrlDetectors.normalizeQuery(rawQuery);
                if (normalized.length() == 0) {
                    results = allZones;
                } else {
                    ArrayList matches = new ArrayList<>();
                    // Each zone takes the first rank whose test passes. For example, the query
                    // "par" gives a zone with city "Paris" rank 0, while a zone matching only
                    // through its country text gets rank 5.
                    for (TimeZoneItem item : (Iterable<TimeZoneItem>) allZones) {
                        TimeZoneNames names = item.names;
                        String city = names.city;
                        String name = names.name;
                        String abbreviation = names.abbreviation;
                        // Lower ranks are better matches; items that match nothing are skipped.
                        Integer rank;
                        if (StringPrefix.startsWith(city, normalized, false)) {
                            rank = 0;
                        } else if (ObjectChecks.areEqual(abbreviation, normalized)) {
                            rank = 1;
                        } else if (StringPrefix.startsWith(name, normalized, false)) {
                            rank = 2;
                        } else if (StringPrefix.startsWith(abbreviation, normalized, false)) {
                            rank = 3;
                        } else if (StringUtils.contains(names.city, normalized, false)) {
                            rank = 4;
                        } else if (StringUtils.contains(names.country, normalized, false)) {
                            rank = 5;
                        } else if (StringUtils.contains(name, normalized, false)) {
                            rank = 6;
                        } else {
                            rank = null;
                        }
                        if (rank != null) {
                            matches.add(new ValuePair(rank, item));
                        }
                    }
                    // The matches are ordered by two chained comparators and then mapped back to
                    // bare items, so the ranks do not reach the caller.
                    Iterable sorted = CollectionOps.sortedWith(matches, Comparators.chain(
                            new SearchMatchComparator((byte) 14), new SearchMatchComparator((byte) 15)));
                    ArrayList sortedItems = new ArrayList<>(CollectionMapper.initialCapacity(sorted, 10));
                    for (ValuePair match : (Iterable<ValuePair>) sorted) {
                        sortedItems.add((TimeZoneItem) match.second);
                    }
                    results = sortedItems;
                }
                composer.updateRememberedValue(results);
            }
            List searchResults = (List) results;
            // The pinned list is rebuilt when the zone list changes, when the pinned slot reports
            // changed (256), or, in instance mode (0x200), when the list compares as changed.
            boolean pinnedChanged = composer.changed((List) zonesState.getValue())
                    | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changed(pinnedZoneIds));
            Object pinned = composer.rememberedValue();
            if (pinnedChanged || pinned == empty) {
                ArrayList pinnedItems = new ArrayList<>();
                pinned = pinnedItems;
                // Pinned ids keep their given order, and each takes the first zone with an equal
                // id. Ids with no match are dropped, e.g. pinned [A, X, B] with X unknown gives
                // [A, B].
                for (String id : (List<String>) pinnedZoneIds) {
                    TimeZoneItem found = null;
                    for (Object candidate : (List) zonesState.getValue()) {
                        if (((TimeZoneItem) candidate).id.equals(id)) {
                            found = (TimeZoneItem) candidate;
                            break;
                        }
                    }
                    if (found != null) {
                        pinnedItems.add(found);
                    }
                }
                composer.updateRememberedValue(pinned);
            }
            List pinnedList = (List) pinned;
            // True when currentZoneId's slot reports changed (32 in the 0x70 slot).
            boolean zoneIdChanged = (dirty & 0x70) == 32;
            boolean labelChanged = composer.changed(locale) | zoneIdChanged;
            Object label = composer.rememberedValue();
            // The label is resolved at the current instant but recomputed only when the locale or
            // currentZoneId changes, so it is not refreshed as time passes. When resolution
            // returns null, the raw id is shown.
            if (labelChanged || label == empty) {
                TimeZoneMode mode = TimeZoneMode.DEFAULT;
                UrlDetector detector = UrlDetectors.DETECTOR;
                Instant now = Instant.now();
                TimeZoneItem current = UrlDetectors.resolveZoneTime(currentZoneId, locale, now, mode);
                if (current != null) {
                    label = UrlDetectors.formatItemLabel(current);
                } else {
                    label = fallbackZoneId;
                }
                composer.updateRememberedValue(label);
            }
            String currentLabel = (String) label;
            // hasQuery is true for any non-blank query, so whitespace alone counts as no query.
            boolean hasQuery = !StringUtils.isBlank((String) queryState.getValue());
            // dirty >> 9 & 0x70 moves onDismiss's slot (bits 13 to 15) into the second slot
            // position, matching onDismiss as the second argument of show.
            TextLabelSection.show(ComposeHelpers.stringResource(2131820785, composer), onDismiss, false, false, null,
                    ComposeLambdas.composableLambda(1209321899, new TimeZonePickerContent(onDismiss, onZoneSelected,
                            queryState, zonesState, title, currentLabel, pinnedList, searchResults, hasQuery),
                            composer),
                    composer, dirty >> 9 & 0x70 | 0x30c00, 20);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SearchResultsBlock(title, currentZoneId, pinnedZoneIds, onZoneSelected, onDismiss,
                    changed, (byte) 12);
        }
    }

    public static final void showListItemRow(TimeZoneItem item, StatusType statusType, boolean selected,
            NullaryFunction onClick, Composer composer, int changed) {
        composer.startRestartGroup(1888826597);
        // statusType is compared through its ordinal, so two equal enum constants never count as
        // changed.
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(statusType.ordinal()) ? 32 : 16)
                | (composer.changed(selected) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The row title is the zone id with underscores turned into spaces, e.g.
            // "America/New_York" becomes "America/New York". The formatted zone label is passed
            // alongside it.
            String name = item.id.replace('_', ' ');
            // The flags are moved to the callee's slots: dirty & 0x70 keeps statusType, dirty >> 3
            // & 0x380 moves onClick from bits 10 to 12 to bits 7 to 9, and dirty << 6 & 0xe000
            // moves selected from bits 7 to 9 to bits 13 to 15.
            ContextUtils.renderListItem(name, statusType, null, UrlDetectors.formatItemLabel(item), false, false, null,
                    null, 0.0F, false, null, null, onClick, selected, composer, dirty & 0x70,
                    dirty >> 3 & 0x380 | dirty << 6 & 0xe000, 12276);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ListItemRowBlock(item, statusType, selected, onClick, changed, (byte) 10);
        }
    }

    /**
     * Two replace groups with different keys keep the inspection path and the normal path in
     * separate slots. The normal path builds RowStyle from the theme's emphasized, standard and
     * again emphasized springs.
     */
    public static final Modifier resolveRowStyle(StyleContext styleContext, Composer composer) {
        if (LayoutHelpers.isInspecting(composer)) {
            composer.startReplaceGroup(-1230261817);
            composer.end(false);
            return EmptyModifier.INSTANCE;
        }
        composer.startReplaceGroup(-1230224617);
        CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
        SpringSpec springSpecEmphasized = ((AppTheme) composer.consume(themeLocal)).springs.emphasized();
        SpringSpec springSpecStandard = ((AppTheme) composer.consume(themeLocal)).springs.standard();
        SpringSpec springSpecEmphasized2 = ((AppTheme) composer.consume(themeLocal)).springs.emphasized();
        RowStyle rowStyle = new RowStyle(springSpecEmphasized, springSpecStandard, springSpecEmphasized2);
        composer.end(false);
        return rowStyle;
    }

    /**
     * transform takes priority over the element's type. null goes through the CharSequence
     * overload, which a StringBuilder writes as "null"; a Character is appended as one char, and
     * anything else through toString.
     */
    public static void appendElement(StringBuilder builder, Object element, UnaryFunction transform)
            throws IOException {
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
            return;
        }
        if (element == null || element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    /**
     * range holds the start in its upper 32 bits and the end in its lower 32, and each is clamped
     * to [0, max]. For example, max 5 with start -2 and end 9 gives packRange(0, 5), while start 1
     * and end 3 return range itself, unchanged.
     */
    public static final long coerceRange(int max, long range) {
        int empty = TextRange.EMPTY;
        int start = (int) (range >> 32);
        int coercedStart = start < 0 ? 0 : start;
        if (coercedStart > max) {
            coercedStart = max;
        }
        int end = (int) (0xffffffffL & range);
        int coercedEnd = end >= 0 ? end : 0;
        if (coercedEnd > max) {
            coercedEnd = max;
        }
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return packRange(coercedStart, coercedEnd);
    }

    /**
     * The emphasized-spring offset transition is read before the branch, so both paths consume the
     * theme in the same way. Inspection mode returns it alone; otherwise the standard-spring
     * spacing transition is combined with it through plus.
     */
    public static final ViewSpacing getCardPadding(Composer composer) {
        boolean inspecting = LayoutHelpers.isInspecting(composer);
        CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
        ViewSpacing viewSpacingOffset = IndicatorInsets.offset(
                ((AppTheme) composer.consume(themeLocal)).springs.emphasized(), 0.0F, 2);
        if (inspecting) {
            composer.startReplaceGroup(-1511013723);
            composer.end(false);
            return viewSpacingOffset;
        }
        composer.startReplaceGroup(-1511013338);
        ViewSpacing combined = IndicatorInsets.offsetWithSpacing(
                ((AppTheme) composer.consume(themeLocal)).springs.standard(), 14).plus(viewSpacingOffset);
        composer.end(false);
        return combined;
    }

    /**
     * Works like getCardPadding with padding transitions: inspection mode gets only the emphasized
     * padding, and the normal path puts the standard-spring spacing in front of it.
     */
    public static final IndicatorPadding getStartPadding(Composer composer) {
        boolean inspecting = LayoutHelpers.isInspecting(composer);
        CompositionLocal themeLocal = ThemeLocals.LOCAL_THEME;
        IndicatorPadding indicatorPadding = IndicatorInsets.padding(
                ((AppTheme) composer.consume(themeLocal)).springs.emphasized(), 0.0F, 2);
        if (inspecting) {
            composer.startReplaceGroup(1538951990);
            composer.end(false);
            return indicatorPadding;
        }
        composer.startReplaceGroup(1538952375);
        IndicatorPadding combined = IndicatorInsets.paddingWithSpacing(
                ((AppTheme) composer.consume(themeLocal)).springs.standard(), 14).plus(indicatorPadding);
        composer.end(false);
        return combined;
    }

    /**
     * The offset is mapped from original to transformed text before the cursor rect is read;
     * without a layout result the rect is RectFloat.ZERO. Thickness is 2 dp rounded to pixels. In
     * LTR the passed edges are left and left + thickness, and in RTL they are mirrored across
     * width. For example, width 100, left 10 and thickness 3 give 10 and 13 in LTR, and 87 and 90
     * in RTL.
     */
    public static final RectFloat computeLinePosition(Density density, int offset, TextLayoutInfo textLayoutInfo,
            TextLayoutResultHolder textLayoutResultHolder, boolean rtl, int width) {
        RectFloat rect;
        if (textLayoutResultHolder != null) {
            rect = textLayoutResultHolder.getCursorRect(textLayoutInfo.offsetMapping.originalToTransformed(offset));
        } else {
            rect = RectFloat.ZERO;
        }
        int thickness = density.roundToPx(2.0F);
        float left = rect.left;
        return RectFloat.copy(rect, rtl ? width - left - thickness : left, rtl ? width - left : thickness + left, 10);
    }

    /**
     * The MISSING sentinel is reported as an error and yields null. Any other value is cast, so a
     * non-Segment value throws ClassCastException.
     */
    public static final Segment castSegment(Object value) {
        if (value != TargetResolver.MISSING) {
            return (Segment) value;
        }
        TraceUtils.reportError("Does not contain segment");
        return null;
    }

    /**
     * Only the presence of the TEXT key counts; its value is not read.
     */
    public static final boolean hasTextProperty(SemanticsNode semanticsNode) {
        SemanticsConfig config = semanticsNode.getConfig();
        SemanticsKey key = SemanticsProperties.TEXT;
        return config.properties.contains(key);
    }

    public static final boolean isUnset(Object obj) {
        return obj == TargetResolver.MISSING;
    }


    /**
     * Only the first 10 children are translated, each with a child context from forChild and its
     * 0-based index. The index < 0 test catches the counter overflowing int.
     */
    public static final void addChildViews(RemoteViews remoteViews, RenderContext renderContext, ViewHandle viewHandle,
            ArrayList children) {
        Iterator iterator = CollectionOps.take(children, 10).iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object child = iterator.next();
            int next = index + 1;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            RemoteElement element = (RemoteElement) child;
            applyElement(remoteViews, renderContext.forChild(viewHandle, index), element);
            index = next;
        }
    }

    /**
     * Horizontal and vertical codes 0, 1 and 2 each select one value, and the two results are
     * OR-ed. Unknown codes are logged and keep the code-0 value. For example, horizontal 2 with
     * vertical 1 gives 8388613 | 16.
     */
    public static final int toGravity(BoxAlignment boxAlignment) {
        int horizontal = boxAlignment.horizontal;
        int horizontalGravity = 8388611;
        if (horizontal != 0) {
            if (horizontal == 2) {
                horizontalGravity = 8388613;
            } else if (horizontal == 1) {
                horizontalGravity = 1;
            } else {
                Log.w("GlanceAppWidget", "Unknown horizontal alignment: " + HorizontalAlignValue.describe(horizontal));
            }
        }
        int vertical = boxAlignment.vertical;
        int verticalGravity = 48;
        if (vertical != 0) {
            if (vertical == 2) {
                verticalGravity = 80;
            } else if (vertical == 1) {
                verticalGravity = 16;
            } else {
                Log.w("GlanceAppWidget", "Unknown vertical alignment: " + VerticalAlignValue.describe(vertical));
            }
        }
        return horizontalGravity | verticalGravity;
    }

    /**
     * Renders one element into remoteViews by its runtime type. Containers insert a view, apply
     * their modifiers and recurse into their children through addChildViews or applyElement; leaf
     * types set their content directly. Unknown types are reported, and SizeBoxElement passes its
     * single child through unchanged.
     */
    public static final void applyElement(RemoteViews remoteViews, RenderContext renderContext,
            RemoteElement remoteElement) {
        if (remoteElement instanceof BoxElement) {
            BoxElement boxElement = (BoxElement) remoteElement;
            ArrayList children = boxElement.children;
            BoxAlignment boxAlignment = boxElement.alignment;
            // The box container is created with both alignments and the child count, and its
            // modifiers are applied before any child is added.
            ViewHandle viewHandle = LayoutBuilder.insertContainer(remoteViews, renderContext, LayoutType.Box,
                    children.size(), boxElement.modifier, new HorizontalAlignValue(boxAlignment.horizontal),
                    new VerticalAlignValue(boxAlignment.vertical));
            TargetResolver.applyModifiers(renderContext, remoteViews, boxElement.modifier, viewHandle);
            int count = children.size();
            int i = 0;
            // Each child's modifier gets an AlignmentModifier appended before translation, so the
            // children are laid out by the box alignment. This changes the child element objects
            // in place.
            while (i < count) {
                Object child = children.get(i);
                i++;
                RemoteElement childElement = (RemoteElement) child;
                ElementModifier childModifier = childElement.getModifier();
                childElement.setModifier(childModifier.then(new AlignmentModifier(boxElement.alignment)));
            }
            addChildViews(remoteViews, renderContext, viewHandle, children);
            return;
        }
        if (remoteElement instanceof RowElement) {
            RowElement rowElement = (RowElement) remoteElement;
            // A RadioRow is used only on SDK 31 and above and only with a radio-group modifier;
            // every other case gets a plain Row.
            LayoutType layoutType = Build.VERSION.SDK_INT >= 31 && RadioGroupChecks.isRadioGroup(rowElement.modifier)
                    ? LayoutType.RadioRow : LayoutType.Row;
            ArrayList children = rowElement.children;
            ViewHandle viewHandle = LayoutBuilder.insertContainer(remoteViews, renderContext, layoutType,
                    children.size(), rowElement.modifier, null, new VerticalAlignValue(rowElement.verticalAlignment));
            // Gravity combines both alignments, although the container itself was created with
            // only the vertical one.
            remoteViews.setInt(viewHandle.viewId, "setGravity",
                    toGravity(new BoxAlignment(rowElement.horizontalAlignment, rowElement.verticalAlignment)));
            // The container's own modifiers are applied with a copy of the context, while the
            // children below get the original context.
            TargetResolver.applyModifiers(RenderContext.copy(renderContext, 0, null, null, null, 0L, 0, null, 61439),
                    remoteViews, rowElement.modifier, viewHandle);
            addChildViews(remoteViews, renderContext, viewHandle, children);
            if (RadioGroupChecks.isRadioGroup(rowElement.modifier) && !children.isEmpty()) {
                // Children are only type-checked here.
                int count = children.size();
                int i = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    RemoteElement checked = (RemoteElement) child;
                }
            }
            return;
        }
        if (remoteElement instanceof ColumnElement) {
            ColumnElement columnElement = (ColumnElement) remoteElement;
            // Mirrors the row branch: RadioColumn only on SDK 31 and above for a radio group, with
            // horizontal alignment at creation and both alignments in gravity.
            LayoutType layoutType = Build.VERSION.SDK_INT >= 31
                    && RadioGroupChecks.isRadioGroup(columnElement.modifier) ? LayoutType.RadioColumn
                    : LayoutType.Column;
            ArrayList children = columnElement.children;
            ViewHandle viewHandle = LayoutBuilder.insertContainer(remoteViews, renderContext, layoutType,
                    children.size(), columnElement.modifier,
                    new HorizontalAlignValue(columnElement.horizontalAlignment), null);
            remoteViews.setInt(viewHandle.viewId, "setGravity",
                    toGravity(new BoxAlignment(columnElement.horizontalAlignment, columnElement.verticalAlignment)));
            TargetResolver.applyModifiers(RenderContext.copy(renderContext, 0, null, null, null, 0L, 0, null, 61439),
                    remoteViews, columnElement.modifier, viewHandle);
            addChildViews(remoteViews, renderContext, viewHandle, children);
            if (RadioGroupChecks.isRadioGroup(columnElement.modifier) && !children.isEmpty()) {
                // Children are only type-checked here.
                int count = children.size();
                int i = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    RemoteElement checked = (RemoteElement) child;
                }
            }
            return;
        }
        if (remoteElement instanceof TextElement) {
            TextElement textElement = (TextElement) remoteElement;
            ViewHandle viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.Text,
                    textElement.modifier);
            int viewId = viewHandle.viewId;
            String text = textElement.text;
            TextStyleSpec textStyleSpec = textElement.style;
            int maxLines = textElement.maxLines;
            Context context = renderContext.context;
            // Integer.MAX_VALUE means no line limit, so setMaxLines is called only for smaller
            // values.
            if (maxLines != Integer.MAX_VALUE) {
                remoteViews.setInt(viewId, "setMaxLines", maxLines);
            }
            // Without a style, the plain text is set, and no size, spans or color are applied; the
            // modifiers are still applied below.
            if (textStyleSpec == null) {
                remoteViews.setTextViewText(viewId, text);
            } else {
                SpannableString spannableString = new SpannableString(text);
                int length = spannableString.length();
                FontSize fontSize = textStyleSpec.fontSize;
                if (fontSize != null) {
                    long sizeValue = fontSize.value;
                    // A font size that is not in sp aborts the element: the text is never set and
                    // the modifiers are not applied.
                    if (!FontSize.isSp(sizeValue)) {
                        TraceUtils.reportUnsupported("Only Sp is currently supported for font sizes");
                        return;
                    }
                    remoteViews.setTextViewTextSize(viewId, 2, FontSize.getValue(sizeValue));
                }
                ArrayList spans = new ArrayList<>();
                TextDecorationSpec textDecorationSpec = textStyleSpec.decoration;
                if (textDecorationSpec != null) {
                    int mask = textDecorationSpec.mask;
                    // Each test checks one decoration bit: mask 3 adds strikethrough and
                    // underline, and mask 2 adds strikethrough only.
                    if ((mask | 2) == mask) {
                        spans.add(new StrikethroughSpan());
                    }
                    if ((mask | 1) == mask) {
                        spans.add(new UnderlineSpan());
                    }
                }
                FontWeightValue fontWeightValue = textStyleSpec.fontWeight;
                if (fontWeightValue != null) {
                    int weight = fontWeightValue.weight;
                    // Weights 700 and 500 each pick their own appearance resource; any other
                    // weight, such as 400 or 600, gets the third.
                    int appearance = weight == 700 ? 2131886269 : weight == 500 ? 2131886271 : 2131886272;
                    spans.add(new TextAppearanceSpan(context, appearance));
                }
                // Only the presence of textAlign counts; its value is never read, so every
                // alignment renders the same way.
                if (textStyleSpec.textAlign != null) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 31) {
                        if (sdk < 31) {
                            TraceUtils.reportUnsupported("setGravity is only available on SDK 31 and higher");
                            return;
                        }
                        remoteViews.setInt(viewId, "setGravity", 49);
                    } else {
                        spans.add(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
                    }
                }
                int size = spans.size();
                for (int i = 0; i < size; i++) {
                    // Every collected span covers the whole text, from 0 to length.
                    spannableString.setSpan((ParcelableSpan) spans.get(i), 0, length, 17);
                }
                remoteViews.setTextViewText(viewId, spannableString);
                ColorProvider colorProvider = textStyleSpec.color;
                // SDK 31 and above keeps resource colors as resource references and day/night
                // colors as two values. Below that, both are resolved once against the current
                // context, so a later theme change does not update them.
                if (colorProvider instanceof SolidColorProvider) {
                    remoteViews.setTextColor(viewId, ColorConversions.toArgb(((SolidColorProvider) colorProvider).color));
                } else if (colorProvider instanceof ResourceColorProvider) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        ColorSetter.setColorStateList(remoteViews, viewId, "setTextColor",
                                ((ResourceColorProvider) colorProvider).resId);
                    } else {
                        remoteViews.setTextColor(viewId,
                                ColorConversions.toArgb(((ResourceColorProvider) colorProvider).getColor(context)));
                    }
                } else if (colorProvider instanceof DayNightColorProvider) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        DayNightColorProvider dayNight = (DayNightColorProvider) colorProvider;
                        ColorSetter.setDayNightColor(remoteViews, viewId, "setTextColor",
                                ColorConversions.toArgb(dayNight.day), ColorConversions.toArgb(dayNight.night));
                    } else {
                        remoteViews.setTextColor(viewId,
                                ColorConversions.toArgb(((DayNightColorProvider) colorProvider).getColor(context)));
                    }
                } else {
                    Log.w("GlanceAppWidget", "Unexpected text color: " + colorProvider);
                }
            }
            TargetResolver.applyModifiers(renderContext, remoteViews, textElement.modifier, viewHandle);
            return;
        }
        if (remoteElement instanceof ListItemElement) {
            ListItemElement listItemElement = (ListItemElement) remoteElement;
            ArrayList children = listItemElement.children;
            // A list item is unwrapped only when it has one child at CENTER_START; that child is
            // drawn straight into the enclosing views.
            if (children.size() == 1 && ObjectChecks.areEqual(listItemElement.alignment, BoxAlignment.CENTER_START)) {
                applyElement(remoteViews, renderContext, (RemoteElement) CollectionOps.first(children));
                return;
            }
            TraceUtils.reportUnsupported("Lazy list items can only have a single child align at the center start of the view. The normalization of the composition tree failed.");
            return;
        }
        if (remoteElement instanceof LazyListElement) {
            LazyListElement lazyListElement = (LazyListElement) remoteElement;
            ViewHandle viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.List,
                    lazyListElement.modifier);
            // A list inside another list is reported as an error and produces no view.
            if (!renderContext.nested) {
                int viewId = viewHandle.viewId;
                // One template PendingIntent is set on the list view.
                remoteViews.setPendingIntentTemplate(viewId,
                        PendingIntent.getActivity(renderContext.context, 0, new Intent(), 184549384, null));
                ArrayList itemIds = new ArrayList<>();
                ArrayList itemViews = new ArrayList<>();
                RenderContext listContext = RenderContext.copy(renderContext, 0, null, null, null, 0L, viewId, null,
                        64479);
                ArrayList children = lazyListElement.children;
                int count = children.size();
                boolean hasStableIds = false;
                int i = 0;
                int index = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    int next = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    RemoteElement childElement = (RemoteElement) child;
                    long itemId = ((ListItemElement) childElement).itemId;
                    // Each item becomes a separate RemoteViews tree through translateChildren. It
                    // gets a fresh AtomicInteger(1048576), its index, and the size the resolver
                    // gives for that element.
                    RemoteViews views = translateChildren(
                            RenderContext.copy(listContext, 0, new AtomicInteger(1048576), null, null, 0L, index,
                                    null, 64447),
                            ListUtils.childElementToList(childElement), renderContext.sizeResolver.resolve(childElement));
                    itemIds.add(Long.valueOf(itemId));
                    itemViews.add(views);
                    // hasStableIds turns true at the first item id above the bound and then stays
                    // true.
                    if (!hasStableIds && itemId <= -4611686018427387904L) {
                        hasStableIds = false;
                    } else {
                        hasStableIds = true;
                    }
                    index = next;
                }
                // A declared count of at least 1 is used as given. Otherwise the distinct layout
                // ids of the items are counted: layouts A, A and B give 2.
                int viewTypeCount = LayoutBuilder.declaredLayoutCount;
                if (viewTypeCount < 1) {
                    ArrayList layoutIds = new ArrayList<>(CollectionMapper.initialCapacity(itemViews, 10));
                    int viewCount = itemViews.size();
                    for (int k = 0; k < viewCount; k++) {
                        layoutIds.add(Integer.valueOf(((RemoteViews) itemViews.get(k)).getLayoutId()));
                    }
                    viewTypeCount = CollectionOps.toList(CollectionOps.toSet(layoutIds)).size();
                }
                Object emptyItems = ListSpecs.EMPTY;
                long[] ids = new long[itemIds.size()];
                int idCount = itemIds.size();
                for (int k = 0; k < idCount; k++) {
                    ids[k] = ((Number) itemIds.get(k)).longValue();
                }
                RemoteViews[] viewArray = (RemoteViews[]) itemViews.toArray(new RemoteViews[0]);
                // The spec always asks for at least one view type, even for an empty list.
                int maxViewTypes = Math.max(viewTypeCount, 1);
                ListSpecs listSpecs = new ListSpecs(ids, viewArray, hasStableIds, maxViewTypes);
                long layoutSize = renderContext.size;
                String sizeInfo;
                // Any size other than that exact value is written as width, "x" and height; only
                // that value gives "Unspecified".
                if (layoutSize != 9205357640488583168L) {
                    sizeInfo = SizeFormat.format(DpUnits.getWidth(layoutSize)) + "x"
                            + SizeFormat.format(DpUnits.getHeight(layoutSize));
                } else {
                    sizeInfo = "Unspecified";
                }
                // Only above SDK 31 are the specs handed to the view directly; SDK 31 and below
                // goes through the service intent.
                if (Build.VERSION.SDK_INT > 31) {
                    ListRemoteViews.setRemoteAdapter(remoteViews, viewId, listSpecs);
                } else {
                    Context context = renderContext.context;
                    int appWidgetId = renderContext.appWidgetId;
                    Intent intent = new Intent().setComponent((ComponentName) renderContext.presets.remoteViewsService)
                            .putExtra("appWidgetId", appWidgetId)
                            .putExtra("androidx.glance.widget.extra.view_id", viewId)
                            .putExtra("androidx.glance.widget.extra.size_info", sizeInfo);
                    // Setting the intent's own URI as its data makes intents that differ only in
                    // extras compare unequal, because Intent.filterEquals ignores extras. Without
                    // it, different widgets, views or sizes could share one adapter.
                    intent.setData(Uri.parse(intent.toUri(1)));
                    // The service must be declared in the manifest, or rendering fails with
                    // IllegalStateException.
                    if (context.getPackageManager().resolveService(intent, 0) == null) {
                        throw new IllegalStateException(
                                intent.getComponent() + " could not be resolved, check the app manifest.");
                    }
                    remoteViews.setRemoteAdapter(viewId, intent);
                    RemoteViewsStore store = GlanceRemoteViewsService.g;
                    // The shared store is written under its own lock, keyed by widget id, view id
                    // and size info. It is filled before notifyAppWidgetViewDataChanged so the
                    // data is in place when the change is announced.
                    synchronized (store) {
                        store.items.put(RemoteViewsStore.keyFor(appWidgetId, viewId, sizeInfo), listSpecs);
                    }
                    AppWidgetManager.getInstance(context).notifyAppWidgetViewDataChanged(appWidgetId, viewId);
                }
                TargetResolver.applyModifiers(renderContext, remoteViews, lazyListElement.modifier, viewHandle);
                return;
            }
            TraceUtils.reportError("Glance does not support nested list views.");
            return;
        }
        if (remoteElement instanceof AndroidRemoteViewsElement) {
            AndroidRemoteViewsElement frameElement = (AndroidRemoteViewsElement) remoteElement;
            ArrayList children = frameElement.children;
            RemoteViews content;
            // With no children, the element's remote views are used as they are.
            if (children.isEmpty()) {
                content = frameElement.remoteViews;
            } else {
                if (frameElement.containerViewId == -1) {
                    TraceUtils.reportError("To add children to an `AndroidRemoteViews`, its `containerViewId` must be set.");
                    return;
                }
                // With children, a copy of the element's views is taken so the element's own views
                // stay untouched, and the container is cleared before the children are added.
                content = new RemoteViews(frameElement.remoteViews);
                content.removeAllViews(frameElement.containerViewId);
                int count = children.size();
                int index = 0;
                int i = 0;
                while (i < count) {
                    Object child = children.get(i);
                    i++;
                    int next = index + 1;
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    RemoteElement childElement = (RemoteElement) child;
                    // Each child gets its own root view by index and is translated against that
                    // view's binding. On SDK 31 and above it is added as a stable view at that
                    // index.
                    RemoteViewsInfo info = LayoutBuilder.createRootView(renderContext, childElement.getModifier(),
                            index);
                    RemoteViews childViews = info.remoteViews;
                    applyElement(childViews, renderContext.forBinding(info), childElement);
                    int containerViewId = frameElement.containerViewId;
                    if (Build.VERSION.SDK_INT >= 31) {
                        ListRemoteViews.addStableView(content, containerViewId, childViews, index);
                    } else {
                        content.addView(containerViewId, childViews);
                    }
                    index = next;
                }
            }
            ViewHandle viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.Frame,
                    frameElement.modifier);
            int viewId = viewHandle.viewId;
            TargetResolver.applyModifiers(renderContext, remoteViews, frameElement.modifier, viewHandle);
            // The frame is cleared so that content is its only child; on SDK 31 and above it is
            // added as a stable view at position 0.
            remoteViews.removeAllViews(viewId);
            if (Build.VERSION.SDK_INT >= 31) {
                ListRemoteViews.addStableView(remoteViews, viewId, content, 0);
                return;
            }
            remoteViews.addView(viewId, content);
            return;
        }
        if (remoteElement instanceof SpacerElement) {
            SpacerElement spacerElement = (SpacerElement) remoteElement;
            ViewHandle viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, LayoutType.Frame,
                    spacerElement.modifier);
            TargetResolver.applyModifiers(renderContext, remoteViews, spacerElement.modifier, viewHandle);
            return;
        }
        if (remoteElement instanceof ImageElement) {
            ImageElement imageElement = (ImageElement) remoteElement;
            boolean decorative = ImageUtils.isDecorative(imageElement);
            byte contentScale = imageElement.contentScale;
            LayoutType layoutType;
            // Content scales 0, 1 and 2 select crop, fit and fill-bounds layouts, each with a
            // decorative variant. An unknown scale is logged and falls back to ImageFit.
            if (contentScale == 0) {
                layoutType = decorative ? LayoutType.ImageCropDecorative : LayoutType.ImageCrop;
            } else if (contentScale == 1) {
                layoutType = decorative ? LayoutType.ImageFitDecorative : LayoutType.ImageFit;
            } else if (contentScale == 2) {
                layoutType = decorative ? LayoutType.ImageFillBoundsDecorative : LayoutType.ImageFillBounds;
            } else {
                Log.w("GlanceAppWidget",
                        "Unsupported ContentScale user: " + ContentScaleNames.describe(imageElement.contentScale));
                layoutType = LayoutType.ImageFit;
            }
            ViewHandle viewHandle = LayoutBuilder.insertView(remoteViews, renderContext, layoutType,
                    imageElement.modifier);
            Context context = renderContext.context;
            int viewId = viewHandle.viewId;
            ImageResource imageProvider = imageElement.provider;
            // Only an ImageResource provider is drawn; a null provider fails this test and is
            // reported as unsupported.
            if (imageProvider instanceof ImageResource) {
                remoteViews.setImageViewResource(viewId, imageProvider.resId);
                ColorFilterSpec colorFilterSpec = imageElement.colorFilter;
                if (colorFilterSpec != null) {
                    if (!(colorFilterSpec instanceof ColorFilterSpec)) {
                        TraceUtils.reportUnsupported("An unsupported ColorFilter was used.");
                        return;
                    }
                    ColorProvider colorProvider = colorFilterSpec.color;
                    // On SDK 31 and above, day/night filters keep both colors and resource filters
                    // pass their resource id. Everything else, and every filter below SDK 31, is
                    // resolved to one color against the context.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (colorProvider instanceof DayNightColorProvider) {
                            DayNightColorProvider dayNight = (DayNightColorProvider) colorProvider;
                            ColorSetter.setDayNightColor(remoteViews, viewId, "setColorFilter",
                                    ColorConversions.toArgb(dayNight.day), ColorConversions.toArgb(dayNight.night));
                        } else if (colorProvider instanceof ResourceColorProvider) {
                            ColorSetter.setColorInt(remoteViews, viewId, "setColorFilter",
                                    ((ResourceColorProvider) colorProvider).resId);
                        } else {
                            remoteViews.setInt(viewId, "setColorFilter",
                                    ColorConversions.toArgb(colorProvider.getColor(context)));
                        }
                    } else {
                        remoteViews.setInt(viewId, "setColorFilter",
                                ColorConversions.toArgb(colorProvider.getColor(context)));
                    }
                }
                Number alpha = imageElement.alpha;
                if (alpha != null) {
                    // Alpha is clamped to [0, 1], scaled by 255 and rounded with rint. For
                    // example, 0.5 gives 127.5, which rounds to 128, and 1.7 clamps to 255.
                    remoteViews.setInt(viewId, "setImageAlpha", MathHelpers.clampInt(
                            (int) (float) Math.rint(MathHelpers.clampFloat(alpha.floatValue(), 0.0F, 1.0F) * 255.0F),
                            0, 255));
                }
                TargetResolver.applyModifiers(renderContext, remoteViews, imageElement.modifier, viewHandle);
                // Bounds follow the image only when fitting with a wrapped width or height.
                boolean adjustViewBounds;
                if (imageElement.contentScale == 1) {
                    WidthModifier widthModifier = (WidthModifier) imageElement.modifier.find(SizeModifierKeys.WIDTH,
                            null);
                    Dimension width = widthModifier != null ? widthModifier.dimension : null;
                    WrapDimension wrap = WrapDimension.INSTANCE;
                    if (!ObjectChecks.areEqual(width, wrap)) {
                        HeightModifier heightModifier = (HeightModifier) imageElement.modifier.find(
                                SizeModifierKeys.HEIGHT, null);
                        adjustViewBounds = ObjectChecks.areEqual(
                                heightModifier != null ? heightModifier.dimension : null, wrap);
                    } else {
                        adjustViewBounds = true;
                    }
                } else {
                    adjustViewBounds = false;
                }
                remoteViews.setBoolean(viewId, "setAdjustViewBounds", adjustViewBounds);
                return;
            }
            TraceUtils.reportUnsupported("An unsupported ImageProvider type was used.");
            return;
        }
        if (!(remoteElement instanceof SizeBoxElement)) {
            TraceUtils.reportUnknownType(remoteElement.getClass().getCanonicalName(), "Unknown element type ");
            return;
        }
        ArrayList children = ((SizeBoxElement) remoteElement).children;
        // More than one child throws, and an empty size box draws nothing; a single child is drawn
        // straight into the enclosing views.
        if (children.size() > 1) {
            throw new IllegalArgumentException("Size boxes can only have at most one child " + children.size()
                    + ". The normalization of the composition tree failed.");
        }
        RemoteElement child = (RemoteElement) CollectionOps.lastOrNull(children);
        if (child != null) {
            applyElement(remoteViews, renderContext, child);
        }
    }

    /**
     * Turns a list of root elements into one RemoteViews. A single root is drawn directly; a list
     * made only of size boxes yields one view per size, combined according to the first box's
     * strategy.
     */
    public static final RemoteViews translateChildren(RenderContext renderContext, List children, int layoutId) {
        // If any child is not a SizeBoxElement, only the last child is translated into a single
        // root view, and the other children are ignored.
        if (!children.isEmpty()) {
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                if (!((RemoteElement) iterator.next() instanceof SizeBoxElement)) {
                    RemoteElement remoteElement = (RemoteElement) CollectionOps.last(children);
                    RemoteViewsInfo info = LayoutBuilder.createRootView(renderContext, remoteElement.getModifier(),
                            layoutId);
                    RemoteViews views = info.remoteViews;
                    applyElement(views, renderContext.forBinding(info), remoteElement);
                    return views;
                }
            }
        }
        // From here on every child is a SizeBoxElement, and the first child's strategy decides for
        // the whole list.
        SizeFitStrategy sizeFitStrategy = ((SizeBoxElement) CollectionOps.first(children)).sizeMode;
        ArrayList sizedViews = new ArrayList<>(CollectionMapper.initialCapacity(children, 10));
        for (RemoteElement remoteElement : (List<RemoteElement>) children) {
            SizeBoxElement sizeBoxElement = (SizeBoxElement) remoteElement;
            long size = sizeBoxElement.size;
            RemoteViewsInfo info = LayoutBuilder.createRootView(renderContext, sizeBoxElement.getModifier(), layoutId);
            RemoteViews views = info.remoteViews;
            RenderContext childContext = renderContext.forChild(info.view, 0);
            AtomicBoolean seen = new AtomicBoolean(false);
            // Each size box is drawn at its own size in its own root view, with a fresh
            // AtomicInteger(-1) and AtomicBoolean. It is paired with a SizeF built from that size.
            applyElement(views, RenderContext.copy(childContext, 0, new AtomicInteger(-1), null, seen, size, 0, null,
                    64703), remoteElement);
            SizeF sizeF = new SizeF(DpUnits.getWidth(size), DpUnits.getHeight(size));
            sizedViews.add(new ValuePair(sizeF, views));
        }
        // The single-view strategy keeps only the last size's views.
        if (sizeFitStrategy instanceof SingleViewStrategy) {
            return (RemoteViews) ((ValuePair) CollectionOps.last(sizedViews)).second;
        }
        if (!(sizeFitStrategy instanceof MultiViewStrategy)
                && !ObjectChecks.areEqual(sizeFitStrategy, ViewStrategies.DEFAULT)) {
            TraceUtils.reportUnreachable();
            return null;
        }
        // On SDK 31 and above, the size-to-views map is handed to
        // ListRemoteViews.createSizedRemoteViews.
        if (Build.VERSION.SDK_INT >= 31) {
            return ListRemoteViews.createSizedRemoteViews(MapOps.toMap(sizedViews));
        }
        if (sizedViews.size() != 1 && sizedViews.size() != 2) {
            TraceUtils.reportUnsupported("unsupported views size");
            return null;
        }
        ArrayList viewsOnly = new ArrayList<>(CollectionMapper.initialCapacity(sizedViews, 10));
        int count = sizedViews.size();
        for (int i = 0; i < count; i++) {
            viewsOnly.add((RemoteViews) ((ValuePair) sizedViews.get(i)).second);
        }
        int size = viewsOnly.size();
        // Below SDK 31, two views go to the RemoteViews(landscape, portrait) constructor, so the
        // first size becomes the landscape layout. Any count other than 1 or 2 is reported.
        if (size != 1) {
            if (size == 2) {
                return new RemoteViews((RemoteViews) viewsOnly.get(0), (RemoteViews) viewsOnly.get(1));
            }
            TraceUtils.reportUnsupported("There must be between 1 and 2 views.");
            return null;
        }
        return (RemoteViews) viewsOnly.get(0);
    }

    public static final RemoteViews composeRemoteViews(Context context, int appWidgetId, ComposedTree composedTree,
            LayoutConfig layoutConfig, int layoutId, long size, ComponentName componentName, PresetData presetData) {
        // The root context derives its RTL flag from the configuration's layout direction. It
        // starts with a fresh AtomicInteger(-1), an AtomicBoolean, a root ViewHandle and the given
        // size, and carries the component name and presets down to every element.
        return translateChildren(new RenderContext(context, appWidgetId,
                context.getResources().getConfiguration().getLayoutDirection() == 1, layoutConfig, -1, false,
                new AtomicInteger(-1), new ViewHandle(0, 0, null, 7), new AtomicBoolean(false), size, -1, false, null,
                componentName, presetData), composedTree.children, layoutId);
    }
