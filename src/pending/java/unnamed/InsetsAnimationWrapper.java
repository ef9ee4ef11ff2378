/*
 * Adapts a platform WindowInsetsAnimation to AnimationCompat: the four getters and setFraction
 * each pass straight through to the wrapped object.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends AnimationCompat {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationWrapper(WindowInsetsAnimation windowInsetsAnimation) {
        // The superclass gets 0, null and 0L, which the overrides below never read.
        super(0, null, 0L);
        this.animation = windowInsetsAnimation;
    }

    @Override // unnamed.AnimationCompat
    public final float alpha() {
        return this.animation.getAlpha();
    }

    @Override // unnamed.AnimationCompat
    public final long durationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override // unnamed.AnimationCompat
    public final float interpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override // unnamed.AnimationCompat
    public final int typeMask() {
        return this.animation.getTypeMask();
    }

    @Override // unnamed.AnimationCompat
    public final void setFraction(float f) {
        // Writes onto the platform animation itself, so readers of that object see the new
        // fraction too.
        this.animation.setFraction(f);
    }
}
