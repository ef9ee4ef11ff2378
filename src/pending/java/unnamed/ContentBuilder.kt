package unnamed

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dagger.hilt.internal.GeneratedComponentManager
import de.pelrelor.calendula.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale
import kotlin.Pair

/**
 * MainActivity's root composable: the app theme, the calendar pages (month, week, multi-day, day,
 * agenda, timeline) with the page drawer, today and previous/next navigation, event details, the
 * event editor (new events from INSERT links, the "new event" action and "+", edits from EDIT
 * links and the details), and the notice about the last crash. It acts on the activity's pending intent states (viewAction, eventRange, editRange,
 * insertRequest, attachmentUri, crashReport) and clears each one it has handled.
 */
class ContentBuilder(@JvmField val activity: MainActivity, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { MainScreen(activity) }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/** One occurrence of an event as the pages show it (times in epoch millis, all-day ones in UTC). */
data class Occurrence(
    val eventId: Long,
    val calendarId: Long,
    val title: String,
    val location: String?,
    val begin: Long,
    val end: Long,
    val allDay: Boolean,
    val color: Int,
) {
    /** First local day the occurrence covers. */
    fun firstDay(zone: ZoneId): LocalDate = localDate(begin, zone)

    /** Last local day the occurrence covers (an end at midnight belongs to the day before). */
    fun lastDay(zone: ZoneId): LocalDate {
        val start = firstDay(zone)
        val endDay = localDate(maxOf(end - 1, begin), zone)
        return if (endDay.isBefore(start)) start else endDay
    }

    fun covers(day: LocalDate, zone: ZoneId): Boolean = !day.isBefore(firstDay(zone)) && !day.isAfter(lastDay(zone))

    private fun localDate(millis: Long, zone: ZoneId): LocalDate =
        Instant.ofEpochMilli(millis).atZone(if (allDay) ZoneId.of("UTC") else zone).toLocalDate()
}

/** Reads event occurrences from the calendar provider (visible calendars only). */
class OccurrenceSource(private val context: Context) {

    fun hasPermission(): Boolean =
        context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** Occurrences overlapping [begin, end), ordered by start; empty without permission. */
    fun load(begin: Long, end: Long): List<Occurrence> {
        if (!hasPermission()) return emptyList()
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, begin)
        ContentUris.appendId(builder, end)
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE, CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.DISPLAY_COLOR,
        )
        val result = ArrayList<Occurrence>()
        runCatching {
            context.contentResolver.query(
                builder.build(), projection, CalendarContract.Instances.VISIBLE + " = ?", arrayOf("1"),
                CalendarContract.Instances.BEGIN + " ASC",
            )?.use { c ->
                while (c.moveToNext()) {
                    result.add(
                        Occurrence(
                            c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3),
                            c.getLong(4), c.getLong(5), c.getInt(6) != 0, c.getInt(7),
                        )
                    )
                }
            }
        }
        return result
    }

    /** One event's stored details, or null when it is gone or unreadable. */
    fun details(eventId: Long): EventDetailsInfo? {
        if (!hasPermission()) return null
        val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
        val projection = arrayOf(
            CalendarContract.Events.TITLE, CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND, CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.CALENDAR_DISPLAY_NAME, CalendarContract.Events.RRULE,
        )
        return runCatching {
            context.contentResolver.query(uri, projection, null, null, null)?.use { c ->
                if (!c.moveToFirst()) null
                else EventDetailsInfo(
                    eventId, c.getString(0) ?: "", c.getString(1), c.getString(2), c.getLong(3),
                    if (c.isNull(4)) c.getLong(3) else c.getLong(4), c.getInt(5) != 0, c.getString(6), c.getString(7),
                )
            }
        }.getOrNull()
    }
}

/** Stored details of one event (details dialog). */
data class EventDetailsInfo(
    val id: Long,
    val title: String,
    val description: String?,
    val location: String?,
    val start: Long,
    val end: Long,
    val allDay: Boolean,
    val calendarName: String?,
    val rrule: String?,
)

