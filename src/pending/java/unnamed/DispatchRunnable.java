/*
 * One w11 implementation covering many teardown actions: the byte kind, fixed at construction,
 * decides how target and argument are cast and what a() removes, unregisters or resets. Because
 * both fields are untyped, pairing a kind with the wrong object types fails with
 * ClassCastException only when a() runs.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class DispatchRunnable implements w11 {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // Kinds 0 and 7 call removeListener on the same host type with different listener
            // types.
            case 0:
                ((ListenerHost) target).removeListener((ContentListener) argument);
                break;
            case 1:
                {
                    ActiveItemTracker jc = (ActiveItemTracker) target;
                    // Identity check: the current item is cleared only if it is still the one this
                    // action was made for, while the busy and pending flags are set false in
                    // either case.
                    if (jc.currentItem() == (TrackedItem) argument) {
                        jc.currentState.setValue(null);
                    }
                    MutableValue busy = jc.busyState;
                    Boolean falseValue = Boolean.FALSE;
                    busy.setValue(falseValue);
                    jc.pendingState.setValue(falseValue);
                }
                break;
            case 2:
                {
                    View view = (View) target;
                    AttachListener listener = (AttachListener) argument;
                    view.removeOnAttachStateChangeListener(listener);
                    // The listener is detached from the view before release is called on it.
                    listener.release();
                }
                break;
            case 3:
                {
                    CallbackOwner holder = (CallbackOwner) target;
                    OwnerCallback callback = (OwnerCallback) argument;
                    holder.registry.removeCallback(callback);
                }
                break;
            case 4:
                ((ObserverOwner) target).observers.removeCallback(argument);
                break;
            case 5:
                ((ScopeOwner) target).scope().unregister((ScopeEntry) argument);
                break;
            case 6:
                {
                    SegmentLayoutState state = (SegmentLayoutState) target;
                    // A null state makes this kind do nothing; with a state present, a null
                    // argument throws at getClass before any removal.
                    if (state != null) {
                        argument.getClass();
                        state.segments.remove(argument);
                    }
                }
                break;
            case 7:
                ((ListenerHost) target).removeListener((KeyedListener) argument);
                break;
            case 8:
                ((ScopeKey) target).unregister((ScopeEntry) argument);
                break;
            case 9:
                {
                    ((CallbackList) target).callbacks.remove((UnitCallback) argument);
                }
                break;
            case 10:
                {
                    EntryTracker tracker = (EntryTracker) target;
                    TrackedEntry entry = (TrackedEntry) argument;
                    tracker.entries.remove(entry);
                }
                break;
            case 11:
                {
                    EntryTracker tracker = (EntryTracker) target;
                    PendingEntry entry = (PendingEntry) argument;
                    // Throws on a null tracker before the entry is read.
                    tracker.getClass();
                    EntryValue value = (EntryValue) entry.state.getValue();
                    // The key comes from the entry's current value; when that value is null
                    // nothing is removed.
                    if (value != null) {
                        EntryKey key = value.key;
                        tracker.keys.remove(key);
                    }
                }
                break;
            case 12:
                {
                    EntryTracker tracker = (EntryTracker) target;
                    EntryKey key = (EntryKey) argument;
                    tracker.keys.remove(key);
                }
                break;
            case 13:
                {
                    ((ColorSource) target).events.remove((CalendarEvent) argument);
                }
                break;
            default:
                {
                    AttachCounter holder = (AttachCounter) target;
                    View view = (View) argument;
                    // Reference count of attachments: only the run that brings attachCount to zero
                    // clears the insets listener and delegate and detaches the listener. Example:
                    // with a count of 2, the first run leaves 1 and does nothing else; the second
                    // reaches 0 and tears down.
                    if (--holder.attachCount == 0) {
                        WeakHashMap map = ViewTags.viewMap;
                        InsetsListenerUtil.setInsetsListener(view, null);
                        ViewDelegateUtils.setDelegate(view, null);
                        view.removeOnAttachStateChangeListener(holder.attachListener);
                    }
                }
                break;
        }
    }
}
