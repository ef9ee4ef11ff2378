package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holder of kotlin.jvm.internal.Intrinsics.areEqual. */
public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    private ObjectUtils() {}
}
