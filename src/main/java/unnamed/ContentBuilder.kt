package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dagger.hilt.internal.GeneratedComponentManager
import de.pelrelor.calendula.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * MainActivity's root composable: the join between the activity's pending link states (viewAction,
 * eventRange, editRange, insertRequest, attachmentUri, crashReport) and the app's screens: the
 * calendar screen (CalendarComposeKt.CalendarScreen with its drawer of pages), the event editor,
 * settings and search, all in the app theme (AgendaCards.theme) with the clock style local.
 */
class ContentBuilder(@JvmField val activity: MainActivity, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { MainScreen(activity) }

    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}

/** The application component's bindings this root reads (null without a Hilt graph). */
private fun componentOf(context: Context): ApplicationComponentBase? = runCatching {
    (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponentBase
}.getOrNull()

/** What the main screen shows over the calendar. */
private sealed interface Overlay {
    data class NewEvent(val draft: EventDraft, val source: ImportSource?) : Overlay
    data class Edit(val eventId: Long, val begin: Long, val end: Long) : Overlay
    /** A VIEW of an event (times Long.MIN_VALUE when unknown); each request differs from the last, so its page loads anew. */
    class Details(val eventId: Long, val begin: Long, val end: Long) : Overlay
    object Settings : Overlay
    object Search : Overlay
}

@Composable
private fun <T> settingState(flow: Flow<T>?, initial: T): T {
    val state = remember(flow) { flow ?: flowOf(initial) }.collectAsState(initial)
    return state.value
}

@Composable
fun MainScreen(activity: MainActivity) {
    val context = LocalContext.current
    val component = remember { componentOf(context) }
    val settings = remember { component?.settingsStoreProvider?.get() as SettingsStore? }
    val themeMode = settingState(settings?.primarySetting, ThemeMode.SYSTEM)
    val dynamicColor = settingState(settings?.secondarySetting, true)
    val timeFormat = settingState(settings?.timeFormat, TimeFormat.AUTO)
    val use24Hour = TimeFormats.resolve24Hour(timeFormat, DateFormat.is24HourFormat(context))
    val dark = AgendaCards.useDarkTheme(themeMode, isSystemInDarkTheme())
    // The theme is mirrored into SharedPreferences "window_theme" for the next start's window (StartupTask kind 9).
    val themeSink = remember { ThemeSink() }
    LaunchedEffect(settings) {
        settings?.data
            ?.map { prefs -> ThemeRequest(AppSettings.primarySetting.read(prefs) as ThemeMode, AppSettings.secondarySetting.read(prefs) as Boolean?) }
            ?.distinctUntilChanged()
            ?.collect(StartupTask(activity, themeSink, 9.toByte()))
    }

    // The lowered screens read the clock style from TimeFormats' local and their colours from
    // ThemeValues (provided by the theme).
    @Suppress("UNCHECKED_CAST")
    CompositionLocalProvider((TimeFormats.defaultFormat as ProvidableCompositionLocal<Boolean>) provides use24Hour) {
        AgendaCards.theme(dark, dynamicColor, themeMode == ThemeMode.BLACK, AppFonts.typography(settings)) {
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                // The first-run wizard comes before the calendar until it is done.
                OnboardingGate(settings, remember { component?.calendarStoreProvider?.get() as CalendarStore? }) {
                    Home(activity, settings, component)
                }
            }
        }
    }
}

