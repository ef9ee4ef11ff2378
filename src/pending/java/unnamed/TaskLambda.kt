/*
 * One FlowCollector that switches on kind between ten behaviours. Kind 0 restarts a job on each
 * value, 1 sets a flag, 2 drops repeated keys and 3 tracks interactions. Kind 4 drops values while
 * a predicate holds, 5 aborts, 6 shows a toast, 7 gates queued items, 8 emits in another context,
 * and any other kind syncs a calendar page. The constructors fill three untyped slots, and emit
 * casts them back by kind. A slot's contents must therefore match the kind given, or the casts
 * fail.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Flow collector whose behaviour is selected by [kind]; the values it works on
 * are held in [first], [second] and [third].
 */
class TaskLambda : FlowCollector<Any?> {
    /**
     * Values 0 to 8 pick their own branch; any other value falls through to the calendar-page
     * branch.
     */
    val kind: Byte
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        // The slots are filled in the order that branch 8 passes to withContextUndispatched:
        // context, then its thread-context elements, then the emit lambda.
        kind = 8
        first = context
        second = CoroutineSupport.threadContextElements(context)
        val emitDownstream: suspend (Any?) -> Unit = { downstream.emit(it) }
        third = emitDownstream
    }

    /**
     * The caller must put into each slot exactly what the chosen kind's branch casts it to.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(distinct: DistinctFlow, previousKey: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        kind = 2
        // The parameters are stored swapped, second holding the flow and first the key ref, to
        // match the casts in branch 2.
        second = distinct
        first = previousKey
        third = downstream
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Only the newest value is processed: the previous job is cancelled and awaited first.
                val previousJob = first as Ref.ObjectRef<Any?>
                val job = previousJob.element as Job?
                if (job != null) {
                    job.cancel(ChildCancelledException())
                    // Joining after the cancel means the old action has finished before the new
                    // one starts, so two actions never run at once.
                    job.join()
                }
                val scope = second as CoroutineScope
                val action = third as suspend (Any?) -> Unit
                // UNDISPATCHED starts the action at once in the caller's thread, running until its
                // first suspension.
                previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { action(value) }
            }
            1 -> {
                val enabled = value as Boolean
                val pairedState = second as PairedState
                (first as FlagState).value = if (enabled) {
                    ((third as ValueState).value as (Any?, Any?) -> Any?)(
                        pairedState.source.current(),
                        pairedState.target.value
                    ) as Boolean
                } else {
                    // When disabled the function is never called, and the flag is simply false.
                    false
                }
            }
            2 -> {
                val previousKey = first as Ref.ObjectRef<Any?>
                val distinct = second as DistinctFlow
                val key = distinct.keySelector.invoke(value)
                val previous = previousKey.element
                // The sentinel marks that no key has been seen yet.
                if (previous === FlowSymbols.NULL || !(distinct.areEquivalent.invoke(previous, key) as Boolean)) {
                    // Example: the keys 1, 1, 2 pass on the first and third values; the second is
                    // equivalent to the stored key and is dropped.
                    previousKey.element = key
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            3 -> {
                val interaction = value as Interaction
                val interactions = first as ArrayList<Interaction>
                // Each end event removes its matching start event, so the list holds only the
                // interactions that are still active, oldest first.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }
                // Null when nothing is active, so the indicator animates back to its resting
                // state.
                val lastInteraction = interactions.lastOrNull()
                val indicator = third as InteractionIndicator
                (second as CoroutineScope).launch { indicator.animateTo(lastInteraction) }
            }
            4 -> {
                val downstream = second as FlowCollector<Any?>
                val dropping = first as Ref.BooleanRef
                // Once the predicate has failed, every later value passes without being tested.
                if (dropping.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    // The first value that fails the predicate is itself emitted, not dropped.
                    dropping.element = true
                    downstream.emit(value)
                }
            }
            5 -> {
                val consumed = first as Ref.IntRef
                val downstream = second as FlowCollector<Any?>
                // The counter is raised before the test, so the first value already reaches 1 and
                // goes to FlowAbort.emitAbort together with third.
                if (++consumed.element >= 1) {
                    FlowAbort.emitAbort(downstream, value, third)
                    return
                }
                downstream.emit(value)
            }
            6 -> {
                // Unreadable picks the first string, and every other outcome picks the second.
                val message = if (value as ReadOutcome == ReadOutcome.Unreadable) first as String else second as String
                Toast.makeText(third as Context, message, Toast.LENGTH_LONG).show()
            }
            7 -> {
                val pair = value as Pair<*, *>
                val wasInactive = first as Ref.BooleanRef
                val item = pair.first as QueuedItem?
                val active = pair.second as Boolean
                // A null item clears the inactive mark, and an inactive item sets it. An active
                // item is stored only if the previous emission was not inactive, but it always
                // clears the mark and completes the session signal.
                if (item == null) {
                    wasInactive.element = false
                } else if (!active) {
                    wasInactive.element = true
                } else {
                    if (!wasInactive.element) {
                        (second as ValueState).value = item
                    }
                    wasInactive.element = false
                    (third as PendingSession).signal.complete(null)
                }
            }
            8 -> {
                UndispatchedSupport.withContextUndispatched(
                    first as CoroutineContext,
                    value,
                    second,
                    third as suspend (Any?) -> Unit
                )
            }
            else -> {
                // The value is the page index now shown.
                val page = (value as Number).toInt()
                val state = first as CalendarPagerState
                val pageMapper = state.config.pageMapper.value as (Any?) -> Any?
                val currentDate = state.currentDate
                val layout = pageMapper(currentDate.value) as PageLayout
                // The current date moves to the page's first day only when it lies on another
                // page.
                if (layout.pageOf(currentDate.value as CalendarDay) != page) {
                    currentDate.updateState(null, layout.firstDayOf(page))
                }
                val selection = second as DateSelection?
                if (selection != null) {
                    val selectionLayout = third as PageLayout
                    val selected = selection.selectedDate()
                    val pageStart = selectionLayout.firstDayOf(page)
                    val daysPerPage = selectionLayout.daysPerPage
                    // The end is inclusive: with 7 days per page, a page starting on day 0 ends on
                    // day 6.
                    val pageEnd = DayMath.plus(pageStart, daysPerPage - 1, DayUnit.DAY)
                    // Keep the selection on the shown page, moving it by whole pages when it falls outside.
                    val target = if (!DayRange(pageStart, pageEnd).contains(selected)) {
                        // Example: with 7 days per page, a selection on page 3 and a new page 5,
                        // the selection moves 14 days ahead and is then clamped into the page's
                        // range.
                        DayMath.plus(selected, (page - selectionLayout.pageOf(selected)) * daysPerPage, DayUnit.DAY)
                            .coerceIn(pageStart, pageEnd)
                    } else {
                        selected
                    }
                    selection.selectedDateState.value = target
                }
            }
        }
    }
}
