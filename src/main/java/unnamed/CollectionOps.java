/*
 * Routes Java callers to Kotlin's collection extension functions, grouped as conversions,
 * ordering, element access, sublists, combining and joining. Several names lead to one function:
 * toSet, toDistinct, distinct, n0 and distinctList differ only in their return type. The argument
 * order of take, drop and getOrNull changes between overloads. Each member returns a new
 * collection and leaves its input unchanged. Every joining member ends in joinToString, which
 * turns the defaults mask back into Kotlin's default arguments.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holder of kotlin.collections extension functions (CollectionsKt) under the names lowered callers use,
 * including R8 letters (w0 last, n0 distinct, v0 joinToString).
 * joinToString-style members take (iterable, separator, prefix, postfix, transform, defaults) where the
 * defaults bits are Kotlin's: 1 separator, 2 prefix, 4 postfix, 32 transform.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CollectionOps {
    // --- conversions
    public static Set toSet(Iterable items) { return CollectionsKt.toSet(items); }
    // Array form of toSet, which keeps first-seen order and drops repeats.
    public static Set toSet(Object[] items) { return ArraysKt.toSet(items); }
    public static Set toDistinct(Iterable items) { return CollectionsKt.toSet(items); }
    public static List toList(Iterable items) { return CollectionsKt.toList(items); }
    public static List toOrderedList(Iterable items) { return CollectionsKt.toList(items); }
    // Keeps each element at its first position, so [a, b, a] gives [a, b].
    public static List distinct(Iterable items) { return CollectionsKt.distinct(items); }
    public static List n0(Iterable items) { return CollectionsKt.distinct(items); }
    public static List distinctList(Iterable items) { return CollectionsKt.distinct(items); }
    // The size must be positive, and the last chunk holds what remains: 5 items with size 2 give
    // chunks of 2, 2 and 1.
    public static List chunked(Iterable items, int size) { return CollectionsKt.chunked(items, size); }

    // --- ordering
    public static List sorted(Iterable items) { return CollectionsKt.sorted(items); }
    public static List sortedWith(Iterable items, Comparator comparator) { return CollectionsKt.sortedWith(items, comparator); }
    // Wraps the selector in a one-element array for compareBy. The sort is stable, and null keys
    // come first.
    public static List sortedBy(Iterable items, Function1 selector) {
        return CollectionsKt.sortedWith(items, ComparisonsKt.compareBy(new Function1[]{selector}));
    }

    // --- elements
    public static Object first(List items) { return CollectionsKt.first(items); }
    // Throws NoSuchElementException on an empty Iterable, whereas firstOrNull returns null.
    public static Object first(Iterable items) { return CollectionsKt.first(items); }
    public static Object firstOrNull(List items) { return CollectionsKt.firstOrNull(items); }
    public static Object firstOrNull(Iterable items) { return CollectionsKt.firstOrNull(items); }
    public static Object last(List items) { return CollectionsKt.last(items); }
    public static Object last(Iterable items) { return CollectionsKt.last(items); }
    public static Object w0(List items) { return CollectionsKt.last(items); }
    public static Object lastOrNull(List items) { return CollectionsKt.lastOrNull(items); }
    public static Object lastOrNull(Iterable items) { return CollectionsKt.lastOrNull(items); }
    // Returns null both for an empty Iterable and for one with two or more elements.
    public static Object singleOrNull(Iterable items) { return CollectionsKt.singleOrNull(items); }
    // The index comes first here. An index outside 0 until size, such as 3 in a list of 3, gives
    // null.
    public static Object getOrNull(int index, List items) { return CollectionsKt.getOrNull(items, index); }
    public static boolean contains(Iterable items, Object element) { return CollectionsKt.contains(items, element); }
    public static boolean contains(Object[] items, Object element) { return ArraysKt.contains(items, element); }
    public static boolean containsElement(Iterable items, Object element) { return CollectionsKt.contains(items, element); }

    // --- sublists
    public static List take(Iterable items, int count) { return CollectionsKt.take(items, count); }
    public static List take(int count, Iterable items) { return CollectionsKt.take(items, count); }
    // A count past the size gives an empty list, and a negative count throws
    // IllegalArgumentException.
    public static List drop(Iterable items, int count) { return CollectionsKt.drop(items, count); }
    public static List drop(int count, Iterable items) { return CollectionsKt.drop(items, count); }

    // --- combining
    public static ArrayList plus(Collection items, Iterable elements) { return (ArrayList) CollectionsKt.plus(items, elements); }
    public static List plus(Collection items, Object element) { return CollectionsKt.plus(items, element); }
    public static ArrayList concat(Collection items, Iterable elements) { return (ArrayList) CollectionsKt.plus(items, elements); }
    // Removes every occurrence of each element found in elements, not just the first.
    public static List minus(Iterable items, Iterable elements) { return CollectionsKt.minus(items, elements); }

    // --- joining
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        // A limit of -1 means no truncation, so the "..." marker never appears. With defaults 39
        // (1+2+4+32), the list [1, 2] joins as "1, 2".
        return CollectionsKt.joinToString(items,
                (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix,
                -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }
    public static String joinWithAffixes(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }
    public static String v0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    private CollectionOps() {}
}
