/*
 * Composable content for the crash report screen, packed as one class whose variant picks the
 * body. Any variant other than 0 wraps the screen in a theme, building a remembered composable
 * lambda from a new variant-0 instance that shares this message and activity. Variant 0 draws a
 * full-size surface in the theme background color and then shows the crash report screen with the
 * message and two callbacks remembered across recompositions.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import de.pelrelor.calendula.ui.crash.CrashReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CrashReportContent implements ContentLambda {
    public final int variant;
    public final String message;
    public final CrashReportActivity activity;

    /**
     * The argument order differs from the field order: message first, then activity, then variant.
     */
    public CrashReportContent(String str, CrashReportActivity crashReportActivity, int i) {
        this.variant = i;
        this.message = str;
        this.activity = crashReportActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        CrashReportActivity crashReportActivity = this.activity;
        String str = this.message;
        switch (i) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stability = CrashReportActivity.stability;
                    // The low two bits of the change flags equal 2 only when the caller reports no
                    // changed inputs; then the composer may skip, and the body is replaced by
                    // skipToGroupEnd.
                    if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                        Surfaces.surface(SizeModifiers.fillMaxSize, null,
                                ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colorScheme.background, 0L, 0.0F,
                                ComposableContents.surfaceContent, composer, 12582918, 122);
                        // A non-short-circuit | makes both change checks run on every composition,
                        // which keeps the composer's slot reads in the same order. The remembered
                        // callback is rebuilt when either the activity or the message changes, or
                        // on first composition, when rememberedValue returns the empty marker.
                        boolean changed = composer.changedInstance(crashReportActivity) | composer.changed(str);
                        Object messageAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changed || messageAction == empty) {
                            messageAction = new SwitchRunnable(crashReportActivity, str, (byte) 23);
                            composer.updateRememberedValue(messageAction);
                        }
                        Function0 onMessageAction = (Function0) messageAction;
                        // The second callback depends only on the activity, so a new message alone
                        // keeps the stored one.
                        boolean activityChanged = composer.changedInstance(crashReportActivity);
                        Object activityAction = composer.rememberedValue();
                        if (activityChanged || activityAction == empty) {
                            activityAction = new ResultProvider(20, crashReportActivity);
                            composer.updateRememberedValue(activityAction);
                        }
                        CrashScreens.crashReportScreen(str, onMessageAction, (Function0) activityAction, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    int stability = CrashReportActivity.stability;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        CrashScreens.withTheme(false, false, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(450202189, true, new CrashReportContent(str, crashReportActivity, 0), composer, 54), composer, 3072, 7);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
