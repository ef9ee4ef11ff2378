// data: companion members of ResultParser.kt (R8-merged: copied coroutines runBlocking/withContext, Compose focus/anchored-drag/beyond-bounds/text-style internals, CAM16 colour helpers, composables of a search screen of another version, their composable-lambda fields) that nothing in the build calls and that need names existing nowhere; moved verbatim, they wait here.

        @JvmField
        var sharedState: VectorIcon? = null

        @JvmField
        val defaultTag: Tag = Tag(4)

        @JvmField
        val defaultDecay: DecaySpec = DecaySpec(DecayCurve(27))

        init {
            ComposableBlock(2094288676, false, ScreenContent(14, 0.toByte()))
            ComposableBlock(-1342205566, false, RowContent(5))
            ComposableBlock(-1230986050, false, ScreenContent(11, 0.toByte()))
            ComposableBlock(1921811868, false, RowContent(4))
        }

        /**
         * Each of these held blocks pairs a fixed integer key with a content object and the same
         * false flag; the fields are created once, when the companion is initialised.
         */
        @JvmField
        val lambda1667436307 = ComposableBlock(1667436307, false, ScreenContent(12, 0.toByte()))

        @JvmField
        val lambda286467726 = ComposableBlock(-286467726, false, ScreenContent(13, 0.toByte()))

        @JvmField
        val lambda1571120048 = ComposableBlock(-1571120048, false, EmptyContent())

        @JvmField
        val lambda1455401925 = ComposableBlock(-1455401925, false, RowContent(19))

        @JvmField
        val lambda489887388 = ComposableBlock(-489887388, false, ItemContent(7))

        @JvmField
        val lambda1629163587 = ComposableBlock(1629163587, false, ItemContent(8))

        @JvmField
        val lambda546752734 = ComposableBlock(-546752734, false, ItemContent(9))

        @JvmField
        val lambda1572298241 = ComposableBlock(1572298241, false, ItemContent(10))

        @JvmField
        val lambda1093650507 = ComposableBlock(1093650507, false, SlotContent(16))

        @JvmField
        val lambda1782778479 = ComposableBlock(-1782778479, false, SlotContent(28))

        @JvmField
        val lambda724318995 = ComposableBlock(724318995, false, SlotContent(29))

        @JvmField
        val disabledFlag = FlagHolder(false)

        /**
         * A shared zero-length array. Because it holds no elements it cannot be changed, so the
         * same instance can be handed out for every empty result.
         */
        @JvmField
        val EMPTY_ENTRIES = arrayOf<Entry>()

        @JvmField
        val defaultFlavor = Flavor(2)

        @JvmField
        val defaultProvider = ValueProvider(9)

        @JvmField
        val defaultFactory = ValueFactory(18)

        /**
         * Looks up the drawable id through the single shared DrawableManager instance. The result
         * is nullable, so callers must handle an id that resolves to nothing.
         */
        @JvmStatic
        fun loadDrawable(context: Context, id: Int): Drawable? {
            return DrawableManager.get().getDrawable(context, id)
        }

        /**
         * Returns the platform android.graphics.Paint held inside a PaintWrapper. A null wrapper
         * is sent to GraphicsErrors.raise with a message naming the expected AndroidPaint type.
         */
        @JvmStatic
        fun asNativePaint(paint: PaintWrapper?): Paint {
            if (paint == null) {
                GraphicsErrors.raise(
                    "Extracting native reference is only supported from androidx.compose.ui.graphics.AndroidPaint instances but received "
                            + ClassRefs.kotlinClass(paint!!.javaClass).qualifiedName()
                )
            }
            return paint!!.paint
        }

        /**
         * Reads the typography from the theme held by the composer, so it can only run during
         * composition. Codes 0 to 14 pick a base style and codes 15 to 29 pick the emphasized twin
         * of the same style, always 15 higher. For example, 7 is headlineMedium and 22 is
         * headlineMediumEmphasized.
         */
        @JvmStatic
        fun selectTextStyle(style: Int, composer: UiComposer): TextStyleSpec {
            val typefaces = (composer.consume(ThemeLocals.THEME) as ThemeValues).typography

            return when (style) {
                3 -> typefaces.displayLarge
                4 -> typefaces.displayMedium
                5 -> typefaces.displaySmall
                6 -> typefaces.headlineLarge
                7 -> typefaces.headlineMedium
                8 -> typefaces.headlineSmall
                12 -> typefaces.titleLarge
                13 -> typefaces.titleMedium
                14 -> typefaces.titleSmall
                0 -> typefaces.bodyLarge
                1 -> typefaces.bodyMedium
                2 -> typefaces.bodySmall
                9 -> typefaces.labelLarge
                10 -> typefaces.labelMedium
                11 -> typefaces.labelSmall
                18 -> typefaces.displayLargeEmphasized
                19 -> typefaces.displayMediumEmphasized
                20 -> typefaces.displaySmallEmphasized
                21 -> typefaces.headlineLargeEmphasized
                22 -> typefaces.headlineMediumEmphasized
                23 -> typefaces.headlineSmallEmphasized
                27 -> typefaces.titleLargeEmphasized
                28 -> typefaces.titleMediumEmphasized
                29 -> typefaces.titleSmallEmphasized
                15 -> typefaces.bodyLargeEmphasized
                16 -> typefaces.bodyMediumEmphasized
                17 -> typefaces.bodySmallEmphasized
                24 -> typefaces.labelLargeEmphasized
                25 -> typefaces.labelMediumEmphasized
                26 -> typefaces.labelSmallEmphasized
                else -> typefaces.bodyLarge
            }
        }

        /**
         * Registers one lazy-list item per element of list. KeyFor and TypeFor derive a key and a
         * content type for each index from that same list. A single ResultRow block, which also
         * holds selection, selectionMode and both callbacks, draws every row.
         */
        @JvmStatic
        fun resultItems(
            scope: ListScope,
            list: List<*>,
            results: SearchResults,
            selection: Set<*>,
            selectionMode: Boolean,
            onClick: Lambda1,
            onLongClick: Lambda1
        ) {
            val keyLambda = KeyLambda(18)
            // The size is read once here, so the item count is fixed for this registration even if
            // the list is later changed.
            val size = list.size
            val key = KeyFor(11, keyLambda, list)
            val type = TypeFor(2, list)
            val row = ResultRow(list, results, list, selection, selectionMode, onLongClick, onClick)
            scope.items(size, key, type, ComposableBlock(2039820996, true, row))
        }

        /**
         * Turns a CIELAB lightness L* into an opaque neutral ARGB colour. It inverts the L*
         * formula to get Y, derives X and Z from the same fy, scales all three by whitePoint, and
         * converts the XYZ result with ColorMath.argbFromXyz.
         */
        @JvmStatic
        fun labToArgb(lStar: Float): Int {
            // The ends are clamped before any maths. L* below 1 gives opaque black (0xFF000000
            // read as a signed Int) and L* above 99 gives opaque white (-1, all bits set).
            if (lStar < 1.0f) {
                return -16777216
            }
            if (lStar > 99.0f) {
                return -1
            }
            // Worked example: L* = 50 gives fy = 66 / 116 ≈ 0.569. Since 50 > 8, y = fy³ ≈ 0.184.
            val fy = (lStar + 16.0f) / 116.0f
            // Up to L* = 8 the cube is replaced by the linear segment L* / 903.2963, so L* = 4
            // gives y ≈ 0.00443.
            val y = if (lStar > 8.0f) fy * fy * fy else lStar / 903.2963f
            val fz = fy * fy * fy
            // The one comparison of fz against the threshold chooses how both x and z are
            // computed, so those two always take the same branch.
            val aboveEpsilon = fz > 0.008856452f
            val x = if (aboveEpsilon) fz else (fy * 116.0f - 16.0f) / 903.2963f
            val z = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else fz

            // whitePoint is read at indices 0, 1 and 2, so it must hold at least three components.
            val whitePoint = whitePoint
            return ColorMath.argbFromXyz(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2])
        }

        /**
         * Starts block as a coroutine and blocks the calling thread until it finishes, then
         * returns its result or rethrows its failure. The coroutine runs against an event loop on
         * this thread when one is available. While waiting, the thread alternates between running
         * queued events and parking for as long as the loop says. An interrupt of the waiting
         * thread cancels the coroutine rather than abandoning it.
         */
        @JvmStatic
        fun runBlocking(context: CoroutineCtx, block: Lambda2): Any? {
            val key = SharedFunctions.INTERCEPTOR_KEY
            val interceptor = context.get(key) as Interceptor?
            val empty = EmptyContext.INSTANCE
            val eventLoop: LoopRunner?
            var newContext: CoroutineCtx
            // When the caller's context has no interceptor, this thread's event loop is obtained
            // and added, so work dispatched by the coroutine runs here while this thread waits.
            if (interceptor == null) {
                eventLoop = ThreadEventLoop.obtain()
                newContext = CommonOps.foldCopies(empty, context.plus(eventLoop), true)
                val dispatcher = DefaultDispatchers.DEFAULT
                // The default dispatcher is appended only if the folded context still has no
                // interceptor and is not already that dispatcher.
                if (newContext !== dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher)
                }
            } else {
                // When the caller supplies its own interceptor, the thread-local loop is only
                // read, never created. It may be null, in which case the wait below simply parks.
                eventLoop = ThreadEventLoop.LOCAL.get() as LoopRunner?
                newContext = CommonOps.foldCopies(empty, context, true)
                val dispatcher = DefaultDispatchers.DEFAULT
                if (newContext !== dispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(dispatcher)
                }
            }
            // The coroutine is given the current thread, so that the parked thread can be woken
            // when the coroutine completes.
            val coroutine = BlockingJob(newContext, Thread.currentThread(), eventLoop)
            coroutine.start(StartMode.DEFAULT, coroutine, block)
            val loop = coroutine.eventLoop
            // The use count marks the loop as busy for the duration of the wait. The finally block
            // always balances it, even if waiting throws.
            loop?.incrementUseCount(false)
            try {
                // Run queued events and park until the coroutine completes
                while (true) {
                    // processNextEvent runs one queued event and returns how long to park until
                    // the next one is due. With no loop, the thread parks with no time limit until
                    // it is unparked.
                    val parkNanos = if (loop != null) loop.processNextEvent() else Long.MAX_VALUE
                    // State is checked after the event runs and before parking, so a coroutine
                    // that finishes inside an event never makes the thread park again.
                    if (coroutine.state() !is IncompleteState) {
                        break
                    }
                    LockSupport.parkNanos(coroutine, parkNanos)
                    // Thread.interrupted also clears the flag. The interrupt becomes a
                    // cancellation, and the loop keeps waiting until the coroutine actually
                    // reaches a final state.
                    if (Thread.interrupted()) {
                        coroutine.cancelCoroutine(InterruptedException())
                    }
                }
            } finally {
                loop?.decrementUseCount(false)
            }
            // The final state is unboxed. A FailedResult has its cause rethrown on the caller's
            // thread; any other value is returned as is.
            val result = StateUtils.unboxState(coroutine.state())
            val failure = if (result is FailedResult) result else null
            if (failure != null) {
                throw failure.cause
            }
            return result
        }

        /**
         * Finds the nearest ancestor focus target of focusNode. If there is none, or it sits under
         * a different beyond-bounds parent, the layout of focusNode's beyond-bounds parent is
         * asked to lay out extra items one at a time, with block called after each, until block
         * returns non-null. The result of block is returned, or null when no extra layout is
         * attempted.
         */
        @JvmStatic
        fun searchBeyondBounds(focusNode: FocusNode, direction: Int, block: Lambda1): Any? {
            // The ancestor walk needs an attached node. An unattached one is reported through
            // UiErrors.raise.
            if (!focusNode.node.isAttached) {
                UiErrors.raise("visitAncestors called on an unattached node")
            }
            // The walk starts at the parent of focusNode's own modifier node, so focusNode itself
            // is never taken as its own ancestor target.
            var node: NodeBase? = focusNode.node.parent
            var layoutNode: TreeNode? = NodeOps.requireLayoutNode(focusNode)
            var attempts = 0
            var layoutDirection = 1
            var result: Any? = null
            var found: NodeBase? = null
            // Find the nearest focus target among the ancestors
            outer@ while (true) {
                attempts = 0
                layoutDirection = 1
                result = null
                if (layoutNode == null) {
                    found = null
                    break
                }
                // aggregateChildKindSet summarises a layout node's whole modifier chain. If bit
                // 0x400 is absent from it, the chain is skipped without visiting each node.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (node != null) {
                        if ((node.kindSet and 0x400) != 0) {
                            found = node
                            // A delegating node can hold several delegates that carry bit 0x400.
                            // The first is followed directly. Later ones go onto a stack, created
                            // lazily with room for 16, and are visited after the current branch
                            // ends.
                            var stack: NodeVector? = null
                            while (found != null) {
                                if (found is FocusNode) {
                                    break@outer
                                }
                                if ((found.kindSet and 0x400) != 0 && found is DelegatingNode) {
                                    var delegate = found.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                found = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<NodeBase>(16))
                                                }
                                                // When a second match appears, the one being held is
                                                // pushed first, so both matches are visited from the
                                                // stack.
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate, the loop descends
                                    // straight into it and the stack is not touched.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Each dead end resumes from the stack; the search on this node
                                // ends once the stack yields nothing.
                                found = NodeOps.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                // When a layout node's chain is used up, the walk moves to the parent layout node
                // and continues from the tail of its chain. Reaching the root ends the walk with
                // found set to null.
                layoutNode = layoutNode.parent()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        node = chain.tail
                        continue
                    }
                }
                node = null
            }
            val target = found as FocusNode?
            if (target == null || !areEqual(target.beyondBoundsParent(), focusNode.beyondBoundsParent())) {
                val bounds = focusNode.beyondBoundsParent()
                if (bounds != null) {
                    // Directions 3, 4, 5 and 6 pass through unchanged, direction 1 becomes 2, and
                    // direction 2 keeps the initial value 1. Any other value is rejected as
                    // unsupported, and null is returned.
                    var mapped = 5
                    if (direction != 5) {
                        mapped = 6
                        if (direction != 6) {
                            mapped = 3
                            if (direction != 3) {
                                mapped = 4
                                if (direction != 4) {
                                    if (direction == 1) {
                                        layoutDirection = 2
                                    } else if (direction != 2) {
                                        Errors.illegalState("Unsupported direction for beyond bounds layout")
                                        return null
                                    }
                                } else {
                                    layoutDirection = mapped
                                }
                            } else {
                                layoutDirection = mapped
                            }
                        } else {
                            layoutDirection = mapped
                        }
                    } else {
                        layoutDirection = mapped
                    }
                    // Stepping needs items, at least one visible item and an attached bounds node.
                    // Failing any of these, block runs once with the shared empty scope and its
                    // result is returned.
                    if (bounds.state.itemCount() > 0 && bounds.state.hasVisibleItems() && bounds.isAttached) {
                        val forward = bounds.isForward(layoutDirection)
                        val state = bounds.state
                        // Forward stepping starts from the last placed index, backward from the
                        // first. The one-item interval is registered in info before the loop
                        // begins.
                        val start = if (forward) state.lastPlacedIndex() else state.firstPlacedIndex()
                        val current = ObjectBox()
                        val info = bounds.info
                        val interval = Interval(start, start)
                        info.intervals.add(interval)
                        current.value = interval
                        // The number of steps is capped at twice the visible count but never more
                        // than the item count. For example, 5 visible items out of 8 gives min(10,
                        // 8) = 8 steps.
                        var limit = bounds.state.visibleCount() * 2
                        val itemCount = bounds.state.itemCount()
                        if (limit > itemCount) {
                            limit = itemCount
                        }
                        // Each step widens the interval by one at the end being moved towards,
                        // swaps it into info in place of the old one, remeasures the layout and
                        // calls block. Stepping stops at the first non-null result, when no
                        // content remains in that direction, or at the cap.
                        while (result == null && bounds.hasMoreContent(current.value as Interval, layoutDirection) && attempts < limit) {
                            val previous = current.value as Interval
                            var first = previous.start
                            var last = previous.end
                            if (bounds.isForward(layoutDirection)) {
                                // Forward steps grow end and backward steps shrink start, so the
                                // interval always keeps its original anchor index.
                                last++
                            } else {
                                first--
                            }
                            val nextInfo = bounds.info
                            val next = Interval(first, last)
                            nextInfo.intervals.add(next)
                            val oldInfo = bounds.info
                            val old = current.value as Interval
                            oldInfo.intervals.remove(old)
                            current.value = next
                            attempts++
                            NodeOps.requireLayoutNode(bounds).remeasure()
                            result = block.invoke(BoundsScope(bounds, current, layoutDirection))
                        }
                        // Cleanup always runs after stepping. The last interval is removed and the
                        // layout remeasured, so the extra items are no longer kept laid out.
                        val finalInfo = bounds.info
                        val last = current.value as Interval
                        finalInfo.intervals.remove(last)
                        NodeOps.requireLayoutNode(bounds).remeasure()
                        return result
                    }
                    return block.invoke(BeyondBoundsNode.EMPTY_SCOPE)
                }
            }
            return null
        }

        /**
         * Builds the "lateinit property X has not been initialized" error and throws it.
         * sanitizeStackTrace is given ResultParser's class name, so frames up to this helper are
         * dropped from the trace. It never returns normally.
         */
        @JvmStatic
        fun throwUninitialized(propertyName: String) {
            val message = Strings.concat3("lateinit property ", propertyName, " has not been initialized")
            val error = UninitializedPropertyError(message)
            sanitizeStackTrace(error, ResultParser::class.java.name)
            throw error
        }

        /**
         * Runs block in the caller's context merged with context. It chooses among three
         * strategies by comparing the merged context with the old one, and returns either the
         * result or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        fun withContext(context: CoroutineCtx, block: Lambda2, continuation: ContinuationRef): Any? {
            val oldContext = continuation.context()
            // The fold with ContextFold(14) decides how to merge. When it yields false the plain
            // plus is enough; otherwise foldCopies merges the two contexts.
            val newContext: CoroutineCtx = if (!(context.fold(ContextFold(14), false) as Boolean)) {
                oldContext.plus(context)
            } else {
                CommonOps.foldCopies(oldContext, context, false)
            }
            // The merged context is checked for cancellation before any work starts, so block
            // never begins in a cancelled job.
            ContextChecks.ensureActive(newContext)
            val result: Any?
            if (newContext === oldContext) {
                val coroutine = ScopedJob(continuation, newContext)
                result = Undispatched.startOrReturn(coroutine, true, coroutine, block)
            } else {
                val key = SharedFunctions.INTERCEPTOR_KEY
                // A different interceptor means block must run through the new dispatcher. The
                // coroutine is created, intercepted and resumed with Unit as a cancellable
                // dispatch.
                if (!areEqual(newContext.get(key), oldContext.get(key))) {
                    val coroutine = DispatchedJob(continuation, newContext)
                    try {
                        LambdaOps.resumeCancellable(
                            Platform.intercepted(Platform.createUnintercepted(coroutine, coroutine, block)),
                            UnitValue.INSTANCE
                        )
                    } catch (e: Throwable) {
                        var cause = e
                        // A DispatchFailure is unwrapped to its inner cause. The coroutine is
                        // resumed with that failure before it is rethrown, so the job ends in a
                        // failed state instead of hanging.
                        if (cause is DispatchFailure) {
                            cause = cause.wrapped
                        }
                        coroutine.resumeWith(Res.failure(cause))
                        throw cause
                    }
                    // The decision field settles a race between this caller and the coroutine's
                    // completion. 0 means undecided; swapping 0 to 1 claims "suspended" and
                    // returns COROUTINE_SUSPENDED. Reading 2 means the coroutine already finished,
                    // so its value is returned or its failure thrown. Reading 1 here is an illegal
                    // second suspension.
                    val decision = DispatchedJob.DECISION
                    do {
                        val current = decision.get(coroutine)
                        if (current != 0) {
                            if (current == 2) {
                                val value = StateUtils.unboxState(coroutine.state())
                                if (value is FailedResult) {
                                    throw value.cause
                                }
                                return value
                            }
                            Errors.illegalState("Already suspended")
                            return null
                        }
                    } while (!decision.compareAndSet(coroutine, 0, 1))
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
                // Same interceptor but other elements changed: block runs on the current thread
                // with the new thread-context values installed. They are restored in finally, even
                // if block throws.
                val coroutine = UndispatchedJob(continuation, newContext)
                val threadContext = coroutine.ctx
                val oldValue = Support.updateThreadContext(threadContext, null)
                result = try {
                    Undispatched.startOrReturn(coroutine, true, coroutine, block)
                } finally {
                    Support.restoreThreadContext(threadContext, oldValue)
                }
            }
            return result
        }

        /**
         * Shows a 56-high label whose text depends on the kind of count status, and keeps showing
         * the last text while it animates away. It launches an effect, keyed on status, that is
         * rebuilt whenever the text or the onChanged instance changes.
         */
        @JvmStatic
        fun countLabel(status: CountStatus?, onChanged: Lambda0, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1599392370)
            // dirty packs one flag group per parameter: 4 or 2 for status, 32 or 16 for onChanged,
            // 256 or 128 for modifier, with the larger value meaning changed. When all three are
            // unchanged the masked bits sum to 2 + 16 + 128 = 146, and the body may be skipped.
            val dirty = changed or (if (composer.changed(status)) 4 else 2) or
                    (if (composer.changedInstance(onChanged)) 32 else 16) or
                    (if (composer.changed(modifier)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val text: String?
                if (status is RangeCount) {
                    val current = status.current
                    val total = status.total
                    if (total > 0) {
                        // Each branch opens its own replace group with a distinct key, so
                        // switching branches replaces the remembered slots instead of reusing the
                        // wrong ones.
                        composer.startReplaceGroup(582232420)
                        text = Res.formattedString(2131821017, arrayOf<Any>(current, total), composer)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(582237897)
                        text = Res.pluralString(2131689490, current, arrayOf<Any>(current), composer)
                        composer.end(false)
                    }
                } else if (status is PlainCount) {
                    val count = status.count
                    if (count > 0) {
                        composer.startReplaceGroup(869744914)
                        text = Res.formattedString(2131821016, arrayOf<Any>(count), composer)
                        composer.end(false)
                    } else {
                        text = Strings.replaceGroupString(composer, 869847338, 2131820705, composer, false)
                    }
                } else {
                    text = null
                }
                // The remembered state starts as an empty string on first composition and then
                // survives recompositions.
                var stored = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (stored === empty) {
                    stored = UiHelpers.mutableStateOf("")
                    composer.updateRememberedValue(stored)
                }
                val label = stored as MutableValue
                // Keep the last non-null text so it stays visible while hiding
                if (text != null && !areEqual(label.getValue(), text)) {
                    label.setValue(text)
                }
                // (dirty and 0x70) == 32 is true only when onChanged was reported changed.
                // Together with a change in text, it forces a fresh effect block.
                val invalid = ((dirty and 0x70) == 32) or composer.changed(text)
                var effect = composer.rememberedValue()
                if (invalid || effect === empty) {
                    effect = EffectBlock(text, onChanged, null, 17)
                    composer.updateRememberedValue(effect)
                }
                // The effect is keyed on status, so a new status restarts it even when the block
                // itself is reused.
                Effects.launched(effect as Lambda2, composer, status)
                val boxModifier = Sizing.height(
                    Paddings.padding(Support.withInsets(modifier, Support.SYSTEM_INSETS), 16.0f, 0.0f, 0.0f, 16.0f, 6),
                    56.0f
                )
                val policy = BoxPolicies.boxPolicy(SharedFunctions.BOX_ALIGNMENT, false)
                // The compound key hash, the local map and the materialised modifier are applied
                // to the box node below. It is created on first insertion and reused on later
                // compositions.
                val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
                val localMap = composer.currentLocalMap()
                val materialized = CommonOps.materializeModifier(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(TreeNode.CONSTRUCTOR)
                } else {
                    composer.useNode()
                }
                Ui.set(SharedFunctions.SET_MEASURE_POLICY, composer, policy)
                Ui.set(SharedFunctions.SET_LOCAL_MAP, composer, localMap)
                Ui.set(SharedFunctions.SET_KEY_HASH, composer, keyHash)
                Ui.applyKeyHash(composer)
                Ui.set(SharedFunctions.SET_MODIFIER, composer, materialized)
                // Visibility follows whether text is currently non-null, while the content shown
                // is always the remembered label. When text turns null, the last label stays
                // visible as the box animates out.
                Ui.animatedText(text != null, label.getValue() as String?, null, null, null, 0.0f, 0L, 0L, composer, 0, 252)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block captures the original arguments and changed flags, so a later
                // recomposition calls this function again with the same inputs.
                scope.updateBlock = RestartBlock(status, onChanged, modifier, changed, 25, false)
            }
        }

        /**
         * Each call builds a new wrapper around a new platform Paint created with flags 7; nothing
         * is shared between calls.
         */
        @JvmStatic
        fun newPaint(): PaintWrapper {
            return PaintWrapper(Paint(7))
        }

        /**
         * Fills the available space with a surface in the theme's surface colour. Its content is a
         * remembered block built from icon and message.
         */
        @JvmStatic
        fun titleBar(icon: VectorIcon?, message: String?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(963934698)
            // The icon is compared only when the caller's changed bits for it (mask 6) are 0,
            // meaning its state is unknown. Otherwise the caller's bits are used as given.
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(icon)) 4 else 2) or changed else changed) or
                    (if (composer.changed(message)) 32 else 16)
            // 18 = 2 + 16 is the pattern in which both icon and message are unchanged; only then
            // can the body be skipped.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val color = (composer.consume(ThemeLocals.THEME) as ThemeValues).colors.surface
                Surfaces.surface(
                    Sizing.FILL_MAX_SIZE, null, color, 0L, 0.0f,
                    LambdaOps.rememberBlock(1595144047, TitleContent(icon, message, 0), composer),
                    composer, 12582918, 122
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TitleRestartBlock(icon, message, changed, 17)
            }
        }

        /**
         * Draws one search hit as a list row. The title has bold spans over matched ranges and a
         * line-through when the event is cancelled. The supporting text joins date, time, any
         * location and any snippet, each with its own match spans. A check mark is shown only for
         * checked rows in selection mode.
         */
        @JvmStatic
        fun searchResultItem(
            hit: SearchHit,
            position: ItemPosition,
            modifier: UiModifier,
            selected: Boolean,
            selectionMode: Boolean,
            checked: Boolean,
            onClick: Lambda0,
            onLongClick: Lambda0,
            composer: UiComposer,
            changed: Int
        ) {
            val baseModifier = modifier
            val event = hit.event
            composer.startRestartGroup(-2085856136)
            val dirty = changed or (if (composer.changedInstance(hit)) 4 else 2) or
                    (if (composer.changedInt(position.ordinal)) 32 else 16) or
                    (if (composer.changed(modifier)) 256 else 128) or
                    (if (composer.changedBoolean(selected)) 2048 else 1024) or
                    (if (composer.changedBoolean(selectionMode)) 16384 else 8192) or
                    (if (composer.changedBoolean(checked)) 131072 else 65536) or
                    (if (composer.changedInstance(onClick)) 1048576 else 524288) or
                    (if (composer.changedInstance(onLongClick)) 8388608 else 4194304)
            // 4793490 is 0x492492, the all-unchanged pattern across the eight tracked parameters.
            // The mask 0x492493 adds bit 0, so any changed parameter forces the body to run.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val dark = Theme.isDark(composer)
                val flag = composer.consume(BoolLocal.LOCAL) as Boolean
                val bold = Weight.BOLD
                val highlight: Long
                // A selected row gets the unset colour, so its spans add weight but no colour.
                // Unselected rows colour matches with the theme's primary colour.
                if (selected) {
                    composer.startReplaceGroup(1242000387)
                    composer.end(false)
                    highlight = ColorBox.UNSET
                } else {
                    composer.startReplaceGroup(1242001759)
                    highlight = (composer.consume(ThemeLocals.THEME) as ThemeValues).colors.primary
                    composer.end(false)
                }
                // The final argument marks which of the many fields count. Here only colour and
                // weight are used, so the other arguments are ignored.
                val matchStyle = SpanStyleSpec(highlight, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)
                // Faded hits are drawn at 40% opacity. Note that hit.faded is read on every
                // composition and is not tracked by dirty.
                val itemModifier = if (hit.faded) UiOps.alpha(modifier, 0.4f) else baseModifier
                val title = event.title
                val titleMatches = hit.titleMatches
                var headline: StyledText
                // Without title matches, the title is wrapped as plain styled text with no spans.
                if (titleMatches.isEmpty()) {
                    headline = StyledText(title)
                } else {
                    val builder = StringBuilder(16)
                    val ranges = ArrayList<StyleRange>()
                    builder.append(title)
                    for (match in titleMatches as List<MatchRange>) {
                        ranges.add(StyleRange(matchStyle, match.start, match.end, 8))
                    }
                    val text = builder.toString()
                    val resolved = ArrayList<Any?>(ranges.size)
                    val size = ranges.size
                    for (index in 0 until size) {
                        // Each range is converted with the final text length, so a match that runs
                        // past the end of the title is limited to it.
                        resolved.add(ranges[index].toRange(builder.length))
                    }
                    headline = StyledText(text, resolved)
                }
                // For a cancelled event a line-through span covers the whole headline, from 0 to
                // its length, on top of any match spans.
                val cancelled = Ui.isCancelled(event)
                if (cancelled) {
                    val builder = StyledTextBuilder()
                    builder.appendStyled(headline)
                    builder.addStyle(
                        SpanStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, Decoration.LINE_THROUGH, null, 61439),
                        0,
                        headline.text.length
                    )
                    headline = builder.toStyledText()
                }
                val locale = Platform.currentLocale(composer)
                var zoneValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                // The zone is read once on first composition and then kept, so a later change of
                // the system zone does not reach this row.
                if (zoneValue === empty) {
                    zoneValue = ZoneId.systemDefault()
                    composer.updateRememberedValue(zoneValue)
                }
                val zone = zoneValue as ZoneId
                val start = event.start
                val allDay = event.allDay
                val timeChanged = composer.changed(start) or composer.changed(zone)
                var timeValue = composer.rememberedValue()
                // The start instant is recomputed in that zone only when start or the remembered
                // zone changes.
                if (timeChanged || timeValue === empty) {
                    timeValue = Instant.ofEpochMilli(start.toEpochMillis()).atZone(zone)
                    composer.updateRememberedValue(timeValue)
                }
                val time = timeValue as ZonedDateTime
                val end = event.end
                val startChanged = composer.changed(start)
                val dateChanged = composer.changed(end) or startChanged or composer.changedBoolean(allDay) or composer.changed(locale)
                var dateValue = composer.rememberedValue()
                // The date is formatted in the locale's medium style and recomputed when start,
                // end, allDay or locale changes.
                if (dateChanged || dateValue === empty) {
                    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
                    dateValue = formatter.format(Ui.startDateIn(event, TimeZones.systemDefault()).date)
                    composer.updateRememberedValue(dateValue)
                }
                val date = dateValue as String
                val use24Hour = composer.consume(TimeFormats.LOCAL_24_HOUR) as Boolean
                val timeText: String
                // All-day events show a fixed string instead of a time. Timed events format the
                // remembered ZonedDateTime with a formatter that is rebuilt only when the locale
                // or the 24-hour setting changes.
                if (allDay) {
                    timeText = Strings.replaceGroupString(composer, -1575639726, 2131820706, composer, false)
                } else {
                    composer.startReplaceGroup(-1575572084)
                    val formatterChanged = composer.changed(locale) or composer.changedBoolean(use24Hour)
                    var formatterValue = composer.rememberedValue()
                    if (formatterChanged || formatterValue === empty) {
                        formatterValue = TimeFormats.timeFormatter(use24Hour, locale)
                        composer.updateRememberedValue(formatterValue)
                    }
                    timeText = (formatterValue as DateTimeFormatter).format(time)
                    composer.end(false)
                }
                val details = StyledTextBuilder()
                // The details always begin with date and time, separated by a middle dot.
                details.append("$date \u00b7 $timeText")
                var location = event.location
                var leading: ComposableBlock? = null
                val detailText = details.text
                if (location != null) {
                    // A blank location is treated like a missing one, so no separator or empty
                    // segment is added.
                    if (Texts.isBlank(location)) {
                        location = null
                    }
                    if (location != null) {
                        details.append(" \u00b7 ")
                        val offset = detailText.length
                        details.append(location)
                        // Location match offsets count from the start of the location, so offset
                        // is added to each before it is styled within the whole details text.
                        for (match in hit.locationMatches as List<MatchRange>) {
                            details.addStyle(matchStyle, match.start + offset, match.end + offset)
                        }
                    }
                }
                val snippet = hit.snippet
                // A snippet begins on its own line, and its match ranges are shifted by offset in
                // the same way.
                if (snippet != null) {
                    details.append("\n")
                    val offset = detailText.length
                    details.append(snippet.text)
                    for (match in snippet.matches as List<MatchRange>) {
                        details.addStyle(matchStyle, match.start + offset, match.end + offset)
                    }
                }
                val supporting = details.toStyledText()
                // In selection mode, unchecked rows get the trailing slot and checked rows get the
                // leading SelectionMark. Outside selection mode there is neither.
                val showTrailing = selectionMode && !checked
                if (selectionMode && checked) {
                    composer.startReplaceGroup(-151816861)
                    leading = LambdaOps.rememberBlock(975043350, SelectionMark(7, selected), composer)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-151649554)
                    composer.end(false)
                }
                // The packed integers pass this function's dirty flags for position, selected and
                // the callbacks on to resultItem, so its own skipping follows the same change
                // checks.
                Blocks.resultItem(
                    headline, position, itemModifier, supporting, selected, showTrailing, null, 64.0f, false,
                    LambdaOps.rememberBlock(-239467350, EventIcon(event, dark, flag, 1), composer),
                    leading, onClick, onLongClick, composer,
                    (dirty and 0x70) or 0x30c00000 or ((dirty shl 3) and 0xe000),
                    (dirty shr 15) and 0x3f0,
                    320
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ItemRestartBlock(hit, position, modifier, selected, selectionMode, checked, onClick, onLongClick, changed)
            }
        }

        /**
         * Shows every search result in a lazy column that fills the screen, with vertical content
         * padding. The list content is remembered and rebuilt only when one of the five inputs
         * changes.
         */
        @JvmStatic
        fun searchResultList(
            results: SearchResults,
            selection: Set<*>,
            selectionMode: Boolean,
            onClick: Lambda1,
            onLongClick: Lambda1,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-765459410)
            val dirty = changed or (if (composer.changedInstance(results)) 4 else 2) or
                    (if (composer.changedInstance(selection)) 32 else 16) or
                    (if (composer.changedBoolean(selectionMode)) 256 else 128) or
                    (if (composer.changedInstance(onClick)) 2048 else 1024) or
                    (if (composer.changedInstance(onLongClick)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val fill = Sizing.FILL_MAX_SIZE
                val padding = Paddings.paddingValues(0.0f, 8.0f, 0.0f, 96.0f, 5)
                // Each masked test is true only when that parameter was reported changed. results
                // and selection are also compared directly by instance.
                val invalid = ((dirty and 0x380) == 256) or
                        (composer.changedInstance(results) or composer.changedInstance(selection)) or
                        ((dirty and 0x1c00) == 2048) or
                        ((dirty and 0xe000) == 16384)
                var content = composer.rememberedValue()
                if (invalid || content === ComposerConstants.EMPTY) {
                    val listContent = ListContent(results, selection, selectionMode, onClick, onLongClick, 2)
                    composer.updateRememberedValue(listContent)
                    content = listContent
                }
                // The remembered content lambda is what fills the column; results, selection and
                // callbacks reach the rows only through it.
                CommonOps.lazyColumn(fill, null, padding, null, null, null, false, null, content as Lambda1, composer, 390, 506)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestartBlock(results, selection, selectionMode, onClick, onLongClick, changed)
            }
        }

        /**
         * Builds the search screen around a SearchViewModel. It collects the query, results,
         * selected ids and loading flag, and shows a top bar and a result list in a scaffold. A
         * back handler runs while a selection exists. When the dialog flag is set, it shows either
         * a confirm dialog or an alert with a count.
         */
        @JvmStatic
        fun searchScreen(
            onBack: Lambda0,
            onOpen: Lambda1,
            modifier: UiModifier?,
            viewModel: SearchViewModel?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1966867480)
            val dirty = changed or (if (composer.changedInstance(onBack)) 4 else 2) or
                    (if (composer.changedInstance(onOpen)) 32 else 16) or 0x580
            val resolvedModifier: UiModifier?
            val resolvedViewModel: SearchViewModel?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The defaults block resolves the optional parameters. On a restart where the
                // caller's flags say defaults were already computed, the given viewModel and
                // modifier are reused as they are.
                composer.startDefaults()
                val model: SearchViewModel
                val dirtyDefaults: Int
                val screenModifierBase: UiModifier?
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    model = viewModel!!
                    // The viewModel's change bits are cleared because that value is resolved here,
                    // not compared against what the caller passed.
                    dirtyDefaults = dirty and 0x1c00.inv()
                    screenModifierBase = modifier
                } else {
                    // A view model store owner must be provided through the composition locals;
                    // without one the screen reports an illegal state and returns.
                    val owner = StoreOwners.current(composer)
                    if (owner == null) {
                        Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val diScope = StateOps.rememberScope(UiHelpers.scopeKeyOf(owner), composer)
                    val extras = UiHelpers.extrasOf(owner)
                    // The view model is resolved against the owner, a remembered scope and the
                    // owner's extras, so repeated compositions get the same instance.
                    model = Screens.resolveViewModel(
                        ClassRefs.kotlinClass(SearchViewModel::class.java), owner, null, diScope, extras, composer
                    ) as SearchViewModel
                    dirtyDefaults = dirty and 0x1c00.inv()
                    screenModifierBase = EmptyModifier.INSTANCE
                }
                composer.endDefaults()
                resolvedModifier = screenModifierBase
                val queryFlow = model.query
                val resultsFlow = model.results
                // Each flow is collected into state, so new values from the model trigger
                // recomposition.
                val query = StateOps.collect(queryFlow, composer)
                val results = StateOps.collect(resultsFlow, composer)
                val selected = StateOps.collect(model.selectedIds, composer)
                val loading = StateOps.collect(model.loading, composer)
                var focusValue = composer.rememberedValue()
                val empty = ComposerConstants.EMPTY
                if (focusValue === empty) {
                    focusValue = FocusHandle()
                    composer.updateRememberedValue(focusValue)
                }
                val focus = focusValue as FocusHandle
                val keyboard = composer.consume(UiLocals.KEYBOARD) as KeyboardControl?
                val context = composer.consume(ContextLocals.CONTEXT) as Context
                // noSelection and hasSelection drive the back handler, the focus effect, the top
                // bar mode and the list content.
                val noSelection = (selected.getValue() as Set<*>).isEmpty()
                val hasSelection = !noSelection
                var dialogValue = composer.rememberedValue()
                if (dialogValue === empty) {
                    dialogValue = UiHelpers.mutableStateOf(java.lang.Boolean.FALSE)
                    composer.updateRememberedValue(dialogValue)
                }
                val showDialog = dialogValue as MutableValue
                val modelChanged = composer.changedInstance(model)
                var loadEffect = composer.rememberedValue()
                // The load effect is keyed on Unit, so it starts once per composition entry. It is
                // rebuilt only if the model instance changes.
                if (modelChanged || loadEffect === empty) {
                    loadEffect = ViewModelEffect(model, null, 4)
                    composer.updateRememberedValue(loadEffect)
                }
                Effects.launched(loadEffect as Lambda2, composer, UnitValue.INSTANCE)
                var firstFocusValue = composer.rememberedValue()
                if (firstFocusValue === empty) {
                    firstFocusValue = UiHelpers.mutableStateOf(java.lang.Boolean.TRUE)
                    composer.updateRememberedValue(firstFocusValue)
                }
                val firstFocus = firstFocusValue as MutableValue
                val selectionKey: Boolean = hasSelection
                // The focus effect is keyed on hasSelection and rebuilt when the keyboard control
                // changes. firstFocus starts as true and is passed to the effect.
                val focusChanged = composer.changedBoolean(hasSelection) or composer.changed(keyboard)
                var focusEffect = composer.rememberedValue()
                if (focusChanged || focusEffect === empty) {
                    focusEffect = FocusEffect(hasSelection, focus, keyboard, firstFocus, null)
                    composer.updateRememberedValue(focusEffect)
                }
                Effects.launched(focusEffect as Lambda2, composer, selectionKey)
                var pendingValue = composer.rememberedValue()
                if (pendingValue === empty) {
                    pendingValue = UiHelpers.mutableStateOf(null)
                    composer.updateRememberedValue(pendingValue)
                }
                val pending = pendingValue as MutableValue
                val contract = ResultParser(4)
                var callbackValue = composer.rememberedValue()
                if (callbackValue === empty) {
                    callbackValue = ResultCallback(pending, 29)
                    composer.updateRememberedValue(callbackValue)
                }
                // The launcher uses the contract built just above. Its callback writes the outcome
                // into pending, and requestAccess holds context, launcher and pending to start a
                // request.
                val launcher = StateUtils.rememberLauncher(contract, callbackValue as Lambda1, composer, 48)
                val launcherChanged = composer.changedInstance(context) or composer.changedInstance(launcher)
                var accessValue = composer.rememberedValue()
                if (launcherChanged || accessValue === empty) {
                    accessValue = PermissionAction(context, launcher, pending, 27)
                    composer.updateRememberedValue(accessValue)
                }
                val requestAccess = accessValue as Lambda1
                val backChanged = composer.changedInstance(model)
                var backValue = composer.rememberedValue()
                if (backChanged || backValue === empty) {
                    backValue = BackAction(23, model)
                    composer.updateRememberedValue(backValue)
                }
                // The back handler is enabled only while something is selected, so back runs
                // BackAction for the model. With no selection, back reaches the modifier's own
                // handling.
                UiOps.backHandler(hasSelection, backValue as Lambda0, composer, 0)
                val screenModifier = Modifiers.withBack(
                    screenModifierBase, onBack, noSelection, composer, ((dirtyDefaults shl 3) and 0x70) or 6, 4
                )
                val background = (composer.consume(ThemeLocals.THEME) as ThemeValues).colors.surface
                resolvedViewModel = model
                val topBar = LambdaOps.rememberBlock(
                    -1980870484,
                    TopBarContent(hasSelection, focus, model, keyboard, onBack, requestAccess, query, selected, showDialog),
                    composer
                )
                val content = SearchContent(hasSelection, onOpen, model, results, selected, loading)
                UiHelpers.scaffold(
                    screenModifier, topBar, null, null, null, 0, background, 0L, null,
                    LambdaOps.rememberBlock(-1904660617, content, composer), composer, 805306416, 444
                )
                // The dialog reads results directly from the flow's current state value, not from
                // the collected results state.
                if (showDialog.getValue() as Boolean) {
                    composer.startReplaceGroup(1294432542)
                    val count = (selected.getValue() as Set<*>).size
                    val value = resultsFlow.state.getValue()
                    val searchResults = if (value is SearchResults) value else null
                    // A confirmation is needed when a selected event is editable
                    var needsConfirm = false
                    // Results that are not a SearchResults leave needsConfirm false. Otherwise the
                    // scan stops at the first event that is both selected and editable.
                    if (searchResults != null) {
                        val selectedIds = model.selectedState.getValue() as Set<Any?>
                        val events = searchResults.events()
                        if (!events.isEmpty()) {
                            val size = events.size
                            var index = 0
                            while (index < size) {
                                val item = events[index] as CalendarEvent
                                index++
                                if (selectedIds.contains(item.id) && item.editable) {
                                    needsConfirm = true
                                    break
                                }
                            }
                        }
                    }
                    // That case shows confirmDialog, whose confirm action is DeleteAction on the
                    // model with the dialog state. Both actions are remembered, so recompositions
                    // do not rebuild them.
                    if (needsConfirm) {
                        composer.startReplaceGroup(1294635964)
                        val message = Res.string(2131820703, composer)
                        val deleteChanged = composer.changedInstance(model)
                        var deleteValue = composer.rememberedValue()
                        if (deleteChanged || deleteValue === empty) {
                            deleteValue = DeleteAction(22, model, showDialog)
                            composer.updateRememberedValue(deleteValue)
                        }
                        val onConfirm = deleteValue as Lambda1
                        var dismissValue = composer.rememberedValue()
                        if (dismissValue === empty) {
                            dismissValue = DismissAction(showDialog, 21)
                            composer.updateRememberedValue(dismissValue)
                        }
                        Screens.confirmDialog(message, onConfirm, dismissValue as Lambda0, false, false, null, composer, 384, 56)
                        composer.end(false)
                    } else {
                        // Otherwise an alert is shown with confirm and dismiss buttons and a text
                        // built from the selected count. Dismissing through the alert's own
                        // request uses another remembered DismissAction.
                        composer.startReplaceGroup(1295011839)
                        var dismissValue = composer.rememberedValue()
                        if (dismissValue === empty) {
                            dismissValue = DismissAction(showDialog, 22)
                            composer.updateRememberedValue(dismissValue)
                        }
                        Dialogs.alert(
                            dismissValue as Lambda0,
                            LambdaOps.rememberBlock(-2077807585, ConfirmButton(11, model, showDialog), composer),
                            null,
                            LambdaOps.rememberBlock(-1569028771, DismissButton(showDialog, 8), composer),
                            LambdaOps.rememberBlock(-1060249957, CountText(count, 1), composer),
                            UiOps.DIALOG_CONTENT,
                            null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276
                        )
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1296058554)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
                // When skipped, the caller's modifier and viewModel are kept, so the restart block
                // captures the same arguments.
                resolvedModifier = modifier
                resolvedViewModel = viewModel
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ScreenRestartBlock(onBack, onOpen, resolvedModifier, resolvedViewModel, changed, 9)
            }
        }

        @JvmStatic
        fun setFlag(state: MutableValue, value: Boolean) {
            state.setValue(value)
        }

        /**
         * Fills the screen with a surface in the theme's surface colour, showing message through a
         * remembered TextBlock.
         */
        @JvmStatic
        fun messageBox(message: String?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1925225777)
            // (dirty and 3) != 2 lets the body run whenever message changed or bit 0 is set.
            val dirty = (if (composer.changed(message)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val color = (composer.consume(ThemeLocals.THEME) as ThemeValues).colors.surface
                Surfaces.surface(
                    Sizing.fillMaxSize(EmptyModifier.INSTANCE, 1.0f), null, color, 0L, 0.0f,
                    LambdaOps.rememberBlock(-1357258122, TextBlock(message, 21), composer),
                    composer, 12582918, 122
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TextBlock(message, changed, 22)
            }
        }

        /**
         * Draws a top bar that switches between search mode and selection mode. Its background
         * animates between the surface and surfaceContainer colours. The title, navigation icon
         * and actions are remembered blocks that fade in and out as selecting changes.
         */
        @JvmStatic
        fun searchTopBar(
            selecting: Boolean,
            query: String?,
            count: Int,
            focus: FocusHandle?,
            onQuery: Lambda1,
            onSearch: Lambda0,
            onBack: Lambda0,
            onClearSelection: Lambda0,
            onDelete: Lambda0,
            onSelectAll: Lambda0,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(808461729)
            val dirty = changed or (if (composer.changedBoolean(selecting)) 4 else 2) or
                    (if (composer.changed(query)) 32 else 16) or
                    (if (composer.changedInt(count)) 256 else 128) or
                    (if (composer.changedInstance(onQuery)) 16384 else 8192) or
                    (if (composer.changedInstance(onSearch)) 131072 else 65536) or
                    (if (composer.changedInstance(onBack)) 1048576 else 524288) or
                    (if (composer.changedInstance(onClearSelection)) 8388608 else 4194304) or
                    (if (composer.changedInstance(onDelete)) 67108864 else 33554432) or
                    (if (composer.changedInstance(onSelectAll)) 536870912 else 268435456)
            // 306783378 is 0x12492492, the all-unchanged pattern across the tracked parameters.
            // The mask adds bit 0, so any change or a forced run executes the body. focus has no
            // flag of its own in dirty.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val color: Long
                if (selecting) {
                    composer.startReplaceGroup(-1292841253)
                    color = (composer.consume(ThemeLocals.THEME) as ThemeValues).colors.surfaceContainer
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1292766264)
                    color = (composer.consume(ThemeLocals.THEME) as ThemeValues).colors.surface
                    composer.end(false)
                }
                val themeKey = ThemeLocals.THEME
                // The colour is animated with the theme's motion effects spec under a fixed label,
                // so switching modes blends the colour instead of jumping.
                val animated = Animations.animateColor(
                    color, (composer.consume(themeKey) as ThemeValues).motion.effectsSpec(), "search-top-bar-color", composer, 384, 8
                )
                var counterValue = composer.rememberedValue()
                if (counterValue === ComposerConstants.EMPTY) {
                    counterValue = IntState(0)
                    composer.updateRememberedValue(counterValue)
                }
                val counter = counterValue as IntState
                // Keep the last positive count while the selection bar animates out
                if (count > 0) {
                    counter.set(count)
                }
                val spec = (composer.consume(themeKey) as ThemeValues).motion.effectsSpec()
                // One combined fade-in and fade-out transition is shared by the title, navigation
                // and actions, so all three switch in step.
                val transition = UiOps.together(Fades.fadeIn(spec, 2), Fades.fadeOut(spec, 2))
                val title = LambdaOps.rememberBlock(
                    -1422734235, SearchField(selecting, transition, focus, query, onQuery, onSearch, counter), composer
                )
                val navigation = LambdaOps.rememberBlock(
                    591111143, NavIcon(6, transition, onClearSelection, onBack, selecting), composer
                )
                val actions = LambdaOps.rememberBlock(
                    -887340720, SearchContent(selecting, transition, onDelete, onSelectAll, query, onQuery), composer
                )
                Bars.topBar(
                    title, null, navigation, actions, 0.0f, null,
                    TopBars.colors((animated.getValue() as ColorBox).value, 0L, composer, 62),
                    null, null, composer, 3462, 434
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = TopBarRestartBlock(
                    selecting, query, count, focus, onQuery, onSearch, onBack, onClearSelection, onDelete, onSelectAll, changed
                )
            }
        }

        /**
         * Moves state's offset towards the anchor position of target, starting from the current
         * offset. A NaN current offset counts as 0. Nothing is animated when the target has no
         * position or the offset is already there, and Unit is returned.
         */
        @JvmStatic
        fun animateTo(
            state: DragState,
            velocity: Float,
            scope: DragScope,
            anchors: Anchors,
            target: Any?,
            spec: MotionSpec,
            block: DragBlock
        ): Any? {
            val targetOffset = anchors.positionOf(target)
            val current = FloatBox()
            // The current value lives in a FloatBox, so the DragUpdate callback can advance it
            // frame by frame during the animation.
            current.value = if (java.lang.Float.isNaN(state.offset.floatValue())) 0.0f else state.offset.floatValue()
            if (!java.lang.Float.isNaN(targetOffset)) {
                val from = current.value
                if (from != targetOffset) {
                    val result = Animator.animate(from, targetOffset, velocity, spec, DragUpdate(scope, current, 0), block)
                    // Only suspension is passed up. Any other outcome of the animation ends with
                    // Unit.
                    if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                        return result
                    }
                }
            }
            return UnitValue.INSTANCE
        }

        /**
         * Chooses the anchor to settle on after a drag ends, from the offset, the fling velocity
         * and two thresholds. A NaN offset is rejected as an illegal argument.
         */
        @JvmStatic
        fun computeTarget(anchors: Anchors, offset: Float, velocity: Float, positionalThreshold: Lambda1, velocityThreshold: Lambda0): Any? {
            if (!java.lang.Float.isNaN(offset)) {
                val abs = Math.abs(velocity)
                var decision = 0
                val moving = abs > 0.0f
                val forward = moving && velocity > 0.0f
                // With zero velocity the closest anchor wins, whichever direction it lies in.
                if (!moving) {
                    val closest = anchors.closestAnchor(offset)
                    return closest!!
                }
                // A fast enough fling, judged by comparing magnitudes, goes to the closest anchor
                // in the direction of motion, whatever the distance.
                if (Math.abs(velocity) >= Math.abs((velocityThreshold.invoke() as Number).toFloat())) {
                    val closest = anchors.closestAnchorDirected(offset, forward)
                    return closest!!
                }
                val lower = anchors.closestAnchorDirected(offset, false)!!
                val lowerOffset = anchors.positionOf(lower)
                val upper = anchors.closestAnchorDirected(offset, true)!!
                val upperOffset = anchors.positionOf(upper)
                // The positional threshold receives the distance between the neighbouring anchors.
                // For example, with anchors at 0 and 100, a lambda returning half of the distance
                // gives a threshold of 50.
                val threshold = Math.abs(
                    (positionalThreshold.invoke(java.lang.Float.valueOf(Math.abs(lowerOffset - upperOffset))) as Number).toFloat()
                )
                // Distance is measured from the anchor the drag is moving away from: lower when
                // moving forward, upper when moving backward. Forward from offset 60 gives |0 -
                // 60| = 60, which reaches 50, so decision becomes 1 and upper (100) is returned.
                // From offset 30, 30 < 50, so lower is returned.
                if (Math.abs((if (!forward) upperOffset else lowerOffset) - offset) >= threshold) {
                    decision = 1
                }
                if (decision == 1) {
                    if (forward) {
                        return upper
                    }
                } else {
                    if (decision != 0) {
                        Errors.noWhenBranchMatched()
                        return null
                    }
                    // Backward below the threshold returns upper, as at offset 60 where |100 - 60|
                    // = 40 < 50. Backward at or past it falls through to lower.
                    if (!forward) {
                        return upper
                    }
                }
                return lower
            }
            Errors.illegalArgument("The offset provided to computeTarget must not be NaN.")
            return null
        }

        /**
         * A suspend function hand-written as a state machine. Label 0 starts a ScopedTask for
         * action and block through Blocks.scoped. Label 1 resumes after suspension. A
         * DragCancelled thrown at either point is swallowed, so cancellation ends with Unit
         * instead of failing.
         */
        @JvmStatic
        fun runScoped(action: Lambda0, block: Lambda2, continuation: ContinuationBase?): Any? {
            val frame: RunContinuation
            // A frame is reused only when it is already a RunContinuation with the sign bit set.
            // Clearing that bit marks the resumed call, and any other continuation gets wrapping
            // in a new frame.
            if (continuation is RunContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = RunContinuation(continuation)
            }
            val result = frame.result
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    Res.throwOnFailure(result)
                } catch (e: DragCancelled) {
                }
            } else {
                Res.throwOnFailure(result)
                val outcome = try {
                    val task = ScopedTask(action, block, null, 2)
                    // The label is set to 1 before the call, so a later resume enters the resumed
                    // branch instead of starting the task again.
                    frame.label = 1
                    Blocks.scoped(task, frame)
                } catch (e: DragCancelled) {
                    return UnitValue.INSTANCE
                }
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            return UnitValue.INSTANCE
        }

        /**
         * Adds page up, down, left and right accessibility actions to info for each such action
         * present in the node's semantics, each with its own label. Nothing is added when the node
         * is disabled or has the role whose id is 8.
         */
        @JvmStatic
        fun addPageActions(info: NodeInfo, node: SemanticNode) {
            val config = node.config
            val props = config.props
            val roleKey = SemanticProps.ROLE
            val role = config.props.get(roleKey) as RoleValue?
            if (Semantics.isEnabled(node) && (role == null || role.id != 8)) {
                val pageUp = props.get(Actions.PAGE_UP) as ActionSpec?
                if (pageUp != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageUp, pageUp.label, null))
                }
                val pageDown = props.get(Actions.PAGE_DOWN) as ActionSpec?
                if (pageDown != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageDown, pageDown.label, null))
                }
                val pageLeft = props.get(Actions.PAGE_LEFT) as ActionSpec?
                if (pageLeft != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null))
                }
                val pageRight = props.get(Actions.PAGE_RIGHT) as ActionSpec?
                if (pageRight != null) {
                    info.addAction(ActionCompat(null, android.R.id.accessibilityActionPageRight, pageRight.label, null))
                }
            }
        }

        /**
         * Adds a DragElement to the modifier chain with the given state, enabled flag and
         * reverseDirection. The arguments are passed in a different order than they are received.
         */
        @JvmStatic
        fun anchoredDraggable(modifier: UiModifier, state: DragState, reverseDirection: Boolean, enabled: Boolean): UiModifier {
            return modifier.then(DragElement(state, enabled, reverseDirection))
        }

        /**
         * Suspends while state performs an anchored drag towards target at default priority. A
         * DragBlock spends the fling velocity through remaining. The return value is the velocity
         * used up: for instance, 1200 in with 300 left gives 900.
         */
        @JvmStatic
        fun animateToWithDecay(
            state: DragState,
            target: Any?,
            velocity: Float,
            snapSpec: MotionSpec,
            decaySpec: DecaySpec,
            continuation: ContinuationBase?
        ): Any? {
            val frame: DecayContinuation
            // The same sign-bit frame reuse as in runScoped applies here. The velocity and the
            // remaining box are saved on the frame, because the locals do not survive a
            // suspension.
            if (continuation is DecayContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = DecayContinuation(continuation)
            }
            val result = frame.result
            val label = frame.label
            var initialVelocity = velocity
            val remaining: FloatBox
            if (label != 0) {
                if (label != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resumption both values come from the frame, so the subtraction below uses the
                // velocity from before the suspension.
                initialVelocity = frame.savedVelocity
                remaining = frame.savedRemaining
                Res.throwOnFailure(result)
            } else {
                Res.throwOnFailure(result)
                remaining = FloatBox()
                remaining.value = velocity
                val dragBlock = DragBlock(state, velocity, snapSpec, remaining, decaySpec, null)
                frame.savedRemaining = remaining
                frame.savedVelocity = velocity
                frame.label = 1
                val outcome = state.anchoredDrag(target, Priority.Default, dragBlock, frame)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            }
            val consumed = initialVelocity - remaining.value
            return consumed
        }

        /**
         * Picks the snap and decay specs, then calls animateToWithDecay. When state uses its own
         * specs, both must be set; a missing one is reported through throwUninitialized with the
         * property name. Otherwise the shared defaults are used.
         */
        @JvmStatic
        fun animateToWithDecayDefaults(state: DragState, target: Any?, velocity: Float, continuation: AnimContinuation): Any? {
            val snapSpec: MotionSpec
            if (state.usesOwnSpecs()) {
                val spec = state.snapSpec
                if (spec == null) {
                    throwUninitialized("snapAnimationSpec")
                    throw NullPointerException()
                }
                snapSpec = spec
            } else {
                snapSpec = Defaults.SNAP
            }
            val decaySpec: DecaySpec
            if (state.usesOwnSpecs()) {
                val spec = state.decaySpec
                if (spec == null) {
                    throwUninitialized("decayAnimationSpec")
                    throw NullPointerException()
                }
                decaySpec = spec
            } else {
                decaySpec = Defaults.DECAY
            }
            return animateToWithDecay(state, target, velocity, snapSpec, decaySpec, continuation)
        }

        /**
         * Checks a sub-range against a collection size. A negative fromIndex or a toIndex past
         * size throws IndexOutOfBoundsException. fromIndex greater than toIndex is an illegal
         * argument. Equal bounds, such as 3 to 3 with size 3, pass as an empty range.
         */
        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    Builders.concat("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString()
                )
            }
            if (fromIndex <= toIndex) {
                return
            }
            Errors.illegalArgument(Strings.rangeMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
        }

        // Walks forward to the segment with the given id, creating missing ones
        @JvmStatic
        fun findSegment(segment: ChainSegment, id: Long, create: Lambda2): Any {
            var current = segment
            // Removed segments are skipped even when their id already matches, so the returned
            // segment is live unless the chain is closed.
            while (current.id < id || current.isRemoved()) {
                val next = current.nextOrClosed()
                val closed = CLOSED
                // A closed chain returns the CLOSED marker instead of a segment, and callers must
                // check for it.
                if (next === closed) {
                    return closed
                }
                var nextSegment = (next as ListNode?) as ChainSegment?
                if (nextSegment == null) {
                    // A missing next segment is created with the following id and linked by
                    // trySetNext. If another thread links one first, the loop retries and reads
                    // that one instead. Starting at id 3 with target 5 creates 4 and then 5.
                    nextSegment = create.invoke(current.id + 1L, current) as ChainSegment
                    if (!current.trySetNext(nextSegment)) {
                        continue
                    }
                    // If current was removed while the new segment was being linked, its removal
                    // is completed now that a successor exists.
                    if (current.isRemoved()) {
                        current.remove()
                    }
                }
                current = nextSegment
            }
            return current
        }

        /**
         * Appends the shared FocusTargetElement, making this point in the chain a focus target.
         */
        @JvmStatic
        fun focusTarget(modifier: UiModifier): UiModifier {
            return modifier.then(FocusTargetElement.INSTANCE)
        }

        /**
         * When disabled, only the empty modifier is added, so focus handling is left out entirely
         * instead of being switched off at run time. interactions is passed to FocusableModifier
         * only when enabled.
         */
        @JvmStatic
        fun focusable(modifier: UiModifier, enabled: Boolean, interactions: Interactions?): UiModifier {
            return modifier.then(if (enabled) FocusableModifier(interactions) else EmptyModifier.INSTANCE)
        }
