/*
 * Draws the calendar home-screen widgets as Glance composables: agenda, month, month plus selected
 * day, date, quick-add, countdown and week strip. Most widgets load through rememberWidgetData,
 * which is keyed on the widget data version read from WidgetUpdater and on its own keys, so a new
 * version or a changed key runs the loader again; the first value comes from the
 * ObservableArgsHolder's state. Until data arrives a loading or placeholder message is shown. Taps
 * either start an activity with one of the intent builders here, or run a callback such as
 * SelectDayAction; the month-and-day content reads its month and selected date from the widget's
 * Preferences state through currentState on each composition.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.R
import de.pelrelor.calendula.widget.config.WidgetConfigActivity
import de.pelrelor.calendula.widget.month.MonthWidget
import de.pelrelor.calendula.widget.month.ResetMonthAction
import de.pelrelor.calendula.widget.month.ShiftMonthAction
import de.pelrelor.calendula.widget.split.ResetMonthDayAction
import de.pelrelor.calendula.widget.split.SelectDayAction
import de.pelrelor.calendula.widget.split.ShiftMonthDayAction
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate

/*
 * The Glance content of the calendar widgets: each loads its data again when the
 * widget data version (WidgetUpdater) changes, and draws it with GlanceTheme colors.
 */

// ---------------------------------------------------------------------------------------------
// Intents the widgets open.

/** Opens the app. */
fun openAppIntent(context: Context): Intent =
    Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

/** Opens the app at [date] (day view). */
fun openDayIntent(context: Context, date: LocalDate): Intent = openAppIntent(context)
    .setData(android.net.Uri.parse("calendula://day/$date"))
    .putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", "Day")
    .putExtra("de.pelrelor.calendula.extra.DATE_ISO", date.toString())

/** Opens the new-event editor dated [date]. */
fun newEventIntent(context: Context, date: LocalDate): Intent = openAppIntent(context)
    .setData(android.net.Uri.parse("calendula://new/$date"))
    .putExtra("de.pelrelor.calendula.extra.CREATE", true)
    .putExtra("de.pelrelor.calendula.extra.DATE_ISO", date.toString())

/** Opens the details of an event occurrence, coming from the agenda. */
fun eventIntent(context: Context, event: CountdownEvent, sourceView: String): Intent = openAppIntent(context)
    .setData(android.net.Uri.parse("calendula://event/${event.id}/${event.timestamp}/$sourceView"))
    .putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", sourceView)
    .putExtra("de.pelrelor.calendula.extra.EVENT_ID", event.id)
    .putExtra("de.pelrelor.calendula.extra.BEGIN", event.start.toEpochMilliseconds())
    .putExtra("de.pelrelor.calendula.extra.END", event.end.toEpochMilliseconds())

/** Opens the app in [view] at today. */
fun openViewIntent(context: Context, view: PageKind): Intent = openAppIntent(context)
    .setData(android.net.Uri.parse("calendula://view/${view.name}"))
    .putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", view.name)
    .putExtra("de.pelrelor.calendula.extra.DATE_ISO", currentDate(TimeZone.currentSystemDefault()).toString())

// ---------------------------------------------------------------------------------------------
// Shared pieces.

@Composable
private fun WidgetText(text: String, modifier: GlanceModifier = GlanceModifier, size: Int = 13, bold: Boolean = false,
    color: ColorProvider = GlanceTheme.colors.onSurface, maxLines: Int = Int.MAX_VALUE, align: TextAlign = TextAlign.Start) {
    // The bold flag gives FontWeight.Medium, not Bold; size is in sp, and the default maxLines of
    // Int.MAX_VALUE leaves the text unbounded.
    Text(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        style = TextStyle(
            color = color,
            fontSize = size.sp,
            fontWeight = if (bold) FontWeight.Medium else FontWeight.Normal,
            textAlign = align,
        ),
    )
}


/**
 * A centred message filling the widget with 12 dp padding; the clickable modifier is added only
 * when an action is given, so a null action leaves the box without a tap target.
 */
@Composable
private fun WidgetMessage(text: String, onClick: androidx.glance.action.Action? = null) {
    Box(
        modifier = GlanceModifier.fillMaxSize().padding(12.dp).let { if (onClick != null) it.clickable(onClick) else it },
        contentAlignment = Alignment.Center,
    ) {
        WidgetText(text, align = TextAlign.Center, color = GlanceTheme.colors.onSurfaceVariant)
    }
}

