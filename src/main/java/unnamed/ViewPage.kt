package unnamed

/** Open a calendar page (OPEN_VIEW extra); [kind] is null when the name matched no page. */
data class ViewPage(@JvmField val kind: PageKind?) : NavigationTarget
