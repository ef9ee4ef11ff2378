package unnamed

/** Holder of kotlin.collections set functions (SetsKt / CollectionsKt): plus, minus, union. */
object SetOps {
    @JvmStatic fun plus(set: Set<Any?>, element: Any?): Set<Any?> = set + element
    @JvmStatic fun combine(set: Set<Any?>, elements: Iterable<Any?>): Set<Any?> = set + elements
    @JvmStatic fun include(set: Set<Any?>, elements: Iterable<Any?>): Set<Any?> = set + elements
    @JvmStatic fun union(set: Iterable<Any?>, other: Iterable<Any?>): Set<Any?> = set union other
    @JvmStatic fun minus(set: Set<Any?>, elements: Iterable<Any?>): Set<Any?> = set - elements.toSet()
    @JvmStatic fun difference(set: Set<Any?>, elements: Iterable<Any?>): Set<Any?> = set - elements.toSet()
    @JvmStatic fun exclude(set: Set<Any?>, elements: Iterable<Any?>): Set<Any?> = set - elements.toSet()
    @JvmStatic fun without(set: Set<Any?>, element: Any?): Set<Any?> = set - element
}
