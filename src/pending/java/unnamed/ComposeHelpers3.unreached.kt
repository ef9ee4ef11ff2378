// ComposeHelpers3 members (object ComposeHelpers3) that nothing in the build calls and that need names existing nowhere; they wait here as unreached code.

package unnamed

import android.content.Context
import android.os.Build
import android.util.Patterns
import android.view.KeyEvent
import android.widget.EdgeEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.datetime.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime

// Vertically scrolling lazy list; parameters left to their defaults are resolved inside the defaults group.
@JvmStatic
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
    // Opens a restart group so this call can be recomposed on its own. At the end, the lambda
    // stored on the returned scope re-invokes the function with the resolved values and the
    // original changed and defaults words.
    composer.startRestartGroup(53695811)
    // In defaults, bit 0 means modifier was omitted, bit 1 (value 2) means state was omitted and
    // bit 4 (0x10) means verticalArrangement was omitted, as the branches below read them.
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    var dirty: Int
    // Each slot has three bits in changed, starting at bit 1: 2 means same, 4 means different, and
    // 6 sets both bits, which the skip test counts as not different. An omitted modifier is marked
    // 6 because its default never changes. An explicit one is compared only when the caller left
    // its two bits at 0.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    var currentState = state
    // state is compared only when it was passed explicitly. An omitted state gets 16, the same bit
    // of the second slot, because the value actually used is remembered further down.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composer.changed(state)) 32 else 16)
    }
    // contentPadding uses the third slot (0x180). Then 0xc00 fills the fourth slot with both bits
    // without any comparison, so that slot can never force the body to run.
    var dirty1 = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(contentPadding)) 256 else 128) else dirty) or 0xc00
    var currentArrangement = verticalArrangement
    if ((changed and 0x6000) == 0) {
        // verticalArrangement sits in the fifth slot, bits 13-15. 16384 is its different bit and
        // 8192 its same bit. An omitted arrangement is never compared and counts as same.
        dirty1 = dirty1 or (if ((defaults and 0x10) == 0 && composer.changed(verticalArrangement)) 16384 else 8192)
    }
    // Slots six to nine are never compared here. Slots six and eight always get both bits
    // (0x30000, 0xc00000). Slots seven and nine get their same bit (0x80000, 0x2000000) only when
    // the caller left them open.
    var dirty2 = 0x30000 or dirty1
    if ((0x180000 and changed) == 0) {
        dirty2 = 0xb0000 or dirty1
    }
    var dirty3 = 0xc00000 or dirty2
    if ((0x6000000 and changed) == 0) {
        dirty3 = 0x2c00000 or dirty2
    }
    if ((0x30000000 and changed) == 0) {
        // content is compared by instance in the tenth slot. 536870912 is 0x20000000, its
        // different bit, and 268435456 is 0x10000000, its same bit.
        dirty3 = dirty3 or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    var scrollEnabled = userScrollEnabled
    val currentFling: FlingBehavior?
    val currentOverscroll: OverscrollEffect?
    val currentAlignment: HorizontalAlignment?
    if (composer.shouldExecute(dirty3 and 1, (0x12492493 and dirty3) != 306783378)) {
        composer.startDefaults()
        val flags: Int
        // When the caller set bit 0 and the defaults are still valid, the earlier defaults are
        // kept. The given arguments are used as they are, and the bits of omitted parameters are
        // cleared to 0, which is read as uncertain.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaults and 2) != 0) {
                dirty3 = dirty3 and 0x70.inv()
            }
            currentAlignment = horizontalAlignment
            // 0xf1c7ffff clears bits 19-21 and 25-27, the seventh and ninth slots, before the
            // flags are repacked for lazyList. The fifth slot is also cleared when the arrangement
            // was omitted.
            flags = (if ((defaults and 0x10) != 0) dirty3 and 0xe000.inv() else dirty3) and 0xf1c7ffff.toInt()
            currentFling = flingBehavior
            currentOverscroll = overscrollEffect
        } else {
            // Fresh defaults: an omitted modifier becomes EmptyModifier.INSTANCE. An omitted state
            // is remembered through rememberLazyListState with the arguments 0 and 3, so it
            // survives recomposition instead of being rebuilt.
            currentModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else currentModifier
            if ((defaults and 2) != 0) {
                currentState = LazyListStates.rememberLazyListState(0, 3, composer)
                dirty3 = dirty3 and 0x70.inv()
            }
            // An omitted vertical arrangement becomes Arrangements.TOP, and its slot bits are
            // cleared so later comparisons treat it as uncertain.
            if ((defaults and 0x10) != 0) {
                val top = Arrangements.TOP
                dirty3 = dirty3 and 0xe000.inv()
                currentArrangement = top
            }
            val start = LayoutConstants.START_ALIGNMENT
            // The fling behavior is rebuilt only when the remembered decay spec changes or the
            // slot is still the EMPTY sentinel. Otherwise the same DefaultFlingBehavior instance
            // is returned across recompositions.
            val decay = SplineDecay.rememberSplineBasedDecay(composer)
            val decayChanged = composer.changed(decay)
            var remembered = composer.rememberedValue()
            if (decayChanged || remembered === ComposerConstants.EMPTY) {
                remembered = DefaultFlingBehavior(decay)
                composer.updateRememberedValue(remembered)
            }
            val defaultFling = remembered as DefaultFlingBehavior
            // In this branch horizontalAlignment, flingBehavior, overscrollEffect and
            // userScrollEnabled always take START_ALIGNMENT, the remembered fling, a remembered
            // overscroll effect and true, whatever the caller passed.
            currentOverscroll = OverscrollEffects.rememberOverscrollEffect(composer)
            flags = dirty3 and 0xf1c7ffff.toInt()
            currentAlignment = start
            currentFling = defaultFling
            scrollEnabled = true
        }
        // endDefaults closes the group that startDefaults opened. Both the kept-defaults and
        // fresh-defaults paths must reach it before the list is emitted.
        composer.endDefaults()
        // The fourth argument, true, selects a vertical list, with alignment and arrangement in
        // the first pair of positions and nulls in the horizontal pair. The packed flags move this
        // function's slots to lazyList's parameter order. For example, (flags shr 3) and 0x380000
        // moves the eighth slot, bits 22-24, down to the seventh.
        LayoutSupport.lazyList(
            currentModifier, currentState, contentPadding, true, currentFling, scrollEnabled, currentOverscroll,
            currentAlignment, currentArrangement, null, null, content, composer,
            (flags and 0xe) or 0x6000 or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                ((flags shr 3) and 0x380000) or ((flags shl 12) and 0x70000000),
            ((flags shr 12) and 0xe) or ((flags shr 18) and 0x1c00),
            6400,
        )
    } else {
        // Skipped: nothing is emitted, and the restart lambda captures the alignment, overscroll
        // and fling arguments exactly as passed.
        composer.skipToGroupEnd()
        currentAlignment = horizontalAlignment
        currentOverscroll = overscrollEffect
        currentFling = flingBehavior
    }
    // endRestartGroup can return null, and then no restart lambda is stored for this call.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures resolved values, such as a remembered state or the default
        // fling, together with the original changed and defaults words. A restart therefore
        // rebuilds nothing that was already remembered.
        scope.block = LazyColumnRestart(
            currentModifier, currentState, contentPadding, currentArrangement, currentAlignment, currentFling,
            scrollEnabled, currentOverscroll, content, changed, defaults,
        )
    }
}

// Horizontally scrolling lazy list.
@JvmStatic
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
    // Every parameter that gets change bits here is compared unconditionally, without first
    // checking whether the caller already settled its bits.
    composer.startRestartGroup(-1884325601)
    // 0x32d80 gives slots three, four and six both bits and slot five its same bit. 0x2c00000 does
    // the same for slot eight (both) and slot nine (same). Only modifier, state, flingBehavior
    // (1048576 is the seventh slot's different bit) and content are actually compared.
    val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
        0x32d80 or (if (composer.changed(flingBehavior)) 1048576 else 524288) or 0x2c00000 or
        (if (composer.changedInstance(content)) 536870912 else 268435456)
    // scrollEnabled stays true whenever fresh defaults are computed. Only the kept-defaults and
    // skipped paths take userScrollEnabled from the caller.
    var scrollEnabled = true
    val currentOverscroll: OverscrollEffect?
    val currentAlignment: VerticalAlignment?
    val currentPadding: PaddingValues?
    val currentArrangement: HorizontalArrangement?
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        val flags: Int
        // Kept defaults: the caller's padding, arrangement, alignment, scroll flag and overscroll
        // effect are used unchanged.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
            // 0xf1ff1fff clears bits 13-15 and 25-27, the fifth and ninth slots, before the flags
            // are repacked.
            flags = dirty and 0xf1ff1fff.toInt()
            currentPadding = contentPadding
            currentArrangement = horizontalArrangement
            currentAlignment = verticalAlignment
            scrollEnabled = userScrollEnabled
            currentOverscroll = overscrollEffect
        } else {
            // Fresh defaults replace the caller's contentPadding, horizontalArrangement,
            // verticalAlignment and overscrollEffect. The result is zero padding on all four
            // sides, START arrangement, TOP_ALIGNMENT and a remembered overscroll effect.
            currentPadding = PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f)
            val start = Arrangements.START
            currentAlignment = LayoutConstants.TOP_ALIGNMENT
            currentOverscroll = OverscrollEffects.rememberOverscrollEffect(composer)
            flags = dirty and 0xf1ff1fff.toInt()
            currentArrangement = start
        }
        composer.endDefaults()
        // false selects a horizontal list. The vertical pair of positions gets nulls, and the
        // horizontal alignment and arrangement fill the pair after it, mirroring the vertical call
        // in ContentBox.
        LayoutSupport.lazyList(
            modifier, state, currentPadding, false, flingBehavior, scrollEnabled, currentOverscroll,
            null, null, currentAlignment, currentArrangement, content, composer,
            (flags and 0xe) or 0x6000 or (flags and 0x70) or 0xd80 or (0x70000 and (flags shr 3)) or 0x180000,
            0x30 or ((flags shr 18) and 0x1c00),
            1792,
        )
    } else {
        // Skipped: the caller's values are kept, so the restart lambda replays them unchanged.
        composer.skipToGroupEnd()
        currentPadding = contentPadding
        currentArrangement = horizontalArrangement
        currentAlignment = verticalAlignment
        scrollEnabled = userScrollEnabled
        currentOverscroll = overscrollEffect
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Only the original changed word is stored; this function has no defaults word.
        scope.block = LazyRowRestart(
            modifier, state, currentPadding, currentArrangement, currentAlignment, flingBehavior,
            scrollEnabled, currentOverscroll, content, changed,
        )
    }
}

// Attaches a SuppressWrapper to the given throwable unless one is already attached.
@JvmStatic
fun shouldSuppressCause(e: Throwable, fp: ContentSlot): Boolean {
    // On SDK levels below 19 the suppressed list is read through reflection when
    // ThrowableReflection.suppressedAccess exists, and treated as empty when it does not or
    // returns null. A null sdkLevel takes the direct e.suppressed path.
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

    // Duplicate guard: if any suppressed entry is already a SuppressWrapper, nothing is attached
    // and false is returned. Repeated calls on the same throwable therefore attach at most one
    // wrapper.
    for (i in 0 until suppressed.size) {
        if (suppressed[i] is SuppressWrapper) {
            return false
        }
    }

    var pi: SuppressState? = null
    var bypass: Throwable? = null
    var shouldAdd = false

    // A throwable raised by the provider is not rethrown. It is kept in bypass and later attached
    // to e in place of a wrapper.
    try {
        pi = fp.invoke() as SuppressState?
    } catch (t: Throwable) {
        bypass = t
    }

    // A null state, or a failure already caught from the provider, leaves shouldAdd false and
    // skips the checks.
    if (bypass == null && pi != null) {
        try {
            val isAbort = pi.isAbort
            val secondaryCauses = pi.secondaryCauses

            // For an abort, only secondary causes with a non-null outerCause count. For example,
            // two causes that both have a null outerCause give false. Otherwise any secondary
            // cause at all is enough, and an empty list gives false.
            if (isAbort) {
                shouldAdd = secondaryCauses.any { (it as SecondaryCause).outerCause != null }
            } else {
                shouldAdd = secondaryCauses.isNotEmpty()
            }
        } catch (t: Throwable) {
            bypass = t
        }
    }

    // The wrapper built from the state becomes the throwable to attach. If its constructor throws,
    // that throwable is attached instead.
    if (bypass == null && shouldAdd) {
        try {
            val err = SuppressWrapper(pi!!)
            bypass = err
        } catch (t: Throwable) {
            bypass = t
        }
    }

    // Exactly one throwable reaches addSuppressed: the provider's or reader's failure, the
    // wrapper, or the wrapper constructor's failure. When none exists, e is left untouched.
    if (bypass != null) {
        ContextUtils.addSuppressed(e, bypass)
    }

    // Returns whether a wrapper was wanted, even if building it failed. A provider failure returns
    // false even though its throwable was attached.
    return shouldAdd
}