/**
 * Everything inside is wrapped in GlanceTheme so GlanceTheme.colors used by the content resolve to
 * the widget theme; the frame fills the widget, is rounded at 16 dp and applies 8 dp padding after
 * the background so the content sits inside the rounded area.
 */
@Composable
private fun WidgetSurface(content: @Composable ColumnScope.() -> Unit) {
    GlanceTheme {
        Column(
            modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).cornerRadius(16.dp).padding(8.dp),
        ) { content() }
    }
}

/** An event row: color dot, title, time. */
@Composable
private fun EventLine(context: Context, event: CountdownEvent, day: LocalDate, zone: TimeZone, use24Hour: Boolean, sourceView: String) {
    // timeLabelFor decides how the event's time reads on this particular day; a span shows start
    // and end joined by an en dash, an end-only label gets a leading dash, and any other label
    // type falls to the all-day string.
    val label = EventGrouping.timeLabelFor(event, day, zone)
    val locale = Locale.getDefault()
    val time = when (label) {
        is TimeSpanLabel -> TimeText.format(label.start, zone, use24Hour, locale) + " – " + TimeText.format(label.end, zone, use24Hour, locale)
        is StartsAtLabel -> TimeText.format(label.time, zone, use24Hour, locale)
        is EndsAtLabel -> "– " + TimeText.format(label.time, zone, use24Hour, locale)
        else -> context.getString(R.string.event_all_day)
    }
    // The whole row is the tap target and opens the event's details, passing sourceView along as
    // the source view.
    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(vertical = 3.dp).clickable(actionStartActivity(eventIntent(context, event, sourceView))),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An 8 dp box with a 4 dp radius, half its size, so it draws as a round dot; colorId is
        // taken directly as an ARGB colour int.
        Box(GlanceModifier.size(8.dp).cornerRadius(4.dp).background(androidx.compose.ui.graphics.Color(event.colorId))) {}
        Spacer(GlanceModifier.width(6.dp))
        // defaultWeight makes the text column take the width left after the dot and the 6 dp
        // spacer.
        Column(GlanceModifier.defaultWeight()) {
            // Blank or whitespace-only titles fall back to the no_title string.
            WidgetText(event.title.ifBlank { context.getString(R.string.no_title) }, maxLines = 1)
            WidgetText(time, size = 11, color = GlanceTheme.colors.onSurfaceVariant, maxLines = 1)
        }
    }
}

/**
 * Formats the date with the locale's best pattern for short weekday, day and short month; only
 * today and tomorrow get a word prefixed through the widget_list_day_label format, every other
 * date is just the formatted text.
 */
private fun dayLabel(context: Context, date: LocalDate, today: LocalDate): String {
    val locale = Locale.getDefault()
    val formatted = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEdMMM"), locale).format(date.toJavaLocalDate())
    return when (date) {
        today -> context.getString(R.string.widget_list_day_label, context.getString(R.string.agenda_header_today), formatted)
        // Tomorrow is computed as today plus one day, so a month or year boundary is handled by
        // the date arithmetic, e.g. 31 Dec maps to 1 Jan.
        today.plus(1, DateTimeUnit.DAY) -> context.getString(R.string.widget_list_day_label, context.getString(R.string.agenda_header_tomorrow), formatted)
        else -> formatted
    }
}


/** The widget's loaded data, loaded again when the data version changes. */
@Composable
private fun <T> rememberWidgetData(initial: T?, vararg keys: Any?, load: suspend () -> T): T? {
    // Reading the version inside composition makes it a key of produceState below; when it or any
    // of the caller's keys changes, the running load is cancelled and started again.
    val version = WidgetUpdater.currentVersion(currentComposer)
    // produceState remembers its state outside the keys, so after a restart the previous result
    // stays visible until the new load assigns a value; with a null initial the result stays null
    // until the first load finishes.
    val data by produceState(initial, version, *keys) { value = load() }
    return data
}

// ---------------------------------------------------------------------------------------------
// Agenda widget.

/**
 * The agenda widget: loads the agenda (CalendarWidgetUtils.loadAgendaWidget) and hands it to the
 * AgendaUiUtils.agendaWidgetContent (header, days, events).
 */
