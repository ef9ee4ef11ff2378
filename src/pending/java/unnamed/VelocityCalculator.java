/*
 * Turns tracked motion into a packed x and y velocity, with each axis limited by the matching half
 * of maximumVelocity.
 */
package unnamed;

public final class VelocityCalculator {

    public final AxisVelocityTrackers velocityTracker = new AxisVelocityTrackers();

    public final long computeVelocity(long maximumVelocity) {
        AxisVelocityTrackers tracker = this.velocityTracker;
        tracker.getClass();

        // Both limits must be greater than zero; zero, negative or NaN in either half leads to
        // throwIllegalState with the given value in the message.
        if (!(VelocityPair.getX(maximumVelocity) > 0.0f) || !(VelocityPair.getY(maximumVelocity) > 0.0f)) {
            Preconditions.throwIllegalState("maximumVelocity should be a positive value. You specified=".concat(VelocityPair.format(maximumVelocity)));
        }

        float x = tracker.xAxis.calculate(VelocityPair.getX(maximumVelocity));
        float y = tracker.yAxis.calculate(VelocityPair.getY(maximumVelocity));

        // The two per-axis results are packed back into one long in the same x, y layout as the
        // input limit.
        return FloatPacking.pack(x, y);
    }

}
