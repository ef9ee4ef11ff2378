package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty: the value rememberedValue() returns for a slot not yet filled. */
public final class ComposerSentinels {
    private ComposerSentinels() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
