/*
 * Runs one of five suspending bodies picked by kind: 0 loads events and turns them into models, 1
 * fetches a description and hands it to a context, 2 runs a text classification, 3 animates a
 * float from an offset, and 4 (the default branch) applies a suggested selection to a text field.
 * apply casts its two arguments, asks create for a new instance with the same captured fields and
 * the given completion, and runs invokeSuspend on it with Unit. Before any call that can return
 * the suspended marker, invokeSuspend sets started and saves what it needs in held and captured.
 * The next invokeSuspend on that instance then takes the resume branch and reads the callee's
 * result from its argument.
 */
package unnamed

import android.content.Context
import android.view.textclassifier.TextClassifier

// Suspending block whose body is chosen by [kind]; the other fields carry the captured
// arguments and whether the block has already suspended once.
class CalendarSyncCoroutine : SuspendLambdaBase, BinaryFunction {
    var started: Boolean = false
    val kind: Byte
    /**
     * Meaning depends on kind. Kind 4 gets its helper here from the constructor. Kinds 2 and 3 get
     * the argument passed to create (the classifier or the animation scope). Kinds 0 and 1 keep
     * the repository or the context here across a suspension.
     */
    var held: Any? = null
    /**
     * Holds the text (kind 4), converter (kind 3), helper (kind 2) or context (kind 1); kind 0
     * leaves it null until its first run stores the id set here.
     */
    var captured: Any? = null
    /**
     * The event id for kind 0, the id sent to describe for kind 1, the value passed to classify
     * for kind 2, the offset for kind 3 and the packed selection range for kind 4.
     */
    val longValue: Long
    /**
     * The text-field holder (kind 4), event source (kind 0), value holder (kind 3), controller
     * (kind 1) or text (kind 2).
     */
    val extra: Any?

    constructor(
        helper: TextClassificationHelper,
        text: CharSequence,
        value: Long,
        holder: TextFieldHolder,
        sm: CompletionHandle,
    ) : super(2, sm) {
        // create's default branch reads these fields back from the same slots, so for this kind
        // the helper must stay in held and the text in captured.
        kind = 4
        held = helper
        captured = text
        longValue = value
        extra = holder
    }

    constructor(source: EventFeedSource, value: Long, sm: CompletionHandle) : super(2, sm) {
        // held and captured start null here; the first run fills them before it can suspend.
        kind = 0
        extra = source
        longValue = value
    }

    constructor(converter: OffsetConverter, value: Long, holder: ValueHolder, sm: CompletionHandle) : super(2, sm) {
        // held is left null here; create sets it to the animation scope right after construction.
        kind = 3
        captured = converter
        longValue = value
        extra = holder
    }

    constructor(first: Any?, second: Any?, value: Long, sm: CompletionHandle, variant: Byte) : super(2, sm) {
        // Used for kinds 1 and 2; the variant byte becomes kind and decides which casts the fields
        // must satisfy in create and invokeSuspend.
        kind = variant
        captured = first
        extra = second
        longValue = value
    }

