/*
 * A one-argument callback whose branch is fixed by switchIndex and which always returns
 * UnitValue.INSTANCE. Index 0 schedules the given duration's value on the channel with the default
 * scheduler. Any other index wraps the event slot, emits the wrapper to the channel, then releases
 * the slot.
 */
package unnamed;

public final class CallbackInvoker implements Callback1 {
    public final int switchIndex;
    public final ResultChannel channel;

    public CallbackInvoker(ResultChannel resultChannel, int switchIndex) {
        this.switchIndex = switchIndex;
        this.channel = resultChannel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switchIndex;
        UnitValue unit = UnitValue.INSTANCE;
        ResultChannel resultChannel = this.channel;
        switch (i) {
            case 0:
                resultChannel.schedule(((DurationValue) obj).value, SpecialDatesScheduler.DEFAULT);
                return unit;
            case 1:
                EventSlot eventSlot = (EventSlot) obj;
                resultChannel.emit(CoroutineUtils.wrapEvent(eventSlot, false));
                // Release comes after emit, so the wrapper is built and emitted before the slot is
                // released.
                eventSlot.release();
                return unit;
            default:
                EventSlot slot = (EventSlot) obj;
                resultChannel.emit(CoroutineUtils.wrapEvent(slot, false));
                slot.release();
                return unit;
        }
    }
}
