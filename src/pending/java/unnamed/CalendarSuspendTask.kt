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

// Several suspend lambda bodies share this class; switchIndex selects the body and label the resume point.
class CalendarSuspendTask(
    slotA: Any?,
    slotB: Any?,
    slotC: Any?,
    completion: Resumable?,
    val switchIndex: Byte
) : ContinuationBase(2, completion), BinaryFunction {

    /**
     * slotA and slotB carry values across suspension points; each body writes them before setting
     * label and suspending.
     */
    var slotA: Any? = slotA
    var slotB: Any? = slotB
    val slotC: Any? = slotC

    /**
     * The resume point inside the selected body; an unknown value reports a resume before invoke.
     */
    var label: Byte = 0

    constructor(slotB: Any?, slotC: Any?, completion: Resumable?, switchIndex: Byte) :
        this(null, slotB, slotC, completion, switchIndex)

    constructor(slotC: Any?, completion: Resumable?, switchIndex: Byte) :
        this(null, null, slotC, completion, switchIndex)

    // Reads a settings backup, checks it against the device and hands the restore plan on.
    private fun importBackup(input: Any?): Any? {
        // Two suspensions. Label 0 parses and validates the text, then waits for the current
        // preferences (label 1). Label 1 builds the restore plan and passes it to the background
        // dispatcher (label 2), whose result is returned unchanged. Every validation problem comes
        // back as a BackupFailure value instead of being thrown.
        val notABackup = BackupProblem.NOT_A_BACKUP
        val importer = slotC as BackupImporter
        val state = label.toInt()
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val snapshotValue: Any?
        val parsed: ParsedBackup
        // Label 2 is the return from the apply step; its result is the result of the import.
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    ResultChecks.checkResult(input)
                    return input
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            parsed = slotA as ParsedBackup
            ResultChecks.checkResult(input)
            snapshotValue = input
        } else {
            ResultChecks.checkResult(input)
            val text = slotB as String
            // A leading byte-order mark is dropped first, so a file saved with one still parses
            // and the mark does not count toward the limit.
            val stripped = text.removePrefix("\ufeff")
            // 8388608 is 8 × 1024 × 1024 characters; a text of exactly that length is still
            // accepted.
            val sized: Any = if (stripped.length > 8388608) {
                BackupFailure(BackupProblem.TOO_LARGE, "backup exceeds 8388608 characters")
            } else {
                BackupSuccess(stripped)
            }
            val envelope: Any = when (sized) {
                is BackupFailure -> sized
                is BackupSuccess -> run envelope@{
                    val root = try {
                        BackupFormat.json.parse(sized.value as String)
                    } catch (e: JsonSyntaxError) {
                        return@envelope BackupFailure(notABackup, "not JSON: " + e.message)
                    }
                    if (root !is JsonMap) {
                        return@envelope BackupFailure(notABackup, "not a JSON object")
                    }
                    // Only a JSON string counts as a format. A number, or a missing key, yields
                    // null and is reported as unknown format 'null'.
                    val format = (root["format"] as? JsonScalar)?.takeIf { it.isString() }?.content()
                    if (format != "calendula-settings") {
                        return@envelope BackupFailure(notABackup, "unknown format: '$format'")
                    }
                    val invalidData = BackupProblem.INVALID_DATA
                    // The version must read as an integer; a missing, null or non-numeric value is
                    // INVALID_DATA rather than NOT_A_BACKUP.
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
                    // exportedAt is required and must read as a long; a number that does not fit
                    // is treated like a missing one.
                    val exportedAtValue = JsonAccess.primitiveOrNull(root["exportedAt"])
                    val exportedAt = exportedAtValue?.let {
                        try {
                            JsonNumbers.longValue(it)
                        } catch (e: JsonNumberError) {
                            null
                        }
                    } ?: return@envelope BackupFailure(invalidData, "missing or malformed exportedAt")
                    // appVersion is optional: an absent key and a JSON null both give null, but
                    // any other non-string value fails.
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
                    // LinkedHashMap keeps the key order of the file in the payload.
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
            val decoded: Any = if (envelope !is BackupFailure) {
                if (envelope !is BackupSuccess) {
                    Failures.noBranch()
                    return null
                }
                val backup = envelope.value as BackupEnvelope
                // Decoding problems are thrown as BackupDataException and turned into a
                // BackupFailure with the same kind and detail. Other exceptions are not caught
                // here.
                try {
                    val data = backup.data
                    val appSection = JsonFields.objectOrNull(data, "app")
                    // The "app" section is optional; a missing "settings" section fails the whole
                    // import.
                    val settingsSection = JsonFields.objectOrNull(data, "settings")
                        ?: JsonAccess.fail("settings: missing")
                    val settings = BackupCodec.settingsCodec.decode(settingsSection)
                    // A missing calendar list is read as no calendars, not as an error.
                    val calendarObjects: Iterable<JsonMap> = JsonFields.calendarList(data) ?: emptyList()
                    val calendars = ArrayList<CalendarSetting>(
                        if (calendarObjects is Collection<*>) calendarObjects.size else 10
                    )
                    for (calendarObject in calendarObjects) {
                        calendars.add(BackupCodec.decodeCalendar(calendarObject))
                    }
                    // A present "language" key yields a LanguageSetting even when its value is not
                    // a string, with a null tag. An absent key leaves the language at null.
                    val language = if (appSection != null && appSection.containsKey("language")) {
                        LanguageSetting(JsonFields.stringOrNull(appSection, "language"))
                    } else {
                        null
                    }
                    val launcherName = appSection?.let { JsonFields.stringOrNull(it, "launcher_name") }
                    // An unknown launcher name is dropped silently; no warning is added for it.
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
            if (decoded is BackupFailure) {
                return decoded
            }
            if (decoded !is BackupSuccess) {
                Failures.noBranch()
                return null
            }
            parsed = decoded.value as ParsedBackup
            val dataFlow = importer.store.dataFlow()
            // The parsed backup goes into slotA before label changes, so resuming at label 1 finds
            // it there.
            slotA = parsed
            label = 1
            snapshotValue = CommonOps.firstValue(dataFlow, this)
            if (snapshotValue === suspended) {
                return suspended
            }
        }
        val snapshot = snapshotValue as PreferenceSnapshot
        val languages = Languages.available(importer.appContext)
        val calendarStore = importer.calendarStore
        // Device calendars are only read when the backup has calendar settings. A read error and
        // an empty result both give null, which later adds CalendarsUnreadable.
        val deviceCalendars: List<DeviceCalendar>? = if (parsed.calendars.isEmpty()) {
            emptyList()
        } else {
            runCatching { calendarStore.calendars() }.getOrNull()?.takeIf { it.isNotEmpty() }
        }
        // A failure here gives an empty list with no warning, so enabled special calendars end up
        // in unmatchedSpecial.
        val specialCalendars: List<SpecialCalendar> =
            runCatching { calendarStore.specialCalendars() }.getOrDefault(emptyList())
        val contactsGranted = Permissions.isGranted(importer.host.context, "android.permission.READ_CONTACTS")
        val installedFonts = ArrayList<CustomFont>()
        for (font in CustomFont.entries) {
            // A font counts as installed only if filesDir/fonts/<name>.ttf exists and is not
            // empty. Locale.ROOT keeps the file name the same under every device locale.
            val fontFile = File(File(importer.appContext.filesDir, "fonts"), font.name.lowercase(Locale.ROOT) + ".ttf")
            if (fontFile.exists() && fontFile.length() > 0L) {
                installedFonts.add(font)
            }
        }
        val availableFonts = installedFonts.toSet()
        // The raw value is checked so that a default does not count as a chosen backup folder.
        val hasBackupFolder = PreferenceLookup.rawValue(snapshot, SettingKeys.backupFolderKey) != null
        val calendarSettings = parsed.calendars
        val warnings = ArrayList<Any>()
        // The plan works on a copy; parsed.settings itself is not changed.
        val restored = LinkedHashMap<Any?, Any?>(parsed.settings)
        // Settings that cannot take effect on this device keep their current values
        for (font in CustomFont.entries) {
            // Only two CustomFont entries have keys here. Any further entry reaches
            // Failures.noBranch() and aborts the import.
            val key = when (font.ordinal) {
                0 -> SettingKeys.firstFontKey
                1 -> SettingKeys.secondFontKey
                else -> {
                    Failures.noBranch()
                    return null
                }
            }
            // Only the "custom" value needs a font file; the value from the current snapshot
            // replaces it and a warning is added.
            if (restored[key] == "custom" && !availableFonts.contains(font)) {
                restored[key] = PreferenceValues.valueOf(snapshot, key)
                warnings.add(FontMissing(font))
            }
        }
        val contactsKey = SettingKeys.contactsKey
        if (restored[contactsKey] == true && !contactsGranted) {
            restored[contactsKey] = PreferenceValues.valueOf(snapshot, contactsKey)
            warnings.add(ContactsPermissionMissing.INSTANCE)
        }
        val autoBackupKey = SettingKeys.autoBackupKey
        if (restored[autoBackupKey] == true && !hasBackupFolder) {
            restored[autoBackupKey] = PreferenceValues.valueOf(snapshot, autoBackupKey)
            warnings.add(BackupFolderMissing.INSTANCE)
        }
        var language = parsed.language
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
        // This reads the restored value after the permission check above, so special calendars are
        // matched only when the contacts setting will actually be on.
        val contactsEnabled = restored[contactsKey] == true
        val matchedCalendars = LinkedHashMap<Long, CalendarSetting>()
        val unmatchedSpecial = ArrayList<CalendarSetting>()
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
                // Special calendars are matched by kind, not by name. They are skipped with no
                // warning when contacts are off or their own setting is false.
                if (specialKind != null) {
                    val disabled =
                        restored[SettingKeyFactory.keyFor(specialKind, SettingKeys.specialCalendarKey)] == false
                    if (contactsEnabled && !disabled) {
                        val calendarId = specialCalendars.firstOrNull { it.kind === specialKind }?.calendarId
                        if (calendarId != null) {
                            // Two settings for the same calendar id leave the later one in the
                            // map.
                            matchedCalendars[calendarId] = setting
                        } else {
                            unmatchedSpecial.add(setting)
                        }
                    }
                } else if (duplicated.contains(identity)) {
                    // Every copy of a duplicated identity reaches this branch, and the contains
                    // check keeps one warning per identity.
                    val warning = CalendarNotMatched(accountName, displayName, true)
                    if (!warnings.contains(warning)) {
                        warnings.add(warning)
                    }
                } else {
                    val candidates = ArrayList<DeviceCalendar>()
                    for (candidate in deviceCalendars) {
                        // Excluded device calendars never match; account type, display name and
                        // account name must all be equal.
                        if (!candidate.excluded && (candidate.accountType == identity.accountType &&
                                candidate.displayName == displayName && candidate.accountName == accountName)
                        ) {
                            candidates.add(candidate)
                        }
                    }
                    // Zero candidates report not found, and several report ambiguous; only a
                    // single candidate is matched.
                    if (candidates.size == 1) {
                        matchedCalendars[candidates.first().id] = setting
                    } else {
                        val ambiguous = candidates.size > 1
                        warnings.add(CalendarNotMatched(accountName, displayName, ambiguous))
                    }
                }
            }
        }
        // null means the calendars could not be read, which differs from an empty map (readable,
        // nothing matched).
        val calendarMatches = if (deviceCalendars != null) matchedCalendars else null
        val plan = RestorePlan(restored, calendarMatches, unmatchedSpecial, language, parsed.launcher, warnings)
        val specialIds = specialCalendars.map { it.calendarId }.toSet()
        val dispatcher = WorkDispatchers.background
        val applyTask = RestoreApplyTask(importer, plan, snapshot, languages, specialIds, null, 8)
        // slotA is cleared before the last suspension so the parsed backup is not kept alive while
        // the plan is applied.
        slotA = null
        label = 2
        return ContextSwitch.runIn(dispatcher, applyTask, this)
    }

    /**
     * Each call builds a new instance, so the same lambda object can be invoked many times with
     * separate state.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(completion as Resumable, value) as CalendarSuspendTask).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Captured slots are copied into the new instance. Bodies that take an argument receive it in
     * slotA or slotB, and any index above 16 runs the final body.
     */
    override fun create(completion: Resumable, value: Any?): Resumable {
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
     * Each body is a small state machine: label 0 starts it and each suspension stores a new
     * label. Resuming at label n skips the steps before n.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any? = UnitValue.INSTANCE
        val suspended: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val state = label.toInt()
        return when (switchIndex.toInt()) {
            0 -> {
                // The busy flag is raised before waiting for PreventUserInput priority.
                val busyFlag = slotB as MutableStateHolder
                val mutator = slotC as PriorityMutator
                var failure: Throwable? = null
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        try {
                            busyFlag.updateState(null, true)
                            label = 1
                            if (mutator.awaitMutation(MutationPriority.PreventUserInput, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        ResultChecks.checkResult(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    3 -> {
                        val pending = slotA as Throwable
                        ResultChecks.checkResult(result)
                        throw pending
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Whether the wait succeeded or failed, the body does not finish while the mutator
                // is still busy. A failure is parked in slotA (label 3) and rethrown only after
                // that wait.
                val error = failure
                if (error != null) {
                    if (mutator.isBusy()) {
                        val waitTask = StateWaitTask(mutator, null, 1)
                        slotA = error
                        label = 3
                        if (FlowOperators.firstMatching(busyFlag, waitTask, this) === suspended) {
                            return suspended
                        }
                    }
                    throw error
                }
                if (!mutator.isBusy()) {
                    return unit
                }
                val waitTask = StateWaitTask(mutator, null, 1)
                label = 2
                if (FlowOperators.firstMatching(busyFlag, waitTask, this) !== suspended) unit else suspended
            }
            1 -> {
                val repository = slotC as CalendarRepository
                // Failed is returned as is when the calendars cannot be read or no sync request is
                // accepted.
                var outcome = SyncOutcome.Failed
                if (state != 0 && state != 1 && state != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultChecks.checkResult(result)
                }
                val split = try {
                    val owner: CalendarRepository
                    val calendars: List<DeviceCalendar>
                    val selected: Any?
                    if (state == 2) {
                        calendars = slotB as List<DeviceCalendar>
                        owner = slotA as CalendarRepository
                        ResultChecks.checkResult(result)
                        selected = result
                    } else {
                        val listed: Any?
                        if (state == 0) {
                            val calendarsFlow = repository.calendarsFlow()
                            slotA = repository
                            label = 1
                            listed = CommonOps.firstValue(calendarsFlow, this)
                            if (listed === suspended) {
                                return suspended
                            }
                            owner = repository
                        } else {
                            owner = slotA as CalendarRepository
                            ResultChecks.checkResult(result)
                            listed = result
                        }
                        calendars = listed as List<DeviceCalendar>
                        val selectionFlow = repository.preferences.syncSelection
                        slotA = owner
                        slotB = calendars
                        label = 2
                        selected = CommonOps.firstValue(selectionFlow, this)
                        if (selected === suspended) {
                            return suspended
                        }
                    }
                    owner.splitForSync(calendars, selected as Set<Long>)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.w("CalendarRepository", "Sync request skipped: calendars unreadable", e)
                    return SyncResult(outcome)
                }
                val ready = split.ready
                val needingAccess = split.needingAccess
                // With nothing ready, NeedsAccess is reported when some calendars need access,
                // otherwise NothingToSync.
                if (ready.isEmpty()) {
                    return SyncResult(
                        if (needingAccess.isEmpty()) SyncOutcome.NothingToSync else SyncOutcome.NeedsAccess
                    )
                }
                val requested = LinkedHashSet<SyncTarget>()
                for (target in ready) {
                    if (repository.requestSync(target as SyncTarget, true)) {
                        requested.add(target)
                    }
                }
                if (!requested.isEmpty()) {
                    // A refused request outranks missing access. With 3 ready and 2 accepted the
                    // result is PartlyFailed, even if other calendars also need access.
                    outcome = if (requested.size < ready.size) {
                        SyncOutcome.PartlyFailed
                    } else if (!needingAccess.isEmpty()) {
                        SyncOutcome.SomeNeedAccess
                    } else {
                        SyncOutcome.Requested
                    }
                }
                SyncResult(outcome, requested)
            }
            2 -> {
                val query = slotB as String
                val repository = slotC as CalendarRepository
                val hidden: Set<Long>
                val extraValue: Any?
                when (state) {
                    0, 1 -> {
                        val hiddenValue: Any?
                        if (state == 0) {
                            ResultChecks.checkResult(result)
                            // A blank query returns at once without reading preferences or the
                            // provider.
                            if (query.isBlank()) {
                                return emptyList<EventMatch>()
                            }
                            val hiddenFlow = repository.preferences.hiddenIds
                            label = 1
                            hiddenValue = CommonOps.firstValue(hiddenFlow, this)
                            if (hiddenValue === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.checkResult(result)
                            hiddenValue = result
                        }
                        hidden = hiddenValue as Set<Long>
                        slotA = hidden
                        label = 2
                        extraValue = repository.collectExcludedIds(this)
                        if (extraValue === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        hidden = slotA as Set<Long>
                        ResultChecks.checkResult(result)
                        extraValue = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Hidden ids and the extra excluded ids are filtered after the query, not in the
                // SQL selection.
                val excluded = SetOps.combine(hidden, extraValue as Iterable<Long>)
                val provider = repository.provider
                provider.ensureReadable()
                // At most 8 terms are searched; every term must match (AND), and each term matches
                // if any of its variants does.
                val terms = SearchTerms.tokenize(query).take(8)
                var matches: List<EventMatch> = emptyList()
                if (terms.isNotEmpty()) {
                    val termVariants = ArrayList<List<String>>(terms.size)
                    for (term in terms) {
                        // Terms with non-ASCII letters are searched in several letter cases
                        val variants = if (term.any {
                                // SQLite's LIKE ignores case only for ASCII letters. A term with
                                // other cased letters is therefore bound as itself, lowercase,
                                // uppercase and capitalised. For "éCOLE" that gives "éCOLE",
                                // "école", "ÉCOLE" and "École"; distinct() drops repeats before
                                // each is escaped for LIKE.
                                it > '\u007f' && (Character.isUpperCase(it) || Character.isLowerCase(it))
                            }) {
                            val lower = term.lowercase(Locale.ROOT)
                            val upper = term.uppercase(Locale.ROOT)
                            val capitalized = if (lower.isNotEmpty()) {
                                Character.toUpperCase(lower[0]).toString() + lower.substring(1)
                            } else {
                                lower
                            }
                            listOf(term, lower, upper, capitalized).distinct().map { CalendarStore.likeArgument(it) }
                        } else {
                            listOf(CalendarStore.likeArgument(term))
                        }
                        termVariants.add(variants)
                    }
                    // The argument list below must match the placeholders MappingLambda(9) writes.
                    // Groups come in the same order, and each variant is bound three times in a
                    // row. Changing one side without the other shifts every later argument.
                    val condition = termVariants.joinToString(" AND ", transform = MappingLambda(9))
                    val arguments = ArrayList<String>()
                    for (group in termVariants) {
                        val groupArguments = ArrayList<String>()
                        for (variant in group) {
                            val repeated = ArrayList<String>(3)
                            for (i in 0 until 3) {
                                repeated.add(variant)
                            }
                            groupArguments.addAll(repeated)
                        }
                        arguments.addAll(groupArguments)
                    }
                    // Deleted rows are left out, and so are rows with original_id or
                    // original_sync_id set. Those are exceptions to a recurring event, so a series
                    // appears once and not per changed occurrence.
                    val selection =
                        "($condition) AND deleted = 0 AND original_id IS NULL AND original_sync_id IS NULL"
                    val cursor = provider.resolver().query(
                        CalendarContract.Events.CONTENT_URI,
                        EventQuery.PROJECTION,
                        selection,
                        arguments.toTypedArray(),
                        "dtstart DESC"
                    )
                    // A null cursor leaves the result empty.
                    if (cursor != null) {
                        matches = cursor.use {
                            val reader = ColumnReader(cursor)
                            val rows = ArrayList<EventMatch>(cursor.count)
                            while (cursor.moveToNext()) {
                                val extra = cursor.getString(12)
                                // Rows that cannot be read are skipped, not reported.
                                var event = EventRows.read(reader) ?: continue
                                if (event.recurring) {
                                    val eventId = event.eventId
                                    // For a recurring row, dtstart is the start of the series. The
                                    // shown dates are replaced by the next occurrence within
                                    // 63072000000 ms (730 × 86400000). Failing that, the latest
                                    // past occurrence in the same span is used. With neither, the
                                    // series dates stay.
                                    val now = System.currentTimeMillis()
                                    // Looks 730 days ahead for an occurrence, then 730 days back
                                    val range = provider.findInstanceRange(eventId, now, now + 63072000000L, true)
                                        ?: provider.findInstanceRange(eventId, now - 63072000000L, now, false)
                                    if (range != null) {
                                        val start = (range.startValue as Number).toLong()
                                        val end = (range.endValue as Number).toLong()
                                        event = event.copy(
                                            begin = CommonOps.instantOf(start),
                                            end = CommonOps.instantOf(end)
                                        )
                                    }
                                }
                                // Rows keep the dtstart DESC order of the query even when begin
                                // was moved to a later occurrence.
                                rows.add(EventMatch(event, extra, cursor.getString(2)))
                            }
                            rows
                        }
                    }
                }
                if (!excluded.isEmpty()) {
                    val visible = ArrayList<EventMatch>()
                    for (match in matches) {
                        if (!excluded.contains(match.event.calendarId)) {
                            visible.add(match)
                        }
                    }
                    return visible
                }
                matches
            }
            3 -> {
                val coordinator = slotB as BackupCoordinator
                val currentValue: Any?
                when (state) {
                    0, 1 -> {
                        ResultChecks.checkResult(result)
                        if (state == 0) {
                            // All jobs in slotA finish before the backup state is read; refresh
                            // runs only when that state differs from slotC.
                            val jobs = slotA as List<*>
                            label = 1
                            if (JobOps.joinAll(jobs, this) === suspended) {
                                return suspended
                            }
                        }
                        val stateFlow = coordinator.settings.backupState
                        label = 2
                        currentValue = CommonOps.firstValue(stateFlow, this)
                        if (currentValue === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        ResultChecks.checkResult(result)
                        currentValue = result
                    }
                    3 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (currentValue == slotC) {
                    return unit
                }
                label = 3
                if (coordinator.refresh(this) !== suspended) unit else suspended
            }
            4 -> {
                val uri = slotC as Uri
                val coordinator = slotB as BackupCoordinator
                val settings = coordinator.settings
                val context = coordinator.context
                if (state !in 0..3) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultChecks.checkResult(result)
                    try {
                        // Flag 3 is read plus write (FLAG_GRANT_READ_URI_PERMISSION |
                        // FLAG_GRANT_WRITE_URI_PERMISSION).
                        context.contentResolver.takePersistableUriPermission(uri, 3)
                    } catch (e: Throwable) {
                        // A grant that cannot be persisted is ignored
                    }
                    val folder = uri.toString()
                    slotA = null
                    label = 1
                    if (settings.prefs.edit(UriUpdateLambda(folder, null, 1), this) === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.checkResult(result)
                }
                // Steps run in order: store the folder, reload, read the auto-backup flag.
                // Resuming at a later label skips the earlier ones.
                if (state <= 1) {
                    slotA = null
                    label = 2
                    if (coordinator.reload(this) === suspended) {
                        return suspended
                    }
                }
                val autoBackup: Any?
                if (state <= 2) {
                    val autoBackupFlow = settings.autoBackupEnabled
                    slotA = null
                    label = 3
                    autoBackup = CommonOps.firstValue(autoBackupFlow, this)
                    if (autoBackup === suspended) {
                        return suspended
                    }
                } else {
                    autoBackup = result
                }
                if (autoBackup as Boolean) {
                    BackupScheduler.schedule(context)
                }
                unit
            }
            5 -> {
                val engine = slotC as StoreEngine
                val collector: ValueCollector
                val loaded: StoreState
                when (state) {
                    0, 1 -> {
                        val stateValue: Any?
                        if (state == 0) {
                            ResultChecks.checkResult(result)
                            collector = slotB as ValueCollector
                            slotB = collector
                            label = 1
                            stateValue = ContextSwitch.runIn(
                                engine.coordinator.context(),
                                EngineReadLambda(engine, null, 1),
                                this
                            )
                            if (stateValue === suspended) {
                                return suspended
                            }
                        } else {
                            collector = slotB as ValueCollector
                            ResultChecks.checkResult(result)
                            stateValue = result
                        }
                        val current = stateValue as StoreState
                        // Only a loaded state goes on. A read failure is rethrown, and a closed
                        // store ends without emitting. Unread and pending states count as a broken
                        // invariant of the store.
                        if (current !is LoadedState) {
                            if (current !is UnreadState) {
                                if (current is ReadFailedState) {
                                    throw current.error
                                }
                                if (current is ClosedState) {
                                    return unit
                                }
                                if (current is PendingState) {
                                    Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                                    return null
                                }
                                Failures.noBranch()
                                return null
                            }
                            Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        val value = current.value
                        slotB = collector
                        slotA = current
                        label = 2
                        // The loaded value is emitted first; emitAll then forwards later changes.
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                        loaded = current
                    }
                    2 -> {
                        loaded = slotA as LoadedState
                        collector = slotB as ValueCollector
                        ResultChecks.checkResult(result)
                    }
                    3 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val memoryState = engine.memoryCache.state
                val engineLambda = EngineLambda(engine, null, 4)
                val sourceFlow = ChainedFlow(engineLambda, memoryState)
                val selector = SelectorLambda(2, null, 0)
                val pairedFlow = PairedFlow(sourceFlow, selector, 2)
                val stateLambda = StateLambda(loaded, null, 3)
                val chainedFlow = ChainedFlow(pairedFlow, stateLambda, 1)
                val wrappedFlow = WrappedFlow(chainedFlow, 0)
                val callback = EngineCallback(engine, null)
                val guardedFlow = GuardedFlow(wrappedFlow, callback, 0)
                slotB = null
                slotA = null
                label = 3
                if (FlowOperators.emitAll(collector, guardedFlow, this) !== suspended) unit else suspended
            }
            6 -> {
                val request = slotC as LoadRequest
                val controller = slotB as LoadController
                if (state == 3) {
                    ResultChecks.checkResult(result)
                    return unit
                }
                if (state !in 0..2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val collector = slotA as ValueCollector
                ResultChecks.checkResult(result)
                // The loading marker is skipped when the same request was last loaded
                // successfully. lastRequest is kept only for a LoadedResult, so a failed request
                // shows the marker again next time.
                if (state == 0 && controller.lastRequest != request) {
                    slotA = collector
                    label = 1
                    if (collector.emit(LoadingMarker.INSTANCE, this) === suspended) {
                        return suspended
                    }
                }
                val loadResult: Any?
                if (state <= 1) {
                    slotA = collector
                    label = 2
                    loadResult = controller.load(request, this)
                    if (loadResult === suspended) {
                        return suspended
                    }
                } else {
                    loadResult = result
                }
                controller.lastRequest = if (loadResult !is LoadedResult) null else request
                slotA = null
                label = 3
                if (collector.emit(loadResult, this) !== suspended) unit else suspended
            }
            7 -> {
                val uri = slotC as Uri
                val handler = slotB as FolderPickHandler
                if (state == 4) {
                    ResultChecks.checkResult(result)
                    return unit
                }
                if (state !in 0..3) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The folder is stored before auto-backup is switched on, and backup work is
                // requested only after scheduling.
                if (state == 0) {
                    ResultChecks.checkResult(result)
                    try {
                        handler.context.contentResolver.takePersistableUriPermission(uri, 3)
                    } catch (e: Throwable) {
                        // A grant that cannot be persisted is ignored
                    }
                    val settings = handler.settings
                    val folder = uri.toString()
                    slotA = null
                    label = 1
                    if (settings.prefs.edit(UriUpdateLambda(folder, null, 1), this) === suspended) {
                        return suspended
                    }
                } else {
                    ResultChecks.checkResult(result)
                }
                if (state <= 1) {
                    val settings = handler.settings
                    slotA = null
                    label = 2
                    if (settings.prefs.set(SettingKeys.autoBackupKey, true, this) === suspended) {
                        return suspended
                    }
                }
                if (state <= 2) {
                    slotA = null
                    label = 3
                    if (BackupScheduler.prepare(handler.context, handler.settings, this) === suspended) {
                        return suspended
                    }
                }
                BackupScheduler.schedule(handler.context)
                slotA = null
                label = 4
                if (SettingsStore.requestWork(handler.settings, WorkKind.Backup, this) !== suspended) unit else suspended
            }
            8 -> {
                lateinit var scanner: ReminderScanner
                val lock: AsyncLock
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        scanner = slotC as ReminderScanner
                        val scanLock = scanner.scanLock
                        lock = scanLock
                        slotA = lock
                        slotB = scanner
                        label = 1
                        // The lock is held for the whole scan and released on every exit,
                        // including a rethrown throwable.
                        if (scanLock.acquire(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scanner = slotB as ReminderScanner
                        lock = slotA as AsyncLock
                        ResultChecks.checkResult(result)
                    }
                    2 -> lock = slotA as AsyncLock
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                var outcome: Any? = unit
                try {
                    try {
                        if (state == 2) {
                            ResultChecks.checkResult(result)
                        } else {
                            slotA = lock
                            slotB = null
                            label = 2
                            if (scanner.scan(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: SecurityException) {
                        // A missing calendar permission and other scan errors are logged, not
                        // rethrown.
                        outcome = Log.w("ReminderScanner", "Reminder scan lacks the calendar permission", e)
                    } catch (e: Exception) {
                        outcome = Log.w("ReminderScanner", "Reminder scan failed", e)
                    }
                } catch (e: Throwable) {
                    lock.release(null)
                    throw e
                }
                lock.release(null)
                outcome
            }
            9 -> importBackup(result)
            10 -> {
                val font = slotB as CustomFont
                val viewModel = slotA as SettingsViewModel
                when (state) {
                    0, 1 -> {
                        val importedValue: Any?
                        if (state == 0) {
                            ResultChecks.checkResult(result)
                            val ioContext = viewModel.ioContext
                            val importTask = FontImportLambda(viewModel, font, slotC as Uri, null, 16)
                            label = 1
                            importedValue = ContextSwitch.runIn(ioContext, importTask, this)
                            if (importedValue === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.checkResult(result)
                            importedValue = result
                        }
                        // A failed import emits on fontErrors and leaves the font setting
                        // unchanged.
                        if (!(importedValue as Boolean)) {
                            val errors = viewModel.fontErrors
                            label = 3
                            if (errors.emit(unit, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        val settings = viewModel.settings
                        label = 2
                        if (settings.markFontChanged(font, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> ResultChecks.checkResult(result)
                    3 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Body 11 writes "custom" for this font; create puts the settings store into its
                // slotA.
                viewModel.updateSettings(CalendarSuspendTask(font, "custom", null, 11))
                unit
            }
            11 -> {
                val value = slotC as String
                if (state == 0) {
                    ResultChecks.checkResult(result)
                    val store = slotA as SettingsStore
                    // Labels 1 and 2 only record which key was written; both finish the same way.
                    val written = when ((slotB as CustomFont).ordinal) {
                        0 -> {
                            slotA = null
                            label = 1
                            store.prefs.set(SettingKeys.firstFontKey, value, this)
                        }
                        1 -> {
                            slotA = null
                            label = 2
                            store.prefs.set(SettingKeys.secondFontKey, value, this)
                        }
                        else -> {
                            Failures.noBranch()
                            return null
                        }
                    }
                    if (written !== suspended) unit else suspended
                } else if (state == 1 || state == 2) {
                    ResultChecks.checkResult(result)
                    unit
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }
            12 -> {
                val appliedValue: Any?
                when (state) {
                    0, 1 -> {
                        val channels = slotA as NotificationChannels
                        val calendarsValue: Any?
                        if (state == 0) {
                            ResultChecks.checkResult(result)
                            // A failed channel sync is logged and does not stop the sound from
                            // being applied.
                            try {
                                channels.syncChannels()
                            } catch (e: Exception) {
                                Log.w("SettingsViewModel", "Channel sync before a sound pick failed", e)
                            }
                            val calendarsFlow = (slotB as SettingsViewModel).calendars
                            slotA = channels
                            label = 1
                            calendarsValue = CommonOps.firstValue(calendarsFlow, this)
                            if (calendarsValue === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.checkResult(result)
                            calendarsValue = result
                        }
                        val ids = (calendarsValue as Iterable<DeviceCalendar>).map { it.id }
                        // With no calendars nothing is applied and false is returned.
                        if (ids.isEmpty()) {
                            return false
                        }
                        val uri = slotC as Uri
                        slotA = null
                        label = 2
                        appliedValue = channels.applySound(ids, uri, false, this)
                        if (appliedValue === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        ResultChecks.checkResult(result)
                        appliedValue = result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                appliedValue as Boolean
            }
            13 -> {
                val source = slotC as ValueFlow
                val context = slotB as ExecutionContext
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        val sink = slotA as ChannelSink
                        // Without a context of its own the flow is collected in place
                        if (context == EmptyExecutionContext.INSTANCE) {
                            val forwarder = ForwardingCollector(sink, 1)
                            label = 1
                            if (source.collect(forwarder, this) !== suspended) {
                                return unit
                            }
                        } else {
                            val collectTask = CollectLambda(source, sink, null, 14)
                            label = 2
                            if (ContextSwitch.runIn(context, collectTask, this) !== suspended) {
                                return unit
                            }
                        }
                        suspended
                    }
                    1, 2 -> {
                        ResultChecks.checkResult(result)
                        unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            14 -> {
                val scope: Any?
                when (state) {
                    // The block runs only after the job has finished, with the scope saved in
                    // slotA.
                    0 -> {
                        ResultChecks.checkResult(result)
                        scope = slotA
                        val job = slotB as AwaitableJob
                        slotA = scope
                        label = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        scope = slotA
                        ResultChecks.checkResult(result)
                    }
                    2 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = slotC as BinaryFunction
                slotA = null
                label = 2
                if (block.invoke(scope, this) !== suspended) unit else suspended
            }
            15 -> {
                val hooks = slotB as TaskHooks
                var failure: Throwable? = null
                var completed = false
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        // A failing before hook skips the action but still runs the after hook.
                        try {
                            val before = hooks.before
                            if (before != null) {
                                label = 1
                                if (before.invoke(this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        ResultChecks.checkResult(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        ResultChecks.checkResult(result)
                        completed = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    4 -> {
                        val pending = slotA as Throwable
                        ResultChecks.checkResult(result)
                        throw pending
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // completed is set when resuming at label 2, so the action is not run a second
                // time.
                if (failure == null && !completed) {
                    try {
                        val action = slotC as HookedAction
                        label = 2
                        if (action.run(hooks, this) === suspended) {
                            return suspended
                        }
                        completed = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The after hook runs on success and on failure
                val error = failure
                if (error != null) {
                    val after = hooks.after
                    if (after != null) {
                        // The error waits in slotA (label 4) and is thrown once the after hook
                        // returns.
                        slotA = error
                        label = 4
                        if (after.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    throw error
                }
                val after = hooks.after ?: return unit
                label = 3
                if (after.invoke(this) !== suspended) unit else suspended
            }
            16 -> {
                val worker = slotC as QueueWorker
                if (state != 0 && state != 1 && state != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultChecks.checkResult(result)
                }
                val scope = slotB as TaskScope
                var received: Any? = null
                var pending = false
                try {
                    // Resuming at label 1 delivers the received item, which is processed before
                    // the scope is checked again.
                    if (state != 0) {
                        ResultChecks.checkResult(result)
                        if (state == 1) {
                            received = result
                            pending = true
                        }
                    }
                    // Processes queued items while the scope is active
                    while (true) {
                        if (!pending) {
                            // The scope is checked only before receiving; an item already received
                            // is always processed.
                            if (!JobState.isActive(scope.scopeContext())) {
                                break
                            }
                            val queue = worker.queue
                            slotB = scope
                            slotA = worker
                            label = 1
                            received = queue.receive(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        val item = received as QueueItem
                        slotB = scope
                        slotA = null
                        label = 2
                        if (worker.process(item, this) === suspended) {
                            return suspended
                        }
                        pending = false
                    }
                } catch (e: Throwable) {
                    // activeJob is cleared whether the loop ends normally or by an exception.
                    worker.activeJob = null
                    throw e
                }
                worker.activeJob = null
                unit
            }
            else -> {
                val worker = slotB as BackgroundWorker
                val runner = slotA as WorkRunner
                val spec = runner.spec
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        val context = runner.context
                        val updater = slotC as ForegroundUpdater
                        val executors = runner.executors
                        // label is set before the check, so both paths continue at label 1.
                        label = 1
                        var outcome: Any? = unit
                        // For expedited work below API level 31, ForegroundLambda runs on the
                        // serial executor before the work starts.
                        if (spec.expedited && Build.VERSION.SDK_INT < 31) {
                            val serialExecutor = executors.serialExecutor
                            val switched = ContextSwitch.runIn(
                                ExecutorDispatchers.from(serialExecutor),
                                ForegroundLambda(worker, spec, updater, context, null, 11),
                                this
                            )
                            if (switched === suspended) {
                                outcome = switched
                            }
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.checkResult(result)
                    2 -> {
                        ResultChecks.checkResult(result)
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                WorkLogger.get().debug(WorkAwait.TAG, "Starting work for " + spec.workerClassName)
                val future = worker.startWork()
                // Label 2 returns the awaited result of the started work unchanged.
                label = 2
                WorkAwait.await(future, worker, this)
            }
        }
    }
}
