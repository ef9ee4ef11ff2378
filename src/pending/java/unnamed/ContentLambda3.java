package unnamed;

/**
 * One class holds two bodies, chosen by kind: the five-argument constructor sets kind 0 and the
 * six-argument one sets kind 1.
 */
public final class ContentLambda3 implements ContentLambda4 {
    public final byte kind;
    public final ContentLambda4 $end;
    public final ComposeLambdaWrapper $modifier;
    public final ContentLambda4 $placeHolderScaleTransition;
    public final ContentLambda4 $placeHolderShimmer;
    public final ContentLambda4 $start;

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
                ComposerHandle composer = (ComposerHandle) composerArg;
                int changed = (Integer) changedArg;
                // This is false only when the low two bits of changed are exactly 2. For example,
                // changed 2 gives false and changed 3 gives true.
                boolean changedFlag = (changed & 3) != 2;

                if (composer.shouldExecute(changed & 1, changedFlag)) {
                    ContentHelpers.render(this.$placeHolderShimmer, this.$placeHolderScaleTransition, this.$modifier, this.$start, this.$end, composer, 384);
                } else {
                    // When execution is declined, the group is skipped and nothing is rendered.
                    composer.skipToGroupEnd();
                }

                return UnitValue.UNIT;
            }
            default: {
                ComposerHandle composer = (ComposerHandle) composerArg;
                ((Integer) changedArg).getClass();
                int changed = ChangedFlags.update(385);
                ContentHelpers.render(this.$placeHolderShimmer, this.$placeHolderScaleTransition, this.$modifier, this.$start, this.$end, composer, changed);
                return UnitValue.UNIT;
            }
        }
    }

    /**
     * The defaults argument is not stored or read.
     */
    public ContentLambda3(ContentLambda4 placeHolderShimmer, ContentLambda4 placeHolderScaleTransition, ComposeLambdaWrapper modifier, ContentLambda4 start, ContentLambda4 end, int defaults) {
        this.kind = 1;
        this.$placeHolderShimmer = placeHolderShimmer;
        this.$placeHolderScaleTransition = placeHolderScaleTransition;
        this.$modifier = modifier;
        this.$start = start;
        this.$end = end;
    }
}
