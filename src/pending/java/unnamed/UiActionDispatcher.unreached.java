// app: UiActionDispatcher.invoke() kinds 0, 1, 3-19, 21-28 (unnamed/UiActionDispatcher.java), moved verbatim: nothing in the build constructs these kinds (live: 2, the reminder alert screen; 20, the countdown widget; default) and they need names that exist nowhere.
            case 0: {
                // Each kind casts target, first and second to the types it expects, so an argument
                // of another type throws ClassCastException before any work is done; in the
                // composable kinds, first is the Composer and second the changed-flags word.
                CalendarState state = (CalendarState) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // Composes unless the composer allows skipping. The second flag is false only when
                // the low two bits of changed equal 2. The other composable branches use the same
                // test.
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    // rememberedValue reads slots by position, so these three reads must keep
                    // their order. The objects are created on the first composition and reused
                    // afterwards.
                    Object dismissValue = composer.rememberedValue();
                    // The new object is made only when the slot holds the composer's empty marker;
                    // any object already stored there is reused unchanged.
                    if (dismissValue == empty) {
                        dismissValue = new EngineSeed((byte) 4);
                        // Storing the object right after creating it means the next composition
                        // reads it back from this same slot, and so does not create a second one.
                        composer.updateRememberedValue(dismissValue);
                    }

                    // The value read from the first slot is cast here, so that slot must always
                    // hold an object of this type, whether it was just made or reused.
                    ContentSlot onDismiss = (ContentSlot) dismissValue;
                    Object firstValue = composer.rememberedValue();
                    if (firstValue == empty) {
                        firstValue = new ModifierProvider((byte) 3);
                        composer.updateRememberedValue(firstValue);
                    }

                    ContentModifier firstModifier = (ContentModifier) firstValue;
                    Object secondValue = composer.rememberedValue();
                    if (secondValue == empty) {
                        secondValue = new ModifierProvider((byte) 4);
                        composer.updateRememberedValue(secondValue);
                    }

                    ContentModifier secondModifier = (ContentModifier) secondValue;
                    ShapeAlphaElement size = SizeModifiers.defaultSize;
                    // ThemeState.SHOW and true are fixed, so between calls only state and the
                    // three remembered objects can differ in what PickerDialog receives.
                    PickerWidgets.PickerDialog(state, ThemeState.SHOW, true, onDismiss, firstModifier, secondModifier, size, null, null, null, null, null, composer, 1797560, 3968);
                } else {
                    // Skipping keeps the group's stored content, including the three remembered
                    // objects, for the next composition that does run.
                    composer.skipToGroupEnd();
                }
                // Every composable kind returns UnitValue.INSTANCE, whether it composed or
                // skipped.
                result = UnitValue.INSTANCE;
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                Set set = MainActivity.DEFAULT_SET;
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    ShapeAlphaElement size = SizeModifiers.defaultSize;
                    // Only the activity's navigationViewModel and the default size are handed to
                    // the gate; the activity itself is not passed on.
                    ComposeScreenHelpers.CalendarPermissionGate(activity.navigationViewModel, size, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 3: {
                ContentRenderer renderer = (ContentRenderer) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    // render gets 0 as its flags argument in place of the incoming changed value.
                    renderer.render(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 4: {
                ScrollTarget target2 = (ScrollTarget) target;
                // Both floats are unboxed here, so a null first or second throws
                // NullPointerException before any coroutine is launched.
                float fromValue = (Float) first;
                float toValue = (Float) second;
                // Starts the scroll as a coroutine and returns TRUE at once, before the scroll
                // finishes.
                RingModeResolver.launch(target2.scope(), null, null, new ScrollToBlock(target2, fromValue, toValue, null), 3);
                result = Boolean.TRUE;
                break;
            }
            case 5: {
                EventKeyHolder holder = (EventKeyHolder) target;
                ((Integer) first).getClass();
                CountdownEvent event = (CountdownEvent) second;
                // Null arguments throw NullPointerException here, before the key is built.
                event.getClass();
                // The prefix comes from the holder's date, not from the event, so all keys built
                // by one holder share it and differ only in the event id.
                CalendarDate date = holder.date;
                long id = event.id;
                // The key is the date's text, a dash and the event id. Example: id 42 gives
                // "<date>-42".
                result = date + "-" + id;
                break;
            }
            case 6: {
                CalendarPresenter presenter = (CalendarPresenter) target;
                CalendarDate day = (CalendarDate) first;
                CalendarDate event = (CalendarDate) second;
                // Both dates are null-checked before presenter.state is read, so a null argument
                // throws without the state being touched.
                day.getClass();
                event.getClass();
                StateHolder prev = presenter.state;
                ResultWrapper2 update = (ResultWrapper2) prev.getValue();
                // Updates only when the stored date equals day. Otherwise the call changes
                // nothing.
                if (update.date.equals(day)) {
                    // copy is applied to the value read again from prev, with event passed in as
                    // the new date.
                    prev.setValue(null, ResultWrapper2.copy((ResultWrapper2) prev.getValue(), event, 0, 2));
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 7: {
                RectComparator comparator = (RectComparator) target;
                RectF rectF1 = (RectF) first;
                RectF rectF2 = (RectF) second;
                // Both Android RectF values are converted first, so the tests below work on
                // RectFloat. Example: a first rect from (0,0) to (10,10) has its center at (5,5);
                // a second rect from (6,6) to (20,20) overlaps it, so kind 17 gives true, but the
                // second rect does not contain (5,5), so any other kind gives false.
                RectFloat firstRect = ComposeHelpers.toRect(rectF1);
                RectFloat secondRect = ComposeHelpers.toRect(rectF2);
                // Kind 17 tests for overlap. Every other kind tests whether secondRect contains
                // the center of firstRect.
                switch (comparator.kind) {
                    case 17:
                        result = firstRect.overlaps(secondRect);
                        break;
                    default:
                        result = secondRect.contains(firstRect.center());
                }
                break;
            }
            case 8: {
                IndicatorOffset offset = (IndicatorOffset) target;
                ExitState initial = (ExitState) first;
                ExitState targetState = (ExitState) second;
                ExitState post = ExitState.PostExit;
                // True only when both states are PostExit and the offset's state is not dismissed.
                result = (initial == post && targetState == post && !offset.state.isDismissed);
                break;
            }
            case 9: {
                CalendarDisplayState state = (CalendarDisplayState) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // After the null check the incoming flags are not used: changedFlags(1) is passed
                // instead, so CalendarDisplay receives the same flags on every call.
                RenderDefaults.CalendarDisplay(state, composer, IntLiteral.changedFlags(1));
                result = UnitValue.INSTANCE;
                break;
            }
            case 10: {
                NullableFlag flag = (NullableFlag) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    // A null flag gives false and false, and a non-null one gives true with its
                    // enabled value, so enabled is never true while present is false.
                    boolean present = flag != null;
                    boolean enabled = flag != null && flag.enabled;
                    Objects2.FlagIndicator(present, enabled, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 11: {
                DayGroup group = (DayGroup) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    // group.info is read without a null test, so a null info throws
                    // NullPointerException here.
                    String name = group.info.iconName;
                    CalendarWidgetUtils2.renderAppIcon(name, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 12: {
                ScopeHolder holder = (ScopeHolder) target;
                QueueEntry call = (QueueEntry) first;
                TimeSource mode2 = (TimeSource) second;
                // Like kind 4, this launches work on the holder's scope and returns at once.
                // HeadingAnimator is built from holder and mode2.
                RingModeResolver.launch(holder.scope(), null, null, new HeadingAnimator(holder, mode2, null, (byte) 0), 3);
                result = UnitValue.INSTANCE;
                break;
            }
            case 13: {
                ActionReceiver task = (ActionReceiver) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // As in kind 9, the fixed changedFlags(1) takes the place of the caller's flags.
                task.render(IntLiteral.changedFlags(1), composer);
                result = UnitValue.INSTANCE;
                break;
            }
            case 14: {
                Composer composer = (Composer) target;
                Modifier accumulated = (Modifier) first;
                Modifier element = (ModifierElement) second;
                // Builder-based elements become a real Modifier through this composer before
                // chaining, after their arity of 3 is checked. Other elements are chained as
                // given.
                if (element instanceof ModifierBuilderNode) {
                    ComposableBuilder builder = ((ModifierBuilderNode) element).builder;
                    WidgetUtils.checkFunctionArity(3, builder);
                    element = ModifierSupport.resolveModifier(composer, (Modifier) builder.invoke(EmptyModifier2.instance, composer, 0));
                }
                // then appends element after accumulated, so folding a list of elements through
                // this kind keeps their order.
                result = accumulated.then(element);
                break;
            }
            case 15: {
                ListenerHolder holder = (ListenerHolder) target;
                ((Integer) first).getClass();
                if (second instanceof ChangeEvent) {
                    ChangeEvent event = (ChangeEvent) second;
                    ListenerSet listeners = holder.listeners;
                    // The listener set is created on the first ChangeEvent. Each event goes both
                    // into it and into holder.changes.
                    if (listeners == null) {
                        ListenerSet emptySet = ListenerSetFactory.EMPTY;
                        listeners = new ListenerSet();
                        holder.listeners = listeners;
                    }

                    listeners.add(event);
                    holder.changes.add(event);
                }

                // These checks are independent, so a value matching several of them triggers each
                // matching action.
                if (second instanceof ReleaseEvent) {
                    holder.release((ReleaseEvent) second);
                }

                if (second instanceof RecomposeScope) {
                    ((RecomposeScope) second).invalidate();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 16: {
                ClockEvent node = (ClockEvent) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ModifierSupport.ClockEventContent(node, composer, IntLiteral.changedFlags(1));
                result = UnitValue.INSTANCE;
                break;
            }
            case 17: {
                ClockTick tick = (ClockTick) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ModifierSupport.ClockTickContent(tick, composer, IntLiteral.changedFlags(1));
                result = UnitValue.INSTANCE;
                break;
            }
            case 18: {
                ScrollHolder holder = (ScrollHolder) target;
                int progress = (Integer) first;
                // total is unboxed on the next line, so a null total throws NullPointerException
                // before any step test.
                Integer total = (Integer) second;
                // Example: total 1000 gives a step of 5, publishing 0, 5, 10 … 1000. With a total
                // under 400 the step is 1 and every value is published, including when the total
                // is 0.
                int totalValue = total;
                // Only publish every 1/200th step of the total, plus the first and last value.
                if (progress == 0 || progress == totalValue || progress % Math.max(totalValue / 200, 1) == 0) {
                    // Values that fail the step test leave the last published ClockEvent in place.
                    StateHolder e = holder.progressState;
                    ClockEvent variant = new ClockEvent(progress, total);
                    e.getClass();
                    e.setValue(null, variant);
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 19: {
                RefreshState state = (RefreshState) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                RefreshHelpers.RefreshContent(state, composer, IntLiteral.changedFlags(1));
                result = UnitValue.INSTANCE;
                break;
            }
            case 21: {
                IndicatorSize size = (IndicatorSize) target;
                SizeInfo before = (SizeInfo) first;
                SizeInfo after = (SizeInfo) second;
                // Returns the target unchanged and ignores both sizes.
                result = size;
                break;
            }
            case 22: {
                LabelHolder holder = (LabelHolder) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // startGroup and endGroup pair up around the read, so the composer's groups stay
                // balanced. This kind returns the label string rather than Unit.
                composer.startGroup(666084174);
                String label = holder.label;
                composer.endGroup(false);
                result = label;
                break;
            }
            case 23: {
                ContentItem item = (ContentItem) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int desired = IntLiteral.changedFlags(1);
                // As in kind 9, the caller's flags are replaced by changedFlags(1).
                item.render(desired, composer);
                result = UnitValue.INSTANCE;
                break;
            }
            case 24: {
                ValueCallback callback = (ValueCallback) target;
                // Both values are unboxed when passed, so a null first or second throws
                // NullPointerException before onValues runs.
                callback.onValues((Float) first, (Float) second);
                result = UnitValue.INSTANCE;
                break;
            }
            case 25: {
                ContactInfo info = (ContactInfo) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int desired = IntLiteral.changedFlags(1);
                // As in kind 9, the incoming flags play no part; only the fixed flags reach
                // ContactInfoRow.
                ComposeHelpers2.ContactInfoRow(info, composer, desired);
                result = UnitValue.INSTANCE;
                break;
            }
            case 26: {
                AccountKind kind = (AccountKind) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    int labelRes;
                    // Maps each of four AccountKind ordinals to its own label. Reordering the enum
                    // swaps the labels, and any further constant throws.
                    switch (kind.ordinal()) {
                        case 0:
                            labelRes = 2131821088;
                            break;
                        case 1:
                            labelRes = 2131821090;
                            break;
                        case 2:
                            labelRes = 2131821089;
                            break;
                        case 3:
                            labelRes = 2131821091;
                            break;
                        default:
                            // If the error helper returns, the method returns null at once,
                            // skipping the shared assignment of Unit to result.
                            StateErrors.throwNoWhenBranchMatched();
                            return null;
                    }

                    // The text comes from the chosen resource, looked up through the composer at
                    // composition time.
                    CarIconHandler.TextLabel(StringResources.getString(labelRes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 0, 24576, 245758);
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 27: {
                ErrorState state1 = (ErrorState) target;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldCompose(changed & 1, (changed & 3) == 2 ? false : true)) {
                    // showAlternate chooses between two labels.
                    int labelRes = state1.showAlternate ? 2131820794 : 2131820795;
                    // This is the same TextLabel call as in kind 26, except for the fixed trailing
                    // arguments, which differ between the two kinds.
                    CarIconHandler.TextLabel(StringResources.getString(labelRes, composer), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                result = UnitValue.INSTANCE;
                break;
            }
            case 28: {
                ContentModifier blocker = (ContentModifier) target;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Like the other fixed-flag kinds, the caller's flags are only null-checked, and
                // changedFlags(1) is what Render receives.
                ContentHost.Render(blocker, composer, IntLiteral.changedFlags(1));
                result = UnitValue.INSTANCE;
                break;
            }
