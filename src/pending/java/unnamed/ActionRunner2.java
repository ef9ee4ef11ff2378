/*
 * Runs one small UI or view-model action chosen by the kind fixed at construction, casting the
 * stored receiver to the type that kind expects. Actions include writing state cells, launching
 * coroutines, resetting controllers and refreshing focus listeners. Most branches return Unit.a,
 * while kinds 1, 5 and 14 return a computed value. Any kind outside 0 to 25 reaches the default
 * branch, which resets a SelectionController exactly as kind 4 does. A receiver of the wrong type
 * for its kind makes the cast throw ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class ActionRunner2 extends BoundReference implements ComposeBlock {
    /**
     * Chooses the branch of run2 and never changes after construction, so one instance always
     * performs the same action.
     */
    public final int kind;
    /**
     * The first seven arguments describe the bound member to BoundReference, which keeps the
     * receiver that run2 casts; only kind is stored here.
     */
    public ActionRunner2(int arity, Object receiver, Class owner, String name, String signature, int defaultParameters, int flags, int kind) {
        super(arity, receiver, owner, name, signature, defaultParameters, flags);
        this.kind = kind;
    }

    @Override
    public final Object run2() {
        // Values shared by branches: empty is written by kinds 7 and 10, unit is the common
        // result, and fallback is the null that kind 1 returns when no session exists.
        int kind = this.kind;
        IdleState empty = IdleState.INSTANCE;
        SessionHolder fallback = null;
        Unit unit = Unit.a;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                DateModel holder = (DateModel) receiver;
                StateCell state = holder.selectedDate;
                // Sets selectedDate to today by converting the current timestamp from
                // TextDefaults3 into a date in holder.zone.
                CalendarDate day = UiHelpersKt.fromTimestamp(TextDefaults3.INSTANCE.now(), holder.zone).toDate();
                // Calling getClass on a null cell throws NullPointerException, so a missing cell
                // fails here rather than inside update.
                state.getClass();
                state.update(null, day);
                return unit;
            }
            case 1: {
                View view = (View) receiver;
                // The view is passed to ContentCaptureSupport.enable only on API level 30 and
                // above, but the session is read on every level.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureSupport.enable(view);
                }
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                // Yields a SessionHolder wrapping the session and the view when the view has a
                // capture session, and null otherwise.
                return contentCaptureSession != null ? new SessionHolder(contentCaptureSession, view, false, 9) : fallback;
            }
            case 2: {
                ((Runnable) receiver).run();
                return unit;
            }
            case 3: {
                StateCell state = ((PromptModel) receiver).showing;
                // Writing false to showing hides the prompt.
                Boolean b = false;
                state.getClass();
                state.update(null, b);
                return unit;
            }
            case 4: {
                ((SelectionController) receiver).reset();
                return unit;
            }
            case 5: {
                ValueProvider provider = (ValueProvider) receiver;
                return provider.provide();
            }
            case 6: {
                RefreshModel refresh = (RefreshModel) receiver;
                StateCell count = refresh.refreshCount;
                // Reads and writes the counter in two steps, adding one, so a count of 4 becomes
                // 5.
                count.update(null, ((Number) count.getValue()).intValue() + 1);
                return unit;
            }
            case 7: {
                EditorModel editor = (EditorModel) receiver;
                StateCell dialog = editor.dialog;
                dialog.getClass();
                // Returns the dialog cell to IdleState.INSTANCE, the same reset that kind 10
                // performs.
                dialog.update(null, empty);
                return unit;
            }
            case 8: {
                EditorModel editor = (EditorModel) receiver;
                StateCell pending = editor.pendingReminder;
                ReminderPick value = (ReminderPick) pending.getValue();
                // Acts only when a reminder pick is waiting, and clears the pick before changing
                // the draft so that it is applied only once.
                if (value != null) {
                    pending.setValue(null);
                    StateCell draftState = editor.draft;
                    EventDraft value1 = (EventDraft) draftState.getValue();
                    // A null draft stays null; otherwise the draft is replaced by an
                    // EventDraft.copy that carries the picked reminder.
                    draftState.setValue(value1 != null ? EventDraft.copy(value1, null, null, false, null, null, null, null, null, value.reminder, null, null, null, null, null, null, 32511) : null);
                    StateCell sections = editor.editedSections;
                    // Adds Reminders to the set of edited sections; SetOps.plus receives the
                    // current set and the result is written back.
                    sections.update(null, SetOps.plus((Set) sections.getValue(), EditorSection.Reminders));
                }
                return unit;
            }
            case 9: {
                EditorModel editor = (EditorModel) receiver;
                // Drops the waiting reminder pick and leaves the draft and the edited sections
                // untouched.
                editor.pendingReminder.setValue(null);
                return unit;
            }
            case 10: {
                EditorModel editor = (EditorModel) receiver;
                StateCell dialog = editor.dialog;
                dialog.getClass();
                dialog.update(null, empty);
                return unit;
            }
            case 11: {
                EditorModel editor = (EditorModel) receiver;
                // Saves only when screen content exists and its outcome is a ChoiceOutcome; a
                // missing screen or any other outcome leaves nothing launched.
                ScreenContent value = (ScreenContent) editor.screenState.current.getValue();
                if (value != null) {
                    Outcome outcome = value.outcome;
                    ChoiceOutcome choiceOutcome = outcome instanceof ChoiceOutcome ? (ChoiceOutcome) outcome : null;
                    if (choiceOutcome != null) {
                        EventDraft draft = value.draft;
                        ChoiceValue choice = choiceOutcome.choice;
                        EditorOptions value1 = (EditorOptions) editor.options.getValue();
                        // SaveEventCoroutine receives the editor, its current options, true, the
                        // chosen value and the screen's draft, and runs in the editor's view-model
                        // scope.
                        Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(editor), null, null, new SaveEventCoroutine(editor, value1, true, choice, draft, null), 3);
                    }
                }
                return unit;
            }
            case 12: {
                SessionModel session = (SessionModel) receiver;
                // Clears the pending value, marks the session inactive and empties the result,
                // then bumps resetCount.
                session.pending = null;
                session.setActive(false);
                session.result.setValue(null);
                StateCell counter = session.resetCount;
                // resetCount changes on every reset, for example from 2 to 3, even when the other
                // fields were already cleared.
                counter.update(null, ((Number) counter.getValue()).intValue() + 1);
                return unit;
            }
            case 13: {
                FocusRefresher state = (FocusRefresher) receiver;
                NodeSet before = state.targets;
                NodeSet visited = state.listeners;
                FocusCoordinator owner = state.owner;
                // The owner's active target decides the path: with none, every listener becomes
                // inactive; with an attached one, listeners among its ancestors get real statuses.
                FocusHolderNode root = owner.activeTarget();
                FocusStatus inactive = FocusStatus.Inactive;
                // With no active target, every element still in listeners receives Inactive.
                if (root == null) {
                    // Walk the set's packed metadata words; a slot byte below 0x80 holds a live element.
                    final Object[] elements = visited.elements;
                    final long[] metadata = visited.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;

                        while (true) {
                            long word = metadata[group];
                            // A group that fails this mask test holds no live slot and is skipped
                            // whole; otherwise each of its slots is checked by its low byte.
                            if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 slots for every group before lastGroup and 7 for
                                // lastGroup, since the shifted value is 1 only when group equals
                                // lastGroup; with lastGroup 2, groups 0 and 1 scan 8 slots and
                                // group 2 scans 7.
                                int slots = 8 - (~(group - lastGroup) >>> 31);
                                int k = 0;

                                while (k < slots) {
                                    // A low byte below 128 marks a live element at index group * 8
                                    // + k; the word then shifts right one byte for the next slot.
                                    if ((word & 255L) < 128L) {
                                        ((FocusObserver) elements[(group << 3) + k]).onFocusChanged(inactive);
                                    }

                                    word >>= 8;
                                    ++k;
                                }

                                // Only lastGroup has fewer than 8 slots, so scanning it ends the
                                // walk.
                                if (slots != 8) {
                                    break;
                                }
                            }

                            if (group == lastGroup) {
                                break;
                            }

                            ++group;
                        }
                    }
                } else if (root.attached) {
                    // The root is invalidated only when it is among the targets recorded before
                    // this refresh.
                    if (before.contains(root)) {
                        root.invalidate();
                    }

                    // The status is read once and given to the nearest observing ancestor; farther
                    // ones get ActiveParent.
                    FocusStatus activeState = root.getStatus();
                    if (!root.node.attached) {
                        // Ancestor walking requires an attached node and throws an
                        // IllegalStateException otherwise.
                        Preconditions.throwIllegalState("visitAncestors called on an unattached node");
                    }

                    ChainNode current = root.node;
                    TreeNode parent = CloseUtils.requireTreeNode(root);
                    int activeParents = 0;

                    while(true) {
                        while(parent != null) {
                            // A layout node's chain is walked only when its head's childKindSet
                            // shares a bit with 5120; nodes whose kindSet has bit 1024 raise
                            // activeParents.
                            if ((parent.chain.head.childKindSet & 5120) != 0) {
                                for(; current != null; current = current.parent) {
                                    int flags = current.kindSet;
                                    if ((flags & 5120) != 0) {
                                        if ((flags & 1024) != 0) {
                                            ++activeParents;
                                        }

                                        if (current instanceof FocusObserver && visited.contains(current)) {
                                            // While activeParents is at most 1 the observer gets
                                            // the root's own status; beyond that it gets
                                            // ActiveParent.
                                            if (activeParents <= 1) {
                                                ((FocusObserver)current).onFocusChanged(activeState);
                                            } else {
                                                ((FocusObserver)current).onFocusChanged(FocusStatus.ActiveParent);
                                            }

                                            // Removing the notified observer keeps it out of the
                                            // Inactive sweep that follows.
                                            visited.remove(current);
                                        }
                                    }
                                }
                            }

                            // Moves up one layout node and resumes from the tail of its chain; a
                            // missing parent or chain ends the walk.
                            parent = parent.getParent();
                            NodeList node;
                            if (parent != null && (node = parent.chain) != null) {
                                current = node.tail;
                            } else {
                                current = null;
                            }
                        }

                        // Listeners not reached among the ancestors become inactive.
                        final Object[] elements = visited.elements;
                        final long[] metadata = visited.metadata;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;

                            while (true) {
                                long word = metadata[group];
                                if ((((~word << 7) & word) & -9187201950435737472L) != -9187201950435737472L) {
                                    int slots = 8 - (~(group - lastGroup) >>> 31);
                                    int k = 0;

                                    while (k < slots) {
                                        if ((word & 255L) < 128L) {
                                            ((FocusObserver) elements[(group << 3) + k]).onFocusChanged(inactive);
                                        }

                                        word >>= 8;
                                        ++k;
                                    }

                                    if (slots != 8) {
                                        break;
                                    }
                                }

                                if (group == lastGroup) {
                                    break;
                                }

                                ++group;
                            }
                        }
                        // The outer loop runs only once, so this break leaves it after the sweep.
                        break;
                    }
                }
                // The owner is reset when no active target remains or when its root reports
                // Inactive.
                if (owner.activeTarget() == null || owner.root.getStatus() == inactive) {
                    owner.reset();
                }
                // Both sets are emptied and scheduled is cleared only after all notifications, so
                // the next refresh starts with no recorded targets or listeners.
                before.clear();
                visited.clear();
                state.scheduled = false;
                return unit;
            }
            case 14: {
                FocusLookupNode request = (FocusLookupNode) receiver;
                // Returns whatever FocusHolderNode.lookup finds for the request's target.
                return FocusHolderNode.lookup(request.target);
            }
            case 15: {
                SyncParams sync = (SyncParams) receiver;
                sync.getClass();
                // Kinds 15 to 20 differ only in the integer passed to SyncTask (6, 2, 0, 3, 1 and
                // 4), and each is launched in the receiver's view-model scope.
                Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(sync), null, null, new SyncTask(sync, null, 6), 3);
                return unit;
            }
            case 16: {
                SyncParams sync = (SyncParams) receiver;
                sync.getClass();
                Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(sync), null, null, new SyncTask(sync, null, 2), 3);
                return unit;
            }
            case 17: {
                SyncParams sync = (SyncParams) receiver;
                sync.getClass();
                Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(sync), null, null, new SyncTask(sync, null, 0), 3);
                return unit;
            }
            case 18: {
                SyncParams sync = (SyncParams) receiver;
                sync.getClass();
                Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(sync), null, null, new SyncTask(sync, null, 3), 3);
                return unit;
            }
            case 19: {
                SyncParams sync = (SyncParams) receiver;
                sync.getClass();
                Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(sync), null, null, new SyncTask(sync, null, 1), 3);
                return unit;
            }
            case 20: {
                SyncParams sync = (SyncParams) receiver;
                sync.getClass();
                Launcher.launch(CalendarComposeKt.getViewModelCoroutineScope(sync), null, null, new SyncTask(sync, null, 4), 3);
                return unit;
            }
            case 21: {
                DialogSession dialog = (DialogSession) receiver;
                // Delegates to the dialog session's onClosed accessor.
                DialogSession._access$onClosed(dialog);
                return unit;
            }
            case 22: {
                LabelPickerModel labels = (LabelPickerModel) receiver;
                StateCell selected = labels.selectedIds;
                selected.getClass();
                // Clears the selection by writing CalendarColors.EMPTY.
                selected.update(null, CalendarColors.EMPTY);
                return unit;
            }
            case 23: {
                LabelPickerModel labels = (LabelPickerModel) receiver;
                Object value = labels.screenState.current.getValue();
                // Acts only when the current screen value is a LabelList, and replaces the
                // selection with the ids of its checked labels.
                LabelList labelList = value instanceof LabelList ? (LabelList) value : null;
                if (labelList != null) {
                    StateCell selected = labels.selectedIds;
                    ArrayList list = labelList.getLabels();
                    ArrayList list1 = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (labelList.isChecked((LabelItem) next)) {
                            list1.add(next);
                        }
                    }
                    // The ids list is presized from the checked list through sizeOrDefault, with
                    // 10 as the fallback.
                    ArrayList list2 = new ArrayList(CollectionsHelper.sizeOrDefault(list1, 10));
                    Iterator it2 = list1.iterator();
                    while (it2.hasNext()) {
                        list2.add(Long.valueOf(((LabelItem) it2.next()).id));
                    }
                    // toSet merges repeated ids, so checked labels with ids 3, 8 and 3 give the
                    // set {3, 8}.
                    Set set = CollectionOps.toSet(list2);
                    selected.getClass();
                    selected.update(null, set);
                }
                return unit;
            }
            case 24: {
                LabelPickerModel labels = (LabelPickerModel) receiver;
                StateCell mode = labels.mode;
                mode.getClass();
                // Returns the picker to DefaultMode.INSTANCE.
                mode.update(null, DefaultMode.INSTANCE);
                return unit;
            }
            case 25: {
                SyncSettingsViewModel settings = (SyncSettingsViewModel) receiver;
                // Schedules special dates using the view model's stored Context.
                SpecialDatesScheduler.schedule(settings.context);
                return unit;
            }
            default: {
                // Any kind not listed above, negative values included, lands here.
                SelectionController controller = (SelectionController) receiver;
                controller.reset();
                return unit;
            }
        }
    }
}
