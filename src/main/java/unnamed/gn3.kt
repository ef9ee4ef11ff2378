package unnamed

/**
 * R8-merged static holder: n = coerceAtLeast, m0 = isBlank.
 *
 */
object gn3 {
    @JvmStatic fun <T : Comparable<T>> n(value: T, minimum: T): T = value.coerceAtLeast(minimum)
    @JvmStatic fun m0(text: CharSequence): Boolean = text.isBlank()
}
