/*
 * Computes per-component velocities of a decay animation at a given play time and reuses one
 * output vector across calls. The vector is created on the first call from start.newInstance().
 * Each component i is then set to spec.velocityAt(startVelocity[i], playTime).
 */
package unnamed;

public final class VelocityUpdater {
    public FloatVector initialVector;
    public FloatVector velocityVector;
    public FloatVector targetVector;

    public final DecaySpec spec;
    public final float maxSpeed;

    public VelocityUpdater(DecaySpec decaySpec) {
        this.spec = decaySpec;
        // Read once from the spec's threshold at construction.
        this.maxSpeed = decaySpec.threshold();
    }

    public final FloatVector updateVelocity(long playTime, FloatVector start, FloatVector startVelocity) {
        // The same vector object is returned every time and is overwritten by the next call, so a
        // caller that keeps a result must copy it. Its size drives the loop, so startVelocity
        // needs at least that many components.
        FloatVector vector = this.velocityVector;
        if (vector == null) {
            vector = start.newInstance();
            this.velocityVector = vector;
        }
        int size = vector.size();
        for (int i = 0; i < size; i++) {
            FloatVector current = this.velocityVector;
            if (current == null) {
                PredicateOps.throwUninitialized("velocityVector");
                throw null;
            }
            start.getClass();
            current.set(i, this.spec.velocityAt(startVelocity.get(i), playTime));
        }
        FloatVector result = this.velocityVector;
        if (result != null) {
            return result;
        }
        PredicateOps.throwUninitialized("velocityVector");
        throw null;
    }
}
