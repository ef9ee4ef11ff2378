package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality checks (kotlin.jvm.internal.Intrinsics.areEqual: null-safe equals). */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
