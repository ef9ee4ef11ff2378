// ComposeHelpers.kt functions (JVM class ComposeHelpersKotlin) that nothing in the build calls and that need names existing nowhere; they wait here as unreached code.

package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import android.view.View
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

@JvmField
var cachedSettingsIcon: tx1? = null

/**
 * The fields a, b, c and d map in order to Rect's left, top, right and bottom.
 */
fun n22.toAndroidRect(): Rect = Rect(a, b, c, d)

fun go3.toAndroidRectF(): RectF = RectF(a, b, c, d)

/**
 * This is the reverse of toAndroidRectF, with the same field order.
 */
fun RectF.toComposeRect(): go3 = go3(left, top, right, bottom)

fun drawLabeledSwatch(
    date: CalendarDate,
    height: Float,
    composer: oq1,
    changed: Int
) {
    composer.f0(861646146)
    // Each parameter owns two bits of the mask: date gives 4 when composer.h(date) is true and 2
    // otherwise, and height gives 32 or 16. The caller's changed bits are ORed on top of these.
    val dirty = (if (composer.h(date)) 4 else 2) or changed or (if (composer.c(height)) 32 else 16)
    // The masked value equals 18 (0x12) only when bit 0 is clear and both groups hold their lower
    // value (2 and 16). Any other value passes true as the second argument to T.
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val context = composer.j(uj0.b) as Context
        val locale = ag5.U()
        val base = bs1.a
        val paddingModifier = ei5.b(base, 12f, 8f, composer, 0)
        val cardModifier = withDpPadding(fillCrossAxis(base), height)
        val content = oh0.M(719705632, c6(paddingModifier, context, date, locale), composer)
        r32.a(cardModifier, l9.d, content, composer, 384, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    // A null scope means there is nothing to store, so the q33 object is only built when a scope
    // exists.
    if (scope != null) {
        scope.d = q33(date, height, changed, 1.toByte())
    }
}

fun newNamedTarget(
    holder: DescriptorHolder,
    qualifiedName: String
): NamedTarget {
    return NamedTarget(qualifiedName, holder.a)
}

fun styledButtonGroup(
    entry: rw0,
    state: oe5,
    options: dv4,
    composer: oq1,
    changed: Int
) {
    composer.f0(964264246)
    // The check used for entry depends on bit 8 of changed: f is used when that bit is clear and h
    // when it is set. state and options contribute bit groups 32/16 and 256/128.
    val dirty = (if (if ((changed and 8) == 0) composer.f(entry) else composer.h(entry)) 4 else 2) or changed or
            (if (composer.f(state)) 32 else 16) or
            (if (composer.d(options.ordinal)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val content = oh0.M(-1239467348, o65(entry, 0.toByte()), composer)
        // The shift lines each group up with gi5.b's parameter order. For example, state's 32/16
        // becomes 4/2 and lands under mask 0xe, while options' 256/128 becomes 32/16 and lands
        // under mask 0x70. The constant 0x180 fills the content group.
        val shifted = dirty shr 3
        gi5.b(state, options, content, composer, (shifted and 0x70) or ((shifted and 0xe) or 0x180))
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = p65(entry, state, options, changed, 0.toByte())
    }
}

fun actionChip(
    selected: BrightnessMode,
    onClick: ye0,
    leadingIcon: Float,
    selectedView: ds1?,
    unselectedView: u2?,
    onSelect: nh0,
    composer: oq1,
    changed: Int,
    defaults: Int
) {
    composer.f0(2127470195)
    // A parameter's bits are only computed when the caller left that group of changed empty.
    // Otherwise the caller's bits are kept as they are.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.d(selected.ordinal)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(onClick) else composer.h(onClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(leadingIcon)) 256 else 128)
    }
    // Bit 8 of defaults marks selectedView as defaulted, and bit 0x10 marks unselectedView. A
    // defaulted group is forced to its full value (0xc00 or 0x6000) instead of being checked.
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(selectedView)) 2048 else 1024)
    }
    val unselectedDefault = defaults and 0x10
    if (unselectedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((0x8000 and changed) == 0) composer.f(unselectedView) else composer.h(unselectedView)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.h(onSelect)) 131072 else 65536)
    }
    val resolvedView: ds1?
    val unselectedModifier: u2?
    if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
        val base = bs1.a
        // When the defaults bit is set, the passed selectedView is replaced by base. When it is
        // clear, selectedView must be non-null, or the !! below throws.
        resolvedView = if (modifierDefault != 0) base else selectedView
        unselectedModifier = if (unselectedDefault != 0) null else unselectedView
        // With no unselected modifier, outerModifier is plain base. Otherwise base is combined
        // with that modifier through uw0.o.
        val outerModifier = if (unselectedModifier != null) uw0.o(base, unselectedModifier) else base
        val cardModifier = withDpPadding(resolvedView!!.withDpOffset(leadingIcon), leadingIcon)
            .d(outerModifier)
        val content = oh0.M(-1816374447, rv1(selected, onClick, leadingIcon, onSelect), composer)
        r32.a(cardModifier, l9.e, content, composer, 384, 0)
    } else {
        composer.W()
        // On the skipping path, no defaults are applied, so the stored object receives the
        // arguments exactly as they were passed.
        resolvedView = selectedView
        unselectedModifier = unselectedView
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ci5(
            selected,
            onClick,
            leadingIcon,
            resolvedView,
            unselectedModifier,
            onSelect,
            changed,
            defaults
        )
    }
}

