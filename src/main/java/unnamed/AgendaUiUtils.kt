/*
 * Draws an agenda app widget with Glance and gathers small helpers for effects, time labels and
 * permission checks. agendaWidgetContent takes the widget size from the loaded state or from a
 * name stored under widgetSizeKey. It looks up the matching AgendaStyle, scales its text by the
 * system font scale and hands the style to its content lambda. The other composables take a style
 * as an argument and share one pattern: open a restart group, fold which arguments changed into a
 * dirty bit mask, run the body or skip to the group end, and close the group on both paths. The
 * effect helpers store a new effect when any key reports a change or nothing is remembered yet,
 * and the abstract class itself only builds a field description in toString from its subclass's
 * name and default value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import de.pelrelor.calendula.MainActivity
import java.io.File
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.WeakHashMap
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.GlanceModifier
import androidx.glance.LocalColors
import androidx.glance.LocalContext
import androidx.glance.LocalState
import androidx.glance.layout.Alignment
import androidx.glance.action.clickable
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import java.lang.reflect.Type
import kotlinx.datetime.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.coroutines.CoroutineScope
import androidx.glance.appwidget.action.actionStartActivity

/**
 * Subclasses supply a reflected type, a default value and a field name; the base class uses only
 * the last two, in toString, while the companion holds the widget helpers.
 */
abstract class AgendaUiUtils {

    /**
     * With kind at 21 the text reads, for a field named count whose default is 3, "The field count
     * (default value is 3)"; any other kind falls back to the inherited text.
     */
    override fun toString(): String = when (this.kind) {
        21 -> {
            buildString {
                append("The field ")
                append(getFieldName())
                append(" (default value is ")
                append(getDefaultValue())
                append(")")
            }
        }
        else -> super.toString()
    }

    abstract fun getType(): Type
    abstract fun getDefaultValue(): Any
    abstract fun getFieldName(): String

    /**
     * Set once to 21 and not overridable, so toString matches this value.
     */
    @JvmField
    val kind: Int = 21

