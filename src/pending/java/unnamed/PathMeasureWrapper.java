/*
 * Adapter that measures and cuts PathWrapper paths with an Android PathMeasure by unwrapping the
 * android.graphics.Path each wrapper holds.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure pathMeasure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final boolean extractSegment(float start, float stop, PathWrapper outputPath) {
        // A null outputPath fails this test and ends in UnsupportedOperationException.
        if (outputPath instanceof PathWrapper) {
            // The segment is written into the wrapped android.graphics.Path
            Path androidOutputPath = outputPath.path;
            // startWithMoveTo is true, so the segment begins with a moveTo; PathMeasure returns
            // false for a zero-length segment.
            return pathMeasure.getSegment(start, stop, androidOutputPath, true);
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    public final void setPath(PathWrapper path) {
        // forceClosed is false, so the path is measured as drawn, with no closing segment added.
        pathMeasure.setPath(path.path, false);
    }
}