private fun LocalDateTime.toKotlinx(): kotlinx.datetime.LocalDateTime =
    kotlinx.datetime.LocalDateTime(year, monthValue, dayOfMonth, hour, minute, second, 0)

/** The settings store of the application component (null when the app has no Hilt graph, e.g. in previews). */
private fun settingsStoreOf(context: Context): SettingsStore? = runCatching {
    val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
    (component as ApplicationComponentBase).settingsStoreProvider.get() as SettingsStore
}.getOrNull()

/** What the main screen shows on top of the calendar. */
private sealed interface Overlay {
    data class Details(val eventId: Long, val begin: Long, val end: Long) : Overlay
    data class NewEvent(val request: InsertRequest) : Overlay
    data class Edit(val eventId: Long, val begin: Long, val end: Long) : Overlay
}

@Composable
private fun <T> settingState(flow: Flow<T>?, initial: T): T {
    val state = remember(flow) { flow ?: flowOf(initial) }.collectAsState(initial)
    return state.value
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(activity: MainActivity) {
    val context = LocalContext.current
    val settings = remember { settingsStoreOf(context) }
    val themeMode = settingState(settings?.primarySetting, ThemeMode.SYSTEM)
    val dynamicColor = settingState(settings?.secondarySetting, true)
    val dark = AgendaCards.useDarkTheme(themeMode, isSystemInDarkTheme())

    val timeFormat = settingState(settings?.timeFormat, TimeFormat.AUTO)
    val use24Hour = TimeFormats.resolve24Hour(timeFormat, DateFormat.is24HourFormat(context))

    // The lowered screens (editor, settings) read the clock style from TimeFormats' local and their
    // colours from ThemeValues (provided by the theme).
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider((TimeFormats.defaultFormat as ProvidableCompositionLocal<Boolean>) provides use24Hour) {
        AgendaCards.theme(dark, dynamicColor, themeMode == ThemeMode.BLACK) {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                CalendarHome(activity, settings)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CalendarHome(activity: MainActivity, settings: SettingsStore?) {
    val context = LocalContext.current
    val source = remember { OccurrenceSource(context.applicationContext) }
    val zone = remember { ZoneId.systemDefault() }
    val defaultPage = settingState(settings?.defaultView, null as PageKind?)
    val drawerOrder = settingState(settings?.drawerViewOrder, PageKindOrder.defaults)
    val multiDayCount = settingState(settings?.multiDayCount, 3)
    val weekStartSetting = settingState(settings?.weekStart, LocaleWeekStart as WeekStart)
    val timeFormat = settingState(settings?.timeFormat, TimeFormat.AUTO)
    val agendaRange = settingState(settings?.agendaScreenRange, AgendaRange.DEFAULT)
    val timelineScale = settingState(settings?.store?.observe(AppSettings.timelineScale), TimelineScale.DEFAULT)
    val firstDayOfWeek = weekStartSetting.resolve(WeekFields.of(Locale.getDefault()).firstDayOfWeek)
    val use24Hour = TimeFormats.resolve24Hour(timeFormat, DateFormat.is24HourFormat(context))

    var chosenPage by rememberSaveable { mutableStateOf<PageKind?>(null) }
    val page = chosenPage ?: defaultPage ?: PageKind.Week
    var dateText by rememberSaveable { mutableStateOf(LocalDate.now(zone).toString()) }
    val date = LocalDate.parse(dateText)
    var overlay by remember { mutableStateOf<Overlay?>(null) }
    var permissionGranted by remember { mutableStateOf(source.hasPermission()) }
    var version by remember { mutableIntStateOf(0) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionGranted = granted
        version++
    }

    // Provider changes (other apps, sync, our own inserts) reload the pages.
    DisposableEffect(permissionGranted) {
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                version++
            }
        }
        if (permissionGranted) {
            runCatching { context.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, observer) }
        }
        onDispose { runCatching { context.contentResolver.unregisterContentObserver(observer) } }
    }

    // Links handed in by MainActivity (onCreate / onNewIntent).
    PendingIntentEffects(activity, onPage = { kind -> chosenPage = kind }, onDate = { d -> dateText = d.toString() }) { overlay = it }

    val range = pageRange(page, date, firstDayOfWeek, multiDayCount, agendaRange)
    val occurrences by produceState(emptyList<Occurrence>(), range, version, permissionGranted) {
        value = withContext(Dispatchers.IO) {
            source.load(range.first.atStartOfDay(zone).toInstant().toEpochMilli(), range.second.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli())
        }
    }

    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    BackHandler(enabled = drawerState.isOpen) { scope.launch { drawerState.close() } }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                Text(stringResource(de.pelrelor.calendula.R.string.app_name), modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                for (kind in drawerOrder.distinct()) {
                    NavigationDrawerItem(
                        label = { Text(stringResource(PageKindLabels.titleRes(kind))) },
                        icon = { Icon(PageKindLabels.icon(kind), contentDescription = null) },
                        selected = kind == page,
                        onClick = {
                            chosenPage = kind
                            scope.launch { drawerState.close() }
                        },
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }
            }
        },
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            pageTitle(page, date, range),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.clickable { dateText = LocalDate.now(zone).toString() },
                        )
                    },
                    navigationIcon = {
                        TextButton(onClick = { scope.launch { drawerState.open() } }) { Text("☰", fontSize = 20.sp) }
                    },
                    actions = {
                        TextButton(onClick = { dateText = step(page, date, -1, multiDayCount, agendaRange).toString() }) { Text("‹", fontSize = 22.sp) }
                        TextButton(onClick = { dateText = LocalDate.now(zone).toString() }) {
                            Text(LocalDate.now(zone).dayOfMonth.toString())
                        }
                        TextButton(onClick = { dateText = step(page, date, 1, multiDayCount, agendaRange).toString() }) { Text("›", fontSize = 22.sp) }
                    },
                )
            },
            floatingActionButton = {
                FloatingActionButton(onClick = { overlay = Overlay.NewEvent(newEventRequest(date, zone)) }) { Text("+", fontSize = 24.sp) }
            },
        ) { padding ->
            Column(modifier = Modifier.padding(padding).fillMaxSize()) {
                CrashNotice(activity)
                if (!permissionGranted) {
                    PermissionPrompt { permissionLauncher.launch(Manifest.permission.READ_CALENDAR) }
                }
                val onEvent: (Occurrence) -> Unit = { overlay = Overlay.Details(it.eventId, it.begin, it.end) }
                val onDay: (LocalDate) -> Unit = { d ->
                    dateText = d.toString()
                    chosenPage = PageKind.Day
                }
                when (page) {
                    PageKind.Month -> MonthPage(date, firstDayOfWeek, occurrences, zone, onDay, onEvent)
                    PageKind.Agenda -> AgendaPage(range, occurrences, zone, use24Hour, onDay, onEvent)
                    PageKind.Timeline -> TimelinePage(range.first, occurrences, zone, use24Hour, timelineScale, onEvent)
                    else -> DaysPage(range, occurrences, zone, use24Hour, onDay, onEvent)
                }
            }
        }
    }

    when (val shown = overlay) {
        is Overlay.Details -> EventDetailsDialog(source, shown, zone, use24Hour, onEdit = {
            overlay = Overlay.Edit(shown.eventId, shown.begin, shown.end)
        }) { overlay = null }
        is Overlay.NewEvent, is Overlay.Edit -> EditorHost(shown) {
            overlay = null
            version++
        }
        null -> Unit
    }
}

