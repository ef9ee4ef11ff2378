/*
 * Resume frame for ContentLoader.load: u stores the resumed result, marks label's sign bit and
 * calls load again with null arguments, passing itself so load continues from the fields saved
 * here.
 */
package unnamed;

import android.content.Context;

public final class LoadContinuation extends tm0 {
    public Object result;
    public int label;
    public final ContentLoader owner;
    public Context context;
    public String tag;
    public AppSettings settings;
    public h03 state;

    public LoadContinuation(ContentLoader loader, tm0 continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, null, null, this);
    }
}
