/*
 * Implements jg by passing c and d to whatever delegate.f() returns at each call, and in a by
 * writing a value into an item's d field.
 */
package unnamed;

public final class DelegatingDataSource implements jg {
    public final v04 delegate;
    public final wm2 state;
    public final sc2 buffer;

    public DelegatingDataSource(v04 delegate) {
        this.delegate = delegate;
        // state starts as a PackedSize of 0.
        this.state = c92.J(new PackedSize(0L));
        long[] emptyArray = l53.a;
        this.buffer = new sc2();
    }

    @Override
    public final cc0 a(cc0 item, hi3 value) {
        // Changes and returns the same item rather than a copy.
        item.d = value;
        return item;
    }

    @Override
    public final Object c() {
        return delegate.f().c();
    }

    @Override
    public final Object d() {
        return delegate.f().d();
    }
}
