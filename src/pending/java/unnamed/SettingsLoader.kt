/*
 * Turns a stream of settings snapshots into typed values, one setting per collector instance:
 * caseIndex is fixed at construction and picks which key or keys emit reads. Each snapshot is
 * cast, the chosen entry is looked up, a default replaces a missing value, numbers are clamped,
 * and the result is passed to delegate. Cases 0 to 28 expect DataStore Preferences; any other
 * index expects a Map and emits the set of its values.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads one settings value, chosen by [caseIndex], from each incoming snapshot, applying
 * its default and bounds, and forwards the result to [delegate].
 */
class SettingsLoader(val delegate: FlowCollector<Any?>, val caseIndex: Int) :
    FlowCollector<Any?> {

    /**
     * The settings argument is not stored; only delegate and caseIndex reach the primary
     * constructor.
     */
    constructor(delegate: FlowCollector<Any?>, settings: CalendarSettings, caseIndex: Int) :
        this(delegate, caseIndex)

    /**
     * A snapshot of the wrong type throws ClassCastException before anything reaches delegate, and
     * each emit suspends until delegate has accepted the value.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The stored name must match a PageKind name exactly; a missing or unknown name
                // yields Week.
                val p = value as Preferences
                delegate.emit(
                    (p[CalendarSettings.DEFAULT_VIEW]?.let { name -> PageKind.entries.find { it.name == name } }) ?: PageKind.Week
                )
            }
            // The stored value is a comma-separated list whose pieces are trimmed and unknown
            // names dropped, so "Week, Bogus" gives [Week]; a missing key gives an empty list
            // before withDefaultCalendars is applied.
            1 -> {
                val p = value as Preferences
                delegate.emit(
                    CalendarSettings.withDefaultCalendars(
                        p[CalendarSettings.DRAWER_VIEW_ORDER]?.split(',')
                            ?.mapNotNull { name -> PageKind.entries.find { it.name == name.trim() } }
                            .orEmpty()
                    )
                )
            }
            2 -> delegate.emit((value as Preferences)[CalendarSettings.AUTOFOCUS_EVENT_TITLE] ?: true)
            // The default is 60, then it is clamped to 1..1440, so a stored 2000 becomes 1440 and
            // 0 becomes 1.
            3 -> delegate.emit(
                ((value as Preferences)[CalendarSettings.DEFAULT_EVENT_DURATION_MINUTES] ?: 60).coerceIn(1, 1440)
            )
            // "AUTO", a missing key and an unrecognized name all give Option.None; only an exact
            // ThemeMode name gives Some.
            4 -> delegate.emit(
                (value as Preferences)[CalendarSettings.WEEK_START]?.let { name ->
                    if (name == "AUTO") Option.None
                    else ThemeMode.entries.find { it.name == name }?.let(Option::Some)
                        ?: Option.None
                } ?: Option.None
            )
            5 -> delegate.emit(MapParsers.parseMap((value as Preferences)[CalendarSettings.PER_CALENDAR_EVENT_DURATION]))
            // Cases 6 to 15, 22 and 27 pass stored booleans through unchanged; a missing key falls
            // back to the literal default on its line.
            6 -> delegate.emit((value as Preferences)[CalendarSettings.REMINDERS_ENABLED] ?: true)
            7 -> delegate.emit((value as Preferences)[CalendarSettings.ALLOW_COLOR_UNSUPPORTED_CALENDARS] ?: false)
            8 -> delegate.emit((value as Preferences)[CalendarSettings.REMINDER_ONBOARDING_DONE] ?: false)
            9 -> delegate.emit((value as Preferences)[CalendarSettings.ONBOARDING_WIZARD_ARMED] ?: false)
            10 -> delegate.emit((value as Preferences)[CalendarSettings.ONBOARDING_BACKUP_DONE] ?: false)
            11 -> delegate.emit((value as Preferences)[CalendarSettings.ONBOARDING_VIEW_DONE] ?: false)
            12 -> delegate.emit((value as Preferences)[CalendarSettings.ONBOARDING_MONTH_STYLE_DONE] ?: false)
            13 -> delegate.emit((value as Preferences)[CalendarSettings.ONBOARDING_VISIBILITY_DONE] ?: false)
            14 -> delegate.emit((value as Preferences)[CalendarSettings.ONBOARDING_DONE_SHOWN] ?: false)
            15 -> delegate.emit((value as Preferences)[CalendarSettings.SOFTEN_CALENDAR_COLORS] ?: true)
            16 -> delegate.emit(MapParsers.parseList((value as Preferences)[CalendarSettings.DEFAULT_REMINDER_MINUTES]))
            17 -> delegate.emit(MapParsers.parseList((value as Preferences)[CalendarSettings.DEFAULT_ALLDAY_REMINDER_MINUTES]))
            // The default is 540, then it is clamped to 0..1439 minutes of the day, so a stored
            // 1500 becomes 1439.
            18 -> delegate.emit(
                ((value as Preferences)[CalendarSettings.ALLDAY_REMINDER_TIME_MINUTES] ?: 9 * 60).coerceIn(0, 23 * 60 + 59)
            )
            // The default is 10, with a floor of 1.
            19 -> delegate.emit(((value as Preferences)[CalendarSettings.SNOOZE_MINUTES] ?: 10).coerceAtLeast(1))
            20 -> delegate.emit(MapParsers.overrides.parse((value as Preferences)[CalendarSettings.PER_CALENDAR_REMINDER_OVERRIDE]))
            21 -> delegate.emit(MapParsers.overrides.parse((value as Preferences)[CalendarSettings.PER_CALENDAR_ALLDAY_REMINDER_OVERRIDE]))
            22 -> delegate.emit((value as Preferences)[CalendarSettings.AUTO_BACKUP_ENABLED] ?: false)
            // The default is 1440 minutes, with a floor of 30, so a stored 5 becomes 30.
            23 -> delegate.emit(((value as Preferences)[CalendarSettings.AUTO_BACKUP_INTERVAL_MINUTES] ?: 24 * 60L).coerceAtLeast(30L))
            // There is no default here, so a missing folder URI is emitted as null.
            24 -> delegate.emit((value as Preferences)[CalendarSettings.AUTO_BACKUP_FOLDER_URI])
            // Three separate keys feed one ReminderConfig, and each falls back independently: 0L,
            // true and 0.
            25 -> {
                val p = value as Preferences
                delegate.emit(
                    ReminderConfig(
                        snoozeMinutes = p[CalendarSettings.AUTO_BACKUP_LAST_RUN] ?: 0L,
                        reminderOnboardingDone = p[CalendarSettings.AUTO_BACKUP_LAST_SUCCESS] ?: true,
                        reminderLoadFailedAt = p[CalendarSettings.AUTO_BACKUP_FAILURES] ?: 0,
                    )
                )
            }
            26 -> delegate.emit((value as Preferences)[CalendarSettings.BRAND_FONT] ?: "system")
            27 -> delegate.emit((value as Preferences)[CalendarSettings.SPECIAL_DATES_ENABLED] ?: false)
            // A type is left out only when its "special_dates_type_" key is stored as false, so an
            // empty snapshot yields every SpecialDateType.
            28 -> {
                val p = value as Preferences
                delegate.emit(
                    SpecialDateType.entries
                        .filter { p[booleanPreferencesKey("special_dates_type_" + it.name)] ?: true }
                        .toSet()
                )
            }
            else -> delegate.emit((value as Map<*, *>).values.toSet())
        }
    }
}
