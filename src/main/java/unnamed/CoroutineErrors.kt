package unnamed

/** Throw helpers (kotlin check/when outlines). */
object CoroutineErrors {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
