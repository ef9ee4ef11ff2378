// tasks: members of AppHelpers.kt (its LazyLayoutIntervalContent part and companion) that nothing in the build calls and that need names existing nowhere (copied Compose gesture/slop, icon, text-layout, Glance, kotlinx-serialization and datetime-parser internals, preference specs and composables of another version); moved verbatim, they wait here.

    abstract fun getItemsProvider(): ItemProvider

    /**
     * Subclasses supply the interval list that getChildItem and getItemKey use to map a global
     * index to one interval and an index inside it.
     */
    abstract fun getItemIntervals(): IntervalList

    abstract fun onNavigate(navigation: NavigationRequest)

    /**
     * Builds the item at a global index by handing the index local to its interval to that
     * interval's item factory.
     */
    fun getChildItem(pointedIndex: Int): Any? {
        val pointResult = getItemIntervals().get(pointedIndex)
        // The interval reports its own start, so the difference is the position inside it. For
        // example, an interval starting at 10 turns global index 13 into local index 3.
        val localIndex = pointedIndex - pointResult.startIndex
        return pointResult.value.itemFactory().invoke(localIndex)
    }

    fun getItemKey(pointedIndex: Int): Any {
        val pointResult = getItemIntervals().get(pointedIndex)
        val localIndex = pointedIndex - pointResult.startIndex
        // The fallback IndexKey wraps the global index, not the local one. It is used both when
        // the interval has no key function and when that function returns null.
        return pointResult.value.getKey()?.invoke(localIndex) ?: IndexKey(pointedIndex)
    }

        @JvmField
        var cachedIconBuilder: IconBuilder? = null

        /**
         * Packs size bounds after clamping heights and choosing a width cap from the height band.
         * The maximums use Int.MAX_VALUE to mean unbounded, and that value is kept as it is.
         */
        @JvmStatic
        fun packSizeRangeAlt(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val constrainedMinHeight = minOf(minHeight, 262_142)
            // Only a bounded maximum is clamped, so Int.MAX_VALUE keeps meaning unbounded.
            val constrainedMaxHeight = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxHeight, 262_142)
            // An unbounded maximum gives no useful magnitude, so the band is picked from the
            // minimum height instead.
            val compareToHeight = if (constrainedMaxHeight == Int.MAX_VALUE) constrainedMinHeight else constrainedMaxHeight

            // A smaller height band allows a larger width cap. For example, maxHeight 1000 gives
            // 1000 < 8_191, so the cap is 262_142. A maxHeight of 40_000 falls in the fourth band,
            // so widths are capped at 32_766.
            val limit = when {
                compareToHeight < 8_191 -> 262_142
                compareToHeight < 32_767 -> 65_534
                compareToHeight < 65_535 -> 32_766
                compareToHeight < 262_143 -> 8_190
                else -> {
                    ConstraintsHelper.throwInvalidSize(compareToHeight)
                    ErrorHelpers.unreachable()
                    return 0L
                }
            }

            // The width maximum is held to the cap chosen from the height, unless it is unbounded.
            val constrainedMaxWidth = if (maxWidth != Int.MAX_VALUE) minOf(limit, maxWidth) else Int.MAX_VALUE

            // The minimum width is also held to the cap, so a minimum can never exceed the capped
            // maximum because of this step.
            return ConstraintsHelper.create(
                minOf(limit, minWidth),
                constrainedMaxWidth,
                constrainedMinHeight,
                constrainedMaxHeight,
            )
        }

        /**
         * Mirrors packSizeRangeAlt with the axes swapped: widths are clamped, and the height cap
         * comes from the width band.
         */
        @JvmStatic
        fun packSizeRange(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            val constrainedMinWidth = minOf(minWidth, 262_142)
            val constrainedMaxWidth = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else minOf(maxWidth, 262_142)
            // As in the height variant, the minimum width selects the band whenever the maximum is
            // unbounded.
            val compareToWidth = if (constrainedMaxWidth == Int.MAX_VALUE) constrainedMinWidth else constrainedMaxWidth
            // For example, minWidth 0 and maxWidth 20_000 gives 20_000 < 32_767, so both height
            // bounds are capped at 65_534.
            val limit = when {
                compareToWidth < 8_191 -> 262_142
                compareToWidth < 32_767 -> 65_534
                compareToWidth < 65_535 -> 32_766
                compareToWidth < 262_143 -> 8_190
                else -> {
                    ConstraintsHelper.throwInvalidSize(compareToWidth)
                    ErrorHelpers.unreachable()
                    return 0L
                }
            }

            // The height maximum stays Int.MAX_VALUE when unbounded. Otherwise it is limited by
            // the width-derived cap.
            val constrainedMaxHeight = if (maxHeight != Int.MAX_VALUE) minOf(limit, maxHeight) else Int.MAX_VALUE

            return ConstraintsHelper.create(
                constrainedMinWidth,
                constrainedMaxWidth,
                minOf(limit, minHeight),
                constrainedMaxHeight,
            )
        }

        /**
         * Reads one preference value by running the spec's getter against the bag.
         */
        @JvmStatic
        fun invokeAccessor(prefs: PreferenceBag, parameter: PreferenceSpec): Any? =
            parameter.getter.invoke(prefs)

        /**
         * Reads the stored widget state for an App Widget id through the shared state store, keyed
         * by a name derived from the numeric widget id.
         */
        @JvmStatic
        suspend fun updateGlanceWidget(context: Context, widget: WidgetStateDefinition, id: WidgetId): Any? {
            // Only AppWidgetId is handled; this check also smart-casts id so its appWidgetId can
            // be read.
            if (id is AppWidgetId) {
                return WidgetStateStore.INSTANCE.getValue(context, widget, WidgetNames.forAppWidget(id.appWidgetId))
            }
            // Any other id kind goes to failArgument with this message. The null return is reached
            // only if that call comes back.
            ErrorHelpers.failArgument("The glance ID is not the one of an App Widget")
            return null
        }

        /**
         * Builds the file-upload vector icon once, stores it in cachedFileUploadIcon and returns
         * the stored instance on later calls.
         */
        @JvmStatic
        fun getFileUploadIcon(): VectorIcon {
            // A non-null cached icon is returned directly, so the path below runs only on the
            // first call.
            when (val filter = cachedFileUploadIcon) {
                null -> {
                    // Names the icon and passes 24-unit sizes. The remaining arguments go to the
                    // builder unchanged.
                    val builder = VectorIconBuilder("Filled.FileUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val brush = SolidFill(-72057594037927936L)
                    val pathBuilder = NodeListBuilder(1.toByte())

                    // Traces a closed arrow: from (9,16) right to (15,16), up to (15,10), right to
                    // (19,10), diagonally to the tip (12,3), down to (5,10), right to (9,10), then
                    // closes back to (9,16).
                    pathBuilder.moveTo(9.0f, 16.0f)
                    pathBuilder.horizontalLineToRelative(6.0f)
                    pathBuilder.verticalLineToRelative(-6.0f)
                    pathBuilder.horizontalLineToRelative(4.0f)
                    pathBuilder.lineToRelative(-7.0f, -7.0f)
                    pathBuilder.lineToRelative(-7.0f, 7.0f)
                    pathBuilder.horizontalLineToRelative(4.0f)
                    pathBuilder.close()

                    // Adds a second subpath from these four values to the same node list, below
                    // the arrow.
                    Outlines.addBarPath(pathBuilder, 5.0f, 18.0f, 14.0f, 2.0f)

                    // Extends the current subpath to (5,20) before closing it, so the filled shape
                    // ends on the left edge.
                    pathBuilder.lineTo(5.0f, 20.0f)
                    pathBuilder.close()

                    VectorIconBuilder.addPath(builder, pathBuilder.items, brush)

                    val built = builder.build()

                    // Stored before returning, so the next call takes the cached branch.
                    cachedFileUploadIcon = built

                    return built
                }

                else -> return filter
            }
        }

        /**
         * Follows one pointer horizontally, calling onDrag for each move with a non-zero x change.
         * Yields true when the gesture ends with an up and false when it is consumed, lost, or
         * already released at entry.
         */
        @JvmStatic
        suspend fun horizontalDrag(scope: PointerScope, pointerId: Long, onDrag: DragCallback): Any {
            // An early false means the pointer was already gone or not pressed when the drag
            // began.
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return false
            }
            val orientation: Orientation? = Orientation.Horizontal
            var pointer = pointerId
            var change: PointerChange? = null
            // Each pass of the loop waits for one Main-pass event and looks up the tracked pointer
            // in it.
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                // The tracked id can change inside the loop, so each event is searched for the
                // current one.
                change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                if (change != null) {
                    // On an up, tracking moves to another pressed pointer when there is one, so
                    // lifting one finger of several does not end the drag.
                    if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                        val otherDown = event.changes.firstOrNull { it.pressed }
                        if (otherDown != null) {
                            pointer = otherDown.id
                            continue
                        }
                    } else {
                        // The change is read with consumed input included, as positionChange is
                        // called with true.
                        val delta = UiHelpers.positionChange(change, true)
                        val movement = if (orientation == null) {
                            OffsetValue.distance(delta)
                        } else {
                            // For the horizontal case this takes the high 32 bits of the packed
                            // delta as the x component. The vertical branch would take the low 32
                            // bits.
                            Float.fromBits((if (orientation == Orientation.Vertical) delta and 0xffffffffL else delta shr 32).toInt())
                        }
                        // Events with no movement along the axis are skipped, so onDrag only sees
                        // real horizontal motion.
                        if (movement == 0.0f) {
                            continue
                        }
                    }
                }
                // A missing or consumed change ends the drag. Clearing change makes the result
                // false.
                if (change == null || change.isConsumed()) {
                    change = null
                    break
                }
                // An up that reaches here had no other pressed pointer to hand over to, so the
                // drag ends with change still set and the result is true.
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    break
                }
                // After the callback runs, tracking follows the change's id for the next event.
                onDrag.invoke(change)
                pointer = change.id
            }
            // True means a clean release; false means cancellation by consumption or loss of the
            // pointer.
            return change != null
        }

        /**
         * Integer preference spec with a default, keyed by its own label.
         */
        @JvmStatic
        fun intParameter(label: String, default: Int): PreferenceSpec =
            createParamWithValue(PreferenceKey(label), label, PreferenceType.INT, default)

        // True when the pointer is no longer present or no longer pressed.
        @JvmStatic
        fun isHandleSelected(selection: EntryQueue, anchorHandle: Long): Boolean {
            val era = selection.changes.firstOrNull { PointerIds.equal(it.id, anchorHandle) }
            return !(era != null && era.pressed)
        }

        @JvmStatic
        fun longParameter(label: String, default: Long): PreferenceSpec =
            createParamWithValue(PreferenceKey(label), label, PreferenceType.LONG, default)

        /**
         * Runs a depth-first search over a graph of parser structures on an explicit stack. It
         * returns the first output that consumes the whole text, or throws ParseFailure with every
         * error collected from the failed branches.
         */
        @JvmStatic
        fun parseSequence(index: ParserStructure, text: CharSequence, value: ParseOutput): ParseOutput? {
            val errors = ArrayList<ParseError>()
            // The stack starts with one state: the initial output, the root structure and position
            // 0.
            val queue = ArrayHelpers.mutableListOf(arrayOf(ParserState(value, index, 0)))

            states@ while (true) {
                // An empty stack means every branch failed, which leads to the error report after
                // the loop.
                val state = ListHelpers.removeLastOrNull(queue) as ParserState? ?: break
                // Each popped state works on its own copy of the output. Sibling branches pushed
                // with the same output object therefore never see each other's writes.
                val output = (state.output as ParseOutput).copy() as ParseOutput
                var offset = state.position
                val parser = state.parser
                val operations = parser.operations
                val followedBy = parser.followedBy

                // Operations run in order, each starting at the offset left by the one before.
                for (i in 0 until operations.size) {
                    // An operation returns either the new offset as an Int or a ParseError.
                    // Anything else goes to failWithValue.
                    when (val result = (operations[i] as ParserOperation).consume(output, text, offset)) {
                        is Int -> offset = result
                        is ParseError -> {
                            errors.add(result)
                            // A failing operation abandons only this branch; its error is kept for
                            // the final message.
                            continue@states
                        }

                        else -> {
                            ErrorHelpers.failWithValue(result, "Unexpected parse result: ")
                            return null
                        }
                    }
                }

                // A structure with no followers is a leaf. It succeeds only if the offset has
                // reached the end of the text.
                if (followedBy.isEmpty()) {
                    if (offset == text.length) {
                        return output
                    }
                    // A leaf that stops early records a trailing-input error at the stopping
                    // offset. For example, parsing "12:30x" that ends at offset 5 records position
                    // 5.
                    errors.add(ParseError(offset, ParseMessages.TRAILING_INPUT))
                    continue
                }

                // Followers are pushed in reverse, so the first follower is popped first and
                // alternatives are tried in their declared order.
                for (i in followedBy.indices.reversed()) {
                    queue.add(ParserState(output, followedBy[i] as ParserStructure, offset))
                }
            }

            // Sorting is skipped for a single error. Otherwise the errors are ordered by the
            // comparator before being joined.
            if (errors.size > 1) {
                SortHelpers.sortWith(errors, SelectorComparator(21.toByte()))
            }
            // One error reads as "Position N: message". Several are joined with ", ".
            val message = if (errors.size == 1) {
                "Position " + errors[0].position + ": " + (errors[0].message.get() as String)
            } else {
                // The capacity is only a size hint for the builder.
                val builder = StringBuilder(errors.size * 33)
                CollectionHelpers.joinTo(errors, builder, ", ", ErrorDescriber(15.toByte()), 56)
                builder.toString()
            }
            // Reaching here means no branch succeeded, so the method never returns normally in
            // this case.
            throw ParseFailure(message)
        }

        /**
         * Chooses how a value is written from its descriptor's kind. The first matching case wins:
         * polymorphic, then list, then map, and everything else is written as an object.
         */
        @JvmStatic
        fun resolveWriteMode(json: JsonSettings, descriptor: Descriptor): WriteMode {
            val kind = descriptor.kind()
            if (kind is PolymorphicKind) {
                return WriteMode.POLY_OBJ
            }
            if (kind == StructureKinds.LIST) {
                return WriteMode.LIST
            }
            if (kind == StructureKinds.MAP) {
                // Map keys are checked after unwrapping inline descriptors, so an inline class
                // around a primitive is accepted as a key.
                val keyDescriptor = unwrapNullable(descriptor.elementDescriptor(0), json.serializersModule)
                val keyKind = keyDescriptor.kind()
                // Keys must be primitive or enum after unwrapping. Any other key kind throws the
                // exception that invalidKeyKind builds.
                if (keyKind !is PrimitiveKind && keyKind != EnumKinds.ENUM) {
                    throw MiscHelpers.invalidKeyKind(keyDescriptor)
                }
                return WriteMode.MAP
            }
            return WriteMode.OBJ
        }

        /**
         * Spec with no default value. Its reader and writer are both bound to the same key and
         * share one mode value.
         */
        @JvmStatic
        fun createParam(name: PreferenceKey, label: String, type: PreferenceType): PreferenceSpec =
            PreferenceSpec(
                label,
                null,
                type,
                name,
                PreferenceReader(name, 1.toByte()),
                PreferenceWriter(name, 1.toByte()),
            )

        @JvmStatic
        fun stringParameter(label: String): PreferenceSpec =
            createParam(PreferenceKey(label), label, PreferenceType.STRING)

        /**
         * Appends an optional section to a format builder. The configure callback fills a fresh
         * empty child builder, and the child's items become one concatenated format wrapped with
         * the label.
         */
        @JvmStatic
        fun addStringAttribute(span: FormatBuilder, label: String, configure: Callback) {
            if (span is AbstractFormatBuilder) {
                val builder = span.actualBuilder()
                // The child starts empty, so only what configure adds ends up inside the optional
                // format.
                val child = span.createEmpty()
                configure.invoke(child)
                val childBuilder = child.actualBuilder()
                val format = ConcatenatedFormat(childBuilder.items)
                // The optional format is appended to the parent after everything the parent
                // already holds.
                builder.add(OptionalFormat(label, format))
                return
            }
            // Builders of any other type are not handled and go to fail.
            ErrorHelpers.fail("impossible")
        }

        // Mouse pointers use a much smaller slop than touch.
        @JvmStatic
        fun pointerSlop(viewConfig: ViewConfig, pointerType: Int): Float {
            if (pointerType == 2) {
                return viewConfig.touchSlop() * 0.0069444445f
            }
            // Every other pointer type, touch included, uses the full touch slop from the view
            // configuration.
            return viewConfig.touchSlop()
        }

        /**
         * Runs one drag gesture in three phases: wait for movement past the slop on the first
         * pressed pointer, keep watching while pointers stay down if that fails, then report the
         * drag. After the start, each move goes to onDrag, and the gesture ends in onDragEnd on
         * release or onDragCancel on consumption or pointer loss.
         */
        @JvmStatic
        suspend fun runDragGesture(
            scope: PointerScope,
            initialDown: PointerChange,
            shouldAwaitTouchSlop: SlopPredicate,
            onDragStart: DragStartHandler,
            onDrag: BiCallback,
            onDragCancel: Thunk,
            onDragEnd: DragEndHandler,
        ): Any {
            val awaitTouchSlop = true
            if (!awaitTouchSlop) {
                initialDown.consume()
            }
            // The down used for slop tracking, ids and the start callback comes from
            // awaitFirstDown, not from initialDown.
            val down = FirstDownHelpers.awaitFirstDown(scope, 2) as PointerChange
            // Holds the movement beyond the slop that is handed to onDragStart and the first
            // onDrag call.
            var overSlop = 0L
            val orientation: Orientation? = null
            var drag: PointerChange? = initialDown

            // Slop phase: the tracker has no orientation, so movement on either axis counts.
            if (awaitTouchSlop) {
                // The loop repeats while a candidate change exists that is not consumed. A change
                // is assigned to drag only right after an isConsumed check, so in practice this
                // body runs once.
                do {
                    drag = null
                    if (!isHandleSelected(scope.node.currentEvent, down.id)) {
                        // The slop depends on the pointer type of the first down, so a mouse
                        // crosses it much sooner than a touch.
                        val slop = pointerSlop(scope.viewConfiguration(), down.type)
                        var pointer = down.id
                        // A tracker starting at 0L measures movement from the current position.
                        val tracker = TouchSlopTracker(0L, orientation)
                        while (true) {
                            val event = scope.awaitPointerEvent(PointerPass.Main)
                            val change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                            if (change == null || change.isConsumed()) {
                                break
                            }
                            if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                                // When the tracked pointer lifts, another pressed pointer takes
                                // over. With none left, slop detection ends without a drag.
                                val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                                pointer = otherDown.id
                            } else {
                                val postSlop = TouchSlopTracker.addPositionChange(
                                    tracker,
                                    UiHelpers.positionChange(change, true),
                                    slop,
                                )
                                // When the masked tracker result equals this constant, no slop
                                // handling happens. The code waits for the Final pass and stops if
                                // another handler consumed the change.
                                if ((postSlop and UNSPECIFIED_MASK) == 9205357640488583168L) {
                                    scope.awaitPointerEvent(PointerPass.Final)
                                    if (change.isConsumed()) {
                                        break
                                    }
                                } else {
                                    // Once past the slop the change is consumed so other detectors
                                    // see it as taken, and the tracker's result becomes overSlop.
                                    change.consume()
                                    overSlop = postSlop
                                    if (change.isConsumed()) {
                                        drag = change
                                        break
                                    }
                                    // If the change is still unconsumed, the tracker restarts from
                                    // zero, so the slop has to be crossed again from here.
                                    tracker.accumulated = 0L
                                }
                            }
                        }
                    }
                } while (drag != null && !drag.isConsumed())
            }

            // Without a drag, keep following the gesture while any pointer is still pressed.
            while (drag == null && scope.node.currentEvent.changes.any { it.pressed }) {
                // Waits through Final passes while some change is consumed and a pointer is still
                // down, so the retry starts only once no change is consumed or no pointer is
                // pressed.
                var changes = scope.awaitPointerEvent(PointerPass.Final).changes
                // The inner loop ends when nothing is consumed or nothing is pressed. The check
                // below tells the two cases apart.
                while (changes.any { it.isConsumed() } && changes.any { it.pressed }) {
                    changes = scope.awaitPointerEvent(PointerPass.Final).changes
                }
                if (!changes.any { it.pressed }) {
                    continue
                }
                // The tracker starts from the offset of the first change relative to the original
                // down. Movement made while the gesture was held up counts toward the slop.
                val first = CollectionHelpers.firstOrNull(changes) as PointerChange?
                val initialOffset = OffsetValue.minus(first?.position ?: 0L, down.position)
                if (isHandleSelected(scope.node.currentEvent, down.id)) {
                    continue
                }
                val slop = pointerSlop(scope.viewConfiguration(), down.type)
                var pointer = down.id
                // The seeded offset makes the retry phase measure from the original down, not from
                // the current position.
                val tracker = TouchSlopTracker(initialOffset, orientation)
                while (true) {
                    val event = scope.awaitPointerEvent(PointerPass.Main)
                    val change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                    if (change == null || change.isConsumed()) {
                        break
                    }
                    if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                        val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                        pointer = otherDown.id
                    } else {
                        val postSlop = TouchSlopTracker.addPositionChange(
                            tracker,
                            UiHelpers.positionChange(change, true),
                            slop,
                        )
                        if ((postSlop and UNSPECIFIED_MASK) == 9205357640488583168L) {
                            scope.awaitPointerEvent(PointerPass.Final)
                            if (change.isConsumed()) {
                                break
                            }
                        } else {
                            change.consume()
                            // In this retry path overSlop is the change's own delta without
                            // consumed input, not the tracker's result as in the first phase.
                            overSlop = UiHelpers.positionChange(change, false)
                            if (change.isConsumed()) {
                                drag = change
                                break
                            }
                            tracker.accumulated = 0L
                        }
                    }
                }
            }

            // Nothing is reported if no drag was found. The method then simply returns Unit.
            if (drag != null) {
                // The start callback receives both the original down and the change that crossed
                // the slop, plus the leftover movement.
                onDragStart.accept(down, drag, OffsetValue(overSlop))
                // The first onDrag delivers the over-slop amount, so the consumer sees the
                // movement beyond the slop as the initial delta.
                onDrag.accept(drag, OffsetValue(overSlop))
                var pointer = drag.id
                // If the pointer was already released before tracking starts, the drag is
                // cancelled and onDragEnd is never called.
                if (isHandleSelected(scope.node.currentEvent, pointer)) {
                    onDragCancel.get()
                    return Unit
                }
                var change: PointerChange? = null
                // Drag loop: the same pointer handover and zero-movement filtering as
                // horizontalDrag, but on both axes.
                while (true) {
                    val event = scope.awaitPointerEvent(PointerPass.Main)
                    change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                    if (change != null) {
                        if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                            val otherDown = event.changes.firstOrNull { it.pressed }
                            if (otherDown != null) {
                                pointer = otherDown.id
                                continue
                            }
                        } else if (OffsetValue.distance(UiHelpers.positionChange(change, true)) == 0.0f) {
                            // Moves of zero distance are ignored, so onDrag is never called with
                            // an empty delta.
                            continue
                        }
                    }
                    // A consumed or missing change clears change, which leads to onDragCancel
                    // after the loop.
                    if (change == null || change.isConsumed()) {
                        change = null
                        break
                    }
                    // An up with no other pressed pointer ends the loop with change set, which
                    // leads to onDragEnd.
                    if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                        break
                    }
                    // Each move is reported with its own delta and then consumed, so handlers that
                    // run after this one see it as taken.
                    onDrag.accept(change, OffsetValue(UiHelpers.positionChange(change, false)))
                    change.consume()
                    pointer = change.id
                }
                // Cancel and end are exclusive; each finished drag calls exactly one of them.
                if (change == null) {
                    onDragCancel.get()
                } else {
                    onDragEnd.invoke(change)
                }
            }
            return Unit
        }

        /**
         * Composable that shows an icon button. The icon and label resource are passed into the
         * remembered content lambda, and onClick goes straight to the button.
         */
        @JvmStatic
        fun iconButton(icon: VectorIcon, labelRes: Int, onClick: Thunk, composer: Composer, changed: Int) {
            composer.startRestartGroup(1671594184)
            // The dirty word adds a changed or unchanged bit pair for each parameter on top of the
            // caller's flags. Compose uses it to decide whether the body can be skipped.
            val dirty = changed or (if (composer.changed(icon)) 4 else 2) or
                (if (composer.changedInt(labelRes)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            // The body runs only when some parameter changed or skipping is not allowed. Otherwise
            // the group is skipped whole.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                CommonDefaults.iconButton(
                    onClick,
                    null,
                    false,
                    null,
                    null,
                    UiHelpers.rememberComposableLambda(-1312125206, ComposableContent(icon, labelRes, 3.toByte()), composer),
                    composer,
                    ((dirty shr 6) and 0xe) or 0x180000,
                    62,
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block captures the same arguments and caller flags, so a later
            // recomposition of this group calls the function again with them.
            composer.endRestartGroup()?.updateBlock = IconButtonRestarter(icon, labelRes, onClick, changed, 11.toByte())
        }

        /**
         * Composable container that adds scroll and pointer handling only while the state is
         * enabled. A disabled state gets the empty modifier, so no gesture or scroll handling is
         * attached.
         */
        @JvmStatic
        fun scrollContainer(state: ScrollContainerState, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(1533506138)
            // Parameter change bits are computed only when the caller's flags leave them unknown.
            // Otherwise the caller's bits are used as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            // The same rule applies to the content lambda's bit slot.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                composer.startReplaceGroup(-885604480)
                // The scrollable modifier chain is created anew each time this body runs. All of
                // its blocks capture the same state object.
                ScreenComponents.container(
                    if (!state.isEnabled()) {
                        EmptyModifier.INSTANCE
                    } else {
                        ModifierHelpers.scrollable(
                            InputHelpers.pointerInput(StateGestureBlock(state, null, 0.toByte())),
                            state.holder,
                            StateScrollBlock(state, null, 2.toByte()),
                            StateFlingBlock(state, null, 0.toByte()),
                            StateCallback(state, 2.toByte()),
                        )
                    },
                    content,
                    composer,
                    dirty and 0x70,
                )
                composer.endReplaceGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            // Recomposition of this group calls the function again with the same state, content
            // and flags.
            composer.endRestartGroup()?.updateBlock = ContainerRestarter(state, content, changed, 0.toByte())
        }

        /**
         * Returns a view-model factory tied to the hosting activity, kept in the composer's
         * remembered slot. It is rebuilt when the local context or viewModelContext changes, or
         * when nothing has been remembered yet.
         */
        @JvmStatic
        fun rememberHiltViewModelFactory(viewModelContext: ViewModelFactory, current: Composer): ViewModelFactory? {
            var context = current.consume(AndroidLocals.LOCAL_CONTEXT) as Context
            // Both changed calls run whatever the result of the first, so the composer records
            // both values on every pass.
            val hasChanged = current.changed(context) or current.changed(viewModelContext)
            var factory = current.rememberedValue()
            // The EMPTY marker means this slot has never been filled, so the factory must be
            // created even when neither input changed.
            if (hasChanged || factory === ComposerConstants.EMPTY) {
                // Walk up the context wrappers until the hosting activity is found.
                while (true) {
                    if (context !is ContextWrapper) {
                        ErrorHelpers.failWithObject(
                            context,
                            "Expected an activity context for creating a HiltViewModelFactory but instead found: ",
                        )
                        return null
                    }
                    // The first HostActivity found while unwrapping receives the factory, and the
                    // result is stored for later compositions.
                    if (context is HostActivity) {
                        factory = HiltViewModelFactory.createInternal(context, viewModelContext)
                        current.updateRememberedValue(factory)
                        break
                    }
                    // Goes one wrapper level down. A context that is not a wrapper stops the walk
                    // through the failure branch above.
                    context = context.baseContext
                }
            }
            // On the path without recomputation, the previously remembered factory is returned as
            // is.
            return factory as ViewModelFactory
        }

        /**
         * Composable container that attaches a pointer-input gesture block only when enabled.
         * Otherwise content is placed with the empty modifier.
         */
        @JvmStatic
        fun gestureContainer(state: GestureState, enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1442752422)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startReplaceGroup(-1299459355)
                val modifier: Modifier
                // Both branches open and close their own replace group, so the group layout
                // matches what each branch records when enabled flips.
                if (enabled) {
                    composer.startReplaceGroup(-1299415211)
                    // The gesture block is remembered and recreated only when the state instance
                    // changes, so recomposition with the same state keeps the same pointer-input
                    // block.
                    val invalid = composer.changedInstance(state)
                    var block = composer.rememberedValue()
                    if (invalid || block === ComposerConstants.EMPTY) {
                        block = GestureBlock(state, null, 0.toByte())
                        composer.updateRememberedValue(block)
                    }
                    modifier = InputHelpers.pointerInput(block as BiCallback)
                    composer.endReplaceGroup(false)
                } else {
                    // The disabled branch records an empty group so the enabled branch's
                    // remembered block is not read in its place.
                    composer.startReplaceGroup(-1298836224)
                    composer.endReplaceGroup(false)
                    modifier = EmptyModifier.INSTANCE
                }
                // The shift moves the content's change bits from this function's third slot into
                // the container's second slot.
                ScreenComponents.container(modifier, content, composer, (dirty shr 3) and 0x70)
                composer.endReplaceGroup(false)
            } else {
                composer.skipToGroupEnd()
            }
            // The restart block keeps state, enabled flag, content and flags for later
            // recomposition.
            composer.endRestartGroup()?.updateBlock = GestureContainerRestarter(state, enabled, content, changed, 0.toByte())
        }

        /**
         * Spec with a default value. The reader gets the default so it has a value to return, and
         * the writer uses a different mode value than the one in createParam.
         */
        @JvmStatic
        fun createParamWithValue(
            name: PreferenceKey,
            label: String,
            type: PreferenceType,
            defaultValue: Any?,
        ): PreferenceSpec =
            PreferenceSpec(
                label,
                defaultValue,
                type,
                name,
                DefaultPreferenceReader(name, defaultValue, 0.toByte()),
                PreferenceWriter(name, 2.toByte()),
            )

        @JvmStatic
        fun unitSize(): FloatPair = FloatPair(1.0f, 1.0f)

        /**
         * Writes one preference value through the spec's setter.
         */
        @JvmStatic
        fun setParamValue(prefs: PreferenceBag, parameter: PreferenceSpec, value: Any?) {
            parameter.setter.accept(prefs, value)
        }

        /**
         * Composable top bar: a rectangle surface 56 units tall, with colors taken from the theme
         * local. The bar content is given the title and back action.
         */
        @JvmStatic
        fun topBar(onBack: Thunk, title: BarTitle, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-115248517)
            // The modifier slot is marked as known here, so its bits are not checked.
            val dirty = (if (composer.changedInstance(onBack)) 4 else 2) or changed or
                (if (composer.changedInstance(title)) 32 else 16) or 0x180
            val usedModifier: Modifier
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // Both colors come from the same theme local, read twice from the composer.
                val shape = Shapes.RECTANGLE
                val themeLocal = ThemeLocals.THEME
                val containerColor = (composer.consume(themeLocal) as AppTheme).colors.containerColor
                val contentColor = (composer.consume(themeLocal) as AppTheme).colors.contentColor
                usedModifier = EmptyModifier.INSTANCE
                // The surface is built on EmptyModifier with a fixed height. The modifier
                // parameter is not applied when the body runs.
                Surfaces.surface(
                    SizeModifiers.height(usedModifier, 56.0f),
                    shape,
                    containerColor,
                    contentColor,
                    6.0f,
                    null,
                    UiHelpers.rememberComposableLambda(904082646, BarContent(title, onBack, 5.toByte()), composer),
                    composer,
                    12779520,
                    80,
                )
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            // The restart block receives EmptyModifier when the body ran and the caller's modifier
            // when it was skipped.
            composer.endRestartGroup()?.updateBlock = TopBarRestarter(onBack, title, usedModifier, changed)
        }

        /**
         * Normalizes a note-like title and body. Without a usable title, the first body line
         * becomes the title. A title over 255 chars is cut, and the full text is kept in the body.
         * Returns null when no title can be found.
         */
        @JvmStatic
        fun splitTitleAndBody(title: String?, body: String?): TitledText? {
            // A null body becomes "", so the steps below always have a string to split.
            val newBody = (if (body != null) TextHelpers.trim(body).toString() else null) ?: ""

            // A title that is blank after trimming counts as missing.
            val trimmedTitle = title?.let { TextHelpers.trim(it).toString() }?.takeIf { it.length > 0 }

            // Fallback example: body "  Hello\nworld\nagain " becomes title "Hello" and body
            // "world\nagain".
            val titleAndBody = if (trimmedTitle == null) {
                val lines = TextHelpers.lines(newBody)
                // An empty body has no first line here. The whole result is then null.
                val firstLine = CollectionHelpers.firstOrNull(lines) as String? ?: return null
                // A blank first line gives no title either. Null is returned even when later lines
                // hold text.
                val fallbackTitle = TextHelpers.trim(firstLine).toString().takeIf { it.length > 0 } ?: return null
                // The body becomes every line after the first, rejoined with "\n" and trimmed.
                val fallbackBody = TextHelpers.trim(
                    CollectionHelpers.joinToString(CollectionHelpers.drop(lines, 1), "\n", null, null, null, 62),
                ).toString()
                ValuePair(fallbackTitle, fallbackBody)
            } else {
                ValuePair(trimmedTitle, newBody)
            }

            val candidateTitle = titleAndBody.first as String
            val candidateBody = titleAndBody.second as String

            // Titles of up to 255 chars are used unchanged with their body.
            if (candidateTitle.length <= 255) {
                return TitledText(candidateTitle, candidateBody)
            }

            // Longer titles are cut to their first 255 chars.
            var truncatedTitle = TextHelpers.take(candidateTitle, 255)
            // Avoid cutting a surrogate pair in half.
            if (Character.isHighSurrogate(TextHelpers.last(truncatedTitle))) {
                truncatedTitle = TextHelpers.dropLast(truncatedTitle, 1)
            }

            // For a title taken from the first line, the body stays newBody, which still begins
            // with that first line, so the full title text is not lost.
            var fallbackContent = newBody
            // For an explicit title, the body becomes the title and the old body joined by a blank
            // line, skipping empty parts. For example, a 300-char title with body "x" gives the
            // full title, then "\n\n", then "x".
            if (trimmedTitle != null) {
                val parts = ArrayHelpers.listOf(arrayOf(trimmedTitle, newBody))
                val nonEmpty = ArrayList<String>()
                for (part in parts) {
                    if ((part as String).length > 0) {
                        nonEmpty.add(part)
                    }
                }
                fallbackContent = CollectionHelpers.joinToString(nonEmpty, "\n\n", null, null, null, 62)
            }

            // Trailing whitespace left by the cut is removed from the shortened title.
            return TitledText(TextHelpers.trimEnd(truncatedTitle).toString(), fallbackContent)
        }

        /**
         * Composable editor top bar with close, save, delete and overflow actions. Only
         * saveEnabled and showDelete shape the content beyond the callbacks. Layout and theming
         * match topBar.
         */
        @JvmStatic
        fun editorTopBar(
            saveEnabled: Boolean,
            showDelete: Boolean,
            onClose: Thunk,
            onSave: Thunk,
            onDelete: Thunk,
            onOverflow: Thunk,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1224525444)
            // Each of the six parameters contributes its own bit pair. The modifier slot is marked
            // as known rather than checked.
            val dirty = changed or (if (composer.changedBoolean(saveEnabled)) 4 else 2) or
                (if (composer.changedBoolean(showDelete)) 32 else 16) or
                (if (composer.changedInstance(onClose)) 256 else 128) or
                (if (composer.changedInstance(onSave)) 2048 else 1024) or
                (if (composer.changedInstance(onDelete)) 16384 else 8192) or
                (if (composer.changedInstance(onOverflow)) 131072 else 65536) or 0x180000
            val usedModifier: Modifier
            // The body is skipped only when the dirty bits show that nothing relevant changed and
            // skipping is allowed.
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val shape = Shapes.RECTANGLE
                val themeLocal = ThemeLocals.THEME
                val containerColor = (composer.consume(themeLocal) as AppTheme).colors.containerColor
                val contentColor = (composer.consume(themeLocal) as AppTheme).colors.contentColor
                val emptyModifier = EmptyModifier.INSTANCE
                // Same 56-unit rectangle surface as topBar, with theme colors. The content lambda
                // captures all six inputs.
                Surfaces.surface(
                    SizeModifiers.height(emptyModifier, 56.0f),
                    shape,
                    containerColor,
                    contentColor,
                    6.0f,
                    null,
                    UiHelpers.rememberComposableLambda(
                        606975839,
                        EditorBarContent(saveEnabled, onClose, onSave, onDelete, showDelete, onOverflow),
                        composer,
                    ),
                    composer,
                    12779520,
                    80,
                )
                usedModifier = emptyModifier
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            // The restart block captures every argument, with the modifier chosen the same way as
            // in topBar.
            composer.endRestartGroup()?.updateBlock = EditorTopBarRestarter(
                saveEnabled,
                showDelete,
                onClose,
                onSave,
                onDelete,
                onOverflow,
                usedModifier,
                changed,
            )
        }

        @JvmStatic
        fun stringParameterWithDefault(label: String, default: String): PreferenceSpec =
            createParamWithValue(PreferenceKey(label), label, PreferenceType.STRING, default)

        /**
         * Converts a stored event record into an editable form. The fields are copied, with a key
         * built from the event id and start time and the reminders reduced to their minute
         * offsets.
         */
        @JvmStatic
        fun toEventForm(record: EventRecord): EventForm {
            val info = record.event
            val startMillis = info.start.toEpochMillis()
            val eventId = info.eventId
            // The key combines the event id with the start in epoch millis, so two occurrences of
            // one event at different starts get different keys.
            val key = KeyHelpers.buildKey(eventId, startMillis, null)
            val title = info.title
            val start = info.start
            val end = info.end
            val allDay = info.allDay
            val timeZoneId = record.timeZoneId
            // A missing or blank time zone id becomes "UTC". Any other id is kept as stored.
            val zone = if (timeZoneId != null) {
                (if (!TextHelpers.isBlank(timeZoneId)) timeZoneId else null) ?: "UTC"
            } else {
                "UTC"
            }
            val location = info.location
            val sourceName = record.sourceName
            val reminders = record.reminders
            // The collection size is used as the capacity hint. Minutes keep the order of the
            // record's reminders.
            val minutes = ArrayList<Int>(SizeHelpers.collectionSizeOrDefault(reminders, 10))
            for (reminder in reminders) {
                minutes.add(reminder.minutes)
            }
            val status = record.status
            val visibility = record.visibility
            // Fields not taken from the record are passed as null, together with the constant last
            // argument.
            return EventForm(
                key, title, start, end, allDay, zone, null, null, location, sourceName, minutes, status,
                visibility, null, null, null, 508032,
            )
        }

        /**
         * Appends an alternatives format: each alternative callback and then the primary callback
         * fill their own fresh child builder. The results go in as one AlternativesFormat with the
         * primary first.
         */
        @JvmStatic
        fun addAlternatives(span: FormatBuilder, alternatives: Array<Callback>, primary: Callback) {
            if (span is AbstractFormatBuilder) {
                // The builders run over a copy of the array, so changes to the caller's array
                // during the callbacks do not affect this loop.
                val otherFormats = Arrays.copyOf(alternatives, alternatives.size)
                val formats = ArrayList<ConcatenatedFormat>(otherFormats.size)
                // Alternatives are built in array order, and that order is kept in the list.
                for (alternative in otherFormats) {
                    val child = span.createEmpty()
                    alternative.invoke(child)
                    val childBuilder = child.actualBuilder()
                    formats.add(ConcatenatedFormat(childBuilder.items))
                }
                // The primary is built last but passed as the main format, separate from the
                // alternatives.
                val child = span.createEmpty()
                primary.invoke(child)
                val childBuilder = child.actualBuilder()
                val mainFormat = ConcatenatedFormat(childBuilder.items)
                // The combined format is appended to the parent after its existing items.
                span.actualBuilder().add(AlternativesFormat(mainFormat, formats))
                return
            }
            ErrorHelpers.fail("impossible")
        }

        /**
         * Formats a packed pair of floats as a circular radius when both halves are equal, and as
         * an elliptical radius otherwise.
         */
        @JvmStatic
        fun cornerRadiusToString(packed: Long): String {
            // The high 32 bits hold x and the low 32 bits hold y, each as raw float bits.
            val xBits = (packed shr 32).toInt()
            val x = Float.fromBits(xBits)
            val yBits = (packed and 0xffffffffL).toInt()
            // Equal halves, such as x = y = 4, give "CornerRadius.circular(" + the formatted 4 +
            // ")". A NaN half never equals itself, so NaN always takes the elliptical form.
            if (x == Float.fromBits(yBits)) {
                return Outlines.join3("CornerRadius.circular(", FormatHelpers.formatFloat(Float.fromBits(xBits)), ")")
            }
            return Outlines.join5(
                "CornerRadius.elliptical(",
                FormatHelpers.formatFloat(Float.fromBits(xBits)),
                ", ",
                FormatHelpers.formatFloat(Float.fromBits(yBits)),
                ")",
            )
        }

        /**
         * Updates the default widget state for an App Widget id by passing the caller's update
         * through a wrapping block to the shared store. Any other id kind goes to failArgument.
         */
        @JvmStatic
        suspend fun updateGlanceWidgetState(context: Context, id: WidgetId, update: BiCallback): Any? {
            val definition = WidgetStateDefinition.DEFAULT
            // The update callback is wrapped in StateUpdateBlock before being handed to
            // updateValue.
            val block = StateUpdateBlock(update, null, 1.toByte())
            if (id is AppWidgetId) {
                WidgetStateStore.INSTANCE.updateValue(context, definition, WidgetNames.forAppWidget(id.appWidgetId), block)
                return Unit
            }
            ErrorHelpers.failArgument("The glance ID is not the one of an App Widget")
            return null
        }

        /**
         * Vertical twin of horizontalDrag: same pointer handover and the same true or false
         * outcome, but movement is measured on y.
         */
        @JvmStatic
        suspend fun verticalDrag(scope: PointerScope, pointerId: Long, onDrag: DragCallback): Any {
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return false
            }
            val orientation: Orientation? = Orientation.Vertical
            var pointer = pointerId
            var change: PointerChange? = null
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                if (change != null) {
                    if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                        val otherDown = event.changes.firstOrNull { it.pressed }
                        if (otherDown != null) {
                            pointer = otherDown.id
                            continue
                        }
                    } else {
                        val delta = UiHelpers.positionChange(change, true)
                        val movement = if (orientation == null) {
                            OffsetValue.distance(delta)
                        } else {
                            // For the vertical orientation the low 32 bits of the packed delta,
                            // the y component, decide whether the event counts as movement.
                            Float.fromBits((if (orientation == Orientation.Vertical) delta and 0xffffffffL else delta shr 32).toInt())
                        }
                        if (movement == 0.0f) {
                            continue
                        }
                    }
                }
                if (change == null || change.isConsumed()) {
                    change = null
                    break
                }
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    break
                }
                onDrag.invoke(change)
                pointer = change.id
            }
            return change != null
        }

        /**
         * Waits until the tracked pointer moves past the slop horizontally. Returns the change
         * once onSlopReached consumes it; returns null on release, consumption by others, or loss
         * of the pointer.
         */
        @JvmStatic
        suspend fun awaitHorizontalTouchSlop(
            scope: PointerScope,
            pointerId: Long,
            pointerType: Int,
            onSlopReached: SlopCallback,
        ): PointerChange? {
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return null
            }
            // The slop depends on the pointer type passed in, so a mouse reaches it sooner than a
            // touch.
            val slop = pointerSlop(scope.viewConfiguration(), pointerType)
            var pointer = pointerId
            // Only movement along the x axis adds up in this tracker.
            val tracker = TouchSlopTracker(0L, Orientation.Horizontal)
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                val change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                if (change == null || change.isConsumed()) {
                    break
                }
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    pointer = otherDown.id
                } else {
                    // Each non-up change adds its delta to the tracker, which reports whether and
                    // by how much the slop was passed.
                    val postSlop = TouchSlopTracker.addPositionChange(tracker, UiHelpers.positionChange(change, true), slop)
                    // Any result other than the constant means the slop was crossed.
                    if ((UNSPECIFIED_MASK and postSlop) != 9205357640488583168L) {
                        // The callback gets the change and only the x part, the high 32 bits, of
                        // the over-slop offset.
                        onSlopReached.accept(change, Float.fromBits((postSlop shr 32).toInt()))
                        if (change.isConsumed()) {
                            return change
                        }
                        // If the callback left the change unconsumed, the tracker is reset to zero
                        // and detection starts over from this point.
                        tracker.accumulated = 0L
                    } else {
                        // Below the slop, the code waits for the Final pass so other handlers can
                        // act. A consumption there ends detection with null.
                        scope.awaitPointerEvent(PointerPass.Final)
                        if (change.isConsumed()) {
                            break
                        }
                    }
                }
            }
            return null
        }

        /**
         * Waits for a long press on one pointer within the long-press timeout. Returns the change
         * to treat as the long press, or null when the wait block ends early without a deep press.
         */
        @JvmStatic
        suspend fun awaitLongPress(scope: PointerScope, pointerId: Long): PointerChange? {
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return null
            }
            // The pointer must appear in the current event. Otherwise there is nothing to wait on
            // and null is returned.
            val initialDown = scope.node.currentEvent.changes.firstOrNull { PointerIds.equal(it.id, pointerId) }
                ?: return null
            // These refs are shared with the block run under the timeout. It records a long-press
            // change, the latest down and the deep-press flag through them.
            val longPress = ObjectRef<PointerChange?>()
            val currentDown = ObjectRef<PointerChange?>()
            currentDown.element = initialDown
            // The timeout comes from the view configuration, so it follows the platform's
            // long-press duration.
            val timeout = scope.viewConfiguration().longPressTimeoutMillis()
            try {
                val deepPress = BooleanRef()
                // The block runs until it finishes or the timeout fires. A timeout arrives as the
                // exception caught below.
                scope.withTimeout(timeout, LongPressBlock(deepPress, currentDown, longPress, null))
                // If the block finished before the timeout, the result is a long press only when
                // it set the deep-press flag.
                if (deepPress.element) {
                    return longPress.element ?: initialDown
                }
                return null
            } catch (e: PointerTimeoutException) {
                return longPress.element ?: initialDown
            }
        }

        /**
         * Same slop wait as the axis-specific versions, but on both axes. It uses the view
         * configuration's touch slop directly, whatever the pointer type.
         */
        @JvmStatic
        suspend fun awaitTouchSlop(scope: PointerScope, pointerId: Long, onSlopReached: ActionBlock): PointerChange? {
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return null
            }
            // Unlike the axis variants, the slop here is not scaled by pointer type.
            val slop = scope.viewConfiguration().touchSlop()
            var pointer = pointerId
            // With no orientation, movement in any direction counts toward the slop.
            val tracker = TouchSlopTracker(0L, null)
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                val change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                if (change == null || change.isConsumed()) {
                    break
                }
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    pointer = otherDown.id
                } else {
                    val postSlop = TouchSlopTracker.addPositionChange(tracker, UiHelpers.positionChange(change, true), slop)
                    if ((UNSPECIFIED_MASK and postSlop) != 9205357640488583168L) {
                        // The callback receives the whole over-slop offset rather than one axis
                        // component.
                        onSlopReached.accept(change, OffsetValue(postSlop))
                        if (change.isConsumed()) {
                            return change
                        }
                        tracker.accumulated = 0L
                    } else {
                        scope.awaitPointerEvent(PointerPass.Final)
                        if (change.isConsumed()) {
                            break
                        }
                    }
                }
            }
            return null
        }

        /**
         * Vertical twin of awaitHorizontalTouchSlop, with the tracker restricted to the y axis.
         */
        @JvmStatic
        suspend fun awaitVerticalTouchSlop(
            scope: PointerScope,
            pointerId: Long,
            pointerType: Int,
            onSlopReached: SlopCallback,
        ): PointerChange? {
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return null
            }
            val slop = pointerSlop(scope.viewConfiguration(), pointerType)
            var pointer = pointerId
            val tracker = TouchSlopTracker(0L, Orientation.Vertical)
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                val change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                if (change == null || change.isConsumed()) {
                    break
                }
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    pointer = otherDown.id
                } else {
                    val postSlop = TouchSlopTracker.addPositionChange(tracker, UiHelpers.positionChange(change, true), slop)
                    if ((UNSPECIFIED_MASK and postSlop) != 9205357640488583168L) {
                        // Only the y part of the over-slop offset, the low 32 bits, is passed to
                        // the callback.
                        onSlopReached.accept(change, Float.fromBits((postSlop and 0xffffffffL).toInt()))
                        if (change.isConsumed()) {
                            return change
                        }
                        tracker.accumulated = 0L
                    } else {
                        scope.awaitPointerEvent(PointerPass.Final)
                        if (change.isConsumed()) {
                            break
                        }
                    }
                }
            }
            return null
        }

        /**
         * Boolean preference spec with a default, keyed by its own label.
         */
        @JvmStatic
        fun booleanParameter(label: String, default: Boolean): PreferenceSpec =
            createParamWithValue(PreferenceKey(label), label, PreferenceType.BOOLEAN, default)

        /**
         * Builds a new event draft from optional fields. Missing times are filled from now, and
         * null texts become "".
         */
        @JvmStatic
        fun createEventDraft(
            start: Long?,
            end: Long?,
            allDay: Boolean,
            title: String?,
            location: String?,
            description: String?,
            recurrence: String?,
            calendarId: Long?,
            timeZone: TimeZoneRef,
            now: Timestamp,
        ): EventDraft {
            val range: ValuePair
            // All-day events keep only calendar dates. Timed events keep full date-times in the
            // given zone.
            if (allDay) {
                val startDate = if (start != null) {
                    // Given epoch millis are read in UTC for their date, not in timeZone, so a
                    // UTC-midnight value keeps its date.
                    ZoneHelpers.atZone(Timestamps.fromEpochMillis(start), TimeZoneRef.UTC).date()
                } else {
                    // With no start, the date is today's date in the given zone at now.
                    ZoneHelpers.atZone(now, timeZone).date()
                }
                // A missing end stays null and is passed on to dateRange as such.
                val endDate = if (end != null) {
                    ZoneHelpers.atZone(Timestamps.fromEpochMillis(end), TimeZoneRef.UTC).date()
                } else {
                    null
                }
                range = FormatHelpers.dateRange(startDate, endDate)
            } else {
                // Without a start, the event begins at the next full hour.
                val startInstant = start?.let { Timestamps.fromEpochMillis(it) }
                    ?: Timestamps.fromEpochMillis((now.toEpochMillis() / 3600000L + 1L) * 3600000L)
                // An end before the start is dropped, as is a missing end. Both cases give start
                // plus one hour.
                val endInstant = end?.let { Timestamps.fromEpochMillis(it) }
                    ?.takeIf { it.compareWith(startInstant) >= 0 }
                    ?: startInstant.plus(UiHelpers.durationOf(1, DurationUnitKind.HOURS))
                // Both instants are converted to date-times in the given zone.
                val startDateTime = Timestamps.toDateTime(startInstant, timeZone)
                val endDateTime = Timestamps.toDateTime(endInstant, timeZone)
                range = ValuePair(startDateTime, endDateTime)
            }
            val startDateTime = range.first as DateTime
            val endDateTime = range.second as DateTime
            val titleText = title ?: ""
            val descriptionText = description ?: ""
            val locationText = location ?: ""
            // "RRULE:FREQ=DAILY" becomes "FREQ=DAILY". A null or blank result leaves the draft
            // without a rule.
            val rule = recurrence?.let { TextHelpers.removePrefix(it, "RRULE:") }?.takeUnless { TextHelpers.isBlank(it) }
            return EventDraft(
                calendarId, titleText, allDay, startDateTime, endDateTime, null, descriptionText, locationText,
                null, null, null, null, rule, null, null, null, 122656,
            )
        }

        /**
         * Strips inline wrappers recursively: a non-contextual inline descriptor is replaced by
         * its first element descriptor until one is not inline. The module argument is only passed
         * along on each step.
         */
        @JvmStatic
        fun unwrapNullable(schema: Descriptor, visited: ModuleRegistry): Descriptor =
            if (schema.kind() != ContextualKinds.CONTEXTUAL && schema.isInline()) {
                unwrapNullable(schema.elementDescriptor(0), visited)
            } else {
                schema
            }

        /**
         * Collects the flow and sorts out which exceptions to catch. An upstream failure is
         * returned to the caller, while downstream failures and the job's own cancellation are
         * rethrown. Returns null when the flow completes normally.
         */
        @JvmStatic
        suspend fun catchFlowErrors(flow: FlowSource, collector: FlowTarget): Serializable? {
            val fromDownstream = ObjectRef<Throwable?>()
            try {
                // The wrapping collector stores any exception thrown by the downstream collector
                // in fromDownstream, so the catch below can tell where a failure came from.
                flow.collect(ErrorTrackingCollector(collector, fromDownstream, 3.toByte()))
                return null
            } catch (e: Throwable) {
                val downstreamError = fromDownstream.element
                // An exception equal to the recorded downstream failure skips this branch and is
                // rethrown unchanged below.
                if (downstreamError == null || downstreamError != e) {
                    // The current job is read from the coroutine context to see whether the
                    // failure is this coroutine's own cancellation.
                    val job = coroutineContext[JobKeys.JOB] as CoroutineJob?
                    val cancellation = if (job != null && job.isCancelled()) job.cancellationException() else null
                    // An exception equal to the cancelled job's cancellation exception also skips
                    // this branch and is rethrown unchanged.
                    if (job == null || !job.isCancelled() || cancellation == null || cancellation != e) {
                        // With no downstream failure involved, e came from upstream and is
                        // returned for the caller to handle.
                        if (downstreamError == null) {
                            return e
                        }
                        // When both failed and e is a cancellation, the downstream error is thrown
                        // with e attached as suppressed.
                        if (e is CancellationException) {
                            RuntimeUtils.addSuppressed(downstreamError, e)
                            throw downstreamError
                        }
                        // Otherwise e is thrown with the downstream error attached as suppressed,
                        // so neither is lost.
                        RuntimeUtils.addSuppressed(e, downstreamError)
                        throw e
                    }
                }
                // Downstream failures and the job's own cancellation pass through unchanged.
                throw e
            }
        }

        /**
         * Appends one literal character to a format as a constant text format.
         */
        @JvmStatic
        fun appendChar(span: FormatBuilder, char: Char) {
            val text = char.toString()
            // The cast is direct, so any other builder type throws ClassCastException here.
            val builder = span as AbstractFormatBuilder
            builder.actualBuilder().add(ConstantFormat(text))
        }

        /**
         * Builds a font resolver from a loader for the context and an interceptor holding an int
         * read from the context.
         */
        @JvmStatic
        fun createDefaultFactory(context: Context): FontResolver {
            val sqLiteFactory = FontLoader(context, 0.toByte())
            // On API level 31 or higher the value comes from FontWeightReader. Older levels use 0.
            val ftsFactory = if (Build.VERSION.SDK_INT >= 31) {
                FontWeightReader.INSTANCE.read(context)
            } else {
                0
            }
            val frameworkFactory = FontWeightInterceptor(ftsFactory)
            return FontResolver(sqLiteFactory, frameworkFactory)
        }

        /**
         * Builds a network request wrapper from capability and transport lists. Capabilities the
         * platform rejects are logged and skipped, and default capabilities the caller did not ask
         * for are removed.
         */
        @JvmStatic
        fun buildNetworkRequest(capabilities: IntArray, transportTypes: IntArray): NetworkRequestWrapper {
            val builder = NetworkRequest.Builder()
            for (capability in capabilities) {
                // An IllegalArgumentException here drops just that capability. The rest of the
                // list is still added.
                try {
                    builder.addCapability(capability)
                } catch (e: IllegalArgumentException) {
                    val logger = WorkLogger.get()
                    val tag = NetworkRequestWrapper.TAG
                    val message = "Ignoring adding capability '$capability'"
                    // The warning is logged only when the work logger's minimum level is 5 or
                    // lower.
                    if (logger.minLevel <= 5) {
                        Log.w(tag, message, e)
                    }
                }
            }
            val defaults = CommonDefaults.DEFAULT_CAPABILITIES
            // Checks exactly the first three entries of the defaults array.
            for (index in 0..2) {
                val capability = defaults[index]
                if (!IntArrays.contains(capabilities, capability)) {
                    try {
                        builder.removeCapability(capability)
                    } catch (e: IllegalArgumentException) {
                        val logger = WorkLogger.get()
                        val tag = NetworkRequestWrapper.TAG
                        val message = "Ignoring removing default capability '$capability'"
                        if (logger.minLevel <= 5) {
                            Log.w(tag, message, e)
                        }
                    }
                }
            }
            // Transport types are added without a catch, so an error here propagates.
            for (transportType in transportTypes) {
                builder.addTransportType(transportType)
            }
            val request = builder.build()
            // requireNonNull throws if the builder returned null; otherwise the request is wrapped
            // as is.
            return NetworkRequestWrapper(Objects.requireNonNull(request))
        }

        // Waits until the pointer moves or is released; returns null when the change was consumed.
        @JvmStatic
        suspend fun awaitDragOrUp(scope: PointerScope, pointerId: Long): PointerChange? {
            if (isHandleSelected(scope.node.currentEvent, pointerId)) {
                return null
            }
            var pointer = pointerId
            var change: PointerChange? = null
            while (true) {
                val event = scope.awaitPointerEvent(PointerPass.Main)
                change = event.changes.firstOrNull { PointerIds.equal(it.id, pointer) }
                if (change == null) {
                    break
                }
                // When the tracked pointer lifts, tracking switches to another pressed pointer.
                // With none left, the up itself ends the wait.
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                    pointer = otherDown.id
                } else if (!OffsetValue.packedEquals(UiHelpers.positionChange(change, true), 0L)) {
                    break
                }
            }
            // An unconsumed change is returned whether it is a move or the final up. The caller
            // checks which one it is.
            if (change != null && !change.isConsumed()) {
                return change
            }
            return null
        }

        /**
         * Turns four plain callbacks into a drag detector that runs once per gesture through
         * awaitEachGesture. Each gesture goes through DragGestureBlock with the wrapped start and
         * end handlers and a slop predicate.
         */
        @JvmStatic
        suspend fun detectDragGestures(
            input: PointerInputHandle,
            onDragStart: Callback,
            onDragEnd: Thunk,
            onDragCancel: Thunk,
            onDrag: BiCallback,
        ): Any {
            val startHandler = DragStartHandler(onDragStart, 0.toByte())
            val endHandler = DragEndHandler(onDragEnd, 2.toByte())
            val slopPredicate = SlopPredicate(26.toByte())
            // awaitEachGesture restarts the block for every new gesture on the input handle.
            RuntimeUtils.awaitEachGesture(
                input,
                DragGestureBlock(slopPredicate, startHandler, onDrag, onDragCancel, endHandler, null),
            )
            return Unit
        }

        /**
         * Follows a pointer through moves, calling onDrag for each, until it is released or its
         * change is consumed. Yields true for a release and false otherwise.
         */
        @JvmStatic
        suspend fun drag(scope: PointerScope, pointerId: Long, onDrag: Callback): Any {
            var pointer = pointerId
            while (true) {
                // A null from awaitDragOrUp means the change was consumed or the pointer vanished,
                // which ends the drag with false.
                val change = awaitDragOrUp(scope, pointer) ?: return false
                // An up ends the drag with true. Any other change is a move that goes to onDrag,
                // and tracking follows its id.
                if (UiHelpers.changedToUpIgnoreConsumed(change)) {
                    return true
                }
                onDrag.invoke(change)
                pointer = change.id
            }
        }
