/*
 * Chooses the animation spec for a size transition from its current phase: variant 0 returns the
 * change-size spec, and any other variant the slide holder's size spec. Entering (PreEnter to
 * Visible) reads the node's enter configuration, and exiting (Visible to PostExit) reads its exit
 * configuration. In any other phase, or when the configuration or its spec is null, it falls back
 * to a default spec from IndicatorInsets.
 */
package unnamed;

public final class EnterExitTransitionSelector implements Function1 {
    /**
     * Selects which of the two specs invoke returns.
     */
    public final byte variant;
    public final SizeTransitionNode node;

    public EnterExitTransitionSelector(SizeTransitionNode sizeTransitionNode, byte b) {
        this.variant = b;
        this.node = sizeTransitionNode;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        TransitionState postExit = TransitionState.PostExit;
        TransitionState visible = TransitionState.Visible;
        TransitionState preEnter = TransitionState.PreEnter;
        SizeTransitionNode sizeTransitionNode = this.node;
        TransitionScope transitionScope = (TransitionScope) obj;
        switch (b) {
            case 0: {
                // Entering is checked before exiting.
                boolean entering = transitionScope.isTransitioning(preEnter, visible);
                TransitionSpec spec = null;
                if (entering) {
                    ChangeSizeConfig changeSizeConfig = sizeTransitionNode.enterState.config.changeSize;
                    if (changeSizeConfig != null) {
                        spec = changeSizeConfig.animationSpec;
                    }
                } else if (transitionScope.isTransitioning(visible, postExit)) {
                    ChangeSizeConfig changeSizeConfig = sizeTransitionNode.exitState.config.changeSize;
                    if (changeSizeConfig != null) {
                        spec = changeSizeConfig.animationSpec;
                    }
                } else {
                    // Any other pair of states uses the default size spec directly.
                    spec = IndicatorInsets.DEFAULT_SIZE_SPEC;
                }
                // Also covers a null config, or a config with a null spec, in the enter and exit
                // branches.
                return spec == null ? IndicatorInsets.DEFAULT_SIZE_SPEC : spec;
            }
            default: {
                TransitionSpec spec;
                if (transitionScope.isTransitioning(preEnter, visible)) {
                    // A non-null size in the slide holder is returned at once; otherwise the
                    // default slide spec follows.
                    ChangeSizeConfigHolder changeSizeConfigHolder = sizeTransitionNode.enterState.config.slide;
                    if (changeSizeConfigHolder != null) {
                        spec = changeSizeConfigHolder.size;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = IndicatorInsets.DEFAULT_SLIDE_SPEC;
                } else if (transitionScope.isTransitioning(visible, postExit)) {
                    ChangeSizeConfigHolder changeSizeConfigHolder = sizeTransitionNode.exitState.config.slide;
                    if (changeSizeConfigHolder != null) {
                        spec = changeSizeConfigHolder.size;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = IndicatorInsets.DEFAULT_SLIDE_SPEC;
                } else {
                    spec = IndicatorInsets.DEFAULT_SLIDE_SPEC;
                }
                return spec;
            }
        }
    }
}
