/*
 * Gathers helpers for a Compose settings screen: a row with a trailing switch (TabButton), a
 * rotating expand chevron (ExpandIcon), helpers that pack two 32-bit values into one Long,
 * key-event helpers and a coroutine-scope cancel. Both composables fold per-parameter change flags
 * into an int, let the composer skip their body when nothing relevant changed, and register a
 * restart lambda that calls them again with bit 0 of the flags set. The StatusType overload of
 * TabButton converts its position and colour, then delegates to the TextPosition form. Private
 * adapters at the end map short member names onto PathBuilder, ImageVector.Builder, Icon and
 * animateFloatAsState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.os.Build
import android.util.Patterns
import android.view.KeyEvent
import android.widget.EdgeEffect
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlinx.datetime.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toLocalDateTime
import androidx.compose.runtime.Composer
import kotlinx.coroutines.Job as JobHandle
import androidx.compose.material.icons.automirrored.filled.List
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlin.coroutines.CoroutineContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.rotate
import unnamed.ListItems.ListItem as TabRow


object ComposeHelpers3 {

/** (app) A coroutine scope over [context] (the component's application scope). */
@JvmStatic
fun createScope(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope =
    kotlinx.coroutines.CoroutineScope(context)

// Converts a packed pair of ints into a packed pair of floats.
@JvmStatic
fun flipFloatHalves(value: Long): Long {
    // Shifting right by 32 leaves the high int, which is converted to a float value rather than
    // reinterpreted, so ints 1 and -1 become the bit patterns 0x3F800000 and 0xBF800000.
    val high = (value shr 32).toInt().toFloat().toRawBits().toLong()
    // The mask stops a negative float's sign-extended raw bits from overwriting the high half when
    // the two halves are ORed.
    val low = value.toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL
    return low or (high shl 32)
}

@JvmStatic
fun cancelScopeJob(scope: CoroutineScope2, error: CancellationException) {
    // The Job is looked up in the scope's context by its companion key (CommonKeys.jobKey); a
    // scope built without a Job yields null here.
    val job = scope.context().get(CommonKeys.jobKey) as JobHandle?
    if (job != null) {
        // The return keeps the failure call below from running after a successful cancel.
        job.cancel(error)
        return
    }
    // Reached only when the context holds no Job; the scope and the message go to
    // Failures.illegalState.
    Failures.illegalState(scope, "Scope cannot be cancelled because it does not have a job: ")
}

    /**
     * Draws a settings row with a trailing Switch: TabRow lays out the row, TabButtonContentLambda
     * supplies the switch, and a click anywhere on the row calls callback with the negated
     * isSelected. i5 carries the caller's change flags, a few bits per parameter, with bit 0 set
     * by the restart lambda; i marks omitted parameters (0x20 description, 0x80 icon, 0x100 text),
     * which the body then treats as null.
     */
    @JvmStatic
    fun TabButton(
        title: String,
        isSelected: Boolean,
        callback: (Any?) -> Any?,
        position: TextPosition,
        modifier: Modifier?,
        description: String?,
        enabled: Boolean,
        icon: Color?,
        text: AnyFunction2?,
        composer: Composer,
        i5: Int,
        i: Int
    ) {
        var composableText = text
        var nullDescription = description
        var flag2 = enabled
        composer.startRestartGroup(366063843)
        // Each compared parameter writes into its own slot, the higher value when the composer
        // sees a change and the lower when not; for example, a changed title gives 4 and an
        // unchanged one gives 2. OR-ing in i5 keeps flags the caller already supplied.
        var i3 = (if (composer.changed(title)) 4 else 2) or i5 or
            (if (composer.changed(isSelected)) 32 else 16) or
            (if (composer.changedInstance(callback)) 256 else 128)

        // position is compared, by ordinal, only when the caller left its 0xc00 slot empty.
        if ((i5 and 0xc00) == 0) {
            i3 = i3 or if (composer.changed(position.ordinal)) 2048 else 1024
        }

        val i4 = i3 or 0x6000
        // When description was omitted, its slot is filled as unchanged without a comparison;
        // 0x36000 also fills the modifier slot.
        val defaultDescription = i and 0x20
        val i6 = if (defaultDescription != 0) {
            i3 or 0x36000
        } else {
            i4 or if (composer.changed(description)) 0x20000 else 0x10000
        }
        val defaultIcon = i and 0x80
        var i9 = if (defaultIcon != 0) {
            i6 or 0xd80000
        } else {
            0x180000 or i6 or if (composer.changed(icon)) 0x800000 else 0x400000
        }
        val defaultText = i and 0x100
        if (defaultText != 0) {
            i9 = i9 or 0x6000000
        } else if ((i5 and 0x6000000) == 0) {
            i9 = i9 or if (composer.changedInstance(text)) 0x4000000 else 0x2000000
        }
        val modifier1: Modifier?
        val nullIcon: Color?
        if (composer.shouldExecute((i9 and 0x2492493) != 38347922, i9 and 1)) {
            if (defaultDescription != 0) nullDescription = null
            nullIcon = if (defaultIcon != 0) null else icon
            if (defaultText != 0) composableText = null
            // The switch content is remembered under a fixed key and captures isSelected and
            // callback.
            val content = ComposableLambdaWrapper.remember(73911652, true, TabButtonContentLambda(isSelected, callback, 6.toByte()), composer)
            composer.startReplaceGroup(486643842)
            // The remembered click handler is rebuilt when the callback or the selection changed.
            val invalid = ((i9 and 0x380) == 256) or ((i9 and 0x70) == 32)
            var remembered = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered at this position yet, as on the
            // first composition.
            if (invalid || remembered === Composer.Empty) {
                remembered = TabButtonClickLambda(callback, isSelected, 1.toByte())
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Any?
            composer.endReplaceGroup()
            // Shifting realigns the slots to TabRow's parameter order: position moves from 0xc00
            // into 0x70 and description's slot into 0x1c00, while icon (shr 3) lands in 0x380000
            // and text (shr 24) in the second flag word's 0xe.
            val i12 = i9 shr 6
            val defaultModifier = Modifier
            TabRow(
                title, position, defaultModifier, nullDescription, false, false, nullIcon, null, 0.0f, false,
                composableText, content, onClick, false, composer,
                (i9 and 0xe) or (i12 and 0x70) or 0x180 or (i12 and 0x1c00) or ((i9 shr 3) and 0x380000),
                ((i9 shr 24) and 0xe) or 0x30,
                25488
            )
            // After a run, the restart lambda receives plain Modifier and enabled true, not the
            // caller's values.
            modifier1 = defaultModifier
            flag2 = true
        } else {
            // On a skip, the caller's modifier and icon pass unchanged to the restart lambda.
            composer.skipToGroupEnd()
            modifier1 = modifier
            nullIcon = icon
        }

        // endRestartGroup returns null when there is no scope to update, and then no restart
        // lambda is stored.
        val end = composer.endRestartGroup()
        if (end != null) {
            end.d = TabButtonLambda(title, isSelected, callback, position, modifier1, nullDescription, flag2, nullIcon, composableText, i5, i)
        }
    }

        /**
         * Finds an enum value by name, falling back to the given default.
         */
        @JvmStatic
        fun findEnumByName(default: Enum<*>, name: String, values: List<*>): Enum<*> {
            // firstOrNull takes the first element whose name matches, so duplicates resolve to the
            // earliest one; each element it checks is cast to Enum, so a non-enum element before a
            // match throws. With values [RED, GREEN] and name "BLUE", default is returned.
            val match = values.firstOrNull { value -> (value as Enum<*>).name == name } as Enum<*>?
            return (match) ?: default
        }

    /**
     * Draws a chevron icon that animates between 0 and 180 degrees as expanded flips; the restart
     * lambda sets bit 0 of n so that a restart keeps the modifier and tint resolved in the earlier
     * pass.
     */
    @JvmStatic
    fun ExpandIcon(expanded: Boolean, modifier: Modifier?, tint: Long, composer: Composer, n: Int) {
        var composableTint = tint
        val modifier1: Modifier?
        composer.startRestartGroup(707462399)
        // 0xb0 fills the modifier and tint slots without comparing them; only expanded is
        // compared, giving 4 when it changed and 2 when it did not.
        val m = n or (if (composer.changed(expanded)) 4 else 2) or 0xb0
        if (composer.shouldExecute((m and 0x93) != 146, m and 1)) {
            composer.startDefaults()
            // Unless bit 0 of n is set and defaultsInvalid is false, the caller's modifier and tint are
            // replaced by Modifier and a value read through consume.
            if ((n and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                modifier1 = modifier
            } else {
                // The tint comes from the theme value read through consume, as its colors' s
                // member in packed Long form.
                composableTint = (composer.consume(AppThemeValues.LOCAL) as ThemeValues).a.s
                modifier1 = Modifier
            }
            composer.endDefaults()
            // ji.b animates toward 180 when expanded and toward 0 otherwise, under the label
            // expand-icon; the returned State is read below for the rotate modifier.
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
            var icon = ExpandIconCache.icon
            // The vector is built once and kept in ExpandIconCache.icon, and later calls reuse that instance.
            if (icon == null) {
                // Size and viewport are both 24 by 24, so path coordinates map one to one onto dp.
                val builder = sx1("Rounded.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = xg4(-72057594037927936L)
                val path = jp(1.toByte())
                // The commands trace the outline with an absolute move, absolute and relative
                // lines and relative cubic curves, and c() closes it.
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
                ExpandIconCache.icon = icon
            }
            // A null modifier falls back to plain Modifier, the animated angle rotates the whole
            // icon, and the null description leaves it without a content description.
            sw1.a(icon, null, (modifier1 ?: Modifier).rotate((rotation.value as Number).toFloat()), composableTint, composer, 48, 0)
        } else {
            composer.skipToGroupEnd()
            modifier1 = modifier
        }
        val endRestartedGroup = composer.endRestartGroup()
        if (endRestartedGroup != null) {
            // The lambda reuses the tint resolved in this pass, so a restart with bit 0 set keeps
            // it instead of reading the theme again.
            endRestartedGroup.d = ExpandIconLambda(expanded, modifier1, composableTint, n)
        }
    }

@JvmField
var cachedIconA: ImageVector? = null

@JvmField
var cachedIconB: ImageVector? = null

@JvmField
var cachedIconF: ImageVector? = null

@JvmField
var calendarIcons: ImageVector? = null

@JvmField
var alarmIcons: ImageVector? = null

const val DEFAULT_FLAGS = 0

// Halves each of the two 32-bit values packed into this Long.
@JvmStatic
fun Long.swapIntHalves(): Long =
    (this shl 32 shr 33 and 4294967295L) or (this shr 33 shl 32)

const val NONE = 0

@JvmStatic
fun keyEventToKey(event: KeyEvent): Long {
    // The key code fills the high 32 bits and the low half stays zero; for example, code 1 gives
    // 4294967296. The action and meta state are not encoded.
    return event.keyCode.toLong() shl 32
}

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
    fun getContentPadding(position: TextPosition): Modifier? {
        val modifier = Modifier
        // Matches on ordinal: 0 and 1 get 2.dp of bottom padding, 2 and 3 get none, and any
        // further constant calls lp.m() and yields null.
        return when (position.ordinal) {
            0, 1 -> modifier.padding(bottom = 2.dp)
            2, 3 -> modifier
            else -> {
                lp.m()
                null
            }
        }
    }

    // Rounds the two floats packed into the high and low 32 bits, keeping the same packing.
    @JvmStatic
    fun roundSize(packed: Long): Long {
        // Math.round rounds halves up, so 2.5f gives 3 and -2.5f gives -2; the result halves hold
        // ints rather than float bits, and the mask keeps a negative low int from filling the high
        // half.
        val round = Math.round(Float.fromBits((packed shr 32).toInt()))
        return (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
            (round.toLong() shl 32)
    }

    // The form the settings rows call (editor's StatusContent, SettingsScreenContent2):
    // the row's place as a StatusType and its colour as a ColorOverride; hands on to TabButton.
    @JvmStatic
    fun TabButton(
        title: String, isSelected: Boolean, callback: (Any?) -> Any?, position: StatusType, modifier: Modifier?, description: String?,
        enabled: Boolean, icon: ColorOverride?, text: AnyFunction2?, composer: Composer, i5: Int, i: Int,
    ) = TabButton(
        title, isSelected, callback, TextPosition.entries.getOrElse(position.ordinal) { TextPosition.Alone }, modifier, description,
        enabled, (icon as? ColorOverride.ColorOverrideImpl)?.let { Color(it.color.toULong()) }, text, composer, i5, i,
    )

// Library members under the names the code above uses (file-private), and its lambdas (R8 classes).
private fun CoroutineScope2.context(): kotlin.coroutines.CoroutineContext = coroutineContext

/**
 * Job's companion object is its context key, so looking up jobKey finds the scope's Job.
 */
private object CommonKeys {
    @JvmField val jobKey: kotlin.coroutines.CoroutineContext.Key<JobHandle> = JobHandle
}

// The switch at the end of the row.
private fun TabButtonContentLambda(selected: Boolean, callback: (Any?) -> Any?, kind: Byte): (Composer, Int) -> Unit = { c, _ ->
    callComposable(c) { androidx.compose.material3.Switch(selected, { callback(it) }) }
}

// A click on the row flips the switch.
private fun TabButtonClickLambda(callback: (Any?) -> Any?, selected: Boolean, kind: Byte): () -> Any? = { callback(!selected) }

// Restart lambda: draws TabButton again with the same arguments.
private fun TabButtonLambda(
    title: String, selected: Boolean, callback: (Any?) -> Any?, position: TextPosition, modifier: Modifier?, description: String?, enabled: Boolean,
    icon: Color?, trailing: AnyFunction2?, changed: Int, defaults: Int,
): (Composer, Int) -> Unit = { c, _ -> TabButton(title, selected, callback, position, modifier, description, enabled, icon, trailing, c, changed or 1, defaults) }

// ExpandIcon's library members under their obfuscated names.
private val ThemeValues.a: AppColors get() = colors

/**
 * Backs ExpandIcon's rotation with animateFloatAsState, which animates from the current value
 * toward each new target.
 */
private object ji {
    fun b(target: Float, spec: Any?, label: String, composer: Composer, changed: Int, defaults: Int): androidx.compose.runtime.State<Float> =
        callComposable(composer) { androidx.compose.animation.core.animateFloatAsState(target, label = label) }
}

/** ImageVector.Builder (name, default size, viewport, tint, blend mode, auto-mirror). */
private class sx1(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
    autoMirror: Boolean, defaults: Int,
) {
    /**
     * Width and height are taken as dp, while the viewport values stay plain floats in path units.
     */
    @JvmField val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun b(): ImageVector = builder.build()

    companion object {
        // Adds one path filled with the brush; every path must be added before b() builds the
        // vector.
        fun a(b: sx1, nodes: List<androidx.compose.ui.graphics.vector.PathNode>, fill: androidx.compose.ui.graphics.Brush) {
            b.builder.addPath(nodes, fill = fill)
        }
    }
}

/**
 * The Long is reinterpreted as a packed Compose Color through toULong, so its bit pattern, not its
 * signed value, decides the colour.
 */
private fun xg4(color: Long): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(Color(color.toULong()))

/** PathBuilder under its short member names. */
private class jp(kind: Byte) {
    // Each call appends a node, and g returns the nodes collected so far, so it is read after c().
    private val path = androidx.compose.ui.graphics.vector.PathBuilder()
    val g: List<androidx.compose.ui.graphics.vector.PathNode> get() = path.nodes
    fun k(x: Float, y: Float) { path.moveTo(x, y) }
    fun i(x: Float, y: Float) { path.lineTo(x, y) }
    fun j(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }
    fun f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) { path.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun c() { path.close() }
}

// Icon(imageVector, contentDescription, modifier, tint) in the lowered argument order.
private object sw1 {
    /**
     * A null modifier becomes plain Modifier, and tint is unpacked from its Long into a Color.
     */
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { androidx.compose.material3.Icon(icon, description, modifier ?: Modifier, Color(tint.toULong())) }
}

// Restart lambda: draws ExpandIcon again with the resolved modifier and tint.
private fun ExpandIconLambda(expanded: Boolean, modifier: Modifier?, tint: Long, changed: Int): (Composer, Int) -> Unit =
    { c, _ -> ExpandIcon(expanded, modifier, tint, c, changed or 1) }
}
