/*
 * Applies every wrapped effect, in array order, to the same scope.
 */
package unnamed;

public final class CompositeEffect implements Effect {
    public final Effect[] effects;

    @Override // unnamed.Effect
    public final void apply(EffectScope q) {
        Effect[] effectArr = this.effects;
        int length = effectArr.length;
        int i = 0;
        // An empty array applies nothing; a null element throws a NullPointerException and skips
        // the effects after it.
        while (i < length) {
            effectArr[i].apply(q);
            i++;
        }
    }

    public CompositeEffect(Effect[] effectArr) {
        this.effects = effectArr;
    }
}