@Composable
private fun Home(activity: MainActivity, settings: SettingsStore?, component: ApplicationComponentBase?) {
    val defaultPage = settingState(settings?.defaultView, null as PageKind?)
    // The drawer lists the pages in drawer_view_order without the hidden ones ("!Kind").
    val drawerOrder = settingState(
        remember(settings) {
            settings?.data?.map { prefs ->
                val split = CalendarSettings.parseCalendarSelection(null, prefs[CalendarSettings.DRAWER_VIEW_ORDER] as String?)
                split.ordered.filter { it in split.visible }
            }
        },
        PageKindOrder.defaults,
    )
    var chosenPage by rememberSaveable { mutableStateOf<PageKind?>(null) }
    val page = chosenPage ?: defaultPage ?: PageKind.Week
    var initialDate by rememberSaveable { mutableStateOf<String?>(null) }
    var overlay by remember { mutableStateOf<Overlay?>(null) }
    val calendarStore = remember { component?.calendarStoreProvider?.get() as CalendarStore? }
    val calendars by produceState(emptyList<Any?>(), calendarStore) {
        value = calendarStore?.let { store -> withContext(Dispatchers.IO) { runCatching { store.calendars() }.getOrDefault(emptyList()) } } ?: emptyList()
    }

    // A tap on an event opens its details, or the editor when the tap_opens_editor setting is on.
    val tapOpensEditor = settingState(settings?.tapOpensEditor, false)
    fun open(id: Long, begin: Long, end: Long) { overlay = if (tapOpensEditor) Overlay.Edit(id, begin, end) else Overlay.Details(id, begin, end) }

    PendingIntentEffects(
        activity,
        onPage = { kind -> chosenPage = kind },
        onDate = { date -> initialDate = date },
    ) { overlay = it }

    Column(Modifier.fillMaxSize()) {
        CrashNotice(activity)
        CalendarComposeKt.CalendarScreen(
            page,
            { kind: Any? -> chosenPage = kind as PageKind },
            { event: Any? ->
                val occurrence = event as CountdownEvent
                open(occurrence.id, occurrence.start.toEpochMilliseconds(), occurrence.end.toEpochMilliseconds())
            },
            { overlay = Overlay.Settings },
            { overlay = Overlay.Search },
            object : ContentLambda {
                // The calendar's "new event" with the day (and time) the user picked, if any.
                override fun invoke(date: Any?, time: Any?): Any? {
                    overlay = Overlay.NewEvent(newEventDraft(date, time), null)
                    return Unit
                }
            },
            calendars,
            drawerOrder,
            true,
            Modifier.weight(1f),
            initialDate,
            null,
            currentComposer,
            0,
        )
    }

    when (val shown = overlay) {
        null -> Unit
        Overlay.Settings -> SettingsScreen(onBack = { overlay = null })
        Overlay.Search -> SearchScreen(
            onBack = { overlay = null },
            onOpenEvent = { id, begin, end -> open(id, begin, end) },
        )
        is Overlay.NewEvent, is Overlay.Edit -> EditorHost(shown) { overlay = null }
        is Overlay.Details -> key(shown) { EventDetailsScreen(shown.eventId, shown.begin, shown.end,
            onEdit = { overlay = Overlay.Edit(shown.eventId, shown.begin, shown.end) }, onBack = { overlay = null }) }
    }
}

/** A new event's draft on the picked day (kotlinx or java LocalDate) and time, else at the next full hour. */
private fun newEventDraft(date: Any?, time: Any?): EventDraft {
    val zone = ZoneId.systemDefault()
    val day: LocalDate? = when (date) {
        is LocalDate -> date
        is kotlinx.datetime.LocalDate -> LocalDate.of(date.year, date.monthNumber, date.dayOfMonth)
        is String -> runCatching { LocalDate.parse(date) }.getOrNull()
        else -> null
    }
    val hour: Int? = when (time) {
        is java.time.LocalTime -> time.hour
        is kotlinx.datetime.LocalTime -> time.hour
        is Int -> time / 60
        else -> null
    }
    val now = LocalDateTime.now(zone)
    val start = when {
        day != null && hour != null -> day.atTime(hour, 0)
        day != null && day != now.toLocalDate() -> day.atTime(9, 0)
        else -> now.truncatedTo(ChronoUnit.HOURS).plusHours(1)
    }
    return EventEditorViewModel.draftOf(newEventUpdate(start), null)
}

private fun newEventUpdate(start: LocalDateTime): EventUpdate {
    fun LocalDateTime.toKotlinx() = kotlinx.datetime.LocalDateTime(year, monthValue, dayOfMonth, hour, minute, second, 0)
    return EventUpdate(null, "", false, start.toKotlinx(), start.plusHours(1).toKotlinx(), "", "", null, null, null)
}

/** The details of an occurrence; unknown (0) times become Long.MIN_VALUE, AccountId's "keep the event's times". */
private fun detailsOf(eventId: Long, begin: Long, end: Long): Overlay =
    if (begin > 0L && end > 0L) Overlay.Details(eventId, begin, end) else Overlay.Details(eventId, Long.MIN_VALUE, Long.MIN_VALUE)

