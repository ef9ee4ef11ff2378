/*
 * Holds a delay and a target, and when invoked as a suspend function it waits out the delay and
 * then clears a window flag on the alert activity. The kind byte picks this behaviour.
 */
package unnamed

import android.content.ContextWrapper
import kotlinx.coroutines.delay
import de.pelrelor.calendula.data.reminders.ReminderRingService
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity

class ReminderCoroutine private constructor(
    val kind: Byte,
    val timeMillis: Long,
    val started: Boolean,
    var target: Any?,
) : suspend (Any?) -> Unit {

    constructor(timeMillis: Long, started: Boolean) : this(5, timeMillis, started, null)

    constructor(timeMillis: Long, wrapper: ContextWrapper, kind: Byte) : this(kind, timeMillis, false, wrapper)

    constructor(kind: Byte, timeMillis: Long, target: Any?) : this(kind, timeMillis, false, target)

    /** As the alert screen builds kind 2 (with the lowered lambda's completion argument, unused). */
    constructor(timeMillis: Long, wrapper: ContextWrapper, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) :
        this(kind, timeMillis, false, wrapper)

    override suspend fun invoke(input: Any?) {
      // Only kind 2 acts. Any other kind returns at once without suspending.
      when (kind) {
        0x02.toByte() -> {
          // Suspends for timeMillis first, so the flag stays set until then. For kind 2, target
          // must be a ReminderAlertActivity or the cast throws.
          delay(timeMillis)
          // 128: keep-screen-on window flag
          (target as ReminderAlertActivity).window.clearFlags(128)
        }
      }
    }
}
