package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    /** The suspension marker, read by callers as CoroutineState.COROUTINE_SUSPENDED. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    public Measurer measurer;
    public SelectedHolder firstHolder;
    public PolicyHolder policyHolder;
    public SelectedHolder secondHolder;
    public Object result;
    public int label;

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering runMeasure, which receives this object as
        // its continuation.
        this.label |= 0x80000000;
        return Measurer.runMeasure(null, null, null, null, 0L, this);
    }
}
