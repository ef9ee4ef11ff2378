/*
 * Wraps an animation spec to repeat it forever in the given mode. The constructor rejects a spec
 * it can tell has zero duration. convert builds an InfiniteAnimation from the converted inner
 * animation, and equals and hashCode cover the animation and the mode.
 */
package unnamed;

public final class InfiniteRepeatSpec implements AnimSpec {
    public final LayoutSpec animation;
    public final RepeatKind repeatMode;

    public InfiniteRepeatSpec(LayoutSpec animation, RepeatKind repeatMode) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        // Only specs with a zero duration are rejected; unknown kinds are accepted.
        if (animation instanceof FixedCountProvider) {
            FixedCountProvider fixedCountProvider = (FixedCountProvider) animation;
            // A FixedCountProvider passes unless both count and offset are 0.
            if (fixedCountProvider.count != 0 || fixedCountProvider.offset != 0) {
                return;
            }
        } else if (animation instanceof DurationSpec
                ? ((DurationSpec) animation).durationMillis != 0
                : !(animation instanceof KeyframesWrapper) || ((KeyframesWrapper) animation).spec.durationMillis != 0) {
            // A DurationSpec passes with durationMillis 300 but not with 0; a KeyframesWrapper is
            // judged by its inner spec's duration, and any other type passes.
            return;
        }
        // Reached only when a check above found a zero duration.
        Errors.fail("Animation to be infinitely repeated cannot have a 0-duration");
        throw null;
    }

    @Override
    public final VectorAnimation convert(ValueConverter converter) {
        return new InfiniteAnimation(this.animation.convert(converter), this.repeatMode);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InfiniteRepeatSpec) && ((InfiniteRepeatSpec) other).animation.equals(this.animation)
                && ((InfiniteRepeatSpec) other).repeatMode == this.repeatMode;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0L) is 0, so the result is (modeHash + 31 * animationHash) * 31.
        return Long.hashCode(0L) + (((this.repeatMode.hashCode() + (this.animation.hashCode() * 31)) * 31));
    }
}
