package unnamed

/** A link found in an event's description: TaskRunner kind 3 opens [url] in a browser. */
data class LinkTarget(@JvmField val url: String)

/** A phone number found in an event's text: TaskRunner kind 4 opens the dialer with [number]. */
data class PhoneContact(@JvmField val number: String)