fun loadingPlaceholder(
    gridState: sf,
    errorContent: String,
    onRetry: ki4,
    onManageLabels: ye0,
    supportingContent: ye0,
    size: Float,
    modifier: ds1?,
    composer: oq1,
    changed: Int
) {
    composer.f0(-997044423)
    // The constant 0xc00000 fixes the modifier group, so modifier itself is never checked.
    val dirty = changed or (if (composer.f(gridState)) 32 else 16) or
            (if (composer.f(errorContent)) 256 else 128) or
            (if (composer.f(onRetry)) 2048 else 1024) or
            (if (composer.f(onManageLabels)) 16384 else 8192) or
            (if (composer.f(supportingContent)) 131072 else 65536) or
            (if (composer.c(size)) 1048576 else 524288) or 0xc00000
    val resolvedModifier: ds1?
    if (composer.T(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val content = oh0.M(18335277, hg5(supportingContent, size, gridState, errorContent), composer)
        val base = bs1.a
        // The mask moves each group to actionChip's positions. onManageLabels' 0x6000 group
        // shifted right by 9 becomes 0x30 (onClick). size's 0x180000 shifted right by 12 becomes
        // 0x180 (leadingIcon). onRetry's 0xc00 shifted left by 3 becomes 0x6000 (unselectedView).
        // The constants 0x30006 and 0xc00 fill the remaining groups.
        actionChip(
            BrightnessMode.SUNNY,
            onManageLabels,
            size,
            base,
            onRetry,
            content,
            composer,
            ((dirty shr 9) and 0x70) or 0x30006 or ((dirty shr 12) and 0x380) or 0xc00 or ((dirty shl 3) and 0xe000),
            0
        )
        // When the body runs, the stored object always receives base, whatever modifier was
        // passed.
        resolvedModifier = base
    } else {
        composer.W()
        resolvedModifier = modifier
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = dd5(
            gridState,
            errorContent,
            onRetry,
            onManageLabels,
            supportingContent,
            size,
            resolvedModifier,
            changed,
            1.toByte()
        )
    }
}

suspend fun jm4.awaitFirstItem(): Any? {
    while (true) {
        // Each pass suspends on a(rh3.Main) and only returns once an accepted event arrives.
        // Events that fail either check are dropped and the loop waits again.
        val event = a(rh3.Main)
        val changes = event.a
        // a matching event is accepted only when every change passes the check
        if ((event.d and 0x42) != 0) {
            var allMatch = true
            for (index in 0 until changes.size) {
                if (!oh0.e(changes[index] as yh3)) {
                    allMatch = false
                    break
                }
            }
            if (allMatch) {
                return changes[0]
            }
        }
    }
}

fun getLayoutBounds(
    node: rq2,
    includeRaw: Boolean,
    includePadding: Boolean
): go3 {
    // When node.g.t is false, the result is go3.e and no wrapper is looked up. The two other
    // branches both start from nf0.i0(node, 8).
    return if (!node.g.t) {
        go3.e
    } else if (!includeRaw) {
        val wrapper = nf0.i0(node, 8)
        og0.y(wrapper).E(wrapper, includePadding)
    } else {
        nf0.i0(node, 8).A1()
    }
}

fun snapshotOf(source: em5): kl5 {
    return kl5(source.a, source.t)
}

fun findTaggedOwner(view: View): gz3? {
    var current: View? = view
    // The walk goes upward through wn3.x. It ends with null as soon as a parent is not a View, or
    // it returns the first ancestor, starting with view itself, whose tag holds a gz3.
    while (current != null) {
        // owner stored as a view tag under this resource id
        val owner = current.getTag(2131362644) as? gz3
        if (owner != null) {
            return owner
        }
        val parent = wn3.x(current)
        current = if (parent is View) parent else null
    }
    return null
}

fun requireColumnIndex(statement: qx3, name: String): Int {
    val index = io3.n(statement, name)
    // A negative index means the name was not found. Only in that case are the statement's column
    // names collected, so the error message can list them.
    if (index >= 0) {
        return index
    }
    val columnCount = statement.getColumnCount()
    val columnNames = ArrayList<String>(columnCount)
    for (column in 0 until columnCount) {
        columnNames.add(statement.getColumnName(column))
    }
    val joined = le0.X0(columnNames, null, null, null, null, 63)
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$joined]")
}

