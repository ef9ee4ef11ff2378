/*
 * Packs two unrelated callbacks behind one ContentModifier, and the constructor that ran decides
 * which one invoke performs. Variant 0 draws into a CanvasScope: first a box, which is one filled
 * shape when its two colours match and otherwise a fill plus a stroked outline, then a polyline
 * stroked only up to an animated fraction of its length. Variant 1 treats its argument as a frame
 * time, builds a RunningAnimation, updates it and stores it in the holder.
 */
package unnamed;

public final class AnimatedDrawAction implements ContentModifier {
    /**
     * Set by the constructor: 0 from the first, 1 from the second; invoke sends any value other
     * than 0 to the default branch.
     */
    public final byte variant;
    public final float size;
    /**
     * These Object fields hold different types in each variant, and invoke casts them back, so
     * what is stored must match what that variant reads.
     */
    public final Object target;
    public final Object offset;
    public final Object transition;
    public final Object startAnim;
    public final Object endAnim;
    public final ValueState progress;

    public AnimatedDrawAction(float size, AnimationTarget animationTarget, AnimationTarget animationTarget2, PathMeasureState pathMeasureState, ValueState valueState, ValueState valueState2, ProgressSpec progressSpec) {
        this.variant = 0;
        this.size = size;
        this.target = animationTarget;
        this.offset = animationTarget2;
        this.transition = pathMeasureState;
        this.startAnim = valueState;
        this.endAnim = valueState2;
        this.progress = progressSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ValueState valueState = (ValueState) this.target;
                ValueState valueState2 = (ValueState) this.offset;
                PathMeasureState pathMeasureState = (PathMeasureState) this.transition;
                ValueState valueState3 = (ValueState) this.startAnim;
                ValueState valueState4 = (ValueState) this.endAnim;
                CanvasScope drawScope = (CanvasScope) obj;
                long packedColor = ((PackedColor) valueState3.getValue()).packed;
                long packedColor2 = ((PackedColor) valueState4.getValue()).packed;
                // A fixed 2 dp in pixels; it becomes, directly or reduced by the stroke, the last
                // packed size argument of each box draw.
                float lineHeight = drawScope.toPx(2.0f);
                StrokeStyle strokeStyle = new StrokeStyle(this.size, 0.0f, 0, 0, null, 30);
                float strokeWidth = strokeStyle.width;
                float halfStroke = strokeWidth / 2.0f;
                // Width is the high 32 bits of packedSize() read back as a float; every packed
                // long below uses the same layout, first value high and second low.
                float width = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
                boolean sameColor = LongValues.areEqual(packedColor, packedColor2);
                FillStyle fill = FillStyle.DEFAULT;
                // Equal colours: one fill-style draw at packed offset 0, with width packed into
                // both halves of the next argument.
                if (sameColor) {
                    CanvasScope.drawBrushRect(drawScope, packedColor, 0L,
                            (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(width) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(lineHeight) << 32 | Float.floatToRawIntBits(lineHeight) & 0xffffffffL,
                            fill, 226);
                } else {
                    // Example: width 48, stroke 4, lineHeight 4 gives a fill at offset 4 sized 40
                    // by 0, because max clamps 4 - 4 at zero, then an outline at offset 2 sized 44
                    // with last argument 2.
                    float innerWidth = width - strokeWidth * 2.0f;
                    float innerHeight = Math.max(0.0f, lineHeight - strokeWidth);
                    CanvasScope.drawBrushRect(drawScope, packedColor,
                            (long) Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(innerWidth) << 32 | Float.floatToRawIntBits(innerWidth) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(innerHeight) << 32 | Float.floatToRawIntBits(innerHeight) & 0xffffffffL,
                            fill, 224);
                    float outlineWidth = width - strokeWidth;
                    float outlineHeight = lineHeight - halfStroke;
                    CanvasScope.drawBrushRect(drawScope, packedColor2,
                            (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(outlineWidth) << 32 | Float.floatToRawIntBits(outlineWidth) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(outlineHeight) << 32 | Float.floatToRawIntBits(outlineHeight) & 0xffffffffL,
                            strokeStyle, 224);
                }
                long packedColor3 = ((PackedColor) this.progress.getValue()).packed;
                float pathFraction = ((Number) valueState.getValue()).floatValue();
                float shapeFraction = ((Number) valueState2.getValue()).floatValue();
                StrokeStyle strokeStyle2 = new StrokeStyle(this.size, 0.0f, 2, 0, null, 26);
                float pathWidth = Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
                // At shapeFraction 0 the points are (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3) times
                // the width; at 1 all three lie at y 0.5, a straight line. y is scaled by width
                // too, not by height.
                float midX = ComposeUiHelpersKt.lerp(0.4f, 0.5f, shapeFraction);
                float midY = ComposeUiHelpersKt.lerp(0.7f, 0.5f, shapeFraction);
                float startY = ComposeUiHelpersKt.lerp(0.5f, 0.5f, shapeFraction);
                float endY = ComposeUiHelpersKt.lerp(0.3f, 0.5f, shapeFraction);
                DrawPath drawPath = pathMeasureState.pathAnimator;
                DrawPath drawPath2 = pathMeasureState.pathCache;
                // Both paths belong to pathMeasureState and are reused on every call, so each is
                // reset before rebuilding; otherwise the new segments would add to the old ones.
                drawPath.reset();
                DrawPath drawPath3 = pathMeasureState.pathAnimator;
                drawPath3.moveTo(0.2f * pathWidth, startY * pathWidth);
                drawPath3.lineTo(midX * pathWidth, midY * pathWidth);
                drawPath3.lineTo(0.8f * pathWidth, pathWidth * endY);
                PathMeasureWrapper pathMeasureWrapper = pathMeasureState.pathMeasure;
                pathMeasureWrapper.setPath(drawPath3);
                drawPath2.reset();
                // Keeps the part from 0 to length × pathFraction; a fraction of 0.5 on a 100 px
                // path keeps the first 50 px, and only that part is stroked.
                pathMeasureWrapper.extractSegment(0.0f, pathMeasureWrapper.pathMeasure.getLength() * pathFraction, drawPath2);
                CanvasScope.drawPathStroke(drawScope, drawPath2, packedColor3, strokeStyle2, 52);
                return UnitValue.UNIT;
            default:
                AnimationHolder animationHolder = (AnimationHolder) this.target;
                StartAnimation startAnimation = (StartAnimation) this.startAnim;
                EndAnimation endAnimation = (EndAnimation) this.endAnim;
                ProgressAnimation progressAnimation = (ProgressAnimation) this.progress;
                ContentModifier contentModifier = (ContentModifier) this.transition;
                // The frame time arrives boxed as a Long and fills both time arguments of the new
                // RunningAnimation.
                long frameTime = (Long) obj;
                ValueConverter converter = startAnimation.getConverter();
                Object targetValue = startAnimation.getTargetValue();
                RunningAnimation runningAnimation = new RunningAnimation(this.offset, converter, endAnimation, frameTime, targetValue, frameTime, new ProgressOwner(progressAnimation, (byte) 1));
                // The update runs before the holder receives the animation.
                ComponentUtils.updateAnimationValue(runningAnimation, frameTime, this.size, startAnimation, progressAnimation, contentModifier);
                animationHolder.value = runningAnimation;
                return UnitValue.UNIT;
        }
    }

    public AnimatedDrawAction(AnimationHolder animationHolder, Object obj, StartAnimation startAnimation, EndAnimation endAnimation, ProgressAnimation progressAnimation, float size, ContentModifier contentModifier) {
        this.variant = 1;
        this.target = animationHolder;
        this.offset = obj;
        this.startAnim = startAnimation;
        this.endAnim = endAnimation;
        this.progress = progressAnimation;
        this.size = size;
        this.transition = contentModifier;
    }
}
