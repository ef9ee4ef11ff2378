package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holder of kotlin.jvm.internal.Intrinsics helpers (areEqual/equal/k, throwUninitialized) and CollectionsKt.lastIndex. */
public final class Objects2 {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean equal(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean k(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static int lastIndex(java.util.List<?> list) { return list.size() - 1; }

    private Objects2() {}
}
