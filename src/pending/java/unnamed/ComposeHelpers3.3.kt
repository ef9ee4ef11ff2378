package unnamed

import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException

var cachedIconA: ImageVector? = null

var cachedIconB: ImageVector? = null

// Title input with character counter, a colored bar and, for read-only events, a note line.
fun LocalizedLabel(
    state: StateHolder,
    onTitleChange: OneArgFunction,
    color: Long,
    note: String?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1215215771)
    // Two change bits per parameter; a parameter is only compared when the caller left its bits open.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTitleChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(color)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(note)) 2048 else 1024)
    }
    // Skip only when the lowest bit is clear and all four parameters report "unchanged" (bit value
    // 2 in each 3-bit slot): 2 + 16 + 128 + 1024 = 1170.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        val event = state.event
        val readOnly = state.readOnly
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (remembered === empty) {
            // Remembered once, so the same focus target is used across recompositions and the
            // effect below can request focus on it.
            remembered = FocusRequest()
            composer.updateRememberedValue(remembered)
        }
        val focusRequest = remembered as FocusRequest
        // The focus block is rebuilt when the state holder or its event instance changes.
        val eventChanged = (((dirty and 0xe) == 4) || ((dirty and 8) != 0 && composer.changedInstance(state))) or
            composer.changedInstance(event)
        var effect = composer.rememberedValue()
        if (eventChanged || effect === empty) {
            val block = FocusSuspendLambda(state, event, focusRequest, null, 3.toByte())
            composer.updateRememberedValue(block)
            effect = block
        }
        Effects.launchedEffect(effect as TwoArgFunction, composer, UnitValue.instance)
        val title = event.title
        val label = ComposeRuntimeUtils.stringResource(2131820854, composer)
        val themeLocal = ThemeLocals.theme
        val style = TextStyleSpec.copyWith(
            (composer.consume(themeLocal) as Theme).typography.inputText,
            0L, 0L, FontWeights.strong, null, 0L, 0L, null, 16777211
        )
        val root = EmptyModifier.instance
        TextInputs.textField(
            title, onTitleChange, label,
            UiHelpers.focusWith(
                UiHelpers.padding(ComposedModifiers.wrap(composer, SizeModifiers.fillMaxWidth(root, 1.0f)), 0.0f, 4.0f, 1),
                focusRequest
            ),
            style, false, 0, !readOnly, 0, 0, 0,
            null, null, composer, (dirty and 0x70) or 0x30000, 0, 8000
        )
        // The counter shows the title's length in characters.
        Counter(event.title.length, SizeModifiers.fillMaxWidth(root, 1.0f), composer, 432, 0)
        Spacers.spacer(composer, SizeModifiers.height(root, 10.0f))
        Boxes.box(
            Backgrounds.background(SizeModifiers.height(SizeModifiers.width(root, 48.0f), 3.0f), color, Shapes.rounded(2.0f)),
            composer, 0
        )
        // Both branches open a replace group, even when it is empty, so the group structure stays
        // the same whichever branch runs.
        if (readOnly) {
            composer.startReplaceGroup(-211759770)
            Spacers.spacer(composer, SizeModifiers.height(root, 10.0f))
            val formattedNote: String?
            if (note == null) {
                // A null note still opens and closes a group, and it formats as an empty argument
                // in the message below.
                composer.startReplaceGroup(-211601423)
                composer.end(false)
                formattedNote = null
            } else {
                composer.startReplaceGroup(408816144)
                formattedNote = NoteFormatter.format(note, composer)
                composer.end(false)
            }
            // In read-only mode this message is always shown; a missing note only empties its
            // argument.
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
        // The restart lambda keeps the caller's original change bits, so a restart reruns with the
        // same arguments.
        scope.block = LocalizedLabelRestart(state, onTitleChange, color, note, changed)
    }
}

