/*
 * Compose pointer-input handler that, on each invocation, runs a gesture session through
 * GestureScopes.runGesture with a new SessionStateCollector built from the pointer handlers and
 * the five state holders.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final m82[] pointerHandlers;
    public final SnapshotState onDown;
    public final SnapshotState onMove;
    public final SnapshotState onUp;
    public final SnapshotState onCancel;
    public final SnapshotState onGesture;

    public PointerGestureHandler(m82[] handlers, SnapshotState onDown, SnapshotState onMove, SnapshotState onUp, SnapshotState onCancel, SnapshotState onGesture) {
        super();
        pointerHandlers = handlers;
        this.onDown = onDown;
        this.onMove = onMove;
        this.onUp = onUp;
        this.onCancel = onCancel;
        this.onGesture = onGesture;
    }

    @Override
    public final Object invoke(GestureInputScope scope, sm0 continuation) {
        Object object = GestureScopes.runGesture(scope, new SessionStateCollector(pointerHandlers, onDown, onMove, onUp, onCancel, onGesture, null), continuation);
        // The suspension marker is passed back unchanged so the caller suspends; any other result
        // completes as the UnitValue singleton.
        if (object == cp0.COROUTINE_SUSPENDED) {
            return object;
        }
        return UnitValue.INSTANCE;
    }
}
