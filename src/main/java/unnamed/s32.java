package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8-merged static holder: k = Intrinsics.areEqual, W = throwUninitializedPropertyAccessException, c0 = CollectionsKt.reversed. */
public final class s32 {
    public static boolean k(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void W(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
    public static <T> java.util.List<T> c0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.reversed(items); }

    private s32() {}
}
