/*
 * Runs one of eight suspending bodies chosen by kind. 0 sends a calendar action to the store
 * backend, 1 shows a ringing reminder again unless it is active, and 2 runs a connection call for
 * a set of table names. 3 and 4 change a setting or an option in an event store, 5 saves a draft
 * and signals a change, 6 animates a value to one of two targets, and the default branch updates
 * an editor's selection. apply casts its arguments, create builds a new instance with the same
 * fields and the new completion, and invokeSuspend runs it with Unit. Each suspending branch sets
 * started before its call, so a resumed run checks o for a failure and then finishes the branch.
 */
package unnamed

import android.util.Log
import de.pelrelor.calendula.data.reminders.ReminderRingService
import java.util.concurrent.CancellationException

// Suspending block whose body is chosen by [kind]; the other fields carry the captured arguments.
class ReminderRingCoroutine : SuspendLambdaBase, BinaryFunction {
    /**
     * Picks the branch in apply, create and invokeSuspend; kinds 0, 1, 2, 5 and 6 come through the
     * generic constructors with an explicit variant.
     */
    val kind: Byte
    /**
     * The second captured argument, depending on kind: calendar, reminder, table names, setting
     * key, option, draft, motion spec or selection event.
     */
    val captured: Any?
    val flag: Boolean
    /**
     * The first captured argument; for kinds 3 and 4 it is instead the store that create receives
     * from apply.
     */
    var held: Any? = null

    // Whether the block has suspended once; the selection variant also receives its first flag here.
    var started: Boolean = false

    /**
     * Kind 7: the selection branch acts only when z is true and z1 is false.
     */
    constructor(
        z: Boolean,
        z1: Boolean,
        controller: EditorController,
        event: SelectionEvent,
        sm: CompletionHandle,
    ) : super(2, sm) {
        kind = 7
        started = z
        flag = z1
        held = controller
        captured = event
    }

    /**
     * Generic form for kinds 0, 1 and 5, with the flag after both arguments.
     */
    constructor(first: Any?, second: Any?, z: Boolean, sm: CompletionHandle, variant: Byte) : super(2, sm) {
        kind = variant
        held = first
        captured = second
        flag = z
    }

    /**
     * Generic form for kinds 2 and 6, where the flag comes between the two arguments.
     */
    constructor(first: Any?, z: Boolean, second: Any?, sm: CompletionHandle, variant: Byte) : super(2, sm) {
        kind = variant
        held = first
        flag = z
        captured = second
    }

    /**
     * held stays null here and in the kind 3 constructor; create fills it with the store.
     */
    constructor(z: Boolean, option: CalendarOption, sm: CompletionHandle) : super(2, sm) {
        kind = 4
        flag = z
        captured = option
    }

    constructor(key: SettingKey, z: Boolean, sm: CompletionHandle) : super(2, sm) {
        kind = 3
        captured = key
        flag = z
    }

