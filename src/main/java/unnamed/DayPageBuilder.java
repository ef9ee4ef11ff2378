package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;

/**
 * Lays out a page's events as the day views draw them (the layout of UiHelpersKt):
 * all-day events in rows over the page's days, timed events in columns per day.
 */
public final class DayPageBuilder {
    private DayPageBuilder() {
    }

    public static DayPageState build(DateSpan span, List days, LocalDate today, List events, TimeZone zone) {
        ArrayList allDay = new ArrayList();
        ArrayList timed = new ArrayList();
        for (Object item : events) {
            if (((CountdownEvent) item).allDay) {
                allDay.add(item);
            } else {
                timed.add(item);
            }
        }
        LinkedHashMap byDay = new LinkedHashMap();
        for (Object day : days) {
            byDay.put(day, UiHelpersKt.layoutEvents(timed, (LocalDate) day, zone));
        }
        return new DayPageState(span.kind, span.index, days, today, UiHelpersKt.computeIntervals(allDay, days, zone), byDay, events);
    }
}
