/*
 * Zero-argument function reference whose invoke branches on dispatchId and acts on the receiver
 * given to the FunctionReferenceImpl constructor. Id 20 starts a widget load when the
 * WidgetViewModel is idle. Id 18 finishes a WidgetConfigActivity. Any other id starts a save when
 * the view model holds an editor state whose save is neither pending nor finished. Both view-model
 * branches write the MutableStateFlow state before launching a coroutine in the view model's
 * scope, and every branch returns the Unit instance.
 */
package unnamed;

import de.pelrelor.calendula.widget.config.WidgetConfigActivity;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelActionRunner extends FunctionReferenceImpl implements Function0 {

    public final byte dispatchId;

    @Override
    public final Object invoke() {
        final byte dispatchId = this.dispatchId;
        final int n = 0;
        final Unit a = UnitValue.INSTANCE;
        final Object obj = this.receiver;
        switch (dispatchId) {
            case 20: {
                final WidgetViewModel viewModel = (WidgetViewModel)obj;
                final MutableStateFlow state = viewModel.state;
                // A load starts only from IdleWidgetState. LoadingWidgetState is set before the
                // launch, so a second call made during loading sees a non-idle value and returns
                // without starting another task.
                if (PredicateOps.areEqual(state.getValue(), IdleWidgetState.INSTANCE)) {
                    state.setValue(LoadingWidgetState.INSTANCE);
                    RingModeResolver.launch(ViewModelScopes.scopeOf(viewModel), null, null, new WidgetLoadTask(viewModel, null, (byte)1), 3);
                    return a;
                }
                return a;
            }
            case 18: {
                ((WidgetConfigActivity)obj).finish();
                return a;
            }
            default: {
                final WidgetViewModel viewModel3 = (WidgetViewModel)obj;
                final MutableStateFlow state3 = viewModel3.state;
                final Object value3 = state3.getValue();
                WidgetEditorState editorState3;
                if (value3 instanceof WidgetEditorState) {
                    editorState3 = (WidgetEditorState)value3;
                }
                else {
                    editorState3 = null;
                }
                if (editorState3 != null) {
                    final SaveStatus saveStatus = editorState3.saveStatus;
                    // While SavePending or SaveFinished is set, a repeated call does nothing, so
                    // it does not launch a second WidgetSaveTask.
                    if (!(saveStatus instanceof SavePending) && !(saveStatus instanceof SaveFinished)) {
                        Object current;
                        WidgetUiState updated;
                        // Compare-and-set loop: if another writer changed the state between the
                        // read and the set, it reads again and retries. A value that is not an
                        // editor state is written back unchanged.
                        do {
                            current = state3.getValue();
                            updated = (WidgetUiState)current;
                            if (updated instanceof WidgetEditorState) {
                                updated = WidgetEditorState.copy((WidgetEditorState)updated, null, null, SavePending.INSTANCE, false, false, 895);
                            }
                        } while (!state3.compareAndSet(current, updated));
                        // The save task is launched only after the state shows SavePending, so the
                        // guard above already sees it on the next call.
                        RingModeResolver.launch(ViewModelScopes.scopeOf(viewModel3), null, null, new WidgetSaveTask(viewModel3, null), 3);
                    }
                }
                return a;
            }
        }
    }

    /**
     * All arguments except dispatchId go to FunctionReferenceImpl, which keeps o as the receiver
     * that invoke casts.
     */
    public ViewModelActionRunner(final int n, final Object o, final Class clazz, final String s, final String s2, final int n2, final byte dispatchId) {
        super(n, o, clazz, s, s2, n2);
        this.dispatchId = dispatchId;
    }

}
