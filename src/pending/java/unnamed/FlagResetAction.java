/*
 * Zero-argument action that writes a fixed Boolean into the snapshot state given at construction
 * and returns the unit value. The variant byte decides whether it writes true or false. Variant 21
 * writes nothing and instead returns the state's current value cast to IntervalState.
 */
package unnamed;

public final class FlagResetAction implements NoArgFunction {

    /**
     * Variants 0 to 6, 17, 19, 20 and 23 to 27 write false. Variants 7 to 16, 18, 22, 28 and any
     * value outside 0 to 28 write true.
     */
    public final byte variant;
    /**
     * The caller creates and owns this state. The action keeps the reference and only writes it,
     * except variant 21, which reads it.
     */
    public final SnapshotState state;

    public FlagResetAction(SnapshotState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {

        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 13:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 21:
                ProvidableState local = WorkLocals.local;
                // The cast throws ClassCastException if the state holds anything other than an
                // IntervalState, such as a Boolean written through a writing variant.
                return (IntervalState) this.state.getValue();
            case 22:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            case 28:
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
        // Variants outside 0 to 28, including negative bytes, fall out of the switch and set the
        // flag to true.
        this.state.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
