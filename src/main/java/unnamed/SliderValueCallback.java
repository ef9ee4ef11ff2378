/*
 * A Function1 that takes one new value from a settings control and puts it into a copy of the
 * captured SettingsFlags. It then hands that copy to the view model's runAction inside a
 * SettingsUpdateTask. The flags byte picks which parameter of the copy receives the value.
 */
package unnamed;

public final class SliderValueCallback implements kotlin.jvm.functions.Function1 {
    public final byte flags;
    public final SettingsViewModel viewModel;
    public final SettingsFlags slider;

    public SliderValueCallback(SettingsViewModel viewModel, SettingsFlags slider, byte flags) {
        this.flags = flags;
        this.viewModel = viewModel;
        this.slider = slider;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.flags;
        SettingsViewModel settingsViewModel = this.viewModel;
        SettingsFlags settingsFlags = this.slider;
        // Case 0 casts the argument to Integer and places it third, case 1 casts it to Boolean and
        // places it first, and any other flags value casts it to Integer and places it second.
        // Each case also passes its own last argument to copy. An argument of the wrong type
        // throws ClassCastException.
        switch (b) {
            case 0:
                SettingsFlags copy = SettingsFlags.copy(settingsFlags, false, 0, (Integer) obj, 3);
                settingsViewModel.runAction(new SettingsUpdateTask(copy, null, (byte) 9));
                return UnitValue.INSTANCE;
            case 1:
                SettingsFlags copy2 = SettingsFlags.copy(settingsFlags, (Boolean) obj, 0, 0, 6);
                settingsViewModel.runAction(new SettingsUpdateTask(copy2, null, (byte) 9));
                return UnitValue.INSTANCE;
            default:
                SettingsFlags copy3 = SettingsFlags.copy(settingsFlags, false, (Integer) obj, 0, 5);
                settingsViewModel.runAction(new SettingsUpdateTask(copy3, null, (byte) 9));
                return UnitValue.INSTANCE;
        }
    }
}
