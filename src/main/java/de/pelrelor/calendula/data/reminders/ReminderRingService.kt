package de.pelrelor.calendula.data.reminders

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.util.Log
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import unnamed.FilterByCalendar
import unnamed.FilterByCalendarAll
import unnamed.FilterByKey
import unnamed.FilterNone
import unnamed.NotificationHelper
import unnamed.ReminderAlert as Reminder
import unnamed.ReminderNotifier
import unnamed.ReminderRingPlayer
import unnamed.ReminderState
import unnamed.ReminderVibrator
import unnamed.WakeLockHolder
import unnamed.alertKey
import unnamed.getParcelableExtraCompat
import unnamed.AppComponent
import dagger.hilt.android.EntryPointAccessors
import unnamed.ReminderScheduleReceiverInjector

/**
 * Rings a reminder loudly: the default alarm sound on the [ReminderRingPlayer] and the
 * [ReminderVibrator] the whole time — until it is stopped, handed back, or ten minutes after
 * the alert was placed.
 *
 * Command contract:
 *  - **Start** carries the full [android.app.Notification] to put up while ringing. The id
 *    ping-pongs between two values when a different event takes over the ring.
 *  - The stop action stops the ring only when its match extras select the reminder ringing
 *    now. The extra `hand_back` hands the reminder back too.
 *
 * While the phone itself rings or a call is up, the sound and vibration pause and resume
 * afterwards.
 */
@AndroidEntryPoint
class ReminderRingService : Service() {

    @Inject
    lateinit var alerts: ReminderState

    @Inject
    lateinit var ringer: ReminderNotifier

    @Inject
    lateinit var appScope: CoroutineScope

    // Main: the timeout and the ring update their flags without a lock, assuming one thread.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val ringPlayer by lazy { ReminderRingPlayer(this) }
    private val vibrator by lazy { ReminderVibrator(this) }
    private val wakeLockHolder by lazy { WakeLockHolder(this) }

    private var ringJob: Job? = null
    private var timeoutJob: Job? = null

    // 171/172 ping-pong: a ring for a different event is posted under the other id.
    private var foregroundId = 171
    private var lastStartId: Int? = null
    // The start id whose notification is currently up, awaiting a stop to close it.
    private var pendingStartId: Int? = null
    private var ringActive = false

    override fun onCreate() {
        super.onCreate()
        // No Hilt code is generated in this build: the @Inject fields come from the application
        // component directly.
        val component = EntryPointAccessors.fromApplication(
            applicationContext, ReminderScheduleReceiverInjector::class.java
        ) as AppComponent
        alerts = component.reminderStateProvider.get() as ReminderState
        ringer = component.reminderNotifierProvider.get() as ReminderNotifier
        appScope = component.coroutineScopeHolderProvider.get() as CoroutineScope
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        // False only when the system redelivers an intent this service returned
        // START_REDELIVER_INTENT for, so a restart does not report the same start twice.
        val isSticky = (flags and START_FLAG_REDELIVERY) == 0

        if (intent != null && intent.action == "de.pelrelor.calendula.reminders.RING_STOP") {
            val current = alerts.current
            if (current != null) {
                // Stop only what is ringing NOW: the stop's match must select the current reminder.
                val matchValue = intent.getLongExtra("match_value", 0L)
                // A missing or unknown kind falls through to FilterNone.
                val matchKind = intent.getIntExtra("match_kind", 3)
                val filter = when (matchKind) {
                    0 -> FilterByKey(matchValue)
                    1 -> FilterByCalendar(matchValue)
                    2 -> FilterByCalendarAll(matchValue)
                    else -> FilterNone
                }
                if (filter.matches(current)) {
                    if (intent.getBooleanExtra("hand_back", false)) {
                        handleAlert(current, handBack = true)
                    }
                    stopRinging()
                    return START_NOT_STICKY
                }
            }
            // A stop that selects nothing leaves the current ring alone; the service only stops if
            // nothing rings.
            stopIfIdle()
            return START_NOT_STICKY
        }

        val rp = intent?.let { ReminderActionReceiver.reminderFromIntent(it) }
        if (intent == null || rp == null) {
            stopIfIdle()
            return START_NOT_STICKY
        }
        try {
            // The finally block reports the start even when startRinging returns early or throws.
            return startRinging(intent, rp, startId)
        } finally {
            // Not for a redelivered intent.
            if (isSticky) {
                alerts.onStartHandled(rp)
            }
        }
    }

