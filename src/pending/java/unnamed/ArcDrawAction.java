/*
 * A draw callback that paints a circular progress arc over a track arc. Each call reads progress
 * and two offsets from their animated sources and rotates the canvas by the offsets' sum. It then
 * draws the track and the progress arc, and restores the canvas afterwards.
 */
package unnamed;

public final class ArcDrawAction implements Function1 {
   public ArcDrawAction(AnimatedValueSource progress, int gapMode, float sizeReductionFactor, float dpOffset, AnimatedValueSource rotation, AnimatedValueSource length, long arcColor, StrokeCapStyle strokeCap, long backgroundColor) {
      super();
      this.progress = progress;
      this.gapMode = gapMode;
      this.strokeWidth = sizeReductionFactor;
      this.gapSize = dpOffset;
      this.startOffset = rotation;
      this.endOffset = length;
      this.color = arcColor;
      this.strokeCap = strokeCap;
      this.trackColor = backgroundColor;
   }

   @Override
   public final Object invoke(Object o) {
      long color = this.color;
      StrokeCapStyle strokeCap = this.strokeCap;
      long trackColor = this.trackColor;
      DrawScope scope = (DrawScope) o;
      // Progress is a fraction of a full turn, so 0.25 gives a 90° sweep.
      float sweepAngle = ((Number) this.progress.getValue()).floatValue() * 360.0F;
      int gapMode = this.gapMode;
      float strokeWidth = this.strokeWidth;
      // Gap length converted to degrees of the circle's circumference.
      float gapAngle = (gapMode != 0
            && !(Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (scope.getSize() >> 32)))
            ? strokeWidth + this.gapSize : strokeWidth) / (float) (scope.toDp(Float.intBitsToFloat((int) (scope.getSize() >> 32))) * 3.141592653589793) * 360.0F;
      float startAngle = ((Number) this.startOffset.getValue()).floatValue();
      // Both offsets are summed into one canvas rotation, so both arcs below are measured from
      // that rotated zero.
      float rotation = ((Number) this.endOffset.getValue()).floatValue() + startAngle;
      long center = scope.getCenter();
      CanvasHandle ctx = scope.getDrawContext();
      long previousSize = ctx.getSize();
      // The save pairs with the restore in finally, which runs even if a draw throws.
      ctx.getCanvas().save();

      // With a 90° sweep and a 4.58° gap, the track starts at 94.58° and spans 360 − 90 − 9.16 =
      // 260.84°, leaving a 4.58° gap on each side of the progress arc.
      try {
         ((CanvasTransform) ctx.transform).rotate(rotation, center);
         // The gap is capped at the sweep, so at zero progress there is no gap. trackColor covers the
         // rest of the circle minus a gap at each end, and `color` covers the sweep from 0.
         ArcDrawing.drawArc(scope, Math.min(sweepAngle, gapAngle) + sweepAngle, 360.0F - sweepAngle - Math.min(sweepAngle, gapAngle) * 2.0F, trackColor, strokeCap);
         ArcDrawing.drawArc(scope, 0.0F, sweepAngle, color, strokeCap);
      } finally {
         DrawHelpers.restore(ctx, previousSize);
      }

      return Unit.INSTANCE;
   }

   public final ValueState progress;
   public final int gapMode;
   public final float strokeWidth;
   public final float gapSize;
   public final ValueState startOffset;
   public final ValueState endOffset;
   public final long color;
   public final StrokeCapStyle strokeCap;
   public final long trackColor;
}
