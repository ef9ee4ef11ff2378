/*
 * Immutable pair of a target alpha and the finite animation spec used to reach it, with value
 * equality and hashing over both fields.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class FadeConfig {
    public final float alpha;
    public final FiniteAnimationSpec animationSpec;

    public FadeConfig(float alpha, FiniteAnimationSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof FadeConfig)) {
            return false;
        }
        FadeConfig fadeConfig = (FadeConfig) that;
        return this.alpha == fadeConfig.alpha && PredicateOps.areEqual(this.animationSpec, fadeConfig.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on animationSpec directly, so a FadeConfig built with a null spec throws
        // when hashed.
        return this.animationSpec.hashCode() + Float.hashCode(this.alpha) * 31;
    }

    @Override
    public final String toString() {
        return "FadeConfig(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ')';
    }
}
