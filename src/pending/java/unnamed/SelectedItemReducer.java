/*
 * Flow collector that tracks interaction events in an ordered active list and drives the host's
 * indicator animation. ItemEvents go straight to the host when it is attached and are queued in
 * pendingEvents otherwise. Add, Set and Toggle events are appended, and their end or cancel events
 * remove the matching origin. After each list change, the newest active event is compared with
 * selectedOverlay. When it changes, a coroutine is launched to animate toward that event, or to
 * release the indicator when the list is empty, and the new event is recorded.
 */
package unnamed;

import java.util.ArrayList;

public final class SelectedItemReducer implements FlowCollector {
    /**
     * Ordered by arrival; the last element is the one the indicator reflects.
     */
    public final ArrayList active;
    /**
     * Set to true on each SetEvent and cleared only when a SetEventEnd leaves no SetEvent in
     * active.
     */
    public final StateHolder initialHandled;
    public final SelectedHolder selectedOverlay;
    public final CoroutineScopeHolder scope;
    public final HostView host;

    public SelectedItemReducer(
            StateHolder stateHolder,
            HostView hostView,
            ArrayList arrayListActive,
            SelectedHolder selectedHolder,
            CoroutineScopeHolder coroutineScopeHolder) {
        this.initialHandled = stateHolder;
        this.host = hostView;
        this.active = arrayListActive;
        this.selectedOverlay = selectedHolder;
        this.scope = coroutineScopeHolder;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Event event = (Event) obj;
        HostView host = this.host;
        if (event instanceof ItemEvent) {
            if (host.attached) {
                host.handleItemEvent((ItemEvent) event);
            } else {
                host.pendingEvents.add(event);
            }
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        ArrayList active = this.active;
        if (event instanceof AddEvent) {
            active.add(event);
        } else if (event instanceof AddEventEnd) {
            active.remove(((AddEventEnd) event).origin);
        } else if (event instanceof SetEvent) {
            active.add(event);
            this.initialHandled.value = true;
        } else if (event instanceof SetEventEnd) {
            active.remove(((SetEventEnd) event).origin);
            // The flag stays set while any SetEvent is still active
            boolean anySet = false;
            int size = active.size();
            for (int index = 0; index < size; index++) {
                if ((Event) active.get(index) instanceof SetEvent) {
                    anySet = true;
                    break;
                }
            }
            if (!anySet) {
                this.initialHandled.value = false;
            }
        } else if (event instanceof ToggleEvent) {
            active.add(event);
        } else if (event instanceof ToggleEventEnd) {
            active.remove(((ToggleEventEnd) event).origin);
        } else {
            // Any other event, including an ItemEvent that matches none of the branches, returns
            // here and leaves the list and overlay untouched.
            if (!(event instanceof ToggleEventCancel)) {
                return unitValue;
            }
            active.remove(((ToggleEventCancel) event).origin);
        }
        // lastOrNull gives null when active is empty, which leads to the release branch below.
        Event lastElementOrNull = (Event) ComposeRuntime.lastOrNull(active);
        HistoryState2 state = host.indicationState(false);
        SelectedHolder selectedOverlay = this.selectedOverlay;
        // Coroutines launch only when the newest active event differs from the recorded one, so
        // emissions that leave it unchanged launch nothing.
        if (!Objects2.areEqual(selectedOverlay.value, lastElementOrNull)) {
            CoroutineScopeHolder scope = this.scope;
            if (lastElementOrNull != null) {
                boolean isAdd = lastElementOrNull instanceof AddEvent;
                // The target stays 0 unless the host's indication state has a layer of the
                // matching type: 0.08 for Add, 0.1 for Set, 0.16 for Toggle.
                float paddingTopEnd = 0.0f;
                if (isAdd) {
                    if (state.addLayer instanceof AddLayer) {
                        paddingTopEnd = 0.08f;
                    }
                } else if (lastElementOrNull instanceof SetEvent) {
                    if (state.setLayer instanceof SetLayer) {
                        paddingTopEnd = 0.1f;
                    }
                } else if (lastElementOrNull instanceof ToggleEvent && state.toggleLayer instanceof ToggleLayer) {
                    paddingTopEnd = 0.16f;
                }
                FixedCountProvider animationSpec = SpecDefaults.DEFAULT;
                // Add events keep SpecDefaults.DEFAULT, while Set and Toggle events use a spec
                // built with 45 and DefaultAlignment.EASING.
                if (!isAdd) {
                    if (lastElementOrNull instanceof SetEvent) {
                        animationSpec = new FixedCountProvider(45, DefaultAlignment.EASING, 2);
                    } else if (lastElementOrNull instanceof ToggleEvent) {
                        animationSpec = new FixedCountProvider(45, DefaultAlignment.EASING, 2);
                    }
                }
                RingModeResolver.launch(scope, null, null, new IndicatorAnimation(host, paddingTopEnd, animationSpec, null), 3);
            } else {
                Event previous = (Event) selectedOverlay.value;
                FixedCountProvider defaultSpec = SpecDefaults.DEFAULT;
                // The event that was shown before picks the release spec: only a ToggleEvent gets
                // the spec built with 150, and anything else, including null, gets the default.
                FixedCountProvider animationSpec2 = !(previous instanceof AddEvent) && !(previous instanceof SetEvent)
                        && previous instanceof ToggleEvent
                        ? new FixedCountProvider(150, DefaultAlignment.EASING, 2)
                        : defaultSpec;
                RingModeResolver.launch(scope, null, null, new SyncCoroutine(host, animationSpec2, null, (byte) 22), 3);
            }
            // A SetEventReset also launches a HostCoroutine, but only when the overlay has
            // changed.
            if (event instanceof SetEventReset) {
                RingModeResolver.launch(scope, null, null, new HostCoroutine(host, null, (byte) 17), 3);
            }
            // Recorded after the launches, so the next emission compares against this event.
            selectedOverlay.value = lastElementOrNull;
        }
        return unitValue;
    }
}
