package unnamed

import android.os.Build
import android.view.KeyEvent
import android.widget.EdgeEffect
import java.util.ArrayList

object ComposeHelpers3 {
    // Maps a key action to 2 for down, 1 for up and 0 for anything else.
    @JvmStatic
    fun getKeyEventType(keyEvent: KeyEvent): Int {
        return when (keyEvent.action) {
            KeyEvent.ACTION_UP -> 1
            KeyEvent.ACTION_DOWN -> 2
            else -> 0
        }
    }

    @JvmStatic
    fun ExpandIcon(expanded: Boolean, modifier: sq2?, tint: Long, composer: oq1, n: Int) {
        var composableTint = tint
        val modifier1: sq2?
        composer.f0(707462399)
        val m = n or (if (composer.g(expanded)) 4 else 2) or 0xb0
        // 0xb0 always sets bits 0x80 and 0x10, so the value masked with 0x93 equals 146 (0x92)
        // only when bit 0x02 is set and bit 0x01 is clear.
        if (composer.T(m and 1, (m and 0x93) != 146)) {
            composer.Y()
            // Unless bit 0 of n is set and B() returns false, the caller's modifier and tint are
            // replaced by pq2.g and a value read through j.
            if ((n and 1) != 0 && !composer.B()) {
                composer.W()
                modifier1 = modifier
            } else {
                composableTint = (composer.j(yn2.b) as vn2).a.s
                modifier1 = pq2.g
            }
            composer.q()
            val rotation = ji.b(
                if (expanded) {
                    180f
                } else {
                    0f
                }, null, "expand-icon",
                composer,
                3072,
                22
            )
            var icon = bj0.g
            // The vector is built once and kept in bj0.g, and later calls reuse that instance.
            if (icon == null) {
                val builder = sx1("Rounded.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = xg4(-72057594037927936L)
                val path = jp(1.toByte())
                path.k(8.12f, 9.29f)
                path.i(12.0f, 13.17f)
                path.j(3.88f, -3.88f)
                path.f(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
                path.f(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
                path.j(-4.59f, 4.59f)
                path.f(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
                path.i(6.7f, 10.7f)
                path.f(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
                path.f(0.39f, -0.38f, 1.03f, -0.39f, 1.42f, 0.0f)
                path.c()
                sx1.a(builder, path.g, fill)
                icon = builder.b()
                bj0.g = icon
            }
            sw1.a(icon, null, tm3.u(modifier1, (rotation.value as Number).toFloat()), composableTint, composer, 48, 0)
        } else {
            composer.W()
            modifier1 = modifier
        }
        val endRestartedGroup = composer.u()
        if (endRestartedGroup != null) {
            // The restart captures the resolved modifier and tint, not the arguments as passed.
            endRestartedGroup.d = ExpandIconLambda(expanded, modifier1, composableTint, n)
        }
    }

    @JvmStatic
    fun getContentPadding(position: TextPosition): sq2? {
        val modifier = pq2.g
        return when (position.ordinal) {
            // Ordinals 0 and 1 get the 2.0f argument, while 2 and 3 keep the modifier unchanged.
            0, 1 -> s13.r0(modifier, 0.0f, 0.0f, 0.0f, 2.0f, 7)
            2, 3 -> modifier
            else -> {
                // Any later ordinal reaches lp.m() and yields null.
                lp.m()
                null
            }
        }
    }

    @JvmStatic
    fun Counter(count: Int, modifier1: sq2?, composer: oq1, n: Int, n2: Int) {
        composer.f0(777652041)
        var m = (if (composer.d(count)) 4 else 2) or n
        val defaultModifier = n2 and 4
        // Bit 4 of n2 marks modifier as defaulted, so its field is forced to 0x180 and pq2.g is
        // used.
        if (defaultModifier != 0) {
            m = m or 0x180
        } else if ((n and 0x180) == 0) {
            m = m or if (composer.f(modifier1)) 256 else 128
        }
        val modifier: sq2?
        if (composer.T(m and 1, (m and 0x93) != 146)) {
            modifier = if (defaultModifier != 0) pq2.g else modifier1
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
            effect.onPull(f2, f3)
            // Before API 31, onPull returns nothing, so the whole f2 is reported as consumed.
            f2
        }
    }

    @JvmStatic
    fun LabelText(text: String, modifier1: sq2?, composableStyle: ru4?, f: Float, composer: oq1, i: Int, i5: Int) {
        var composableComposer = composableStyle
        var composableF = f
        composer.f0(1465966105)
        val i3 = (if (composer.f(text)) 4 else 2) or i or 0x30
        // With bit 4 of i5 set, the style is not checked and its field is fixed at 128.
        val i4 = if ((i5 and 4) == 0) {
            if (composer.f(composableStyle)) 256 else 128
        } else {
            128
        }
        var i2 = i3 or i4
        val defaultPadding = i5 and 8
        if (defaultPadding != 0) {
            i2 = i2 or 0xc00
        } else if ((i and 0xc00) == 0) {
            i2 = i2 or if (composer.c(composableF)) 0x800 else 0x400
        }
        val modifier: sq2?
        if (composer.T(i2 and 1, (i2 and 0x493) != 1170)) {
            composer.Y()
            if ((i and 1) != 0 && !composer.B()) {
                composer.W()
                if ((i5 and 4) != 0) {
                    // Clearing 0x380 empties the style's field when the style is defaulted. The
                    // later shift by 15 moves 0x380 to 0x1c00000, so a defaulted style passes 0
                    // there.
                    i2 = i2 and 0x380.inv()
                }
                modifier = modifier1
            } else {
                if ((i5 and 4) != 0) {
                    composableComposer = (composer.j(yn2.b) as vn2).b.k
                    // This is the same clearing, on the path where the default style is read
                    // through j.
                    i2 = i2 and 0x380.inv()
                }
                if (defaultPadding != 0) {
                    // Bit 8 of i5 marks f as defaulted, which gives 4.0f.
                    composableF = 4.0f
                }
                modifier = pq2.g
            }
            composer.q()
            val color = (composer.j(yn2.b) as vn2).a.s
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
            endRestartedGroup.d = LabelTextLambda(text, modifier, composableComposer, composableF, i, i5)
        }
    }

    @JvmStatic
    fun runWithConnection(db: jw3, exclusive: Boolean, inTransaction: Boolean, callback: qp1): Any? {
        // Both checks come before ir0 is built, so the callback is not handed on when either one
        // fails.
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
        text3: up1?,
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

        // 0x492493 picks bit 0 and the lowest bit of every 3-bit field. It equals 0x492492 only
        // when bit 0 is clear and each field holds its smaller value (2, 0x10, 0x80, …) or its
        // default pattern (0x30000, 0x180000, 0xc00000).
        if (composer.T(i2 and 1, (i2 and 0x492493) != 0x492492)) {
            if (defaultObjectRef != 0) nullObjectRef = null
            if (defaultMaxLines != 0) nullMaxLines = Int.MAX_VALUE
            if (defaultText3 != 0) nullText3 = null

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
            end.d = IconItemLambda2(textPosition, imageVector, text, text2, function0, nullObjectRef, nullMaxLines, nullText3, i, i6)
        }
    }

    // Runs on the open connection when already in a compatibility-mode transaction,
    // otherwise switches to the database's coroutine context first.
    @JvmStatic
    suspend fun performTransaction(db: jw3, inCompatibilityMode: Boolean, inTransaction: Boolean, callback: qp1): Any? {
        // All three conditions must hold. A closed database, or one not in a transaction, takes
        // the context switch below even in compatibility mode.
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
        text3: up1?,
        composer: oq1,
        n: Int
    ) {
        var flag = enabled
        composer.f0(-8627247)
        val flag2 = n or (if (composer.f(text)) 4 else 2) or (if (composer.c(weight)) 32 else 16) or
            (if (composer.h(listener)) 256 else 128) or 0x6000 or
            (if (composer.f(text2)) 0x20000 else 0x10000) or
            (if (composer.f(extra)) 0x100000 else 0x80000) or 0x6000000
        val modifier: sq2?
        if (composer.T(flag2 and 1, (flag2 and 0x12492493) != 306783378)) {
            composer.Y()
            // Unless bit 0 of n is set and B() returns false, modifier and enabled become pq2.g
            // and true in place of the caller's values.
            if ((n and 1) != 0 && !composer.B()) {
                composer.W()
                modifier = modifier1
            } else {
                modifier = pq2.g
                flag = true
            }
            composer.q()
            val paddedModifier = s13.p0(modifier, 16.0f, 0.0f, 2)
            val content = oh0.M(-305871345, MenuItemContentLambda(text, weight, listener, flag, extra, icon, text3, text2), composer)
            // 1572870 is 0x180006: 6 fills the low field for the fixed TextPosition.Middle, and
            // 0x180000 fills the field for content.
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
            // The target must lie strictly between v and u, so a target equal to v keeps looping
            // unless v and the target are both 0. This check is the only way out of the loop.
            if (byteCount > loaded && byteCount < slots.u || (loaded == 0 && byteCount == 0)) return
            slots.L()
            if (slots.x(slots.v)) applier.A()
            slots.i()
        }
    }

    @JvmStatic
    fun TabButton(
        title: String,
        isSelected: Boolean,
        callback: qp1,
        position: TextPosition,
        modifier: sq2?,
        description: String?,
        enabled: Boolean,
        icon: te0?,
        text: up1?,
        composer: oq1,
        i5: Int,
        i: Int
    ) {
        var composableText = text
        var nullDescription = description
        var flag2 = enabled
        composer.f0(366063843)
        var i3 = (if (composer.f(title)) 4 else 2) or i5 or
            (if (composer.g(isSelected)) 32 else 16) or
            (if (composer.h(callback)) 256 else 128)

        if ((i5 and 0xc00) == 0) {
            i3 = i3 or if (composer.d(position.ordinal)) 2048 else 1024
        }

        // The modifier field (0x6000) is set without a check.
        val i4 = i3 or 0x6000
        val defaultDescription = i and 0x20
        val i6 = if (defaultDescription != 0) {
            i3 or 0x36000
        } else {
            i4 or if (composer.f(description)) 0x20000 else 0x10000
        }
        val defaultIcon = i and 0x80
        var i9 = if (defaultIcon != 0) {
            // 0xd80000 already includes the 0x180000 that the other branch adds for the enabled
            // field.
            i6 or 0xd80000
        } else {
            0x180000 or i6 or if (composer.f(icon)) 0x800000 else 0x400000
        }
        val defaultText = i and 0x100
        if (defaultText != 0) {
            i9 = i9 or 0x6000000
        } else if ((i5 and 0x6000000) == 0) {
            i9 = i9 or if (composer.h(text)) 0x4000000 else 0x2000000
        }
        val modifier1: sq2?
        val nullIcon: te0?
        if (composer.T(i9 and 1, (i9 and 0x2492493) != 38347922)) {
            if (defaultDescription != 0) nullDescription = null
            nullIcon = if (defaultIcon != 0) null else icon
            if (defaultText != 0) composableText = null
            val content = oh0.M(73911652, TabButtonContentLambda(isSelected, callback, 6.toByte()), composer)
            composer.d0(486643842)
            // The remembered click handler is rebuilt when the callback or the selection changed.
            val invalid = ((i9 and 0x380) == 256) or ((i9 and 0x70) == 32)
            var remembered = composer.Q()
            if (invalid || remembered === cj0.a) {
                remembered = TabButtonClickLambda(callback, isSelected, 1.toByte())
                composer.n0(remembered)
            }
            val onClick = remembered as fp1
            composer.p(false)
            val i12 = i9 shr 6
            val defaultModifier = pq2.g
            TabRow(
                title, position, defaultModifier, nullDescription, false, false, nullIcon, null, 0.0f, false,
                composableText, content, onClick, false, composer,
                (i9 and 0xe) or (i12 and 0x70) or 0x180 or (i12 and 0x1c00) or ((i9 shr 3) and 0x380000),
                ((i9 shr 24) and 0xe) or 0x30,
                25488
            )
            modifier1 = defaultModifier
            flag2 = true
        } else {
            composer.W()
            modifier1 = modifier
            nullIcon = icon
        }

        val end = composer.u()
        if (end != null) {
            end.d = TabButtonLambda(title, isSelected, callback, position, modifier1, nullDescription, flag2, nullIcon, composableText, i5, i)
        }
    }

    // Rounds the two floats packed into the high and low 32 bits, keeping the same packing.
    @JvmStatic
    fun roundSize(packed: Long): Long {
        // Math.round saturates, so an out-of-range half becomes Int.MIN_VALUE or Int.MAX_VALUE and
        // NaN becomes 0. Halves round up, so 2.5f gives 3 and -2.5f gives -2.
        val round = Math.round(Float.fromBits((packed shr 32).toInt()))
        // The result holds plain 32-bit ints, not float bits: a high 2.5f and a low 1.4f give (3
        // shl 32) or 1. The 0xffffffffL mask keeps a negative low value from sign-extending over
        // the high half.
        return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
            (round.toLong() shl 32)
    }

    @JvmStatic
    fun PersonItem(person: PersonInfo, position: TextPosition, listener: qp1?, function0: fp1?, composer: oq1, i: Int) {
        composer.f0(1862323696)
        val i2 = i or (if (composer.f(person)) 4 else 2) or
            (if (composer.d(position.ordinal)) 0x20 else 0x10) or
            (if (composer.h(listener)) 256 else 128) or
            (if (composer.h(function0)) 0x800 else 0x400)
        if (composer.T(i2 and 1, (i2 and 0x493) != 1170)) {
            val name = person.name
            val detail = person.detail
            val nameBlank = wj4.e0(name)
            var icon = zi0.d
            // The vector is built once and kept in zi0.d, and later calls reuse that instance.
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
            // Each element must be a Number or the cast throws. Fractions are truncated, so 2.9
            // counts as 2.
            val intValue = (number as Number).toInt()
            val i2: Int?
            if (cd.wholeDays) {
                // For example, 90 gives 1440, 1440 stays 1440, 1441 gives 2880, and -30 gives 0
                // because ceil(-0.02) is 0.
                var ceil = Math.ceil(intValue / 1440.0).toInt()
                // Negative inputs are clamped to 0 here rather than dropped, so -2000 also yields
                // 0.
                if (ceil < 0) ceil = 0
                i2 = ceil * 1440
            } else {
                // Zero is kept; only values below zero are skipped.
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
}