/** Reads and clears MainActivity's pending link states. */
@Composable
private fun PendingIntentEffects(
    activity: MainActivity,
    onPage: (PageKind?) -> Unit,
    onDate: (LocalDate) -> Unit,
    onOverlay: (Overlay) -> Unit,
) {
    val zone = ZoneId.systemDefault()
    @Suppress("UNCHECKED_CAST")
    val viewAction = activity.viewAction as MutableState<Any?>
    val target = viewAction.value
    LaunchedEffect(target) {
        when (target) {
            is ViewPage -> onPage(target.kind)
            is ViewDate -> {
                runCatching { LocalDate.parse(target.date) }.getOrNull()?.let(onDate)
                if (target.source != null) onPage(target.source)
            }
            is ViewEvent -> onOverlay(Overlay.Details(target.eventId, target.begin, target.end))
            is CreateEvent -> {
                val day = target.dateIso?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now(zone)
                onOverlay(Overlay.NewEvent(newEventRequest(day, zone)))
            }
        }
        if (target != null) viewAction.value = null
    }
    @Suppress("UNCHECKED_CAST")
    val eventRange = activity.eventRange as MutableState<Any?>
    val range = eventRange.value as LongArray?
    LaunchedEffect(range) {
        if (range != null) {
            onOverlay(Overlay.Details(range[0], range[1], range[2]))
            eventRange.value = null
        }
    }
    @Suppress("UNCHECKED_CAST")
    val insertRequest = activity.insertRequest as MutableState<Any?>
    val request = insertRequest.value as InsertRequest?
    LaunchedEffect(request) {
        if (request != null) {
            onOverlay(Overlay.NewEvent(request))
            insertRequest.value = null
        }
    }
    @Suppress("UNCHECKED_CAST")
    val editRange = activity.editRange as MutableState<Any?>
    val edit = editRange.value as LongArray?
    LaunchedEffect(edit) {
        if (edit != null) {
            onOverlay(Overlay.Edit(edit[0], edit[1], edit[2]))
            editRange.value = null
        }
    }
}

