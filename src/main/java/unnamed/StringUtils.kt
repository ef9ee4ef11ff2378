package unnamed

/**
 * Holder of kotlin.text extension functions (StringsKt) under the names lowered callers use. A trailing Int
 * is the `$default` mask of the Kotlin function (bit 0 = first argument after the receiver).
 */
object StringUtils {
    @JvmStatic fun trim(text: String): String = text.trim()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trimmed(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun lastChar(text: CharSequence): Char = text.last()
    @JvmStatic fun charAtOrNull(text: CharSequence, index: Int): Char? = text.getOrNull(index)
    @JvmStatic fun containsChar(text: CharSequence, char: Char): Boolean = text.contains(char)
    @JvmStatic fun endsWith(text: CharSequence, suffix: CharSequence): Boolean = text.endsWith(suffix)
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>, defaults: Int): List<String> = text.split(*delimiters)
    /** indexOf(char, startIndex) with `$default` mask (bit 1 = startIndex). */
    @JvmStatic fun indexOf(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.indexOf(char, if (defaults and 2 != 0) 0 else startIndex)
    /** indexOf(string, startIndex, ignoreCase) with `$default` mask (bit 1 = startIndex, bit 2 = ignoreCase). */
    @JvmStatic fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        text.indexOf(other, if (defaults and 2 != 0) 0 else startIndex, if (defaults and 4 != 0) false else ignoreCase)
    @JvmStatic fun indexOfChar(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int = indexOf(text, char, startIndex, defaults)
    @JvmStatic fun indexOfString(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaults: Int): Int =
        indexOf(text, other, startIndex, ignoreCase, defaults)
    @JvmStatic fun indexOfIgnoreCase(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean): Int =
        text.indexOf(other, startIndex, ignoreCase)
}
