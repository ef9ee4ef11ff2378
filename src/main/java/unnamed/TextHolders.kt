package unnamed

import java.io.File

/** Holder of kotlin.io file readers (readText, readLines). */
object MiscHelpers {
    @JvmStatic fun readText(file: File): String = file.readText()
    @JvmStatic fun readLines(file: File): List<String> = file.readLines()
}

/** Holder of kotlin.text extension functions (StringsKt). */
object TextHelpers {
    @JvmStatic fun isBlank(text: Any?): Boolean = (text as CharSequence).isBlank()
    @JvmStatic fun trim(text: Any?): CharSequence = (text as CharSequence).trim()
    @JvmStatic fun trimEnd(text: String): String = text.trimEnd()
    @JvmStatic fun lines(text: CharSequence): List<String> = text.lines()
    @JvmStatic fun take(text: String, count: Int): String = text.take(count)
    @JvmStatic fun last(text: CharSequence): Char = text.last()
    @JvmStatic fun dropLast(text: String, count: Int): String = text.dropLast(count)
    @JvmStatic fun removePrefix(text: String, prefix: CharSequence): String = text.removePrefix(prefix)
}

/** Holder of kotlin.text number parsing (toIntOrNull, toLongOrNull). */
object NumberParsing {
    @JvmStatic fun toIntOrNull(text: String): Int? = text.toIntOrNull()
    @JvmStatic fun toLongOrNull(text: String): Long? = text.toLongOrNull()
    @JvmStatic fun parseLongOrNull(text: String): Long? = text.toLongOrNull()
    @JvmStatic fun parseLongOrNull(text: String, radix: Int): Long? = text.toLongOrNull(radix)
}

/** kotlin.collections.EmptyList under this name: INSTANCE = emptyList(). */
object EmptyListObject {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}

/** Throw helpers (kotlin check/require/error outlines); (value, message) forms put the message first. */
object ErrorHelpers {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failWithClass(type: Any?, message: String): Nothing = throw IllegalStateException(message + type)
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("unreachable")
}

/** Holder of kotlin.collections list functions (first). */
object ListHelpers {
    @JvmStatic fun first(list: List<*>): Any? = list.first()
}

/** Holder of kotlin.collections factories from arrays (listOf, mutableListOf, setOf). */
object ArrayHelpers {
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = elements.asList()
    @JvmStatic fun mutableListOf(elements: Array<out Any?>): MutableList<Any?> = kotlin.collections.mutableListOf(*elements)
    @JvmStatic fun toSet(vararg elements: Any?): Set<Any?> = elements.toSet()
}
