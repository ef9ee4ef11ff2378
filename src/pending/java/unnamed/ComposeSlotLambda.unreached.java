// widgets: ComposeSlotLambda.java kinds 0, 2-14, 18, 19, 21-26 and the default (preview) kind with their private helpers: nothing in the build constructs them (the agenda widget header is kind 1, the month widget header kind 20, the editor's visibility row, field list and conflict choices kinds 15 to 17) and they need names existing nowhere (other versions' settings, dialogs, editor and preview composables), moved verbatim
            case 0: {
                // Kind 0 draws a single text button. The getClass call on the scope below works
                // only as a null check: a null scope throws before anything is drawn.
                UnaryCallback onResult = (UnaryCallback) first;
                PendingAction action = (PendingAction) second;
                ItemScope itemScope = (ItemScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                itemScope.getClass();
                // The body runs or the group is skipped as shouldCompose decides. The second
                // argument is false only when the 0x11 bits of flags are exactly 16. For example,
                // flags 16 gives false, while 0 or 17 gives true, so only that one pattern lets
                // the recorder skip.
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    String label = ResourceKit.stringRes(2131820579, recorder);
                    // Both captures feed the invalidation check. The click handler is rebuilt only
                    // when either of them changes or when nothing has been remembered yet.
                    // Otherwise the button gets the same callback instance on every recomposition.
                    boolean invalid = recorder.changed(onResult) | recorder.changedInstance(action);
                    Object onClick = recorder.rememberedValue();
                    if (invalid || onClick == empty) {
                        onClick = new CapturingAction(1, onResult, action);
                        recorder.updateRememberedValue(onClick);
                    }
                    ComposeBasics.textButton(label, (NoArgCallback) onClick, recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 2: {
                SharedState state = (SharedState) first;
                ComposableBlock content = (ComposableBlock) second;
                ContentScope contentScope = (ContentScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                // Here the unchanged pattern (0x11 bits equal to 16) passes the current enabled
                // value instead of false.
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16 ? true : enabled)) {
                    // Provides state under LOCAL_STATE to everything that content composes.
                    SharedComposables.provideLocal(AppLocals.LOCAL_STATE.provides(state), content, recorder, 8);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 3: {
                SettingsModel model = (SettingsModel) first;
                StateHolder selection = (StateHolder) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    String heading = ResourceKit.stringRes(2131821046, recorder);
                    LocalKey themeKey = ThemeKeys.THEME;
                    // The theme is read through the recorder each time a style or color is needed,
                    // so both values come from the same theme local.
                    TextStyleValue labelStyle = ((AppTheme) recorder.consume(themeKey)).typography.labelStyle;
                    long headingColor = ((AppTheme) recorder.consume(themeKey)).colors.secondaryText;
                    TextKit.text(heading, LayoutKit.paddingSymmetric(SizeKit.fillWidth(modifier, 1.0F), 24.0F, 0.0F, 2), headingColor, 0L, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, labelStyle, recorder, 48, 0, 130040);
                    ResourceKit.spacer(recorder, SizeKit.height(modifier, 24.0F));
                    UiModifier rowModifier = LayoutKit.paddingSymmetric(SizeKit.fillWidth(modifier, 1.0F), 16.0F, 0.0F, 2);
                    HorizontalAlign alignment = new HorizontalAlign(1);
                    // The options sit in a top-aligned row with 16 spacing between them, inside 16
                    // horizontal padding at full width.
                    RowPolicy policy = RowKit.rowPolicy(new SpacedArrangement(16.0F, alignment), BackupManager.ALIGN_TOP, recorder, 6);
                    // From here to the loop the row's layout node is built by hand, in this order:
                    // start the node, create it when inserting or reuse the existing one, then set
                    // policy, locals, key hash and modifier. The endGroup(true) after the loop
                    // must match this startNode.
                    int hashCode = Long.hashCode(recorder.compoundKeyHash);
                    LocalsMap locals = recorder.currentLocals();
                    UiModifier materialized = UiOps.materialize(recorder, rowModifier);
                    NodeFactory.DEFAULT.getClass();
                    recorder.startNode();
                    if (recorder.inserting) {
                        recorder.createNode(LayoutNodes.NODE_CONSTRUCTOR);
                    } else {
                        recorder.useNode();
                    }
                    NodeUpdater.set(BackupManager.SET_POLICY, recorder, policy);
                    NodeUpdater.set(BackupManager.SET_LOCALS, recorder, locals);
                    Integer hash = hashCode;
                    NodeUpdater.set(BackupManager.SET_HASH, recorder, hash);
                    NodeUpdater.finishHash(recorder);
                    NodeUpdater.set(BackupManager.SET_MODIFIER, recorder, materialized);
                    // The option children are emitted inside a keyed group. It is closed with
                    // endGroup(false) before the row node itself is closed with endGroup(true).
                    recorder.startGroup(-839936974);
                    for (DisplayOption option : (Iterable<DisplayOption>) DisplayOption.ENTRIES) {
                        // An option counts as selected by identity against the holder's current
                        // value, so a null value selects none of them.
                        boolean selected = (DisplayOption) selection.getValue() == option;
                        // Each option's click handler sits in its own remembered slot. It is
                        // rebuilt when the model instance or that option's ordinal changes.
                        boolean invalid = recorder.changedInstance(model) | recorder.changedInt(option.ordinal());
                        Object onClick = recorder.rememberedValue();
                        if (invalid || onClick == empty) {
                            onClick = new CapturingAction(6, model, option);
                            recorder.updateRememberedValue(onClick);
                        }
                        // Every option gets weight 1, so the row's width is split evenly. With n
                        // options, each takes 1/n of the width left after the spacing.
                        ModifierExt.segmentOption(option, selected, (NoArgCallback) onClick, new WeightModifier(1.0f, true), recorder, 0);
                    }
                    recorder.endGroup(false);
                    recorder.endGroup(true);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 4: {
                DialogHost host = (DialogHost) first;
                NoArgCallback onSecondary = (NoArgCallback) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                // When the caller did not report the scope's state (bits 1 and 2 clear), the scope
                // is compared here: 4 marks it changed, 2 marks it unchanged. For example, flags 0
                // with a new column becomes 4.
                if ((flags & 6) == 0) {
                    flags |= recorder.changed(column) ? 4 : 2;
                }
                // Bit 1 now takes part in the test, hence mask 0x13 against 18. Flags 18 (scope
                // unchanged, bit 0 clear) lets the recorder skip; flags 20 masks to 16 and forces
                // composition.
                if (recorder.shouldCompose(flags & 1, (flags & 0x13) != 18)) {
                    // Bits 1 to 3 equal to 4 mean the scope changed. That forces the primary
                    // action to be rebuilt even when host is the same instance.
                    boolean scopeChanged = (flags & 0xe) == 4;
                    boolean invalid = recorder.changedInstance(host) | scopeChanged;
                    Object onPrimary = recorder.rememberedValue();
                    if (invalid || onPrimary == empty) {
                        onPrimary = new ScopedAction(column, host, 5);
                        recorder.updateRememberedValue(onPrimary);
                    }
                    // The filled primary button is full width and 56 tall. The outlined secondary
                    // button below it is full width at default height and gets the caller's
                    // callback directly, without a remembered slot.
                    ButtonKit.filledButton((NoArgCallback) onPrimary, SizeKit.height(SizeKit.fillWidth(modifier, 1.0F), 56.0F), false, null, null, null, null, null, SheetLabels.confirmLabel, recorder, 805306416, 508);
                    ButtonKit.outlinedButton(onSecondary, SizeKit.fillWidth(modifier, 1.0F), false, null, null, null, SheetLabels.dismissLabel, recorder, 805306416, 508);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 5: {
                NoArgCallback onClick = (NoArgCallback) first;
                String label = (String) second;
                VisibilityScope visibility = (VisibilityScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                ((Integer) changed).getClass();
                visibility.getClass();
                // The label is wrapped in its own keyed composable lambda so that menuItem can
                // place it as the item's content.
                ListKit.menuItem(ComposeBasics.composableLambda(474676936, new LabelContent(label, 1), recorder), onClick, null, false, null, 0L, 0L, null, recorder, 54);
                return unit;
            }
            case 6: {
                MutableHolder dialogState = (MutableHolder) second;
                UnaryCallback onPick = (UnaryCallback) first;
                VisibilityScope visibility = (VisibilityScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                ((Integer) changed).getClass();
                visibility.getClass();
                // The dismiss handler is tied to the dialogState holder and is recreated only when
                // that holder changes. onPick reaches the dialog as given.
                boolean invalid = recorder.changed(dialogState);
                Object onDismiss = recorder.rememberedValue();
                if (invalid || onDismiss == empty) {
                    onDismiss = new StateAction(dialogState, 3);
                    recorder.updateRememberedValue(onDismiss);
                }
                CoreKit.pickerDialog((NoArgCallback) onDismiss, onPick, null, null, recorder, 0);
                return unit;
            }
            case 7: {
                MutableHolder firstState = (MutableHolder) first;
                MutableHolder secondState = (MutableHolder) second;
                VisibilityScope visibility = (VisibilityScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                ((Integer) changed).getClass();
                visibility.getClass();
                // Each holder gets its own remembered setter, and the two remembered slots are
                // read in this fixed order. Swapping the blocks would pair each setter with the
                // other's slot on the next composition.
                boolean firstChanged = recorder.changed(firstState);
                Object firstSetter = recorder.rememberedValue();
                if (firstChanged || firstSetter == empty) {
                    firstSetter = new StateSetter(firstState, 28);
                    recorder.updateRememberedValue(firstSetter);
                }
                NoArgCallback onFirst = (NoArgCallback) firstSetter;
                boolean secondChanged = recorder.changed(secondState);
                Object secondSetter = recorder.rememberedValue();
                if (secondChanged || secondSetter == empty) {
                    secondSetter = new StateSetter(secondState, 29);
                    recorder.updateRememberedValue(secondSetter);
                }
                // Both setters go to pickerButtons in the same order as the holders they were
                // built from.
                CalendarUi.pickerButtons(onFirst, (NoArgCallback) secondSetter, null, recorder, 0);
                return unit;
            }
            case 8: {
                List calendars = (List) first;
                BiCallback onToggle = (BiCallback) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    // A null calendar list throws here, before sorting.
                    calendars.getClass();
                    // Rows follow the comparator's order, not the order of the incoming list.
                    List sorted = ListOps.sortedWith(calendars, new SortComparator(9));
                    Iterator iterator = sorted.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only after integer overflow. In that case the code
                        // throws rather than compute a wrong position.
                        if (index < 0) {
                            ListItems.throwIndexOverflow();
                            throw null;
                        }
                        CalendarInfo calendar = (CalendarInfo) next;
                        boolean itemEnabled;
                        // A row is enabled when the calendar is writable, or when it is fixed even
                        // if it is read-only. Only a read-only calendar that is not fixed is shown
                        // disabled.
                        if (!calendar.readOnly || CalendarHelpers.isFixed(calendar)) {
                            itemEnabled = true;
                        } else {
                            itemEnabled = false;
                        }
                        String name = calendar.displayName;
                        String subtitle = CalendarUi.accountLabel(calendar, recorder);
                        // Only the last sorted row is Bottom; every earlier row, the first
                        // included, is Middle. Three calendars give Middle, Middle, Bottom; a
                        // single calendar gives Bottom.
                        ItemPosition position = index == sorted.size() - 1 ? ItemPosition.Bottom : ItemPosition.Middle;
                        long background = ((AppTheme) recorder.consume(ThemeKeys.THEME)).colors.cardBackground;
                        ComposableBlock trailing;
                        // Fixed calendars get no trailing content. That branch still opens and
                        // closes an empty group with its own key, so both branches leave exactly
                        // one group in the slot table.
                        if (!CalendarHelpers.isFixed(calendar)) {
                            recorder.startGroup(-1753609021);
                            // The trailing content captures this row's calendar together with
                            // onToggle, so each row's control is bound to its own calendar.
                            trailing = ComposeBasics.composableLambda(269335918, new BoundContent(15, calendar, onToggle), recorder);
                            recorder.endGroup(false);
                        } else {
                            recorder.startGroup(-1753093553);
                            recorder.endGroup(false);
                            trailing = null;
                        }
                        // The leading icon receives itemEnabled so that it matches the row's
                        // enabled state.
                        ListItems.listItem(name, position, null, subtitle, false, itemEnabled, new ColorValue(background), 0.0f, false, ComposeBasics.composableLambda(-165682083, new CalendarIcon(calendar, itemEnabled, 0), recorder), trailing, null, recorder, 805306368, 0, 6548);
                        index = nextIndex;
                    }
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 9: {
                // Kind 9 is an event handler, not composable content. Its five arguments are the
                // model, the editing-id holder, the title, a color and a note.
                EditorModel model = (EditorModel) first;
                MutableHolder editingId = (MutableHolder) second;
                String title = (String) scope;
                int color = (Integer) composer;
                String note = (String) changed;
                // A null title throws here, before any job is launched.
                title.getClass();
                Long value = (Long) editingId.getValue();
                // A held id other than null or Long.MIN_VALUE selects an update of that entry;
                // both null and MIN_VALUE lead to creating a new one. For example, 42 launches
                // UpdateJob with id 42, while MIN_VALUE launches CreateJob.
                if (value != null && value != Long.MIN_VALUE) {
                    long longValue = value;
                    // Both jobs are launched in the scope obtained from the model, with the model
                    // passed to the job twice.
                    CoreKit.launch(ButtonKit.scopeOf(model), null, null, new UpdateJob(model, null, model, longValue, title, color, note), 3);
                } else {
                    CoreKit.launch(ButtonKit.scopeOf(model), null, null, new CreateJob(model, null, model, title, color, note), 3);
                }
                // The holder is cleared right after scheduling. The next call with no new id set
                // therefore takes the create path.
                editingId.setValue(null);
                return unit;
            }
            case 10: {
                UnaryCallback builder = (UnaryCallback) first;
                CollectorStyle collectorStyle = (CollectorStyle) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    // The collector is created once for this slot and reused; only its items are
                    // reset on each composition.
                    Object remembered = recorder.rememberedValue();
                    if (remembered == empty) {
                        remembered = new ItemCollector();
                        recorder.updateRememberedValue(remembered);
                    }
                    ItemCollector collector = (ItemCollector) remembered;
                    // Clearing before builder runs keeps items from piling up. Without it, every
                    // recomposition would append builder's items to the previous ones.
                    collector.items.clear();
                    builder.invoke(collector);
                    collector.render(collectorStyle, recorder, 0);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 11: {
                ImportResult result = (ImportResult) first;
                Iterable issues = (List) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    // The source summary and its 8 spacer appear only for a known source. Unknown
                    // leaves an empty group with a different key in their place.
                    if (result.source != SourceKind.Unknown) {
                        recorder.startGroup(-1474349354);
                        // The summary is a formatted resource whose single argument is the text of
                        // the source's own label resource.
                        String summary = ResourceKit.stringResFormat(2131820720, new Object[] { ResourceKit.stringRes(SharedComposables.labelRes(result.source), recorder) }, recorder);
                        LocalKey themeKey = ThemeKeys.THEME;
                        TextStyleValue subtitleStyle = ((AppTheme) recorder.consume(themeKey)).typography.subtitleStyle;
                        TextKit.text(summary, null, ((AppTheme) recorder.consume(themeKey)).colors.accent, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, subtitleStyle, recorder, 0, 0, 131066);
                        ResourceKit.spacer(recorder, SizeKit.height(modifier, 8.0F));
                        recorder.endGroup(false);
                    } else {
                        recorder.startGroup(-1473891918);
                        recorder.endGroup(false);
                    }
                    // Each issue gets one row, in iteration order, after the summary. An empty
                    // list adds nothing.
                    for (ImportIssue issue : (Iterable<ImportIssue>) issues) {
                        SharedComposables.issueRow(issue, recorder, 0);
                    }
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 12: {
                String text = (String) first;
                Locale locale = (Locale) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16 ? true : enabled)) {
                    // text is formatted against locale before being drawn as rich text in the
                    // theme's title style.
                    TextKit.richText(TextFormat.formatted(text, locale, recorder), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ((AppTheme) recorder.consume(ThemeKeys.THEME)).typography.titleStyle, recorder, 0, 0, 262142);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 13: {
                SyncStatus status = (SyncStatus) first;
                AccessLevel access = (AccessLevel) second;
                ContentScope contentScope = (ContentScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                contentScope.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    // Status ordinal 0 shows no badge, 1 shows the info-colored badge and 2 the
                    // warning-colored badge. Any other ordinal throws through unexpectedBranch.
                    int ordinal = status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // The thrown error is created with the recorder, so composition
                                // stops at this point rather than drawing a partial row.
                                throw ComposeErrors.unexpectedBranch(-494440225, recorder, false);
                            } else {
                                recorder.startGroup(-494438913);
                                String label = ResourceKit.stringRes(2131820799, recorder);
                                LocalKey themeKey = ThemeKeys.THEME;
                                SharedComposables.badge(label, null, ((AppTheme) recorder.consume(themeKey)).colors.warningBackground, ((AppTheme) recorder.consume(themeKey)).colors.warningText, recorder, 0, 2);
                                recorder.endGroup(false);
                            }
                        } else {
                            recorder.startGroup(-494430171);
                            String label = ResourceKit.stringRes(2131820800, recorder);
                            LocalKey themeKey = ThemeKeys.THEME;
                            SharedComposables.badge(label, null, ((AppTheme) recorder.consume(themeKey)).colors.infoBackground, ((AppTheme) recorder.consume(themeKey)).colors.infoText, recorder, 0, 2);
                            recorder.endGroup(false);
                        }
                    } else {
                        recorder.startGroup(-494421480);
                        recorder.endGroup(false);
                    }
                    // Access ordinals 0 and 1 show nothing, while 2 and 3 each show a badge with
                    // default colors; a higher ordinal throws. Both badge kinds can appear
                    // together: for example, status 2 with access 3 draws two badges.
                    int accessOrdinal = access.ordinal();
                    if (accessOrdinal != 0 && accessOrdinal != 1) {
                        if (accessOrdinal != 2) {
                            if (accessOrdinal != 3) {
                                throw ComposeErrors.unexpectedBranch(-494420404, recorder, false);
                            } else {
                                recorder.startGroup(-494415049);
                                SharedComposables.badge(ResourceKit.stringRes(2131820680, recorder), null, 0L, 0L, recorder, 0, 14);
                                recorder.endGroup(false);
                            }
                        } else {
                            recorder.startGroup(-494418862);
                            SharedComposables.badge(ResourceKit.stringRes(2131820684, recorder), null, 0L, 0L, recorder, 0, 14);
                            recorder.endGroup(false);
                        }
                    } else {
                        recorder.startGroup(-494411176);
                        recorder.endGroup(false);
                    }
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 14: {
                String title = (String) first;
                String subtitle = (String) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    LocalKey themeKey = ThemeKeys.THEME;
                    TextKit.text(title, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) recorder.consume(themeKey)).typography.titleStyle, recorder, 0, 0, 131070);
                    // The subtitle, with its 2-high spacer, is drawn only when non-null. Both
                    // branches open a group with distinct keys so that slot positions stay
                    // consistent.
                    if (subtitle != null) {
                        recorder.startGroup(-1270974666);
                        ResourceKit.spacer(recorder, SizeKit.height(modifier, 2.0f));
                        TextStyleValue labelStyle = ((AppTheme) recorder.consume(themeKey)).typography.labelStyle;
                        // The subtitle uses the label style and the secondary text color, unlike
                        // the title, which uses theme defaults.
                        TextKit.text(subtitle, null, ((AppTheme) recorder.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, recorder, 0, 0, 131066);
                        recorder.endGroup(false);
                    } else {
                        recorder.startGroup(-1270705586);
                        recorder.endGroup(false);
                    }
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 18: {
                NoArgCallback onSave = (NoArgCallback) first;
                StateHolder formState = (MutableHolder) second;
                BarScope bar = (BarScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                bar.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
                    // The save button becomes enabled only when a form state exists and its choice
                    // is not NoChoice. Otherwise enabled keeps whatever value it already held.
                    if ((FormState) formState.getValue() != null) {
                        FormState value = (FormState) formState.getValue();
                        // value is read from the holder a second time; if it is null on that read,
                        // noChoice is compared instead.
                        if (!CoreKit.areEqual(value != null ? value.choice : noChoice, NoChoice.INSTANCE)) {
                            enabled = true;
                        }
                    }
                    ButtonKit.filledButton(onSave, LayoutKit.paddingEach(ModifierRoot.INSTANCE, 0.0f, 0.0f, 12.0f, 0.0f, 11), enabled, null, null, null, null, null, LayoutKit.saveLabel, recorder, 805306416, 504);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 19:
                /**
                 * Kinds 19 and 22 to 26 hand off to helpers. The helpers read their two captures
                 * from this instance's fields rather than from the first and second arguments.
                 */
                return renderEntryDetails(scope, composer, changed);
            case 21: {
                Context context = (Context) first;
                NoArgCallback onDismiss = (NoArgCallback) second;
                StackScope column = (StackScope) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                column.getClass();
                if (recorder.shouldCompose(flags & 1, (flags & 0x11) != 16 ? true : enabled)) {
                    // The open action captures context and is rebuilt only when a different
                    // context instance arrives.
                    boolean invalid = recorder.changedInstance(context);
                    Object onOpen = recorder.rememberedValue();
                    if (invalid || onOpen == empty) {
                        onOpen = new ContextAction(context, 3);
                        recorder.updateRememberedValue(onOpen);
                    }
                    // The layout matches kind 4: a full-width filled button 56 tall above a
                    // full-width outlined button that calls onDismiss directly.
                    ButtonKit.filledButton((NoArgCallback) onOpen, SizeKit.height(SizeKit.fillWidth(modifier, 1.0F), 56.0F), false, null, null, null, null, null, CalendarUi.openLabel, recorder, 805306416, 508);
                    ButtonKit.outlinedButton(onDismiss, SizeKit.fillWidth(modifier, 1.0F), false, null, null, null, CalendarUi.closeLabel, recorder, 805306416, 508);
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }
            case 22:
                return renderActionButtons(scope, composer, changed);
            case 23:
                return rememberTintModifier(scope, composer, changed);
            case 24:
                return renderIconRow(scope, composer, changed);
            case 25:
                return applyTypefaceSpan(scope, composer, changed);
            case 26:
                return createPointerModifier(scope, composer, changed);
            default: {
                // The default kind renders a preview for the view passed as the scope argument,
                // choosing what to draw by the view's ordinal.
                PreviewData data = (PreviewData) first;
                PreviewConfig config = (PreviewConfig) second;
                CalendarView view = (CalendarView) scope;
                ComposeRecorder recorder = (ComposeRecorder) composer;
                int flags = (Integer) changed;
                view.getClass();
                // As in kind 4, unreported scope state is filled in here. This time the view's
                // ordinal is compared, so the same view value counts as unchanged.
                if ((flags & 6) == 0) {
                    flags |= recorder.changedInt(view.ordinal()) ? 4 : 2;
                }
                if (recorder.shouldCompose(flags & 1, (flags & 0x13) != 18)) {
                    // Ordinal 0 draws the month preview from data's days at width 280, 1 the week
                    // preview with config, 2 the day preview and 3 the agenda preview; any other
                    // ordinal throws. Each branch sits in its own keyed group.
                    int ordinal = view.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw ComposeErrors.unexpectedBranch(-481851252, recorder, false);
                                } else {
                                    recorder.startGroup(-481837502);
                                    SheetContent.agendaPreview(null, recorder, 6);
                                    recorder.endGroup(false);
                                }
                            } else {
                                recorder.startGroup(-481840033);
                                SharedComposables.dayPreview(null, recorder, 6);
                                recorder.endGroup(false);
                            }
                        } else {
                            recorder.startGroup(-481843209);
                            WeekKit.weekPreview(config, null, recorder, 48);
                            recorder.endGroup(false);
                        }
                    } else {
                        recorder.startGroup(-481849913);
                        WidgetViews.monthPreview(data.days, config, 280.0f, null, recorder, 384);
                        recorder.endGroup(false);
                    }
                } else {
                    recorder.skipGroup();
                }
                return unit;
            }

    /**
     * Draws a full-width, vertically centered row made of a weighted column with the zone name and
     * its offset, followed by a chevron icon. The entry and the locale come from the instance's
     * two captures.
     */
    private final Object renderEntryDetails(Object scope, Object composer, Object changed) {
        NodeSetter setModifier = BackupManager.SET_MODIFIER;
        NodeSetter setHash = BackupManager.SET_HASH;
        NodeSetter setLocals = BackupManager.SET_LOCALS;
        NodeSetter setPolicy = BackupManager.SET_POLICY;
        EventDetails entry = (EventDetails) this.firstCapture;
        // The local named title holds the entry's timeZoneId, and it serves as one of the keys of
        // the remembered zone description.
        String title = entry.timeZoneId;
        Locale locale = (Locale) this.secondCapture;
        StackScope rowScope = (StackScope) scope;
        ComposeRecorder recorder = (ComposeRecorder) composer;
        int flags = (Integer) changed;
        rowScope.getClass();
        if (!recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            recorder.skipGroup();
        } else {
            VerticalAlign centerAlign = BackupManager.ALIGN_CENTER_V;
            UiModifier fillModifier = SizeKit.fillWidth(ModifierRoot.INSTANCE, 1.0f);
            RowPolicy rowPolicy = RowKit.rowPolicy(AgendaUiUtils.arrangementStart, centerAlign, recorder, 48);
            // The row node is built by hand in the usual order: start, create or reuse, then
            // policy, locals, hash and modifier. The last endGroup(true) closes it after the
            // chevron.
            int hashCode = Long.hashCode(recorder.compoundKeyHash);
            LocalsMap locals = recorder.currentLocals();
            UiModifier rowModifier = UiOps.materialize(recorder, fillModifier);
            NodeFactory.DEFAULT.getClass();
            recorder.startNode();
            boolean inserting = recorder.inserting;
            NodeFactoryFn constructor = LayoutNodes.NODE_CONSTRUCTOR;
            if (inserting) {
                recorder.createNode(constructor);
            } else {
                recorder.useNode();
            }
            NodeUpdater.set(setPolicy, recorder, rowPolicy);
            NodeUpdater.set(setLocals, recorder, locals);
            ComposeInline.setHash(hashCode, recorder, setHash, recorder);
            NodeUpdater.set(setModifier, recorder, rowModifier);
            LocalDateTimeValue start = entry.start;
            // The zone lookup is keyed on the zone id, the entry's start time and the locale; a
            // change in any of them recomputes it.
            boolean invalid = recorder.changed(title) | recorder.changed(start) | recorder.changed(locale);
            Object zoneInfo = recorder.rememberedValue();
            String offset = null;
            // The lookup runs only when a key changed or nothing is remembered yet. A null result
            // is remembered as well, so a missing zone is not looked up again on every pass.
            if (invalid || zoneInfo == ComposeSentinels.EMPTY) {
                if (title != null) {
                    // An unknown zone id is treated as missing rather than failing.
                    Object result;
                    try {
                        ZoneValue.Companion.getClass();
                        ZoneValue zone = ZoneFactory.of(title);
                        result = new ValuePair(title, zone);
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // Any throwable from ZoneFactory.of becomes a Failure. That yields a null pair
                    // and so a null description.
                    ValuePair pair = (ValuePair) (result instanceof Failure ? null : result);
                    if (pair != null) {
                        String zoneId = (String) pair.first;
                        // The entry's local start is placed in that zone, so the description is
                        // computed for the entry's own instant.
                        TimePoint point = TimeConvert.toTimePoint(start, (ZoneValue) pair.second);
                        point.getClass();
                        // Both seconds and nanos are carried over, so the instant matches the time
                        // point exactly.
                        Instant instant = Instant.ofEpochSecond(point.seconds, point.nanos);
                        instant.getClass();
                        zoneInfo = ZoneNames.describe(zoneId, locale, instant, NameStyle.FULL);
                    } else {
                        zoneInfo = null;
                    }
                } else {
                    zoneInfo = null;
                }
                recorder.updateRememberedValue(zoneInfo);
            }
            ZoneDescription description = (ZoneDescription) zoneInfo;
            WeightModifier weight = new WeightModifier(1.0f, true);
            // The text column has weight 1 and takes the row's width left over after the chevron.
            ColumnPolicy columnPolicy = ColumnKit.columnPolicy(AgendaUiUtils.arrangementTop, BackupManager.ALIGN_START, recorder, 0);
            int columnHash = Long.hashCode(recorder.compoundKeyHash);
            LocalsMap columnLocals = recorder.currentLocals();
            UiModifier columnModifier = UiOps.materialize(recorder, weight);
            NodeFactory.DEFAULT.getClass();
            recorder.startNode();
            if (recorder.inserting) {
                recorder.createNode(constructor);
            } else {
                recorder.useNode();
            }
            NodeUpdater.set(setPolicy, recorder, columnPolicy);
            NodeUpdater.set(setLocals, recorder, columnLocals);
            ComposeInline.setHash(columnHash, recorder, setHash, recorder);
            NodeUpdater.set(setModifier, recorder, columnModifier);
            String name;
            if (description != null) {
                // Underscores in the zone id become spaces for display; for example,
                // Europe/Isle_of_Man becomes Europe/Isle of Man.
                name = description.id.replace('_', ' ');
                name.getClass();
            } else {
                name = null;
            }
            // A missing name falls back to a string resource read inside its own group. The
            // non-null branch opens an empty group with a different key to keep the slots
            // balanced.
            if (name == null) {
                name = ComposeInline.groupString(recorder, -1803151258, 2131820778, recorder, false);
            } else {
                recorder.startGroup(-1803152777);
                recorder.endGroup(false);
            }
            LocalKey themeKey = ThemeKeys.THEME;
            TextKit.text(name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTheme) recorder.consume(themeKey)).typography.titleStyle, recorder, 0, 0, 131070);
            // An offset label exists only when a description exists, with the same resource
            // fallback below.
            if (description != null) {
                offset = ZoneNames.offsetLabel(description);
            }
            if (offset == null) {
                offset = ComposeInline.groupString(recorder, -1803142034, 2131820779, recorder, false);
            } else {
                recorder.startGroup(-1803144204);
                recorder.endGroup(false);
            }
            TextStyleValue captionStyle = ((AppTheme) recorder.consume(themeKey)).typography.captionStyle;
            TextKit.text(offset, null, ((AppTheme) recorder.consume(themeKey)).colors.secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, recorder, 0, 0, 131066);
            // This endGroup(true) closes the column node, so the chevron after it becomes the
            // row's second child.
            recorder.endGroup(true);
            IconKit.icon(AgendaUiUtils.chevronIcon(), null, null, ((AppTheme) recorder.consume(themeKey)).colors.secondaryText, recorder, 48, 4);
            recorder.endGroup(true);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a full-width confirm button 56 tall, with an outlined cancel button below it; each has
     * its own remembered click handler.
     */
    private final Object renderActionButtons(Object scope, Object composer, Object changed) {
        DialogHost host = (DialogHost) this.secondCapture;
        UnaryCallback onAction = (UnaryCallback) this.firstCapture;
        StackScope column = (StackScope) scope;
        ComposeRecorder recorder = (ComposeRecorder) composer;
        int flags = (Integer) changed;
        column.getClass();
        if (!recorder.shouldCompose(flags & 1, (flags & 0x11) != 16)) {
            recorder.skipGroup();
        } else {
            // Confirm is rebuilt when either the host instance or onAction changes. Cancel depends
            // only on onAction, so a new host alone leaves cancel's handler as it is.
            boolean invalid = recorder.changedInstance(host) | recorder.changed(onAction);
            Object onConfirm = recorder.rememberedValue();
            EmptyMarker empty = ComposeSentinels.EMPTY;
            if (invalid || onConfirm == empty) {
                onConfirm = new CapturedPairAction(29, host, onAction);
                recorder.updateRememberedValue(onConfirm);
            }
            NoArgCallback confirm = (NoArgCallback) onConfirm;
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            ButtonKit.filledButton(confirm, SizeKit.height(SizeKit.fillWidth(modifier, 1.0f), 56.0f), false, null, null, null, null, null, SheetContent.confirmText, recorder, 805306416, 508);
            // The cancel slot is read after the confirm slot; this order must hold on every
            // composition for each handler to find its own slot.
            boolean callbackChanged = recorder.changed(onAction);
            Object onCancel = recorder.rememberedValue();
            if (callbackChanged || onCancel == empty) {
                onCancel = new ModelAction(onAction, 10);
                recorder.updateRememberedValue(onCancel);
            }
            ButtonKit.outlinedButton((NoArgCallback) onCancel, SizeKit.fillWidth(modifier, 1.0f), false, null, null, null, SheetContent.cancelText, recorder, 805306416, 508);
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Returns a modifier whose tint follows colorSource through an animation. All of its
     * remembered slots sit inside one keyed group.
     */
    private final Object rememberTintModifier(Object scope, Object composer, Object changed) {
        NoArgCallback colorSource = (NoArgCallback) this.secondCapture;
        UnaryCallback applyTint = (UnaryCallback) this.firstCapture;
        UiModifier base = (UiModifier) scope;
        ComposeRecorder recorder = (ComposeRecorder) composer;
        ((Integer) changed).getClass();
        recorder.startGroup(759876635);
        Object derived = recorder.rememberedValue();
        EmptyMarker empty = ComposeSentinels.EMPTY;
        // The derived state over colorSource is built on the first composition only, because no
        // key is checked before reuse.
        if (derived == empty) {
            derived = StateKit.derivedState(colorSource);
            recorder.updateRememberedValue(derived);
        }
        StateHolder targetColor = (StateHolder) derived;
        Object animatorValue = recorder.rememberedValue();
        // The animator starts at the derived color's current value, so the first frame already
        // shows the target color.
        if (animatorValue == empty) {
            long initialValue = ((ColorBox) targetColor.getValue()).value;
            ColorBox initial = new ColorBox(initialValue);
            AnimSpec spec = ColorDefaults.SPEC;
            long threshold = ColorDefaults.VISIBILITY_THRESHOLD;
            ColorBox thresholdColor = new ColorBox(threshold);
            animatorValue = new ColorAnimator(initial, spec, thresholdColor, 8);
            recorder.updateRememberedValue(animatorValue);
        }
        ColorAnimator animator = (ColorAnimator) animatorValue;
        boolean animatorChanged = recorder.changedInstance(animator);
        Object task = recorder.rememberedValue();
        // The animate task is rebuilt only for a new animator instance, and it is launched as an
        // effect keyed on the constant Unit.
        if (animatorChanged || task == empty) {
            task = new AnimateTask(targetColor, animator, null, 11);
            recorder.updateRememberedValue(task);
        }
        AgendaUiUtils.launchedEffect((BiCallback) task, recorder, UnitValue.INSTANCE);
        AnimatedValue current = animator.state;
        boolean currentChanged = recorder.changed(current);
        Object tint = recorder.rememberedValue();
        // The draw tint captures the animator's state object and is rebuilt only if that object
        // changes.
        if (currentChanged || tint == empty) {
            tint = new DrawTint(current, 1);
            recorder.updateRememberedValue(tint);
        }
        // applyTint turns the tint callback into the returned modifier. The group is closed after
        // that call so every remembered slot above stays inside it.
        UiModifier result = (UiModifier) applyTint.invoke((NoArgCallback) tint);
        recorder.endGroup(false);
        return result;
    }

    /**
     * Shows the options row for the model. Its change handler is bound to state and rebuilt only
     * when that holder changes.
     */
    private final Object renderIconRow(Object scope, Object composer, Object changed) {
        SettingsModel model = (SettingsModel) this.firstCapture;
        MutableHolder state = (MutableHolder) this.secondCapture;
        VisibilityScope visibility = (VisibilityScope) scope;
        ComposeRecorder recorder = (ComposeRecorder) composer;
        ((Integer) changed).getClass();
        visibility.getClass();
        boolean stateChanged = recorder.changed(state);
        Object onChange = recorder.rememberedValue();
        if (stateChanged || onChange == ComposeSentinels.EMPTY) {
            onChange = new HolderAction(state, 3);
            recorder.updateRememberedValue(onChange);
        }
        WidgetViews.optionsRow(model, (NoArgCallback) onChange, recorder, 0);
        return UnitValue.INSTANCE;
    }

    /**
     * Not composable: the span style and the start and end offsets arrive in the scope, composer
     * and changed arguments, and the resolved typeface is applied to that range of spannable.
     */
    private final Object applyTypefaceSpan(Object scope, Object composer, Object changed) {
        Spannable spannable = (Spannable) this.firstCapture;
        TextLayoutHost host = (TextLayoutHost) this.secondCapture;
        SpanStyleValue span = (SpanStyleValue) scope;
        int start = (Integer) composer;
        int end = (Integer) changed;
        FontFamilyValue family = span.family;
        FontWeightSpec weight = span.weight;
        // Missing parts of the span style take defaults before resolving: weight NORMAL, style 0
        // and synthesis 65535.
        FontWeightSpec resolvedWeight = weight == null ? FontWeightSpec.NORMAL : weight;
        FontStyleValue style = span.style;
        int styleValue = style != null ? style.value : 0;
        SynthesisValue synthesis = span.synthesis;
        int synthesisValue = synthesis != null ? synthesis.value : 65535;
        FontCache cache = (FontCache) host.owner;
        // The resolver stored in the host's font cache turns family, weight, style and synthesis
        // into a result that either holds a final value or does not.
        ResolveResult result = ((FontResolver) cache.resolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
        Typeface typeface;
        if (!(result instanceof ImmutableResult)) {
            // Keep the pending result reachable so it is not collected while in use.
            ResultHolder previous = cache.lastResult;
            Object current = (cache.lastResult = new ResultHolder(result, previous)).current;
            current.getClass();
            typeface = (Typeface) current;
        } else {
            Object value = ((ImmutableResult) result).value;
            value.getClass();
            typeface = (Typeface) value;
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
        // does not take this typeface.
        spannable.setSpan(new TypefaceSpanCompat(1, typeface), start, end, 33);
        return UnitValue.INSTANCE;
    }

    /**
     * Builds a pointer-input modifier for key inside its own keyed group. Its handler shares a
     * remembered coroutine scope, a press state and the latest config.
     */
    private final Object createPointerModifier(Object scope, Object composer, Object changed) {
        GestureConfig config = (GestureConfig) this.firstCapture;
        PointerSource key = (PointerSource) this.secondCapture;
        UiModifier base = (UiModifier) scope;
        ComposeRecorder recorder = (ComposeRecorder) composer;
        ((Integer) changed).getClass();
        recorder.startGroup(-102778667);
        Object scopeValue = recorder.rememberedValue();
        EmptyMarker empty = ComposeSentinels.EMPTY;
        if (scopeValue == empty) {
            // The coroutine scope and the press state, which starts as null, are each created once
            // and kept as long as this slot exists.
            scopeValue = AgendaUiUtils.rememberScope(recorder);
            recorder.updateRememberedValue(scopeValue);
        }
        CoroutineScopeRef coroutineScope = (CoroutineScopeRef) scopeValue;
        Object pressValue = recorder.rememberedValue();
        if (pressValue == empty) {
            pressValue = StateKit.mutableState(null);
            recorder.updateRememberedValue(pressValue);
        }
        MutableHolder pressState = (MutableHolder) pressValue;
        // rememberUpdated gives the handler a holder through which it reads the newest config
        // passed in.
        MutableHolder latestConfig = StateKit.rememberUpdated(config, recorder);
        boolean keyChanged = recorder.changed(key);
        Object onDispose = recorder.rememberedValue();
        // The dispose action captures pressState and key, and it is rebuilt when key changes; the
        // disposable effect below is keyed on the same key.
        if (keyChanged || onDispose == empty) {
            onDispose = new DisposeAction(29, pressState, key);
            recorder.updateRememberedValue(onDispose);
        }
        AgendaUiUtils.disposableEffect(key, (UnaryCallback) onDispose, recorder);
        // The handler is rebuilt when the scope instance, key or the config holder changes.
        // pointerInput is then keyed on key as well.
        boolean invalid = recorder.changedInstance(coroutineScope) | recorder.changed(key) | recorder.changed(latestConfig);
        Object handlerValue = recorder.rememberedValue();
        if (invalid || handlerValue == empty) {
            GestureHandler gestureHandler = new GestureHandler(coroutineScope, pressState, key, latestConfig, 1);
            recorder.updateRememberedValue(gestureHandler);
            handlerValue = gestureHandler;
        }
        PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
        // The gesture modifier is built on ModifierRoot.INSTANCE, and the group is closed only
        // after it, so the remembered slots above stay inside the group.
        UiModifier result = PointerKit.pointerInput(ModifierRoot.INSTANCE, key, handler);
        recorder.endGroup(false);
        return result;
    }
