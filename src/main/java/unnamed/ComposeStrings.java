package unnamed;

import androidx.compose.runtime.Composer;

/** R8-outlined sequences: stringResource in its own replace group, the exhausted-`when` error. */
public final class ComposeStrings {
    private ComposeStrings() {}

    public static String groupedString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
}
