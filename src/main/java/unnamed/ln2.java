package unnamed;

import java.util.Map;

/** R8-merged static holder: Y = mapCapacity (HashMap capacity for an expected size), f0 = Map.toMap (a snapshot copy). */
public final class ln2 {
    private ln2() {}

    public static int Y(int expectedSize) { return IntMath.mapCapacity(expectedSize); }

    public static <K, V> Map<K, V> f0(Map<? extends K, ? extends V> map) { return kotlin.collections.MapsKt.toMap(map); }
}