@JvmStatic
fun TitledText(
    text: String,
    onValueChange: ContentBlock,
    onClick: ContentSlot,
    composer: Composer,
    changed: Int,
) {
    // The three parameters take slots one to three of changed. All of them are compared
    // unconditionally, text by value and both callbacks by instance.
    composer.startRestartGroup(1881154137)
    val dirty = changed or (if (composer.changed(text)) 4 else 2) or
        (if (composer.changedInstance(onValueChange)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    // 0x93 keeps the force bit and the same bits of the three slots. 146 is 2 + 16 + 128, every
    // slot same, which is the only value that skips the body.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val icon = TitleIcons.icon()
        val title = ComposeUtils.stringResource(2131820777, composer)
        val top = LayoutConstants.TOP_ALIGNMENT
        // Centers a 24dp element within one line height.
        val padding = (getLineHeight(composer) - 24.0f + 0.0f) / 2.0f + 0.0f
        // Worked example for the top padding: a line height of 28 gives (28 - 24) / 2 = 2. A line
        // height of 20 gives -2, which maxOf clamps to 0. Only text and the callbacks reach the
        // remembered content lambda; the icon and title are read here on each run.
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
        // The restart lambda receives the original changed word, so a restart repeats the same
        // comparisons.
        scope.block = TitledTextRestart(text, onValueChange, onClick, changed, 0.toByte())
    }
}

@JvmStatic
fun SwitchIcon(changed: Int, content: ComposableContent, composer: Composer, visible: Boolean) {
    composer.startRestartGroup(-1268265051)
    // Only visible is compared. content adds no bits of its own, so a new content lambda alone
    // does not mark a change unless the caller's changed word already does.
    val dirty = (if (composer.changedBoolean(visible)) 4 else 2) or changed
    // 0x13 keeps the force bit and the same bits of slots one and two. 18 is 2 + 16, both slots
    // same.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // (dirty and 0xe) forwards visible's slot as animatedVisibility's first slot. 0x30000
        // gives its sixth slot, the remembered content lambda, both bits, so that lambda never
        // counts as changed.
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
@JvmStatic
fun LabeledIconButton(
    text: AnnotatedText,
    subtitle: String,
    showArrow: Boolean,
    trailing: RowSlot?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Slots: text one, subtitle two, showArrow three, trailing four. Each slot is compared only
    // when the caller left its bits open.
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
    // In defaults, value 4 means showArrow was omitted and value 8 means trailing was omitted. An
    // omitted argument's slot is filled with both bits (0x180 or 0xc00), so it is never compared.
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
    // 0x493 keeps the force bit and the four same bits. 1170 is 2 + 16 + 128 + 1024, every slot
    // same.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // An omitted showArrow becomes true and an omitted trailing becomes
        // VisibilityDefaults.defaultTrailing. These resolved values are also what the restart
        // lambda receives.
        if (arrowDefault != 0) {
            arrowShown = true
        }
        trailingContent = if (trailingDefault != 0) VisibilityDefaults.defaultTrailing else trailingContent
        val centerVertically = LayoutConstants.CENTER_VERTICALLY
        val rowModifier = Sizes.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)
        // The row fills the width, arranges from START and centres its children vertically. 48 is
        // passed as the changed word for the measure policy call.
        val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, composer, 48)
        val rowKeyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized = LayoutSupport.materializeModifier(composer, rowModifier)
        // Inline row node: a node is created when the composer is inserting and reused otherwise.
        // Then its measure policy, composition locals, key hash and modifier are set in that
        // order, and the matching composer.end(true) further down closes it.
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
        // The column is weighted 1 with fill true, so it takes the width the trailing slot and the
        // arrow leave, pushing them to the end.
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
        // Same node setup as the row, with setCompositeKeyHash doing the key-hash step in one
        // call.
        NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer)
        ComposeUtils.setNodeProperty(setModifier, composer, columnMaterialized)
        val localTheme = ThemeLocals.LOCAL_THEME
        // (dirty and 0xe) hands the title's slot on unchanged. The title uses the theme's
        // titleStyle, with every other text option left at its default.
        Texts.annotatedText(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
            (composer.consume(localTheme) as AppTheme).typography.titleStyle,
            composer, dirty and 0xe, 0, 262142,
        )
        val subtitleStyle = (composer.consume(localTheme) as AppTheme).typography.subtitleStyle
        // (dirty shr 3) and 0xe moves the subtitle's slot, bits 4-6, into the first slot for
        // Texts.text. The color is the theme's secondaryColor.
        Texts.text(
            subtitle, null, (composer.consume(localTheme) as AppTheme).colors.secondaryColor, 0L, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, subtitleStyle, composer, (dirty shr 3) and 0xe, 0, 131066,
        )
        // Closes the column node, so the trailing content and arrow that follow become children of
        // the row, not of the column.
        composer.end(true)
        // An explicitly passed trailing must be non-null to pass the !!. It runs in
        // RowScopeInstance. (dirty shr 6) and 0x70 moves the trailing slot, bits 10-12, to the
        // second slot, and 6 gives the scope argument both bits.
        trailingContent!!.invoke(RowScopeInstance.INSTANCE, composer, 6 or ((dirty shr 6) and 0x70))
        if (arrowShown) {
            // Different replace-group keys for the arrow and no-arrow branches keep their slot
            // contents apart when showArrow flips between recompositions.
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
        // Closes the row node opened at the start of the body.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LabeledIconButtonRestart(text, subtitle, arrowShown, trailingContent, changed, defaults)
    }
}

@JvmStatic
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
    // title and subtitle are always compared. showArrow is compared unless it was omitted, without
    // checking the caller's bits first.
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
        // NamedLink's default trailing is VisibilityDefaults.defaultLinkTrailing, not the
        // defaultTrailing that LabeledIconButton falls back to.
        trailingContent = if (trailingDefault != 0) VisibilityDefaults.defaultLinkTrailing else trailing
        // A new AnnotatedText is built on each run. flags and 0x1ff0 keeps slots two to four (bits
        // 4-12) and drops slot one, so LabeledIconButton compares the wrapped text itself. A
        // defaults word of 0 marks every argument as given.
        LabeledIconButton(AnnotatedText(title), subtitle, arrowShown, trailingContent, composer, flags and 0x1ff0, 0)
    } else {
        composer.skipToGroupEnd()
        // Skipped: the caller's trailing is kept as is, so the restart lambda replays the original
        // argument.
        trailingContent = trailing
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = NamedLinkRestart(title, subtitle, arrowShown, trailingContent, changed, defaults)
    }
}

@JvmStatic
fun LocalizedLabel(
    formatter: LabelFormatter,
    locale: Locale,
    onClick: ContentSlot,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-1308141191)
    // formatter and onClick are compared by instance and locale by value, in slots one to three.
    val dirty = changed or (if (composer.changedInstance(formatter)) 4 else 2) or
        (if (composer.changed(locale)) 32 else 16) or
        (if (composer.changedInstance(onClick)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // (dirty shl 6) and 0xe000 moves onClick's slot, bits 7-9, to iconRow's fifth slot, where
        // onClick is passed. formatter and locale only reach the remembered content lambda.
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

	// Recurrence rule editor dialog; the built rule string is handed to `onChange`.
	@Composable
	@JvmStatic
	fun ShowDateEditor(
		rule: String?,
		date: LocalDate,
		info: DayOfWeek,
		onChange: (String?) -> Unit,
		onDone: () -> Unit
	) {
		// The weekday of date, used as the selected day when the parsed rule lists none.
		val classifier = date.dayOfWeek
		// The rule string is parsed again only when rule changes. A null rule gives null, and the
		// editor then starts from the defaults below.
		val parsed = remember(rule) { if (rule != null) RecurrenceRules.parse(rule) else null }
		val repeatEndNever: RepeatEnd = RepeatEndNever
		// A rule counts as simple only when it repeats every single period, never ends and names
		// no weekdays. For example, a weekly rule with interval 2, or one ending after 10 times,
		// is not simple.
		val isSimpleRule = parsed != null && parsed.interval == 1 && parsed.end == repeatEndNever && parsed.days.isEmpty()

		// The editor states use rememberSaveable without inputs. Their starting values come from
		// the first parse only, so a later change of rule does not reset what the user has
		// entered.
		val saveAttempted = rememberSaveable { mutableStateOf(false) }
		// The interval is kept as text so partial input can be held. With no parsed rule it starts
		// at "1" and the frequency at Weekly.
		val customIntervalCount = rememberSaveable { mutableStateOf(parsed?.interval?.toString() ?: "1") }
		val customFreq = rememberSaveable { mutableStateOf(parsed?.frequency ?: Frequency.Weekly) }
		// Bit mask of the selected weekdays, defaulting to the weekday of `date`.
		val customDaysOfWeek = rememberSaveable {
			// Worked example: days with ordinals 0 and 2 fold to 1 or 4 = 5. An empty or missing
			// day set falls back to the single bit of date's weekday, so ordinal 3 gives 8.
			mutableStateOf(
				parsed?.days?.takeIf { it.isNotEmpty() }?.fold(0) { mask, day -> mask or (1 shl day.ordinal) }
					?: (1 shl classifier.ordinal)
			)
		}
		// The end type mirrors the parsed end: a date end gives OnDate, a count end gives
		// AfterCount, and anything else, including no rule, gives Never.
		val customEndType = rememberSaveable {
			mutableStateOf(
				when (parsed?.end) {
					is RepeatEndDate -> RepeatEndType.OnDate
					is RepeatEndCount -> RepeatEndType.AfterCount
					else -> RepeatEndType.Never
				}
			)
		}
		// The end date is stored as its ISO string so it can be saved, and is null when the rule
		// has no date end. The count starts at "10" when there is no count end.
		val customEndDate = rememberSaveable { mutableStateOf((parsed?.end as? RepeatEndDate)?.date?.toString()) }
		val customEndCount = rememberSaveable { mutableStateOf((parsed?.end as? RepeatEndCount)?.count?.toString() ?: "10") }
		val showEndDatePicker = rememberSaveable { mutableStateOf(false) }

		val locale = currentLocale()
		// An end-date string that fails to parse gives null. That null later blocks building a
		// rule while the end type is OnDate.
		val parsedEndDate = customEndDate.value?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
		// The end date is formatted again only when the date or the locale changes, in the
		// locale's medium date style. It stays null without a valid date.
		val endDateText = remember(parsedEndDate, locale) {
			parsedEndDate?.let { dt ->
				DateTimeFormatter
					.ofLocalizedDate(FormatStyle.MEDIUM)
					.withLocale(locale)
					.format(dt.toJavaLocalDate())
			}
		}

		// A blank interval means 1. Non-numbers and values outside 1..999 give null. For example
		// "" gives 1, "12" gives 12, and "0" or "1000" give null.
		val intervalInt = if (customIntervalCount.value.isBlank()) 1
			else customIntervalCount.value.toIntOrNull()?.takeIf { n -> n in 1..999 }
		// Same rule for the occurrence count, except that blank means 10. A null here only matters
		// while the end type is AfterCount.
		val maxOccurrencesInt = if (customEndCount.value.isBlank()) 10
			else customEndCount.value.toIntOrNull()?.takeIf { n -> n in 1..999 }

		// Never always has an end spec. OnDate needs a parsed end date and AfterCount a valid
		// count; otherwise the end spec is null.
		val endSpec: RepeatEnd? = when (customEndType.value) {
			RepeatEndType.Never -> repeatEndNever
			RepeatEndType.OnDate -> parsedEndDate?.let { RepeatEndDate(it) }
			RepeatEndType.AfterCount -> maxOccurrencesInt?.let { RepeatEndCount(it) }
		}
		// A rule exists only when both the interval and the end spec are valid. Weekdays are kept
		// only for weekly rules, converted from the mask by pillsToPositions. Any invalid field
		// makes computedRule and customRule null.
		val computedRule: RecurrenceRule? = if (intervalInt != null && endSpec != null) {
			RecurrenceRule(
				customFreq.value,
				intervalInt,
				endSpec,
				if (customFreq.value == Frequency.Weekly) customDaysOfWeek.value.pillsToPositions() else emptySet()
			)
		} else null
		// The formatted rule string is what the dialog actions hand on through onChange.
		val customRule = computedRule?.let { RecurrenceRules.format(it) }

		// The actions get customRule and saveAttempted. The content gets the raw state holders as
		// well as the derived values, so it can both show and edit them.
		InfoItem(
			stringResource(2131820780),
			onDone,
			actions = { RepeatDialogActions(customRule, onChange, saveAttempted) }
		) {
			RepeatRuleEditorContent(
				rule, onChange, isSimpleRule, saveAttempted, date, locale, parsed, customRule, computedRule,
				customIntervalCount, customFreq, customDaysOfWeek, info, customEndType, endDateText,
				showEndDatePicker, customEndCount
			)
		}

		// The picker sheet is emitted outside the dialog and only while showEndDatePicker is set.
		if (showEndDatePicker.value) {
			// Without a valid end date the picker opens on today.
			val pickerDate = parsedEndDate
				?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
			DatePickerSheet(
				pickerDate,
				{ picked ->
					customEndDate.value = picked.toString()
					showEndDatePicker.value = false
				},
				{
					// Dismissing closes the picker. If no end date was ever chosen, the end type
					// also falls back to Never, so an OnDate end without a date does not remain.
					showEndDatePicker.value = false
					if (customEndDate.value == null) customEndType.value = RepeatEndType.Never
				}
			)
		}
	}

	@Composable
	@JvmStatic
	fun RepeatIntervalEditor(
		includeWeeks: Boolean,
		allowedUnits: List<Int>,
		allowRemove: Boolean,
		onApply: (Int) -> Unit,
		onRemove: (Int) -> Unit,
		onDone: () -> Unit
	) {
		// enabled, expanded and intervalCount survive configuration changes. pendingValue uses
		// plain remember and starts again as null after recreation.
		val enabled = rememberSaveable { mutableStateOf(false) }
		val expanded = rememberSaveable { mutableStateOf(false) }
		val pendingValue = remember { mutableStateOf<Int?>(null) }
		val intervalCount = rememberSaveable { mutableStateOf("1") }
		// With includeWeeks, only days and weeks are offered; otherwise every IntervalUnit entry
		// is.
		val units = if (includeWeeks) listOf(IntervalUnit.Days, IntervalUnit.Weeks)
			else IntervalUnit.entries
		// The saved unit starts as the first offered unit and is checked against the current list
		// below, since the list can change while the saved value persists.
		val unit = rememberSaveable { mutableStateOf(units.first()) }
		// A saved unit that is not offered any more falls back to the first one.
		val effectiveUnit = if (unit.value in units) unit.value else units.first()
		// Worked example: the text "3" with a unit whose factor is f gives 3 × f. Blank,
		// non-numeric or out-of-range text gives null, and that null is what the actions receive.
		val intervalTotal = intervalCount.value.toIntOrNull()
			?.takeIf { x -> x in 1..999 }
			?.let { it * effectiveUnit.factor }

		// The actions and the content share the same enabled, expanded and pendingValue holders,
		// so a change made in one is seen by the other.
		InfoItem(
			stringResource(R.string.repeat_number),
			onDone,
			actions = {
				IntervalDialogActions(intervalTotal, allowedUnits, onApply, onRemove, enabled, expanded, pendingValue)
			}
		) {
			IntervalEditorContent(
				includeWeeks, expanded, pendingValue, enabled, allowedUnits, onApply, allowRemove,
				intervalCount, effectiveUnit, units, unit
			)
		}
	}

	@Composable
	@JvmStatic
	fun ItemListSection(
		status: List<Int>,
		items: List<ItemModel>,
		onSelect: (Int) -> Unit,
		onStatusChange: (ItemModel) -> Unit,
		onDone: () -> Unit
	) {
		// Positions run through items first, then status entries, then the closing label, which is
		// the extra slot. For example, 2 items and 1 status give totalSlots 4: items at 0 and 1,
		// the status at 2 and the label at 3.
		val total = status.size + items.size
		val totalSlots = total + 1
		// Each item row shows itemLabel(item), and a click passes the whole item to
		// onStatusChange.
		items.forEachIndexed { idx, item ->
			IconItem(
				listItemPosition(idx, totalSlots),
				notificationsIcon(),
				itemLabel(item),
				stringResource(R.string.tasks_label),
				{ onStatusChange(item) }
			)
		}
		// Status values start after the items. Each value is shown through durationLabel, and on
		// click the same value goes to onSelect.
		status.forEachIndexed { idx, minutes ->
			IconItem(
				listItemPosition(items.size + idx, totalSlots),
				notificationsIcon(),
				durationLabel(minutes),
				stringResource(R.string.tasks_label),
				{ onSelect(minutes) }
			)
		}
		// The label always takes the last position, total, so it renders even when both lists are
		// empty, at position 0 of 1.
		StatusLabel(stringResource(R.string.repeat_number), listItemPosition(total, totalSlots), onDone)
	}

	@Composable
	@JvmStatic
	fun ActionRow(
		canSave: () -> Unit,
		canDelete: () -> Unit,
		onDone: () -> Unit
	) {
		// Both callbacks go only to the content, while onDone is passed to InfoItem.
		InfoItem(stringResource(R.string.done), onDone) {
			ActionRowContent(canSave, canDelete)
		}
	}

	// Label followed by the clickable date and, unless all-day, the clickable time.
	@Composable
	@JvmStatic
	fun DateTimeRow(
		label: String,
		dateTime: LocalDateTime,
		instant: Instant,
		zone: TimeZone,
		allDay: Boolean,
		locale: Locale,
		onDateClick: () -> Unit,
		onTimeClick: () -> Unit,
		isError: Boolean = false,
		enabled: Boolean
	) {
		// Formatters are rebuilt only when the locale changes, or the 24-hour setting for the time
		// formatter, not on every recomposition.
		val dateFormat = remember(locale) { DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale) }
		val use24Hour = LocalUse24HourFormat.current
		val timeFormat = remember(locale, use24Hour) { timeFormatter(use24Hour, locale) }
		// Disabled takes priority over error, so a disabled row with isError set still uses
		// onSurfaceVariant.
		val valueColor = if (!enabled) {
			MaterialTheme.colorScheme.onSurfaceVariant
		} else if (isError) {
			MaterialTheme.colorScheme.error
		} else {
			MaterialTheme.colorScheme.primary
		}
		Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
			// The label takes weight 1, pushing the date and time texts to the end of the row.
			Text(
				label,
				Modifier.weight(1f),
				color = MaterialTheme.colorScheme.onSurfaceVariant,
				style = MaterialTheme.typography.bodyMedium
			)
			// The date text is clickable only when enabled. The padding is applied after
			// clickable, so it lies inside the touch area and enlarges it.
			Text(
				dateFormat.format(dateTime.date.toJavaLocalDate()),
				Modifier.clickable(enabled = enabled, onClick = onDateClick).padding(horizontal = 6.dp, vertical = 8.dp),
				color = valueColor,
				style = MaterialTheme.typography.titleMedium
			)
			// All-day rows show only the date, and onTimeClick can never fire for them.
			if (!allDay) {
				// The time text is recomputed when any of its inputs changes. instant and zone
				// feed timeWithZoneLabel next to the formatted local time.
				val timeText = remember(locale, dateTime, instant, zone, timeFormat) {
					timeWithZoneLabel(timeFormat.format(dateTime.time.toJavaLocalTime()), instant, zone, locale)
				}
				Text(
					timeText,
					Modifier.clickable(enabled = enabled, onClick = onTimeClick).padding(horizontal = 6.dp, vertical = 8.dp),
					color = valueColor,
					style = MaterialTheme.typography.titleMedium
				)
			}
		}
	}

	// The cancelled option is only offered when `allowCancelled` is set.
	@Composable
	@JvmStatic
	fun EventStatusPicker(
		status: EventStatus,
		allowCancelled: Boolean,
		onStatusChange: (EventStatus) -> Unit
	) {
		val icon = fieldIcon(EventField.Status)
		val title = stringResource(2131820846)
		val confirmed = EventStatus.Confirmed to stringResource(2131820883)
		val tentative = EventStatus.Tentative to stringResource(2131820884)
		val cancelled = EventStatus.Cancelled to stringResource(2131820882)
		// Options appear in the order confirmed, tentative, cancelled. With allowCancelled false
		// the list has two entries, even if the current status is Cancelled.
		OptionPickerRow(
			icon,
			title,
			listOfNotNull(confirmed, tentative, if (!allowCancelled) null else cancelled),
			status,
			onStatusChange,
			null,
			false
		)
	}

	@Composable
	@JvmStatic
	fun EventSummaryCard(
		event: EventDetails,
		locale: Locale,
		onClick: () -> Unit
	) {
		// onClick belongs to the whole card. The content only renders the event with the locale.
		SectionCard(cardShape(), null, onClick = onClick) {
			EventSummaryContent(event, locale)
		}
	}

