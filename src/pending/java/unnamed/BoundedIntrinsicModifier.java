/*
 * A layout and draw modifier node that limits a child's height to pixel bounds derived from a text
 * style. The bounds come from the first three line tops of a text layout built in the resolved
 * style, using minSize and maxSize. Attaching resolves the style against the layout node's
 * density, and resolving fonts stores textLayout and schedules ResetAction. Each of these sets
 * dirty, so the next measure or intrinsic query recomputes the bounds once. onReset clears the
 * style and layout. A bound of -1 leaves the constraint unchanged in measure.
 */
package unnamed;

public final class BoundedIntrinsicModifier extends Entity implements LayoutModifier, DrawModifier, ParentDataModifier {
    public int minSize;
    public int maxSize;
    public ResolvedTextStyle style;
    public TextLayout textLayout;
    public int minBoundPx;
    public int maxBoundPx;
    public boolean dirty;
    public ResolvedTextStyle resolvedStyle;

    @Override
    public final boolean requiresLookahead() {
        return false;
    }

    @Override
    public final void onAttach() {
        Density density = AppUtilsKt.getLayoutNode(this).density;
        // The style is resolved and dirty is set before invalidating, so the re-measure that
        // follows uses the new density.
        this.resolvedStyle = TextStyles.resolve(this.style, density);
        this.dirty = true;
        LayoutInvalidator.invalidate(this);
    }

    @Override
    public final void onDetach() {
        if (this.textLayout != null) {
            // A reset is scheduled only when a font was resolved into textLayout.
            ModifierNodes.schedule(this, new ResetAction(this, (byte) 1));
        }
        this.dirty = true;
        LayoutInvalidator.invalidate(this);
    }

    @Override
    public final void onAttachResolved() {
        FontResolver fontResolver = (FontResolver) ModifierNodes.get(this, ModifierKeys.FONT_RESOLVER);
        Density density = AppUtilsKt.getLayoutNode(this).density;
        this.resolvedStyle = TextStyles.resolve(this.style, density);
        ResolvedTextParams resolvedTextParams = getResolvedStyle().params;
        TypefaceWeight fontWeight = resolvedTextParams.fontWeight;
        TypefaceStyle fontStyle = resolvedTextParams.fontStyle;
        TypefaceSynthesis fontSynthesis = resolvedTextParams.fontSynthesis;
        // Missing style values fall back to the defaults (normal weight, style 0, all synthesis flags).
        this.textLayout = ((FontResolverImpl) fontResolver).resolve(resolvedTextParams.fontFamily,
                fontWeight == null ? TypefaceWeight.NORMAL : fontWeight,
                fontStyle != null ? fontStyle.value : 0,
                fontSynthesis != null ? fontSynthesis.value : 65535);
        // This runs after textLayout is stored, and dirty makes the next measure rebuild the
        // bounds with the resolved font.
        ModifierNodes.schedule(this, new ResetAction(this, (byte) 0));
        this.dirty = true;
    }

    @Override
    public final void onReset() {
        this.resolvedStyle = null;
        this.textLayout = null;
        // After a reset, getResolvedStyle throws until a later attach resolves the style again.
        this.dirty = false;
    }

    @Override
    public final void markDirty() {
        this.dirty = true;
        LayoutInvalidator.invalidate(this);
    }

    public final void updateBounds(MeasureScopeLayout measureScopeLayout, ResolvedTextStyle resolvedTextStyle, FontResolver fontResolver) {
        ParagraphLayout paragraphLayout = TextLayoutBuilder.build(resolvedTextStyle, measureScopeLayout, fontResolver, 3, true).paragraph;
        float lineTop0 = paragraphLayout.lineTop(0);
        float lineTop1 = paragraphLayout.lineTop(1);
        float lineTop2 = paragraphLayout.lineTop(2);
        // Both bounds use the same three line tops; only the size and the last argument differ, 1
        // for the lower bound and Integer.MAX_VALUE for the upper.
        this.minBoundPx = MathHelpers.computeFadeFraction(lineTop0, lineTop1, lineTop2, this.minSize, 1);
        this.maxBoundPx = MathHelpers.computeFadeFraction(lineTop0, lineTop1, lineTop2, this.maxSize, Integer.MAX_VALUE);
    }

