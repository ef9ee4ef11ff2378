/*
 * Three static names all forward to Kotlin's Intrinsics.areEqual, which counts two nulls as equal
 * and otherwise calls a.equals(b).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holder of kotlin.jvm.internal.Intrinsics.areEqual (areEqual, same, areSame). */
public final class Equality {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean same(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean areSame(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    private Equality() {}
}
