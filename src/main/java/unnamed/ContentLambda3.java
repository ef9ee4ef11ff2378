/*
 * Renders five composable slots through ContentHelpers.render in one of two modes, chosen by which
 * constructor ran. Kind 0 honours the composer's change flags and may skip to the group end. Kind
 * 1 always renders, using flags recomputed from a fixed value. Both modes return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    /**
     * 0 from the first constructor and 1 from the second; selects the branch in invoke.
     */
    public final byte kind;
    public final Function2 $end;
    public final ComposeLambdaWrapper $modifier;
    public final Function2 $placeHolderScaleTransition;
    public final Function2 $placeHolderShimmer;
    public final Function2 $start;

    public ContentLambda3(ComposeLambdaWrapper placeHolderShimmer, ComposeLambdaWrapper placeHolderScaleTransition, ComposeLambdaWrapper modifier, ComposeLambdaWrapper start, ComposeLambdaWrapper end) {
        this.kind = 0;
        this.$placeHolderShimmer = placeHolderShimmer;
        this.$placeHolderScaleTransition = placeHolderScaleTransition;
        this.$modifier = modifier;
        this.$start = start;
        this.$end = end;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the low two bits equal 2, the caller reports no change, so the composer may
                // skip instead of rendering.
                boolean changedFlag = (changed & 3) != 2;

                if (composer.shouldExecute(changedFlag, changed & 1)) {
                    ContentHelpers.render(this.$placeHolderShimmer, this.$placeHolderScaleTransition, this.$modifier, this.$start, this.$end, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }

                return UnitValue.UNIT;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ChangedFlags.update(385);
                ContentHelpers.render(this.$placeHolderShimmer, this.$placeHolderScaleTransition, this.$modifier, this.$start, this.$end, composer, changed);
                return UnitValue.UNIT;
            }
        }
    }

    public ContentLambda3(Function2 placeHolderShimmer, Function2 placeHolderScaleTransition, ComposeLambdaWrapper modifier, Function2 start, Function2 end, int defaults) {
        this.kind = 1;
        this.$placeHolderShimmer = placeHolderShimmer;
        this.$placeHolderScaleTransition = placeHolderScaleTransition;
        this.$modifier = modifier;
        this.$start = start;
        this.$end = end;
    }
}
