package unnamed;

import androidx.compose.runtime.Composer;

/** R8-merged static holder (lowered-Compose part): rememberComposableLambda (B). */
public final class ze4 {
    private ze4() {}

    public static ComposableLambdaWrapper B(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
}
