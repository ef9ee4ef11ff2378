/*
 * Tracks the selected navigation key and drives a navigation state held in a state holder. Two
 * counters act as change signals that sync compares with the last values it saw. When counter has
 * moved, sync applies the pending request and resets it to NoRequest. When groupCounter has moved,
 * sync re-reads the selected key from the first active entry. checkSelection moves groupCounter
 * when the active primary entry's key differs from the selected key, so the next sync refreshes
 * it.
 */
package unnamed;

import java.util.List;

public final class NavigationTracker {

    // --- fields ---
    public final NavigationSource source;
    public final MutableStateHolder stateHolder;
    public final StepCounter counter;
    public final StepCounter groupCounter;
    /**
     * Read only when counter differs from lastCounter, and reset to NoRequest after it is applied.
     */
    public NavigationMatchState request;
    public RouteKey selectedKey;
    public int lastCounter;
    public int lastGroupCounter;

    // --- constructor ---
    public NavigationTracker(NavigationSource source) {
        this.source = source;
        // The state starts idle and both counters start at 0.
        this.stateHolder = UiUtils.createStateHolder(NavigationStates.idle);
        this.counter = new StepCounter(0);
        this.request = NavigationMatchState.NoRequest;
        this.groupCounter = new StepCounter(0);
    }

    public final NavigationState currentState() {
        return (NavigationState) stateHolder.getValue();
    }

    /** Bumps the group counter when the active primary entry no longer matches the selected key. */
    public final void checkSelection() {
        NavigationEntry activePrimary;
        List<NavigationEntry> primaries = source.primaryEntries();
        int size = primaries.size();

        activePrimary = null;
        // The first active entry wins; any later active entries are ignored.
        for (int i = 0; i < size; i++) {
            NavigationEntry entry = primaries.get(i);
            if (entry.isActive()) {
                activePrimary = entry;
                break;
            }
        }

        // Nothing to do when neither side has a key or both keys are equal
        if ((activePrimary == null && selectedKey == null) ||
            Objects2.equal(activePrimary != null ? activePrimary.key : null, selectedKey)) {
            return;
        }

        // Sets lastGroupCounter + 1 instead of incrementing the current count. Repeated calls
        // before sync therefore leave the same value and cause one refresh.
        int nextCount = lastGroupCounter + 1;
        groupCounter.setCount(nextCount);
    }

    /** Applies a pending request to the state and refreshes the selected key from the active entry. */
    public final void sync() {
        RouteKey newKey;
        NavigationEntry activePrimary;

        // Check if navigation request counter changed
        if (counter.getCount() != lastCounter) {
            // Recorded before dispatch, so each counter change applies the request once.
            lastCounter = counter.getCount();

            // Dispatch on request mode
            int mode = request.ordinal();
            switch (mode) {
                case 0: {
                    // Writes the current state back unchanged.
                    NavigationState state = currentState();
                    stateHolder.setValue(state);
                    break;
                }
                case 1: {
                    // Derives the new state from the selected key.
                    NavigationState state = currentState().fromKey(selectedKey);
                    stateHolder.setValue(state);
                    break;
                }
                case 2: {
                    // Check if any primary entry matches selectedKey
                    boolean found = false;
                    List<NavigationEntry> primaries = source.primaryEntries();
                    int size = primaries.size();
                    for (int i = 0; i < size; i++) {
                        NavigationEntry entry = primaries.get(i);
                        if (Objects2.equal(entry.key, selectedKey)) {
                            found = true;
                            break;
                        }
                    }
                    // Falls back when no primary entry has the selected key; otherwise returns to
                    // idle.
                    if (!found) {
                        NavigationState state = currentState().fallback();
                        stateHolder.setValue(state);
                    } else {
                        NavigationState idle = NavigationStates.idle;
                        stateHolder.setValue(idle);
                    }
                    break;
                }
                case 3: {
                    NavigationState idle = NavigationStates.idle;
                    stateHolder.setValue(idle);
                    break;
                }
                default:
                    // An unknown mode fails and returns before request is reset and before the
                    // group counter is checked.
                    StateErrors.fail();
                    return;
            }
            request = NavigationMatchState.NoRequest;
        }

        // Check if group counter changed
        if (groupCounter.getCount() != lastGroupCounter) {
            // Find active entry in primary or secondary
            if (source.mode.isPrimary()) {
                List<NavigationEntry> primaries = source.primaryEntries();
                int size = primaries.size();
                activePrimary = null;
                for (int i = 0; i < size; i++) {
                    NavigationEntry entry = primaries.get(i);
                    if (entry.isActive()) {
                        activePrimary = entry;
                        break;
                    }
                }
                newKey = activePrimary != null ? activePrimary.key : null;
            } else {
                List<NavigationEntry> secondaries = source.secondaryEntries();
                int size = secondaries.size();
                activePrimary = null;
                for (int i = 0; i < size; i++) {
                    NavigationEntry entry = secondaries.get(i);
                    if (entry.isActive()) {
                        activePrimary = entry;
                        break;
                    }
                }
                newKey = activePrimary != null ? activePrimary.key : null;
            }

            if (!Objects2.equal(newKey, selectedKey)) {
                selectedKey = newKey;
            }

            // Storing this count makes the next bump from checkSelection relative to it.
            lastGroupCounter = groupCounter.getCount();
        }
    }
}
