// SaveEventCoroutine variant 0 (save an edited event) of another version's editor: it is built only by
// FilterViewModel (an EventUpdate/ChangeTracker-based editor view model nothing constructs) and the unowned
// ActionRunner2, and needs FilterViewModel._currentFilter/settings, EventParams, LoadEventTask, UpdateEventTask...
// that exist nowhere. Moved verbatim out of SaveEventCoroutine.kt; variant 1 (the .ics import parse, J32) stays live.
// (class SaveEventCoroutine: the variant-0 constructor, the `0 -> saveEvent()` branch of invoke, and saveEvent)
    constructor(
        viewModel: FilterViewModel,
        params: EventParams?,
        isUpdate: Boolean,
        scope: EditScope,
        update: EventUpdate,
        completion: Continuation<*>?,
    ) : this(0, viewModel, params, isUpdate, scope, update)


            0 -> saveEvent()

    private suspend fun saveEvent() {
        val viewModel = caseId as FilterViewModel
        val params = params as EventParams?
        val scope = scope as EditScope
        val update = extra as EventUpdate
        val calendarId = update.calendarId
        val repository = viewModel.repository
        val state = viewModel._currentFilter
        state.value = Saving
        // The stored copy is reloaded only for an existing event; when isUpdate is true, the save
        // proceeds without the conflict check.
        if (params != null && !isUpdate) {
            val current = try {
                val stored = withContext(
                    repository.dispatcher,
                    LoadEventTask(repository, params.id, null),
                ) as StoredEvent
                val reloaded = stored.toEventUpdate(params.instanceStart, params.instanceEnd, params.timeZone)
                EventSnapshot(reloaded, stored.record.start, stored.record.end)
            } catch (e: CancellationException) {
                throw e
            } catch (e: MissingEventException) {
                state.value = EventMissing
                return
            } catch (e: Exception) {
                // Any other load error skips the conflict check, and the save goes ahead.
                null
            }
            // The stored event differs from the one the editor was opened with
            if (current != null && current != params.snapshot) {
                state.value = SaveConflict(scope)
                return
            }
        }
        val outcome = try {
            if (params == null) {
                repository.insert(update)
                // A null calendar id throws here and is reported as SaveFailed.
                val id = requireNotNull(calendarId)
                updateStore(viewModel.settings.store, CalendarIdTask(id, null, 0))
            } else if (calendarId != params.snapshot.event.calendarId) {
                val id = requireNotNull(calendarId)
                repository.moveToCalendar(params.id, id, params.snapshot.event, update)
                updateStore(viewModel.settings.store, CalendarIdTask(id, null, 0))
            } else {
                when (scope.ordinal) {
                    0 -> withContext(
                        repository.dispatcher,
                        UpdateEventTask(repository, params.id, params.instanceStart, params.snapshot.event, update, null, 2),
                    )
                    1 -> withContext(
                        repository.dispatcher,
                        UpdateEventTask(repository, params.id, params.instanceStart, params.snapshot.event, update, null, 1),
                    )
                    2 -> repository.updateAllOccurrences(params.id, params.snapshot.event, update)
                }
            }
            Saved
        } catch (e: CancellationException) {
            throw e
        } catch (e: SecurityException) {
            PermissionDenied
        } catch (e: MissingEventException) {
            EventMissing
        } catch (e: Exception) {
            Log.w("EventEdit", "Save failed (scope=$scope, eventId=${params?.id})", e)
            SaveFailed
        }
        state.value = outcome
    }