@Composable
fun AgendaWidgetContent(state: WidgetContentState, context: Context, id: GlanceId) {
    // state.keys are spread into the reload keys, and state.placeholder is shown on the themed
    // surface until the first result arrives.
    val result = rememberWidgetData<ThemedResult>(null, *state.keys) { CalendarWidgetUtils.loadAgendaWidget(context, id) }
    if (result == null) {
        WidgetSurface { WidgetMessage(state.placeholder) }
        return
    }
    val value = result.value
    // An AgendaState becomes AgendaLoaded sized SMALL when compact and MEDIUM otherwise; any other
    // loaded value becomes AgendaNoAccess.
    val agenda: AgendaWidgetState = if (value is AgendaState) AgendaLoaded(value, if (value.compact) WidgetSize.SMALL else WidgetSize.MEDIUM) else AgendaNoAccess
    // The compact flag is passed again as its own argument; changed 0 asks the lowered composable
    // to compare nothing from the caller.
    AgendaUiUtils.agendaWidgetContent(agenda, value is AgendaState && value.compact, currentComposer, 0)
}

// ---------------------------------------------------------------------------------------------
// Month widgets.

@Suppress("UNCHECKED_CAST")
private fun initialValue(holder: ObservableArgsHolder): Any? = (holder.state as androidx.compose.runtime.State<Any?>).value

