/*
 * Passes a key, block and composer to ComposableLambdaWrapper.remember, always with the flag true.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** R8-merged static holder: rememberComposableLambda (M). */
public final class oh0 {
    private oh0() {}

    public static ComposableLambdaWrapper M(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
}
