/*
 * Wraps the Compose runtime's ComposableLambdaImpl so callers hold one object that is every
 * FunctionN and reports an arity. Construction and update both pass the block through adapt, which
 * puts a block implementing two or more of Function2–Function5 behind a MultiArity adapter. Each
 * of the first four invoke overloads records through calling how many arguments the delegate will
 * pass to the block, then forwards the call, so the delegate's cast on the adapter sees that
 * count. The wrapper's own getArity reports the block's arity as found by arityOf.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * A composable lambda (the runtime's ComposableLambdaImpl, to which every call is handed): key, tracked flag
 * and the block (a Function2..Function21 taking Composer and $changed last) that it runs in a restart group.
 */
public class ComposeLambdaWrapper implements ComposableLambda, kotlin.jvm.internal.FunctionBase<Object> {
    /**
     * Holds the key, the tracked flag and the current block; getKey reads the key from here and
     * every invoke is forwarded to it.
     */
    private final ComposableLambdaImpl delegate;
    /** The block's arity: Kotlin casts (`as Function3<..>`) check it, and ComposableLambda is every FunctionN. */
    private int arity;

    /** Set when the block serves several arities (see MultiArity); null otherwise. */
    private MultiArity multi;

    public ComposeLambdaWrapper(int key, boolean tracked, Object block) {
        // multi is still null at this point, so a multi-arity block always gets a fresh adapter
        // whose arity starts at 2.
        this.delegate = new ComposableLambdaImpl(key, tracked, adapt(block));
        // The arity comes from the block as given, not from the adapter: a FunctionBase block
        // reporting 2 keeps this wrapper at 2 even when it sits behind a MultiArity.
        this.arity = arityOf(block);
    }

    /**
     * ComposableLambdaImpl casts its block in Kotlin, which checks the block's arity; a lowered block class
     * that is Function2 and Function3 (and Function4...) reports the first only. Such a block is handed on
     * through a MultiArity that reports the arity of the call being made.
     */
    private Object adapt(Object block) {
        // Counts the interfaces among Function2–Function5 that the block implements. A block that
        // is both Function2 and Function3 gives 2 and is adapted; one that is only Function3 gives
        // 1 and is passed on as is.
        int count = 0;
        for (Class<?> type : new Class<?>[]{kotlin.jvm.functions.Function2.class, kotlin.jvm.functions.Function3.class,
                kotlin.jvm.functions.Function4.class, kotlin.jvm.functions.Function5.class}) {
            if (type.isInstance(block)) count++;
        }
        // Clearing multi here means that after an update to a single-arity block, calling has
        // nothing to change.
        if (count < 2) { multi = null; return block; }
        // A new block gets a new adapter (with the arity of the last call), so that update sees the change.
        if (multi == null || multi.block != block) {
            MultiArity next = new MultiArity();
            // Carries the arity of the last call into the new adapter, so the first cast after an
            // update checks the same count as before.
            if (multi != null) next.arity = multi.arity;
            multi = next;
        }
        // Reassigned even when the adapter is kept. For the same block this returns the identical
        // adapter object, so the delegate sees no change.
        multi.block = block;
        return multi;
    }

    /**
     * Takes the number of arguments the delegate will pass to the block, which is the leading
     * parameters plus Composer and changed; without an adapter it does nothing.
     */
    private void calling(int n) {
        if (multi != null) multi.arity = n;
    }

    /**
     * Stands in for a block that implements several of Function2–Function5. getArity reports the
     * last recorded call size, and each invoke casts the block to the matching interface.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class MultiArity implements kotlin.jvm.internal.FunctionBase, kotlin.jvm.functions.Function2,
            kotlin.jvm.functions.Function3, kotlin.jvm.functions.Function4, kotlin.jvm.functions.Function5 {
        Object block;
        int arity = 2;
        @Override public int getArity() { return arity; }
        @Override public Object invoke(Object a, Object b) { return ((kotlin.jvm.functions.Function2) block).invoke(a, b); }
        @Override public Object invoke(Object a, Object b, Object c) { return ((kotlin.jvm.functions.Function3) block).invoke(a, b, c); }
        @Override public Object invoke(Object a, Object b, Object c, Object d) { return ((kotlin.jvm.functions.Function4) block).invoke(a, b, c, d); }
        @Override public Object invoke(Object a, Object b, Object c, Object d, Object e) { return ((kotlin.jvm.functions.Function5) block).invoke(a, b, c, d, e); }
    }

    public final int getKey() { return delegate.getKey(); }

    /** Replaces the block; invalidates the scopes that ran the old one when it differs. */
    public final void update(Object block) { delegate.update(adapt(block)); arity = arityOf(block); }

    /**
     * Reports the block's arity as computed by arityOf; Kotlin function-type casts on this wrapper
     * check this value.
     */
    @Override public int getArity() { return arity; }

    /**
     * A FunctionBase block reports its own arity. Otherwise the first of Function0–Function22 that
     * the block implements wins, classes that can't be found are skipped, and a block implementing
     * none of them counts as arity 2.
     */
    private static int arityOf(Object block) {
        if (block instanceof kotlin.jvm.internal.FunctionBase) return ((kotlin.jvm.internal.FunctionBase<?>) block).getArity();
        for (int n = 0; n <= 22; n++) {
            try { if (Class.forName("kotlin.jvm.functions.Function" + n).isInstance(block)) return n; } catch (ClassNotFoundException e) { }
        }
        return 2;
    }

    /**
     * The block call here has two arguments, Composer and changed, so 2 is recorded; the next
     * three overloads record 3, 4 and 5 in the same way.
     */
    @Override public Object invoke(Composer c, Integer changed) { calling(2); return delegate.invoke(c, changed); }
    @Override public Object invoke(Object p1, Composer c, Integer changed) { calling(3); return delegate.invoke(p1, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Composer c, Integer changed) { calling(4); return delegate.invoke(p1, p2, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Composer c, Integer changed) { calling(5); return delegate.invoke(p1, p2, p3, c, changed); }
    /**
     * MultiArity implements only Function2–Function5, so from four leading parameters on no size
     * is recorded and the call goes straight to the delegate.
     */
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, c, changed); }
    /**
     * From ten leading parameters on, the ComposableLambda signatures carry a second changed int;
     * both are forwarded unchanged.
     */
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, c, changed, changed1); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16, Object p17, Object p18, Composer c, Integer changed, Integer changed1) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, c, changed, changed1); }
}
