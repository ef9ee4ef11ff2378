/*
 * Holds stateless helpers for a calendar app: packing reminder data into intents and reading it
 * back, a packed code for reminder actions, state labels, text line spacing, and small numeric and
 * string routines. Reminder data travels as Intent extras. putReminderExtras writes the keys that
 * readReminderAlert reads back, and buildReminderIntent uses putReminderExtras to fill an intent
 * aimed at the reminder receiver. encodeAction and buildReminderIntent choose the id the same way:
 * the tray id for SHOW and the alert key for every other action.
 */
package unnamed

import androidx.compose.runtime.MutableState as MutableValue
import unnamed.NoArgFunction as Action0
import unnamed.UnaryFunction as Action1
import unnamed.BinaryFunction as Action2

import androidx.compose.runtime.Composer as UiComposer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import de.pelrelor.calendula.data.reminders.ReminderActionReceiver
import de.pelrelor.calendula.R
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

/**
 * Because kind is fixed at 6, subclasses get a toString and a hashCode built only from the runtime
 * class's simple name.
 */
abstract class AppUtils {
    companion object {
        /** (editor) The calendar view page's week start sheet (CalendarSettingsKt). */
        @JvmStatic
        fun LocalizedContent(weekStart: WeekStart, style: MonthViewStyle, weekNumbers: Boolean, options: List<*>, onSelect: Function1<*, *>,
                             onDismiss: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
            WeekStartSheet.show(weekStart, style, weekNumbers, options, onSelect, onDismiss, composer, changed)

        fun resolveStateLabel(
            holder: ContextHolder,
            kind : CalendarKind,
            map: Map<CalendarKind, String>
        ): String {
            // A non-blank entry in map overrides the resource string, while a blank or missing
            // entry falls through to the lookup by ordinal.
            val custom = map[kind]?.let { it.takeIf { !it.isBlank() } }
            if (custom != null) return custom
            val ctx = holder.context
            // Only ordinals 0 to 2 have labels, and any other ordinal throws.
            return when (kind.ordinal) {
                0 -> ctx.getString(R.string.calendar_state_tentative)
                1 -> ctx.getString(R.string.calendar_state_confirmed)
                2 -> ctx.getString(R.string.calendar_state_cancelled)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        const val NONE: Int = 0

        /**
         * Makes each line i pixels tall by adding the gap between i and the font's recommended
         * line spacing as extra spacing. For example, i = 24 with a font spacing of 19 adds 5. If
         * i is smaller than the font spacing, the extra spacing is negative, and if i equals it,
         * the view is left untouched.
         */
        fun setLineHeight(view: TextView, i: Int) {
            // A negative height fails here with IllegalArgumentException.
            require(i >= 0)
            view.paint.getFontMetricsInt(null).also { fm ->
                if (i != fm) {
                    view.setLineSpacing((i - fm).toFloat(), 1F)
                }
            }
        }

        fun appendJoined(
            builder: StringBuilder,
            str: String
        ) {
            // Puts '+' between entries but not before the first, so appending a and then b gives
            // a+b.
            if (builder.isNotEmpty()) {
                builder.append('+')
            }
            builder.append(str)
        }

        fun pairOf(first: Any?, second: Any?) = ValuePair(first, second)

        /**
         * The alert_key extra alone decides whether the intent carries an alert. Other missing
         * extras come back as 0, an empty title, a null location or false.
         */
        fun readReminderAlert(intent: Intent): ReminderAlert? {
            if (!intent.hasExtra("alert_key")) {
                return null
            }
            return ReminderAlert(
                intent.getLongExtra("alert_key", 0L),
                intent.getLongExtra("event_id", 0L),
                intent.getLongExtra("calendar_id", 0L),
                intent.getLongExtra("begin", 0L),
                intent.getLongExtra("end", 0L),
                intent.getStringExtra("title") ?: "",
                intent.getStringExtra("location"),
                intent.getBooleanExtra("all_day", false)
            )
        }

        fun buildReminderIntent(
            context: Context,
            action: String,
            alert: ReminderAlert
        ): Intent {
            val intent = Intent(context, ReminderActionReceiver::class.java)
            intent.action = action
            // SHOW uses the tray id so it does not collide with the per-alert PendingIntents
            val id = if (action == "de.pelrelor.calendula.reminders.SHOW") {
                alert.trayId().toLong()
            } else {
                alert.alertKey
            }
            // Putting the id in the data URI makes intents with different ids unequal under
            // Intent.filterEquals, which compares data but not extras.
            intent.data = Uri.parse("calendula://reminder/$id")
            putReminderExtras(intent, alert)
            return intent
        }

        /**
         * Searches an ascending array and returns the index of l, or minus the insertion point
         * minus one when l is absent. For [10, 20, 30] and 25, the bounds end at 2 and 1, giving
         * -3. An empty array gives -1.
         */
        fun binarySearch(ls: LongArray, l: Long): Int {
            var most_closest_minus_one_index = 0
            var most_closest_plus_one_index = ls.size - 1

            while (most_closest_minus_one_index <= most_closest_plus_one_index) {
                // ushr halves the sum as an unsigned value, so a sum past Int.MAX_VALUE still
                // gives a valid midpoint.
                val mid_x = (most_closest_minus_one_index + most_closest_plus_one_index).ushr(1)
                val most_closest_plus_one = ls[mid_x]
                when {
                    l > most_closest_plus_one -> {
                        most_closest_minus_one_index = mid_x + 1
                    }
                    l >= most_closest_plus_one -> return mid_x
                    else -> {
                        most_closest_plus_one_index = mid_x - 1
                    }
                }
            }
            return -most_closest_minus_one_index - 1
        }

        fun isAsciiDigit(c: Char) = c in '0'..'9'

        /**
         * Rounds up, so 2.1 gives 3 and -2.7 gives -2. The ceiling is already whole, so the final
         * round only converts it to Int.
         */
        fun ceilToInt(value: Float): Int = Math.round(Math.ceil(value.toDouble()).toFloat())

        fun putReminderExtras(intent: Intent, rp: ReminderAlert) {
            with(rp) {
                intent.putExtra("alert_key", alertKey)
                intent.putExtra("event_id", eventId)
                intent.putExtra("calendar_id", calendarId)
                intent.putExtra("begin", begin)
                intent.putExtra("end", end)
                intent.putExtra("title", title)
                intent.putExtra("location", location)
                intent.putExtra("all_day", allDay)
            }
        }

        fun stripLeadingZeros(str: String, n_carry: Int): String? {
            // Acts only on strings at least n_carry + 12 long that start with a sign and have a
            // '-' at index 12 or later. All other strings come back unchanged.
            if (str.length >= n_carry + 12 && "+-".contains(str[0])) {
                var indexOf = str.indexOf('-', 1)

                if (indexOf >= 12) {
                    // Ends on the index of the last '0' directly after the sign, or stays 0 when
                    // no zero follows the sign. The '-' found above stops the scan.
                    var first_non_zero_index = 0
                    while (true) {
                        val i2 = first_non_zero_index + 1
                        if (str[i2] != '0') {
                            break
                        }
                        first_non_zero_index = i2
                    }

                    // The string is left unchanged when at least 11 characters lie between the
                    // last leading zero and the '-'.
                    if (indexOf - first_non_zero_index >= 12) {
                        return str
                    }
                    // drops the surplus zeros after the sign
                    val end = indexOf - 10
                    if (end >= 1) {
                        val t: CharSequence = if (end == 1) {
                            str.subSequence(0, str.length)
                        } else {
                            indexOf -= 11
                            val builder = StringBuilder(str.length - indexOf)
                            // Keeps the sign and the ten characters before the '-'. For a sign,
                            // two zeros, ten digits and then '-' at index 13, end is 3 and the two
                            // zeros are dropped.
                            builder.append(str, 0, 1)
                            builder.append(str, end, str.length)
                            builder
                        }
                        return t.toString()
                    }
                    Errors.failIndex("End index ($end) is less than start index (1).")
                    return null
                }
            }
            return str
        }

        /**
         * Packs the action and the id into one Int. For example, alert key 7 with DISMISS gives 7
         * shl 3 = 56, plus 2 = 58. Unknown actions use code 0.
         */
        fun encodeAction(rp: ReminderAlert, s: String) = rp.let{ rp1 ->
            val i = when(s){
                "de.pelrelor.calendula.reminders.SNOOZE" -> 1
                "de.pelrelor.calendula.reminders.DISMISS" -> 2
                "de.pelrelor.calendula.reminders.SHOW" -> 3
                "de.pelrelor.calendula.reminders.OPEN" -> 4
                "de.pelrelor.calendula.reminders.ALERT_SCREEN" -> 5
                else -> 0
            }

            // The Long id is cut to its low 32 bits before the shift, and the shift then drops the
            // top three of those bits.
            val id = if(s == "de.pelrelor.calendula.reminders.SHOW") {
                rp1.trayId().toLong()
            } else {
                rp1.alertKey
            }

            // low three bits hold the action, the rest the alert id
            (id.toInt() shl 3) + i
        }
    }

    val kind: Byte = 6

    override fun hashCode(): Int {
        return when(kind){
            // kind is always 6, so this branch is the one taken, and all instances of the same
            // class share one hash.
            6.toByte()-> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when(kind){
            6.toByte()-> this::class.simpleName!!
            else -> super.toString()
        }
    }
}
