// StartupTask's collector kinds that nothing in the build constructs (another version's list/toast/animation/
// interaction/preference collectors; their names exist nowhere). Moved verbatim out of StartupTask.kt; only
// kind 9 (the theme mirror into SharedPreferences "window_theme", J36) stays live there.
// (from class StartupTask, inside `override suspend fun o(value: Any?) { when (kind.toInt()) { ... } }`)
// --- StartupTask members (lines 18-29 of the first-commit file): onCount, used only by kind 15 ---
    // Sends START once, the first time the count becomes positive.
    suspend fun onCount(count: Int) {
        if (count > 0) {
            val started = owner as FlagHolder
            // The flag is set before the send, so a positive count arriving while o is still
            // suspended finds it already true and sends nothing.
            if (!started.value) {
                started.value = true
                (payload as wi1).o(ShareCommand.START)
            }
        }
    }
// --- StartupTask.o / emit: kinds 0-8 (first-commit lines 37-128) ---
            0 -> {
                // Kind 0 treats the emitted number as an index into the list held by owner. When
                // getOrNull gives null, the modifier in payload is not called.
                val list = (owner as tz2<*>).value as List<*>
                val item: ListItem? = ListOps.getOrNull((value as Number).toInt(), list) as ListItem?
                if (item != null) {
                    ((payload as tz2<*>).value as ContentModifier).invoke(item)
                }
            }
            1 -> {
                // Kind 1 ignores the emitted value and shows the payload string as a long toast in
                // the owner context on every emission.
                val r = payload as String
                Toast.makeText(owner as Context, r, Toast.LENGTH_LONG).show()
            }
            2 -> {
                val result = value as FractionEvent
                val cl = owner as MonthList
                val fraction = result.fraction
                val yearState = payload as Identifiable
                // Both bounds are tested in negated form, so NaN fails and is reported along with
                // values such as 1.5 or -0.1.
                if (!(0.0f <= fraction) || !(fraction <= 1.0f)) {
                    ArgumentChecks.fail("Expecting fraction between 0 and 1. Got $fraction")
                }
                val from = cl.target
                // With no target nothing is copied. Otherwise CopyScope gets the year state,
                // current value, list, target and fraction, and it runs under the list's lock.
                if (from != null) {
                    val to = cl.currentValue.value
                    StateScope.run(cl.lock, CopyScope(yearState, to, cl, from, fraction, null))
                }
            }
            3 -> {
                // Kind 3 stores any failure of the downstream o in payload before rethrowing, so
                // the holder sees the error and the caller still gets it.
                try {
                    (owner as wi1).o(value)
                } catch (t: Throwable) {
                    (payload as ErrorHolder).value = t
                    throw t
                }
            }
            4 -> {
                // Kind 4 drops the first emission: at count 0 it only raises the counter to 1, and
                // every later value is passed on.
                val fe = owner as CounterHolder
                if (fe.count >= 1) (payload as wi1).o(value)
                else fe.count = fe.count + 1
            }
            5 -> {
                // Kind 5 forwards values while the predicate holds. The first value that fails
                // throws ExceptionHolder carrying this collector instead of being forwarded.
                val p = owner as Predicate2
                if (!(p.test(value) as Boolean)) throw ExceptionHolder(this)
                (payload as wi1).o(value)
            }
            6 -> {
                // Kind 6 forwards nothing. Values for which call returns false are ignored, and
                // the first true value is stored in payload before ExceptionHolder is thrown.
                val p = owner as ContentLambda4
                val arg = value
                if (p.call(arg) as Boolean) {
                    (payload as ErrorHolder).value = arg
                    throw ExceptionHolder(this)
                }
            }
            7 -> {
                val e2 = owner as wi1
                val u = payload as ContentLambda4
                val arg = value
                // Kind 7 runs the side function before forwarding the same value, so a throw from
                // call keeps the value from reaching e2.
                u.call(arg)
                e2.o(arg)
            }
            8 -> {
                val update = value as SnapshotEvent
                val e = payload as DeferredTask
                val x = owner as RangeStore
                // Each start event is added and each end or cancel removes the start it refers to,
                // so the store holds only interactions still in progress.
                when (update) {
                    is HoverStart, is FocusStart, is PressStart -> {
                        x.add(update)
                    }
                    is HoverEnd -> x.remove(update.start)
                    is FocusEnd -> x.remove(update.start)
                    is PressEnd -> x.remove(update.start)
                    is PressCancel -> x.remove(update.start)
                }
                val m = x.content
                // The flags are rebuilt from scratch on every event: hover sets 2, focus 1 and
                // press 4. A held press with a hover gives 6, and an empty store gives 0.
                var value = 0
                for (index in 0 until x.size) {
                    val item = m[index]
                    if (item is HoverStart) value = value.or(2)
                    else if (item is FocusStart) value = value.or(1)
                    else if (item is PressStart) value = value.or(4)
                }
                e.interactionFlags.update(value)
            }
