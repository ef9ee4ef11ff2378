/*
 * A single coroutine dispatcher that hands each block, and each check of whether dispatch is
 * needed, to Dispatchers.getDefault(), so coroutines started on it run on the default background
 * pool.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The shared background dispatcher (Dispatchers.Default). */
public final class SharedDispatcher extends CoroutineDispatcher {
    public static final SharedDispatcher INSTANCE = new SharedDispatcher();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private SharedDispatcher() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getDefault().isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        // A fixed name, shown wherever the dispatcher is printed.
        return "SharedDispatcher";
    }
}
