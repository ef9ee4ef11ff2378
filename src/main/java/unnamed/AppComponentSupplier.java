package unnamed;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/** Builds the application component for the application it is given. */
public final class AppComponentSupplier implements ComponentSupplier {
    /** Kept as the generated code sets it; not read. */
    public int flags;
    public Application target;

    @Override
    public Object get() {
        return new AppComponent(new ApplicationContextModule(target));
    }
}
