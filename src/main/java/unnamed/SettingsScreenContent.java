/*
 * Supplies the composable body of one settings section, chosen by a variant byte fixed at
 * construction: 0 calendar reminders, 1 appearance, 2 views, 3 event form, and any other value
 * notifications. Each branch follows the same steps. It skips if the composer allows, reads the
 * current model from the preferences state, and remembers one or two StateCallback objects bound
 * to the selection state. It then calls the section's composable with the model, the view model,
 * those callbacks and a flag that is true only when the selected SettingsSection is that section.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SettingsScreenContent implements Function3 {
    /**
     * Picks the branch in invoke; 0 to 3 name a section and every other value falls to the
     * notifications branch.
     */
    public final byte variant;
    public final SettingsViewModel viewModel;
    /**
     * The selected section, compared in each branch to compute the expanded flag and captured by
     * the remembered callbacks.
     */
    public final MutableState selection;
    /**
     * Holds the SettingsModel2 that is passed to the section composable.
     */
    public final State preferences;

    /**
     * The third parameter is typed State, so a read-only state holding a SettingsModel2 is
     * accepted.
     */
    public SettingsScreenContent(SettingsViewModel settingsViewModel, MutableState mutableState, State mutableState2, byte b) {
        this.variant = b;
        this.viewModel = settingsViewModel;
        this.selection = mutableState;
        this.preferences = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Composer's empty sentinel marks a slot that has nothing remembered yet.
        Object empty = Composer.Companion.getEmpty();
        State ti4Var = this.preferences;
        MutableState tz2Var = this.selection;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj2;
                // Runs the body unless bit 4 is set while bit 0 is clear. Flags of 16 give 16 & 17
                // == 16, so the first argument is false and the composer may skip. Flags of 17
                // differ from 16, so the body runs. The low bit is passed as the second argument.
                if (!composer.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    composer.skipToGroupEnd();
                    return unit;
                }
                // Read during composition, so a change to the preferences state recomposes this
                // section.
                SettingsModel2 settingsModel2 = (SettingsModel2) ti4Var.getValue();
                // The callback is rebuilt only when the selection state object has changed or the
                // slot is still empty; otherwise the same instance is reused, so the child
                // receives a stable lambda.
                boolean zF = composer.changed(tz2Var);
                Object objQ = composer.rememberedValue();
                if (zF || objQ == empty) {
                    objQ = new StateCallback(tz2Var, (byte) 15);
                    composer.updateRememberedValue(objQ);
                }
                Function0 composableFunction = (Function0) objQ;
                // A second remembered slot. Remembered values are matched by call order, so these
                // two reads must keep their order.
                boolean zF2 = composer.changed(tz2Var);
                Object objQ2 = composer.rememberedValue();
                if (zF2 || objQ2 == empty) {
                    objQ2 = new StateCallback(tz2Var, (byte) 16);
                    composer.updateRememberedValue(objQ2);
                }
                // The expanded flag is true only for CalendarReminders; the last argument combines
                // SettingsModel2.STABILITY with 0x40.
                CalendarReminderSettings.content(settingsModel2, this.viewModel, composableFunction, (Function0) objQ2, ((SettingsSection) tz2Var.getValue()) == SettingsSection.CalendarReminders, composer, SettingsModel2.STABILITY | 0x40);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj2;
                if (!composer2.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                SettingsModel2 settingsModel22 = (SettingsModel2) ti4Var.getValue();
                boolean zF3 = composer2.changed(tz2Var);
                Object objQ3 = composer2.rememberedValue();
                if (zF3 || objQ3 == empty) {
                    objQ3 = new StateCallback(tz2Var, (byte) 18);
                    composer2.updateRememberedValue(objQ3);
                }
                Function0 composableFunction2 = (Function0) objQ3;
                // Appearance takes a single callback, so this branch uses only one remembered
                // slot.
                WidgetUtils.AppearanceSettings(settingsModel22, this.viewModel, composableFunction2, ((SettingsSection) tz2Var.getValue()) == SettingsSection.Appearance, composer2, SettingsModel2.STABILITY | 0x40);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj2;
                if (!composer3.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                SettingsModel2 settingsModel23 = (SettingsModel2) ti4Var.getValue();
                boolean zF4 = composer3.changed(tz2Var);
                Object objQ4 = composer3.rememberedValue();
                if (zF4 || objQ4 == empty) {
                    objQ4 = new StateCallback(tz2Var, (byte) 17);
                    composer3.updateRememberedValue(objQ4);
                }
                Function0 composableFunction3 = (Function0) objQ4;
                CalendarSettingsKt.SettingsContent(settingsModel23, this.viewModel, composableFunction3, ((SettingsSection) tz2Var.getValue()) == SettingsSection.Views, composer3, SettingsModel2.STABILITY | 0x40);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj2;
                if (!composer4.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                SettingsModel2 settingsModel24 = (SettingsModel2) ti4Var.getValue();
                boolean zF5 = composer4.changed(tz2Var);
                Object objQ5 = composer4.rememberedValue();
                if (zF5 || objQ5 == empty) {
                    objQ5 = new StateCallback(tz2Var, (byte) 19);
                    composer4.updateRememberedValue(objQ5);
                }
                Function0 composableFunction4 = (Function0) objQ5;
                EventFormSettings.content(settingsModel24, this.viewModel, composableFunction4, ((SettingsSection) tz2Var.getValue()) == SettingsSection.EventForm, composer4, SettingsModel2.STABILITY | 0x40);
                return unit;
            // Handles every variant other than 0 to 3; it remembers two callbacks, like the
            // calendar reminders branch.
            default:
                Composer composer5 = (Composer) obj2;
                if (!composer5.shouldExecute((((Integer) obj3).intValue() & 17) != 16, ((Integer) obj3).intValue() & 1)) {
                    composer5.skipToGroupEnd();
                    return unit;
                }
                SettingsModel2 settingsModel25 = (SettingsModel2) ti4Var.getValue();
                boolean zF6 = composer5.changed(tz2Var);
                Object objQ6 = composer5.rememberedValue();
                if (zF6 || objQ6 == empty) {
                    objQ6 = new StateCallback(tz2Var, (byte) 22);
                    composer5.updateRememberedValue(objQ6);
                }
                Function0 composableFunction5 = (Function0) objQ6;
                boolean zF7 = composer5.changed(tz2Var);
                Object objQ7 = composer5.rememberedValue();
                if (zF7 || objQ7 == empty) {
                    objQ7 = new StateCallback(tz2Var, (byte) 23);
                    composer5.updateRememberedValue(objQ7);
                }
                Function0 composableFunction6 = (Function0) objQ7;
                // The expanded flag is true only when Notifications is selected.
                ReminderSettingsScreen.NotificationSettings(settingsModel25, this.viewModel, composableFunction5, composableFunction6, ((SettingsSection) tz2Var.getValue()) == SettingsSection.Notifications, composer5, SettingsModel2.STABILITY | 0x40);
                return unit;
        }
    }
}
