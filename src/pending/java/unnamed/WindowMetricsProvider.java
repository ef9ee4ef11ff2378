/*
 * Reads window bounds from WindowManager.getCurrentWindowMetrics, an API available from Android
 * API level 30. It returns them as a Rect for an Activity, or wraps them with the display density
 * in a WindowMetrics for a Context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsProvider implements MetricsProvider, MetricsProviderCompat {
    /**
     * Neither instance holds any state, so both run the same code.
     */
    public static final WindowMetricsProvider activityInstance = new WindowMetricsProvider();
    public static final WindowMetricsProvider contextInstance = new WindowMetricsProvider();

    @Override
    public Rect currentBounds(Activity activity) {
        Rect rectBounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        rectBounds.getClass();
        return rectBounds;
    }

    @Override
    public WindowMetrics computeMetrics(Context context, MetricsOptions metricsOptions) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        // The display scale factor taken from the context's resources, passed to WindowMetrics
        // together with the bounds.
        float density = context.getResources().getDisplayMetrics().density;
        return new WindowMetrics(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), density);
    }
}
