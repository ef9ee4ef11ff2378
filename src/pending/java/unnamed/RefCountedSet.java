/*
 * One class whose four constructors put different kinds of objects into the same lock, counts and
 * pending fields. Only the int constructor sets up what acquire and release need: a ReentrantLock
 * and a long array of counts, one per index. Under the lock, acquire increments the count for each
 * index given and release decrements it. Each returns true and sets dirty when at least one count
 * moved between 0 and 1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class RefCountedSet {

    public Object counts;
    public final Object lock;
    public boolean dirty;
    public Object pending;

    public final boolean acquire(final int[] array) {
        boolean dirty = false;
        final ReentrantLock reentrantLock = (ReentrantLock)lock;
        reentrantLock.lock();
        try {
            for (int length = array.length, i = 0; i < length; ++i) {
                // The post-increment compares the old value, so only a count going from 0 to 1
                // marks a change. For example, counts [0, 2] with array {0, 1} become [1, 3] and
                // return true. An index that appears twice is counted twice.
                if (((long[])counts)[array[i]]++ == 0L) {
                    dirty = true;
                    this.dirty = true;
                }
            }
            return dirty;
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean release(final int[] array) {
        array.getClass();
        boolean dirty = false;
        final ReentrantLock reentrantLock = (ReentrantLock)lock;
        reentrantLock.lock();
        try {
            for (int length = array.length, i = 0; i < length; ++i) {
                // The post-decrement compares the old value, so only a count dropping from 1 to 0
                // marks a change. For example, [1, 3] with {0, 1} become [0, 2] and return true,
                // while a count at 0 becomes -1 and reports nothing.
                if (((long[])counts)[array[i]]-- == 1L) {
                    dirty = true;
                    this.dirty = true;
                }
            }
            return dirty;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * All three object arguments are null-checked through getClass. counts then holds a
     * ContentSlot, so acquire and release would fail their casts on an instance built this way.
     */
    public RefCountedSet(final boolean dirty, final StateSource lock, final ContentSlot pending, final ContentSlot pending2) {
        lock.getClass();
        pending.getClass();
        pending2.getClass();
        this.dirty = dirty;
        this.lock = lock;
        this.counts = pending;
        this.pending = pending2;
    }

    public RefCountedSet(final LambdaCache lock, final WorkQueue workQueue, final WorkTracker tracker) {
        this.lock = lock;
        this.counts = workQueue;
        this.pending = tracker;
        this.dirty = true;
    }

    /**
     * n is the number of indices. Every array passed to acquire or release must hold values in 0
     * to n-1, or the array access throws.
     */
    public RefCountedSet(final int n) {
        this.lock = new ReentrantLock();
        this.counts = new long[n];
        this.pending = new boolean[n];
    }

    public RefCountedSet() {
        this.lock = new Object();
        this.counts = new ArrayList();
        this.pending = new ArrayList();
        this.dirty = true;
    }

}
