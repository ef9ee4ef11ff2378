package unnamed;

/** R8-merged static holder: Y = mapCapacity (HashMap capacity for an expected size). */
public final class ln2 {
    private ln2() {}

    public static int Y(int expectedSize) { return IntMath.mapCapacity(expectedSize); }
}
