package unnamed

/**
 * R8-merged suspend lambdas handed to combine(a, b) (CombinedFlow): kind selects the call site's
 * body. arity and completion are the lowered SuspendLambda constructor arguments.
 */
class CombineStep(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind.toInt()) {
        // SearchViewModel: the debounced query together with the requested page.
        2 -> kotlin.Pair(first, second)
        // CalendarViewModel (screens): the shown date with the page layout gives the page's DateSpan.
        3 -> CalendarPages.spanFor(first, second)
        else -> throw IllegalStateException("CombineStep: no body for kind $kind")
    }
}
