package unnamed

/** Throw helpers (kotlin check/require/when outlines). */
object Failures {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    /** (value, message): the message is followed by the value. */
    @JvmStatic fun illegalState(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
    @JvmStatic fun noBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}
