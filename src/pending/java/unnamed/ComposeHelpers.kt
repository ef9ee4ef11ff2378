@file:JvmName("ComposeHelpersKotlin")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import androidx.glance.GlanceModifier as ds1
import androidx.compose.runtime.Composer as oq1
import unnamed.oq1.*
import androidx.compose.ui.graphics.vector.ImageVector as tx1
import androidx.compose.runtime.internal.ComposableLambda as nh0
import androidx.glance.ImageProvider as sf
import unnamed.ComposeHelpersSupport.y01
import unnamed.ComposeHelpersSupport.uj0
import unnamed.ComposeHelpersSupport.ag5
import unnamed.ComposeHelpersSupport.ei5
import unnamed.ComposeHelpersSupport.l9
import unnamed.ComposeHelpersSupport.r32
import unnamed.ComposeHelpersSupport.uw0
import unnamed.ComposeHelpersSupport.gi5
import unnamed.ComposeHelpersSupport.oe5
import unnamed.ComposeHelpersSupport.dv4
import unnamed.ComposeHelpersSupport.em5
import unnamed.ComposeHelpersSupport.kl5
import unnamed.ComposeHelpersSupport.nf0
import unnamed.ComposeHelpersSupport.og0
import unnamed.ComposeHelpersSupport.t8
import unnamed.ComposeHelpersSupport.mc3
import unnamed.ComposeHelpersSupport.sk2
import unnamed.ComposeHelpersSupport.tb0
import unnamed.ComposeHelpersSupport.o81
import unnamed.ComposeHelpersSupport.dn3
import unnamed.ComposeHelpersSupport.sn1
import unnamed.ComposeHelpersSupport.kn3
import unnamed.ComposeHelpersSupport.op4
import unnamed.ComposeHelpersSupport.z94
import unnamed.ComposeHelpersSupport.kg1
import unnamed.ComposeUiHelpersSupport.sx1
import unnamed.ComposeUiHelpersSupport.jp
import unnamed.ComposeUiHelpersSupport.q83
import unnamed.ComposeUiHelpersSupport.ri0
import unnamed.ComposeUiHelpersSupport.qg0
import androidx.compose.ui.geometry.Rect as go3
import androidx.compose.ui.unit.IntRect as n22
import kotlinx.datetime.TimeZone as hx4
import androidx.compose.ui.Modifier.Node as rq2
import androidx.compose.ui.node.LayoutModifierNode as r44
import androidx.lifecycle.ViewModelStoreOwner as gz3
import androidx.sqlite.SQLiteStatement as qx3
import androidx.sqlite.SQLiteConnection as ox3
import androidx.room.util.TableInfo as un4
import androidx.compose.ui.graphics.Canvas as u90
import androidx.compose.ui.text.TextLayoutResult as xt4
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as jm4
import androidx.compose.ui.input.pointer.PointerInputChange as yh3
import androidx.glance.action.Action as ye0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.fillMaxHeight
import androidx.glance.action.clickable
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.boundsInRoot
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toJavaDayOfWeek
import androidx.compose.ui.graphics.drawscope.Fill
import unnamed.ComposeHelpersSupport.n81
import unnamed.ComposeHelpersSupport.DescriptorHolder
import unnamed.ComposeHelpersSupport.NamedTarget
import unnamed.ComposeHelpersSupport.rf0

// Obfuscated type names the code uses.
private typealias u2 = Any
private typealias ki4 = Any
private typealias BrightnessMode = ComposeHelpersSupport.BrightnessMode

@JvmField
var cachedSettingsIcon: tx1? = null

