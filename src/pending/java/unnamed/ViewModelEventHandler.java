/*
 * A one-argument event callback for a filter view model, with its branch fixed by caseId at
 * construction. Most branches read the view model's uiState, build an altered copy of the current
 * EventUpdate and write it back. Two branches instead hand a new EventAction to updateRange, and
 * the last toggles an item in selectionState. Every branch then writes loadingState, null for
 * branches 0 to 3 and Boolean.FALSE for the rest, and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.Set;

public final class ViewModelEventHandler implements Callback1 {
    /**
     * Values 0 to 8 each have their own case; any other value falls through to the selection
     * toggle.
     */
    public final int caseId;
    public final FilterViewModel viewModel;
    /**
     * Written at the end of every branch.
     */
    public final MutableStateHolder loadingState;

    public ViewModelEventHandler(FilterViewModel filterViewModel, MutableStateHolder loadingState, int caseId) {
        this.caseId = caseId;
        this.viewModel = filterViewModel;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        // Stays null when uiState holds null, so the copying branches write null back instead of a
        // copy.
        Object updated = null;
        switch (i) {
            case 0:
                // Case 0 wraps the picked CalendarDay in an EventAction for updateRange; case 2
                // does the same with a TimeOfDay.
                this.viewModel.updateRange(new EventAction(26, (CalendarDay) obj));
                this.loadingState.setValue(null);
                break;
            case 1:
                CalendarDay calendarDay = (CalendarDay) obj;
                FilterViewModel filterViewModel = this.viewModel;
                // Cases 1 and 3 set isRefreshing to true, then replace one half of the event
                // range. Case 1 takes the new date and keeps range.getTime(), and case 3 keeps
                // range.getDate() and takes the new time.
                filterViewModel.isRefreshing.updateState(null, Boolean.TRUE);
                StateCell state = filterViewModel.uiState;
                EventUpdate eventUpdate = (EventUpdate) state.getValue();
                if (eventUpdate != null) {
                    updated = EventUpdate.copy(eventUpdate, null, null, false, null, new EventRange(calendarDay, eventUpdate.range.getTime()), null, null, null, null, null, null, null, null, null, null, 32751);
                }
                state.setValue(updated);
                this.loadingState.setValue(null);
                break;
            case 2:
                this.viewModel.updateRange(new EventAction(25, (TimeOfDay) obj));
                this.loadingState.setValue(null);
                break;
            case 3:
                TimeOfDay timeOfDay = (TimeOfDay) obj;
                FilterViewModel filterViewModel2 = this.viewModel;
                filterViewModel2.isRefreshing.updateState(null, Boolean.TRUE);
                StateCell state2 = filterViewModel2.uiState;
                EventUpdate eventUpdate2 = (EventUpdate) state2.getValue();
                if (eventUpdate2 != null) {
                    updated = EventUpdate.copy(eventUpdate2, null, null, false, null, new EventRange(eventUpdate2.range.getDate(), timeOfDay), null, null, null, null, null, null, null, null, null, null, 32751);
                }
                state2.setValue(updated);
                this.loadingState.setValue(null);
                break;
            case 4:
                Long l = (Long) obj;
                StateCell state3 = this.viewModel.uiState;
                EventUpdate eventUpdate3 = (EventUpdate) state3.getValue();
                if (eventUpdate3 != null) {
                    // The Long becomes the copy's first argument. The same value then goes to
                    // prefetchPage and requestPage, in that order, after uiState has been written.
                    updated = EventUpdate.copy(eventUpdate3, l, null, false, null, null, null, null, null, null, null, null, null, null, null, null, 20478);
                }
                state3.setValue(updated);
                this.viewModel.prefetchPage(l);
                this.viewModel.requestPage(l);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 5:
                Integer num = (Integer) obj;
                // showSheet is set to true before the item is added.
                this.viewModel.showSheet.updateState(null, Boolean.TRUE);
                StateCell state4 = this.viewModel.uiState;
                EventUpdate eventUpdate4 = (EventUpdate) state4.getValue();
                if (eventUpdate4 != null) {
                    // The new Integer is added to selectedItems and the result is sorted into a
                    // list; for example, [2, 9] plus 5 gives [2, 5, 9].
                    updated = EventUpdate.copy(eventUpdate4, null, null, false, null, null, null, null, null, CollectionUtils.toList(CollectionUtils.sorted(CollectionUtils.plus(eventUpdate4.selectedItems, num))), null, null, null, null, null, null, 32511);
                }
                state4.setValue(updated);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 6:
                String str = (String) obj;
                StateCell state5 = this.viewModel.uiState;
                EventUpdate eventUpdate5 = (EventUpdate) state5.getValue();
                if (eventUpdate5 != null) {
                    // Cases 6, 7 and 8 each place their single value, a string, a sort order or an
                    // Integer, at its own argument position of copy.
                    updated = EventUpdate.copy(eventUpdate5, null, null, false, null, null, null, null, null, null, null, null, str, null, null, null, 30719);
                }
                state5.setValue(updated);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 7:
                SortOrder sortOrder = (SortOrder) obj;
                StateCell state6 = this.viewModel.uiState;
                EventUpdate eventUpdate6 = (EventUpdate) state6.getValue();
                if (eventUpdate6 != null) {
                    updated = EventUpdate.copy(eventUpdate6, null, null, false, null, null, null, null, null, null, null, sortOrder, null, null, null, null, 31743);
                }
                state6.setValue(updated);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            case 8:
                Integer num2 = (Integer) obj;
                StateCell state7 = this.viewModel.uiState;
                EventUpdate eventUpdate7 = (EventUpdate) state7.getValue();
                if (eventUpdate7 != null) {
                    updated = EventUpdate.copy(eventUpdate7, null, null, false, null, null, null, null, null, null, null, null, null, null, num2, null, 20479);
                }
                state7.setValue(updated);
                this.loadingState.setValue(Boolean.FALSE);
                break;
            default:
                SelectableItem selectableItem = (SelectableItem) obj;
                StateCell selection = this.viewModel.selectionState;
                // SetUtils.toggle is applied to the current selection set and the result is stored
                // with updateState; uiState is not touched.
                selection.updateState(null, SetUtils.toggle((Set) selection.getValue(), selectableItem));
                this.loadingState.setValue(Boolean.FALSE);
                break;
        }
        return unit;
    }
}
