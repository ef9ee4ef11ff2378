/*
 * Pairs a key with a transition wrapper as one immutable value whose equality and hash use both
 * fields. Two items count as the same only when their keys are equal and they share the very same
 * transition object.
 */
package unnamed;

import java.util.Objects;

public final class FadeInFadeOutAnimationItem {
    public final ComposeLambdaWrapper transition;
    public final Object key;

    /**
     * The key arrives typed as xi3 but is stored as a plain Object, so equals and hashCode depend
     * only on its own equals and hashCode.
     */
    public FadeInFadeOutAnimationItem(xi3 key, ComposeLambdaWrapper transition) {
        this.key = key;
        this.transition = transition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FadeInFadeOutAnimationItem) {
            FadeInFadeOutAnimationItem fadeInFadeOutAnimationItem = (FadeInFadeOutAnimationItem) other;
            if (Objects.equals(this.key, fadeInFadeOutAnimationItem.key)) {
                // Keys are compared with Objects.equals, but transitions by identity. Equal keys with
                // distinct transition objects are therefore different items.
                return this.transition == fadeInFadeOutAnimationItem.transition;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.key;
        // A null key counts as 0, but the transition is dereferenced directly, so it must not be
        // null. Example: a key hash of 2 and a transition hash of 5 give 5 + 2 * 31 = 67.
        return this.transition.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "FadeInFadeOutAnimationItem(key=" + this.key + ", transition=" + this.transition + ")";
    }
}
