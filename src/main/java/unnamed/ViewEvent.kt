package unnamed

/** Open the details of one event occurrence (times in epoch millis, 0 when unknown) sent from [source]. */
data class ViewEvent(
    @JvmField val eventId: Long,
    @JvmField val begin: Long,
    @JvmField val end: Long,
    @JvmField val source: PageKind,
) : NavigationTarget
