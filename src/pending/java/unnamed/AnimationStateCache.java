/*
 * Lazily creates one DeferredAnimation per cache, keeps it in a mutable state holder and refreshes
 * it on every getOrCreate call. On first use it maps the transition's current state through
 * labelEnum and turns that value into a vector with the converter. It then wraps both in an
 * AnimationEntry, registers the entry on the transition and stores the new animation. Later calls
 * reuse the stored animation.
 */
package unnamed;

public final class AnimationStateCache {

    public final VectorConverter factory;
    public final MutableValue state;
    public final TransitionHost scope;

    public AnimationStateCache(TransitionHost transition, VectorConverter animationVectorsPool, String label) {
        this.scope = transition;
        this.factory = animationVectorsPool;
        this.state = StateFactory.mutableValueOf(null);
    }

    public final DeferredAnimation getOrCreate(Mapper typeConverter, Object targetState, VectorValue initialVelocityVector, Mapper labelEnum) {
        MutableValue holder = this.state;
        DeferredAnimation animation = (DeferredAnimation) holder.getValue();
        TransitionHost transition = this.scope;
        if (animation == null) {
            Object objInvoke = labelEnum.invoke(transition.currentState());
            Object objInvoke2 = labelEnum.invoke(transition.currentState());
            VectorConverter converter = this.factory;
            VectorValue animationVector = (VectorValue) converter.toVector.invoke(objInvoke2);
            animationVector.reset();
            AnimationEntry entry = new AnimationEntry(transition, objInvoke, animationVector, converter);
            animation = new DeferredAnimation(this, entry, typeConverter, labelEnum);
            holder.setValue(animation);
            transition.animations.add(entry);
        }
        // The mappers are reassigned on every call, the first included, so update always runs with
        // the latest ones passed in.
        animation.valueMapper = labelEnum;
        animation.specMapper = typeConverter;
        animation.update(transition.currentSegment(), targetState, initialVelocityVector);
        return animation;
    }
}
