@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import unnamed.ThemeMode as dv4

import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.format.DateFormat
import android.view.inputmethod.ExtractedText
import de.pelrelor.calendula.widget.agenda.AgendaWidgetReceiver
import de.pelrelor.calendula.widget.countdown.CountdownWidgetReceiver
import de.pelrelor.calendula.widget.date.DateWidgetReceiver
import de.pelrelor.calendula.widget.month.MonthWidgetReceiver
import de.pelrelor.calendula.widget.quickadd.QuickAddWidgetReceiver
import de.pelrelor.calendula.widget.split.MonthDayWidgetReceiver
import de.pelrelor.calendula.widget.today.TodayWidgetReceiver
import de.pelrelor.calendula.widget.upcoming.UpcomingWidgetReceiver
import de.pelrelor.calendula.widget.week.WeekStripWidgetReceiver
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.runtime.Composer as oq1
import unnamed.oq1.*
import androidx.compose.runtime.internal.ComposableLambda as nh0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.Duration.Companion.milliseconds
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import android.appwidget.AppWidgetManager
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import kotlinx.datetime.LocalDate as nj2
import kotlinx.datetime.TimeZone as hx4
import kotlinx.datetime.LocalDateTime as xj2
import kotlinx.datetime.LocalTime as ik2
import java.time.format.DateTimeFormatter as kw0
import unnamed.ProviderType as mg5
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import java.util.Locale

// Library types under the names the code uses.
private typealias hi = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
private typealias pj = androidx.compose.animation.core.AnimationSpec<Float>

public object ComposeHelpersKt {

