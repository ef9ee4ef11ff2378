package unnamed

/**
 * How the month page lays out months: [Paged] shows one month per page (swipe between months),
 * [Continuous] scrolls through the weeks of all months in one list. Stored by name
 * (month_view_style).
 */
enum class MonthViewStyle { Paged, Continuous }
