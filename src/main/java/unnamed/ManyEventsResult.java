/*
 * Immutable value for the import state that holds several parsed events, the warnings found, the
 * calendars on offer and an optional calendar name read from the file. equals, hashCode and
 * toString all cover the same four fields, so two results built from equal parts compare equal and
 * hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Objects;

public final class ManyEventsResult implements ImportUiState {
    public final List events;
    public final Set warnings;
    public final List calendars;
    public final String fileCalendarName;

    public ManyEventsResult(List events, Set warnings, List calendars, String fileCalendarName) {
        // getClass on a null reference throws NullPointerException, so a null events or warnings
        // fails here; calendars and fileCalendarName are not checked.
        events.getClass();
        warnings.getClass();
        this.events = events;
        this.warnings = warnings;
        this.calendars = calendars;
        this.fileCalendarName = fileCalendarName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ManyEventsResult) && Objects.equals(this.events, ((ManyEventsResult) obj).events) && Objects.equals(this.warnings, ((ManyEventsResult) obj).warnings) && this.calendars.equals(((ManyEventsResult) obj).calendars) && Objects.equals(this.fileCalendarName, ((ManyEventsResult) obj).fileCalendarName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual 31 multiplier; with every field hash equal to 1 and no
        // file name, ((1*31 + 1)*31 + 1)*31 gives 30783.
        int hashCode = (this.calendars.hashCode() + ((this.warnings.hashCode() + (this.events.hashCode() * 31)) * 31)) * 31;
        String name = this.fileCalendarName;
        // A null fileCalendarName adds 0, which matches equals treating two null names as equal.
        return hashCode + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        return "Many(events=" + this.events + ", warnings=" + this.warnings + ", calendars=" + this.calendars + ", fileCalendarName=" + this.fileCalendarName + ")";
    }
}
