/*
 * A coroutine block that, when given a non-null array of ids, resets the screen's filter states,
 * applies that array as both the applied and the selected ids, and then calls onDone. create
 * copies every captured value into a fresh instance for each run, and invoke builds one and runs
 * its body at once.
 */
package unnamed;

public final class CalendarResetContinuation extends SuspendBlock implements ContentLambda {
    public final long[] $import;
    public final ComposeBlock $onDone;
    public final StateHolder $importFilter;
    public final StateHolder $calendarFilter;
    public final StateHolder $eventFilter;
    public final StateHolder $taskFilter;
    public final StateHolder $selectedIds;
    public final StateHolder $rangeState;
    public final StateHolder $exportFilter;
    public final StateHolder $appliedIds;

    public CalendarResetContinuation(long[] importIds, ComposeBlock onDone, StateHolder importFilter, StateHolder calendarFilter, StateHolder eventFilter, StateHolder taskFilter, StateHolder selectedIds, StateHolder rangeState, StateHolder exportFilter, StateHolder appliedIds, CoroutineStep continuation) {
        super(2, continuation);
        this.$import = importIds;
        this.$onDone = onDone;
        this.$importFilter = importFilter;
        this.$calendarFilter = calendarFilter;
        this.$eventFilter = eventFilter;
        this.$taskFilter = taskFilter;
        this.$selectedIds = selectedIds;
        this.$rangeState = rangeState;
        this.$exportFilter = exportFilter;
        this.$appliedIds = appliedIds;
    }

    @Override
    public final CoroutineStep create(CoroutineStep continuation, Object obj) {
        return new CalendarResetContinuation(this.$import, this.$onDone, this.$importFilter, this.$calendarFilter, this.$eventFilter, this.$taskFilter, this.$selectedIds, this.$rangeState, this.$exportFilter, this.$appliedIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarResetContinuation) create((CoroutineStep) obj2, (LaunchScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure instead of a normal value.
        CoroutineUtils.throwOnFailure(obj);
        // A null array leaves all state untouched and skips onDone.
        if (this.$import != null) {
            GalleryScreen.resetState(this.$importFilter, this.$calendarFilter, this.$eventFilter, this.$taskFilter, this.$selectedIds, this.$rangeState, this.$exportFilter);
            // These are set after resetState, which also receives selectedIds, so the imported ids
            // end up as the final value of both holders. Both holders get the same array instance.
            this.$appliedIds.setValue(this.$import);
            this.$selectedIds.setValue(this.$import);
            this.$onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
