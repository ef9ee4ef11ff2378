// SpecialDatesScreen kind 0 (another version's settings rows: agenda range / contacts import / labels / sync interval /
// reminder day / time window over a SyncSummary + ReminderMode state): its constructor and its `case 0` branch. The
// special-dates page builds only kind 1 (the J10 rows), so nothing constructs kind 0; moved verbatim out of SpecialDatesScreen.java.
    public SpecialDatesScreen(SettingsUiState settingsUiState, SyncSettingsViewModel syncSettingsViewModel, MutableState onOpenCalendar, MutableState onPickSyncInterval, MutableState onPickDateWindow, MutableState onPickDefaultReminderDay, MutableState onPickDefaultReminderTime, MutableState onEditDefaultNote) {
        // Kind 0 selects the rows of case 0, which reads the slots by position rather than name.
        // stateHolder, from onPickSyncInterval, supplies the SyncSummary, and reminderState, from
        // onPickDefaultReminderTime, supplies the ReminderMode. onOpen, onPrimary, onSecondary and
        // onTertiary become the click targets of four rows.
        this.kind = 0;
        this.callback = settingsUiState;
        this.specialDates = syncSettingsViewModel;
        this.onOpen = onOpenCalendar;
        this.stateHolder = onPickSyncInterval;
        this.onPrimary = onPickDateWindow;
        this.onSecondary = onPickDefaultReminderDay;
        this.reminderState = onPickDefaultReminderTime;
        this.onTertiary = onEditDefaultNote;
    }

            case 0: {
                SettingsUiState settingsUiState = (SettingsUiState) callback;
                StateReader stateReader = (StateReader) reminderState;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Rows are emitted only when shouldExecute agrees, using bit 0 of the flags and
                // whether the 0x11 bits differ from 16. Otherwise the else branch skips the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    String title = ComposeResources.stringResource(2131821158, composer);
                    ThemeMode themeMode = settingsUiState.themeMode;
                    boolean dynamicColor = settingsUiState.dynamicColor;
                    // The first row's summary is formatted from the theme mode, while the
                    // dynamicColor flag read just before steers the import row.
                    String summary = MapParsers.formatDate(themeMode, composer);
                    Object openAction = composer.rememberedValue();
                    // This action has no change key. The StateSetterAction with code 4 over
                    // onOpen, built on the first pass, is reused for as long as the slot lives.
                    if (openAction == empty) {
                        openAction = new StateSetterAction(onOpen, 4);
                        composer.updateRememberedValue(openAction);
                    }
                    ComposeBlock onClick = (ComposeBlock) openAction;
                    SectionPosition top = SectionPosition.Top;
                    // SectionPosition groups the rows: Top, Middle and Bottom for the first three,
                    // Top and Bottom for the next two, and Alone for the last.
                    ListItems.ListItem(title, top, null, summary, false, false, null, 0.0F, false, null, null, onClick, composer, 48, 48, 6132);
                    String importTitle = ComposeResources.stringResource(2131821072, composer);
                    int groupKey;
                    int summaryRes;
                    // dynamicColor chooses both the summary resource and the group key given to
                    // pickString, so each branch reads its string inside its own group.
                    if (dynamicColor) {
                        groupKey = 376262201;
                        summaryRes = 2131821073;
                    } else {
                        groupKey = 376354581;
                        summaryRes = 2131821074;
                    }
                    String importSummary = StringPicker.pickString(composer, groupKey, summaryRes, composer, false);
                    SyncSettingsViewModel viewModel = this.specialDates;
                    ComposeBlock importClick;
                    // Only with dynamicColor does the import row get a click action, an
                    // EventAction of kind 0 rebuilt when the view model or ui state instance
                    // changes. Each branch opens a replaceable group with its own key, the other
                    // one empty, so the two layouts keep separate slots.
                    if (dynamicColor) {
                        composer.startReplaceableGroup(376795742);
                        boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(settingsUiState);
                        Object importAction = composer.rememberedValue();
                        if (changed || importAction == empty) {
                            importAction = new EventAction(0, settingsUiState, viewModel);
                            composer.updateRememberedValue(importAction);
                        }
                        importClick = (ComposeBlock) importAction;
                        composer.endReplaceable(false);
                    } else {
                        composer.startReplaceableGroup(376881612);
                        composer.endReplaceable(false);
                        // Without dynamic color the row is not clickable
                        importClick = null;
                    }
                    // The trailing content of the import and labels rows is a restartable lambda
                    // keyed by its own constant. It is SettingsRowContent kind 0 here and kind 1
                    // below, both over the same ui state and view model.
                    ComposableLambdaWrapper importTrailing = ComposeHelpers.rememberRestartableLambda(-1613512933, new SettingsRowContent(0, settingsUiState, viewModel), composer);
                    ListItems.ListItem(importTitle, SectionPosition.Middle, null, importSummary, false, false, null, 0.0F, false, null, importTrailing, importClick, composer, 48, 6, 5108);
                    String labelsTitle = ComposeResources.stringResource(2131821134, composer);
                    String labelsSummary = ComposeResources.stringResource(2131821135, composer);
                    ComposableLambdaWrapper labelsTrailing = ComposeHelpers.rememberRestartableLambda(-2040782662, new SettingsRowContent(1, settingsUiState, viewModel), composer);
                    // The labels row is always clickable. Its EventAction kind 1 is rebuilt under
                    // the same change keys as the import action.
                    boolean labelsChanged = composer.changedInstance(viewModel) | composer.changedInstance(settingsUiState);
                    Object labelsAction = composer.rememberedValue();
                    if (labelsChanged || labelsAction == empty) {
                        labelsAction = new EventAction(1, settingsUiState, viewModel);
                        composer.updateRememberedValue(labelsAction);
                    }
                    ComposeBlock labelsClick = (ComposeBlock) labelsAction;
                    SectionPosition bottom = SectionPosition.Bottom;
                    ListItems.ListItem(labelsTitle, bottom, null, labelsSummary, false, false, null, 0.0F, false, null, labelsTrailing, labelsClick, composer, 48, 6, 5108);
                    String intervalTitle = StringPicker.spacedString(modifier, 16.0F, composer, 2131821081, composer);
                    // The interval and reminder-day summaries both read stateHolder's current
                    // SyncSummary, its syncInterval here and defaultReminderDays next, each
                    // through formatText.
                    String intervalSummary = MapParsers.formatText(((SyncSummary) stateHolder.getValue()).syncInterval, composer);
                    Object intervalAction = composer.rememberedValue();
                    // Like the open action, the actions of the next three rows are remembered once
                    // without change keys. They are StateSetterAction codes 5, 6 and 7 over
                    // onPrimary, onSecondary and onTertiary.
                    if (intervalAction == empty) {
                        intervalAction = new StateSetterAction(this.onPrimary, 5);
                        composer.updateRememberedValue(intervalAction);
                    }
                    ListItems.ListItem(intervalTitle, top, null, intervalSummary, false, false, null, 0.0F, false, null, null, (ComposeBlock) intervalAction, composer, 48, 48, 6132);
                    String reminderDayTitle = ComposeResources.stringResource(2131821078, composer);
                    String reminderDaySummary = MapParsers.formatText(((SyncSummary) stateHolder.getValue()).defaultReminderDays, composer);
                    Object reminderDayAction = composer.rememberedValue();
                    if (reminderDayAction == empty) {
                        reminderDayAction = new StateSetterAction(onSecondary, 6);
                        composer.updateRememberedValue(reminderDayAction);
                    }
                    ListItems.ListItem(reminderDayTitle, bottom, null, reminderDaySummary, false, false, null, 0.0F, false, null, null, (ComposeBlock) reminderDayAction, composer, 48, 48, 6132);
                    String windowTitle = StringPicker.spacedString(modifier, 16.0F, composer, 2131821045, composer);
                    // The window summary follows the ReminderMode ordinal: 0 and 1 each pick a
                    // resource. Any other ordinal calls unreachable and returns null from the
                    // whole case before the last row is emitted.
                    int tab = ((ReminderMode) stateReader.getValue()).ordinal();
                    int windowRes;
                    if (tab != 0) {
                        if (tab != 1) {
                            CoroutineErrors.unreachable();
                            return null;
                        }
                        windowRes = 2131820596;
                    } else {
                        windowRes = 2131820595;
                    }
                    String windowSummary = ComposeResources.stringResource(windowRes, composer);
                    Object windowAction = composer.rememberedValue();
                    if (windowAction == empty) {
                        windowAction = new StateSetterAction(onTertiary, 7);
                        composer.updateRememberedValue(windowAction);
                    }
                    ComposeBlock windowClick = (ComposeBlock) windowAction;
                    ListItems.ListItem(windowTitle, SectionPosition.Alone, null, windowSummary, false, false, null, 0.0F, false, null, null, windowClick, composer, 48, 48, 6132);
                } else {
                    // skipToGroupEnd keeps the rows already emitted in this group.
                    composer.skipToGroupEnd();
                }
                // Both paths end with unit, except the null return taken above for an unknown
                // ordinal.
                return unit;
            }
