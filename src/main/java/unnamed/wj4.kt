package unnamed

/**
 * R8-merged holder of kotlin.text extension functions: w0 trim, e0 isBlank, U contains(char), p0 split(chars),
 * h0 lines, c0 indexOf(string, startIndex, ignoreCase, defaults), m0 replaceRange.
 */
object wj4 {
    @JvmStatic fun w0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun e0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun U(text: CharSequence, char: Char): Boolean = text.contains(char)
    @JvmStatic fun p0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun h0(text: CharSequence): List<String> = text.lines()
    /** indexOf(other, startIndex, ignoreCase) with `$default` mask (bit 1 = startIndex, bit 2 = ignoreCase). */
    @JvmStatic fun c0(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(other, if (defaults and 2 != 0) 0 else startIndex, if (defaults and 4 != 0) false else ignoreCase)
    @JvmStatic fun m0(text: CharSequence, startIndex: Int, endIndex: Int, replacement: CharSequence): CharSequence =
        text.replaceRange(startIndex, endIndex, replacement)
}
