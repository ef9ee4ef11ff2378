package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Empty: the value rememberedValue() returns for a slot not yet filled. */
public final class ComposerSlots {
    private ComposerSlots() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = Composer.Companion.getEmpty();
}