/** A month grid: weekday names, then the weeks; days with events are marked. */
@Composable
private fun ColumnScope.MonthGrid(
    context: Context, data: MonthData, monthIndex: Int, selected: LocalDate?,
    onDay: (LocalDate) -> androidx.glance.action.Action,
) {
    // Builds a fixed six-by-seven grid starting on the configured first weekday on or before the
    // date monthFromIndex returns for this index.
    val first = CalendarWidgetUtils.monthFromIndex(monthIndex)
    val firstDay = data.firstDay
    // Days to step back to the week start, with both ordinals counted the same way: a Wednesday
    // (2) with Monday first (0) gives 2, with Sunday first (6) gives (2 − 6 + 7) % 7 = 3; adding 7
    // keeps the left side non-negative before the remainder.
    val offset = (first.dayOfWeek().ordinal - firstDay.ordinal + 7) % 7
    val start = first.plus(-offset, DateTimeUnit.DAY)
    val zone = TimeZone.currentSystemDefault()
    // Collects every date any event touches so cells can be marked with a set lookup instead of
    // rescanning events.
    val eventDays = HashSet<LocalDate>()
    for (event in data.events) {
        // dates gives a closed range, so the last day of each event is included.
        val days = event.dates(zone)
        var day = days.start
        val last = days.endInclusive
        // The 400 limit is checked against the shared set, so once it holds 400 dates no further
        // days are added from this or later events.
        while (day <= last && eventDays.size < 400) {
            eventDays.add(day)
            day = day.plus(1, DateTimeUnit.DAY)
        }
    }
    val locale = Locale.getDefault()
    // The header row shows seven narrow weekday names starting from firstDay.
    Row(GlanceModifier.fillMaxWidth()) {
        for (i in 0 until 7) {
            // (ordinal + i) % 7 + 1 maps to java.time numbering 1..7; with firstDay ordinal 6 the
            // first column is 7 (Sunday) and the next wraps to 1 (Monday).
            val dow = java.time.DayOfWeek.of((firstDay.ordinal + i) % 7 + 1)
            WidgetText(dow.getDisplayName(JavaTextStyle.NARROW, locale), GlanceModifier.defaultWeight(), size = 11,
                color = GlanceTheme.colors.onSurfaceVariant, align = TextAlign.Center)
        }
    }
    // Six rows always cover the month, since at most 6 leading days plus 31 days need 37 of the 42
    // cells; each row gets an equal share of the height.
    for (week in 0 until 6) {
        Row(GlanceModifier.fillMaxWidth().defaultWeight()) {
            for (i in 0 until 7) {
                val day = start.plus(week * 7 + i, DateTimeUnit.DAY)
                val inMonth = day.month == first.month
                val isToday = day == data.today
                // Every cell is tappable, including days from the neighbouring months, and the
                // selected date gets a rounded secondaryContainer background.
                Box(
                    modifier = GlanceModifier.defaultWeight().fillMaxHeight().clickable(onDay(day))
                        .let { if (day == selected) it.background(GlanceTheme.colors.secondaryContainer).cornerRadius(8.dp) else it },
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        WidgetText(
                            day.dayOfMonth.toString(), size = 12, bold = isToday,
                            color = when {
                                isToday -> GlanceTheme.colors.primary
                                inMonth -> GlanceTheme.colors.onSurface
                                else -> GlanceTheme.colors.outline
                            },
                            align = TextAlign.Center,
                        )
                        // The small primary dot appears only for dates collected in eventDays.
                        if (day in eventDays) {
                            Box(GlanceModifier.size(4.dp).cornerRadius(2.dp).background(GlanceTheme.colors.primary)) {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * The month title uses the locale's best pattern for full month name and year.
 */
private fun monthTitle(monthIndex: Int): String {
    val first = CalendarWidgetUtils.monthFromIndex(monthIndex)
    val locale = Locale.getDefault()
    return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "MMMMy"), locale).format(first.toJavaLocalDate())
}

/** The month widget: header (◀ title ▶ today) over the month grid of the shown month. */
@Composable
fun MonthContent(holder: ObservableArgsHolder, context: Context, glanceId: GlanceId) {
    // The month shown comes from the widget's stored MONTH_INDEX; before any is stored it falls
    // back to the index of today's month.
    val prefs = currentState<Preferences>()
    val today = currentDate(TimeZone.currentSystemDefault())
    val monthIndex = prefs[MonthKeys.MONTH_INDEX] ?: CalendarWidgetUtils.toMonthIndex(today)
    // Loading is keyed on the quarter's start month, so moving between months of the same quarter
    // keeps the loaded data and only crossing into another quarter loads again.
    val quarter = CalendarWidgetUtils.quarterStartMonth(monthIndex)
    val result = rememberWidgetData(initialValue(holder) as? ThemedResult, quarter) {
        // The loader first waits for awaitUpdate and passes its result on with the quarter to
        // loadCachedWidgetData.
        CalendarWidgetUtils.loadCachedWidgetData(context, glanceId, quarter, WidgetUpdater.awaitUpdate(context, glanceId), null)
    }
    // The month content (ComposableLambda's default tag) draws the header and, once loaded, the
    // RemoteViews grid of CalendarWidgetLambda kind 2.
    val state: uiState = when (val data = result?.value) {
        is MonthData -> LoadedMonth(
            selectedDate = today,
            events = data.events,
            colors = MonthGridOptions(data.firstDay),
            today = AccountFilter(today.toJavaLocalDate(), emptyList()),
            showTimes = !data.compact,
            config = prefs,
        )
        else -> LoadingMonth
    }
    // The state and month index go to ComposableLambda, which is invoked inside the surface's
    // column scope with changed 0.
    val content = ComposableLambda(state, monthIndex, 4.toByte())
    WidgetSurface { content.invoke(this, currentComposer, 0) }
}

/**
 * The month+day widget: the month grid of the shown month, and the events of the selected day
 * below it. [loader] loads the data of a month index with a refresh stamp.
 */
@Composable
fun MonthCalendarContent(args: ObservableArgsHolder, loader: suspend (Int, Long) -> Any?) {
    val context = androidx.glance.LocalContext.current
    val prefs = currentState<Preferences>()
    val today = currentDate(TimeZone.currentSystemDefault())
    // The month index is read from the WeekStartKey preference, falling back to monthNumber of
    // today.
    val monthIndex = prefs[WeekStartKey] ?: monthNumber(today)
    // The quarter start is the reload key, as in the month widget, and is also what the loader
    // receives.
    val anchor = monthIndex.quarterStart()
    // A missing or unparsable stored date falls back to today instead of failing.
    val selected = prefs[SelectedDateKey]?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: today
    // The version read here is what the loader gets as its refresh stamp; a new version restarts
    // the load through rememberWidgetData, and the restarted block sees the new value.
    val version = WidgetUpdater.currentVersion(currentComposer)
    val result = rememberWidgetData(initialValue(args), anchor) { loader(anchor, version) }
    WidgetSurface {
        // The month title, then the day actions row (CalendarWidgetActions kind 0:
        // previous month, the selected day's reset chip, next month, open the day in the app).
        Row(GlanceModifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            WidgetText(monthTitle(monthIndex), size = 15, bold = true, modifier = GlanceModifier.defaultWeight())
            CalendarWidgetActions(context, selected, 0.toByte()).invoke(this, currentComposer, 0)
        }
        // The loaded value decides three layouts: month data draws the grid and the day list, null
        // shows the loading message, and any other value shows the permission message that opens
        // the app on tap.
        val data = (result as? ThemedResult)?.value
        if (data is MonthData) {
            Column(GlanceModifier.fillMaxWidth().defaultWeight()) {
                // Tapping a cell runs SelectDayAction with the cell's ISO date string under
                // SelectDayAction.dateKey.
                MonthGrid(context, data, monthIndex, selected) { day ->
                    actionRunCallback<SelectDayAction>(actionParametersOf(SelectDayAction.dateKey to day.toString()))
                }
            }
            val zone = TimeZone.currentSystemDefault()
            // Grouping over the one-day range selected..selected yields the group for that day,
            // and first() takes it.
            val day = EventGrouping.groupByDay(selected, selected, data.events, zone).first()
            WidgetText(dayLabel(context, selected, today), size = 12, bold = true, modifier = GlanceModifier.padding(top = 4.dp),
                color = GlanceTheme.colors.onSurfaceVariant)
            // The day list and the grid column both use defaultWeight, so they share the height
            // left under the header equally.
            Column(GlanceModifier.fillMaxWidth().defaultWeight()) {
                if (day.events.isEmpty()) {
                    WidgetText(context.getString(R.string.no_events_loaded), size = 12, color = GlanceTheme.colors.onSurfaceVariant)
                }
                // At most four events of the selected day are listed, with no overflow count.
                for (event in day.events.take(4)) {
                    // The 24-hour choice follows the device setting, and taps open the event with
                    // Day as its source view.
                    EventLine(context, event, selected, zone, DateFormat.is24HourFormat(context), "Day")
                }
            }
        } else if (data == null) {
            WidgetMessage(context.getString(R.string.widget_loading))
        } else {
            WidgetMessage(context.getString(R.string.permission_request_message), actionStartActivity(openAppIntent(context)))
        }
    }
}

// ---------------------------------------------------------------------------------------------
// Date, quick-add and countdown widgets.

/** The date widget: today's weekday, day and month; opens the app at today. */
@Composable
fun DateRenderContent(holder: ObservableArgsHolder, context: Context) {
    val version = WidgetUpdater.currentVersion(currentComposer)
    // Today's date is loaded again with each data version; the holder's current value shows first
    // when it is a ThemedResult.
    val today = rememberWidgetData(initialValue(holder) as? ThemedResult, version) { CalendarWidgetUtils.loadToday(context) }
    // Without a loaded LocalDate the face falls back to the system date, so it never waits on the
    // load.
    val date = (today?.value as? LocalDate) ?: currentDate(TimeZone.currentSystemDefault())
    // The face is DayScreenLambda kind 0 (sized from LocalSize, taps open the day).
    val face = DayScreenLambda(date, 0.toByte())
    GlanceTheme {
        // The face is drawn on the widget background with 16 dp corners, invoked with changed 0.
        Box(modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.widgetBackground).cornerRadius(16.dp)) {
            face.invoke(currentComposer, 0)
        }
    }
}

/** The quick-add widget: a button that opens the new-event editor for today. */
@Composable
fun QuickAddContent(args: ObservableArgsHolder, context: Context) {
    // No loader runs here; only the holder's current value is read, and the new-event date falls
    // back to today.
    val result = initialValue(args) as? ThemedResult
    val date = (result?.value as? LocalDate) ?: currentDate(TimeZone.currentSystemDefault())
    GlanceTheme {
        // The whole rounded pill is the tap target and opens the new-event editor for that date.
        Row(
            modifier = GlanceModifier.fillMaxSize().background(GlanceTheme.colors.primaryContainer).cornerRadius(20.dp)
                .clickable(actionStartActivity(newEventIntent(context, date))).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description because the label beside it names the action; it
            // is tinted to match the label colour.
            Image(
                provider = ImageProvider(R.drawable.ic_add_24),
                contentDescription = null,
                modifier = GlanceModifier.size(24.dp),
                colorFilter = androidx.glance.ColorFilter.tint(GlanceTheme.colors.onPrimaryContainer),
            )
            Spacer(GlanceModifier.width(8.dp))
            WidgetText(context.getString(R.string.widget_action_new_event), bold = true, color = GlanceTheme.colors.onPrimaryContainer, maxLines = 1)
        }
    }
}

/**
 * The countdown widget: loads its state (CountdownUtils' updateWidget) and hands it to the
 * content, UiActionDispatcher kind 20 (event countdown or the fitting message).
 */
@Composable
fun CountdownContent(holder: ObservableArgsHolder, context: Context, glanceId: GlanceId) {
    val version = WidgetUpdater.currentVersion(currentComposer)
    // The holder's current value is used first when it is a WidgetResult, and updateWidget runs
    // again with each data version.
    val result = rememberWidgetData(initialValue(holder) as? WidgetResult, version) { updateWidget(context, glanceId) }
    // Any state that is not ReadyState, including a null result, shows InitialState.
    val uiState = result?.state as? ReadyState ?: CountdownUiState.InitialState
    val content = UiActionDispatcher(uiState, 20.toByte())
    WidgetSurface { content.invoke(currentComposer, 0) }
}

/** The pieces the countdown content (UiActionDispatcher kind 20) draws. */
object CountdownWidgets {
    /** The event with the time left until it starts; tapping opens the event. */
    @JvmStatic
    fun EventContent(event: CountdownEvent, state: ReadyState, composer: Composer, changed: Int) =
        callComposable(composer) {
            val context = androidx.glance.LocalContext.current
            val zone = TimeZone.currentSystemDefault()
            // The countdown is computed from the event in the current zone against state.now, not
            // the wall clock, so it matches the time the state was made.
            val countdown = event.localized(zone).countdown(state.now, zone)
            val resources = context.resources
            // NOW shows the start time itself; the other units pass the count both as plural
            // quantity and format argument, so 3 HOURS picks the hours plural for 3 and prints 3.
            val left = when (countdown.unit) {
                CountdownUnit.NOW -> TimeText.format(event.start, zone, state.is24Hour, Locale.getDefault())
                CountdownUnit.MINUTES -> resources.getQuantityString(R.plurals.duration_minutes, countdown.value, countdown.value)
                CountdownUnit.HOURS -> resources.getQuantityString(R.plurals.duration_hours, countdown.value, countdown.value)
                CountdownUnit.DAYS -> resources.getQuantityString(R.plurals.visible_days_count, countdown.value, countdown.value)
            }
            // The full countdown area opens the event's details with Agenda as the source view.
            Column(
                modifier = GlanceModifier.fillMaxSize().clickable(actionStartActivity(eventIntent(context, event, "Agenda"))),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WidgetText(left, size = 24, bold = true, color = GlanceTheme.colors.primary, align = TextAlign.Center)
                Spacer(GlanceModifier.height(4.dp))
                WidgetText(event.title, size = 14, maxLines = 2, align = TextAlign.Center)
                // The location line appears only when state.soften is set and the location is not
                // blank, and that check makes the !! below non-null.
                if (state.soften && !event.location.isNullOrBlank()) {
                    WidgetText(event.location!!, size = 11, color = GlanceTheme.colors.onSurfaceVariant, maxLines = 1, align = TextAlign.Center)
                }
            }
        }

    /** The widget's title while it loads. */
    @JvmStatic
    fun TitleText(title: String, modifier: Any?, composer: Composer, changed: Int, defaults: Int) =
        callComposable(composer) { WidgetMessage(title) }

    /** A message; tapping runs [action] (open the widget's settings or the app) when given. */
    @JvmStatic
    fun MessageContent(text: String, action: androidx.glance.action.Action?, composer: Composer, changed: Int) =
        callComposable(composer) { WidgetMessage(text, action) }
}

// ---------------------------------------------------------------------------------------------
// The week-strip widget's data as WeekViewLambda (kind 0) reads it, and the week
// content it draws.

/** What WeekViewLambda kind 0 draws: [WeekEmpty] ("No events this week") or [WeekLoaded]. */
interface WeekUiState

/** No events in the week. */
object WeekEmpty : WeekUiState

/** A loaded week. */
class WeekLoaded(@JvmField val data: WeekData) : WeekUiState

/** The week's first day ([startDate]), the locale's first day of the week, and its events. */
class WeekData(
    @JvmField val startDate: LocalDate,
    @JvmField val locale: java.time.DayOfWeek,
    @JvmField val events: List<CountdownEvent>,
)

/**
 * The week strip: the seven days of the grid row (of [dates], whole weeks) that holds [selected],
 * each with its weekday, day number and the [visible] events on it; tapping a day opens the app
 * at that day. A [compact] strip shows fewer events per day.
 */
class WeekContent(
    @Suppress("UNUSED_PARAMETER") monthIndex: Int,
    private val data: WeekData,
    private val dates: List<*>,
    private val selected: LocalDate,
    private val visible: Set<*>,
    @Suppress("UNUSED_PARAMETER") state: WeekUiState,
    private val compact: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The column scope and changed flags are not used; the strip is drawn by WeekStrip.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = callComposable(composer) { WeekStrip() }

    @Composable
    private fun WeekStrip() {
        val context = androidx.glance.LocalContext.current
        val zone = TimeZone.currentSystemDefault()
        val today = currentDate(zone)
        val locale = Locale.getDefault()
        // A selected date absent from dates gives −1, raised to 0, so the first row is shown.
        val index = dates.indexOf(selected).coerceAtLeast(0)
        // index − index % 7 rounds down to the row start: index 10 gives 7, taking entries 7 to
        // 13; non-date entries are dropped, so a row may hold fewer than seven days.
        val days = dates.drop(index - index % 7).take(7).filterIsInstance<LocalDate>()
        // Only events contained in the visible set are drawn.
        val events = data.events.filter { it in visible }
        val perDay = if (compact) 2 else 4
        Row(GlanceModifier.fillMaxSize()) {
            for (day in days) {
                // Grouping over a single-day range gives that day's events for the chip list and
                // the overflow count.
                val onDay = EventGrouping.groupByDay(day, day, events, zone).first().events
                val isToday = day == today
                // Each day column gets an equal share of the width and opens the app at that day
                // when tapped.
                Column(
                    GlanceModifier.defaultWeight().fillMaxHeight().padding(horizontal = 2.dp)
                        .clickable(actionStartActivity(openDayIntent(context, day))),
                ) {
                    WidgetText(
                        day.toJavaLocalDate().dayOfWeek.getDisplayName(JavaTextStyle.SHORT, locale), GlanceModifier.fillMaxWidth(),
                        size = 11, color = if (isToday) GlanceTheme.colors.primary else GlanceTheme.colors.onSurfaceVariant,
                        maxLines = 1, align = TextAlign.Center,
                    )
                    WidgetText(
                        day.dayOfMonth.toString(), GlanceModifier.fillMaxWidth(), size = 15, bold = isToday,
                        color = if (isToday) GlanceTheme.colors.primary else GlanceTheme.colors.onSurface,
                        maxLines = 1, align = TextAlign.Center,
                    )
                    for (event in onDay.take(perDay)) {
                        val color = androidx.compose.ui.graphics.Color(event.colorId)
                        // Chip text is black on light colours and white on dark ones: 0xFFFFFFFF
                        // has luminance 1.0 and gets black, 0xFF000000 has 0 and gets white.
                        val text = if (androidx.core.graphics.ColorUtils.calculateLuminance(event.colorId) > 0.5) androidx.compose.ui.graphics.Color.Black
                            else androidx.compose.ui.graphics.Color.White
                        Box(GlanceModifier.fillMaxWidth().padding(top = 2.dp)) {
                            WidgetText(
                                event.title.ifBlank { context.getString(R.string.no_title) },
                                GlanceModifier.fillMaxWidth().background(color).cornerRadius(4.dp).padding(horizontal = 3.dp, vertical = 1.dp),
                                size = 10, color = ColorProvider(text), maxLines = 1,
                            )
                        }
                    }
                    // Events beyond the per-day limit are summarised: 6 events with a limit of 4
                    // show "+2".
                    if (onDay.size > perDay) {
                        WidgetText("+" + (onDay.size - perDay), GlanceModifier.fillMaxWidth(), size = 10,
                            color = GlanceTheme.colors.onSurfaceVariant, maxLines = 1, align = TextAlign.Center)
                    }
                }
            }
        }
    }
}

/** An event placed in a date range (TargetResolver.resolve): [value] is the event. */
class SlotEntry(@JvmField val value: Any?, @JvmField val start: LocalDate, @JvmField val end: LocalDate)

/** The modifier the week content is framed in: Weights.FILL then fillWidthAndHeight. */
object Weights {
    /**
     * The bare GlanceModifier is the empty modifier, so chains built on FILL start with no
     * modifiers of their own.
     */
    @JvmField val FILL: GlanceModifier = GlanceModifier
}

