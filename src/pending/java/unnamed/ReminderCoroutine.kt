package unnamed

import android.content.ContextWrapper
import de.pelrelor.calendula.data.reminders.ReminderRingService
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity

/**
 * Each kind expects a specific target type, and a mismatched target fails with ClassCastException
 * when invoked.
 */
class ReminderCoroutine private constructor(
    val kind: Byte,
    val timeMillis: Long,
    val started: Boolean,
    var target: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Kind 5 edits preferences from the lambda input, so no target is stored.
     */
    constructor(timeMillis: Long, started: Boolean) : this(5, timeMillis, started, null)

    constructor(timeMillis: Long, wrapper: ContextWrapper, kind: Byte) : this(kind, timeMillis, false, wrapper)

    constructor(kind: Byte, timeMillis: Long, target: Any?) : this(kind, timeMillis, false, target)

    /** As the alert screen builds kind 2 (with the lowered lambda's completion argument, unused). */
    constructor(timeMillis: Long, wrapper: ContextWrapper, @Suppress("UNUSED_PARAMETER") completion: Any?, kind: Byte) :
        this(kind, timeMillis, false, wrapper)

    override suspend fun invoke(input: Any?) {
      when (kind) {
        0x00.toByte() -> (target as SubmitHost).submitter.submit(timeMillis)
        0x01.toByte() -> (target as StoreOwner).store.update(LongTransform(timeMillis, 3))
        0x02.toByte() -> {
          // The screen stays on for the paused duration before the flag is cleared.
          Timing.pause(timeMillis)
          // 128: keep-screen-on window flag
          (target as ReminderAlertActivity).window.clearFlags(128)
        }
        0x03.toByte() -> {
          // A negative time is clamped to zero, so an overdue timeout runs at once.
          Timing.pause(if (timeMillis < 0L) 0L else timeMillis)
          val service = target as ReminderRingService
          // The job reference is cleared before the current alert, if any, is handled and ringing
          // stops.
          service.timeoutJob = null
          service.alerts.value?.let { service.handleAlert(it, true) }
          service.stopRinging()
        }
        0x04.toByte() -> AnimationHolder.animate(target as AnimationHolder, PackedValue(timeMillis), OffsetSpecs.standard, null, null)
        0x05.toByte() -> {
          // Here the lambda argument is the preference set being edited
          val prefs = input as PreferenceBag

          AppHelpers.setParamValue(prefs, AppSettings.timeMillisKey, timeMillis)

          AppHelpers.setParamValue(prefs, AppSettings.startedKey, started)

          val attemptsKey = AppSettings.attemptsKey

          // Reset the counter once started, otherwise count one more attempt
          val newAttempts = if (started) 0 else {
              // A missing counter fails the Number cast. Example: 2 becomes 3.
              val current = AppHelpers.invokeAccessor(prefs, attemptsKey)
              (current as Number).toInt() + 1
          }
          AppHelpers.setParamValue(prefs, attemptsKey, newAttempts)
        }
        0x06.toByte() -> AnimationHolder.animate((target as PositionAnimator).animation, PackedValue(timeMillis), OffsetSpecs.standard, null, null)
        else -> {
          val hub = target as EventHub
          val source = hub.source
          FlowOps.sampled(SourceFlow(source, false), Timing.span(timeMillis)).collect(HubCollector(hub, 15))
        }
      }
    }
}
