/*
 * Tracks a drag across registered day segments and publishes the result in observable state cells.
 * updateSelection needs both contentKey and layoutInfo to be set. It hit-tests the last pointer
 * position against each attached segment's bounds to find the day under it. It then stores a new
 * DragPreview in activeState. commit turns the current preview into a DropRecord appended to the
 * item list, then clears the preview and the selection and resets the busy flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class SegmentLayoutState {
    public final LinkedHashMap segments = new LinkedHashMap();
    public final LinkedHashMap cache;
    public final StateCell resultState = StateFactory.stateOf(null);
    public final StateCell activeState = StateFactory.stateOf(null);
    public final StepCounter generation = new StepCounter(0);
    public final StateCell busyState;
    public final StateCell flagState;
    public final StateCell pendingState = StateFactory.stateOf(null);
    public final StateCell selectionState = StateFactory.stateOf(null);
    public long lastSize;
    /**
     * Packed coordinates: the high 32 bits hold the x value as float bits, which updateSelection
     * reads back with Float.intBitsToFloat.
     */
    public long lastPosition;
    public long lastWidth;
    public long updateMillis;
    public CountdownEvent contentKey;
    public CalendarDate layoutInfo;
    public String label;
    public final StateCell itemsState;

    public final List getItems() {
        return (List) this.itemsState.getValue();
    }

    public final DragPreview getResult() {
        return (DragPreview) this.activeState.getValue();
    }

    public final void commit() {
        DragPreview result = getResult();
        // With no active preview nothing is appended, but the preview, selection and busy state
        // are still reset.
        if (result != null) {
            this.itemsState.setValue(CollectionOps.append(getItems(), new DropRecord(result, this.updateMillis, false, null)));
        }
        this.activeState.setValue(null);
        this.selectionState.setValue(null);
        setBusy(false);
    }

    public final void setBusy(boolean z) {
        this.busyState.setValue(Boolean.valueOf(z));
    }

    public final void updateSelection() {
        CountdownEvent key = this.contentKey;
        if (key != null) {
            CalendarDate info = this.layoutInfo;
            if (info != null) {
                CalendarDate target = null;
                // The map keeps insertion order, so the earliest-registered segment containing the
                // pointer wins.
                Iterator iterator = ((Iterable) this.segments.values()).iterator();
                // find the day under the last pointer position in the first segment that contains it
                while (true) {
                    CalendarDate hit = null;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    DaySegment segment = (DaySegment) iterator.next();
                    LayoutHandle handle = segment.handle;
                    List days = segment.days;
                    float dayWidth = segment.dayWidth;
                    // A detached handle has no measurable bounds, so that segment counts as no
                    // hit.
                    if (!handle.isAttached()) {
                        handle = null;
                    }
                    if (handle != null) {
                        RectFloat bounds = FloatMath.rootOf(handle).boundsOf(handle, true);
                        // Widths of zero or below are rejected, which also rejects NaN, so the
                        // division below never divides by zero.
                        if (bounds.contains(this.lastPosition) && !(dayWidth <= 0.0f)) {
                            // For example, with x at 250, bounds.left at 50 and dayWidth at 40,
                            // the quotient is 5. That is clamped to 0 through days.size() - 1.
                            int index = RangeMath.clamp((int) ((Float.intBitsToFloat((int) (this.lastPosition >> 32)) - bounds.left) / dayWidth), 0, days.size() - 1);
                            // Mirrors the index for reversed segments: in a 7-day segment, index 5
                            // becomes 1.
                            if (segment.reversed) {
                                index = (days.size() - 1) - index;
                            }
                            hit = (CalendarDate) days.get(index);
                        }
                    }
                    if (hit != null) {
                        target = hit;
                        break;
                    }
                }
                StateCell result = this.activeState;
                // When the pointer is over no segment, the previous preview's target date is kept,
                // so the target is not lost outside the segments.
                if (target == null) {
                    DragPreview previous = (DragPreview) result.getValue();
                    target = previous != null ? previous.targetDate : null;
                }
                result.setValue(new DragPreview(key, info, target, PackedOffset.minus(this.lastPosition, this.lastSize), this.lastWidth, this.label));
            }
        }
    }

    /**
     * The item list starts as EmptyItems.INSTANCE, and both flags start false.
     */
    public SegmentLayoutState() {
        Boolean b = Boolean.FALSE;
        this.busyState = StateFactory.stateOf(b);
        this.flagState = StateFactory.stateOf(b);
        this.cache = new LinkedHashMap();
        this.itemsState = StateFactory.stateOf(EmptyItems.INSTANCE);
        this.lastSize = 0L;
        this.lastPosition = 0L;
        this.lastWidth = 0L;
    }
}
