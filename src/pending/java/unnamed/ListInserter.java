/*
 * Performs one of three index-based actions chosen by kind. Kind 0 moves focus on a
 * FocusHolderNode and stores the boolean in a FlagRef, and kind 1 requests prefetch of consecutive
 * items. Any other kind inserts the target collection into the argument list at index. The
 * Collection constructor always sets kind 2, while the three-argument one accepts any kind. Kind 1
 * returns Unit.a and the others return the boolean result.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListInserter implements Transform {
    public final int kind;
    public final Object target;

    public final int index;

    public ListInserter(int index, Collection target) {
        this.kind = 2;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Object target = this.target;
        int index = this.index;
        boolean result;
        switch (kind) {
            case 0: {
                FlagRef flag = (FlagRef) target;
                result = ((FocusHolderNode) o).moveFocus(index);
                flag.value = result;
                break;
            }
            case 1: {
                PrefetchOwner holder = (PrefetchOwner) target;
                PrefetchBatch batch = (PrefetchBatch) o;
                PrefetchScope ctx = holder.scope;
                Snapshot previous = EventSource.current();
                Transform observer = previous != null ? previous.e() : null;
                // The current snapshot is entered as non-observable before the batch is read, and
                // the previous one with its observer is passed back to restore.
                EventSource.restore(previous, EventSource.enterNonObservable(previous), observer);
                ctx.getClass();
                int count = batch.count;
                // A count of -1 is treated as 2, so with index 4 the items at 4 and 5 are
                // requested.
                if (count == -1) {
                    count = 2;
                }

                for(int i = 0; i < count; ++i) {
                    batch.request(index + i);
                }

                return Unit.a;
            }
            default: {
                Collection collection = (Collection) target;
                // List.addAll shifts existing elements right and throws IndexOutOfBoundsException
                // when index is negative or past the list size.
                result = ((List) o).addAll(index, collection);
                break;
            }
        }
        return result;
    }

    public ListInserter(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }
}
