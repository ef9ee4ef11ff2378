/*
 * Keeps an event form's editable state in nine pm3 holders and derives a combined fw2 view from
 * them plus repository, preference and settings flows, shared in the view model's coroutine scope.
 * The edit methods read uiState and write back an EventUpdate copy with one or two fields
 * replaced, or write null when no state is loaded. updateStatus reads the combined view to choose
 * between raising loadingFlag, moving focus and launching SaveEventCoroutine. requestPage and
 * prefetchPage launch jobs only while errorState is empty and isRefreshing or showSheet is false.
 */
package unnamed;

import java.util.ArrayList;

public final class FilterViewModel extends z64 {
    public final CalendarRepository2 repository;
    public final CalendarSettingsStore preferences;
    public final CalendarSettings resources;
    public final Dispatcher dispatcher;

    // State
    public final pm3 uiState;
    public final pm3 focusState;
    public final pm3 loadingFlag;
    public final pm3 selectionState;
    public final pm3 errorState;
    public final pm3 showDialog;
    public final pm3 showSheet;
    public final pm3 isRefreshing;
    public final pm3 pendingItem;

    public final fw2 showDialogState;
    public final fw2 pendingItemState;
    public final fw2 sharedState;
    public final w31 combinedState;
    public final fw2 uiStateFlow;

    public FilterViewModel(CalendarRepository2 repository, CalendarSettingsStore preferences, CalendarSettings resources, Dispatcher dispatcher) {
        // getClass throws a NullPointerException at once for a null repository, preferences or
        // resources, before any flow is built from them.
        repository.getClass();
        preferences.getClass();
        resources.getClass();
        this.repository = repository;
        this.preferences = preferences;
        this.resources = resources;
        this.dispatcher = dispatcher;

        // The holders are assigned before the flow wiring below, which reads them; a final field
        // read before its assignment here would still be null.
        this.uiState = ComposeHelpers.wrapNullable(null);
        this.focusState = ComposeHelpers.wrapNullable(a43.a);
        this.loadingFlag = ComposeHelpers.wrapNullable(Boolean.FALSE);
        this.selectionState = ComposeHelpers.wrapNullable(CalendarColors.f);
        this.errorState = ComposeHelpers.wrapNullable(null);
        this.showDialog = ComposeHelpers.wrapNullable(Boolean.FALSE);
        this.showSheet = ComposeHelpers.wrapNullable(Boolean.FALSE);
        this.isRefreshing = ComposeHelpers.wrapNullable(Boolean.FALSE);
        this.pendingItem = ComposeHelpers.wrapNullable(null);

        this.showDialogState = CoroutineUtils2.l(this.showDialog);
        this.pendingItemState = CoroutineUtils2.l(this.pendingItem);

        // repositoryCacheFlow feeds uiStateFlow directly, and its ry wrapper feeds both
        // combinedState and the settings group.
        w31 repositoryFlow = repository.b();
        p6 cacheFlow = new p6(3, null, 3);
        g41 repositoryCacheFlow = new g41(repositoryFlow, cacheFlow, 1);
        ry repositoryCacheFlowForRow = new ry(2, repositoryCacheFlow);
        ry uiStateFlow1 = new ry(3, this.uiState);

        hx preferencesFlow = preferences.lastUsedIdFlow;
        this.combinedState = CoroutineUtils2.w(CoroutineUtils2.s(uiStateFlow1, repositoryCacheFlowForRow, preferencesFlow, new fz0(4, null, 0)));

        w31 syncedCombinedState = CoroutineUtils2.E(CoroutineUtils2.X(this.combinedState, new m6(null, this, 4)), dispatcher);

        // Only five holders feed uiStateFlow, through jz0.m; showDialog, showSheet, isRefreshing
        // and pendingItem are not inputs. The settings group and autofocusTitleFlow run on
        // dispatcher.
        this.uiStateFlow = CoroutineUtils2.V(
                CoroutineUtils2.r(
                        CoroutineUtils2.r(this.uiState, this.focusState, this.loadingFlag, this.selectionState, this.errorState, jz0.m),
                        CoroutineUtils2.E(CoroutineUtils2.r(repositoryCacheFlowForRow, preferencesFlow, resources.eventFormFieldsFlow, resources.onboardingWizardFlow, resources.defaultDurationFlow, kz0.m), dispatcher),
                        syncedCombinedState,
                        repositoryCacheFlow,
                        CoroutineUtils2.E(resources.autofocusTitleFlow, dispatcher),
                        new lz0(0, null)),
                CalendarComposeKt.getViewModelCoroutineScope(this), new jm3(5000L, Long.MAX_VALUE), null);

        this.sharedState = MapParsers.A(resources, CalendarComposeKt.getViewModelCoroutineScope(this));
    }

    /**
     * Bit 2 of i marks str2 as omitted and replaces it with an empty string: i = 3 (3 & 2 = 2)
     * replaces it, i = 1 keeps it. Every ow0 whose a matches the key by StringUtilities.W is
     * dropped, and the rest, together with the new ow0, goes to CollectionOps.A0 as the copy's o
     * field.
     */
    public static void removeFilter(FilterViewModel viewModel, String str, String str2, int i) {
        if ((i & 2) != 0) {
            str2 = "";
        }
        str.getClass();
        str2.getClass();
        String trim = StringOps.C0(str).toString();
        if (trim.length() == 0) {
            trim = null;
        }
        if (trim == null) {
            return;
        }
        pm3 stateFlow = viewModel.uiState;
        EventUpdate currentUiState = (EventUpdate) stateFlow.getValue();
        EventUpdate newState = null;
        if (currentUiState != null) {
            ow0 filterSpec = new ow0(trim, StringOps.C0(str2).toString(), false);
            Iterable filters = currentUiState.o;

            ArrayList filteredList = new ArrayList();

            for (Object element : filters) {
                if (!StringUtilities.W(((ow0) element).a, trim)) {
                    filteredList.add(element);
                }
            }

            // Mask 16383 has bits 0–13 set and only bit 14 clear, matching the single non-null
            // argument in the fifteenth position.
            newState = EventUpdate.a(currentUiState, null, null, false, null, null, null, null, null, null, null, null, null, null, null, CollectionOps.A0(filteredList, filterSpec), 16383);
        }
        stateFlow.k(newState);
    }

