/*
 * Forwards CompositionLocalProvider calls with an explicit Composer, for a single provided value
 * or for an array of them. Each call passes content and the changed bits through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Holds CompositionLocalProvider (androidx.compose.runtime.CompositionLocalKt) as lowered code calls it. */
public final class LocalProviders {
    private LocalProviders() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /**
     * The array form provides all the values for the same content.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void provide(ProvidedValue[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
