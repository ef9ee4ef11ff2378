package unnamed

import java.util.Locale

@JvmField
var cachedIconA: ImageVector? = null

@JvmField
var cachedIconB: ImageVector? = null

@JvmField
var cachedIconF: ImageVector? = null

@JvmField
var calendarIcons: ImageVector? = null

@JvmField
var alarmIcons: ImageVector? = null

const val DEFAULT_FLAGS = 0

// Vertically scrolling lazy list; parameters left to their defaults are resolved inside the defaults group.
fun ContentBox(
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValuesImpl,
    verticalArrangement: VerticalArrangement?,
    horizontalAlignment: HorizontalAlignment?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    content: ContentBlock,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Each parameter owns a 3-bit slot in `dirty`, starting at bit 1: 4 means the composer saw a
    // change, 2 means it saw none, and 6 means the value is a default and is not compared. Bit 0
    // forces execution.
    composer.startRestartGroup(53695811)
    // Bits of `defaults` mark parameters left to their defaults: 1 is modifier, 2 is state and
    // 0x10 is verticalArrangement.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var currentState = state
    if ((changed and 0x30) == 0) {
        // A defaulted state is marked unchanged (16) without comparing, because it is replaced by
        // a remembered state below.
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(state)) 32 else 16)
    }
    var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(contentPadding)) 256 else 128) else dirty) or 0xc00
    var currentArrangement = verticalArrangement
    if ((changed and 0x6000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x10) == 0 && composer.changed(verticalArrangement)) 16384 else 8192)
    }
    var dirty2 = 0x30000 or dirty1
    if ((0x180000 and changed) == 0) {
        dirty2 = 0xb0000 or dirty1
    }
    var dirty3 = 0xc00000 or dirty2
    if ((0x6000000 and changed) == 0) {
        dirty3 = 0x2c00000 or dirty2
    }
    if ((0x30000000 and changed) == 0) {
        dirty3 = dirty3 or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    var scrollEnabled = userScrollEnabled
    val currentFling: FlingBehavior?
    val currentOverscroll: OverscrollEffect?
    val currentAlignment: HorizontalAlignment?
    if (composer.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
        composer.startDefaults()
        val flags: Int
        // The caller's values are reused as they are, and the defaulted slots are cleared. The
        // default expressions are evaluated again only when the defaults are invalid.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty3 = dirty3 and 0x70.inv()
            }
            currentAlignment = horizontalAlignment
            flags = (if ((defaults and 0x10) != 0) dirty3 and 0xe000.inv() else dirty3) and 0xf1c7ffff.toInt()
            currentFling = flingBehavior
            currentOverscroll = overscrollEffect
        } else {
            currentModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else currentModifier
            if ((defaults and 2) != 0) {
                currentState = LazyListStates.rememberLazyListState(0, 3, composer)
                dirty3 = dirty3 and 0x70.inv()
            }
            if ((defaults and 0x10) != 0) {
                val top = Arrangements.TOP
                dirty3 = dirty3 and 0xe000.inv()
                currentArrangement = top
            }
            val start = LayoutConstants.START_ALIGNMENT
            val decay = SplineDecay.rememberSplineBasedDecay(composer)
            val decayChanged = composer.changed(decay)
            // The fling behaviour is rebuilt when the decay spec changes or the slot is still
            // empty on first composition. Otherwise the same instance is kept, so `lazyList` sees
            // a stable value.
            var remembered = composer.rememberedValue()
            if (decayChanged || remembered === ComposerConstants.EMPTY) {
                remembered = DefaultFlingBehavior(decay)
                composer.updateRememberedValue(remembered)
            }
            val defaultFling = remembered as DefaultFlingBehavior
            currentOverscroll = OverscrollEffects.rememberOverscrollEffect(composer)
            flags = dirty3 and 0xf1c7ffff.toInt()
            currentAlignment = start
            currentFling = defaultFling
            scrollEnabled = true
        }
        composer.endDefaults()
        // The caller's slots are repacked into the slot layout of `lazyList`'s own parameter
        // order. Constants such as 0x6000 mark the literal arguments as static.
        LayoutSupport.lazyList(
            currentModifier, currentState, contentPadding, true, currentFling, scrollEnabled, currentOverscroll,
            currentAlignment, currentArrangement, null, null, content, composer,
            (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                ((flags shr 3) and 0x380000) or ((flags shl 12) and 0x70000000),
            ((flags shr 12) and 0xe) or ((flags shr 18) and 0x1c00),
            6400,
        )
    } else {
        composer.skipToGroupEnd()
        currentAlignment = horizontalAlignment
        currentOverscroll = overscrollEffect
        currentFling = flingBehavior
    }
    // The restart block captures the original `changed` and `defaults`, so a later recomposition
    // resolves defaults the same way. It receives the resolved values, not the raw arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LazyColumnRestart(
            currentModifier, currentState, contentPadding, currentArrangement, currentAlignment, currentFling,
            scrollEnabled, currentOverscroll, content, changed, defaults,
        )
    }
}

