/*
 * Holds Dispatchers.Default in a static constant that is read once, when the class loads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The coroutine dispatchers: DEFAULT = Dispatchers.Default. */
public final class DispatcherRegistry {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private DispatcherRegistry() {
    }
}
