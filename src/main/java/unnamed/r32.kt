package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.os.Build

/** R8-merged static holder: B = set an alarm that also fires in idle (exact when the app may). */
object r32 {
    @JvmStatic
    fun B(alarmManager: AlarmManager, triggerAtMillis: Long, operation: PendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
        }
    }
}
