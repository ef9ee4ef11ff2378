/*
 * One suspend lambda class carries eight unrelated bodies, selected by kind 0 to 7, each working
 * on a receiver, a payload and an enabled flag. invoke casts its arguments, asks create for a
 * fresh instance of the same kind built from those three fields, and starts it with invokeSuspend.
 * invokeSuspend branches on kind and then on label. Label 0 does the work and makes at most one
 * suspending call, and later labels only rethrow a failure on resume and finish. Every kind except
 * 1 completes with Unit.
 */
package unnamed

class RoomSuspendLambda :
    SuspendLambda,
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before work starts; kind 0 uses 1 to 3 to record which branch suspended, and
     * every other kind uses 1.
     */
    var label = 0
    val kind: Int
    /**
     * receiver is an EventRepository for kind 0, a RoomDatabase for 1 and 3, a StateSource for 2,
     * a ScreenModel for 4 to 6 and an AnimatedValue otherwise. payload is, in the same order, a
     * Collection, ValueCallback, FlowTarget, Array<String>, EntryUpdate, ItemConfig,
     * EntrySelection or AnimationSettings. A mismatch fails with ClassCastException in create or
     * invokeSuspend.
     */
    val receiver: Any?
    val payload: Any?
    val enabled: Boolean

    /**
     * Builds a kind 1 instance with the database as receiver and the callback as payload.
     */
    constructor(completion: Continuation<Any?>?, callback: ValueCallback, database: RoomDatabase, enabled: Boolean) :
        super(2, completion) {
        kind = 1
        receiver = database
        this.enabled = enabled
        payload = callback
    }

    /**
     * Used by create for kinds 0, 4 and 6; it differs from the next constructor only in argument
     * order.
     */
    constructor(receiver: Any?, payload: Any?, enabled: Boolean, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.payload = payload
        this.enabled = enabled
    }

    /**
     * Used by create for kinds 3, 5 and 7.
     */
    constructor(receiver: Any?, enabled: Boolean, payload: Any?, completion: Continuation<Any?>?, kind: Int) :
        super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.enabled = enabled
        this.payload = payload
    }

    /**
     * Builds a kind 2 instance from a StateSource and a FlowTarget.
     */
    constructor(enabled: Boolean, source: StateSource, target: FlowTarget, completion: Continuation<Any?>?) :
        super(2, completion) {
        kind = 2
        this.enabled = enabled
        receiver = source
        payload = target
    }

    /**
     * Rebuilds an instance of the same kind from receiver, payload and enabled; value is ignored,
     * and label starts at 0 in the copy.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (kind) {
            0 -> return RoomSuspendLambda(receiver as EventRepository, payload as Collection<*>, enabled, completion, 0)
            1 -> {
                val database = receiver as RoomDatabase
                return RoomSuspendLambda(completion, payload as ValueCallback, database, enabled)
            }
            2 -> return RoomSuspendLambda(enabled, receiver as StateSource, payload as FlowTarget, completion)
            3 -> {
                val database = receiver as RoomDatabase
                val tables = payload as Array<String>
                return RoomSuspendLambda(database, enabled, tables, completion, 3)
            }
            4 -> return RoomSuspendLambda(receiver as ScreenModel, payload as EntryUpdate, enabled, completion, 4)
            5 -> {
                val model = receiver as ScreenModel
                val config = payload as ItemConfig
                return RoomSuspendLambda(model, enabled, config, completion, 5)
            }
            6 -> return RoomSuspendLambda(receiver as ScreenModel, payload as EntrySelection, enabled, completion, 6)
            else -> {
                val animation = receiver as AnimatedValue
                val settings = payload as AnimationSettings
                return RoomSuspendLambda(animation, enabled, settings, completion, 7)
            }
        }
    }

    /**
     * Every branch is the same: p1 is cast to CoroutineScope only to check its type, and p2 is the
     * completion.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope?
        val completion = p2 as Continuation<Any?>
        when (kind) {
            0 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            1 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            2 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            3 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            4 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            5 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            6 -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
            else -> return (create(completion, scope) as RoomSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val collection = payload as Collection<*>
                val repository = receiver as EventRepository
                val store = repository.store
                val calendar = repository.calendar
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // When the check returns 0, each id is deleted from the calendar and then
                        // from the store; ids must be Numbers, so any other element throws.
                        if (Permissions.check(calendar.context, "android.permission.WRITE_CALENDAR") == 0) {
                            for (id in collection) {
                                calendar.deleteEvent((id as Number).toLong(), enabled)
                            }
                            label = 1
                            // A removal that does not suspend finishes at once, and a suspended
                            // one resumes in branch 1.
                            if (store.removeEvents(collection, this) !== suspended) return Unit
                        } else if (enabled) {
                            label = 2
                            if (store.removeEvents(collection, this) !== suspended) return Unit
                        } else {
                            // Otherwise the collection is handed to a CollectionTask run in the
                            // store's context.
                            label = 3
                            val task = CollectionTask(1, collection)
                            if (CoroutineUtils.withContext(store.context, ContextTask(task, null), this) !== suspended) {
                                return Unit
                            }
                        }
                        // Reached only when the chosen call returned COROUTINE_SUSPENDED.
                        return suspended
                    }
                    // All three labels resume the same way, because nothing remains after the
                    // single call.
                    1, 2, 3 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val database = receiver as RoomDatabase
                        val callback = payload as ValueCallback
                        val block = ConnectionBlock(null, callback, database, enabled)
                        label = 1
                        // The result of useConnection is returned as is. It is either its value or
                        // COROUTINE_SUSPENDED, and in the second case branch 1 later returns the
                        // resumed value.
                        return database.`useConnection$room_runtime_release`(enabled, block, this)
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // When enabled is false, nothing is collected and the lambda finishes at
                        // once.
                        if (enabled) {
                            val source = receiver as StateSource
                            val flow = FlowOperators.adapt(SnapshotFlows.create(StateReader(source, 0)))
                            val target = payload as FlowTarget
                            val collector = TargetCollector(target, 1)
                            label = 1
                            // Values read from source through StateReader are passed on through a
                            // TargetCollector for target; the lambda finishes only when collect
                            // does.
                            if (flow.collect(collector, this) === suspended) return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            3 -> {
                val database = receiver as RoomDatabase
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val manager = database.connectionManager
                        val tables = payload as Array<String>
                        val task = DatabaseTask(database, enabled, tables, null, 3)
                        label = 1
                        // The tables and enabled are handed to a DatabaseTask that runs on a
                        // connection from the manager's pool.
                        if (manager.pool.useConnection(false, task, this) === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            4 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val repository = (receiver as ScreenModel).repository
                        val update = payload as EntryUpdate
                        label = 1
                        // Repository work for kinds 4 to 6 runs in repository.context, and the
                        // lambda finishes only when that work returns.
                        val outcome = CoroutineUtils.withContext(
                            repository.context,
                            RepositoryTask(repository, enabled, update, null),
                            this
                        )
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            5 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val repository = (receiver as ScreenModel).repository
                        val config = payload as ItemConfig
                        // enabled and config are wrapped in a ConfigUpdate before being handed to
                        // the repository action.
                        val update = ConfigUpdate(enabled, config)
                        label = 1
                        val outcome = CoroutineUtils.withContext(
                            repository.context,
                            RepositoryAction(repository, update, null, 9),
                            this
                        )
                        if (outcome === suspended) return suspended
                        return Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            6 -> {
                val model = receiver as ScreenModel
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val repository = model.repository
                        val selection = payload as EntrySelection
                        label = 1
                        val outcome = CoroutineUtils.withContext(
                            repository.context,
                            RepositoryTask(repository, selection, enabled, null),
                            this
                        )
                        if (outcome === suspended) return suspended
                    }
                    1 -> CoroutineUtils.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs after the repository task succeeds, on both the direct and the resumed
                // path; a failure rethrown on resume skips the refresh.
                StateUpdates.refresh(model.refreshState)
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        val animation = receiver as AnimatedValue
                        // Animates to 1.0 when enabled and to 0.8 otherwise, using the given
                        // settings.
                        val target = if (enabled) 1.0f else 0.8f
                        val settings = payload as AnimationSettings
                        label = 1
                        if (AnimatedValue.animateTo(animation, target, settings, null, null, this, 12) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
