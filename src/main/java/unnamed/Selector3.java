/*
 * Chooses among three animation vectors in two steps: computeFlag derives a long from the three,
 * and pick selects one using that flag. select chains the two steps, while pickOther and isValid
 * are left to implementers.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

public interface Selector3 {
    long computeFlag(AnimationVector first, AnimationVector second, AnimationVector third);

    boolean isValid();

    AnimationVector pick(long flag, AnimationVector first, AnimationVector second, AnimationVector third);

    AnimationVector pickOther(long flag, AnimationVector first, AnimationVector second, AnimationVector third);

    default AnimationVector select(AnimationVector first, AnimationVector second, AnimationVector third) {
        return pick(computeFlag(first, second, third), first, second, third);
    }
}
