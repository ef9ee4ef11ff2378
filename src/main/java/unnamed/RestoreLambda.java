/*
 * Restores saved state for a Saver. The kind fixed at construction picks the branch: kind 29
 * copies the saved list into a new ArrayList, and any other kind throws.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** R8-merged Saver restore functions; kind 29 restores the list SaveLambda kind 20 saved. */
public final class RestoreLambda implements Function1<Object, Object> {
    private final byte kind;

    public RestoreLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        switch (kind) {
            case 29:
                // Saved must be a non-null List, and the caller owns the fresh mutable copy.
                return new ArrayList<Object>((List<?>) saved);
            default:
                throw new IllegalStateException("RestoreLambda: no body for kind " + kind);
        }
    }
}
