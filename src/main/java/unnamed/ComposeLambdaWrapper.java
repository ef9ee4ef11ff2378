package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * A composable lambda (the runtime's ComposableLambdaImpl, to which every call is handed): key, tracked flag
 * and the block (a Function2..Function21 taking Composer and $changed last) that it runs in a restart group.
 */
public class ComposeLambdaWrapper implements ComposableLambda {
    private final ComposableLambdaImpl delegate;

    public ComposeLambdaWrapper(int key, boolean tracked, Object block) {
        this.delegate = new ComposableLambdaImpl(key, tracked, block);
    }

    public final int getKey() { return delegate.getKey(); }

    /** Replaces the block; invalidates the scopes that ran the old one when it differs. */
    public final void update(Object block) { delegate.update(block); }

    @Override public Object invoke(Composer c, Integer changed) { return delegate.invoke(c, changed); }
    @Override public Object invoke(Object p1, Composer c, Integer changed) { return delegate.invoke(p1, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Composer c, Integer changed) { return delegate.invoke(p1, p2, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, c, changed); }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Composer c, Integer changed) { return delegate.invoke(p1, p2, p3, p4, p5, p6, p7, p8, p9, c, changed); }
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
