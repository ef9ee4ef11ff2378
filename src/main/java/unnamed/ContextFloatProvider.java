package unnamed;

import android.content.Context;

/** Provides a float value for a given context. */
public interface ContextFloatProvider {
    /**
     * The result depends only on what the implementation reads from the given context.
     */
    float resolveDimension(Context context);
}
