package unnamed

/** Holder of kotlin.collections set functions (SetsKt): setOf, plus/minus of an element. */
object SetUtils {
    @JvmStatic fun of(elements: Array<out Any?>): Set<Any?> = setOf(*elements)
    @JvmStatic fun plusElement(set: Set<Any?>, element: Any?): Set<Any?> = set + element
    @JvmStatic fun minusElement(set: Set<Any?>, element: Any?): Set<Any?> = set - element
}
