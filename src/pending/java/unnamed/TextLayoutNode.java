/*
 * Constrains a child's height to a range derived from minimum and maximum line settings. onAttach
 * and onLayoutDirectionChange resolve the text style against the layout direction, and onAttach
 * also resolves the typeface while observing font-state reads. Density, direction or observed font
 * changes set needsResolve and invalidate measurement. The next measure or intrinsic query then
 * recomputes the height limits from three measured lines and clears the flag. onDetach drops the
 * resolved style and typeface, so requireResolvedStyle works only while the node is attached.
 */
package unnamed;

public final class TextLayoutNode extends ModifierNode implements LocalConsumerNode, IntrinsicMeasurePolicy, ReadObserverNode {
    public TextStyleSpec baseStyle;
    public TextStyleSpec resolvedStyle;
    public boolean needsResolve;
    public TypefaceState resolvedTypeface;
    public int minLinesSetting;
    public int maxLinesSetting;
    public int resolvedMinLines;
    public int resolvedMaxLines;

    @Override
    public final void onAttach() {
        // The font resolver is read from the composition local that is current at attach time.
        FontResolver fontFamilyResolver = (FontResolver) NodeLocals.currentValueOf(this, UiLocals.fontResolver);
        this.resolvedStyle = ComposeUtils.resolveDefaults(this.baseStyle, NodeUtils.requireLayoutNode(this).layoutDirection);
        FontFamilySpec fontFamily = requireResolvedStyle().spanStyle.fontFamily;
        FontWeightSpec fontWeight = requireResolvedStyle().spanStyle.fontWeight;
        if (fontWeight == null) {
            fontWeight = FontWeightSpec.NORMAL;
        }
        FontPreference physicalPreference = requireResolvedStyle().spanStyle.fontPreference;
        // A missing preference falls back to 0 and a missing style to 65535 before the typeface is
        // resolved.
        int fontStatePrefix = physicalPreference != null ? physicalPreference.value : 0;
        FontStyleOption fontStyle = requireResolvedStyle().spanStyle.fontStyleOption;
        this.resolvedTypeface = ((FontResolverImpl) fontFamilyResolver).resolve(fontFamily, fontWeight, fontStatePrefix, fontStyle != null ? fontStyle.value : 65535);
        // Reads made inside FontStateCheck are observed, so a change to any of them triggers
        // onObservedReadsChanged.
        UiHelpersKt.observeSnapshot(this, new FontStateCheck(this, 0));
        this.needsResolve = true;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, MeasurableChild intrinsicMeasurable, int i) {
        clampLines(intrinsicMeasureScope);
        int i2 = this.resolvedMinLines;
        // Equal minimum and maximum mean a fixed height, which is returned without asking the
        // child. Otherwise the child's value is clamped into the range: with limits 40 and 120, a
        // child reporting 30 gives 40, and one reporting 150 gives 120.
        if (i2 == this.resolvedMaxLines) {
            return i2;
        }
        int min = intrinsicMeasurable.minIntrinsicHeight(i);
        int i3 = this.resolvedMinLines;
        int i4 = this.resolvedMaxLines;
        if (min < i3) {
            min = i3;
        }
        return min > i4 ? i4 : min;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onDetach() {
        this.resolvedStyle = null;
        this.resolvedTypeface = null;
        this.needsResolve = false;
    }

    @Override
    public final void onObservedReadsChanged() {
        // Re-observes only while a typeface is resolved, which onDetach clears, but the node still
        // marks itself for re-resolving either way.
        if (this.resolvedTypeface != null) {
            UiHelpersKt.observeSnapshot(this, new FontStateCheck(this, 1));
        }
        this.needsResolve = true;
        NodeInvalidation.invalidateMeasurement(this);
    }

    public final void updateLines(MeasuringScope measureScope, TextStyleSpec style, FontResolver fontResolver) {
        // Measures three lines of the style. heightForLines turns those line heights into the
        // limit for the configured count, using 1 and Integer.MAX_VALUE as the fallbacks for
        // minimum and maximum.
        LineHeights lineHeights = TextLineMeasurer.measure(style, measureScope, fontResolver, 3, true);
        float intrinsicLine1 = lineHeights.get(0);
        float intrinsicLine2 = lineHeights.get(1);
        float intrinsicLine3 = lineHeights.get(2);
        this.resolvedMinLines = NodeUtils.heightForLines(intrinsicLine1, intrinsicLine2, intrinsicLine3, this.minLinesSetting, 1);
        this.resolvedMaxLines = NodeUtils.heightForLines(intrinsicLine1, intrinsicLine2, intrinsicLine3, this.maxLinesSetting, Integer.MAX_VALUE);
    }

    public final void clampLines(IntrinsicScope intrinsicMeasureScope) {
        if (this.needsResolve) {
            updateLines(intrinsicMeasureScope, requireResolvedStyle(), (FontResolver) NodeLocals.currentValueOf(this, UiLocals.fontResolver));
            this.needsResolve = false;
        }
        // A negative minimum becomes 0, and a -1 maximum becomes Integer.MAX_VALUE. These writes
        // persist, so a later measure sees the clamped values.
        int i = this.resolvedMinLines;
        if (i < 0) {
            i = 0;
        }
        this.resolvedMinLines = i;
        int i2 = this.resolvedMaxLines;
        if (i2 == -1) {
            i2 = Integer.MAX_VALUE;
        }
        this.resolvedMaxLines = i2;
    }

    public final TextStyleSpec requireResolvedStyle() {
        TextStyleSpec style = this.resolvedStyle;
        if (style != null) {
            return style;
        }
        // Thrown when the style is requested before onAttach or after onDetach.
        throw RuntimeHelpers.illegalState("Resolved style is not set.");
    }

    @Override
    public final void onLayoutDirectionChange() {
        this.resolvedStyle = ComposeUtils.resolveDefaults(this.baseStyle, NodeUtils.requireLayoutNode(this).layoutDirection);
        this.needsResolve = true;
        NodeInvalidation.invalidateMeasurement(this);
    }

    @Override
    public final void onDensityChange() {
        // Line heights depend on density, so the limits must be recomputed at the next measure.
        this.needsResolve = true;
        NodeInvalidation.invalidateMeasurement(this);
    }

    @Override
    public final MeasureOutcome measure(MeasuringScope measureScope, MeasurableChild measurable, long j) {
        if (this.needsResolve) {
            updateLines(measureScope, requireResolvedStyle(), (FontResolver) NodeLocals.currentValueOf(this, UiLocals.fontResolver));
            this.needsResolve = false;
        }
        int i = this.resolvedMinLines;
        // A minimum of -1 keeps the incoming minimum height, and any other value is clamped into
        // the constraints. Example: constraints of 0 to 500 with limits 40 and Integer.MAX_VALUE
        // give the child a height range of 40 to 500.
        int s = i != -1 ? ComposeUtils.coerceIn(i, ConstraintsUtil.minHeight(j), ConstraintsUtil.maxHeight(j)) : ConstraintsUtil.minHeight(j);
        int i2 = this.resolvedMaxLines;
        PlacedChild measure = measurable.measure(ConstraintsUtil.copy(j, 0, 0, s, i2 != -1 ? ComposeUtils.coerceIn(i2, ConstraintsUtil.minHeight(j), ConstraintsUtil.maxHeight(j)) : ConstraintsUtil.maxHeight(j), 3));
        int width = measure.width;
        int height = measure.height;
        PlaceAction placeAction = new PlaceAction(measure, 3);
        // The node takes exactly the child's measured size and reports no alignment lines.
        return measureScope.layout(width, height, EmptyMapValue.INSTANCE, placeAction);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicMeasureScope, MeasurableChild intrinsicMeasurable, int i) {
        clampLines(intrinsicMeasureScope);
        int i2 = this.resolvedMinLines;
        int i3 = this.resolvedMaxLines;
        if (i2 == i3) {
            return i3;
        }
        int f = intrinsicMeasurable.maxIntrinsicHeight(i);
        int i4 = this.resolvedMinLines;
        int i5 = this.resolvedMaxLines;
        if (f < i4) {
            f = i4;
        }
        return f > i5 ? i5 : f;
    }
}
