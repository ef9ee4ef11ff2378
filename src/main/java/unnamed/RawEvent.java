/*
 * Pairs a CountdownEvent with start and end minutes as an immutable record whose equality and hash
 * cover all three fields.
 */
package unnamed;

public final class RawEvent {
    public final CountdownEvent event;
    public final int startMin, endMin;

    public RawEvent(CountdownEvent event, int startMin, int endMin) {
        this.event = event;
        this.startMin = startMin;
        this.endMin = endMin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RawEvent)) return false;
        RawEvent e = (RawEvent) o;
        // Event equality goes through ResultParser.areEqual, while the minutes must match exactly.
        return ResultParser.areEqual(this.event, e.event)
                && this.startMin == e.startMin
                && this.endMin == e.endMin;
    }

    @Override
    public int hashCode() {
        // Starts from the event's hash times 31, mixes in startMin through HashMixer.mix, then
        // adds endMin's hash.
        int result = this.event.hashCode() * 31;
        result = HashMixer.mix(this.startMin, result, 31);
        return Integer.hashCode(this.endMin) + result;
    }

    @Override
    public String toString() {
        return "Raw(event=" + this.event
                + ", startMin=" + this.startMin
                + ", endMin=" + this.endMin + ")";
    }
}
