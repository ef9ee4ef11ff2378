package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** R8-merged static holder (lowered-Compose part): updateChangedFlags (P). */
public final class n52 {
    private n52() {}

    public static int P(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