/** A new timed event on [day] at the next full hour (today) or at 9:00, one hour long. */
private fun newEventRequest(day: LocalDate, zone: ZoneId): InsertRequest {
    val now = LocalDateTime.now(zone)
    val start = if (day == now.toLocalDate()) now.truncatedTo(ChronoUnit.HOURS).plusHours(1) else day.atTime(9, 0)
    val update = EventUpdate(null, "", false, start.toKotlinx(), start.plusHours(1).toKotlinx(), "", "", null, null, null)
    return InsertRequest(update, InsertMode.InsertOpenEnded)
}

/** First and last day a page shows around [date]. */
private fun pageRange(page: PageKind, date: LocalDate, firstDay: DayOfWeek, multiDay: Int, agenda: AgendaRange): Pair<LocalDate, LocalDate> {
    fun weekStartOf(d: LocalDate): LocalDate = d.minusDays(((d.dayOfWeek.value - firstDay.value + 7) % 7).toLong())
    return when (page) {
        PageKind.Month -> {
            val first = weekStartOf(date.withDayOfMonth(1))
            first to first.plusDays(41)
        }
        PageKind.Week -> weekStartOf(date).let { it to it.plusDays(6) }
        PageKind.MultiDay -> date to date.plusDays((multiDay.coerceIn(1, 14) - 1).toLong())
        PageKind.Agenda -> date to date.plusDays((agenda.days.coerceAtLeast(1) - 1).toLong())
        else -> date to date
    }
}

private fun step(page: PageKind, date: LocalDate, direction: Int, multiDay: Int, agenda: AgendaRange): LocalDate = when (page) {
    PageKind.Month -> date.withDayOfMonth(1).plusMonths(direction.toLong())
    PageKind.Week -> date.plusWeeks(direction.toLong())
    PageKind.MultiDay -> date.plusDays(direction.toLong() * multiDay.coerceIn(1, 14))
    PageKind.Agenda -> date.plusDays(direction.toLong() * agenda.days.coerceAtLeast(1))
    else -> date.plusDays(direction.toLong())
}

private fun pageTitle(page: PageKind, date: LocalDate, range: Pair<LocalDate, LocalDate>): String {
    val locale = Locale.getDefault()
    return when (page) {
        PageKind.Month -> DateTimeFormatter.ofPattern("LLLL yyyy", locale).format(date)
        PageKind.Day, PageKind.Timeline -> DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(locale).format(date)
        else -> {
            val f = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale)
            f.format(range.first) + " – " + f.format(range.second)
        }
    }
}