// Converts a packed pair of ints into a packed pair of floats.
fun flipFloatHalves(value: Long): Long {
    val high = (value shr 32).toInt().toFloat().toRawBits().toLong()
    // The low half is masked so that its sign extension cannot overwrite the high half.
    val low = value.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL
    return low or (high shl 32)
}

// Horizontally scrolling lazy list.
fun FilledPanel(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues?,
    horizontalArrangement: HorizontalArrangement?,
    verticalAlignment: VerticalAlignment?,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    content: ContentBlock,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1884325601)
    // None of the parameters have defaults. Padding, arrangement, alignment, scroll flag and
    // overscroll get fixed slot bits instead of comparisons.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
        0x32d80 or (if (composer.changed(flingBehavior)) 1048576 else 524288) or 0x2c00000 or
        (if (composer.changedInstance(content)) 536870912 else 268435456)
    var scrollEnabled = true
    val currentOverscroll: OverscrollEffect?
    val currentAlignment: VerticalAlignment?
    val currentPadding: PaddingValues?
    val currentArrangement: HorizontalArrangement?
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        val flags: Int
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            flags = dirty and 0xf1ff1fff.toInt()
            currentPadding = contentPadding
            currentArrangement = horizontalArrangement
            currentAlignment = verticalAlignment
            scrollEnabled = userScrollEnabled
            currentOverscroll = overscrollEffect
        } else {
            currentPadding = PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)
            val start = Arrangements.START
            currentAlignment = LayoutConstants.TOP_ALIGNMENT
            currentOverscroll = OverscrollEffects.rememberOverscrollEffect(composer)
            flags = dirty and 0xf1ff1fff.toInt()
            currentArrangement = start
        }
        composer.endDefaults()
        LayoutSupport.lazyList(
            modifier, state, currentPadding, false, flingBehavior, scrollEnabled, currentOverscroll,
            null, null, currentAlignment, currentArrangement, content, composer,
            (flags and 0xe) or 0x6000 or (flags and 0x70) or 0xd80 or (0x70000 and (flags shr 3)) or 0x180000,
            0x30 or ((flags shr 18) and 0x1c00),
            1792,
        )
    } else {
        composer.skipToGroupEnd()
        currentPadding = contentPadding
        currentArrangement = horizontalArrangement
        currentAlignment = verticalAlignment
        scrollEnabled = userScrollEnabled
        currentOverscroll = overscrollEffect
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LazyRowRestart(
            modifier, state, currentPadding, currentArrangement, currentAlignment, flingBehavior,
            scrollEnabled, currentOverscroll, content, changed,
        )
    }
}

// Attaches a SuppressWrapper to the given throwable unless one is already attached.
fun shouldSuppressCause(e: Throwable, fp: ContentSlot): Boolean {
    // Below SDK 19, `Throwable.getSuppressed` is unavailable, so the list is read through
    // reflection. A missing accessor or a null result counts as an empty list. An unknown (null)
    // level takes the direct path.
    val sdkLevel = BuildInfo.sdkLevel
    val suppressed: List<*>
    if (sdkLevel != null && sdkLevel < 19) {
        val suppressedAccess = ThrowableReflection.suppressedAccess
        if (suppressedAccess != null) {
            val result = suppressedAccess.invoke(e)
            suppressed = if (result != null) (result as Array<Throwable>).asList() else EmptyList.INSTANCE
        } else {
            suppressed = EmptyList.INSTANCE
        }
    } else {
        suppressed = e.suppressed.asList()
    }

    // If a SuppressWrapper is already attached, the throwable is left untouched. This makes
    // repeated calls on the same throwable idempotent.
    for (i in 0 until suppressed.size) {
        if (suppressed[i] is SuppressWrapper) {
            return false
        }
    }

    var pi: SuppressState? = null
    var bypass: Throwable? = null
    var shouldAdd = false

    // A failure in `fp` or in reading its state is not propagated. It is attached to `e` as a
    // suppressed throwable instead.
    try {
        pi = fp.invoke() as SuppressState?
    } catch (t: Throwable) {
        bypass = t
    }

    if (bypass == null && pi != null) {
        try {
            val isAbort = pi.isAbort
            val secondaryCauses = pi.secondaryCauses

            // For an abort, the wrapper is added only if some secondary cause has an outer cause.
            // Otherwise, any secondary cause is enough.
            if (isAbort) {
                shouldAdd = secondaryCauses.any { (it as SecondaryCause).outerCause != null }
            } else {
                shouldAdd = secondaryCauses.isNotEmpty()
            }
        } catch (t: Throwable) {
            bypass = t
        }
    }

    if (bypass == null && shouldAdd) {
        try {
            // `pi` is non-null here because `shouldAdd` is only set on the path where `pi !=
            // null`.
            val err = SuppressWrapper(pi!!)
            bypass = err
        } catch (t: Throwable) {
            bypass = t
        }
    }

    // Either the wrapper or the failure that replaced it is attached. After a failure the function
    // may still return false, since the result only reflects `shouldAdd`.
    if (bypass != null) {
        ContextUtils.addSuppressed(e, bypass)
    }

    return shouldAdd
}

