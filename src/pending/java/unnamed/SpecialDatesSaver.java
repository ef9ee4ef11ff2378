/*
 * Suspend lambda with two parameters whose variant picks one of three preference updates. invoke
 * clones the block through create, storing the first argument in target for variants 1 and 2, and
 * runs invokeSuspend on the clone at once. Variant 0 turns a mutable flag off and commits the
 * editor when isEnabled is false. Variant 1 adds a filter to, or removes it from, the
 * comma-separated hidden field list. Variant 2 stores isEnabled under a per-kind key.
 */
package unnamed;

import java.util.Set;

public final class SpecialDatesSaver extends SuspendBlock implements ContentLambda {
    /**
     * Set by the constructor used: 0 for the editor form, 1 for the SetFilter form, 2 for the
     * ContactKind form.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean isEnabled;
    /**
     * Mutable because create fills it after construction for variants 1 and 2; variant 0 keeps the
     * PreferenceEditor here.
     */
    public Object target;

    public SpecialDatesSaver(boolean isEnabled, PreferenceEditor editor, Handle handle, MutableState state, Continuation continuation) {
        super(2, continuation);
        variant = 0;
        this.isEnabled = isEnabled;
        target = editor;
        primary = handle;
        secondary = state;
    }

    public SpecialDatesSaver(CalendarSettings settings, boolean isEnabled, SetFilter filter, Continuation continuation) {
        super(2, continuation);
        variant = 1;
        primary = settings;
        this.isEnabled = isEnabled;
        secondary = filter;
    }

    public SpecialDatesSaver(CalendarSettings settings, ContactKind kind, boolean isEnabled, Continuation continuation) {
        super(2, continuation);
        variant = 2;
        primary = settings;
        secondary = kind;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) p0;
                    ((SpecialDatesSaver) create((Continuation) p1, scope)).invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    MutablePreferences preferences = (MutablePreferences) p0;
                    ((SpecialDatesSaver) create((Continuation) p1, preferences)).invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    MutablePreferences preferences = (MutablePreferences) p0;
                    ((SpecialDatesSaver) create((Continuation) p1, preferences)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int i = this.variant;
        boolean isEnabled = this.isEnabled;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (i) {
            case 0:
                {
                    PreferenceEditor editor = (PreferenceEditor) this.target;
                    Handle handle = (Handle) primary;
                    MutableState state = (MutableState) secondary;
                    // The value argument is dropped here; only the captured editor, handle and
                    // state carry over.
                    return new SpecialDatesSaver(this.isEnabled, editor, handle, state, continuation);
                }
            case 1:
                {
                    SpecialDatesSaver saver = new SpecialDatesSaver((CalendarSettings) primary, isEnabled, (SetFilter) secondary, continuation);
                    saver.target = value;
                    return saver;
                }
            default:
                {
                    SpecialDatesSaver saver = new SpecialDatesSaver((CalendarSettings) primary, (ContactKind) secondary, isEnabled, continuation);
                    saver.target = value;
                    return saver;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        boolean isEnabled = this.isEnabled;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (i) {
            case 0:
                {
                    MutableState state = (MutableState) secondary;
                    ResultKt.throwOnFailure($result);
                    // Acts only when isEnabled is false and the state still reads true; once it
                    // has been set to false, later calls skip the commit and dispose.
                    if (!isEnabled && (Boolean) state.getValue()) {
                        state.setValue(Boolean.FALSE);
                        PreferenceEditor.commit((PreferenceEditor) this.target);
                        Handle handle = (Handle) primary;
                        // The handle may be null, and disposal is skipped then.
                        if (handle != null) {
                            ((HandleImpl) handle).dispose();
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    MutablePreferences preferences = (MutablePreferences) this.target;
                    ResultKt.throwOnFailure($result);
                    CalendarSettings settings = (CalendarSettings) primary;
                    PreferenceKey key = CalendarSettings.EVENT_FORM_DEFAULT_FIELDS;
                    // Reads the current string under EVENT_FORM_DEFAULT_FIELDS and parses it into
                    // a set through CalendarSettings.parseHiddenFields.
                    Set fields = CalendarSettings.parseHiddenFields(settings, (String) preferences.get(key));
                    SetFilter filter = (SetFilter) secondary;
                    // A true isEnabled includes the filter's entries and a false one excludes
                    // them. The result is rejoined with commas, with StringTransform(1) passed to
                    // the join, and written back under the same key.
                    preferences.set(key, CollectionOps.join(isEnabled ? SetOps.include(fields, filter) : SetOps.exclude(fields, filter), ",", null, null, new StringTransform(1), 30));
                    return unit;
                }
            default:
                {
                    MutablePreferences preferences = (MutablePreferences) this.target;
                    ResultKt.throwOnFailure($result);
                    ContactKind kind = (ContactKind) secondary;
                    // The key is built from the enum constant name, so a constant named A yields
                    // special_dates_type_A.
                    String keyName = "special_dates_type_" + kind.name();
                    PreferenceKey key = new PreferenceKey(keyName);
                    Boolean value = isEnabled;
                    preferences.set(key, value);
                    return unit;
                }
        }
    }
}
