package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8-merged static holder: k = Intrinsics.areEqual. */
public final class s32 {
    public static boolean k(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    private s32() {}
}
