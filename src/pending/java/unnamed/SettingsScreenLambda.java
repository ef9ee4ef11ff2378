/*
 * Builds the composable content for two screens, selected by switchId. Kind 0 (second constructor)
 * lays out a settings list from settingsUiState: four headed groups of rows, then two headed lists
 * for quick-switch options and drawer order. Each row's click block is held in the composer's
 * remembered values and is wired either to a StateHolder or to syncSettingsViewModel. Kind 1
 * (first constructor) looks up a value from the ClockTime in the ValueHolder and wraps
 * ScreenContent in CalendarUiKt.ProvideLocal. In both kinds, invoke first asks the composer
 * whether to execute, and otherwise skips to the group end.
 */
package unnamed;

import java.util.List;

public final class SettingsScreenLambda implements ComposableFunction {
    public final int switchId;
    public final Object settings;
    public final Object dependencies;
    public final Object labelSource;
    public final Object summarySource;
    public final Object iconSource;
    public final Object valueSource;
    public final Object trailingSource;
    public final StateHolder titleSource;
    public final StateHolder dialogSource;

    /**
     * Sets switchId to 1. The fields are shared by position with the other constructor, so here
     * settings holds a ValueHolder, labelSource and summarySource hold ComposeBlocks, and
     * dialogSource holds the DialogState that the default branch casts back.
     */
    public SettingsScreenLambda(ValueHolder valueHolder, ComposeBlock composeBlock, ComposeBlock composeBlock2, ComposeBlock composeBlock3, Transform transform, Transform transform2, ContentLambda contentLambda, StateHolder stateHolder, DialogState dialogState) {
        this.switchId = 1;
        this.settings = valueHolder;
        this.dependencies = composeBlock;
        this.labelSource = composeBlock2;
        this.summarySource = composeBlock3;
        this.iconSource = transform;
        this.valueSource = transform2;
        this.trailingSource = contentLambda;
        this.titleSource = stateHolder;
        this.dialogSource = dialogState;
    }

