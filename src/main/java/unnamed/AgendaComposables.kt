/*
 * Turns a day page into the agenda's list state and draws it with Compose. AgendaUiState.of groups
 * a DayPageState's events by local day, drops or keeps past events, sorts each day and keeps only
 * days worth showing. Other page states become Failed or Loading. agendaContent is the entry for
 * callers that pass a Composer by hand: it picks the state and hands it to AgendaList. AgendaList
 * then shows a spinner, an error text, or a lazy list of day headers and event rows.
 * dateRangeHeader and modeToggle draw the page header's pieces, and both format through rangeText
 * or the expanded flag.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelrelor.calendula.R
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import java.util.Locale

/** One day of the agenda with its occurrences (by start; all-day ones first). */
data class AgendaDay(@JvmField val date: LocalDate, @JvmField val events: List<CountdownEvent>)

/** What the agenda list shows. */
sealed class AgendaUiState {
    /**
     * Also shown whenever agendaContent is called with loading true or a null state.
     */
    object Loading : AgendaUiState()

    /**
     * The reason may be null, and AgendaList then shows an empty text.
     */
    data class Failed(@JvmField val reason: Throwable?) : AgendaUiState()

    /**
     * The days [startDate]..[endDate] (inclusive) that have events (and today when it is asked for); the page's
     * header row (range and [mode] toggle, [expanded] or not) shows when [visible].
     */
    data class Ready(
        @JvmField val startDate: LocalDate,
        @JvmField val endDate: LocalDate,
        @JvmField val today: LocalDate,
        @JvmField val days: List<AgendaDay>,
        @JvmField val pastDisplay: PastEventDisplay,
        @JvmField val visible: Boolean,
        @JvmField val mode: PageKind,
        @JvmField val expanded: Boolean,
    ) : AgendaUiState()

    companion object {
        /** The agenda of a page: its days with events (agenda_show_today keeps today), past events per agenda_past_event_display. */
        @JvmStatic
        fun of(page: DayPage, showToday: Boolean, pastDisplay: PastEventDisplay, showRange: Boolean, expanded: Boolean): AgendaUiState = when (page) {
            is DayPageState -> {
                // The zone is read on every call, so a change of system time zone regroups events
                // into days on the next build.
                val zone = TimeZone.currentSystemDefault()
                // Read once, so every day in this build is filtered against the same instant.
                val now = System.currentTimeMillis()
                val byDay = MonthPageData.byDay(page.events, zone)
                // Filters each day's events: with HIDE, an event whose end is at or before now is
                // dropped. The sort puts !allDay == false first, so all-day events come before
                // timed ones, then events follow by start.
                val days = page.days.mapNotNull { day ->
                    val events = byDay[day].orEmpty()
                        .filter { pastDisplay != PastEventDisplay.HIDE || it.end.toEpochMilliseconds() > now }
                        .sortedWith(compareBy({ !it.allDay }, { it.start }))
                    // A day whose events are all filtered out is removed, except the reference day
                    // when showToday is set, which stays with an empty list.
                    if (events.isEmpty() && !(showToday && day == page.referenceDay)) null else AgendaDay(day, events)
                }
                // page.days must not be empty, since last() throws NoSuchElementException.
                // startDate comes from page.day, not from the first kept day.
                Ready(page.day, page.days.last(), page.referenceDay, days, pastDisplay, showRange, page.kind, expanded)
            }
            is DayPageError -> Failed(page.reason)
            else -> Loading
        }
    }
}

