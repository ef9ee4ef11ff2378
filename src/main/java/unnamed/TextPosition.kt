package unnamed

/** Where a row stands in a group of rows (its corners and separators follow from it). */
enum class TextPosition {
    Top, Middle, Bottom, Alone;

    companion object {
        /** The position of row [index] of [count] rows. */
        @JvmStatic
        fun positionOf(index: Int, count: Int): TextPosition = when {
            count <= 1 -> Alone
            index == 0 -> Top
            index >= count - 1 -> Bottom
            else -> Middle
        }
    }
}
