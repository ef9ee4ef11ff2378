package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.YearMonth
import java.time.DayOfWeek
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Month styles that scroll through many months instead of paging one month at a time. */
private fun isScrolling(mode: MonthViewStyle): Boolean = mode != MonthViewStyle.Paged

/** emitAll(source) into [collector] as a lowered suspend call: the result or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
private fun emitAllFrom(collector: FlowCollector<Any?>?, source: Flow<Any?>, completion: Continuation<*>): Any? {
    val block: suspend FlowCollector<Any?>.() -> Unit = { emitAll(source) }
    return block.startCoroutineUninterceptedOrReturn(collector!!, completion as Continuation<Unit>)
}

/**
 * Three-argument suspend block that emits the flow chosen from a Triple into the collector.
 * Variant 0 yields month state and variant 1 yields events for a month span.
 */
class CalendarRangeLambda(
    completion: Continuation<Any?>?,
    @JvmField val owner: CalendarViewModel2,
    @JvmField val caseId: Byte
) : LoweredSuspendLambda(3, completion), LoweredFunction3 {

    @JvmField
    var invoked = false

    @JvmField
    var flow: FlowCollector<Any?>? = null

    @JvmField
    var input: Any? = null

    /**
     * Every call builds its own instance holding that collector and value, so calls never share
     * flow or input.
     */
    override fun f(collector: Any?, value: Any?, completion: Any?): Any? {
        val unit = Unit
        val viewModel = owner
        val flowCollector = collector as FlowCollector<Any?>
        val continuation = completion as Continuation<Any?>
        return when (caseId.toInt()) {
            0 -> {
                val calendarRangeLambda = CalendarRangeLambda(continuation, viewModel, 0)
                calendarRangeLambda.flow = flowCollector
                calendarRangeLambda.input = value
                calendarRangeLambda.u(unit)
            }
            else -> {
                val calendarRangeLambda = CalendarRangeLambda(continuation, viewModel, 1)
                calendarRangeLambda.flow = flowCollector
                calendarRangeLambda.input = value
                calendarRangeLambda.u(unit)
            }
        }
    }

    override fun u(obj: Any?): Any? {
        var outcome: Any? = Unit
        return when (caseId.toInt()) {
            0 -> {
                val f = flow
                val triple = input
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        ResultChecks.throwOnFailure(obj)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    // input must be a Triple whose first is the month or span, second the first day
                    // of the week and third a MonthViewStyle. Any other type throws.
                    val values = triple as Triple<*, *, *>
                    val month = values.first as YearMonth
                    val firstDayOfWeek = values.second as DayOfWeek
                    // The variants are complementary on isScrolling(mode). Variant 0 emits NoMonthData
                    // when it holds, and variant 1 builds its range only when it holds.
                    val source: Flow<Any?> = if (isScrolling(values.third as MonthViewStyle)) {
                        flowOf(NoMonthData)
                    } else {
                        val monthState = owner.monthStateLoader.g(kotlin.Pair(month, firstDayOfWeek))
                        MonthStateFlow(monthState, 0)
                    }
                    // Cleared before emitting so the suspended instance keeps no reference to the
                    // collector or the triple.
                    flow = null
                    input = null
                    // Set before emitAllFrom so that a resume only hands the result to throwOnFailure and emits
                    // nothing twice.
                    invoked = true
                    if (emitAllFrom(f, source, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            else -> {
                val viewModel = owner
                val repository = viewModel.calendarRepository
                val f = flow
                val triple = input
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        ResultChecks.throwOnFailure(obj)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    val values = triple as Triple<*, *, *>
                    val span = values.first as IntRange
                    val firstDayOfWeek = values.second as DayOfWeek
                    val mode = values.third as MonthViewStyle
                    val source: Flow<Any?> = if (!isScrolling(mode)) {
                        flowOf(EventDaysState.EMPTY)
                    } else {
                        // From the first day of the first month to the end of the last month.
                        MonthPageData.monthRangeEvents(repository, span)
                    }
                    flow = null
                    input = null
                    invoked = true
                    if (emitAllFrom(f, source, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
        }
    }
}
