package unnamed

/** R8-merged throw helpers (kotlin check/require and androidx.collection throwIndexOutOfBounds outlines). */
object lp {
    /** IllegalStateException, e.g. "call to 'resume' before 'invoke' with coroutine". */
    @JvmStatic fun g(message: String): Nothing = throw IllegalStateException(message)

    /** require(...) failures such as "Required value was null." */
    @JvmStatic fun o(message: String): Nothing = throw IllegalArgumentException(message)

    /** An exhausted `when` over an enum. */
    @JvmStatic fun m(): Nothing = throw NoWhenBranchMatchedException()

    /** Reached after a call that returns Nothing (an endless collect). */
    @JvmStatic fun j(): Nothing = throw KotlinNothingValueException()

    @JvmStatic fun l(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
