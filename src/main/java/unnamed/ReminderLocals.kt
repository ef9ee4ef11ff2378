package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** CompositionLocals of the reminder alert screen. */
object ReminderLocals {
    /** Whether reminders alert at all (the reminders setting); the alert screen reads it. */
    @JvmField
    val LOCAL_ALERT: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }
}
