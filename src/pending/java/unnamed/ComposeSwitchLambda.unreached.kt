// Unreached parts of unnamed/ComposeSwitchLambda.kt (screens), moved verbatim: its 2-arg and 4-arg constructors invoke's kinds 0-28 and the locals only they use -- nothing constructs them (the build builds only kind 29; kind 12's LambdaCache is itself never constructed) and they call names that exist nowhere (other versions' screens).
    constructor(holder: ContentSlot, content: ContentHolder) {
        // The two-argument constructor always produces kind 7. invoke's branch 7 reads firstArg as
        // the click slot and secondArg as the content holder, which matches the order stored here.
        kind = 7
        firstArg = holder
        secondArg = content
    }

    /**
     * The kind comes straight from b, so one constructor serves every numbered branch. The first
     * parameter lands in secondArg and the second in firstArg. Each branch below casts them in
     * that crossed order. mask is not read here.
     */
    constructor(holder: Any?, other: Any?, mask: Int, b: Byte) {
        kind = b
        secondArg = holder
        firstArg = other
    }

            /**
             * Kind 0 forwards both captured values to ItemRows.itemRow without checking the
             * incoming bits. It passes ChangedFlags.update(1) as that call's change flags and does
             * not forward p1.
             */
            0 -> {
                val item = secondArg as ItemRoot
                val onClick = firstArg as ContentSlot
                p0 as UiComposer
                ItemRows.itemRow(item, onClick, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 1 follows the same forwarding pattern as kind 0: secondArg is the status and
             * firstArg is the day option. It renders through StatusViews.statusRow.
             */
            1 -> {
                val status = secondArg as StatusHolder
                val day = firstArg as DayOption
                p0 as UiComposer
                StatusViews.statusRow(status, day, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 2 forwards the option model and its select callback to
             * StateCollectors.optionCard, with ChangedFlags.update(1) as the change flags.
             */
            2 -> {
                val option = secondArg as OptionModel
                val onSelect = firstArg as ContentModifier
                p0 as UiComposer
                StateCollectors.optionCard(option, onSelect, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 3 builds a switch row for one person item. The callback the switch fires is
             * cached in the composer's slot table, so it is rebuilt only when its inputs change.
             */
            3 -> {
                val item = secondArg as PersonItemData
                val onChange = firstArg as ContentModifier
                p0 as UiComposer
                val byteValue = p1 as Int
                // shouldExecute gets the low bit of p1 and whether the low two bits differ from 2.
                // For p1 = 2 it gets (0, false), and the body is skipped through skipToGroupEnd.
                // For p1 = 3 it gets (1, true). For p1 = 0 it gets (0, true). Every branch that
                // guards its body with shouldExecute applies this same test.
                if (p0.shouldExecute(byteValue and 1, (byteValue and 3) != 2)) {
                    val checked = item.checked
                    // The cached callback captures both onChange and item. Either one changing
                    // must invalidate it, so the two checks are combined with a non-short-circuit
                    // or, and both are always evaluated.
                    val invalid = p0.changed(onChange) or p0.changedInstance(item)
                    // nextSlot returns the value stored at this position in the previous pass.
                    // Comparing it by identity with the empty sentinel detects the first pass. A
                    // new InitialValue is made and written back with updateSlot only on the first
                    // pass or after a change. Otherwise the earlier instance is reused.
                    var callback = p0.nextSlot()
                    if (invalid || callback === empty) {
                        callback = InitialValue(onChange, item, 13.toByte())
                        p0.updateSlot(callback)
                    }
                    // The third argument is the composable content for the switch label. It is
                    // wrapped by LambdaFactory.composableLambda with a fixed key and a
                    // ComposeLambda of kind 27 that captures item.
                    SwitchRows.switchRow(
                        checked,
                        callback as ContentSlot,
                        LambdaFactory.composableLambda(694074956, ComposeLambda(item, 27.toByte()), p0),
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        p0,
                        384
                    )
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 4 emits a padded column holding a row with a title, a spacer and a name field,
             * followed by a section. Nodes open and close in strict nesting, so each
             * startReusableNode is matched by an endGroup(true) in reverse order.
             */
            4 -> {
                val nameState = secondArg as MutableValue
                val rowsState = firstArg as MutableValue
                p0 as UiComposer
                val byteValue2 = p1 as Int
                if (p0.shouldExecute(byteValue2 and 1, (byteValue2 and 3) != 2)) {
                    // The column's modifier is the empty modifier padded by 16 on every side. Its
                    // children are spaced 16 apart by the SpacedArrangement.
                    val padded = LayoutPadding.padding(emptyModifier, 16.0f)
                    val spacing = SpacedArrangement(16.0f, true, StateErrors(1.toByte()))
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, UiConstants.START, p0, 6)
                    // The key hash, the current locals and the materialized modifier are read
                    // before the node starts. They are written onto the node right after it
                    // exists, in the order of the setValue calls below.
                    val keyHash = p0.compoundKeyHash.hashCode()
                    val locals = p0.currentLocals()
                    val columnModifier = ComposeModifiers.materialize(p0, padded)
                    // When the composer is inserting, a fresh node is created from nodeFactory.
                    // Otherwise the existing node at this position is reused, so the setValue
                    // calls update it in place.
                    p0.startReusableNode()
                    if (p0.isInserting) {
                        p0.createNode(nodeFactory)
                    } else {
                        p0.useNode()
                    }
                    ComposeSupport.setValue(UiConstants.SET_MEASURE_POLICY, p0, columnPolicy)
                    ComposeSupport.setValue(UiConstants.SET_LOCALS, p0, locals)
                    ComposeSupport.setValue(UiConstants.SET_KEY_HASH, p0, keyHash)
                    // applyKeyHash follows the key-hash write, and the modifier is set last. Kind
                    // 5 keeps this same order, and the row and box nodes in kinds 4 and 24 instead
                    // go through ComposeHelpers.setKeyHash.
                    ComposeSupport.applyKeyHash(p0)
                    ComposeSupport.setValue(UiConstants.SET_MODIFIER, p0, columnModifier)
                    val rowPolicy = RowPolicies.measurePolicy(
                        HorizontalArrangements.START,
                        UiConstants.CENTER_VERTICALLY,
                        p0,
                        48
                    )
                    // The inner row repeats the node sequence with its own policy, which starts
                    // horizontally and centres vertically. Its hash and locals are read while the
                    // column node is open, so they reflect the nested position.
                    val rowKeyHash = p0.compoundKeyHash.hashCode()
                    val rowLocals = p0.currentLocals()
                    val rowModifier = ComposeModifiers.materialize(p0, emptyModifier)
                    p0.startReusableNode()
                    if (p0.isInserting) {
                        p0.createNode(nodeFactory)
                    } else {
                        p0.useNode()
                    }
                    ComposeSupport.setValue(UiConstants.SET_MEASURE_POLICY, p0, rowPolicy)
                    ComposeSupport.setValue(UiConstants.SET_LOCALS, p0, rowLocals)
                    // For this inner row the key-hash write goes through ComposeHelpers.setKeyHash
                    // rather than the setValue plus applyKeyHash pair used for the column.
                    ComposeHelpers.setKeyHash(rowKeyHash, p0, UiConstants.SET_KEY_HASH, p0)
                    ComposeSupport.setValue(UiConstants.SET_MODIFIER, p0, rowModifier)
                    TextComponents.text(
                        ComposeSupport.stringResource(2131820831, p0),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (p0.consume(TypographyLocals.LOCAL) as ThemeValues).typography.headline,
                        p0,
                        0,
                        0,
                        131070
                    )
                    // A fixed 12-wide spacer separates the headline text from the name input.
                    Spacers.spacer(p0, Sizing.width(emptyModifier, 12.0f))
                    // The current name is read from nameState on every pass. Only the setter
                    // lambda is cached, and it is rebuilt when nameState itself changes identity.
                    val name = nameState.value as String
                    val nameChanged = p0.changed(nameState)
                    var onNameChange = p0.nextSlot()
                    if (nameChanged || onNameChange === empty) {
                        // ValueSetter of kind 21 captures nameState, so edits from the text field
                        // are written back into the same state holder that supplies name.
                        onNameChange = ValueSetter(nameState, 21.toByte())
                        p0.updateSlot(onNameChange)
                    }
                    AppHelpers.textInput(name, onNameChange as ContentModifier, "1", p0, 384)
                    // This endGroup(true) closes the inner row node. The section below is
                    // therefore a sibling of the row inside the column, not a child of the row.
                    p0.endGroup(true)
                    // The section fills the full width. Its body is a RowContentLambda of kind 2
                    // that captures rowsState, wrapped with a fixed key so it can be recomposed on
                    // its own.
                    Containers.section(
                        Sizing.fillMaxWidth(emptyModifier, 1.0f),
                        0.0f,
                        LambdaFactory.composableLambda(-1383995424, RowContentLambda(rowsState, 2.toByte()), p0),
                        p0,
                        390
                    )
                    // This closes the column node opened at the start of the branch. Without it
                    // the group nesting would stay unbalanced for the caller.
                    p0.endGroup(true)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 5 draws a horizontally padded row with two action buttons. The first button
             * runs the captured action and the second runs the dismiss slot.
             */
            5 -> {
                val action = secondArg as ActionCallback
                val dismiss = firstArg as ContentSlot
                p0 as UiComposer
                val byteValue3 = p1 as Int
                if (p0.shouldExecute(byteValue3 and 1, (byteValue3 and 3) != 2)) {
                    // paddingDefault is called with 4 as its first value, 0 as its second and a
                    // trailing 2. The row gets these insets before it is materialized.
                    val padded = LayoutPadding.paddingDefault(emptyModifier, 4.0f, 0.0f, 2)
                    val rowPolicy = RowPolicies.measurePolicy(
                        HorizontalArrangements.START,
                        UiConstants.CENTER_VERTICALLY,
                        p0,
                        48
                    )
                    val keyHash = p0.compoundKeyHash.hashCode()
                    val locals = p0.currentLocals()
                    val rowModifier = ComposeModifiers.materialize(p0, padded)
                    p0.startReusableNode()
                    if (p0.isInserting) {
                        p0.createNode(nodeFactory)
                    } else {
                        p0.useNode()
                    }
                    ComposeSupport.setValue(UiConstants.SET_MEASURE_POLICY, p0, rowPolicy)
                    ComposeSupport.setValue(UiConstants.SET_LOCALS, p0, locals)
                    ComposeSupport.setValue(UiConstants.SET_KEY_HASH, p0, keyHash)
                    ComposeSupport.applyKeyHash(p0)
                    ComposeSupport.setValue(UiConstants.SET_MODIFIER, p0, rowModifier)
                    // The two buttons use different icon providers and different resource ids.
                    // Both are emitted inside the same row node, which is closed right after.
                    ClickHandler.actionButton(LeadingIcons.icon(), 2131820788, action, p0, 0)
                    ClickHandler.actionButton(TrailingIcons.icon(), 2131820787, dismiss, p0, 0)
                    p0.endGroup(true)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 6 hands the job callback and the share record to AppHelpers.shareContent, with
             * ChangedFlags.update(71) as its flags.
             */
            6 -> {
                val callback = secondArg as JobCallback
                val record = firstArg as ShareRecord
                p0 as UiComposer
                AppHelpers.shareContent(callback, record, p0, ChangedFlags.update(71))
                return ks
            }

            /**
             * Kind 7 is the branch that the two-argument constructor selects. It shows an item
             * button whose click goes to firstArg and whose content comes from the holder.
             */
            7 -> {
                val onClick = firstArg as ContentSlot
                val holder = secondArg as ContentHolder
                p0 as UiComposer
                val byteValue4 = p1 as Int
                if (p0.shouldExecute(byteValue4 and 1, (byteValue4 and 3) != 2)) {
                    // Only holder.content is passed on, not the holder itself. A different holder
                    // with the same content therefore produces the same button input.
                    ClickHandler.itemButton(onClick, holder.content, null, p0, 0)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 8 does not compose anything. p0 is an integer that is forwarded as the slot
             * position, and p1 is an event object sorted by its runtime type.
             */
            8 -> {
                val pool = secondArg as JobPool
                val entry = firstArg as TextEntry
                val byteValue5 = p0 as Int
                // Gesture events are only queued on pool.releasing. Action events are ignored
                // entirely. Layout passes and scope events are first recorded against entry at the
                // given position.
                if (p1 is GestureEvent) {
                    pool.releasing.add(p1)
                } else if (p1 !is ActionEvent) {
                    if (p1 is LayoutPass) {
                        ComposeRuntime.recordSlot(entry, byteValue5, p1)
                        // After recording, a layout pass is dropped from the pool with forget,
                        // while a scope event releases itself. Any other event type falls through
                        // untouched and the branch still returns ks.
                        pool.forget(p1)
                    } else if (p1 is ScopeEvent) {
                        ComposeRuntime.recordSlot(entry, byteValue5, p1)
                        p1.release()
                    }
                }
                return ks
            }

            /**
             * Kind 9 forwards a label text and its modifier to Labels.label. No skip check is done
             * here either.
             */
            9 -> {
                val text = secondArg as String
                val modifier = firstArg as UiModifier
                p0 as UiComposer
                Labels.label(text, modifier, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 10 forwards the list state and the item click slot to ListComponents.list.
             */
            10 -> {
                val listState = secondArg as ListState
                val onClick = firstArg as ContentSlot
                p0 as UiComposer
                ListComponents.list(listState, onClick, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 11 shows its content only while the visibility flag is true. When the flag
             * turns false, the content's group is deactivated rather than rebuilt.
             */
            11 -> {
                val visibility = secondArg as ValueState
                val content = firstArg as ComposableFunction
                p0 as UiComposer
                val byteValue6 = p1 as Int
                if (p0.shouldExecute(byteValue6 and 1, (byteValue6 and 3) != 2)) {
                    val value = visibility.visible.value as Boolean
                    // The group is keyed on the boolean itself, so switching between true and
                    // false makes the composer treat the two states as different groups.
                    p0.startKeyedGroup(value)
                    // g2 records whether the boolean changed since the last pass. It decides below
                    // whether the hidden group must be deactivated or can simply be skipped.
                    val g2 = p0.changedBoolean(value)
                    if (value) {
                        content.invoke(p0, 0)
                    } else {
                        // Deactivation is refused if nodes are still pending. runtimeError is
                        // raised with the stated message before any change is recorded.
                        if (p0.pendingNodeCount != 0) {
                            ComposeErrors.runtimeError("No nodes can be emitted before calling deactivateToEndGroup")
                        }
                        // A group that is being inserted has nothing to deactivate, so both paths
                        // are skipped. If the value did not change, the already-hidden group is
                        // skipped as it stands.
                        if (!p0.isInserting) {
                            if (!g2) {
                                p0.skipGroup()
                            } else {
                                val slotTable = p0.reader
                                val start = slotTable.currentGroup
                                val end = slotTable.currentEnd
                                val recorder = p0.changeRecorder
                                // On a real change, pending operations are realized, a DEACTIVATE
                                // operation is pushed, and invalidations between the group's start
                                // and end are dropped. Only then does the reader move past the
                                // group. This keeps stale recompositions from targeting the
                                // deactivated range.
                                recorder.realizeOperations(false)
                                recorder.changeList.operations.push(OperationKinds.DEACTIVATE)
                                ComposeRuntime.removeInvalidations(start, end, p0.invalidations)
                                p0.reader.skipCurrentGroup()
                            }
                        }
                    }
                    // If the composer was reusing and the reader's parent is the reusing group,
                    // the reuse state is cleared: reusingGroup goes back to -1 and reusing to
                    // false. The keyed group is then closed.
                    if (p0.reusing && p0.reader.parent == p0.reusingGroup) {
                        p0.reusingGroup = -1
                        p0.reusing = false
                    }
                    p0.endGroup(false)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 13 is a measuring call, not a composable body. Unlike most branches it returns
             * the measurer's own result instead of ks.
             */
            13 -> {
                val cache = secondArg as LambdaCache
                val measurer = firstArg as SharedFlowHolder
                val scope = p0 as LayoutMeasureScope
                val box = p1 as ValueBox
                // The cache and the measure scope are bundled into a Pair2 as the first argument.
                // The box contributes only its value.
                return measurer.measure(Pair2(cache, scope), box.value)
            }

            /**
             * Kind 14 passes the content box holder and its change callback to UiUtils.contentBox.
             */
            14 -> {
                val holder = secondArg as ContentBoxHolder
                val onChange = firstArg as ContentModifier
                p0 as UiComposer
                UiUtils.contentBox(holder, onChange, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 15 emits one keyed entry per pair in items. It runs the loop when the low two
             * bits of p1 are not 2 or when the composer is not skipping, and otherwise skips to
             * the group end.
             */
            15 -> {
                val items = secondArg as ArrayList<*>
                val scope = firstArg as ListItemScope
                p0 as UiComposer
                if (((p1 as Int) and 3) != 2 || !p0.isSkipping()) {
                    val size = items.size
                    var position = 0
                    var index = 0
                    while (position < size) {
                        val item = items[position]
                        position++
                        val next = index + 1
                        // index grows by one per item, so a negative value means the counter
                        // wrapped past Int.MAX_VALUE. The overflow helper is called and a
                        // NullPointerException is thrown.
                        if (index < 0) {
                            LayoutPadding.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val pair = item as ValuePair
                        var key = pair.first as Long?
                        val itemContent = pair.second as ComposableBuilder
                        // An explicit key equal to Long.MIN_VALUE is treated as absent, so it
                        // receives a generated id like a null key.
                        if (key != null && key == Long.MIN_VALUE) {
                            key = null
                        }
                        // A missing key becomes -4611686018427387904 minus the item's index. Index
                        // 0 gives -4611686018427387904 and index 2 gives -4611686018427387906.
                        // Generated ids count downward from there.
                        val longValue = if (key != null) {
                            key
                        } else {
                            -4611686018427387904L - index
                        }
                        // The generated id can only reach Long.MIN_VALUE when index reaches
                        // 4611686018427387904, since twice -4611686018427387904 is Long.MIN_VALUE.
                        // In that case the loop stops with the "Implicit list item ids exhausted."
                        // error instead of emitting the item.
                        if (longValue != Long.MIN_VALUE) {
                            // Each entry gets an ItemContentLambda of kind 2 wrapping the pair's
                            // builder. The same fixed key is used for every item, because the
                            // items are told apart by longValue.
                            UiUtils.keyedItem(
                                longValue,
                                scope,
                                LambdaFactory.composableLambda(1419565165, ItemContentLambda(itemContent, 2.toByte()), p0),
                                p0,
                                384
                            )
                            index = next
                            continue
                        }
                        StateErrors.illegalState("Implicit list item ids exhausted.")
                        return null
                    }
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 16 runs the wrapper in the captured slot scope when shouldExecute allows it. It
             * passes 0 as the wrapper's change flags.
             */
            16 -> {
                val wrapper = secondArg as ComposeLambdaWrapper
                val scope = firstArg as SlotScope
                p0 as UiComposer
                val byteValue9 = p1 as Int
                if (p0.shouldExecute(byteValue9 and 1, (byteValue9 and 3) != 2)) {
                    wrapper.invoke(scope, p0, 0)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 17 hosts the wrapper inside the host's state through WidgetHelper.host, passing
             * 0 for the second argument and 0 as flags.
             */
            17 -> {
                val host = secondArg as ContentHost
                val wrapper = firstArg as ComposeLambdaWrapper
                p0 as UiComposer
                val byteValue10 = p1 as Int
                if (p0.shouldExecute(byteValue10 and 1, (byteValue10 and 3) != 2)) {
                    WidgetHelper.host(host.state, 0, wrapper, p0, 0)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 18 assembles the app theme for the activity. It resolves a settings view model
             * from the current store owner, derives dark mode, time format, timeline-scale sync
             * and colors, and wraps the main content in appTheme.
             */
            18 -> {
                val themeFlow = secondArg as ThemeFlow
                val activity = firstArg as MainActivity
                p0 as UiComposer
                val byteValue11 = p1 as Int
                if (p0.shouldExecute(byteValue11 and 1, (byteValue11 and 3) != 2)) {
                    val localViewModel = ComposeNavHost.current(p0)
                    // Without a view-model store owner, the else branch raises illegalState with
                    // its message and returns null rather than ks.
                    if (localViewModel != null) {
                        val factory = ClickHandler.viewModelFactory(ThemeComponents.defaultFactory(localViewModel), p0)
                        val extras = ThemeComponents.defaultExtras(localViewModel)
                        // The view model is looked up by class with a factory and extras derived
                        // from the same store owner. The result is cast to SettingsViewModel.
                        val viewModel = DateTimeZoneInfo.viewModel(
                            ClassRefs.of(SettingsViewModel::class.java),
                            localViewModel,
                            null,
                            factory,
                            extras,
                            p0
                        ) as SettingsViewModel
                        val state = StateCollectors.collectAsState(viewModel.settings, p0)
                        val state2 = StateCollectors.collectAsState(themeFlow, p0)
                        // The theme mode comes from themeFlow, not from the settings state. It is
                        // combined with the system dark flag by UiUtils2.resolveDark.
                        val backgroundStyle = (state2.value as ThemeSettings).mode
                        val darkTheme = UiUtils2.resolveDark(backgroundStyle, ComposeModifiers.isDarkTheme(p0))
                        // The theme effect is rebuilt when the activity instance or the dark flag
                        // changes. disposableEffect is keyed on darkTheme, so a flip disposes the
                        // old effect and runs the new one.
                        val themeChanged = p0.changedInstance(activity) or p0.changedBoolean(darkTheme)
                        var themeEffect = p0.nextSlot()
                        if (themeChanged || themeEffect === empty) {
                            themeEffect = ActivityThemeEffect(activity, darkTheme, 3.toByte())
                            p0.updateSlot(themeEffect)
                        }
                        ComposeRuntime.disposableEffect(darkTheme, themeEffect as ContentModifier, p0)
                        val context = p0.consume(AndroidLocals.LOCAL_CONTEXT) as Context
                        // The 24-hour choice is cached and recomputed only when the configured
                        // time format's ordinal or the context changes. It combines the setting
                        // with the system's DateFormat.is24HourFormat.
                        val formatChanged = p0.changedInt((state.value as SettingsState).timeFormat.ordinal) or
                            p0.changed(context)
                        var use24Hour = p0.nextSlot()
                        if (formatChanged || use24Hour === empty) {
                            use24Hour = TimeFormats.resolve24Hour(
                                (state.value as SettingsState).timeFormat,
                                DateFormat.is24HourFormat(context)
                            )
                            p0.updateSlot(use24Hour)
                        }
                        val is24Hour = use24Hour as Boolean
                        val scaleFlow = (state.value as SettingsState).scaleFlow
                        val scaleEvents = (state.value as SettingsState).scaleEvents
                        val viewModelChanged = p0.changedInstance(viewModel)
                        var setScale = p0.nextSlot()
                        if (viewModelChanged || setScale === empty) {
                            // A function reference bound to viewModel serves as the scale setter.
                            // It is recreated only when the view model instance changes.
                            setScale = FunctionRef(
                                1,
                                viewModel,
                                SettingsViewModel::class.java,
                                "setTimelineScale",
                                "setTimelineScale(Lde/pelrelor/calendula/ui/common/TimelineScale;)V",
                                0,
                                4.toByte()
                            )
                            p0.updateSlot(setScale)
                        }
                        val onScale = setScale as ContentModifier
                        val handler = UnitUtils.rememberUpdated(onScale, p0)
                        // The sync object has no change check, so once it is stored at this slot
                        // position it is reused on later passes. The effects below, keyed on
                        // scaleEvents and scaleFlow, are what restart when those inputs change.
                        var sync = p0.nextSlot()
                        if (sync === empty) {
                            // ScaleCallback captures handler, which comes from
                            // UnitUtils.rememberUpdated, rather than onScale directly.
                            val callback = ScaleCallback(handler, 23.toByte())
                            sync = ScaleSync(scaleFlow, callback)
                            p0.updateSlot(sync)
                        }
                        val scaleSync = sync as ScaleSync
                        val eventsChanged = p0.changedInstance(scaleEvents)
                        var eventsEffect = p0.nextSlot()
                        if (eventsChanged || eventsEffect === empty) {
                            // Two SyncEffect instances share scaleSync. Kind 5 is launched for
                            // scaleEvents and kind 6 for scaleFlow, each relaunched when its own
                            // source object changes.
                            eventsEffect = SyncEffect(scaleSync, scaleEvents, null, 5.toByte())
                            p0.updateSlot(eventsEffect)
                        }
                        ComposeRuntime.launchedEffect(eventsEffect as ComposableFunction, p0, scaleEvents)
                        val flowChanged = p0.changedInstance(scaleFlow)
                        var flowEffect = p0.nextSlot()
                        if (flowChanged || flowEffect === empty) {
                            flowEffect = SyncEffect(scaleSync, scaleFlow, null, 6.toByte())
                            p0.updateSlot(flowEffect)
                        }
                        ComposeRuntime.launchedEffect(flowEffect as ComposableFunction, p0, scaleFlow)
                        val state4 = StateCollectors.collectAsState(viewModel.colors, p0)
                        // Colors are recombined when the color settings value or the context
                        // changes. The brand color and the plain color are resolved separately
                        // before ColorResolver.combine merges them.
                        val colorsChanged = p0.changed(state4.value as ColorSettings) or p0.changed(context)
                        var colors = p0.nextSlot()
                        if (colorsChanged || colors === empty) {
                            colors = ColorResolver.combine(
                                ColorResolver.resolve((state4.value as ColorSettings).brandColor, ColorKind.BRAND, context),
                                ColorResolver.resolve((state4.value as ColorSettings).plainColor, ColorKind.PLAIN, context)
                            )
                            p0.updateSlot(colors)
                        }
                        val appColors = colors as AppColors
                        val dynamicOverride = (state2.value as ThemeSettings).dynamicColor
                        // A non-null dynamicColor from the theme flow overrides the settings
                        // value. The third flag is true only for ThemeMode.BLACK. The content
                        // lambda captures the activity, the 24-hour flag, the scale sync and the
                        // settings state.
                        ThemeComponents.appTheme(
                            darkTheme,
                            dynamicOverride ?: (state.value as SettingsState).dynamicColor,
                            backgroundStyle == ThemeMode.BLACK,
                            appColors,
                            LambdaFactory.composableLambda(
                                1460541023,
                                MainContentLambda(activity, is24Hour, scaleSync, state),
                                p0
                            ),
                            p0,
                            24576,
                            0
                        )
                    } else {
                        StateErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return null
                    }
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 19 reads the first weekday and a stored date from the preferences local. It
             * builds a saveable pager state and renders the calendar scaffold with them.
             */
            19 -> {
                val registry = secondArg as SaveableRegistry
                val content = firstArg as ComposableBuilder
                p0 as UiComposer
                val params = p1 as Int
                if (p0.shouldExecute(params and 1, (params and 3) != 2)) {
                    val command = PreferenceKeys.FIRST_DAY_KEY
                    // Each preference lookup is wrapped in two replaceable groups that are opened
                    // and closed in matching order around the consume call. The second lookup
                    // repeats the same group keys.
                    p0.startReplaceableGroup(1333953144)
                    p0.startReplaceableGroup(-534706435)
                    val preferencesLocal = CompositionLocals.LOCAL_PREFERENCES
                    // A missing preferences local ends composition with a NullPointerException
                    // carrying the stated message instead of falling back to defaults.
                    val property = p0.consume(preferencesLocal)
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.datastore.preferences.core.Preferences")
                    val pref = property as PreferenceBag
                    p0.endGroup(false)
                    val result = pref.get(command)
                    p0.endGroup(false)
                    val pref2 = result as Int?
                    val firstDay = if (pref2 != null) {
                        pref2
                    } else {
                        // With no stored first day, the locale's first day of the week is
                        // converted by UiUtils2.dayNumber and used instead.
                        UiUtils2.dayNumber(UiUtils2.firstDayOfWeek(Locales.current()))
                    }
                    // The pair [day index, today] is the input array for rememberSaveable. A
                    // change in either value is meant to produce a new pager state instead of
                    // restoring the saved one.
                    val next = arrayOfNulls<Any>(2)
                    val param = UiUtils2.dayIndex(firstDay)
                    val today = Clocks.today(p0)
                    next[0] = param
                    next[1] = today
                    // The pager-state factory is rebuilt when the content builder, the day index
                    // or today's date changes. All three checks are evaluated because they are
                    // joined with a non-short-circuit or.
                    val extract = p0.changedInstance(content) or p0.changedInt(param) or p0.changedLong(today)
                    var action = p0.nextSlot()
                    if (extract || action === empty) {
                        action = PagerStateFactory(content, param, today, null)
                        p0.updateSlot(action)
                    }
                    val block = registry.rememberSaveable(next, action as ContentModifier, p0) as CalendarPagerState
                    val command2 = PreferenceKeys.DATE_KEY
                    p0.startReplaceableGroup(1333953144)
                    p0.startReplaceableGroup(-534706435)
                    val property2 = p0.consume(preferencesLocal)
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.datastore.preferences.core.Preferences")
                    val prefs2 = property2 as PreferenceBag
                    p0.endGroup(false)
                    val storedDate = prefs2.get(command2)
                    p0.endGroup(false)
                    val dateText = storedDate as String?
                    val date = if (dateText != null) {
                        CalendarDateParser.parse(CalendarDate.Companion, dateText)
                    } else {
                        null
                    }
                    CalendarScaffolds.content(
                        LambdaFactory.composableLambda(-1980178407, ThemedContentLambda(block, firstDay, date), p0),
                        p0,
                        6
                    )
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 20 shows one resource string in the captured color entry's color. The style
             * starts from the body font of the current font set.
             */
            20 -> {
                val context = secondArg as Context
                val colorEntry = firstArg as ColorEntry
                p0 as UiComposer
                val byteValue22 = p1 as Int
                if (p0.shouldExecute(byteValue22 and 1, (byteValue22 and 3) != 2)) {
                    val label = context.getString(2131821539)
                    val container = (p0.consume(CompositionLocals.LOCAL_FONTS) as FontSet).body
                    val color = colorEntry.color
                    val value = ColorSpec(color)
                    val linkList = TextDecorationSpec()
                    // TextStyleSpec gets the font, the color spec and an empty TextDecorationSpec,
                    // with null for the remaining slots and 108 as its final value.
                    val style = TextStyleSpec(container, value, null, linkList, null, 108)
                    ThemeComponents.styledText(
                        label,
                        ModifierPadding.padding(EmptyModifier.INSTANCE, 8.0f),
                        style,
                        0,
                        p0,
                        0,
                        8
                    )
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 21 shows the label for the range from start to end in the typography's label
             * style, using the same long text call as kind 4.
             */
            21 -> {
                val start = secondArg as CalendarDate
                val end = firstArg as CalendarDate
                p0 as UiComposer
                val byteValue13 = p1 as Int
                if (p0.shouldExecute(byteValue13 and 1, (byteValue13 and 3) != 2)) {
                    Ut4Text@ run {
                        TextComponents.text(
                            UiUtils2.dateRangeLabel(start, end, p0),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            (p0.consume(TypographyLocals.LOCAL) as ThemeValues).typography.label,
                            p0,
                            0,
                            0,
                            131070
                        )
                    }
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 22 forwards the date and modifier to DateViews.dateHeader.
             */
            22 -> {
                val date = secondArg as CalendarDate
                val modifier = firstArg as UiModifier
                p0 as UiComposer
                DateViews.dateHeader(date, modifier, p0, ChangedFlags.update(1))
                return ks
            }

            /**
             * Kind 23 updates a cached draw node. Both p0 and p1 may be null, and they are stored
             * on the node as its draw scope and layer.
             */
            23 -> {
                val drawModifier = secondArg as CachedDrawNode
                val block = firstArg as DrawBlock
                val drawCache = p0 as DrawCanvasOps?
                val layer = p1 as LayerHandle?
                val layoutNode = drawModifier.layoutNode
                // Reads are observed only while the node's layout node is attached. Running block
                // under observeReads with the ON_CHANGE callback ties later state changes back to
                // this node, and invalidated is then cleared.
                if (layoutNode.isAttached()) {
                    drawModifier.drawScope = drawCache
                    drawModifier.layer = layer
                    val snapshotObserver = (NodeOwners.requireOwner(layoutNode) as OwnerView).getSnapshotObserver()
                    snapshotObserver.observer.observeReads(drawModifier, CachedDrawNode.ON_CHANGE, block)
                    drawModifier.invalidated = false
                } else {
                    // A detached node keeps no observation and stays marked invalidated, so its
                    // cache is flagged as stale.
                    drawModifier.invalidated = true
                }
                return ks
            }

            /**
             * Kind 24 lays out an optional leading slot and optional content in a padded
             * full-width row. When both are null, only an empty replace group is emitted so that
             * the slot structure stays stable.
             */
            24 -> {
                val content = secondArg as ComposableFunction?
                val leading = firstArg as ComposableFunction?
                p0 as UiComposer
                val byteValue14 = p1 as Int
                if (p0.shouldExecute(byteValue14 and 1, (byteValue14 and 3) != 2)) {
                    if (content == null && leading == null) {
                        p0.startReplaceGroup(1047778929)
                        p0.endGroup(false)
                    } else {
                        p0.startReplaceGroup(1047217705)
                        // The row fills the width, is held to at least HeightModifiers.MIN_HEIGHT,
                        // and is padded by 8 and 16 through paddingSymmetric.
                        val padded = LayoutPadding.paddingSymmetric(
                            HeightModifiers.heightIn(Sizing.fillMaxWidth(emptyModifier, 1.0f), HeightModifiers.MIN_HEIGHT),
                            8.0f,
                            16.0f
                        )
                        val rowPolicy = RowPolicies.measurePolicy(
                            HorizontalArrangements.START,
                            UiConstants.CENTER_VERTICALLY,
                            p0,
                            48
                        )
                        val keyHash = p0.compoundKeyHash.hashCode()
                        val locals = p0.currentLocals()
                        val rowModifier = ComposeModifiers.materialize(p0, padded)
                        p0.startReusableNode()
                        if (p0.isInserting) {
                            p0.createNode(nodeFactory)
                        } else {
                            p0.useNode()
                        }
                        ComposeSupport.setValue(UiConstants.SET_MEASURE_POLICY, p0, rowPolicy)
                        ComposeSupport.setValue(UiConstants.SET_LOCALS, p0, locals)
                        ComposeSupport.setValue(UiConstants.SET_KEY_HASH, p0, keyHash)
                        ComposeSupport.applyKeyHash(p0)
                        ComposeSupport.setValue(UiConstants.SET_MODIFIER, p0, rowModifier)
                        // The leading area is a fixed 48-square box centred on its child. A
                        // 48-wide spacer at the end of the row mirrors it on the other side.
                        val iconSize = Sizing.size(emptyModifier, 48.0f)
                        val center = UiConstants.CENTER
                        val iconPolicy = BoxPolicies.measurePolicy(center, false)
                        val iconKeyHash = p0.compoundKeyHash.hashCode()
                        val iconLocals = p0.currentLocals()
                        val iconModifier = ComposeModifiers.materialize(p0, iconSize)
                        p0.startReusableNode()
                        if (p0.isInserting) {
                            p0.createNode(nodeFactory)
                        } else {
                            p0.useNode()
                        }
                        ComposeSupport.setValue(UiConstants.SET_MEASURE_POLICY, p0, iconPolicy)
                        ComposeSupport.setValue(UiConstants.SET_LOCALS, p0, iconLocals)
                        ComposeHelpers.setKeyHash(iconKeyHash, p0, UiConstants.SET_KEY_HASH, p0)
                        ComposeSupport.setValue(UiConstants.SET_MODIFIER, p0, iconModifier)
                        // A null leading slot still opens and closes its own replace group, under
                        // a different key than the filled case. This keeps the groups of both
                        // states apart.
                        if (leading == null) {
                            p0.startReplaceGroup(-206410621)
                            p0.endGroup(false)
                        } else {
                            p0.startReplaceGroup(1240267582)
                            leading.invoke(p0, 0)
                            p0.endGroup(false)
                        }
                        p0.endGroup(true)
                        // The content box takes weight 1.0 with fill enabled, so it receives
                        // whatever width the two fixed 48 areas leave.
                        val weight = WeightModifier(1.0f, true)
                        val contentPolicy = BoxPolicies.measurePolicy(center, false)
                        val contentKeyHash = p0.compoundKeyHash.hashCode()
                        val contentLocals = p0.currentLocals()
                        val contentModifier = ComposeModifiers.materialize(p0, weight)
                        p0.startReusableNode()
                        if (p0.isInserting) {
                            p0.createNode(nodeFactory)
                        } else {
                            p0.useNode()
                        }
                        ComposeSupport.setValue(UiConstants.SET_MEASURE_POLICY, p0, contentPolicy)
                        ComposeSupport.setValue(UiConstants.SET_LOCALS, p0, contentLocals)
                        ComposeHelpers.setKeyHash(contentKeyHash, p0, UiConstants.SET_KEY_HASH, p0)
                        ComposeSupport.setValue(UiConstants.SET_MODIFIER, p0, contentModifier)
                        // Both cases start a replace group here, and a single endGroup(false)
                        // after the if closes whichever one was opened.
                        if (content == null) {
                            p0.startReplaceGroup(732027308)
                        } else {
                            p0.startReplaceGroup(993445109)
                            content.invoke(p0, 0)
                        }
                        p0.endGroup(false)
                        // The closes run in this order: the content box node, the spacer is added,
                        // the row node closes, and finally the non-empty replace group opened at
                        // the top of the else branch.
                        p0.endGroup(true)
                        Spacers.spacer(p0, Sizing.width(emptyModifier, 48.0f))
                        p0.endGroup(true)
                        p0.endGroup(false)
                    }
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 25 invokes the builder with firstArg uncast, so the builder itself must accept
             * whatever value was captured.
             */
            25 -> {
                val builder = secondArg as ComposableBuilder
                p0 as UiComposer
                val byteValue15 = p1 as Int
                if (p0.shouldExecute(byteValue15 and 1, (byteValue15 and 3) != 2)) {
                    builder.invoke(firstArg, p0, 0)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

            /**
             * Kind 26 runs the scoped content with the wrapper and ChangedFlags.update(7), with no
             * skip check of its own.
             */
            26 -> {
                val scoped = secondArg as ScopedContent
                val wrapper = firstArg as ComposeLambdaWrapper
                p0 as UiComposer
                scoped.content(wrapper, p0, ChangedFlags.update(7))
                return ks
            }

            /**
             * Kind 27 turns an absolute scroll value into an incremental one. It dispatches only
             * the part not yet consumed and adds back what the handler reports as used.
             */
            27 -> {
                val accumulator = secondArg as ScrollAccumulator
                val scrollHandler = firstArg as ScrollHandler
                val floatValue = p0 as Float
                // Example: with p0 = 10f and consumed = 4f, the delta is 6f. If dispatch returns
                // 6f, consumed becomes 10f, and a repeat call with 10f dispatches 0f.
                val delta = floatValue - accumulator.consumed
                val result18 = scrollHandler.delegate.dispatch(delta)
                accumulator.consumed += result18
                return ks
            }

            /**
             * Kind 28 writes the result of applying transform to p1 into the editor's store, under
             * the preference bag passed as p0.
             */
            28 -> {
                val editor = secondArg as PreferenceEditor
                val transform = firstArg as ContentModifier
                val userBag = p0 as PreferenceBag
                editor.store.put(userBag, transform.invoke(p1))
                return ks
            }


// invoke's locals used only by the kinds above:
        val nodeFactory = UiNode.FACTORY
        /**
         * emptyModifier is the base to which kinds 4, 20, 24 and others chain their size and
         * padding. empty is the identity sentinel that marks a slot never written.
         */
        val emptyModifier = UiModifierRoot.EMPTY
        val empty = SlotDefaults.EMPTY

// kind 12 (LambdaCache.cachedLambda, which nothing calls):
            12 -> {
                // Kind 12 shows one item of a list whose contents can change. The remembered index
                // may be stale, so it is checked against the item's key before use.
                val cache = secondArg as LambdaCache
                val slotTableEntry = firstArg as SlotTableEntry
                p0 as UiComposer
                val byteValue7 = p1 as Int
                if (p0.shouldExecute(byteValue7 and 1, (byteValue7 and 3) != 2)) {
                    val content = cache.itemsProvider.get() as Palette
                    var index = slotTableEntry.index
                    val itemRoot = slotTableEntry.key
                    // The stored index is trusted only if it is in range and the key at that
                    // position still matches itemRoot. Otherwise the key is searched for again.
                    // For example, if an item moved from 3 to 1, getIndex returns 1 and the entry
                    // is updated.
                    if (index >= content.getItemCount() || !content.getKey(index).equals(itemRoot)) {
                        index = content.getIndex(itemRoot)
                        // A failed search returns -1, and the entry keeps its old index. The -1
                        // then selects the empty group below, so nothing is drawn for that item.
                        if (index != -1) {
                            slotTableEntry.index = index
                        }
                    }
                    if (index != -1) {
                        // Each outcome has its own replace-group key. The composer therefore
                        // treats "item present" and "item missing" as distinct groups.
                        p0.startReplaceGroup(-1664741271)
                        AppHelpers.itemContent(
                            content,
                            cache.saveableHolder,
                            index,
                            slotTableEntry.key,
                            p0,
                            0
                        )
                        p0.endGroup(false)
                    } else {
                        p0.startReplaceGroup(-1664505826)
                        p0.endGroup(false)
                    }
                    // The dispose callback is cached per entry instance. disposableEffect is keyed
                    // on itemRoot, so a change of item key disposes the previous effect.
                    val entryChanged = p0.changedInstance(slotTableEntry)
                    var onDispose = p0.nextSlot()
                    if (entryChanged || onDispose === empty) {
                        onDispose = SlotEntryCallback(slotTableEntry, 18.toByte())
                        p0.updateSlot(onDispose)
                    }
                    ComposeRuntime.disposableEffect(itemRoot, onDispose as ContentModifier, p0)
                } else {
                    p0.skipToGroupEnd()
                }
                return ks
            }

