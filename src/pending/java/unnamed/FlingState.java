/*
 * Wraps a FloatDecayer and fills a reused vector with per-dimension decayed velocities.
 * getVelocity creates that vector lazily from the value vector's newInstance() on the first call,
 * so the first value passed fixes its size.
 */
package unnamed;

public final class FlingState {
    public final FloatDecayer decay;
    public final float initialValue;
    public ValueVector valueVector;
    public ValueVector velocityVector;
    public ValueVector targetVector;

    public FlingState(FloatDecayer decay) {
        this.decay = decay;
        this.initialValue = decay.initialValue();
    }

    /**
     * Returns the same vector object on every call and overwrites it, so callers must copy it to
     * keep an earlier result; index i gets decay.velocityAt(velocity.get(i), playTimeNanos).
     */
    public final ValueVector getVelocity(long playTimeNanos, ValueVector value, ValueVector velocity) {
        if (this.velocityVector == null) {
            this.velocityVector = value.newInstance();
        }
        ValueVector vector = this.velocityVector;
        if (vector == null) {
            LateInit.throwUninitialized("velocityVector");
            throw null;
        }
        int b = vector.size();
        ValueVector current = this.velocityVector;
        if (current != null) {
            for (int i = 0; i < b; i++) {
                value.getClass();
                current.set(i, this.decay.velocityAt(velocity.get(i), playTimeNanos));
            }
            return current;
        }
        LateInit.throwUninitialized("velocityVector");
        throw null;
    }
}
