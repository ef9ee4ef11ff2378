package unnamed

/** Throw helpers (kotlin check/require outlines). */
object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    /** (message, value, message2): the parts joined. */
    @JvmStatic fun fail(message: String, value: Any?, message2: String): Nothing = throw IllegalArgumentException(message + value + message2)
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
