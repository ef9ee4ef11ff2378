/*
 * Makes a window lay out into the display cutout area.
 */
package unnamed;

import android.view.Window;

public class CutoutWindowStyler extends WindowStyler {
    @Override
    public void applyWindow(Window window) {
        // getClass() acts as a null check, so a null window fails before its attributes are
        // touched.
        window.getClass();
        // 3 = LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        window.getAttributes().layoutInDisplayCutoutMode = 3;
    }
}
