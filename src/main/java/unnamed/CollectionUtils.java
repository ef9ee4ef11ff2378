package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection helpers (kotlin.collections.*Kt) under the name the code calls them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements).isEmpty() ? CollectionsKt.emptyList() : CollectionsKt.listOf(elements);
    }

    public static ArrayList mutableListOf(Object[] elements) {
        return (ArrayList) CollectionsKt.mutableListOf(elements);
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static kotlin.ranges.IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static Comparable maxOf(Comparable a, Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }

    public static Comparator compareBy(Function1... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }

    // the date picker dialog of the event editor (EditorUi.datePickerDialog).
    public static void datePickerDialog(kotlinx.datetime.LocalDate date, kotlin.jvm.functions.Function1 onPick,
            kotlin.jvm.functions.Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        EditorUi.datePickerDialog(date, onPick, onDismiss, composer, changed);
    }

    /** A list to add to (buildList's builder; the iCalendar writers collect lines in it). */
    public static List newListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    /** The finished read-only list of a list builder. */
    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }
}
