package unnamed;

import androidx.compose.runtime.Composer;

/** R8-merged static holder: rememberComposableLambda under several names. */
public final class ComposeLambdas {
    private ComposeLambdas() {}

    public static ComposableLambdaWrapper composableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper rememberLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
}
