package unnamed;

/** A month-widget lane cell showing one event. */
public final class EventContent implements CellContent {
    public final CountdownEvent event;

    public EventContent(CountdownEvent event) {
        this.event = event;
    }
}
