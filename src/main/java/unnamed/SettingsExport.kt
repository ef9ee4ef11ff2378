package unnamed

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

// The names the settings export (SyncCoroutine's last case) reads.

/** The per-calendar settings keys under the names the settings export reads. */
object SettingsKeys {
    @JvmField val eventDurations: PrefKey<Map<Long, Int>> = AppSettings.perCalendarEventDuration
    @JvmField val reminders: PrefKey<Map<Long, List<Int>>> = AppSettings.perCalendarReminderOverride
    @JvmField val allDayReminders: PrefKey<Map<Long, List<Int>>> = AppSettings.perCalendarAlldayReminderOverride

    /** Per calendar, the views it is hidden in (the stored view names turned into views). */
    @JvmField val hiddenInViews: PrefKey<Map<Long, Set<PageKind>>> = AppSettings.perCalendarHiddenViews.map(
        { byId -> byId.mapValues { (_, names) -> hiddenViewNames(names).mapNotNullTo(LinkedHashSet()) { n -> PageKind.entries.firstOrNull { it.name == n } } } },
        { byId -> byId.mapValues { (_, views) -> views.mapTo(LinkedHashSet<String>()) { it.name } } }
    )
    @JvmField val notificationsOff: PrefKey<Set<Long>> = AppSettings.mutedReminderCalendarIds
    @JvmField val alertStyles: PrefKey<Map<Long, AlertStyle>> = AppSettings.reminderAlertStyles
    @JvmField val fixedTimeReminders: PrefKey<Map<Long, FixedTimeReminder>> = AppSettings.perCalendarFixedTimeReminder
    @JvmField val digestExcluded: PrefKey<Set<Long>> = AppSettings.digestExcludedCalendarIds
    @JvmField val autoBackupOn: PrefKey<Set<Long>> = AppSettings.autoBackupIncludedCalendars
    @JvmField val autoBackupOff: PrefKey<Set<Long>> = AppSettings.autoBackupExcludedCalendars
}

/** The calendar list keys: the hidden calendars and the calendar last saved to. */
object CalendarSelectionKeys {
    @JvmField val hiddenCalendars: PrefKey<Set<Long>> = BaseSettings.a
    @JvmField val lastUsedCalendar: PrefKey<Long?> = BaseSettings.d
}

/** The per-calendar settings keys: only when one of them holds a value are the calendars listed. */
object CalendarPrefKeys {
    @Suppress("UNCHECKED_CAST")
    @JvmField val keys: List<PrefKey<*>> = Defaults.defaultKeys as List<PrefKey<*>>
}

/** The general settings the export writes, in this order, with the stored type of each. */
object ExportablePrefs {
    @Suppress("UNCHECKED_CAST")
    @JvmField val registry: Map<PrefKey<*>, PrefType> = (Defaults.allKeys as List<PrefKey<*>>).associateWith { it.type }
}

/** A setting's value as the app reads it (its default when nothing is stored). */
object SettingDefaults {
    @JvmStatic fun valueOrDefault(prefs: Preferences, key: PrefKey<*>): Any? = key.read(prefs)
}

/** The stored (raw) value of a setting and whether it has the key's stored type. */
object PrefValues {
    @JvmStatic fun read(prefs: Preferences, key: PrefKey<*>): Any? = prefs[key.key]

    @JvmStatic fun fitsType(type: PrefType, value: Any): Boolean = when (type) {
        PrefType.BOOLEAN -> value is Boolean
        PrefType.INT -> value is Int
        PrefType.LONG -> value is Long
        PrefType.FLOAT -> value is Float
        PrefType.DOUBLE -> value is Double
        PrefType.STRING -> value is String
        PrefType.STRING_SET -> value is Set<*> && value.all { it is String }
    }
}

/** The settings file's envelope: its header field names and the JSON writer. */
object SettingsEnvelope {
    @JvmField val reservedKeys: Set<String> = setOf("format", "version", "exportedAt", "appVersion")
    @JvmField val json: Json = Json { prettyPrint = true }
}

/**
 * A calendar as the settings file names it: by account and display name, not by id; [specialDates] is
 * the kind of a managed special-dates calendar (matched by kind on import). The export writes it, the
 * import (CalendarAccountParser) reads it back; SettingsBackup reads it as name/type/kind.
 */