private fun timeText(millis: Long, zone: ZoneId, use24Hour: Boolean): String =
    DateTimeFormatter.ofPattern(if (use24Hour) "HH:mm" else "h:mm a", Locale.getDefault())
        .format(Instant.ofEpochMilli(millis).atZone(zone))

private fun occurrenceTime(o: Occurrence, zone: ZoneId, use24Hour: Boolean): String =
    if (o.allDay) "" else timeText(o.begin, zone, use24Hour) + " – " + timeText(o.end, zone, use24Hour)

@Composable
private fun PermissionPrompt(onGrant: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.secondaryContainer).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "Calendar access is needed to show your events.",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
        )
        Button(onClick = onGrant) { Text("Allow") }
    }
}

/** The stored report of the last crash, until the user shares it or dismisses it. */
@Composable
private fun CrashNotice(activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    val crashReport = activity.crashReport as MutableState<Any?>
    val report = crashReport.value as String? ?: return
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(12.dp)) {
        Text("The app stopped unexpectedly last time.", color = MaterialTheme.colorScheme.onErrorContainer, fontWeight = FontWeight.Bold)
        Text(report.lineSequence().firstOrNull().orEmpty(), color = MaterialTheme.colorScheme.onErrorContainer, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, report)
                runCatching { context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            }) { Text("Share") }
            TextButton(onClick = {
                // The marker keeps the report from being shown again (MainActivity checks it).
                runCatching {
                    val dir = java.io.File(context.filesDir, "crash")
                    dir.mkdirs()
                    java.io.File(dir, "dismissed").writeText(System.currentTimeMillis().toString())
                }
                crashReport.value = null
            }) { Text("Dismiss") }
        }
    }
}

@Composable
private fun EventChip(o: Occurrence, zone: ZoneId, use24Hour: Boolean, onClick: (Occurrence) -> Unit, showTime: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .background(Color(o.color).copy(alpha = 0.25f), RoundedCornerShape(4.dp))
            .clickable { onClick(o) }
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(6.dp).background(Color(o.color), CircleShape))
        Spacer(Modifier.width(4.dp))
        Column {
            Text(o.title.ifEmpty { "—" }, maxLines = 1, overflow = TextOverflow.Ellipsis, fontSize = 13.sp)
            val time = occurrenceTime(o, zone, use24Hour)
            if (showTime && time.isNotEmpty()) Text(time, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}

@Composable
private fun MonthPage(
    date: LocalDate,
    firstDay: DayOfWeek,
    occurrences: List<Occurrence>,
    zone: ZoneId,
    onDay: (LocalDate) -> Unit,
    onEvent: (Occurrence) -> Unit,
) {
    val first = date.withDayOfMonth(1).let { it.minusDays(((it.dayOfWeek.value - firstDay.value + 7) % 7).toLong()) }
    val today = LocalDate.now(zone)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth()) {
            for (i in 0 until 7) {
                Text(
                    first.plusDays(i.toLong()).dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()),
                    modifier = Modifier.weight(1f).padding(4.dp),
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        for (week in 0 until 6) {
            Row(Modifier.fillMaxWidth().weight(1f)) {
                for (i in 0 until 7) {
                    val day = first.plusDays((week * 7 + i).toLong())
                    val inMonth = day.month == date.month
                    Column(
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable { onDay(day) }
                            .padding(1.dp),
                    ) {
                        Text(
                            day.dayOfMonth.toString(),
                            fontSize = 12.sp,
                            fontWeight = if (day == today) FontWeight.Bold else FontWeight.Normal,
                            color = when {
                                day == today -> MaterialTheme.colorScheme.primary
                                inMonth -> MaterialTheme.colorScheme.onSurface
                                else -> MaterialTheme.colorScheme.outline
                            },
                        )
                        for (o in occurrences.filter { it.covers(day, zone) }.take(3)) {
                            Text(
                                o.title.ifEmpty { "—" },
                                maxLines = 1,
                                overflow = TextOverflow.Clip,
                                fontSize = 10.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 1.dp)
                                    .background(Color(o.color).copy(alpha = 0.3f), RoundedCornerShape(2.dp))
                                    .clickable { onEvent(o) },
                            )
                        }
                    }
                }
            }
        }
    }
}

