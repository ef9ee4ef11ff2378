/*
 * Walks a ring buffer's elements from its start slot, wrapping at capacity; size and start are
 * copied when the iterator is made.
 */
package unnamed;

public final class RingBufferIterator extends BaseIterator {
    public final RingBuffer buffer;
    public int remaining;
    public int index;

    public RingBufferIterator(RingBuffer buffer) {
        this.buffer = buffer;
        this.remaining = buffer.size;
        this.index = buffer.start;
    }

    @Override
    public final void computeNext() {
        int count = this.remaining;
        if (count == 0) {
            this.state = 2;
        } else {
            RingBuffer buffer = this.buffer;
            this.nextValue = buffer.elements[this.index];
            this.state = 1;
            // With capacity 4, start 3 and size 2, this yields slots 3 and then 0, and the next
            // call sets state 2.
            this.index = (this.index + 1) % buffer.capacity;
            this.remaining = count - 1;
        }
    }
}
