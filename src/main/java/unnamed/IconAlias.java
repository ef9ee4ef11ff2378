package unnamed;

/** The launcher activity aliases of the app name: DefaultNameAlias (Calendula) and CalendarNameAlias (Calendar). */
public enum IconAlias {
    DEFAULT,
    CALENDAR
}