/** Week, multi-day and day pages: one column per day with its all-day and timed events. */
@Composable
private fun DaysPage(
    range: Pair<LocalDate, LocalDate>,
    occurrences: List<Occurrence>,
    zone: ZoneId,
    use24Hour: Boolean,
    onDay: (LocalDate) -> Unit,
    onEvent: (Occurrence) -> Unit,
) {
    val days = generateSequence(range.first) { it.plusDays(1) }.takeWhile { !it.isAfter(range.second) }.toList()
    val today = LocalDate.now(zone)
    Row(Modifier.fillMaxSize()) {
        for (day in days) {
            Column(Modifier.weight(1f).fillMaxHeight().padding(horizontal = 1.dp)) {
                Column(
                    Modifier.fillMaxWidth().clickable { onDay(day) }.padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(day.dayOfWeek.getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()), fontSize = 11.sp)
                    Text(
                        day.dayOfMonth.toString(),
                        fontWeight = FontWeight.Bold,
                        color = if (day == today) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    )
                }
                HorizontalDivider()
                LazyColumn(Modifier.fillMaxSize()) {
                    items(occurrences.filter { it.covers(day, zone) }.sortedWith(compareBy({ !it.allDay }, { it.begin }))) { o ->
                        EventChip(o, zone, use24Hour, onEvent, showTime = days.size <= 3)
                    }
                }
            }
        }
    }
}

@Composable
private fun AgendaPage(
    range: Pair<LocalDate, LocalDate>,
    occurrences: List<Occurrence>,
    zone: ZoneId,
    use24Hour: Boolean,
    onDay: (LocalDate) -> Unit,
    onEvent: (Occurrence) -> Unit,
) {
    val byDay = remember(range, occurrences) {
        generateSequence(range.first) { it.plusDays(1) }.takeWhile { !it.isAfter(range.second) }
            .map { day -> day to occurrences.filter { it.covers(day, zone) } }
            .filter { it.second.isNotEmpty() }
            .toList()
    }
    if (byDay.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text("No events", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        return
    }
    val dayFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.getDefault())
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp)) {
        for ((day, list) in byDay) {
            item(key = day.toString()) {
                Text(
                    dayFormat.format(day),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().clickable { onDay(day) }.padding(top = 12.dp, bottom = 4.dp),
                )
            }
            items(list, key = { day.toString() + ":" + it.eventId + ":" + it.begin }) { o -> EventChip(o, zone, use24Hour, onEvent) }
        }
    }
}

