package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.Log
import java.util.Locale
import unnamed.ContactDateType as jh4
import unnamed.SourceEvent as ml0
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ComponentUtils : k95 {
    @Throws(b42::class)
    abstract fun decode(bytes: ByteArray?, offset: Int, length: Int): String?

    abstract fun encode(text: String?, bytes: ByteArray?, offset: Int, length: Int): Int

    abstract fun setPrimaryFlag(enabled: Boolean)

    abstract fun setSecondaryFlag(enabled: Boolean)

    abstract fun checkBytes(bytes: ByteArray?, offset: Int, length: Int): Int

    companion object {
        @JvmField
        var instance: tx1? = null

        @JvmStatic
        fun getScaleFactor(context: CoroutineContext): Float {
            val scale = context[h9.e0] as cw2?
            val factor: Float = if (scale != null) scale.K() else 1.0f
            if (factor >= 0.0f) {
                return factor
            }
            kj3.b("negative scale factor")
            return factor
        }

        @JvmStatic
        fun getSelectedText(textValue: ht4): ck {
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
            val end = iu4.f(selection)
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
            val start = iu4.g(selection)
            val diff = start - count
            // On overflow the start is taken as 0
            return text.subSequence(
                Math.max(0, if (((start xor diff) and (count xor start)) < 0) 0 else diff),
                iu4.g(selection)
            )
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return value shr shift and 31
        }

        @JvmStatic
        fun insertPair(
            array: Array<Any?>,
            index: Int,
            key: Any?,
            value: Any?
        ): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            rq.P(array, result, 0, index, 6)
            rq.M(array, result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun rectIntersects(x: Float, y: Float, path: ye): Boolean {
            val left = x - 0.005f
            val top = y - 0.005f
            val right = 0.005f + x
            val bottom = 0.005f + y
            val probe = bf.a()
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                bf.b("Invalid rectangle, make sure no value is NaN")
            }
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
            intersection.g(path, probe, 1)
            val isEmpty = intersection.a.isEmpty
            intersection.h()
            probe.h()
            return !isEmpty
        }

        @JvmStatic
        fun hasUniformCorners(rect: uw3): Boolean {
            return rect.e ushr 32 == (4294967295L and rect.e) && rect.e == rect.f && rect.e == rect.g && rect.e == rect.h
        }

        @JvmStatic
        fun isPointInEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radii: Long): Boolean {
            val dx = x - centerX
            val dy = y - centerY
            val radiusX = Float.fromBits((radii shr 32).toInt())
            val radiusY = Float.fromBits((4294967295L and radii).toInt())
            return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f
        }

        @JvmStatic
        fun createStateHolder(block: up1): l54 {
            val holder = l54()
            holder.i = nf0.w(holder, holder, block)
            return holder
        }

        @JvmStatic
        fun buildContactUri(contact: ml0): String {
            val kind = contact.c
            val id = contact.a
            var suffix: String? = null
            var label: String? = if (kind == jh4.Custom) {
                contact.g?.let { wj4.w0(it).toString() }?.lowercase(Locale.ROOT)?.takeUnless { wj4.e0(it) }
                    ?: String.format("%02d-%02d", contact.d, contact.e)
            } else {
                null
            }
            if (label != null) {
                if (wj4.e0(label)) {
                    label = null
                }
                if (label != null) {
                    suffix = ":$label"
                }
            }
            val tail = suffix ?: ""
            val kindName: String = kind.name.lowercase(Locale.ROOT)
            return q83.r(StringBuilder("contact-").append(kindName).append(":").append(id), tail, "@calendula")
        }

        @JvmStatic
        fun addDiffChange(sink: ne2, before: vp4, after: vp4, edits: x02, allowMerge: Boolean) {
            val changes = edits.h as vz2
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
                val first = changes.g[0] as ha0
                val oldRange = fm3.e(first.c, first.d)
                val second = (edits.h as vz2).g[0] as ha0
                val newRange = fm3.e(second.a, second.b)
                val clampedOld = fm3.j(before.i.length, oldRange)
                val clampedNew = fm3.j(after.i.length, newRange)
                if (iu4.c(oldRange, clampedOld) && iu4.c(newRange, clampedNew)) {
                    if (iu4.g(clampedOld) == iu4.g(clampedNew)) {
                        if (iu4.d(clampedOld) && iu4.d(clampedNew)) {
                            return
                        }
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
            var cached = composer.Q()
            if (cached === cj0.a) {
                cached = tu1()
                composer.n0(cached)
            }
            val holder = cached as tu1
            if (value != null) {
                holder.a = value
            }
            return if (value == null) holder.a else value
        }

        @JvmStatic
        fun removeTwoAt(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            rq.P(array, result, 0, index, 6)
            rq.M(array, result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            rq.P(array, result, 0, index, 6)
            rq.M(array, result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        suspend fun repeatOnLifecycle(
            lifecycle: fg2,
            state: tf2,
            block: up1
        ): Any? {
            if (state === tf2.INITIALIZED) {
                lp.o("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
                return null
            }
            if (lifecycle.i !== tf2.DESTROYED) {
                ti0.c0(d3(lifecycle, state, block, null, 21.toByte()))
            }
            return r55.a
        }

        @JvmStatic
        fun sendPendingIntent(intent: PendingIntent) {
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    val makeBasic = ActivityOptions.makeBasic()
                    if (Build.VERSION.SDK_INT >= 36) {
                        s33.b(makeBasic)
                    } else {
                        s33.e(makeBasic)
                    }
                    intent.send(makeBasic.toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e(
                        "TextClassification",
                        "error sending pendingIntent: $intent error: $e"
                    )
                }
                return
            }
            intent.send()
        }

        @JvmStatic
        fun multiplyFloatPair(first: Long, second: Long): Long {
            val x = Float.fromBits((first shr 32).toInt()) * Float.fromBits((second shr 32).toInt())
            val y = Float.fromBits((first and 4294967295L).toInt()) * Float.fromBits((second and 4294967295L).toInt())
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 4294967295L) or (high shl 32)
        }

        @JvmStatic
        fun updateAnimationState(scope: oj, state: qj) {
            val value = scope.e.value
            state.h.value = value
            val target = state.i
            val velocity = scope.f
            val size = target.b()
            for (index in 0 until size) {
                target.e(index, velocity.a(index))
            }

            state.k = scope.h
            state.j = scope.g
            state.l = scope.i.value as Boolean
        }

        @JvmStatic
        suspend fun runWithRetry(
            scope: bz2,
            key: si2
        ): Any? {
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
        fun LabelWithIcon(icon: sf, contentDescription: String, color: ye0, size: Float, composer: oq1, changed: Int) {
            composer.f0(1195333394)
            val dirty = (if (composer.f(icon)) 4 else 2) or changed or
                    (if (composer.f(contentDescription)) 32 else 16) or
                    (if (composer.f(color)) 256 else 128) or
                    (if (composer.c(size)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 1171) != 1170)) {
                val colorFilter = ue0(mz4(color))
                rj0.k(
                    icon,
                    contentDescription,
                    ho3.r(ho3.E(bs1.a, size), size),
                    0,
                    colorFilter,
                    composer,
                    dirty and 126 or 32768
                )
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = hg5(icon, contentDescription, color, size, changed)
            }
        }

        @JvmStatic
        fun ActionButton(
            variant: ne5,
            width: Float,
            height: Float,
            onClick: u2,
            modifier: ds1,
            content: nh0,
            composer: oq1,
            changed: Int
        ) {
            composer.f0(-2040247458)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.d(variant.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.c(width)) 32 else 16)
            }
            if ((changed and 384) == 0) {
                dirty = dirty or (if (composer.c(height)) 256 else 128)
            }
            if ((changed and 3072) == 0) {
                dirty = dirty or (if (if ((changed and 4096) == 0) composer.f(onClick) else composer.h(onClick)) 2048 else 1024)
            }
            if ((changed and 24576) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            if ((196608 and changed) == 0) {
                dirty = dirty or (if (composer.h(content)) 131072 else 65536)
            }
            if (composer.T(dirty and 1, (74899 and dirty) != 74898)) {
                r32.a(
                    uw0.o(nc.p(
                        og0.u(ho3.r(ho3.E(modifier, width), height), height / 2.0f + 0.0f),
                        selectContentColor(variant, composer)
                    ), onClick),
                    l9.e, content, composer, dirty shr 9 and 896, 0
                )
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ig5(variant, width, height, onClick, modifier, content, changed)
            }
        }

        @JvmStatic
        fun TitleText(text: String, composer: oq1, changed: Int) {
            composer.f0(-385010865)
            val dirty = (if (composer.f(text)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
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
            primaryAction: up1,
            secondaryAction: up1,
            composer: oq1,
            changed: Int
        ) {
            composer.f0(-938949252)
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
            if (composer.T(dirty and 1, (dirty and 1171) != 1170)) {
                val firstLabel = io3.S(2131820692, composer)
                val secondLabel = io3.S(2131820691, composer)
                val staticContent = yp3.y
                val title = oh0.M(
                    1961630923,
                    u70(state, 5.toByte()),
                    composer
                )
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
                scope.d = j21(state, config, primaryAction, secondaryAction, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun StyledButton(
            icon: sf,
            contentDescription: String,
            onClick: u2,
            variant: ne5?,
            width: Float,
            height: Float,
            composer: oq1,
            changed: Int
        ) {
            composer.f0(-1106888708)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.f(icon) else composer.h(icon)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 48) == 0) {
                dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
            }
            if ((changed and 384) == 0) {
                dirty = dirty or (if (if ((changed and 512) == 0) composer.f(onClick) else composer.h(onClick)) 256 else 128)
            }
            val modifierChanged = changed and 3072
            val modifier = bs1.a
            if (modifierChanged == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            var dirty2 = (if ((changed and 24576) == 0) {
                dirty or (if (composer.d(variant?.ordinal ?: -1)) 16384 else 8192)
            } else {
                dirty
            }) or 196608
            if ((1572864 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.c(width)) 1048576 else 524288)
            }
            if ((12582912 and changed) == 0) {
                dirty2 = dirty2 or (if (composer.c(height)) 8388608 else 4194304)
            }
            if (composer.T(dirty2 and 1, (4793491 and dirty2) != 4793490)) {
                composer.Y()
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.W()
                }
                composer.q()
                selectContentColor(variant!!, composer)
                val borderColor = selectBorderColor(variant, composer)
                composer.d0(1437810621)
                val content = oh0.M(
                    753008640,
                    hg5(icon, contentDescription, borderColor, 0.65f * height + 0.0f),
                    composer
                )
                val high = dirty2 shr 15
                val shifted = dirty2 shl 3
                ActionButton(
                    variant, width, height, onClick, modifier, content, composer,
                    shifted and 57344 or (196608 or (dirty2 shr 12 and 14) or (high and 112) or (high and 896) or (shifted and 7168))
                )
                composer.p(false)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ig5(icon, contentDescription, onClick, variant, width, height, changed)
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
            val dirty = if ((changed and 6) == 0) {
                changed or (if (composer.f(title)) 4 else 2)
            } else {
                changed
            }
            val modifierDefault = defaults and 2
            val dirty2 = (if (modifierDefault != 0) {
                dirty or 48
            } else {
                dirty or (if (composer.f(modifier)) 32 else 16)
            }) or (if (composer.f(onClick)) 256 else 128)
            val actualModifier: ds1
            if (composer.T(dirty2 and 1, (dirty2 and 9363) != 9362)) {
                actualModifier = if (modifierDefault != 0) bs1.a else modifier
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
        fun IconButton(
            icon: sf,
            contentDescription: String,
            onClick: u2,
            modifier: ds1,
            variant: ne5?,
            composer: oq1,
            changed: Int,
            defaults: Int
        ) {
            composer.f0(-450266686)
            val dirty = (if (composer.f(icon)) 4 else 2) or changed or
                    (if (composer.f(contentDescription)) 32 else 16) or
                    (if (composer.f(onClick)) 256 else 128)
            var dirty2 = dirty or 3072
            val variantDefault = defaults and 16
            if (variantDefault != 0) {
                dirty2 = dirty or 27648
            } else if ((changed and 24576) == 0) {
                dirty2 = dirty2 or (if (composer.d(variant?.ordinal ?: -1)) 16384 else 8192)
            }
            val actualModifier: ds1
            val actualVariant: ne5?
            if (composer.T(dirty2 and 1, (dirty2 and 9363) != 9362)) {
                val filled = ne5.FILLED
                actualVariant = if (variantDefault != 0) filled else variant
                StyledButton(
                    icon, contentDescription, onClick, actualVariant,
                    if (actualVariant === filled) 44.0f else 36.0f, 28.0f, composer,
                    (dirty2 and 14) or 12582912 or (dirty2 and 112) or (dirty2 and 896) or 3072 or (dirty2 and 57344)
                )
                actualModifier = bs1.a
            } else {
                composer.W()
                actualModifier = modifier
                actualVariant = variant
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = jg5(icon, contentDescription, onClick, actualModifier, actualVariant, changed, defaults)
            }
        }

        @JvmStatic
        fun Divider(rowScope: ix3, composer: oq1, changed: Int) {
            composer.f0(-1454985283)
            val dirty = changed and 1
            if (composer.T(dirty, dirty != 0)) {
                io3.f(ho3.E(bs1.a, 4.0f), composer, 0)
            } else {
                composer.W()
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = a8(rowScope, changed, 13.toByte())
            }
        }

        @JvmStatic
        fun SelectableChip(
            text: String,
            description: String?,
            onClick: mx3,
            modifier: ds1,
            variant: ne5,
            composer: oq1,
            changed: Int
        ) {
            composer.f0(-2010554300)
            val dirty = (if (composer.f(text)) 4 else 2) or changed or
                    (if (composer.f(description)) 32 else 16) or
                    (if (composer.f(onClick)) 256 else 128) or 3072
            val actualModifier: ds1
            if (composer.T(dirty and 1, (dirty and 9363) != 9362)) {
                val width = if (variant === ne5.FILLED) 44.0f else 36.0f
                val descriptionChanged = (dirty and 112) == 32
                var cached = composer.Q()
                if (descriptionChanged || cached === cj0.a) {
                    cached = kn4(description, 9.toByte())
                    composer.n0(cached)
                }
                val semantics = cached as qp1
                val base = bs1.a
                ActionButton(
                    variant, width, 28.0f, onClick, eo3.u(base, semantics), oh0.M(
                        -2104236285,
                        du3(variant, text, 23.toByte()),
                        composer
                    ), composer,
                    196998 or (dirty shl 3 and 7168)
                )
                actualModifier = base
            } else {
                composer.W()
                actualModifier = modifier
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = l8(text, description, onClick, actualModifier, variant, changed, 11.toByte())
            }
        }

        @JvmStatic
        suspend fun animateToValue(
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float,
            spec: pj?,
            block: up1
        ): Any? {
            val converter = b94.r
            val toVector = converter.a
            val velocityVector = toVector.invoke(initialVelocity) as vj?
            val startVelocity: vj = velocityVector ?: (toVector.invoke(initialValue) as vj).c()
            val animation = go4(spec, converter, initialValue, targetValue, startVelocity)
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
            val initialValue = animation.b(0L)
            val initialVelocity = animation.f(0L)
            val scopeRef = zo3()
            try {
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
            block: up1,
            mask: Int
        ): Any? {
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
            val consumed: Float = try {
                scrollScope.a(delta)
            } catch (e: CancellationException) {
                scope.a()
                0.0f
            }
            onUpdate.invoke(consumed)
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
            val startValue = (state.a() as Number).toFloat()
            val continueFrame = (state.a() as Number).toFloat() != 0.0f
            val step = sf4(offset, consumed, scrollScope, onUpdate, 1.toByte())
            animateToTarget(state, target, spec, continueFrame, step)
            val clamped = clampToLimit((state.a() as Number).toFloat(), startValue)
            val remaining = target - consumed.g
            return mj(remaining, s32.r(state, 0.0f, clamped, 29))
        }

        @JvmStatic
        fun clampToLimit(value: Float, limit: Float): Float {
            if (limit == 0.0f) {
                return 0.0f
            }
            if (if (limit > 0.0f) value > limit else value < limit) {
                return limit
            }
            return value
        }

        @JvmStatic
        fun selectContentColor(variant: ne5, composer: oq1): ye0 {
            val ordinal = variant.ordinal
            if (ordinal == 0) {
                composer.d0(-855121180)
                val colors = composer.j(uj0.e) as y51
                val color = colors.c
                composer.p(false)
                return color
            } else if (ordinal == 1) {
                composer.d0(-855119013)
                val colors = composer.j(uj0.e) as y51
                val color = colors.a
                composer.p(false)
                return color
            } else {
                throw q83.g(-855123103, composer, false)
            }
        }

        @JvmStatic
        fun selectBorderColor(variant: ne5, composer: oq1): ye0 {
            val ordinal = variant.ordinal
            if (ordinal == 0) {
                composer.d0(-1101254818)
                val colors = composer.j(uj0.e) as y51
                val color = colors.d
                composer.p(false)
                return color
            } else if (ordinal == 1) {
                composer.d0(-1101252587)
                val colors = composer.j(uj0.e) as y51
                val color = colors.b
                composer.p(false)
                return color
            } else {
                throw q83.g(-1101256739, composer, false)
            }
        }

        @JvmStatic
        fun scaleColor(factor: Float, color: Long): Long {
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
            val playTime = if (scale == 0.0f) {
                animation.c()
            } else {
                ((frameTime - scope.c) / scale).toLong()
            }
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
    }
}
