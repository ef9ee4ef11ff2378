package unnamed

/**
 * R8-merged static holder: p/q/r = coerceIn (float, int, int in range), n = coerceAtLeast, m0 = isBlank,
 * t0 = split(chars), v0 = substringAfter(char), y0 = substringBefore(char).
 *
 */
object gn3 {
    @JvmStatic fun p(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun q(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun r(value: Int, range: ClosedRange<Int>): Int = value.coerceIn(range)
    @JvmStatic fun <T : Comparable<T>> n(value: T, minimum: T): T = value.coerceAtLeast(minimum)
    @JvmStatic fun m0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun t0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun v0(text: String, delimiter: Char): String = text.substringAfter(delimiter)
    @JvmStatic fun y0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}
