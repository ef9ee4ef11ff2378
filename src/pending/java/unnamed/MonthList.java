/*
 * Fills a lazy list with one header and one body per month, for indexes 0 up to monthCount minus
 * 1; a count of zero or less adds nothing. Each month value comes from
 * CalendarUtils.monthFromIndex. The header uses the content type "month-header" and receives the
 * formatter and date range. The body uses "month-block" with key "month-" plus the index, and
 * receives the spacing, formatter, both content transforms and the selectable flag.
 */
package unnamed;

public final class MonthList implements Transform {
    public final int monthCount;
    public final MonthFormatter monthFormat;
    public final YearMonthValue dateRange;
    public final float spacing;
    public final boolean selectable;
    public final Transform headerContent;
    public final Transform dayContent;

    public MonthList(float spacing, int monthCount, MonthFormatter monthFormat,
                     Transform headerContent, Transform dayContent,
                     YearMonthValue dateRange, boolean selectable) {
        this.monthCount = monthCount;
        this.monthFormat = monthFormat;
        this.dateRange = dateRange;
        this.spacing = spacing;
        this.selectable = selectable;
        this.headerContent = headerContent;
        this.dayContent = dayContent;
    }

    @Override
    public final Object invoke(Object o) {
        LazyListBuilder builder = (LazyListBuilder) o;
        builder.getClass();
        for (int index = 0; index < this.monthCount; ++index) {
            YearMonthValue month = CalendarUtils.monthFromIndex(index);
            // Header and body keys are built per index, so each month gets its own pair of keys.
            String key = Texts.prefixed(index, "header-");
            MonthFormatter format = this.monthFormat;
            YearMonthValue range = this.dateRange;
            MonthHeader header = new MonthHeader(month, format, range, 1);
            // Both items are wrapped in ComposableLambda instances with fixed keys and true, so
            // each month's content is built by the lambda when the list composes it.
            builder.addHeader(key, "month-header", new ComposableLambda(-139203769, true, header));
            String monthKey = "month-" + index;
            MonthBlock content = new MonthBlock(this.spacing, index, this.monthFormat, this.headerContent, this.dayContent, month, this.selectable);
            builder.addItem(monthKey, "month-block", new ComposableLambda(-22596037, true, content));
        }
        return Unit.a;
    }
}
