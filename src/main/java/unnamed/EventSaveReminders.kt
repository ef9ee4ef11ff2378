/*
 * Saves an edited or new event through the repository and reports progress and outcome through the
 * shared save-state value. It writes that value only while requestId still equals the active
 * request, so a superseded save stays silent. For an existing event it first reloads the stored
 * copy and rebuilds a baseline from it, stopping with a conflict state if that differs from the
 * baseline the edit started from. It then records timed reminders, picks a write path, and maps
 * exceptions to result states.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.saveEventReminders(request: EventEditRequest?, skipRemote: Boolean, context: WidgetScope, scope: EditScope, eventState: WidgetSnapshot, requestId: Int) {
  val reminders = eventState.reminders
  val eventId = eventState.eventId
  val repository = context.repository
  val coroutines = context.settings
  val sink = context.saveState

  if (requestId == context.activeRequest) {
    sink.value = SavingInProgress
  }

  // Reload the stored event so edits made elsewhere since editing began can be detected
  val remoteMirror = if (request != null && !skipRemote) {
    try {
      val account = repository.loadEvent(request.eventId)
      val fd = buildSnapshot(account, request.instanceStart, request.instanceEnd, request.timeZone)
      val jd = account.details
      EventBaseline(withChangedFields(fd, request.changedFields, request.timeZone), jd.calendar, jd.owner)
    } catch (e: CancellationException) {
      // Cancellation is rethrown so the coroutine stops instead of falling into the generic catch
      // below.
      throw e
    } catch (e: EventMissingException) {
      if (requestId == context.activeRequest) {
        sink.value = SaveTargetMissing
      }
      return
    } catch (e: Exception) {
      // Any other reload failure gives null, which skips the conflict check and lets the save go
      // ahead.
      null
    }
  } else null

  if (remoteMirror != null && request != null && !remoteMirror.equals(request.baseline)) {
    val offline = SaveConflict(scope)
    if (requestId == context.activeRequest) {
      sink.value = offline
    }
    return
  }

  // Only events that are not all-day and have at least one reminder are recorded; a failure here
  // is logged and the save continues.
  if (!eventState.allDay && reminders.isNotEmpty()) {
    try {
      context.reminderMemory.store.update(ReminderMemoryUpdate(reminders, null, 25))
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      Log.w("EventEdit", "Could not remember the set-time reminders", e)
    }
  }

  val next = try {
    if (request != null) {
      // A changed event id takes the reassign path; a null eventId makes requireNotNull throw,
      // which ends as SaveFailed.
      if (eventId != request.baseline.event.eventId) {
        repository.reassignEvent(request.eventId, requireNotNull(eventId), request.baseline.event, eventState)
        coroutines.store.put(EditorPreferenceKeys.lastEventId, eventId)
      } else when (scope) {
        EditScope.THIS_EVENT -> repository.runEdit(
          RelatedEventQuery(request.baseline.event, repository, request.eventId, emptyArray<Long>(), null),
          EventWriteStep(repository, request.eventId, request.instanceStart, request.baseline.event, eventState, null, 2)
        )
        EditScope.FOLLOWING_EVENTS -> repository.updateFollowingEvents(request.eventId, request.instanceStart, request.baseline.event, eventState)
        EditScope.ALL_EVENTS -> repository.updateAllEvents(request.eventId, request.baseline.event, eventState)
        else -> throw IllegalArgumentException("Unknown edit scope $scope")
      }
    } else {
      repository.createEvent(eventState)
      coroutines.store.put(EditorPreferenceKeys.lastEventId, requireNotNull(eventId))
    }
    SaveCompleted
  } catch (e: CancellationException) {
    throw e
  } catch (e: SecurityException) {
    SaveNotPermitted
  } catch (e: EventMissingException) {
    SaveTargetMissing
  } catch (e: Exception) {
    Log.w("EventEdit", "Save failed (scope=$scope, eventId=${request?.eventId})", e)
    SaveFailed
  }
  // The final state is published only if no newer request became active while saving.
  if (requestId == context.activeRequest) {
    sink.value = next
  }
}
