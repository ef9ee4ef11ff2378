package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

// The callbacks of the calendar view settings page (CalendarSettingsKt), R8-merged lambda classes.

/** Closes the page's option sheet (every kind: its shown flag becomes false). */
class VisibilityCallback(private val state: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = false
        return Unit
    }
}

/** Kind 29: closes the month view sheet. */
class SheetDismissCallback(private val state: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            29 -> @Suppress("UNCHECKED_CAST") (state as MutableState<Boolean>).value = false
            else -> throw IllegalStateException("SheetDismissCallback: no body for kind $kind")
        }
        return Unit
    }
}

/** Kind 4: a time format option's example (13:00 in that format; the system's when automatic). */
class TimeFormatCallback(private val systemIs24Hour: Boolean, private val locale: Locale, private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? = when (kind.toInt()) {
        4 -> {
            val h24 = when (option as TimeFormat) {
                TimeFormat.AUTO -> systemIs24Hour
                TimeFormat.H12 -> false
                TimeFormat.H24 -> true
            }
            LocalTime.of(13, 0).format(DateTimeFormatter.ofPattern(if (h24) "HH:mm" else "h:mm a", locale))
        }
        else -> throw IllegalStateException("TimeFormatCallback: no body for kind $kind")
    }
}
