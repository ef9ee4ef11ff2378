/*
 * Pointer input handler that picks a coroutine body by kind and runs it through
 * ComposeHelpers3.collectWithScope. Kind 0 uses a TaskContinuation, kind 1 uses a PointerWaiter
 * with true, and any other kind uses one with false. All of them share the hovered target and the
 * input scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final byte kind;
    public final PointerTarget $hovered;

    public PointerHandler(PointerTarget pointerTarget, byte b) {
        this.kind = b;
        this.$hovered = pointerTarget;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(InputScope inputScope, ResumeHandle continuation) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        Object obj = UnitValue.INSTANCE;
        PointerTarget pointerTarget = this.$hovered;
        switch (this.kind) {
            case 0:
                Object collectWithScope = ComposeHelpers3.collectWithScope(new TaskContinuation(pointerTarget, inputScope, null, (byte) 18), continuation);
                // The suspended marker is returned as is so the caller suspends; any other result
                // is replaced by Unit.
                return collectWithScope == suspendMarker ? collectWithScope : obj;
            case 1:
                Object collectWithScope2 = ComposeHelpers3.collectWithScope(new PointerWaiter(pointerTarget, inputScope, true, null), continuation);
                return collectWithScope2 == suspendMarker ? collectWithScope2 : obj;
            default:
                Object collectWithScope3 = ComposeHelpers3.collectWithScope(new PointerWaiter(pointerTarget, inputScope, false, null), continuation);
                return collectWithScope3 == suspendMarker ? collectWithScope3 : obj;
        }
    }
}