fun formatDateRange(
    startMillis: Long,
    endMillis: Long,
    isAllDay: Boolean,
    zone: ZoneId,
    locale: Locale,
    use24HourTime: Boolean,
    today: LocalDate,
    weekStart: DayOfWeek,
    todayTimed: String,
    todayAllDay: String,
    prefixLabel: String
): String {
    if (!isAllDay && !ri0.h0(
            qg0.y(startMillis),
            qg0.y(endMillis),
            toZoneTimeOrFixed(zone)
        )
    ) {
        val timeFormatter = TimeFormats.timeFormatter(use24HourTime, locale)
        val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(locale)

        val start = Instant.ofEpochMilli(startMillis).atZone(zone)
        val end = Instant.ofEpochMilli(endMillis).atZone(zone)

        if (s32.k(start.toLocalDate(), end.toLocalDate())) {
            val timeRange = "${timeFormatter.format(start)} – ${timeFormatter.format(end)}"
            val startDate = start.toLocalDate()
            val relative = formatRelativeDay(
                date = startDate,
                today = today,
                weekStart = weekStart,
                locale = locale,
                dateFormatter = dateFormatter,
                tomorrowLabel = todayAllDay,
                yesterdayLabel = prefixLabel
            )
            // A null relative means the day is today, so only the times are shown.
            return if (relative != null) "$relative, $timeRange" else timeRange
        }

        val datePart = "${dateFormatter.format(start)}, ${timeFormatter.format(start)}"
        val endDatePart = "${dateFormatter.format(end)}, ${timeFormatter.format(end)}"
        return "$datePart – $endDatePart"
    }

    // All-day ranges are read in UTC so the stored millis map to the same calendar days in every
    // zone.
    val effectiveZone = if (isAllDay) ZoneOffset.UTC else zone

    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(locale)

    val start = Instant.ofEpochMilli(startMillis).atZone(effectiveZone).toLocalDate()
    val end = Instant.ofEpochMilli(endMillis).atZone(effectiveZone).toLocalDate()
    // The end is exclusive. A one-day range ending at the next midnight gives an inclusive end
    // equal to the start, and only startRelative is returned.
    val inclusiveEnd = end.minusDays(1)

    // the inclusive end never lies before the start
    val endInclusive = gn3.n(inclusiveEnd, start) as LocalDate
    val startRelative = formatRelativeDay(
        date = start,
        today = today,
        weekStart = weekStart,
        locale = locale,
        dateFormatter = dateFormatter,
        tomorrowLabel = todayAllDay,
        yesterdayLabel = prefixLabel
    ) ?: todayTimed

    if (endInclusive == start) return startRelative

    return "$startRelative – ${dateFormatter.format(endInclusive)}"
}

fun n22.toAndroidRect(): Rect = Rect(a, b, c, d)

fun go3.toAndroidRectF(): RectF = RectF(a, b, c, d)

fun RectF.toComposeRect(): go3 = go3(left, top, right, bottom)

fun ds1.withDpOffset(d: Float): ds1 {
    return this.d(oi5(w01(d)))
}