fun TitledText(
    text: String,
    onValueChange: ContentBlock,
    onClick: ContentSlot,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1881154137)
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedInstance(onValueChange)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // There are three slots, so the skip check compares against 0x92 (146), which means all three
    // are unchanged with no force bit.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val icon = TitleIcons.icon()
        val title = ComposeUtils.stringResource(2131820777, composer)
        val top = LayoutConstants.TOP_ALIGNMENT
        // Centers a 24dp element within one line height.
        val padding = (getLineHeight(composer) - 24.0f + 0.0f) / 2.0f + 0.0f
        IconRows.iconRow(
            icon, title, null, 0L, null, top,
            (Comparisons.maxOf(Dp(padding), Dp(0.0f)) as Dp).value, null,
            ComposableLambdas.rememberComposableLambda(
                1896596029, TitledTextContent(text, onValueChange, onClick, 10.toByte()), composer,
            ),
            composer, 100859904, 156,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = TitledTextRestart(text, onValueChange, onClick, changed, 0.toByte())
    }
}

fun SwitchIcon(changed: Int, content: ComposableContent, composer: Composer, visible: Boolean) {
    composer.startRestartGroup(-1268265051)
    val dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed
    // There is one slot (`visible`), so 0x13 against 18 means "unchanged and not forced".
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        VisibilityDefaults.animatedVisibility(
            visible, null, Transitions.enterTransition(composer), Transitions.exitTransition(composer), null,
            ComposableLambdas.rememberComposableLambda(-753051699, SwitchIconContent(content, 3.toByte()), composer),
            composer, (dirty and 0xe) or 0x30000, 18,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SwitchIconRestart(visible, content, changed, 0.toByte())
    }
}