// --- kinds 10-18 and else (first-commit lines 151-275) ---
            10 -> {
                val viewModel = payload as CalendarViewModel2
                val result = value as fc3<*, *>
                val desiredKind = result.g as CalendarKind
                val resolvedKind = result.h as CalendarKind?
                val effectiveKind = resolvedKind ?: desiredKind
                // Kind 10 ignores results whose resolved kind differs from the desired one. A null
                // resolved kind falls back to the desired kind and so passes this check.
                if (effectiveKind != desiredKind) Unit
                else {
                    if (viewModel.kind.value != desiredKind) {
                        viewModel.selectKind(desiredKind)
                        viewModel.pendingRequest.set(null)
                    }
                    // owner is reset to null only when the resolved kind was present and equal.
                    // With a null resolved kind the view model may still switch, but owner keeps
                    // its value.
                    if (resolvedKind == desiredKind) (owner as tz2<Any?>).value = null
                    else Unit
                }
            }
            11 -> {
                // Kind 11 sets owner true only for edge 0, and snaps payload to
                // AnimationColors.standard transformed at the event's fraction.
                val f = value as FractionEvent
                (owner as tz2<Any?>).value = f.edge == 0
                (payload as FlowHolderLike).snap(
                    AnimationColors.standard.transform(f.fraction)
                )
            }
            12 -> {
                val collector = owner as wi1
                val changed = value as Set<*>
                val names = payload as Array<String>
                // Each name in payload is kept once if TextMatch matches it to any changed key.
                // The set removes repeats, and an empty result emits nothing.
                val matched = buildSet {
                    for (name in names) {
                        for (other in changed) {
                            if (TextMatch.matches(name, other as String)) {
                                add(name)
                            }
                        }
                    }
                }
                if (matched.isNotEmpty()) {
                    collector.o(matched)
                }
            }
            13 -> {
                val point = value as PackedPoint
                // An animated PointUpdate with code 4 is launched only when the held point and the
                // new one are both specified and their low 32-bit floats differ. Otherwise the
                // holder snaps, so points differing only in their high halves snap.
                val packed = point.packed
                val holder = owner as FlowHolderLike
                // 9205357640488583168L marks an unspecified packed point
                if (((holder.current() as PackedPoint).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((holder.current() as PackedPoint).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((packed and 0xffffffffL).toInt())
                ) {
                    Launcher.start(payload as TaskScope, null, null, PointUpdate(4, packed, null, holder), 3)
                } else {
                    holder.snap(point)
                }
            }
            14 -> {
                val collector = owner as wi1
                val preferences = value as PreferenceSnapshot
                // Kind 14 builds one SettingsSnapshot from one preference snapshot. Every
                // SettingCategory entry is resolved against payload, and each decoded id is
                // replaced by its icon looked up in idMap; revoked is true only for
                // PermissionRevoked.
                val entries = PreferenceDecoders.decodeEntries(preferences)
                val idMap = PreferenceReader.read(preferences, PreferenceKeys.idMapKey) as Map<*, *>
                val longValue = (PreferenceReader.read(preferences, PreferenceKeys.longKey) as Number).toLong()
                val accessState = PreferenceReader.read(preferences, PreferenceKeys.accessStateKey) as AccessState
                val enabled = PreferenceReader.read(preferences, PreferenceKeys.enabledKey) as Boolean
                val set = PreferenceDecoders.decodeSet(preferences)
                val categories = SettingCategory.entries.associateWith {
                    SettingResolver.resolve(payload as SettingSource, it, entries)
                }
                val ids = PreferenceDecoders.decodeIds(preferences).mapValues {
                    IconResolver.lookup(idMap, (it.value as Number).toLong())
                }
                val visible = PreferenceReader.read(preferences, PreferenceKeys.visibleKey) as Boolean
                val revoked = accessState == AccessState.PermissionRevoked
                collector.o(SettingsSnapshot(enabled, set, categories, ids, visible, revoked, longValue))
            }
            15 -> onCount((value as Number).toInt())
            16 -> {
                val point = value as PackedPoint
                val packed = point.packed
                val tracker = owner as PointTracker
                // Kind 16 follows the same snap-or-animate rule as kind 13, but on the tracker's
                // position holder, and the launched PointUpdate has code 6 and the tracker.
                val holder = tracker.position
                // 9205357640488583168L marks an unspecified packed point
                if (((holder.current() as PackedPoint).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((holder.current() as PackedPoint).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    Launcher.start(payload as TaskScope, null, null, PointUpdate(6, packed, null, tracker), 3)
                } else {
                    holder.snap(point)
                }
            }
            17 -> {
                val event = value as SnapshotEvent
                val counter = owner as CounterHolder
                // Kind 17 counts presses still held: a start adds one and an end or cancel
                // subtracts one. Two overlapping presses stay pressed until both finish.
                if (event is PressStart) {
                    counter.count++
                } else if (event is PressEnd) {
                    counter.count--
                } else if (event is PressCancel) {
                    counter.count--
                }
                val pressed = counter.count > 0
                val node = payload as PressableNode
                // The node is written and invalidated only when the pressed state flips, not on
                // every event.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    NodeInvalidator.invalidate(node)
                }
            }
            18 -> {
                val collector = owner as wi1
                // Unlike kind 12, kind 18 forwards the selected set even when it is empty.
                val set = KeyFilter.select(value as Map<*, *>, payload as Identifiable)
                collector.o(set)
            }
            else -> {
                // Any kind not matched above treats the value as an EntryChange and passes it,
                // with the payload key, to the owner's collect.
                val arg = value as EntryChange
                (owner as Collector2).collect(payload as EntryKey, arg)
            }
