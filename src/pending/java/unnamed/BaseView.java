/*
 * Abstract Android View that also implements LayoutHost; loading the class sets zeroValue to 0 and
 * creates a ViewDefaults(2).
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View implements LayoutHost {
    public static final int zeroValue;

    static {
        zeroValue = 0;
        new ViewDefaults(2);
    }

    public BaseView(Context context) {
        super(context);
    }

}