/** The agenda page's list (the agenda page calls it as AgendaComposables.agendaContent). */
object AgendaComposables {
    /**
     * The agenda list of [state] (an AgendaUiState); [navigator] opens a day (its header), [onDaySelected]
     * an event of it. [goToToday] is offered when today is not in the range. [listController] (a LazyListState)
     * scrolls the list; [selection] changes nothing here.
     */
    @JvmStatic
    fun agendaContent(
        state: Any?, @Suppress("UNUSED_PARAMETER") selection: Any?, loading: Boolean, goToToday: Function0<*>?,
        navigator: Function1<*, *>?, onDaySelected: Function1<*, *>?, modifier: Modifier?, listController: Any?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        // loading overrides any state. A non-null state that is not an AgendaUiState fails the
        // cast with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        AgendaList(
            if (loading) AgendaUiState.Loading else state as AgendaUiState? ?: AgendaUiState.Loading,
            goToToday,
            { day -> (navigator as Function1<Any?, Any?>?)?.invoke(day) },
            { event -> (onDaySelected as Function1<Any?, Any?>?)?.invoke(event) },
            modifier ?: Modifier,
            listController as androidx.compose.foundation.lazy.LazyListState?,
        )
    }

    @Composable
    private fun AgendaList(
        state: AgendaUiState,
        goToToday: Function0<*>?,
        onDay: (LocalDate) -> Unit,
        onEvent: (CountdownEvent) -> Unit,
        modifier: Modifier,
        listState: androidx.compose.foundation.lazy.LazyListState?,
    ) {
        when (state) {
            is AgendaUiState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is AgendaUiState.Failed -> Box(modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // A null reason or a null message both give an empty string.
                Text(state.reason?.localizedMessage ?: "", style = MaterialTheme.typography.bodyMedium)
            }
            is AgendaUiState.Ready -> LazyColumn(modifier.fillMaxSize(), listState ?: androidx.compose.foundation.lazy.rememberLazyListState()) {
                // The button needs both a callback and a today outside the inclusive range. For
                // example, with a range of days 1–30 of a month and today the 2nd of the next
                // month, it is shown; with today on day 30, it is not.
                if (goToToday != null && (state.today < state.startDate || state.today > state.endDate)) {
                    item(key = "today") {
                        androidx.compose.material3.TextButton(onClick = { goToToday.invoke() }, Modifier.padding(horizontal = 16.dp)) {
                            Text(stringResource(R.string.today))
                        }
                    }
                }
                // With no days, the message replaces the day rows, but the today button and the
                // bottom spacer still appear.
                if (state.days.isEmpty()) {
                    item(key = "empty") {
                        Text(
                            stringResource(R.string.empty_state_title),
                            Modifier.fillMaxWidth().padding(32.dp),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }
                for (day in state.days) {
                    // LazyColumn keys must be unique. Day keys use the date. Event keys add the id
                    // and the start millis, so an event listed under several days, or two
                    // occurrences of one id on a day, get distinct keys.
                    item(key = "day-${day.date}") { DayHeader(day.date, state.today, onDay) }
                    items(day.events, key = { "e-${day.date}-${it.id}-${it.start.toEpochMilliseconds()}" }) { event ->
                        EventRow(event, state.pastDisplay == PastEventDisplay.DIM && event.end.toEpochMilliseconds() < System.currentTimeMillis(), onEvent)
                    }
                }
                // Leaves 88 dp of blank space below the last row.
                item(key = "bottom") { Spacer(Modifier.height(88.dp)) }
            }
        }
    }

    @Composable
    private fun DayHeader(date: LocalDate, today: LocalDate, onDay: (LocalDate) -> Unit) {
        val locale = Locale.getDefault()
        val isToday = date == today
        // The skeleton asks for weekday, day of month and full month name; getBestDateTimePattern
        // orders and punctuates them for the locale.
        val text = java.time.format.DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(locale, "EEEEdMMMM"), locale)
            .format(date.toJavaLocalDate())
        Row(
            Modifier.fillMaxWidth().clickable { onDay(date) }.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On today's header, the localized "today" label is put before the date with " · " and
            // drawn bold in the primary colour.
            Text(
                if (isToday) stringResource(R.string.today) + " · " + text else text,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium,
                color = if (isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
        }
    }

    @Composable
    private fun EventRow(event: CountdownEvent, dim: Boolean, onEvent: (CountdownEvent) -> Unit) {
        // The LOCAL_24_HOUR local must hold a Boolean, or the cast fails.
        val use24 = currentComposer.consume(TimeFormats.LOCAL_24_HOUR) as Boolean
        val locale = Locale.getDefault()
        val colors = EventStyles.eventColors(event, false, currentComposer)
        // All-day events show the all-day label. Other events show start and end joined by " – ",
        // each formatted for the 24-hour setting and the locale.
        val time = if (event.allDay) stringResource(R.string.event_all_day)
        else TimeFormats.format(event.start, use24, locale) + " – " + TimeFormats.format(event.end, use24, locale)
        Row(
            Modifier.fillMaxWidth().alpha(if (dim) 0.5f else 1f).clickable { onEvent(event) }.padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 4 dp bar takes the event's container colour; toULong turns the packed value into
            // the form Color's constructor takes.
            Box(Modifier.width(4.dp).height(36.dp).background(Color(colors.container.toULong()), RoundedCornerShape(2.dp)))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                // A blank title falls back to the no-title string; the row's textDecoration comes
                // from the event colours.
                Text(
                    event.title.ifBlank { stringResource(R.string.event_no_title) },
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textDecoration = colors.decoration,
                )
                // Blank or null locations are left out, so the line is only the time; otherwise it
                // reads like "09:00 – 10:00 · Room 2".
                Text(
                    listOfNotNull(time, event.location?.takeIf { it.isNotBlank() }).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    /** The page header's range text ([mode] is the page's kind). */
    @JvmStatic
    fun dateRangeHeader(
        @Suppress("UNUSED_PARAMETER") mode: PageKind, start: LocalDate, end: LocalDate, modifier: Modifier?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        Text(rangeText(start, end), modifier ?: Modifier, style = MaterialTheme.typography.titleSmall)
    }

    /** The page header's toggle: shows whether the page is [expanded]; a tap calls [onToggle]. */
    @JvmStatic
    fun modeToggle(
        @Suppress("UNUSED_PARAMETER") mode: PageKind, expanded: Boolean, onToggle: Function0<*>, modifier: Modifier?,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        // Both the arrow and its content description follow expanded: an up arrow when expanded, a
        // down arrow when collapsed.
        androidx.compose.material3.IconButton(onClick = { onToggle.invoke() }, modifier ?: Modifier) {
            androidx.compose.material3.Icon(
                if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = stringResource(if (expanded) R.string.expand_title_expanded else R.string.expand_title_collapsed),
            )
        }
    }

    private fun rangeText(start: LocalDate, end: LocalDate): String {
        val locale = Locale.getDefault()
        val short = java.time.format.DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMM"), locale)
        val long = java.time.format.DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(locale, "dMMMy"), locale)
        // The start drops its year only when both ends share a year. For example, 3 Mar to 2 Apr
        // of one year reads "3 Mar – 2 Apr <year>", while dates across a year boundary show both
        // years.
        val first = if (start.year == end.year) short else long
        return first.format(start.toJavaLocalDate()) + " – " + long.format(end.toJavaLocalDate())
    }
}

/** Paddings of the agenda page's header row. */
object Spacing {
    /**
     * Plain floats; the unit is applied by whoever reads them.
     */
    @JvmField val itemSpacing = 8f
    @JvmField val edgePadding = 28f
}
