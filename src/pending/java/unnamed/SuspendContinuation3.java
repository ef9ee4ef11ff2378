/*
 * Resumption frame for WidgetViewModel.mapToUiState. invokeSuspend saves the resumed result, sets
 * the sign bit of label, and calls mapToUiState again with a null first argument and this frame,
 * returning whatever it returns.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationFrame {
    public Object result;
    public int label;
    public final WidgetViewModel viewModel;
    public FlowCollectorState collectorState;
    public SharedStateHolder stateHolder;
    public int savedInt;

    public SuspendContinuation3(WidgetViewModel viewModel, Continuation frame) {
        super(frame);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.mapToUiState(null, this);
    }
}