/** Reads and clears MainActivity's pending link states. */
@Composable
private fun PendingIntentEffects(
    activity: MainActivity,
    onPage: (PageKind?) -> Unit,
    onDate: (String) -> Unit,
    onOverlay: (Overlay) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val viewAction = activity.viewAction as MutableState<Any?>
    val target = viewAction.value
    LaunchedEffect(target) {
        when (target) {
            is ViewPage -> onPage(target.kind)
            is ViewDate -> {
                onDate(target.date)
                if (target.source != null) onPage(target.source)
            }
            is ViewEvent -> onOverlay(detailsOf(target.eventId, target.begin, target.end))
            is CreateEvent -> onOverlay(Overlay.NewEvent(newEventDraft(target.dateIso, null), null))
        }
        if (target != null) viewAction.value = null
    }
    @Suppress("UNCHECKED_CAST")
    val eventRange = activity.eventRange as MutableState<Any?>
    val range = eventRange.value as LongArray?
    LaunchedEffect(range) {
        if (range != null) {
            onOverlay(detailsOf(range[0], range[1], range[2]))
            eventRange.value = null
        }
    }
    @Suppress("UNCHECKED_CAST")
    val insertRequest = activity.insertRequest as MutableState<Any?>
    val request = insertRequest.value as InsertRequest?
    LaunchedEffect(request) {
        if (request != null) {
            onOverlay(Overlay.NewEvent(EventEditorViewModel.draftOf(request.update, null), ImportSource.Intent))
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
    // A shared or opened .ics file: the import (data's ImportDialog over ImportUseCase):
    // one event opens in the editor, several are offered for import into a writable calendar.
    @Suppress("UNCHECKED_CAST")
    val attachmentUri = activity.attachmentUri as MutableState<Any?>
    val uri = attachmentUri.value as Uri?
    if (uri != null) {
        ImportDialog(
            uri,
            onOpenEditor = { draft -> onOverlay(Overlay.NewEvent(draft, ImportSource.Share)) },
            onDone = { attachmentUri.value = null },
        )
    }
}

/**
 * The event editor (the editor's lowered screen) over the whole page: a new event from a draft, or
 * an existing event (with the occurrence's times when known).
 */
@Composable
private fun EditorHost(shown: Overlay, onDone: () -> Unit) {
    BackHandler(onBack = onDone)
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        val close = remember(onDone) { ComposeScope { onDone() } }
        when (shown) {
            is Overlay.NewEvent -> EventEditorComposables.EventEditorScreen(
                null, close, close, null, null, shown.draft, shown.source, null, null,
                currentComposer, 0, if (shown.source == null) 0x08 or 0x10 or 0x40 else 0x08 or 0x10,
            )
            is Overlay.Edit -> {
                val times = if (shown.begin > 0L && shown.end > 0L) longArrayOf(shown.begin, shown.end) else null
                EventEditorComposables.EventEditorScreen(
                    shown.eventId.toString(), close, close, times, null, null, null, null, null,
                    currentComposer, 0, 0x10 or 0x20 or 0x40 or (if (times == null) 0x08 else 0),
                )
            }
            else -> Unit
        }
    }
}

/**
 * The notice about the last crash (MainActivity.crashReport): its title, the report's first line, and
 * the action that shares the report and clears it (ActionRunner kind 17).
 */
@Composable
private fun CrashNotice(activity: MainActivity) {
    @Suppress("UNCHECKED_CAST")
    val crashReport = activity.crashReport as MutableState<Any?>
    val report = crashReport.value as String? ?: return
    Column(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.errorContainer).padding(12.dp)) {
        Text(LocalContext.current.getString(de.pelrelor.calendula.R.string.crash_report_title), color = MaterialTheme.colorScheme.onErrorContainer,
            fontWeight = FontWeight.Bold)
        Text(report.lineSequence().firstOrNull().orEmpty(), color = MaterialTheme.colorScheme.onErrorContainer,
            maxLines = 2, overflow = TextOverflow.Ellipsis)
        Row(horizontalArrangement = Arrangement.End, modifier = Modifier.fillMaxWidth()) {
            TextButton(onClick = { (ActionRunner(17, activity, report) as Function0<*>).invoke() }) {
                Text(LocalContext.current.getString(de.pelrelor.calendula.R.string.crash_report_share))
            }
        }
    }
}