// Title input with character counter, a colored bar and, for read-only events, a note line.
@JvmStatic
fun LocalizedLabel(
    state: StateHolder,
    onTitleChange: OneArgFunction,
    color: Long,
    note: String?,
    composer: Composer,
    changed: Int
) {
    // Slots: state one, onTitleChange two, color three, note four.
    composer.startRestartGroup(-1215215771)
    // Two change bits per parameter; a parameter is only compared when the caller left its bits open.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    // Each slot is compared only when the caller left its bits open. color and note are compared
    // by value, onTitleChange by instance.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTitleChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(color)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(note)) 2048 else 1024)
    }
    // 0x493 and 1170: the body is skipped only when all four slots read same and the force bit is
    // clear.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val event = state.event
        val readOnly = state.readOnly
        // The FocusRequest is created on first composition and then reused, so the effect and the
        // text field share one instance.
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (remembered === empty) {
            remembered = FocusRequest()
            composer.updateRememberedValue(remembered)
        }
        val focusRequest = remembered as FocusRequest
        // The focus effect block is rebuilt when state's slot reads different (4), when its third
        // bit (8) is set and the instance changed, or when event is a different instance.
        val eventChanged = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.changedInstance(state))) or
            composer.changedInstance(event)
        var effect = composer.rememberedValue()
        if (eventChanged || effect === empty) {
            val block = FocusSuspendLambda(state, event, focusRequest, null, 3.toByte())
            composer.updateRememberedValue(block)
            effect = block
        }
        // The effect is launched with UnitValue.instance as its key and the remembered block.
        Effects.launchedEffect(effect as TwoArgFunction, composer, UnitValue.instance)
        val title = event.title
        val label = ComposeRuntimeUtils.stringResource(2131820854, composer)
        val themeLocal = ThemeLocals.theme
        // The title style is the theme's inputText with its font weight replaced by
        // FontWeights.strong.
        val style = TextStyleSpec.copyWith(
            (composer.consume(themeLocal) as Theme).typography.inputText,
            0L, 0L, FontWeights.strong, null, 0L, 0L, null, 16777211
        )
        val root = EmptyModifier.instance
        // (dirty and 0x70) forwards onTitleChange's slot as textField's second slot, and 0x30000
        // fills its sixth slot with both bits. The field is editable only when the event is not
        // read-only.
        TextInputs.textField(
            title, onTitleChange, label,
            UiHelpers.focusWith(
                UiHelpers.padding(ComposedModifiers.wrap(composer, SizeModifiers.fillMaxWidth(root, 1.0f)), 0.0f, 4.0f, 1),
                focusRequest
            ),
            style, false, 0, !readOnly, 0, 0, 0,
            null, null, composer, (dirty and 0x70) or 0x30000, 0, 8000
        )
        // The counter gets the current title length. 432 is 0x1b0, which fills its second and
        // third slots with both bits.
        Counter(event.title.length, SizeModifiers.fillMaxWidth(root, 1.0f), composer, 432, 0)
        Spacers.spacer(composer, SizeModifiers.height(root, 10.0f))
        // A 48 by 3 bar in the event color with 2-unit rounded corners, below a 10-unit spacer.
        Boxes.box(
            Backgrounds.background(SizeModifiers.height(SizeModifiers.width(root, 48.0f), 3.0f), color, Shapes.rounded(2.0f)),
            composer, 0
        )
        // The note line appears only for read-only events. A null note is formatted as an empty
        // string in the message, so the line still shows.
        if (readOnly) {
            composer.startReplaceGroup(-211759770)
            Spacers.spacer(composer, SizeModifiers.height(root, 10.0f))
            val formattedNote: String?
            if (note == null) {
                composer.startReplaceGroup(-211601423)
                composer.end(false)
                formattedNote = null
            } else {
                composer.startReplaceGroup(408816144)
                formattedNote = NoteFormatter.format(note, composer)
                composer.end(false)
            }
            val message = ComposeRuntimeUtils.stringResource(2131820822, arrayOf<Any>(formattedNote ?: ""), composer)
            val captionStyle = (composer.consume(themeLocal) as Theme).typography.caption
            Texts.text(
                message, null, (composer.consume(themeLocal) as Theme).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                captionStyle, composer, 0, 0, 131066
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-211430147)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LocalizedLabelRestart(state, onTitleChange, color, note, changed)
    }
}

@JvmStatic
fun TripleSlotBox(
    slotA: NoArgFunction,
    slotB: NoArgFunction,
    slotC: NoArgFunction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(322330629)
    val dirty = changed or (if (composer.changedInstance(slotA)) 4 else 2) or
        (if (composer.changedInstance(slotB)) 32 else 16) or
        (if (composer.changedInstance(slotC)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // slotC is passed first and also drives the first remembered content. slotA and slotB
        // share the second. (dirty shr 6) and 0xe forwards slotC's slot, bits 7-9, to the first
        // position.
        UiHelpers.alertDialog(
            slotC,
            ComposableLambdas.remember(1841374909, SingleCallbackContent(slotC, 9.toByte()), composer),
            null, null, SharedComposables.dialogSlot,
            ComposableLambdas.remember(-1657182504, TwoCallbackContent(slotA, slotB), composer),
            null, 0L, 0L, 0L, 0L, null, composer, ((dirty shr 6) and 0xe) or 0x1b0030,
            16284
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ThreeCallbackRestart(slotA, slotB, slotC, changed, 1.toByte())
    }
}

@JvmStatic
fun WeekdayPicker(
    selected: DayOption,
    onSelect: OneArgFunction,
    onDismiss: NoArgFunction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1946547761)
    // selected is compared by its ordinal, so two values with the same ordinal count as unchanged.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(selected.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val dialogTitle = ComposeRuntimeUtils.stringResource(R.string.fe_recurrence_dialog_title, composer)
        // Every DayOption value is offered, in the order of DayOption.allValues.
        val options = ArrayUtils.toList(DayOption.allValues)
        val optionLabel = OptionLambda(5.toByte())
        val optionDetail = OptionLambda(6.toByte())
        val rowContent = SharedComposables.optionRowSlot
        val shifted = dirty shl 9
        // Slot remap: (dirty shl 6) and 0x380 moves selected from slot one to slot three. shifted
        // moves onSelect (bits 4-6) to bits 13-15 and onDismiss (bits 7-9) to bits 16-18, the
        // fifth and sixth argument positions.
        UiComponents.selectionDialog(
            dialogTitle, options, selected, optionLabel, onSelect, onDismiss, optionDetail, rowContent, null, false, false, composer,
            ((dirty shl 6) and 0x380) or 0xc00000 or (0xe000 and shifted) or (shifted and 0x70000), 1792
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ThreeArgRestart(selected, onSelect, onDismiss, changed, 10.toByte())
    }
}

@JvmStatic
fun LocaleChips(
    selectedDays: Set<Any?>,
    onToggle: OneArgFunction,
    locale: Locale,
    firstDay: LocaleInfo,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(838089827)
    // firstDay is compared by ordinal. modifier gets no bits of its own, so only the caller's
    // changed word speaks for it.
    val dirty = changed or (if (composer.changed(selectedDays)) 4 else 2) or
        (if (composer.changedInstance(onToggle)) 32 else 16) or
        (if (composer.changed(locale)) 256 else 128) or
        (if (composer.changed(firstDay.ordinal)) 2048 else 1024)
    // 0x2493 and 9362 cover five slots, including modifier's, and the force bit.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The ordered list is rebuilt only when firstDay's slot reads different (2048 in bits
        // 10-12) or nothing was stored yet. locale and selectedDays are not inputs of it.
        val firstDayChanged = (dirty and 0x1c00) == 2048
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (firstDayChanged || remembered === empty) {
            // The seven days of the week, starting at firstDay.
            val offsets = Ranges.until(0, 7)
            // The list is pre-sized from the range, or 10 if sizeOrDefault cannot tell its size.
            val days = ArrayList<Any?>(CollectionUtils.sizeOrDefault(offsets, 10))
            val iterator = offsets.iterator()
            while (true) {
                val rangeIterator = iterator as IntSpanIterator
                if (!rangeIterator.hasMore) {
                    break
                }
                val offset = rangeIterator.nextInt()
                // Worked example: if Weekdays.numberOf(firstDay) is 3, offsets 0..6 give (2 +
                // offset) % 7 + 1 = 3, 4, 5, 6, 7, 1, 2, always wrapping within 1..7.
                days.add(Weekdays.fromNumber((Weekdays.numberOf(firstDay) - 1 + offset) % 7 + 1))
            }
            composer.updateRememberedValue(days)
            remembered = days
        }
        val orderedDays = remembered as List<*>
        val arrangement = Arrangements.row
        val rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0f)
        val measurePolicy = RowPolicies.measurePolicy(arrangement, CommonKeys.rowAlignment, composer, 6)
        val keyHash = composer.compositeKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        // Inline row node, set up in the same order as the other layout nodes: measure policy,
        // locals, key hash, then modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(NodeFactories.layoutNode)
        } else {
            composer.useNode()
        }
        ComposeRuntimeUtils.setNodeValue(CommonKeys.setMeasurePolicy, composer, measurePolicy)
        ComposeRuntimeUtils.setNodeValue(CommonKeys.setLocalMap, composer, localMap)
        ComposeRuntimeUtils.setNodeValue(CommonKeys.setKeyHash, composer, keyHash)
        ComposeRuntimeUtils.applyKeyHash(composer)
        ComposeRuntimeUtils.setNodeValue(CommonKeys.setModifier, composer, materialized)
        // One replace group wraps the whole loop, so a change in the number of days replaces that
        // group as a unit.
        composer.startReplaceGroup(-843710261)
        for (entry in orderedDays) {
            val chipDay = entry as LocaleInfo
            // Selection is decided by membership of the day object itself in selectedDays.
            val selected = selectedDays.contains(chipDay)
            val shape = Shapes.circle
            val background: Long
            if (selected) {
                // Each color read runs in its own replace group, keyed differently for selected
                // and unselected. Flipping a chip's selection therefore swaps the group rather
                // than reusing it.
                composer.startReplaceGroup(4391298)
                background = UiComponents.currentColors(composer).accent
                composer.end(false)
            } else {
                composer.startReplaceGroup(4470162)
                background = UiComponents.currentColors(composer).mutedContainer
                composer.end(false)
            }
            val foreground: Long
            if (selected) {
                composer.startReplaceGroup(4606624)
                foreground = UiComponents.currentColors(composer).onAccent
                composer.end(false)
            } else {
                composer.startReplaceGroup(4686976)
                foreground = UiComponents.currentColors(composer).mutedContent
                composer.end(false)
            }
            val chipModifier = SizeModifiers.size(EmptyModifier.instance, 36.0f)
            // A chip's click handler is rebuilt when onToggle's slot reads different or that
            // chip's day ordinal changed; otherwise the stored SelectDayClick is reused.
            val toggleChanged = (dirty and 0x70) == 32
            val keysChanged = composer.changed(chipDay.ordinal) or toggleChanged
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick === empty) {
                onClick = SelectDayClick(onToggle, chipDay, 6.toByte())
                composer.updateRememberedValue(onClick)
            }
            // Each chip is a circle of size 36. 48 gives its modifier slot both bits, and the day
            // label content is remembered per chip with the locale.
            Surfaces.clickable(
                onClick as NoArgFunction, chipModifier, false, shape, background, foreground, 0.0f, 0.0f, null, null,
                ComposableLambdas.remember(-1806167262, DayLabelContent(chipDay, locale, 0.toByte()), composer), composer, 48, 964
            )
        }
        // The first end closes the loop's replace group and the second closes the row node.
        composer.end(false)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LocaleChipsRestart(selectedDays, onToggle, locale, firstDay, modifier, changed, 6.toByte())
    }
}

