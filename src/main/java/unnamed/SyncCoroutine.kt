/*
 * Runs one of several suspendable bodies chosen by caseId. Case 20 reschedules a reminder alarm
 * after a snooze length read from preferences. Every other case reads the preferences store and
 * returns the whole settings export as a JSON string. h is the entry point: it asks s for a fresh
 * instance carrying the captured primary and secondary values, then starts it through u, which
 * runs runSuspend with Unit. runSuspend suspends at most once, on a flow's first value, and sets
 * resumed before doing so; the export also parks the locale list in primary, so the resumed call
 * goes straight to the code after the suspension point.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import de.pelrelor.calendula.data.reminders.ReminderActionReceiver
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.first
import unnamed.ReminderAlert as Reminder
import unnamed.CalendarAccount as CalendarSettings
import unnamed.AccountBase as CalendarIdentity
import unnamed.CalendarKind as SpecialDateType
import unnamed.FixedReminderDefault as InheritFixedTime
import unnamed.FixedReminderOff as FixedTimeOff
import unnamed.FixedReminderAt as FixedTimeAt
import unnamed.ExportCalendar as CalendarInfo
import unnamed.FixedTimeChoices as FixedTimeReminders

/**
 * caseId picks the body in both s and runSuspend. primary starts as a captured value but is
 * overwritten with data that must survive suspension. resumed records whether the body has already
 * passed its suspension point, so instances are single-use.
 */
