/*
 * A View that forwards every configuration change to a listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
    public final ConfigChangeListener onChange;

    public ConfigChangeView(ConfigChangeListener configChangeListener, Context context) {
        super(context);
        this.onChange = configChangeListener;
    }

    @Override 
    public final void onConfigurationChanged(Configuration configuration) {
        // Throws NullPointerException on a null configuration before the listener runs.
        configuration.getClass();
        this.onChange.run();
    }
}
