/*
 * Connects back-press owners to a lazily built BackState and its CallbackQueue.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherRegistry {
    public final Runnable onBack;
    /**
     * The BackState is built on first getState call and then shared by register and registerWith.
     */
    public final LazyValue lazyState = new LazyValue(new BackStateSupplier(this, (byte) 19));

    public BackDispatcherRegistry(Runnable runnable) {
        this.onBack = runnable;
    }

    public final void register(BackOwner backOwner, LifecycleHolder lifecycleHolder) {
        backOwner.getClass();
        ScopeKey info = lifecycleHolder.lifecycle();
        // A destroyed lifecycle registers nothing, so no callback or observer is left on it.
        if (info.state == LifecycleState.DESTROYED) {
            return;
        }

        OwnerCallback back = new OwnerCallback(backOwner, lifecycleHolder);
        BackCallback callback = new BackCallback(backOwner, back);
        backOwner.callbacks.add(callback);
        // The callback joins the queue disabled; the lifecycle observer added below works with it
        // afterwards.
        callback.setEnabled(false);

        CallbackQueue callbackQueue = getState().queue;
        BackStateUtils.addCallback(callbackQueue, callback);
        BackCancelAction callback2 = new BackCancelAction(callback, this, info);
        info.addObserver(callback2);
        // Closing this removes the observer, and because it is stored in the owner's closeables,
        // closing the owner detaches it from the lifecycle.
        AutoCloseable backRegistration = () -> info.removeObserver(callback2);
        backOwner.closeables.add(backRegistration);
    }

    public final BackState getState() {
        return (BackState)this.lazyState.getValue();
    }

    public final void registerWith(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        // The same dispatcher is added twice, at priorities 0 and 1000000, with 1 and 0 as the
        // second argument.
        getState().queue.addInput(new PriorityCallback(onBackInvokedDispatcher, 0), 1);
        getState().queue.addInput(new PriorityCallback(onBackInvokedDispatcher, 1000000), 0);
    }
}