    /**
     * The branches differ only in the type the first argument is cast to; create stores that
     * argument in held for kinds 2 and 3 and ignores it for the others. The value returned is
     * whatever the first invokeSuspend step returns: the suspended marker or the body's final
     * result.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as CalendarSyncCoroutine).invokeSuspend(unit)
            }
            1 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as CalendarSyncCoroutine).invokeSuspend(unit)
            }
            2 -> {
                val classifier = o as TextClassifier
                return (create(o1 as CompletionHandle, classifier) as CalendarSyncCoroutine).invokeSuspend(unit)
            }
            3 -> {
                val scope = o as AnimationScopeHandle
                return (create(o1 as CompletionHandle, scope) as CalendarSyncCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as CalendarSyncCoroutine).invokeSuspend(unit)
            }
        }
    }

    /**
     * Every branch builds a new instance, so its started flag is false and its run begins in the
     * setup branch; this instance itself is not changed.
     */
    override fun create(sm: CompletionHandle, n: Any?): CompletionHandle {
        val kind = this.kind
        val extra = this.extra
        when (kind.toInt()) {
            0 -> return CalendarSyncCoroutine(extra as EventFeedSource, longValue, sm)
            // Kind 1 has no constructor of its own, so its context and controller go through the
            // generic one with variant 1.
            1 -> return CalendarSyncCoroutine(captured as Context, extra as EventsController, longValue, sm, 1.toByte())
            2 -> {
                val coroutine = CalendarSyncCoroutine(
                    captured as TextClassificationHelper,
                    extra as CharSequence,
                    longValue,
                    sm,
                    2.toByte(),
                )
                // The classifier given to apply lands in held, where the first run of kind 2 reads
                // it.
                coroutine.held = n
                return coroutine
            }
            3 -> {
                val coroutine = CalendarSyncCoroutine(captured as OffsetConverter, longValue, extra as ValueHolder, sm)
                coroutine.held = n
                return coroutine
            }
            else -> return CalendarSyncCoroutine(
                held as TextClassificationHelper,
                captured as CharSequence,
                longValue,
                extra as TextFieldHolder,
                sm,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        val kind = this.kind
        val longValue = this.longValue
        var result: Any? = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val extra = this.extra
        when (kind.toInt()) {
            0 -> {
                val source = extra as EventFeedSource
                val started = this.started
                val ids: Set<Long>
                val repository: EventRepository
                val limit: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume path: the id set and repository saved before suspending are read
                    // back, and o carries the limit that loadLimit produced.
                    ids = captured as Set<Long>
                    repository = held as EventRepository
                    ResultChecks.throwOnFailure(o)
                    limit = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    repository = source.repository
                    // First run: the query covers just the one event id in longValue.
                    ids = Sets.setOf(longValue)
                    // Both values go into fields before loadLimit, because if it suspends this
                    // method is entered again and then takes the resume branch that reads them
                    // back.
                    held = repository
                    captured = ids
                    this.started = true
                    limit = source.loadLimit(this)
                    if (limit === suspended) {
                        return suspended
                    }
                }
                // Both paths meet here with the limit as a Number; the batch supplies the stored
                // entries and their occurrences.
                val batch = repository.loadEvents(ids, (limit as Number).toInt())
                val order = MergeOrder.DEFAULT
                val entries: Iterable<*> = batch.entries
                // Collects the entries flagged modified; their ids and sync keys decide which
                // occurrences are rebuilt and which stored records are dropped after merging.
                val modified = ArrayList<Any?>()
                for (entry in entries) {
                    if ((entry as EventRecord).modified) {
                        modified.add(entry)
                    }
                }
                val modifiedIdList = ArrayList<Any?>(CollectionSizes.sizeOrDefault(modified, 10))
                val modifiedCount = modified.size
                var i = 0
                while (i < modifiedCount) {
                    val entry = modified[i]
                    i++
                    modifiedIdList.add((entry as EventRecord).id)
                }
                val modifiedIds = CollectionOps.toSet(modifiedIdList)
                // Only modified records with a sync id yield a (calendarId, syncId) key. This lets
                // an occurrence match a changed event by sync id when its event id is not among
                // the modified ids.
                val synced = ArrayList<Any?>()
                val syncedCount = modified.size
                var i1 = 0
                while (i1 < syncedCount) {
                    val entry = modified[i1]
                    i1++
                    if ((entry as EventRecord).syncId != null) {
                        synced.add(entry)
                    }
                }
                val syncKeyList = ArrayList<Any?>(CollectionSizes.sizeOrDefault(synced, 10))
                val syncKeyCount = synced.size
                var i2 = 0
                while (i2 < syncKeyCount) {
                    val entry = synced[i2]
                    i2++
                    val record = entry as EventRecord
                    val calendarId = record.calendarId
                    val syncId = record.syncId
                    syncKeyList.add(PairValue(calendarId, syncId))
                }
                val syncKeys = CollectionOps.toSet(syncKeyList)
                // Every entry except cancelled ones is kept, modified ones included; the modified
                // ones are removed by position after the merge.
                val active = ArrayList<Any?>()
                for (entry in entries) {
                    if ((entry as EventRecord).event.status == EventStatus.Cancelled) {
                        continue
                    }
                    active.add(entry)
                }
                val occurrences: Iterable<*> = batch.occurrences
                val updatedOccurrences = ArrayList<Any?>(CollectionSizes.sizeOrDefault(occurrences, 10))
                for (item in occurrences as Iterable<EventInstance>) {
                    var occurrence = item
                    // Occurrences of changed events get a fresh copy of their event data.
                    run check@{
                        // A replaced occurrence is always rebuilt. Any other is rebuilt only if
                        // its event id is a modified id or its (calendar, sync id) pair is a sync
                        // key, and only if it is not removed. For example, an occurrence with
                        // event id 9, not a modified id, but with calendar 2 and sync id s where
                        // (2, s) is a sync key, is rebuilt unless removed.
                        if (!occurrence.replaced) {
                            val idSet = modifiedIds as Iterable<*>
                            val eventId = occurrence.eventId
                            val syncId = occurrence.syncId
                            if (!CollectionOps.contains(idSet, eventId)) {
                                if (syncId == null) {
                                    return@check
                                }
                                val calendarId = occurrence.calendarId
                                if (!syncKeys.contains(PairValue(calendarId, syncId))) {
                                    return@check
                                }
                            }
                            if (occurrence.removed) {
                                return@check
                            }
                        }
                        // The event data goes through copyDefault with every optional argument
                        // null, and the occurrence is then rebuilt around it with all its other
                        // fields unchanged.
                        val event = EventData.copyDefault(occurrence.event, null, null, null, null, null, null, null, 522239)
                        val calendarId = occurrence.calendarId
                        val eventId = occurrence.eventId
                        val syncId = occurrence.syncId
                        val start = occurrence.start
                        val replaced = occurrence.replaced
                        val removed = occurrence.removed
                        occurrence = EventInstance(calendarId, eventId, syncId, start, event, replaced, removed)
                    }
                    updatedOccurrences.add(occurrence)
                }
                val merged = EventBatch(active, updatedOccurrences)
                val events = EventMerger.merge(merged, order)
                // Worked example: 5 merged events from 3 active records give offset 2. Positions 0
                // and 1 are always kept. Positions 2 to 4 map to entries 0 to 2 and are kept only
                // if that record's id is not a modified id.
                val offset = events.size - active.size
                val visible = ArrayList<Any?>()
                val eventCount = events.size
                var position = 0
                var cursor = 0
                while (cursor < eventCount) {
                    val event = events[cursor]
                    cursor++
                    val next = position + 1
                    // The position counter only turns negative after integer overflow, which is
                    // reported through throwIndexOverflow.
                    if (position < 0) {
                        Indexes.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    // The trailing entries of the merged list are the stored records; drop modified ones.
                    if (position < offset || !modifiedIds.contains((merged.entries[position - offset] as EventRecord).id)) {
                        visible.add(event)
                    }
                    position = next
                }
                // Each visible event becomes one EventModel; this list is the body's return value
                // for kind 0.
                val models = ArrayList<Any?>(CollectionSizes.sizeOrDefault(visible, 10))
                val visibleCount = visible.size
                var j = 0
                while (j < visibleCount) {
                    val item = visible[j]
                    j++
                    val event = item as EventData
                    var end = event.end
                    val uid = event.uid
                    val title = event.title
                    val start = event.start
                    // An all-day event that does not end after its start lasts one day.
                    if (event.allDay && end.compareTo(start) <= 0) {
                        val eventStart = event.start
                        val defaultZone = DateDefaults.ZONE
                        // For example, an all-day event whose end equals its start gets an end
                        // exactly one day after the start.
                        end = eventStart.plus(Durations.of(1, DurationUnitKind.DAYS))
                    }
                    val allDay = event.allDay
                    val location = event.location
                    var recurrence = event.recurrenceRule
                    val rule: String?
                    if (recurrence != null) {
                        if (Strings.isBlank(recurrence)) {
                            recurrence = null
                        }
                        if (recurrence != null) {
                            rule = Strings.removePrefix(recurrence, "RRULE:")
                        } else {
                            rule = null
                        }
                    } else {
                        rule = null
                    }
                    // Blank category names are dropped, and the rest go through dedupe and
                    // toOrderedList to form the model's category list.
                    val categoryNames: Iterable<*> = event.categories
                    val categories = ArrayList<Any?>()
                    for (name in categoryNames) {
                        if (!Strings.isBlank(name as String)) {
                            categories.add(name)
                        }
                    }
                    val categoryList = CollectionOps.toOrderedList(CollectionOps.dedupe(categories))
                    val description = event.description
                    val timeZoneId = event.timeZoneId
                    val minutes: Iterable<*> = event.reminderMinutes
                    val reminders = ArrayList<Any?>()
                    for (minute in minutes) {
                        // Negative reminder minutes are dropped while zero is kept, so [0, -5, 15]
                        // keeps 0 and 15 before the same dedupe and list steps.
                        if ((minute as Number).toInt() >= 0) {
                            reminders.add(minute)
                        }
                    }
                    val reminderList = CollectionOps.toOrderedList(CollectionOps.dedupe(reminders))
                    val status = event.status
                    val availability = event.availability
                    val accessLevel = event.accessLevel
                    val color = event.color
                    val organizer = event.organizer
                    val createdAt = event.createdAt
                    val attendeeList: List<*>
                    // Attendees are copied, without blank entries, only when
                    // EventRules.includesAttendees accepts the event; otherwise the model gets
                    // NoItems.
                    if (EventRules.includesAttendees(event)) {
                        val attendees: Iterable<*> = event.attendees
                        val named = ArrayList<Any?>()
                        for (attendee in attendees) {
                            if (!Strings.isBlank(attendee as String)) {
                                named.add(attendee)
                            }
                        }
                        attendeeList = CollectionOps.toOrderedList(CollectionOps.dedupe(named))
                    } else {
                        attendeeList = NoItems.INSTANCE
                    }
                    models.add(
                        EventModel(
                            uid, title, start, end, allDay, location, rule, description, timeZoneId, reminderList,
                            status, availability, null, color, attendeeList, false, organizer, createdAt,
                            categoryList, accessLevel, 36864,
                        )
                    )
                }
                return models
            }
            1 -> {
                val started = this.started
                val context: Context
                val text: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume path: the context comes back from held and o holds the text that
                    // describe produced.
                    context = held as Context
                    ResultChecks.throwOnFailure(o)
                    text = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    context = captured as Context
                    val controller = extra as EventsController
                    // The context is saved before describe, since a suspension re-enters through
                    // the resume branch, which reads only held.
                    held = context
                    this.started = true
                    text = controller.describe(IdRequest(longValue, 6.toByte()), this)
                    if (text === suspended) {
                        return suspended
                    }
                }
                // Runs once describe has completed on either path; its result must be a String.
                ContextActions.deliverText(context, text as String)
                return result
            }
            2 -> {
                val started = this.started
                // On resume only a failure in o is rethrown; the classification result is not used
                // and the block ends with Unit.
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val classifier = held as TextClassifier
                    val helper = captured as TextClassificationHelper
                    val text = extra as CharSequence
                    this.started = true
                    // classify gets the text, longValue and the classifier from held; only the
                    // suspended marker is passed on, and any other return becomes Unit.
                    if (helper.classify(text, this.longValue, classifier, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            3 -> {
                val converter = captured as OffsetConverter
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwOnFailure(o)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val scope = held as AnimationScopeHandle
                    // The start value is longValue turned into a float by the converter; the step
                    // wraps the holder, converter and scope for the animation.
                    val startValue = converter.offsetToFloat(longValue)
                    val holder = extra as ValueHolder
                    val step = AnimationStep(holder, converter, scope, 28.toByte())
                    this.started = true
                    // The animation's own result is discarded; the block yields the marker while
                    // it runs and Unit once it ends.
                    if (Motions.animateFloat(startValue, null, step, this, 12) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val text = captured as CharSequence
                val state = (extra as TextFieldHolder).state
                val started = this.started
                // The selection range stays packed in longValue and is compared in packed form
                // below.
                val range = this.longValue
                val found: Any?
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                    found = o
                } else {
                    ResultChecks.throwOnFailure(o)
                    val helper = held as TextClassificationHelper
                    this.started = true
                    // Empty text or a collapsed range skips the request, so found stays null and
                    // nothing is selected.
                    if (text.length == 0 || SelectionRange.isCollapsed(range)) {
                        found = null
                    } else {
                        val request = SelectionRequest(text, range, helper, null)
                        // The request runs as a ClassifierBlock on the helper's dispatcher.
                        // started is already set, so a suspension resumes into the branch that
                        // takes o as the found range.
                        found = Dispatch.runOn(helper.dispatcher, ClassifierBlock(helper, request, null, 5.toByte()), this)
                    }
                    if (found === suspended) {
                        return suspended
                    }
                }
                // A null result leaves the field as it is.
                val selection = found as SelectionRange?
                if (selection != null) {
                    val packed = selection.packedValue
                    // Only apply the result while the text and selection are still the ones that were classified.
                    if (CoreFunctions.areEqual(state.currentValue().text, text) &&
                        SelectionRange.equalsPacked(state.currentValue().selection, range) &&
                        !SelectionRange.equalsPacked(packed, state.currentValue().selection)
                    ) {
                        // The last check in the condition skips select when the current selection
                        // already equals the suggested one.
                        state.select(packed)
                    }
                }
                return result
            }
        }
    }
}