/**
 * The first call builds the icon and stores it in cachedSettingsIcon. Every later call returns
 * that same instance without rebuilding it.
 */
fun settingsIcon(): tx1 {
    val cached = cachedSettingsIcon
    if (cached != null) {
        return cached
    }
    // The builder is given 24 for all four size arguments, so the path coordinates below are in
    // that 24-unit space.
    val builder = sx1("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = xg4(-72057594037927936L)
    // The path starts at 19.14, 12.94, and the outer outline returns to that point before the
    // first c(). A second subpath starting at 12.0, 15.6 follows and is closed by the second c().
    val path = q83.f(19.14f, 12.94f)
    path.f(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f)
    path.f(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f)
    path.j(2.03f, -1.58f)
    path.f(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f)
    path.j(-1.92f, -3.32f)
    path.f(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f)
    path.j(-2.39f, 0.96f)
    path.f(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f)
    path.i(14.4f, 2.81f)
    path.f(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f)
    path.h(-3.84f)
    path.f(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f)
    path.i(9.25f, 5.35f)
    path.d(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f)
    path.i(5.24f, 5.33f)
    path.f(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f)
    path.i(2.74f, 8.87f)
    path.d(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f)
    path.j(2.03f, 1.58f)
    path.d(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f)
    path.n(0.02f, 0.64f, 0.07f, 0.94f)
    path.j(-2.03f, 1.58f)
    path.f(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f)
    path.j(1.92f, 3.32f)
    path.f(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f)
    path.j(2.39f, -0.96f)
    path.f(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f)
    path.j(0.36f, 2.54f)
    path.f(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f)
    path.h(3.84f)
    path.f(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f)
    path.j(0.36f, -2.54f)
    path.f(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f)
    path.j(2.39f, 0.96f)
    path.f(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f)
    path.j(1.92f, -3.32f)
    path.f(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f)
    path.i(19.14f, 12.94f)
    path.c()
    path.k(12.0f, 15.6f)
    path.f(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f)
    path.n(1.62f, -3.6f, 3.6f, -3.6f)
    path.n(3.6f, 1.62f, 3.6f, 3.6f)
    path.l(13.98f, 15.6f, 12.0f, 15.6f)
    path.c()
    // Both subpaths are added as one entry with the single fill, then the builder produces the
    // icon.
    sx1.a(builder, path.g, fill)
    val icon = builder.b()
    cachedSettingsIcon = icon
    return icon
}

fun r44.invalidateLayout() {
    nf0.k0(this).H()
}

fun parseZoneTime(zoneId: String): hx4 {
    return try {
        // Convert "z" to "Z", keeping other zones as-is
        val normalizedId = if (zoneId == "z") "Z" else zoneId
        val zone = ZoneId.of(normalizedId)
        toZoneTimeOrFixed(zone)
    } catch (e: DateTimeException) {
        throw ov0(e)
    }
}

fun drawPainterWithLayer(canvas: u90, layoutResult: xt4) {
    val painter = layoutResult.b
    // Clipping applies only when layoutResult.d() is true and a.f is not 3. The same flag later
    // decides whether the finally block runs canvas.i().
    val clip = layoutResult.d() && layoutResult.a.f != 3
    if (clip) {
        // clip to the integer size converted to float width and height
        val size = layoutResult.c
        // size packs two integers: the width in the high 32 bits and the height in the low 32.
        // Each is turned into a float and its raw bits are taken, so a width of 100 becomes the
        // bits of 100.0f.
        val width = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
        val height = java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong()
        // The float bits are repacked with the width high and the height low. For example, 100 by
        // 50 becomes (bits(100f) shl 32) or bits(50f).
        val bounds = io3.c(0L, (height and 0xffffffffL) or (width shl 32))
        canvas.l()
        u90.k(canvas, bounds)
    }

    val style = layoutResult.a.b.a
    // Missing style entries fall back to op4.b, z94.d and kg1.a, so the draw calls never receive
    // null for these.
    val decoration = style.n ?: op4.b
    val brushSource = style.b
    val shadow = style.o ?: z94.d
    val drawStyle = style.q ?: kg1.a

    try {
        val brush = brushSource.b()
        val unspecified = it4.a
        // A non-null brush goes through cy2.j with an alpha of 1.0 whenever brushSource is it4.a.
        // Otherwise cy2.i draws with a single long colour value taken from brushSource.a(), or the
        // fixed constant for it4.a.
        if (brush != null) {
            cy2.j(
                painter,
                canvas,
                brush,
                if (brushSource != unspecified) brushSource.c() else 1.0f,
                shadow,
                decoration,
                drawStyle
            )
        } else {
            cy2.i(
                painter,
                canvas,
                if (brushSource != unspecified) brushSource.a() else -72057594037927936L,
                shadow,
                decoration,
                drawStyle
            )
        }
    } finally {
        // The finally block pairs canvas.i() with the canvas.l() above, even if drawing throws.
        if (clip) {
            canvas.i()
        }
    }
}

/**
 * The parser moves one shared cursor, t.b, left to right through methodName. The order is: an
 * optional 'C' prefix, then letter-and-parenthesis groups, then a location list ended by ':', then
 * text up to '#', and finally everything after '#'.
 */
fun parseMethodSignature(methodName: String): tb0 {
    val t = t8(methodName)

    var isCall: Boolean
    var callName: String? = null

    // One or two leading 'C's mark a call, for example "CC(name)". The text inside the optional
    // parentheses becomes callName.
    if (t.i('C')) {
        t.b++
        if (t.i('C')) {
            t.b++
        }

        if (t.i('(')) {
            t.b++
            callName = t.n(")")
            t.h()
            t.b++
        }
        isCall = true
    } else {
        isCall = false
    }

    // A group starts wherever a letter is directly followed by '('. For example, "N(a)P(0,1)" is
    // read as an 'N' group and then a 'P' group.
    while (t.b < methodName.length - 1 && Character.isLetter(methodName[t.b]) && methodName[t.b + 1] == '(') {
        val kind = methodName[t.b]
        if (kind == 'N') {
            t.b += 2
            val offset = ArrayList<mc3>()

            // Each entry adds the next index in order, so "N(x,y)" gives indices 0 and 1.
            while (!t.b() && !t.i(')')) {
                t.n(":,)")

                if (t.i(':')) {
                    t.b++
                    val overEnd = t.n(",)")
                    val offsetPos = wj4.c0(overEnd, "c#", 0, false, 2)

                    if (offsetPos >= 0) {
                        wj4.m0(overEnd, offsetPos, 2 + offsetPos, "androidx.compose.")
                    }
                }

                val realParameterIndex = offset.size
                offset.add(mc3(realParameterIndex))

                if (t.i(',')) {
                    t.b++
                }
            }

            t.h()
            t.b++
        } else if (kind == 'P') {
            t.b += 2
            val offset = ArrayList<mc3>()
            var anyPassed = false
            while (!t.b() && !t.i(')')) {
                // '!' followed by a number adds that many of the lowest unused indices, while a
                // bare '!' only sets anyPassed.
                if (t.i('!')) {
                    t.b++
                    val skippedParamStr = t.n("!,)")
                    if (skippedParamStr.length == 0) {
                        anyPassed = true
                    } else {
                        // Worked example: with taken indices [0,2], "!2" adds 1 and then 3. The
                        // scan restarts after every increment, so the list becomes [0,2,1,3].
                        var count = Integer.parseInt(skippedParamStr)

                        // adds the lowest indices not yet taken
                        var firstMissing = 0
                        missing@ while (count > 0) {
                            for (position in 0 until offset.size) {
                                if (offset[position].a == firstMissing) {
                                    firstMissing++
                                    continue@missing
                                }
                            }
                            offset.add(mc3(firstMissing))
                            count--
                        }
                    }
                } else {
                    // Here type is the index written in the entry.
                    val type = t.m("!:,)")

                    if (t.i(':')) {
                        t.b++
                        val overEnd = t.n("!,)")
                        val offsetPos = wj4.c0(overEnd, "c#", 0, false, 2)

                        if (offsetPos >= 0) {
                            wj4.m0(overEnd, offsetPos, 2 + offsetPos, "androidx.compose.")
                        }
                    }

                    // After a bare '!', every free index below type is filled first. With an empty
                    // list, "!,3" therefore gives [0,1,2,3].
                    if (anyPassed) {
                        // fills every index below this one that is not yet taken
                        var firstMissing = 0
                        missing@ while (firstMissing < type) {
                            for (position in 0 until offset.size) {
                                if (offset[position].a == firstMissing) {
                                    firstMissing++
                                    continue@missing
                                }
                            }
                            offset.add(mc3(firstMissing))
                        }

                        anyPassed = false
                    }

                    offset.add(mc3(type))
                }

                if (t.i(',')) {
                    t.b++
                }
            }
            t.h()
            t.b++
        } else {
            t.b += 2
            // skip a balanced group of parentheses
            var depth = 0
            while (depth > 0 || !t.i(')')) {
                if (t.b()) {
                    t.o("unexpected end")
                }
                if (t.i('(')) {
                    depth++
                } else if (t.i(')')) {
                    depth--
                }
                t.b++
            }

            t.h()
            t.b++
        }
    }

    val locations: List<sk2>
    if (!t.i(':')) {
        val details = ArrayList<sk2>()
        locations = details
        while (!t.b() && !t.i(':')) {
            if (t.i('*')) {
                t.b++
            }

            // A location starting with '@' has no number and is stored as -1. Otherwise, the Int
            // that t.m returns for the text before '@' plus one is stored.
            val line: Int? = if (!t.i('@')) t.m("@") + 1 else null
            t.b++
            t.m("L,:")

            if (t.i('L')) {
                t.b++
                t.m(",:")
            }

            details.add(sk2(line ?: -1))
            if (t.i(',')) {
                t.b++
            }
        }

        t.b++
    } else {
        t.b++
        locations = n81.g
    }

    // An empty text before '#' gives a null returnType, and a missing '#' gives a null offset.
    val inferredReturnTypeBegin = t.n("#")

    val returnType = if (inferredReturnTypeBegin.length <= 0) null else inferredReturnTypeBegin
    val offset = if (t.i('#')) methodName.substring(++t.b, methodName.length) else null

    val info = tb0()
    info.a = isCall
    info.b = callName
    info.c = returnType
    info.d = offset
    info.e = locations
    return info
}

fun ox3.readTableSchema(table: String): un4 {
    val columns = R("PRAGMA table_info(`$table`)").use { cursor ->
        if (!cursor.N()) {
            o81.g
        } else {
            val nameIndex = io3.n(cursor, "name")
            val typeIndex = io3.n(cursor, "type")
            val notNullIndex = io3.n(cursor, "notnull")
            val primaryKeyIndex = io3.n(cursor, "pk")
            val defaultIndex = io3.n(cursor, "dflt_value")
            val builder = zm2()
            do {
                val name = cursor.k(nameIndex)
                val type = cursor.k(typeIndex)
                val notNull = cursor.getLong(notNullIndex) != 0L
                // pk is 0 for columns outside the primary key. Otherwise it is the column's
                // 1-based position within the key.
                val primaryKeyPosition = cursor.getLong(primaryKeyIndex).toInt()
                val defaultValue = if (cursor.isNull(defaultIndex)) null else cursor.k(defaultIndex)
                builder.put(name, rn4(name, type, notNull, primaryKeyPosition, defaultValue, 2))
            } while (cursor.N())
            builder.b()
        }
    }

    val foreignKeys = R("PRAGMA foreign_key_list(`$table`)").use { cursor ->
        val idIndex = io3.n(cursor, "id")
        val seqIndex = io3.n(cursor, "seq")
        val tableIndex = io3.n(cursor, "table")
        val onDeleteIndex = io3.n(cursor, "on_delete")
        val onUpdateIndex = io3.n(cursor, "on_update")
        // All reference rows are read by dn3.u before reset(), which lets the loop below walk the
        // same cursor again from its start.
        val references = dn3.u(cursor)
        cursor.reset()
        val result = n64()
        while (cursor.N()) {
            // only the first row of each key is read; its columns come from the references
            if (cursor.getLong(seqIndex) != 0L) {
                continue
            }
            val id = cursor.getLong(idIndex).toInt()
            val localColumns = ArrayList<String>()
            val targetColumns = ArrayList<String>()
            val matching = ArrayList<sn1>()
            for (reference in references) {
                // Every reference with the same id is gathered, so a two-column key yields two
                // local and two target column names, in the order the references came.
                if ((reference as sn1).g == id) {
                    matching.add(reference)
                }
            }
            for (reference in matching) {
                localColumns.add(reference.i)
                targetColumns.add(reference.j)
            }
            result.add(sn4(cursor.k(tableIndex), cursor.k(onDeleteIndex), cursor.k(onUpdateIndex), localColumns, targetColumns))
        }
        kn3.i(result)
    }

    val indices = R("PRAGMA index_list(`$table`)").use { cursor ->
        val nameIndex = io3.n(cursor, "name")
        val originIndex = io3.n(cursor, "origin")
        val uniqueIndex = io3.n(cursor, "unique")
        // If any of the three columns is missing, the whole index set becomes null instead of a
        // partial list.
        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
            return@use null
        }
        val result = n64()
        while (cursor.N()) {
            // Rows whose origin is not "c" are skipped. In SQLite, "c" marks indices made by
            // CREATE INDEX, as opposed to those made by UNIQUE or PRIMARY KEY constraints.
            if ("c" != cursor.k(originIndex)) {
                continue
            }
            // The index is loaded as unique only when the unique column equals exactly 1. A null
            // from dn3.v makes the whole index set null.
            val index = dn3.v(this, cursor.k(nameIndex), cursor.getLong(uniqueIndex) == 1L)
                ?: return@use null
            result.add(index)
        }
        kn3.i(result)
    }

    return un4(table, columns, foreignKeys, indices)
}
