/*
 * Holds the state of an animation: the current value in an observable mutable state, the velocity
 * in vector form, two frame timestamps and a running flag. The type converter maps values to and
 * from their vector form, so velocity is stored as a vector and turned back into a value on each
 * read. The short constructor starts with both timestamps at Long.MIN_VALUE and isRunning false.
 */
package unnamed;

public final class AnimationState implements ValueHolder {
    public final VectorConverter typeConverter;
    public final MutableValue valueState;
    public MotionVector velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(VectorConverter typeConverter,
                          Object initialValue,
                          MotionVector initialVelocity,
                          long lastFrameTimeNanos,
                          long finishedTimeNanos,
                          boolean isRunning) {
        this.typeConverter = typeConverter;
        this.valueState = StateFactory.mutableState(initialValue);
        MotionVector velocity;
        // A supplied velocity is used through EventProjection.copyVector; without one, the
        // converter turns the initial value into a vector and reset is called on it, so the
        // starting velocity has the same shape as the value.
        if (initialVelocity != null) {
            velocity = EventProjection.copyVector(initialVelocity);
        } else {
            velocity = (MotionVector) typeConverter.toVector.invoke(initialValue);
            velocity.reset();
        }
        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public AnimationState(VectorConverter typeConverter,
                          Object initialValue,
                          MotionVector initialVelocity,
                          int mask) {
        // Bit 4 of mask discards the passed velocity, so the main constructor derives one from the
        // initial value: mask 4 ignores initialVelocity even when it is set, while mask 0 keeps
        // it.
        this(typeConverter,
                initialValue,
                (mask & 4) != 0 ? null : initialVelocity,
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false);
    }

    /**
     * Converts velocityVector back to the value type on every call, so the result follows any
     * later replacement of the vector.
     */
    public final Object getVelocity() {
        return this.typeConverter.fromVector.invoke(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    /**
     * Reads the value and velocity through the same accessors callers use, so the string shows the
     * converted velocity, not the raw vector.
     */
    public final String toString() {
        Object value = this.valueState.getValue();
        Object velocity = this.getVelocity();
        boolean running = this.isRunning;
        long lastFrame = this.lastFrameTimeNanos;
        long finished = this.finishedTimeNanos;
        return "AnimationState(value=" + value + ", velocity=" + velocity
                + ", isRunning=" + running + ", lastFrameTimeNanos=" + lastFrame
                + ", finishedTimeNanos=" + finished + ")";
    }
}
