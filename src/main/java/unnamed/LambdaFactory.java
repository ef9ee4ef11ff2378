/*
 * Two names for the same call: each hands the key, the lambda body and the composer to
 * ComposableLambdaWrapper.remember with the flag fixed at true, so both give the same result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** R8-merged static holder: rememberComposableLambda under several names. */
public final class LambdaFactory {
    private LambdaFactory() {}

    public static ComposableLambdaWrapper composableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper remember(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
}