@JvmStatic
fun LocalizedHeader(
    state: StateHolder,
    settings: DisplaySettings,
    locale: Locale,
    onTitleChange: OneArgFunction,
    onDetailsChange: OneArgFunction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-471156332)
    // Slots: state, settings, locale, onTitleChange and onDetailsChange take slots one to five.
    // state uses its third bit (8) to choose between changed and changedInstance.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(settings)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(locale)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTitleChange)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDetailsChange)) 16384 else 8192)
    }
    // 0x2493 and 9362: the body is skipped only when all five slots read same.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val event = state.event
        val readOnly = state.readOnly
        // The title content gets the event, onTitleChange and readOnly. The body content gets the
        // event, settings, locale, onDetailsChange, readOnly and the whole state.
        Containers.section(
            HeaderDefaults.shape(), null, null, 0L, null, null, 0.0f,
            ComposableLambdas.remember(-2027343015, HeaderTitleContent(event, onTitleChange, readOnly, 1.toByte()), composer),
            ComposableLambdas.remember(1961989752, HeaderBodyContent(event, settings, locale, onDetailsChange, readOnly, state), composer),
            composer, 113246256, 124
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = HeaderRestart(state, settings, locale, onTitleChange, onDetailsChange, changed, 7.toByte())
    }
}

// Places the header that sticks at the top of the visible items, pushed back by the next visible header.
@JvmStatic
fun arrangeChildren(
    host: LayoutHost?,
    firstVisibleIndex: Int,
    lastVisibleIndex: Int,
    items: ArrayList<Any?>,
    headerIndexes: IntBuffer,
    beforeContentPadding: Int,
    layoutWidth: Int,
    layoutHeight: Int,
    isVertical: Boolean,
    itemProvider: OneArgFunction
): List<Any?> {
    // An empty result is returned when there is no host, no laid-out items or no header indexes.
    if (host != null && !items.isEmpty()) {
        val headerCount = headerIndexes.size
        if (headerCount != 0) {
            val activeHeaders: IntBuffer
            // The scan keeps the last header index at or before firstVisibleIndex and stops at the
            // first one above it, so it relies on ascending order. Example: headers [0, 5, 12]
            // with firstVisibleIndex 7 give 5, and headers [4, 9] with 3 give none.
            if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                val range = Ranges.until(0, headerCount)
                var position = range.first
                val last = range.last
                var activeHeader = -1
                if (position <= last) {
                    while (headerIndexes.get(position) <= firstVisibleIndex) {
                        activeHeader = headerIndexes.get(position)
                        if (position == last) {
                            break
                        }
                        position++
                    }
                }
                if (activeHeader == -1) {
                    activeHeaders = IntBuffers.empty
                } else {
                    // At most one header is sticky, because only the last match is kept.
                    activeHeaders = IntBuffer(1)
                    activeHeaders.add(activeHeader)
                }
            } else {
                activeHeaders = IntBuffers.empty
            }
            val placed = ArrayList<Any?>()
            // In item order, each laid-out item whose index is a header index is collected,
            // including the active header when it is laid out.
            val visibleHeaders = ArrayList<Any?>(items.size)
            val itemCount = items.size
            for (i in 0 until itemCount) {
                val item = items.get(i)
                val index = (item as PlacedItem).index
                val headerValues = headerIndexes.values
                val headerSize = headerIndexes.size
                for (h in 0 until headerSize) {
                    if (headerValues[h] == index) {
                        visibleHeaders.add(item)
                        break
                    }
                }
            }
            val activeValues = activeHeaders.values
            val activeSize = activeHeaders.size
            for (i in 0 until activeSize) {
                val headerIndex = activeValues[i]
                val count = items.size
                var found = 0
                var scan = 0
                // Linear search for the active header among the items. found ends as its position,
                // or -1 when it is not laid out.
                while (true) {
                    if (scan >= count) {
                        found = -1
                        break
                    }
                    val candidate = items.get(scan)
                    scan++
                    if ((candidate as PlacedItem).index == headerIndex) {
                        break
                    }
                    found++
                }
                // A header that is not laid out is obtained from itemProvider. One that is laid
                // out is removed from items, so the caller's list no longer places it as an
                // ordinary item.
                val header: PlacedItem = if (found == -1) {
                    itemProvider.invoke(headerIndex) as PlacedItem
                } else {
                    items.removeAt(found) as PlacedItem
                }
                val size = ItemSizes.mainAxisSize(header, isVertical)
                val currentOffset: Int
                if (found == -1) {
                    currentOffset = Int.MIN_VALUE
                } else {
                    // The packed offset holds both axes: the low 32 bits are read for a vertical
                    // list and the high 32 bits for a horizontal one.
                    val packed = header.offsetAt(0)
                    val offset = if (isVertical) {
                        packed and 0xffffffffL
                    } else {
                        packed shr 32
                    }
                    currentOffset = offset.toInt()
                }
                // The next header is the first visible header other than the active one, and its
                // offset limits how far down the active header may sit.
                val nextCount = visibleHeaders.size
                var next = 0
                var nextHeader: Any?
                while (true) {
                    if (next >= nextCount) {
                        nextHeader = null
                        break
                    }
                    nextHeader = visibleHeaders.get(next)
                    if ((nextHeader as PlacedItem).index != headerIndex) {
                        break
                    }
                    next++
                }
                val followingHeader = nextHeader as PlacedItem?
                val nextOffset: Int
                if (followingHeader != null) {
                    val packed = followingHeader.offsetAt(0)
                    nextOffset = (if (isVertical) packed and 0xffffffffL else packed shr 32).toInt()
                } else {
                    nextOffset = Int.MIN_VALUE
                }
                // Worked example: beforeContentPadding 0, the active header at -30 with size 40,
                // and the next header at 25. max(0, -30) = 0, then min(0, 25 - 40) = -15, so the
                // header is pushed up by 15. A header that was not laid out starts at
                // -beforeContentPadding.
                var offset: Int
                if (currentOffset == Int.MIN_VALUE) {
                    offset = -beforeContentPadding
                } else {
                    offset = Math.max(-beforeContentPadding, currentOffset)
                }
                if (nextOffset != Int.MIN_VALUE) {
                    offset = Math.min(offset, nextOffset - size)
                }
                // Only the main axis is computed. The cross-axis offset is always 0.
                header.prepareForPlacement()
                header.position(offset, 0, layoutWidth, layoutHeight)
                placed.add(header)
            }
            return placed
        }
    }
    // Reached on every early exit.
    return EmptyItems.instance
}

@JvmStatic
fun collectLeaves(
    out: LeafCollector,
    node: DataSourceNode
) {
    // Depth-first walk that adds each leaf value to out in child order. It follows group children,
    // the wrapped inner node, a composite's first node and then its rest, and reference targets.
    // EmptyNode adds nothing, and any other type reaches Failures.unreachable.
    when (node) {
        is LeafNode -> {
            out.add(node.value)
        }

        is GroupNode -> {
            val children = node.children
            val size = children.size
            for (index in 0 until size) {
                collectLeaves(out, children.get(index) as GroupChild)
            }
        }

        is EmptyNode -> {
        }

        is WrappedNode -> {
            collectLeaves(out, node.inner)
        }

        is CompositeNode -> {
            collectLeaves(out, node.first)
            val rest = node.rest
            val size = rest.size
            for (index in 0 until size) {
                collectLeaves(out, rest.get(index) as DataSourceNode)
            }
        }

        is ReferenceNode -> {
            collectLeaves(out, node.target)
        }

        else -> Failures.unreachable()
    }
}

@JvmStatic
fun getSerialDescriptorName(json: JsonFormat, descriptor: SerialDescriptor): String {
    // The first DiscriminatorAnnotation on the descriptor wins. Without one, the format's
    // configured default discriminator is returned, so the result is a discriminator name, not the
    // descriptor's serial name.
    for (annotation in descriptor.annotations) {
        if (annotation is DiscriminatorAnnotation) {
            return annotation.discriminator
        }
    }
    return json.configuration.defaultDiscriminator
}

@JvmStatic
fun collectAsStateWithLifecycle(flow: FlowSource, initial: Any?, composer: Composer, changed: Int): ValueState {
    // Uses the current lifecycle owner's lifecycle. changed and 0x70 keeps only initial's slot,
    // and the rest of the call works from there.
    return collectAsStateWithLifecycle(
        flow, initial, (composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef).lifecycle(), composer, changed and 0x70
    )
}

@JvmStatic
fun collectAsStateWithLifecycle(
    flow: FlowSource,
    initial: Any?,
    lifecycle: LifecycleRef,
    composer: Composer,
    changed: Int
): ValueState {
    // The four keys (flow, lifecycle, STARTED and an empty context) later key the collecting
    // effect.
    val keys = arrayOfNulls<Any>(4)
    keys[0] = flow
    keys[1] = lifecycle
    val minState = LifecycleStage.STARTED
    keys[2] = minState
    val context = EmptyContext.instance
    keys[3] = context
    val lifecycleChanged = composer.changedInstance(lifecycle)
    // Worked example for the fourth slot: 0 xor 0xc00 = 3072 > 2048, so the stage is compared.
    // Same (0x400) gives 2048 and is not compared. Different (0x800) passes the == 2048 test, and
    // static (0xc00) gives 0 and is skipped.
    val keysChanged = ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(minState.ordinal)) ||
        (changed and 0xc00) == 2048) or lifecycleChanged or composer.changedInstance(context) or
        composer.changedInstance(flow)
    var remembered = composer.rememberedValue()
    val empty = ComposerSlots.empty
    // The collector is rebuilt when the stage, lifecycle, context or flow changed, or on first
    // composition.
    if (keysChanged || remembered === empty) {
        remembered = FlowCollectLambda(lifecycle, flow, null, 26.toByte())
        composer.updateRememberedValue(remembered)
    }
    val collect = remembered as TwoArgFunction
    var stateSlot = composer.rememberedValue()
    // The state is created once from initial. Later values of initial are ignored, and only the
    // collector writes into it afterwards.
    if (stateSlot === empty) {
        stateSlot = StateFactory.mutableStateOf(initial)
        composer.updateRememberedValue(stateSlot)
    }
    val state = stateSlot as ValueState
    // The effect is keyed by a copy of the four keys, and its block is rebuilt only when the
    // collector instance changed.
    val effectKeys = Arrays.copyOf(keys, 4)
    val collectChanged = composer.changedInstance(collect)
    var effect = composer.rememberedValue()
    if (collectChanged || effect === empty) {
        effect = StateCollectLambda(collect, state, null, 3.toByte())
        composer.updateRememberedValue(effect)
    }
    Effects.launchedEffectWithKeys(effectKeys, effect as TwoArgFunction, composer)
    return state
}

@JvmStatic
fun collectAsStateWithLifecycle(source: ValueProvider, composer: Composer): ValueState {
    val owner = composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef
    // The source's current value becomes the initial state, and 0 leaves every slot uncertain so
    // each key is compared.
    return collectAsStateWithLifecycle(source, source.value, owner.lifecycle(), composer, 0)
}

