package unnamed;

/** The launcher icon and name in use: the Calendula icon (DefaultNameAlias) or the calendar one (CalendarNameAlias). */
public enum AppIcon {
    CALENDULA,
    CALENDAR
}
