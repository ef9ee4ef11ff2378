package unnamed;

/**
 * One callback class for many call sites. kind picks the branch, and the type of h depends on
 * kind, so a kind paired with the wrong receiver fails on the cast.
 */
public final class EventDispatchLambda extends fq1 implements qp1 {
    public final byte kind;

    public EventDispatchLambda(int i, Object obj, Class cls, String str, String str2, int i2, byte kind) {
        super(i, obj, cls, str, str2, i2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        r55 unit = r55.a;
        Object h = this.h;
        switch (kind) {
            case 0: {
                // Cases 0 to 6 send a boolean through ToggleSettingTask. Its byte code differs
                // from kind (kind 0 sends 1, kind 1 sends 0), so keep each pairing when editing.
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 1));
                break;
            }
            case 1: {
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 0));
                break;
            }
            case 2: {
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 12));
                break;
            }
            case 3: {
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 4));
                break;
            }
            case 4: {
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 5));
                break;
            }
            case 5: {
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 9));
                break;
            }
            case 6: {
                boolean it = (Boolean) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new ToggleSettingTask(it, null, (byte) 11));
                break;
            }
            case 7: {
                // Cases 7 and 9 to 14 send a selected value through SelectSettingTask, and case 8
                // sends an int through NumberSettingTask. Each byte code must stay tied to its
                // value type.
                ThemeState it = (ThemeState) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 6));
                break;
            }
            case 8: {
                int it = ((Number) p1).intValue();
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new NumberSettingTask(it, null, (byte) 3));
                break;
            }
            case 9: {
                LayoutMode it = (LayoutMode) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 5));
                break;
            }
            case 10: {
                TimeFormat it = (TimeFormat) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 10));
                break;
            }
            case 11: {
                AccentColor it = (AccentColor) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 2));
                break;
            }
            case 12: {
                DefaultView it = (DefaultView) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 4));
                break;
            }
            case 13: {
                WeekStart it = (WeekStart) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 11));
                break;
            }
            case 14: {
                TextScale it = (TextScale) p1;
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 8));
                break;
            }
            case 15: {
                // Cases 15 to 18 and 20 all pass the packed long a to updateScrollPosition.
                long position = ((h43) p1).a;
                ForecastTimelineState timeline = (ForecastTimelineState) h;
                timeline.updateScrollPosition(position);
                break;
            }
            case 16: {
                long position = ((h43) p1).a;
                ForecastTimelineState timeline = (ForecastTimelineState) h;
                timeline.updateScrollPosition(position);
                break;
            }
            case 17: {
                long position = ((h43) p1).a;
                ForecastTimelineState timeline = (ForecastTimelineState) h;
                timeline.updateScrollPosition(position);
                break;
            }
            case 18: {
                long position = ((h43) p1).a;
                ForecastTimelineState timeline = (ForecastTimelineState) h;
                timeline.updateScrollPosition(position);
                break;
            }
            case 19: {
                PageRequest it = (PageRequest) p1;
                CalendarViewModel viewModel = (CalendarViewModel) h;
                // This is the only case that returns something other than unit: the pager's result
                // is handed back to the caller.
                return viewModel.pager.load(it);
            }
            case 20: {
                long position = ((h43) p1).a;
                ForecastTimelineState timeline = (ForecastTimelineState) h;
                timeline.updateScrollPosition(position);
                break;
            }
            case 21: {
                WidgetData data = (WidgetData) p1;
                WidgetViewModel viewModel = (WidgetViewModel) h;
                xi4 uiState = viewModel.state;
                Object value;
                WidgetUiState updated;
                // Recomputes from the latest getValue() until uiState.i(value, updated) returns
                // true. A state that is not LoadedWidgetState is passed back unchanged.
                do {
                    value = uiState.getValue();
                    updated = (WidgetUiState) value;
                    if (updated instanceof LoadedWidgetState) {
                        LoadedWidgetState loaded = (LoadedWidgetState) updated;
                        // Mask 14 (binary 1110) replaces only the first config field, with data.
                        // Mask 1021 leaves bit 1 clear, so only config is replaced in the loaded
                        // state.
                        updated = LoadedWidgetState.copy$default(loaded, WidgetConfig.copy$default(loaded.config, data, null, null, null, 14), null, null, false, false, 1021);
                    }
                } while (!uiState.i(value, updated));
                break;
            }
            case 22: {
                WidgetEventSet events = (WidgetEventSet) p1;
                WidgetViewModel viewModel = (WidgetViewModel) h;
                xi4 uiState = viewModel.state;
                Object value;
                WidgetUiState updated;
                do {
                    value = uiState.getValue();
                    updated = (WidgetUiState) value;
                    if (updated instanceof LoadedWidgetState) {
                        LoadedWidgetState loaded = (LoadedWidgetState) updated;
                        // Mask 13 (binary 1101) replaces only the second config field, with
                        // events.
                        updated = LoadedWidgetState.copy$default(loaded, WidgetConfig.copy$default(loaded.config, null, events, null, null, 13), null, null, false, false, 1021);
                    }
                } while (!uiState.i(value, updated));
                // Called only after the loop has finished, so it runs once per event rather than
                // once per retry.
                viewModel.refreshCalendars();
                break;
            }
            default: {
                // Handles every kind above 22. Mask 7 (binary 0111) replaces only the fourth
                // config field, with prefs.
                CountdownSettings prefs = (CountdownSettings) p1;
                WidgetViewModel viewModel = (WidgetViewModel) h;
                xi4 uiState = viewModel.state;
                Object value;
                WidgetUiState updated;
                do {
                    value = uiState.getValue();
                    updated = (WidgetUiState) value;
                    if (updated instanceof LoadedWidgetState) {
                        LoadedWidgetState loaded = (LoadedWidgetState) updated;
                        updated = LoadedWidgetState.copy$default(loaded, WidgetConfig.copy$default(loaded.config, null, null, null, prefs, 7), null, null, false, false, 1021);
                    }
                } while (!uiState.i(value, updated));
                viewModel.refreshCalendars();
                break;
            }
        }
        return unit;
    }
}
