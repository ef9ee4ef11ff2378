package unnamed

/**
 * Collects [flow] into [block]; [kind] picks the collector variant.
 */
class FlowOperatorImpl(
    val flow: w31,
    val block: su2,
    val kind: Int
) : suspend (be0) -> Unit {
    override suspend fun invoke(scope: be0) {
        when (kind) {
            // Only kind 0 selects variant 1. Every other value selects variant 3.
            0 -> flow.c(z31(block, 1))
            else -> flow.c(z31(block, 3))
        }
    }
}
