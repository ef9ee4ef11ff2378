// widgets: EventDispatchLambda.invoke() kinds 0-20 (unnamed/EventDispatchLambda.java), moved verbatim: nothing in the build constructs these kinds (live: 21-23, the widget configuration screen) and they need names that exist nowhere (ToggleSettingTask, SelectSettingTask, h43, PageRequest, ...).
            case 0: {
                // Cases 0 to 6 send a boolean through ToggleSettingTask. Its byte code differs
                // from kind (kind 0 sends 1, kind 1 sends 0), so keep each pairing when editing.
                boolean it = (Boolean) p1;
                // The holder h must be a SettingsViewModel here, or the cast throws
                // ClassCastException; a null p1 throws NullPointerException when it is unboxed.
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
                // The seven toggle kinds each use a different byte code (1, 0, 12, 4, 5, 9, 11).
                // For example, kind 2 with p1 true runs ToggleSettingTask(true, null, 12).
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
                // The select kinds also use distinct byte codes (6, 5, 10, 2, 4, 11, 8). A code is
                // never shared between two select kinds, so any new one needs a code that is
                // unused.
                viewModel.runAction(new SelectSettingTask(it, null, (byte) 6));
                break;
            }
            case 8: {
                // The cast goes through Number, so any boxed numeric type is accepted, and
                // intValue narrows it. For example, 3.7 becomes 3 and a Long above
                // Integer.MAX_VALUE wraps.
                int it = ((Number) p1).intValue();
                SettingsViewModel viewModel = (SettingsViewModel) h;
                viewModel.runAction(new NumberSettingTask(it, null, (byte) 3));
                break;
            }
            case 9: {
                // If p1 is not the expected enum type, this cast throws ClassCastException before
                // runAction is reached, so no task is queued.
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
                // For these kinds the holder is a ForecastTimelineState rather than a view model,
                // so the type h needs depends on the kind it was built with.
                ForecastTimelineState timeline = (ForecastTimelineState) h;
                timeline.updateScrollPosition(position);
                break;
            }
            case 16: {
                // This body is the same as kinds 15, 17, 18 and 20. A change meant for one of them
                // must be copied to all five to keep them alike.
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
                // Kind 19 is the only kind whose holder is a CalendarViewModel. It reads the pager
                // field directly, so that field must be set before this lambda is invoked.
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
