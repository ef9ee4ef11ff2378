/*
 * Loads calendar data for home-screen widgets and offers lock-based compare-and-set helpers on a
 * SyncState. The event loaders check READ_CALENDAR first and return an empty placeholder without
 * it. Otherwise they take today in the system zone, read the first value of the settings flow,
 * query the event DAO over a date range and drop hidden calendars. They then wrap an agenda, week
 * or month state in a ThemedResult that carries the settings' theme. loadCachedWidgetData puts a
 * per-widget month cache in front of loadEventsWindow and loadMonthEvents. Months are counted as
 * one integer index, year * 12 plus the month ordinal.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.icu.text.DisplayContext
import android.icu.util.TimeZone
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.provider.CalendarContract
import android.text.format.DateFormat
import android.util.Size
import android.util.SizeF
import android.widget.RemoteViews
import java.io.File
import java.io.Serializable
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.ui.Modifier

/**
 * Its members are open, so subclasses may replace them. Each compare-and-set compares by reference
 * (!==), not equals, so it succeeds only when the field holds the very object passed as expected.
 * On failure the field is left unchanged.
 */
abstract class CalendarWidgetUtils {

    /**
     * A plain field write with no lock, unlike the compare-and-set methods below.
     */
    open fun setNext(node: ListNode, next: ListNode?) {
        node.next = next
    }

    open fun setThread(node: ListNode, thread: Thread?) {
        node.thread = thread
    }

    /**
     * Swaps state.listeners from expected to update atomically with respect to the other
     * compare-and-set calls made here.
     */
    open fun compareAndSetHead(
        state: SyncState,
        expected: ListNodeHead?,
        update: ListNodeHead?
    ): Boolean {
        // All three compare-and-set methods lock the same state object, so calls through them on
        // one state exclude each other.
        synchronized(state) {
            if (state.listeners !== expected) {
                return false
            }
            state.listeners = update
        }
        // Reached only after the write, once the lock has been released.
        return true
    }

    /**
     * Same pattern as compareAndSetHead, applied to state.value.
     */
    open fun compareAndSetValue(
        state: SyncState,
        expected: Any?,
        update: Any?
    ): Boolean {
        synchronized(state) {
            if (state.value !== expected) {
                return false
            }
            state.value = update
        }
        return true
    }

    /**
     * Same pattern as compareAndSetHead, applied to state.waiters.
     */
    open fun compareAndSetTail(
        state: SyncState,
        expected: ListNode?,
        update: ListNode?
    ): Boolean {
        synchronized(state) {
            if (state.waiters !== expected) {
                return false
            }
            state.waiters = update
        }
        return true
    }

