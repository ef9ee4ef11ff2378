package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The closeable bookkeeping behind ViewModelBase (androidx.lifecycle's ViewModelImpl): keyed and
 * unkeyed closeables, guarded by one lock, closed once the view model is cleared.
 */
public final class ViewModelImpl {
    public final Object lock = new Object();
    public final Map<String, AutoCloseable> keyed = new LinkedHashMap<>();
    public final Set<AutoCloseable> closeables = new LinkedHashSet<>();
    public volatile boolean closed;

    /** Closes [closeable] (if any), rethrowing a failure as an unchecked exception. */
    public static void closeSafely(AutoCloseable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
