package unnamed;

import android.content.Context;

/** Holds the application context for classes built by the app graph. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        context.getClass();
        this.context = context;
    }
}
