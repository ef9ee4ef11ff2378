/*
 * Two-mode float lambda over scroll steps. The first argument is cast to ChainScope and the second
 * is unboxed to a float. Kind 0 calls performScrollWithControl with false, and any other kind
 * calls it with true. The resulting float is returned boxed.
 */
package unnamed;

public final class ChainedFloatAction implements ContentLambda4 {
    public final byte kind;
    public final FloatStep[] $deltaDays;

    public ChainedFloatAction(FloatStep[] floatStepArr, byte b) {
        this.kind = b;
        this.$deltaDays = floatStepArr;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object obj, Object obj2) {
        float performScrollWithControl;
        // Only kind 0 takes the false path; every other byte, not just 1, falls to the default and
        // passes true.
        switch (this.kind) {
            case 0:
                FloatStep[] floatStepArr = this.$deltaDays;
                ChainScope releasable = (ChainScope) obj;
                float floatValue = ((Number) obj2).floatValue();
                performScrollWithControl = ScrollHelpers.performScrollWithControl(releasable, false, floatStepArr, floatValue);
                break;
            default:
                FloatStep[] floatStepArr2 = this.$deltaDays;
                ChainScope releasable2 = (ChainScope) obj;
                float floatValue2 = ((Number) obj2).floatValue();
                performScrollWithControl = ScrollHelpers.performScrollWithControl(releasable2, true, floatStepArr2, floatValue2);
                break;
        }
        // Boxed because the lambda interface returns Object.
        return Float.valueOf(performScrollWithControl);
    }
}
