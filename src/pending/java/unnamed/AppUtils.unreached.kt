// tasks: members of AppUtils.kt's companion that nothing in the build calls and that need names existing nowhere (copied Compose gesture/shape/text, Room/SQLite and lifecycle internals, composables of another version); moved verbatim, they wait here.

        fun stateInScope(flow: ValueFlow, scope: ShareScope, initial: ContextElement, transform: Action2): SharedValueFlow {
            val latest = ObjectBox()
            latest.value = initial
            val block = RefUpdatingLambda(latest, transform, null, 20.toByte())
            return FlowOps.shareIn(TransformedFlow(flow, block, 2.toByte()), scope, initial)
        }

        fun buildCircleShape(i: Int, rounding: CornerSpec): PolygonShape {
            val coords = FloatArray(i * 4)
            var index = 0

            // alternates points on radius 1.0 and radius 0.8
            repeat(i) { p ->
                val f = ShapeMath.floatPi / i
                val v1 = ShapeMath.polarToPoint(1.0f, 2.0f * f * p)
                // Adding 0.0f is a zero offset, so every point stays centred on the origin.
                coords[index] = PointOps.pointX(v1) + 0.0f
                coords[index + 1] = PointOps.pointY(v1) + 0.0f

                val v2 = ShapeMath.polarToPoint(0.8f, f * (p * 2 + 1))
                coords[index + 2] = PointOps.pointX(v2) + 0.0f
                coords[index + 3] = PointOps.pointY(v2) + 0.0f

                // Each pass writes x and y of the outer point and then of the inner one, so the
                // array stays in strict outer, inner order around the shape.
                index += 4
            }

            return ShapeAndStateOps.createPolygon(coords, rounding, null, 0.0F, 0.0F)
        }

        fun buildPolygonShape(i: Int): PolygonShape {
            // Only the lowest bit of i is tested: odd i, including negatives such as -3, gives 8
            // sides, and even i, including 0, gives 10.
            val j = when {
                (i and 1) != 0 -> 8
                else -> 10
            }

            val f = ShapeMath.floatPi / j
            // Scaling the radius by 1 / cos(f) pushes each vertex beyond radius 1. When floatPi is
            // pi, f is half the angle between neighbouring vertices, so the midpoint of every edge
            // lies at distance 1 from the centre.
            val f1 = 1.0F / Math.cos(f.toDouble()).toFloat()
            val rounding = CornerSpec(2, 1.0F)

            val coords = FloatArray(j * 2)
            var index = 0

            repeat(j) {
                // Vertex k sits at angle 2fk, and adding the (0, 0) point keeps the shape centred.
                // For i = 3, j = 8, so 8 vertices fill 16 floats.
                val point = PointOps.pointPlus(ShapeMath.polarToPoint(f1, f * 2.0f * it), Points.pointOf(0.0f, 0.0f))
                coords[index] = PointOps.pointX(point)
                coords[index + 1] = PointOps.pointY(point)
                index += 2
            }

            return ShapeAndStateOps.createPolygon(coords, rounding, null, 0.0f, 0.0f)
        }

        fun createDefaultScope(): ContextElement {
            // newJob is called on each invocation, so each returned context carries its own job
            // next to the worker dispatcher.
            val dispatcher = DispatcherRegistry.instance.workerDispatcher()
            val fallback = DispatcherDefaults.fallback
            return CommonOps.combine(dispatcher, BuilderOps.newJob()).resolve()
        }

        fun escapeBytes(bytes: ByteSeq): String {
            // The initial capacity is one char per byte; escapes take two or four characters, so
            // the builder may grow past it.
            val builder = StringBuilder(bytes.size())
            for (i in 0 until bytes.size()) {
                val a = bytes.byteAt(i)
                // toInt sign-extends bytes above 127 to negative values. Their chars match none of
                // the cases and fall outside 32..126, so they always take the octal branch.
                when (a.toInt().toChar()) {
                    '\u0007' -> builder.append("\\a")
                    '\b' -> builder.append("\\b")
                    '\u000c' -> builder.append("\\f")
                    '\n' -> builder.append("\\n")
                    '\r' -> builder.append("\\r")
                    '\t' -> builder.append("\\t")
                    '\u000b' -> builder.append("\\v")
                    '\\' -> builder.append("\\\\")
                    '\'' -> builder.append("\\'")
                    '\"' -> builder.append("\\\"")
                    else -> {
                        // Printable ASCII from space (32) to tilde (126) is copied as-is, except
                        // backslash and the two quote characters, which are matched above.
                        if (a.toInt() in 32..126) {
                            builder.append(a.toInt().toChar())
                        } else {
                            // three-digit octal escape
                            builder.append('\\')
                            // Masking each shifted value keeps only the low eight bits, and adding
                            // 48 turns 0..7 into '0'..'7'. Byte 0xE9 (-23 as Int) gives digits 3,
                            // 5, 1, i.e. \351; byte 127 gives \177.
                            builder.append((a.toInt().ushr(6).and(3) + 48).toChar())
                            builder.append((a.toInt().ushr(3).and(7) + 48).toChar())
                            builder.append((a.toInt().and(7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        /**
         * takeIf keeps the value only when it is a WeightData, so any other value becomes null and
         * the cast to the nullable type cannot throw.
         */
        fun getSizeOrNull(measurable: bo2) = measurable.k().takeIf { it is WeightData } as WeightData?

        fun sizeOrZero(data: WeightData?) = data?.weight ?: 0.0f

        /**
         * If the pointer never passes touch slop, awaitSlopChange yields null and the method
         * returns with no callback at all. onStart fires only for a change that also passes the
         * distance check below.
         */
        suspend fun handleDragGesture(scope: TouchScope, callbacks: DragCallbacks, event: TouchEvent) {
            try {
                val down = event.changes.first()
                val moved = PointerOps.awaitSlopChange(scope, down.id) ?: return
                val position = moved.position
                // The threshold depends on the pointer type of the down change, so different
                // pointer kinds can use different distances.
                val slop = PointerOps.slopFor(scope.viewConfig(), down.type)
                // the drag only starts while the pointer is still within the slop of the down position
                if (!(OffsetOps.distance(OffsetOps.minus(down.position, position)) < slop)) {
                    return
                }
                // From here, each normal path ends in exactly one of onStop or onCancel, paired
                // with this onStart.
                callbacks.onStart(position, GranularityDefaults.none)
                // A true result means the drag finished normally. The current event's changes that
                // shouldConsume accepts are then consumed before onStop.
                if (PointerOps.trackDrag(scope, moved.id, DragMoveCallback(callbacks, 1.toByte()))) {
                    val changes = scope.node.currentEvent.changes
                    for (idx in 0 until changes.size) {
                        val change = changes[idx]
                        if (RuntimeHelpers.shouldConsume(change)) {
                            change.consume()
                        }
                    }
                    callbacks.onStop()
                } else {
                    callbacks.onCancel()
                }
            } catch (e: CancellationException) {
                callbacks.onCancel()
                throw e
            }
        }

        /**
         * Unlike the drag handler, onStart fires at once on the down change. i above 2 selects
         * paragraph mode, so i = 3 gives byParagraph while 1 or 2 give byWord.
         */
        suspend fun handlePressGesture(scope: TouchScope, callbacks: DragCallbacks, event: TouchEvent, i: Int) {
            try {
                val down = event.changes.first()
                val pointerId = down.id
                callbacks.onStart(down.position, if (i > 2) SelectionModes.byParagraph else SelectionModes.byWord)
                val dragDelta = LongBox()
                // packed pair of NaN floats: no drag offset recorded yet
                dragDelta.value = 9205357640488583168L
                val timeout = scope.viewConfig().longPressTimeout()
                // The probe may store a drag offset in dragDelta. A null result, when the timeout
                // elapses first, is treated as Timeout.
                val outcome = (scope.awaitWithin(timeout, LongPressProbe(pointerId, dragDelta, null)) as PressOutcome?)
                    ?: PressOutcome.Timeout
                if (outcome == PressOutcome.Cancel) {
                    callbacks.onCancel()
                    return
                }
                if (outcome == PressOutcome.Up) {
                    callbacks.onStop()
                    return
                }
                // Drag and Timeout both fall through to tracking. Only Drag first reports the
                // stored offset, so a Timeout outcome starts tracking without an initial onDrag.
                if (outcome == PressOutcome.Drag) {
                    callbacks.onDrag(dragDelta.value)
                }
                // It ends like the drag handler: a normally finished drag consumes eligible
                // changes and calls onStop; anything else calls onCancel.
                if (PointerOps.trackDrag(scope, pointerId, DragMoveCallback(callbacks, 2.toByte()))) {
                    val changes = scope.node.currentEvent.changes
                    for (idx in 0 until changes.size) {
                        val change = changes[idx]
                        if (RuntimeHelpers.shouldConsume(change)) {
                            change.consume()
                        }
                    }
                    callbacks.onStop()
                } else {
                    callbacks.onCancel()
                }
            } catch (e: CancellationException) {
                callbacks.onCancel()
                throw e
            }
        }

        /**
         * Returns the first Main-pass event in which every change reports released. An event with
         * no changes satisfies this at once.
         */
        suspend fun awaitAllReleased(scope: TouchScope): TouchEvent {
            var event = scope.awaitEvent(EventPass.Main)
            while (true) {
                val changes = event.changes
                var idx = 0
                while (true) {
                    if (idx >= changes.size) {
                        return event
                    }
                    // A single pressed change is enough to wait for a fresh event. The break
                    // restarts the scan at index 0 on that new event.
                    if (!RuntimeHelpers.isReleased(changes[idx])) {
                        event = scope.awaitEvent(EventPass.Main)
                        break
                    }
                    idx++
                }
            }
        }

        suspend fun detectSelectionGestures(host: InputHost, selection: SelectionCallbacks, drag: DragCallbacks) {
            // The cast throws when host is not a GestureNode, so only such nodes can run selection
            // detection.
            val node = host as GestureNode
            val config = NodeOps.requireNode(node).viewConfig
            // One counter is created per call, starting at zero, and captured by the block. Click
            // counts therefore carry over between gestures handled by that pointer input.
            val counter = ClickCounter(0)
            counter.viewConfig = config
            UiBlocks.runPointerInput(host, SelectionGestureBlock(counter, selection, drag, null))
        }

        suspend fun handleSelectionPress(
            scope: TouchScope,
            selection: SelectionCallbacks,
            counter: ClickCounter,
            event: TouchEvent
        ) {
            val single = SelectionModes.byCharacter
            val down = event.changes[0]
            // Bit 0 of the event flags chooses the path through onExtendStart and ExtendCallback
            // instead of onSelectStart.
            if ((event.flags and 1) != 0) {
                // A refused start returns before the try, so onFinish runs only for starts that
                // were accepted.
                if (!selection.onExtendStart(down.position)) {
                    return
                }
                try {
                    // The down change is consumed before tracking begins here; the click path
                    // below leaves it unconsumed.
                    down.consume()
                    if (PointerOps.trackDrag(scope, down.id, ExtendCallback(selection, 12.toByte()))) {
                        val changes = scope.node.currentEvent.changes
                        for (idx in 0 until changes.size) {
                            val change = changes[idx]
                            if (RuntimeHelpers.shouldConsume(change)) {
                                change.consume()
                            }
                        }
                    }
                } finally {
                    // finally makes sure onFinish follows an accepted start, even when tracking
                    // throws or is cancelled.
                    selection.onFinish()
                }
            } else {
                val clicks = counter.clicks
                // one click selects by character, two by word, more by paragraph
                val granularity = when (clicks) {
                    1 -> single
                    2 -> SelectionModes.byWord
                    else -> SelectionModes.byParagraph
                }
                if (!selection.onSelectStart(down.position, granularity, clicks)) {
                    return
                }
                try {
                    val adjusted = BooleanBox()
                    // Character granularity starts as false. The tracking lambda receives this
                    // box, and trailing changes are consumed only when trackDrag succeeds and the
                    // box ends up true.
                    adjusted.value = granularity != single
                    if (PointerOps.trackDrag(scope, down.id, CapturingLambda3(selection, granularity, adjusted, 10.toByte()))
                        && adjusted.value
                    ) {
                        val changes = scope.node.currentEvent.changes
                        for (idx in 0 until changes.size) {
                            val change = changes[idx]
                            if (RuntimeHelpers.shouldConsume(change)) {
                                change.consume()
                            }
                        }
                    }
                } finally {
                    selection.onFinish()
                }
            }
        }

        fun observeUiState(model: ScreenModel, host: ScreenHost, composer: UiComposer, changed: Int) {
            composer.startGroup(-71014302)
            // Each argument gets a 3-bit slot in dirty: 4 or 2 for model (changed or not), 32 or
            // 16 for host. These are merged with the caller's bits in changed.
            val dirty = (if (composer.changed(model)) 4 else 2) or changed or (if (composer.changedInstance(host)) 32 else 16)
            // 0x13 masks bit 0 plus the unchanged bits of both slots. Only 18 (2 + 16) with bit 0
            // clear tells shouldRun that the body may be skipped.
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                // The current uiState value is read on each run and passed to runEffect along with
                // the remembered lambda.
                val value = model.holder.uiState.value
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32 || (dirty and 0x40) != 0 && composer.changedInstance(host))
                var effect = composer.rememberedValue()
                // The lambda is rebuilt when model or host changed, or while the slot is still
                // empty on first composition; otherwise the stored one is reused.
                if (invalid || effect === SlotMarkers.empty) {
                    effect = EffectLambda(model, host, null, 2.toByte())
                    composer.updateRememberedValue(effect)
                }
                Effects.runEffect(effect as Action2, composer, value)
            } else {
                composer.skipGroup()
            }
            // A non-null restart scope gets a restarter holding the same arguments and changed, so
            // this function can be invoked again by itself.
            val restartScope = composer.endGroup()
            if (restartScope != null) {
                restartScope.block = ObserveRestarter(model, host, changed, 10.toByte())
            }
        }

        fun itemListSheet(
            list: List<*>?,
            onSelect: Action1,
            onToggle: Action1,
            onDismiss: Action0,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startGroup(-2064018158)
            // Four 3-bit slots, one per parameter: list 4/2, onSelect 32/16, onToggle 256/128,
            // onDismiss 2048/1024.
            val dirty = changed or (if (composer.changed(list)) 4 else 2) or
                (if (composer.changedInstance(onSelect)) 32 else 16) or
                (if (composer.changedInstance(onToggle)) 256 else 128) or
                (if (composer.changedInstance(onDismiss)) 2048 else 1024)
            // 0x493 keeps bit 0 and the unchanged bit of each slot. 1170 is 2 + 16 + 128 + 1024,
            // so skipping is possible only when all four parameters report unchanged.
            if (composer.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
                // isEmpty is null for a null list, and that null is what reaches the effect.
                val isEmpty = list?.isEmpty()
                // Only list and onDismiss invalidate the remembered lambda, the two values it
                // captures. A new onSelect or onToggle leaves it in place.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x1c00) == 2048)
                var effect = composer.rememberedValue()
                if (invalid || effect === SlotMarkers.empty) {
                    effect = EffectLambda(list, onDismiss, null, 3.toByte())
                    composer.updateRememberedValue(effect)
                }
                Effects.runEffect(effect as Action2, composer, isEmpty)
                // (dirty shr 6) and 0x70 moves onDismiss's slot into sheet's second parameter
                // slot, where onDismiss is passed: 2048 shr 6 = 32 and 1024 shr 6 = 16.
                NodeOps.sheet(
                    CommonOps.stringRes(2131820735, composer), onDismiss, true, false, null,
                    RuntimeHelpers.composableLambda(679323143, ListContentLambda(list, onToggle, onSelect, 23.toByte()), composer),
                    composer, ((dirty shr 6) and 0x70) or 0x30180, 24
                )
            } else {
                composer.skipGroup()
            }
            val restartScope = composer.endGroup()
            if (restartScope != null) {
                restartScope.block = ListRestarter(17.toByte(), changed, list, onSelect, onToggle, onDismiss)
            }
        }

        fun optionRow(
            item: OptionItem,
            position: RowPosition,
            text: String,
            onClick: Action0,
            trailingAction: Action0?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startGroup(-675519464)
            val dirtyBase = changed or (if (composer.changed(item)) 4 else 2) or
                (if (composer.changedInt(position.ordinal)) 32 else 16) or
                (if (composer.changed(text)) 256 else 128) or
                (if (composer.changedInstance(onClick)) 2048 else 1024)
            // Bit 0x10 of defaults marks trailingAction as not supplied. Its slot is then forced
            // to 0x6000 instead of asking the composer.
            val trailingDefaulted = defaults and 0x10
            val dirty: Int
            var trailing: Action0?
            if (trailingDefaulted != 0) {
                dirty = dirtyBase or 0x6000
                trailing = trailingAction
            } else {
                trailing = trailingAction
                dirty = dirtyBase or (if (composer.changedInstance(trailingAction)) 16384 else 8192)
            }
            // 0x2493 covers bit 0 and five slots; 9362 is 2 + 16 + 128 + 1024 + 8192. The forced
            // 0x6000 sets bit 13, so a defaulted trailing action never blocks skipping.
            if (composer.shouldRun(dirty and 1, (dirty and 0x2493) != 9362)) {
                // When the body runs, a defaulted trailing action becomes null before listItem
                // sees it. The restarter also keeps defaults, so the default applies again on
                // restart.
                if (trailingDefaulted != 0) {
                    trailing = null
                }
                // (dirty shr 6) and 0x380 forwards only the trailing slot: 16384 shr 6 = 256 and
                // 8192 shr 6 = 128 fall inside the mask, while the text and onClick bits fall
                // outside it.
                UiBlocks.listItem(
                    item.title, position, null, IconOps.rememberIcon(item.icon, composer), false, false, null, null,
                    64.0F, false,
                    RuntimeHelpers.composableLambda(1075044248, LeadingContentLambda(item, 26.toByte()), composer),
                    RuntimeHelpers.composableLambda(-581961993, TrailingContentLambda(onClick, text), composer),
                    trailing, false, composer,
                    (dirty and 0x70) or 0x6000000, ((dirty shr 6) and 0x380) or 0x36, 25332
                )
            } else {
                composer.skipGroup()
            }
            val restartScope = composer.endGroup()
            if (restartScope != null) {
                restartScope.block = RowRestarter(item, position, text, onClick, trailing, changed, defaults)
            }
        }

        fun pickerSheet(
            date: CalendarDate,
            mode: PickerMode,
            flag: Boolean,
            list: List<*>,
            onSelect: Action1,
            onDismiss: Action0,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startGroup(378476255)
            // mode is compared by ordinal and flag by value, so an equal enum constant or boolean
            // counts as unchanged.
            val dirty = changed or (if (composer.changed(date)) 4 else 2) or
                (if (composer.changedInt(mode.ordinal)) 32 else 16) or
                (if (composer.changedFlag(flag)) 256 else 128) or
                (if (composer.changed(list)) 2048 else 1024) or
                (if (composer.changedInstance(onSelect)) 16384 else 8192)
            if (composer.shouldRun(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The locale is read during composition and combined with date to choose the
                // formatter; both feed the content lambda built below.
                val locale = LocaleSupport.currentLocale(composer)
                val formatter = Formatters.formatterFor(date, locale)
                NodeOps.sheet(
                    CommonOps.stringRes(2131821405, composer), onDismiss, true, false, null,
                    RuntimeHelpers.composableLambda(
                        -1815030188,
                        PickerContentLambda(formatter, list, date, onSelect, mode, flag, locale),
                        composer
                    ),
                    composer, 197040, 24
                )
            } else {
                composer.skipGroup()
            }
            val restartScope = composer.endGroup()
            if (restartScope != null) {
                restartScope.block = PickerRestarter(date, mode, flag, list, onSelect, onDismiss, changed, 4.toByte())
            }
        }

        fun labelBox(text: String?, modifier: UiModifier?, composer: UiComposer, changed: Int, defaults: Int) {
            composer.startGroup(1109600009)
            val dirtyBase = (if (composer.changed(text)) 4 else 2) or changed
            // Bit 2 of defaults marks modifier as omitted. Its slot is then set to 0x30, and the
            // empty modifier is put in only when the body runs.
            val modifierDefaulted = defaults and 2
            val dirty = if (modifierDefaulted != 0) {
                dirtyBase or 0x30
            } else {
                dirtyBase or (if (composer.changed(modifier)) 32 else 16)
            }
            var actualModifier = modifier
            // Skipping is possible only when text and modifier both report unchanged and bit 0 is
            // clear.
            if (composer.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
                if (modifierDefaulted != 0) {
                    actualModifier = EmptyModifier.instance
                }
                val decorated = BuilderOps.decorate(actualModifier)
                val content = RuntimeHelpers.composableLambda(1382115947, LabelContentLambda(text, 0.toByte()), composer)
                BoxLayout.box(decorated, Alignments.defaultAlignment, content, composer, 384, 0)
            } else {
                composer.skipGroup()
            }
            val restartScope = composer.endGroup()
            if (restartScope != null) {
                // The restarter gets the substituted modifier when the body ran, otherwise the
                // caller's value, together with defaults.
                restartScope.block = LabelRestarter(text, actualModifier, changed, defaults, 4.toByte())
            }
        }

        /**
         * Rows become KeyColumnMapping values in cursor order, with id and seq read as longs and
         * cut to Int, and are then sorted into a new list. The cursor is moved to its end but not
         * closed here.
         */
        fun readSeqRanges(cursor: SqlCursor): List<KeyColumnMapping> {
            val idIndex = CommonOps.columnIndex(cursor, "id")
            val seqIndex = CommonOps.columnIndex(cursor, "seq")
            val fromIndex = CommonOps.columnIndex(cursor, "from")
            val toIndex = CommonOps.columnIndex(cursor, "to")
            val rows = ListBuilders.newBuilder()
            while (cursor.moveToNext()) {
                rows.add(
                    KeyColumnMapping(
                    cursor.getLong(idIndex).toInt(),
                    cursor.getLong(seqIndex).toInt(),
                    cursor.getString(fromIndex),
                    cursor.getString(toIndex)
                )
                )
            }
            return CollectionOps.sortedCopy(ListBuilders.build(rows))
        }

        fun readIndexInfo(db: SqlConnection, s: String, z: Boolean): IndexInfo? {
            val statement = db.prepare("PRAGMA index_xinfo(`$s`)")
            return statement.use { cursor ->
                val idxSeqno = CommonOps.columnIndex(cursor, "seqno")
                val idxCid = CommonOps.columnIndex(cursor, "cid")
                val idxName = CommonOps.columnIndex(cursor, "name")
                val idxDesc = CommonOps.columnIndex(cursor, "desc")
                // All four columns must be present; if any index is -1, null is returned without
                // reading rows.
                if ((idxSeqno != -1) && (idxCid != -1) && (idxName != -1) && (idxDesc != -1)) {
                    val map = LinkedHashMap<Int, String>()
                    val map1 = LinkedHashMap<Int, String>()
                    while (cursor.moveToNext()) {
                        // negative cid marks a column that is not part of the index key
                        if (cursor.getLong(idxCid).toInt() < 0) continue
                        // seqno keys both maps, so each name stays paired with its direction, and
                        // a repeated seqno overwrites the earlier entry. desc above 0 maps to
                        // DESC, 0 to ASC.
                        val i = cursor.getLong(idxSeqno).toInt()

                        map[i] = cursor.getString(idxName)
                        map1[i] = if (cursor.getLong(idxDesc) > 0L) "DESC" else "ASC"
                    }

                    // Each map is sorted by its own comparator and reduced to its values. This
                    // yields the column list and the matching order list handed to IndexInfo with
                    // s and z.
                    val mapValuesToList = CollectionOps.copyToList(
                        map.entries.sortedWith(EntryComparator(27.toByte())).map { it.value }
                    )
                    val mapValuesToList1 = CollectionOps.copyToList(
                        map1.entries.sortedWith(EntryComparator(28.toByte())).map { it.value }
                    )
                    IndexInfo(s, z, mapValuesToList, mapValuesToList1)

                } else null
            }
        }

        fun hasVisibleContent(modifier: UiModifier) = modifier.anyMatch(ModifierPredicate(26.toByte()))

        fun getViewModel(
            modelClass: ModelClass,
            owner: ModelStoreOwner,
            key: String?,
            factory: ModelFactory?,
            extras: CreationParams,
            composer: UiComposer
        ): ModelInstance? {
            // A null factory falls back to the owner's default. The store always comes from the
            // owner, and extras pass through as given.
            val resolvedFactory = factory ?: SharedSupport.defaultFactory(owner)
            return ModelProvider(owner.modelStore(), resolvedFactory, extras).let {
                when {
                    key != null -> it.obtain(modelClass, key)
                    else -> {
                        // Without a key, the qualified class name forms the default key, so calls
                        // for the same class and owner share it. A class with no qualified name
                        // goes to failArgument.
                        val name = modelClass.qualifiedName()
                        if (name != null) {
                            it.obtain(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$name")
                        } else {
                            Errors.failArgument("Local and anonymous classes can not be ViewModels")
                            null
                        }
                    }
                }
            }
        }

        /**
         * rememberedValue reads are positional in Compose. These four slots (flag, result lambda,
         * resume lambda, request lambda) must keep this order across compositions.
         */
        fun rememberPermissionRequest(host: ScreenHost, composer: UiComposer): Action1 {
            val empty = SlotMarkers.empty
            var stateSlot = composer.rememberedValue()
            if (stateSlot === empty) {
                // The requested flag starts false and is created only once. The result lambda
                // below is given it to update.
                stateSlot = StateFactory.newMutableState(false)
                composer.updateRememberedValue(stateSlot)
            }
            val requested = stateSlot as MutableValue
            val contract = ResultContract(4.toByte())
            var resultSlot = composer.rememberedValue()
            if (resultSlot === empty) {
                resultSlot = FlagSetterLambda(requested, 13.toByte())
                composer.updateRememberedValue(resultSlot)
            }
            val launcher = LauncherSupport.rememberLauncher(contract, resultSlot as Action1, composer, 48)
            val event = LifecycleStage.ON_RESUME
            val hostChanged = composer.changedInstance(host)
            var resumeSlot = composer.rememberedValue()
            // The resume lambda is rebuilt whenever host is a different instance, so the ON_RESUME
            // callback does not keep an earlier host.
            if (hostChanged || resumeSlot === empty) {
                resumeSlot = ResumeLambda(host, 1.toByte())
                composer.updateRememberedValue(resumeSlot)
            }
            LifecycleEffects.onLifecycleEvent(event, null, resumeSlot as Action0, composer, 6)
            val s = CommonOps.stringRes(2131821455, composer)
            // The request lambda captures the launcher, the resolved string and the requested
            // flag. It is rebuilt when the launcher or string changes; the flag object itself
            // stays the same.
            val invalid = composer.changed(launcher) or composer.changed(s)
            var requestSlot = composer.rememberedValue()
            if (invalid || requestSlot === empty) {
                requestSlot = CapturingLambda3(launcher, s, requested, 15.toByte())
                composer.updateRememberedValue(requestSlot)
            }
            return requestSlot as Action1
        }

        fun rememberLoadState(model: ScreenModel, host: ScreenHost, composer: UiComposer): MutableValue {
            // An empty inputs array gives the saveable value no inputs to reset on; it is created
            // through the remembered initial lambda.
            val inputs = arrayOf<Any?>()
            val empty = SlotMarkers.empty
            var initSlot = composer.rememberedValue()
            if (initSlot === empty) {
                initSlot = InitialStateLambda(1.toByte())
                composer.updateRememberedValue(initSlot)
            }
            val state = ShapeAndStateOps.rememberSaveableValue(inputs, initSlot as Action0, composer, 48) as MutableValue
            // The load effect captures host, model and state, so it is rebuilt when any of them
            // changes, while runEffectKeyed is keyed by model and host only.
            val invalid = composer.changedInstance(host) or composer.changed(model) or composer.changed(state)
            var effectSlot = composer.rememberedValue()
            if (invalid || effectSlot === empty) {
                val effect = LoadEffectLambda(host, model, state, null, 18.toByte())
                composer.updateRememberedValue(effect)
                effectSlot = effect
            }
            Effects.runEffectKeyed(model, host, effectSlot as Action2, composer)
            // The returned state is the same object captured by the load effect.
            return state
        }
