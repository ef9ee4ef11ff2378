package unnamed

/** Open the new-event editor, on the day [dateIso] (ISO yyyy-MM-dd) or, when null, on today. */
data class CreateEvent(@JvmField val dateIso: String?) : NavigationTarget
