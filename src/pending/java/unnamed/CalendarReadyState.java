/*
 * Immutable snapshot of a ready calendar: today, the first and last dates, a list of DayEntry
 * rows, week-start info, the clock format, a soften flag, widget options and the current instant.
 * getEventsForDay searches the day list for one date. equals, hashCode and toString cover all nine
 * fields in a value-class style.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CalendarReadyState implements CalendarState {
    public final boolean is24Hour;
    /**
     * Holds DayEntry elements; getEventsForDay casts each element to DayEntry.
     */
    public final ArrayList days;
    public final boolean soften;
    /**
     * Compared by reference in equals, not with equals.
     */
    public final LocaleInfo weekStart;
    public final InstantValue now;
    public final WidgetEventSet options;
    public final CalendarDate firstDay;
    public final CalendarDate lastDay;
    public final CalendarDate today;

    public CalendarReadyState(
            CalendarDate today,
            CalendarDate firstDay,
            CalendarDate lastDay,
            ArrayList days,
            LocaleInfo weekStart,
            boolean use24Hour,
            boolean soften,
            WidgetEventSet options,
            InstantValue now) {
        // Each getClass call throws NullPointerException when its argument is null. days and
        // options skip this check, although equals and hashCode call methods on them.
        today.getClass();
        firstDay.getClass();
        lastDay.getClass();
        weekStart.getClass();
        now.getClass();
        this.today = today;
        this.firstDay = firstDay;
        this.lastDay = lastDay;
        this.days = days;
        this.weekStart = weekStart;
        this.is24Hour = use24Hour;
        this.soften = soften;
        this.options = options;
        this.now = now;
    }

    /**
     * Scans the list in order and takes the first DayEntry whose date equals the argument. When
     * nothing matches, or the match has null events, it returns EmptyLists.INSTANCE, so callers
     * never receive null.
     */
    public final List getEventsForDay(CalendarDate date) {
        date.getClass();
        ArrayList days = this.days;
        int size = days.size();
        DayEntry found = null;
        for (int index = 0; index < size; index++) {
            DayEntry entry = (DayEntry) days.get(index);
            if (Objects2.areEqual(entry.date, date)) {
                found = entry;
                break;
            }
        }
        List list = found != null ? found.events : null;
        return list == null ? EmptyLists.INSTANCE : list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CalendarReadyState)) {
                return false;
            }
            CalendarReadyState that = (CalendarReadyState) other;
            // Any one differing field makes the objects unequal. Dates, the list, options and now
            // use equality, while weekStart must be the same instance.
            if (!Objects2.areEqual(this.today, that.today) || !Objects2.areEqual(this.firstDay, that.firstDay)
                    || !Objects2.areEqual(this.lastDay, that.lastDay) || !this.days.equals(that.days)
                    || this.weekStart != that.weekStart
                    || this.is24Hour != that.is24Hour || this.soften != that.soften
                    || !this.options.equals(that.options) || !Objects2.areEqual(this.now, that.now)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first mixBoolean chain is multiplied by 0, so iD equals the second chain. That chain
        // folds today, firstDay and lastDay (through their value fields), then days and weekStart,
        // with a factor of 31 at each step, and then mixes in is24Hour and soften.
        int iD = ResourceFormatter.mixBoolean(
                ResourceFormatter.mixBoolean(
                                        (this.weekStart.hashCode()
                                                        + ((this.days.hashCode()
                                                                        + ((this.lastDay.value.hashCode()
                                                                                        + ((this.firstDay.value.hashCode() + (this.today.value.hashCode() * 31))
                                                                                                * 31))
                                                                                * 31))
                                                                * 31))
                                                * 31,
                                        31,
                                        this.is24Hour),
                                31,
                                this.soften)
                        * 0 + ResourceFormatter.mixBoolean(
                ResourceFormatter.mixBoolean(
                        (this.weekStart.hashCode()
                                + ((this.days.hashCode()
                                + ((this.lastDay.value.hashCode()
                                + ((this.firstDay.value.hashCode() + (this.today.value.hashCode() * 31))
                                * 31))
                                * 31))
                                * 31))
                                * 31,
                        31,
                        this.is24Hour),
                31,
                this.soften);
        // options and now are folded in last, with one more factor of 31 between them.
        int optionsHash = (this.options.hashCode() + iD) * 31;
        return this.now.hashCode() + optionsHash;
    }

    @Override
    public final String toString() {
        // Prints every field under the label Ready, in constructor order.
        return "Ready(today="
                + this.today
                + ", firstDay="
                + this.firstDay
                + ", lastDay="
                + this.lastDay
                + ", days="
                + this.days
                + ", weekStart="
                + this.weekStart
                + ", is24Hour="
                + this.is24Hour
                + ", soften="
                + this.soften
                + ", options="
                + this.options
                + ", now="
                + this.now
                + ')';
    }
}
