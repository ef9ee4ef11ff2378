package unnamed

/**
 * Show the day [date] (ISO yyyy-MM-dd) in the calendar; [source] is the page the link came from
 * (a widget), null for calendar time links.
 */
data class ViewDate(@JvmField val date: String, @JvmField val source: PageKind?) : NavigationTarget
