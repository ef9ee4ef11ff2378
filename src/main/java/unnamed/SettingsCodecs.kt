package unnamed

// Codecs that turn stored setting strings into their values and back (passed to PrefKey.map by
// AppSettings). Per-calendar maps are stored as "id=value;id=value", lists as "a,b,c".

private fun splitEntries(raw: String?, separator: Char): List<String> =
    raw?.split(separator)?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

/** Parses "id=value;..." with [value] deciding each value; entries without a valid id or value are skipped. */
internal fun <V> decodeIdMap(raw: String?, value: (String) -> V?): Map<Long, V> {
    val result = LinkedHashMap<Long, V>()
    for (entry in splitEntries(raw, ';')) {
        val at = entry.indexOf('=')
        if (at <= 0) continue
        val id = entry.substring(0, at).trim().toLongOrNull() ?: continue
        val decoded = value(entry.substring(at + 1).trim()) ?: continue
        result[id] = decoded
    }
    return result
}

internal fun <V> encodeIdMap(map: Map<*, V>, value: (V) -> String): String? =
    if (map.isEmpty()) null else map.entries.joinToString(";") { (id, v) -> "$id=${value(v)}" }

internal fun decodeMinutes(raw: String): List<Int> = splitEntries(raw, ',').mapNotNull { it.toIntOrNull() }.filter { it >= 0 }

internal fun encodeMinutes(minutes: Any?): String = (minutes as? Iterable<*>)?.joinToString(",").orEmpty()

private fun enumName(value: Any?): String = (value as? Enum<*>)?.name ?: value.toString()

/** Codecs of the general settings, by kind. */
class SettingsCodec(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        21 -> WeekStart.encode(value as WeekStart)
        // Auto-backup interval in minutes; WorkManager runs periodic work at most every 15 minutes.
        22 -> (value as Long).coerceAtLeast(15L)
        23 -> TimelineScale.encode(value as TimelineScale)
        24 -> StalledReason.entries.firstOrNull { it.name == value }
        25 -> (value as StalledReason?)?.name
        // Days shown by the multi-day view.
        26 -> (value as Int).coerceIn(1, 7)
        27 -> (value as List<*>).joinToString(",") { enumName(it) }
        28 -> (value as Set<*>).joinToString(",") { enumName(it) }
        29 -> (value as List<*>).joinToString(",").ifEmpty { null }
        else -> throw IllegalArgumentException("SettingsCodec kind $kind")
    }
}

/** Codecs of the agenda ranges and default reminder lists, by kind. */
class ValueCodec(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        4 -> encodeMinutes(value)
        8 -> AgendaRange.decode(value as String?)
        9 -> AgendaRange.encode(value as AgendaRange)
        else -> throw IllegalArgumentException("ValueCodec kind $kind")
    }
}

/** Codecs of the per-calendar and reminder settings, by kind. */
class PrefCodec(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        0 -> (value as DefaultCalendarRef?)?.encode()
        // Default event length: one minute to one day.
        1 -> (value as Int).coerceIn(1, 24 * 60)
        2 -> encodeIdMap(value as Map<*, *>) { enumName(it) }
        3 -> encodeIdMap(value as Map<*, *>) { it.toString() }
        4 -> encodeIdMap(value as Map<*, *>) { views -> hiddenViewNames(views).joinToString("|") }
        8 -> encodeIdMap(value as Map<*, *>) { it.toString() }
        // All-day reminder time, minutes after midnight.
        9 -> (value as Int).coerceIn(0, 24 * 60 - 1)
        10 -> (value as Int).coerceAtLeast(1)
        11 -> (value as FixedTimeReminder?)?.encode()
        12 -> encodeIdMap(value as Map<*, *>) { (it as FixedTimeReminder?)?.encode().orEmpty() }
        13 -> (value as Int).coerceIn(0, 24 * 60 - 1)
        14 -> splitEntries(value as String?, ',').mapNotNull { FixedTimeReminder.parse(it) }
        15 -> (value as List<*>).joinToString(",") { (it as FixedTimeReminder).encode() }.ifEmpty { null }
        else -> throw IllegalArgumentException("PrefCodec kind $kind")
    }
}

/** Names of the views hidden for a calendar, from a set of names or a name-to-hidden map. */
internal fun hiddenViewNames(views: Any?): Set<String> = when (views) {
    is Map<*, *> -> views.filterValues { it == true }.keys.mapTo(LinkedHashSet()) { enumName(it) }
    is Iterable<*> -> views.mapTo(LinkedHashSet()) { enumName(it) }
    else -> emptySet()
}

/** Decodes reminder minute lists: kind 5 one list, kind 6 a per-calendar map of lists. */
class ReminderDecoder(private val kind: Byte, private val allDay: Boolean) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val raw = value as String?
        return when (kind.toInt()) {
            5 -> if (raw == null) emptyList() else decodeMinutes(raw)
            6 -> MapParsers.calendarWriter.parseEntries(raw)
            else -> throw IllegalArgumentException("ReminderDecoder kind $kind")
        }
    }

    override fun toString(): String = "ReminderDecoder(kind=$kind, allDay=$allDay)"
}

object WeekStartDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = WeekStart.decode(value as String?)
}

object TimelineScaleDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = TimelineScale.decode(value as String?)
}

/** The views offered by the quick switcher, by name; null while never set. */
object QuickSwitchViewsDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = splitEntries(value as String?, ',')
}

object QuickSwitchViewsEncoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as List<*>).joinToString(",")
}

/** Drawer order of the calendar views: stored names in order, completed with the default order. */
object DrawerViewOrderDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val names = splitEntries(value as String?, ',')
        val kinds = names.mapNotNull { name -> PageKind.entries.firstOrNull { it.name == name } }
        return CalendarSettings.withDefaults(kinds)
    }
}

object EventFormFieldsDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = CalendarSettings.parseHiddenFields(null, value as String?)
}

object RecentTimeZonesDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = CalendarSettings.parseRecentZones(null, value as String?)
}

/** Per-calendar default event length in minutes. */
object EventDurationsDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = decodeIdMap(value as String?) { it.toIntOrNull()?.takeIf { m -> m > 0 } }
}

/** Per-calendar names of the views the calendar is hidden in. */
object HiddenViewsDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        decodeIdMap(value as String?) { views -> views.split('|').map { it.trim() }.filter { it.isNotEmpty() }.toSet() }
}

/** Per-calendar reminder alert styles ("id=Style;..."). */
object AlertStylesDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = decodeIdMap(value as String?) { AlertStyle.fromName(it) }
}

/** Per-calendar notification channel versions. */
object ChannelVersionsDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = decodeIdMap(value as String?) { it.toIntOrNull() }
}

/** Per-calendar fixed-time reminder; an empty value stands for "none" (overriding the default). */
object FixedTimeRemindersDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val result = LinkedHashMap<Long, FixedTimeReminder?>()
        for (entry in splitEntries(value as String?, ';')) {
            val at = entry.indexOf('=')
            if (at <= 0) continue
            val id = entry.substring(0, at).trim().toLongOrNull() ?: continue
            val rest = entry.substring(at + 1).trim()
            result[id] = if (rest.isEmpty()) null else FixedTimeReminder.parse(rest) ?: continue
        }
        return result
    }
}

/** Number of backup snapshots kept per calendar: 1 to 50. */
object BackupKeepCoercer : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as Int).coerceIn(1, 50)
}

/** Backup file names per calendar key, stored as a JSON object of string arrays. */
object BackupFilesDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val raw = value as String? ?: return emptyMap<String, List<String>>()
        return try {
            val json = org.json.JSONObject(raw)
            val result = LinkedHashMap<String, List<String>>()
            for (key in json.keys()) {
                val array = json.optJSONArray(key) ?: continue
                result[key] = (0 until array.length()).mapNotNull { array.optString(it, null) }
            }
            result
        } catch (e: org.json.JSONException) {
            emptyMap<String, List<String>>()
        }
    }
}

object BackupFilesEncoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val map = value as Map<*, *>
        if (map.isEmpty()) return null
        val json = org.json.JSONObject()
        for ((key, files) in map) json.put(key.toString(), org.json.JSONArray((files as Iterable<*>).map { it.toString() }))
        return json.toString()
    }
}

/** Content fingerprints of the backed-up files, by file key, stored as a JSON object. */
object FingerprintsDecoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val raw = value as String? ?: return emptyMap<String, String>()
        return try {
            val json = org.json.JSONObject(raw)
            json.keys().asSequence().associateWith { json.optString(it) }
        } catch (e: org.json.JSONException) {
            emptyMap<String, String>()
        }
    }
}

object FingerprintsEncoder : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val map = value as Map<*, *>
        if (map.isEmpty()) return null
        val json = org.json.JSONObject()
        for ((key, print) in map) json.put(key.toString(), print.toString())
        return json.toString()
    }
}

fun interface DefaultCalendarRefDecoder {
    fun decode(raw: String?): DefaultCalendarRef?
}

object DefaultCalendarRefs {
    @JvmField val DECODER = DefaultCalendarRefDecoder { DefaultCalendarRef.decode(it) }
}

fun interface ReminderOverrideSerializer {
    fun serialize(overrides: Map<*, *>): String?
}

object ReminderOverrides {
    @JvmField val SERIALIZER = ReminderOverrideSerializer { overrides -> encodeIdMap(overrides) { encodeMinutes(it) } }
}

fun interface FixedTimeReminderParser {
    fun parse(raw: String?): FixedTimeReminder?
}

object FixedTimeReminders {
    @JvmField val PARSER = FixedTimeReminderParser { FixedTimeReminder.parse(it) }

    /** The fixed-time reminder for [id]: its own entry if it has one (null = none), else none. */
    @JvmStatic
    fun resolve(byId: Map<*, *>, id: Any?): FixedTimeReminder? = byId[id] as FixedTimeReminder?
}

/** The theme keys shared by the app and its widgets. */
object CommonSettings {
    @JvmField val PRIMARY: PrefKey<ThemeMode> = EnumPrefKeys.enumKey(ThemeMode.SYSTEM, "theme_mode", ThemeMode.entries)
    @JvmField val SECONDARY: PrefKey<Boolean> = PrefKeys.booleanKey("dynamic_color", true)
}

/** The calendar list settings (CalendarSettingsStore's keys) as typed keys. */
object BaseSettings {
    @JvmField val a: PrefKey<Set<Long>> = IdSetKeys.idSetKey("hidden_calendar_ids")
    @JvmField val b: PrefKey<Set<Long>> = IdSetKeys.idSetKey("disabled_calendar_ids")
    @JvmField val c: PrefKey<Boolean> = PrefKeys.booleanKey("visibility_notice_pending", false)
    @JvmField val d: PrefKey<Long?> = PrefKeys.typedKey(androidx.datastore.preferences.core.longPreferencesKey("last_used_calendar_id"), "last_used_calendar_id", PrefType.LONG)
    @JvmField val e: PrefKey<Set<Long>> = IdSetKeys.idSetKey("flagged_calendar_ids")
}

/** The editor's state keys. */
object ExtraSettings {
    @JvmField val a: PrefKey<Long?> = EditorPreferenceKeys.lastEventId
    @JvmField val b: PrefKey<String?> = PrefKeys.stringKey("recent_reminder_minutes")
}
