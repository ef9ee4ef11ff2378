package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

// Holders and lambda classes of the search screen's view model (SearchViewModel.kt).

/** Holder of the MutableStateFlow(value) factory. */
object StateCells {
    @JvmStatic fun create(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)
}

/** Holder of MutableStateFlow.asStateFlow(). */
object StateViews {
    @JvmStatic fun <T> readOnly(state: MutableStateFlow<T>): StateFlow<T> = state.asStateFlow()
}

/** Holder of Flow.debounce(timeoutMillis). */
object FlowTiming {
    @OptIn(FlowPreview::class)
    @JvmStatic fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)
}

/** Holder of Flow.distinctUntilChanged(). */
object FlowFilters {
    @JvmStatic fun <T> distinctValues(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/** Holder of Flow.transformLatest { } with a LatestBlock body. */
object LatestTransforms {
    /** Rows in one search page. */
    @JvmField val defaultLimit: Int = 50

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun transformLatest(flow: Flow<*>, block: LatestBlock): Flow<Any?> =
        flow.transformLatest { value -> block.run(this, value) }
}

/** Holder of Flow.stateIn(scope, Eagerly, initial): collected from construction on. */
object FlowSharing {
    @JvmStatic fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)
}

/** Holder of Flow.flowOn(context). */
object FlowContexts {
    @JvmStatic fun <T> flowOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}

/** Holder of toSet() for the lowered collection copies. */
object CollectionCopies {
    @JvmStatic fun <T> copyOf(items: Iterable<T>): Set<T> = items.toSet()
}

/** Body handed to transformLatest: kind 0 emits the page that the loader returns for the value. */
class LatestBlock(
    private val loader: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) {
    suspend fun run(collector: FlowCollector<Any?>, value: Any?) {
        when (kind.toInt()) {
            0 -> collector.emit(callSuspend(loader, value))
            else -> throw IllegalStateException("LatestBlock: no body for kind $kind")
        }
    }
}

/** Flow.catch(handler): handler is a suspend (FlowCollector, Throwable) function object. */
class FallbackFlow(
    private val source: Flow<*>,
    private val handler: Any,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.catch { error -> callSuspend(handler, this, error) }.collect(collector)
    }
}

/** catch handlers: kind 15 turns a failed search into SearchResultsFailed. */
class ResultsFallback(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        when (kind.toInt()) {
            15 -> collector.emit(SearchResultsFailed(error))
            else -> throw error
        }
    }
}

/** One event occurrence found by the search. */
data class SearchEvent(
    val id: Long,
    val calendarId: Long,
    val title: String,
    val location: String?,
    val begin: Long,
    val end: Long,
    val allDay: Boolean,
    val color: Int,
)

/** Search results: the query, how many pages were requested, the rows and whether more exist. */
class PageResult(
    @JvmField val query: String,
    @JvmField val page: Int,
    private val rows: List<SearchEvent>,
    @JvmField val hasMore: Boolean,
) {
    fun items(): List<SearchEvent> = rows

    /** Whether event still matches this page's query (title or location, ignoring case). */
    fun matches(event: SearchEvent): Boolean {
        val text = query.trim()
        if (text.isEmpty()) return false
        return event.title.contains(text, ignoreCase = true) ||
            (event.location?.contains(text, ignoreCase = true) ?: false)
    }

    override fun toString(): String = "PageResult(query=$query, page=$page, rows=${rows.size}, hasMore=$hasMore)"
}

/** The results state until the first page has been loaded. */
class SearchResultsLoading private constructor() {
    override fun toString(): String = "Loading"
    companion object { @JvmField val INSTANCE = SearchResultsLoading() }
}

/** The results state after the search failed. */
class SearchResultsFailed(@JvmField val error: Throwable) {
    override fun toString(): String = "Failed($error)"
}

/** No action on the selected results is running. */
class SearchStatusNone private constructor() {
    override fun toString(): String = "None"
    companion object { @JvmField val INSTANCE = SearchStatusNone() }
}

/** An action on the selected results is running. */
class SearchStatusBusy private constructor() {
    override fun toString(): String = "Busy"
    companion object { @JvmField val INSTANCE = SearchStatusBusy() }
}

/** Which occurrences an action on a selected recurring event covers. */
enum class DeliveryMode { SingleEvent, AllEvents }

/**
 * Loads the page for a (query, page) pair: pages are cumulative, page n shows the first
 * (n + 1) * defaultLimit matches; a blank query gives an empty page without asking the provider.
 */
class SearchPageLoader(
    private val viewModel: SearchViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        val request = value as kotlin.Pair<*, *>
        val query = request.first as String
        val page = request.second as Int
        if (query.isBlank()) {
            return PageResult(query, page, emptyList(), false)
        }
        val limit = LatestTransforms.defaultLimit * (page + 1)
        val found = viewModel.repository.searchEvents(query, limit + 1)
        return PageResult(query, page, found.take(limit), found.size > limit)
    }
}

/**
 * Refreshes the selected results that the page still shows: the status reads Busy meanwhile, the
 * repository is told that the events changed (its observers reload), and the refreshed rows
 * leave the selection.
 */
class RefreshResultsTask(
    private val viewModel: SearchViewModel,
    private val items: List<Any?>,
    @Suppress("UNUSED_PARAMETER") private val mode: DeliveryMode,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.statusFlow.value = SearchStatusBusy.INSTANCE
        try {
            viewModel.repository.refresh()
            val ids = items.map { (it as SearchEvent).id }.toSet()
            viewModel.selectedIdsFlow.update { selected -> (selected as Set<*>).filterNot { it in ids }.toSet() }
        } finally {
            viewModel.statusFlow.value = SearchStatusNone.INSTANCE
        }
    }
}
