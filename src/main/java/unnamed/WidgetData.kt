package unnamed

import android.Manifest
import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.glance.GlanceId
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.GlanceStateDefinition
import androidx.glance.state.PreferencesGlanceStateDefinition
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The app settings the widgets draw with, read from the settings store (see
 * CalendarWidgetUtils.observeSettings).
 */
data class WidgetSettings(
    @JvmField val theme: ThemeMode,
    @JvmField val dynamicColor: Boolean,
    @JvmField val firstDayOfWeek: WeekStart,
    @JvmField val timeFormat: TimeFormat,
    @JvmField val widgetSize: WidgetSize,
    @JvmField val agendaRange: AgendaRange,
    @JvmField val softenColors: Boolean,
    @JvmField val showDetails: Boolean,
) {
    /** Small widgets draw compact rows. */
    val compact: Boolean
        get() = widgetSize == WidgetSize.SMALL

    /** The agenda options a widget has until it stores its own. */
    fun agendaDefaults(): AgendaOptions = AgendaOptions(agendaRange, showDetails, showDetails, true, false, 0)

    /** Everything widgets draw except the week start (which changes the day ranges instead). */
    fun appearance(): WidgetSettings = copy(firstDayOfWeek = LocaleWeekStart)

    companion object {
        /** The widget settings stored in [prefs] (the app settings DataStore). */
        @JvmStatic
        fun from(prefs: Preferences): WidgetSettings = WidgetSettings(
            theme = prefs[AppSettings.primarySetting],
            dynamicColor = prefs[AppSettings.secondarySetting],
            firstDayOfWeek = prefs[AppSettings.weekStart],
            timeFormat = prefs[AppSettings.timeFormat],
            widgetSize = prefs[AppSettings.widgetSize],
            agendaRange = prefs[AppSettings.agendaWidgetRange],
            softenColors = prefs[AppSettings.softenCalendarColors],
            showDetails = true,
        )

        /** The stored per-widget state of widget [id] (its options and hidden calendars). */
        suspend fun read(context: Context, id: GlanceId): Preferences =
            WidgetStateStore.read(context, WidgetStateDefinition.instance, id)

        /** Drops the stored state of widget [appWidgetId] of [kind] (the widget was removed). */
        fun delete(context: Context, kind: WidgetKind, appWidgetId: Int) {
            MonthCache.entries.remove(appWidgetId)
            val file = PreferencesGlanceStateDefinition.getLocation(context, "appWidget-$appWidgetId")
            if (file.exists()) file.delete()
            if (kind == WidgetKind.WEEK_STRIP) {
                WeekStateDefinition.INSTANCE.getLocation(context, "appWidget-$appWidgetId").delete()
            }
        }
    }
}

/** Options of an agenda-style widget (per widget, defaults from [WidgetSettings.agendaDefaults]). */
data class AgendaOptions(
    @JvmField val span: AgendaRange,
    @JvmField val showEndTime: Boolean,
    @JvmField val showLocation: Boolean,
    @JvmField val showHeader: Boolean,
    @JvmField val showDeclined: Boolean,
    /** At most this many rows (0 = no limit). */
    @JvmField val maxRows: Int,
)

/** What a widget loads with: the settings, its agenda options and the calendars it hides. */
data class CachedWidgetRequest(
    @JvmField val settings: WidgetSettings,
    @JvmField val options: AgendaOptions,
    @JvmField val hiddenCalendars: Set<Long>,
) {
    /** The calendars not shown ([hiddenCalendars]). */
    val calendarFilter: Set<Long>
        get() = hiddenCalendars
}

/** Loaded widget data together with the theme it is drawn in. */
data class ThemedResult(@JvmField val value: Any, @JvmField val theme: ThemeMode)

/** A countdown widget's state together with the theme it is drawn in. */
data class WidgetResult(@JvmField val state: Any, @JvmField val theme: ThemeMode)

/** The per-widget Glance state (preferences). */
typealias WidgetPreferences = Preferences

/** The state definition of the widgets' per-widget options. */
object WidgetStateDefinition {
    @JvmField
    val instance: GlanceStateDefinition<Preferences> = PreferencesGlanceStateDefinition
}

/** Reads a widget's stored Glance state. */
object WidgetStateStore {
    suspend fun read(context: Context, definition: GlanceStateDefinition<Preferences>, id: GlanceId): Preferences =
        getAppWidgetState(context, definition, id)
}

/** Per-widget options stored in the widget's Glance state. */
object WidgetPrefs {
    /** Ids of the calendars the widget leaves out. */
    @JvmField
    val HIDDEN_CALENDARS: Preferences.Key<Set<String>> = stringSetPreferencesKey("hidden_calendars")

