/*
 * Adapts Hilt's ApplicationComponentManager to GeneratedComponentManager by passing every
 * generatedComponent call through to it. The supplier is handed over only at construction.
 */
package unnamed;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

/** The application's component manager: builds the AppComponent once, on first use. */
public final class AppComponentManager implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    private final ApplicationComponentManager manager;

    public AppComponentManager(ComponentSupplier supplier) {
        this.manager = new ApplicationComponentManager(supplier);
    }

    @Override
    public Object generatedComponent() {
        // Hilt's manager calls the supplier on the first request and returns that same component
        // on later ones.
        return manager.generatedComponent();
    }
}