    @JvmStatic
    public fun StepPreview(value: Any?, content: nh0, composer: oq1, changed: Int) {
        composer.f0(1311585278)
        val dirty = (if (composer.f(value)) 4 else 2) or changed
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            oa5.b(
                value,
                "step-preview",
                s13.r0(pq2.g, 0.0f, 8.0f, 0.0f, 24.0f, 5),
                content,
                composer,
                (dirty and 0xe) or 0xc30,
            )
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = du3(value, content, changed, 19.toByte())
        }
    }

    @JvmStatic
    public fun launchAsyncReceiver(
        receiver: BroadcastReceiver,
        block: up1,
    ) {
        val ioDispatcher = tx0.i
        // goAsync has to run while onReceive is still executing. The pending result goes to the
        // launched work, and the broadcast stays open until finish is called on it.
        val pending = receiver.goAsync()
        yp3.H(ti0.j(vg0.J(tm3.g(), ioDispatcher)), null, null, si2(block, pending, null, 4.toByte()), 3)
    }

    @JvmStatic
    public suspend fun loadPreviewData(
        widgetId: pr1,
        context: Context,
        previewState: mg5,
    ) {
        val settings = qg0.w(ag5.t((fm3.B(context) as qr0).a())) as yh5
        val timeZone = ho3.i()
        val today = ag5.P(timeZone)
        val now = io3.U(rf0.e(today, 8, 0, 12), timeZone)
        val idCounter = yo3()
        val morningTime = ik2(9, 30, 0, 12, 0)
        val minutes = w51.MINUTES
        val morning = createTimeItem(today, timeZone, idCounter, context, 0, morningTime, oh0.P(30, minutes), 2131821314, -16540699)
        val noonTime = ik2(12, 30, 0, 12, 0)
        val hours = w51.HOURS
        val noon = createTimeItem(today, timeZone, idCounter, context, 0, noonTime, oh0.P(1, hours), 2131821313, -13388167)
        val evening = createTimeItem(today, timeZone, idCounter, context, 0, ik2(19, 0, 0, 12, 0), oh0.P(2, hours), 2131821312, -7461718)
        val day = yv0.a
        val tomorrow = rf0.K(today, 1, day)
        // The all-day item takes the next id from the same counter, after the three timed items,
        // so ids stay unique across the list.
        val allDayId = idCounter.g + 1L
        idCounter.g = allDayId
        val allDayTitle = context.getString(2131821551)
        val utc = hx4.b
        // The all-day item spans tomorrow to the day after in UTC, while the timed items use
        // timeZone.
        val allDayStart = io3.h(tomorrow, utc)
        val allDayEnd = io3.h(rf0.K(tomorrow, 1, day), utc)

        // Array elements are evaluated in order, so the remaining items get ids after the all-day
        // one.
        val eventList = le0.k1(
            s13.h0(
                arrayOf(
                    morning,
                    noon,
                    evening,
                    jd1(allDayId, allDayId, 1L, allDayTitle, allDayStart, allDayEnd, true, -765666, null, null, null, 3584),
                    createTimeItem(today, timeZone, idCounter, context, 2, ik2(10, 0, 0, 12, 0), oh0.P(1, hours), 2131821550, -2818048),
                    createTimeItem(today, timeZone, idCounter, context, -6, ik2(9, 30, 0, 12, 0), oh0.P(30, minutes), 2131821314, -16540699),
                    createTimeItem(today, timeZone, idCounter, context, -2, ik2(19, 0, 0, 12, 0), oh0.P(2, hours), 2131821312, -7461718),
                    createTimeItem(today, timeZone, idCounter, context, 5, ik2(19, 0, 0, 12, 0), oh0.P(2, hours), 2131821312, -7461718),
                    createTimeItem(today, timeZone, idCounter, context, 8, ik2(9, 30, 0, 12, 0), oh0.P(30, minutes), 2131821314, -16540699),
                    createTimeItem(today, timeZone, idCounter, context, 12, ik2(12, 30, 0, 12, 0), oh0.P(1, hours), 2131821313, -13388167),
                )
            ),
            a94(9.toByte())
        )

        val formatter = b94.h0(settings.b, ag5.U())
        val use24Hour = b94.a0(settings.c, DateFormat.is24HourFormat(context))
        val colors = settings.a()
        val followApp = fi5.FOLLOW_APP
        val tinted = pe5.TINTED
        val style = oe5(tinted, followApp, 1.0f)
        val dayIndex = ag5.F(today)
        val settingsFlag = settings.a
        val dayRange = m22(dayIndex, dayIndex, 1)
        val monthModel = zv2(today, formatter, settingsFlag, eventList, dayRange)
        val previewContent = vg5(
            previewState,
            today,
            eventList,
            timeZone,
            use24Hour,
            settings,
            colors,
            now,
            style,
            settings.d,
            monthModel,
            dayIndex,
            formatter,
        )

        rf0.L(nh0(718815446, true, previewContent))
    }

    @JvmStatic
    public suspend fun updateWidgetsIfChanged(appContext: Context) {
        val dataStore = qg0.w(ag5.t((fm3.B(appContext) as qr0).a())) as yh5
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        val lastUpdateTime = packageInfo.lastUpdateTime

        // A change in app update time, locale, today's date or any of these settings gives a
        // different key. The values are joined with "-".
        val key = le0.X0(
            s13.h0(
                arrayOf<Any?>(
                    lastUpdateTime,
                    ag5.U().toLanguageTag(),
                    ag5.P(ho3.i()),
                    dataStore.d,
                    dataStore.b,
                    b94.a0(dataStore.c, DateFormat.is24HourFormat(appContext)),
                    dataStore.a
                )
            ),
            "-",
            null,
            null,
            null,
            62
        )

        // Only receivers in this list are passed to un3.q, so a new widget receiver has to be
        // added here too.
        val widgetClasses = s13.h0(
            arrayOf<r62>(
                bp3.a(AgendaWidgetReceiver::class.java),
                bp3.a(MonthWidgetReceiver::class.java),
                bp3.a(QuickAddWidgetReceiver::class.java),
                bp3.a(DateWidgetReceiver::class.java),
                bp3.a(WeekStripWidgetReceiver::class.java),
                bp3.a(UpcomingWidgetReceiver::class.java),
                bp3.a(TodayWidgetReceiver::class.java),
                bp3.a(CountdownWidgetReceiver::class.java),
                bp3.a(MonthDayWidgetReceiver::class.java)
            )
        )

        un3.q(
            appContext,
            key,
            widgetClasses
        )
    }

    @JvmStatic
    public fun getValueState(idMap: Map<Long, List<Any>>, key: Long): zq3 {
        // There are three outcomes: an absent key gives wq3.a, a key mapped to an empty list gives
        // yq3.a, and anything else gives xq3 holding the list.
        return if (!idMap.containsKey(key)) {
            wq3.a
        } else if (ln2.X(key, idMap).isEmpty()) {
            yq3.a
        } else {
            xq3(ln2.X(key, idMap))
        }
    }

    @JvmStatic
    public fun createTimeItem(
        date: nj2,
        timeZone: hx4,
        idCounter: yo3,
        context: Context,
        dayOffset: Int,
        time: ik2,
        duration: Long,
        stringResId: Int,
        color: Int,
    ): jd1 {
        val eventDate = rf0.K(date, dayOffset, yv0.a)
        val startTime = io3.U(xj2(eventDate, time), timeZone)
        // The counter is advanced before use, so a counter at 0 gives 1 to the first item and no
        // two items from one counter share an id.
        val nextId = idCounter.g + 1L
        idCounter.g = nextId
        // The end is start plus duration, and every item built here is timed, never all-day.
        return jd1(
            nextId,
            nextId,
            1L,
            Objects.requireNonNull(
                context.getString(stringResId)
            ),
            startTime,
            startTime.d(duration),
            false,
            color,
            null,
            null,
            null,
            3584
        )
    }


    @JvmStatic
    public fun getIconResForEnum(enum: dv4): Int? = when (enum.ordinal) {
        0 -> null
        1 -> 2131099805
        2 -> 2131099804
        3 -> 2131099803
        else -> {
            lp.m()
            null
        }
    }

    public const val NO_FLAGS: Int = 0

    public const val NO_OFFSET: Int = 0

    @JvmStatic
    public fun throwUnexpectedChar(cursorPosition: Int, str: String, expected: String): Nothing {
        // cursorPosition must be a valid index into str. Otherwise reading the character for the
        // message throws StringIndexOutOfBoundsException instead.
        throw IllegalArgumentException("Expected $expected at index $cursorPosition, but was '${str[cursorPosition]}'")
    }

    @JvmStatic
    public fun currentThreadId(): Long = Thread.currentThread().id

    @JvmStatic
    public fun getListOrEmpty(status: zq3): List<Any?> {
        // Any state other than xq3 yields n81.g.
        val success = (status as? xq3)?.a ?: n81.g
        return success
    }

    @JvmStatic
    public fun mapFileToBuffer(context: Context, fileUri: Uri): MappedByteBuffer? {
        val contentResolver: ContentResolver = context.contentResolver
        return try {
            // A provider that returns no descriptor yields null. The mapping stays valid after use
            // closes the stream and descriptor, since a mapped buffer does not depend on its
            // channel.
            contentResolver.openFileDescriptor(fileUri, "r", null)?.use { fileDescriptor: ParcelFileDescriptor ->
                FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                    val fileChannel = inputStream.channel
                    // A file larger than Integer.MAX_VALUE bytes makes map throw
                    // IllegalArgumentException, which is not caught.
                    fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size())
                }
            }
        } catch (ioe: IOException) {
            null
        }
    }

    // Packs four 15-bit values into one long, with the sign bit set.
    @JvmStatic
    public fun packIntsToLong(first: Int, second: Int, third: Int, fourth: Int): Long {
        // first takes bits 0-14, second 15-29, third 30-44 and fourth 45-59. Bits 60-62 stay
        // clear, and the set sign bit makes every result negative. Each argument is masked to its
        // low 15 bits, so 0x8001 packs as 1. Example: (1, 2, 0, 0) gives Long.MIN_VALUE or
        // 0x10001.
        return ((second and 0x7fff).toLong() shl 15) or (first and 0x7fff).toLong() or
            ((third and 0x7fff).toLong() shl 30) or ((fourth and 0x7fff).toLong() shl 45) or Long.MIN_VALUE
    }

    @JvmStatic
    public fun toExtractedText(textFieldValue: vp4): ExtractedText {
        return ExtractedText().apply {
            text = textFieldValue
            startOffset = NO_OFFSET
            partialEndOffset = textFieldValue.i.length
            // -1 marks the report as the whole text rather than a partial change, so
            // partialEndOffset is the full length.
            partialStartOffset = -1
            val selection = textFieldValue.j
            selectionStart = iu4.g(selection)
            selectionEnd = iu4.f(selection)
            flags = if (!wj4.U(textFieldValue, '\n')) {
                ExtractedText.FLAG_SINGLE_LINE
            } else {
                NO_FLAGS
            }
        }
    }

    @JvmStatic
    public fun transformRect(coordinates: m82): go3 {
        val normalizedRect = og0.n(coordinates, true)

        // We just have a rectangle so we treat top left and bottom right points as 2D vectors and
        // transform these 2D vectors into the destination coordinate system.
        val topLeft = coordinates.g(normalizedRect.f())
        // Corners are packed with x in the high 32 bits and y in the low 32 bits, the layout the
        // results are unpacked from below.
        val bottomRight = coordinates.g(
            (normalizedRect.c.toRawBits().toLong() shl 32) or
                (normalizedRect.d.toRawBits().toLong() and 0xffffffffL)
        )

        val destTopLeft = topLeft
        val destBottomRight = bottomRight

        // No min or max is applied to the transformed corners; their order is kept as it comes
        // back.
        return go3(
            Float.fromBits(destTopLeft.shr(32).toInt()),
            Float.fromBits((destTopLeft and 0xffffffffL).toInt()),
            Float.fromBits(destBottomRight.shr(32).toInt()),
            Float.fromBits((destBottomRight and 0xffffffffL).toInt())
        )
    }

    @JvmStatic
    public fun LabeledSettingsSection(
        status: z85,
        setStatusPicker: qp1,
        statusPickerOpen: fp1,
        setActiveDraftTab: sq2,
        openedPicker: up1,
        setOpenedPicker: up1,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(-17735351)
        // Collects which parameters changed since the last composition.
        var dirty = changed
        // Each parameter owns three bits starting at bit 1: status bits 1-3, setStatusPicker 4-6,
        // and so on up to setOpenedPicker at 16-18. A slot that is already nonzero in changed is
        // kept; a zero slot is filled with 4 or 2 from the composer check.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(status) else composer.h(status)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(setStatusPicker)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(statusPickerOpen)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(setActiveDraftTab)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(openedPicker)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(setOpenedPicker)) 131072 else 65536)
        }
        // 0x12493 keeps bit 0 and the lowest bit of each of the six slots. The second argument is
        // false only when the masked value equals 0x12492, that is, bit 0 is clear and every slot
        // has that bit set.
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            val formatter = b94.h0(status.c, yf0.y(composer))
            val label = io3.S(2131821058, composer)
            val content = oh0.M(-1969359017, jy1(status, qv2.l, formatter, setStatusPicker, 16.toByte()), composer)
            // Shifting by 3 moves every slot down by one parameter. statusPickerOpen lands in
            // LabeledRow's second slot (0x70), setActiveDraftTab in 0x380, openedPicker in 0x1c00
            // and setOpenedPicker in 0xe000. The label slot stays 0, so LabeledRow checks it
            // itself, and 0x30000 fills the sixth slot, which receives content built here.
            val shifted = dirty shr 3
            LabeledRow(
                label,
                statusPickerOpen,
                setActiveDraftTab,
                openedPicker,
                setOpenedPicker,
                content,
                composer,
                (shifted and 0xe000) or (0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)),
            )
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = va5(status, setStatusPicker, statusPickerOpen, setActiveDraftTab, openedPicker, setOpenedPicker, changed, 1.toByte())
        }
    }

    @JvmStatic
    public fun TintedIconBox(
        icon: tx1,
        backgroundColor: Long,
        tint: Long,
        modifier: sq2,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(-79772684)
        // Only the first three slots are checked. 0xc00 fills the modifier slot with fixed bits,
        // so modifier is never compared.
        val dirty = changed or (if (composer.f(icon)) 4 else 2) or (if (composer.e(backgroundColor)) 32 else 16) or
            (if (composer.e(tint)) 256 else 128) or 0xc00
        val resolvedModifier: sq2
        // 0x493 covers bit 0 and the lowest bit of the first four slots; 1170 is 0x492.
        if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
            var scaleSlot = composer.Q()
            val empty = cj0.a
            // The scale holder is created once at 0.7 and read back from its slot on later
            // compositions.
            if (scaleSlot === empty) {
                scaleSlot = zn2.a(0.7f)
                composer.n0(scaleSlot)
            }
            val scale = scaleSlot as hi
            val scaleChanged = composer.h(scale)
            var effectSlot = composer.Q()
            // The effect and layer objects capture scale, so they are rebuilt whenever the
            // composer reports a change to scale, as well as on first use.
            if (scaleChanged || effectSlot === empty) {
                effectSlot = ij2(scale, null, 2.toByte())
                composer.n0(effectSlot)
            }
            px4.n(effectSlot as up1, composer, r55.a)
            val base = pq2.g
            // The box is 112 and the icon inside it is 56, half its size.
            val boxSize = fd4.m(base, 112.0f)
            val scaleChangedAgain = composer.h(scale)
            var layerSlot = composer.Q()
            if (scaleChangedAgain || layerSlot === empty) {
                layerSlot = ei3(scale, 7.toByte())
                composer.n0(layerSlot)
            }
            val boxModifier = uw0.m(px4.A(ag5.u(boxSize, layerSlot as qp1), zw3.a), backgroundColor, yp3.A)
            val measurePolicy = xx.c(h9.l, false)
            val compositeKeyHash = composer.U.hashCode()
            val localMap = composer.l()
            val materialized = bj0.L(composer, boxModifier)
            composer.h0()
            if (composer.T) {
                composer.k(h92.Z)
            } else {
                composer.q0()
            }
            io3.N(h9.G, composer, measurePolicy)
            io3.N(h9.F, composer, localMap)
            io3.N(h9.H, composer, compositeKeyHash)
            io3.J(composer)
            io3.N(h9.E, composer, materialized)
            // (dirty and 0xe) forwards the icon slot. Shifting dirty left by 3 moves tint from
            // bits 7-9 to 10-12, the fourth slot of sw1.a. 0x1b0 fills the second and third slots,
            // which get null and a size built here.
            sw1.a(icon, null, fd4.m(base, 56.0f), tint, composer, (dirty and 0xe) or 0x1b0 or ((dirty shl 3) and 0x1c00), 0)
            composer.p(true)
            // When content was emitted, the restart lambda receives pq2.g as the modifier; when it
            // was skipped, it keeps the one passed in.
            resolvedModifier = base
        } else {
            composer.W()
            resolvedModifier = modifier
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = bu3(icon, backgroundColor, tint, resolvedModifier, changed)
        }
    }

    @JvmStatic
    public fun ContainerCard(
        modifier: sq2,
        content: nh0,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(-1854833411)
        val dirty = (if (composer.f(modifier)) 4 else 2) or changed
        if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
            var policySlot = composer.Q()
            // kd.j is stored once and read back from the slot afterwards.
            if (policySlot === cj0.a) {
                policySlot = kd.j
                composer.n0(policySlot)
            }
            val measurePolicy = policySlot as go2
            val compositeKeyHash = composer.U.hashCode()
            val localMap = composer.l()
            val materialized = bj0.L(composer, modifier)
            composer.h0()
            if (composer.T) {
                composer.k(h92.Z)
            } else {
                composer.q0()
            }
            io3.N(h9.G, composer, measurePolicy)
            io3.N(h9.F, composer, localMap)
            io3.N(h9.H, composer, compositeKeyHash)
            io3.J(composer)
            io3.N(h9.E, composer, materialized)
            q83.v(6, content, composer, true)
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = b9(modifier, content, changed, 3.toByte())
        }
    }

    @JvmStatic
    public fun LabeledRow(
        label: String,
        status: fp1,
        statusModifier: sq2,
        content: up1,
        contentModifier: up1,
        validate: nh0,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(132603454)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(label)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(status)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(statusModifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(contentModifier)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(validate)) 131072 else 65536)
        }
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            yf0.l(
                oh0.M(246473280, q10(label, 26.toByte()), composer),
                oh0.M(-38498865, u70(status, 4.toByte()), composer),
                statusModifier,
                content,
                contentModifier,
                8.0f,
                0.0f,
                true,
                null,
                null,
                validate,
                composer,
                (dirty and 0x380) or 0xd80036 or (dirty and 0x1c00) or (0xe000 and dirty),
                (dirty shr 15) and 0xe,
                768,
            )
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = ej(label, status, statusModifier, content, contentModifier, validate, changed, 9.toByte())
        }
    }

    @JvmStatic
    public fun ShowSettingsSection(
        settings: z85,
        isEnabled: qp1,
        status: fp1,
        position: sq2,
        setActiveDraftTab: up1,
        setOpenedPicker: up1,
        composer: oq1,
        changed: Int,
    ) {
        composer.f0(192724829)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.f(settings) else composer.h(settings)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(isEnabled)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(status)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(position)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(setActiveDraftTab)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.h(setOpenedPicker)) 131072 else 65536)
        }
        if (composer.T(dirty and 1, (0x12493 and dirty) != 74898)) {
            val formatter = b94.h0(settings.c, yf0.y(composer))
            val label = io3.S(2131821061, composer)
            val content = oh0.M(-1583450133, ea1(settings, formatter, isEnabled, 24.toByte()), composer)
            val shifted = dirty shr 3
            // Same slot shift as above: status goes to 0x70, position to 0x380, setActiveDraftTab
            // to 0x1c00 and setOpenedPicker to 0xe000.
            LabeledRow(
                label,
                status,
                position,
                setActiveDraftTab,
                setOpenedPicker,
                content,
                composer,
                (shifted and 0xe000) or (0x30000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)),
            )
        } else {
            composer.W()
        }
        val scope = composer.u()
        if (scope != null) {
            scope.d = va5(settings, isEnabled, status, position, setActiveDraftTab, setOpenedPicker, changed, 0.toByte())
        }
    }

    @JvmStatic
    public suspend fun dispatchAndGetFloat(state: j14, value: Float, spec: pj): Float {
        val result = wo3()
        state.d(yz2.Default, n04(value, spec, result, null))
        // result.g is read after state.d returns, so it holds whatever the block wrote by then.
        return result.g
    }

    @JvmStatic
    public suspend fun checkDeliveryStatus(
        client: hg,
        entities: Set<*>,
        timeout: Long,
        interval: Long,
        initialDelay: Long,
    ): dn4 {
        // With nothing to track, Completed is returned at once without any waiting.
        if (entities.isEmpty()) {
            return dn4.Completed
        }

        val addedEntities = HashSet<Any?>()
        val result = zo3<dn4>()
        val hasReceivedDeliveryStatus = AtomicBoolean(false)

        // A null from tm3.C is reported as Unconfirmed.
        return (tm3.C(
            timeout,
            zm4(
                initialDelay,
                client,
                interval,
                hasReceivedDeliveryStatus,
                entities,
                result,
                addedEntities,
                null,
            ),
        ) as dn4?) ?: dn4.Unconfirmed
    }

    @JvmStatic
    public fun isPointInRect(pointer: Long, rect: go3): Boolean {
        // x sits in the high 32 bits and y in the low 32 bits of pointer. All four edges count as
        // inside, and a NaN coordinate is never inside.
        return Float.fromBits(pointer.shr(32).toInt()) in rect.a..rect.c
                        && Float.fromBits((pointer and 0xffffffffL).toInt()) in rect.b..rect.d
    }

    @JvmStatic
    public fun writeLongBytes(
        input: Long,
        output: ByteArray,
        outputOffset: Int,
        bytesBeforeLast: Int,
        remainingBytes: Int,
    ) {
        // Byte 0 is the lowest and byte 7 the highest. Writing starts at byte 7 - bytesBeforeLast
        // and walks down to byte 8 - remainingBytes inclusive. Example: bytesBeforeLast 0 and
        // remainingBytes 8 cover bytes 7 down to 0, so 16 output bytes are written.
        var byteIndex = 7 - bytesBeforeLast
        val end = 8 - remainingBytes

        // Each byte from the high end downwards is written as two encoded bytes.
        var offset = outputOffset
        // When end is above byteIndex nothing is written. Otherwise output needs 2 * (byteIndex -
        // end + 1) free bytes from outputOffset, or the array store throws.
        if (end <= byteIndex) {
            while (true) {
                // The shift is byteIndex * 8, so byte 7 takes bits 56 to 63.
                val value = input.shr(byteIndex shl 3).and(0xFFL).toInt()
                val encoded = vu1.a[value]
                // The table entry's high byte goes first, then its low byte.
                output[offset++] = encoded.shr(8).toByte()
                output[offset++] = encoded.toByte()

                if (byteIndex == end) {
                    return
                }
                byteIndex--
            }
        }
    }

    @JvmStatic
    public fun getCursorXPosition(
        textLayoutResult: xt4,
        cursorOffset: Int,
    ): Float {
        // A negative offset, empty text, or an offset beyond the end of the chosen line all yield
        // 0.
        if (cursorOffset >= 0) {
            val layoutInput = textLayoutResult.a
            val paragraph = textLayoutResult.b
            if (layoutInput.a.h.length != 0) {
                // The line index is capped at both b - 1 and f - 1.
                val lineIndex = Math.min(paragraph.d(cursorOffset), Math.min(paragraph.b - 1, paragraph.f - 1))
                if (cursorOffset <= paragraph.c(lineIndex, false)) {
                    paragraph.m(lineIndex)
                    val paragraphs = paragraph.h
                    val info = paragraphs.get(bj0.A(lineIndex, paragraphs)) as gc3
                    // The index passed to g is relative to the found entry: lineIndex minus its d.
                    return info.a.d.g(lineIndex - info.d)
                }
            }
        }
        return 0f
    }

    @JvmStatic
    public fun selectBestValue(
        axis: jg3,
        higherIsBetter: Boolean,
        times: Array<out jv1>,
        defaultValue: Float,
    ): Float {
        // NaN marks that no value has been taken yet, so an empty times returns defaultValue.
        var best = Float.NaN
        for (time in times) {
            val value: Float = axis.a(time)
            // Ties depend on direction. With higherIsBetter true an equal value is not taken; with
            // false it is, because value > best is then false. Example: values 3, 5, 5 with true
            // keep the first 5. A NaN value is taken only when higherIsBetter is false, and the
            // next value then replaces it.
            if (best.isNaN() || higherIsBetter == value > best) {
                best = value
            }
        }
        return if (best.isNaN()) {
            defaultValue
        } else {
            best
        }
    }

    @JvmStatic
    public fun updateCursorDrag(
        change: ht4,
        currentSelection: g01,
        touchLayout: xt4,
        touchOffset: m82,
        dispatchEvent: qt4,
        clickAtSelectionHandle: Boolean,
        onEdit: r43,
    ): Unit {
        if (!clickAtSelectionHandle) return
        val offset = onEdit.i(iu4.f(change.b))
        val bounds =
            if (offset < touchLayout.a.a.h.length) {
                touchLayout.b(offset)
            } else if (offset != 0) {
                touchLayout.b(offset - 1)
            } else {
                val size = nq4.a(
                    currentSelection.c as ru4,
                    currentSelection.d as oz0,
                    currentSelection.e as dm1,
                )
                go3(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
        val top = bounds.b
        val left = bounds.a
        // Points travel packed into a Long as raw float bits, x in the high 32 bits and y in the
        // low 32 bits; the same layout is read back below.
        val position = touchOffset.I((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val x = Float.fromBits((position shr 32).toInt())
        val y = Float.fromBits((position and 0xffffffffL).toInt())
        val topLeft = (y.toRawBits().toLong() and 0xffffffffL) or (x.toRawBits().toLong() shl 32)
        val width = bounds.c - left
        val height = bounds.d - top
        val localBounds = io3.c(topLeft, (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
        if (s32.k(dispatchEvent.a.b.get() as qt4?, dispatchEvent)) {
            dispatchEvent.b.h(localBounds)
        }
    }

    @JvmStatic
    public fun wrapInSet(changes: mg5): hd4 {
        return hd4(kn3.M(w21(changes.j)))
    }

    @JvmStatic
    public fun createWidgetState(
        today: nj2,
        events: List<Any?>,
        timeZone: hx4,
        formatter: kw0,
        use24Hour: Boolean,
        settings: yh5,
        colors: m8,
        now: u12,
        range: tj2,
    ): qw0 {
        val start = range.h
        val end = range.i
        return qw0(
            today,
            start,
            end,
            zn5.A(start, end, events, timeZone),
            formatter,
            use24Hour,
            settings.a,
            colors,
            now
        )
    }

    @JvmStatic
    public suspend fun dispatchFloatSuspend(state: j14, value: Float): Float {
        val result = wo3()
        state.d(yz2.Default, p04(result, value, null))
        return result.g
    }

    @JvmStatic
    public fun createFlowHolder(block: fp1): rs0 {
        return rs0(jt(block, null), 4.toByte())
    }

    // ---- Names the code above uses: library members under obfuscated names, its lambdas and the
    // ---- preview data's small model (nested here so they stay in this object).

    @JvmStatic
    fun goAsyncOrDie(receiver: BroadcastReceiver, block: suspend (CoroutineScope) -> Unit) {
        val pending = receiver.goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            try { block(this) } finally { pending.finish() }
        }
    }
    // Runs the receiver's work (a lowered suspend block) and then finishes the broadcast.
    @Suppress("UNCHECKED_CAST")
    private fun si2(block: up1, pending: BroadcastReceiver.PendingResult, cont: Any?, kind: Byte): SuspendBlock2 {
        val run: suspend (CoroutineScope) -> Any? = { scope ->
            try {
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.h(scope, c) }
            } finally {
                pending.finish()
            }
        }
        return run as SuspendBlock2
    }
    private object ag5 {
        fun U(): Locale = Locale.getDefault()
        fun P(zone: hx4): nj2 = Clock.System.now().toLocalDateTime(zone).date
        suspend fun t(flow: Flow<Any?>): Any? = flow.first()
        fun F(day: nj2): Int = day.toEpochDays().toInt()
        fun u(modifier: Modifier, layer: qp1): Modifier = modifier.graphicsLayer { layer(this) }
    }
    /** The app settings the widget preview reads (defaults: the preview shows the default look). */
    class yh5(
        @JvmField val a: Boolean = false, @JvmField val b: String = "", @JvmField val c: Boolean? = null, @JvmField val d: String = "",
    ) {
        fun a(): m8 = m8()
    }
    /** Widget colors of the preview (the defaults). */
    class m8
    private class qr0(private val flow: Flow<Any?>) { fun a(): Flow<Any?> = flow }
    private object fm3 { fun B(context: Context): Any = qr0(flowOf(null)) }
    private object qg0 { fun w(prefs: Any?): Any = yh5() }
    private object ho3 { fun i(): hx4 = hx4.currentSystemDefault() }
    private object yv0 { @JvmField val a: DateTimeUnit.DayBased = DateTimeUnit.DAY }
    private object rf0 {
        fun e(day: nj2, hour: Int, minute: Int, defaults: Int): LocalDateTime = LocalDateTime(day, LocalTime(hour, minute))
        fun K(day: nj2, n: Int, unit: DateTimeUnit.DateBased): nj2 = day.plus(n, unit)
        suspend fun L(content: nh0): Nothing = setPreviewContent(content)
    }
    private suspend fun setPreviewContent(content: nh0): Nothing {
        val receiver = coroutineContext[androidx.glance.appwidget.ContentReceiver.Key] as androidx.glance.appwidget.ContentReceiver?
            ?: error("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
        @Suppress("UNCHECKED_CAST")
        receiver.provideContent(content as @Composable () -> Unit)
    }
    private object oh0 {
        fun M(key: Int, block: Any, composer: Composer) = unnamed.oh0.M(key, block, composer)
        fun P(n: Int, unit: DurationUnit): Long = n.toDuration(unit).inWholeMilliseconds
    }
    /** A counter of preview event ids (g). */
    class yo3 { @JvmField var g: Long = 0L }
    private fun ik2(hour: Int, minute: Int, second: Int, nanos: Int, defaults: Int): LocalTime = LocalTime(hour, minute)
    /** A sample event of the widget preview. */
    class jd1(
        @JvmField val id: Long, @JvmField val instanceId: Long, @JvmField val calendarId: Long, @JvmField val title: String,
        @JvmField val start: kotlinx.datetime.Instant, @JvmField val end: kotlinx.datetime.Instant, @JvmField val allDay: Boolean,
        @JvmField val color: Int, @JvmField val location: String?, @JvmField val description: String?, @JvmField val extra: Any?, defaults: Int,
    )
    private fun kotlinx.datetime.Instant.d(millis: Long): kotlinx.datetime.Instant = plus(millis.milliseconds)
    private fun a94(kind: Byte): Comparator<Any?> = compareBy { (it as jd1).start }
    private object b94 {
        fun h0(pattern: Any?, locale: Locale): kw0 = java.time.format.DateTimeFormatter.ofPattern("EEE d MMM", locale)
        fun a0(setting: Boolean?, system: Boolean): Boolean = setting ?: system
    }
    enum class fi5 { FOLLOW_APP, LIGHT, DARK }
    enum class pe5 { TINTED, PLAIN }
    /** The preview's look: tint, theme and background opacity. */
    class oe5(@JvmField val tint: pe5, @JvmField val theme: fi5, @JvmField val opacity: Float)
    private fun m22(start: Int, end: Int, step: Int): tj2 = tj2(start, end)
    /** A range of day indices (h..i). */
    class tj2(@JvmField val h: Int, @JvmField val i: Int)
    /** The month view model of the preview. */
    class zv2(@JvmField val today: nj2, @JvmField val formatter: kw0, @JvmField val flag: Boolean, @JvmField val events: List<Any?>, @JvmField val range: tj2)
    // The widget preview content: the kind's name, today and the sample events with their times.
    private fun vg5(
        kind: mg5, today: nj2, events: List<Any?>, zone: hx4, use24Hour: Boolean, settings: yh5, colors: m8, now: Any?, style: oe5,
        extra: String, month: zv2, dayIndex: Int, formatter: kw0,
    ): (Composer, Int) -> Unit = { c, _ ->
        callComposable(c) {
            val time = java.time.format.DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a")
            androidx.glance.layout.Column(androidx.glance.GlanceModifier.fillMaxSize().padding(8.dp)) {
                androidx.glance.text.Text(formatter.format(today.toJavaLocalDate()))
                events.forEach { e ->
                    val event = e as jd1
                    val start = event.start.toLocalDateTime(zone)
                    val label = if (event.allDay) event.title else time.format(start.time.toJavaLocalTime()) + "  " + event.title
                    androidx.glance.text.Text(label, maxLines = 1)
                }
            }
        }
    }
    private fun nh0(key: Int, tracked: Boolean, block: Any): nh0 =
        androidx.compose.runtime.internal.ComposableLambdaImpl(key, tracked, block)
    private object un3 {
        /** Updates all widgets when [key] differs from the key of the last update. */
        fun q(context: Context, key: String, receivers: List<*>) {
            val prefs = context.getSharedPreferences("widget_update", Context.MODE_PRIVATE)
            if (prefs.getString("key", null) == key) return
            prefs.edit().putString("key", key).apply()
            val manager = AppWidgetManager.getInstance(context) ?: return
            for (r in receivers) {
                val cls = (r as kotlin.reflect.KClass<*>).java
                val ids = manager.getAppWidgetIds(android.content.ComponentName(context, cls))
                if (ids.isEmpty()) continue
                context.sendBroadcast(
                    android.content.Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, cls)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
                )
            }
        }
    }
    private object bp3 { fun a(cls: Class<*>): kotlin.reflect.KClass<*> = cls.kotlin }
    // The value states of getValueState / getListOrEmpty.
    interface zq3
    object wq3 : zq3 { @JvmField val a: zq3 = this }
    object yq3 : zq3 { @JvmField val a: zq3 = this }
    class xq3(@JvmField val a: List<Any?>) : zq3
    private object ln2 { fun X(key: Long, map: Map<Long, List<Any>>): List<Any?> = map[key].orEmpty() }
    private object oa5 {
        @Suppress("UNCHECKED_CAST")
        fun b(value: Any?, label: String, modifier: Modifier, content: nh0, composer: Composer, changed: Int) = callComposable(composer) {
            androidx.compose.animation.Crossfade(value, modifier, label = label) { v -> (content as Function3<Any?, Composer, Int, Any?>)(v, currentComposer, 0) }
        }
    }
    private fun du3(value: Any?, content: nh0, changed: Int, kind: Byte): (Composer, Int) -> Unit = { c, _ -> StepPreview(value, content, c, changed or 1) }
    private val hx4.Companion.b: hx4 get() = hx4.UTC
    private object s13 {
        fun <T> h0(items: Array<out T>): List<T> = items.asList()
        fun r0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
            unnamed.s13.r0(modifier, start, top, end, bottom, defaults)
    }
}
