// data: kinds 0 (channel collect), 3 (TransferViewModel status), 4 (Glance session), 5 (MutatorMutex), 6 (repeating), 7 (SearchViewModel fetch) and 8 (recomposition) of unnamed/ResumableEffectTask.kt, moved verbatim with their constructors and when-branches: nothing in the build constructs them; they need another version's view models and Compose/Glance runtime internals that exist nowhere. Kept: 1 (export status, J33) and 2 (share, J34).
            0 -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }

// ----
            3 -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }
            4 -> {
                val sessionScope = p1 as SessionManagerScope
                return (create(p2 as Continuation, sessionScope) as ResumableEffectTask).invokeSuspend(unit)
            }
            5 -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }
            6 -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }
            7 -> {
                val query = p1 as String
                return (create(p2 as Continuation, query) as ResumableEffectTask).invokeSuspend(unit)
            }
            else -> {
                val coroutineScope = p1 as CoroutineScope
                return (create(p2 as Continuation, coroutineScope) as ResumableEffectTask).invokeSuspend(unit)
            }

// ----
            0 -> {
                val task = ResumableEffectTask(subject, context, argument, callback, completion, 0)
                task.scope = value
                return task
            }

// ----
            3 -> return ResumableEffectTask(
                receiver as TransferViewModel,
                scope as Action,
                subject as MessageHostState,
                context as String,
                callback as String,
                argument as MutableValueState,
                completion,
                3
            )
            4 -> {
                val task = ResumableEffectTask(receiver, subject, context, argument, callback, completion, 4)
                task.scope = value
                return task
            }
            5 -> {
                val task = ResumableEffectTask(argument as MutatorMutex, callback as SuspendAction, completion)
                task.context = value
                return task
            }
            6 -> return ResumableEffectTask(subject, context, argument, callback, completion, 6)
            7 -> {
                val task = ResumableEffectTask(callback as SearchViewModel, completion)
                task.scope = value
                return task
            }
            else -> return ResumableEffectTask(
                scope as Composition,
                subject as WidgetSession,
                context as Context,
                argument as Recomposer,
                callback as CancellableScope,
                completion
            )
        }
    }

// ----
            0 -> return runCollect(result)

// ----
            3 -> return runTransferStatus(result)
            4 -> return runSession(result)
            5 -> return runMutation(result)
            6 -> return runRepeating(result)
            7 -> return runFetch(result)
            else -> return runRecomposition(result)

// ----
    constructor(
        subjectValue: Any?,
        contextValue: Any?,
        argumentValue: Any?,
        callbackValue: Any?,
        completion: Continuation?,
        switchId: Int
    ): super(2, completion) {
        this.switchId = switchId
        subject = subjectValue
        context = contextValue
        argument = argumentValue
        callback = callbackValue
    }


// ----
    constructor(
        composition: Composition,
        session: WidgetSession,
        appContext: Context,
        recomposer: Recomposer,
        errorScope: CancellableScope,
        completion: Continuation?
    ): super(2, completion) {
        // 8 is the only switchId that no explicit branch handles, so it reaches the default
        // branches.
        switchId = 8
        scope = composition
        subject = session
        context = appContext
        argument = recomposer
        callback = errorScope
    }

    constructor(
        viewModel: SearchViewModel,
        completion: Continuation?
    ): super(2, completion) {
        switchId = 7
        callback = viewModel
    }


// ----
    /**
     * This body launches one child job per received element in the captured scope and does not
     * wait for it, so handling of successive elements can overlap. At label 1 it is suspended in
     * hasNext.
     */
    private fun runCollect(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val channel = subject as ReceiveChannel
        val iterator: ChannelIterator
        val coroutineScope: CoroutineScope
        var hasNext: Any?
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            iterator = receiver as ChannelIterator
            coroutineScope = scope as CoroutineScope
            ResultChecks.throwOnFailure(result)
            hasNext = result
        } else {
            ResultChecks.throwOnFailure(result)
            coroutineScope = scope as CoroutineScope
            iterator = channel.iterator()
            // The scope and iterator are saved before hasNext because that call may suspend and
            // the body then resumes at label 1 without its locals.
            scope = coroutineScope
            receiver = iterator
            label = 1
            hasNext = iterator.hasNext(this)
            if (hasNext === suspended) {
                return suspended
            }
        }
        // The loop continues without returning while hasNext answers at once, and it returns Unit
        // when the channel reports no further element.
        do {
            if (!(hasNext as Boolean)) {
                return unit
            }
            val next = iterator.next()
            // Skips ahead to the newest queued item when one is already waiting.
            val latest = ChannelResults.getOrNull(channel.tryReceive())
            // When tryReceive yields an element, next is dropped and only that element is handled,
            // so at most one element is skipped per pass.
            val item = latest ?: next
            val handler = context as ItemHandler
            val first = argument as MutableValueState
            val second = callback as MutableValueState
            CoroutineUtils.launch(coroutineScope, null, null, LaunchedBlock(item, handler, first, second, null, 1), 3)
            scope = coroutineScope
            receiver = iterator
            label = 1
            hasNext = iterator.hasNext(this)
        } while (hasNext !== suspended)
        return suspended
    }


