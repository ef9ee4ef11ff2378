/*
 * Decides whether an event list comes from a pointer device by scanning its slots' kinds and, when
 * needed, the source of the underlying input event.
 */
package unnamed;

import android.view.InputDevice;
import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtils {

    public static final Logger SOURCE_FILTER = SpecialDatesSync.DEFAULT;

    /**
     * True when every pointer is of kind 2, or else when the event comes from a mouse or a touchpad.
     */
    public static final boolean isPointerSource(final EventList $this$isPointerSource) {
        final List<EventSlot> events = $this$isPointerSource.events;
        final int size = events.size();
        int i = 0;

        // Slots of kind 2 are skipped; the first other kind stops the scan and yields true only if
        // the event is from a mouse or touchpad. An empty list, or one whose slots are all kind 2,
        // returns true.
        while (i < size)
        {
            int kind = events.get(i).kind;

            if (kind == 2) {
                i++;
                continue;
            }

            InputEvent event = $this$isPointerSource.getEvent();
            if (event == null || !event.isFromSource(InputDevice.SOURCE_MOUSE)) {
                InputEvent event2 = $this$isPointerSource.getEvent();
                if (event2 == null || !event2.isFromSource(InputDevice.SOURCE_TOUCHPAD)) {
                    return false;
                }
            }
            break;
        }

        return true;
    }
}