    /**
     * Sets switchId to 0. The mapping is shifted: the first StateHolder goes to titleSource and
     * the seventh to dialogSource, and the five in between fill labelSource through trailingSource
     * in order. Case 0 reads them back under these field names.
     */
    public SettingsScreenLambda(SettingsUiState settingsUiState, SyncSettingsViewModel syncSettingsViewModel, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7) {
        this.switchId = 0;
        this.settings = settingsUiState;
        this.dependencies = syncSettingsViewModel;
        this.titleSource = stateHolder;
        this.labelSource = stateHolder2;
        this.summarySource = stateHolder3;
        this.iconSource = stateHolder4;
        this.valueSource = stateHolder5;
        this.trailingSource = stateHolder6;
        this.dialogSource = stateHolder7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any switchId other than 0 takes the default branch; the constructors only produce 0 and
        // 1.
        switch (this.switchId) {
            case 0: {
                SettingsUiState settingsUiState = (SettingsUiState) this.settings;
                SyncSettingsViewModel syncSettingsViewModel = (SyncSettingsViewModel) this.dependencies;
                // Copies the holders captured by the remembered click blocks below into locals;
                // titleSource and dialogSource are read straight from the fields.
                StateHolder labelState = (StateHolder) this.labelSource;
                StateHolder summaryState = (StateHolder) this.summarySource;
                StateHolder iconState = (StateHolder) this.iconSource;
                StateHolder valueState = (StateHolder) this.valueSource;
                StateHolder trailingState = (StateHolder) this.trailingSource;
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // getClass() here only forces a NullPointerException if rowScope is null.
                rowScope.getClass();
                // Passes bit 0 of the changed mask, and whether the mask is anything other than
                // bit 4 set with bit 0 clear: a mask of 16 gives false, while 0 or 17 give true.
                // When shouldExecute returns false, the whole group is skipped and nothing below
                // is emitted.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.skipToGroupEnd();
                    break;
                }
                // Read before any row is drawn, but used only by the quick-switch list near the
                // end.
                QuickSwitchConfig quickSwitchConfig = settingsUiState.quickSwitchConfig;
                // Header for the first group. Later headers go through HeaderSpacing.spacedHeader,
                // which also takes a spacing value.
                TextUtils.headerText(RouterScopes.stringResource(2131821177, composer), composer, 0);
                String title = RouterScopes.stringResource(2131821064, composer);
                // The value text is the string whose resource id DisplayModes.labelResId derives
                // from settingsUiState.displayMode.
                String value = RouterScopes.stringResource(DisplayModes.labelResId(settingsUiState.displayMode), composer);
                // Remember-once pattern: the composer's remembered value is compared with the
                // Empty token, and only then is a new ActionBlock built and stored, so later
                // passes reuse the same block. This block captures titleSource with kind 11 and
                // does not depend on settingsUiState.
                Object rememberedValue = composer.rememberedValue();
                EmptyToken empty = ComposerCompanion.Empty;
                if (rememberedValue == empty) {
                    rememberedValue = new ActionBlock(this.titleSource, 11);
                    composer.updateRememberedValue(rememberedValue);
                }
                ComposeBlock composeBlock = (ComposeBlock) rememberedValue;
                // Row positions bracket each group: Top on the first row, Middle on inner rows and
                // Bottom on the last. This group has six rows, running Top, Middle, Middle,
                // Middle, Middle, Bottom.
                ItemPosition top = ItemPosition.Top;
                // Plain rows end with the ints 48, 48, 6132, and rows that also pass a restartable
                // lambda end with 48, 6, 5108.
                CollectionUtils.settingsItem(title, top, null, value, false, false, null, 0.0f, false, null, null, composeBlock, composer, 48, 48, 6132);
                String title2 = RouterScopes.stringResource(2131821182, composer);
                String value2 = WeekdayLabels.weekdayName(settingsUiState.weekStart, composer);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new ActionBlock(labelState, 16);
                    composer.updateRememberedValue(rememberedValue2);
                }
                ComposeBlock composeBlock2 = (ComposeBlock) rememberedValue2;
                ItemPosition middle = ItemPosition.Middle;
                CollectionUtils.settingsItem(title2, middle, null, value2, false, false, null, 0.0f, false, null, null, composeBlock2, composer, 48, 48, 6132);
                String title3 = RouterScopes.stringResource(2131821164, composer);
                // Maps the time format's ordinal to a string resource: 0 gives 2131821167, 1 gives
                // 2131821165 and 2 gives 2131821166. Any other ordinal calls
                // SpecialDatesSync.fail() and returns null from invoke, so the remaining rows are
                // not drawn.
                int ordinal = settingsUiState.timeFormat.ordinal();
                int timeFormatResId;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            SpecialDatesSync.fail();
                            return null;
                        }
                        timeFormatResId = 2131821166;
                    } else {
                        timeFormatResId = 2131821165;
                    }
                } else {
                    timeFormatResId = 2131821167;
                }
                String value3 = RouterScopes.stringResource(timeFormatResId, composer);
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new ActionBlock(summaryState, 17);
                    composer.updateRememberedValue(rememberedValue3);
                }
                CollectionUtils.settingsItem(title3, middle, null, value3, false, false, null, 0.0f, false, null, null, (ComposeBlock) rememberedValue3, composer, 48, 48, 6132);
                String title4 = RouterScopes.stringResource(2131821173, composer);
                String summary4 = RouterScopes.stringResource(2131821174, composer);
                // Rows with a trailing lambda pair a SettingsLambdaContent and a SettingsBlock
                // built with the same kind number (8 here) and the same settingsUiState and
                // syncSettingsViewModel. The lambda is remembered under its own integer key.
                ComposableLambda rememberRestartableLambda = ComposeHelpers.rememberRestartableLambda(-19062989, new SettingsLambdaContent(8, settingsUiState, syncSettingsViewModel), composer);
                // Uses | rather than || so both changedInstance checks run on every pass. Unlike
                // the ActionBlock rows, this block is rebuilt whenever changedInstance reports
                // either object as changed, or when nothing is remembered yet.
                boolean changed = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed || rememberedValue4 == empty) {
                    rememberedValue4 = new SettingsBlock(8, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue4);
                }
                CollectionUtils.settingsItem(title4, middle, null, summary4, false, false, null, 0.0f, false, null, rememberRestartableLambda, (ComposeBlock) rememberedValue4, composer, 48, 6, 5108);
                String title5 = RouterScopes.stringResource(2131821066, composer);
                String summary5 = RouterScopes.stringResource(2131821067, composer);
                ComposableLambda rememberRestartableLambda2 = ComposeHelpers.rememberRestartableLambda(1130769298, new SettingsLambdaContent(9, settingsUiState, syncSettingsViewModel), composer);
                boolean changed2 = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed2 || rememberedValue5 == empty) {
                    rememberedValue5 = new SettingsBlock(9, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue5);
                }
                CollectionUtils.settingsItem(title5, middle, null, summary5, false, false, null, 0.0f, false, null, rememberRestartableLambda2, (ComposeBlock) rememberedValue5, composer, 48, 6, 5108);
                String title6 = RouterScopes.stringResource(2131821068, composer);
                String summary6 = RouterScopes.stringResource(2131821069, composer);
                ComposableLambda rememberRestartableLambda3 = ComposeHelpers.rememberRestartableLambda(-2014365711, new SettingsLambdaContent(10, settingsUiState, syncSettingsViewModel), composer);
                boolean changed3 = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed3 || rememberedValue6 == empty) {
                    rememberedValue6 = new SettingsBlock(10, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue6);
                }
                ComposeBlock composeBlock6 = (ComposeBlock) rememberedValue6;
                // Closes the first group; the groups that follow reuse the same Top, Middle and
                // Bottom locals.
                ItemPosition bottom = ItemPosition.Bottom;
                CollectionUtils.settingsItem(title6, bottom, null, summary6, false, false, null, 0.0f, false, null, rememberRestartableLambda3, composeBlock6, composer, 48, 6, 5108);
                // This shared modifier is the base for every spaced header and spacer that
                // follows.
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                // The second group opens with 8.0f spacing and holds two rows, Top then Bottom.
                TextUtils.headerText(HeaderSpacing.spacedHeader(modifier, 8.0f, composer, 2131821101, composer), composer, 0);
                String title7 = RouterScopes.stringResource(2131821102, composer);
                String value7 = RouterScopes.stringResource(IconUtils.monthCellStyleLabelResId(settingsUiState.monthViewStyle), composer);
                Object rememberedValue7 = composer.rememberedValue();
                if (rememberedValue7 == empty) {
                    // Each plain row gets its own captured StateHolder and kind: here iconState
                    // with 18. Elsewhere the pairs are labelState with 16, summaryState with 17,
                    // valueState with 12, trailingState with 14 and dialogSource with 15.
                    rememberedValue7 = new ActionBlock(iconState, 18);
                    composer.updateRememberedValue(rememberedValue7);
                }
                CollectionUtils.settingsItem(title7, top, null, value7, false, false, null, 0.0f, false, null, null, (ComposeBlock) rememberedValue7, composer, 48, 48, 6132);
                String title8 = RouterScopes.stringResource(2131821180, composer);
                String summary8 = RouterScopes.stringResource(2131821181, composer);
                ComposableLambda rememberRestartableLambda4 = ComposeHelpers.rememberRestartableLambda(285298863, new SettingsLambdaContent(4, settingsUiState, syncSettingsViewModel), composer);
                boolean changed4 = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed4 || rememberedValue8 == empty) {
                    rememberedValue8 = new SettingsBlock(4, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue8);
                }
                CollectionUtils.settingsItem(title8, bottom, null, summary8, false, false, null, 0.0f, false, null, rememberRestartableLambda4, (ComposeBlock) rememberedValue8, composer, 48, 6, 5108);
                // The third group has two rows, Top then Bottom, again after an 8.0f spaced
                // header.
                TextUtils.headerText(HeaderSpacing.spacedHeader(modifier, 8.0f, composer, 2131821179, composer), composer, 0);
                String title9 = RouterScopes.stringResource(2131821170, composer);
                String value9 = RouterScopes.stringResource(ContactsHelpers.timelineScaleLabelResId(settingsUiState.timelineScale), composer);
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == empty) {
                    rememberedValue9 = new ActionBlock(valueState, 12);
                    composer.updateRememberedValue(rememberedValue9);
                }
                CollectionUtils.settingsItem(title9, top, null, value9, false, false, null, 0.0f, false, null, null, (ComposeBlock) rememberedValue9, composer, 48, 48, 6132);
                String title10 = RouterScopes.stringResource(2131821091, composer);
                String summary10 = RouterScopes.stringResource(2131821092, composer);
                ComposableLambda rememberRestartableLambda5 = ComposeHelpers.rememberRestartableLambda(-1710003859, new SettingsLambdaContent(5, settingsUiState, syncSettingsViewModel), composer);
                boolean changed5 = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue10 = composer.rememberedValue();
                if (changed5 || rememberedValue10 == empty) {
                    rememberedValue10 = new SettingsBlock(5, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue10);
                }
                CollectionUtils.settingsItem(title10, bottom, null, summary10, false, false, null, 0.0f, false, null, rememberRestartableLambda5, (ComposeBlock) rememberedValue10, composer, 48, 6, 5108);
                // The fourth group has four rows: Top, Middle, Middle, Bottom.
                TextUtils.headerText(HeaderSpacing.spacedHeader(modifier, 8.0f, composer, 2131821033, composer), composer, 0);
                String title11 = RouterScopes.stringResource(2131821034, composer);
                // This row's value text comes from CollectionsHelperFormat.formatDaysRange applied
                // to agendaScreenRange, rather than from a fixed resource.
                String formatDaysRange = CollectionsHelperFormat.formatDaysRange(settingsUiState.agendaScreenRange, composer);
                Object rememberedValue11 = composer.rememberedValue();
                if (rememberedValue11 == empty) {
                    rememberedValue11 = new ActionBlock(trailingState, 14);
                    composer.updateRememberedValue(rememberedValue11);
                }
                CollectionUtils.settingsItem(title11, top, null, formatDaysRange, false, false, null, 0.0f, false, null, null, (ComposeBlock) rememberedValue11, composer, 48, 48, 6132);
                String title12 = RouterScopes.stringResource(2131821104, composer);
                PastEventDisplay pastEventDisplay = settingsUiState.pastEventDisplay;
                // getClass() throws a NullPointerException if pastEventDisplay is null, before
                // ordinal() is read.
                pastEventDisplay.getClass();
                // Same three-way mapping as the time format: ordinal 0 gives 2131821111, 1 gives
                // 2131821105 and 2 gives 2131821106. Anything else calls fail and returns null.
                int ordinal2 = pastEventDisplay.ordinal();
                int pastEventDisplayResId;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            SpecialDatesSync.fail();
                            return null;
                        }
                        pastEventDisplayResId = 2131821106;
                    } else {
                        pastEventDisplayResId = 2131821105;
                    }
                } else {
                    pastEventDisplayResId = 2131821111;
                }
                String value12 = RouterScopes.stringResource(pastEventDisplayResId, composer);
                Object rememberedValue12 = composer.rememberedValue();
                if (rememberedValue12 == empty) {
                    rememberedValue12 = new ActionBlock(this.dialogSource, 15);
                    composer.updateRememberedValue(rememberedValue12);
                }
                CollectionUtils.settingsItem(title12, middle, null, value12, false, false, null, 0.0f, false, null, null, (ComposeBlock) rememberedValue12, composer, 48, 48, 6132);
                String title13 = RouterScopes.stringResource(2131821038, composer);
                String summary13 = RouterScopes.stringResource(2131821039, composer);
                ComposableLambda rememberRestartableLambda6 = ComposeHelpers.rememberRestartableLambda(-132116529, new SettingsLambdaContent(6, settingsUiState, syncSettingsViewModel), composer);
                boolean changed6 = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue13 = composer.rememberedValue();
                if (changed6 || rememberedValue13 == empty) {
                    rememberedValue13 = new SettingsBlock(6, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue13);
                }
                CollectionUtils.settingsItem(title13, middle, null, summary13, false, false, null, 0.0f, false, null, rememberRestartableLambda6, (ComposeBlock) rememberedValue13, composer, 48, 6, 5108);
                String title14 = RouterScopes.stringResource(2131821035, composer);
                String summary14 = RouterScopes.stringResource(2131821036, composer);
                ComposableLambda rememberRestartableLambda7 = ComposeHelpers.rememberRestartableLambda(1017715758, new SettingsLambdaContent(7, settingsUiState, syncSettingsViewModel), composer);
                boolean changed7 = composer.changedInstance(syncSettingsViewModel) | composer.changedInstance(settingsUiState);
                Object rememberedValue14 = composer.rememberedValue();
                if (changed7 || rememberedValue14 == empty) {
                    rememberedValue14 = new SettingsBlock(7, settingsUiState, syncSettingsViewModel);
                    composer.updateRememberedValue(rememberedValue14);
                }
                CollectionUtils.settingsItem(title14, bottom, null, summary14, false, false, null, 0.0f, false, null, rememberRestartableLambda7, (ComposeBlock) rememberedValue14, composer, 48, 6, 5108);
                // The last two sections use 24.0f header spacing and add a description line and an
                // 8.0f spacer before their list.
                TextUtils.headerText(HeaderSpacing.spacedHeader(modifier, 24.0f, composer, 2131821114, composer), composer, 0);
                TextUtils.descriptionText(RouterScopes.stringResource(2131821115, composer), composer, 0);
                RouterScopes.spacer(composer, HeightModifiers.height(modifier, 8.0f));
                // The options list is rendered with a constant transform that is remembered once
                // and a SyncTransform that is rebuilt only when the view model instance changes.
                // Each item draws QuickSwitchContent, which captures the config and the view
                // model.
                List list = quickSwitchConfig.options;
                Object rememberedValue15 = composer.rememberedValue();
                if (rememberedValue15 == empty) {
                    rememberedValue15 = new ConstantTransform(28);
                    composer.updateRememberedValue(rememberedValue15);
                }
                Transform transform = (Transform) rememberedValue15;
                boolean changed8 = composer.changedInstance(syncSettingsViewModel);
                Object rememberedValue16 = composer.rememberedValue();
                if (changed8 || rememberedValue16 == empty) {
                    rememberedValue16 = new SyncTransform(syncSettingsViewModel, 10);
                    composer.updateRememberedValue(rememberedValue16);
                }
                ThemeText.renderList(list, transform, (Transform) rememberedValue16, null, ComposeHelpers.rememberRestartableLambda(1546183107, new QuickSwitchContent(quickSwitchConfig, syncSettingsViewModel), composer), composer, 24624);
                TextUtils.headerText(HeaderSpacing.spacedHeader(modifier, 24.0f, composer, 2131821070, composer), composer, 0);
                TextUtils.descriptionText(RouterScopes.stringResource(2131821071, composer), composer, 0);
                RouterScopes.spacer(composer, HeightModifiers.height(modifier, 8.0f));
                // Drawer order follows the same pattern with ConstantTransform 29 and
                // SyncTransform kind 11. It passes ComposeDefaults.EmptyContent in place of a
                // per-item content lambda.
                List list2 = settingsUiState.drawerViewOrder;
                Object rememberedValue17 = composer.rememberedValue();
                if (rememberedValue17 == empty) {
                    rememberedValue17 = new ConstantTransform(29);
                    composer.updateRememberedValue(rememberedValue17);
                }
                Transform transform2 = (Transform) rememberedValue17;
                boolean changed9 = composer.changedInstance(syncSettingsViewModel);
                Object rememberedValue18 = composer.rememberedValue();
                if (changed9 || rememberedValue18 == empty) {
                    rememberedValue18 = new SyncTransform(syncSettingsViewModel, 11);
                    composer.updateRememberedValue(rememberedValue18);
                }
                ThemeText.renderList(list2, transform2, (Transform) rememberedValue18, null, ComposeDefaults.EmptyContent, composer, 24624);
                break;
            }
            default: {
                // Kind 1: casts the shared fields back to the types the first constructor stored.
                ValueHolder valueHolder = (ValueHolder) this.settings;
                ComposeBlock composeBlock4 = (ComposeBlock) this.dependencies;
                ComposeBlock composeBlock5 = (ComposeBlock) this.labelSource;
                ComposeBlock composeBlock6 = (ComposeBlock) this.summarySource;
                Transform transform3 = (Transform) this.iconSource;
                Transform transform4 = (Transform) this.valueSource;
                ContentLambda contentLambda = (ContentLambda) this.trailingSource;
                DialogState dialogState = (DialogState) this.dialogSource;
                ScreenArgs screenArgs = (ScreenArgs) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                // Throws a NullPointerException if screenArgs is null.
                screenArgs.getClass();
                // When bits 1 and 2 of the mask are both clear, the mask records whether
                // screenArgs changed: 4 if the composer reports a change, 2 otherwise.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(screenArgs) ? 4 : 2;
                }
                // Bit 0 is passed along, and the second argument is false only when bits 4 and 1
                // are set with bit 0 clear. For example, a mask of 16 with unchanged screenArgs
                // becomes 18 and gives false, while a changed screenArgs makes 20, and 20 & 19 =
                // 16 gives true.
                if (!composer2.shouldExecute(1 & intValue2, (intValue2 & 19) != 18)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The ValueHolder's current value must be a ClockTime. It keys
                    // DefaultsHolder.defaultCache, and the result is provided as a local around a
                    // restartable ScreenContent lambda that captures every other field, screenArgs
                    // and titleSource.
                    CalendarUiKt.ProvideLocal(DefaultsHolder.defaultCache.get((ClockTime) valueHolder.getValue()), ComposeHelpers.rememberRestartableLambda(1311291402, new ScreenContent(composeBlock4, composeBlock5, composeBlock6, transform3, transform4, contentLambda, screenArgs, this.titleSource, dialogState), composer2), composer2, 56);
                    break;
                }
            }
        }
        // Both branches, including the skipped passes, return Unit; only the failed ordinal
        // mappings in case 0 return null.
        return Unit.INSTANCE;
    }
}
