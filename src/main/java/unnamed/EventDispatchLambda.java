/*
 * Applies one settings change to the view model's UI state when invoked with a new value. The byte
 * kind picks which WidgetConfig field is replaced: WidgetData for 21, WidgetEventSet for 22, and
 * CountdownSettings for every other kind. Each branch rewrites state in a compare-and-set retry
 * loop and changes only a LoadedWidgetState. The event-set and countdown branches then call
 * refreshCalendars on the same view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EventDispatchLambda extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl. kind only selects the branch
     * in invoke, and the bound receiver read there must be a WidgetViewModel.
     */
    public EventDispatchLambda(int i, Object obj, Class cls, String str, String str2, int i2, byte kind) {
        super(i, obj, cls, str, str2, i2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object h = this.receiver;
        switch (kind) {
            case 21: {
                WidgetData data = (WidgetData) p1;
                WidgetViewModel viewModel = (WidgetViewModel) h;
                MutableStateFlow uiState = viewModel.state;
                Object value;
                WidgetUiState updated;
                // The loop retries until compareAndSet succeeds. If another writer replaced the
                // state between getValue and compareAndSet, the copy is rebuilt from the newer
                // value so that write is not lost. Any state other than LoadedWidgetState is
                // written back unchanged.
                do {
                    value = uiState.getValue();
                    updated = (WidgetUiState) value;
                    if (updated instanceof LoadedWidgetState) {
                        LoadedWidgetState loaded = (LoadedWidgetState) updated;
                        // Mask 14 (binary 1110) tells the Kotlin copy$default helper to keep the
                        // second to fourth fields, so only the first WidgetConfig field takes
                        // data.
                        updated = LoadedWidgetState.copy$default(loaded, WidgetConfig.copy$default(loaded.config, data, null, null, null, 14), null, null, false, false, 1021);
                    }
                } while (!uiState.compareAndSet(value, updated));
                break;
            }
            case 22: {
                WidgetEventSet events = (WidgetEventSet) p1;
                WidgetViewModel viewModel = (WidgetViewModel) h;
                MutableStateFlow uiState = viewModel.state;
                Object value;
                WidgetUiState updated;
                do {
                    value = uiState.getValue();
                    updated = (WidgetUiState) value;
                    if (updated instanceof LoadedWidgetState) {
                        LoadedWidgetState loaded = (LoadedWidgetState) updated;
                        updated = LoadedWidgetState.copy$default(loaded, WidgetConfig.copy$default(loaded.config, null, events, null, null, 13), null, null, false, false, 1021);
                    }
                } while (!uiState.compareAndSet(value, updated));
                // This call comes only after compareAndSet succeeded, so the new events are
                // already in state when it runs.
                viewModel.refreshCalendars();
                break;
            }
            default: {
                CountdownSettings prefs = (CountdownSettings) p1;
                WidgetViewModel viewModel = (WidgetViewModel) h;
                MutableStateFlow uiState = viewModel.state;
                Object value;
                WidgetUiState updated;
                do {
                    value = uiState.getValue();
                    updated = (WidgetUiState) value;
                    if (updated instanceof LoadedWidgetState) {
                        LoadedWidgetState loaded = (LoadedWidgetState) updated;
                        // Mask 7 (binary 0111) keeps the first three fields, so only the fourth
                        // field takes prefs.
                        updated = LoadedWidgetState.copy$default(loaded, WidgetConfig.copy$default(loaded.config, null, null, null, prefs, 7), null, null, false, false, 1021);
                    }
                } while (!uiState.compareAndSet(value, updated));
                viewModel.refreshCalendars();
                break;
            }
        }
        return unit;
    }
}
