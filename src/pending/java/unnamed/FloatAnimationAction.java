/*
 * Captures a progress holder, an update slot, a total in millis, two floats, an easing curve and
 * changed flags. Invoking it with a composer passes them all to CalendarCoreKt.chipContainer with
 * changed | 1 and returns Unit.
 */
package unnamed;

public final class FloatAnimationAction implements ContentLambda4 {
    public final AnimatableHolder $progress;
    public final long $totalMillis;
    public final ContentSlot $updateSelectionMask;
    public final int changed;
    public final float $t;
    public final float $viewport;
    public final EasingCurve $window;

    public FloatAnimationAction(AnimatableHolder animatableHolder, ContentSlot contentSlot, long j, float f, float f2, EasingCurve easingCurve, int i) {
        this.$progress = animatableHolder;
        this.$updateSelectionMask = contentSlot;
        this.$totalMillis = j;
        this.$t = f;
        this.$viewport = f2;
        this.$window = easingCurve;
        this.changed = i;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // The floats and the curve pass in constructor order, so swapping the two float parameters
        // silently changes the output.
        CalendarCoreKt.chipContainer(this.$progress, this.$updateSelectionMask, this.$totalMillis, this.$t, this.$viewport, this.$window, composer, IntLiteral.of(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
