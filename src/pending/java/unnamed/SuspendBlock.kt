/*
 * Implements one suspending function object that runs one of five unrelated bodies, chosen by the
 * constructor used. Each public constructor fills only its own group of lateinit fields and passes
 * a kind number, and invoke dispatches on that number. The bodies pop a scene transition off a
 * phase list, carry out a pending navigation action, run a block while holding a mutation guard,
 * build month-sectioned search results for a query, and host composed content with crash
 * reporting. Fields of the other groups stay uninitialised, so reading them from the wrong body
 * throws.
 */
package unnamed

import androidx.compose.runtime.MutableState as MutableValue

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * kind 0 to 3 select a specific body; any other value, which only the five-argument constructor
 * gives as 4, runs content.
 */
class SuspendBlock private constructor(private val kind: Int) : suspend (Any?) -> Any? {
    /**
     * Used as a stack whose last entry is the current phase; runTransition needs at least two
     * entries.
     */
    private lateinit var phases: MutableValue<List<Phase>>
    private lateinit var isDay: MutableValue<Boolean>
    private lateinit var scene: Scene
    private lateinit var counter: Counter

    private lateinit var model: ScreenModel
    private lateinit var onFinish: () -> Unit
    private lateinit var launcher: Launcher
    private lateinit var primaryRoute: String
    private lateinit var secondaryRoute: String
    private lateinit var pendingActionState: MutableValue<PendingAction>

    private lateinit var guard: MutationGuard
    private lateinit var block: suspend () -> Any?

    private lateinit var source: SearchSource

    private lateinit var host: ComposeHost
    private lateinit var crashHandler: CrashHandler
    private lateinit var context: Context
    private lateinit var recomposition: Recomposition
    private lateinit var viewScope: ViewScope

    constructor(
        phases: MutableValue<List<Phase>>,
        isDay: MutableValue<Boolean>,
        scene: Scene,
        counter: Counter,
    ) : this(0) {
        this.phases = phases
        this.isDay = isDay
        this.scene = scene
        this.counter = counter
    }

    constructor(
        model: ScreenModel,
        onFinish: () -> Unit,
        launcher: Launcher,
        primaryRoute: String,
        secondaryRoute: String,
        pendingActionState: MutableValue<PendingAction>,
    ) : this(1) {
        this.model = model
        this.onFinish = onFinish
        this.launcher = launcher
        this.primaryRoute = primaryRoute
        this.secondaryRoute = secondaryRoute
        this.pendingActionState = pendingActionState
    }

    constructor(guard: MutationGuard, block: suspend () -> Any?) : this(2) {
        this.guard = guard
        this.block = block
    }

    constructor(source: SearchSource) : this(3) {
        this.source = source
    }

    constructor(
        host: ComposeHost,
        crashHandler: CrashHandler,
        context: Context,
        recomposition: Recomposition,
        viewScope: ViewScope,
    ) : this(4) {
        this.host = host
        this.crashHandler = crashHandler
        this.context = context
        this.recomposition = recomposition
        this.viewScope = viewScope
    }

