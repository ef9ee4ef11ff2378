package unnamed;

/** The on/off state of the three toggles (primary, secondary, tertiary). */
public final class ToggleState {
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;
    public final boolean tertiaryEnabled;
    /** The toggles' flags (this state itself, as the lowered callers read `state.toggles.x`). */
    public final ToggleState toggles;

    public ToggleState(boolean primaryEnabled, boolean secondaryEnabled, boolean tertiaryEnabled) {
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.tertiaryEnabled = tertiaryEnabled;
        this.toggles = this;
    }

    /** All three toggles on or off. */
    public ToggleState(boolean enabled) {
        this(enabled, enabled, enabled);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ToggleState)) return false;
        ToggleState s = (ToggleState) other;
        return s.primaryEnabled == primaryEnabled && s.secondaryEnabled == secondaryEnabled && s.tertiaryEnabled == tertiaryEnabled;
    }

    @Override
    public int hashCode() {
        return (primaryEnabled ? 1 : 0) | (secondaryEnabled ? 2 : 0) | (tertiaryEnabled ? 4 : 0);
    }
}
