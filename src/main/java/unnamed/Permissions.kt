package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether the app holds [permission]. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

@JvmName("contextHasPermission")
fun Context.hasPermission(permission: String): Boolean = hasPermission(this, permission)

/** Context helpers (holder). */
object ContextUtils {
    /** (compose) Opens the app at [date] (day view): the date widget's tap (DayScreenLambda kind 0). */
    @JvmStatic
    fun createDateIntent(context: Context, date: kotlinx.datetime.LocalDate): android.content.Intent = openDayIntent(context, date)

    /** (compose) An event the widgets leave out: a cancelled one (WeekViewLambda's week content). */
    @JvmStatic
    fun isHidden(event: CountdownEvent): Boolean = EventUi.isCancelled(event)

    /** (widgets) Opens the app at [date] (day view): the month+day widget's open button. */
    @JvmStatic
    fun createOpenIntent(context: Context, date: kotlinx.datetime.LocalDate): android.content.Intent = openDayIntent(context, date)

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = unnamed.hasPermission(context, permission)

    /** (app) Opens the new-event editor dated [date] (the quick-settings tile). */
    @JvmStatic
    fun newEventIntent(context: Context, date: kotlinx.datetime.LocalDate): android.content.Intent =
        unnamed.newEventIntent(context, date)

    /** (editor) The settings row of the lowered settings pages (SettingsScreenContent2): SettingsRows.row. */
    @JvmStatic
    fun renderField(title: String, position: Any?, modifier: androidx.compose.ui.Modifier?, subtitle: String?, b1: Boolean, b2: Boolean,
                    colors: Any?, x: Any?, alpha: Float, b3: Boolean, leading: Any?, icon: Any?, onClick: Function0<*>?, b4: Boolean,
                    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) =
        SettingsRows.row(title, position, modifier, subtitle, b1, b2, colors, x, alpha, b3, leading, icon, onClick, b4, composer, changed, changed1, defaults)

    /** (editor) The same row under SettingsContent's name. */
    @JvmStatic
    fun settingsRow(title: String, position: Any?, modifier: androidx.compose.ui.Modifier?, subtitle: String?, b1: Boolean, b2: Boolean,
                    colors: Any?, x: Any?, alpha: Float, b3: Boolean, leading: Any?, icon: Any?, onClick: Function0<*>?, b4: Boolean,
                    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) =
        SettingsRows.row(title, position, modifier, subtitle, b1, b2, colors, x, alpha, b3, leading, icon, onClick, b4, composer, changed, changed1, defaults)

    /** (editor) The same row under StatusContent's name. */
    @JvmStatic
    fun contentRow(title: String, position: Any?, modifier: androidx.compose.ui.Modifier?, subtitle: String?, b1: Boolean, b2: Boolean,
                   colors: Any?, x: Any?, alpha: Float, b3: Boolean, leading: Any?, icon: Any?, onClick: Function0<*>?, b4: Boolean,
                   composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int) =
        SettingsRows.row(title, position, modifier, subtitle, b1, b2, colors, x, alpha, b3, leading, icon, onClick, b4, composer, changed, changed1, defaults)
}
