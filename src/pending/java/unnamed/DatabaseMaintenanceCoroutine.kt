/*
 * Runs one of two suspendable jobs, chosen by stateKind. Each job is a hand-written state machine
 * whose resume point is kept in label. Kind 0 takes the animatable held by a vc2, optionally
 * awaits it with 0.0f, then passes it to hi.a with 1.0f and the zg1 spec, and sets the vc2's
 * running flag to false however the run ends. Kind 1 uses the scope argument as an x15 transactor:
 * it runs an iw3 block through the transactor in IMMEDIATE mode, then, unless a second
 * transactor.c check returns true, runs a full WAL checkpoint and VACUUM and ends with an
 * invalidation tracker call. h builds a fresh instance through s and starts it with u.
 */
package unnamed

class DatabaseMaintenanceCoroutine :
    em4,
    LoweredFunction2 {
    /**
     * Resume point of u. Kind 0 uses 0 to 2 and kind 1 uses 0 to 6; any other value makes u report
     * the misuse through lp.g and return null.
     */
    @JvmField var label: Byte = 0
    /**
     * Fixed per instance: 0 from the first constructor and 1 from the second. s keeps the kind by
     * choosing the matching constructor for each new instance.
     */
    @JvmField val stateKind: Byte
    /**
     * Holds a zg1 spec for kind 0 and the jw3 database for kind 1; s and u cast it back according
     * to stateKind.
     */
    @JvmField val owner: Any?
    @JvmField val immediate: Boolean
    /**
     * Holds a zs1 listener for kind 0 and the array of table names for kind 1.
     */
    @JvmField val tables: Any?
    @JvmField var holder: Any? = null

    constructor(
        immediate: Boolean,
        holder: vc2,
        owner: zg1,
        tables: zs1,
        continuation: sm0?,
    ) : super(2, continuation) {
        this.stateKind = 0
        this.immediate = immediate
        this.holder = holder
        this.owner = owner
        this.tables = tables
    }

    constructor(
        database: jw3,
        immediate: Boolean,
        tables: Array<String>,
        continuation: sm0?,
    ) : super(2, continuation) {
        this.stateKind = 1
        this.owner = database
        this.immediate = immediate
        this.tables = tables
    }

    /**
     * Makes a fresh instance bound to the scope argument and continuation, then starts it with
     * r55.a as the initial result. Both branches are identical because s already picks the
     * constructor by stateKind.
     */
    override fun h(
        scopeArg: Any?,
        continuation: Any?,
    ): Any? {
        val cont = continuation as sm0
        return when (stateKind.toInt()) {
            0 ->
                (s(
                    cont,
                    scopeArg,
                ) as DatabaseMaintenanceCoroutine).u(r55.a)

            else ->
                (s(
                    cont,
                    scopeArg,
                ) as DatabaseMaintenanceCoroutine).u(r55.a)
        }
    }

    /**
     * Creates a new instance with label 0 from this one's fields. Only kind 1 stores the value
     * argument in holder, where u later reads it as the transactor; kind 0 ignores the value and
     * carries its own vc2.
     */
    override fun s(
        continuation: sm0?,
        value: Any?,
    ): sm0 {
        val extra = tables
        val ownerValue = owner
        return when (stateKind.toInt()) {
            0 -> {
                val animState = holder as vc2
                val spec = ownerValue as zg1
                val listener = extra as zs1
                DatabaseMaintenanceCoroutine(immediate, animState, spec, listener, continuation)
            }

            else -> {
                val copy =
                    DatabaseMaintenanceCoroutine(
                        ownerValue as jw3,
                        immediate,
                        extra as Array<String>,
                        continuation,
                    )
                copy.holder = value
                copy
            }
        }
    }

    override fun u(result: Any?): Any? {
        val unit: Any? = r55.a
        val extra = tables
        val snapFirst = immediate
        val suspended = cp0.COROUTINE_SUSPENDED
        val ownerValue = owner
        when (stateKind.toInt()) {
            0 -> {
                val animState = holder as vc2
                val running = animState.i
                val animatable = animState.q
                val state = label.toInt()
                // Labels 0, 1 and 2 are the only valid resume points for kind 0.
                if (state != 0 && state != 1 && state != 2) {
                    lp.g("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    un3.t(result)
                }
                // The try clears animState.i when the work throws; the call after the try clears
                // it when the work finishes. A suspension returns without touching the flag.
                try {
                    if (state == 2) {
                        un3.t(result)
                    } else {
                        if (state == 1) {
                            un3.t(result)
                        } else if (snapFirst) {
                            label = 1
                            if (animatable.f(this, 0.0f) == suspended) return suspended
                        }
                        val spec = ownerValue as zg1
                        val listener = extra as zs1
                        val block = tc2(listener, animState, 0)
                        // Label 2 is stored before the call, so a resume after suspension goes
                        // straight to the shared cleanup.
                        label = 2
                        val outcome = hi.a(animatable, 1.0f, spec, null, block, this, 4)
                        if (outcome == suspended) return suspended
                    }
                } catch (e: Throwable) {
                    running.setValue(false)
                    throw e
                }
                running.setValue(false)
                return unit
            }

            else -> {
                val database = ownerValue as jw3
                val transactor: x15
                var inTransaction: Any? = null
                var stillInTransaction: Any? = null
                // Step to continue with after resuming
                var stage: Int
                // Turns the stored label into the stage where work continues. For labels 1 and 4,
                // the awaited result also becomes the Boolean that the next stage tests.
                when (label.toInt()) {
                    0 -> {
                        un3.t(result)
                        transactor = holder as x15
                        holder = transactor
                        label = 1
                        inTransaction = transactor.c(this)
                        if (inTransaction == suspended) return suspended
                        stage = 1
                    }

                    1 -> {
                        transactor = holder as x15
                        un3.t(result)
                        inTransaction = result
                        stage = 1
                    }

                    2 -> {
                        transactor = holder as x15
                        un3.t(result)
                        stage = 2
                    }

                    3 -> {
                        transactor = holder as x15
                        un3.t(result)
                        stage = 3
                    }

                    4 -> {
                        transactor = holder as x15
                        un3.t(result)
                        stillInTransaction = result
                        stage = 4
                    }

                    5 -> {
                        transactor = holder as x15
                        un3.t(result)
                        stage = 5
                    }

                    // Resumed after VACUUM: only the tracker call remains.
                    6 -> {
                        un3.t(result)
                        val invalidationTracker = database.getInvalidationTracker()
                        invalidationTracker.c.c(invalidationTracker.f, invalidationTracker.g)
                        return unit
                    }

                    else -> {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only a false result from the first transactor.c leads to awaiting
                // invalidationTracker.a; a true result skips straight to stage 2.
                if (stage == 1) {
                    if (!(inTransaction as Boolean)) {
                        val invalidationTracker = database.getInvalidationTracker()
                        holder = transactor
                        label = 2
                        if (invalidationTracker.a(this) == suspended) return suspended
                    }
                    stage = 2
                }
                if (stage == 2) {
                    val block = iw3(snapFirst, extra as Array<String>, null)
                    holder = transactor
                    label = 3
                    if (transactor.a(w15.IMMEDIATE, block, this) == suspended) return suspended
                    stage = 3
                }
                if (stage == 3) {
                    holder = transactor
                    label = 4
                    stillInTransaction = transactor.c(this)
                    if (stillInTransaction == suspended) return suspended
                    stage = 4
                }
                // A true second transactor.c result ends the job with no checkpoint, no VACUUM and
                // no tracker call.
                if (stage == 4) {
                    if (stillInTransaction as Boolean) return unit
                    holder = transactor
                    label = 5
                    if (wn3.r(transactor, "PRAGMA wal_checkpoint(FULL)", this) == suspended) return suspended
                }
                // Reached after the checkpoint or on a resume at label 5. Setting label 6 before
                // the VACUUM call means a resume after VACUUM lands on the label 6 case above.
                holder = null
                label = 6
                if (wn3.r(transactor, "VACUUM", this) == suspended) return suspended
                val invalidationTracker = database.getInvalidationTracker()
                invalidationTracker.c.c(invalidationTracker.f, invalidationTracker.g)
                return unit
            }
        }
    }
}
