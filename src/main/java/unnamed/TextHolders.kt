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
    @JvmStatic fun failWithClass(type: Any?, message: String): Nothing = throw IllegalStateException(message + type)
}