    /**
     * Branches differ only in the type of the first argument, which create keeps in held just for
     * kinds 3 and 4. The default branch discards what invokeSuspend returns and yields Unit.
     */
    override fun apply(o: Any?, o1: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            0 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            1 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            2 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            3 -> {
                val store = o as EventStore
                return (create(o1 as CompletionHandle, store) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            4 -> {
                val store = o as EventStore
                return (create(o1 as CompletionHandle, store) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            5 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            6 -> {
                val scope = o as CoroutineScopeRef
                return (create(o1 as CompletionHandle, scope) as ReminderRingCoroutine).invokeSuspend(unit)
            }
            else -> {
                val scope = o as CoroutineScopeRef
                (create(o1 as CompletionHandle, scope) as ReminderRingCoroutine).invokeSuspend(unit)
                return unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(sm: CompletionHandle, n: Any?): CompletionHandle {
        val kind = this.kind
        val flag = this.flag
        val captured = this.captured
        when (kind.toInt()) {
            0 -> return ReminderRingCoroutine(held as CalendarScreenModel, captured as CalendarRef, this.flag, sm, 0.toByte())
            1 -> return ReminderRingCoroutine(held as ReminderRingService, captured as RingingReminder, this.flag, sm, 1.toByte())
            2 -> {
                val host = held as SyncConnectionHost
                val tables = captured as Array<String>
                return ReminderRingCoroutine(host, this.flag, tables, sm, 2.toByte())
            }
            3 -> {
                val coroutine = ReminderRingCoroutine(captured as SettingKey, flag, sm)
                coroutine.held = n
                return coroutine
            }
            4 -> {
                val coroutine = ReminderRingCoroutine(flag, captured as CalendarOption, sm)
                coroutine.held = n
                return coroutine
            }
            5 -> return ReminderRingCoroutine(held as EventsController, captured as EventDraft, this.flag, sm, 5.toByte())
            6 -> {
                val animated = held as AnimatedValue
                val spec = captured as MotionSpec
                return ReminderRingCoroutine(animated, this.flag, spec, sm, 6.toByte())
            }
            else -> {
                val started = this.started
                val controller = held as EditorController
                val event = captured as SelectionEvent
                return ReminderRingCoroutine(started, this.flag, controller, event, sm)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        val kind = this.kind
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        val captured = this.captured
        val flag = this.flag
        when (kind.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val store = (held as CalendarScreenModel).store
                    val calendar = captured as CalendarRef
                    this.started = true
                    val outcome = store.backend.perform(StoreAction(calendar, flag, null), this)
                    // Any non-marker outcome is mapped to Unit, so only the suspended marker
                    // causes the early return.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            1 -> {
                val service = held as ReminderRingService
                val reminder = captured as RingingReminder
                val started = this.started
                val error: Exception
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume a failure from show is caught here. Cancellation is rethrown so it
                    // still ends the coroutine, and other exceptions fall through to the warning
                    // log.
                    try {
                        ResultChecks.throwOnFailure(o)
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    try {
                        val notifier = service.notifier
                        // show runs only when the notifier reports the reminder as not active;
                        // otherwise the block ends at once with Unit and started stays false.
                        if (!notifier.isActive(reminder)) {
                            val ringer = service.notifier
                            this.started = true
                            if (ringer.show(reminder, flag, false, this) === suspended) {
                                return suspended
                            }
                        }
                        return unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // Failures on either path end here as a warning with the event id, and the block
                // still completes with Unit.
                Log.w("ReminderRingService", "Could not hand the reminder of event ${reminder.eventId} back", error)
                return unit
            }
            2 -> {
                val host = held as SyncConnectionHost
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val manager = host.connectionManager
                    val call = ConnectionCall(host, flag, captured as Array<String>, null)
                    this.started = true
                    // Only the marker causes an early return; on resume the runner's result is not
                    // used.
                    if (manager.runner.execute(false, call, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val store = held as EventStore
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val key = captured as SettingKey
                    held = null
                    this.started = true
                    if (store.setEnabled(key, flag, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            4 -> {
                val store = held as EventStore
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val option = captured as CalendarOption
                    val update = OptionUpdate(flag, option, 6.toByte())
                    held = null
                    this.started = true
                    if (store.update(update, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            5 -> {
                val controller = held as EventsController
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val store = controller.store
                    val draft = captured as EventDraft
                    this.started = true
                    // The draft is converted to an EventEntity through DraftMappers.TO_ENTITY
                    // before saving; any non-marker result counts as done.
                    val outcome = store.backend.save(Mapping.convert(draft, DraftMappers.TO_ENTITY) as EventEntity, flag, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                // The change signal is bumped only after the save has finished, whether on the
                // first run or on resume.
                Signals.bump(controller.changes)
                return unit
            }
            6 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val animated = held as AnimatedValue
                    // true animates to 1.0f and false to 0.8f, using the captured spec.
                    val target = if (flag) 1.0f else 0.8f
                    val spec = captured as MotionSpec
                    this.started = true
                    if (AnimatedValue.animateTo(animated, target, spec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                ResultChecks.throwOnFailure(o)
                // Never suspends. Acts only when started, the constructor's first flag, is true
                // and flag is false, for example z true and z1 false.
                if (this.started && !flag) {
                    val controller = held as EditorController
                    val range = (captured as SelectionEvent).range
                    val current = controller.currentSelection()
                    if (current != null) {
                        var info: SelectionInfo? = null
                        // A locked selection is treated like no selection and left alone.
                        if (!current.locked) {
                            info = current
                        }
                        // Writes a copy carrying the event's range only when it differs from the
                        // current range, so an equal range does not set the state again.
                        if (info != null && !CoreFunctions.areEqual(info.range, range)) {
                            val updated = SelectionInfo.copyWith(info, range, 6)
                            controller.selectionState.value = updated
                        }
                    }
                }
                return unit
            }
        }
    }
}
