package unnamed

/** Throw helpers (kotlin check/when outlines). */
object CoroutineErrors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    /** An exhausted `when` over an enum. */
    @JvmStatic fun m(): Nothing = throw NoWhenBranchMatchedException()
    /** FileProvider path failures: (value, message), the message is followed by the value. */
    @JvmStatic fun q(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
    @JvmStatic fun r(message: String): Nothing = throw IllegalArgumentException(message)
}
