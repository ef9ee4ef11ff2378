// CalendarSuspendTask (data): the bodies of invokeSuspend that no caller in the build reaches (kinds
// 0-8, 10-17: other versions' calendar loading, search, backup coordination, store, font, worker
// bodies); they need names that exist nowhere, so they wait here verbatim. The live kind is 9 (J37
// settings import, importBackup).
// --- invokeSuspend kinds 0-8 ---
            0 -> {
                // The busy flag is raised before waiting for PreventUserInput priority.
                val busyFlag = slotB as MutableStateHolder
                // slotB holds the busy flag and slotC the mutator. Both are read again from those
                // slots on every resume, so they must stay in place until the body ends.
                val mutator = slotC as PriorityMutator
                // failure collects a throwable raised while waiting at label 0, or raised on
                // resume at label 1. A non-null value means the priority wait did not finish
                // normally.
                var failure: Throwable? = null
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        try {
                            // Stores true in the flag through updateState(null, true). The later
                            // waits run firstMatching on this same flag, so the flag is what the
                            // end of the body waits on.
                            busyFlag.updateState(null, true)
                            label = 1
                            // label is set to 1 before the call. If awaitMutation suspends, the
                            // resume enters branch 1, which only checks the result and then falls
                            // through to the busy checks below.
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
                    // Label 2 is the resume after the final wait on an idle-bound mutator. Nothing
                    // is left to do, so the body ends with unit.
                    2 -> {
                        ResultChecks.checkResult(result)
                        return unit
                    }
                    3 -> {
                        // Label 3 is the resume after waiting with a parked failure. The throwable
                        // saved in slotA is thrown even though the wait itself finished.
                        val pending = slotA as Throwable
                        ResultChecks.checkResult(result)
                        throw pending
                    }
                    else -> {
                        // Any other label is one this kind never sets. illegalState is called and
                        // null is returned.
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Whether the wait succeeded or failed, the body does not finish while the mutator
                // is still busy. A failure is parked in slotA (label 3) and rethrown only after
                // that wait.
                val error = failure
                if (error != null) {
                    // If the mutator is not busy, the failure is thrown at once without suspending
                    // again.
                    if (mutator.isBusy()) {
                        val waitTask = StateWaitTask(mutator, null, 1)
                        slotA = error
                        label = 3
                        // label 3 is set and the error is saved before firstMatching. A suspension
                        // here therefore resumes in branch 3, which rethrows the saved error.
                        if (FlowOperators.firstMatching(busyFlag, waitTask, this) === suspended) {
                            return suspended
                        }
                    }
                    throw error
                }
                // On the success path with an idle mutator, the body ends without a second wait.
                if (!mutator.isBusy()) {
                    return unit
                }
                val waitTask = StateWaitTask(mutator, null, 1)
                label = 2
                // firstMatching's return is compared with the suspension marker. unit is returned
                // when it finished directly; otherwise the marker is passed up and the resume
                // arrives at label 2.
                if (FlowOperators.firstMatching(busyFlag, waitTask, this) !== suspended) unit else suspended
            }
            1 -> {
                // The repository from slotC is also saved into slotA before each suspension, and
                // that copy is read back as owner on resume.
                val repository = slotC as CalendarRepository
                // Failed is returned as is when the calendars cannot be read or no sync request is
                // accepted.
                var outcome = SyncOutcome.Failed
                // Valid labels are 0 (start), 1 (after reading the calendar list) and 2 (after
                // reading the sync selection).
                if (state != 0 && state != 1 && state != 2) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    ResultChecks.checkResult(result)
                }
                // split holds what splitForSync returns. Any non-cancellation exception while
                // reading the flows or splitting returns a SyncResult with Failed before any sync
                // is requested.
                val split = try {
                    val owner: CalendarRepository
                    val calendars: List<DeviceCalendar>
                    val selected: Any?
                    if (state == 2) {
                        // Resuming at label 2 restores the calendar list from slotB and takes the
                        // selection from the resumed result.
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
                            // label 1 is set first, so a suspension resumes in the else branch
                            // below with the calendar list as result.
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
                        // The selection flow is read from the slotC repository, not from owner.
                        // Both hold the same object here because owner is copied from it.
                        val selectionFlow = repository.preferences.syncSelection
                        slotA = owner
                        slotB = calendars
                        label = 2
                        // slotA and slotB are filled before this second suspension, so the label 2
                        // path can rebuild owner and calendars.
                        selected = CommonOps.firstValue(selectionFlow, this)
                        if (selected === suspended) {
                            return suspended
                        }
                    }
                    // The resolved selection is cast to a set of ids. The split's ready and
                    // needingAccess parts drive the rest of the body.
                    owner.splitForSync(calendars, selected as Set<Long>)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the generic catch so it is not turned into a
                    // Failed result.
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
                // A LinkedHashSet keeps ready's order and holds each accepted target once.
                val requested = LinkedHashSet<SyncTarget>()
                for (target in ready) {
                    // Only targets whose requestSync call returns true are collected.
                    if (repository.requestSync(target as SyncTarget, true)) {
                        requested.add(target)
                    }
                }
                // When no request is accepted, outcome stays Failed. Example: 2 ready, 0 accepted
                // gives Failed with an empty set.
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
                // The accepted targets go out with the outcome. Example: 3 ready, all accepted,
                // none needing access gives Requested with those 3 targets.
                SyncResult(outcome, requested)
            }
            2 -> {
                // query comes from slotB and the repository from slotC. slotA is reused to carry
                // the hidden ids across the second suspension.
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
                            // label 1 is set before reading, so a suspension resumes in the else
                            // branch with the hidden ids as result.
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
                        // label 2 is set and the hidden ids are saved in slotA first. Resuming at
                        // label 2 can then rebuild hidden from slotA and take the extra ids from
                        // the result.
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
                // ensureReadable runs before tokenizing, so it is reached for every non-blank
                // query, even one that yields no terms.
                provider.ensureReadable()
                // At most 8 terms are searched; every term must match (AND), and each term matches
                // if any of its variants does.
                val terms = SearchTerms.tokenize(query).take(8)
                var matches: List<EventMatch> = emptyList()
                // With no terms, no provider query runs. matches stays empty, and the result is
                // empty after the exclusion step.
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
                            // Locale.ROOT makes the case mapping independent of the device locale.
                            val lower = term.lowercase(Locale.ROOT)
                            val upper = term.uppercase(Locale.ROOT)
                            // Only the first character is uppercased and the rest stays lowercase.
                            // An empty lowercase form is used unchanged, which avoids indexing
                            // into an empty string.
                            val capitalized = if (lower.isNotEmpty()) {
                                Character.toUpperCase(lower[0]).toString() + lower.substring(1)
                            } else {
                                lower
                            }
                            // distinct() runs before mapping. Example: "école" gives term and
                            // lower equal, so three variants remain: "école", "ÉCOLE" and "École".
                            listOf(term, lower, upper, capitalized).distinct().map { CalendarStore.likeArgument(it) }
                        } else {
                            // A term without non-ASCII cased letters gets exactly one variant.
                            listOf(CalendarStore.likeArgument(term))
                        }
                        termVariants.add(variants)
                    }
                    // The argument list below must match the placeholders MappingLambda(9) writes.
                    // Groups come in the same order, and each variant is bound three times in a
                    // row. Changing one side without the other shifts every later argument.
                    val condition = termVariants.joinToString(" AND ", transform = MappingLambda(9))
                    // Example: two terms, the first with 1 variant and the second with 3, give 3 +
                    // 9 = 12 arguments in that order.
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
                    // The query runs on the Events content URI with EventQuery.PROJECTION and is
                    // ordered by dtstart descending. Column indexes 2 and 12 below refer to
                    // positions in that projection.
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
                                // Column 12 is read before EventRows.read and is stored as the
                                // match's second value. Column 2 is read when the match is built.
                                val extra = cursor.getString(12)
                                // Rows that cannot be read are skipped, not reported.
                                var event = EventRows.read(reader) ?: continue
                                if (event.recurring) {
                                    // The row's eventId is the key for both instance lookups.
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
                                        // The range bounds are converted through Number to
                                        // milliseconds, then turned into instants for copy().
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
                // When excluded is empty, matches is returned as it is. Otherwise a match is
                // dropped if its event's calendarId is in excluded.
                if (!excluded.isEmpty()) {
                    val visible = ArrayList<EventMatch>()
                    for (match in matches) {
                        if (!excluded.contains(match.event.calendarId)) {
                            visible.add(match)
                        }
                    }
                    // visible keeps the order of matches, which is the query order.
                    return visible
                }
                matches
            }
            3 -> {
                // The coordinator comes from slotB. slotC holds the value that the current backup
                // state is compared with.
                val coordinator = slotB as BackupCoordinator
                val currentValue: Any?
                when (state) {
                    0, 1 -> {
                        // Labels 0 and 1 share this branch. At label 1 the joinAll result is
                        // checked and the state is read next.
                        ResultChecks.checkResult(result)
                        if (state == 0) {
                            // All jobs in slotA finish before the backup state is read; refresh
                            // runs only when that state differs from slotC.
                            val jobs = slotA as List<*>
                            label = 1
                            // label 1 is set before joinAll, so a suspension resumes here with
                            // state 1 and skips the join.
                            if (JobOps.joinAll(jobs, this) === suspended) {
                                return suspended
                            }
                        }
                        val stateFlow = coordinator.settings.backupState
                        label = 2
                        // A suspension here resumes at label 2 with the backup state as result.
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
                // The comparison uses ==, so equal values, including two nulls, end the body
                // without a refresh.
                if (currentValue == slotC) {
                    return unit
                }
                label = 3
                // label 3 is set first, so a suspended refresh resumes in branch 3, which returns
                // unit.
                if (coordinator.refresh(this) !== suspended) unit else suspended
            }
            4 -> {
                // uri comes from slotC and the coordinator from slotB. settings and context are
                // taken from the coordinator.
                val uri = slotC as Uri
                val coordinator = slotB as BackupCoordinator
                val settings = coordinator.settings
                val context = coordinator.context
                // Labels 0 to 3 are valid. The entry label decides which of the later steps still
                // run.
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
                    // The folder is saved as the URI's string form through prefs.edit with
                    // UriUpdateLambda.
                    val folder = uri.toString()
                    // slotA is cleared before each suspension because nothing needs to survive it.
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
                    // label 2 is set first, so resuming after reload skips both the folder write
                    // and the reload.
                    if (coordinator.reload(this) === suspended) {
                        return suspended
                    }
                }
                val autoBackup: Any?
                if (state <= 2) {
                    val autoBackupFlow = settings.autoBackupEnabled
                    slotA = null
                    label = 3
                    // Resuming at label 3 skips this read and takes the flag from the result
                    // instead.
                    autoBackup = CommonOps.firstValue(autoBackupFlow, this)
                    if (autoBackup === suspended) {
                        return suspended
                    }
                } else {
                    autoBackup = result
                }
                // The flag is cast to Boolean. Only true calls BackupScheduler.schedule; false
                // ends with unit.
                if (autoBackup as Boolean) {
                    BackupScheduler.schedule(context)
                }
                unit
            }
            5 -> {
                // The engine comes from slotC and the collector from slotB. The loaded state is
                // carried in slotA across the first emit.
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
                            // The store state is read by running EngineReadLambda in the
                            // coordinator's context. A suspension resumes at label 1 with that
                            // state as result.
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
                            // This is the UnreadState case, which takes the same error path as
                            // PendingState.
                            Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        val value = current.value
                        // slotB and slotA are saved before emit, so resuming at label 2 can
                        // rebuild collector and loaded.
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
                        // Resuming after the first emit restores the loaded state and collector
                        // without reading the store again.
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
                // After the first emit, a flow is built over memoryCache.state. It is chained with
                // EngineLambda, paired through SelectorLambda, chained with StateLambda holding
                // the loaded state, wrapped, then guarded with EngineCallback.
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
                // Both slots are cleared before the last suspension because label 3 only returns
                // unit.
                slotB = null
                slotA = null
                label = 3
                if (FlowOperators.emitAll(collector, guardedFlow, this) !== suspended) unit else suspended
            }
            6 -> {
                // request comes from slotC and the controller from slotB. The collector stays in
                // slotA until the final emit.
                val request = slotC as LoadRequest
                val controller = slotB as LoadController
                if (state == 3) {
                    ResultChecks.checkResult(result)
                    return unit
                }
                // Labels 0 to 2 continue below; label 3 was already handled as the end.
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
                    // label 1 is set first, so a suspended emit resumes at state 1, which goes
                    // straight to loading.
                    if (collector.emit(LoadingMarker.INSTANCE, this) === suspended) {
                        return suspended
                    }
                }
                val loadResult: Any?
                if (state <= 1) {
                    slotA = collector
                    label = 2
                    // label 2 is set before load, so resuming at state 2 takes the load result
                    // from result.
                    loadResult = controller.load(request, this)
                    if (loadResult === suspended) {
                        return suspended
                    }
                } else {
                    loadResult = result
                }
                // Example: request A that loads as a LoadedResult sets lastRequest to A, so a
                // later run with A emits no marker. Any other result sets it to null.
                controller.lastRequest = if (loadResult !is LoadedResult) null else request
                slotA = null
                label = 3
                // The load result is emitted whatever its type, after lastRequest is updated.
                if (collector.emit(loadResult, this) !== suspended) unit else suspended
            }
            7 -> {
                val uri = slotC as Uri
                val handler = slotB as FolderPickHandler
                // Label 4 is the resume after requestWork, the last step, so only unit remains.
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
                        // Mode 3 is the same read-plus-write grant used by the folder-store path
                        // in kind 4.
                        handler.context.contentResolver.takePersistableUriPermission(uri, 3)
                    } catch (e: Throwable) {
                        // A grant that cannot be persisted is ignored
                    }
                    val settings = handler.settings
                    val folder = uri.toString()
                    slotA = null
                    label = 1
                    // The folder string is written through prefs.edit with UriUpdateLambda, as in
                    // kind 4, and resumes at label 1.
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
                    // autoBackupKey is set to true at label 2. Resuming at state 2 skips this
                    // write.
                    if (settings.prefs.set(SettingKeys.autoBackupKey, true, this) === suspended) {
                        return suspended
                    }
                }
                if (state <= 2) {
                    slotA = null
                    label = 3
                    // prepare runs at label 3. schedule below does not suspend, so it runs right
                    // after prepare returns or resumes.
                    if (BackupScheduler.prepare(handler.context, handler.settings, this) === suspended) {
                        return suspended
                    }
                }
                BackupScheduler.schedule(handler.context)
                slotA = null
                label = 4
                // requestWork with WorkKind.Backup is the last suspension point. Its resume at
                // label 4 returns unit.
                if (SettingsStore.requestWork(handler.settings, WorkKind.Backup, this) !== suspended) unit else suspended
            }
            8 -> {
                // scanner is assigned only on labels 0 and 1. The label 2 path reaches only the
                // result check, never the scan call that reads it.
                lateinit var scanner: ReminderScanner
                val lock: AsyncLock
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        scanner = slotC as ReminderScanner
                        val scanLock = scanner.scanLock
                        lock = scanLock
                        // The lock and scanner are saved in slotA and slotB so resuming after
                        // acquire at label 1 can restore both.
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
                // outcome stays unit on success. A caught scan error replaces it with the int that
                // Log.w returns.
                var outcome: Any? = unit
                try {
                    try {
                        if (state == 2) {
                            ResultChecks.checkResult(result)
                        } else {
                            slotA = lock
                            // slotB is cleared before the scan because after it only the lock is
                            // needed, at label 2.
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
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown past the generic catch, so the outer catch
                        // releases the lock and rethrows it.
                        throw e
                    } catch (e: Exception) {
                        outcome = Log.w("ReminderScanner", "Reminder scan failed", e)
                    }
                } catch (e: Throwable) {
                    // Any throwable leaving the inner block releases the lock before being
                    // rethrown.
                    lock.release(null)
                    throw e
                }
                // The normal path also releases the lock once, after the scan or its logged
                // failure.
                lock.release(null)
                outcome
            }
// --- invokeSuspend kinds 10-16 and else (17) ---
            10 -> {
                // The font comes from slotB, the view model from slotA, and the source Uri from
                // slotC, which is passed to FontImportLambda.
                val font = slotB as CustomFont
                val viewModel = slotA as SettingsViewModel
                when (state) {
                    0, 1 -> {
                        val importedValue: Any?
                        if (state == 0) {
                            ResultChecks.checkResult(result)
                            val ioContext = viewModel.ioContext
                            // FontImportLambda runs in the view model's ioContext. The value it
                            // yields is treated as the import's success flag.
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
                            // label 3 is set before emitting on fontErrors. A suspended emit
                            // resumes in branch 3, which returns unit without touching settings.
                            val errors = viewModel.fontErrors
                            label = 3
                            if (errors.emit(unit, this) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        val settings = viewModel.settings
                        label = 2
                        // label 2 is set first, so resuming after markFontChanged reaches the
                        // updateSettings call below.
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
                // The font name comes from slotC, the font enum from slotB and the settings store
                // from slotA.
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
                    // unit is returned when set finished directly. Otherwise the suspension marker
                    // is returned and the resume lands at label 1 or 2.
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
                        // The channels object is kept in slotA across the calendar read and
                        // cleared before applySound.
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
                            // A suspension resumes at label 1 with the calendar list as result;
                            // the channel sync is not run again.
                            calendarsValue = CommonOps.firstValue(calendarsFlow, this)
                            if (calendarsValue === suspended) {
                                return suspended
                            }
                        } else {
                            ResultChecks.checkResult(result)
                            calendarsValue = result
                        }
                        // Only the calendar ids, in list order, are passed on to applySound.
                        val ids = (calendarsValue as Iterable<DeviceCalendar>).map { it.id }
                        // With no calendars nothing is applied and false is returned.
                        if (ids.isEmpty()) {
                            return false
                        }
                        val uri = slotC as Uri
                        slotA = null
                        label = 2
                        // applySound receives the ids, the Uri from slotC and false. A suspension
                        // resumes at label 2 with its result.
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
                // The applied value is cast to Boolean and returned as the result of this kind.
                appliedValue as Boolean
            }
            13 -> {
                // The source flow comes from slotC, the context from slotB, and the sink from
                // slotA.
                val source = slotC as ValueFlow
                val context = slotB as ExecutionContext
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        val sink = slotA as ChannelSink
                        // Without a context of its own the flow is collected in place
                        if (context == EmptyExecutionContext.INSTANCE) {
                            // ForwardingCollector(sink, 1) passes collected values into the sink.
                            // A suspended collect resumes at label 1.
                            val forwarder = ForwardingCollector(sink, 1)
                            label = 1
                            if (source.collect(forwarder, this) !== suspended) {
                                return unit
                            }
                        } else {
                            // Otherwise CollectLambda runs the collection inside the given
                            // context, and a suspension resumes at label 2.
                            val collectTask = CollectLambda(source, sink, null, 14)
                            label = 2
                            if (ContextSwitch.runIn(context, collectTask, this) !== suspended) {
                                return unit
                            }
                        }
                        // This point is reached only when collect or runIn returned the suspension
                        // marker.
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
                        // The job comes from slotB. The scope is put back into slotA so it
                        // survives the join.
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
                // The block from slotC is called with the saved scope. slotA is cleared first
                // because label 2 only returns unit.
                val block = slotC as BinaryFunction
                slotA = null
                label = 2
                if (block.invoke(scope, this) !== suspended) unit else suspended
            }
            15 -> {
                // The hooks come from slotB. failure and completed track whether the action ran
                // and how.
                val hooks = slotB as TaskHooks
                var failure: Throwable? = null
                var completed = false
                when (state) {
                    0 -> {
                        ResultChecks.checkResult(result)
                        // A failing before hook skips the action but still runs the after hook.
                        try {
                            // A null before hook is skipped, and the action runs next.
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
                    // Label 1 resumes after the before hook; an error there is kept as failure,
                    // which skips the action.
                    1 -> try {
                        ResultChecks.checkResult(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    // Label 2 resumes after the action, so a normal result counts as completed.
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
                        // label 2 is set before the action runs, so a suspended action resumes in
                        // branch 2.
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
                    // With no after hook, the failure is thrown at once.
                    throw error
                }
                // On success with no after hook, the body ends with unit.
                val after = hooks.after ?: return unit
                label = 3
                // The after hook runs at label 3 on success, and the resume in branch 3 returns
                // unit.
                if (after.invoke(this) !== suspended) unit else suspended
            }
            16 -> {
                // The worker comes from slotC and the scope from slotB. Labels 0 to 2 are valid.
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
                // pending means an item is in hand and must be processed before the next scope
                // check.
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
                            // The scope and worker are saved before receive. A suspension resumes
                            // at label 1 with the item as result.
                            received = queue.receive(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        val item = received as QueueItem
                        slotB = scope
                        slotA = null
                        label = 2
                        // Processing suspends at label 2. Resuming there skips processing and goes
                        // back to the scope check with pending false.
                        if (worker.process(item, this) === suspended) {
                            return suspended
                        }
                        // Clearing pending makes the next pass check the scope and receive again.
                        pending = false
                    }
                } catch (e: Throwable) {
                    // activeJob is cleared whether the loop ends normally or by an exception.
                    worker.activeJob = null
                    throw e
                }
                // The loop leaves only through the break, after which activeJob is cleared and
                // unit is returned.
                worker.activeJob = null
                unit
            }
            else -> {
                // The worker comes from slotB, the runner from slotA, and the foreground updater
                // from slotC. The spec is read from the runner.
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
                                // outcome becomes the suspension marker only when runIn suspends;
                                // otherwise it stays unit and work starts right away.
                                outcome = switched
                            }
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // Label 1 resumes after ForegroundLambda, and work then starts below.
                    1 -> ResultChecks.checkResult(result)
                    2 -> {
                        ResultChecks.checkResult(result)
                        // Label 2 returns the result delivered on resume after awaiting the
                        // started work.
                        return result
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                WorkLogger.get().debug(WorkAwait.TAG, "Starting work for " + spec.workerClassName)
                // startWork returns a future, which WorkAwait.await waits on together with the
                // worker.
                val future = worker.startWork()
                // Label 2 returns the awaited result of the started work unchanged.
                label = 2
                // await's return value is the value of this kind, either the result itself or the
                // suspension marker.
                WorkAwait.await(future, worker, this)
            }
