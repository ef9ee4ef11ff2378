/*
 * Holds an Android Context and a wake lock slot that starts null; nothing here acquires or assigns
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHolder {
    public final Context context;
    public PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context) {
        this.context = context;
    }
}
