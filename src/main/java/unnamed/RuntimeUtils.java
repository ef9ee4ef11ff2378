package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holder of kotlin runtime helpers: Intrinsics.areEqual. */
public final class RuntimeUtils {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    private RuntimeUtils() {}
}
