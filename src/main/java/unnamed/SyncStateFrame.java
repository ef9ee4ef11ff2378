/*
 * Holds the state of SettingsViewModel.syncReminderState across suspensions. When resumed,
 * invokeSuspend stores the result, marks label and calls syncReminderState again with this same
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation frame of SettingsViewModel.syncReminderState: label, result and hasFullScreen survive suspension. */
public final class SyncStateFrame extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean hasFullScreen;
    private final SettingsViewModel owner;

    @SuppressWarnings("unchecked")
    public SyncStateFrame(SettingsViewModel owner, Continuation completion) {
        super((Continuation<Object>) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the low bits, which hold the step to resume at,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncReminderState(this);
    }
}
