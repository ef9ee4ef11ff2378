package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/** updateChangedFlags: the $changed value of a restarted composable. */
public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
