/*
 * Runs twenty-four separate coroutine bodies through one continuation class. invoke casts the
 * incoming receiver and calls create, which builds a fresh instance for the same case and hands it
 * the captured values. invoke then starts that instance's invokeSuspend with Unit. Each body is a
 * small state machine: state 0 does the first step and stores in state the label to resume at,
 * returning the suspension marker when a callee suspends, and a later resume re-enters
 * invokeSuspend with the callee's result and continues from that label. captured1 and captured2
 * double as slots for values that must survive a suspension, so a body writes them before
 * suspending and reads them back on resume.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.ScrollScope
import unnamed.ContinuationHandle as CoroutineContinuation
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

// Coroutine state machine shared by several suspend lambdas; caseIndex selects the body that runs.
class SuspendTask(
    captured1: Any?,
    captured2: Any?,
    captured3: Any?,
    completion: CoroutineContinuation?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(2, completion), SuspendFunction {

    /**
     * Resume label of the running body, where 0 means not started. Each body sets it just before a
     * call that may suspend, so the next invokeSuspend continues after that call. A label the body
     * does not handle ends in the illegal-state error.
     */
    @JvmField
    var state = 0

    /**
     * First captured value. For cases whose create stores the lambda receiver here, it holds that
     * receiver. Several bodies overwrite it with a local (a channel, a table set, a deferred, an
     * error, a job reference) that must be read back after resuming.
     */
    @JvmField
    var captured1: Any? = captured1

    /**
     * Second captured value. It is writable because case 0 keeps its cursor here across
     * suspensions and case 20 receives its receiver here, clearing the slot once the receiver has
     * moved to captured1.
     */
    @JvmField
    var captured2: Any? = captured2

    /**
     * Third captured value, never reassigned after construction; each case's create reads it and
     * passes it on to the new instance.
     */
    @JvmField
    val captured3: Any? = captured3

    /**
     * Leaves captured1 null. create uses this form for cases whose receiver is stored afterwards,
     * or that fill captured1 themselves before reading it.
     */
    constructor(captured2: Any?, captured3: Any?, completion: CoroutineContinuation?, caseIndex: Int) :
        this(null, captured2, captured3, completion, caseIndex)

    /**
     * Leaves captured1 and captured2 null. Only cases 0 and 20 use this form; case 20 then places
     * its receiver in captured2.
     */
    constructor(captured3: Any?, completion: CoroutineContinuation?, caseIndex: Int) :
        this(null, null, captured3, completion, caseIndex)

    /**
     * Entry point when the lambda is called with a receiver. The cast of value depends on the
     * case: ProducerScopeHandle for 4, DragScope for 8, ScrollScope for 9, ProduceStateScope for
     * 16 and 20, and TaskScope for all the rest. A wrong receiver type therefore fails here with a
     * ClassCastException before any body runs. A new instance is always built, so this object's
     * own state and slots are never advanced by a call.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = UnitValue.INSTANCE
        return when (caseIndex) {
            0 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            1 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            2 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            3 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            4 -> (create(completion as CoroutineContinuation, value as ProducerScopeHandle) as SuspendTask).invokeSuspend(unit)
            5 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            6 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            7 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            8 -> (create(completion as CoroutineContinuation, value as DragScope) as SuspendTask).invokeSuspend(unit)
            9 -> (create(completion as CoroutineContinuation, value as ScrollScope) as SuspendTask).invokeSuspend(unit)
            10 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            11 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            12 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            13 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            14 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            15 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            16 -> (create(completion as CoroutineContinuation, value as ProduceStateScope) as SuspendTask).invokeSuspend(unit)
            17 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            18 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            19 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            20 -> (create(completion as CoroutineContinuation, value as ProduceStateScope) as SuspendTask).invokeSuspend(unit)
            21 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            22 -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
            else -> (create(completion as CoroutineContinuation, value as TaskScope) as SuspendTask).invokeSuspend(unit)
        }
    }

    /**
     * Builds the instance that actually runs, casting each captured value to the type its case
     * expects, so a bad capture fails here. Cases 2, 4, 5, 7, 8, 9, 11, 16, 18 and 21 also store
     * the receiver in captured1, and case 20 stores it in captured2. The remaining cases drop
     * value, so their bodies never see the receiver. The result is typed as a continuation; invoke
     * casts it back to SuspendTask.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        return when (caseIndex) {
            0 -> SuspendTask(captured3 as EventChannel, completion, 0)
            1 -> SuspendTask(captured1 as RevealState, captured2 as FloatTween, captured3 as RevealFloatState, completion, 1)
            2 -> {
                val task = SuspendTask(captured2 as SuspendFunction, captured3 as FutureCompleter, completion, 2)
                task.captured1 = value
                task
            }
            3 -> SuspendTask(captured2 as Array<String>, captured3 as InvalidationNotifier, completion, 3)
            4 -> {
                val task = SuspendTask(captured2 as WorkConstraints, captured3 as NetworkConstraintTracker, completion, 4)
                task.captured1 = value
                task
            }
            5 -> {
                val task = SuspendTask(captured2 as PresetAdapter, captured3 as PresetSink, completion, 5)
                task.captured1 = value
                task
            }
            6 -> SuspendTask(captured1 as EventEditor, captured2 as EventLocation, captured3 as RecurrenceEditScope, completion, 6)
            7 -> {
                val task = SuspendTask(captured2 as DeferredResult, captured3 as SuspendFunction, completion, 7)
                task.captured1 = value
                task
            }
            8 -> {
                val task = SuspendTask(captured2 as EventSource, captured3 as GestureScopeHolder, completion, 8)
                task.captured1 = value
                task
            }
            9 -> {
                val task = SuspendTask(captured2 as GestureScopeHolder, captured3 as SuspendFunction, completion, 9)
                task.captured1 = value
                task
            }
            10 -> SuspendTask(captured1 as EventDeleter, captured2 as CalendarEvent, captured3 as RecurrenceEditScope, completion, 10)
            11 -> {
                val task = SuspendTask(captured2 as RefreshScheduler, captured3 as AnimatableState, completion, 11)
                task.captured1 = value
                task
            }
            12 -> SuspendTask(captured1 as SettingsModel, captured2 as SoundSlot, captured3 as Uri, completion, 12)
            13 -> SuspendTask(captured1 as SoundSlot, captured2 as SettingsModel, captured3 as String, completion, 13)
            14 -> SuspendTask(captured2 as SettingsModel, captured3 as LoadOptions, completion, 14)
            15 -> SuspendTask(captured1 as SettingsModel, captured2 as SettingField, captured3 as String, completion, 15)
            16 -> {
                val task = SuspendTask(captured2 as ContextElement, captured3 as FlowSource, completion, 16)
                task.captured1 = value
                task
            }
            17 -> SuspendTask(captured1 as PressGestureTask, captured2 as PointerScope, captured3 as PointerChange, completion, 17)
            18 -> {
                val task = SuspendTask(captured2 as JobHandle, captured3 as SuspendFunction, completion, 18)
                task.captured1 = value
                task
            }
            19 -> SuspendTask(captured2 as HookedOperation, captured3 as OperationBody, completion, 19)
            20 -> {
                // The receiver goes into captured2 because the body moves it to captured1 itself
                // just before suspending.
                val task = SuspendTask(captured3 as Locale, completion, 20)
                task.captured2 = value
                task
            }
            21 -> {
                val task = SuspendTask(captured2 as SuspendFunction, captured3 as LaunchTrigger, completion, 21)
                task.captured1 = value
                task
            }
            22 -> SuspendTask(captured1 as ConstraintsTracker, captured2 as WorkDefinition, captured3 as ConstraintsListener, completion, 22)
            else -> SuspendTask(captured1 as WorkerLauncher, captured2 as BackgroundWorker, captured3 as ForegroundUpdater, completion, 23)
        }
    }

    /**
     * Routes both the first start and every resume to the body for caseIndex. result is Unit when
     * called from invoke and the callee's outcome on later resumes. Each body returns either its
     * final value or the suspension marker.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> runApplyNotificationsLoop(result)
            1 -> runRevealAnimation(result)
            2 -> completeFuture(result)
            3 -> notifyInvalidation(result)
            4 -> trackNetworkRequest(result)
            5 -> collectPresets(result)
            6 -> saveLocation(result)
            7 -> completeDeferred(result)
            8 -> collectDragEvents(result)
            9 -> runInScrollScope(result)
            10 -> deleteEvent(result)
            11 -> collectRefreshSignals(result)
            12 -> importCustomSound(result)
            13 -> resetSound(result)
            14 -> loadUiState(result)
            15 -> saveSettingField(result)
            16 -> collectIntoState(result)
            17 -> runPressGesture(result)
            18 -> joinThenRun(result)
            19 -> runHookedOperation(result)
            20 -> loadLocaleValue(result)
            21 -> runScopedLaunch(result)
            22 -> trackConstraints(result)
            else -> startWork(result)
        }
    }

    /**
     * Receives elements from the channel until it closes, and after each one sends apply
     * notifications if the global snapshot has modified state. Every hasNext call may suspend, so
     * the channel and cursor are saved in captured1 and captured2 with state 1 before it. On
     * resume, result is the Boolean that hasNext produced. A normal end cancels the channel with
     * no cause; any exception leaves the loop and is rethrown after the channel is cancelled with
     * it.
     */
    private fun runApplyNotificationsLoop(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val channel: ChannelSource
        var cursor: ChannelCursor? = null
        var hasNext: Any? = null
        var failure: Throwable? = null
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 exist in this body; anything else means a resume in a state
                // the body never set.
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            cursor = captured2 as ChannelCursor
            channel = captured1 as ChannelSource
            try {
                // A failed hasNext arrives here as a failure result. It is caught rather than
                // thrown, so the channel is still cancelled below.
                ResultUtils.throwOnFailure(result)
                hasNext = result
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val source = captured3 as EventChannel
            channel = source
            try {
                cursor = ChannelCursor(source)
                captured1 = channel
                captured2 = cursor
                state = 1
                hasNext = cursor.hasNext(this)
                if (hasNext === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure == null) {
            // Both paths that reach here without a failure have assigned cursor.
            val iterator: ChannelCursor = cursor!!
            while (true) {
                var pending = false
                try {
                    // A false hasNext means the channel is closed and drained; that is the only
                    // normal way out of the loop.
                    if (!(hasNext as Boolean)) {
                        break
                    }
                    iterator.next()
                    // The flag is reset before the check rather than after, so a set made while
                    // the notifications are being sent stays true afterwards.
                    SnapshotNotifier.pendingSignal.set(false)
                    // Only the emptiness check runs under the registry lock;
                    // sendApplyNotifications is called after the lock is released.
                    pending = synchronized(SnapshotRegistry.lock) {
                        val modified = SnapshotRegistry.globalSnapshot.modifiedSet
                        modified != null && modified.isNotEmpty()
                    }
                } catch (e: Throwable) {
                    failure = e
                    break
                }
                if (pending) {
                    try {
                        SnapshotRegistry.sendApplyNotifications()
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                }
                // The channel and cursor are saved again each round because this call can suspend
                // on any iteration.
                try {
                    captured1 = channel
                    captured2 = iterator
                    state = 1
                    hasNext = iterator.hasNext(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                    break
                }
            }
            if (failure == null) {
                channel.cancel(null)
                return UnitValue.INSTANCE
            }
        }
        // Reached only with a failure. The finally block runs while the error propagates, so the
        // channel is cancelled with the error as its cause before the caller sees it.
        val error: Throwable = failure!!
        try {
            throw error
        } finally {
            ConcurrencyUtils.cancelConsumed(channel, error)
        }
    }

    /**
     * Animates the reveal animatable to 0 with the captured tween, letting a frame callback update
     * the captured float state, then marks the reveal finished. The running flag is cleared on
     * every exit: after finished is set, and before rethrowing any error from the start, the
     * animation or the resume.
     */
    private fun runRevealAnimation(result: Any?): Any? {
        val revealState = captured1 as RevealState
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                revealState.setRunning(false)
                throw e
            }
        } else {
            ResultUtils.throwOnFailure(result)
            try {
                val animatable = revealState.animatable
                val target = 0.0f
                val loopingFloatTween = captured2 as FloatTween
                val snapshotStateRevealFloat = captured3 as RevealFloatState
                val frameCallback = RevealFrameCallback(snapshotStateRevealFloat, revealState, 1)
                // The label is set before animateTo, so if the animation suspends, the resume
                // skips straight to marking the reveal finished.
                state = 1
                if (AnimatableState.animateTo(animatable, target, loopingFloatTween, null, frameCallback, this, 4) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                revealState.setRunning(false)
                throw e
            }
        }
        // Setting finished is guarded too, so even a failure here clears the running flag before
        // propagating.
        try {
            revealState.finished.setValue(true)
        } catch (e: Throwable) {
            revealState.setRunning(false)
            throw e
        }
        revealState.setRunning(false)
        return UnitValue.INSTANCE
    }

    /**
     * Runs the captured block with the receiver scope and passes its result to the completer. A
     * CancellationException marks the completer as attempted and, if the future's delegate accepts
     * cancel(true), clears the completer's tag, future and cancellation future. Any other
     * exception from the block or its resume is set on the completer instead of being rethrown.
     */
    private fun completeFuture(result: Any?): Any? {
        val completer = captured3 as FutureCompleter
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0 && state != 1) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The scope is needed only to start the block, so it is read only in state 0 and stays
        // null on resume.
        val scope = if (state == 0) {
            ResultUtils.throwOnFailure(result)
            captured1 as TaskScope
        } else {
            null
        }
        try {
            val value: Any?
            if (state == 0) {
                val block = captured2 as SuspendFunction
                state = 1
                value = block.invoke(scope, this)
                if (value === suspended) {
                    return suspended
                }
            } else {
                // On resume, a failure of the block is rethrown here so that the catch clauses
                // below route it to the completer.
                ResultUtils.throwOnFailure(result)
                value = result
            }
            completer.set(value)
        } catch (e: CancellationException) {
            completer.attemptedSetting = true
            val future = completer.future
            // The references are cleared only when cancel returns true. If there is no future, or
            // the cancel is refused, they stay as they are.
            if (future != null && future.delegate.cancel(true)) {
                completer.tag = null
                completer.future = null
                completer.cancellationFuture = null
            }
        } catch (e: Throwable) {
            completer.setException(e)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Emits the set of table names to the invalidated-tables flow, then notifies every non-remote
     * observer registered at that point. The set is kept in captured1 across the emit because the
     * notification step still needs it after resuming.
     */
    private fun notifyInvalidation(result: Any?): Any? {
        val notifier = captured3 as InvalidationNotifier
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val tables: Set<*>
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            tables = captured1 as Set<*>
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val names = captured2 as Array<String>
            // Duplicate names collapse here; for example ["a", "b", "a"] gives a two-element set.
            tables = ArrayHelpers.toSet(*names)
            val flow = notifier.invalidatedTables
            captured1 = tables
            state = 1
            if (flow.emit(tables, this) === suspended) {
                return suspended
            }
        }
        val registry = notifier.observerRegistry
        val lock: ReentrantLock = registry.lock
        // Only the listing of observers happens under the lock. The observers are notified after
        // it is unlocked, so no notification runs while the lock is held.
        lock.lock()
        val entries = try {
            CollectionOps.toList(registry.observers.values)
        } finally {
            lock.unlock()
        }
        for (entry in entries as Iterable<ObserverEntry>) {
            if (!entry.observer.isRemote) {
                entry.notifyByTableNames(tables)
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Produces network-constraint updates into the producer scope until the scope closes. It uses
     * the constraints' own request if one is set, and otherwise builds one from the required
     * network type. When no network is required, it closes the channel and ends at once. From API
     * 30 it joins a shared default-network callback keyed by listener, and below that it registers
     * a per-request callback. Either way, the matching disposer is handed to awaitClose.
     */
    private fun trackNetworkRequest(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = captured1 as ProducerScopeHandle
            val constraints = captured2 as WorkConstraints
            var request: NetworkRequest? = constraints.requiredNetworkRequest()
            if (request == null) {
                val networkType = constraints.requiredNetworkType
                if (networkType == NetworkTypeRequirement.NOT_REQUIRED) {
                    request = null
                } else {
                    // The builder starts from a fixed set of capability adds and removes shared by
                    // every required network type; the type then decides any extra capability or
                    // transport.
                    var builder = NetworkRequest.Builder().addCapability(12)
                        .addCapability(16).removeCapability(15).removeCapability(13)
                    // On API 30 and above, a temporarily-unmetered requirement gets its own extra
                    // capability and skips the ordinal switch below.
                    if (Build.VERSION.SDK_INT >= 30 && networkType == NetworkTypeRequirement.TEMPORARILY_UNMETERED) {
                        request = builder.addCapability(25).build()
                    } else {
                        // Ordinals 2, 3 and 4 each add one more requirement. Any other ordinal
                        // builds the base request with nothing added.
                        when (networkType.ordinal) {
                            2 -> builder = builder.addCapability(11)
                            3 -> builder = builder.addCapability(18)
                            4 -> builder = builder.addTransportType(0)
                        }
                        request = builder.build()
                    }
                }
            }
            // A request is null only when the constraints carry none and no network type is
            // required.
            if (request == null) {
                scope.channel.close(null, false)
                return UnitValue.INSTANCE
            }
            val networkRequest: NetworkRequest = request
            val tracker = captured3 as NetworkConstraintTracker
            // The watcher job is launched before any callback is registered. The listener holds
            // both that job and the scope.
            val job = CoroutineBuilders.launch(scope, null, null, ConstraintWatchTask(tracker, scope, null, 5), 3)
            val listener = IndexedCallback(8, job, scope)
            val disposer: Disposable
            if (Build.VERSION.SDK_INT >= 30) {
                val sharedCallback = SharedNetworkCallback.INSTANCE
                val connectivityManager: ConnectivityManager = tracker.connectivityManager
                synchronized(SharedNetworkCallback.lock) {
                    val listeners = SharedNetworkCallback.listeners
                    // Emptiness is tested before inserting. Only the listener that finds the map
                    // empty registers the shared callback with the system; later listeners reuse
                    // it.
                    val empty = listeners.isEmpty()
                    listeners[listener] = networkRequest
                    if (empty) {
                        WorkLogger.get().debug(NetworkRequestConstraint.TAG, "NetworkRequestConstraintController register shared callback")
                        connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                    } else if (SharedNetworkCallback.hasCapabilities && SharedNetworkCallback.blocked != null) {
                        WorkLogger.get().debug(NetworkRequestConstraint.TAG, "NetworkRequestConstraintController send initial capabilities")
                        val capabilities: NetworkCapabilities? = SharedNetworkCallback.lastCapabilities
                        val blocked = SharedNetworkCallback.blocked!!
                        listener.invoke(
                            if (!blocked && networkRequest.canBeSatisfiedBy(capabilities)) ConstraintsMet.INSTANCE else ConstraintsNotMet(7)
                        )
                    }
                }
                // The disposer gets the listener and the connectivity manager, so closing the
                // scope can take this listener back out of the shared callback.
                disposer = SharedCallbackDisposer(4, listener, connectivityManager)
            } else {
                val connectivityManager: ConnectivityManager = tracker.connectivityManager
                val networkCallback = RequestNetworkCallback(listener)
                // The flag records whether registerNetworkCallback succeeded, and it is passed to
                // the disposer along with the callback.
                val registration = RegistrationFlag()
                try {
                    WorkLogger.get().debug(NetworkRequestConstraint.TAG, "NetworkRequestConstraintController register callback")
                    connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                    registration.registered = true
                } catch (e: RuntimeException) {
                    // Only an exception whose class name ends in TooManyRequestsException is
                    // tolerated. It is logged at debug level and reported as constraint not met,
                    // and the flow keeps running with the registration flag still false. Any other
                    // RuntimeException propagates.
                    if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                        throw e
                    }
                    val logger = WorkLogger.get()
                    val tag = NetworkRequestConstraint.TAG
                    if (logger.minLevel <= 3) {
                        Log.d(tag, "NetworkRequestConstraintController couldn't register callback", e)
                    }
                    listener.invoke(ConstraintsNotMet(7))
                }
                disposer = NetworkCallbackDisposer(registration, connectivityManager, networkCallback, 11)
            }
            val awaitCallback = AwaitCloseCallback(5, disposer)
            // The label is set before awaitClose. The resume at label 1 only checks the result and
            // returns Unit.
            state = 1
            if (CoroutineUtils.awaitClose(scope, awaitCallback, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Has the adapter collect presets into the sink within the receiver scope, resuming at label 1
     * when collection returns.
     */
    private fun collectPresets(result: Any?): Any? {
        var outcome: Any? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state == 1) {
                ResultUtils.throwOnFailure(result)
                outcome = UnitValue.INSTANCE
            } else {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = captured1 as TaskScope
            val presetAdapter = captured2 as PresetAdapter
            val sink = captured3 as PresetSink
            state = 1
            presetAdapter.collectInto(scope, sink, this)
            outcome = suspended
        }
        return outcome
    }

    /**
     * Saves the captured location through the editor with the given recurrence scope, then clears
     * the editor's saving flag. The flag is cleared only after a successful save; an exception
     * from save or from the resume propagates before that line.
     */
    private fun saveLocation(result: Any?): Any? {
        val editor = captured1 as EventEditor
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val location = captured2 as EventLocation
            val editScope = captured3 as RecurrenceEditScope
            state = 1
            if (EventEditor.save(editor, location, editScope, this) === suspended) {
                return suspended
            }
        }
        editor.setSaving(false)
        return UnitValue.INSTANCE
    }

    /**
     * Runs the block with the receiver scope and completes the deferred with the outcome. A plain
     * value is passed on as is. An exception, whether thrown at once or delivered on resume, is
     * wrapped as CompletedWithError. The deferred replaces the scope in captured1 before the call,
     * since only the deferred is needed after resuming.
     */
    private fun completeDeferred(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val deferred: JobCompletion
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            deferred = captured1 as DeferredResult
            outcome = try {
                ResultUtils.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                // Turning the failure into a result value lets the single completion step below
                // handle both success and error.
                FailureResult(e)
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = captured1 as TaskScope
            deferred = captured2 as DeferredResult
            val block = captured3 as SuspendFunction
            outcome = try {
                captured1 = deferred
                state = 1
                val produced = block.invoke(scope, this)
                if (produced === suspended) {
                    return suspended
                }
                produced
            } catch (e: Throwable) {
                FailureResult(e)
            }
        }
        // For example, a block that returns 5 completes the deferred with 5, while one that throws
        // completes it with the error wrapper carrying that exception.
        val error = ResultHelpers.exceptionOrNull(outcome)
        if (error == null) {
            deferred.complete(outcome)
        } else {
            deferred.complete(CompletedWithError(error, false))
        }
        return UnitValue.INSTANCE
    }

    /**
     * Collects the event source, passing each event to a callback that holds the drag scope and
     * the gesture holder. The body ends when collect returns.
     */
    private fun collectDragEvents(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val dragScope = captured1 as DragScope
            val source = captured2 as EventSource
            val holder = captured3 as GestureScopeHolder
            val callback = IndexedCallback(21, dragScope, holder)
            state = 1
            if (source.collect(callback, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Publishes the scroll scope on the holder, then runs the captured block with the holder's
     * drag scope as its receiver. currentScope is assigned before the block starts, so the holder
     * already carries this scroll scope while the block runs.
     */
    private fun runInScrollScope(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scrollScope = captured1 as ScrollScope
            val holder = captured2 as GestureScopeHolder
            holder.currentScope = scrollScope
            val mainTransitionsScheduler = captured3 as SuspendFunction
            val dragScope = holder.dragScope
            state = 1
            if (mainTransitionsScheduler.invoke(dragScope, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Deletes the event through the deleter's repository, choosing the method by recurrence and
     * edit scope. A non-recurring event is deleted whole. For a recurring event, ThisEvent and
     * ThisAndFollowing each run a recurrence delete task on the repository's dispatcher with the
     * event id and its start in epoch milliseconds, the two differing only in the task's last
     * argument. Any other scope deletes the whole event.
     */
    private fun deleteEvent(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val deleter = captured1 as EventDeleter
            val event = captured2 as CalendarEvent
            val editScope = captured3 as RecurrenceEditScope
            // The label is set before the branch choice because every branch makes exactly one
            // call that may suspend, and all of them resume the same way.
            state = 1
            val repository = deleter.repository
            val start = event.start
            val eventId = event.id
            val startMillis = start.toEpochMillis()
            var outcome: Any?
            if (!event.isRecurring) {
                outcome = repository.deleteEvent(eventId, this)
                if (outcome !== suspended) {
                    // Any result other than the suspension marker is replaced by Unit, since only
                    // suspension matters to the caller.
                    outcome = unit
                }
            } else if (editScope === RecurrenceEditScope.ThisEvent) {
                outcome = CoroutineBuilders.withContext(repository.dispatcher, RecurrenceDeleteTask(repository, event.id, startMillis, null, 1), this)
                if (outcome !== suspended) {
                    outcome = unit
                }
            } else if (editScope === RecurrenceEditScope.ThisAndFollowing) {
                outcome = CoroutineBuilders.withContext(repository.dispatcher, RecurrenceDeleteTask(repository, event.id, startMillis, null, 0), this)
                if (outcome !== suspended) {
                    outcome = unit
                }
            } else {
                outcome = repository.deleteEvent(eventId, this)
                if (outcome !== suspended) {
                    outcome = unit
                }
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Turns a read of the scheduler's refresh signal into a snapshot flow. It collects that flow
     * with a collector holding the animatable state and the receiver scope, and finishes when
     * collection does.
     */
    private fun collectRefreshSignals(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = captured1 as TaskScope
            val refreshScheduler = captured2 as RefreshScheduler
            val flow = CoroutineUtils.snapshotFlow(RefreshSignal(refreshScheduler, 2))
            val collector = IndexedCollector(9, captured3 as AnimatableState, scope)
            state = 1
            if (flow.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Imports the picked sound and makes it the slot's selection. The import runs on the view
     * model's IO dispatcher and yields a Boolean. False emits an error event at label 3 and stops.
     * True edits the store for the slot's key at label 2 and then selects custom. Each label
     * resumes at its own step: 1 with the import result, 2 to select custom, 3 to finish.
     */
    private fun importCustomSound(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val soundSlot = captured2 as SoundSlot
        val viewModel = captured1 as SettingsModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val imported: Any?
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state == 3) {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // This is the same selection as in the non-suspending path below, reached here
                // when the store edit suspended.
                viewModel.selectSound(soundSlot, "custom")
                return unit
            }
            ResultUtils.throwOnFailure(result)
            imported = result
        } else {
            ResultUtils.throwOnFailure(result)
            val dispatcher = viewModel.ioDispatcher
            val task = UriImportTask(viewModel, soundSlot, captured3 as Uri, null, 10)
            state = 1
            imported = CoroutineBuilders.withContext(dispatcher, task, this)
            if (imported === suspended) {
                return suspended
            }
        }
        // The import result must be a Boolean; any other type fails this cast.
        if (!(imported as Boolean)) {
            val errors = viewModel.errorEvents
            state = 3
            if (errors.emit(unit, this) === suspended) {
                return suspended
            }
        } else {
            val store = viewModel.store
            state = 2
            // Slot ordinal 0 maps to the primary key and 1 to the secondary key. Any other ordinal
            // ends the body with the no-branch error.
            val key: PreferenceKey = when (soundSlot.ordinal) {
                0 -> SettingsStore.primarySoundKey
                1 -> SettingsStore.secondarySoundKey
                else -> {
                    Errors.noWhenBranchMatched()
                    return null
                }
            }
            val edited = ResultUtils.editStore(store.dataStore, StoreTask(key, null, 15), this)
            if (edited === suspended) {
                return suspended
            }
            viewModel.selectSound(soundSlot, "custom")
        }
        return unit
    }

    /**
     * Edits the store with a reset task for the captured name. Slot ordinal 0 uses task variant 1
     * at label 1, and ordinal 1 uses variant 2 at label 2. Both labels resume in the same way, by
     * checking the result and returning Unit.
     */
    private fun resetSound(result: Any?): Any? {
        val name = captured3 as String
        val store = (captured2 as SettingsModel).store
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state == 0) {
            ResultUtils.throwOnFailure(result)
            when ((captured1 as SoundSlot).ordinal) {
                0 -> {
                    state = 1
                    if (ResultUtils.editStore(store.dataStore, SoundResetTask(name, null, 1), this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    state = 2
                    if (ResultUtils.editStore(store.dataStore, SoundResetTask(name, null, 2), this) === suspended) {
                        return suspended
                    }
                }
                else -> {
                    Errors.noWhenBranchMatched()
                    return null
                }
            }
        } else {
            // Only labels 1 and 2 are valid resumes, and they lead to the same ending.
            if (state != 1 && state != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        }
        return unit
    }

    /**
     * Loads a value on the IO dispatcher using the captured options, then passes it to the view
     * model's uiState.update. The holder is stored in captured1 before the switch, so the resume
     * can update it without reaching back into the view model.
     */
    private fun loadUiState(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val uiState: UiStateHolder
        val loaded: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            uiState = captured1 as UiStateHolder
            ResultUtils.throwOnFailure(result)
            loaded = result
        } else {
            ResultUtils.throwOnFailure(result)
            val viewModel = captured2 as SettingsModel
            uiState = viewModel.uiState
            val dispatcher = viewModel.ioDispatcher
            val task = StoreTask(viewModel, captured3 as LoadOptions, null, 22)
            captured1 = uiState
            state = 1
            loaded = CoroutineBuilders.withContext(dispatcher, task, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        uiState.update(loaded)
        return UnitValue.INSTANCE
    }

    /**
     * Writes the trimmed text for the field into the store, then schedules special dates with the
     * view model's context. Scheduling happens only after a successful write; a failure from the
     * edit propagates first.
     */
    private fun saveSettingField(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val viewModel = captured1 as SettingsModel
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val store = viewModel.store
            val field = captured2 as SettingField
            // The text is trimmed before the write, so "  abc  " is stored as "abc".
            val trimmed = StringOps.trim(captured3 as String).toString()
            state = 1
            if (ResultUtils.editStore(store.dataStore, StoreWriteTask(store, field, trimmed, null, 5), this) === suspended) {
                return suspended
            }
        }
        SpecialDatesScheduler.schedule(viewModel.context)
        return unit
    }

    /**
     * Collects the flow into the produce-state scope. With an empty context, the flow is collected
     * directly into a value setter at label 1. Otherwise, collection runs in a task under
     * withContext with that context at label 2. Both labels resume the same way.
     */
    private fun collectIntoState(result: Any?): Any? {
        val flow = captured3 as FlowSource
        val context = captured2 as ContextElement
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state == 0) {
            ResultUtils.throwOnFailure(result)
            val stateScope = captured1 as ProduceStateScope
            if (CoroutineBuilders.areEqual(context, EmptyContext.INSTANCE)) {
                val setter = ValueSetter(stateScope, 2)
                state = 1
                if (flow.collect(setter, this) === suspended) {
                    return suspended
                }
            } else {
                val task = ContextCollectTask(flow, stateScope, null, 1)
                state = 2
                if (CoroutineBuilders.withContext(context, task, this) === suspended) {
                    return suspended
                }
            }
        } else {
            if (state != 1 && state != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        }
        return UnitValue.INSTANCE
    }

    /**
     * Starts a nested press-gesture task that copies the outer task's gesture state and handlers
     * and takes this continuation as its completion. The nested task is given the pointer scope
     * and the pointer change's position, and its invokeSuspend is driven directly with Unit
     * instead of through invoke and create.
     */
    private fun runPressGesture(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val outer = captured1 as PressGestureTask
            val pointerScope = captured2 as PointerScope
            val position = (captured3 as PointerChange).position
            // The label is set before the nested task starts, so its completion resumes this body
            // at label 1.
            state = 1
            val task = PressGestureTask(outer.gestureState, outer.pressHandler, outer.releaseHandler, this)
            task.pointerScope = pointerScope
            task.pressPosition = position
            if (task.invokeSuspend(unit) === suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Waits for the captured job to finish, then runs the block with the receiver scope. The scope
     * is kept in captured1 across join and cleared before the block, since nothing after the block
     * uses it. Label 2 returns Unit once the block resumes.
     */
    private fun joinThenRun(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope: TaskScope
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    ResultUtils.throwOnFailure(result)
                    return UnitValue.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            scope = captured1 as TaskScope
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            scope = captured1 as TaskScope
            val job = captured2 as JobHandle
            captured1 = scope
            state = 1
            if (job.join(this) === suspended) {
                return suspended
            }
        }
        val block = captured3 as SuspendFunction
        // The slot is cleared once the scope is held in a local, so this continuation does not
        // keep the scope while the block runs.
        captured1 = null
        state = 2
        if (block.invoke(scope, this) === suspended) {
            return suspended
        }
        return UnitValue.INSTANCE
    }

    /**
     * Runs the operation's body between optional before and after hooks, running the after hook on
     * failure as well. The labels mean: 1 after the before hook, 2 after the body, 3 after the
     * after hook on success, and 4 after the after hook on failure, with the error saved in
     * captured1. A failure in the before hook skips the body but still reaches the after hook, and
     * the original error is rethrown afterwards. An error thrown by the after hook itself
     * propagates instead.
     */
    private fun runHookedOperation(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val operation = captured2 as HookedOperation
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var failure: Throwable? = null
        // finished becomes true only when the body completed on a resume, which stops the body
        // from being run a second time.
        var finished = false
        if (state == 4) {
            val error = captured1 as Throwable
            // The after hook has finished. If it failed, that failure is thrown here ahead of the
            // saved error.
            ResultUtils.throwOnFailure(result)
            throw error
        } else if (state == 3) {
            ResultUtils.throwOnFailure(result)
            return unit
        } else if (state == 2) {
            try {
                ResultUtils.throwOnFailure(result)
                finished = true
            } catch (e: Throwable) {
                failure = e
            }
        } else if (state == 1) {
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        } else if (state == 0) {
            ResultUtils.throwOnFailure(result)
            try {
                val beforeHook = operation.beforeHook
                if (beforeHook != null) {
                    state = 1
                    if (beforeHook.invoke(this) === suspended) {
                        return suspended
                    }
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // For example, with no before hook, state 0 falls through to here with no failure and runs
        // the body at label 2.
        if (!finished && failure == null) {
            try {
                val body = captured3 as OperationBody
                state = 2
                if (body.execute(operation, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            val afterHook = operation.afterHook
            if (afterHook != null) {
                // The error is saved before the hook runs because a suspension would otherwise
                // lose it; label 4 reads it back.
                captured1 = failure
                state = 4
                if (afterHook.invoke(this) === suspended) {
                    return suspended
                }
            }
            throw failure
        }
        val afterHook = operation.afterHook
        if (afterHook != null) {
            state = 3
            if (afterHook.invoke(this) === suspended) {
                return suspended
            }
        }
        return unit
    }

    /**
     * Loads a value for the captured locale on the background dispatcher and sets it on the
     * produce-state scope. The scope arrives in captured2 and is moved to captured1 before
     * suspending, with captured2 cleared.
     */
    private fun loadLocaleValue(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val stateScope: ProduceStateScope
        val value: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            stateScope = captured1 as ProduceStateScope
            ResultUtils.throwOnFailure(result)
            value = result
        } else {
            stateScope = captured2 as ProduceStateScope
            ResultUtils.throwOnFailure(result)
            val dispatcher = AppDispatchers.background
            val task = LocaleLoadTask(captured3 as Locale, null, 7)
            captured2 = null
            captured1 = stateScope
            state = 1
            value = CoroutineBuilders.withContext(dispatcher, task, this)
            if (value === suspended) {
                return suspended
            }
        }
        stateScope.setValue(value)
        return UnitValue.INSTANCE
    }

    /**
     * Runs a coroutineScope whose task receives the block, the trigger, the receiver scope and an
     * empty job reference, and returns the scope's result. Any job stored in the reference by then
     * is cancelled afterwards; if none was stored, nothing is cancelled.
     */
    private fun runScopedLaunch(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val jobRef: AtomicReference<Any?>
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            jobRef = captured1 as AtomicReference<Any?>
            ResultUtils.throwOnFailure(result)
            outcome = result
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = captured1 as TaskScope
            jobRef = AtomicReference<Any?>(null)
            val task = ScopedLaunchTask(captured2 as SuspendFunction, captured3 as LaunchTrigger, scope, jobRef, null, 12)
            // The reference is kept in captured1 so the cancel step can still reach it after the
            // scope resumes this body.
            captured1 = jobRef
            state = 1
            outcome = ScopeBuilders.coroutineScope(task, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val job = jobRef.get() as JobHandle?
        if (job != null) {
            job.cancel(null)
        }
        return outcome
    }

    /**
     * Selects the checkers that report a constraint for the work spec and turns each one into a
     * tracking flow of the spec's constraints. It combines these flows into one flow and collects
     * it with a collector holding the listener and the spec. For example, with three checkers of
     * which the first and third match, two flows are combined and the second checker is ignored.
     */
    private fun trackConstraints(result: Any?): Any? {
        val workSpec = captured2 as WorkDefinition
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val tracker = captured1 as ConstraintsTracker
            val checkers = tracker.checkers
            val matching = ArrayList<Any?>()
            val size = checkers.size
            var index = 0
            while (index < size) {
                val checker = checkers.get(index)
                index++
                if ((checker as ConstraintChecker).hasConstraint(workSpec)) {
                    matching.add(checker)
                }
            }
            // The flow list is presized from the matching list and filled in the same order as the
            // checkers were selected.
            val flows = ArrayList<Any?>(IterableHelpers.collectionSizeOrDefault(matching, 10))
            val matchingSize = matching.size
            var position = 0
            while (position < matchingSize) {
                val checker = matching.get(position)
                position++
                flows.add((checker as ConstraintChecker).track(workSpec.constraints))
            }
            val flowArray = (CollectionOps.toList(flows) as List<FlowSource>).toTypedArray()
            // distinctUntilChanged drops any combined value equal to the one before, so the
            // collector is only called on changes.
            val combined = FlowOperators.distinctUntilChanged(IndexedFlow(10, flowArray))
            val collector = IndexedCollector(13, captured3 as ConstraintsListener, workSpec)
            state = 1
            if (combined.collect(collector, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }

    /**
     * Starts the worker and awaits its result. Expedited work below API 31 first runs a foreground
     * setup task on the launcher's main executor, used as a dispatcher, and label 1 resumes after
     * that setup. Only then is startWork called, with its future awaited at label 2, and the work
     * result is returned unchanged.
     */
    private fun startWork(result: Any?): Any? {
        val worker = captured2 as BackgroundWorker
        val launcher = captured1 as WorkerLauncher
        val workSpec = launcher.workSpec
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    ResultUtils.throwOnFailure(result)
                    return result
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val context: Context = launcher.appContext
            val foregroundUpdater = captured3 as ForegroundUpdater
            val taskExecutor = launcher.taskExecutor
            state = 1
            val foregroundTag = ForegroundSupport.TAG
            var outcome: Any? = UnitValue.INSTANCE
            // For example, expedited work on API 30 runs the setup, while work on API 31 and
            // above, or work that is not expedited, skips straight to starting.
            if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
                val mainExecutor = taskExecutor.mainExecutor
                val produced = CoroutineBuilders.withContext(
                    ConcurrencyUtils.asDispatcher(mainExecutor),
                    ForegroundSetupTask(worker, workSpec, foregroundUpdater, context, null, 29),
                    this
                )
                if (produced === suspended) {
                    outcome = produced
                }
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        val tag = WorkLauncherSupport.TAG
        WorkLogger.get().debug(tag, "Starting work for " + workSpec.workerClassName)
        val future = worker.startWork()
        // The label is set before awaiting, so the resume at label 2 returns the work result as it
        // arrives.
        state = 2
        val workResult = WorkLauncherSupport.awaitWork(future, worker, this)
        if (workResult !== suspended) {
            return workResult
        }
        return suspended
    }
}
