/*
 * Provides helpers for the app's Glance app widgets and one Compose preview. loadPreviewData
 * builds sample events with createTimeItem, sorts them by start and hands a composable to the
 * Glance ContentReceiver found in the coroutine context. updateWidgetsIfChanged joins the package
 * update time, locale, today's date and settings into a key, and KeyedWidgetUpdate broadcasts
 * widget updates only when that key differs from the stored one. launchAsyncReceiver runs suspend
 * work from a BroadcastReceiver and finishes the broadcast afterwards. The ValueState types
 * classify map lookups, and the remaining functions map a content Uri into memory, pack four
 * 15-bit values into a Long and throw parser errors.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed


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
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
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
import kotlin.reflect.KClass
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
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import java.util.Locale

public object ComposeHelpersKt {

    /**
     * Restartable composable that crossfades content whenever value changes. The dirty mask adds 4
     * when the composer reports value as changed and 2 otherwise, then ORs in the caller's changed
     * bits. The body is skipped only when dirty masked with 0x13 equals 18 and bit 0 is clear. For
     * example, changed = 16 with an unchanged value gives 18, so the group is skipped.
     */
    @JvmStatic
    public fun StepPreview(value: Any?, content: ComposableLambda, composer: Composer, changed: Int) {
        composer.startRestartGroup(1311585278)
        val dirty = (if (composer.changed(value)) 4 else 2) or changed
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // Keeps only the value's change bits (mask 0xe) and ORs in fixed flags for the
            // remaining parameters.
            oa5.b(
                value,
                "step-preview",
                Modifier.padding(top = 8.dp, bottom = 24.dp),
                content,
                composer,
                (dirty and 0xe) or 0xc30,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda is stored on the scope so Compose can re-run this function alone
            // on recomposition.
            scope.d = restartStepPreview(value, content, changed, 19.toByte())
        }
    }

    /**
     * Must be called while the receiver's onReceive is running, because goAsync is only valid
     * there. The returned PendingResult keeps the broadcast alive until finishAfterBlock calls
     * finish in a finally block, which also runs when block throws or is cancelled. A
     * SupervisorJob is used so a failure in this coroutine does not cancel sibling coroutines.
     */
    @JvmStatic
    public fun launchAsyncReceiver(
        receiver: BroadcastReceiver,
        block: LoweredFunction2,
    ) {
        val ioDispatcher = Dispatchers.IO
        val pending = receiver.goAsync()
        CoroutineScope(SupervisorJob() + ioDispatcher).launch(block = asScopeBlock(finishAfterBlock(block, pending, null, 4.toByte())))
    }

    /**
     * Builds the widget preview and never returns normally, because setPreviewContent is typed
     * Nothing. It must run inside GlanceAppWidget.provideGlance, otherwise setPreviewContent fails
     * with an error. Settings come from the first emission of the settings flow. Ids are taken
     * from idCounter in call order: 1 to 3 for today's events, 4 for the all-day event and 5 to 10
     * for the rest.
     */
    @JvmStatic
    public suspend fun loadPreviewData(
        widgetId: WidgetDefinition,
        context: Context,
        previewState: ProviderType,
    ) {
        val settings = qg0.w((fm3.B(context) as qr0).a().first()) as yh5
        val timeZone = TimeZone.currentSystemDefault()
        val today = Clock.System.now().toLocalDateTime(timeZone).date
        // Reference time for the preview: 08:00 today in the device zone.
        val now = io3.U(LocalDateTime(today, LocalTime(8, 0)), timeZone)
        val idCounter = PreviewIdCounter()
        val morningTime = LocalTime(9, 30)
        val minutes = DurationUnit.MINUTES
        val morning = createTimeItem(today, timeZone, idCounter, context, 0, morningTime, 30.toDuration(minutes).inWholeMilliseconds, 2131821314, -16540699)
        val noonTime = LocalTime(12, 30)
        val hours = DurationUnit.HOURS
        val noon = createTimeItem(today, timeZone, idCounter, context, 0, noonTime, 1.toDuration(hours).inWholeMilliseconds, 2131821313, -13388167)
        val evening = createTimeItem(today, timeZone, idCounter, context, 0, LocalTime(19, 0), 2.toDuration(hours).inWholeMilliseconds, 2131821312, -7461718)
        val day = DateTimeUnit.DAY
        val tomorrow = today.plus(1, day)
        // The all-day event takes its id by hand, in the same increment-and-store way as
        // createTimeItem, so ids stay unique.
        val allDayId = idCounter.lastId + 1L
        idCounter.lastId = allDayId
        val allDayTitle = context.getString(2131821551)
        val utc = TimeZone.UTC
        // All-day bounds are UTC midnights of tomorrow and the day after, not times in the local
        // zone. After sorting, this event's position relative to timed events therefore depends on
        // the zone's UTC offset.
        val allDayStart = io3.h(tomorrow, utc)
        val allDayEnd = io3.h(tomorrow.plus(1, day), utc)

        // The day offsets 2, -6, -2, 5, 8 and 12 spread sample events over past and future days.
        // sortedWith is stable, so events with equal starts keep this list order.
        val eventList =
            listOf(
                morning,
                noon,
                evening,
                jd1(allDayId, allDayId, 1L, allDayTitle, allDayStart, allDayEnd, true, -765666, null, null, null, 3584),
                createTimeItem(today, timeZone, idCounter, context, 2, LocalTime(10, 0), 1.toDuration(hours).inWholeMilliseconds, 2131821550, -2818048),
                createTimeItem(today, timeZone, idCounter, context, -6, LocalTime(9, 30), 30.toDuration(minutes).inWholeMilliseconds, 2131821314, -16540699),
                createTimeItem(today, timeZone, idCounter, context, -2, LocalTime(19, 0), 2.toDuration(hours).inWholeMilliseconds, 2131821312, -7461718),
                createTimeItem(today, timeZone, idCounter, context, 5, LocalTime(19, 0), 2.toDuration(hours).inWholeMilliseconds, 2131821312, -7461718),
                createTimeItem(today, timeZone, idCounter, context, 8, LocalTime(9, 30), 30.toDuration(minutes).inWholeMilliseconds, 2131821314, -16540699),
                createTimeItem(today, timeZone, idCounter, context, 12, LocalTime(12, 30), 1.toDuration(hours).inWholeMilliseconds, 2131821313, -13388167),
            ).sortedWith(
                byStartTime(9.toByte())
            )

        val formatter = b94.h0(settings.b, Locale.getDefault())
        val use24Hour = b94.a0(settings.c, DateFormat.is24HourFormat(context))
        val colors = settings.a()
        val followApp = fi5.FOLLOW_APP
        val tinted = pe5.TINTED
        val style = oe5(tinted, followApp, 1.0f)
        val dayIndex = today.toEpochDays().toInt()
        val settingsFlag = settings.a
        // A one-day range whose start and end are both today's epoch-day index.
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

        setPreviewContent(composableLambdaInstance(718815446, true, previewContent))
    }

    /**
     * Updates all listed widgets at most once per distinct key. Because today's date is part of
     * the key, the first call on a new day always triggers an update. A change in locale, the
     * 24-hour choice, settings fields or an app update does the same. Parts are joined with "-",
     * and a null c is resolved through the system 24-hour setting before joining.
     */
    @JvmStatic
    public suspend fun updateWidgetsIfChanged(appContext: Context) {
        val dataStore = qg0.w((fm3.B(appContext) as qr0).a().first()) as yh5
        val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        val lastUpdateTime = packageInfo.lastUpdateTime

        val key =
            listOf<Any?>(
                lastUpdateTime,
                Locale.getDefault().toLanguageTag(),
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
                dataStore.d,
                dataStore.b,
                b94.a0(dataStore.c, DateFormat.is24HourFormat(appContext)),
                dataStore.a
            ).joinToString("-")

        // Only receivers in this list are updated by KeyedWidgetUpdate, so a new widget receiver has to be
        // added here too.
        val widgetClasses = listOf<KClass<*>>(
            AgendaWidgetReceiver::class,
            MonthWidgetReceiver::class,
            QuickAddWidgetReceiver::class,
            DateWidgetReceiver::class,
            WeekStripWidgetReceiver::class,
            UpcomingWidgetReceiver::class,
            TodayWidgetReceiver::class,
            CountdownWidgetReceiver::class,
            MonthDayWidgetReceiver::class
        )

        KeyedWidgetUpdate.updateAll(
            appContext,
            key,
            widgetClasses
        )
    }

    /**
     * idMap values are non-null lists, so orEmpty only converts a missing entry. That case cannot
     * occur after the containsKey check.
     */
    @JvmStatic
    public fun getValueState(idMap: Map<Long, List<Any>>, key: Long): ValueState {
        // There are three outcomes: an absent key gives NoValue.a, a key mapped to an empty list gives
        // EmptyValue.a, and anything else gives ListValue holding the list.
        return if (!idMap.containsKey(key)) {
            NoValue.a
        } else if (idMap[key].orEmpty().isEmpty()) {
            EmptyValue.a
        } else {
            ListValue(idMap[key].orEmpty())
        }
    }

    /**
     * Advances idCounter by one and uses the new value both as id and instance id, so callers
     * sharing a counter get consecutive ids. The start is date plus dayOffset days at time in
     * timeZone, and the end is start plus duration milliseconds. For example, dayOffset -6, 09:30
     * and 30 minutes gives 09:30 to 10:00 six days before date. requireNonNull throws if getString
     * returns null.
     */
    @JvmStatic
    public fun createTimeItem(
        date: LocalDate,
        timeZone: TimeZone,
        idCounter: PreviewIdCounter,
        context: Context,
        dayOffset: Int,
        time: LocalTime,
        duration: Long,
        stringResId: Int,
        color: Int,
    ): jd1 {
        val eventDate = date.plus(dayOffset, DateTimeUnit.DAY)
        val startTime = io3.U(LocalDateTime(eventDate, time), timeZone)
        val nextId = idCounter.lastId + 1L
        idCounter.lastId = nextId
        return jd1(
            nextId,
            nextId,
            1L,
            Objects.requireNonNull(
                context.getString(stringResId)
            ),
            startTime,
            startTime.plus(duration.milliseconds),
            false,
            color,
            null,
            null,
            null,
            3584
        )
    }


    /**
     * Maps by declaration position, so reordering the ThemeMode constants changes which icon each
     * mode gets. Position 0 has no icon.
     */
    @JvmStatic
    public fun getIconResForEnum(enum: ThemeMode): Int? = when (enum.ordinal) {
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

    /**
     * cursorPosition must be a valid index of str. Otherwise the string indexing throws before the
     * IllegalArgumentException is built.
     */
    @JvmStatic
    public fun throwUnexpectedChar(cursorPosition: Int, str: String, expected: String): Nothing {
        throw IllegalArgumentException("Expected $expected at index $cursorPosition, but was '${str[cursorPosition]}'")
    }

    @JvmStatic
    public fun currentThreadId(): Long = Thread.currentThread().id

    @JvmStatic
    public fun getListOrEmpty(status: ValueState): List<Any?> {
        // Any state other than ListValue yields an empty list.
        val success = (status as? ListValue)?.values ?: emptyList()
        return success
    }

    /**
     * Returns null when the resolver has no descriptor or an IOException occurs. Both the
     * descriptor and the stream are closed on return, but the read-only mapping stays valid after
     * its FileChannel is closed, so the buffer can be used afterwards.
     */
    @JvmStatic
    public fun mapFileToBuffer(context: Context, fileUri: Uri): MappedByteBuffer? {
        val contentResolver: ContentResolver = context.contentResolver
        return try {
            contentResolver.openFileDescriptor(fileUri, "r", null)?.use { fileDescriptor: ParcelFileDescriptor ->
                FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                    val fileChannel = inputStream.channel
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
        // first fills bits 0-14, second bits 15-29, third bits 30-44 and fourth bits 45-59, and
        // bit 63 is set. Each input is masked to 15 bits, so 32768 packs as 0. For example,
        // first=1 and second=2 give 65537 with the sign bit set.
        return ((second and 0x7fff).toLong() shl 15) or (first and 0x7fff).toLong() or
            ((third and 0x7fff).toLong() shl 30) or ((fourth and 0x7fff).toLong() shl 45) or Long.MIN_VALUE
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
    private fun finishAfterBlock(block: LoweredFunction2, pending: BroadcastReceiver.PendingResult, cont: Any?, kind: Byte): SuspendBlock2 {
        // block.h receives the continuation directly and may return the suspension marker.
        // suspendCoroutineUninterceptedOrReturn then suspends until block resumes it. The finally
        // block runs pending.finish once block completes, throws or is cancelled.
        val run: suspend (CoroutineScope) -> Any? = { scope ->
            try {
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> block.h(scope, c) }
            } finally {
                pending.finish()
            }
        }
        return run as SuspendBlock2
    }
    /** The app settings the widget preview reads (defaults: the preview shows the default look). */
    class yh5(
        @JvmField val a: Boolean = false, @JvmField val b: String = "", @JvmField val c: Boolean? = null, @JvmField val d: String = "",
    ) {
        /**
         * Returns a new m8 on each call.
         */
        fun a(): m8 = m8()
    }
    /** Widget colors of the preview (the defaults). */
    class m8
    private class qr0(private val flow: Flow<Any?>) { fun a(): Flow<Any?> = flow }
    private object fm3 { fun B(context: Context): Any = qr0(flowOf(null)) }
    /**
     * Ignores its argument and returns a yh5 with all default fields.
     */
    private object qg0 { fun w(prefs: Any?): Any = yh5() }
    private suspend fun setPreviewContent(content: ComposableLambda): Nothing {
        // The ContentReceiver is looked up in the current coroutine context, which is how the
        // composable reaches Glance.
        val receiver = coroutineContext[androidx.glance.appwidget.ContentReceiver.Key] as androidx.glance.appwidget.ContentReceiver?
            ?: error("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
        @Suppress("UNCHECKED_CAST")
        receiver.provideContent(content as @Composable () -> Unit)
    }
    /** A counter of preview event ids (lastId). */
    class PreviewIdCounter { @JvmField var lastId: Long = 0L }
    /** A sample event of the widget preview. */
    class jd1(
        @JvmField val id: Long, @JvmField val instanceId: Long, @JvmField val calendarId: Long, @JvmField val title: String,
        @JvmField val start: kotlinx.datetime.Instant, @JvmField val end: kotlinx.datetime.Instant, @JvmField val allDay: Boolean,
        @JvmField val color: Int, @JvmField val location: String?, @JvmField val description: String?, @JvmField val extra: Any?, defaults: Int,
    )
    /**
     * Sorts by start instant. Any element that is not a jd1 causes a ClassCastException.
     */
    private fun byStartTime(kind: Byte): Comparator<Any?> = compareBy { (it as jd1).start }
    private object b94 {
        /**
         * The pattern argument is ignored, and the date always formats as "EEE d MMM" in the given
         * locale.
         */
        fun h0(pattern: Any?, locale: Locale): DateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("EEE d MMM", locale)
        /**
         * A non-null app setting overrides the system 24-hour choice.
         */
        fun a0(setting: Boolean?, system: Boolean): Boolean = setting ?: system
    }
    enum class fi5 { FOLLOW_APP, LIGHT, DARK }
    enum class pe5 { TINTED, PLAIN }
    /** The preview's look: tint, theme and background opacity. */
    class oe5(@JvmField val tint: pe5, @JvmField val theme: fi5, @JvmField val opacity: Float)
    /**
     * step is ignored, and the range holds only start and end.
     */
    private fun m22(start: Int, end: Int, step: Int): tj2 = tj2(start, end)
    /** A range of day indices (h..i). */
    class tj2(@JvmField val h: Int, @JvmField val i: Int)
    /** The month view model of the preview. */
    class zv2(@JvmField val today: LocalDate, @JvmField val formatter: DateTimeFormatter, @JvmField val flag: Boolean, @JvmField val events: List<Any?>, @JvmField val range: tj2)
    // The widget preview content: the kind's name, today and the sample events with their times.
    private fun vg5(
        kind: ProviderType, today: LocalDate, events: List<Any?>, zone: TimeZone, use24Hour: Boolean, settings: yh5, colors: m8, now: Any?, style: oe5,
        extra: String, month: zv2, dayIndex: Int, formatter: DateTimeFormatter,
    ): (Composer, Int) -> Unit = { c, _ ->
        callComposable(c) {
            // Times use "HH:mm" when use24Hour is true and "h:mm a" otherwise. For example, 19:00
            // shows as "19:00" or "7:00 PM".
            val time = java.time.format.DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a")
            androidx.glance.layout.Column(androidx.glance.GlanceModifier.fillMaxSize().padding(8.dp)) {
                androidx.glance.text.Text(formatter.format(today.toJavaLocalDate()))
                events.forEach { e ->
                    val event = e as jd1
                    val start = event.start.toLocalDateTime(zone)
                    // All-day events show only their title, so their UTC-midnight start is never
                    // shown as a time.
                    val label = if (event.allDay) event.title else time.format(start.time.toJavaLocalTime()) + "  " + event.title
                    androidx.glance.text.Text(label, maxLines = 1)
                }
            }
        }
    }
    private object KeyedWidgetUpdate {
        /** Updates all widgets when [key] differs from the key of the last update. */
        fun updateAll(context: Context, key: String, receivers: List<*>) {
            // The last key is kept in the private "widget_update" preferences, so it survives
            // process restarts.
            val prefs = context.getSharedPreferences("widget_update", Context.MODE_PRIVATE)
            if (prefs.getString("key", null) == key) return
            // The new key is stored before any broadcast is sent. If the method returns early or
            // fails afterwards, the same key will not trigger another update.
            prefs.edit().putString("key", key).apply()
            val manager = AppWidgetManager.getInstance(context) ?: return
            for (r in receivers) {
                val cls = (r as kotlin.reflect.KClass<*>).java
                val ids = manager.getAppWidgetIds(android.content.ComponentName(context, cls))
                // Receivers with no widget placed on the home screen are skipped, and no broadcast
                // is sent for them.
                if (ids.isEmpty()) continue
                // Sends the standard update action explicitly to the receiver class, with the ids
                // of its placed widgets, so each receiver redraws only its own widgets.
                context.sendBroadcast(
                    android.content.Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(context, cls)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
                )
            }
        }
    }
    // The value states of getValueState / getListOrEmpty.
    interface ValueState
    /**
     * a refers to the object itself, which gives callers a ValueState-typed handle to the
     * singleton.
     */
    object NoValue : ValueState { @JvmField val a: ValueState = this }
    object EmptyValue : ValueState { @JvmField val a: ValueState = this }
    class ListValue(@JvmField val values: List<Any?>) : ValueState
    private object oa5 {
        @Suppress("UNCHECKED_CAST")
        fun b(value: Any?, label: String, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) = callComposable(composer) {
            // Crossfade animates from the old content to the new one whenever value changes, using
            // label to name the animation.
            androidx.compose.animation.Crossfade(value, modifier, label = label) { v -> LambdaCasts.fn3<Any?, Composer, Int, Any?>(content)(v, currentComposer, 0) }
        }
    }
    /**
     * Sets bit 0 of changed, which StepPreview passes to shouldExecute as its second argument
     * through dirty and 1.
     */
    private fun restartStepPreview(value: Any?, content: ComposableLambda, changed: Int, kind: Byte): (Composer, Int) -> Unit = { c, _ -> StepPreview(value, content, c, changed or 1) }
}
