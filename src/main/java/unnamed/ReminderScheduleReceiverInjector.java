package unnamed;

/** Hilt injector entry point of ReminderScheduleReceiver (implemented by the application component). */
public interface ReminderScheduleReceiverInjector {
}
