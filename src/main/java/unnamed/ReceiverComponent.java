package unnamed;

/** Hilt injector entry point of EventReminderReceiver (implemented by the application component). */
public interface ReceiverComponent {
}