    companion object {

        @JvmField
        val eventRowSlot = ComposeLambdaWrapper(-570647916, false, EventSlotContent(22))

        @JvmField
        val eventDotSlot = ComposeLambdaWrapper(-1909048999, false, EventSlotContent(23))

        @JvmField
        val eventTitleSlot = ComposeLambdaWrapper(2134275233, false, EventSlotContent(24))

        /**
         * Returns EmptyAgenda without permission; otherwise an AgendaState for the days from today
         * through today + visibleDayCount - 1. For example, a count of 7 covers today and the next
         * six days.
         */
        @JvmStatic
        suspend fun loadWidgetEvents(
            context: Context,
            settings: WidgetSettings,
            options: AgendaOptions,
            hiddenCalendars: Set<*>
        ): Any {
            if (!hasCalendarPermission(context)) {
                return EmptyAgenda.instance
            }
            val zone = ZoneHelpers.systemZoneTime()
            val today = todayDate(zone)
            val repository = AppGraph.repository(context)
            val firstDay = DisplayPrefs.resolveFirstDayOfWeek(settings.firstDayOfWeek, defaultLocale())
            // Minus one because the day count includes today, so the offset of the last day is one
            // less.
            val lastOffset = WidgetDefaults.visibleDayCount(options.span, today, firstDay) - 1
            val range = CoreFactories.dateRange(today, DateOps.plus(today, lastOffset, DateUnits.day), zone)
            val lastDay = DateOps.plus(today, lastOffset, DateUnits.day)
            // Only the first emission of the event flow is awaited, so the result is a snapshot,
            // not a live view.
            val eventFlow = ((repository as DefaultCalendarRepository).eventDao.get() as EventDao).observeEvents(range)
            val events = EventUi.excludeCalendars(FlowOps.awaitFirst(eventFlow) as List<*>, hiddenCalendars)
            return AgendaState(
                today,
                EventGrouping.groupByDay(today, lastDay, events, zone),
                DisplayPrefs.resolveUse24Hour(settings.timeFormat, DateFormat.is24HourFormat(context)),
                settings.compact,
                options.showEndTime,
                options.showLocation,
                options.showHeader,
                options.showDeclined,
                options.maxRows,
                Clocks.system.now()
            )
        }

        /**
         * Returns the cached month result for this widget when it is still valid. Otherwise it
         * loads a fresh one through loadEventsWindow and caches it.
         */
        @JvmStatic
        suspend fun loadCachedWidgetData(
            context: Context,
            widgetId: WidgetId,
            monthIndex: Int,
            version: Long,
            request: CachedWidgetRequest?
        ): ThemedResult {
            WidgetManager(context)
            val appWidgetId = WidgetManager.appWidgetIdOf(widgetId)
            // The cache is keyed by the platform app widget id, not by the WidgetId object.
            var entry = MonthCache.entries[appWidgetId] as CachedMonth?
            val cachedResult: ThemedResult?
            if (entry != null) {
                // Reuse needs the same month index and version; any mismatch discards the entry,
                // so a new version forces a reload.
                if (entry.monthIndex == monthIndex && entry.version == version) {
                    // The cast holds for entries stored below, because only MonthData results are
                    // ever cached.
                    val cachedToday = (entry.result.value as MonthData).today
                    // A cached month is only reused while "today" has not moved on.
                    if (cachedToday != todayDate(ZoneHelpers.systemZoneTime())) {
                        entry = null
                    }
                } else {
                    entry = null
                }
                cachedResult = entry?.result
            } else {
                cachedResult = null
            }
            if (cachedResult != null) {
                return cachedResult
            }
            val hiddenCalendars: Set<*>
            // A given request supplies the hidden calendars; otherwise they are read from this
            // widget's stored preferences.
            if (request != null) {
                hiddenCalendars = request.hiddenCalendars
            } else {
                val prefs = WidgetStateStore.read(context, WidgetStateDefinition.instance, widgetId) as WidgetPreferences
                hiddenCalendars = WidgetPrefs.hiddenCalendars(prefs)
            }
            // Null when there is no request, which makes loadEventsWindow read the settings store
            // itself.
            val settings = request?.settings
            val result = loadEventsWindow(monthIndex, settings, context, hiddenCalendars)
            // Non-MonthData results, such as EmptyMonth without permission, are returned uncached,
            // so a later call tries again.
            val data = result.value as? MonthData ?: return result
            // Replaces any stale entry for this widget with the fresh data and theme.
            MonthCache.entries[appWidgetId] = CachedMonth(monthIndex, version, ThemedResult(data, result.theme))
            return result
        }

        /**
         * Builds a WeekState over the day pair that rangeProvider derives from today and the first
         * day of the week.
         */
        @JvmStatic
        suspend fun loadMonthData(
            context: Context,
            request: CachedWidgetRequest,
            rangeProvider: BiCallback
        ): ThemedResult {
            val settings = request.settings
            if (!hasCalendarPermission(context)) {
                // Without permission the theme is still returned, with an EmptyWeek body.
                return ThemedResult(EmptyWeek.instance, settings.theme)
            }
            val zone = ZoneHelpers.systemZoneTime()
            val today = todayDate(zone)
            val firstDay = DisplayPrefs.resolveFirstDayOfWeek(settings.firstDayOfWeek, defaultLocale())
            val span = rangeProvider.invoke(today, firstDay) as DatePair
            // The query runs from the start of the first date to the time DateOps.atTime builds on
            // the last date.
            val range = RangeFactory.between(
                DateFormatsHolder.startOfDay(span.first() as CalendarDate, zone),
                DateFormatsHolder.toInstant(DateOps.atTime(span.second() as CalendarDate, 23, 59, 8), zone)
            )
            val eventFlow = ((AppGraph.repository(context) as DefaultCalendarRepository).eventDao.get() as EventDao)
                .observeEvents(range)
            val events = EventUi.excludeCalendars(FlowOps.awaitFirst(eventFlow) as List<*>, request.hiddenCalendars)
            return ThemedResult(
                WeekState(
                    today,
                    span.first() as CalendarDate,
                    span.second() as CalendarDate,
                    EventGrouping.groupByDay(span.first() as CalendarDate, span.second() as CalendarDate, events, zone),
                    firstDay,
                    DisplayPrefs.resolveUse24Hour(settings.timeFormat, DateFormat.is24HourFormat(context)),
                    settings.compact,
                    request.options,
                    Clocks.system.now()
                ),
                settings.theme
            )
        }

        /**
         * Resolves null settings from the first value of the settings flow before loading the
         * month events, so the theme always comes from real settings.
         */
        @JvmStatic
        suspend fun loadEventsWindow(
            monthIndex: Int,
            settings: WidgetSettings?,
            context: Context,
            hiddenCalendars: Set<*>
        ): ThemedResult {
            var resolved = settings
            if (resolved == null) {
                val settingsFlow = observeSettings((AppGraph.repository(context) as DefaultCalendarRepository).settingsStore())
                resolved = FlowOps.awaitFirst(settingsFlow) as WidgetSettings
            }
            val data = loadMonthEvents(monthIndex, resolved, context, hiddenCalendars)
            return ThemedResult(data, resolved.theme)
        }

        @JvmStatic
        suspend fun loadToday(context: Context): ThemedResult {
            val today = todayDate(ZoneHelpers.systemZoneTime())
            val settingsFlow = observeSettings((AppGraph.repository(context) as DefaultCalendarRepository).settingsStore())
            val settings = FlowOps.awaitFirst(settingsFlow) as WidgetSettings
            return ThemedResult(today, settings.theme)
        }

        @JvmStatic
        fun toMonthIndex(date: CalendarDate): Int = date.value.year * 12 + date.month().ordinal

        @JvmStatic
        fun quarterStartMonth(month: Int): Int = Math.floorDiv(month, 3) * 3 + 1

        @JvmStatic
        suspend fun loadMonthEvents(
            monthIndex: Int,
            settings: WidgetSettings,
            context: Context,
            hiddenCalendars: Set<*>
        ): Any {
            if (!hasCalendarPermission(context)) {
                return EmptyMonth.instance
            }
            val zone = ZoneHelpers.systemZoneTime()
            val repository = AppGraph.repository(context)
            // Example: monthIndex 24290 gives firstMonth 24287, and the query starts one month
            // earlier than that month's first day.
            val firstMonth = monthIndex - 3
            // Three months on either side of the requested one.
            val months = MonthSpan(firstMonth, monthIndex + 3, 1)
            val firstDate = monthFromIndex(firstMonth)
            val start = DateFormatsHolder.startOfDay(DateOps.minus(firstDate, 1, DateUnits.month), zone)
            val end = DateFormatsHolder.toInstant(
                DateOps.atTime(DateOps.plus(monthFromIndex(months.last + 1), 2, DateUnits.month), 23, 59, 8),
                zone
            )
            val today = todayDate(zone)
            val firstDay = DisplayPrefs.resolveFirstDayOfWeek(settings.firstDayOfWeek, defaultLocale())
            val compact = settings.compact
            val eventFlow = ((repository as DefaultCalendarRepository).eventDao.get() as EventDao)
                .observeEvents(RangeFactory.between(start, end))
            val events = EventUi.excludeCalendars(FlowOps.awaitFirst(eventFlow) as List<*>, hiddenCalendars)
            return MonthData(today, firstDay, compact, events, months)
        }

        @JvmStatic
        fun todayDate(zone: DateTimeZoneInfo): CalendarDate {
            val calendarDate = DateFormatsHolder.createDate(Clocks.system.now(), zone).current()
            return calendarDate
        }

        @JvmStatic
        fun weekRangeOf(
            date: CalendarDate,
            firstDay: LocaleInfo
        ): WeekRange {
            // The + 7 keeps the dividend non-negative, since Kotlin's % can return a negative
            // number. Example: a day ordinal of 2 with a first-day ordinal of 6 gives (2 - 6 + 7)
            // % 7 = 3, so the week starts three days earlier and ends six days after that.
            val offset = (date.dayOfWeek().ordinal - firstDay.ordinal + 7) % 7
            val day = DateUnits.day
            val start = DateOps.minus(date, offset, day)
            val end = DateOps.plus(start, 6, day)
            return WeekRange(start, end)
        }

        @JvmStatic
        suspend fun loadWidgetRequest(context: Context, widgetId: WidgetId): CachedWidgetRequest {
            val settingsFlow = observeSettings((AppGraph.repository(context) as DefaultCalendarRepository).settingsStore())
            val settings = FlowOps.awaitFirst(settingsFlow) as WidgetSettings
            val prefs = WidgetStateStore.read(context, WidgetStateDefinition.instance, widgetId) as WidgetPreferences
            return CachedWidgetRequest(
                settings,
                WidgetPrefs.agendaOptions(prefs, settings.agendaDefaults()),
                WidgetPrefs.hiddenCalendars(prefs)
            )
        }

        /** The stored configuration of widget [widgetId] (upcoming widget): see [loadWidgetRequest]. */
        @JvmStatic
        suspend fun loadConfig(context: Context, widgetId: WidgetId): CachedWidgetRequest =
            loadWidgetRequest(context, widgetId)

        /** The events of [config]'s widget over the day range [rangeProvider] gives. */
        @JvmStatic
        suspend fun loadEvents(context: Context, config: CachedWidgetRequest, rangeProvider: BiCallback): ThemedResult =
            loadMonthData(context, config, rangeProvider)

        @JvmStatic
        fun defaultLocale(): Locale {
            val locale = Locale.getDefault()
            return locale
        }

        @JvmStatic
        fun monthFromIndex(monthIndex: Int): CalendarDate =
            CalendarDate(Math.floorDiv(monthIndex, 12), Math.floorMod(monthIndex, 12) + 1, 1)

        @JvmStatic
        fun observeSettings(store: SettingsStore): DataFlow {
            val source = store.data
            return WidgetSupport.wrapFlow(MappedFlow(source, 15))
        }

        @JvmStatic
        fun hasCalendarPermission(context: Context): Boolean {
            val result = ContextCompatHolder.checkSelfPermission(
                context,
                Manifest.permission.READ_CALENDAR
            )
            val granted = result == PackageManager.PERMISSION_GRANTED
            return granted
        }

        @JvmStatic
        suspend fun loadAgendaWidget(context: Context, widgetId: WidgetId): ThemedResult {
            val settingsFlow = observeSettings((AppGraph.repository(context) as DefaultCalendarRepository).settingsStore())
            val settings = FlowOps.awaitFirst(settingsFlow) as WidgetSettings
            val prefs = WidgetStateStore.read(context, WidgetStateDefinition.instance, widgetId) as WidgetPreferences
            val options = WidgetPrefs.agendaOptions(prefs, settings.agendaDefaults())
            val hiddenCalendars = WidgetPrefs.hiddenCalendars(prefs)
            val agenda = loadWidgetEvents(context, settings, options, hiddenCalendars)
            return ThemedResult(agenda, settings.theme)
        }
    }
}
