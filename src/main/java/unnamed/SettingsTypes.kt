package unnamed

import java.time.DayOfWeek
import kotlin.enums.EnumEntries

// Value types of the app's settings (the data/prefs and domain types the settings store keys hold).

enum class ThemeMode {
    SYSTEM, LIGHT, DARK, BLACK;

    companion object {
        @JvmField val ENTRIES: EnumEntries<ThemeMode> = entries
        @JvmField val ALL: List<ThemeMode> = entries.toList()
    }
}

enum class TimeFormat { AUTO, H12, H24 }

enum class PastEventDisplay { SHOW, DIM, HIDE }

enum class WidgetSize { SMALL, MEDIUM, LARGE }

/** Which day the daily digest lists: the day it is posted on, or the next one. */
enum class DigestDay { Today, Tomorrow }

enum class OnboardingStep { HiddenCalendars, Calendars, Reminders, Backup, View, MonthStyle, Visibility, Done }

/** Kinds of contact dates turned into managed calendars (settings keys use the constant names). */
enum class SpecialDateType {
    Birthdays, Anniversaries, SpecialDates;

    companion object {
        @JvmField val ENTRIES: EnumEntries<SpecialDateType> = entries
    }
}

/** The managed special-dates calendars, one per kind of contact date. */
enum class CalendarKind {
    Birthdays, Anniversaries, SpecialDates;

    companion object {
        @JvmField val ENTRIES: EnumEntries<CalendarKind> = entries
    }
}

/** The two font slots whose stamps are bumped when a font file changes. */
enum class FontSlot { Brand, Plain }

/** Fields of the event form that can be shown by default. */
enum class EventField {
    Location, Description, Timezone, Status, Availability, Visibility, Color, Attendees, Reminders, Recurrence;

    companion object {
        /** Fields a user can hide from the form. */
        @JvmField val hideable: List<EventField> = entries.toList()
    }
}

typealias DetailKey = EventField

/** Why the last special-dates sync could not run. */
enum class StalledReason { PermissionRevoked, CalendarWriteFailed }

/** First day of the week: the locale's, or a fixed day. */
abstract class WeekStart {
    abstract fun resolve(localeFirstDay: DayOfWeek): DayOfWeek

    companion object {
        fun decode(raw: String?): WeekStart =
            DayOfWeek.entries.firstOrNull { it.name == raw }?.let { FixedWeekStart(it) } ?: LocaleWeekStart

        fun encode(value: WeekStart): String? = (value as? FixedWeekStart)?.day?.name
    }
}

object LocaleWeekStart : WeekStart() {
    override fun resolve(localeFirstDay: DayOfWeek): DayOfWeek = localeFirstDay
    override fun toString(): String = "LocaleWeekStart"
}

data class FixedWeekStart(val day: DayOfWeek) : WeekStart() {
    override fun resolve(localeFirstDay: DayOfWeek): DayOfWeek = day
}

/** How reminders of a managed special-dates calendar are set. */
abstract class SyncStatus {
    /** Take the reminders the user last chose (the snoozed/pending list). */
    object Pending : SyncStatus()

    /** No reminders. */
    object None : SyncStatus()

    /** These reminder minutes before each event. */
    data class Explicit(val reminderMinutes: List<Int>) : SyncStatus()
}

/** A reminder at a fixed time of day, [daysBefore] days before an all-day event. */
data class FixedTimeReminder(val daysBefore: Int, val minuteOfDay: Int) {
    fun encode(): String = "$daysBefore@$minuteOfDay"

    companion object {
        @JvmStatic
        fun parse(raw: String?): FixedTimeReminder? {
            val parts = raw?.trim()?.split('@') ?: return null
            if (parts.size != 2) return null
            val days = parts[0].trim().toIntOrNull() ?: return null
            val minutes = parts[1].trim().toIntOrNull() ?: return null
            if (days < 0 || minutes !in 0 until 24 * 60) return null
            return FixedTimeReminder(days, minutes)
        }
    }
}

typealias ReminderEntry = FixedTimeReminder

/** The calendar new events go to: its id, and the account and name to find it again after a resync. */
data class DefaultCalendarRef(
    val calendarId: Long,
    val accountName: String?,
    val accountType: String?,
    val displayName: String?,
) {
    /** (editor) The calendar this refers to among [calendars] (CalendarEntry): by id, else by account and name. */
    fun pick(calendars: List<*>): CalendarEntry? {
        val entries = calendars.filterIsInstance<CalendarEntry>()
        return entries.firstOrNull { it.id == calendarId }
            ?: entries.firstOrNull { it.accountName == accountName && it.accountType == accountType && it.name == displayName }
    }

    fun encode(): String = listOf(calendarId.toString(), accountName.orEmpty(), accountType.orEmpty(), displayName.orEmpty())
        .joinToString("\u001f")

    companion object {
        @JvmStatic
        fun decode(raw: String?): DefaultCalendarRef? {
            val parts = raw?.split('\u001f') ?: return null
            val id = parts.getOrNull(0)?.toLongOrNull() ?: return null
            return DefaultCalendarRef(id, parts.getOrNull(1)?.ifEmpty { null }, parts.getOrNull(2)?.ifEmpty { null },
                parts.getOrNull(3)?.ifEmpty { null })
        }
    }
}

/** Version of the settings export format. */
data class SchemaVersion(val major: Int, val minor: Int, val patch: Int) {
    override fun toString(): String = "$major.$minor.$patch"
}

/** Per-calendar reminder minutes that replace the defaults. */
typealias ReminderOverride = List<Int>

/** Long-valued settings written through SettingsStore.setLongSetting. */
enum class LongSettingKind { AutoBackupLastRun, SpecialDatesLastRun, SpecialDatesLastForegroundSync, DailyDigestArmedAt }

/** One-shot flags (hints and onboarding steps) that are set once and stay set. */
enum class SettingName { NotificationCategoryHint, ReminderOnboarding, OnboardingWizard, OnboardingDone }

/** How a calendar's reminders alert: a plain notification, a full-screen alert, or a full-screen alert that rings. */
enum class AlertStyle {
    Notification, FullScreen, FullScreenRing;

    /** (editor) Whether the reminder shows as a full-screen alert (StatusContent). */
    fun isFullScreen(): Boolean = this != Notification

    companion object {
        @JvmStatic
        fun fromName(name: String?): AlertStyle? = entries.firstOrNull { it.name == name }
    }
}

typealias ReminderAlertStyle = AlertStyle
