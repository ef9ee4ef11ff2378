package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The settings import: why a settings file is refused, and the readers of its fields.

/** Why a settings file cannot be imported. */
enum class BackupProblem { TOO_LARGE, NOT_A_BACKUP, INVALID_DATA, NEWER_VERSION }

/** A field of the settings file does not hold what it must; the import reports [kind] with [detail]. */
class BackupDataException(@JvmField val kind: BackupProblem, @JvmField val detail: String) : Exception(detail)

/** Reads the fields of a settings file's JSON objects; a field of the wrong type fails the import. */
object JsonSupport {
    /** [element] when it is a JSON scalar (string, number, boolean, null), else null. */
    @JvmStatic
    fun asScalarOrNull(element: JsonElement?): JsonPrimitive? = element as? JsonPrimitive

    /** Fails the import: the file holds invalid data ([detail] says which field). */
    @JvmStatic
    fun fail(detail: String): Nothing = throw BackupDataException(BackupProblem.INVALID_DATA, detail)

    /** The value of [key], or null when it is absent or JSON null. */
    @JvmStatic
    fun optElement(data: JsonObject, key: String): JsonElement? = data[key]?.takeUnless { it is JsonNull }

    /** The string [key] holds; absent fails. */
    @JvmStatic
    fun requireString(data: JsonObject, key: String): String = optString(data, key) ?: fail("$key: missing")

    /** The string [key] holds, or null when it is absent. */
    @JvmStatic
    fun optString(data: JsonObject, key: String): String? {
        val element = optElement(data, key) ?: return null
        val scalar = asScalarOrNull(element)
        return if (scalar != null && scalar.isString) scalar.content else fail("$key: expected a string")
    }

    /** The boolean [key] holds, or null when it is absent. */
    @JvmStatic
    fun optBoolean(data: JsonObject, key: String): Boolean? {
        val element = optElement(data, key) ?: return null
        val scalar = asScalarOrNull(element)
        return scalar?.takeUnless { it.isString }?.booleanOrNull ?: fail("$key: expected a boolean")
    }

    /** The array [key] holds, or null when it is absent. */
    @JvmStatic
    fun optArray(data: JsonObject, key: String): JsonArray? {
        val element = optElement(data, key) ?: return null
        return element as? JsonArray ?: fail("$key: expected an array")
    }

    /** The integers of the array [key] holds, or null when it is absent. */
    @JvmStatic
    fun optList(data: JsonObject, key: String): ArrayList<Int>? {
        val array = optArray(data, key) ?: return null
        return array.mapTo(ArrayList(array.size)) { element ->
            asScalarOrNull(element)?.takeUnless { it.isString }?.intOrNull ?: fail("$key: expected integers")
        }
    }
}

// ---- The import of a settings file (CalendarSuspendTask kind 9 = importBackup, then RestoreApplyTask
// applies the plan and SettingsBackup refreshes each part). Names as importBackup reads them.

/** The app's SettingsBackup binding runs the import (its stores, calendars and refresh steps). */
typealias BackupImporter = SettingsBackup

val SettingsBackup.store: SettingsStore get() = settingsStore
val SettingsBackup.calendarStore: ExportCalendars get() = ExportCalendars(backupStore)
val SettingsBackup.host: SettingsBackup get() = this
val SettingsBackup.context: Context get() = appContext

/** The stored settings as a flow (the import reads the current ones once). */
fun SettingsStore.dataFlow(): Flow<Preferences> = data

/** A step of the import failed for [kind] ([detail] says why): the import stops with it. */
data class BackupFailure(val kind: BackupProblem, val detail: String)

/** A step of the import succeeded with [value]; the import's result is one too (a RestoreOutcome). */
data class BackupSuccess(val value: Any?)

/** The settings file's header (format checked) and the rest of it ([data]: settings, calendars, app). */
data class BackupEnvelope(val version: Int, val exportedAt: Long, val appVersion: String?, val data: JsonObject)

/** The envelope's JSON reader and its own header keys. */
object BackupFormat {
    @JvmField val json: Json = SettingsEnvelope.json
    @JvmField val METADATA_KEYS: Set<String> = SettingsEnvelope.reservedKeys
}

/** Reads a JSON text (throws SerializationException when it is none). */
fun Json.parse(text: String): JsonElement = parseToJsonElement(text)

/** A JSON scalar's string-ness and text, as the import reads them. */
fun JsonPrimitive.isString(): Boolean = isString
fun JsonPrimitive.content(): String = content

/** Envelope field access: a scalar or null, and the failure of a malformed field. */
object JsonAccess {
    @JvmStatic fun primitiveOrNull(element: JsonElement?): JsonPrimitive? = element as? JsonPrimitive
    @JvmStatic fun fail(detail: String): Nothing = JsonSupport.fail(detail)
}

