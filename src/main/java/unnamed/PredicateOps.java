package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Holder of kotlin.jvm.internal.Intrinsics helpers (areEqual and its other names, compare, throwUninitialized). */
public final class PredicateOps {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean equal(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static boolean isSame(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static int compare(int a, int b) { return Intrinsics.compare(a, b); }
    public static int compare(long a, long b) { return Intrinsics.compare(a, b); }
    public static void throwUninitialized(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    private PredicateOps() {}

    // a calendar whose switch cannot change (no write access: read-only calendars stay as they are).
    public static boolean isFixed(CalendarEntry entry) { return !entry.isSyncable(); }

    /** (editor) A calendar new events can go to: writable, synced and not deleted (ConfigBuilder). */
    public static boolean isActive(CalendarEntry calendar) {
        return !calendar.locked && calendar.synced && !calendar.deleted;
    }

    /** (calendarlist) A calendar left out of its group's show-all switch: one that does not sync its events. */
    public static boolean isFiltered(EventItem item) { return !item.syncEvents; }
}
