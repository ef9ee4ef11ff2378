/*
 * Binds a host view to an autofill handler: construction marks the view important for autofill and
 * captures its autofill id.
 */
package unnamed;

import android.view.autofill.AutofillId;

public final class AutofillBinding implements AutofillCallback {
    public final HostView view;
    public final AutofillHandler handler;
    public final AutofillId autofillId;

    public AutofillBinding(HostView view, AutofillHandler autofillHandler) {
        this.view = view;
        this.handler = autofillHandler;
        view.setImportantForAutofill(1);
        AutofillId id = view.getAutofillId();
        // Construction fails with an illegal-state error when the view has no autofill id.
        if (id == null) {
            throw RuntimeHelpers.illegalState("Required value was null.");
        }
        this.autofillId = id;
    }
}
