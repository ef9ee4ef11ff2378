/*
 * Nine settings sections, available in declaration order through ordinal and values.
 */
package unnamed;

public enum SettingsSection {

    Appearance,
    Views,

    EventForm,
    Notifications,
    CalendarReminders,
    SpecialDates,
    Widgets,

    Licences,

    Backup
}
