/*
 * Static forwards to kotlin.text trimming and search functions; the Int-masked overloads rebuild
 * Kotlin's default arguments before making the call.
 */
package unnamed

/** Holder of kotlin.text extension functions (StringsKt) under the names lowered callers use. */
object StringTrimmer {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun trim(text: String): String = text.trim()
    /**
     * Strips every trailing char found in chars; for example, "a//" with ['/'] gives "a".
     */
    @JvmStatic fun trimEnd(text: String, chars: CharArray): String = text.trimEnd(*chars)
    @JvmStatic fun trimEnd(text: String, char: Char): String = text.trimEnd(char)
    @JvmStatic fun trimStart(text: String, chars: CharArray): String = text.trimStart(*chars)
    @JvmStatic fun removePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)
    @JvmStatic fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)
    /**
     * An index outside 0 until length gives null instead of throwing.
     */
    @JvmStatic fun getOrNull(text: CharSequence, index: Int): Char? = text.getOrNull(index)
    /** lastIndexOf(char, startIndex) with `$default` mask (bit 1 = startIndex). */
    @JvmStatic fun lastIndexOf(text: CharSequence, char: Char, startIndex: Int, defaults: Int): Int =
        text.lastIndexOf(char, if (defaults and 2 != 0) text.lastIndex else startIndex)
    @JvmStatic fun split(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    /**
     * The mask is not read: the split is case-sensitive and puts no cap on the number of pieces.
     */
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>, defaults: Int): List<String> = text.split(*delimiters)
}