class SyncCoroutine private constructor(
    val caseId: Byte,
    var primary: Any?,
    val secondary: Any?,
    var resumed: Boolean,
    completion: Continuation<Any?>?
) : LoweredSuspendLambda(2, completion), LoweredFunction2 {

    /**
     * Always builds case 24, with the view model as primary and the state holder as secondary, and
     * keeps the given resumed flag instead of starting from false.
     */
    constructor(viewModel: SettingsViewModel, resumed: Boolean, state: MutableState<Any?>, completion: Continuation<Any?>?) :
        this(24, viewModel, state, resumed, completion)

    /**
     * Leaves primary null; s uses this form for the cases that fill primary with the invocation
     * argument right after construction.
     */
    constructor(secondary: Any?, completion: Continuation<Any?>?, caseId: Byte) :
        this(caseId, null, secondary, false, completion)

    /**
     * Copies both captured values and starts with resumed false, so the body runs from its
     * beginning.
     */
    constructor(primary: Any?, secondary: Any?, completion: Continuation<Any?>?, caseId: Byte) :
        this(caseId, primary, secondary, false, completion)

    /**
     * Cases 5 and 8 always report COROUTINE_SUSPENDED and case 24 always reports Unit, whatever
     * their body returned. Every other case passes through the body's own result.
     */
    override fun h(value: Any?, completion: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        return when (caseId.toInt()) {
            // Each branch first builds a fresh instance through s, so the receiver's own fields
            // are never advanced, and then starts that instance by passing Unit as its initial
            // result.
            24 -> { (s(completion as Continuation<Any?>, value) as SyncCoroutine).u(unit); unit }
            5, 8 -> { (s(completion as Continuation<Any?>, value) as SyncCoroutine).u(unit); suspended }
            else -> (s(completion as Continuation<Any?>, value) as SyncCoroutine).u(unit)
        }
    }

    /**
     * Builds the instance that actually runs, linked to completion. Only cases 1, 2, 12, 15 and 23
     * keep value, by storing it in primary; the rest ignore it.
     */
    override fun s(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val second = secondary
        return when (caseId.toInt()) {
            0 -> SyncCoroutine(primary, second, completion, 0)
            1 -> SyncCoroutine(second, completion, 1).apply { primary = value }
            2 -> SyncCoroutine(second, completion, 2).apply { primary = value }
            3 -> SyncCoroutine(primary, second, completion, 3)
            4 -> SyncCoroutine(primary, second, completion, 4)
            5 -> SyncCoroutine(primary, second, completion, 5)
            6 -> SyncCoroutine(primary, second, completion, 6)
            7 -> SyncCoroutine(primary, second, completion, 7)
            8 -> SyncCoroutine(primary, second, completion, 8)
            9 -> SyncCoroutine(primary, second, completion, 9)
            10 -> SyncCoroutine(primary, second, completion, 10)
            11 -> SyncCoroutine(primary, second, completion, 11)
            12 -> SyncCoroutine(second, completion, 12).apply { primary = value }
            13 -> SyncCoroutine(primary, second, completion, 13)
            14 -> SyncCoroutine(primary, second, completion, 14)
            15 -> SyncCoroutine(second, completion, 15).apply { primary = value }
            16 -> SyncCoroutine(primary, second, completion, 16)
            17 -> SyncCoroutine(primary, second, completion, 17)
            18 -> SyncCoroutine(primary, second, completion, 18)
            19 -> SyncCoroutine(primary, second, completion, 19)
            20 -> SyncCoroutine(primary, second, completion, 20)
            21 -> SyncCoroutine(primary, second, completion, 21)
            22 -> SyncCoroutine(primary, second, completion, 22)
            23 -> SyncCoroutine(second, completion, 23).apply { primary = value }
            // Case 24 goes through the view-model constructor, so primary must be a
            // SettingsViewModel and secondary a MutableState, or the casts throw.
            24 -> SyncCoroutine(primary as SettingsViewModel, resumed, second as MutableState<Any?>, completion)
            25 -> SyncCoroutine(primary, second, completion, 25)
            26 -> SyncCoroutine(primary, second, completion, 26)
            27 -> SyncCoroutine(primary, second, completion, 27)
            28 -> SyncCoroutine(primary, second, completion, 28)
            else -> SyncCoroutine(second, completion, 29)
        }
    }

    /**
     * result is Unit on a first start and the awaited value, or a failure, when the coroutine is
     * resumed.
     */
    override fun u(result: Any?): Any? {
        return runSuspend(result)
    }

    private fun runSuspend(result: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        // Read once before any branch sets resumed to true, so it tells whether this call is a
        // first start or a resumption.
        val resuming = resumed
        when (caseId.toInt()) {
            20 -> {
                val receiver = primary as ReminderActionReceiver
                val minutes: Any?
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    // Rethrows if the awaited read failed; otherwise result is the snooze length
                    // that the flow delivered.
                    ResultChecks.throwOnFailure(result)
                    minutes = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    val prefs = receiver.settingsPrefs
                    val flow = prefs.snoozeMinutes
                    // Set before suspending so that, when the continuation is resumed with the
                    // flow value, the next runSuspend call takes the resuming branch instead of
                    // reading the flow again.
                    resumed = true
                    minutes = startSuspending(this) { flow.first() }
                    // If the read suspends, returning the marker hands control back. The code
                    // below runs only on the later resume, or straight away if the first value was
                    // available at once.
                    if (minutes === suspended) { return suspended }
                }
                // Snooze minutes become an absolute time in milliseconds. For example, 10 minutes
                // at a clock of 1,000,000 ms gives 10 × 60,000 + 1,000,000 = 1,600,000 ms.
                val triggerAt = (minutes as Number).toInt() * 60000L + System.currentTimeMillis()
                val scheduler = receiver.scheduler
                val reminder = secondary as Reminder
                val context = scheduler.context
                val alarmManager = context.getSystemService(AlarmManager::class.java)
                // With no AlarmManager service available, no alarm is set, yet the body still
                // returns Unit.
                if (alarmManager != null) {
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        ReminderIntents.requestCode(reminder, "de.pelrelor.calendula.reminders.SHOW"),
                        ReminderIntents.intent(context, "de.pelrelor.calendula.reminders.SHOW", reminder),
                        201326592
                    )
                    setExactAlarm(alarmManager, triggerAt, pendingIntent)
                }
                // Case 20 produces no value of its own; h passes this Unit through to its caller.
                return Unit
            }
            else -> {
                // Builds the JSON settings export.
                val exporter = secondary as SettingsExporter
                val loaded: Any?
                val locales: ArrayList<*>
                // On resumption the locale list comes back from primary, where it was stored
                // before suspending, because locals do not survive the suspension.
                if (resuming) {
                    if (!resuming) { lp.g("call to 'resume' before 'invoke' with coroutine"); return null }
                    locales = primary as ArrayList<*>
                    ResultChecks.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Locales are read before suspending and parked in primary right after, since
                    // they are needed again once the preferences arrive.
                    locales = LocaleHelper.appLocales(exporter.context)
                    val data = exporter.prefsStore.data()
                    primary = locales
                    resumed = true
                    // Waits for the first snapshot of the preferences store; everything after this
                    // point works on that single snapshot.
                    loaded = startSuspending(this) { data.first() }
                    if (loaded === suspended) { return suspended }
                }
                val prefs = loaded as Preferences
                val calendarKeys = CalendarPrefKeys.keys
                // The calendar repository is queried only when at least one calendar-related key
                // holds a value. With no stored calendar settings the list stays empty and no
                // calendars are exported.
                val calendars: List<CalendarInfo> =
                    if (calendarKeys.any { PrefValues.read(prefs, it) != null }) exporter.calendarRepository.calendars() else emptyList()
                // Special-date types are fetched only when some listed calendar has special dates.
                // Otherwise specialDatesById stays empty and every identity gets a null type.
                val specialDateTypes: List<SpecialDateCalendar> =
                    if (calendars.any { it.hasSpecialDates }) exporter.calendarRepository.specialDateTypes() else emptyList()
                // Combines the current locales with the app locale list read before suspending to
                // derive the exported language tag, which may be null.
                val language = LocaleHelper.languageTag(LocaleHelper.currentLocales(exporter.context), locales)
                val launcherIcon = exporter.launcherIcons.current()

                // Each read falls back to the key's default when the preference is absent, so the
                // casts assume that the defaults have these same types.
                val hiddenIds = SettingDefaults.valueOrDefault(prefs, CalendarSelectionKeys.hiddenCalendars) as Set<Long>
                val lastUsedId = SettingDefaults.valueOrDefault(prefs, CalendarSelectionKeys.lastUsedCalendar) as Long?
                val durationById = SettingDefaults.valueOrDefault(prefs, SettingsKeys.eventDurations) as Map<Long, Int>
                val remindersById = SettingDefaults.valueOrDefault(prefs, SettingsKeys.reminders) as Map<Long, List<Int>>
                val allDayRemindersById = SettingDefaults.valueOrDefault(prefs, SettingsKeys.allDayReminders) as Map<Long, List<Int>>
                val hiddenViewsById = SettingDefaults.valueOrDefault(prefs, SettingsKeys.hiddenInViews) as Map<Long, Set<CalendarView>>
                val notificationsOffIds = SettingDefaults.valueOrDefault(prefs, SettingsKeys.notificationsOff) as Set<Long>
                val alertStyleById = SettingDefaults.valueOrDefault(prefs, SettingsKeys.alertStyles) as Map<Long, AlertStyle>
                val fixedTimeById = SettingDefaults.valueOrDefault(prefs, SettingsKeys.fixedTimeReminders) as Map<Long, Any?>
                val digestExcludedIds = SettingDefaults.valueOrDefault(prefs, SettingsKeys.digestExcluded) as Set<Long>
                val backupOnIds = SettingDefaults.valueOrDefault(prefs, SettingsKeys.autoBackupOn) as Set<Long>
                val backupOffIds = SettingDefaults.valueOrDefault(prefs, SettingsKeys.autoBackupOff) as Set<Long>
                // Union of every calendar id that has any per-calendar setting. Set plus drops
                // duplicates and keeps first-seen order, so an id that is both hidden and last
                // used appears once.
                val ids = hiddenIds + setOfNotNull(lastUsedId) + durationById.keys + remindersById.keys +
                    allDayRemindersById.keys + hiddenViewsById.keys + notificationsOffIds + alertStyleById.keys +
                    fixedTimeById.keys + digestExcludedIds + backupOnIds + backupOffIds

                // Indexes calendars by id for lookup while walking ids; the initial capacity is
                // never below 16.
                val calendarsById = LinkedHashMap<Long, CalendarInfo>(maxOf(IntMath.mapCapacity(CollectionMapper.sizeOrDefault(calendars, 10)), 16))
                for (calendar in calendars) {
                    calendarsById.put(calendar.id, calendar)
                }
                val specialDatesById = LinkedHashMap<Any?, Any?>(maxOf(IntMath.mapCapacity(CollectionMapper.sizeOrDefault(specialDateTypes, 10)), 16))
                for (pair in specialDateTypes) {
                    // Keyed by the pair's first component, which is looked up by calendar id
                    // below.
                    specialDatesById.put(pair.a, pair.b)
                }

                val calendarSettings = ArrayList<CalendarSettings>()
                // Ids without a matching calendar yield null and are dropped. For example,
                // settings stored for ids 5 and 7 with only calendar 5 present export a single
                // entry.
                for (id in ids.toList()) {
                    val calendar = calendarsById[id]
                    val settings = if (calendar == null) {
                        null
                    } else {
                        // The exported entry identifies a calendar by account name, account type
                        // and display name; the numeric id itself is never written.
                        val identity = CalendarIdentity(
                            calendar.accountName,
                            calendar.accountType,
                            calendar.displayName,
                            specialDatesById[id] as SpecialDateType?
                        )
                        val alertStyle = alertStyleById[id]
                        // Values are normalised so that defaults can be omitted later.
                        // Notifications and the digest flag are true unless the id is in the
                        // matching off set, and a Notification alert style becomes null.
                        // Auto-backup is true if the id is in the on set, even when it is also in
                        // the off set; it is false if the id is only in the off set, and null if
                        // it is in neither.
                        CalendarSettings(
                            identity,
                            hiddenIds.contains(id),
                            lastUsedId != null && id == lastUsedId,
                            durationById[id],
                            remindersById[id],
                            allDayRemindersById[id],
                            hiddenViewsById[id] ?: emptySet(),
                            !notificationsOffIds.contains(id),
                            if (alertStyle != null && alertStyle != AlertStyle.Notification) alertStyle else null,
                            FixedTimeReminders.resolve(fixedTimeById, id),
                            !digestExcludedIds.contains(id),
                            if (backupOnIds.contains(id)) true else if (backupOffIds.contains(id)) false else null
                        )
                    }
                    if (settings != null) {
                        calendarSettings.add(settings)
                    }
                }

                // Only values that still match their key's declared type are exported.
                val stored = buildMap<PrefKey<*>, Any> {
                    // Walks the registry in its own order and skips keys that have no stored
                    // value.
                    for (key in ExportablePrefs.registry.keys) {
                        val value = PrefValues.read(prefs, key) ?: continue
                        if (PrefValues.fitsType(key.type, value)) {
                            put(key, value)
                        }
                    }
                }
                val currentTimeMillis = System.currentTimeMillis()
                val body = LinkedHashMap<String, JsonElement>()
                val settingsValues = LinkedHashMap<String, JsonElement>()
                // A second pass in the same key order fills the settings object, so its JSON keys
                // follow registry order and absent keys are left out.
                for (key in ExportablePrefs.registry.keys) {
                    val value = stored[key] ?: continue
                    val type = key.type
                    val name = key.name
                    if (!PrefValues.fitsType(type, value)) {
                        error("$name: ${value::class.simpleName} is not a ${key.type}")
                        return null
                    }
                    // NaN and infinite floats cannot be written as JSON numbers
                    if (value is Float && !value.isFinite()) continue
                    // Numbers of any width become JSON numbers and string sets become arrays of
                    // strings; any other stored type stops the export with an exception.
                    val element: JsonElement = when (value) {
                        is Boolean -> JsonPrimitive(value)
                        is Number -> JsonPrimitive(value)
                        is String -> JsonPrimitive(value)
                        is Set<*> -> JsonArray(value.map { JsonPrimitive(it as String) })
                        else -> {
                            throw IllegalArgumentException("unsupported stored type ${value::class.simpleName}")
                            return null
                        }
                    }
                    settingsValues.put(name, element)
                }
                body.put("settings", JsonObject(settingsValues))

                val calendarElements = ArrayList<JsonElement>(CollectionMapper.sizeOrDefault(calendarSettings, 10))
                for (settings in calendarSettings) {
                    // Only values that differ from the defaults are written, so a calendar with no
                    // custom settings exports just its three identity fields.
                    val builder = LinkedHashMap<String, JsonElement>()
                    val hiddenInViews = settings.hiddenInViews
                    builder.put("account_name", JsonPrimitive(settings.identity.accountName))
                    val identity = settings.identity
                    builder.put("account_type", JsonPrimitive(identity.accountType))
                    builder.put("display_name", JsonPrimitive(identity.displayName))
                    val specialDates = identity.specialDates
                    if (specialDates != null) {
                        builder.put("special_dates", JsonPrimitive(specialDates.name))
                    }
                    if (settings.hidden) {
                        builder.put("hidden", JsonPrimitive(true))
                    }
                    if (settings.lastUsed) {
                        builder.put("last_used", JsonPrimitive(true))
                    }
                    val duration = settings.eventDurationMinutes
                    if (duration != null) {
                        builder.put("event_duration_minutes", JsonPrimitive(duration))
                    }
                    val reminderList = settings.reminders
                    if (reminderList != null) {
                        builder.put("reminders", JsonArray(reminderList.map { JsonPrimitive(it) }))
                    }
                    val allDayReminderList = settings.allDayReminders
                    if (allDayReminderList != null) {
                        builder.put("all_day_reminders", JsonArray(allDayReminderList.map { JsonPrimitive(it) }))
                    }
                    if (!hiddenInViews.isEmpty()) {
                        // Sorted by enum ordinal, so the same set always serializes in the same
                        // order whatever its iteration order.
                        builder.put("hidden_in_views", JsonArray(hiddenInViews.sortedWith(compareBy { it.ordinal }).map { JsonPrimitive(it.name) }))
                    }
                    if (!settings.notifications) {
                        builder.put("notifications", JsonPrimitive(false))
                    }
                    val alertStyle = settings.alertStyle
                    if (alertStyle != null) {
                        builder.put("alert_style", JsonPrimitive(alertStyle.key))
                    }
                    // An inherited default writes nothing, off is written as the string off, and a
                    // set time is written as its formatted text.
                    when (val fixedTime = settings.fixedTimeReminder) {
                        InheritFixedTime -> {}
                        FixedTimeOff -> builder.put("fixed_time_reminder", JsonPrimitive("off"))
                        is FixedTimeAt -> builder.put("fixed_time_reminder", JsonPrimitive(fixedTime.time.format()))
                        else -> {
                            lp.m()
                            return null
                        }
                    }
                    if (!settings.inDailyDigest) {
                        builder.put("in_daily_digest", JsonPrimitive(false))
                    }
                    val autoBackup = settings.autoBackup
                    if (autoBackup != null) {
                        builder.put("auto_backup", JsonPrimitive(autoBackup))
                    }
                    calendarElements.add(JsonObject(builder))
                }
                body.put("calendars", JsonArray(calendarElements))

                val app = LinkedHashMap<String, JsonElement>()
                // A missing language tag becomes JsonNull rather than being omitted, so the app object
                // always has a language key.
                val languageElement: JsonPrimitive = language?.let { JsonPrimitive(it) } ?: JsonNull
                app.put("language", languageElement)
                // Records the active launcher icon by its name.
                app.put("launcher_name", JsonPrimitive(launcherIcon.name))
                body.put("app", JsonObject(app))
                JsonObject(body)

                // Fails when a body key collides with a reserved envelope key, because the merge
                // below would otherwise let the body overwrite a header field without notice.
                val clashes = body.keys intersect SettingsEnvelope.reservedKeys
                if (!clashes.isEmpty()) {
                    error("body uses envelope keys: $clashes")
                    return null
                }
                val envelope = LinkedHashMap<String, JsonElement>()
                // Header keys are inserted first, so they lead the encoded object. The body keys
                // settings, calendars and app follow in that order.
                envelope.put("format", JsonPrimitive("calendula-settings"))
                envelope.put("version", JsonPrimitive(1))
                // Epoch-millisecond timestamp taken before the body was built.
                envelope.put("exportedAt", JsonPrimitive(currentTimeMillis))
                envelope.put("appVersion", JsonPrimitive("2.25.1"))
                for ((key, value) in body) {
                    envelope.put(key, value)
                }
                val envelopeObject = JsonObject(envelope)

                // Encodes the envelope as JSON text.
                val json = SettingsEnvelope.json
                // For cases other than 5, 8 and 24, h returns this string unchanged to its caller.
                return json.encodeToString(JsonObject.serializer(), envelopeObject)
            }
        }
    }
}
