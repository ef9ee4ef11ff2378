/*
 * Six-argument suspend lambda that packs five values into a MiscSettings. invoke casts and unboxes
 * the arguments, so a null Boolean throws. It stores the values in a fresh instance tied to the
 * given continuation and runs that instance's body at once. invokeSuspend rethrows any failure
 * carried by $result and builds the result without suspending.
 */
package unnamed;

public final class StateTransformLambda extends CoroutineLambda implements SixArgFunction {
    public boolean showBanner;

    public boolean animate;

    public SettingsMode mode;

    public boolean enabled;

    public SettingsState state;

    public StateTransformLambda(ContinuationHandle continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invoke(Object showBanner, Object animate, Object mode, Object enabled, Object state, Object continuation) {
        boolean showBannerValue = (Boolean) showBanner;
        boolean animateValue = (Boolean) animate;
        SettingsMode modeValue = (SettingsMode) mode;
        boolean enabledValue = (Boolean) enabled;
        SettingsState stateValue = (SettingsState) state;
        ContinuationHandle continuationValue = (ContinuationHandle) continuation;
        // A new instance per call keeps the captured values of separate invocations apart.
        StateTransformLambda block = new StateTransformLambda(continuationValue);
        block.showBanner = showBannerValue;
        block.animate = animateValue;
        block.mode = modeValue;
        block.enabled = enabledValue;
        block.state = stateValue;
        return block.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean showBanner = this.showBanner;
        boolean animate = this.animate;
        SettingsMode mode = this.mode;
        boolean enabled = this.enabled;
        SettingsState state = this.state;
        CoroutineUtils.throwOnFailure($result);
        return new MiscSettings(showBanner, animate, mode, enabled, state);
    }
}
