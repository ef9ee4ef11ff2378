/*
 * Applies atomic operations to five reference fields of p0 and q0 objects through field updaters
 * the caller supplies. F and G store links with lazySet, while m, n and o compare-and-set the
 * status, value and prev fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeFieldUpdaters extends FormatUtils {
    public final AtomicReferenceFieldUpdater threadField;
    public final AtomicReferenceFieldUpdater nextField;
    public final AtomicReferenceFieldUpdater prevField;
    public final AtomicReferenceFieldUpdater statusField;
    public final AtomicReferenceFieldUpdater valueField;

    public NodeFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater prevUpdater, AtomicReferenceFieldUpdater statusUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadField = threadUpdater;
        this.nextField = nextUpdater;
        this.prevField = prevUpdater;
        this.statusField = statusUpdater;
        this.valueField = valueUpdater;
    }

    @Override
    public final void F(p0 waiter, p0 next) {
        // lazySet orders this store after earlier writes but does not force it to become visible
        // to other threads at once.
        this.nextField.lazySet(waiter, next);
    }

    @Override
    public final void G(p0 waiter, Thread thread) {
        this.threadField.lazySet(waiter, thread);
    }

    @Override
    public final boolean m(q0 future, m0 expect, m0 update) {
        // The loop retries only while the field still holds expect, compared by reference, so
        // false is returned only once another value is actually present.
        while (!this.statusField.compareAndSet(future, expect, update)) {
            if (this.statusField.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean n(q0 future, Object expect, Object update) {
        while (!this.valueField.compareAndSet(future, expect, update)) {
            if (this.valueField.get(future) != expect) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean o(q0 future, p0 expect, p0 update) {
        while (!this.prevField.compareAndSet(future, expect, update)) {
            if (this.prevField.get(future) != expect) {
                return false;
            }
        }
        return true;
    }
}
