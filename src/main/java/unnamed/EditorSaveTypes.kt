package unnamed

// Form snapshot and save states of the editor's save step (EventSaveReminders.kt, EventEditUiState).

/** The form of an event being saved: its id (null while new), its reminder minutes and whether it is all-day. */
data class WidgetSnapshot(
    @JvmField val eventId: Long?,
    @JvmField val reminders: List<Int>,
    @JvmField val allDay: Boolean,
    /** The form's event (null only where no event is known). */
    @JvmField val draft: EventDraft? = null,
)

/** Where a save stands. */
abstract class SaveState

object SavingInProgress : SaveState()

/** The event to save is no longer in the calendar. */
object SaveTargetMissing : SaveState()

/** The event changed since it was loaded; [scope] is the scope the save was asked with. */
data class SaveConflict(@JvmField val scope: EditScope) : SaveState()

object SaveCompleted : SaveState()

/** The calendar does not allow writing. */
object SaveNotPermitted : SaveState()

object SaveFailed : SaveState()
