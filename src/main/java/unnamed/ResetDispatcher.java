/*
 * Wraps a bound no-argument method reference as a Kotlin Function0, and invoke() picks its action
 * from the stored variant byte. For variant 23 it reads the bound receiver as a SettingsViewModel,
 * dismisses the notification category hint and returns the unit value. Any other variant throws
 * IllegalStateException.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResetDispatcher extends FunctionReferenceImpl implements Function0 {
    public final byte variant;

    public ResetDispatcher(WidgetScope widgetScope, byte b) {
        // Arity 0 with the "reset()V" signature describes the reference to the superclass, which
        // keeps widgetScope as the receiver that invoke later reads back.
        super(0, widgetScope, WidgetScope.class, "reset", "reset()V", 0);
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        Object a2;
        switch (this.variant) {
            case 23:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.receiver;
                // getClass() serves as a null check, so a null receiver throws
                // NullPointerException before the dismiss call.
                settingsViewModel.getClass();
                settingsViewModel.dismissNotificationCategoryHint();
                a2 = UnitValue.INSTANCE;
                break;
            // Other kinds wait in ResetDispatcher.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + this.variant);
        }
        return a2;
    }

    /**
     * Lets callers pass the arity, receiver, owner class, name, signature and flags themselves
     * instead of the fixed reset values.
     */
    public ResetDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.variant = b;
    }
}
