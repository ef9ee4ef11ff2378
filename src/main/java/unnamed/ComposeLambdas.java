package unnamed;

import androidx.compose.runtime.Composer;

/** R8-merged static holder: rememberComposableLambda. */
public final class ComposeLambdas {
    private ComposeLambdas() {}

    public static ComposableLambdaWrapper composableLambda(int key, Object block, Composer composer) { return ComposableLambdaWrapper.remember(key, true, block, composer); }
    /** The open action of an account group in the calendar list (CalendarScreenLambda variant 1). */
    public static androidx.compose.ui.graphics.vector.ImageVector defaultIcon() { return androidx.compose.material.icons.filled.SettingsKt.getSettings(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
}
