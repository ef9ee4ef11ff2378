package unnamed;

/** Hilt injector entry point of ReminderActionReceiver (implemented by the application component). */
public interface ReminderActionReceiverInjector {
}
