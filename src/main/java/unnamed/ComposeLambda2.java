/*
 * Runs the Compose body for a reminder alert screen: when composition may proceed, it reads three
 * settings from the activity's settingsPrefs, which are the theme mode, a boolean setting and
 * whether reminders are enabled, each as observable State. From these it works out the dark,
 * dynamic and black-theme flags and wraps the content in AgendaCards.theme. Only tag 14 is built;
 * the captured objects are read by that branch alone.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity;

import java.util.ArrayList;
import java.util.List;

public final class ComposeLambda2 implements Function2 {
    /**
     * For tag 14 this holds the ReminderAlertActivity whose settingsPrefs supply the flows.
     */
    public final Object first;
    /**
     * For tag 14 this holds the ThemeMode shown until the theme flow emits.
     */
    public final Object second;
    /**
     * Chooses the branch in invoke; any tag other than 14 throws.
     */
    public final byte tag;
    /**
     * Initial value for the secondary boolean setting until its flow emits.
     */
    public final boolean flag;


    @Override
    public final Object invoke(Object composerObj, Object maskObj) {
        switch(this.tag) {
        case 14: {
            ReminderAlertActivity reminderAlertActivity = (ReminderAlertActivity) this.first;
            ThemeMode themeMode = (ThemeMode)this.second;
            Composer c = (Composer)composerObj;
            int mask = ((Integer) maskObj).intValue();

            // The low two bits of mask are compared with 2 and bit 0 is passed alongside; when
            // shouldExecute returns false the whole group is skipped at the else branch.
            if (c.shouldExecute((mask & 3) != 2, mask & 1)) {
                SettingsStore prefs = reminderAlertActivity.settingsPrefs;
                // settingsPrefs is re-read before each of the three collections, and each time a
                // null value throws through throwUninitialized with the field name.
                if (prefs == null) {
                    PredicateOps.throwUninitialized("settingsPrefs");
                    throw null;
                }
                State themeState = SnapshotStateKt.collectAsState(prefs.getPrimarySetting(), themeMode, EmptyCoroutineContext.INSTANCE, c, 0, 0);
                SettingsStore settingsStore2 = reminderAlertActivity.settingsPrefs;
                if (settingsStore2 == null) {
                    PredicateOps.throwUninitialized("settingsPrefs");
                    throw null;
                }
                State valueState = SnapshotStateKt.collectAsState(settingsStore2.getSecondarySetting(), Boolean.valueOf(this.flag), EmptyCoroutineContext.INSTANCE, c, 0, 0);
                SettingsStore settingsStore3 = reminderAlertActivity.settingsPrefs;
                if (settingsStore3 == null) {
                    PredicateOps.throwUninitialized("settingsPrefs");
                    throw null;
                }
                State alertState = SnapshotStateKt.collectAsState(settingsStore3.getRemindersEnabled(), Boolean.TRUE, EmptyCoroutineContext.INSTANCE, c, 0, 0);

                // Dark mode is decided from the stored mode together with whether the system is
                // currently dark.
                boolean useDark = AgendaCards.useDarkTheme((ThemeMode) themeState.getValue(), ModifierSupport.isSystemDark(c));
                boolean dynamicEnabled = ((Boolean) valueState.getValue()).booleanValue();
                ThemeMode currentMode = (ThemeMode) themeState.getValue();
                // getClass throws NullPointerException if the collected mode is null, before it is
                // compared with BLACK.
                currentMode.getClass();

                // The third flag is true only when the mode is BLACK; the content lambda gets
                // alertState and the activity so it can react to the reminders-enabled value.
                AgendaCards.theme(useDark, dynamicEnabled, currentMode == ThemeMode.BLACK, null,
                        (Function2) ComposableLambdas.composableLambda(-457851574,
                                new ComposeSwitchLambda(alertState, reminderAlertActivity, (byte) 29), c),
                        c, 24576, 8);
            } else {
                c.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
        }
        default:
            throw new IllegalStateException("ComposeLambda2: tag " + this.tag + " is not built");
    }
}

    /**
     * Arguments come in a different order from the fields: flag precedes tag.
     */
    public ComposeLambda2(Object first, Object second, boolean flag, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
