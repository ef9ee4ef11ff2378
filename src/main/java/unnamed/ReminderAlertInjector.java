package unnamed;

/** Hilt injector of ReminderAlertActivity (implemented by the activity component). */
public interface ReminderAlertInjector {
}
