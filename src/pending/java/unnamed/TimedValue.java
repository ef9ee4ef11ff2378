/*
 * Snapshot record that pairs a ve3 value with an int version under the id handed to fj4. a copies
 * both fields from another record, and b and c create new records that carry only the value.
 */
package unnamed;

public final class TimedValue
extends fj4 {
    public int version;
    public ve3 value;

    public TimedValue(long id, ve3 value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void a(fj4 value) {
        TimedValue record = (TimedValue)value;
        // Both fields are assigned under the zn2.B lock, so a reader holding that lock sees value
        // and version from the same source record.
        synchronized (zn2.B) {
            this.value = record.value;
            this.version = record.version;
        }
    }

    @Override
    public final fj4 b() {
        // b takes its id from dg4.h().g(), while c uses the caller's id. In both, version starts
        // at 0 rather than being copied.
        long baseId = dg4.h().g();
        return new TimedValue(baseId, this.value);
    }

    @Override
    public final fj4 c(long id) {
        return new TimedValue(id, this.value);
    }
}