// ----
    /**
     * Unlike the export body, Done does not reset the state. It calls consumeResult and then the
     * action. A null state value, or any status other than Done, Failed or Rejected, returns Unit
     * without effect.
     */
    private fun runTransferStatus(result: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val messageHost = subject as MessageHostState
        val viewModel = receiver as TransferViewModel
        val state = viewModel.state
        if (label != 0) {
            if (label != 1 && label != 2) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            } else {
                ResultChecks.throwOnFailure(result)
            }
        } else {
            ResultChecks.throwOnFailure(result)
            val source: ValueState = argument as MutableValueState
            val defaults = TransferDefaults.ITEMS
            val value = source.getValue() as TransferUiState?
            val status: TransferOutcome? = if (value != null) value.outcome else null
            if (CoroutineUtils.areEqual(status, TransferDone.INSTANCE)) {
                viewModel.consumeResult()
                (scope as Action).invoke()
            } else {
                val failed = CoroutineUtils.areEqual(status, TransferFailed.INSTANCE)
                val idle = TransferIdle.INSTANCE
                if (failed) {
                    state.updateState(null, idle)
                    val message = context as String
                    label = 1
                    if (MessageHostState.showMessage(messageHost, message, this, 6) !== suspended) {
                        return outcome
                    }
                } else {
                    if (!CoroutineUtils.areEqual(status, TransferRejected.INSTANCE)) {
                        return outcome
                    }
                    state.updateState(null, idle)
                    val message = callback as String
                    label = 2
                    if (MessageHostState.showMessage(messageHost, message, this, 6) !== suspended) {
                        return outcome
                    }
                }
                outcome = suspended
            }
        }
        return outcome
    }

    /**
     * Label 1 waits for isSessionRunning, label 2 for startSession and label 3 for the session
     * block.
     */
    private fun runSession(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val widgetId = subject as WidgetId
        val appWidgetId = widgetId.appWidgetId
        val appContext = receiver as Context
        val sessionScope: SessionManagerScope
        var running: Any? = null
        var checkRunning = true
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label == 3) {
                        ResultChecks.throwOnFailure(result)
                        return unit
                    }
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                sessionScope = scope as SessionManagerScope
                ResultChecks.throwOnFailure(result)
                // Resuming from startSession skips the running check, because the session was just
                // started.
                checkRunning = false
            } else {
                sessionScope = scope as SessionManagerScope
                ResultChecks.throwOnFailure(result)
                running = result
            }
        } else {
            ResultChecks.throwOnFailure(result)
            sessionScope = scope as SessionManagerScope
            val key = WidgetKeys.sessionKey(appWidgetId)
            scope = sessionScope
            label = 1
            running = sessionScope.isSessionRunning(appContext, key, this)
            if (running === suspended) {
                return suspended
            }
        }
        // Starts a new session when none is running for this widget yet.
        if (checkRunning && !(running as Boolean)) {
            val widget = context as AppWidget
            val options = argument as Bundle?
            val newSession = WidgetSession(widget, widgetId, options, 248)
            scope = sessionScope
            label = 2
            if (sessionScope.startSession(appContext, newSession, this) === suspended) {
                return suspended
            }
        }
        val key = WidgetKeys.sessionKey(appWidgetId)
        // The session is looked up again by the same key, and the cast throws if no session is
        // stored under it.
        val session = sessionScope.sessions.get(key) as WidgetSession
        val block = callback as SessionBlock
        // The scope is not needed after this point, so it is cleared before handing control to the
        // block.
        scope = null
        label = 3
        if (block.run(sessionScope, session, this) !== suspended) {
            return unit
        }
        return suspended
    }

    /**
     * The block runs as the current mutator of the MutatorMutex. The body installs a Mutator tied
     * to the caller's Job, cancels any mutator it replaces, takes the mutex, runs the block,
     * clears the slot if it still holds this mutator, and unlocks. Label 1 waits for lock() and
     * label 2 waits for the block.
     */
    private fun runMutation(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var mutatorMutex = argument as MutatorMutex
        val mutator: Mutator
        val mutex: Mutex
        val blockResult: Any?
        if (label == 0 || label == 1) {
            val block: SuspendAction
            if (label == 0) {
                ResultChecks.throwOnFailure(result)
                val job = (context as CoroutineScope).coroutineContext().get(Keys.JOB) as Job
                mutator = Mutator(job)
                val currentMutator = mutatorMutex.currentMutator
                // Installs the new mutator and cancels the one it replaces.
                var installed = false
                while (!installed) {
                    val current = currentMutator.get() as Mutator?
                    if (current != null) {
                        val priority = MutatePriority.Default
                        if (priority.compareTo(priority) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                    }
                    // The inner loop retries only while the slot still holds the mutator read
                    // above. If another thread swaps it in between, the outer loop reads the slot
                    // again and repeats the check.
                    do {
                        if (currentMutator.compareAndSet(current, mutator)) {
                            if (current != null) {
                                // The replaced mutation's job is cancelled only after this swap
                                // has succeeded.
                                current.job.cancel(MutationInterruptedException("Mutation interrupted"))
                            }
                            installed = true
                            break
                        }
                    } while (currentMutator.get() === current)
                }
                val lockable = mutatorMutex.mutex
                block = callback as SuspendAction
                // Everything needed after lock() is kept in fields, because this instance may
                // resume at label 1 with its locals gone.
                context = mutator
                receiver = lockable
                scope = block
                subject = mutatorMutex
                label = 1
                if (lockable.lock(this) === suspended) {
                    return suspended
                }
                mutex = lockable
            } else {
                mutatorMutex = subject as MutatorMutex
                block = scope as SuspendAction
                mutex = receiver as Mutex
                mutator = context as Mutator
                ResultChecks.throwOnFailure(result)
            }
            val invoked: Any? = try {
                // Before the block runs, scope takes the MutatorMutex and subject is cleared, and
                // label 2 reads the fields back in this layout.
                context = mutator
                receiver = mutex
                scope = mutatorMutex
                subject = null
                label = 2
                block.invoke(this)
            } catch (e: Throwable) {
                // The inner catch also catches the rethrown e. A failing block therefore first
                // clears this mutator from the slot, if it is still there, and then unlocks the
                // mutex before the error leaves.
                try {
                    val currentMutator = mutatorMutex.currentMutator
                    // The compare-and-set is retried until it succeeds or the slot holds another
                    // mutator, so a newer mutation that took over is never cleared.
                    while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                    }
                    throw e
                } catch (cleanupError: Throwable) {
                    mutex.unlock(null)
                    throw cleanupError
                }
            }
            if (invoked === suspended) {
                return suspended
            }
            blockResult = invoked
        } else if (label == 2) {
            mutatorMutex = scope as MutatorMutex
            mutex = receiver as Mutex
            mutator = context as Mutator
            blockResult = try {
                ResultChecks.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                try {
                    val currentMutator = mutatorMutex.currentMutator
                    while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
                    }
                    throw e
                } catch (cleanupError: Throwable) {
                    mutex.unlock(null)
                    throw cleanupError
                }
            }
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // Clears the mutator unless another mutation has already replaced it.
        try {
            val currentMutator = mutatorMutex.currentMutator
            while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
            }
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        // On the success path the mutex is released only after the slot has been cleared.
        mutex.unlock(null)
        return blockResult
    }

    /**
     * The body returns at once when the lifecycle is DESTROYED. Otherwise it registers a
     * RepeatObserver and suspends until the continuation is resumed. On every exit, including a
     * throw, it cancels any job the observer stored and removes the observer.
     */
    private fun runRepeating(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val lifecycle = subject as Lifecycle
        val jobRef: ObjectRef
        val observerRef: ObjectRef
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            if (lifecycle.currentState === LifecycleState.DESTROYED) {
                return unit
            }
            // ObjectRef holders let the observer store the job it starts, so cleanup can read that
            // job after resuming.
            jobRef = ObjectRef()
            observerRef = ObjectRef()
            val waited: Any? = try {
                val state = context as LifecycleState
                val parentScope = argument as CoroutineScope
                val block = callback as LambdaBlock
                receiver = jobRef
                scope = observerRef
                label = 1
                val continuation = CancellableContinuationImpl(1, ContinuationUtils.intercepted(this))
                continuation.initCancellability()
                // Ordinals 2, 3 and 4 pair each start event with its matching stop event, and any
                // other ordinal gives null for both.
                val startEvent = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_CREATE
                    3 -> LifecycleEvent.ON_START
                    4 -> LifecycleEvent.ON_RESUME
                    else -> null
                }
                val stopEvent = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_DESTROY
                    3 -> LifecycleEvent.ON_STOP
                    4 -> LifecycleEvent.ON_PAUSE
                    else -> null
                }
                val mutex = MutexImpl()
                val observer = RepeatObserver(startEvent, jobRef, parentScope, stopEvent, continuation, mutex, block)
                observerRef.element = observer
                lifecycle.addObserver(observer)
                continuation.getResult()
            } catch (e: Throwable) {
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                throw e
            }
            if (waited === suspended) {
                return suspended
            }
        } else if (label == 1) {
            observerRef = scope as ObjectRef
            jobRef = receiver as ObjectRef
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                throw e
            }
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val job = jobRef.element as Job?
        if (job != null) {
            job.cancel(null)
        }
        val observer = observerRef.element as LifecycleObserver?
        if (observer != null) {
            lifecycle.removeObserver(observer)
        }
        return unit
    }

    /**
     * A query shorter than 2 characters returns SearchTooShort before any fetch, and a null query
     * throws at the !! check. Label 1 waits for the repository fetch and label 2 waits for
     * loadSet.
     */
    private fun runFetch(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val viewModel = callback as SearchViewModel
        val query = scope as String?
        val sections: SearchSections
        val loaded: Any?
        if (label == 0 || label == 1) {
            val matcher: SearchMatcher
            val timeZone: TimeZone
            val now: Instant
            val hits: Any?
            if (label == 0) {
                ResultChecks.throwOnFailure(result)
                if (query!!.length < 2) {
                    return SearchTooShort.INSTANCE
                }
                now = Clock.SYSTEM.now()
                timeZone = TimeZones.systemDefault()
                matcher = SearchMatcher.INSTANCE
                val repository = viewModel.repository
                scope = query
                receiver = now
                subject = timeZone
                context = matcher
                label = 1
                hits = CoroutineUtils.withContext(repository.dispatcher, LambdaBlock(query, repository, null, 12), this)
                if (hits === suspended) {
                    return suspended
                }
            } else {
                matcher = context as SearchMatcher
                timeZone = subject as TimeZone
                now = receiver as Instant
                ResultChecks.throwOnFailure(result)
                hits = result
            }
            val events = hits as List<*>
            val todayStart = DateTimes.startOfDay(DateTimes.toLocalDateTime(now, timeZone).date(), timeZone)
            val tokens = SearchMatcher.tokenize(query!!)
            val empty = tokens.isEmpty()
            val emptyList = EmptyList.INSTANCE
            if (empty) {
                sections = SearchSections(emptyList, emptyList)
            } else {
                val today = DateTimes.toLocalDateTime(todayStart, timeZone).date()
                val scored = ArrayList<Any?>()
                for (item in events) {
                    val hit = item as EventHit
                    val rawTitle = hit.title
                    val event = hit.event
                    // A blank title or location counts as absent, and a description is collapsed
                    // to single spaces and trimmed before matching.
                    val title = if (rawTitle == null || StringHelpers.isBlank(rawTitle)) null else rawTitle
                    val rawLocation = event.location
                    val location = if (rawLocation == null || StringHelpers.isBlank(rawLocation)) null else rawLocation
                    val description = hit.description
                    val collapsed = if (description != null) {
                        StringHelpers.trim(SearchMatcher.WHITESPACE.replace(description, " ")).toString()
                    } else {
                        null
                    }
                    val text = if (collapsed == null || collapsed.length <= 0) null else collapsed
                    // Every token has to appear in the title, location or description.
                    var matchesAll = true
                    for (token in tokens) {
                        if ((title == null || !StringHelpers.contains(title, token, true))
                            && (location == null || !StringHelpers.contains(location, token, true))
                            && (text == null || !StringHelpers.contains(text, token, true))) {
                            matchesAll = false
                            break
                        }
                    }
                    if (!matchesAll) {
                        continue
                    }
                    val descriptionRanges = (if (text != null) SearchMatcher.findRanges(text, tokens) else null) ?: emptyList
                    val titleRanges = (if (title != null) SearchMatcher.findRanges(title, tokens) else null) ?: emptyList
                    val locationRanges = (if (location != null) SearchMatcher.findRanges(location, tokens) else null) ?: emptyList
                    var snippet: Snippet? = null
                    if (text != null) {
                        val source = if (descriptionRanges.isEmpty()) null else text
                        if (source != null) {
                            if (source.length <= 96) {
                                snippet = Snippet(source, descriptionRanges)
                            } else {
                                // Clips long descriptions to 96 characters around the first match.
                                val start = CalendarUtils.coerceIn(
                                    (CollectionUtils.first(descriptionRanges) as MatchRange).start - 24,
                                    0,
                                    source.length - 96
                                )
                                // For a 200-character text whose first match starts at 100, start
                                // is coerceIn(76, 0, 104) = 76 and end is 172, so both ellipses
                                // are added. With the first match at 190, start is 104 and end is
                                // 200, so no suffix is added.
                                var end = start + 96
                                val length = source.length
                                if (end > length) {
                                    end = length
                                }
                                var suffix = ""
                                val prefix = if (start > 0) "\u2026" else ""
                                if (end < source.length) {
                                    suffix = "\u2026"
                                }
                                val clipped = StringUtils.concat(prefix, source.substring(start, end), suffix)
                                // Ranges move by the prefix length minus start. With start 76, a
                                // match at 100..105 becomes 25..30 in the clipped text.
                                val shift = prefix.length - start
                                val visible = ArrayList<Any?>()
                                for (rangeItem in descriptionRanges) {
                                    val range = rangeItem as MatchRange
                                    // A range that crosses either clip edge is dropped rather than
                                    // cut.
                                    if (range.start >= start && range.end <= end) {
                                        visible.add(rangeItem)
                                    }
                                }
                                val shifted = ArrayList<MatchRange>(Iterables.collectionSizeOrDefault(visible, 10))
                                for (rangeItem in visible) {
                                    val range = rangeItem as MatchRange
                                    shifted.add(MatchRange(range.start + shift, range.end + shift))
                                }
                                snippet = Snippet(clipped, shifted)
                            }
                        }
                    }
                    val endInstant: Instant
                    // An all-day event ends at the start of the day after its end date, so it
                    // counts as past only once that whole day is over.
                    if (event.allDay) {
                        val endDate = CalendarUtils.endDate(event, timeZone)
                        endInstant = DateTimes.startOfDay(LocalDates.plus(endDate, 1, DateTimeUnit.DAY), timeZone)
                    } else {
                        endInstant = event.end
                    }
                    val isPast = endInstant.compareTo(now) < 0
                    val entry = SearchEntry(event, titleRanges, locationRanges, snippet, isPast)
                    // Hits that match only in the description go to a separate list, and all other
                    // hits are grouped by start month.
                    val descriptionOnly = titleRanges.isEmpty() && locationRanges.isEmpty()
                    scored.add(ScoredHit(entry, descriptionOnly))
                }
                val selector = LambdaFunction(23, timeZone, today)
                val byKey = SelectorComparator(3, selector)
                val sorted = CollectionUtils.sortedWith(scored, HitComparator(byKey, selector, timeZone)) as Iterable<*>
                val descriptionMatches = ArrayList<Any?>()
                val others = ArrayList<Any?>()
                for (item in sorted) {
                    if ((item as ScoredHit).descriptionOnly) {
                        descriptionMatches.add(item)
                    } else {
                        others.add(item)
                    }
                }
                val currentDate = DateTimes.toLocalDateTime(todayStart, timeZone).date()
                val currentYearMonths = currentDate.value.year * 12
                // Months are keyed as year * 12 + (month - 1).
                val currentMonthKey = Months.monthNumber(currentDate.month()) - 1 + currentYearMonths
                val byMonth = LinkedHashMap<Int, Any?>()
                for (item in others) {
                    val startDate = CalendarUtils.startDate((item as ScoredHit).entry.event, timeZone)
                    val yearMonths = startDate.value.year * 12
                    val key = Months.monthNumber(startDate.month()) - 1 + yearMonths
                    var bucket = byMonth.get(key)
                    if (bucket == null) {
                        bucket = ArrayList<Any?>()
                        byMonth.put(key, bucket)
                    }
                    (bucket as MutableList<Any?>).add(item)
                }
                val monthOrder = MonthKeyLambda(currentMonthKey)
                val sortedMonths = CollectionUtils.sortedWith(byMonth.entries, MonthComparator(monthOrder, currentMonthKey)) as Iterable<*>
                val monthGroups = ArrayList<Any?>(Iterables.collectionSizeOrDefault(sortedMonths, 10))
                for (item in sortedMonths) {
                    val monthEntry = item as Map.Entry<*, *>
                    val key = (monthEntry.key as Number).toInt()
                    val members = monthEntry.value as List<*>
                    val year = key / 12
                    val month = key % 12 + 1
                    val entries = ArrayList<Any?>(Iterables.collectionSizeOrDefault(members, 10))
                    for (member in members) {
                        entries.add((member as ScoredHit).entry)
                    }
                    monthGroups.add(MonthGroup(entries, year, month))
                }
                val descriptionEntries = ArrayList<Any?>(Iterables.collectionSizeOrDefault(descriptionMatches, 10))
                for (item in descriptionMatches) {
                    descriptionEntries.add((item as ScoredHit).entry)
                }
                sections = SearchSections(monthGroups, descriptionEntries)
            }
            // An empty token list also lands here, because it produces empty sections.
            if (sections.monthGroups.isEmpty() && sections.descriptionMatches.isEmpty()) {
                return SearchNoResults(query)
            }
            // Only the sections survive the loadSet suspension, and they are kept in argument.
            scope = null
            receiver = null
            subject = null
            context = null
            argument = sections
            label = 2
            loaded = SearchViewModel.loadSet(viewModel, this)
            if (loaded === suspended) {
                return suspended
            }
        } else if (label == 2) {
            sections = argument as SearchSections
            ResultChecks.throwOnFailure(result)
            loaded = result
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return SearchResults(sections, loaded as Set<*>)
    }

    /**
     * The body sets the session content and runs the recomposer. Normal completion and a
     * CancellationException both return Unit. Any other Throwable is reported to the session, and
     * the error scope is then cancelled with that Throwable as the cause.
     */
    private fun runRecomposition(result: Any?): Any? {
        val unit: Any = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val appContext = context as Context
        val session = subject as WidgetSession
        val error: Throwable
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    val cause = receiver as Throwable
                    ResultChecks.throwOnFailure(result)
                    CancellationUtils.cancel(
                        callback as CancellableScope,
                        CancellationUtils.cancellationException("Error in recomposition coroutine", cause)
                    )
                    return unit
                }
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            error = try {
                ResultChecks.throwOnFailure(result)
                return unit
            } catch (e: CancellationException) {
                return unit
            } catch (e: Throwable) {
                e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            error = try {
                val composition = scope as Composition
                val content = SessionContent(appContext, session)
                composition.setContent(ComposableBlock(-1784282257, true, content))
                val recomposer = argument as Recomposer
                label = 1
                if (recomposer.runRecomposeAndApplyChanges(this) === suspended) {
                    return suspended
                }
                return unit
            } catch (e: CancellationException) {
                return unit
            } catch (e: Throwable) {
                e
            }
        }
        // The error is kept in receiver so that resuming at label 2 can rebuild the cancellation
        // cause.
        receiver = error
        label = 2
        session.onCompositionError(appContext, error)
        if (unit !== suspended) {
            CancellationUtils.cancel(
                callback as CancellableScope,
                CancellationUtils.cancellationException("Error in recomposition coroutine", error)
            )
            return unit
        }
        return suspended
    }

    constructor(
        mutatorMutex: MutatorMutex,
        block: SuspendAction,
        completion: Continuation?
    ): super(2, completion) {
        switchId = 5
        argument = mutatorMutex
        callback = block
    }
