/*
 * Spring animation spec made of a damping ratio, a stiffness and an optional visibility threshold.
 * toAnimationState turns it into a VelocityDecay, passing the threshold through the scope's
 * converter. equals and hashCode both use all three fields. The one-argument constructor defaults
 * the ratio to 1.0 and the stiffness to 1500.
 */
package unnamed;

public final class DampedSpring implements IndicatorSize {

    public final float dampingRatio;

    public final float stiffness;

    public final Object visibilityThreshold;

    public DampedSpring(Object obj) {
        this(1.0f, 1500.0f, obj);
    }

    public DampedSpring(float f, float f2, Object obj) {
        this.dampingRatio = f;
        this.stiffness = f2;
        this.visibilityThreshold = obj;
    }

    @Override
    public final Selector3 toAnimationState(MeasureScope2 measureScope2) {
        Object obj = this.visibilityThreshold;
        // A null threshold stays null and the converter is not invoked.
        return new VelocityDecay(this.dampingRatio, this.stiffness, obj == null ? null : (AnimationValue) measureScope2.converter.invoke(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DampedSpring) {
            DampedSpring other = (DampedSpring) obj;
            if (other.dampingRatio == this.dampingRatio && other.stiffness == this.stiffness && PredicateOps.equalsSafe(other.visibilityThreshold, this.visibilityThreshold)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.visibilityThreshold;
        // The threshold hash (0 when null) is multiplied by 31 and folded with the damping ratio,
        // then the stiffness hash is added.
        return Float.hashCode(this.stiffness) + ResourceFormatter.hashFloat(this.dampingRatio, (obj != null ? obj.hashCode() : 0) * 31, 31);
    }
}
