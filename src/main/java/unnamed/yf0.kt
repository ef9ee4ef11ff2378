package unnamed

import android.content.Context
import android.os.UserManager

/** R8-merged static holder: I = run the locked-user fallback (widgets); plus members others add. */
object yf0 {
    /**
     * While the user is locked (direct boot) widget data and Glance state can't be read: then
     * [onLocked] runs and true is returned, so the caller skips its work. Otherwise false.
     */
    @JvmStatic
    fun I(context: Context, onLocked: () -> Unit): Boolean {
        val userManager = context.getSystemService(UserManager::class.java)
        if (userManager != null && !userManager.isUserUnlocked) {
            onLocked()
            return true
        }
        return false
    }

    /** (app) Shares a crash report's text through the share sheet (send, copy, ...). */
    @JvmStatic
    fun P(context: Context, text: String) {
        val send = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, text)
        context.startActivity(
            android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
