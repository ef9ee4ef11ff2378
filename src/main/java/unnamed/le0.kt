package unnamed

/**
 * R8-merged holder of kotlin.collections functions (CollectionsKt): R0 firstOrNull,
 * X0 joinToString (`$default` mask: 1 separator, 2 prefix, 4 postfix, 32 transform), d1 plus,
 * j1 sorted, k1 sortedWith, p1 toList, t1 toSet.
 */
object le0 {
    @JvmStatic fun <T> R0(items: Iterable<T>): T? = items.firstOrNull()
    @JvmStatic fun <T> d1(items: Collection<T>, element: T): List<T> = items + element
    @JvmStatic fun <T : Comparable<T>> j1(items: Iterable<T>): List<T> = items.sorted()
    @JvmStatic fun <T> k1(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)
    @JvmStatic fun <T> p1(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> t1(items: Iterable<T>): Set<T> = items.toSet()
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
