/*
 * Queues Runnable tasks in a chain of LockFreeNode segments. The current segment lives in one
 * volatile field, which is read and swapped through Unsafe at a precomputed offset. addTask,
 * removeFirst and close each act on the current segment. When the segment cannot serve the call,
 * they move the field to its next segment and retry.
 */
package unnamed;

import java.lang.reflect.Field;

public class LockFreeRunQueue {
    private volatile Object _cur$volatile = new LockFreeNode(8, false);
    public static final long CUR_FIELD_OFFSET;
    static {
        try {
            Field curField = LockFreeRunQueue.class.getDeclaredField("_cur$volatile");
            // The offset is looked up by field name, so renaming _cur$volatile breaks class
            // initialization; any failure is rethrown unchecked.
            CUR_FIELD_OFFSET = UnsafeHolder.unsafe.objectFieldOffset(curField);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean addTask(Runnable task) {
        while(true) {
            LockFreeNode oldNode = (LockFreeNode) UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET);
            int outcome = oldNode.addLast(task);
            // Outcome 0 returns true, 1 moves to the next segment and retries, and 2 returns
            // false; any other value retries on the same segment.
            switch (outcome) {
                case 0: {
                    return true;
                }
                case 1: {
                    LockFreeNode newNode = oldNode.next();
                    // Stops once the swap succeeds or another thread has already moved the field
                    // off oldNode, so each segment is advanced past once.
                    while(!UnsafeHolder.unsafe.compareAndSwapObject(this, LockFreeRunQueue.CUR_FIELD_OFFSET, oldNode, newNode) && UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET) == oldNode) {
                    }
                    break;
                }
                case 2: {
                    return false;
                }
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeNode oldNode = (LockFreeNode) UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET);
            // close asks the current node to close and advances past it while it refuses (frozen).
            if (!oldNode.close()) {
                LockFreeNode newNode = oldNode.next();
                while(!UnsafeHolder.unsafe.compareAndSwapObject(this, LockFreeRunQueue.CUR_FIELD_OFFSET, oldNode, newNode) && UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET) == oldNode) {
                }
            } else {
                return;
            }
        }
    }

    public final int size() {
        LockFreeNode node = (LockFreeNode) UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET);
        node.getClass();
        long state = UnsafeHolder.unsafe.getLongVolatile(node, LockFreeNode.STATE_FIELD);
        // Counts only the current segment: the 30-bit field above bit 30 minus the low 30-bit
        // field, wrapped to 30 bits; e.g. 10 and 3 give 7.
        return 0x3FFFFFFF & ((int)((state & 1152921503533105152L) >> 30)) - (((int)(state & 1073741823)) & 0x3FFFFFFF);
    }

    public final Object removeFirst() {
        while(true) {
            LockFreeNode oldNode = (LockFreeNode) UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET);
            Object first = oldNode.removeFirstOrNull();
            // Only the EMPTY sentinel means the segment is drained; any other result, null
            // included, is returned as it is.
            if (first != LockFreeNode.EMPTY) {
                return first;
            }
            LockFreeNode newNode = oldNode.next();
            while(!UnsafeHolder.unsafe.compareAndSwapObject(this, LockFreeRunQueue.CUR_FIELD_OFFSET, oldNode, newNode) && UnsafeHolder.unsafe.getObjectVolatile(this, LockFreeRunQueue.CUR_FIELD_OFFSET) == oldNode) {
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter lets a checked Throwable escape without being declared or
        // wrapped.
        throw (T) thrown;
    }
}
