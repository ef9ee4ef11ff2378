/*
 * Owns closeable resources for a view model and closes them when it is cleared. Resources live in
 * the ViewModelImpl created in the constructor, either under a string key or in an unkeyed list,
 * and changes to that map and list happen under impl.lock. Once clear$lifecycle_viewmodel has set
 * impl.closed, every add closes its argument immediately instead of storing it.
 */
package unnamed;

import java.io.Closeable;
import java.util.Iterator;

public abstract class ViewModelBase {

    private final ViewModelImpl impl;

    public ViewModelBase() {
        this.impl = new ViewModelImpl();
    }

    /**
     * Storing under an existing key replaces the old entry; the displaced closeable is closed
     * after the lock is released, and a first insert hands null to closeSafely.
     */
    public final void addCloseable(String key, AutoCloseable closeable) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            if (impl.closed) {
                ViewModelImpl.closeSafely(closeable);
                return;
            }
            AutoCloseable oldCloseable;
            synchronized (impl.lock) {
                oldCloseable = (AutoCloseable)impl.keyed.put(key,closeable);
            }
            ViewModelImpl.closeSafely(oldCloseable);
        }
    }

    /**
     * closed is set before the sweep, so later adds close their argument at once. Keyed entries
     * are closed but left in the map, so getCloseable still returns them afterwards, while the
     * unkeyed list is emptied. onCleared runs on every call, including repeat calls that skip the
     * sweep.
     */
    public final void clear$lifecycle_viewmodel() {
        ViewModelImpl impl = this.impl;
        if (impl != null && !impl.closed) {
            impl.closed = true;
            synchronized (impl.lock) {
                Iterator iterator = impl.keyed.values().iterator();
                while (iterator.hasNext()) {
                    AutoCloseable closeable = (AutoCloseable) iterator.next();
                    ViewModelImpl.closeSafely(closeable);
                }

                Iterator iterator2 = impl.closeables.iterator();
                while (iterator2.hasNext()) {
                    AutoCloseable closeable2 = (AutoCloseable) iterator2.next();

                    ViewModelImpl.closeSafely(closeable2);
                }
                impl.closeables.clear();
            }
        }
        this.onCleared();
    }

    /**
     * Unchecked cast to T: a stored value of another AutoCloseable type fails at the caller.
     * Returns null for an unknown key.
     */
    public final <T extends AutoCloseable> T getCloseable(String key) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            AutoCloseable closeable;
            synchronized (impl.lock) {
                closeable = (AutoCloseable)impl.keyed.get(key);
            }
            return (T)closeable;
        }
        return null;
    }

    /**
     * Hook run at the end of clear$lifecycle_viewmodel; the default does nothing.
     */
    public void onCleared() {}

    public void addCloseable(AutoCloseable closeable) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            if (impl.closed) {
                ViewModelImpl.closeSafely(closeable);
                return;
            }
            synchronized (impl.lock) {
                impl.closeables.add(closeable);
            }
        }
    }

    @SafeCloseable
    public void addCloseable(Closeable closeable) {
        ViewModelImpl impl = this.impl;
        if (impl != null) {
            if (impl.closed) {
                ViewModelImpl.closeSafely(closeable);
                return;
            }
            synchronized (impl.lock) {
                impl.closeables.add(closeable);
            }
        }
    }

}