    /**
     * The argument must be an EventCollector for kind 0, a CoroutineScope for kind 2 and a String
     * for kind 3; it is ignored otherwise, and a wrong type throws ClassCastException.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> runTransition(arg as EventCollector)
            1 -> runPendingAction()
            2 -> runExclusive(arg as CoroutineScope)
            3 -> search(arg as String)
            else -> runContent()
        }
    }

    private suspend fun runTransition(collector: EventCollector) {
        // With phases [Day, Night], previous is Day, isDay becomes false, and after a completed
        // emit the list shrinks to [Day].
        val previous = phases.value[phases.value.size - 2]
        isDay.value = phases.value.last() == Phase.Day
        try {
            // The counter and the pop happen only after emit returns, so cancellation during emit
            // leaves phases unchanged and runs the cleanup instead.
            collector.emit(TransitionEvent(scene, previous, 2))
            counter.count = counter.count + 1
            phases.value = phases.value.dropLast(1)
        } catch (e: CancellationException) {
            // the cleanup has to run even though this coroutine is being cancelled
            withContext(NonCancellable, SceneCleanup(scene, 0))
            // Rethrown so the caller still sees the cancellation after cleanup.
            throw e
        }
    }

    /**
     * Each actionable state resets the model's pending action to None before navigating or
     * finishing.
     */
    private suspend fun runPendingAction(): Unit = when (pendingActionState.value) {
        PendingAction.Finish -> {
            model.pendingAction.value = PendingAction.None
            onFinish()
        }
        PendingAction.OpenPrimary -> {
            model.pendingAction.value = PendingAction.None
            launcher.open(primaryRoute)
        }
        PendingAction.OpenSecondary -> {
            model.pendingAction.value = PendingAction.None
            launcher.open(secondaryRoute)
        }
        // These states need no action, so the call returns Unit.
        PendingAction.None, PendingAction.Waiting -> Unit
    }

