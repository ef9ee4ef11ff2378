/*
 * One class serving six suspend blocks, chosen by kind 0 to 5. invoke copies the task through
 * create for the new continuation and runs its body once with Unit. Kinds 0 and 1 keep a value
 * captured at construction in data. Kinds 2 to 5 instead receive the scope or preferences passed
 * to invoke as data. Kinds 0 and 1 copy that value into two states and call a callback, kind 2
 * launches two coroutines, kind 3 may show the keyboard, and kinds 4 and 5 edit preferences.
 */
package unnamed;

import android.net.Uri;

public final class SuspendLambdaTask extends ContinuationImpl implements ContentLambda {
    public final int kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    /**
     * Mutable because create assigns the invoke argument here for kinds 2 to 5 after construction.
     */
    public Object data;

    /**
     * Used for kinds 0 and 1, where data is the captured value rather than the invoke argument.
     */
    public SuspendLambdaTask(Object data, ComposeBlock captured1, MutableState captured2, MutableState captured3, Continuation createdContinuation, int kind) {
        super(2, createdContinuation);
        this.kind = kind;
        this.data = data;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Unit unit = Unit.INSTANCE;
        // All six branches do the same thing and differ only in the type of the first argument: a
        // scope for kinds 0 to 3 and preferences for kinds 4 and 5.
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) firstArg;
                ((SuspendLambdaTask) create((Continuation) secondArg, scope)).invokeSuspend(unit);
                return unit;
            }

            case 1: {
                CoroutineScope scope = (CoroutineScope) firstArg;
                ((SuspendLambdaTask) create((Continuation) secondArg, scope)).invokeSuspend(unit);
                return unit;
            }

            case 2: {
                CoroutineScope scope = (CoroutineScope) firstArg;
                ((SuspendLambdaTask) create((Continuation) secondArg, scope)).invokeSuspend(unit);
                return unit;
            }

            case 3: {
                CoroutineScope scope = (CoroutineScope) firstArg;
                ((SuspendLambdaTask) create((Continuation) secondArg, scope)).invokeSuspend(unit);
                return unit;
            }

            case 4: {
                MutablePreferences prefs = (MutablePreferences) firstArg;
                ((SuspendLambdaTask) create((Continuation) secondArg, prefs)).invokeSuspend(unit);
                return unit;
            }

            default: {
                MutablePreferences prefs = (MutablePreferences) firstArg;
                ((SuspendLambdaTask) create((Continuation) secondArg, prefs)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Continuation createdContinuation, Object data) {
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        // Kinds 0 and 1 carry this.data over, while kinds 2 to 5 replace it with the argument
        // given to create, so their bodies see the current scope or preferences.
        switch (kind) {
            case 0:
                return new SuspendLambdaTask((long[]) this.data, (ComposeBlock) captured1, (MutableState) captured2, (MutableState) captured3, createdContinuation, 0);

            case 1:
                return new SuspendLambdaTask((Uri) this.data, (ComposeBlock) captured1, (MutableState) captured2, (MutableState) captured3, createdContinuation, 1);

            case 2: {
                SuspendLambdaTask task = new SuspendLambdaTask((ScreenState) captured1, (DialogController) captured2, (ScreenEvents) captured3, createdContinuation, 2);
                task.data = data;
                return task;
            }

            case 3: {
                SuspendLambdaTask task = new SuspendLambdaTask((FieldState) captured1, (EventUpdate) captured2, (KeyboardController) captured3, createdContinuation, 3);
                task.data = data;
                return task;
            }

            case 4: {
                SuspendLambdaTask task = new SuspendLambdaTask((Long) captured1, (CalendarSettings) captured2, (SpecialDateType) captured3, createdContinuation, 4);
                task.data = data;
                return task;
            }

            default: {
                SuspendLambdaTask task = new SuspendLambdaTask((CalendarSettings) captured1, (SpecialDateType) captured2, (String) captured3, createdContinuation, 5);
                task.data = data;
                return task;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (kind) {
            case 0: {
                CoroutineUtils.throwOnFailure(result);
                long[] uris = (long[]) this.data;
                // A null array leaves both states and the callback untouched.
                if (uris != null) {
                    MutableState count = (MutableState) captured2;
                    Companion companion = GalleryScreen.defaultConfig;
                    // Both states receive the same array, and then the callback runs.
                    count.setValue(uris);
                    ((MutableState) captured3).setValue(uris);
                    ((ComposeBlock) captured1).invoke();
                }

                return unit;
            }

            case 1: {
                CoroutineUtils.throwOnFailure(result);
                Uri auto = (Uri) this.data;
                // A null Uri leaves the states and the callback untouched; otherwise captured3 is
                // reset to false.
                if (auto != null) {
                    MutableState uri = (MutableState) captured2;
                    Companion companion = GalleryScreen.defaultConfig;
                    uri.setValue(auto);
                    ((MutableState) captured3).setValue(Boolean.FALSE);
                    ((ComposeBlock) captured1).invoke();
                }

                return unit;
            }

            case 2: {
                CoroutineUtils.throwOnFailure(result);
                CoroutineScope scopeOutsideVoid = (CoroutineScope) this.data;
                ScreenState nav = (ScreenState) captured1;
                DialogLaunchTask launchNavPrefs = new DialogLaunchTask(nav, (DialogController) captured2, null, 0);
                CoroutineStart launchCoroutineStart = CoroutineStart.UNDISPATCHED;
                // Both coroutines are launched in the scope received through data and are passed
                // CoroutineStart.UNDISPATCHED, the dialog task first.
                ResultParser.launchDefault(scopeOutsideVoid, null, launchCoroutineStart, launchNavPrefs, 1);
                ResultParser.launchDefault(scopeOutsideVoid, null, launchCoroutineStart, new LaunchTask(nav, (ScreenEvents) captured3, null, 20), 1);
                return unit;
            }

            case 3: {
                CoroutineScope outsideScope = (CoroutineScope) this.data;
                CoroutineUtils.throwOnFailure(result);
                FieldState fieldState = (FieldState) captured1;
                // The keyboard is shown only when the field is visible, not dismissed and has text
                // that is not blank.
                if (fieldState.visible && !fieldState.dismissed && StringOps.isNotBlank(((EventUpdate) captured2).text)) {
                    KeyboardController controller = (KeyboardController) captured3;
                    try {
                        KeyboardController.show(controller);
                    } catch (Throwable th) {
                        // failures while showing are ignored
                    }
                }

                return unit;
            }

            case 4: {
                SpecialDateType repeat = (SpecialDateType) captured3;
                MutablePreferences prefs = (MutablePreferences) this.data;
                CoroutineUtils.throwOnFailure(result);
                Long eventIdValue = (Long) captured1;
                PreferenceKey calendarId = CalendarSettings.specialDatesCalendarKey((CalendarSettings) captured2, repeat);
                // A null event id clears the stored calendar key instead of writing a null value.
                if (eventIdValue == null) {
                    prefs.remove(calendarId);
                } else {
                    prefs.set(calendarId, eventIdValue);
                }

                return unit;
            }

            default: {
                MutablePreferences prefs = (MutablePreferences) this.data;
                CoroutineUtils.throwOnFailure(result);
                CalendarSettings this_saveSpecialDate = (CalendarSettings) captured1;
                SpecialDateType repeat = (SpecialDateType) captured2;
                PreferenceKey keyValue = CalendarSettings.THEME_MODE;
                // The key is built from the type's name, so a constant named A gives
                // special_dates_title_A.
                String string = "special_dates_title_" + repeat.name();
                PreferenceKey specialDatesTitleKey = new PreferenceKey(string);
                String text = (String) captured3;
                prefs.set(specialDatesTitleKey, text);
                return unit;
            }
        }
    }

    /**
     * Used for kinds 2 to 5; data stays null until create assigns it.
     */
    public SuspendLambdaTask(Object captured1, Object captured2, Object captured3, Continuation createdContinuation, int kind) {
        super(2, createdContinuation);
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }
}
