// UiModifier members that nothing in the build uses and that need names existing nowhere; they wait here as unreached code.

package unnamed;
    /**
     * Chains {@code next} after this modifier; returns this one unchanged when {@code next} is the empty modifier.
     */
    default UiModifier andThen(final UiModifier next) {
        if (next == EmptyModifier2.INSTANCE) {
            return this;
        }
        return new ChainedModifier(this, next);
    }
