package unnamed

/**
 * Runs the list through [store] with the operation picked by [kind].
 */
class ListFlowInterActionMouse(
    val store: jf3,
    val moshPageType: List<*>,
    val kind: Int
) : suspend (be0) -> Unit {
    override suspend fun invoke(scope: be0) {
        val target = store.a
        // Kinds 0 to 2 pass the kind on to rb3 unchanged. Any other value uses rk0 on the whole
        // target.
        when (kind) {
            0 -> h52.n(target.a, rb3(moshPageType, null, 0))
            1 -> h52.n(target.a, rb3(moshPageType, null, 1))
            2 -> h52.n(target.a, rb3(moshPageType, null, 2))
            else -> h52.n(target.a, rk0(target, o93(6, moshPageType), null, 9))
        }
    }
}
