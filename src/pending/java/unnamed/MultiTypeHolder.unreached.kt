// data: members of MultiTypeHolder.kt (R8-merged: Compose fling/nested-scroll/prefetch/snapshot internals, Room and SQLite binding, ProfileInstaller diagnostics, its Hilt ComponentSupplier) that nothing in the build calls and that need names existing nowhere; moved verbatim, with the class header that named their interfaces, they wait here.

class MultiTypeHolder : ScrollableBehavior, ComponentSupplier, DecayAnimation,
    NestedScrollHandler2, InstallResultListener, FloatDecayer, NodeFactory, ValueSource,
    ResultHandler {

    /**
     * Picks the object to build from a numeric selector; any value not listed leaves target null.
     */
    constructor(i: Int) {
        when (i) {
            5 -> {
                val zone = ZoneFactory.systemDefault()
                target = zone
            }
            12 -> {
                val store = ManagedValuesStore()
                target = store
                // A closed store is stored but never entered, and entering one already marked as
                // entered fails before enter() would run a second time.
                if (!store.closed) {
                    if (store.entered) {
                        StateErrors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
            }
            16 -> target = StateFactory(21)
            18 -> target = LongKeyMap()
            20 -> target = SnapshotStates.mutableStateOf(false)
            21 -> target = Region()
            else -> target = null
        }
    }

    constructor(f: SqlDatabase) {
        this.target = f
    }

    constructor(mn: ScreenDensity) {
        target = DecayAnimationImpl(ScrollFriction.defaultFriction, mn)
    }

    /**
     * The low 32 bits of l carry the y component as raw float bits. Only non-positive y is
     * consumed, and only while enabled.
     */
    override fun consumeOverscroll(i: Int, l: Long): Long {
        val f = target as PullState
        val bp1 = f.refreshState
        if (f.enabledProvider.value() as Boolean) {
            val i1 = (0xffffffffL and l).toInt()
            // Written as !(y > 0) rather than y <= 0, so NaN also takes this branch.
            if (!(java.lang.Float.intBitsToFloat(i1) > 0.0f)) {
                val h = bp1.offsetState.readValue()
                val h1 = bp1.offsetState.readValue()
                bp1.dispatchRawDelta(java.lang.Float.intBitsToFloat(i1) + h1)
                // Anything is reported as consumed only when dispatching actually moved the
                // offset; otherwise 0L means nothing was consumed.
                if (h != bp1.offsetState.readValue()) {
                    return Offsets.copy(0.0f, 2, l)
                }
            }
        }
        return 0L
    }

    override suspend fun flingDecay(i: ScrollingScope, f: Float, f2: Float, ba: UnaryCallback): Any? {
        val jh = AnimationStates.create(0.0f, f2, 28)
        val abs = Math.abs(f)
        val a = DecayAnimator.animateTo(i, Math.signum(f2) * abs, f, jh, target as AnimationSpecHolder, ba)
        return a as AnimationOutcome
    }

    /**
     * The exponential yields milliseconds, which are truncated to a whole number before scaling to
     * nanoseconds. For example, 250.7 ms becomes 250,000,000 ns.
     */
    override fun convertToNanos(f: Float): Long =
        (Math.exp((target as DecayAnimationImpl).splineDeceleration(f) / (SplineConstants.decelerationRate - 1.0)) * 1000.0).toLong() * 1000000L

    override fun getDefaultAlpha(): Float {
        return 0f
    }

    /**
     * Adds the first offset's y to the pull distance. A negative y in either offset drags with the
     * first offset, and otherwise a positive second y drags with that value.
     */
    override fun preFling(l: Long, l2: Long, i: Int): Long {
        val f = target
        f as PullState
        val bp1 = f.refreshState
        if (f.enabledProvider.value() as Boolean) {
            val h = bp1.distanceState.readValue()
            val i1 = (l and 0xffffffffL).toInt()
            val f2 = java.lang.Float.intBitsToFloat(i1) + h
            bp1.distanceState.writeValue(f2)
            val i2 = (l2 and 0xffffffffL).toInt()
            if (java.lang.Float.intBitsToFloat(i2) < 0.0f || java.lang.Float.intBitsToFloat(
                    i1
                ) < 0.0f
            ) {
                val h3 = bp1.offsetState.readValue()
                val h5 = bp1.offsetState.readValue()
                bp1.dispatchRawDelta(java.lang.Float.intBitsToFloat(i1) + h5)
                val consumed = bp1.offsetState.readValue() - h3
                val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                // Packs x into the high 32 bits and y into the low 32 bits. The mask stops a
                // negative y from sign-extending into the x half: -3.5f gives low bits 0xC0600000
                // and high bits 0.
                return (java.lang.Float.floatToRawIntBits(consumed).toLong() and 4294967295L) or (zeroBits shl 32)
            }
            if (java.lang.Float.intBitsToFloat(i2) > 0.0f) {
                val h3 = bp1.offsetState.readValue()
                val h5 = bp1.offsetState.readValue()
                bp1.dispatchRawDelta(java.lang.Float.intBitsToFloat(i2) + h5)
                val consumed = bp1.offsetState.readValue() - h3
                return (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(consumed).toLong() and 4294967295L)
            }
        }
        return 0L
    }

    override fun get(): Any {
        return (AppComponent(ApplicationContextModule(target as AppApplication)))
    }

    /**
     * Binding slots are 1-based, so index 0 is never bound. Types are 1 long, 2 double, 3 string,
     * 4 blob and 5 null; any other type leaves the slot untouched.
     */
    override fun writeFields(uo2: SqlProgram) {
        val f = target as SqlQuery
        val n2 = f.bindingTypes.size
        for (i2 in 1 until n2) {
            val i3 = f.bindingTypes.get(i2)
            if (i3 == 1) {
                val j = f.longBindings.get(i2)
                uo2.bindLong(i2, j)
            } else if (i3 == 2) {
                val k = f.doubleBindings.get(i2)
                uo2.bindDouble(i2, k)
            } else if (i3 == 3) {
                val l = f.stringBindings.get(i2)
                // A string or blob binding that is marked but absent throws NullPointerException
                // here.
                uo2.bindString(i2, l!!)
            } else if (i3 == 4) {
                val bs = f.blobBindings.get(i2)
                uo2.bindBlob(i2, bs!!)
            } else if (i3 == 5) {
                uo2.bindNull(i2)
            }
        }
    }

    /**
     * The travel distance is friction * physicalCoefficient * exp(rate / (rate - 1) *
     * deceleration), signed by the velocity f2 and added to the start position f.
     */
    override fun getDecayedPosition(f: Float, f2: Float): Float {
        val f22 = target
        f22 as DecayAnimationImpl
        val d3 = f22.splineDeceleration(f2)
        val d = SplineConstants.decelerationRate
        val d1 = (f22.friction * f22.physicalCoefficient).toDouble()
        val f3 = (Math.exp(d / (d - 1.0) * d3) * d1).toFloat()
        return Math.signum(f2) * f3 + f
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onResult(i2: Int, o2: Any?) {
        // Codes 6, 7 and 8 are failures logged as errors with o2 as the cause. The rest are logged
        // at debug level, and an unknown code logs an empty message.
        if (i2 != 6 && i2 != 7 && i2 != 8) {
            var str2 = ""
            if (i2 == 1) {
                str2 = "RESULT_INSTALL_SUCCESS"
            } else if (i2 == 2) {
                str2 = "RESULT_ALREADY_INSTALLED"
            } else if (i2 == 3) {
                str2 = "RESULT_UNSUPPORTED_ART_VERSION"
            } else if (i2 == 4) {
                str2 = "RESULT_NOT_WRITABLE"
            } else if (i2 == 5) {
                str2 = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            } else if (i2 == 11) {
                str2 = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            } else if (i2 == 10) {
                str2 = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            Log.d("ProfileInstaller", str2)
        } else {
            val str2 = if (i2 == 6) {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            } else if (i2 == 7) {
                "RESULT_IO_EXCEPTION"
            } else {
                if (i2 == 8) "RESULT_PARSE_EXCEPTION" else ""
            }
            Log.e("ProfileInstaller", str2, o2 as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(i2)
    }

    override suspend fun performFling(l: Long, l2: Long): Any? {
        val f = target
        f as PullState
        val bp1 = f.refreshState
        // A positive y velocity clears the accumulated pull distance before the release animation
        // runs.
        if (VelocityValue.yComponent(l2) > 0.0f) {
            bp1.distanceState.writeValue(0.0f)
        }
        val l4 = VelocityValue(0L).packed
        val l5 = VelocityValue.yComponent(l2)
        val f3 = f.decaySpec
        val f6 = f.flingSpec
        val j = FlingAnimations.animateRelease(bp1, l5, f3, f6)
        return VelocityValue(VelocityValue.add(l4, (j as VelocityValue).packed))
    }

    fun noteStateNotSaved() {
        val h = (target as HostController).manager
        if (h.host != null) {
            h.stateSaved = false
            h.stopped = false
            // Throws if host is set but nonConfig is null.
            h.nonConfig!!
            // Any non-null active entry ends the method through Throws.fail(); null entries are
            // skipped.
            for (o in h.store.activeEntries()) {
                if (o == null) {
                    continue
                }
                Throws.fail()
                return
            }
        }
    }

    override fun getTitle(): String {
        return (target as SqlQuery).sql
    }

    override fun getPositionAt(f: Float, f2: Float, l: Long): Float {
        // l is in nanoseconds and is reduced to whole milliseconds.
        val l4 = l / (1000000L)
        val f22 = target
        f22 as DecayAnimationImpl
        val cc5 = f22.flingInfo(f2)
        val l5 = cc5.duration
        // A non-positive duration is treated as already finished, which avoids dividing by zero.
        // For example, 150 ms into a 300 ms fling gives 0.5.
        val fc = if (l5 <= 0) 1.0f else l4.toFloat() / l5
        return f + Math.signum(cc5.initialVelocity) * cc5.distance * SplineTable.interpolate(fc).distanceCoefficient
    }

    override fun getVelocityAt(f: Float, l: Long): Float {
        val l4 = l / (1000000L)
        val f22 = target
        f22 as DecayAnimationImpl
        val cc5 = f22.flingInfo(f)
        val l5 = cc5.duration
        val fc =
            SplineTable.interpolate(if (l5 <= 0) 1.0f else l4.toFloat() / l5)
        // The coefficient is per millisecond of duration, so multiplying by 1000 gives units per
        // second.
        return fc.velocityCoefficient * Math.signum(cc5.initialVelocity) * cc5.distance / l5 * 1000.0f
    }

    // Writes a one-byte unit tag, followed by the value unless the unit is unspecified.
    fun writePackedValue(l: Long) {
        val n = TextUnitValue.typeOf(l)
        // The constants are the unit kinds 0, 1 shl 32 and 2 shl 32, which are written as tags 0,
        // 1 and 2.
        val n2 = if (TextUnitKind.isSame(n, 0L)) {
            0
        } else if (TextUnitKind.isSame(n, 4294967296L)) {
            1
        } else if (TextUnitKind.isSame(n, 8589934592L)) {
            2
        } else {
            0
        }
        writeByte2(n2.toByte())
        if (!TextUnitKind.isSame(TextUnitValue.typeOf(l), 0L)) {
            writeFloat2(TextUnitValue.valueOf(l))
        }
    }

    fun getDispatcher(): MessageDispatcher {
        return target as MessageDispatcher
    }

    fun dispatchClear() {
        dispatch(ActionMessage(ClearAction()))
    }

    fun dispatchDefaultAction() {
        dispatch(ActionMessage(DefaultAction()))
    }

    override fun postMessage(str: String) {
        getDispatcher().dispatchMessage(TextMessage(str))
    }

    fun dispatch(ar1: ActionMessage?) {
        (target as MessageDispatcher).dispatchMessage(ar1)
    }

    override fun createChild(str: String): Statement {
        return StatementWrapper((target as SqlDatabase).compileStatement(str))
    }

    fun computeChanges(xi: Record, qa1: PositionCalculator): TaggedHolder {
        val f = target as LongKeyMap
        val g = xi.payload as List<*>
        val i = LongKeyMap(g.size)
        val size = g.size
        for (i1 in 0 until size) {
            val tr = g.get(i1) as PointerInput
            val a = tr.id
            val sr = f.get(a) as PointerHistory?
            val b: Long
            val d: Long
            val z: Boolean
            // A pointer with no history reports its current uptime and position as the previous
            // ones, with previous down set to false.
            if (sr == null) {
                b = tr.uptime
                d = tr.position
                z = false
            } else {
                b = sr.uptime
                z = sr.down
                // History keeps screen coordinates and converts them to local at this point, so a
                // layout that has moved still gets correct local values.
                d = qa1.screenToLocal(sr.screenPosition)
            }
            val l = tr.id
            i.put(
                l,
                PointerChange(
                    l, tr.uptime, tr.position, tr.down, tr.pressure, b, d, z,
                    tr.type, tr.hovering, tr.historical, tr.scrollDelta, tr.originalPosition, tr.flags
                )
            )
            val e = tr.down
            // History is kept only while the pointer is down. Releasing it drops the entry, so a
            // reused id starts fresh.
            if (e) {
                f.put(a, PointerHistory(tr.uptime, tr.screenPosition, e))
            } else {
                f.remove(a)
            }
        }
        return TaggedHolder(20, i, xi)
    }

    fun runAndWatch(f: WatchChannel, q: WatchedBlock): Any? {
        if ((target as ObserverManager?) == null) {
            RuntimeChecks.illegalState("Called runAndWatch on a manager that has been disposed of")
        }
        val f1 = target as ObserverManager?
        if (f1 is SingleChannelManager) {
            val f2 = f1.channel
            if (f2 != null && f2 != f) {
                val rb = MultiChannelManager()
                val f3 = f1.channel
                if (f3 == null) {
                    RuntimeChecks.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val d = f1.subscribers
                val c = rb.subscriptions
                if (d == null) {
                    val b = f1.single
                    c.add(Subscription(b!!, f3))
                } else {
                    // Walks the occupied slots of the set, eight metadata bytes per word.
                    val b = d.elements
                    val a = d.metadata
                    val i = a.size - 2
                    if (i >= 0) {
                        var i1 = 0
                        while (true) {
                            var l = a[i1]
                            // Skips a whole word when every byte has its high bit set and its low
                            // bit clear, so none of them marks an occupied slot.
                            if (((l.inv() shl 7) and l and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every word visits 8 bytes except the last, which visits 7: when
                                // i1 == i, (0).inv() ushr 31 is 1.
                                val i2 = 8 - ((i1 - i).inv() ushr 31)
                                for (i3 in 0 until i2) {
                                    // A metadata byte below 128 marks an occupied slot.
                                    if ((l and 0xffL) < 128L) {
                                        val o = b[(i1 shl 3) + i3]
                                        c.add(Subscription(o, f3))
                                    }
                                    l = l shr 8
                                }
                                if (i2 != 8) {
                                    break
                                }
                            }
                            if (i1 == i) {
                                break
                            }
                            i1++
                        }
                    }
                }
                rb.start()
                f1.dispose()
                target = rb
            }
        }
        val f2 = target as ObserverManager
        val ba = f2.observerFor(f)
        // The block runs inside a nested snapshot that carries the watch observer. The previous
        // snapshot is restored and the nested one disposed even if the block throws.
        val rj = SnapshotRegistry.current().takeNested(ba)
        f2.beginWatch(f)
        val o = try {
            val rj1 = rj.makeCurrent()
            try {
                q.run()
            } finally {
                StateSnapshot.restoreCurrent(rj1)
            }
        } finally {
            rj.dispose()
            f2.endWatch()
        }
        return o
    }

    fun schedulePrefetches(i: Int): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        val f = target as GridScrollState
        val rj = SnapshotScope.currentThreadSnapshot()
        val ba = if (rj != null) {
            rj.readObserver()
        } else {
            null
        }
        // Layout info is read without recording snapshot reads, so scheduling prefetches does not
        // subscribe the caller. The observer is restored in finally.
        val rj1 = SnapshotScope.makeNonObservable(rj)
        try {
            // Pending info, when present, takes precedence over the published state.
            val wr = if (f.hasPendingInfo) f.pendingInfo else f.infoState.value as GridLayoutInfo?
            if (wr != null) {
                val ix = MutableInt()
                // One counter starting at 1 is shared by every callback from this call.
                ix.value = 1
                val list1 = wr.spanProvider.invoke(i) as List<*>
                val size = list1.size
                for (i1 in 0 until size) {
                    val lm = list1.get(i1) as ValuePair
                    val o = f.prefetchState
                    val intValue = (lm.first as Number).toInt()
                    val a = (lm.second as ConstraintsValue).packed
                    val w = GridScrollState.defaultRecord
                    list.add(o.schedulePrefetch(intValue, a, false, LinePrefetchCallback(null, ix, list1, i, wr)))
                }
            }
        } finally {
            SnapshotScope.restoreNonObservable(rj, rj1, ba)
        }
        return list
    }

    fun setRegion(cl: IntBounds) {
        (target as Region).set(cl.left, cl.top, cl.right, cl.bottom)
    }

    companion object {
        @JvmStatic
        fun prefetchItem(tv: MultiTypeHolder, i: Int): PrefetchHandle {
            val f = tv.target as ListScrollState
            val rj = SnapshotScope.currentThreadSnapshot()
            val ba = if (rj != null) rj.readObserver() else null
            val rj1 = SnapshotScope.makeNonObservable(rj)
            // Reads layout info without registering a snapshot read, so the caller is not
            // subscribed to it.
            val value = try {
                f.layoutInfoState.value as ListLayoutInfo
            } finally {
                SnapshotScope.restoreNonObservable(rj, rj1, ba)
            }
            return f.prefetchState.schedulePrefetch(i, value.childConstraints, f.prefetchEnabled, ItemPrefetchCallback(i, value))
        }
    }
