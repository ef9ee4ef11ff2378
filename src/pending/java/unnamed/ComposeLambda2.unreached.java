// Unreached parts of unnamed/ComposeLambda2.java (screens), moved verbatim: the constructors nothing calls and invoke's tags 0-13, 15, 16 and the default branch -- the build constructs only tags 14 (ReminderAlertActivity) and 17 (SettingsContent); these need names that exist nowhere (other versions' screens).
    public ComposeLambda2(boolean flag, ContentModifier leading, ContentSlot trailing, int ignored) {
        // Fixes the tag at 9, so any object built this way takes the toggleSection branch; the
        // trailing int is accepted but never stored.
        this.tag = 9;
        this.flag = flag;
        this.first = leading;
        this.second = trailing;
    }

            /**
             * Shows a date-range label and colours it by whether the range covers a single day.
             */
            case 0: {
                // CalendarDate start, end
                CalendarDate start = (CalendarDate) this.first;
                CalendarDate end = (CalendarDate) this.second;
                CompositionServices composer = (CompositionServices) composerObj;
                int mask = ((Integer) maskObj).intValue();
                // The low bits of the mask decide whether this group runs or is skipped. For
                // example, a mask of 2 gives (mask & 3) == 2, so the second argument is false; a
                // mask of 3 passes 1 and true. This same check guards every branch that reads the
                // mask.
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // The label text comes from the two dates and the composer, so it is rebuilt
                    // on each execution rather than remembered.
                    String label = CalendarWidgetUtils.formatDateRangeLabel(start, end, composer);

                    // The theme is read once here for the label style. Each colour branch below
                    // reads it again from the same provider.
                    ProvidableState themeValuesProvider = ThemeLocals.THEME;
                    TextStyleHolder textStyle = ((ThemeValues) composer.consume(themeValuesProvider)).typography.labelStyle;

                    // The colour is chosen inside a replace group, and each branch has its own
                    // key, so the composer can tell the single-day path from the range path
                    // between recompositions.
                    long color;
                    // Equal start and end dates count as a one-day range and get the accent
                    // colour; any other pair gets the muted colour.
                    if (start.equals(end)) {
                        composer.startReplaceGroup(-819854031);
                        color = ((ThemeValues) composer.consume(themeValuesProvider)).colors.accentColor;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-819783320);
                        color = ((ThemeValues) composer.consume(themeValuesProvider)).colors.mutedColor;
                        composer.end(false);
                    }

                    // Spacing depends on the expanded flag: the second and fourth padding values
                    // are 8 and 4 when expanded and 16 and 8 otherwise, while the first and third
                    // stay at dp28. The long run of zeros and nulls leaves the remaining text
                    // parameters at their defaults.
                    TextComposables.text(label, ListUtils.padding(empty,
                            dp28,
                            expanded ? 8.0f : 16.0f,
                            dp28,
                            expanded ? 4.0f : 8.0f),
                            color,
                            0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
                } else {
                    // When the mask check says nothing changed, the group's previous output is
                    // reused instead of being recomposed.
                    composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            /**
             * A predicate branch that returns a boolean instead of UnitValue, with the event and
             * date supplied through the two invoke arguments.
             */
            case 1: {
                DateTimeZoneInfo zoneInfo = (DateTimeZoneInfo) this.first;
                TimeReference timeReference = (TimeReference) this.second;
                CountdownEvent ce = (CountdownEvent) composerObj;
                CalendarDate selectedDate = (CalendarDate) maskObj;
                // Calling getClass on a null reference throws a NullPointerException, so both
                // arguments are effectively required to be non-null.
                ce.getClass();
                selectedDate.getClass();
                // Because && short-circuits, the result is false whenever the flag is false, and
                // DateMatcher is only consulted when the flag is set.
                return expanded && DateMatcher.matches(ce, selectedDate, zoneInfo, timeReference);
            }
            case 2: {
                SettingsState settingsState = (SettingsState) this.first;
                SettingsOptions options = (SettingsOptions) this.second;
                CompositionServices composer = (CompositionServices) composerObj;
                int mask = ((Integer) maskObj).intValue();
                // Uses the same skip rule as the other mask-checked branches.
                if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                    // Wraps the settings content in a frame that fills the available space with 8
                    // and 6 of symmetric padding. The inner SettingsContent lambda receives the
                    // same state, options and flag this object holds.
                    AppUtilsKt.ContentFrame(
                            PaddingModifiers.symmetric(ComposeHelpers.fillWidthAndHeight(SurfaceTokens.BASE), 8.0f, 6.0f),
                            0, 0,
                            ComposableLambdas.composableLambda(1930077880, new SettingsContent
                                    (settingsState, options, expanded, (byte) 0),
                                    composer),
                            composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            /**
             * Delegates straight to ContentValuesReader and ignores the mask apart from the null
             * check on it.
             */
            case 3: {
            ContentValueSource source = (ContentValueSource) this.first;
            SettingsOptions options = (SettingsOptions) this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // The flag is passed through unchanged, and the fixed value 9 is wrapped by
            // IntLiteral.of.
            ContentValuesReader.render(source, options, this.flag, composer, IntLiteral.of(9));
            return UnitValue.INSTANCE;
        }
        /**
         * Renders a switch whose change handler is remembered across recompositions.
         */
        case 4: {
            ContentModifier contentModifier = (ContentModifier) this.first;
            CalendarEntry entry = (CalendarEntry) this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            if (composer.shouldExecute((((Integer) maskObj).intValue() & 1), (((Integer) maskObj).intValue() & 3) != 2)) {
                // Uses a non-short-circuit | so that both changed and changedInstance run on every
                // pass, which keeps the composer's change tracking in step.
                boolean fqz = composer
                        .changed(contentModifier) | composer.changedInstance(entry);
                Object rem = composer.rememberedValue();
                // The handler is rebuilt when either input changed or when the remembered slot
                // still holds the marker value, which is the case on the first composition.
                if (fqz || rem == markerValue) {
                    rem = new EventLambda(contentModifier, entry, (byte) 17);
                    composer.updateRememberedValue(rem);
                }
                 // The remembered handler replaces the local, so the switch gets the wrapper
                 // rather than the original modifier.
                 contentModifier = (ContentModifier)rem;

                // The switch state comes from the flag, and the remembered handler reacts to
                // changes.
                ToggleControls.switchControl(this.flag, contentModifier, null, false, null, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
        /**
         * Builds a labelled switch row from the title string, the flag and the modifier.
         */
        case 5: {
            String titleString = (String) this.first;

            ContentModifier contentModifier = (ContentModifier) this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // The mask is only null-checked; the row receives a fixed IntLiteral.of(1).
            CollectionArrays.switchRow(titleString,this.flag, contentModifier, composer, IntLiteral.of(1));
            return UnitValue.INSTANCE;
        }
        /**
         * An option row for one calendar entry, labelled by the string held in first.
         */
        case 6: {
            String s1 = (String) this.first;
            CalendarEntry entry = (CalendarEntry) this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // This branch passes the flag through to the row unchanged.
            ModifierSupport.optionRow(s1,  entry, this.flag, composer, IntLiteral.of(1));
            return UnitValue.INSTANCE;
        }
        /**
         * Lays out a padded column that holds two option rows with an icon box between them, one
         * row for each entry.
         */
        case 7: {
            CalendarEntry entry = (CalendarEntry) this.first;
            CalendarEntry entry2 = (CalendarEntry) this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            int intvalue2 = ((Integer) maskObj).intValue();
            // Takes the usual skip path when the mask shows no change.
            if (composer.shouldExecute((intvalue2 & 1), (intvalue2 & 3) != 2)) {
                // The column's modifier is 16 of padding on all sides.
                ModifierChain m = ListUtils.paddingAll(empty, 16.0f);
                ColumnMeasure measurePolicy = LayoutPolicies.columnPolicy(TargetResolver.DEFAULT_ARRANGEMENT,
                        ComposableTokens.COLUMN_ALIGN, composer, 0
                );
                // The compound key hash, the local map and the materialised modifier are captured
                // before the node is started, and then written into it.
                int compositionId = Long.hashCode(composer.compoundKeyHash);
                LayoutNodeRef layoutNodeRef = composer.currentLocalMap();
                ModifierChain combined = ModifierSupport.materialize(composer, m);
                LocalStateHolder.COMPANION.getClass();
                // A reusable node is started, then either created fresh while inserting or reused
                // from the previous composition.
                composer.startReusableNode();

                if (composer.inserting) {
                    composer.createNode(ComposeFactories.NODE_FACTORY);
                } else {
                    composer.useNode();
                }

                // Measure policy, local map and composite key are set in this order, and
                // finishKeyHash completes the key step before the modifier is applied.
                StringResources.set(ComposableTokens.SET_MEASURE_POLICY, composer, measurePolicy);
                StringResources.set(ComposableTokens.SET_LOCAL_MAP, composer, layoutNodeRef);
                StringResources.set(ComposableTokens.SET_COMPOSITE_KEY, composer, Integer.valueOf(compositionId));
                StringResources.finishKeyHash(composer);

                StringResources.set(ComposableTokens.SET_MODIFIER, composer, combined);

                // First option row, bound to the first entry.
                ModifierSupport.optionRow(StringResources.stringResource(2131820644, composer), entry, this.flag, composer, 0);
                // The icon box is 40 high with 4 of vertical padding.
                m = SizeModifiers.height(empty, 40.0f);
                m = ListUtils.paddingSymmetric(m, 0.0f, 4.0f, 1);

                // The box repeats the column's node sequence, with a box measure policy in place
                // of the column policy.
                RowMeasure rowMeasure = LayoutFactories.boxPolicy(ComposableTokens.BOX_ALIGN, false);
                compositionId = Long.hashCode(composer.compoundKeyHash);
                layoutNodeRef = composer.currentLocalMap();
                combined = ModifierSupport.materialize(composer, m);

                // A second reusable node is nested inside the column node.
                composer.startReusableNode();

                if (composer.inserting) {
                    composer.createNode(ComposeFactories.NODE_FACTORY);
                } else {
                    composer.useNode();
                }

                StringResources.set(ComposableTokens.SET_MEASURE_POLICY, composer, rowMeasure);
                StringResources.set(ComposableTokens.SET_LOCAL_MAP, composer, layoutNodeRef);
                // This combined helper takes the place of the separate set-and-finish calls used
                // for the column.
                ResourceFormatter.setCompositeKeyHash(compositionId, composer, ComposableTokens.SET_COMPOSITE_KEY, composer);
                StringResources.set(ComposableTokens.SET_MODIFIER, composer, combined);

                // The icon colour is the theme's container colour, and the flags 12582912 and 121
                // are passed to the icon call as they stand.
                IconComposables.icon(
                        null,
                        IconPresets.DEFAULT,
                        ((ThemeValues) composer.consume(ThemeLocals.THEME)).colors.containerColor,
                        0L, 0.0f, null,
                        RingModeResolver.CONTENT,
                        composer, 12582912, 121
                );

                // Closes the box node, so the following row is added as a sibling of the box
                // inside the column.
                composer.end(true);
                // Second option row, bound to the second entry.
                ModifierSupport.optionRow(StringResources.stringResource(2131820654, composer), entry2, this.flag, composer, 0);
                // Closes the column node. Each end(true) pairs with one startReusableNode, so
                // removing either one would unbalance the groups.
                composer.end(true);

            } else {
                composer.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
        }
        /**
         * A button whose click handler is remembered and keyed on three inputs.
         */
        case 8: {
            ContentModifier contentModifier2 = (ContentModifier)this.first;
            MutableValueState stateFlow = (MutableValueState)this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            int mask = ((Integer) maskObj).intValue();
            if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                // The three change checks are combined with | so that each one is recorded,
                // including the flag read into expanded.
                boolean changed = composer.changed(contentModifier2) | composer.changedBoolean(expanded) | composer.changed(stateFlow);
                Object rem = composer.rememberedValue();
                // A new FlagLambda is built when any key changes or when the slot is still unset
                // on the first composition.
                if (changed || rem == markerValue) {
                    rem = new FlagLambda(contentModifier2, expanded, stateFlow, (byte) 1);
                    composer.updateRememberedValue(rem);
                }

                // The remembered object is cast to ContentSlot to serve as the button's action,
                // and the label comes from a fixed content lambda.
                PickerWidgets.button((ContentSlot) rem, null, false, null, null, null, CalendarWidgetUtils2.BUTTON_CONTENT, composer, 805306368, 510);
            } else {
                composer.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }
        /**
         * This is the branch selected by the tag-9 constructor.
         */
        case 9: {
            ContentModifier mod = (ContentModifier)this.first;
            ContentSlot slot = (ContentSlot)this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // The section is shown or hidden according to the flag, with the given modifier and
            // slot.
            ModifierSupport.toggleSection(this.flag, mod, slot, composer, IntLiteral.of(1));
            return UnitValue.INSTANCE;
        }
        /**
         * A status row driven by the source object and the flag.
         */
        case 10: {
            StatusSource source = (StatusSource)this.first;
            ContentModifier mod = (ContentModifier)this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // The mask is only null-checked before delegating.
            ComposeHelpers3.statusRow(source, this.flag, mod, composer, IntLiteral.of(1));
            return UnitValue.INSTANCE;
        }
        /**
         * Opens the repeat picker for a date, casting the stored recurrence to RepeatOption.
         */
        case 11:
        {
            CalendarDate date =(CalendarDate)this.first;
            EventRecurrence eventRecurrence = (EventRecurrence)this.second;
            CompositionServices composer= (CompositionServices) composerObj;
            int mask = ((Integer) maskObj).intValue();
            if (composer.shouldExecute(mask & 1, (mask & 3) != 2)) {
                // The cast throws a ClassCastException if second does not hold a RepeatOption.
                RepeatPicker.show(date, (RepeatOption)eventRecurrence,this.flag, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }

        return UnitValue.INSTANCE;
        }
        /**
         * Opens the same picker as branch 11 but without the mask check, passing a fixed
         * IntLiteral.of(1).
         */
        case 12: {
            CalendarDate dateCtx = (CalendarDate)this.first;
            RepeatOption option = (RepeatOption)this.second;
            CompositionServices composer= (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // The option is already typed as RepeatOption when it is read from second.
            RepeatPicker.show(dateCtx, option, this.flag, composer, IntLiteral.of(1));
        return UnitValue.INSTANCE;
        }
        /**
         * A row in the notification picker for a single list-preview option.
         */
        case 13: {
            NotificationSettings notificationSettings = (NotificationSettings)this.first;
            ListPreviewOption option = (ListPreviewOption)this.second;
            CompositionServices composer = (CompositionServices) composerObj;
            ((Integer) maskObj).getClass();

            // Passes the flag together with the fixed value IntLiteral.of(7).
            NotificationPicker.pickerRow(notificationSettings, option, this.flag, composer, IntLiteral.of(7));

            return UnitValue.INSTANCE;
        }
        /**
         * Hands rendering to the chip style's own content method.
         */
        case 15: {
            ChipStyle chipStyle = (ChipStyle)this.first;
            ContentLambda4 composable = (ContentLambda4)this.second;
            CompositionServices c = (CompositionServices)composerObj;
            ((Integer) maskObj).getClass();

            // The flag and the composable are passed to the chip style, along with
            // IntLiteral.of(3073).
            chipStyle.content(this.flag, composable, c, IntLiteral.of(3073));
            return UnitValue.INSTANCE;
        }
        /**
         * A settings section built from the view model and a content slot.
         */
        case 16: {
            SettingsViewModel settingsViewModel = (SettingsViewModel)this.first;
            ContentSlot contentSlot = (ContentSlot)this.second;
            CompositionServices c = (CompositionServices)composerObj;
            ((Integer) maskObj).getClass();

            // Passes the flag with IntLiteral.of(9).
            SettingsSection.section(settingsViewModel, contentSlot, this.flag, c, IntLiteral.of(9));

            return (UnitValue.INSTANCE);
        }
        /**
         * Any tag not listed above lands here and renders a checkbox for one selectable item.
         */
        default: {
            SettingsViewModel settingsViewModel = (SettingsViewModel)this.first;
            Identifiable identifiable = (Identifiable)this.second;
            CompositionServices c = (CompositionServices)composerObj;
            int mask = ((Integer) maskObj).intValue();

            if (c.shouldExecute(mask & 1, (mask & 3) != 2)) {
                // Keys the remembered handler on the view model instance and the item's ordinal,
                // so two items with different ordinals get separate handlers.
                boolean screenEvents = c.changedInstance(settingsViewModel) |
                        c.changedInt(identifiable.ordinal());
                Object rtScreenEvents = c.rememberedValue();
                // The handler is rebuilt only when a key changed or on the first composition, when
                // the slot holds the marker.
                if (screenEvents || rtScreenEvents == markerValue) {

                rtScreenEvents = new
                        IndicatorEffect(settingsViewModel, identifiable, (byte) 29);
                c.updateRememberedValue(rtScreenEvents);

                }

                // The remembered IndicatorEffect is used as the checkbox's selection handler.
                ContentModifier onSelect = (ContentModifier) rtScreenEvents;
                // The flag sets the checked state, and 124 is passed as the defaults mask.
                CollectionArrays.checkboxControl(this.flag, onSelect, null, false, null, c, 0, 124);

            } else {
                c.skipToGroupEnd();
            }
            return UnitValue.INSTANCE;
        }


    /**
     * Stores the tag from the caller; the int argument is dropped and only the typed second value
     * is kept.
     */
    public ComposeLambda2(Object first, boolean flag, ContentLambda3 second, int ignored, byte tag) {
        this.tag = tag;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Like the constructor above but with an untyped second value and no ignored int.
     */
    public ComposeLambda2(Object first, boolean flag, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Puts the tag first. This ordering only changes the parameter order, not what is stored.
     */
    public ComposeLambda2(byte tag, int ignored, Object first, Object second, boolean flag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Puts the flag first; all four constructors fill the same four fields.
     */
    public ComposeLambda2(boolean flag, Object first, Object second, byte tag) {
        this.tag = tag;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

// invoke's locals used only by the tags above:
        float dp28 = 28.0f;
        /**
         * A shared empty modifier that the padding and height helpers build on.
         */
        EmptyModifier2 empty = EmptyModifier2.INSTANCE;

        /**
         * Sentinel used by the remember branches to detect a slot that has never been filled.
         */
        MarkerValue markerValue = EmptyMarker.VALUE;
        /**
         * A local copy of the flag, used by the branches that read expanded instead of this.flag.
         */
        boolean expanded = this.flag;
    // (screens#4) invoke's tag 17, moved verbatim: only editor's SettingsContent case 6 builds it, and nothing constructs SettingsContent with kind 6; it needs CalendarReadyState/DisplayOptions/LoadedItems/AgendaCards.eventList (a today-widget preview of another version).
        case 17: {

            // Chooses between a list of today's events and a view of tomorrow's events, based on
            // the ready calendar state held in first.
            androidx.compose.runtime.MutableState stateHolder = (androidx.compose.runtime.MutableState)this.first;
            DisplayOptions options = (DisplayOptions)this.second;
            Composer c = (Composer)composerObj;
            int mask2 = ((Integer) maskObj).intValue();
            if (c.shouldExecute((mask2 & 3) != 2, (mask2 & 1))) {
                // The casts assume first holds a CalendarReadyState, and getClass then throws if
                // it is null.
                CalendarReadyState calendarReadyState = (CalendarReadyState)stateHolder;
                calendarReadyState.getClass();

                DateTimeZoneInfo zoneInfo = calendarReadyState.timeZone;
                CalendarDate today = calendarReadyState.today;
                // Events are fetched for the state's today in its own time zone.
                List countdownEvents = calendarReadyState.getEventsForDay(today);

                // Falls back to the next day when every event of today has ended.
                boolean b = false;
                // The loop stops at the first event that has not ended. An empty list leaves b
                // false and so also leads to tomorrow.
                for (Object e : countdownEvents) {
                    if (ContextUtils.hasEnded((CountdownEvent) e, zoneInfo)) continue;
                    b = true;
                    break;
                }

                Object state;
                if (b) {
                    // Ended events are removed only when the finished-events preference is HIDE;
                    // otherwise today's full list, including ended events, is kept.
                    if (calendarReadyState.prefs.finishedEvents == ThemeState.HIDE) {
                        ArrayList filtered = new ArrayList<>();
                        for (Object filterE : countdownEvents) {
                            if (!ContextUtils.hasEnded((CountdownEvent) filterE, zoneInfo)) {
                                filtered.add(filterE);
                            }
                        }
                        countdownEvents = filtered;
                    }
                    // For example, three events today with one still running and HIDE set produce
                    // a LoadedItems holding that single event.
                    state = new LoadedItems(countdownEvents);
                } else {
                    TimeUnits.Companion.getClass();
                    // Tomorrow is today plus one day, computed with TimeUnits.days.
                    List tomorrowEvents = calendarReadyState.getEventsForDay(ComposeUiHelpersKt.plusPeriod(today, 1, TimeUnits.days));
                    state = new EmptyItems(tomorrowEvents);
                }

                // Each outcome has its own replace group key, so switching between the list and
                // the empty state replaces the group rather than reusing it.
                if (state instanceof LoadedItems) {
                    c.startReplaceGroup(1969494240);
                    AgendaCards.eventList(((LoadedItems) state).items, calendarReadyState,
                            options, this.flag, c, 64);
                    c.endReplaceGroup();
                } else {
                    // state is always one of the two types assigned above, so this throw keeps the
                    // branch exhaustive.
                    if (!(state instanceof EmptyItems)) {
                        throw ResourceFormatter.invalidBranch(1969491814, c, false);
                    }
                    // The empty state receives tomorrow's events together with the calendar state
                    // and the options.
                    c.startReplaceGroup(1969497403);
                    AgendaCards.emptyState(((EmptyItems) state).items, calendarReadyState, options, c, 64);
                    c.endReplaceGroup();
                }

            } else {
                c.skipToGroupEnd();
            }

            return UnitValue.INSTANCE;
        }
