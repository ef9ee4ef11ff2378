/*
 * Zero-argument function whose behavior is set by variant and which reads or updates a
 * ForecastTimelineState. Variants 0 and 1 return the selection's index or value, or null when
 * there is no selection. Variant 2 resets the pending state. Variant 3 returns the pending
 * source's event only when EventChecks.isActive holds for it. Any other variant clears the state
 * and then resets pending if an active pending event remains.
 */
package unnamed;

public final class ValueSelector implements Function0 {
    public final byte variant;
    public final ForecastTimelineState source;

    public ValueSelector(ForecastTimelineState forecastTimelineState, byte variant) {
        this.variant = variant;
        this.source = forecastTimelineState;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Stays null for the reading variants when there is no selection or no active event.
        Object result = null;
        ForecastTimelineState state = this.source;
        switch (variant) {
            case 0: {
                Selection selection = state.getSelection();
                return selection != null ? Integer.valueOf(selection.index) : result;
            }
            case 1: {
                Selection selection = state.getSelection();
                return selection != null ? selection.getValue() : result;
            }
            case 2:
                state.resetPending();
                return unitValue;
            case 3: {
                PendingSource pendingSource = state.getPendingSource();
                if (pendingSource != null) {
                    CountdownEvent event = pendingSource.event;
                    if (event != null && EventChecks.isActive(event)) {
                        result = event;
                    }
                }
                return result;
            }
            default: {
                // clear runs first, so the pending source is read from the cleared state.
                state.clear();
                PendingSource pendingSource = state.getPendingSource();
                if (pendingSource != null) {
                    CountdownEvent event = pendingSource.event;
                    if (event != null && EventChecks.isActive(event)) {
                        state.resetPending();
                    }
                }
                return unitValue;
            }
        }
    }
}
