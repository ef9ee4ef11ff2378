package unnamed

/**
 * R8-merged holder of kotlin.text extension functions: w0 trim, e0 isBlank.
 */
object wj4 {
    @JvmStatic fun w0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun e0(text: CharSequence): Boolean = text.isBlank()
}
