package unnamed

/** Holder of kotlin.collections set functions (SetsKt): setOf, plus/minus of an element, toggle, and the set builder's build. */
object SetUtils {
    @JvmStatic fun of(elements: Array<out Any?>): Set<Any?> = setOf(*elements)
    @JvmStatic fun plus(set: Set<Any?>, element: Any?): Set<Any?> = set + element
    @JvmStatic fun plusElement(set: Set<Any?>, element: Any?): Set<Any?> = set + element
    @JvmStatic fun minus(set: Set<Any?>, element: Any?): Set<Any?> = set - element
    @JvmStatic fun minusElement(set: Set<Any?>, element: Any?): Set<Any?> = set - element
    /** The set without [element] if it holds it, else with it. */
    @JvmStatic fun toggle(set: Set<Any?>, element: Any?): Set<Any?> = if (element in set) set - element else set + element
    /** buildSet's last step: the filled builder as a read-only set. */
    @JvmStatic fun build(builder: Set<Any?>): Set<Any?> = builder.toSet()
}