fun drawLabeledSwatch(
    date: CalendarDate,
    height: Float,
    composer: oq1,
    changed: Int
) {
    composer.f0(861646146)
    // Each argument gets two bits: 4 or 2 for date, 32 or 16 for height, depending on the composer
    // check.
    val dirty = (if (composer.h(date)) 4 else 2) or changed or (if (composer.c(height)) 32 else 16)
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

fun Float.packFloats(other: Float): Long {
    // The high 32 bits hold this value's raw bits and the low 32 hold other's. The mask is needed
    // because a negative other sign-extends to ones in the high half, and the or would then
    // overwrite this value.
    return (java.lang.Float.floatToRawIntBits(this).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(other).toLong() and
                    0xFFFFFFFFL)
}

fun styledButtonGroup(
    entry: rw0,
    state: oe5,
    options: dv4,
    composer: oq1,
    changed: Int
) {
    composer.f0(964264246)
    val dirty = (if (if ((changed and 8) == 0) composer.f(entry) else composer.h(entry)) 4 else 2) or changed or
            (if (composer.f(state)) 32 else 16) or
            (if (composer.d(options.ordinal)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val content = oh0.M(-1239467348, o65(entry, 0.toByte()), composer)
        val shifted = dirty shr 3
        // state's bits (16/32) shr 3 become 2/4 in 0xe, and options' bits (128/256) become 16/32
        // in 0x70. 0x180 covers the content argument.
        gi5.b(state, options, content, composer, (shifted and 0x70) or ((shifted and 0xe) or 0x180))
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = p65(entry, state, options, changed, 0.toByte())
    }
}

fun packFloatPair(
    a: Float,
    b: Float
): Long {
    // Same layout as packFloats: a in the high 32 bits, b in the low 32, with the mask keeping b's
    // sign extension out of a's half.
    return (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(b).toLong() and
                    0xFFFFFFFFL)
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
    val modifierDefault = defaults and 8
    if (modifierDefault != 0) {
        // An omitted argument marks its whole slot, so it is never compared.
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
        // Bit 8 of defaults means selectedView was omitted, so bs1.a is used in its place.
        resolvedView = if (modifierDefault != 0) base else selectedView
        unselectedModifier = if (unselectedDefault != 0) null else unselectedView
        val outerModifier = if (unselectedModifier != null) uw0.o(base, unselectedModifier) else base
        // Unless bit 8 of defaults is set, selectedView must be non-null, or this !! throws.
        val cardModifier = withDpPadding(resolvedView!!.withDpOffset(leadingIcon), leadingIcon)
            .d(outerModifier)
        val content = oh0.M(-1816374447, rv1(selected, onClick, leadingIcon, onSelect), composer)
        r32.a(cardModifier, l9.e, content, composer, 384, 0)
    } else {
        composer.W()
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

fun systemZoneTime(): hx4 {
    return toZoneTimeOrFixed(ZoneId.systemDefault())
}

fun getLayoutBounds(
    node: rq2,
    includeRaw: Boolean,
    includePadding: Boolean
): go3 {
    return if (!node.g.t) {
        go3.e
    } else if (!includeRaw) {
        val wrapper = nf0.i0(node, 8)
        og0.y(wrapper).E(wrapper, includePadding)
    } else {
        nf0.i0(node, 8).A1()
    }
}

fun ds1.fillWidthAll(): ds1 {
    return d(pu1(y01.a))
}

fun withInitialInset(modifier: ds1): ds1 {
    return fillCrossAxis(modifier).fillWidthAll()
}

fun fillCrossAxis(modifier: ds1): ds1 {
    return modifier.d(oi5(y01.a))
}

fun snapshotOf(source: em5): kl5 {
    return kl5(source.a, source.t)
}

fun findTaggedOwner(view: View): gz3? {
    var current: View? = view
    // Walks up the parents and stops with null once a parent is not a View.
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
    // A negative index means the column is missing. The error then lists every column name the
    // statement has.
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

fun settingsIcon(): tx1 {
    // Built once and kept in cachedSettingsIcon. Later calls return that instance.
    val cached = cachedSettingsIcon
    if (cached != null) {
        return cached
    }
    val builder = sx1("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fill = xg4(-72057594037927936L)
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
    sx1.a(builder, path.g, fill)
    val icon = builder.b()
    cachedSettingsIcon = icon
    return icon
}

fun withDpPadding(modifier: ds1, d: Float): ds1 {
    return modifier.d(pu1(w01(d)))
}

fun r44.invalidateLayout() {
    nf0.k0(this).H()
}

fun KeyEvent.isPrintableKeyDown(): Boolean {
    // Action 0 is ACTION_DOWN. Keys without a character report unicodeChar 0, which isISOControl
    // rejects.
    return action == 0 && !Character.isISOControl(unicodeChar)
}

fun parseZoneTime(zoneId: String): hx4 {
    return try {
        // Convert "z" to "Z", keeping other zones as-is
        val normalizedId = if (zoneId == "z") "Z" else zoneId
        val zone = ZoneId.of(normalizedId)
        toZoneTimeOrFixed(zone)
    } catch (e: DateTimeException) {
        // ZoneRulesException is a DateTimeException, so unknown region ids are wrapped here too.
        throw ov0(e)
    }
}

fun toZoneTimeOrFixed(id: ZoneId): hx4 {
    if (id is ZoneOffset) {
        x65(id)
        return dh1(id)
    }
    var fixed = false
    try {
        fixed = id.rules.isFixedOffset
    } catch (e: ArrayIndexOutOfBoundsException) {
        // rules that cannot be read count as not fixed
    }
    return if (fixed) {
        // For fixed-offset rules normalized() yields a ZoneOffset. dh1 still receives the original
        // id.
        val offset = id.normalized() as ZoneOffset
        x65(offset)
        dh1(id)
    } else {
        hx4(id)
    }
}

fun drawPainterWithLayer(canvas: u90, layoutResult: xt4) {
    val painter = layoutResult.b
    val clip = layoutResult.d() && layoutResult.a.f != 3
    if (clip) {
        // clip to the integer size converted to float width and height
        val size = layoutResult.c
        // size holds the integer width in its high 32 bits and the height in its low 32. Each is
        // turned into a float and its raw bits are repacked in the same order. For example, 100 by
        // 40 becomes the bits of 100.0f (high) and 40.0f (low).
        val width = java.lang.Float.floatToRawIntBits((size shr 32).toInt().toFloat()).toLong()
        val height = java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toInt().toFloat()).toLong()
        val bounds = io3.c(0L, (height and 0xffffffffL) or (width shl 32))
        // Paired with the call in the finally block, so the clip is undone even if drawing throws.
        canvas.l()
        canvas.clipRect(bounds)
    }

    val style = layoutResult.a.b.a
    val decoration = style.n ?: op4.b
    val brushSource = style.b
    val shadow = style.o ?: z94.d
    val drawStyle = style.q ?: kg1.a

    try {
        val brush = brushSource.b()
        val unspecified = it4.a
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
        if (clip) {
            canvas.i()
        }
    }
}

fun parseMethodSignature(methodName: String): tb0 {
    val t = t8(methodName)

    var isCall: Boolean
    var callName: String? = null

    // An optional leading "C" or "CC" marks a call, optionally followed by a name in parentheses.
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

    // Each group is one letter directly followed by '('. Any other letter is skipped as a balanced
    // group.
    while (t.b < methodName.length - 1 && Character.isLetter(methodName[t.b]) && methodName[t.b + 1] == '(') {
        val kind = methodName[t.b]
        if (kind == 'N') {
            t.b += 2
            val offset = ArrayList<mc3>()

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
                if (t.i('!')) {
                    t.b++
                    val skippedParamStr = t.n("!,)")
                    // An empty "!" adds nothing now. It makes the next typed entry fill every free
                    // index below its own.
                    if (skippedParamStr.length == 0) {
                        anyPassed = true
                    } else {
                        // "!n" claims the n lowest indices not yet in offset. With 0 and 2 already
                        // present, "!2" adds 1 and 3.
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
                    val type = t.m("!:,)")

                    if (t.i(':')) {
                        t.b++
                        val overEnd = t.n("!,)")
                        val offsetPos = wj4.c0(overEnd, "c#", 0, false, 2)

                        if (offsetPos >= 0) {
                            wj4.m0(overEnd, offsetPos, 2 + offsetPos, "androidx.compose.")
                        }
                    }

                    if (anyPassed) {
                        // fills every index below this one that is not yet taken
                        var firstMissing = 0
                        // For example, after an empty "!" with offset empty, an entry of 3 adds 0,
                        // 1 and 2 before 3 itself.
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

            // The number before '@' is stored plus one. An entry that starts with '@' gets -1.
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

    val inferredReturnTypeBegin = t.n("#")

    // Empty text before '#' gives a null return type.
    val returnType = if (inferredReturnTypeBegin.length <= 0) null else inferredReturnTypeBegin
    // Everything after '#' is kept whole, to the end of the string.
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
                // SQLite reports 0 for columns outside the primary key, otherwise the column's
                // 1-based position in the key.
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
        // The references are read from the whole cursor first, so it is reset before the rows are
        // walked again.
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
        // Without all three columns, no index set is returned at all.
        if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
            return@use null
        }
        val result = n64()
        while (cursor.N()) {
            // Only origin "c" is kept, which SQLite reports for indices made by CREATE INDEX.
            if ("c" != cursor.k(originIndex)) {
                continue
            }
            val index = dn3.v(this, cursor.k(nameIndex), cursor.getLong(uniqueIndex) == 1L)
                ?: return@use null
            result.add(index)
        }
        kn3.i(result)
    }

    return un4(table, columns, foreignKeys, indices)
}

fun formatRelativeDay(
    date: LocalDate,
    today: LocalDate,
    weekStart: DayOfWeek,
    locale: Locale,
    dateFormatter: DateTimeFormatter,
    tomorrowLabel: String,
    yesterdayLabel: String
): String? {
    val between = ChronoUnit.DAYS.between(today, date)
    // The same day returns null so the caller picks the wording.
    if (between == 0L) {
        return null
    }
    if (between == 1L) {
        return tomorrowLabel
    }
    if (between == -1L) {
        return yesterdayLabel
    }
    // Steps back to the most recent weekStart. With weekStart Monday (1) and today Thursday (4),
    // (4 - 1 + 7) % 7 = 3 days back. With weekStart Sunday (7) and today Monday (1), it is 1 day
    // back.
    val weekStartDate = today.minusDays(((today.dayOfWeek.value - weekStart.value + 7) % 7).toLong())
    // dates in the current week show their short weekday name
    if (!date.isBefore(weekStartDate) && date.isBefore(weekStartDate.plusWeeks(1L))) {
        val displayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
        return rf0.g(displayName, locale)
    }
    return dateFormatter.format(date)
}

// ---- Names the code above uses: library internals under obfuscated names and the app's small pieces.
// ---- Classes and objects are nested in ComposeHelpersSupport (imported by name at the top); functions are file-private.

object ComposeHelpersSupport {
    /** Glance sizes: a fixed dp size or fill. */
    sealed class Dim {
        class Fixed(@JvmField val dp: Float) : Dim()
        object Fill : Dim()
    }

    object y01 {
        @JvmField val a: Dim = Dim.Fill
    }

    object uj0 {
        @JvmField val b = androidx.glance.LocalContext
    }

    object ag5 {
        fun U(): Locale = Locale.getDefault()
    }

    object ei5 {
        fun b(modifier: ds1, horizontal: Float, vertical: Float, composer: Composer, changed: Int): ds1 =
            modifier.padding(horizontal.dp, vertical.dp)
    }

    object l9 {
        @JvmField val d: androidx.glance.layout.Alignment = androidx.glance.layout.Alignment.Center
        @JvmField val e: androidx.glance.layout.Alignment = androidx.glance.layout.Alignment.CenterStart
    }

    object r32 {
        /** Glance Box(modifier, contentAlignment, content) in lowered form. */
        fun a(modifier: ds1, alignment: androidx.glance.layout.Alignment, content: Any, composer: Composer, changed: Int, defaults: Int) =
            callComposable(composer) {
                androidx.glance.layout.Box(modifier, alignment) { @Suppress("UNCHECKED_CAST") ComposeLib.slot(content as Function2<Composer, Int, Unit>)() }
            }
    }

    object uw0 {
        fun o(modifier: ds1, other: Any): ds1 = if (other is ds1) modifier.then(other) else modifier
    }

    object gi5 {
        fun b(state: oe5, options: dv4, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
            androidx.glance.layout.Row { @Suppress("UNCHECKED_CAST") ComposeLib.slot(content as Function2<Composer, Int, Unit>)() }
        }
    }

    /** A button group's selection (the selected option's index). */
    class oe5(@JvmField val selected: Int)

    /** Sizes of a button group. */
    enum class dv4 { Small, Medium, Large }

    /** How bright a chip shows. */
    enum class BrightnessMode { SUNNY, DIMMED, DARK }

    /** A state snapshot: its value (a) and time (t). */
    class em5(@JvmField val a: Any?, @JvmField val t: Any?)
    class kl5(@JvmField val a: Any?, @JvmField val t: Any?)

    object nf0 {
        fun i0(node: Any, kind: Int): Any = (node as androidx.compose.ui.node.DelegatableNode).requireCoordinator(androidx.compose.ui.node.Nodes.Layout)
        fun k0(node: Any): Any = (node as androidx.compose.ui.node.DelegatableNode).requireLayoutNode()
    }

    object og0 {
        fun y(coordinates: Any): Any = (coordinates as androidx.compose.ui.layout.LayoutCoordinates).findRootCoordinates()
    }

    /** The parse position in a source-information string (b) and the string. */
    class t8(private val text: String) {
        @JvmField var b: Int = 0
        fun b(): Boolean = b >= text.length
        fun i(c: Char): Boolean = b < text.length && text[b] == c
        fun m(token: String): Int = text.indexOf(token, b).let { if (it < 0) text.length else it } - b
        /** Reads up to (not including) the first of [delimiters] and returns what was read. */
        fun n(delimiters: String): String {
            val start = b
            while (b < text.length && text[b] !in delimiters) b++
            return text.substring(start, b)
        }
        /** Skips one character. */
        fun h() { b++ }
    }

    /** A parameter of a parsed call: its index. */
    class mc3(@JvmField val a: Int)

    /** A source location of a parsed call: its line. */
    class sk2(@JvmField val line: Int)

    /** A parsed compose source-information entry. */
    class tb0 {
        @JvmField var a: Boolean = false
        @JvmField var b: String? = null
        @JvmField var c: String? = null
        @JvmField var d: String? = null
        @JvmField var e: List<sk2>? = null
    }

    /** A holder of a serial descriptor (a). */
    class DescriptorHolder(@JvmField val a: Any?)

    /** A target named by its qualified name, with its descriptor. */
    class NamedTarget(@JvmField val name: String, @JvmField val descriptor: Any?)

    object rf0 {
        /** [text] with its first letter upper-cased for [locale]. */
        fun g(text: String, locale: Locale): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }

    object n81 {
        @JvmField val g: List<sk2> = emptyList()
    }

    object o81 {
        @JvmField val g: Map<String, androidx.room.util.TableInfo.Column> = emptyMap()
    }

    object dn3 {
        /** The rows of PRAGMA foreign_key_list as (id, seq, from, to). */
        fun u(statement: qx3): List<sn1> {
            val id = io3.n(statement, "id")
            val seq = io3.n(statement, "seq")
            val from = io3.n(statement, "from")
            val to = io3.n(statement, "to")
            val out = ArrayList<sn1>()
            while (statement.step()) {
                out.add(sn1(statement.getLong(id).toInt(), statement.getLong(seq).toInt(), statement.getText(from), statement.getText(to)))
            }
            return out.sorted()
        }

        /** The index [name] of the table, read with PRAGMA index_xinfo. */
        fun v(connection: ox3, name: String, unique: Boolean): androidx.room.util.TableInfo.Index? =
            connection.prepare("PRAGMA index_xinfo(`$name`)").use { s ->
                val seqno = io3.n(s, "seqno")
                val cid = io3.n(s, "cid")
                val column = io3.n(s, "name")
                val desc = io3.n(s, "desc")
                if (seqno == -1 || cid == -1 || column == -1 || desc == -1) return@use null
                val columns = java.util.TreeMap<Int, String>()
                val orders = java.util.TreeMap<Int, String>()
                while (s.step()) {
                    if (s.getLong(cid).toInt() < 0) continue
                    val seq = s.getLong(seqno).toInt()
                    columns[seq] = s.getText(column)
                    orders[seq] = if (s.getLong(desc) > 0) "DESC" else "ASC"
                }
                androidx.room.util.TableInfo.Index(name, unique, columns.values.toList(), orders.values.toList())
            }
    }

    /** A foreign key column mapping (id g, seq, from i, to j). */
    class sn1(@JvmField val g: Int, @JvmField val seq: Int, @JvmField val i: String, @JvmField val j: String) : Comparable<sn1> {
        override fun compareTo(other: sn1): Int = if (g != other.g) g - other.g else seq - other.seq
    }

    object kn3 {
        fun i(items: MutableSet<Any?>): Set<Any?> = items
    }

    object op4 { @JvmField val b: androidx.compose.ui.text.style.TextDecoration = androidx.compose.ui.text.style.TextDecoration.None }
    object z94 { @JvmField val d: androidx.compose.ui.graphics.Shadow = androidx.compose.ui.graphics.Shadow.None }
    object kg1 { @JvmField val a: androidx.compose.ui.graphics.drawscope.DrawStyle = androidx.compose.ui.graphics.drawscope.Fill }
}

private fun ComposeUiHelpersSupport.ri0.h0(a: kotlinx.datetime.Instant, b: kotlinx.datetime.Instant, zone: hx4): Boolean =
    a.toLocalDateTime(zone).date == b.toLocalDateTime(zone).date
private fun ComposeUiHelpersSupport.qg0.y(millis: Long): kotlinx.datetime.Instant = kotlinx.datetime.Instant.fromEpochMilliseconds(millis)

private val n22.a: Int get() = left
private val n22.b: Int get() = top
private val n22.c: Int get() = right
private val n22.d: Int get() = bottom
private val go3.a: Float get() = left
private val go3.b: Float get() = top
private val go3.c: Float get() = right
private val go3.d: Float get() = bottom
private val go3.Companion.e: go3 get() = go3.Zero
private val rq2.g: rq2 get() = node
private val rq2.t: Boolean get() = isAttached
private fun Any.E(wrapper: Any, clip: Boolean): go3 =
    (this as androidx.compose.ui.layout.LayoutCoordinates).localBoundingBoxOf(wrapper as androidx.compose.ui.layout.LayoutCoordinates, clip)
private fun Any.A1(): go3 = (this as androidx.compose.ui.layout.LayoutCoordinates).boundsInRoot()
private fun Any.H() = (this as androidx.compose.ui.node.LayoutNode).requestRelayout()

// Glance modifiers: then (d), width (pu1) and height (oi5) of a fixed or filling size.
private fun w01(dp: Float): ComposeHelpersSupport.Dim = ComposeHelpersSupport.Dim.Fixed(dp)
private fun pu1(size: ComposeHelpersSupport.Dim): ds1 =
    if (size is ComposeHelpersSupport.Dim.Fixed) ds1.width(size.dp.dp) else ds1.fillMaxWidth()
private fun oi5(size: ComposeHelpersSupport.Dim): ds1 =
    if (size is ComposeHelpersSupport.Dim.Fixed) ds1.height(size.dp.dp) else ds1.fillMaxHeight()

private fun xg4(color: Long): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

// A day swatch: the date's day number and weekday.
private fun c6(modifier: ds1, context: Context, date: CalendarDate, locale: Locale): (Composer, Int) -> Unit = { c, _ ->
    callComposable(c) {
        androidx.glance.layout.Column(modifier) {
            androidx.glance.text.Text(date.dayOfMonth.toString())
            androidx.glance.text.Text(date.dayOfWeek.toJavaDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, locale))
        }
    }
}
private fun q33(date: CalendarDate, height: Float, changed: Int, kind: Byte): (Composer, Int) -> Unit =
    { c, _ -> drawLabeledSwatch(date, height, c, changed or 1) }

private fun o65(entry: rw0, kind: Byte): (Composer, Int) -> Unit = { c, _ -> callComposable(c) { androidx.glance.text.Text(entry.toString()) } }
private fun p65(entry: rw0, state: ComposeHelpersSupport.oe5, options: ComposeHelpersSupport.dv4, changed: Int, kind: Byte): (Composer, Int) -> Unit =
    { c, _ -> styledButtonGroup(entry, state, options, c, changed or 1) }

// The chip's content: its label with the select action.
private fun rv1(selected: BrightnessMode, onClick: ye0, padding: Float, content: nh0): (Composer, Int) -> Unit = { c, _ ->
    callComposable(c) {
        androidx.glance.layout.Box(androidx.glance.GlanceModifier.clickable(onClick).padding(padding.dp)) {
            @Suppress("UNCHECKED_CAST") (content as Function2<Composer, Int, Any?>)(currentComposer, 0)
        }
    }
}
private fun ci5(selected: BrightnessMode, onClick: ye0, padding: Float, view: ds1?, unselected: u2?, content: nh0, changed: Int, defaults: Int): (Composer, Int) -> Unit =
    { c, _ -> actionChip(selected, onClick, padding, view, unselected, content, c, changed or 1, defaults) }
private fun hg5(supporting: ye0, size: Float, image: sf, message: String): (Composer, Int) -> Unit = { c, _ ->
    callComposable(c) {
        androidx.glance.layout.Column {
            androidx.glance.Image(image, message, androidx.glance.GlanceModifier.size(size.dp))
            androidx.glance.text.Text(message, androidx.glance.GlanceModifier.clickable(supporting))
        }
    }
}
private fun dd5(image: sf, message: String, onRetry: ki4, onManage: ye0, supporting: ye0, size: Float, modifier: ds1?, changed: Int, kind: Byte): (Composer, Int) -> Unit =
    { c, _ -> loadingPlaceholder(image, message, onRetry, onManage, supporting, size, modifier, c, changed or 1) }

// Pointer input: the first event's changes (a), its kind (d), and whether a change was consumed.
private suspend fun jm4.a(pass: androidx.compose.ui.input.pointer.PointerEventPass): androidx.compose.ui.input.pointer.PointerEvent = awaitPointerEvent(pass)
private object rh3 { @JvmField val Main = androidx.compose.ui.input.pointer.PointerEventPass.Main }
private val androidx.compose.ui.input.pointer.PointerEvent.a: List<androidx.compose.ui.input.pointer.PointerInputChange> get() = changes
private val androidx.compose.ui.input.pointer.PointerEvent.d: Int get() = type.hashCode()

// Time zones.
private fun ov0(cause: Throwable): Throwable = kotlinx.datetime.IllegalTimeZoneException(cause)
private fun x65(offset: java.time.ZoneOffset): kotlinx.datetime.UtcOffset = kotlinx.datetime.UtcOffset(offset)
private fun dh1(id: java.time.ZoneId): hx4 = hx4.of(id.id)
private fun hx4(id: java.time.ZoneId): hx4 = hx4.of(id.id)

// Text painting internals (TextPainter.paint).
private val xt4.b: androidx.compose.ui.text.MultiParagraph get() = multiParagraph
private fun xt4.d(): Boolean = hasVisualOverflow
private val xt4.a: androidx.compose.ui.text.TextLayoutInput get() = layoutInput
private val xt4.c: Long get() = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
private val androidx.compose.ui.text.TextLayoutInput.f: Int get() = if (overflow == androidx.compose.ui.text.style.TextOverflow.Visible) 3 else 1
private val androidx.compose.ui.text.TextLayoutInput.b: androidx.compose.ui.text.TextStyle get() = style
private val androidx.compose.ui.text.TextStyle.a: androidx.compose.ui.text.SpanStyle get() = toSpanStyle()
private val androidx.compose.ui.text.SpanStyle.n: androidx.compose.ui.text.style.TextDecoration? get() = textDecoration
private val androidx.compose.ui.text.SpanStyle.o: androidx.compose.ui.graphics.Shadow? get() = shadow
private val androidx.compose.ui.text.SpanStyle.q: androidx.compose.ui.graphics.drawscope.DrawStyle? get() = drawStyle
private val androidx.compose.ui.text.SpanStyle.b: androidx.compose.ui.text.style.TextForegroundStyle get() = textForegroundStyle
private fun androidx.compose.ui.text.style.TextForegroundStyle.b(): androidx.compose.ui.graphics.Brush? = brush
private fun androidx.compose.ui.text.style.TextForegroundStyle.c(): Float = alpha
private fun androidx.compose.ui.text.style.TextForegroundStyle.a(): Long = color.value.toLong()
private object it4 { @JvmField val a: androidx.compose.ui.text.style.TextForegroundStyle = androidx.compose.ui.text.style.TextForegroundStyle.Unspecified }
private fun u90.l() = save()
private fun u90.i() = restore()
private object cy2 {
    fun j(p: androidx.compose.ui.text.MultiParagraph, canvas: u90, brush: androidx.compose.ui.graphics.Brush, alpha: Float, shadow: androidx.compose.ui.graphics.Shadow,
          decoration: androidx.compose.ui.text.style.TextDecoration, style: androidx.compose.ui.graphics.drawscope.DrawStyle) =
        p.paint(canvas, brush, alpha, shadow, decoration, style)
    fun i(p: androidx.compose.ui.text.MultiParagraph, canvas: u90, color: Long, shadow: androidx.compose.ui.graphics.Shadow,
          decoration: androidx.compose.ui.text.style.TextDecoration, style: androidx.compose.ui.graphics.drawscope.DrawStyle) =
        p.paint(canvas, Color(color.toULong()), shadow, decoration, style)
}

// Room table info reading.
private fun ox3.R(sql: String): qx3 = prepare(sql)
private fun qx3.N(): Boolean = step()
private fun qx3.k(index: Int): String = getText(index)
private fun zm2(): MutableMap<String, androidx.room.util.TableInfo.Column> = LinkedHashMap()
private fun rn4(name: String, type: String, notNull: Boolean, pk: Int, default: String?, createdFrom: Int): androidx.room.util.TableInfo.Column =
    androidx.room.util.TableInfo.Column(name, type, notNull, pk, default, createdFrom)
private fun n64(): MutableSet<Any?> = LinkedHashSet()
private fun sn4(table: String, onDelete: String, onUpdate: String, local: List<String>, target: List<String>): androidx.room.util.TableInfo.ForeignKey =
    androidx.room.util.TableInfo.ForeignKey(table, onDelete, onUpdate, local, target)
@Suppress("UNCHECKED_CAST")
private fun un4(name: String, columns: Map<String, androidx.room.util.TableInfo.Column>, foreignKeys: Set<*>, indices: Set<*>?): un4 =
    androidx.room.util.TableInfo(name, columns, foreignKeys as Set<androidx.room.util.TableInfo.ForeignKey>, indices as Set<androidx.room.util.TableInfo.Index>?)

private fun MutableMap<String, androidx.room.util.TableInfo.Column>.b(): Map<String, androidx.room.util.TableInfo.Column> = this
