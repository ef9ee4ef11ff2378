package unnamed

/**
 * R8-merged holder of kotlin.collections functions (CollectionsKt): R0 firstOrNull,
 * X0 joinToString (`$default` mask: 1 separator, 2 prefix, 4 postfix, 32 transform),
 * j1 sorted, k1 sortedWith.
 */
object le0 {
    @JvmStatic fun <T> R0(items: Iterable<T>): T? = items.firstOrNull()
    @JvmStatic fun <T : Comparable<T>> j1(items: Iterable<T>): List<T> = items.sorted()
    @JvmStatic fun <T> k1(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
    @JvmStatic fun X0(
        items: Iterable<Any?>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?, defaults: Int,
    ): String = items.joinToString(
        if (defaults and 1 != 0 || separator == null) ", " else separator,
        if (defaults and 2 != 0 || prefix == null) "" else prefix,
        if (defaults and 4 != 0 || postfix == null) "" else postfix,
        transform = if (defaults and 32 != 0) null else transform,
    )
}
