package unnamed

internal class ScrollToMonth(
    private val pagerState: MonthPagerState,
    private val year: Int,
    private val range: YearRange,
    private val month: CalendarMonth,
) {
    /**
     * Two years past the range start, month 3, gives page 2*12 + 3 - 1 = 26.
     */
    suspend operator fun invoke() {
        // One page per month, counted from the first year of the range.
        pagerState.scrollToPage((year - range.start) * 12 + month.number - 1)
    }
}
