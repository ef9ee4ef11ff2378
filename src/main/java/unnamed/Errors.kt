package unnamed

/** Throw helpers (kotlin check/require/when outlines and library throwXxxException helpers). */
object Errors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    /** (value, message): the message is followed by the value. */
    @JvmStatic fun illegalArgument(value: Any?, message: String): Nothing = throw IllegalArgumentException(message + value)
    @JvmStatic fun failNotProvided(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failIndex(message: String): Nothing = throw IndexOutOfBoundsException(message)
    @JvmStatic fun failEmpty(): Nothing = throw NoSuchElementException("List is empty.")
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