@JvmStatic
fun StatusLabel(
    text: String,
    position: TextPosition,
    onClick: NoArgFunction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1928556329)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // position is compared by ordinal and onClick by instance.
        dirty = dirty or (if (composer.changed(position.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val color = (composer.consume(ThemeLocals.theme) as Theme).colors.buttonContainer
        // The shape comes from PositionShapes.shapeFor(position, ...). The padding from
        // getContentPadding(position) is applied after fillMaxWidth.
        val shape = PositionShapes.shapeFor(position, 22.0f, 6.0f)
        // (dirty shr 6) and 0xe forwards onClick's slot to the first position of
        // Surfaces.clickable. The text is only captured by the remembered label content.
        Surfaces.clickable(
            onClick, SizeModifiers.fillMaxWidth(EmptyModifier.instance, 1.0f).then(getContentPadding(position)), false, shape, color, 0L,
            0.0f, 0.0f, null, null,
            ComposableLambdas.remember(1776586156, LabelTextContent(text, 17.toByte()), composer), composer, (dirty shr 6) and 0xe, 996
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ThreeArgRestart(text, position, onClick, changed, 12.toByte())
    }
}

@JvmStatic
fun buildTextStyle(
    contentColor: Long,
    leadingColor: Long,
    supportingColor: Long,
    trailingColor: Long,
    composer: Composer,
    defaults: Int
): ItemColors {
    var content = contentColor
    var leading = leadingColor
    var supporting = supportingColor
    var trailing = trailingColor
    // In defaults, the values 2, 4, 0x10 and 0x20 mark contentColor, leadingColor, supportingColor
    // and trailingColor as omitted. Each omitted one becomes the unspecified color.
    if ((defaults and 2) != 0) {
        content = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified)
    }
    if ((defaults and 4) != 0) {
        leading = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified)
    }
    val space = ColorSpaces.unspecified
    // overline and the three disabled overrides have no parameter, so they always start as the
    // unspecified color.
    val overline = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, space)
    if ((defaults and 0x10) != 0) {
        supporting = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, space)
    }
    if ((defaults and 0x20) != 0) {
        trailing = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, space)
    }
    val disabledContentOverride = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, space)
    val disabledLeadingOverride = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, space)
    val disabledTrailingOverride = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, space)
    val colors = (composer.consume(ThemeLocals.theme) as Theme).colors
    // The cache is a field of the theme's color object, so every call with the same colors shares
    // one ItemColors.
    var cached = colors.itemColorsCache
    if (cached == null) {
        // Built once from the theme's color tokens and kept on the color scheme.
        val baseContainer = ColorTokens.resolve(colors, 34)
        val baseContent = ColorTokens.resolve(colors, 17)
        val baseLeading = ColorTokens.resolve(colors, 18)
        val baseTrailing = ColorTokens.resolve(colors, 18)
        val baseOverline = ColorTokens.resolve(colors, 18)
        val baseSupporting = ColorTokens.resolve(colors, 18)
        val selectedContainer = ColorTokens.resolve(colors, 31)
        val selectedContent = ColorTokens.resolve(colors, 14)
        val selectedLeading = ColorTokens.resolve(colors, 14)
        val selectedTrailing = ColorTokens.resolve(colors, 14)
        val selectedOverline = ColorTokens.resolve(colors, 14)
        val selectedSupporting = ColorTokens.resolve(colors, 14)
        val disabledContainer = ColorTokens.resolve(colors, 34)
        // The five disabled content colors all come from token 17 at alpha 0.38. The disabled
        // container is token 34 at full alpha.
        val disabledContent = ColorAlpha.apply(0.38f, ColorTokens.resolve(colors, 17))
        val disabledLeading = ColorAlpha.apply(0.38f, ColorTokens.resolve(colors, 17))
        val disabledTrailing = ColorAlpha.apply(0.38f, ColorTokens.resolve(colors, 17))
        val disabledOverline = ColorAlpha.apply(0.38f, ColorTokens.resolve(colors, 17))
        val disabledSupporting = ColorAlpha.apply(0.38f, ColorTokens.resolve(colors, 17))
        val highlightedContainer = ColorTokens.resolve(colors, 45)
        val highlightedContent = ColorTokens.resolve(colors, 20)
        val highlightedLeading = ColorTokens.resolve(colors, 20)
        val highlightedTrailing = ColorTokens.resolve(colors, 20)
        val highlightedOverline = ColorTokens.resolve(colors, 20)
        val highlightedSupporting = ColorTokens.resolve(colors, 20)
        cached = ItemColors(
            baseContainer, baseContent, baseLeading, baseTrailing, baseOverline, baseSupporting, disabledContainer,
            disabledContent, disabledLeading, disabledTrailing, disabledOverline, disabledSupporting,
            selectedContainer, selectedContent, selectedLeading, selectedTrailing, selectedOverline, selectedSupporting,
            highlightedContainer, highlightedContent, highlightedLeading, highlightedTrailing, highlightedOverline,
            highlightedSupporting
        )
        colors.itemColorsCache = cached
    }
    val disabledContainer = cached.disabledContainer
    val disabledOverline = cached.disabledOverline
    val disabledSupporting = cached.disabledSupporting
    val selectedContainer = cached.selectedContainer
    val selectedContent = cached.selectedContent
    val selectedLeading = cached.selectedLeading
    val selectedTrailing = cached.selectedTrailing
    val selectedOverline = cached.selectedOverline
    val selectedSupporting = cached.selectedSupporting
    val highlightedContainer = cached.highlightedContainer
    val highlightedContent = cached.highlightedContent
    val highlightedLeading = cached.highlightedLeading
    val highlightedTrailing = cached.highlightedTrailing
    val highlightedOverline = cached.highlightedOverline
    val highlightedSupporting = cached.highlightedSupporting
    // 16L: no color given, fall back to the cached defaults.
    if (content == 16L) {
        content = cached.baseContent
    }
    // Only the values backed by a parameter or an override are resolved against 16L. The disabled
    // container, disabled overline, disabled supporting and every selected and highlighted value
    // are taken straight from the cache.
    val resolvedLeading = if (leading != 16L) leading else cached.baseLeading
    val resolvedTrailing = if (trailing == 16L) cached.baseTrailing else trailing
    val resolvedOverline = if (overline == 16L) cached.baseOverline else overline
    val resolvedSupporting = if (supporting == 16L) cached.baseSupporting else supporting
    val resolvedDisabledContent = if (disabledContentOverride == 16L) cached.disabledContent else disabledContentOverride
    val resolvedDisabledLeading = if (disabledLeadingOverride == 16L) cached.disabledLeading else disabledLeadingOverride
    val resolvedDisabledTrailing = if (disabledTrailingOverride != 16L) disabledTrailingOverride else cached.disabledTrailing
    // The container slot of the result is always 0L, whatever the cache holds for it.
    return ItemColors(
        0L, content, resolvedLeading, resolvedTrailing, resolvedOverline, resolvedSupporting, disabledContainer,
        resolvedDisabledContent, resolvedDisabledLeading, resolvedDisabledTrailing, disabledOverline, disabledSupporting,
        selectedContainer, selectedContent, selectedLeading, selectedTrailing, selectedOverline, selectedSupporting,
        highlightedContainer, highlightedContent, highlightedLeading, highlightedTrailing, highlightedOverline,
        highlightedSupporting
    )
}

@JvmField
var firstIcon: IconVector? = null

@JvmField
var secondIcon: IconVector? = null

@JvmField
var thirdIcon: IconVector? = null

@JvmField
var fourthIcon: IconVector? = null

@JvmField
var fifthIcon: IconVector? = null

@Composable
@JvmStatic
fun EmailInputField(
    position: TextPosition,
    onSubmit: ContentModifier,
    onCancel: ContentSlot
) {
    // The text survives configuration changes. The empty input array means this call never resets
    // it.
    val email = SaveableStates.rememberSaved(arrayOf()) { StateFactory.mutableState("") }
    val isValidEmail = remember(email.value) {
        Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches()
    }

    val outlineColor = LocalTheme.current.colorScheme.primary
    // The shape depends on position, the same way StatusLabel derives its shape.
    val shape = positionedShape(position, 22f, 6f)

    // The card fills the width plus the position modifier. Its color is the theme's primary color.
    CardSurface(
        modifier = Modifier
            .fillMaxWidth()
            .then(positionModifier(position)),
        shape = shape,
        color = outlineColor
    ) {
        EmailFieldContent(email, isValidEmail, onSubmit, onCancel)
    }
}

@Composable
@JvmStatic
fun StatusSelector(
    status: StatusType,
    onStatusChange: ContentModifier
) {
    val icon = CalendarIcons.statusIcon()
    val label = GenericTextEntryBuilder.get(R.string.entry_status)

    // Only two choices are offered, busy first and free second.
    val options = listOf(
        StatusType.Busy to GenericTextEntryBuilder.get(R.string.status_busy),
        StatusType.Free to GenericTextEntryBuilder.get(R.string.status_free)
    )

    StatusSelectorBody(icon, label, options, status, onStatusChange, null, false)
}

@JvmStatic
fun runInChildScope(
    block: ComposableFunction,
    continuation: ResumeContinuation
): Any? {
    // The child scope is built on the continuation's own context, so block sees the caller's
    // context elements.
    val scope = ChildScope(continuation, continuation.context())
    return CoroutineStarter.startUndispatched(scope, true, scope, block)
}

@Composable
@JvmStatic
fun ActionButton(
    entry: CalendarEntry,
    color: Long,
    onClick: ContentSlot,
) {
    val icon = AlarmIcons.alarmIcon()
    val label = GenericTextEntryBuilder.get(R.string.entry_actions)

    // Only entry reaches the content lambda; icon, label, color and onClick go to LabelText
    // directly.
    LabelText(
        icon = icon,
        label = label,
        color = color,
        onClick = onClick,
        content = { ActionButtonContent(entry) }
    )
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@JvmStatic
fun createTableFlow(
    database: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: ContentModifier
): TableFlow {
    val invalidationTracker = database.invalidationTracker
    // The names are copied before resolution, so later changes to the caller's array do not reach
    // the flow.
    val requestedNames = tableNames.copyOf()
    val observedTables = invalidationTracker.c
    // resolveTables gives a pair of the resolved names and their ids, and both feed the local
    // table callback.
    val resolved = observedTables.resolveTables(requestedNames)
    val resolvedNames = resolved.first
    val tableIds = resolved.second

    val sourceFlow = FlowAdapter(TableCallback(observedTables, tableIds, resolvedNames, null))
    val remoteFlow = invalidationTracker.i?.let { client ->
        RemoteInvalidationFlow(client.invalidationFlow, resolvedNames)
    }
    // When a remote invalidation flow exists it is combined with the local one, and the result
    // goes through CommonHelpers.distinct with -1.
    val tableFlow = CommonHelpers.distinct(
        remoteFlow?.let {
            FlowCombiner.combine(sourceFlow, it)
        } ?: sourceFlow,
        -1
    )

    return TableFlow(tableFlow, database, inTransaction, block)
}

@Composable
@JvmStatic
fun DateListSection(
    items: List<Any>,
    selected: Long?,
    onSelect: ContentModifier,
    onDismiss: ContentSlot,
    onAction: ContentSlot
) {
    CommonHelpers.showChoiceDialog(
        title = GenericTextEntryBuilder.get(R.string.entry_actions),
        onDismiss = onDismiss,
        prefix = false,
        showTop = false,
        header = null,
        content = {
            DateListContent(items, selected, onSelect, onAction)
        }
    )
}

@JvmStatic
fun <T : Enum<T>> createEnumSetting(
    defaultValue: T,
    key: String,
    entries: List<Any>
): EnumSetting<T> {
    // The same PreferenceKey instance is shared by the setting, its helper and its default
    // provider. Values are stored as strings.
    val preferenceKey = PreferenceKey<T?>(key)
    return EnumSetting<T>(
        key,
        defaultValue,
        ValueType.STRING,
        preferenceKey,
        EnumSettingHelper(preferenceKey, entries, defaultValue),
        EnumSettingDefault(preferenceKey)
    )
}

@Composable
@JvmStatic
fun DurationLabel(
    color: Int?,
    fallbackColor: Int?,
    tinted: Boolean,
    showReminder: Boolean,
    onClick: ContentSlot,
) {
    // color wins over fallbackColor. When both are null, the theme's default tint is used even if
    // tinted is set.
    val resolvedColor = color ?: fallbackColor
    val icon = CalendarIcons.durationIcon()
    val label = GenericTextEntryBuilder.get(R.string.settings_category_calendar)
    val labelColor = if (tinted && resolvedColor != null) {
        ColorPacking.contrastingColor(resolvedColor, LocalFlag.current, ColorPacking.LocalColorFlag.current)
    } else {
        LocalTheme.current.colorScheme.defaultTint
    }

    // DurationContent receives the original color, not the fallback-resolved one.
    LabelText(
        icon = icon,
        label = label,
        color = labelColor,
        onClick = onClick,
        content = {
            DurationContent(tinted, color, showReminder)
        }
    )
}

@Composable
@JvmStatic
fun notificationSize(): Float {
    val fontSize = LocalTheme.current.typography.body.span.fontSize
    // An unspecified font size falls back to 32.
    if (!TextUnits.isSpecified(fontSize)) {
        return 32f
    }
    // Worked example: a 16sp body font at density 2 and font scale 1 is 32 pixels, and adding 8
    // gives 40.
    return with(LocalDensity.current) { fontSize.toPx() } + 8f + 0f
}

@Composable
@JvmStatic
fun ListSelectionDialog(
    items: List<Any>,
    selected: Int?,
    headerVisible: Boolean,
    enabled: Boolean,
    onItemSelect: ComposableFunction,
    onChange: ContentModifier,
    onHeaderClick: ContentSlot,
    onDismiss: ContentSlot
) {
    // The flag is read once here and captured by the content lambda, not read inside it.
    val flag = LocalFlag.current
    val label = GenericTextEntryBuilder.get(R.string.settings_category_calendar)

    CommonHelpers.showChoiceDialog(
        title = label,
        onDismiss = onDismiss,
        header = {
            ListDialogBackground(headerVisible, onHeaderClick)
        },
        content = {
            ListDialogContent(items, selected, onItemSelect, onDismiss, flag, onChange, enabled)
        }
    )
}

/**
 * Any executor other than a DispatcherExecutor is wrapped in a new ExecutorDispatcher on each
 * call, so two calls give two distinct wrappers.
 */
@JvmStatic
fun Executor.asCoroutineDispatcher(): CoroutineDispatcher = when (this) {
    is DispatcherExecutor -> g
    else -> ExecutorDispatcher(this)
}

@Composable
@JvmStatic
fun WrapWithSurface(
    surface: Surface,
    content: ComposableLambdaWrapper
) {
    ContainerRefresh(surface, content)
}

@Composable
@JvmStatic
fun ToggleContainer(
    state: ToggleState,
    enabled: Boolean,
    content: ComposableLambdaWrapper
) {
    ConditionalRefresh(state, enabled, content)
}

@JvmStatic
fun loadCachedItems(
    source: ItemSource,
    index: Int,
    constraints: Long,
    lookup: Lookup,
    offset: Long,
    meta: ItemMeta,
    holder: CacheHolder,
    span: Int,
    cache: CacheStore
): ItemGroup {
    // The key is looked up on every call, even on a cache hit.
    val key = lookup.keyAt(index)
    @Suppress("UNCHECKED_CAST")
    val items = cache.get(index) as List<Any?>? ?: run {
        val measurables = source.itemsAt(index)
        val results = measurables.map { (it as BaseItem).measure(constraints) }
        cache.put(index, results)
        results
    }
    return ItemGroup(index, span, items, offset, key, meta, holder)
}

@JvmStatic
fun CoroutineContext2.ensureDispatcher(): ScopeHolder {
    // A new element from ContextFactory.create() is added only when none exists under
    // ElementKey.Default. An existing one is kept, so repeated calls add at most one.
    val existing = this[ElementKey.Default]
    return ScopeHolder(
        when {
            existing == null -> plus(ContextFactory.create())
            else -> this
        }
    )
}

@Composable
@JvmStatic
fun LabeledTextField(
    text: String,
    position: TextPosition,
    expanded: Boolean,
    onExpandedChange: ContentModifier,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    singleLine: Boolean = false,
    content: ComposableLambdaWrapper
) {
    // The modifier parameter is not applied; the column always uses the plain Modifier.
    Column {
        // When expanded, the text row always takes the Top position, whatever position was passed.
        val textPosition = if (expanded) TextPosition.Top else position
        // The toggle is rebuilt when the callback or the expanded flag changes, so it always
        // captures the current flag.
        val onRowClick: ContentSlot = remember(onExpandedChange, expanded) {
            ExpandToggle(onExpandedChange, expanded)
        }

        TextRow(
            text = text,
            position = textPosition,
            toggled = null,
            prefix = placeholder,
            marquee = false,
            hidden = false,
            clipboard = null,
            testMode = null,
            displacement = 0f,
            rtl = false,
            trailing = null,
            size = null,
            onClick = onRowClick,
            constrain = singleLine
        )

        val alignmentStart = FieldHelper.start()
        val alignmentEnd = FieldHelper.end()
        val leadingIcons = null

        // The values from FieldHelper.start() and end() go into leadingIcons and trailingIcons.
        // The null local goes into supporting.
        TextFieldHost(
            state = LayoutDefaults.Container,
            isFocused = expanded,
            theme = null,
            leadingIcons = alignmentStart,
            trailingIcons = alignmentEnd,
            supporting = leadingIcons,
            content = {
                LabeledFieldTrailing(content)
            }
        )
    }
}

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@JvmStatic
fun RoomDatabase.selectDatabaseContext(
    inTransaction: Boolean,
    continuation: TaskContinuation
): CoroutineContext2? {
    if (!inCompatibilityMode()) {
        return coroutineScope.m()
    }

    // In compatibility mode, a TransactionElement already in the calling context makes
    // Lock.reject() run and null be returned. Otherwise transactions use transactionContext and
    // other calls use queryContext.
    val transactionElement = continuation.context()[TransactionElement.Key]
    if (transactionElement != null) {
        Lock.reject()
        return null
    }

    return if (inTransaction) transactionContext else queryContext
}

@Composable
@JvmStatic
fun CheckboxRow(
    isChecked: Boolean,
    isEnabled: Boolean,
    onPrimaryAction: ContentSlot,
    onSecondaryAction: ContentSlot,
    onToggleAction: ContentSlot,
) {
    // The menu flag is not saved across configuration changes and starts closed.
    val state = remember { StateFactory.mutableState(false) }

    Box {
        // Both callbacks are remembered once and close over the same state: SwitchHost's click
        // sets it, and SwitchRow's dismiss clears it.
        val openMenu: ContentSlot = remember { { state.value = true } }
        SwitchHost(onClick = openMenu, content = { CheckboxIcon() })

        val closeMenu: ContentSlot = remember { { state.value = false } }
        SwitchRow(state = state.value, onDismiss = closeMenu, content = {
            CheckboxContent(isEnabled, onPrimaryAction, onSecondaryAction, isChecked, onToggleAction, state)
        })
    }
}

/**
 * Below API 31 the distance is always reported as 0.
 */
val EdgeEffect.distance: Float
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        EdgeEffectApi31.distance(this)
    } else 0f

