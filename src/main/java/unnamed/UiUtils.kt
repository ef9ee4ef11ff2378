/*
 * Groups static helpers for Compose and Android UI code: a zone-aware day-offset calculation,
 * state creation, character and key checks, a 64-bit hash mix, label truncation and an app
 * restart. Apart from the mutable searchIcon field, the members share no state, and none needs to
 * be called in any particular order.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.vector.ImageVector

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import androidx.compose.ui.input.key.key
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlin.math.min

object UiUtils {
    @JvmField
    var searchIcon: ImageVector? = null

    const val flagZeroB = 0
    const val flagZeroC = 0
    const val flagZeroD = 0

    @JvmStatic
    fun isSameValue(current: Long, target: Long): Boolean = current == target

    @JvmStatic
    fun throwIfFailed(value: Any?) {
        ResultChecks.throwOnFailure(value)
    }

    @JvmStatic
    fun computeDayDifference(i: Int, date: LocalDate, id: ZoneId, i1: Int): Long {
        // Moves UTC midnight of date back by i minutes, then reads that instant's wall-clock time
        // in zone id.
        val epochMillis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() - (i * 60000L)
        val atZone = Instant.ofEpochMilli(epochMillis).atZone(id)
        val t = (atZone.toLocalTime().minute + (atZone.toLocalTime().hour * 60) - i1) % 1440
        // Distance to midnight in minutes, after wrapping negative remainders into the day
        val d = min(t + (((t xor 1440) and (-t or t)) shr 31 and 1440), 1440 - (t + (((t xor 1440) and (-t or t)) shr 31 and 1440)))

        // For example, i=2880 with id at UTC+5 and i1=0 gives local 05:00, so t=300 and d=300, and
        // it returns 2. With i=1440 in UTC, t=0, so it returns the calendar gap of 1.
        return if (i % 1440 != 0 || d <= 90) {
            ChronoUnit.DAYS.between(atZone.toLocalDate(), date)
        } else {
            (i / 1440).toLong()
        }
    }

    @JvmStatic
    fun createStateHolder(o: Any?): MutableState<Any?> {
        // With structural equality, assigning a value equal to the current one does not notify
        // readers.
        return mutableStateOf(o, structuralEqualityPolicy())
    }

    @JvmStatic
    fun isPunctuation(i: Int): Boolean {
        val type = Character.getType(i)
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    @JvmStatic
    fun matchesKeyCode(i: Int, event: KeyEvent): Boolean {
        // Compares i with the upper 32 bits of the Compose key code.
        return (ComposeKeyEvent(event).key.keyCode shr 32).toInt() == i
    }

    @JvmStatic
    fun mixHash(l: Long): Long {
        // SplitMix64-style finalizer
        val l1 = l + -7046029254386353131L
        val l2 = (l1 xor (l1 ushr 30)) * -4658895280553007687L
        val l3 = (l2 xor (l2 ushr 27)) * -7723592293110705685L
        return l3 xor (l3 ushr 31)
    }

    @JvmStatic
    fun truncateLabel(label: String): String {
        // Keeps at most the first 127 chars, and returns shorter or empty labels unchanged.
        return if (label.length > 127) label.substring(0, 127) else label
    }

    /** Restarts the app: its launch activity in a fresh task (the crash screen's restart button). */
    @JvmStatic
    fun relaunch(activity: android.app.Activity) {
        // Does nothing when the package has no launch intent.
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        // CLEAR_TASK takes effect only together with NEW_TASK, and it removes the task's existing
        // activities.
        activity.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
