/*
 * Captures a full set of chart inputs. When invoked with a composer and an int, it forwards all of
 * them to ChartRenderer.renderChart along with IntLiteral.of(1), then returns Unit. The composer
 * argument is cast to UiComposer, so any other type fails with a ClassCastException.
 */
package unnamed;

public final class ChartLayerAction implements ContentLambda4 {
    public final int changed;
    public final ChartAxis $axis;
    public final ChartLabel $labels;
    public final ChartMarker $markers;
    public final ContentModifier $onDragEnd;
    public final ContentModifier $onDragStart;
    public final ChartPalette $palette;
    public final ChartStyle $style;
    public final long $timeMillis;
    public final MonthRange $values;
    public final Long $windowMillis;

    /**
     * Parameter order differs from field order: the boxed window length comes first and may be
     * null, while the time is a primitive long.
     */
    public ChartLayerAction(Long l, long j, int i, ContentModifier contentModifier, ContentModifier contentModifier2, ChartStyle chartStyle, MonthRange monthRange, ChartPalette chartPalette, ChartAxis chartAxis, ChartMarker chartMarker, ChartLabel chartLabel, int i2) {
        this.$windowMillis = l;
        this.$timeMillis = j;
        this.changed = i;
        this.$onDragStart = contentModifier;
        this.$onDragEnd = contentModifier2;
        this.$style = chartStyle;
        this.$values = monthRange;
        this.$palette = chartPalette;
        this.$axis = chartAxis;
        this.$markers = chartMarker;
        this.$labels = chartLabel;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // changed is passed as stored, without the | 1 that the sibling actions apply, and the
        // final argument is a fixed IntLiteral.of(1).
        ChartRenderer.renderChart(this.$windowMillis, this.$timeMillis, this.changed, this.$onDragStart, this.$onDragEnd, this.$style, this.$values, this.$palette, this.$axis, this.$markers, this.$labels, composer, IntLiteral.of(1));
        return UnitValue.INSTANCE;
    }
}
