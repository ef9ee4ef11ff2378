/*
 * A callback whose behaviour is fixed by kind at construction, and which does nothing unless
 * adState is a ReadyAdState. Kind 2 expects a FocusSetup and, while the state is active, points it
 * at the state's target. Every other kind expects a FocusInfo and deactivates the state once focus
 * is gained. The argument must match the kind, because each branch casts it directly.
 */
package unnamed;

public final class PlaybackStopCallback implements Transform {
    public final int kind;
    public final AdState adState;

    public PlaybackStopCallback(AdState adState, int kind) {
        this.kind = kind;
        this.adState = adState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FocusInfo focusInfo = (FocusInfo) obj;
                if (focusInfo.isFocused() && (this.adState instanceof ReadyAdState)) {
                    ((ReadyAdState) this.adState).setActive(false);
                }
                return Unit.INSTANCE;
            case 1:
                FocusInfo focusInfo2 = (FocusInfo) obj;
                if (focusInfo2.isFocused() && (this.adState instanceof ReadyAdState)) {
                    ((ReadyAdState) this.adState).setActive(false);
                }
                return Unit.INSTANCE;
            case 2:
                FocusSetup focusSetup = (FocusSetup) obj;
                // The target is set only while the state is active, so a state that another branch
                // has deactivated gets no target.
                if ((this.adState instanceof ReadyAdState) && ((Boolean) ((ReadyAdState) this.adState).active.getValue()).booleanValue()) {
                    focusSetup.setTarget(((ReadyAdState) this.adState).target);
                }
                return Unit.INSTANCE;
            default:
                FocusInfo focusInfo3 = (FocusInfo) obj;
                if (focusInfo3.isFocused() && (this.adState instanceof ReadyAdState)) {
                    ((ReadyAdState) this.adState).setActive(false);
                }
                return Unit.INSTANCE;
        }
    }
}
