package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The selectors and the filter of UiHelpersKt's event layouts (R8-merged lambda class): 1 = is the event
 * all-day (those are left out of the timed layout), 2/3 = a RawEvent's start/end minute, 4 = a DayRange's
 * first day index, 5/6 = its event's start/end.
 */
public final class SortKey implements Function1<Object, Object> {
    private final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1: return ((CountdownEvent) value).allDay;
            case 2: return ((RawEvent) value).startMin;
            case 3: return ((RawEvent) value).endMin;
            case 4: return ((DayRange) value).startIndex;
            case 5: return ((DayRange) value).item.start;
            default: return ((DayRange) value).item.end;
        }
    }
}
