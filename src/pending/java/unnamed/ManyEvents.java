/*
 * Value holder for a batch of events, together with a set of warnings, a list of calendars and an
 * optional file calendar name. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ManyEvents implements EventsSummary {
    public final ArrayList calendars;
    public final List events;
    public final String fileCalendarName;
    public final Set warnings;

    public ManyEvents(
            List events, Set warnings, ArrayList calendars, String fileCalendarName) {
        // events and warnings must be non-null, or getClass throws NullPointerException. calendars
        // and fileCalendarName are not checked here.
        events.getClass();
        warnings.getClass();
        this.events = events;
        this.warnings = warnings;
        this.calendars = calendars;
        this.fileCalendarName = fileCalendarName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManyEvents)) {
            return false;
        }
        ManyEvents that = (ManyEvents) obj;
        // Compared in field order, so the check stops at the first difference. calendars is
        // compared with equals directly, while the other fields go through areEqual.
        return Objects2.areEqual(this.events, that.events)
                && Objects2.areEqual(this.warnings, that.warnings)
                && this.calendars.equals(that.calendars)
                && Objects2.areEqual(this.fileCalendarName, that.fileCalendarName);
    }

    @Override
    public final int hashCode() {
        // Uses a multiplier of 31 in the order events, warnings, calendars, then fileCalendarName.
        // These are the same fields equals compares, so equal objects hash alike.
        int iHashCode =
                (this.calendars.hashCode()
                                + ((this.warnings.hashCode() + (this.events.hashCode() * 31))
                                        * 31))
                        * 31;
        String str = this.fileCalendarName;
        // A null fileCalendarName adds 0 instead of throwing.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Many(events="
                + this.events
                + ", warnings="
                + this.warnings
                + ", calendars="
                + this.calendars
                + ", fileCalendarName="
                + this.fileCalendarName
                + ')';
    }
}