// Row with a title and a subtitle column, trailing content and an optional arrow icon.
fun LabeledIconButton(
    text: AnnotatedText,
    subtitle: String,
    showArrow: Boolean,
    trailing: RowSlot?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(196349518)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(text)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
    }
    // Bit 4 of `defaults` marks showArrow and bit 8 marks trailing. Defaulted slots are set to 6
    // (static).
    val arrowDefault = defaults and 4
    if (arrowDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedBoolean(showArrow)) 256 else 128)
    }
    val trailingDefault = defaults and 8
    var trailingContent = trailing
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(trailing)) 2048 else 1024)
    }
    var arrowShown = showArrow
    // There are four slots, so the skip check compares against 0x492 (1170).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        if (arrowDefault != 0) {
            arrowShown = true
        }
        trailingContent = if (trailingDefault != 0) VisibilityDefaults.defaultTrailing else trailingContent
        val centerVertically = LayoutConstants.CENTER_VERTICALLY
        val rowModifier = Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48)
        val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = LayoutSupport.materializeModifier(composer, rowModifier)
        // Node creation is the outer row: it creates a new node while inserting and reuses the
        // existing one otherwise. Its properties must be set before the children are emitted.
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = UiNodes.NODE_CONSTRUCTOR
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY
        ComposeUtils.setNodeProperty(setMeasurePolicy, composer, rowPolicy)
        val setLocals = LayoutConstants.SET_COMPOSITION_LOCALS
        ComposeUtils.setNodeProperty(setLocals, composer, rowLocals)
        val setKeyHash = LayoutConstants.SET_KEY_HASH
        ComposeUtils.setNodeProperty(setKeyHash, composer, rowKeyHash)
        ComposeUtils.completeKeyHash(composer)
        val setModifier = LayoutConstants.SET_MODIFIER
        ComposeUtils.setNodeProperty(setModifier, composer, rowMaterialized)
        // The column takes the remaining width (weight 1, fill), so the trailing content and the
        // arrow keep their intrinsic size.
        val columnModifier = WeightModifier(1.0f, true)
        val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, LayoutConstants.START_ALIGNMENT, composer, 0)
        val columnKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val columnLocals = composer.currentCompositionLocalMap()
        val columnMaterialized = LayoutSupport.materializeModifier(composer, columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        ComposeUtils.setNodeProperty(setMeasurePolicy, composer, columnPolicy)
        ComposeUtils.setNodeProperty(setLocals, composer, columnLocals)
        NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
        ComposeUtils.setNodeProperty(setModifier, composer, columnMaterialized)
        val localTheme = ThemeLocals.LOCAL_THEME
        Texts.annotatedText(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            (composer.consume(localTheme) as AppTheme).typography.titleStyle,
            composer, dirty and 0xe, 0, 262142,
        )
        val subtitleStyle = (composer.consume(localTheme) as AppTheme).typography.subtitleStyle
        Texts.text(
            subtitle, null, (composer.consume(localTheme) as AppTheme).colors.secondaryColor, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, (dirty shr 3) and 0xe, 0, 131066,
        )
        // The column is closed before this call, so the trailing content sits in the row. An
        // explicit null trailing without the default bit throws here.
        trailingContent!!.invoke(RowScopeInstance.INSTANCE, composer, 6 or ((dirty shr 6) and 0x70))
        // This closes the column node and must pair with the second `startReusableNode`.
        composer.end(true)
        if (arrowShown) {
            // Each branch uses a different group key, so toggling the arrow replaces the group
            // instead of reusing its slots.
            composer.startReplaceGroup(1428539460)
            IconViews.icon(
                ArrowIcons.trailingArrow(), null, null,
                (composer.consume(localTheme) as AppTheme).colors.secondaryColor, composer, 48, 4,
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(1428743192)
            composer.end(false)
        }
        // This closes the row node.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LabeledIconButtonRestart(text, subtitle, arrowShown, trailingContent, changed, defaults)
    }
}

fun NamedLink(
    title: String,
    subtitle: String,
    showArrow: Boolean,
    trailing: RowSlot?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1326302198)
    val dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(subtitle)) 32 else 16)
    val arrowDefault = defaults and 4
    var flags: Int
    if (arrowDefault != 0) {
        flags = dirty or 0x180
    } else {
        flags = dirty or (if (composer.changedBoolean(showArrow)) 256 else 128)
    }
    val trailingDefault = defaults and 8
    if (trailingDefault != 0) {
        flags = flags or 0xc00
    } else if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.changedInstance(trailing)) 2048 else 1024)
    }
    var arrowShown = showArrow
    val trailingContent: RowSlot?
    if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
        arrowShown = if (arrowDefault != 0) true else arrowShown
        trailingContent = if (trailingDefault != 0) VisibilityDefaults.defaultLinkTrailing else trailing
        // The mask 0x1ff0 forwards the subtitle, showArrow and trailing slots but clears the text
        // slot. The AnnotatedText is built fresh here, so the callee compares it itself.
        // `defaults` is 0 because every default has already been resolved.
        LabeledIconButton(AnnotatedText(title), subtitle, arrowShown, trailingContent, composer, flags and 0x1ff0, 0)
    } else {
        composer.skipToGroupEnd()
        trailingContent = trailing
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = NamedLinkRestart(title, subtitle, arrowShown, trailingContent, changed, defaults)
    }
}

fun LocalizedLabel(
    formatter: LabelFormatter,
    locale: Locale,
    onClick: ContentSlot,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1308141191)
    val dirty = changed or (if (composer.changedInstance(formatter)) 4 else 2) or
        (if (composer.changed(locale)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        IconRows.iconRow(
            DateIcons.icon(), null, null, 0L, onClick, null, 0.0f, null,
            ComposableLambdas.rememberComposableLambda(
                -1205380587, LocalizedLabelContent(formatter, locale, 16.toByte()), composer,
            ),
            composer, ((dirty shl 6) and 0xe000) or 0x6000030, 236,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LocalizedLabelRestart(formatter, locale, onClick, changed, 17.toByte())
    }
}
