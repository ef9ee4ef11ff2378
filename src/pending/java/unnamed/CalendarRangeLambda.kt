package unnamed

/**
 * Three-argument suspend block that emits the flow chosen from an m35 triple into the collector.
 * Variant 0 yields month state and variant 1 yields events for a month span.
 */
class CalendarRangeLambda(
    completion: sm0?,
    @JvmField val owner: CalendarViewModel2,
    @JvmField val caseId: Byte
) : em4(3, completion), vp1 {

    @JvmField
    var invoked = false

    @JvmField
    var flow: wi1? = null

    @JvmField
    var input: Any? = null

    /**
     * Every call builds its own instance holding that collector and value, so calls never share
     * flow or input.
     */
    override fun f(collector: Any?, value: Any?, completion: Any?): Any? {
        val unit = r55.a
        val viewModel = owner
        val flowCollector = collector as wi1
        val continuation = completion as sm0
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
        var outcome: Any? = r55.a
        return when (caseId.toInt()) {
            0 -> {
                val f = flow
                val triple = input
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        un3.t(obj)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(obj)
                    // input must be an m35 whose g is the month or span, h a kw0 time zone and i a
                    // CalendarViewMode. Any other type throws.
                    val values = triple as m35
                    val month = values.g as kn5
                    val timeZone = values.h as kw0
                    // The variants are complementary on qg0.N(mode). Variant 0 emits NoMonthData
                    // when it holds, and variant 1 builds its range only when it holds.
                    val source: vi1 = if (qg0.N(values.i as CalendarViewMode)) {
                        rs0(NoMonthData, 3)
                    } else {
                        val monthState = owner.monthStateLoader.g(fc3(month, timeZone))
                        MonthStateFlow(monthState, 0)
                    }
                    // Cleared before emitting so the suspended instance keeps no reference to the
                    // collector or the triple.
                    flow = null
                    input = null
                    // Set before rj0.B so that a resume only hands the result to un3.t and emits
                    // nothing twice.
                    invoked = true
                    if (rj0.B(f, source, this) === cp0.COROUTINE_SUSPENDED) {
                        outcome = cp0.COROUTINE_SUSPENDED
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
                        un3.t(obj)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(obj)
                    val values = triple as m35
                    val span = values.g as MonthSpan
                    val timeZone = values.h as kw0
                    val mode = values.i as CalendarViewMode
                    val source: vi1 = if (!qg0.N(mode)) {
                        rs0(vm0.a, 3)
                    } else {
                        // From the first day of the first month to the end of the last month.
                        val rangeStart = oh0.N(MonthConversions.toYearMonth(span.start).a(), timeZone)
                        val lastMonth = MonthConversions.toYearMonth(span.end)
                        // atEndOfMonth gives the month's last day, so a 30-day month ends on day
                        // 30 and a 31-day month on day 31.
                        val rangeEnd = oh0.N(nj2(lastMonth.g.atEndOfMonth()), timeZone)
                        val range = oh0.o(rangeStart, rf0.K(rangeEnd, 6, yv0.a), viewModel.rangeOptions)
                        oh0.m(
                            repository.calendarsFlow(),
                            CalendarQueries.eventsInRange(repository, range, viewModel.eventQueryOptions),
                            viewModel.displayOptions,
                            MonthStateCombiner(viewModel, span, timeZone, mode, null)
                        )
                    }
                    flow = null
                    input = null
                    invoked = true
                    if (rj0.B(f, source, this) === cp0.COROUTINE_SUSPENDED) {
                        outcome = cp0.COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
        }
    }
}
