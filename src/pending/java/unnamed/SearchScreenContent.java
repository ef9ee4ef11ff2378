/*
 * Composes the search screen. It picks the date to show, builds a remembered input state from the
 * filters, the expanded flag and the query, and wraps the search, back, select and dismiss
 * callbacks so each captures the policy and sink. Everything is then handed to
 * SearchScreenRenderer.render. Each wrapped value lives in a remembered slot and is rebuilt only
 * when the inputs in its key change.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class SearchScreenContent implements ComposableFunction {
    public final ViewModelRef owner;
    public final SearchTracker tracker;
    public final ValueState expanded;
    public final MutableValueState onDismiss;
    public final MutableValueState onClear;
    public final ContentModifier onSearch;
    public final StepCounter config;
    public final ListHolder filters;
    public final ContentSlot onSelect;
    public final Navigator provider;
    public final List suggestions;
    public final Identifiable scope;
    /**
     * The policy and sink are captured by every wrapped callback, and each callback's change key
     * includes both.
     */
    public final ProvidedState sink;
    public final ActionScope policy;
    public final String query;

    public SearchScreenContent(ViewModelRef owner, Navigator provider, ListHolder filters, String query, Identifiable scope, ProvidedState sink, ActionScope policy, ContentModifier onSearch, ContentSlot onSelect, MutableValueState onDismiss, List suggestions, ValueState expanded, SearchTracker tracker, MutableValueState onClear, StepCounter config) {
        this.owner = owner;
        this.provider = provider;
        this.filters = filters;
        this.query = query;
        this.scope = scope;
        this.sink = sink;
        this.policy = policy;
        this.onSearch = onSearch;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.suggestions = suggestions;
        this.expanded = expanded;
        this.tracker = tracker;
        this.onClear = onClear;
        this.config = config;
    }

    /**
     * The second argument to shouldExecute is false only when the low two flag bits equal 2. A
     * false result skips the body through skipToGroupEnd.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ViewModelRef owner = this.owner;
            TimeRange timeRange = (TimeRange) owner.current.getValue();
            CalendarDate date;
            // Falls back to the provider's date when no range is selected
            if (timeRange == null || (date = timeRange.anchorDate) == null) {
                date = this.provider.currentDate();
            }
            ValueState expanded = this.expanded;
            boolean isExpanded = (Boolean) expanded.getValue();
            ListHolder filters = this.filters;
            boolean filtersChanged = composer.changed(filters);
            // The input-state key combines the expanded flag, the filter holder and the query, so
            // a change to any one rebuilds the state. For example, toggling expanded while the
            // filters and query stay the same still yields a new SearchInputState.
            boolean expandedChanged = composer.changedFlag(isExpanded) | filtersChanged;
            String query = this.query;
            boolean inputChanged = expandedChanged | composer.changed(query);
            Object remembered = composer.rememberedValue();
            MarkerValue empty = EmptyMarker.EMPTY;
            if (inputChanged || remembered == empty) {
                // The state records whether each of the holder's two collections is non-empty, the
                // expanded flag and the query, plus actions bound to the tracker and to the clear
                // state.
                SearchInputState searchInputState = new SearchInputState(!((Collection) filters.first).isEmpty(), (Boolean) expanded.getValue(), query,
                        !((Collection) filters.second).isEmpty(), new TrackerAction(tracker, (byte) 0), new StateAction(onClear, (byte) 26));
                composer.updateRememberedValue(searchInputState);
                remembered = searchInputState;
            }
            SearchInputState inputState = (SearchInputState) remembered;
            ActionScope policy = this.policy;
            boolean policyChanged = composer.changedInstance(policy);
            ProvidedState sink = this.sink;
            boolean sinkChanged = policyChanged | composer.changed(sink);
            ContentModifier onSearch = this.onSearch;
            boolean searchChanged = sinkChanged | composer.changed(onSearch);
            Object rememberedSearch = composer.rememberedValue();
            // The submit action combines the policy, config, sink and the caller's onSearch into
            // one callback.
            if (searchChanged || rememberedSearch == empty) {
                rememberedSearch = new SearchSubmitAction(policy, config, sink, onSearch);
                composer.updateRememberedValue(rememberedSearch);
            }
            ContentModifier onSearch2 = (ContentModifier) rememberedSearch;
            boolean backChanged = composer.changedInstance(policy) | composer.changed(sink);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == empty) {
                // The back action binds the owner, policy and sink together.
                rememberedBack = new OwnerSinkAction(owner, policy, sink, (byte) 11);
                composer.updateRememberedValue(rememberedBack);
            }
            ContentModifier onBack = (ContentModifier) rememberedBack;
            ContentSlot onSelect = this.onSelect;
            // Select and dismiss are both ScopedAction wrappers that differ in argument order and
            // tag. Each is rebuilt when its own callback, the policy instance or the sink changes.
            boolean selectChanged = composer.changed(onSelect) | composer.changedInstance(policy) | composer.changed(sink);
            Object rememberedSelect = composer.rememberedValue();
            if (selectChanged || rememberedSelect == empty) {
                rememberedSelect = new ScopedAction(onSelect, policy, sink, (byte) 6);
                composer.updateRememberedValue(rememberedSelect);
            }
            ContentSlot onSelect2 = (ContentSlot) rememberedSelect;
            MutableValueState onDismiss = this.onDismiss;
            boolean dismissChanged = composer.changed(onDismiss) | composer.changedInstance(policy) | composer.changed(sink);
            Object rememberedDismiss = composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new ScopedAction(policy, onDismiss, sink, (byte) 7);
                composer.updateRememberedValue(rememberedDismiss);
            }
            ContentSlot onDismiss2 = (ContentSlot) rememberedDismiss;
            // The date, the wrapped callbacks, the suggestion list and the input state go to the
            // renderer together with the scope and sink.
            SearchScreenRenderer.render(scope, date, sink, onSearch2, onBack, onSelect2, onDismiss2, suggestions, inputState, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
