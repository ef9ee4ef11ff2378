package unnamed;

import kotlinx.coroutines.flow.Flow;

/** A switchable hint or feature (ToggleSetting): whether it is on in a toggle state, and its on/off flow. */
public interface ToggleSource {
    boolean isEnabled(ToggleState state);

    Flow toFlow(PrefStore store);
}
