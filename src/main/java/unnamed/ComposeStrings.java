package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;

/** R8-outlined sequences: stringResource in its own replace group, the exhausted-`when` error. */
public final class ComposeStrings {
    private ComposeStrings() {}

    public static String groupedString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
    public static NoWhenBranchMatchedException branchError(int key, Composer composer, boolean isNode) { return ResourceFormatter.createError(key, composer, isNode); }
}
