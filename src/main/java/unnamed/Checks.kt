package unnamed

/** Throw helpers (kotlin check/require outlines) and Intrinsics.areEqual. */
object Checks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
    /** (message, value, message2): the parts joined. */
    @JvmStatic fun fail(message: String, value: Any?, message2: String): Nothing = throw IllegalArgumentException(message + value + message2)
    @JvmStatic fun check(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
