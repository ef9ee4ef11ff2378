/*
 * Asks AccessibilityManager for the timeout recommended under the user's accessibility settings,
 * given an original timeout and UI content flags.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityTimeouts {
    public static final int getRecommendedTimeoutMillis(AccessibilityManager accessibilityManager, int originalTimeout,
            int uiContentFlags) {
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags);
    }
}
