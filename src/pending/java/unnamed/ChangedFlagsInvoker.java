/*
 * Captures every argument of one EventEditorComposables.TextInputField call so the call can be
 * replayed later as a two-argument transform. invoke takes the Composer from its first argument,
 * ignores the second, and reruns the field with the stored values. Only the changed mask is
 * altered before the call: its lowest bit is set and the result goes through updateChangedFlags.
 * The defaults mask is passed on as stored.
 */
package unnamed;

public final class ChangedFlagsInvoker implements Transform {
    public final String text;
    public final Font font;
    public final String placeholder;
    public final InputOptions options;
    public final boolean enabled;
    public final int minLines;
    public final boolean singleLine;
    public final int maxLines;
    public final int keyboardType;
    public final int imeAction;
    public final FieldModifier modifier;
    public final int changed;
    public final int defaults;

    public ChangedFlagsInvoker(String text, Font font, String placeholder, InputOptions options, boolean enabled,
            int minLines, boolean singleLine, int maxLines, int keyboardType, int imeAction, FieldModifier modifier,
            int changed, int defaults) {
        this.text = text;
        this.font = font;
        this.placeholder = placeholder;
        this.options = options;
        this.enabled = enabled;
        this.minLines = minLines;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Sets bit 0 of the captured changed mask before updateChangedFlags, so the replayed call
        // never gets the bare stored mask.
        int flags = ChangedFlagsUtils.updateChangedFlags(changed | 1);
        EventEditorComposables.TextInputField(text, font, placeholder, options, enabled, minLines, singleLine,
                maxLines, keyboardType, imeAction, modifier, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