var cachedFirst: tx1? = null

var cachedSecond: tx1? = null

var cachedThird: tx1? = null

var cachedFourth: tx1? = null

var cachedFifth: tx1? = null

// Shows the editor dialog for the given kind; the group keys and change flags follow the composer protocol.
@JvmStatic
fun EventDialogContent(
    dialog: EventDialog,
    state: EventEditUiState,
    scope: WidgetScope,
    localeInfo: LocaleInfo,
    customColorOnly: Boolean,
    onAction: fp1?,
    onDismiss: fp1,
    composer: oq1,
    changed: Int,
) {
    // Slots: dialog, state, scope, localeInfo, customColorOnly, onAction and onDismiss are slots
    // one to seven.
    composer.f0(-1292931162)
    var dirty: Int
    if ((changed and 6) == 0) {
        // dialog is compared by ordinal. state and scope pick composer.f or composer.h by their
        // third bit (0x40, 0x200), following the same pattern as changed and changedInstance
        // elsewhere.
        dirty = (if (composer.d(dialog.ordinal)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (if ((changed and 0x40) == 0) composer.f(state) else composer.h(state)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (if ((changed and 0x200) == 0) composer.f(scope) else composer.h(scope)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.d(localeInfo.ordinal)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.g(customColorOnly)) 16384 else 8192
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.h(onAction)) 131072 else 65536
    }
    // onDismiss is the seventh slot: 1048576 (0x100000) is its different bit and 524288 its same
    // bit.
    val flags = if ((0x180000 and changed) == 0) dirty or (if (composer.h(onDismiss)) 1048576 else 524288) else dirty
    // 0x92493 and 599186: the body is skipped only when all seven slots read same and the force
    // bit is clear.
    if (composer.T(flags and 1, (0x92493 and flags) != 599186)) {
        val event = state.event
        val focusManager = composer.j(wj0.j) as dl1
        val keyboardController = composer.j(wj0.s) as ug4
        val empty = cj0.a
        // The branch follows dialog.ordinal 0 to 6. Any other ordinal reaches the throw.
        when (dialog.ordinal) {
            0 -> {
                composer.d0(-444932360)
                val localsChanged = composer.h(focusManager) or composer.f(keyboardController)
                var effect = composer.Q()
                var onExtra: fp1? = null
                if (localsChanged || effect === empty) {
                    effect = f30(focusManager, keyboardController, null, 6.toByte())
                    composer.n0(effect)
                }
                px4.n(effect as LoweredFunction2, composer, r55.a)
                val calendars = state.calendars
                val calendarId = event.calendarId
                // Without onAction there is no extra callback, and onExtra stays null.
                if (onAction == null) {
                    composer.d0(-444123199)
                    composer.p(false)
                } else {
                    composer.d0(-444123198)
                    // The combined callback is rebuilt when onDismiss's slot reads different or
                    // when composer.f(onAction) is true.
                    val callbacksChanged = ((flags and 0x380000) == 1048576) or composer.f(onAction)
                    var combined = composer.Q()
                    if (callbacksChanged || combined === empty) {
                        combined = ky0(onDismiss, onAction)
                        composer.n0(combined)
                    }
                    onExtra = combined as fp1
                    composer.p(false)
                }
                // The rebuild test shared by the callbacks below: scope's slot reads different
                // (256 in bits 7-9), or its third bit 0x200 is set and composer.h(scope) is true,
                // or onDismiss reads different (1048576). Example: 0x100 alone gives 1.
                val selectChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) != 1048576) 0 else 1)
                var onSelect = composer.Q()
                if (selectChanged != 0 || onSelect === empty) {
                    onSelect = kb1(scope, onDismiss, 0.toByte())
                    composer.n0(onSelect)
                }
                // flags shr 9 and 0x1c00 moves onDismiss, bits 19-21, to bits 10-12, the fourth
                // position, where onDismiss is passed.
                ComposeItemList(calendars, calendarId, onSelect as qp1, onDismiss, onExtra, composer, flags shr 9 and 0x1c00)
                composer.p(false)
            }
            1 -> {
                composer.d0(-1261244335)
                val reverseOrder = event.reverseOrder
                dd1.a
                var entries = event.entries
                if (reverseOrder) {
                    entries = s32.c0(entries)
                }
                // The third argument is the negation of the reverseOrder flag passed first.
                val normalOrder = !event.reverseOrder
                val scopeBits = flags and 0x380
                val scopeChanged = if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1
                val dismissBits = flags and 0x380000
                // Each of the two callbacks is rebuilt on the same scope or onDismiss test, with a
                // different final byte for kb1.
                val firstChanged = scopeChanged or (if (dismissBits == 1048576) 1 else 0)
                var first = composer.Q()
                if (firstChanged != 0 || first === empty) {
                    first = kb1(scope, onDismiss, 1.toByte())
                    composer.n0(first)
                }
                val onFirst = first as qp1
                val secondChanged = (if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if (dismissBits != 1048576) 0 else 1)
                var second = composer.Q()
                if (secondChanged != 0 || second === empty) {
                    second = kb1(scope, onDismiss, 2.toByte())
                    composer.n0(second)
                }
                // 0x70000 and (flags shr 3) moves onDismiss, bits 19-21, to bits 16-18, the sixth
                // argument position.
                RepeatIntervalEditor(reverseOrder, entries, normalOrder, onFirst, second as qp1, onDismiss, composer, 0x70000 and (flags shr 3))
                composer.p(false)
            }
            2 -> {
                composer.d0(-1261228742)
                val ruleText = event.ruleText
                val startDate = event.start.dateTime.a()
                val callbackChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) == 1048576) 1 else 0)
                var onChange = composer.Q()
                if (callbackChanged != 0 || onChange === empty) {
                    onChange = kb1(scope, onDismiss, 3.toByte())
                    composer.n0(onChange)
                }
                // (flags shr 6 and 0xe000) moves onDismiss to the fifth slot. (flags shr 3 and
                // 0x380) moves localeInfo, bits 10-12, to the third slot, where it is passed.
                TextAndDateDialog(
                    ruleText,
                    startDate,
                    localeInfo,
                    onChange as qp1,
                    onDismiss,
                    composer,
                    (flags shr 6 and 0xe000) or (flags shr 3 and 0x380),
                )
                composer.p(false)
            }
            3 -> {
                composer.d0(-1261217908)
                val option = event.option
                val callbackChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) == 1048576) 1 else 0)
                var onChange = composer.Q()
                if (callbackChanged != 0 || onChange === empty) {
                    onChange = kb1(scope, onDismiss, 4.toByte())
                    composer.n0(onChange)
                }
                // flags shr 12 and 0x380 moves onDismiss from bits 19-21 to bits 7-9, the third
                // argument.
                OptionDialog(option, onChange as qp1, onDismiss, composer, flags shr 12 and 0x380)
                composer.p(false)
            }
            4 -> {
                composer.d0(-1261200372)
                val colors = state.colors
                val color = event.color
                // hasColor is true for any non-null event color.
                val hasColor = color != null
                val scopeBits = flags and 0x380
                val scopeChanged = if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1
                val dismissBits = flags and 0x380000
                // The three callbacks all use the scope or onDismiss rebuild test, each stored in
                // its own slot.
                val firstChanged = scopeChanged or (if (dismissBits == 1048576) 1 else 0)
                var first = composer.Q()
                if (firstChanged != 0 || first === empty) {
                    first = za1(scope, onDismiss, 1.toByte())
                    composer.n0(first)
                }
                val onPick = first as LoweredFunction2
                val secondChanged = (if (dismissBits == 1048576) 1 else 0) or
                    (if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1)
                var second = composer.Q()
                if (secondChanged != 0 || second === empty) {
                    second = kb1(scope, onDismiss, 5.toByte())
                    composer.n0(second)
                }
                val onSelect = second as qp1
                val thirdChanged = (if (scopeBits != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if (dismissBits == 1048576) 1 else 0)
                var third = composer.Q()
                if (thirdChanged != 0 || third === empty) {
                    third = ab1(scope, onDismiss, 2.toByte())
                    composer.n0(third)
                }
                // (flags shr 3 and 0x1c00) moves customColorOnly, slot five, to slot four. (flags
                // shl 3) and 0x1c00000 moves onDismiss, bits 19-21, to bits 22-24, the eighth
                // argument.
                ColorPickerDialog(
                    colors,
                    color,
                    hasColor,
                    customColorOnly,
                    onPick,
                    onSelect,
                    third as fp1,
                    onDismiss,
                    composer,
                    (flags shr 3 and 0x1c00) or (0x1c00000 and (flags shl 3)),
                )
                composer.p(false)
            }
            5 -> {
                composer.d0(-1261209538)
                val timezone = event.timezone
                // The system zone id is read again each time this branch runs.
                val systemZone = ZoneId.systemDefault().id
                val timezones = state.timezones
                val scopeChanged = if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1
                var onTimezone = composer.Q()
                // Only scope's slot decides the rebuild, since this callback is bound to scope
                // alone. Its arguments name WidgetScope.setTimezone(String).
                if (scopeChanged != 0 || onTimezone === empty) {
                    val reference = i(
                        1, scope, WidgetScope::class.java, "setTimezone", "setTimezone(Ljava/lang/String;)V", 0,
                        19.toByte(),
                    )
                    composer.n0(reference)
                    onTimezone = reference
                }
                // flags shr 6 and 0xe000 moves onDismiss to slot five, its position in the call.
                fm3.f(timezone, systemZone, timezones, onTimezone as qp1, onDismiss, composer, flags shr 6 and 0xe000)
                composer.p(false)
            }
            6 -> {
                composer.d0(-1261181206)
                val extraOptions = state.extraOptions
                val callbackChanged = (if ((flags and 0x380) != 256 && ((flags and 0x200) == 0 || !composer.h(scope))) 0 else 1) or
                    (if ((flags and 0x380000) == 1048576) 1 else 0)
                var onChange = composer.Q()
                if (callbackChanged != 0 || onChange === empty) {
                    onChange = kb1(scope, onDismiss, 6.toByte())
                    composer.n0(onChange)
                }
                // The extra options dialog gets onDismiss in its third slot through the same shift
                // as the option dialog.
                ExtraOptionsDialog(extraOptions, onChange as qp1, onDismiss, composer, flags shr 12 and 0x380)
                composer.p(false)
            }
            else -> throw q83.g(-1261277796, composer, false)
        }
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        // The restart lambda gets all seven arguments and the original changed word.
        scopeUpdate.d = gj(dialog, state, scope, localeInfo, customColorOnly, onAction, onDismiss, changed)
    }
}

