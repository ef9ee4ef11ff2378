package unnamed;

/** Start and stop hooks of a callback tied to a lifecycle (CalendarUtils and its subclasses). */
public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
