// app: EventReminderReceiver's field `eventRepository` and its injection line (de/pelrelor/calendula/data/reminders/EventReminderReceiver.java), moved verbatim: EventRepository exists nowhere and the provider-alert action does not use it.
import unnamed.EventRepository;
    public EventRepository eventRepository;
                    receiver.eventRepository = (EventRepository) entryPoint.eventRepositoryProvider.get();
