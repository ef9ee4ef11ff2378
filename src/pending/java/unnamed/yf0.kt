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
}
