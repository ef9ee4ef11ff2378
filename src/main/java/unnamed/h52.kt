package unnamed

/**
 * R8-merged static holder: O = Result.throwOnFailure.
 */
object h52 {
    @JvmStatic
    fun O(result: Any?) = ResultChecks.throwOnFailure(result)
}
