package unnamed

/** Holder of kotlin.collections set functions (SetsKt / CollectionsKt): union. */
object SetOps {
    @JvmStatic fun union(set: Iterable<Any?>, other: Iterable<Any?>): Set<Any?> = set union other
}
