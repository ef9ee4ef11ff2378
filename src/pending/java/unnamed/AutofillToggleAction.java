/*
 * Handles autofill callbacks for one field, with kind choosing the behaviour. Kind 0 treats the
 * argument as a FieldScope, marks it completed, passes the field to its onFill callback, notifies
 * a change and returns false. Every other kind treats the argument as an AutofillEvent and, when
 * its value is a toggle, sets the field to On or Off and returns true; otherwise it returns false.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillToggleAction implements ContentModifier {

    public final byte kind;
    public final AutofillField field;

    public AutofillToggleAction(
            final AutofillField field,
            final byte kind
    ) {
        this.kind = kind;
        this.field = field;
    }

    @Override
    public final Object invoke(Object o) {
        boolean handled = false;
        // Index 1 is On and index 0 is Off, so a toggle value of true selects On.
        ToggleState[] stateArray = new ToggleState[]{ToggleState.Off, ToggleState.On};
        Object toggleValue = null;
        Object toggle = null;
        AutofillField autofillField = this.field;
        switch (this.kind) {
            case 0: {
                // The argument is cast to FieldContext and then to FieldScope, so it must be both.
                FieldContext fieldScope = (FieldContext)o;
                FieldScope scope = (FieldScope) fieldScope;
                scope.completed = true;
                scope.onFill.invoke(autofillField);
                ComposeHelpers.notifyChanged(scope);
                return false;
            }
            case 1: {
                AutofillEvent autofillEvent = (AutofillEvent) o;
                AutofillValue autofillValue = autofillEvent.value;

                // getToggleValue is called only for toggle values, since AutofillValue throws
                // IllegalStateException otherwise; a text or list value leaves toggleValue null
                // and the call returns false.
                if (autofillValue.isToggle()) {
                    toggleValue = autofillValue.getToggleValue();
                }

                if (toggleValue != null) {
                    boolean v2 = (Boolean) toggleValue;
                    AutofillSupport.setToggleState(autofillField, v2 ? stateArray[1] : stateArray[0]);
                    handled = true;
                }
                return handled;
            }
            default: {
                AutofillEvent event = (AutofillEvent) o;
                AutofillValue value = event.value;

                if (value.isToggle()) {
                    toggle = value.getToggleValue();
                }

                if (toggle != null) {
                    boolean booleanValue = (Boolean) toggle;
                    AutofillSupport.setToggleState(autofillField, booleanValue ? stateArray[1] : stateArray[0]);
                    handled = true;
                }
                return handled;
            }
        }
    }

}
