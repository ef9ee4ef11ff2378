/*
 * Layout modifier node that sizes its child from one pass and animates the reported size toward
 * it. When scope.t() is true it records the constraints and the measured size. Otherwise it
 * measures with those recorded constraints once they exist, keeps a uh3 animation in
 * targetSizeState aimed at the recorded size, and reports the animation's current value clamped by
 * the constraints. I0 clears the recorded size and flag, and K0 drops the animation.
 */
package unnamed;

public final class SharedBoundsModifierNode extends am1 {
    /**
     * Becomes true once a pass with scope.t() true has stored pendingConstraints; only then do
     * other passes use them.
     */
    public boolean isTargetSet;
    public ih boundsState;
    /**
     * Width in the high 32 bits and height in the low 32; the constructor and I0 both set the same
     * initial value.
     */
    public long cachedLookaheadSize;
    public final wm2 targetSizeState;
    public long pendingConstraints;

    public SharedBoundsModifierNode(ih controller) {
        super(1);
        this.boundsState = controller;
        this.cachedLookaheadSize = -9223372034707292160L;
        this.pendingConstraints = eb0.b(0, 0, 0, 0, 15);
        this.targetSizeState = c92.J(null);
    }

    @Override
    public final void I0() {
        this.cachedLookaheadSize = -9223372034707292160L;
        this.isTargetSet = false;
    }

    @Override
    public final void K0() {
        this.targetSizeState.setValue(null);
    }

    @Override
    public final y22 e(z22 scope, s22 measurable, long constraints) {
        iq2 placeable;
        if (scope.t()) {
            this.pendingConstraints = constraints;
            this.isTargetSet = true;
            placeable = measurable.e(constraints);
        } else {
            placeable = measurable.e(this.isTargetSet ? this.pendingConstraints : constraints);
        }

        // Packs width and height into one long, so width 100 and height 50 become 100 * 2^32 + 50
        // = 429496729650.
        long dimensionPair = (long) placeable.f << 32 | placeable.g & 4294967295L;

        long cachedSize;
        if (scope.t()) {
            this.cachedLookaheadSize = dimensionPair;
            cachedSize = dimensionPair;
        } else {
            cachedSize = dimensionPair;
            // tc4.o decides whether the recorded size is used as the target; if it rejects it, the
            // size just measured is used instead.
            long pendingSize = tc4.o(this.cachedLookaheadSize) ? this.cachedLookaheadSize : dimensionPair;

            uh3 animRes = (uh3) this.targetSizeState.getValue();
            if (animRes != null) {
                // Restart only when the current size is off target and no animation is running.
                boolean ended = !(PackedSize.equalsPacked(pendingSize, ((PackedSize) animRes.a.d()).a)
                        || ((Boolean) animRes.a.d.getValue()).booleanValue());

                // True when the target differs from the value held in animRes.a.e, so a moved
                // target also restarts the animation.
                boolean pendingSizeChanged = !PackedSize.equalsPacked(pendingSize, ((PackedSize) animRes.a.e.getValue()).a);

                if (pendingSizeChanged || ended) {
                    // The current animated value is saved into animRes.b before the h00 job
                    // starts.
                    animRes.b = ((PackedSize) animRes.a.d()).a;

                    l3.G(
                            this.E0(),
                            null,
                            null,
                            new h00(animRes, pendingSize, this, null, 3),
                            3
                    );
                }
            } else {
                // The first time there is no animation, one is created that starts at the target
                // size.
                animRes = new uh3(
                        new tf(
                                new PackedSize(pendingSize),
                                q22.P,
                                new PackedSize(4294967297L),
                                8
                        ),
                        pendingSize
                );
            }
            this.targetSizeState.setValue(animRes);

            // The reported size becomes the animation's current value clamped by eb0.d to the
            // incoming constraints, not the child's measured size.
            dimensionPair = eb0.d(constraints, ((PackedSize) animRes.a.d()).a);
        }

        // Unpacks the two halves: 429496729650 >> 32 gives 100, and masking the low 32 bits gives
        // 50.
        int measuredWidth = (int) (dimensionPair >> 32);
        int measuredHeight = (int) (dimensionPair & 4294967295L);

        // cachedSize always holds the child's measured packed size, even when the reported size
        // came from the animation.
        vh3 placeChild = new vh3(this, cachedSize, measuredWidth, measuredHeight, scope, placeable);

        y22 result = scope.k0(measuredWidth, measuredHeight, nv0.f, placeChild);
        return result;
    }
}
