/*
 * Pointer input handler with two modes, chosen by which constructor runs and recorded in kind.
 * Mode 0 holds an interaction source and a drag state, mode 1 holds a scroll state and a measurer,
 * and both hold two state flows. invoke wraps the stored objects in a GestureLambda or a
 * DragLambda and runs it against the pointer scope. It returns the suspension marker while the
 * work is suspended and UnitValue once it finishes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputAction implements PointerInputEventHandler {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final MutableStateFlow firstState;
    public final MutableStateFlow secondState;

    public PointerInputAction(InteractionSource interactionSource, DragState dragState, MutableStateFlow mutableStateFlow, MutableStateFlow mutableStateFlow2) {
        this.kind = 0;
        this.first = interactionSource;
        this.second = dragState;
        this.firstState = mutableStateFlow;
        this.secondState = mutableStateFlow2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        byte b = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object obj = this.second;
        Object obj2 = this.first;
        // first and second are cast back according to kind, so each constructor's field order must
        // match these casts. Any kind other than 0 takes the scroll and measurer branch.
        switch (b) {
            case 0: {
                Object result = ArraySortKt.collectWithScope(new GestureLambda(scope, (InteractionSource) obj2, (DragState) obj, this.firstState, this.secondState, null, (byte) 5), continuation);
                return result == suspended ? result : unitValue;
            }
            default: {
                Object result = ContextUtils.withScope(scope, new DragLambda((ScrollState) obj2, this.firstState, this.secondState, (Measurer) obj, null), continuation);
                return result == suspended ? result : unitValue;
            }
        }
    }

    public PointerInputAction(ScrollState scrollState, MutableStateFlow mutableStateFlow, MutableStateFlow mutableStateFlow2, Measurer measurer) {
        this.kind = 1;
        this.first = scrollState;
        this.firstState = mutableStateFlow;
        this.secondState = mutableStateFlow2;
        this.second = measurer;
    }
}
