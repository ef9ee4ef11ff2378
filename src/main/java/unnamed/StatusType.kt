package unnamed

/**
 * A row's place in a group of rows (Top, Middle, Bottom, Alone: its corners follow from it), and, for
 * the event status picker, an event's availability (Busy, Free).
 */
enum class StatusType {
    Top, Middle, Bottom, Alone, Busy, Free;

    companion object {
        /** The place of row [index] of [count] rows. */
        @JvmStatic
        fun positionOf(index: Int, count: Int): StatusType = when {
            count <= 1 -> Alone
            index == 0 -> Top
            index >= count - 1 -> Bottom
            else -> Middle
        }
    }
}
