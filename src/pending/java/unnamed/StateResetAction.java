/*
 * Runs a wrapped action together with a state update, where the kind byte picks the order and the
 * value written. Kinds 2 and 3 invoke the action first and then write true or PanelMode.Source
 * respectively. Every other kind writes false first and then invokes the action. The flow is
 * untyped, so each kind must be paired with a flow that holds its kind of value.
 */
package unnamed;

public final class StateResetAction implements ContentSlot {
    public final byte kind;
    public final ContentSlot action;
    public final MutableStateFlow state;

    public StateResetAction(ContentSlot action, MutableStateFlow state, byte sourceIndex) {
        this.kind = sourceIndex;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte sourceIndex = this.kind;
        UnitValue unit;
        switch (sourceIndex) {
            case 0:
                // Because false is written first, the action already reads false from the state
                // when it runs.
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
                break;
            case 1:
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
                break;
            case 2:
                // Here the action runs before true is written, so during the call it still sees
                // the previous value.
                action.invoke();
                state.setValue(true);
                unit = UnitValue.INSTANCE;
                break;
            case 3:
                action.invoke();
                // This kind writes PanelMode.Source rather than a Boolean, so it must be built
                // with a flow holding PanelMode values.
                state.setValue(PanelMode.Source);
                unit = UnitValue.INSTANCE;
                break;
            case 4:
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
                break;
            case 5:
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
                break;
            case 6:
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
                break;
            case 7:
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
                break;
            default:
                state.setValue(false);
                action.invoke();
                unit = UnitValue.INSTANCE;
        }
        return unit;
    }
}
