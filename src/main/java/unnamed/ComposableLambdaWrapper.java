package unnamed;

/** A composable lambda under the second name the lowered code uses; the same as ComposeLambdaWrapper. */
public class ComposableLambdaWrapper extends ComposeLambdaWrapper {
    public ComposableLambdaWrapper(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }

    /** rememberComposableLambda: the lambda kept in the composition's slot, its block updated on every call. */
    public static ComposableLambdaWrapper remember(int key, boolean tracked, Object block, androidx.compose.runtime.Composer composer) {
        Object remembered = composer.rememberedValue();
        ComposableLambdaWrapper lambda;
        if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            lambda = new ComposableLambdaWrapper(key, tracked, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambdaWrapper) remembered;
        }
        lambda.update(block);
        return lambda;
    }
}
