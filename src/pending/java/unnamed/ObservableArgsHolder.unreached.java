// tasks: members of ObservableArgsHolder.java that nothing in the build reads or calls and that need names existing nowhere (the h03 handler set and the un0 observer lambda of observeValue); moved verbatim, they wait here.

    public final h03 handlers;

        this.handlers = new h03();

    public final Object observeValue(Object[] invalidationKeys, qp1 getSelf, oq1 read) {
        List list = rq.a0(invalidationKeys);
        boolean changed = read.h(this) | read.h(list) | read.h(getSelf);
        Object it = read.Q();
        // The handler is recreated only when this holder, the key list or getSelf changes. The
        // current state value is always returned.
        if (changed || it == cj0.a) {
            it = new un0(this, list, getSelf, null, (byte)3);
            read.n0(it);
        }
        px4.n((LoweredFunction2)it, read, list);
        return this.state.getValue();
    }
