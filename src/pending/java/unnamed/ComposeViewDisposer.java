/*
 * Ties a wrapped composition to lifecycle events. ON_DESTROY disposes it, and ON_CREATE, unless
 * the composition is already disposed, registers a ready-for-composition callback with the stored
 * content. dispose() runs its teardown once, guarded by disposed, but parentContext.dispose() sits
 * outside that guard and runs on every call.
 */
package unnamed;

public final class ComposeViewDisposer implements Disposable, LifecycleChangeObserver {
    public final ComposeViewHost composeView;
    public final ParentComposition parentContext;
    public boolean disposed;
    public ObserverRegistration lifecycleObserver;
    public ComposableContent content;

    public ComposeViewDisposer(ComposeViewHost composeView, ParentComposition parentContext) {
        this.composeView = composeView;
        this.parentContext = parentContext;
        this.content = ComposeUtils.DEFAULT_CONTENT;
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;

            // Clears the view's wrapped-composition tag so the view no longer refers to this
            // object.
            composeView.getView().setTag(R.id.wrapped_composition_tag, null);

            ObserverRegistration localLifecycleObserver = lifecycleObserver;
            if (localLifecycleObserver != null) {
                localLifecycleObserver.unregister(this);
            }

            lifecycleObserver = null;

            // Disposes the host's current composition, if there is one, and clears the field so
            // the host no longer holds it.
            DisposerState disposer = composeView.disposer;
            if (disposer != null) {
                disposer.composition.dispose();
            }
            composeView.disposer = null;
        }
        parentContext.dispose();
    }

    public final void observeReadyForComposition(ComposableBlock content) {
        ReadyCallback readyCallback = new ReadyCallback(21, this, (ComposableContent) content);
        composeView.setOnReadyForComposition(readyCallback);
    }

    @Override
    public final void onStateChanged(LifecycleHolder source, LifecycleStage event) {
        if (event == LifecycleStage.ON_DESTROY) {
            dispose();
        } else if (event == LifecycleStage.ON_CREATE && !disposed) {
            observeReadyForComposition(content);
        }
    }
}