    companion object {
        @JvmField
        val widgetSizeKey = et2("widget_size")

        @JvmStatic
        fun formatTime(instant: Instant, is24Hour: Boolean): String {
            // The conversion uses the current system time zone, so the same instant gives
            // different hours on devices set to different zones.
            val time: LocalTime = instant.toLocalDateTime(TimeZone.currentSystemDefault()).c().f
            val hour = time.hour
            val minute = time.minute
            val locale = Locale.getDefault()
            // Hour and minute go to TimeLabels.hourMinute with the default locale and the caller's
            // 24-hour flag; 13:05 local time passes hour 13 and minute 5.
            return TimeLabels.hourMinute(hour, minute, is24Hour, locale)
        }

        @JvmStatic
        fun agendaHeader(style: AgendaStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1084943366)
            // style takes bits 1 to 3 of the mask: 4 when it changed, 2 when it is the same, ORed
            // with the caller's bits. Unchanged style with changed 0 gives dirty 2.
            val dirty = (if (composer.changed(style)) 4 else 2) or changed
            // The body may be skipped only when dirty masked with 3 equals 2, meaning style is
            // reported the same and bit 0 is clear; dirty 2 masks to 2 and can skip, dirty 4 masks
            // to 0 and runs the body.
            if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val context = composer.consume(LocalContext)
                d92.k(
                    GlanceModifier.fillMaxWidth().padding(horizontal = 4.0f.dp, vertical = 0.0f.dp), 1,
                    ComposableLambdaWrapper.remember(-1423258090, true, ComposeSlotLambda(1, context, style), composer), composer, 3072, 2
                )
            } else {
                // Skipping keeps the output this group produced last time; the group must still be
                // closed below.
                composer.skipToGroupEnd()
            }
            // endRestartGroup runs on both paths. The returned scope can be null, and only a
            // non-null scope receives r6 built from the same arguments.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = r6(changed, 4, style)
            }
        }

        @JvmStatic
        fun agendaWidgetContent(state: AgendaWidgetState, compact: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(704025858)
            // state takes bits 1 to 3 (4 changed, 2 same) and compact bits 4 to 6 (32 changed, 16
            // same).
            val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changed(compact)) 32 else 16)
            // 0x13 keeps bit 0 and the same-bits of both arguments. 18 is 2 plus 16, both reported
            // unchanged, and it is the only value that lets the body be skipped.
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val loadedState: AgendaLoaded? = if (state is AgendaLoaded) state else null
                // Size comes from the loaded state, or SMALL when the state is not AgendaLoaded. A stored
                // preference below can override it.
                var size: WidgetSize = loadedState?.size ?: WidgetSize.SMALL
                // startReplaceableGroup and endReplaceGroup are used in balanced pairs. Removing one without its partner
                // breaks the group nesting.
                composer.startReplaceableGroup(1333953144)
                composer.startReplaceableGroup(-534706435)
                // The cast requires the Glance state to be MutablePreferences; a state of any
                // other type throws ClassCastException here.
                val preferences = composer.consume(LocalState) as MutablePreferences
                composer.endReplaceGroup()
                // A null result keeps the size chosen above.
                val storedSize = preferences.c(widgetSizeKey) as String?
                composer.endReplaceGroup()
                // The stored string counts only if it matches a constant of WidgetSize by name. Unknown
                // or stale strings leave size unchanged.
                if (storedSize != null) {
                    var match: Any? = null
                    val iterator = WidgetSize.entries.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        // The comparison is exact and case-sensitive: a stored "small" does not
                        // match SMALL.
                        if ((candidate as WidgetSize).name == storedSize) {
                            match = candidate
                            break
                        }
                    }
                    val matchedSize = match as WidgetSize?
                    if (matchedSize != null) {
                        size = matchedSize
                    }
                }
                // Read from the Context the composition provides, so the user's system font scale
                // is applied.
                val fontScale = composer.consume(LocalContext).resources.configuration.fontScale
                // The style is looked up by the size's ordinal, and the cast fails if bySize holds
                // no AgendaStyle at that position.
                var style = AgendaStyles.bySize.get(size.ordinal) as AgendaStyle
                // Only style.g is scaled, and a new AgendaStyle is built for it, so the shared entry in
                // AgendaStyles.bySize stays unmodified. Example: 14 at fontScale 1.3 becomes 18.2.
                if (fontScale != 1.0f) {
                    val textSize = style.g * fontScale
                    // Every other constructor argument is passed through unchanged.
                    style = AgendaStyle(style.a, style.b, style.c, style.d, style.e, style.f, textSize, style.h, style.i, style.j, style.k)
                }
                val kc = GlanceModifier.fillMaxSize()
                val background = composer.consume(LocalColors).s
                // The widget fills its space with the background color from LocalColors and has
                // 8dp horizontal and 6dp vertical padding. The content lambda gets the possibly
                // scaled style, the state and compact.
                px.b(
                    kc.d(aq(background)).padding(horizontal = 8.0f.dp, vertical = 6.0f.dp),
                    ComposableLambdaWrapper.remember(-947916424, true, e7(style, state, compact, 0), composer), composer, 3072
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = t6(state, compact, changed)
            }
        }

        @JvmStatic
        fun agendaDayHeader(date: LocalDate, today: LocalDate, style: AgendaStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-594735444)
            // Three argument slots: date 4 or 2, today 32 or 16, style 256 or 128, where the
            // higher value means changed. Bit 0 and the rest come from the caller.
            val dirty = changed or (if (composer.changedInstance(date)) 4 else 2) or (if (composer.changedInstance(today)) 32 else 16) or
                (if (composer.changed(style)) 256 else 128)
            // 0x93 keeps bit 0 and the three same-bits. 146 is 2 plus 16 plus 128, so the header
            // is skipped only when date, today and style are all reported unchanged.
            if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val context = composer.consume(LocalContext)
                val relativeLabel: String?
                if (date == today) {
                    // Today gets one string resource, the following day another, and any other
                    // date gets no prefix.
                    relativeLabel = context.getString(2131820577)
                } else {
                    // plus with one DAY steps to the next calendar date, so the last day of a
                    // month is followed by the first day of the next month.
                    relativeLabel = if (date == today.plus(1, DateTimeUnit.DAY)) {
                        context.getString(2131820578)
                    } else {
                        null
                    }
                }
                val locale = Locale.getDefault()
                // The date is rebuilt as a java.time date so DateTimeFormatter can format it. One
                // is added because enum ordinals count from zero.
                val localDate = java.time.LocalDate.of(date.f.year, date.c().ordinal + 1, date.f.dayOfMonth)
                // getBestDateTimePattern turns the skeleton of abbreviated weekday, day of month
                // and abbreviated month into the locale's own order and separators.
                val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEdMMM"), locale)
                var text = formatter.format(localDate)
                if (relativeLabel != null) {
                    // The relative label comes first, joined to the date by a middle dot with a
                    // space on each side.
                    text = relativeLabel + " \u00b7 " + text
                }
                val textColor: ColorProvider
                // Each branch opens its own group key, and the endReplaceGroup inside closes it, so
                // today's and other days' slots never mix.
                if (date == today) {
                    composer.startReplaceGroup(-310102317)
                    textColor = composer.consume(LocalColors).a
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-310100900)
                    textColor = composer.consume(LocalColors).v
                    composer.endReplaceGroup()
                }
                val headerColor = style.b
                val colorProvider = zu3(headerColor)
                val fontWeight = b81(500)
                val textStyle = uu3(textColor, colorProvider, fontWeight, null, null, 120)
                // Top and bottom padding come from the style, and the sides are fixed at 8dp.
                val modifier = GlanceModifier.fillMaxWidth().padding(start = 8.0f.dp, top = style.k.dp, end = 8.0f.dp, bottom = style.j.dp)
                MainActivity.P
                // A tap starts the activity built by AgendaIntents.openDay for this date with
                // PageKind.Agenda.
                r82.o(text, modifier.clickable(actionStartActivity(AgendaIntents.openDay(context, date, PageKind.Agenda))), textStyle, 0, composer, 0, 8)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = u1(date, today, style, changed, 1)
            }
        }

        @JvmStatic
        fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) {
            // Holds the effect in the current slot. It is replaced when the key changed or when
            // nothing is remembered yet (Composer.Empty).
            val keyChanged = composer.changed(key)
            val remembered = composer.rememberedValue()
            if (keyChanged || remembered === Composer.Empty) {
                composer.updateRememberedValue(DisposableEffectImpl(effect))
            }
        }

        @JvmStatic
        fun disposableEffect(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) {
            // Both changed calls run every time because or does not short-circuit. Each call reads
            // its own slot, and skipping one would shift the slots that later reads use.
            val keysChanged = composer.changed(key1) or composer.changed(key2)
            val remembered = composer.rememberedValue()
            if (keysChanged || remembered === Composer.Empty) {
                composer.updateRememberedValue(DisposableEffectImpl(effect))
            }
        }

        /**
         * The key count takes part in the check through composer.changed(Int), so adding or removing keys
         * also replaces the effect.
         */
        @JvmStatic
        fun disposableEffect(keys: Array<Any?>, effect: (Any?) -> Any?, composer: Composer) {
            // The copy fixes the key list for this call, so later writes to the caller's array do
            // not affect the checks.
            val keysCopy = Arrays.copyOf(keys, keys.size)
            // Example: going from keys [a, b] to [a] makes the size check report a change even
            // though a itself is unchanged.
            var invalid = composer.changed(keysCopy.size)
            for (key in keysCopy) {
                invalid = invalid or composer.changed(key)
            }
            val remembered = composer.rememberedValue()
            if (!invalid && remembered !== Composer.Empty) {
                return
            }
            composer.updateRememberedValue(DisposableEffectImpl(effect))
        }

        @JvmStatic
        fun agendaEventRow(
            event: CountdownEvent,
            today: LocalDate,
            highlighted: Boolean,
            darkTheme: Boolean,
            showDetails: Boolean,
            dimmed: Boolean,
            style: AgendaStyle,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-1706242559)
            // Seven arguments take three bits each, starting at bit 1, from event at 4 or 2 up to
            // style at 1048576 or 524288. The higher value of each pair means changed.
            val dirty = changed or (if (composer.changedInstance(event)) 4 else 2) or (if (composer.changedInstance(today)) 32 else 16) or
                (if (composer.changed(highlighted)) 256 else 128) or (if (composer.changed(darkTheme)) 2048 else 1024) or
                (if (composer.changed(showDetails)) 16384 else 8192) or (if (composer.changed(dimmed)) 131072 else 65536) or
                (if (composer.changed(style)) 1048576 else 524288)
            // 0x92493 keeps bit 0 and the seven same-bits. 599186 is
            // 2+16+128+1024+8192+65536+524288, so the row is skipped only when all seven arguments
            // are reported unchanged and bit 0 is clear.
            if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                val context = composer.consume(LocalContext)
                var title = event.d
                // A blank title, including one made only of whitespace, is replaced by a string
                // resource.
                if (title.isBlank()) {
                    title = context.getString(2131820801)
                }
                // The color depends on the event's own value plus the highlight and theme flags.
                // Dimming keeps the hue and sets alpha to 0.4 whatever the original alpha was.
                var color = AgendaEventColors.rowColor(event.h, highlighted, darkTheme)
                if (dimmed) {
                    color = color.copy(alpha = 0.4f)
                }
                val textColor: ColorProvider
                if (dimmed) {
                    composer.startReplaceGroup(978429041)
                    textColor = composer.consume(LocalColors).v
                } else {
                    composer.startReplaceGroup(978430346)
                    textColor = composer.consume(LocalColors).t
                }
                // A single endReplaceGroup closes whichever group the if or the else opened.
                composer.endReplaceGroup()
                val kc = GlanceModifier.fillMaxWidth()
                AgendaStyles.outerPadding
                // Vertical padding comes from the style, and horizontal padding is fixed at 4dp.
                val padded = kc.padding(horizontal = 4.0f.dp, vertical = style.j.dp)
                MainActivity.P
                val eventId = event.b
                val start = event.e.d()
                val end = event.f.d()
                // The event's id together with its start and end values builds the intent that a
                // tap on the row starts.
                val intent: Intent = AgendaIntents.openEvent(context, eventId, start, end)
                // The receiving activity gets the source view marked as Agenda.
                intent.putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", "Agenda")
                // The content lambda captures everything the row draws with: style, both colors,
                // the event, the resolved title, context, today and the details flag.
                d92.k(
                    padded.clickable(actionStartActivity(intent)), 1,
                    ComposableLambdaWrapper.remember(-855313891, true, y6(style, color, textColor, event, title, context, today, showDetails), composer),
                    composer, 3072, 2
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = c7(event, today, highlighted, darkTheme, showDetails, dimmed, style, changed)
            }
        }

        @JvmStatic
        fun agendaIcon(iconId: Int, description: String, modifier: GlanceModifier, style: AgendaStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(1844578345)
            // iconId 4 or 2, description 32 or 16, modifier 256 or 128, style 2048 or 1024.
            val dirty = (if (composer.changed(iconId)) 4 else 2) or changed or (if (composer.changed(description)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or (if (composer.changed(style)) 2048 else 1024)
            // 0x493 keeps bit 0 and the four same-bits. 1170 is 2+16+128+1024, meaning all four
            // arguments are reported unchanged.
            if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val iconSize = style.i
                // Width and height read the same style value, so the icon box is square.
                val sized = GlanceModifier.width(iconSize.dp).height(iconSize.dp).d(modifier)
                val content = ComposableLambdaWrapper.remember(1658111371, true, z6(iconId, style, description), composer)
                // The content is centered inside the sized box.
                ue4.a(sized, Alignment.Center, content, composer, 384, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = o4(iconId, description, modifier, style, changed)
            }
        }

        @JvmStatic
        fun launchedEffect(block: (Any?, Any?) -> Any?, composer: Composer, key: Any?) {
            // Same keying as disposableEffect. The block runs in composer.applyCoroutineContext and is replaced
            // whenever the key changes or nothing is remembered yet.
            val effectContext = composer.applyCoroutineContext
            val keyChanged = composer.changed(key)
            val remembered = composer.rememberedValue()
            if (keyChanged || remembered === Composer.Empty) {
                composer.updateRememberedValue(LaunchedEffectImpl(effectContext, block))
            }
        }

        @JvmStatic
        fun launchedEffect(key1: Any?, key2: Any?, block: (Any?, Any?) -> Any?, composer: Composer) {
            val effectContext = composer.applyCoroutineContext
            // As in disposableEffect, or evaluates both changed calls so the slot positions stay
            // aligned.
            val keysChanged = composer.changed(key1) or composer.changed(key2)
            val remembered = composer.rememberedValue()
            if (keysChanged || remembered === Composer.Empty) {
                composer.updateRememberedValue(LaunchedEffectImpl(effectContext, block))
            }
        }

        @JvmStatic
        fun launchedEffect(key1: Any?, key2: Any?, key3: Any?, block: (Any?, Any?) -> Any?, composer: Composer) {
            val effectContext = composer.applyCoroutineContext
            // All three changed calls run even when the first reports a change.
            val keysChanged = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
            val remembered = composer.rememberedValue()
            if (keysChanged || remembered === Composer.Empty) {
                composer.updateRememberedValue(LaunchedEffectImpl(effectContext, block))
            }
        }

        @JvmStatic
        fun launchedEffect(keys: Array<Any?>, block: (Any?, Any?) -> Any?, composer: Composer) {
            val effectContext = composer.applyCoroutineContext
            val keysCopy = Arrays.copyOf(keys, keys.size)
            // The key count is checked first, so a shorter or longer keys array restarts the block
            // even when the shared keys match.
            var invalid = composer.changed(keysCopy.size)
            for (key in keysCopy) {
                invalid = invalid or composer.changed(key)
            }
            val remembered = composer.rememberedValue()
            if (!invalid && remembered !== Composer.Empty) {
                return
            }
            composer.updateRememberedValue(LaunchedEffectImpl(effectContext, block))
        }

        @JvmStatic
        fun agendaDayLinkLabel(date: LocalDate, style: AgendaStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(-356536427)
            // date 4 or 2, style 32 or 16, with the same test of 0x13 against 18 as
            // agendaWidgetContent.
            val dirty = (if (composer.changedInstance(date)) 4 else 2) or changed or (if (composer.changed(style)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val context = composer.consume(LocalContext)
                val label = context.getString(2131820579)
                val textColor = composer.consume(LocalColors).v
                val labelColor = style.e
                val colorProvider = zu3(labelColor)
                val textStyle = uu3(textColor, colorProvider, null, null, null, 124)
                // Bottom padding adds 2 to the style value, so a value of 4 gives 6dp. Start
                // padding uses AgendaStyles.outerPadding instead of a fixed number.
                val modifier = GlanceModifier.fillMaxWidth().padding(start = AgendaStyles.outerPadding.dp, top = 2.0f.dp, end = 8.0f.dp, bottom = (style.j + 2.0f).dp)
                MainActivity.P
                // Like the day header, a tap opens the day through AgendaIntents.openDay with
                // PageKind.Agenda.
                r82.o(label, modifier.clickable(actionStartActivity(AgendaIntents.openDay(context, date, PageKind.Agenda))), textStyle, 0, composer, 0, 8)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = qx0(date, style, changed, 3)
            }
        }

        @JvmStatic
        fun agendaMessageBox(messageId: Int, style: AgendaStyle, composer: Composer, changed: Int) {
            composer.startRestartGroup(873977515)
            // messageId 4 or 2, style 32 or 16, so the box is redrawn when either the message or
            // the style changes.
            val dirty = (if (composer.changed(messageId)) 4 else 2) or changed or (if (composer.changed(style)) 32 else 16)
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val context = composer.consume(LocalContext)
                val kc = GlanceModifier.fillMaxSize()
                val radius = 16.0f
                // All four corners use the same radius of 16.
                val rounded = kc.d(zl2(radius, radius, radius, radius))
                // The lambda captures the context, the message id and the style that the centered
                // content is built from.
                val content = ComposableLambdaWrapper.remember(-1769578359, true, z6(context, messageId, style, 0), composer)
                ue4.a(rounded, Alignment.Center, content, composer, 384, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = a7(messageId, style, changed)
            }
        }

        @JvmStatic
        fun checkPermissionGranted(context: Context, permission: String?): Int {
            // Null is rejected here with a message and never reaches checkPermission.
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // Before API 33, POST_NOTIFICATIONS is not a runtime permission, so the result comes
            // from whether notifications are enabled.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                // 0 and -1 match PackageManager's PERMISSION_GRANTED and PERMISSION_DENIED, the
                // values checkPermission returns on the other path.
                return if (hg2(context).b.areNotificationsEnabled()) 0 else -1
            }
            // Checks the permission for this process's own pid and uid.
            return context.checkPermission(permission, Process.myPid(), Process.myUid())
        }

        @JvmStatic
        fun createCoroutineScope(composer: Composer): CoroutineScope {
            val effectContext = composer.applyCoroutineContext
            // Each call builds a new scope from the composer's apply coroutine context; nothing
            // here stores it in the composer.
            return wx2(effectContext)
        }

        @JvmField
        val calendarPermissions = arrayOf(
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
        )
    }
}
