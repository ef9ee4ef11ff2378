package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.Instant;

/**
 * Kind 13 (the only one used): a timed event -> RawEvent(event, startMin, endMin) with its minutes from the
 * day start, clamped to [dayStart, dayEnd), or null when it does not overlap the day (UiHelpersKt.layoutEvents).
 */
public final class EventMapper implements Function1<Object, Object> {
    private final Instant dayStart;
    private final Instant dayEnd;

    public EventMapper(int kind, Instant dayStart, Instant dayEnd) {
        this.dayStart = dayStart;
        this.dayEnd = dayEnd;
    }

    @Override
    public Object invoke(Object value) {
        CountdownEvent event = (CountdownEvent) value;
        if (event.end.compareTo(dayStart) <= 0 || event.start.compareTo(dayEnd) >= 0) {
            return null;
        }
        Instant start = event.start.compareTo(dayStart) < 0 ? dayStart : event.start;
        Instant end = event.end.compareTo(dayEnd) > 0 ? dayEnd : event.end;
        long base = dayStart.toEpochMilliseconds();
        return new RawEvent(event, (int) ((start.toEpochMilliseconds() - base) / 60000L), (int) ((end.toEpochMilliseconds() - base) / 60000L));
    }
}
