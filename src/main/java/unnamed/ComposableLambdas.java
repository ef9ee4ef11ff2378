package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** R8-merged static holder: rememberComposableLambda / composableLambdaInstance under several names, AnimatedVisibility. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambdaWrapper remember(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper rememberLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper composableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper rememberComposableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper rememberRestartableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    public static ComposableLambdaWrapper lambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    /** composableLambdaInstance: a lambda made outside composition (singletons). */
    public static ComposableLambdaWrapper remember(int key, Object block) { return new ComposableLambdaWrapper(key, true, block); }

    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit, String label,
            Function3<AnimatedVisibilityScope, Composer, Integer, Unit> content, Composer composer, int changed, int defaults) {
        ComposeLib.AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, defaults);
    }
}
