package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

/**
 * R8-merged Runnable: kind 6 (the quick-settings tile, run once the device is unlocked) opens the
 * intent's activity and collapses the panel.
 */
public final class ContextRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final byte kind;

    public ContextRunnable(Object target, Object value, byte kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
            default: {
                TileService tile = (TileService) target;
                Intent intent = ((Intent) value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 34) {
                    // From API 34 a tile starts activities through a PendingIntent.
                    tile.startActivityAndCollapse(PendingIntent.getActivity(tile, 0, intent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                } else {
                    tile.startActivityAndCollapse(intent);
                }
                return;
            }
        }
    }
}