    private fun startRinging(intent: Intent, rp: Reminder, startId: Int): Int {
        val notification = intent.getParcelableExtraCompat("notification", Notification::class.java)
            ?: run {
                // No notification to put up: do not enter the ringing state at all.
                stopIfIdle()
                return START_NOT_STICKY
            }

        val previous = alerts.current
        val isDifferentEvent = previous != null && previous.id != rp.id
        val previousForegroundId = foregroundId
        var ringId = foregroundId
        // Example: 171 is up and a different event arrives, so the new ring goes up under 172. The
        // same event keeps its id, so the notification is updated in place.
        if (isDifferentEvent) ringId = if (ringId == 171) {
            172
        } else {
            171
        }
        foregroundId = ringId
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(ringId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SYSTEM_EXEMPTED)
            } else {
                startForeground(ringId, notification)
            }
        } catch (e: Throwable) {
            // The OS can refuse the foreground start: hand the event back so it is not left
            // waiting on a ring that will never come.
            Log.w("ReminderRingService", "Could not ring for event ${rp.eventId}", e)
            // Restored so the next ring alternates from the id that is actually up.
            foregroundId = previousForegroundId
            handleAlert(rp, handBack = true)
            stopIfIdle()
            return START_NOT_STICKY
        }
        if (isDifferentEvent) {
            // The old notification is cancelled only after the new one is foreground, so the
            // service never runs without one.
            NotificationHelper(this).cancel(null, previousForegroundId)
        }
        // Same reminder: only the notification was refreshed, and the running ring loop and
        // timeout carry on.
        if (previous != null && previous.id == rp.id) {
            return START_NOT_STICKY
        }

        // Finish the previous start command now that this one holds the ring.
        pendingStartId?.let { stopSelfResult(it) }
        pendingStartId = startId
        alerts.current = rp
        if (previous != null) {
            // A different alert key is handed back. The same key is only untracked, since the new
            // ring carries it on.
            if (alertKey(previous) != alertKey(rp)) {
                handleAlert(previous, handBack = true)
            } else {
                alerts.untrack(previous)
            }
        }

        // The timeout runs from when the alert was placed, not from now.
        val remaining = intent.getLongExtra("since", System.currentTimeMillis()) + 600_000L -
            System.currentTimeMillis()
        // Ends any earlier loop, timeout, sound and wake lock before new ones start.
        releaseResources()
        ringActive = true
        // Held for at most ten minutes.
        val heldWakeLock = wakeLockHolder.wakeLock
        if (heldWakeLock == null || !heldWakeLock.isHeld) {
            val staleWakeLock = wakeLockHolder.wakeLock
            if (staleWakeLock != null && staleWakeLock.isHeld) {
                try {
                    staleWakeLock.release()
                } catch (e: Throwable) {
                    // Ignored: releasing is best effort.
                }
            }
            wakeLockHolder.wakeLock = null
            val powerManager = wakeLockHolder.context.getSystemService(PowerManager::class.java)
            if (powerManager != null) {
                val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "calendula:reminder-ring")
                // Not reference counted, so one release frees it however often it was acquired.
                wakeLock.setReferenceCounted(false)
                try {
                    // The ten-minute timeout matches the ring limit, so the lock frees itself even
                    // if never released.
                    wakeLock.acquire(600_000L)
                } catch (e: Throwable) {
                    // Ignored: ringing goes on without the wake lock.
                }
                // Stored even if acquiring failed; release checks isHeld first.
                wakeLockHolder.wakeLock = wakeLock
            }
        }

        // Example: placed four minutes ago, so six minutes remain. Without "since" it is the full
        // ten minutes. A negative remainder stops at once.
        timeoutJob = scope.launch {
            delay(remaining)
            stopRinging()
        }
        ringJob = scope.launch { ringLoop(rp) }
        // If the process is killed, the system redelivers this intent with START_FLAG_REDELIVERY
        // set.
        return START_REDELIVER_INTENT
    }

    /** Rings and vibrates until the ring is stopped, pausing while the phone rings or is in a
     * call, and re-checking every fifth tick whether the reminder should still ring. */
    private suspend fun ringLoop(rp: Reminder) {
        var tick = 0
        var rang = false
        while (true) {
            // Checks at ticks 0, 5, 10 and so on: once before the first sound, then about every
            // five seconds.
            if (tick++ % 5 == 0 && !recheckRing(rp)) {
                handleAlert(rp, handBack = true)
                stopRinging()
                return
            }

            val audioManager = getSystemService(AudioManager::class.java)
            val silent = when (audioManager.mode) {
                // The phone is ringing or in a call: stay quiet until it is over.
                AudioManager.MODE_RINGTONE,
                AudioManager.MODE_IN_CALL,
                AudioManager.MODE_IN_COMMUNICATION -> true
                else -> false
            }
            when {
                // Only changes of state act, so playback is not restarted every second.
                silent && rang -> {
                    ringPlayer.stop()
                    vibratorCancel()
                    rang = false
                }
                !silent && !rang -> {
                    vibratorStart()
                    // The user's alarm sound first, then the system default; nulls are dropped.
                    ringPlayer.play(
                        scope,
                        listOfNotNull(
                            RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM),
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM),
                        ),
                    )
                    rang = true
                }
            }
            delay(1000L)
        }
    }

    /**
     * True while the reminder should keep ringing — a failed check rings anyway.
     */
    private suspend fun recheckRing(rp: Reminder): Boolean = try {
        withContext(Dispatchers.IO) { ringer.checkStillActive(rp) }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling ringJob ends the loop instead of counting as a failed check
        // and ringing on.
        throw e
    } catch (e: Exception) {
        Log.w("ReminderRingService", "Could not re-check the ring for event ${rp.eventId}", e)
        true
    }

    private fun handleAlert(rp: Reminder, handBack: Boolean) {
        alerts.untrack(rp)
        // Runs on appScope so the dismissal survives this service's scope being cancelled in
        // onDestroy.
        appScope.launch { ringer.dismiss(rp, handBack) }
    }

    private fun stopRinging() {
        alerts.current?.let { alerts.untrack(it) }
        releaseResources()
        alerts.current = null
        // Removes the foreground notification whatever its id.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopIfIdle()
    }

    private fun stopIfIdle() {
        if (alerts.current == null) {
            // stopSelfResult stops only if no newer start has arrived since lastStartId.
            lastStartId?.let { stopSelfResult(it) }
        }
    }

    private fun releaseResources() {
        ringJob?.cancel()
        ringJob = null
        timeoutJob?.cancel()
        timeoutJob = null
        ringPlayer.stop()
        vibratorCancel()
        val wakeLock = wakeLockHolder.wakeLock
        if (wakeLock != null && wakeLock.isHeld) {
            try {
                wakeLock.release()
            } catch (e: Throwable) {
                // Ignored: releasing is best effort.
            }
        }
        wakeLockHolder.wakeLock = null
    }

    private fun vibratorStart() {
        val systemVibrator = vibrator.systemVibrator?.takeIf { it.hasVibrator() } ?: return
        try {
            val pattern = vibrator.pattern
            // Repeat index 0 loops the waveform from the start until cancelled.
            val effect = VibrationEffect.createWaveform(pattern.timings, pattern.amplitudes, 0)
            systemVibrator.vibrate(effect, vibrator.attributes)
        } catch (e: Throwable) {
            // Ignored: the ring goes on without vibration.
        }
    }

    private fun vibratorCancel() {
        try {
            vibrator.systemVibrator?.cancel()
        } catch (e: Throwable) {
            // Ignored: cancelling is best effort.
        }
    }

    override fun onDestroy() {
        // Skipped when no ring ever started, so the lazy player, vibrator and wake lock holder are
        // not created just to be released.
        if (ringActive) releaseResources()
        // A reminder still current at destroy is handed back if superseded, otherwise only
        // untracked.
        alerts.current?.let { stranded ->
            if (alerts.superseded) handleAlert(stranded, handBack = true) else alerts.untrack(stranded)
        }
        alerts.superseded = false
        alerts.current = null
        scope.cancel()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
