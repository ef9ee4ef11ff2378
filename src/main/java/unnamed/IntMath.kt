package unnamed

/**
 * Holder of kotlin.collections map functions (MapsKt): mapOf, toMap, plus, getValue, map[key]
 * (getOrNull) and the HashMap capacity helper mapCapacity. Calls written (key, map) keep that order.
 */
object IntMath {
    @JvmStatic fun mapOf(vararg pairs: kotlin.Pair<Any?, Any?>): Map<Any?, Any?> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun toMap(pairs: Iterable<kotlin.Pair<Any?, Any?>>): Map<Any?, Any?> = pairs.toMap()
    @JvmStatic fun plus(map: Map<Any?, Any?>, other: Map<Any?, Any?>): Map<Any?, Any?> = map + other
    /** map.getValue(key), written (key, map). */
    @JvmStatic fun getValue(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)
    /** map[key], written (key, map). */
    @JvmStatic fun getOrNull(key: Any?, map: Map<Any?, Any?>): Any? = map[key]

    /** The initial HashMap capacity that holds [expectedSize] entries without rehashing (MapsKt.mapCapacity). */
    @JvmStatic fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
