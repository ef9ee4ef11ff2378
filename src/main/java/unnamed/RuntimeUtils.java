package unnamed;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Holder of kotlin runtime helpers: Intrinsics.areEqual, Throwable.addSuppressed. */
public final class RuntimeUtils {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static void addSuppressed(Object error, Object suppressed) {
        ExceptionsKt.addSuppressed((Throwable) error, (Throwable) suppressed);
    }

    private RuntimeUtils() {}
}
