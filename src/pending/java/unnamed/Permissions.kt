package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds [permission]. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun Context.hasPermission(permission: String): Boolean = hasPermission(this, permission)

/** Context helpers (holder). */
object ContextUtils {
    /** (widgets) Opens the app at [date] (day view): the month+day widget's open button. */
    @JvmStatic
    fun createOpenIntent(context: Context, date: kotlinx.datetime.LocalDate): android.content.Intent = openDayIntent(context, date)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = unnamed.hasPermission(context, permission)

    /** (app) Opens the new-event editor dated [date] (the quick-settings tile). */
    @JvmStatic
    fun newEventIntent(context: Context, date: kotlinx.datetime.LocalDate): android.content.Intent =
        unnamed.newEventIntent(context, date)
}
