package unnamed;

/** The reminder alert screen's states by name: INSTANCE is the loading state (AlertPhase.INITIAL). */
public final class AlertStates {
    public static final AlertPhase INSTANCE = AlertPhase.INITIAL;

    private AlertStates() {}
}