data class AccountBase(
    val accountName: String,
    val accountType: String,
    val displayName: String,
    val specialDates: CalendarKind?,
) {
    val name: String get() = accountName
    val type: String get() = accountType
    val kind: CalendarKind? get() = specialDates
    val specialKind: CalendarKind? get() = specialDates
}

/** How a calendar's fixed-time reminder is set: as the default, off, or at a time. */
sealed class FixedReminder
object FixedReminderDefault : FixedReminder()
object FixedReminderOff : FixedReminder()
data class FixedReminderAt(val time: FixedTimeReminder) : FixedReminder()

/** The stored text of a fixed-time reminder ("days@minute"). */
fun FixedTimeReminder.format(): String = encode()

object FixedTimeChoices {
    /** No entry: the default applies; an entry without a time: off; else that time. */
    @JvmStatic
    fun resolve(byId: Map<*, *>, id: Any?): FixedReminder = when {
        !byId.containsKey(id) -> FixedReminderDefault
        byId[id] == null -> FixedReminderOff
        else -> FixedReminderAt(byId[id] as FixedTimeReminder)
    }
}

/**
 * One calendar's settings in the settings file (written by the export, read back by
 * CalendarAccountParser; the import's CalendarSetting / SettingsBackup's BackupAccount).
 */
data class CalendarAccount(
    val identity: AccountBase,
    val hidden: Boolean,
    val lastUsed: Boolean,
    val eventDurationMinutes: Int?,
    val reminders: List<Int>?,
    val allDayReminders: List<Int>?,
    val hiddenInViews: Set<PageKind>,
    val notifications: Boolean,
    val alertStyle: AlertStyle?,
    val fixedTimeReminder: FixedReminder,
    val inDailyDigest: Boolean,
    val autoBackup: Boolean?,
) {
    val base: AccountBase get() = identity

    /** The all-day reminder minutes (a special-dates calendar's reminders; null: the default). */
    val events: List<Int>? get() = allDayReminders
}

/** The name an alert style is written under (its constant name, as the import reads it). */
val AlertStyle.key: String get() = name

/** A calendar of the device as the export lists it; [hasSpecialDates] marks the app's own special-dates calendars. */
data class ExportCalendar(
    val id: Long,
    val accountName: String,
    val accountType: String,
    val displayName: String,
    val hasSpecialDates: Boolean,
)

/** A special-dates calendar ([a], its id) and the kind of dates it holds ([b]). */
data class SpecialDateCalendar(@JvmField val a: Long, @JvmField val b: CalendarKind)

/** The calendars the export refers to. */
class ExportCalendars(private val store: CalendarStore) {
    fun calendars(): List<ExportCalendar> {
        val managed = store.listCalendars().mapTo(HashSet()) { it.id }
        return store.calendars().map { ExportCalendar(it.id, it.accountName, it.accountType, it.name, it.id in managed) }
    }

    fun specialDateTypes(): List<SpecialDateCalendar> =
        store.listCalendars().map { SpecialDateCalendar(it.id, it.kind) }
}

/** The launcher name in use. */
fun AppIconManager.current(): AppIcon = activeAlias

/** The app language (per-app locales) as the export writes it. */
object LocaleHelper {
    /** The app's own languages (empty: it follows the system). */
    @JvmStatic
    fun appLocales(context: Context): ArrayList<String> {
        val tags = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        return if (tags.isEmpty()) ArrayList() else ArrayList(tags.split(','))
    }

    /** The languages the app shows now. */
    @JvmStatic
    fun currentLocales(context: Context): List<String> = context.resources.configuration.locales.toLanguageTags().split(',')

    /** The app language tags to export, or null when the app follows the system ([current] is then the system's). */
    @JvmStatic
    fun languageTag(current: List<String>, appLocales: List<*>): String? =
        if (appLocales.isEmpty()) null else appLocales.joinToString(",")
}

/** Writes the settings file (JSON text) from the stored settings, the calendars and the app language and launcher name. */
class SettingsExporter(
    val context: Context,
    val prefsStore: SettingsDataStore,
    val calendarRepository: ExportCalendars,
    val launcherIcons: AppIconManager,
) {
    /** The exporter of the app's settings store, calendars and launcher name. */
    constructor(context: Context) :
        this(context, SettingsDataStore(context.settingsDataStore), ExportCalendars(CalendarStore(context)), AppIconManager(context))

    @Suppress("UNCHECKED_CAST")
    suspend fun export(): String? = (SyncCoroutine(this, null, 29.toByte()) as suspend (Any?) -> Any?).invoke(null) as String?
}

