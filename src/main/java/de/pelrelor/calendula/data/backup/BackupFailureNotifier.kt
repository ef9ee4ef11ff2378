/*
 * Records each backup outcome in the settings data store and keeps one failure notification in
 * step with it. The public entry point must write the outcome first, then either cancel the
 * notification or read the updated state and hand off to the private builder. The builder checks
 * the notification permission, ensures the "backup" channel exists, and posts under tag null and
 * ID 2, the same pair the cancel call clears.
 */
package de.pelrelor.calendula.data.backup

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.pelrelor.calendula.R
import kotlinx.coroutines.flow.first
import unnamed.ContextUtils
import unnamed.SettingsStore
import unnamed.WriteMode
import unnamed.recordBackup

/**
 * Stores the result of a backup write. A successful write cancels the "backup failed"
 * notification; otherwise the notification is posted when the stored backup state reports a
 * failure count of 2. Posting is best-effort.
 */
internal suspend fun BackupWorker.postBackupFailureNotification(
    settings: SettingsStore,
    mode: WriteMode,
    timestamp: Long,
) {
    val context = applicationContext
    val written = mode == WriteMode.Written
    // Runs before the failure check below, so the count read there already reflects this write.
    settings.dataStore.updateData { state -> state.recordBackup(timestamp, written) }
    if (mode == WriteMode.Written) {
        // 2 is the ID of the backup-failure notification.
        NotificationManagerCompat.from(context).cancel(null, 2)
        return
    }
    // Only an exact count of 2 posts, so counts above 2 don't post again.
    if (settings.backupState.first().consecutiveFailures == 2) {
        showBackupFailureNotification(context)
    }
}

private fun BackupWorker.showBackupFailureNotification(context: Context) {
    // From Android 13, POST_NOTIFICATIONS is a runtime permission; without it the method returns
    // silently.
    if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !ContextUtils.hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
    ) {
        return
    }
    val helper = NotificationManagerCompat.from(context)
    // Recreating a channel with an existing ID only refreshes its name and description, so calling
    // this on every post is harmless.
    helper.createNotificationChannel(
        NotificationChannel(
                    "backup",
                    context.getString(R.string.notif_channel_backup),
                    NotificationManager.IMPORTANCE_LOW
                )
                .apply { description = context.getString(R.string.notif_channel_backup_desc) }
    )
    // Null when the package has no launch activity; tapping then only dismisses the notification
    // through auto-cancel.
    val launch =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.let {
                PendingIntent.getActivity(
                    context,
                    0,
                    it,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            }
    val text = context.getString(R.string.notif_backup_failed)
    val notification =
        NotificationCompat.Builder(context, "backup")
            .setSmallIcon(R.drawable.ic_bell)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_ERROR)
            .setAutoCancel(true)
            .setContentIntent(launch)
            .build()
    // The permission can be revoked after the check above, so a refusal here is logged and
    // otherwise ignored.
    try {
        helper.notify(null, 2, notification)
    } catch (e: SecurityException) {
        Log.w("BackupWorker", "Could not post backup-failure notification", e)
    }
}
