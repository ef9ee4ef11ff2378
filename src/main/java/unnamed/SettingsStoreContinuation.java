/*
 * Coroutine frame for a suspended SettingsStore.setTimestamp call. It keeps the store, the value
 * delivered on resume and a state label, and on resume calls setTimestamp(0L, this) so the call
 * can continue with itself.
 */
package unnamed;

public final class SettingsStoreContinuation extends SuspendFrame {
    public final SettingsStore store;

    public Object result;

    public int label;

    public SettingsStoreContinuation(
            SettingsStore store,
            kotlin.coroutines.Continuation cont) {
        super(cont);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the frame as resumed before re-entering the suspend call
        label |= Integer.MIN_VALUE;
        return this.store.setTimestamp(0L, this);
    }
}
