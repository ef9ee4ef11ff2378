/*
 * Multi-purpose holder whose meaning depends on kind and on what delegate holds. Kind 0 holds a
 * FloatSpring, and kind 2 holds a CurveAdapter around a spring-based curve that the curve methods
 * forward to. Kind 3 holds a PlanarVelocityTracker used by calculateVelocity, and kind 5 holds a
 * WeakReference to a target. Each method casts delegate to the type it expects, so calling it on
 * an instance of another kind fails the cast.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class VelocityDecay implements AnimationCurve, DefaultFalseFlag {

    public final Object delegate;
    public final byte kind;

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final long durationNanos(final AnimVector vector, final AnimVector vector2, final AnimVector vector3) {
        return ((CurveAdapter)delegate).durationNanos(vector, vector2, vector3);
    }

    public final long calculateVelocity(final long maximumVelocity) {
        final PlanarVelocityTracker tracker = (PlanarVelocityTracker)this.delegate;
        // Both packed components must be greater than zero. A zero, negative or NaN component in
        // either is reported through illegalArgument.
        if (!(VelocityPacking.x(maximumVelocity) > 0.0F) || !(VelocityPacking.y(maximumVelocity) > 0.0F)) {
            ArgumentChecks.illegalArgument("maximumVelocity should be a positive value. You specified=".concat(VelocityPacking.describe(maximumVelocity)));
        }
        // Each axis tracker is given its own component of the maximum, and the two results are
        // packed back into one long.
        return ComposeHelpers.packVelocity(tracker.xTracker.calculate(VelocityPacking.x(maximumVelocity)),
                tracker.yTracker.calculate(VelocityPacking.y(maximumVelocity)));
    }

    @Override
    public final AnimVector valueAt(final long n, final AnimVector vector, final AnimVector vector2, final AnimVector vector3) {
        return ((CurveAdapter)delegate).valueAt(n, vector, vector2, vector3);
    }

    @Override
    public final FloatCurve get(final int n) {
        final byte kind = this.kind;
        final Object delegate = this.delegate;
        // Returns delegate itself, cast to FloatSpring for kind 0 and to FloatCurve for any other
        // kind.
        switch (kind) {
            default: {
                return (FloatCurve)delegate;
            }
            case 0: {
                return (FloatSpring)delegate;
            }
        }
    }

    @Override
    public final AnimVector velocityAt(final long n, final AnimVector vector, final AnimVector vector2, final AnimVector vector3) {
        return ((CurveAdapter)delegate).velocityAt(n, vector, vector2, vector3);
    }

    @Override
    public final AnimVector endVelocity(final AnimVector vector, final AnimVector vector2, final AnimVector vector3) {
        return ((CurveAdapter)delegate).endVelocity(vector, vector2, vector3);
    }

    public VelocityDecay(final Object o, final byte kind) {
        this.kind = kind;
        this.delegate = o;
    }

    public VelocityDecay(final WeakTarget referent) {
        this.kind = 5;
        this.delegate = new WeakReference(referent);
    }

    public VelocityDecay() {
        this.kind = 3;
        this.delegate = new PlanarVelocityTracker();
    }

    public VelocityDecay(final float n, final float n2, final AnimVector magnitudeRange) {
        this.kind = 2;
        final int[] indices = SpringTables.indices;
        final boolean b = magnitudeRange == null;
        AnimationCurve delegate;
        // With no magnitude range and exactly 1.0 and 1500.0, the shared EmptyCurves instance is
        // used and no spring is built.
        if (b && n == 1.0f && n2 == 1500.0f) {
            delegate = EmptyCurves.INSTANCE;
        }
        else if (magnitudeRange != null) {
            // With a range, one FloatSpring is built per component from n, n2 and that component's
            // value; a range of size 2 gives two springs.
            final CurveList curveList = new CurveList();
            final int count = magnitudeRange.size();
            final FloatSpring[] springs = new FloatSpring[count];
            for (int i = 0; i < count; ++i) {
                springs[i] = new FloatSpring(n, n2, magnitudeRange.get(i));
            }
            curveList.curves = springs;
            delegate = curveList;
        }
        else {
            // Without a range, the two-float constructor builds a kind 0 holder around a single
            // FloatSpring.
            delegate = new VelocityDecay(n, n2);
        }
        // The chosen curve is wrapped in a CurveAdapter, the type the forwarding methods cast
        // delegate to.
        this.delegate = new CurveAdapter(delegate);
    }

    public VelocityDecay(final float n, final float n2) {
        this.kind = 0;
        this.delegate = new FloatSpring(n, n2);
    }

}
