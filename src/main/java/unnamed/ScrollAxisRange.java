/*
 * Holds two state flows for one scroll axis: the current position and its maximum.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class ScrollAxisRange {
    public final StateFlow value;
    public final StateFlow maxValue;

    public ScrollAxisRange(StateFlow value, StateFlow maxValue) {
        this.value = value;
        this.maxValue = maxValue;
    }

    @Override
    public final String toString() {
        // Reads both flows' current values at call time; reverse scrolling always prints as false.
        return "ScrollAxisRange(value=" + value.getValue() + ", maxValue=" + maxValue.getValue() + ", reverseScrolling=false)";
    }
}
