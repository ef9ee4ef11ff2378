/*
 * Keeps the saved locals of CalendarSync.sync between suspensions and, on resume, hands the result
 * back to sync.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Continuation state for the CalendarSync.sync state machine
public final class LoadContinuation2 extends ContinuationBase {

    public final CalendarSync owner;

    // Coroutine state — saved/restored across suspension points
    public int label;
    public Object result;
    public boolean done;
    public Map map;
    public Map sourceMap;
    public Map pendingMap;
    public Iterator iterator;
    public MutationHandle scope;
    public Map resultMap;
    public Object cachedValue;

    public LoadContinuation2(CalendarSync owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit, then calls sync with this same object, so the fields saved before
        // suspending are available again.
        label |= Integer.MIN_VALUE;
        return owner.sync(this);
    }
}
