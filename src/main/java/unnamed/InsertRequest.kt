package unnamed

/** A new event asked for from outside (INSERT/EDIT intents): the prefilled form and the mode. */
data class InsertRequest(@JvmField val update: EventUpdate, @JvmField val mode: InsertMode)
