/*
 * Routes one callback argument to the action that the kind byte selects, so one class can stand in
 * for many bound method references. The receiver kept by the base class is cast to the type that
 * kind expects, and the argument is cast to the matching value type. Most branches do one of three
 * things: launch a task in the receiver's coroutine scope, dispatch a task to a view model, or
 * replace the editor's form snapshot with an edited copy. Kinds 5 and 18 return a mapping result;
 * every other branch returns the shared unit value. A kind that matches no listed case takes the
 * recurring-editor save branch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActionInvoker extends FunctionReferenceBase implements UnitCallback {
    /**
     * Selects the branch in invoke. A receiver of the wrong type for its kind fails with a
     * ClassCastException at the branch's first cast.
     */
    public final byte kind;

    /**
     * General constructor. Arity, receiver, owner class, name, signature and flags go to the base
     * class unchanged, and kind picks the branch. The caller must pair kind with a receiver of the
     * type that branch casts to.
     */
    public ActionInvoker(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, byte kind) {
        super(arity, receiver, ownerClass, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Binds to the account controller's dismissAccess with kind 16. The invoke call then launches
     * a paired task with the given sync account in that controller's scope.
     */
    public ActionInvoker(AccountSyncController accountSyncController) {
        super(1, accountSyncController, AccountSyncController.class, "dismissAccess",
                "dismissAccess(Lde/examplemaker/calendula/data/calendar/SyncAccount;)V", 0);
        this.kind = (byte) 16;
    }

    @Override
    public final Object invoke(Object obj) {
        // These locals are shared across branches. previousTarget and newValue start as null, so a
        // branch that falls back to newValue when the form is absent writes null.
        byte kind = this.kind;
        Long previousTarget = null;
        Object newValue = null;
        NoResult unit = NoResult.INSTANCE;
        Object target = this.receiver;
        switch (kind) {
            case 0:
                {
                    boolean enabled = (Boolean) obj;
                    InteractionNode node = (InteractionNode) target;
                    InteractionSet pressed = node.pressedInteractions;
                    // Turning tracking on only starts it. Turning it off flushes the tracked
                    // interactions before the state is reset.
                    if (enabled) {
                        node.startTracking();
                    } else {
                        // Emit tasks are launched only when an interaction source is attached. The
                        // pressed set and the current interaction are cleared below either way.
                        if (node.interactionSource != null) {
                            Object[] elements = pressed.elements;
                            long[] metadata = pressed.metadata;
                            // Each metadata word covers a group of eight slots, and the last word
                            // is never visited. For example, five words give lastGroup 3, so
                            // groups 0 to 3 are walked; fewer than two words skip the walk
                            // entirely.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // walk the set's control bytes and emit for every occupied slot
                                while (true) {
                                    long word = metadata[group];
                                    // Groups whose control word gives the all-high-bits result
                                    // under this mask test are passed over without looking at
                                    // their slots.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // The final group gets seven slots and every earlier group
                                        // gets eight. With lastGroup 3 and group 1: 1 - 3 = -2,
                                        // ~(-2) = 1, and 1 >>> 31 = 0, so slots = 8. At group 3:
                                        // ~0 = -1, and -1 >>> 31 = 1, so slots = 7.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A control byte below 128 marks an occupied slot.
                                            // Each such slot launches an emit task, variant 0, for
                                            // the element at index group * 8 + slot.
                                            if ((word & 0xffL) < 128L) {
                                                InteractionEvent interaction = (InteractionEvent) elements[(group << 3) + slot];
                                                CoroutineLaunchers.launch(node.coroutineScope(), null, null,
                                                        new InteractionEmitTask(node, interaction, null, (byte) 0), 3);
                                            }
                                            // Shifts the next slot's control byte into the low
                                            // eight bits.
                                            word >>= 8;
                                        }
                                        // Only the final group has a short slot count, so the walk
                                        // ends after scanning it.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The interaction currently in progress, if any, gets its own emit
                            // task with variant 1.
                            InteractionEvent current = node.currentInteraction;
                            if (current != null) {
                                CoroutineLaunchers.launch(node.coroutineScope(), null, null,
                                        new InteractionEmitTask(node, current, null, (byte) 1), 3);
                            }
                        }
                        // The reset happens only after every emit task has been created with its
                        // interaction. Tracking stops last.
                        pressed.clear();
                        node.currentInteraction = null;
                        node.stopTracking();
                    }
                    return unit;
                }
            case 1:
                {
                    // Stores the chosen color in the presenter's selected-color holder. Each
                    // getClass call here acts as a null check that throws before any state
                    // changes.
                    CalendarColor calendarColor = (CalendarColor) obj;
                    calendarColor.getClass();
                    CalendarPresenter calendarPresenter = (CalendarPresenter) target;
                    calendarPresenter.getClass();
                    StateHolder selectedColor = calendarPresenter.selectedColor;
                    selectedColor.getClass();
                    selectedColor.updateState(null, calendarColor);
                    return unit;
                }
            case 2:
                {
                    // Kinds 2 and 3 differ only in the variant byte, 6 versus 10. Each feeds the
                    // same flag into a different variant of the boolean setting task.
                    boolean enabled = (Boolean) obj;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                    settingsViewModel.getClass();
                    settingsViewModel.dispatch(new BooleanSettingTask(enabled, null, (byte) 6));
                    return unit;
                }
            case 3:
                {
                    boolean enabled = (Boolean) obj;
                    SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                    settingsViewModel.getClass();
                    settingsViewModel.dispatch(new BooleanSettingTask(enabled, null, (byte) 10));
                    return unit;
                }
            case 4:
                {
                    // Dispatches the picked account option to the view model, wrapped in the
                    // paired task with variant 7.
                    AccountOption accountOption = (AccountOption) obj;
                    accountOption.getClass();
                    SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                    settingsViewModel.getClass();
                    settingsViewModel.dispatch(new PairedActionTask(accountOption, null, (byte) 7));
                    return unit;
                }
            case 5:
                {
                    // Returns the mapper's UI model for the event instead of unit.
                    EventItem eventItem = (EventItem) obj;
                    eventItem.getClass();
                    return ((EventMapper) target).mapToUi(eventItem);
                }
            case 6:
                {
                    // Kinds 6 to 9 each launch a presenter task with the flag in the presenter's
                    // scope. Kinds 9 and 6 use the toggle task with variants 0 and 1; kinds 8 and
                    // 7 use the enable task with variants 0 and 1.
                    boolean enabled = (Boolean) obj;
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new ToggleSettingTask(settingsPresenter, enabled, null, (byte) 1), 3);
                    return unit;
                }
            case 7:
                {
                    boolean enabled = (Boolean) obj;
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new EnableSettingTask(settingsPresenter, enabled, null, (byte) 1), 3);
                    return unit;
                }
            case 8:
                {
                    boolean enabled = (Boolean) obj;
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new EnableSettingTask(settingsPresenter, enabled, null, (byte) 0), 3);
                    return unit;
                }
            case 9:
                {
                    boolean enabled = (Boolean) obj;
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new ToggleSettingTask(settingsPresenter, enabled, null, (byte) 0), 3);
                    return unit;
                }
            case 10:
                {
                    // Numeric arguments are read through Number, so any boxed numeric type is
                    // accepted. It is narrowed to int here and to long in kind 11.
                    int intValue = ((Number) obj).intValue();
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new IntSettingTask(settingsPresenter, intValue, null), 3);
                    return unit;
                }
            case 11:
                {
                    long longValue = ((Number) obj).longValue();
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new LongSettingTask(settingsPresenter, longValue, null), 3);
                    return unit;
                }
            case 12:
                {
                    // Chooses a new copy source and decides whether the existing target survives.
                    long sourceId = ((Number) obj).longValue();
                    CopyEventsController controller = (CopyEventsController) target;
                    // Selection changes are ignored entirely while the controller is busy.
                    if (!controller.isBusy()) {
                        CopySelection selection = controller.currentSelection();
                        Long source = sourceId;
                        Long currentTarget = selection.targetId;
                        // The old target is kept only if it differs from the new source; otherwise
                        // copy_target is written as null. With target 5, choosing source 5 clears
                        // the target, and choosing source 7 keeps 5.
                        if (currentTarget != null && currentTarget.longValue() != sourceId) {
                            previousTarget = currentTarget;
                            newValue = previousTarget;
                        }
                        // Both keys are always written together, and applySelection runs once
                        // after them.
                        SavedStateStore savedState = controller.savedState;
                        savedState.set("copy_source", source);
                        savedState.set("copy_target", previousTarget);
                        controller.applySelection();
                    }
                    return unit;
                }
            case 13:
                {
                    // Choosing a target keeps the current source as is, even when it equals the
                    // new target. There is no equality check here, unlike kind 12.
                    long targetId = ((Number) obj).longValue();
                    CopyEventsController controller = (CopyEventsController) target;
                    if (!controller.isBusy()) {
                        CopySelection selection = controller.currentSelection();
                        Long newTarget = targetId;
                        Long source = selection.sourceId;
                        SavedStateStore savedState = controller.savedState;
                        savedState.set("copy_source", source);
                        savedState.set("copy_target", newTarget);
                        controller.applySelection();
                    }
                    return unit;
                }
            case 14:
                {
                    // Launches the id-based sync task, variant 1, with the id in the sync
                    // controller's scope.
                    long longValue = ((Number) obj).longValue();
                    SyncController syncController = (SyncController) target;
                    syncController.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(syncController), null, null,
                            new IdActionTask((byte) 1, longValue, null, syncController), 3);
                    return unit;
                }
            case 15:
                {
                    // Passes the whole list to the sync controller's argument task with variant
                    // 28.
                    List list = (List) obj;
                    list.getClass();
                    SyncController syncController = (SyncController) target;
                    syncController.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(syncController), null, null,
                            new ArgumentTask(syncController, list, null, (byte) 28), 3);
                    return unit;
                }
            case 16:
                {
                    // This is the branch the second constructor binds: it launches the paired task
                    // with the controller and the account.
                    SyncAccount account = (SyncAccount) obj;
                    account.getClass();
                    AccountSyncController accountSyncController = (AccountSyncController) target;
                    accountSyncController.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(accountSyncController), null, null,
                            new PairedActionTask(accountSyncController, account, null, (byte) 16), 3);
                    return unit;
                }
            case 17:
                {
                    // Works like kind 16 but on the settings presenter, using the argument task
                    // with variant 13.
                    SyncAccount account = (SyncAccount) obj;
                    account.getClass();
                    SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                    settingsPresenter.getClass();
                    CoroutineLaunchers.launch(ScopeUtils.scopeOf(settingsPresenter), null, null,
                            new ArgumentTask(settingsPresenter, account, null, (byte) 13), 3);
                    return unit;
                }
            case 18:
                // Delegates to the transformer and returns its result cast to TransformResult. The
                // call fails if the transformer returns any other type.
                return (TransformResult) ((Transformer) target).apply(obj);
            case 19:
                {
                    // The zone input may be null. With a form present, the form is rebuilt from
                    // the input and the current time zone; a missing form stays null.
                    String input = (String) obj;
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    WidgetSnapshot form;
                    if (value != null) {
                        editor.clock.getClass();
                        ClockSource clockSource = ClockDefaults.system;
                        form = FormUpdates.withZone(value, input, TimeZones.current());
                    } else {
                        form = null;
                    }
                    formState.setValue(form);
                    // The editor input task is launched only for a non-null input, and only after
                    // the new form is stored.
                    if (input != null) {
                        CoroutineLaunchers.launch(ScopeUtils.scopeOf(editor), null, null,
                                new EditorInputTask(editor, input, null, (byte) 1), 3);
                    }
                    return unit;
                }
            case 20:
                {
                    // Line feeds and carriage returns are stripped from the title before
                    // TitleFormatter combines it with the previous title. A missing form is
                    // written back as null.
                    String title = (String) obj;
                    title.getClass();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    editor.getClass();
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    formState.setValue(value != null
                            ? WidgetSnapshot.copy(value, null,
                            TitleFormatter.format(StringEdits.replace(StringEdits.replace(title, "\n", ""), "\r", ""), value.title),
                            false, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, 131069) : newValue);
                    return unit;
                }
            case 21:
                {
                    // Kinds 21, 22 and 25 copy the form with one field replaced (recurrence,
                    // status or text). A missing form stays null.
                    RecurrenceChoice recurrenceChoice = (RecurrenceChoice) obj;
                    recurrenceChoice.getClass();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    editor.getClass();
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    formState.setValue(value != null
                            ? WidgetSnapshot.copy(value, null, null, false, null, null, null, null, null, null, null, recurrenceChoice, null, null,
                            null, null, null, null, 130047) : newValue);
                    return unit;
                }
            case 22:
                {
                    EventStatus eventStatus = (EventStatus) obj;
                    eventStatus.getClass();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    editor.getClass();
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    formState.setValue(value != null
                            ? WidgetSnapshot.copy(value, null, null, false, null, null, null, null, null, null, null, null, null, eventStatus,
                            null, null, null, null, 126975) : newValue);
                    return unit;
                }
            case 23:
                {
                    // Turning all-day on first re-derives the form with the current time zone and
                    // a null input, then sets the flag. Turning it off only clears the flag.
                    boolean allDay = (Boolean) obj;
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    WidgetSnapshot form;
                    if (value != null) {
                        if (allDay) {
                            editor.clock.getClass();
                            ClockSource clockSource = ClockDefaults.system;
                            form = WidgetSnapshot.copy(FormUpdates.withZone(value, null, TimeZones.current()), null, null, true, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, 131067);
                        } else {
                            form = WidgetSnapshot.copy(value, null, null, false, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, 131067);
                        }
                    } else {
                        form = null;
                    }
                    formState.setValue(form);
                    // The touch notice and the effect clear run even when there is no form.
                    editor.notifyTouch(null);
                    editor.clearEffect(null);
                    return unit;
                }
            case 24:
                {
                    // Hands the non-null text straight to the editor's onTextInput.
                    String text = (String) obj;
                    text.getClass();
                    ((EventEditorViewModel) target).onTextInput(text);
                    return unit;
                }
            case 25:
                {
                    String text = (String) obj;
                    text.getClass();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    editor.getClass();
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    formState.setValue(value != null
                            ? WidgetSnapshot.copy(value, null, null, false, null, null, null, null, text, null, null, null, null, null,
                            null, null, null, null, 130943) : newValue);
                    return unit;
                }
            case 26:
                {
                    // Removes a reminder, after first marking the form as touched.
                    int minutes = ((Number) obj).intValue();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    StateHolder touched = editor.touched;
                    Boolean flag = Boolean.TRUE;
                    touched.getClass();
                    touched.updateState(null, flag);
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    if (value != null) {
                        Iterable reminders = value.reminders;
                        List removed;
                        if (value.allDay) {
                            // all-day reminders are compared by whole days (1440 minutes)
                            ArrayList matching = new ArrayList<>();
                            removed = matching;
                            for (Object entry : reminders) {
                                Object kept = entry;
                                int offset = ((Number) entry).intValue();
                                if (offset != -1) {
                                    // Rounds down to a whole day: 2000 becomes 1440, and 2880
                                    // stays 2880. The value -1 is compared unchanged.
                                    offset = offset / 1440 * 1440;
                                }
                                // With minutes 2000 and reminders 1500 and 2880, only 1500 rounds
                                // to 1440 and is removed. A reminder of -1 matches only minutes
                                // -1.
                                if (offset == (minutes == -1 ? minutes : minutes / 1440 * 1440)) {
                                    matching.add(kept);
                                }
                            }
                        } else {
                            // For timed events, only reminders exactly equal to minutes are
                            // removed.
                            removed = ListFactory.of(minutes);
                        }
                        // The removal list becomes a set that is subtracted from the reminders, so
                        // every matching entry goes. When no form exists, newValue stays null.
                        newValue = WidgetSnapshot.copy(value, null, null, false, null, null, null, null, null,
                                CollectionOps.minus(reminders, (Iterable) CollectionOps.toSet(removed)), null, null, null, null, null, null, null, null,
                                130815);
                    }
                    formState.setValue(newValue);
                    return unit;
                }
            case 27:
                {
                    // Marks the form as touched, then appends the notification to a copy of the
                    // existing list.
                    EventNotification notification = (EventNotification) obj;
                    notification.getClass();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    editor.getClass();
                    StateHolder touched = editor.touched;
                    Boolean flag = Boolean.TRUE;
                    touched.getClass();
                    touched.updateState(null, flag);
                    StateHolder formState = editor.formState;
                    WidgetSnapshot value = (WidgetSnapshot) formState.getValue();
                    formState.setValue(value != null
                            ? WidgetSnapshot.copy(value, null, null, false, null, null, null, null, null, null, CollectionOps.plus(value.notifications, notification),
                            null, null, null, null, null, null, null, 130559) : newValue);
                    return unit;
                }
            case 28:
                {
                    EditScope editScope = (EditScope) obj;
                    editScope.getClass();
                    EventEditorViewModel editor = (EventEditorViewModel) target;
                    editor.getClass();
                    // Saving starts only when a UI state exists and its save state equals the idle
                    // singleton, so calls made during a save launch nothing.
                    EventEditUiState value = (EventEditUiState) editor.uiStore.state.getValue();
                    if (value != null && ObjectChecks.areEqual(value.saveState, IdleSaveState.INSTANCE)) {
                        WidgetSnapshot form = value.form;
                        // The save task captures the current calendar list, the form and the
                        // editor's index at launch time.
                        CalendarList calendarList = (CalendarList) editor.calendars.getValue();
                        int index = editor.index;
                        CoroutineLaunchers.launch(ScopeUtils.scopeOf(editor), null, null,
                                new EventSaveCoroutine(calendarList, false, editor, editScope, form, index, null), 3);
                    }
                    return unit;
                }
            default:
                {
                    // Default branch, taken by kind 29 and any unlisted kind: it continues a
                    // pending recurring save.
                    EditScope editScope = (EditScope) obj;
                    editScope.getClass();
                    RecurringEditorViewModel recurringEditorViewModel = (RecurringEditorViewModel) target;
                    recurringEditorViewModel.getClass();
                    Modal pending = recurringEditorViewModel.saveState;
                    // Proceeds only if a pending modal exists and either it is dirty or the scope
                    // is ThisEvent.
                    if (pending != null && (pending.dirty || editScope == EditScope.ThisEvent)) {
                        // Pending state and the save event are cleared before the launch, so a
                        // repeat call finds nothing pending and does nothing.
                        recurringEditorViewModel.saveState = null;
                        recurringEditorViewModel.eventSaveEvent.setValue(null);
                        CoroutineLaunchers.launch(ScopeUtils.scopeOf(recurringEditorViewModel), null, null,
                                new EventCalendarCoroutine(recurringEditorViewModel, pending, editScope, null), 3);
                    }
                    return unit;
                }
        }
    }
}