    /** The agenda range of the widget (days, as AgendaRange encodes it). */
    @JvmField
    val AGENDA_RANGE: Preferences.Key<String> = stringPreferencesKey("agenda_range")

    @JvmField
    val SHOW_END_TIME: Preferences.Key<Boolean> = booleanPreferencesKey("show_end_time")

    @JvmField
    val SHOW_LOCATION: Preferences.Key<Boolean> = booleanPreferencesKey("show_location")

    @JvmField
    val SHOW_HEADER: Preferences.Key<Boolean> = booleanPreferencesKey("show_header")

    @JvmField
    val SHOW_DECLINED: Preferences.Key<Boolean> = booleanPreferencesKey("show_declined")

    fun hiddenCalendars(prefs: Preferences): Set<Long> =
        prefs[HIDDEN_CALENDARS]?.mapNotNull { it.toLongOrNull() }?.toSet() ?: emptySet()

    fun agendaOptions(prefs: Preferences, defaults: AgendaOptions): AgendaOptions = AgendaOptions(
        span = prefs[AGENDA_RANGE]?.let { AgendaRange.decode(it) } ?: defaults.span,
        showEndTime = prefs[SHOW_END_TIME] ?: defaults.showEndTime,
        showLocation = prefs[SHOW_LOCATION] ?: defaults.showLocation,
        showHeader = prefs[SHOW_HEADER] ?: defaults.showHeader,
        showDeclined = prefs[SHOW_DECLINED] ?: defaults.showDeclined,
        maxRows = defaults.maxRows,
    )
}

/** Loaded month data per widget id (month widgets), see CalendarWidgetUtils.loadCachedWidgetData. */
object MonthCache {
    @JvmField
    val entries: MutableMap<Int, Any?> = ConcurrentHashMap()
}

/** A cached month load: the month index and data version it was loaded for. */
data class CachedMonth(@JvmField val monthIndex: Int, @JvmField val version: Long, @JvmField val result: ThemedResult)

/** The days of one week (both included). */
data class WeekRange(@JvmField val start: LocalDate, @JvmField val end: LocalDate)

/** Settings resolved against the device. */
object DisplayPrefs {
    fun resolveFirstDayOfWeek(weekStart: WeekStart, locale: Locale): DayOfWeek =
        weekStart.resolve(WeekFields.of(locale).firstDayOfWeek)

    fun resolveUse24Hour(format: TimeFormat, systemUses24Hour: Boolean): Boolean = format.uses24HourClock(systemUses24Hour)
}

/** Whether times are shown on the 24-hour clock; AUTO follows the system. */
fun TimeFormat.uses24HourClock(systemUses24Hour: Boolean): Boolean = when (this) {
    TimeFormat.AUTO -> systemUses24Hour
    TimeFormat.H12 -> false
    TimeFormat.H24 -> true
}

/** What a widget loads with, read now (see CalendarWidgetUtils.loadWidgetRequest). */
suspend fun loadWidgetRequest(context: Context, widgetId: GlanceId): CachedWidgetRequest =
    CalendarWidgetUtils.loadWidgetRequest(context, widgetId)

/** Whether the app may read the calendar provider. */
fun Context.hasCalendarPermission(): Boolean = hasPermission(this, Manifest.permission.READ_CALENDAR)

/** Today in [zone]. */
fun currentDate(zone: TimeZone): LocalDate = kotlinx.datetime.Clock.System.now().toLocalDateTime(zone).date

/** The constant of [values] named [name], or [default] (ComposeHelpers3.findEnumByName). */
@Suppress("UNCHECKED_CAST")
fun <E : Enum<E>> findEnumByName(default: E, name: String?, values: List<E>): E =
    if (name == null) default else ComposeHelpers3.findEnumByName(default, name, values) as E

/** The Hilt entry point through which widgets reach the app's singletons. */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetEntryPoint {
    fun eventRepository(): WidgetEventRepository

    fun settingsStore(): SettingsStore
}

/** The event occurrences widgets show, from the calendar provider (see EventDao). */
class WidgetEventRepository(private val context: Context) {
    @JvmField
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    /** The occurrences overlapping [range]; emits again when the calendar data changes. */
    fun eventsIn(range: ClosedRange<Instant>): kotlinx.coroutines.flow.Flow<List<CountdownEvent>> =
        EventDao(context).observeEvents(InstantRange(range.start, range.endInclusive))

    /** The occurrences of event [eventId] overlapping [range] (call on [dispatcher]). */
    fun occurrencesOf(eventId: Long, range: ClosedRange<Instant>): List<CountdownEvent> =
        EventDao(context).load(InstantRange(range.start, range.endInclusive)).filter { it.id == eventId }
}
