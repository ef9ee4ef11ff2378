/*
 * Turns a settings backup string into a restore plan and hands that plan to a background task to
 * apply. It runs in three stages: size and envelope checks, decoding of the payload into
 * ParsedBackup, then checks against this device that can revert settings and add warnings. The
 * work suspends twice, using label to record where to resume. The first suspension reads the
 * current preference snapshot, with the parsed backup parked in slotA. The second switches to a
 * background dispatcher for RestoreApplyTask, whose result becomes the final result. Several
 * bodies share the class, chosen by switchIndex, and create copies the captured slots into a fresh
 * instance before each run.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.util.Log
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject as JsonMap
import kotlinx.serialization.json.JsonElement as JsonNode
import kotlinx.serialization.json.JsonPrimitive as JsonScalar
import kotlinx.serialization.json.JsonNull as JsonNullValue
import kotlinx.serialization.SerializationException as JsonSyntaxError
import kotlin.NumberFormatException as JsonNumberError
import androidx.datastore.preferences.core.Preferences as PreferenceSnapshot

// Several suspend lambda bodies share this class; switchIndex selects the body and label the resume point.
class CalendarSuspendTask(
    slotA: Any?,
    slotB: Any?,
    slotC: Any?,
    completion: Resumable?,
    val switchIndex: Byte
) : ContinuationBase(2, completion), BinaryFunction {

    /**
     * In body 9 this holds the ParsedBackup across the first suspension and is set back to null
     * before the second; create also stores the invoke argument here for some indices.
     */
    var slotA: Any? = slotA
    /**
     * In body 9 this is the raw backup text; create stores the invoke argument here for indices 5
     * and 16.
     */
    var slotB: Any? = slotB
    /**
     * In body 9 this is the BackupImporter that gives the store, calendar access and contexts.
     */
    val slotC: Any? = slotC

    /**
     * Resume point for body 9: 0 means not started, 1 means waiting for the preference snapshot, 2
     * means waiting for the apply task.
     */
    var label: Byte = 0

    /**
     * Leaves slotA null; callers that need it assign it after construction, as create does.
     */
    constructor(slotB: Any?, slotC: Any?, completion: Resumable?, switchIndex: Byte) :
        this(null, slotB, slotC, completion, switchIndex)

    /**
     * Leaves both slotA and slotB null.
     */
    constructor(slotC: Any?, completion: Resumable?, switchIndex: Byte) :
        this(null, null, slotC, completion, switchIndex)

    // Reads a settings backup, checks it against the device and hands the restore plan on.
    private fun importBackup(input: Any?): Any? {
        val notABackup = BackupProblem.NOT_A_BACKUP
        val importer = slotC as BackupImporter
        val state = label.toInt()
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val snapshotValue: Any?
        val parsed: ParsedBackup
        // On resume, state 2 returns the apply task's result unchanged, and state 1 restores the
        // parsed backup from slotA and takes input as the preference snapshot.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    ResultChecks.checkResult(input)
                    return input
                }
                // Any other label means the body was resumed without being started.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            parsed = slotA as ParsedBackup
            ResultChecks.checkResult(input)
            snapshotValue = input
        } else {
            ResultChecks.checkResult(input)
            val text = slotB as String
            // A leading U+FEFF byte order mark is dropped before parsing, so files saved with one
            // still parse.
            val stripped = text.removePrefix("\ufeff")
            // The limit counts characters after the mark is removed: 8388608 characters pass,
            // 8388609 give TOO_LARGE.
            val sized: Any = if (stripped.length > 8388608) {
                BackupFailure(BackupProblem.TOO_LARGE, "backup exceeds 8388608 characters")
            } else {
                BackupSuccess(stripped)
            }
            // The result is either the size failure passed through, or a BackupSuccess wrapping a
            // BackupEnvelope built from the top-level JSON object.
            val envelope: Any = when (sized) {
                is BackupFailure -> sized
                is BackupSuccess -> run envelope@{
                    // JsonSyntaxError is the serialization exception alias, so text that is not
                    // valid JSON becomes NOT_A_BACKUP with the parser's message.
                    val root = try {
                        BackupFormat.json.parse(sized.value as String)
                    } catch (e: JsonSyntaxError) {
                        return@envelope BackupFailure(notABackup, "not JSON: " + e.message)
                    }
                    if (root !is JsonMap) {
                        return@envelope BackupFailure(notABackup, "not a JSON object")
                    }
                    // Only a string primitive counts as a format, so "format": 1 yields null and
                    // the failure reads "unknown format: 'null'".
                    val format = (root["format"] as? JsonScalar)?.takeIf { it.isString() }?.content()
                    if (format != "calendula-settings") {
                        return@envelope BackupFailure(notABackup, "unknown format: '$format'")
                    }
                    val invalidData = BackupProblem.INVALID_DATA
                    // Version must be a primitive that converts to an int; a missing or
                    // non-numeric value is INVALID_DATA, not NOT_A_BACKUP.
                    val version = JsonAccess.primitiveOrNull(root["version"])?.let { JsonNumbers.intOrNull(it) }
                        ?: return@envelope BackupFailure(invalidData, "missing or malformed version")
                    val versionFailure = if (format != "calendula-settings") {
                        BackupFailure(notABackup, "unknown format: '$format'")
                    } else if (version > 1) {
                        BackupFailure(BackupProblem.NEWER_VERSION, "unsupported backup version: $version")
                    } else if (version < 1) {
                        BackupFailure(invalidData, "unsupported backup version: $version")
                    } else {
                        null
                    }
                    if (versionFailure != null) {
                        return@envelope versionFailure
                    }
                    // A NumberFormatException from the long conversion becomes null, so
                    // "exportedAt": "abc" fails the same way as a missing key.
                    val exportedAtValue = JsonAccess.primitiveOrNull(root["exportedAt"])
                    val exportedAt = exportedAtValue?.let {
                        try {
                            JsonNumbers.longValue(it)
                        } catch (e: JsonNumberError) {
                            null
                        }
                    } ?: return@envelope BackupFailure(invalidData, "missing or malformed exportedAt")
                    // appVersion is optional: an absent key or JSON null gives null, but a present
                    // non-string such as 5 fails as malformed.
                    val appVersionNode = root["appVersion"]?.takeUnless { it is JsonNullValue }
                    val appVersion: String?
                    if (appVersionNode != null) {
                        val scalar = (appVersionNode as? JsonScalar)?.takeIf { it.isString() }
                        appVersion = if (scalar is JsonNullValue) null else scalar?.content()
                        if (appVersion == null) {
                            return@envelope BackupFailure(invalidData, "malformed appVersion")
                        }
                    } else {
                        appVersion = null
                    }
                    // Everything except the envelope's own keys is kept as backup data
                    val payload = LinkedHashMap<String, JsonNode>()
                    // The envelope's metadata keys are dropped, and the rest keep their original
                    // order because the map is a LinkedHashMap.
                    for ((key, value) in root) {
                        if (!BackupFormat.METADATA_KEYS.contains(key)) {
                            payload[key] = value
                        }
                    }
                    BackupSuccess(BackupEnvelope(version, exportedAt, appVersion, JsonMap(payload)))
                }
                else -> {
                    Failures.noBranch()
                    return null
                }
            }
            // The second stage decodes the payload; a failure from the first stage skips it and is
            // passed on as is.
            val decoded: Any = if (envelope !is BackupFailure) {
                if (envelope !is BackupSuccess) {
                    Failures.noBranch()
                    return null
                }
                val backup = envelope.value as BackupEnvelope
                try {
                    val data = backup.data
                    // The app section is optional, but a missing settings object is sent to
                    // JsonAccess.fail with "settings: missing".
                    val appSection = JsonFields.objectOrNull(data, "app")
                    val settingsSection = JsonFields.objectOrNull(data, "settings")
                        ?: JsonAccess.fail("settings: missing")
                    val settings = BackupCodec.settingsCodec.decode(settingsSection)
                    // A backup without calendars gives an empty list; capacity comes from the size
                    // when the result is a Collection, otherwise 10.
                    val calendarObjects: Iterable<JsonMap> = JsonFields.calendarList(data) ?: emptyList()
                    val calendars = ArrayList<CalendarSetting>(
                        if (calendarObjects is Collection<*>) calendarObjects.size else 10
                    )
                    for (calendarObject in calendarObjects) {
                        calendars.add(BackupCodec.decodeCalendar(calendarObject))
                    }
                    // A language key that is present gives a LanguageSetting even when its tag is
                    // null, while an absent key gives null.
                    val language = if (appSection != null && appSection.containsKey("language")) {
                        LanguageSetting(JsonFields.stringOrNull(appSection, "language"))
                    } else {
                        null
                    }
                    val launcherName = appSection?.let { JsonFields.stringOrNull(it, "launcher_name") }
                    // The launcher must equal an enum name exactly; an unknown name gives null
                    // with no warning.
                    val launcher = if (launcherName != null) {
                        LauncherName.entries.firstOrNull { it.name == launcherName }
                    } else {
                        null
                    }
                    BackupSuccess(ParsedBackup(settings, calendars, language, launcher))
                } catch (e: BackupDataException) {
                    BackupFailure(e.kind, e.detail)
                }
            } else {
                envelope
            }
            // Failures return at once as the result, with no suspension and no access to the
            // device.
            if (decoded is BackupFailure) {
                return decoded
            }
            if (decoded !is BackupSuccess) {
                Failures.noBranch()
                return null
            }
            parsed = decoded.value as ParsedBackup
            // slotA and label are set before the call, so a suspended call can resume on the state
            // 1 path with the parsed backup.
            val dataFlow = importer.store.dataFlow()
            slotA = parsed
            label = 1
            snapshotValue = CommonOps.firstValue(dataFlow, this)
            if (snapshotValue === suspended) {
                return suspended
            }
        }
        // Both the direct path and the resumed path continue from here with parsed and the
        // snapshot.
        val snapshot = snapshotValue as PreferenceSnapshot
        val languages = Languages.available(importer.appContext)
        val calendarStore = importer.calendarStore
        // Device calendars are read only when the backup has calendars. An exception or an empty
        // device list gives null, which later means the calendars could not be read.
        val deviceCalendars: List<DeviceCalendar>? = if (parsed.calendars.isEmpty()) {
            emptyList()
        } else {
            runCatching { calendarStore.calendars() }.getOrNull()?.takeIf { it.isNotEmpty() }
        }
        // An error while reading special calendars gives an empty list, so they all stay
        // unmatched.
        val specialCalendars: List<SpecialCalendar> =
            runCatching { calendarStore.specialCalendars() }.getOrDefault(emptyList())
        val contactsGranted = Permissions.isGranted(importer.host.context, "android.permission.READ_CONTACTS")
        val installedFonts = ArrayList<CustomFont>()
        for (font in CustomFont.entries) {
            // A font counts as installed when filesDir/fonts/<lowercase enum name>.ttf exists and
            // is not empty; for an entry named ABC, that is fonts/abc.ttf.
            val fontFile = File(File(importer.appContext.filesDir, "fonts"), font.name.lowercase(Locale.ROOT) + ".ttf")
            if (fontFile.exists() && fontFile.length() > 0L) {
                installedFonts.add(font)
            }
        }
        val availableFonts = installedFonts.toSet()
        // The backup folder counts as set when the snapshot holds any raw value for its key.
        val hasBackupFolder = PreferenceLookup.rawValue(snapshot, SettingKeys.backupFolderKey) != null
        val calendarSettings = parsed.calendars
        val warnings = ArrayList<Any>()
        // The restored settings are a mutable copy, so reverting values never changes
        // parsed.settings.
        val restored = LinkedHashMap<Any?, Any?>(parsed.settings)
        // Settings that cannot take effect on this device keep their current values
        for (font in CustomFont.entries) {
            // Ordinal 0 maps to firstFontKey and 1 to secondFontKey; any further entry goes to
            // Failures.noBranch and the method returns null.
            val key = when (font.ordinal) {
                0 -> SettingKeys.firstFontKey
                1 -> SettingKeys.secondFontKey
                else -> {
                    Failures.noBranch()
                    return null
                }
            }
            // A "custom" font whose file is missing reverts to the device's current value, with
            // one FontMissing warning per font.
            if (restored[key] == "custom" && !availableFonts.contains(font)) {
                restored[key] = PreferenceValues.valueOf(snapshot, key)
                warnings.add(FontMissing(font))
            }
        }
        val contactsKey = SettingKeys.contactsKey
        // Enabling contacts without READ_CONTACTS reverts to the current value and adds a warning.
        if (restored[contactsKey] == true && !contactsGranted) {
            restored[contactsKey] = PreferenceValues.valueOf(snapshot, contactsKey)
            warnings.add(ContactsPermissionMissing.INSTANCE)
        }
        val autoBackupKey = SettingKeys.autoBackupKey
        // Auto backup stays as the current value when no backup folder is configured.
        if (restored[autoBackupKey] == true && !hasBackupFolder) {
            restored[autoBackupKey] = PreferenceValues.valueOf(snapshot, autoBackupKey)
            warnings.add(BackupFolderMissing.INSTANCE)
        }
        var language = parsed.language
        // A tag is resolved against the available languages. A resolved value in the list replaces
        // the setting, otherwise the language is dropped with a warning, and a null tag is kept as
        // it is.
        if (language != null) {
            val tag = language.tag
            if (tag != null) {
                val resolved = Languages.resolve(tag, languages)
                if (languages.contains(resolved)) {
                    language = LanguageSetting(resolved)
                } else {
                    warnings.add(LanguageUnavailable(tag))
                    language = null
                }
            }
        }
        // This is read after the contacts revert, so a reverted contacts setting also stops
        // special calendars from being matched.
        val contactsEnabled = restored[contactsKey] == true
        val matchedCalendars = LinkedHashMap<Long, CalendarSetting>()
        val unmatchedSpecial = ArrayList<CalendarSetting>()
        // When calendars could not be read, one warning covers all of them and no matching is
        // tried.
        if (deviceCalendars == null) {
            if (calendarSettings.isNotEmpty()) {
                warnings.add(CalendarsUnreadable.INSTANCE)
            }
        } else {
            // Identities that occur more than once in the backup cannot be matched
            val duplicated = calendarSettings.groupingBy { it.identity }.eachCount().filterValues { it > 1 }.keys
            for (setting in calendarSettings) {
                val identity = setting.identity
                val displayName = identity.displayName
                val accountName = identity.accountName
                val specialKind = identity.specialKind
                // Special calendars match by kind only when contacts are enabled and the per-kind
                // key is not explicitly false. Without a device match they go to unmatchedSpecial,
                // and with contacts disabled they are dropped silently.
                if (specialKind != null) {
                    val disabled =
                        restored[SettingKeyFactory.keyFor(specialKind, SettingKeys.specialCalendarKey)] == false
                    if (contactsEnabled && !disabled) {
                        val calendarId = specialCalendars.firstOrNull { it.kind === specialKind }?.calendarId
                        if (calendarId != null) {
                            matchedCalendars[calendarId] = setting
                        } else {
                            unmatchedSpecial.add(setting)
                        }
                    }
                } else if (duplicated.contains(identity)) {
                    val warning = CalendarNotMatched(accountName, displayName, true)
                    if (!warnings.contains(warning)) {
                        warnings.add(warning)
                    }
                } else {
                    // A regular calendar needs exactly one non-excluded device calendar with the
                    // same account type, display name and account name. No match warns with
                    // ambiguous false, and two or more warn with ambiguous true.
                    val candidates = ArrayList<DeviceCalendar>()
                    for (candidate in deviceCalendars) {
                        if (!candidate.excluded && (candidate.accountType == identity.accountType &&
                                candidate.displayName == displayName && candidate.accountName == accountName)
                        ) {
                            candidates.add(candidate)
                        }
                    }
                    if (candidates.size == 1) {
                        matchedCalendars[candidates.first().id] = setting
                    } else {
                        val ambiguous = candidates.size > 1
                        warnings.add(CalendarNotMatched(accountName, displayName, ambiguous))
                    }
                }
            }
        }
        // A null map tells the apply step that calendars were unreadable, while an empty map means
        // none matched.
        val calendarMatches = if (deviceCalendars != null) matchedCalendars else null
        val plan = RestorePlan(restored, calendarMatches, unmatchedSpecial, language, parsed.launcher, warnings)
        val specialIds = specialCalendars.map { it.calendarId }.toSet()
        val dispatcher = WorkDispatchers.background
        // The apply task gets the snapshot, the available languages and the special calendar ids
        // along with the plan.
        val applyTask = RestoreApplyTask(importer, plan, snapshot, languages, specialIds, null, 8)
        // slotA is cleared and label set to 2 before switching, so resuming returns the apply
        // task's result through the state 2 branch.
        slotA = null
        label = 2
        return ContextSwitch.runIn(dispatcher, applyTask, this)
    }

    /**
     * Each invoke builds a fresh instance through create and starts it with the unit value, so the
     * stored slots are never shared between runs.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(completion as Resumable, value) as CalendarSuspendTask).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * The captured slots are copied into a new instance with the same index. For indices 4, 6, 7
     * and 11 to 14 the argument goes into slotA, and for 5 and 16 into slotB.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable {
        return when (switchIndex.toInt()) {
            0 -> CalendarSuspendTask(slotB, slotC, completion, 0)
            1 -> CalendarSuspendTask(slotC, completion, 1)
            2 -> CalendarSuspendTask(slotB, slotC, completion, 2)
            3 -> CalendarSuspendTask(slotA, slotB, slotC, completion, 3)
            4 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 4)
                task.slotA = value
                task
            }
            5 -> {
                val task = CalendarSuspendTask(slotC, completion, 5)
                task.slotB = value
                task
            }
            6 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 6)
                task.slotA = value
                task
            }
            7 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 7)
                task.slotA = value
                task
            }
            8 -> CalendarSuspendTask(slotC, completion, 8)
            9 -> CalendarSuspendTask(slotB, slotC, completion, 9)
            10 -> CalendarSuspendTask(slotA, slotB, slotC, completion, 10)
            11 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 11)
                task.slotA = value
                task
            }
            12 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 12)
                task.slotA = value
                task
            }
            13 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 13)
                task.slotA = value
                task
            }
            14 -> {
                val task = CalendarSuspendTask(slotB, slotC, completion, 14)
                task.slotA = value
                task
            }
            15 -> CalendarSuspendTask(slotB, slotC, completion, 15)
            16 -> {
                val task = CalendarSuspendTask(slotC, completion, 16)
                task.slotB = value
                task
            }
            else -> CalendarSuspendTask(slotA, slotB, slotC, completion, 17)
        }
    }

    /**
     * Only switchIndex 9 has a body here; any other index throws an IllegalStateException naming
     * the index.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val state = label.toInt()
        return when (switchIndex.toInt()) {
            9 -> importBackup(result)
            else -> throw IllegalStateException("CalendarSuspendTask: no body $switchIndex")
        }
    }
}