@JvmStatic
fun EventScreen(
    state: EventEditUiState,
    scope: WidgetScope,
    modifier: sq2,
    onAction: fp1?,
    composer: oq1,
    changed: Int,
) {
    val isExistingEvent = state.isExistingEvent
    composer.f0(-2078741513)
    // The four parameters are compared unconditionally. modifier uses composer.f and the others
    // use composer.h.
    val flags = changed or (if (composer.h(state)) 4 else 2) or (if (composer.h(scope)) 32 else 16) or
        (if (composer.f(modifier)) 256 else 128) or (if (composer.h(onAction)) 2048 else 1024)
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        val event = state.event
        val start = event.start
        val end = event.end
        val customColorAllowed = state.customColorAllowed
        val colors = state.colors
        val calendars = state.calendars
        val visibleFields = state.visibleFields
        val locale: Locale = yf0.y(composer)
        // Both flows are collected into states. dateTimeState is read when the date rows are
        // built, and localeInfoState only while a dialog is open.
        val dateTimeState: ti4 = collectState(scope.dateTimeFlow, composer)
        val localeInfoState: ti4 = collectState(scope.localeInfoFlow, composer)
        val darkTheme = composer.j(cv4.a) as Boolean
        var dateDialogHolder = composer.Q()
        val empty = cj0.a
        // dateDialogHolder is created from un3.p(null) on first composition and then reused
        // unchanged.
        if (dateDialogHolder === empty) {
            dateDialogHolder = un3.p(null)
            composer.n0(dateDialogHolder)
        }
        val dateDialog = dateDialogHolder as tz2
        val saveKeys = arrayOf<Any>()
        var initialDialog = composer.Q()
        if (initialDialog === empty) {
            initialDialog = da1(5.toByte())
            composer.n0(initialDialog)
        }
        // openDialog comes from xm3.F with an empty key array and the initializer stored above.
        val openDialog = xm3.F(saveKeys, initialDialog as fp1, composer, 48) as tz2
        val context = composer.j(pc.b) as Context
        val attendeesContract = c4(4.toByte())
        val contextChanged = composer.h(context)
        val scopeBits = flags and 0x70
        // Result callbacks are rebuilt when the context instance changes, when scope's slot reads
        // different (32), or when its third bit 0x40 is set and composer.h(scope) is true. The two
        // launchers differ only in the byte given to eb1.
        val attendeesChanged = contextChanged or (scopeBits == 32 || (flags and 0x40) != 0 && composer.h(scope))
        var attendeesResult = composer.Q()
        if (attendeesChanged || attendeesResult === empty) {
            attendeesResult = eb1(context, scope, 0.toByte())
            composer.n0(attendeesResult)
        }
        val attendeesLauncher = yp3.M(attendeesContract, attendeesResult as qp1, composer, 0)
        val locationContract = c4(4.toByte())
        val locationChanged = composer.h(context) or (scopeBits == 32 || (flags and 0x40) != 0 && composer.h(scope))
        var locationResult = composer.Q()
        if (locationChanged || locationResult === empty) {
            locationResult = eb1(context, scope, 1.toByte())
            composer.n0(locationResult)
        }
        val locationLauncher = yp3.M(locationContract, locationResult as qp1, composer, 0)
        // Look up the calendar the event currently belongs to.
        val iterator = calendars.iterator()
        var found: Any? = null
        // The loop stops at the first calendar whose id equals event.calendarId. A null calendarId
        // matches nothing, so calendar ends up null.
        do {
            if (!iterator.hasNext()) {
                found = null
                break
            }
            found = iterator.next()
            val id = (found as CalendarItem).id
            val selectedId = event.calendarId
        } while (selectedId == null || id != selectedId)
        val calendar = found as CalendarItem?
        val dynamicColor = composer.j(aa1.a) as Boolean
        val calendarColor: te0?
        if (calendar != null) {
            calendarColor = te0(aa1.a(calendar.color, darkTheme, dynamicColor))
        } else {
            calendarColor = null
        }
        val accentColor: Long
        // Without a matching calendar, the accent comes from the theme value. Otherwise it comes
        // from the color computed by aa1.a from the calendar color and the two theme flags.
        if (calendarColor == null) {
            composer.d0(-510721730)
            accentColor = (composer.j(yn2.b) as vn2).a.a
            composer.p(false)
        } else {
            composer.d0(-510724799)
            composer.p(false)
            accentColor = calendarColor.a
        }
        val allowsCustomization = calendar != null && calendar.allowsCustomization
        // Worked example: no preset colors, a calendar without customization and custom color
        // allowed give showColorSection true and customColorOnly true. Any preset color makes
        // customColorOnly false.
        val showColorSection = !colors.isEmpty() || allowsCustomization || customColorAllowed
        val customColorOnly = colors.isEmpty() && !allowsCustomization && customColorAllowed
        val contentModifier = s13.q0(uw0.F(zn2.V(modifier, zn2.F), uw0.y(0, 1, composer)), 24.0f, 8.0f, 24.0f, 40.0f)
        val measurePolicy = of0.a(zn5.c, h9.t, composer, 0)
        val compositeKeyHash = composer.U.hashCode()
        val localMap = composer.l()
        val materializedModifier = bj0.L(composer, contentModifier)
        // Inline column node with the same setup order as the other layout nodes, closed by
        // composer.p(true) after the last section.
        composer.h0()
        if (composer.T) {
            composer.k(h92.Z)
        } else {
            composer.q0()
        }
        io3.N(h9.G, composer, measurePolicy)
        io3.N(h9.F, composer, localMap)
        io3.N(h9.H, composer, compositeKeyHash)
        io3.J(composer)
        io3.N(h9.E, composer, materializedModifier)
        // The title callback is rebuilt only on scope's slot, since it is bound to scope alone.
        val titleChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
        var onTitle = composer.Q()
        if (titleChanged != 0 || onTitle === empty) {
            onTitle = i(1, scope, WidgetScope::class.java, "setTitle", "setTitle(Ljava/lang/String;)V", 0, 20.toByte())
            composer.n0(onTitle)
        }
        val setTitle = onTitle as qp1
        val calendarName = if (calendar != null) calendar.name else null
        val stateBits = flags and 0xe
        // 8 or stateBits forwards state's slot and sets the third bit of slot one.
        TitleHeader(state, setTitle, accentColor, calendarName, composer, 8 or stateBits)
        val baseModifier = pq2.g
        fm3.d(composer, fd4.e(baseModifier, 20.0f))
        val dateTimeValue = dateTimeState.value as DateTimeState
        val allDayChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
        var onAllDay = composer.Q()
        if (allDayChanged != 0 || onAllDay === empty) {
            val reference = i(1, scope, WidgetScope::class.java, "setAllDay", "setAllDay(Z)V", 0, 23.toByte())
            composer.n0(reference)
            onAllDay = reference
        }
        val setAllDay = onAllDay as qp1
        var onDateDialog = composer.Q()
        if (onDateDialog === empty) {
            onDateDialog = qg(dateDialog, 18.toByte())
            composer.n0(onDateDialog)
        }
        // 0x6008 sets the third bit of slot one and fills slot five with both bits.
        DateTimeRows(state, dateTimeValue, locale, setAllDay, onDateDialog as qp1, composer, 0x6008 or stateBits)
        fm3.d(composer, fd4.e(baseModifier, 12.0f))
        val openDialogChanged = composer.f(openDialog)
        var onCalendarClick = composer.Q()
        if (openDialogChanged || onCalendarClick === empty) {
            onCalendarClick = p70(openDialog, 24.toByte())
            composer.n0(onCalendarClick)
        }
        val openCalendars = onCalendarClick as fp1
        // The calendar row is clickable only for a new event with at least one calendar; otherwise
        // null is passed as its click.
        CalendarRow(calendar, accentColor, if (!calendars.isEmpty() && !isExistingEvent) openCalendars else null, composer, 0)
        // Each optional section is emitted with its own flag from visibleFields.
        val showTimezone = visibleFields.contains(EventField.Timezone)
        OptionalSection(48, oh0.M(720896636, ea1(event, locale, openDialog, 12.toByte()), composer), composer, showTimezone)
        val showLocation = visibleFields.contains(EventField.Location)
        OptionalSection(48, oh0.M(-184763739, ea1(event, scope, locationLauncher, 13.toByte()), composer), composer, showLocation)
        val showDescription = visibleFields.contains(EventField.Description)
        OptionalSection(48, oh0.M(997468996, cb1(event, scope, 1.toByte()), composer), composer, showDescription)
        val showReminders = visibleFields.contains(EventField.Reminders)
        OptionalSection(48, oh0.M(-2115265565, ea1(event, scope, openDialog, 14.toByte()), composer), composer, showReminders)
        val showRecurrence = visibleFields.contains(EventField.Recurrence)
        OptionalSection(48, oh0.M(-933032830, z00(state, locale, isExistingEvent, openDialog), composer), composer, showRecurrence)
        val showAvailability = visibleFields.contains(EventField.Availability)
        OptionalSection(48, oh0.M(249199905, cb1(event, scope, 0.toByte()), composer), composer, showAvailability)
        val showStatus = visibleFields.contains(EventField.Status)
        OptionalSection(48, oh0.M(1431432640, ea1(event, state, scope, 11.toByte()), composer), composer, showStatus)
        val showVisibility = visibleFields.contains(EventField.Visibility)
        OptionalSection(48, oh0.M(-1681301921, v8(openDialog, event, 14.toByte()), composer), composer, showVisibility)
        val showColor = visibleFields.contains(EventField.Color)
        OptionalSection(
            48,
            oh0.M(-499069186, gf0(event, calendar, showColorSection, customColorOnly, openDialog, 1.toByte()), composer),
            composer,
            showColor,
        )
        val showAttendees = visibleFields.contains(EventField.Attendees)
        OptionalSection(
            48,
            oh0.M(683163549, z00(1.toByte(), event, scope, attendeesLauncher, allowsCustomization), composer),
            composer,
            showAttendees,
        )
        // The extra options section depends only on extraOptions being non-empty, not on
        // visibleFields.
        val showExtraOptions = !state.extraOptions.isEmpty()
        OptionalSection(48, oh0.M(-1291737429, db1(openDialog, 0.toByte()), composer), composer, showExtraOptions)
        composer.p(true)
        // Date and time pickers for the start and end of the event.
        val dateDialogValue = dateDialog.value as DateTimeDialog?
        val dateDialogIndex: Int
        // A null value means no picker. Otherwise the ordinal goes through ec1's switch map, which
        // must give 1 to 4; anything else reaches the throw.
        if (dateDialogValue == null) {
            dateDialogIndex = -1
        } else {
            dateDialogIndex = ec1.`$SwitchMap$unnamed$dg3`[dateDialogValue.ordinal]
        }
        when (dateDialogIndex) {
            -1 -> {
                composer.d0(-510448453)
                composer.p(false)
            }
            1 -> {
                composer.d0(-510475277)
                val startDate = start.dateTime.a()
                // Each picker branch rebuilds its pick callback only on scope's slot. The close
                // callback is stored once and never rebuilt.
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 1.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 19.toByte())
                    composer.n0(onClose)
                }
                // 384 is 0x180, which gives the third slot, the remembered close callback, both
                // bits.
                hx1.r(startDate, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            2 -> {
                composer.d0(-510468209)
                val endDate = end.dateTime.a()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 2.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 20.toByte())
                    composer.n0(onClose)
                }
                hx1.r(endDate, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            3 -> {
                composer.d0(-510461206)
                val startTime = start.dateTime.b()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 3.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 21.toByte())
                    composer.n0(onClose)
                }
                un3.b(startTime, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            4 -> {
                composer.d0(-510454426)
                val endTime = end.dateTime.b()
                val pickChanged = if (scopeBits != 32 && !composer.h(scope)) 0 else 1
                var onPick = composer.Q()
                if (pickChanged != 0 || onPick === empty) {
                    onPick = ya1(scope, dateDialog, 4.toByte())
                    composer.n0(onPick)
                }
                val pick = onPick as qp1
                var onClose = composer.Q()
                if (onClose === empty) {
                    onClose = p70(dateDialog, 22.toByte())
                    composer.n0(onClose)
                }
                un3.b(endTime, pick, onClose as fp1, composer, 384)
                composer.p(false)
            }
            else -> throw q83.g(-510476161, composer, false)
        }
        // No open dialog emits an empty replace group, so the open and closed cases never share
        // slots.
        val openDialogValue = openDialog.value as EventDialog?
        if (openDialogValue == null) {
            composer.d0(1355999723)
            composer.p(false)
        } else {
            composer.d0(1355999724)
            val localeInfo = localeInfoState.value as LocaleInfo
            val closeChanged = composer.f(openDialog)
            var onClose = composer.Q()
            if (closeChanged || onClose === empty) {
                onClose = p70(openDialog, 23.toByte())
                composer.n0(onClose)
            }
            val close = onClose as fp1
            // Slot remap for EventDialogContent: shifted and 0x70 moves state from slot one to
            // two, and shifted and 0x380 moves scope from two to three. 0x240 sets the third bit
            // of both, and (flags shl 6) and 0x70000 moves onAction from slot four to six.
            val shifted = flags shl 3
            EventDialogContent(
                openDialogValue,
                state,
                scope,
                localeInfo,
                customColorOnly,
                onAction,
                close,
                composer,
                (shifted and 0x380) or ((shifted and 0x70) or 0x240) or (0x70000 and (flags shl 6)),
            )
            composer.p(false)
        }
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        // The restart lambda gets the original arguments and changed word.
        scopeUpdate.d = c6(state, scope, modifier, onAction, changed, 8.toByte())
    }
}

    @JvmStatic
    fun Counter(count: Int, modifier1: sq2?, composer: oq1, n: Int, n2: Int) {
        composer.f0(777652041)
        var m = (if (composer.d(count)) 4 else 2) or n
        // Bit 2 of n2 means modifier was omitted. Its slot is then filled with both bits and the
        // default modifier is used.
        val defaultModifier = n2 and 4
        if (defaultModifier != 0) {
            m = m or 0x180
        } else if ((n and 0x180) == 0) {
            m = m or if (composer.f(modifier1)) 256 else 128
        }
        val modifier: sq2?
        if (composer.T(m and 1, (m and 0x93) != 146)) {
            modifier = if (defaultModifier != 0) pq2.g else modifier1
            // The first argument is count >= 200, so 199 gives false and 200 gives true. (m shr 3)
            // and 0x70 moves modifier's slot, bits 7-9, to bits 4-6.
            CountBadge(
                count >= 200, modifier, null, null, null,
                oh0.M(1010600817, CounterContentLambda(count), composer),
                composer, ((m shr 3) and 0x70) or 0x30000, 28
            )
        } else {
            composer.W()
            modifier = modifier1
        }
        val scopeUpdate = composer.u()
        if (scopeUpdate != null) {
            scopeUpdate.d = CounterLambda(count, modifier, n, n2)
        }
    }

    // True while the scope's job is active, or when the scope has no job.
    @JvmStatic
    fun shouldReduceMotion(coroutineScopeHolder: bp0): Boolean {
        return (coroutineScopeHolder.m().v(h9.a0) as p42?)?.b() ?: true
    }

    @JvmStatic
    fun ListDialog(strings: List<Any>, listListener: qp1, function0: fp1, composer: oq1, i: Int) {
        composer.f0(-1692088453)
        var changed = if ((i and 6) == 0) {
            (if (if ((i and 8) == 0) composer.f(strings) else composer.h(strings)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            changed = changed or if (composer.h(listListener)) 0x20 else 0x10
        }
        if ((i and 0x180) == 0) {
            changed = changed or if (composer.h(function0)) 256 else 128
        }
        if (composer.T(changed and 1, (changed and 0x93) != 146)) {
            // (changed shr 3) and 0x70 moves function0's slot, bits 7-9, to bits 4-6, where it is
            // passed. strings and listListener only reach the content lambda.
            SelectionDialog(
                io3.S(R.string.default_label, composer), function0, false, false, null,
                oh0.M(-1444823642, ListDialogContentLambda(strings, listListener, 17.toByte()), composer),
                composer, ((changed shr 3) and 0x70) or 0x30000, 28
            )
        } else {
            composer.W()
        }
        val endRestartedGroup = composer.u()
        if (endRestartedGroup != null) {
            endRestartedGroup.d = ListDialogLambda(strings, listListener, function0, i, 13.toByte())
        }
    }

    // On API 31 and later the pull returns the distance actually consumed.
    @JvmStatic
    fun pullEdge(effect: EdgeEffect, f2: Float, f3: Float): Float {
        return if (Build.VERSION.SDK_INT >= 31) c61.c(effect, f2, f3)
        else {
            // Below API 31 the whole f2 is reported as consumed after onPull.
            effect.onPull(f2, f3)
            f2
        }
    }

    @JvmStatic
    fun LabelText(text: String, modifier1: sq2?, composableStyle: ru4?, f: Float, composer: oq1, i: Int, i5: Int) {
        var composableComposer = composableStyle
        var composableF = f
        composer.f0(1465966105)
        // 0x30 gives modifier1's slot both bits, since it is never compared.
        val i3 = (if (composer.f(text)) 4 else 2) or i or 0x30
        // When bit 2 of i5 marks the style as omitted, its slot gets 128, same, without a
        // comparison.
        val i4 = if ((i5 and 4) == 0) {
            if (composer.f(composableStyle)) 256 else 128
        } else {
            128
        }
        var i2 = i3 or i4
        // Bit 3 of i5 means f was omitted. Its slot is then filled with both bits, and f becomes
        // 4.0f in the defaults branch.
        val defaultPadding = i5 and 8
        if (defaultPadding != 0) {
            i2 = i2 or 0xc00
        } else if ((i and 0xc00) == 0) {
            i2 = i2 or if (composer.c(composableF)) 0x800 else 0x400
        }
        val modifier: sq2?
        if (composer.T(i2 and 1, (i2 and 0x493) != 1170)) {
            composer.Y()
            // Kept defaults reuse the caller's modifier and style, and clear the style's slot bits
            // when the style was omitted.
            if ((i and 1) != 0 && !composer.B()) {
                composer.W()
                if ((i5 and 4) != 0) {
                    i2 = i2 and 0x380.inv()
                }
                modifier = modifier1
            } else {
                if ((i5 and 4) != 0) {
                    composableComposer = (composer.j(yn2.b) as vn2).b.k
                    i2 = i2 and 0x380.inv()
                }
                if (defaultPadding != 0) {
                    composableF = 4.0f
                }
                modifier = pq2.g
            }
            composer.q()
            val color = (composer.j(yn2.b) as vn2).a.s
            // (i2 shl 15) and 0x1c00000 moves the style slot, bits 7-9, to bits 22-24, the
            // position where the style is passed.
            ut4.b(
                text,
                s13.o0(modifier, 16.0f, composableF),
                color,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                composableComposer,
                composer,
                i2 and 0xe,
                (i2 shl 15) and 0x1c00000,
                131064
            )
        } else {
            composer.W()
            modifier = modifier1
        }
        val endRestartedGroup = composer.u()
        if (endRestartedGroup != null) {
            // The restart lambda gets the resolved style and padding, so a restart does not
            // consult the theme again.
            endRestartedGroup.d = LabelTextLambda(text, modifier, composableComposer, composableF, i, i5)
        }
    }

    @JvmStatic
    fun runWithConnection(db: jw3, exclusive: Boolean, inTransaction: Boolean, callback: qp1): Any? {
        // Both checks on db run before the connection block is built and run.
        db.assertNotMainThread()
        db.assertNotSuspendingTransaction()
        return un3.s(ir0(db, exclusive, inTransaction, callback, null))
    }

    @JvmStatic
    fun IconItem(
        textPosition: TextPosition,
        imageVector: tx1?,
        text: String?,
        text2: String?,
        function0: fp1?,
        objectRef: String?,
        maxLines: Int,
        text3: LoweredFunction2?,
        composer: oq1,
        i: Int,
        i6: Int
    ) {
        var nullMaxLines = maxLines
        var nullObjectRef = objectRef
        var nullText3 = text3
        composer.f0(-322593355)
        var i2 = if ((i and 6) == 0) {
            (if (composer.d(textPosition.ordinal)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x30) == 0) {
            i2 = i2 or if (composer.f(imageVector)) 0x20 else 0x10
        }
        if ((i and 0x180) == 0) {
            i2 = i2 or if (composer.f(text)) 256 else 128
        }
        if ((i and 0xc00) == 0) {
            i2 = i2 or if (composer.f(text2)) 2048 else 1024
        }
        if ((i and 0x6000) == 0) {
            i2 = i2 or if (composer.h(function0)) 0x4000 else 0x2000
        }

        // Bits 0x20, 0x40 and 0x80 of i6 mark objectRef, maxLines and text3 as omitted. Omitted
        // slots are filled with both bits and never compared.
        val defaultObjectRef = i6 and 0x20
        if (defaultObjectRef != 0) {
            i2 = i2 or 0x30000
        } else if ((i and 0x30000) == 0) {
            i2 = i2 or if (composer.f(objectRef)) 0x20000 else 0x10000
        }

        val defaultMaxLines = i6 and 0x40
        if (defaultMaxLines != 0) {
            i2 = i2 or 0x180000
        } else if ((i and 0x180000) == 0) {
            i2 = i2 or if (composer.d(maxLines)) 0x100000 else 0x80000
        }

        val defaultText3 = i6 and 0x80
        if (defaultText3 != 0) {
            i2 = i2 or 0xc00000
        } else if ((i and 0xc00000) == 0) {
            i2 = i2 or if (composer.h(text3)) 0x800000 else 0x400000
        }

        // 0x492493 and 0x492492: eight slots and the force bit.
        if (composer.T(i2 and 1, (i2 and 0x492493) != 0x492492)) {
            // Omitted values become null, Int.MAX_VALUE (so lines are not limited) and null.
            if (defaultObjectRef != 0) nullObjectRef = null
            if (defaultMaxLines != 0) nullMaxLines = Int.MAX_VALUE
            if (defaultText3 != 0) nullText3 = null

            // (i2 and 0xe) forwards position's slot, and 0x180000 gives the seventh slot, the
            // content lambda, both bits.
            ListItem(
                textPosition, null, null, null, 0L, false,
                oh0.M(752254963, IconItemContentLambda(imageVector, nullText3, function0, text, nullMaxLines, nullObjectRef, text2), composer),
                composer, (i2 and 0xe) or 0x180000, 62
            )
        } else {
            composer.W()
        }

        val end = composer.u()
        if (end != null) {
            // The restart lambda gets the filled-in defaults, not the raw arguments.
            end.d = IconItemLambda2(textPosition, imageVector, text, text2, function0, nullObjectRef, nullMaxLines, nullText3, i, i6)
        }
    }

    // Runs on the open connection when already in a compatibility-mode transaction,
    // otherwise switches to the database's coroutine context first.
    @JvmStatic
    suspend fun performTransaction(db: jw3, inCompatibilityMode: Boolean, inTransaction: Boolean, callback: qp1): Any? {
        if (db.`inCompatibilityMode$room_runtime_release`() && db.isOpenInternal() && db.inTransaction()) {
            return db.`useConnection$room_runtime_release`(
                inCompatibilityMode,
                hr0(inTransaction, inCompatibilityMode, db, null, callback, 1.toByte())
            )
        }
        val context = selectDatabaseContext(db, inTransaction)
        return yp3.U(context, ir0(null, db, inCompatibilityMode, inTransaction, callback))
    }

    @JvmStatic
    fun MenuItem(
        text: String,
        weight: Float,
        listener: qp1,
        modifier1: sq2?,
        text2: String?,
        extra: td0?,
        icon: Int,
        enabled: Boolean,
        text3: LoweredFunction2?,
        composer: oq1,
        n: Int
    ) {
        var flag = enabled
        composer.f0(-8627247)
        // text, weight, listener, text2 and extra are compared. 0x6000 and 0x6000000 fill slots
        // five and nine with both bits, without any comparison.
        val flag2 = n or (if (composer.f(text)) 4 else 2) or (if (composer.c(weight)) 32 else 16) or
            (if (composer.h(listener)) 256 else 128) or 0x6000 or
            (if (composer.f(text2)) 0x20000 else 0x10000) or
            (if (composer.f(extra)) 0x100000 else 0x80000) or 0x6000000
        val modifier: sq2?
        if (composer.T(flag2 and 1, (flag2 and 0x12492493) != 306783378)) {
            composer.Y()
            // Kept defaults reuse the caller's modifier. Fresh defaults take the default modifier
            // and set the enabled flag to true.
            if ((n and 1) != 0 && !composer.B()) {
                composer.W()
                modifier = modifier1
            } else {
                modifier = pq2.g
                flag = true
            }
            composer.q()
            // 16 of horizontal padding is added to the modifier.
            val paddedModifier = s13.p0(modifier, 16.0f, 0.0f, 2)
            val content = oh0.M(-305871345, MenuItemContentLambda(text, weight, listener, flag, extra, icon, text3, text2), composer)
            // 1572870 is 0x180006, which fills the first and seventh slots with both bits.
            ListItem(TextPosition.Middle, paddedModifier, null, null, 0L, false, content, composer, 1572870, 60)
        } else {
            composer.W()
            modifier = modifier1
        }
        val endRestartedGroup = composer.u()
        if (endRestartedGroup != null) {
            endRestartedGroup.d = MenuItemLambda(text, weight, listener, modifier, text2, extra, icon, flag, text3, n)
        }
    }

    // Closes groups until the target group lies between the current group and its end.
    @JvmStatic
    fun skipToPosition(slots: te4, applier: np, byteCount: Int) {
        while (true) {
            val loaded = slots.v
            if (byteCount > loaded && byteCount < slots.u || (loaded == 0 && byteCount == 0)) return
            slots.L()
            if (slots.x(slots.v)) applier.A()
            slots.i()
        }
    }

    @JvmStatic
    fun PersonItem(person: PersonInfo, position: TextPosition, listener: qp1?, function0: fp1?, composer: oq1, i: Int) {
        composer.f0(1862323696)
        // person is compared by value, position by ordinal, and both callbacks by instance.
        val i2 = i or (if (composer.f(person)) 4 else 2) or
            (if (composer.d(position.ordinal)) 0x20 else 0x10) or
            (if (composer.h(listener)) 256 else 128) or
            (if (composer.h(function0)) 0x800 else 0x400)
        if (composer.T(i2 and 1, (i2 and 0x493) != 1170)) {
            val name = person.name
            val detail = person.detail
            val nameBlank = wj4.e0(name)
            var icon = zi0.d
            // The icon is built on first use, when zi0.d is null, and then stored there, so later
            // calls reuse the same vector.
            if (icon == null) {
                val builder = sx1("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = xg4(-72057594037927936L)
                val path = q83.f(12.0f, 12.0f)
                path.f(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                path.n(-1.79f, -4.0f, -4.0f, -4.0f)
                path.n(-4.0f, 1.79f, -4.0f, 4.0f)
                path.n(1.79f, 4.0f, 4.0f, 4.0f)
                path.c()
                path.k(12.0f, 14.0f)
                path.f(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
                path.p(2.0f)
                path.h(16.0f)
                path.p(-2.0f)
                path.f(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
                path.c()
                sx1.a(builder, path.g, fill)
                icon = builder.b()
                zi0.d = icon
            }
            // A blank name falls back to the detail text, which is otherwise shown beneath the name.
            val title = if (!nameBlank) person.name else detail
            val subtitle = if (nameBlank) null else detail
            // Slot remap: (i2 shr 3) and 0xe moves position to slot one, and (i2 shl 3) and 0xe000
            // moves function0, bits 10-12, to slot five. 0xd80000 fills slots seven and eight with
            // both bits, and maxLines is fixed at 1.
            IconItem(
                position, icon, title, io3.S(R.string.no_name_text, composer), function0, subtitle, 1,
                oh0.M(-1806831841, PersonItemContentLambda(person, listener, 3.toByte()), composer),
                composer, ((i2 shr 3) and 0xe) or 0xd80000 or ((i2 shl 3) and 0xe000), 0
            )
        } else {
            composer.W()
        }
        val end = composer.u()
        if (end != null) {
            end.d = PersonItemLambda(9.toByte(), i, person, position, listener, function0)
        }
    }

    // Rounds each value up to whole days (1440 minutes) when enabled, otherwise drops negative values.
    @JvmStatic
    fun normalizeMinutes(cd: CalendarDay): List<*> {
        val values = cd.minuteValues
        val arrayList = ArrayList<Int>()
        for (number in values) {
            val intValue = (number as Number).toInt()
            val i2: Int?
            if (cd.wholeDays) {
                // Worked example with whole days: 90 gives ceil(0.0625) = 1, so 1440. 1441 gives
                // 2880. -30 gives -0.0, then 0, so 0. Without whole days, -5 is dropped and 90 is
                // kept.
                var ceil = Math.ceil(intValue / 1440.0).toInt()
                if (ceil < 0) ceil = 0
                i2 = ceil * 1440
            } else {
                i2 = if (intValue < 0) null else intValue
            }
            if (i2 != null) {
                arrayList.add(i2)
            }
        }
        return le0.j1(
            le0.p1(
                le0.s1(
                    arrayList
                )
            )
        )
    }

    @JvmField
    var primaryIcon: tx1? = null

    @JvmField
    var secondaryIcon: tx1? = null

    @JvmField
    var tertiaryIcon: tx1? = null

        /**
         * Renders the entries, then an input row and a caption below them.
         */
        @JvmStatic
        @Composable
        fun renderItems(
            list: List<PersonEntry>,
            two: Boolean,
            scope: WidgetScope,
            inputAction: ContentSlot
        ) {
            // The input row counts as one more position after the entries
            val count = list.size + 1

            // Each entry gets its status from statusAt(index, count). Both callbacks are
            // remembered per scope and entry pair.
            list.forEachIndexed { index, entry ->
                val status: StatusType = ContextUtils.statusAt(index, count)
                val itemAction = remember(scope, entry) { ItemAction(scope, entry, 26.toByte()) }
                val itemTask = remember(scope, entry) { TaskRunner(scope, entry, 9.toByte()) }
                PersonItem(entry, status, itemAction, itemTask)
            }

            // The input row takes the last position, the size of the list.
            val lastStatus: StatusType = ContextUtils.statusAt(list.size, count)
            val columnAction = remember(scope) { ColumnSlot(scope, 2.toByte()) }
            EmailInputField(lastStatus, columnAction, inputAction)

            ComposeRuntime.spacer(SizeModifiers.height(EmptyModifier2.instance, 8.0f))

            // The caption text follows two; the label color and caption style come from the theme.
            val label = ResourceStrings.load(if (two) 2131820797 else 2131820798)
            val style = ThemeLocals.theme.current.typography.caption
            val color = ThemeLocals.theme.current.colors.secondaryText
            TextLabels.text(
                label,
                ListUtils.padding(EmptyModifier2.instance, 4.0f),
                color,
                style = style
            )
        }

        /**
         * Renders a full-width canvas of the given height, drawn with the given color.
         */
        @JvmStatic
        @Composable
        fun renderSpacer(
            modifier: UiModifier = EmptyModifier2.instance,
            thickness: Float = 1.0f,
            color: Long = ThemeColors.shade(24)
        ) {
            val lineModifier = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0f), thickness)
            // The draw lambda is rebuilt only when thickness or color changes.
            val onDraw = remember(thickness, color) { LineDrawer(thickness, color, 0.toByte()) }
            DrawSurfaces.canvas(lineModifier, onDraw)
        }

        /**
         * Gets all LocaleInfo values matching a bitmask.
         */
        @JvmStatic
        fun filterByMask(mask: Int): Set<LocaleInfo> {
            val matches = ArrayList<LocaleInfo>()
            val entries: UserContext = LocaleInfo.all

            val iterator = ListIterator2(entries, 0.toByte())

            while (iterator.hasNext()) {
                val entry = iterator.next() as LocaleInfo
                // Each entry is tested against bit flagBit - 1. For example, mask 0b101 keeps the
                // entries whose flagBit is 1 or 3.
                if ((mask and (1 shl (LocaleUtils.flagBit(entry) - 1))) != 0) {
                    matches.add(entry)
                }
            }

            return CollectionUtils.toSet(matches)
        }

        /**
         * Shows a dialog with confirm and dismiss actions.
         */
        @JvmStatic
        @Composable
        fun renderCard(
            messageId: Int,
            onConfirm: ContentSlot,
            onDismiss: ContentSlot
        ) {
            // Both buttons reuse DialogButton with different bytes: onConfirm for the confirm
            // button and onDismiss for the dismiss button.
            ListUtils.alertDialog(
                onDismissRequest = onDismiss,
                confirmButton = ComposableLambdas.remember(364815456, DialogButton(onConfirm, 11.toByte())),
                dismissButton = ComposableLambdas.remember(-175614050, DialogButton(onDismiss, 12.toByte())),
                title = DialogSingletons.title,
                text = ComposableLambdas.remember(1161225339, MessageText(messageId, 0.toByte()))
            )
        }
