package unnamed;

import java.util.LinkedHashMap;

/** Column values of a provider row being built (ExceptionOccurrenceWriter's cancelled exception), handed to CalendarStore.toContentValues. */
public final class ValuesMap extends LinkedHashMap<String, Object> {
    /** The finished values. */
    public ValuesMap build() {
        return this;
    }
}
