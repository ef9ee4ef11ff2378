/*
 * Stores one call's arguments so the call can be repeated later. Each invoke casts its first
 * argument to oq1, passes it with the stored fields to DelegateRunner.run, and returns the unit
 * value.
 */
package unnamed;

/**
 * Holds every argument and forwards all of them to DelegateRunner.run on each invocation.
 */
public final class DelegatingLambda implements ContentLambda4 {

    public final String name;
    public final ContentSlot callback;
    public final sq2 state;
    public final long timestamp;
    public final boolean enabled;
    public final long duration;
    public final short flags;
    /**
     * Holds the constructor's flags argument, while the flags field holds realFlags.
     */
    private final int changed;

    public DelegatingLambda(
            final String name,
            final ContentSlot callback, final sq2 state,
            final long timestamp,
            final boolean enabled,
            final long duration,
            final int flags,
            final int realFlags
    ) {
        this.name = name;
        this.callback = callback;
        this.state = state;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.duration = duration;
        this.changed = flags;
        // Narrowing to short keeps only the low 16 bits, e.g. 0x10005 is stored as 5.
        this.flags = (short)realFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Throws ClassCastException if the first argument is not an oq1. The second argument is
        // ignored.
        oq1 composer = (oq1) o;
        // changed | 1 sets the lowest bit before conversion, so a stored 4 is passed on as 5.
        DelegateRunner.run(
                name,
                callback,
                state,
                timestamp,
                enabled,
                duration,
                composer,
                IntLiteral.changedFlags(changed | 1),
                flags
        );

        return UnitValue.INSTANCE;
    }

}
