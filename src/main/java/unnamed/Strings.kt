package unnamed

import androidx.compose.runtime.Composer

/** Holder of string helpers: concatenation outlines, kotlin.text functions, and a replace-group stringResource read. */
object Strings {
    @JvmStatic fun concat(a: Any?, b: Any?): String = a.toString() + b.toString()
    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?): String = a.toString() + b.toString() + c.toString()
    @JvmStatic fun concat3(a: Any?, b: Any?, c: Any?): String = a.toString() + b.toString() + c.toString()
    @JvmStatic fun join(a: Any?, b: Any?, c: Any?): String = a.toString() + b.toString() + c.toString()
    /** "fromIndex: 3 > toIndex: 1" built as prefix + from + infix + to. */
    @JvmStatic fun rangeMessage(from: Int, to: Int, prefix: String, infix: String): String = prefix + from + infix + to
    @JvmStatic fun isBlank(text: Any?): Boolean = (text as CharSequence).isBlank()
    @JvmStatic fun removePrefix(text: Any?, prefix: CharSequence): String = (text as String).removePrefix(prefix)
    @JvmStatic fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    /** stringResource(id) read inside a replace group with the given key. */
    @JvmStatic fun replaceGroupString(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = LoweredCompose.stringResource(id, composer2)
        composer.endReplaceGroup()
        return text
    }
}
