package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** Holder of the plain ColumnScope receiver (ColumnScopeInstance) for column-scoped calls made outside a Column. */
public final class ScreenScope {
    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;

    private ScreenScope() {}
}