/** Numbers of the envelope. */
object JsonNumbers {
    @JvmStatic fun intOrNull(value: JsonPrimitive): Int? = if (value.isString) null else value.intOrNull

    /** Throws NumberFormatException when [value] is no long. */
    @JvmStatic fun longValue(value: JsonPrimitive): Long = if (value.isString) throw NumberFormatException(value.content) else value.long
}

/** The sections of the settings file. */
object JsonFields {
    /** The object under [key], or null when absent; anything else fails. */
    @JvmStatic fun objectOrNull(data: JsonObject, key: String): JsonObject? {
        val element = JsonSupport.optElement(data, key) ?: return null
        return element as? JsonObject ?: JsonSupport.fail("$key: expected an object")
    }

    /** The string under [key], or null when it is absent or no string. */
    @JvmStatic fun stringOrNull(data: JsonObject, key: String): String? =
        (data[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    /** The objects of the "calendars" array, or null when it is absent; anything else fails. */
    @JvmStatic fun calendarList(data: JsonObject): List<JsonObject>? {
        val array = JsonSupport.optArray(data, "calendars") ?: return null
        return array.map { it as? JsonObject ?: JsonSupport.fail("calendars: expected objects") }
    }
}

/** Decodes the "settings" section and the calendars of a settings file (the export's inverse). */
object BackupCodec {
    @JvmField val settingsCodec = SettingsSectionCodec

    /** One calendar's settings (CalendarAccountParser reads the export's fields). */
    @JvmStatic fun decodeCalendar(data: JsonObject): CalendarSetting = CalendarAccountParser.parseAccount(data)
}

/** The "settings" section: each exported setting's stored value, by key (names the app does not know are skipped). */
object SettingsSectionCodec {
    fun decode(section: JsonObject): Map<PrefKey<*>, Any> {
        val byName = ExportablePrefs.registry.keys.associateBy { it.name }
        val decoded = LinkedHashMap<PrefKey<*>, Any>()
        for ((name, element) in section) {
            val key = byName[name] ?: continue
            if (element is JsonNull) continue
            decoded[key] = decodeValue(key.type, element) ?: JsonSupport.fail("settings.$name: expected ${key.type}")
        }
        return decoded
    }

    private fun decodeValue(type: PrefType, element: JsonElement): Any? {
        if (type == PrefType.STRING_SET) {
            val array = element as? JsonArray ?: return null
            return array.mapTo(LinkedHashSet()) { item -> (item as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return null }
        }
        val scalar = element as? JsonPrimitive ?: return null
        if (type == PrefType.STRING) return if (scalar.isString) scalar.content else null
        if (scalar.isString) return null
        return when (type) {
            PrefType.BOOLEAN -> scalar.booleanOrNull
            PrefType.INT -> scalar.intOrNull
            PrefType.LONG -> scalar.longOrNull
            PrefType.FLOAT -> scalar.floatOrNull
            PrefType.DOUBLE -> scalar.doubleOrNull
            else -> null
        }
    }
}

/** One calendar's settings in the file (identity: AccountBase). */
typealias CalendarSetting = CalendarAccount

/** The app language of the file ([tag]: BCP 47 tags; null: follow the system). */
data class LanguageSetting(val tag: String?)

/** The launcher name (app icon alias) of the file. */
typealias LauncherName = AppIcon

/** A decoded settings file. */
data class ParsedBackup(
    val settings: Map<PrefKey<*>, Any>,
    val calendars: List<CalendarSetting>,
    val language: LanguageSetting?,
    val launcher: LauncherName?,
)

/** A device calendar a file's calendar may match (by account and display name; the special-dates ones are excluded). */
typealias DeviceCalendar = ExportCalendar

val ExportCalendar.excluded: Boolean get() = hasSpecialDates

/** A managed special-dates calendar (its id and kind). */
typealias SpecialCalendar = SpecialDateCalendar

val SpecialDateCalendar.calendarId: Long get() = a
val SpecialDateCalendar.kind: CalendarKind get() = b

/** The managed special-dates calendars. */
fun ExportCalendars.specialCalendars(): List<SpecialCalendar> = specialDateTypes()

/** The custom font slots (files/fonts/<slot>.ttf): the first is the brand font, the second the plain font. */
typealias CustomFont = FontSlot

/** The settings the import checks against this device. */
object SettingKeys {
    @JvmField val firstFontKey: PrefKey<*> = AppSettings.brandFont
    @JvmField val secondFontKey: PrefKey<*> = AppSettings.plainFont
    /** Special dates read the contacts. */
    @JvmField val contactsKey: PrefKey<*> = AppSettings.specialDatesEnabled
    @JvmField val autoBackupKey: PrefKey<*> = AppSettings.autoBackupEnabled
    @JvmField val backupFolderKey: PrefKey<*> = AppSettings.autoBackupFolderUri
    /** The per-kind switches of the special dates (SettingKeyFactory picks one kind's key). */
    @JvmField val specialCalendarKey: Map<SpecialDateType, PrefKey<Boolean>> = AppSettings.specialDatesTypes
}

object SettingKeyFactory {
    /** The key of [kind] among the per-kind [keys]. */
    @JvmStatic fun keyFor(kind: CalendarKind, keys: Map<SpecialDateType, PrefKey<Boolean>>): PrefKey<Boolean> =
        keys.getValue(SpecialDateType.valueOf(kind.name))
}

/** A setting's stored (raw) value in a snapshot; null when nothing is stored. */
object PreferenceLookup {
    @JvmStatic fun rawValue(prefs: Preferences, key: PrefKey<*>): Any? = prefs[key.key]
}

/** The stored value a setting keeps when the file's value cannot take effect here. */
object PreferenceValues {
    @JvmStatic fun valueOf(prefs: Preferences, key: PrefKey<*>): Any? = prefs[key.key]
}

/** The check of a runtime permission. */
object Permissions {
    @JvmStatic fun isGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)
}

/** The languages the app can be shown in (the platform's locales, as language tags). */
object Languages {
    @JvmStatic fun available(@Suppress("UNUSED_PARAMETER") context: Context): List<String> =
        Locale.getAvailableLocales().map { it.toLanguageTag() }.distinct()

    /** The first tag of [tags] in its normal form (matched against [available]). */
    @JvmStatic fun resolve(tags: String, @Suppress("UNUSED_PARAMETER") available: List<String>): String =
        Locale.forLanguageTag(tags.split(',').first().trim()).toLanguageTag()
}

/** Where the plan is applied (off the main thread). */
object WorkDispatchers {
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
}

/** Why part of a settings file was not applied (shown after the import). */
sealed interface SettingsImportWarning

/** The file chooses a custom [font] that this device has no file for: the current font stays. */
data class FontMissing(val font: CustomFont) : SettingsImportWarning

/** Special dates are on in the file but the contacts permission is missing: they stay as they are. */
class ContactsPermissionMissing private constructor() : SettingsImportWarning {
    companion object { @JvmField val INSTANCE = ContactsPermissionMissing() }
}

/** Automatic backup is on in the file but no backup folder is chosen here: it stays as it is. */
class BackupFolderMissing private constructor() : SettingsImportWarning {
    companion object { @JvmField val INSTANCE = BackupFolderMissing() }
}

/** The file's app language [tag] is not available here. */
data class LanguageUnavailable(val tag: String) : SettingsImportWarning

/** A calendar of the file matched no device calendar ([ambiguous]: several matched). */
data class CalendarNotMatched(val accountName: String, val displayName: String, val ambiguous: Boolean) : SettingsImportWarning

/** The device calendars could not be read, so no calendar settings were applied. */
class CalendarsUnreadable private constructor() : SettingsImportWarning {
    companion object { @JvmField val INSTANCE = CalendarsUnreadable() }
}

/**
 * What the import applies: the [settings] to store, the calendar settings by device calendar id
 * ([calendars]; null: the calendars could not be read), the special-dates calendars not created
 * yet ([unmatchedSpecial]), the language and launcher name, and the [warnings] so far.
 */
data class RestorePlan(
    val settings: Map<Any?, Any?>,
    val calendars: Map<Long, CalendarSetting>?,
    val unmatchedSpecial: List<CalendarSetting>,
    val language: LanguageSetting?,
    val launcher: LauncherName?,
    val warnings: List<Any>,
)

/** The import's result: what was not applied ([warnings]) and the special-dates calendars left to create ([pending]). */
data class RestoreOutcome(val warnings: List<Any?>, val pending: List<PendingItem>)

/**
 * Applies a [plan] (importBackup's last step, run on the background dispatcher): stores the
 * settings (the file's settings replace the exported ones; a setting it lacks returns to its
 * default) and the matched calendars' settings, then lets [importer] (SettingsBackup) refresh
 * special dates, reminders, automatic backup, launcher name and language. Returns
 * BackupSuccess(RestoreOutcome).
 */
class RestoreApplyTask(
    private val importer: BackupImporter,
    private val plan: RestorePlan,
    private val snapshot: Preferences,
    @Suppress("UNUSED_PARAMETER") languages: List<String>,
    private val specialIds: Set<Long>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val block: suspend CoroutineScope.() -> Any? = { apply() }
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }

    suspend fun apply(): Any? {
        lateinit var imported: MutablePreferences
        importer.settingsStore.edit { prefs ->
            for (key in ExportablePrefs.registry.keys) {
                val value = plan.settings[key]
                if (value == null) prefs.remove(key.key) else prefs[key.key] = value
            }
            plan.calendars?.let { writeCalendars(prefs, it) }
            imported = prefs.toMutablePreferences()
        }
        val matchedSpecial = plan.calendars.orEmpty().values.filter { it.identity.specialKind != null }
        val data = BackupData(
            plan.unmatchedSpecial,
            matchedSpecial.associateBy { it.identity.specialKind!!.name },
            plan.launcher?.name,
            plan.language?.let { it.tag ?: "" },
        )
        val failed = ArrayList<Any?>(plan.warnings)
        val result = importer.restoreSettings(data, imported, failed, specialIds)
        return BackupSuccess(RestoreOutcome(failed, result.pending))
    }

    /** Stores the settings of the matched calendars under their ids on this device (other calendars keep theirs). */
    private fun writeCalendars(prefs: MutablePreferences, byId: Map<Long, CalendarSetting>) {
        val ids = byId.keys
        fun <V> perCalendar(key: PrefKey<Map<Long, V>>, value: (CalendarSetting) -> V?) {
            val map = key.read(prefs).filterKeys { it !in ids }.toMutableMap()
            for ((id, setting) in byId) value(setting)?.let { map[id] = it }
            key.write(prefs, map)
        }
        fun idSet(key: PrefKey<Set<Long>>, member: (CalendarSetting) -> Boolean) {
            key.write(prefs, key.read(prefs).filterTo(LinkedHashSet()) { it !in ids } + byId.filterValues(member).keys)
        }
        idSet(CalendarSelectionKeys.hiddenCalendars) { it.hidden }
        byId.entries.firstOrNull { it.value.lastUsed }?.let { CalendarSelectionKeys.lastUsedCalendar.write(prefs, it.key) }
        perCalendar(SettingsKeys.eventDurations) { it.eventDurationMinutes }
        perCalendar(SettingsKeys.reminders) { it.reminders }
        perCalendar(SettingsKeys.allDayReminders) { it.allDayReminders }
        perCalendar(SettingsKeys.hiddenInViews) { it.hiddenInViews.takeIf { views -> views.isNotEmpty() } }
        idSet(SettingsKeys.notificationsOff) { !it.notifications }
        perCalendar(SettingsKeys.alertStyles) { it.alertStyle }
        idSet(SettingsKeys.digestExcluded) { !it.inDailyDigest }
        idSet(SettingsKeys.autoBackupOn) { it.autoBackup == true }
        idSet(SettingsKeys.autoBackupOff) { it.autoBackup == false }
        // Fixed-time reminders: no entry = the default, an entry without a time = off.
        val fixed = SettingsKeys.fixedTimeReminders
        val fixedMap: MutableMap<Long, FixedTimeReminder?> = fixed.read(prefs).filterKeys { it !in ids }.toMutableMap()
        for ((id, setting) in byId) {
            when (val choice = setting.fixedTimeReminder) {
                FixedReminderDefault -> {}
                FixedReminderOff -> fixedMap[id] = null
                is FixedReminderAt -> fixedMap[id] = choice.time
            }
        }
        @Suppress("UNCHECKED_CAST")
        (fixed as PrefKey<Map<Long, FixedTimeReminder?>>).write(prefs, fixedMap)
    }
}

/** Reads the settings file [text] for import; BackupFailure(kind, detail) or BackupSuccess(RestoreOutcome). */
@Suppress("UNCHECKED_CAST")
suspend fun SettingsBackup.importSettings(text: String): Any? =
    (CalendarSuspendTask(text, this, null, 9.toByte()) as suspend (Any?) -> Any?).invoke(null)

/**
 * The settings file to and from a document the user picked (SAF create/open
 * document): [exportTo] writes SettingsExporter's JSON, [importFrom] runs the import on the app's
 * SettingsBackup binding. Both run off the main thread.
 */
object SettingsTransfer {
    /** Writes the settings file into [uri]; false when it could not be written. */
    suspend fun exportTo(context: Context, uri: android.net.Uri): Boolean = kotlinx.coroutines.withContext(Dispatchers.IO) {
        val text = SettingsExporter(context.applicationContext).export() ?: return@withContext false
        runCatching {
            context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(text.toByteArray(Charsets.UTF_8)) }
        }.isSuccess
    }

    /** Imports the settings file in [uri]: BackupFailure or BackupSuccess(RestoreOutcome). */
    suspend fun importFrom(context: Context, uri: android.net.Uri): Any? {
        val text = kotlinx.coroutines.withContext(Dispatchers.IO) {
            runCatching { context.contentResolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) } }.getOrNull()
        } ?: return BackupFailure(BackupProblem.NOT_A_BACKUP, "unreadable file")
        val backup = dagger.hilt.EntryPoints.get(context.applicationContext, AppComponent::class.java)
            .settingsBackupProvider.get() as SettingsBackup
        return backup.importSettings(text)
    }
}
