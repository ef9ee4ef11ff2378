/*
 * A callback applied to one observer map entry that moves that observer's lifecycle state one step
 * at a time toward the owning state's current state, dispatching one event per step. Mode 0 walks
 * downward and any other mode walks upward. Each pass re-reads the observer's state and stops once
 * it has reached the target, when an event is pending, or when the observer is no longer
 * registered. Every dispatch is bracketed by a push and a pop on the shared parentStates list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleEventHandler implements ContentModifier {
    public final byte mode;
    /**
     * Shared holder of the target currentState, the pending flag, the registered observers and the
     * parentStates list used during dispatch.
     */
    public final ScopeKey state;
    /**
     * Passed as the source of every dispatched event.
     */
    public final StateOwner observer;

    public LifecycleEventHandler(ScopeKey state, StateOwner observer, byte mode) {
        this.mode = mode;
        this.state = state;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object o) {
        byte mode = this.mode;
        UnitValue result = UnitValue.INSTANCE;
        StateOwner observer = this.observer;
        ScopeKey state = this.state;
        Map.Entry entry = (Map.Entry) o;
        switch (mode) {

            case 0: {
                // Moves the observer down step by step until it reaches the current state
                entry.getClass();
                StateObserver key = (StateObserver) entry.getKey();
                ObserverEntry value = (ObserverEntry) entry.getValue();
                while (true) {
                    LifecycleState current = value.state;
                    LifecycleState target = state.currentState;
                    ArrayList events = state.parentStates;
                    // Stops once the observer is at or below the target; a pending event also
                    // halts the walk here.
                    if (current.compareTo(target) <= 0 || state.eventPending) {
                        return result;
                    }
                    PresetData presets = state.observers;
                    presets.getClass();
                    key.getClass();
                    // Registration is checked on every step, so an observer removed during a
                    // dispatch receives no further events.
                    if (!((ObserverIndex) presets.entries).contains(key)) {
                        return result;
                    }
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState lifecycle = value.state;
                    companion.getClass();
                    lifecycle.getClass();
                    int ordinal = lifecycle.ordinal();
                    LifecycleEvent event;
                    // Downward events by ordinal: 2 gives ON_DESTROY, 3 ON_STOP, 4 ON_PAUSE; any
                    // other ordinal has no downward event.
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                event = null;
                            } else {
                                event = LifecycleEvent.ON_PAUSE;
                            }
                        } else {
                            event = LifecycleEvent.ON_STOP;
                        }
                    } else {
                        event = LifecycleEvent.ON_DESTROY;
                    }
                    if (event == null) {
                        break;
                    }
                    // The state the event leads to is pushed for the length of the dispatch and
                    // popped after it.
                    events.add(event.targetState());
                    value.dispatch(observer, event);
                    ListOps.removeLast(events);
                }
                // Reached only when the observer's state has no event to step down by; the result
                // is then null.
                Failures.fail(value.state, "no event down from ");
                result = null;
                return result;
            }

            default: {
                // Moves the observer up step by step until it reaches the current state
                entry.getClass();
                StateObserver key = (StateObserver) entry.getKey();
                ObserverEntry value = (ObserverEntry) entry.getValue();
                while (true) {
                    LifecycleState current = value.state;
                    LifecycleState target = state.currentState;
                    ArrayList events = state.parentStates;
                    if (current.compareTo(target) >= 0 || state.eventPending) {
                        return result;
                    }
                    PresetData presets = state.observers;
                    presets.getClass();
                    key.getClass();
                    if (!((ObserverIndex) presets.entries).contains(key)) {
                        return result;
                    }
                    // Going up, the state being left is pushed instead of the event's target.
                    events.add(value.state);
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState lifecycle = value.state;
                    companion.getClass();
                    lifecycle.getClass();
                    int ordinal = lifecycle.ordinal();
                    LifecycleEvent event;
                    // Upward events by ordinal: 1 gives ON_CREATE, 2 ON_START, 3 ON_RESUME.
                    // Example: from ordinal 1 with a higher target, ON_CREATE is dispatched and
                    // the loop repeats with whatever state the entry then holds.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                event = null;
                            } else {
                                event = LifecycleEvent.ON_RESUME;
                            }
                        } else {
                            event = LifecycleEvent.ON_START;
                        }
                    } else {
                        event = LifecycleEvent.ON_CREATE;
                    }
                    if (event == null) {
                        break;
                    }
                    value.dispatch(observer, event);
                    ListOps.removeLast(events);
                }
                Failures.fail(value.state, "no event up from ");
                result = null;
                return result;
            }
        }
    }
}
