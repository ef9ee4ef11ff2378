package unnamed;

import androidx.compose.runtime.Composer;

/** Holder of the remember sentinel (Composer.Empty). */
public final class ComposerValues {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private ComposerValues() {}
}
