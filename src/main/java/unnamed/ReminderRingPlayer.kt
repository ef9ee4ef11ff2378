package unnamed

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Audio attributes of a ringing reminder: it sounds as an alarm. */
private val ALARM_ATTRIBUTES: AudioAttributes = AudioAttributes.Builder()
    .setUsage(AudioAttributes.USAGE_ALARM)
    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
    .build()

/** Loops a ringing reminder's sound on the alarm stream. */
class ReminderRingPlayer(private val context: Context) {
    @Volatile
    private var player: MediaPlayer? = null
    private var job: Job? = null

    /** Stops any sound, then plays the first of [uris] that can be played, looping until [stop]. */
    fun play(scope: CoroutineScope, uris: List<Uri>) {
        stop()
        job = scope.launch(Dispatchers.IO) {
            for (uri in uris) {
                val candidate = MediaPlayer()
                try {
                    candidate.setAudioAttributes(ALARM_ATTRIBUTES)
                    candidate.setDataSource(context, uri)
                    candidate.isLooping = true
                    candidate.prepare()
                    synchronized(this@ReminderRingPlayer) {
                        if (!isActive) {
                            candidate.release()
                            return@launch
                        }
                        candidate.start()
                        player = candidate
                    }
                    return@launch
                } catch (e: Exception) {
                    // Try the next sound (the system default after the user's choice).
                    Log.w("ReminderRingPlayer", "Could not play $uri", e)
                    candidate.release()
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        val current = player ?: return
        player = null
        try {
            if (current.isPlaying) current.stop()
        } catch (e: IllegalStateException) {
            // Ignored: the player is released below either way.
        }
        current.release()
    }
}

/** The vibration of a ringing reminder: a repeating waveform on the device's default vibrator. */
class ReminderVibrator(context: Context) {
    /** The waveform: off/on times in ms and their amplitudes (0 = off). */
    class Pattern(@JvmField val timings: LongArray, @JvmField val amplitudes: IntArray)

    @JvmField
    val systemVibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        context.getSystemService(VibratorManager::class.java)?.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Vibrator::class.java)
    }

    /** 0.8 s on, 0.6 s off, repeated. */
    @JvmField
    val pattern = Pattern(longArrayOf(0L, 800L, 600L), intArrayOf(0, 255, 0))

    @JvmField
    val attributes: AudioAttributes = ALARM_ATTRIBUTES
}
