package unnamed;

import androidx.compose.runtime.Composer;

/** R8-merged static holder: rememberComposableLambda / composableLambdaInstance under several names. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambdaWrapper remember(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper composableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    /** composableLambdaInstance: a lambda made outside composition (singletons). */
    public static ComposableLambdaWrapper remember(int key, Object block) { return new ComposableLambdaWrapper(key, true, block); }
}
