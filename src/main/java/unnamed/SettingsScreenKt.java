/*
 * Holds a shared Compose Saver that is built once, when the class loads, and a static helper that
 * passes an edge-anchored panel's edge, modifier, content and composer to SettingsRows.anchored.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import java.util.List;
import java.util.Set;

public abstract class SettingsScreenKt {
    public static final Saver defaultStateLocal;

    static {
        SaveLambda saveVisibility = new SaveLambda((byte) 20);
        // The Saver pairs the save lambda with a restore lambda, so whatever the first one writes
        // must be readable by the second.
        defaultStateLocal = SaverKt.Saver(saveVisibility, new RestoreLambda((byte) 29));
    }

    /** A panel anchored to an edge (ScreenContent's bottom panel): modifier, then the content. */
    public static final void anchoredContent(VerticalEdge edge, androidx.compose.ui.Modifier modifier, Object a, Object b, long color,
            boolean flag, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        SettingsRows.anchored(edge, modifier, content, composer);
    }
}
