package unnamed;

/** R8-merged static holder; the build reads only its parser of per-calendar lists ("id=values;..."). */
public final class MapParsers {
    public static final IcsCalendarWriter calendarWriter = new IcsCalendarWriter("=");

    private MapParsers() {
    }
}