fun TripleSlotBox(
    slotA: NoArgFunction,
    slotB: NoArgFunction,
    slotC: NoArgFunction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(322330629)
    // Unlike the other functions, every slot is compared here regardless of the caller's bits.
    val dirty = changed or (if (composer.changedInstance(slotA)) 4 else 2) or
        (if (composer.changedInstance(slotB)) 32 else 16) or
        (if (composer.changedInstance(slotC)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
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

fun WeekdayPicker(
    selected: DayOption,
    onSelect: OneArgFunction,
    onDismiss: NoArgFunction,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(1946547761)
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
        val options = ArrayUtils.toList(DayOption.allValues)
        val optionLabel = OptionLambda(5.toByte())
        val optionDetail = OptionLambda(6.toByte())
        val rowContent = SharedComposables.optionRowSlot
        // These shifts move each parameter's 3-bit slot to its position in selectionDialog's
        // argument list. selected goes from bits 1-3 to bits 7-9 (0x380). onSelect goes from bits
        // 4-6 to bits 13-15 (0xe000). onDismiss goes from bits 7-9 to bits 16-18 (0x70000).
        val shifted = dirty shl 9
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
    val dirty = changed or (if (composer.changed(selectedDays)) 4 else 2) or
        (if (composer.changedInstance(onToggle)) 32 else 16) or
        (if (composer.changed(locale)) 256 else 128) or
        (if (composer.changed(firstDay.ordinal)) 2048 else 1024)
    // Skip check for five parameter slots: 2 + 16 + 128 + 1024 + 8192 = 9362.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // The ordered day list is rebuilt only when firstDay changes. A change to selectedDays or
        // locale keeps the remembered list.
        val firstDayChanged = (dirty and 0x1c00) == 2048
        var remembered = composer.rememberedValue()
        val empty = ComposerSlots.empty
        if (firstDayChanged || remembered === empty) {
            // The seven days of the week, starting at firstDay.
            val offsets = Ranges.until(0, 7)
            val days = ArrayList<Any?>(CollectionUtils.sizeOrDefault(offsets, 10))
            val iterator = offsets.iterator()
            while (true) {
                val rangeIterator = iterator as IntSpanIterator
                if (!rangeIterator.hasMore) {
                    break
                }
                val offset = rangeIterator.nextInt()
                // Steps through the week from firstDay and wraps after 7, so results stay in 1..7.
                // For example, a firstDay number of 7 and offset 1 gives (6 + 1) % 7 + 1 = 1.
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
        composer.startReusableNode()
        // A new layout node is created on first composition only. Recomposition reuses the
        // existing node and then overwrites its measure policy, locals, key hash and modifier.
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
        composer.startReplaceGroup(-843710261)
        for (entry in orderedDays) {
            val chipDay = entry as LocaleInfo
            // Membership is tested on the day object itself, so selectedDays must hold the same
            // kind of values as orderedDays.
            val selected = selectedDays.contains(chipDay)
            val shape = Shapes.circle
            val background: Long
            if (selected) {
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
            // Each chip's click handler is rebuilt when its day or onToggle changes. Otherwise the
            // remembered handler is reused.
            val toggleChanged = (dirty and 0x70) == 32
            val keysChanged = composer.changed(chipDay.ordinal) or toggleChanged
            var onClick = composer.rememberedValue()
            if (keysChanged || onClick === empty) {
                onClick = SelectDayClick(onToggle, chipDay, 6.toByte())
                composer.updateRememberedValue(onClick)
            }
            Surfaces.clickable(
                onClick as NoArgFunction, chipModifier, false, shape, background, foreground, 0.0f, 0.0f, null, null,
                ComposableLambdas.remember(-1806167262, DayLabelContent(chipDay, locale, 0.toByte()), composer), composer, 48, 964
            )
        }
        composer.end(false)
        // Closes the reusable node opened before the chips. The end(false) above it closes the
        // chips' replace group, so the order of these two calls must match the order they were
        // opened in.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = LocaleChipsRestart(selectedDays, onToggle, locale, firstDay, modifier, changed, 6.toByte())
    }
}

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
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        val event = state.event
        val readOnly = state.readOnly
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
    // With no host, no items or no headers, nothing is pinned and the shared empty list is
    // returned.
    if (host != null && !items.isEmpty()) {
        val headerCount = headerIndexes.size
        if (headerCount != 0) {
            val activeHeaders: IntBuffer
            if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                val range = Ranges.until(0, headerCount)
                var position = range.first
                val last = range.last
                var activeHeader = -1
                if (position <= last) {
                    // This loop depends on headerIndexes being ascending. It stops at the first
                    // header after firstVisibleIndex, so activeHeader ends as the last header at
                    // or before the first visible item.
                    while (headerIndexes.get(position) <= firstVisibleIndex) {
                        activeHeader = headerIndexes.get(position)
                        // Stops at the last slot so the loop never reads past headerCount when
                        // every header is at or before firstVisibleIndex.
                        if (position == last) {
                            break
                        }
                        position++
                    }
                }
                // No header at or before the first visible item means nothing is pinned, and the
                // result is an empty list.
                if (activeHeader == -1) {
                    activeHeaders = IntBuffers.empty
                } else {
                    activeHeaders = IntBuffer(1)
                    activeHeaders.add(activeHeader)
                }
            } else {
                activeHeaders = IntBuffers.empty
            }
            val placed = ArrayList<Any?>()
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
                // A header that is not among the laid-out items is created through itemProvider. A
                // header that is laid out is removed from the caller's items list, so after this
                // call the list no longer holds it.
                val header: PlacedItem = if (found == -1) {
                    itemProvider.invoke(headerIndex) as PlacedItem
                } else {
                    items.removeAt(found) as PlacedItem
                }
                val size = ItemSizes.mainAxisSize(header, isVertical)
                val currentOffset: Int
                if (found == -1) {
                    // Int.MIN_VALUE marks a header with no laid-out position. In that case the
                    // offset below falls back to the top edge.
                    currentOffset = Int.MIN_VALUE
                } else {
                    // The offset is packed as two 32-bit halves: the vertical main-axis offset
                    // sits in the low half and the horizontal one in the high half. Taking the low
                    // half and then toInt keeps negative offsets. For example, y = -5 is stored as
                    // 0xFFFFFFFB and comes back as -5.
                    val packed = header.offsetAt(0)
                    val offset = if (isVertical) {
                        packed and 0xffffffffL
                    } else {
                        packed shr 32
                    }
                    currentOffset = offset.toInt()
                }
                // This is the first visible header other than the pinned one. Only that header can
                // push the pinned header back.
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
                // The header sticks at the top edge (-beforeContentPadding) unless it is already
                // laid out lower, and it is pushed up when the next header would overlap it. For
                // example, with padding 0, currentOffset -30, next header at 20 and size 40:
                // max(0, -30) = 0, then min(0, 20 - 40) = -20.
                var offset: Int
                if (currentOffset == Int.MIN_VALUE) {
                    offset = -beforeContentPadding
                } else {
                    offset = Math.max(-beforeContentPadding, currentOffset)
                }
                if (nextOffset != Int.MIN_VALUE) {
                    offset = Math.min(offset, nextOffset - size)
                }
                header.prepareForPlacement()
                header.position(offset, 0, layoutWidth, layoutHeight)
                placed.add(header)
            }
            return placed
        }
    }
    return EmptyItems.instance
}

fun collectLeaves(
    out: LeafCollector,
    node: DataSourceNode
) {
    // Leaves are collected depth first in child order; for a composite node, first comes before
    // rest. An empty node adds nothing.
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

fun cancelScopeJob(scope: CoroutineScope2, error: CancellationException) {
    // Cancellation goes only through the job in the scope's context.
    val job = scope.context().get(CommonKeys.jobKey) as JobHandle?
    if (job != null) {
        job.cancel(error)
        return
    }
    // This line is reached only when the scope's context holds no job.
    Failures.illegalState(scope, "Scope cannot be cancelled because it does not have a job: ")
}

fun getSerialDescriptorName(json: JsonFormat, descriptor: SerialDescriptor): String {
    // The first discriminator annotation on the descriptor wins. Without one, the format's
    // configured default is used.
    for (annotation in descriptor.annotations) {
        if (annotation is DiscriminatorAnnotation) {
            return annotation.discriminator
        }
    }
    return json.configuration.defaultDiscriminator
}

fun collectAsStateWithLifecycle(flow: FlowSource, initial: Any?, composer: Composer, changed: Int): ValueState {
    return collectAsStateWithLifecycle(
        flow, initial, (composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef).lifecycle(), composer, changed and 0x70
    )
}

fun collectAsStateWithLifecycle(
    flow: FlowSource,
    initial: Any?,
    lifecycle: LifecycleRef,
    composer: Composer,
    changed: Int
): ValueState {
    val keys = arrayOfNulls<Any>(4)
    keys[0] = flow
    keys[1] = lifecycle
    val minState = LifecycleStage.STARTED
    keys[2] = minState
    val context = EmptyContext.instance
    keys[3] = context
    val lifecycleChanged = composer.changedInstance(lifecycle)
    // Builds the key check for the remembered collector. The minimum stage is compared by ordinal,
    // and the result is combined with identity checks on lifecycle, context and flow.
    val keysChanged = ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.changed(minState.ordinal)) ||
        (changed and 0xc00) == 2048) or lifecycleChanged or composer.changedInstance(context) or
        composer.changedInstance(flow)
    var remembered = composer.rememberedValue()
    val empty = ComposerSlots.empty
    if (keysChanged || remembered === empty) {
        remembered = FlowCollectLambda(lifecycle, flow, null, 26.toByte())
        composer.updateRememberedValue(remembered)
    }
    val collect = remembered as TwoArgFunction
    var stateSlot = composer.rememberedValue()
    // The state is created once from the first initial value. A later initial value is ignored
    // because this slot has no keys.
    if (stateSlot === empty) {
        stateSlot = StateFactory.mutableStateOf(initial)
        composer.updateRememberedValue(stateSlot)
    }
    val state = stateSlot as ValueState
    // The collecting effect restarts when flow, lifecycle, minimum stage or context changes,
    // because those four are its keys.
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

fun collectAsStateWithLifecycle(source: ValueProvider, composer: Composer): ValueState {
    val owner = composer.consume(LifecycleLocals.owner) as LifecycleOwnerRef
    // The source's current value is the initial state. Changes to the source after that arrive
    // through collection.
    return collectAsStateWithLifecycle(source, source.value, owner.lifecycle(), composer, 0)
}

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
        dirty = dirty or (if (composer.changed(position.ordinal)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val color = (composer.consume(ThemeLocals.theme) as Theme).colors.buttonContainer
        val shape = PositionShapes.shapeFor(position, 22.0f, 6.0f)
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
    // Each default bit replaces its parameter with the unspecified color: 2 for content, 4 for
    // leading, 0x10 for supporting and 0x20 for trailing.
    if ((defaults and 2) != 0) {
        content = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified)
    }
    if ((defaults and 4) != 0) {
        leading = ColorMath.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified)
    }
    val space = ColorSpaces.unspecified
    // Overline and the three disabled overrides have no parameter. They take the cached values
    // whenever the built color equals 16L.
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
    var cached = colors.itemColorsCache
    // The cache lives on the color scheme object, so a different scheme object builds its own set.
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
        // Disabled colors are token 17 drawn at 38% alpha.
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
    val resolvedLeading = if (leading != 16L) leading else cached.baseLeading
    val resolvedTrailing = if (trailing == 16L) cached.baseTrailing else trailing
    val resolvedOverline = if (overline == 16L) cached.baseOverline else overline
    val resolvedSupporting = if (supporting == 16L) cached.baseSupporting else supporting
    val resolvedDisabledContent = if (disabledContentOverride == 16L) cached.disabledContent else disabledContentOverride
    val resolvedDisabledLeading = if (disabledLeadingOverride == 16L) cached.disabledLeading else disabledLeadingOverride
    val resolvedDisabledTrailing = if (disabledTrailingOverride != 16L) disabledTrailingOverride else cached.disabledTrailing
    // The container color in the result is always 0L, not the cached base container.
    return ItemColors(
        0L, content, resolvedLeading, resolvedTrailing, resolvedOverline, resolvedSupporting, disabledContainer,
        resolvedDisabledContent, resolvedDisabledLeading, resolvedDisabledTrailing, disabledOverline, disabledSupporting,
        selectedContainer, selectedContent, selectedLeading, selectedTrailing, selectedOverline, selectedSupporting,
        highlightedContainer, highlightedContent, highlightedLeading, highlightedTrailing, highlightedOverline,
        highlightedSupporting
    )
}
