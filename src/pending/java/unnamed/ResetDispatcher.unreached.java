// tasks: kinds of ResetDispatcher.java (an R8-merged lambda class) that nothing in the build constructs and that need names existing nowhere (other versions' screens/view models and copied library internals); moved verbatim, they wait here.
        // ResetDispatcher.java execute(): switch (this.variant)
            case 0:
                /**
                 * This branch reads the presenter's view state and the source flow's current
                 * value. It only acts when that value is a CalendarState, and other values leave
                 * the state unchanged.
                 */
                CalendarPresenter calendarPresenter = (CalendarPresenter) this.receiver;
                ObservableValue mutableState = calendarPresenter.viewState;
                Object sourceValue = calendarPresenter.source.flow.getValue();
                CalendarState calendarState = sourceValue instanceof CalendarState ? (CalendarState) sourceValue : null;
                if (calendarState != null) {
                    AccountFilter accountFilter = calendarState.selectedDate;
                    CalendarViewRequest calendarViewRequest = (CalendarViewRequest) mutableState.getValue();
                    AccountFilter accountFilter2 = calendarViewRequest.filter;
                    int i = calendarViewRequest.offset;
                    TimeUnits.Companion.getClass();
                    // The request is widened only when the selected date equals the filter date
                    // moved back by the current offset in days, as computed by
                    // TextFormatter.minusPeriod with TimeUnits.days.
                    if (accountFilter.equals(TextFormatter.minusPeriod(accountFilter2, i, TimeUnits.days))) {
                        // The copy keeps the filter and adds Ranges.clamp(i, 30, 365) to the old
                        // offset i. Each match therefore pushes the offset further out.
                        mutableState.update(null, CalendarViewRequest.copy(calendarViewRequest, null, Ranges.clamp(i, 30, 365) + i, 1));
                    }
                }
                /**
                 * Every branch that only has side effects sets a2 to UnitValue.INSTANCE. Branches
                 * 2, 11 and 21 are the only ones here that hand back a computed value.
                 */
                a2 = UnitValue.INSTANCE;
                break;
            case 1:
                CalendarPresenter calendarPresenter2 = (CalendarPresenter) this.receiver;
                calendarPresenter2.getClass();
                calendarPresenter2.select(Empties.create());
                a2 = UnitValue.INSTANCE;
                break;
            case 2:
                View view = (View) this.receiver;
                /**
                 * On SDK 30 and later the view is passed through ViewHelper.prepare before its
                 * content capture session is read.
                 */
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewHelper.prepare(view);
                }
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                /**
                 * Without a content capture session the branch returns null instead of a
                 * RenderConfig, so callers must accept a null result for variant 2.
                 */
                a2 = contentCaptureSession != null ? new RenderConfig(contentCaptureSession, view, false, (byte) 11) : null;
                break;
            case 3:
                ((Runnable) this.receiver).run();
                a2 = UnitValue.INSTANCE;
                break;
            case 4:
                PollController pollController = (PollController) this.receiver;
                /**
                 * Polling needs both ends of the range. If either start or end is null, the branch
                 * does nothing and still returns UnitValue.
                 */
                Long l = pollController.range().start;
                if (l != null) {
                    long longValue = l.longValue();
                    Long l2 = pollController.range().end;
                    if (l2 != null) {
                        long longValue2 = l2.longValue();
                        // An active controller is left alone, so repeated calls do not start a
                        // second poll loop.
                        if (!pollController.isActive()) {
                            ObservableValue mutableState2 = pollController.state;
                            PollState pollState = new PollState(0, null);
                            mutableState2.getClass();
                            // The state is reset to a fresh PollState before the loop is launched,
                            // so observers see the reset before any polling result arrives.
                            mutableState2.update(null, pollState);
                            // The launched task is stored in job so that variant 5 can cancel it
                            // later.
                            pollController.job = RingModeResolver.launch(ScopeUtils.scopeOf(pollController), null, null, new PollLoop(pollController, longValue, longValue2, null), 3);
                        }
                    }
                }
                a2 = UnitValue.INSTANCE;
                break;
            case 5:
                /**
                 * This cancels the task stored by variant 4. The field is not cleared here, and a
                 * null job means nothing was started.
                 */
                Task job = ((PollController) this.receiver).job;
                if (job != null) {
                    job.cancel(null);
                }
                a2 = UnitValue.INSTANCE;
                break;
            case 6:
                ((PollController) this.receiver).stop();
                a2 = UnitValue.INSTANCE;
                break;
            case 7:
                ((WidgetScope) this.receiver).reload();
                a2 = UnitValue.INSTANCE;
                break;
            case 8:
                ((WidgetScope) this.receiver).reload();
                a2 = UnitValue.INSTANCE;
                break;
            case 9:
                ((CalendarSyncRepository) this.receiver).requestRefresh();
                a2 = UnitValue.INSTANCE;
                break;
            case 10:
                ObservableValue mutableState3 = ((SwitchModel) this.receiver).state;
                Boolean bool = Boolean.FALSE;
                mutableState3.getClass();
                /**
                 * This sets the switch state to false whatever its current value is.
                 */
                mutableState3.update(null, bool);
                a2 = UnitValue.INSTANCE;
                break;
            case 11:
                /**
                 * The result of this variant is whatever pollValue returns, passed through
                 * unchanged.
                 */
                a2 = ((SyncSource) this.receiver).pollValue();
                break;
            case 12:
                ObservableValue mutableState4 = ((ScreenState) this.receiver).state;
                /**
                 * This reads the integer state and writes it back plus one. For example, a value
                 * of 4 becomes 5.
                 */
                mutableState4.update(null, Integer.valueOf(((Number) mutableState4.getValue()).intValue() + 1));
                a2 = UnitValue.INSTANCE;
                break;
            case 13:
                ((WidgetScope) this.receiver).refresh();
                a2 = UnitValue.INSTANCE;
                break;
            case 14:
                WidgetScope widgetScope = (WidgetScope) this.receiver;
                /**
                 * The reminder save starts only when the form exists and its save state is a
                 * SaveStateSuccess. Any other save state leaves the branch with no effect.
                 */
                EventFormViewModel eventForm = (EventFormViewModel) widgetScope.formState.flow.getValue();
                if (eventForm != null) {
                    SaveState saveState = eventForm.saveState;
                    SaveStateSuccess saveStateSuccess = saveState instanceof SaveStateSuccess ? (SaveStateSuccess) saveState : null;
                    if (saveStateSuccess != null) {
                        WidgetSnapshot widgetSnapshot = eventForm.snapshot;
                        EventPayload eventPayload = saveStateSuccess.payload;
                        CalendarSnapshot calendarSnapshot = (CalendarSnapshot) widgetScope.calendarState.getValue();
                        int i2 = widgetScope.requestId;
                        // The launched EventSaveReminders receives the current calendar snapshot,
                        // the saved payload, the form's widget snapshot and the scope's requestId.
                        RingModeResolver.launch(ScopeUtils.scopeOf(widgetScope), null, null, new EventSaveReminders(calendarSnapshot, true, widgetScope, eventPayload, widgetSnapshot, i2, null), 3);
                    }
                }
                a2 = UnitValue.INSTANCE;
                break;
            case 15:
                ((WidgetScope) this.receiver).refresh();
                a2 = UnitValue.INSTANCE;
                break;
            case 16:
                WidgetScope widgetScope2 = (WidgetScope) this.receiver;
                ObservableValue mutableState5 = widgetScope2.pendingChange;
                /**
                 * A pending change is applied at most once. It is read, then cleared, then copied
                 * into the widget snapshot.
                 */
                PendingChange pendingChange = (PendingChange) mutableState5.getValue();
                if (pendingChange != null) {
                    mutableState5.setValue(null);
                    ObservableValue mutableState6 = widgetScope2.state;
                    WidgetSnapshot widgetSnapshot2 = (WidgetSnapshot) mutableState6.getValue();
                    // Only the fields that take pendingChange.primary and pendingChange.secondary
                    // are replaced. If there is no snapshot, the state stays null.
                    mutableState6.setValue(widgetSnapshot2 != null ? WidgetSnapshot.copy(widgetSnapshot2, null, null, false, null, null, null, null, null, pendingChange.primary, pendingChange.secondary, null, null, null, null, null, null, null, 130303) : null);
                    ObservableValue mutableState7 = widgetScope2.kinds;
                    // Reminders is removed from the set of shown kinds after the change is
                    // applied.
                    mutableState7.update(null, SetOps.without((Set) mutableState7.getValue(), CalendarItemKind.Reminders));
                }
                a2 = UnitValue.INSTANCE;
                break;
            case 17:
                ((WidgetScope) this.receiver).pendingChange.setValue(null);
                a2 = UnitValue.INSTANCE;
                break;
            case 18:
                RecurringEventRepository recurringEventRepository = (RecurringEventRepository) this.receiver;
                /**
                 * The saved sync state is taken and set to null before the selection is cleared.
                 * The range is then updated from the event header's start with false as the second
                 * argument.
                 */
                EventRecord eventRecord = recurringEventRepository.syncState;
                if (eventRecord != null) {
                    recurringEventRepository.syncState = null;
                    recurringEventRepository.selectedEventState.setValue(null);
                    recurringEventRepository.updateRange(eventRecord.header.start, false);
                }
                a2 = UnitValue.INSTANCE;
                break;
            case 19:
                ((ShareLinkRepository) this.receiver).statusState.setValue(null);
                a2 = UnitValue.INSTANCE;
                break;
            case 20:
                NodeSession nodeSession = (NodeSession) this.receiver;
                /**
                 * Two identity sets drive this branch. The elements of attached may be detached.
                 * The pending set holds FocusNodes whose focus state still has to be set, and
                 * every element left in it at the end is made Inactive.
                 */
                IdentitySet identitySet = nodeSession.attached;
                IdentitySet identitySet2 = nodeSession.pending;
                NodeOwner nodeOwner = nodeSession.owner;
                AttachedNode node = nodeOwner.getNode();
                /**
                 * With no node on the owner, nothing can receive focus, so every pending FocusNode
                 * is set Inactive.
                 */
                if (node == null) {
                    Object[] objArr = identitySet2.elements;
                    long[] jArr = identitySet2.control;
                    // The control array is scanned one long at a time, and each long covers eight
                    // slots. If the array is shorter than two entries, length is negative and the
                    // scan is skipped.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i3 = 0;
                        while (true) {
                            long j = jArr[i3];
                            // This test skips a whole word in one step when none of its eight
                            // slots holds an element.
                            if (((((~j) << 7) & j) & (-9187201950435737472L)) != -9187201950435737472L) {
                                // The last word gets 7 slots and earlier words get 8. When i3
                                // equals length, ~0 >>> 31 is 1, so 8 - 1 = 7. When i3 is below
                                // length, the shift gives 0, so the count is 8.
                                int i4 = 8 - ((~(i3 - length)) >>> 31);
                                for (int i5 = 0; i5 < i4; i5++) {
                                    // A low control byte under 128 marks an occupied slot. The
                                    // element's index is the word index times eight plus the byte
                                    // position.
                                    if ((j & 255) < 128) {
                                        ((FocusNode) objArr[(i3 << 3) + i5]).setFocusState(NodeState.Inactive);
                                    }
                                    j >>= 8;
                                }
                                // A word with fewer than eight slots is the last one, so the scan
                                // ends there.
                                if (i4 != 8) {
                                    break;
                                }
                            }
                            if (i3 == length) {
                                break;
                            }
                            i3++;
                        }
                    }
                } else if (node.isAttached) {
                    // The node is detached first if it is in the attached set, and only then is
                    // its focus state read and passed to its ancestors.
                    if (identitySet.contains(node)) {
                        node.detach();
                    }
                    NodeState focusState = node.getFocusState();
                    if (!node.head.isAttached) {
                        ErrorLog.fail("visitAncestors called on an unattached node");
                    }
                    Entity entity = node.head;
                    ComposeFactories layoutNode = AppUtilsKt.getLayoutNode(node);
                    int i6 = 0;
                    while (layoutNode != null) {
                        // Layout nodes whose chain mask shares no bits with 5120 are skipped
                        // whole. Their entities are only walked when one of those bits is present.
                        if ((layoutNode.meta.tail.mask & 5120) != 0) {
                            for (; entity != null; entity = entity.next) {
                                int kindMask = entity.kindMask;
                                if ((kindMask & 5120) != 0) {
                                    // i6 counts entities carrying bit 1024, including the current
                                    // one, as the walk moves outward. The first such entity keeps
                                    // i6 at 1.
                                    if ((kindMask & 1024) != 0) {
                                        i6++;
                                    }
                                    if (entity instanceof FocusNode && identitySet2.contains(entity)) {
                                        // A pending FocusNode seen before the second 1024-bit
                                        // entity gets the node's own focus state. One seen after
                                        // it gets ActiveParent instead.
                                        if (i6 <= 1) {
                                            ((FocusNode) entity).setFocusState(focusState);
                                        } else {
                                            ((FocusNode) entity).setFocusState(NodeState.ActiveParent);
                                        }
                                        // Each node handled on the ancestor walk leaves the
                                        // pending set, so the later scan sets only the rest to
                                        // Inactive.
                                        identitySet2.remove(entity);
                                    }
                                }
                            }
                        }
                        // The walk moves up to the parent layout node and starts again at the head
                        // of its chain. A missing chain sets entity to null, which skips the inner
                        // loop.
                        layoutNode = layoutNode.parent();
                        if (layoutNode != null) {
                            NodeChain meta = layoutNode.meta;
                            if (meta != null) {
                                entity = meta.head;
                                continue;
                            }
                        }
                        entity = null;
                    }
                    // This is the same word scan as above. It sets every pending FocusNode not
                    // reached from the focused node to Inactive.
                    Object[] objArr2 = identitySet2.elements;
                    long[] jArr2 = identitySet2.control;
                    int length2 = jArr2.length - 2;
                    if (length2 >= 0) {
                        int i7 = 0;
                        while (true) {
                            long j2 = jArr2[i7];
                            if (((((~j2) << 7) & j2) & (-9187201950435737472L)) != -9187201950435737472L) {
                                int i8 = 8 - ((~(i7 - length2)) >>> 31);
                                for (int i9 = 0; i9 < i8; i9++) {
                                    if ((j2 & 255) < 128) {
                                        ((FocusNode) objArr2[(i7 << 3) + i9]).setFocusState(NodeState.Inactive);
                                    }
                                    j2 >>= 8;
                                }
                                if (i8 != 8) {
                                    break;
                                }
                            }
                            if (i7 == length2) {
                                break;
                            }
                            i7++;
                        }
                    }
                }
                /**
                 * The owner is reset when it has no node or when its node ended up Inactive.
                 */
                if (nodeOwner.getNode() == null || nodeOwner.node.getFocusState() == NodeState.Inactive) {
                    nodeOwner.reset();
                }
                /**
                 * Both sets are emptied and dirty is cleared on every path through this variant,
                 * so the next session starts empty.
                 */
                identitySet.clear();
                identitySet2.clear();
                nodeSession.dirty = false;
                a2 = UnitValue.INSTANCE;
                break;
            case 21:
                /**
                 * The result is the focus state of the host's node, as returned by
                 * AttachedNode.focusStateOf.
                 */
                a2 = AttachedNode.focusStateOf(((FocusHost) this.receiver).node);
                break;
            case 22:
                ((CalendarViewModel2) this.receiver).selectedDate.setValue(null);
                a2 = UnitValue.INSTANCE;
                break;
            case 24:
                DetailsController detailsController = (DetailsController) this.receiver;
                detailsController.getClass();
                /**
                 * Variants 24 to 26 launch DetailLoadAction, and the byte tag picks the action to
                 * run: 4, 2 or 1.
                 */
                RingModeResolver.launch(ScopeUtils.scopeOf(detailsController), null, null, new DetailLoadAction(detailsController, null, (byte) 4), 3);
                a2 = UnitValue.INSTANCE;
                break;
            case 25:
                DetailsController detailsController2 = (DetailsController) this.receiver;
                detailsController2.getClass();
                RingModeResolver.launch(ScopeUtils.scopeOf(detailsController2), null, null, new DetailLoadAction(detailsController2, null, (byte) 2), 3);
                a2 = UnitValue.INSTANCE;
                break;
            case 26:
                DetailsController detailsController3 = (DetailsController) this.receiver;
                detailsController3.getClass();
                RingModeResolver.launch(ScopeUtils.scopeOf(detailsController3), null, null, new DetailLoadAction(detailsController3, null, (byte) 1), 3);
                a2 = UnitValue.INSTANCE;
                break;
            case 27:
                DetailsController detailsController4 = (DetailsController) this.receiver;
                detailsController4.getClass();
                /**
                 * Variants 27 and 28 launch DetailSaveAction with tags 2 and 1.
                 */
                RingModeResolver.launch(ScopeUtils.scopeOf(detailsController4), null, null, new DetailSaveAction(detailsController4, null, (byte) 2), 3);
                a2 = UnitValue.INSTANCE;
                break;
            case 28:
                DetailsController detailsController5 = (DetailsController) this.receiver;
                detailsController5.getClass();
                RingModeResolver.launch(ScopeUtils.scopeOf(detailsController5), null, null, new DetailSaveAction(detailsController5, null, (byte) 1), 3);
                a2 = UnitValue.INSTANCE;
                break;
            default:
                /**
                 * There is no case 23, so variant 23 lands here along with every other unlisted
                 * value. It launches a DetailFlowAction that wraps a DetailCancelAction.
                 */
                DetailsController detailsController6 = (DetailsController) this.receiver;
                detailsController6.getClass();
                DetailCancelAction detailCancelAction = new DetailCancelAction(detailsController6, null, (byte) 0);
                RingModeResolver.launch(ScopeUtils.scopeOf(detailsController6), null, null, new DetailFlowAction(detailsController6, detailCancelAction, null, (byte) 20), 3);
                a2 = UnitValue.INSTANCE;
                break;
