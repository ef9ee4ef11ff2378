/*
 * Sets NONE to zero and, when the device reports API level 30 or higher, queries SdkExtensions for
 * the extension versions of four ids during class initialization.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class ApiLevels {
    public static final int NONE;

    static {
        NONE = 0;

        int i = Build.VERSION.SDK_INT;
        // SdkExtensions exists only from API level 30, so each query sits behind this check.
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (i >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
