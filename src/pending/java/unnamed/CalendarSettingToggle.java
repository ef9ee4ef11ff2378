/*
 * Renders one of eleven boolean settings rows, using an index fixed at construction to choose it,
 * inside a call that receives a composer and change flags. Each branch reads the current value
 * from the settings snapshot and builds a callback that forwards the new value to the controller.
 * It caches that callback in the composer's slot, rebuilding it only when the controller is
 * reported as changed or the slot is still empty. The row is drawn by SettingsSwitches.switchRow;
 * when the composer reports nothing to render, the branch skips its group instead.
 */
package unnamed;

/**
 * Calendar settings screen composables.
 */
public final class CalendarSettingToggle implements BinaryCallback {
    /**
     * Selects the row: 0 to 9 map to specific settings, and any other value, negatives included,
     * falls to the drag-to-reschedule row.
     */
    public final int which;
    /**
     * Snapshot whose boolean fields supply each row's checked state; it is only read here.
     */
    public final CalendarSettings settings;
    /**
     * Receiver of every callback; whether it is reported as changed decides if a cached callback
     * is rebuilt.
     */
    public final CalendarSettingsController controller;

    public CalendarSettingToggle(int which, CalendarSettings settings, CalendarSettingsController controller) {
        this.which = which;
        this.settings = settings;
        this.controller = controller;
    }

    // Renders the settings switch selected by "which", remembering its change callback.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The branches read both these locals and the fields, which hold the same references.
        int which = this.which;
        CalendarSettingsController controller = this.controller;
        UnitResult unit = UnitResult.INSTANCE;
        // Compared against storedValue to detect a slot that holds no callback yet.
        SlotMarker empty = SlotMarkers.empty;
        // Always false, so each render test below reduces to (changed & 3) != 2.
        boolean defaultFlag = false;
        CalendarSettings settings = this.settings;
        // Branches differ only in the setting read, the callback built, and the fourth and last
        // switchRow arguments; keep the remaining steps aligned when changing one.
        switch (which) {
            case 0:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    // changed comes boxed from the caller; its bit 0 and its low two bits feed
                    // shouldRender.
                    int changed = (Integer) changedArg;
                    // For example changed = 2 makes the second argument false and changed = 3
                    // makes it true; shouldRender then decides whether the row is drawn or its
                    // group skipped.
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.dynamicColor;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        // A callback is built only when hasChangedInstance reports the controller
                        // as changed or nothing is cached yet; otherwise the stored one is reused
                        // across renders.
                        if (targetChanged || callback == empty) {
                            // The reference names setDynamicColor with JVM descriptor (Z)V,
                            // meaning a method that takes a boolean and returns void.
                            callback = new SetterReference(1, target, CalendarSettingsController.class, "setDynamicColor", "setDynamicColor(Z)V", 0, 0, 2);
                            // Storing the new reference replaces the cached one, so later renders
                            // with an unchanged controller reuse it.
                            composer.storeValue(callback);
                        }
                        // Only this row passes settings.dynamicColorSupported as the fourth
                        // argument and 108 rather than 124 as the last.
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, settings.dynamicColorSupported, null, composer, 0, 108);
                    } else {
                        // Taken when shouldRender returns false; no setting is read and no
                        // callback is built.
                        composer.skipGroup();
                    }
                    // Each branch returns the shared unit instance, whether or not it drew
                    // anything.
                    return unit;
                }
            // Soften-colors row: same steps as case 0, but with a fixed false fourth argument and
            // 124 as the last.
            case 1:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.softenColors;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            SetterReference reference = new SetterReference(1, target, CalendarSettingsController.class, "setSoftenColors", "setSoftenColors(Z)V", 0, 0, 3);
                            // The reference is stored first and then used, so this render and
                            // later ones share one instance.
                            composer.storeValue(reference);
                            callback = reference;
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Its callback is a ControllerToggle built with 5 rather than a named setter
            // reference, and it is keyed on the controller local instead of the field.
            case 2:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.secondaryOption;
                        boolean targetChanged = composer.hasChangedInstance(controller);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            callback = new ControllerToggle(controller, 5);
                            composer.storeValue(callback);
                        }
                        // The ControllerToggle is passed as a Callback1 directly, without the
                        // FunctionRef cast used by the setter branches.
                        SettingsSwitches.switchRow(checked, (Callback1) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Same as case 2, except that it reads tertiaryOption and builds its ControllerToggle
            // with 4.
            case 3:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.tertiaryOption;
                        boolean targetChanged = composer.hasChangedInstance(controller);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            callback = new ControllerToggle(controller, 4);
                            composer.storeValue(callback);
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Forwards to setShowWeekNumbers through a SetterReference, like cases 0 and 1.
            case 4:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.showWeekNumbers;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            callback = new SetterReference(1, target, CalendarSettingsController.class, "setShowWeekNumbers", "setShowWeekNumbers(Z)V", 0, 0, 29);
                            composer.storeValue(callback);
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // From here on, each callback is a ToggleReference instead of a SetterReference, each
            // with its own final argument.
            case 5:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.showHourGrid;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            ToggleReference reference = new ToggleReference(1, target, CalendarSettingsController.class, "setShowHourGrid", "setShowHourGrid(Z)V", 0, 0, 0);
                            composer.storeValue(reference);
                            callback = reference;
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Forwards the agendaShowToday value changes to setAgendaShowToday.
            case 6:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.agendaShowToday;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            callback = new ToggleReference(1, target, CalendarSettingsController.class, "setAgendaShowToday", "setAgendaShowToday(Z)V", 0, 0, 1);
                            composer.storeValue(callback);
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Forwards to setAgendaShowRangeBar.
            case 7:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.agendaShowRangeBar;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            ToggleReference reference = new ToggleReference(1, target, CalendarSettingsController.class, "setAgendaShowRangeBar", "setAgendaShowRangeBar(Z)V", 0,
                                    0, 2);
                            composer.storeValue(reference);
                            callback = reference;
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Forwards to setTodayButtonInToolbar.
            case 8:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.todayButtonInToolbar;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            callback = new ToggleReference(1, target, CalendarSettingsController.class, "setTodayButtonInToolbar", "setTodayButtonInToolbar(Z)V", 0,
                                    0, 3);
                            composer.storeValue(callback);
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Forwards to setDimCompletedEvents.
            case 9:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.dimCompletedEvents;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            ToggleReference reference = new ToggleReference(1, target, CalendarSettingsController.class, "setDimCompletedEvents", "setDimCompletedEvents(Z)V", 0,
                                    0, 4);
                            composer.storeValue(reference);
                            callback = reference;
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
            // Reached for 10 and for any index outside 0 to 9, so an unexpected index still
            // renders the drag-to-reschedule switch.
            default:
                {
                    ComposeContext composer = (ComposeContext) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                        boolean checked = settings.dragToReschedule;
                        CalendarSettingsController target = this.controller;
                        boolean targetChanged = composer.hasChangedInstance(target);
                        Object callback = composer.storedValue();
                        if (targetChanged || callback == empty) {
                            ToggleReference reference = new ToggleReference(1, target, CalendarSettingsController.class, "setDragToReschedule", "setDragToReschedule(Z)V", 0, 0, 5);
                            composer.storeValue(reference);
                            callback = reference;
                        }
                        SettingsSwitches.switchRow(checked, (Callback1) (FunctionRef) callback, null, false, null, composer, 0, 124);
                    } else {
                        composer.skipGroup();
                    }
                    return unit;
                }
        }
    }
}
