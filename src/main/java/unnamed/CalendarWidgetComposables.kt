package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import de.pelrelor.calendula.R
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/*
 * The lowered composable lambdas and small composables of CalendarWidgetUtils' agenda list, date
 * header, chip and card. Restart lambdas call their function again with the
 * caller's flags; content lambdas draw with Material 3.
 */

/** Time texts of the event rows. */
object TimeText {
    /** [time] on the wall clock of [zone], as "14:30" or "2:30 PM". */
    @JvmStatic
    fun format(time: Instant, zone: TimeZone, use24Hour: Boolean, locale: Locale): String {
        val pattern = DateFormat.getBestDateTimePattern(locale, if (use24Hour) "Hm" else "hm")
        return DateTimeFormatter.ofPattern(pattern, locale).format(time.toLocalDateTime(zone).toJavaLocalDateTime())
    }
}

/** Lowered composables' icon slots: each draws the icon of its kind. */
private fun slotIcon(composer: Composer, icon: Int) {
    callComposable(composer) { Icon(painter = painterResource(icon), contentDescription = null) }
}

/** Trailing icons of settings rows: open (22), granted (23), more (24), time (25), place (26). */
class EventSlotContent(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = slotIcon(
        composer,
        when (kind) {
            22 -> R.drawable.ic_open_in_app_24
            23 -> R.drawable.ic_bell
            25 -> R.drawable.ic_alarm_24
            26 -> R.drawable.ic_map_pin_24
            else -> R.drawable.ic_chevron_right_24
        },
    )
}

/** A cached date formatter. */
class CalendarFieldHolder(@JvmField val formatter: Any?)

/** A waiting thread of a future (Guava AbstractFuture's Waiter). */
class ListNode {
    @JvmField
    @Volatile
    var thread: Thread? = Thread.currentThread()

    @JvmField
    @Volatile
    var next: ListNode? = null
}

/** A listener of a future (Guava AbstractFuture's Listener). */
class ListNodeHead(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField
    var next: ListNodeHead? = null
}

/** A future's fields: its value, listeners and waiters (Guava AbstractFuture). */
open class SyncState {
    @JvmField
    @Volatile
    var value: Any? = null

    @JvmField
    @Volatile
    var listeners: ListNodeHead? = null

    @JvmField
    @Volatile
    var waiters: ListNode? = null
}

/** The changed flags a restart lambda passes on (Compose's updateChangedFlags: static bits become uncertain). */
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and CHANGED_LOW_BITS
    val highBits = flags and CHANGED_HIGH_BITS
    return (flags and CHANGED_MASK) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}

private const val CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0
private const val CHANGED_HIGH_BITS = CHANGED_LOW_BITS shl 1
private const val CHANGED_MASK = (CHANGED_LOW_BITS or CHANGED_HIGH_BITS).inv()
