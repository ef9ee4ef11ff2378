// data: members of ComponentUtils.kt's companion that nothing in the build calls and that need names existing nowhere (copied Compose text/graphics/animation/lifecycle internals, other-version composables); moved verbatim, they wait here.

        @JvmStatic
        fun getScaleFactor(context: CoroutineContext): Float {
            // Reads the context element stored under h9.e0 as a nullable cw2 and uses its K(); a
            // context without that element yields 1.0. updateAnimationValue divides elapsed frame
            // time by this result and gives a zero factor its own branch.
            val scale = context[h9.e0] as cw2?
            val factor: Float = if (scale != null) scale.K() else 1.0f
            // Zero and positive factors return at once. A negative factor is first passed to kj3.b
            // with a message, and if that call returns, the same negative value is returned
            // unchanged.
            if (factor >= 0.0f) {
                return factor
            }
            kj3.b("negative scale factor")
            return factor
        }

        @JvmStatic
        fun getSelectedText(textValue: ht4): ck {
            // The slice runs from iu4.g(selection) to iu4.f(selection) of the text in field a.
            // getTextBeforeCursor and getTextAfterCursor anchor on these same two bounds.
            val text = textValue.a
            val selection = textValue.b
            return text.subSequence(
                iu4.g(selection),
                iu4.f(selection)
            )
        }

        @JvmStatic
        fun getTextAfterCursor(textValue: ht4, count: Int): ck {
            val text = textValue.a
            val selection = textValue.b
            // The slice starts at iu4.f(selection), the same end bound getSelectedText uses, so
            // the returned text begins right after the selection.
            val end = iu4.f(selection)
            // An addition overflowed exactly when both operands differ in sign from the sum, which
            // the xor test detects. Math.min then caps the end at the text length: with length 10,
            // end 8 and count 5, sum is 13 and the slice is 8 until 10.
            val sum = end + count
            // On overflow the end is taken as the text length
            return text.subSequence(
                end,
                Math.min(if (((count xor sum) and (end xor sum)) < 0) text.h.length else sum, text.h.length)
            )
        }

        @JvmStatic
        fun getTextBeforeCursor(textValue: ht4, count: Int): ck {
            val text = textValue.a
            val selection = textValue.b
            // The slice ends at iu4.g(selection), so the returned text stops right before the
            // selection.
            val start = iu4.g(selection)
            // A subtraction overflowed only when start and count differ in sign and the result's
            // sign differs from start's. Math.max keeps the start at 0 or above: with start 3 and
            // count 5, diff is -2 and the slice is 0 until 3.
            val diff = start - count
            // On overflow the start is taken as 0
            return text.subSequence(
                Math.max(0, if (((start xor diff) and (count xor start)) < 0) 0 else diff),
                iu4.g(selection)
            )
        }

        @JvmStatic
        fun rectIntersects(x: Float, y: Float, path: ye): Boolean {
            // The probe is a square 0.01 wide centred on (x, y), so the test asks whether path
            // reaches within about 0.005 of the point, not whether it contains the exact point.
            val left = x - 0.005f
            val top = y - 0.005f
            val right = 0.005f + x
            val bottom = 0.005f + y
            val probe = bf.a()
            // The NaN check only passes a message to bf.b; if that call returns, the rectangle is
            // still built from the NaN values.
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                bf.b("Invalid rectangle, make sure no value is NaN")
            }
            // The RectF in probe.b is created on first use and then reused; addRect puts it into
            // probe's android Path a with counter-clockwise direction.
            var rectF = probe.b
            if (rectF == null) {
                rectF = RectF()
                probe.b = rectF
            }
            rectF.set(left, top, right, bottom)
            probe.a.addRect(
                probe.b!!,
                Path.Direction.CCW
            )
            val intersection = bf.a()
            // g combines path and probe with mode 1 into intersection, and the emptiness of its
            // Path a decides the result. isEmpty must be read before h() is called on the two
            // helper objects.
            intersection.g(path, probe, 1)
            val isEmpty = intersection.a.isEmpty
            intersection.h()
            probe.h()
            return !isEmpty
        }

        @JvmStatic
        fun hasUniformCorners(rect: uw3): Boolean {
            // Field e holds two 32-bit halves, and the first test compares the upper half with the
            // lower half bit for bit. The result is true only when those halves match and f, g and
            // h equal e exactly, so halves holding 0.0f and -0.0f count as different.
            return rect.e ushr 32 == (4294967295L and rect.e) && rect.e == rect.f && rect.e == rect.g && rect.e == rect.h
        }

        @JvmStatic
        fun createStateHolder(block: LoweredFunction2): l54 {
            // The holder is created first so it can be passed twice to nf0.w, and the returned
            // value is stored in the holder's own field i.
            val holder = l54()
            holder.i = nf0.w(holder, holder, block)
            return holder
        }

        @JvmStatic
        fun addDiffChange(sink: ne2, before: vp4, after: vp4, edits: x02, allowMerge: Boolean) {
            // edits.h is read as a vz2 whose i is used as a count and g as the backing array.
            // There are three outcomes: more than one entry, exactly one, and none, which records
            // nothing at all.
            val changes = edits.h as vz2
            // With several entries, one record replaces the whole text from offset 0 with the full
            // before and after strings, and merging is disabled.
            if (changes.i > 1) {
                sink.u(
                    wu4(
                        0, before.i.toString(), after.i.toString(), before.j,
                        after.j, 0L, false, 32
                    )
                )
                return
            }
            if (changes.i == 1) {
                // Both ranges come from element 0 of the list: the old range from fields c and d,
                // the new range from fields a and b.
                val first = changes.g[0] as ha0
                val oldRange = fm3.e(first.c, first.d)
                val second = (edits.h as vz2).g[0] as ha0
                val newRange = fm3.e(second.a, second.b)
                // fm3.j limits each range by its text's length, and iu4.c checks that this changed
                // nothing. A range that falls outside its text skips the local record and reaches
                // the whole-text record at the end.
                val clampedOld = fm3.j(before.i.length, oldRange)
                val clampedNew = fm3.j(after.i.length, newRange)
                if (iu4.c(oldRange, clampedOld) && iu4.c(newRange, clampedNew)) {
                    // A local record is made only when both ranges start at the same offset. When
                    // iu4.d holds for both ranges, the method returns without recording anything.
                    if (iu4.g(clampedOld) == iu4.g(clampedNew)) {
                        if (iu4.d(clampedOld) && iu4.d(clampedNew)) {
                            return
                        }
                        // The local record carries the shared start offset and the text that fm3.v
                        // extracts for each range. It is the only record that passes allowMerge
                        // through; the others pass false.
                        sink.u(
                            wu4(
                                iu4.g(clampedOld),
                                fm3.v(clampedOld, before), fm3.v(clampedNew, after), before.j, after.j, 0L, allowMerge, 32
                            )
                        )
                        return
                    }
                }
                sink.u(
                    wu4(
                        0, before.i.toString(), after.i.toString(), before.j,
                        after.j, 0L, false, 32
                    )
                )
            }
        }

        @JvmStatic
        fun rememberValue(value: Any?, composer: oq1): Any? {
            // Q() returns the slot at the current position, and cj0.a marks it empty. A new tu1 is
            // then stored with n0, so later compositions at the same position reuse that holder.
            var cached = composer.Q()
            if (cached === cj0.a) {
                cached = tu1()
                composer.n0(cached)
            }
            val holder = cached as tu1
            // A non-null value overwrites holder.a and is returned. A null value returns whatever
            // holder.a already holds.
            if (value != null) {
                holder.a = value
            }
            return if (value == null) holder.a else value
        }

        @JvmStatic
        suspend fun repeatOnLifecycle(
            lifecycle: fg2,
            state: tf2,
            block: LoweredFunction2
        ): Any? {
            // The INITIALIZED state is rejected: lp.o receives a message, null is returned, and
            // block is never started.
            if (state === tf2.INITIALIZED) {
                lp.o("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                return null
            }
            // The DESTROYED check compares by identity. A destroyed lifecycle starts nothing but
            // still returns r55.a, the same as the normal path.
            if (lifecycle.i !== tf2.DESTROYED) {
                ti0.c0(d3(lifecycle, state, block, null, 21.toByte()))
            }
            return r55.a
        }

        @JvmStatic
        fun updateAnimationState(scope: oj, state: qj) {
            // Copies the scope's current value into state. The velocity is written component by
            // component into the existing vector state.i, using the count from target.b().
            val value = scope.e.value
            state.h.value = value
            val target = state.i
            val velocity = scope.f
            val size = target.b()
            for (index in 0 until size) {
                target.e(index, velocity.a(index))
            }

            // State field k takes the scope's h, j takes its frame time g, and l takes its running
            // flag i.
            state.k = scope.h
            state.j = scope.g
            state.l = scope.i.value as Boolean
        }

        @JvmStatic
        suspend fun runWithRetry(
            scope: bz2,
            key: si2
        ): Any? {
            // Runs block si2 through ti0.c0. A gz4 whose h equals key.hashCode() is swallowed and
            // gives null; any other gz4 is rethrown.
            return try {
                ti0.c0(
                    si2(
                        key,
                        scope,
                        null,
                        23.toByte()
                    )
                )
            } catch (error: gz4) {
                if (error.h != key.hashCode()) {
                    throw error
                }
                null
            }
        }

        @JvmStatic
        fun TitleText(text: String, composer: oq1, changed: Int) {
            composer.f0(-385010865)
            // The text slot gets 4 when composer.f(text) reports true and 2 otherwise, ORed with
            // changed. T receives bit 0 and whether the low two bits differ from 2; when T returns
            // false, W runs and the body is skipped.
            val dirty = (if (composer.f(text)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // The color is field a of the y51 read through composer.j(uj0.e). qu4 is given the
                // color, the size spec and the weight, with 120 as its last argument; dirty and 14
                // keeps the text slot for gn3.f.
                val color = (composer.j(uj0.e) as y51).a
                val fontSize = xm3.y(16)
                val sizeSpec = xu4(fontSize)
                val weight = jn1(500)
                gn3.f(
                    text,
                    null,
                    qu4(
                        color,
                        sizeSpec,
                        weight,
                        null,
                        null,
                        120
                    ),
                    1,
                    composer,
                    dirty and 14 or 3072,
                    2
                )
            } else {
                composer.W()
            }
            // After either branch, a non-null scope from u() gets q10 in field d, capturing the
            // text and the caller's original changed value.
            val scope = composer.u()
            if (scope != null) {
                scope.d = q10(text, changed, 27.toByte())
            }
        }

        @JvmStatic
        fun createRoundRect(left: Float, top: Float, right: Float, bottom: Float, radius: Long): uw3 {
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 4294967295L).toInt())
            val packed = (radiusX.toRawBits().toLong() shl 32) or
                    (4294967295L and radiusY.toRawBits().toLong())
            return uw3(left, top, right, bottom, packed, packed, packed, packed)
        }

        @JvmStatic
        fun ConfirmDialog(
            state: fp1,
            config: sq2,
            primaryAction: LoweredFunction2,
            secondaryAction: LoweredFunction2,
            composer: oq1,
            changed: Int
        ) {
            composer.f0(-938949252)
            // Each parameter owns a bit slot: 6, 48, 384 and 3072. When the caller's changed
            // leaves a slot at zero, the composer check fills it with the higher value (4, 32,
            // 256, 2048) on true and the lower one on false; for example, composer.f(config)
            // returning true adds 32.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.f(config)) 32 else 16)
            }
            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.h(primaryAction)) 256 else 128)
            }
            if ((changed and 3072) == 0) {
                dirty = dirty or (if (composer.h(secondaryAction)) 2048 else 1024)
            }
            // Mask 1171 keeps bit 0 and the low bit of each slot. The result equals 1170 only when
            // bit 0 is clear and every slot holds its lower value (2, 16, 128 and 1024), and only
            // then is T's second argument false.
            if (composer.T(dirty and 1, (dirty and 1171) != 1170)) {
                // The two labels come from io3.S with fixed ids. The title content is built by
                // oh0.M around a u70 that captures state.
                val firstLabel = io3.S(2131820692, composer)
                val secondLabel = io3.S(2131820691, composer)
                val staticContent = yp3.y
                val title = oh0.M(
                    1961630923,
                    u70(state, 5.toByte()),
                    composer
                )
                // Shifting by 3 moves config's slot from 48 into 384, primaryAction's from 384
                // into 3072 and secondaryAction's from 3072 into 24576. The masks 896, 7168 and
                // 57344 keep those three slots, drop state's slot and add the fixed bits 54.
                val shifted = dirty shl 3
                yf0.l(
                    staticContent, title, config, primaryAction, secondaryAction, 32.0f, 0.0f,
                    false, firstLabel, secondLabel,
                    null, composer, shifted and 896 or 54 or (shifted and 7168) or (shifted and 57344), 0, 1216
                )
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                // Field d of the scope gets j21, capturing all four arguments and the original
                // changed value.
                scope.d = j21(state, config, primaryAction, secondaryAction, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun SectionCard(
            title: String,
            modifier: ds1,
            onClick: u2,
            spacing: Float,
            content: nh0,
            composer: oq1,
            changed: Int,
            defaults: Int
        ) {
            composer.f0(-554425295)
            // The title slot is filled the same way as in ConfirmDialog: 4 or 2 from composer.f,
            // but only when the caller left that slot empty.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.f(title)) 4 else 2)
            } else {
                changed
            }
            // Bit 2 of defaults marks the modifier as omitted: its slot is then set to 48 without
            // asking the composer. onClick is always checked with composer.f, whatever changed
            // holds.
            val modifierDefault = defaults and 2
            val dirty2 = (if (modifierDefault != 0) {
                dirty or 48
            } else {
                dirty or (if (composer.f(modifier)) 32 else 16)
            }) or (if (composer.f(onClick)) 256 else 128)
            val actualModifier: ds1
            if (composer.T(dirty2 and 1, (dirty2 and 9363) != 9362)) {
                // bs1.a replaces the modifier only in the executed branch. The skipped branch
                // keeps the passed modifier, and lg5 receives it together with the original
                // defaults.
                actualModifier = if (modifierDefault != 0) bs1.a else modifier
                // A Boolean read through composer.j(ei5.b) goes into the kg5 content together with
                // onClick, spacing, content and title, while kn3.d receives ho3.m of the modifier.
                val flag = composer.j(ei5.b) as Boolean
                kn3.d(
                    ho3.m(actualModifier),
                    1,
                    oh0.M(-99886003, kg5(onClick, flag, spacing, content, title), composer),
                    composer,
                    3072,
                    2
                )
            } else {
                composer.W()
                actualModifier = modifier
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = lg5(title, actualModifier, onClick, spacing, content, changed, defaults)
            }
        }

        @JvmStatic
        suspend fun animateToValue(
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float,
            spec: pj?,
            block: LoweredFunction2
        ): Any? {
            // Converter field a maps floats to vectors. If the velocity maps to null, the vector
            // of initialValue after c() becomes the start velocity, and go4 combines spec,
            // converter, both values and that velocity.
            val converter = b94.r
            val toVector = converter.a
            val velocityVector = toVector.invoke(initialVelocity) as vj?
            val startVelocity: vj = velocityVector ?: (toVector.invoke(initialValue) as vj).c()
            val animation = go4(spec, converter, initialValue, targetValue, startVelocity)
            // Long.MIN_VALUE sends runAnimation down its first-frame path, and au2 wraps block as
            // the per-frame callback.
            runAnimation(
                qj(converter, initialValue, startVelocity, 56),
                animation,
                Long.MIN_VALUE,
                au2(block, 1.toByte())
            )
            return r55.a
        }

        @JvmStatic
        suspend fun runAnimation(
            state: qj,
            animation: kj,
            startTime: Long,
            block: qp1?
        ): Any? {
            val policyKey = h9.Z
            // The value and velocity at play time 0 seed both the first frame and the directly
            // built scope. scopeRef.g holds the current oj for the frame loop and for the
            // cancellation handler.
            val initialValue = animation.b(0L)
            val initialVelocity = animation.f(0L)
            val scopeRef = zo3()
            try {
                // Without a start time, the first frame ib0 goes to zi0.x(coroutineContext).w,
                // passed directly when animation.a() is true and wrapped in dp with 13 otherwise.
                // The else branch builds the scope with startTime in both time positions and
                // updates it once for that time before storing it.
                if (startTime == Long.MIN_VALUE) {
                    val scale = getScaleFactor(coroutineContext)
                    val firstFrame = ib0(scopeRef, initialValue, animation, initialVelocity, state, scale, block)
                    if (animation.a()) {
                        // An element under this key cannot be used here
                        if (coroutineContext[policyKey] != null) {
                            throw ClassCastException()
                        }
                        zi0.x(coroutineContext).w(firstFrame)
                    } else {
                        zi0.x(coroutineContext).w(dp(firstFrame, 13.toByte()))
                    }
                } else {
                    val scope = oj(
                        initialValue,
                        animation.d(),
                        initialVelocity,
                        startTime,
                        animation.e(),
                        startTime,
                        bm4(state, 0.toByte())
                    )
                    updateAnimationValue(scope, startTime, getScaleFactor(coroutineContext), animation, state, block)
                    scopeRef.g = scope
                }
                // Frames are requested while the scope's flag i is true, and updateAnimationValue
                // clears it when animation.g reports completion. The scale is read again for every
                // frame, so a changed factor applies from the next frame.
                while ((scopeRef.g as oj).i.value as Boolean) {
                    val scale = getScaleFactor(coroutineContext)
                    val nextFrame = cm4(scopeRef, scale, animation, state, block)
                    if (animation.a()) {
                        if (coroutineContext[policyKey] != null) {
                            throw ClassCastException()
                        }
                        zi0.x(coroutineContext).w(nextFrame)
                    } else {
                        zi0.x(coroutineContext).w(dp(nextFrame, 13.toByte()))
                    }
                }
                return r55.a
            } catch (e: CancellationException) {
                // On cancellation, the running flag of any stored scope is cleared. state.l is
                // cleared only when the scope's last frame time still equals state.j, and the
                // exception is then rethrown.
                val scope = scopeRef.g as oj?
                if (scope != null) {
                    scope.i.value = false
                }
                val lastScope = scopeRef.g as oj?
                if (lastScope != null && lastScope.g == state.j) {
                    state.l = false
                }
                throw e
            }
        }

        @JvmStatic
        suspend fun animateToValueDefault(
            targetValue: Float,
            spec: pj?,
            block: LoweredFunction2,
            mask: Int
        ): Any? {
            // The animation starts at value 0 with velocity 0. Bit 8 of mask replaces spec with
            // r32.D(0.0f, 0.0f, null, 7) and ignores the spec argument.
            return animateToValue(
                0.0f,
                targetValue,
                0.0f,
                if ((mask and 8) != 0) r32.D(0.0f, 0.0f, null, 7) else spec,
                block
            )
        }

        @JvmStatic
        suspend fun runSpecAnimation(
            state: qj,
            decay: ww0,
            continueFrame: Boolean,
            block: qp1
        ): Any? {
            // Takes value, velocity and converter from state to build vw0 around decay. A true
            // continueFrame passes state.j as the start time, which selects runAnimation's else
            // branch; false uses Long.MIN_VALUE.
            val value = state.h.value
            val velocity = state.i
            val converter = state.g
            runAnimation(
                state,
                vw0(decay, converter, value, velocity),
                if (continueFrame) state.j else Long.MIN_VALUE,
                block
            )
            return r55.a
        }

        @JvmStatic
        suspend fun decayAnimation(
            scrollScope: w04,
            available: Float,
            state: qj,
            decay: ww0,
            onUpdate: qp1
        ): Any? {
            // consumed accumulates through the sf4 step (variant 0), and continueFrame is true
            // when state.a() is not zero. For example, with available 100 and consumed.g at 60
            // after the run, mj receives 40 with state.
            val consumed = wo3()
            val continueFrame = (state.a() as Number).toFloat() != 0.0f
            val step = sf4(available, consumed, scrollScope, onUpdate, 0.toByte())
            runSpecAnimation(state, decay, continueFrame, step)
            val remaining = available - consumed.g
            return mj(remaining, state)
        }

        @JvmStatic
        fun stepAnimation(
            scope: oj,
            scrollScope: w04,
            onUpdate: qp1,
            delta: Float
        ) {
            // scrollScope.a returns the amount it took. A CancellationException counts as 0 and
            // calls scope.a(), without being rethrown.
            val consumed: Float = try {
                scrollScope.a(delta)
            } catch (e: CancellationException) {
                scope.a()
                0.0f
            }
            onUpdate.invoke(consumed)
            // The remainder is checked against 0.5: delta 10 with 9.2 consumed leaves 0.8 and
            // calls scope.a(); 9.6 consumed leaves 0.4 and does not.
            if (Math.abs(delta - consumed) > 0.5f) {
                scope.a()
            }
        }

        @JvmStatic
        suspend fun animateToTarget(
            state: qj,
            target: Any?,
            spec: pj?,
            continueFrame: Boolean,
            block: qp1?
        ): Any? {
            // Works like runSpecAnimation but builds go4 toward target with spec, starting from
            // the state's current value and velocity.
            val value = state.h.value
            val converter = state.g
            val velocity = state.i
            runAnimation(
                state,
                go4(spec, converter, value, target, velocity),
                if (continueFrame) state.j else Long.MIN_VALUE,
                block
            )
            return r55.a
        }

        @JvmStatic
        suspend fun animateToTargetDefault(
            state: qj,
            target: Float?,
            spec: pj?,
            continueFrame: Boolean,
            block: qp1?,
            mask: Int
        ): Any? {
            // Mask bit 2 replaces spec with r32.D(0.0f, 0.0f, null, 7), bit 4 forces continueFrame
            // to false, and bit 8 replaces block with e84(16).
            return animateToTarget(
                state,
                target,
                if ((mask and 2) != 0) r32.D(0.0f, 0.0f, null, 7) else spec,
                if ((mask and 4) != 0) false else continueFrame,
                if ((mask and 8) != 0) e84(16.toByte()) else block
            )
        }

        @JvmStatic
        suspend fun animateWithBounds(
            scrollScope: w04,
            target: Float,
            offset: Float,
            state: qj,
            spec: pj?,
            onUpdate: qp1
        ): Any? {
            val consumed = wo3()
            // The start value and continueFrame are read before the animation runs. Afterwards
            // clampToLimit receives the final value and startValue, and mj gets target minus
            // consumed.g with s32.r(state, 0.0f, clamped, 29).
            val startValue = (state.a() as Number).toFloat()
            val continueFrame = (state.a() as Number).toFloat() != 0.0f
            val step = sf4(offset, consumed, scrollScope, onUpdate, 1.toByte())
            animateToTarget(state, target, spec, continueFrame, step)
            val clamped = clampToLimit((state.a() as Number).toFloat(), startValue)
            val remaining = target - consumed.g
            return mj(remaining, s32.r(state, 0.0f, clamped, 29))
        }

        @JvmStatic
        fun scaleColor(factor: Float, color: Long): Long {
            // The te0.g, te0.f and te0.d components are multiplied by factor, te0.c passes through
            // unchanged, and df0.e goes to yp3.d. A factor of 0.5 halves the first three; 1.0
            // leaves them as they are.
            return yp3.d(
                te0.g(color) * factor,
                te0.f(color) * factor,
                te0.d(color) * factor,
                te0.c(color),
                df0.e
            )
        }

        @JvmStatic
        fun updateAnimationValue(
            scope: oj,
            frameTime: Long,
            scale: Float,
            animation: kj,
            state: qj,
            block: qp1?
        ) {
            // A zero scale skips elapsed time and uses animation.c(). Otherwise elapsed time is
            // divided by scale: frameTime 1000 with scope.c 400 and scale 2 gives playTime 300.
            val playTime = if (scale == 0.0f) {
                animation.c()
            } else {
                ((frameTime - scope.c) / scale).toLong()
            }
            // g is written first so that, when animation.g reports completion, h copies this
            // frame's time and the flag is cleared, ending runAnimation's loop. state is updated
            // before block runs, and block!! throws a NullPointerException when block is null.
            scope.g = frameTime
            scope.e.value = animation.b(playTime)
            scope.f = animation.f(playTime)
            if (animation.g(playTime)) {
                scope.h = scope.g
                scope.i.value = false
            }
            updateAnimationState(scope, state)
            block!!.invoke(scope)
        }
