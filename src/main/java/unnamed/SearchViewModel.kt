/*
 * Keeps the search screen's state in state flows and turns the query and page index into paged
 * search results. It also provides helpers that refresh the selected results and read ids.
 * setQuery writes queryFlow and clears the selection when the text changes. The init block feeds
 * queryFlow and pageFlow through a debounce, a distinct filter, a combine, a latest-only transform
 * with SearchPageLoader and a fallback step, runs them on the settings dispatcher and keeps the
 * result in the view model scope. refreshResults reads results and selectedIdsFlow, and
 * loadSeenIds is a resumable suspend function driven by a LoadSeenIdsFrame.
 */
package unnamed

import androidx.lifecycle.ViewModel as ViewModelBase
import kotlinx.coroutines.CoroutineDispatcher as SettingsManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

private typealias StateCell = MutableStateFlow<Any?>
private typealias StateView = StateFlow<Any?>
private typealias ContinuationFrame = Continuation<Any?>

class SearchViewModel(
    repository: CalendarSyncRepository,
    settings: SettingsManager,
) : ViewModelBase() {
    @JvmField
    val repository: CalendarSyncRepository
    @JvmField
    val settings: SettingsManager
    @JvmField
    val queryFlow: StateCell
    @JvmField
    val query: StateView
    @JvmField
    val pageFlow: StateCell
    // Page index, starting at 0; it is combined with the debounced query, so a change to either
    // reaches the page loader.
    @JvmField
    val selectedIdsFlow: StateCell
    // Starts as EmptySetHolder.INSTANCE, and setQuery resets it to that whenever the query text
    // changes; refreshResults reads it as a Set of event ids.
    @JvmField
    val selectedIds: StateView
    @JvmField
    val statusFlow: StateCell
    @JvmField
    val status: StateView
    // Holds SearchResultsLoading.INSTANCE until the pipeline emits; refreshResults acts only when
    // it holds a PageResult.
    @JvmField
    val results: StateView

    init {
        this.repository = repository
        this.settings = settings
        queryFlow = StateCells.create("")
        query = StateViews.readOnly(queryFlow)
        pageFlow = StateCells.create(0)
        selectedIdsFlow = StateCells.create(EmptySetHolder.INSTANCE)
        selectedIds = StateViews.readOnly(selectedIdsFlow)
        statusFlow = StateCells.create(SearchStatusNone.INSTANCE)
        status = StateViews.readOnly(statusFlow)
        // The query passes through FlowTiming.debounce with a 250L window, then MappedFlow and
        // FlowFilters.distinctValues, before it is combined with pageFlow.
        val debouncedQuery = FlowTiming.debounce(queryFlow, 250L)
        val distinctQuery = FlowFilters.distinctValues(MappedFlow(debouncedQuery, 10.toByte()))
        val combineStep = CombineStep(3, null, 2.toByte())
        val combined = CombinedFlow(distinctQuery, pageFlow, combineStep)
        val pageLoader = SearchPageLoader(this, null)
        val limit = LatestTransforms.defaultLimit
        val transformed = LatestTransforms.transformLatest(combined, LatestBlock(pageLoader, null, 0.toByte()))
        val fallback = ResultsFallback(3, null, 15.toByte())
        // flowOn moves the upstream work onto the settings dispatcher, and stateIn keeps the
        // latest result in the view model scope.
        results = FlowSharing.stateIn(
            FlowContexts.flowOn(FallbackFlow(transformed, fallback, 1.toByte()), settings),
            ViewModelScopes.scopeOf(this),
            SearchResultsLoading.INSTANCE
        )
    }

    fun refreshResults(mode: DeliveryMode) {
        // The call does nothing while status is SearchStatusBusy, when results is not a
        // PageResult, or when the filter keeps no items.
        if (!Equality.areEqual(statusFlow.value, SearchStatusBusy.INSTANCE)) {
            val value = results.source.value
            val page: PageResult?
            if (value is PageResult) {
                page = value
            } else {
                page = null
            }
            if (page != null) {
                val selected = selectedIdsFlow.value as Set<*>
                val items = page.items()
                val filteredResults = ArrayList<Any?>()
                val size = items.size
                var i = 0
                while (i < size) {
                    val item = items[i]
                    i++
                    val event = item as SearchEvent
                    // An item is kept only if its id is selected and page.matches accepts it; with
                    // selected ids {4, 9} and items 4, 7 and 9, where 9 fails matches, only item 4
                    // is refreshed.
                    if (selected.contains(event.id) && page.matches(event)) {
                        filteredResults.add(item)
                    }
                }
                if (!filteredResults.isEmpty()) {
                    // filteredResults is a new list, so later selection changes do not alter what
                    // RefreshResultsTask receives.
                    Launcher.launch(
                        ViewModelScopes.scopeOf(this),
                        null,
                        null,
                        RefreshResultsTask(this, filteredResults, mode, null),
                        3
                    )
                    return
                }
            }
        }
    }

    // Returns SuspendState.COROUTINE_SUSPENDED while waiting on the repository, and the id list
    // otherwise. The frame label is 0 on a first call and 1 when the call is resumed with the
    // first emitted list.
    fun loadSeenIds(completion: ContinuationFrame?): Any? {
        val frame: LoadSeenIdsFrame
        // Reuse the caller's frame when it is being resumed
        if (completion is LoadSeenIdsFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = LoadSeenIdsFrame(this, completion)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val flow = this.repository.getAllEnabledIdsFlow()
            // The label is set before the suspending call, so a resume enters the label 1 branch
            // and reads the delivered list from frame.result.
            frame.label = 1
            result = FlowTerminals.first(flow, frame)
            val suspended = SuspendState.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        val entries = result as Iterable<*>
        val filtered = ArrayList<Any?>()
        for (entry in entries) {
            // Only entries whose isSyncable is false are kept; an empty or fully syncable list
            // yields an empty copy.
            if (!(entry as CalendarEntry).isSyncable) {
                filtered.add(entry)
            }
        }
        val mapped = ArrayList<Long>(CollectionSizes.sizeOrDefault(filtered, 10))
        val size = filtered.size
        var i = 0
        while (i < size) {
            val entry = filtered[i]
            i++
            val id = (entry as CalendarEntry).id
            mapped.add(id)
        }
        return CollectionCopies.copyOf(mapped)
    }

    fun setQuery(value: String) {
        val queryFlow = this.queryFlow
        // The selection is cleared only when the text actually differs, and before the new query
        // is written; setting the same text again keeps the selection.
        if (value != queryFlow.value) {
            val selectedIdsFlow = this.selectedIdsFlow
            selectedIdsFlow.updateState(null, EmptySetHolder.INSTANCE)
        }
        queryFlow.updateState(null, value)
    }
}
