/*
 * Works out what a countdown home-screen widget shows and when it should next refresh. Settings
 * for each widget are stored in Glance preferences under the keys below, and readSettings turns
 * them into CountdownSettings. pickNextEvent then chooses an event from the repository according
 * to the mode. updateWidget uses the unit of the resulting countdown to schedule the next refresh,
 * or cancels the scheduled refresh when no event was picked. updateAllWidgets moves each countdown
 * widget that stores an old event id over to a new id and redraws only those widgets.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.content.Context
import android.text.format.DateFormat
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import dagger.hilt.android.EntryPointAccessors
import de.pelrelor.calendula.widget.countdown.CountdownWidget
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toLocalDateTime

internal val MODE_KEY = stringPreferencesKey("cfg_countdown_mode")
internal val EVENT_KEY = longPreferencesKey("cfg_countdown_event")
internal val TITLE_KEY = stringPreferencesKey("cfg_countdown_title")

internal val SHORT_RANGE = 30.days
internal val LONG_RANGE = 730.days

/**
 * Absent keys leave eventId and title null. The stored mode string is resolved by findEnumByName,
 * with NEXT passed as its first argument.
 */
internal fun Preferences.readSettings(): CountdownSettings {
  val modeStr = get(MODE_KEY)
  return CountdownSettings(
      mode =
          findEnumByName(
              CountdownMode.NEXT,
              modeStr,
              CountdownMode.values().toList(),
          ),
      eventId = get(EVENT_KEY),
      title = get(TITLE_KEY),
  )
}

internal suspend fun pickNextEvent(
    context: Context,
    widgetRequest: CachedWidgetRequest,
    settings: CountdownSettings,
    appWidgetId: Int?,
): WidgetResult {
  val request = widgetRequest.settings
  // Without calendar permission the repository is never queried, and the widget gets InitialState
  // with the requested theme.
  if (!context.hasCalendarPermission()) {
    return WidgetResult(CountdownUiState.InitialState, request.theme)
  }
  val now = Clock.System.now()
  val repository =
      EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).eventRepository()
  val picked: CountdownEvent? =
      when (settings.mode) {
        // Only the next 30 days are searched. All-day, declined and already ended events are
        // dropped, and the earliest nextStart(now) wins.
        CountdownMode.NEXT -> {
          val events: List<CountdownEvent> = repository.eventsIn(now..(now + SHORT_RANGE)).first()
          val visible = filterByCalendars(events, widgetRequest.calendarFilter)
          val timeZone = TimeZone.currentSystemDefault()
          // Earliest upcoming occurrence among the events that have not ended yet
          visible
              .filter { !it.isAllDay(timeZone) && !it.isDeclined() && it.end > now }
              .minByOrNull { it.nextStart(now) }
        }
        CountdownMode.SPECIFIC -> {
          val id = settings.eventId
          // SPECIFIC mode with no stored id yields no event. The widget then shows a ReadyState
          // with a null event, and updateWidget cancels its refresh.
          if (id == null) {
            null
          } else {
            // The range begins one day back, so occurrences that started up to a day ago can still
            // be returned. They are kept while their localized end is after now.
            val range = (now - 1.days)..(now + LONG_RANGE)
            val events: List<CountdownEvent> =
                withContext(repository.dispatcher) { repository.occurrencesOf(id, range) }
            val timeZone = TimeZone.currentSystemDefault()
            events
                .filter { it.status != EventStatus.Cancelled && it.localized(timeZone).end > now }
                .minByOrNull { it.start }
          }
        }
      }
  // use24h comes from the request's time format combined with the system 24-hour setting.
  val today = currentDate(TimeZone.currentSystemDefault())
  val use24h = request.timeFormat.uses24HourClock(DateFormat.is24HourFormat(context))
  val state =
      ReadyState(
          settings,
          picked,
          now,
          today,
          use24h,
          request.showDetails,
          appWidgetId,
      )
  return WidgetResult(state, request.theme)
}

internal suspend fun updateWidget(context: Context, glanceId: GlanceId): WidgetResult {
  val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
  val request = loadWidgetRequest(context, glanceId)
  val settings =
      getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId).readSettings()
  val result = pickNextEvent(context, request, settings, appWidgetId)
  // The event is null when the state is not a ReadyState, as happens without permission, or when
  // nothing was picked. In both cases the pending refresh is cancelled.
  val event = (result.state as? ReadyState)?.event
  if (event == null) {
    cancelWidgetUpdate(context, WidgetKind.COUNTDOWN, appWidgetId)
    return result
  }
  val timeZone = TimeZone.currentSystemDefault()
  val localized = event.localized(timeZone)
  // This reuses the same now that pickNextEvent used, so the schedule matches what is displayed.
  val now = (result.state as ReadyState).now
  val start = localized.nextStart(now)
  val countdown = localized.countdown(now, timeZone)
  // Next moment the displayed countdown changes, but never earlier than one minute from now
  val nextUpdate =
      when (countdown.unit) {
        // NOW refreshes at the start. If the start is already past, the refresh falls to now plus
        // one minute.
        CountdownUnit.NOW -> (start - Duration.ZERO).coerceAtLeast(now + 1.minutes)
        // A display of 5 minutes changes when 4 remain, so the refresh is at start minus 4
        // minutes.
        CountdownUnit.MINUTES ->
            (start - (countdown.value - 1).minutes).coerceAtLeast(now + 1.minutes)
        CountdownUnit.HOURS -> {
          // A display of 3 hours refreshes at start minus 2.5 hours. A display of 1 hour gives
          // max(0.5h, 1h), so the refresh is at start minus 1 hour.
          val offset = maxOf((countdown.value - 0.5).hours, 1.hours)
          (start - offset).coerceAtLeast(now + 1.minutes)
        }
        CountdownUnit.DAYS -> {
          // The earlier of the next local midnight and 24 hours before the start is used. For a
          // start three days away, midnight comes first.
          val nextMidnight =
              now.toLocalDateTime(timeZone)
                  .date
                  .plus(1, DateTimeUnit.DAY)
                  .atStartOfDayIn(timeZone).toDeprecatedInstant()
          minOf(nextMidnight, start - 24.hours).coerceAtLeast(now + 1.minutes)
        }
      }
  scheduleWidgetUpdate(context, WidgetKind.COUNTDOWN, appWidgetId, nextUpdate)
  return result
}

internal suspend fun updateAllWidgets(context: Context, oldEventId: Long, newEventId: Long) {
  val glanceIds = GlanceAppWidgetManager(context).getGlanceIds(CountdownWidget::class.java)
  for (glanceId in glanceIds) {
    try {
      var changed = false
      // The flag is set inside the state edit, so only widgets whose id actually matched are
      // redrawn.
      updateAppWidgetState(context, glanceId) { preferences ->
        if (preferences[EVENT_KEY] == oldEventId) {
          preferences[EVENT_KEY] = newEventId
          changed = true
        }
      }
      if (changed) {
        CountdownWidget().update(context, glanceId)
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // A failing widget must not keep the remaining ones from being updated
    }
  }
}
