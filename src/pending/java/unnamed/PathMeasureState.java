/*
 * Groups the path objects for one drawing: two separate ye instances from bf.a and an af wrapping
 * a new PathMeasure, all created for each instance.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureState {
    public final ye pathAnimator;
    public final af pathMeasure;
    public final ye pathCache;

    public PathMeasureState() {
        ye firstPath = bf.a();
        af measure = new af(new PathMeasure());
        ye secondPath = bf.a();
        this.pathAnimator = firstPath;
        this.pathMeasure = measure;
        this.pathCache = secondPath;
    }
}