    private suspend fun runExclusive(scope: CoroutineScope): Any? {
        // The scope must carry a Job; the non-null assertion throws otherwise.
        val owner = MutationOwner(scope.coroutineContext[Job]!!)
        val current = guard.current
        // Retries the compare-and-set until this owner has replaced whatever occupied the slot,
        // then cancels the displaced owner's job.
        while (true) {
            val previous = current.get()
            if (previous != null && MutationPriority.Default < MutationPriority.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(previous, owner)) {
                // the newer mutation interrupts the one that was running
                previous?.job?.cancel(MutationCancelledException("Mutation interrupted"))
                break
            }
        }
        val mutex = guard.mutex
        // Waits until any earlier holder, including an interrupted mutation finishing its finally
        // blocks, releases the mutex before block runs.
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                // release the slot only while it still belongs to this mutation
                while (!guard.current.compareAndSet(owner, null) && guard.current.get() == owner) {}
            }
        } finally {
            // Sits in the outer finally so the mutex is released whether block returns or throws.
            mutex.unlock()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun search(query: String): Any {
        // "a" returns QueryTooShort without touching the repository; "ab" goes on to the query.
        if (query.length < 2) {
            return QueryTooShort
        }
        val now = Clock.System.now()
        val zone = TimeZone.currentSystemDefault()
        val repository = source.repository
        // The query runs on the repository's own dispatcher, and its result is cast without a
        // check to a list of items.
        val items = withContext(repository.dispatcher, RepositoryQuery(query, repository, 2)) as List<SearchItem>

        val startOfToday = now.toLocalDateTime(zone).date.atStartOfDayIn(zone)
        val tokens = SearchText.tokenize(query)
        // If tokenizing yields no tokens, both sections are empty and the call ends with
        // NoResults.
        val sections = if (tokens.isEmpty()) {
            SearchSections(emptyList(), emptyList())
        } else {
            val today = startOfToday.toLocalDateTime(zone).date
            val rankedHits = items.mapNotNull { item ->
                val title = item.title?.takeUnless { it.isBlank() }
                val event = item.event
                val location = event.location?.takeUnless { it.isBlank() }
                val parsed = item.body?.let { parseBody(it) }
                val text = parsed?.text
                    ?.let { SearchText.whitespace.replace(it, " ").trim().toString() }
                    ?.takeIf { it.isNotEmpty() }
                val tags = (parsed?.tags ?: emptyList()).map { it.name }

                // every token has to occur in the title, the location, the text or one of the tags
                val matchesAll = tokens.all { token ->
                    (title != null && title.contains(token, true)) ||
                        (location != null && location.contains(token, true)) ||
                        (text != null && text.contains(token, true)) ||
                        tags.any { it.contains(token, true) }
                }
                // Items failing any token are dropped by mapNotNull.
                if (!matchesAll) {
                    null
                } else {
                    val textRanges = text?.let { SearchText.highlights(it, tokens) } ?: emptyList()
                    val titleRanges = title?.let { SearchText.highlights(it, tokens) } ?: emptyList()
                    val locationRanges = location?.let { SearchText.highlights(it, tokens) } ?: emptyList()

                    // A snippet exists only when the text has at least one highlighted match.
                    val snippet = text?.takeIf { textRanges.isNotEmpty() }?.let { fullText ->
                        if (fullText.length <= 96) {
                            Snippet(fullText, textRanges)
                        } else {
                            // cut a 96 character window around the first match
                            val start = (textRanges.first().start - 24).coerceIn(0, fullText.length - 96)
                            val end = minOf(start + 96, fullText.length)
                            val prefix = if (start > 0) "\u2026" else ""
                            val suffix = if (end < fullText.length) "\u2026" else ""
                            val shift = prefix.length - start
                            Snippet(
                                prefix + fullText.substring(start, end) + suffix,
                                textRanges
                                    .filter { it.start >= start && it.end <= end }
                                    .map { MatchRange(it.start + shift, it.end + shift) },
                            )
                        }
                    }

                    // All-day events end at the start of the next day in the zone, so they count
                    // as past only after that day is over.
                    val endsAt = if (event.allDay) {
                        event.startDate(zone).plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone)
                    } else {
                        event.end
                    }
                    val isPast = endsAt < now
                    val hit = SearchHit(event, titleRanges, locationRanges, snippet, isPast)
                    // The flag is true when nothing matched in the title or location, only in text
                    // or tags; those hits go to the secondary list.
                    RankedHit(hit, titleRanges.isEmpty() && locationRanges.isEmpty())
                }
            }

            // Hits starting today or later come first, each group sorted by HitOrder in its own
            // mode; partition keeps that order in both lists below.
            val (upcoming, earlier) = rankedHits.partition { it.hit.event.startDate(zone) >= today }
            val ordered = upcoming.sortedWith(HitOrder(zone, 0)) + earlier.sortedWith(HitOrder(zone, 1))
            val (secondary, primary) = ordered.partition { it.secondary }

            val currentDate = startOfToday.toLocalDateTime(zone).date
            val currentMonth = YearMonth(currentDate.year, currentDate.month)
            val byMonth = primary.groupBy {
                val date = it.hit.event.groupDate(zone)
                YearMonth(date.year, date.month)
            }
            val (earlierMonths, laterMonths) = byMonth.keys.partition { it < currentMonth }
            // With June current and keys Jan, Mar, Jun, Aug, the order is Jun, Aug, Mar, Jan:
            // current and later months ascending, then earlier months descending.
            val months = laterMonths.sorted() + earlierMonths.sortedDescending()
            val monthSections = months.map { month ->
                val year = month.year
                val monthNumber = month.month.number
                // groupBy keeps the sorted order of hits inside each month.
                MonthSection(byMonth.getValue(month).map { it.hit }, year, monthNumber)
            }
            SearchSections(monthSections, secondary.map { it.hit })
        }

        // Reached also when tokens were empty or every item was filtered out.
        if (sections.months.isEmpty() && sections.others.isEmpty()) {
            return NoResults(query)
        }
        // Selected ids are fetched only when there is something to show.
        val selected = source.selectedIds()
        return SearchResults(sections, selected)
    }

    private suspend fun runContent() {
        try {
            // setContent runs first so that recomposition has content to work on.
            host.setContent(KeyedComposable(-650544734, true, CrashGuardContent(context, crashHandler)))
            recomposition.run()
        } catch (e: CancellationException) {
        } catch (error: Throwable) {
            // Cancellation ends quietly; any other throwable is marked as reported, passed to the
            // crash handler with the context, and then cancels the view scope with the error as
            // its cause.
            crashHandler.reported.set(true)
            crashHandler.report(context, error)
            viewScope.cancel(CancellationException("Error in recomposition coroutine", error))
        }
    }
}