    @Override
    public final MeasureResult measure(MeasureScopeLayout measureScopeLayout, IntrinsicMeasureScope intrinsicMeasureScope, long constraints) {
        int minHeight;
        if (this.dirty) {
            updateBounds(measureScopeLayout, getResolvedStyle(), (FontResolver) ModifierNodes.get(this, ModifierKeys.FONT_RESOLVER));
            this.dirty = false;
        }
        int minBound = this.minBoundPx;
        // A set lower bound is coerced into the constraints' height range. With bound 30 and
        // constraints 0..100 the result is 30; with constraints 50..100 it is 50.
        if (minBound != -1) {
            minHeight = RangeUtils.coerceIn(minBound, ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints));
        } else {
            minHeight = ConstraintsOps.minHeight(constraints);
        }
        int maxBound = this.maxBoundPx;
        // The child is measured with the height limits replaced by the clamped bounds, and the
        // layout takes the child's measured width and height.
        Constraints placeable = intrinsicMeasureScope.measureWithConstraints(ConstraintsOps.copy(constraints, 0, 0, minHeight, maxBound != -1 ? RangeUtils.coerceIn(maxBound, ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints)) : ConstraintsOps.maxHeight(constraints), 3));
        int width = placeable.width;
        int height = placeable.height;
        LayoutLambda placeAction = new LayoutLambda(placeable, (byte) 8);
        return measureScopeLayout.layout(width, height, EmptyMapValue.instance, placeAction);
    }

    @Override
    public final int clampIntrinsicWidth(MeasureScope measureScope, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        int clamped;
        ensureUpToDate(measureScope);
        int minBound = this.minBoundPx;
        int maxBound = this.maxBoundPx;
        // Equal bounds fix the answer, so the child's intrinsic width is not queried.
        if (minBound == maxBound) {
            return maxBound;
        }
        int intrinsic = intrinsicMeasureScope.intrinsicWidth(i);
        int lower = this.minBoundPx;
        // The child's intrinsic width is clamped to the bounds: with bounds 20..60, an intrinsic
        // of 80 gives 60 and 10 gives 20.
        if (intrinsic < lower) {
            clamped = lower;
        } else {
            clamped = intrinsic;
        }
        int upper = this.maxBoundPx;
        if (clamped > upper) {
            return upper;
        }
        return clamped;
    }

    public final void ensureUpToDate(MeasureScope measureScopeLayout) {
        int minBound;
        int maxBound;
        if (this.dirty) {
            updateBounds(measureScopeLayout, getResolvedStyle(), (FontResolver) ModifierNodes.get(this, ModifierKeys.FONT_RESOLVER));
            this.dirty = false;
        }
        int currentMin = this.minBoundPx;
        // The fields are rewritten in place, with a negative minimum becoming 0 and -1 as maximum
        // becoming Integer.MAX_VALUE. They stay that way until updateBounds runs again.
        if (currentMin >= 0) {
            minBound = currentMin;
        } else {
            minBound = 0;
        }
        this.minBoundPx = minBound;
        // -1 marks an unbounded maximum.
        int currentMax = this.maxBoundPx;
        if (currentMax == -1) {
            maxBound = Integer.MAX_VALUE;
        } else {
            maxBound = currentMax;
        }
        this.maxBoundPx = maxBound;
    }

    public final ResolvedTextStyle getResolvedStyle() {
        ResolvedTextStyle resolvedTextStyle = this.resolvedStyle;
        if (resolvedTextStyle != null) {
            return resolvedTextStyle;
        }
        // Reached before the node is attached or after onReset.
        throw HashMixer.stateError("Resolved style is not set.");
    }

    @Override
    public final int clampIntrinsicHeight(MeasureScope measureScope, IntrinsicMeasureScope intrinsicMeasureScope, int i) {
        int clamped;
        ensureUpToDate(measureScope);
        int minBound = this.minBoundPx;
        int maxBound = this.maxBoundPx;
        // Height follows the same path as clampIntrinsicWidth, using the child's intrinsic height.
        if (minBound == maxBound) {
            return maxBound;
        }
        int intrinsic = intrinsicMeasureScope.intrinsicHeight(i);
        int lower = this.minBoundPx;
        if (intrinsic < lower) {
            clamped = lower;
        } else {
            clamped = intrinsic;
        }
        int upper = this.maxBoundPx;
        if (clamped > upper) {
            return upper;
        }
        return clamped;
    }
}