    public final void requestPage(Long l) {
        // The unboxing cast expects isRefreshing to hold a Boolean; it starts as FALSE and reset
        // restores FALSE.
        if (errorState.getValue() != null || (Boolean) isRefreshing.getValue()) {
            return;
        }
        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this), null, null, new ReminderScanner(this, l, null), 3);
    }

    public final void prefetchPage(Long l) {
        if (errorState.getValue() != null || (Boolean) showSheet.getValue()) {
            return;
        }
        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this), null, null, new CalendarSyncLambda(this, l, null, 23), 3);
    }

    public final void updateRange(Transform updateFn) {
        pm3 stateFlow = this.uiState;
        EventUpdate currentUiState = (EventUpdate) stateFlow.getValue();
        EventUpdate newState = null;
        if (currentUiState != null) {
            EventRange currentRange = currentUiState.d;

            uw3.Companion.getClass();
            uw3 timezone = tw3.a();

            EventRange newRange = (EventRange) updateFn.invoke(currentRange);

            // The gap between e and d is measured with b on the old values, both converted in the
            // same timezone. It is then reapplied with c to the new range's timestamp, so the new
            // e keeps that gap from the new d.
            long oldDuration = UiHelpersKt.toTimestamp(currentUiState.e, timezone).b(UiHelpersKt.toTimestamp(currentRange, timezone));

            // Mask 32743 clears only bits 3 and 4, the positions of newRange and the recomputed e.
            newState = EventUpdate.a(currentUiState, null, null, false, newRange,
                    UiHelpersKt.fromTimestamp(UiHelpersKt.toTimestamp(newRange, timezone).c(oldDuration), timezone),
                    null, null, null, null, null, null, null, null, null, null, 32743);
        }
        stateFlow.k(newState);
    }

    /**
     * A holder added to the constructor needs a matching line here, or reset leaves it holding its
     * last value.
     */
    public final void reset() {
        this.uiState.k(null);
        this.focusState.l(null, a43.a);
        this.loadingFlag.l(null, Boolean.FALSE);
        this.selectionState.l(null, CalendarColors.f);
        this.errorState.k(null);
        this.showDialog.l(null, Boolean.FALSE);
        this.showSheet.l(null, Boolean.FALSE);
        this.isRefreshing.l(null, Boolean.FALSE);
        this.pendingItem.k(null);
    }

    /**
     * The checks run in order: a d43 marker on state.d stops at once, and pending entries from
     * CoroutineUtils2.U raise loadingFlag without saving. An error recorded for an equal state
     * moves focus to c43, and an error with b.a.l set, i false and field a unchanged moves focus
     * to x33. Only otherwise is a save launched.
     */
    public final void updateStatus() {
        yy0 state = (yy0) uiStateFlow.f.getValue();
        if (state == null) return;

        if (ResultParser.q(state.d, d43.a)) {
            return;
        }

        EventUpdate uiState = state.a;
        if (!CoroutineUtils2.U(uiState).f.isEmpty()) {
            loadingFlag.l(null, Boolean.TRUE);
            return;
        }

        zy0 previousError = (zy0) errorState.getValue();

        if (previousError != null && uiState.equals(previousError.b.a)) {
            focusState.l(null, c43.a);
            return;
        }

        boolean isTitleChanged = previousError != null && !ResultParser.q(uiState.a, previousError.b.a.a);

        if (previousError != null && previousError.b.a.l != null && !state.i && !isTitleChanged) {
            focusState.l(null, x33.a);
            return;
        }

        // Nothing in this method writes errorState between the two reads.
        zy0 latestError = (zy0) errorState.getValue();

        ResultParser.launchDefault(CalendarComposeKt.getViewModelCoroutineScope(this), null, null, new SaveEventCoroutine(this, latestError, false, fx2.AllEvents, uiState, null), 3);
    }

    public final void applySort(cp sortUpdate) {
        pm3 stateFlow = uiState;
        EventUpdate currentUiState = (EventUpdate) stateFlow.getValue();
        // Mask 32255 clears only bit 9, the tenth position, where sortUpdate is passed.
        stateFlow.k(currentUiState != null ? EventUpdate.a(currentUiState, null, null, false, null, null, null, null, null, null, sortUpdate, null, null, null, null, null, 32255) : null);
    }

    public final void appendQuery(String str) {
        str.getClass();
        pm3 stateFlow = uiState;
        EventUpdate currentUiState = (EventUpdate) stateFlow.getValue();
        // str goes into the seventh field through nz0.a.a with ", " as its second argument; mask
        // 32703 clears only bit 6.
        stateFlow.k(currentUiState != null ? EventUpdate.a(currentUiState, null, null, false, null, null, null, nz0.a.a(str, ", "), null, null, null, null, null, null, null, null, 32703) : null);
    }
}
