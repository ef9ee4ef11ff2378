package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Holder of kotlin.collections map helpers: mapCapacity, mapOf, toMap, getValue(key, map). */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapCapacity {
    public static int mapCapacity(int expectedSize) { return IntMath.mapCapacity(expectedSize); }

    public static Map mapOf(Pair... pairs) { return MapsKt.mapOf(pairs); }

    public static Map toPairMap(Iterable pairs) { return MapsKt.toMap(pairs); }

    /** map.getValue(key), written (key, map). */
    public static Object getValue(Object key, Map map) { return MapsKt.getValue(map, key); }

    private MapCapacity() {}

    /** The map's value for key, which must be present (MapsKt.getValue). */
    public static Object T(Object key, java.util.Map map) { return kotlin.collections.MapsKt.getValue(map, key); }
}
