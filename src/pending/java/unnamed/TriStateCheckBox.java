/*
 * Publishes a checkbox's toggle state to semantics, with the checkbox type, an autofill toggle
 * value derived from that state and one action.
 */
package unnamed;

import android.view.autofill.AutofillValue;

/**
 * Checkbox node whose semantics carry the current toggle state, the checkbox type and an action.
 */
public final class TriStateCheckBox extends ToggleableNode {
    public ToggleState state;

    @Override
    public final void applySemantics(SemanticsScope semanticsScope) {
        SemanticsSetters.setToggleState(semanticsScope, this.state);
        SemanticsSetters.setType(semanticsScope, ComposableTokens.CHECKBOX);
        boolean z = true;
        // Autofill holds only a boolean, so Indeterminate and Off both map to false and every
        // other state maps to true.
        if (this.state == ToggleState.Indeterminate || this.state == ToggleState.Off) {
            z = false;
        }
        SemanticsSetters.setAutofillValue(semanticsScope, new AutofillHolder(AutofillValue.forToggle(z)));
        SemanticsSetters.addAction(semanticsScope, new SemanticsCallback(semanticsScope, (byte) 2));
    }

    /**
     * All arguments pass unchanged to the base node, and state is not set here.
     */
    public TriStateCheckBox(InteractionSource interactionSource, Indication indication, boolean z, boolean z2, String str, Role role, Function0 function0) {
        super(interactionSource, indication, z, z2, str, role, function0);
    }
}
