/*
 * Holds at most one claimed offset from a SharedChannel: acceptRange claims the channel's current
 * value while free, and drainRange releases it and returns the channel's collected continuations
 * for that offset.
 */
package unnamed;

public final class PendingRangeTracker extends RangeBase {
    // A negative offset marks the tracker as free.
    public long pendingOffset = -1;
    public PendingSource pendingSource;

    @Override
    public final boolean acceptRange(ChannelSource channelSource) {
        SharedChannel idx = (SharedChannel) channelSource;
        // A held offset blocks a second claim until drainRange runs.
        if (pendingOffset >= 0) return false;
        long off = idx.value;
        if (off < idx.lowest) {
            idx.lowest = off;
        }
        pendingOffset = off;
        return true;
    }

    @Override
    public final Continuation[] drainRange(ChannelSource channelSource) {
        SharedChannel idx = (SharedChannel) channelSource;
        long off = pendingOffset;
        pendingOffset = -1;
        pendingSource = null;
        return idx.collect(off);
    }
}
