// app: kinds 0, 1, 3-7 of ReminderCoroutine.invoke's `when (kind)` (unnamed/ReminderCoroutine.kt), moved verbatim: nothing constructs these kinds and they need names that exist nowhere (other versions' code).
        0x00.toByte() -> (target as SubmitHost).submitter.submit(timeMillis)
        0x01.toByte() -> (target as StoreOwner).store.update(LongTransform(timeMillis, 3))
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
