/*
 * Static string concatenation and kotlin.text forwards for lowered callers.
 */
package unnamed

/** Holder of string helpers: concatenation outlines and kotlin.text functions. */
object Strings {
    /**
     * Any?.toString() turns null into "null", so concat(null, "x") gives "nullx".
     */
    @JvmStatic fun concat(a: Any?, b: Any?): String = a.toString() + b.toString()
    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?): String = a.toString() + b.toString() + c.toString()
    /**
     * Gives the same result as the three-argument concat.
     */
    @JvmStatic fun join(a: Any?, b: Any?, c: Any?): String = a.toString() + b.toString() + c.toString()
    /**
     * Replaces every occurrence, case-sensitively.
     */
    @JvmStatic fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