/** One day on an hour grid: events placed by their times, all-day events above. */
@Composable
private fun TimelinePage(
    day: LocalDate,
    occurrences: List<Occurrence>,
    zone: ZoneId,
    use24Hour: Boolean,
    scale: TimelineScale,
    onEvent: (Occurrence) -> Unit,
) {
    val dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli()
    val dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
    val allDay = occurrences.filter { it.covers(day, zone) && it.allDay }
    val timed = occurrences.filter { !it.allDay && it.end > dayStart && it.begin < dayEnd }
    val firstHour = (scale as? HourRangeScale)?.startHour ?: 0
    val lastHour = (scale as? HourRangeScale)?.endHour ?: 24
    val hourHeight = scale.hourHeightDp.dp
    Column(Modifier.fillMaxSize()) {
        for (o in allDay) EventChip(o, zone, use24Hour, onEvent)
        Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column {
                for (hour in firstHour until lastHour) {
                    Row(Modifier.height(hourHeight).fillMaxWidth()) {
                        Text(
                            timeText(day.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli(), zone, use24Hour),
                            fontSize = 11.sp,
                            modifier = Modifier.width(56.dp).padding(end = 4.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        HorizontalDivider(Modifier.padding(top = 6.dp))
                    }
                }
            }
            val gridStart = dayStart + firstHour * 3_600_000L
            for ((index, o) in timed.withIndex()) {
                val from = maxOf(o.begin, gridStart)
                val to = minOf(maxOf(o.end, o.begin + 900_000L), dayStart + lastHour * 3_600_000L)
                if (to <= from) continue
                val top = hourHeight * ((from - gridStart) / 3_600_000f)
                val height = hourHeight * ((to - from) / 3_600_000f)
                Box(
                    Modifier
                        .offset(x = 60.dp + 12.dp * (index % 3), y = top)
                        .height(height)
                        .fillMaxWidth(0.8f)
                        .background(Color(o.color).copy(alpha = 0.35f), RoundedCornerShape(4.dp))
                        .clickable { onEvent(o) }
                        .padding(4.dp),
                ) {
                    Text(o.title.ifEmpty { "—" } + "  " + occurrenceTime(o, zone, use24Hour), fontSize = 12.sp, maxLines = 2)
                }
            }
        }
    }
}

@Composable
private fun EventDetailsDialog(
    source: OccurrenceSource,
    shown: Overlay.Details,
    zone: ZoneId,
    use24Hour: Boolean,
    onEdit: () -> Unit,
    onClose: () -> Unit,
) {
    val details by produceState<EventDetailsInfo?>(null, shown.eventId) {
        value = withContext(Dispatchers.IO) { source.details(shown.eventId) }
    }
    val info = details
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = { TextButton(onClick = onClose) { Text("Close") } },
        dismissButton = { if (info != null) TextButton(onClick = onEdit) { Text("Edit") } },
        title = { Text(info?.title?.ifEmpty { "—" } ?: "…") },
        text = {
            if (info != null) {
                // An occurrence's own times win over the series' stored start and end.
                val begin = if (shown.begin > 0L) shown.begin else info.start
                val end = if (shown.end > 0L) shown.end else info.end
                val dayFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    val dayZone = if (info.allDay) ZoneId.of("UTC") else zone
                    val firstDay = Instant.ofEpochMilli(begin).atZone(dayZone).toLocalDate()
                    Text(
                        if (info.allDay) dayFormat.format(firstDay)
                        else dayFormat.format(firstDay) + ", " + timeText(begin, zone, use24Hour) + " – " + timeText(end, zone, use24Hour)
                    )
                    info.calendarName?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                    if (!info.location.isNullOrBlank()) Text(info.location, modifier = Modifier.padding(top = 8.dp))
                    if (!info.description.isNullOrBlank()) Text(info.description, modifier = Modifier.padding(top = 8.dp))
                }
            }
        },
    )
}

/**
 * The event editor (the editor's lowered screen) over the whole page: a new event prefilled from an
 * insert request, or an existing event (with the occurrence's times when known).
 */
@Composable
private fun EditorHost(shown: Overlay, onDone: () -> Unit) {
    BackHandler(onBack = onDone)
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        val close = remember(onDone) { ComposeScope { onDone() } }
        when (shown) {
            is Overlay.NewEvent -> EventEditorComposables.EventEditorScreen(
                null, close, close, null, null, EventEditorViewModel.draftOf(shown.request.update, null), null, null, null,
                currentComposer, 0, EDITOR_DEFAULTS_NEW,
            )
            is Overlay.Edit -> EventEditorComposables.EventEditorScreen(
                shown.eventId.toString(), close, close,
                if (shown.begin > 0L && shown.end > 0L) longArrayOf(shown.begin, shown.end) else null,
                null, null, null, null, null,
                currentComposer, 0, EDITOR_DEFAULTS_EDIT or (if (shown.begin > 0L && shown.end > 0L) 0 else 0x08),
            )
            else -> Unit
        }
    }
}

/** Default bits of EventEditorScreen: times (0x08), calendar (0x10), draft (0x20), import source (0x40), manage-calendars (0x80), view model (0x100). */
private const val EDITOR_DEFAULTS_NEW = 0x08 or 0x10 or 0x40 or 0x80 or 0x100
private const val EDITOR_DEFAULTS_EDIT = 0x10 or 0x20 or 0x40 or 0x80 or 0x100
