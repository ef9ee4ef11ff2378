package unnamed

/**
 * Holder of kotlin.text extension functions (StringsKt) under the names lowered callers use, including R8
 * letters (C0 trim, m0 isBlank, A0 take(n, s), q0 removePrefix, r0 removeSuffix, t0/u0 split, j0 indexOf,
 * e0 contains, v0 substringAfter, y0 substringBefore). A trailing Int is the `$default` mask of the
 * Kotlin function (bit 0 = first argument after the receiver).
 */
object StringOps {
    @JvmStatic fun C0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trim(text: String): String = text.trim()
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun trimmed(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun m0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
    @JvmStatic fun A0(count: Int, text: String): String = text.take(count)
    @JvmStatic fun take(text: String, count: Int): String = text.take(count)
    @JvmStatic fun take(text: CharSequence, count: Int): CharSequence = text.take(count)
    @JvmStatic fun removePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)
    @JvmStatic fun q0(text: String, prefix: CharSequence): String = text.removePrefix(prefix)
    @JvmStatic fun dropSuffix(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)
    @JvmStatic fun r0(text: String, suffix: CharSequence): String = text.removeSuffix(suffix)
    @JvmStatic fun containsChar(text: CharSequence, char: Char): Boolean = text.contains(char)
    @JvmStatic fun e0(text: CharSequence, char: Char): Boolean = text.contains(char)
    @JvmStatic fun v0(text: String, delimiter: Char): String = text.substringAfter(delimiter)
    @JvmStatic fun y0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
    @JvmStatic fun indexOf(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.indexOf(char, if (defaults and 2 != 0) 0 else startIndex)
    @JvmStatic fun j0(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int = indexOf(text, char, startIndex, defaults)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    /** startsWith(prefix, startIndex) with the arguments in the order (startIndex, text, prefix). */
    @JvmStatic fun startsWithAt(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex)
    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
    @JvmStatic fun repeat(text: CharSequence, count: Int): String = text.repeat(count)
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
    /** (editor) By characters (RecurrenceRuleCodec). */
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>, defaults: Int): List<String> = text.split(*delimiters)
    @JvmStatic fun u0(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
    @JvmStatic fun t0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun toIntOrNull(text: String, radix: Int): Int? = text.toIntOrNull(radix)
}
