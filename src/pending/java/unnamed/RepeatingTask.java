/*
 * Coroutine body with three variants chosen by kind. Kind 0 moves a ListScrollState to a given
 * item index. Kind 1 passes the index and true to m on a ShapeStyle. Kind 2 shifts a month offset
 * stored in a PreferenceBag by the index. invoke builds a fresh task through create and runs it at
 * once with Unit. Kinds 0 and 1 carry their target in source from construction; kind 2 receives
 * the PreferenceBag as the receiver passed to create.
 */
package unnamed;

public final class RepeatingTask extends ContinuationBase implements ContentLambda4 {
    public Object source;
    public final byte kind;
    public final int index;

    public RepeatingTask(ScrollableHost source, int index, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ScrollingScope scrollingScope = (ScrollingScope) obj;
                ((RepeatingTask) create((Continuation) obj2, scrollingScope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            case 1:
                ScrollingScope scrollingScope2 = (ScrollingScope) obj;
                ((RepeatingTask) create((Continuation) obj2, scrollingScope2)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                PreferenceBag preferenceBag = (PreferenceBag) obj;
                ((RepeatingTask) create((Continuation) obj2, preferenceBag)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 ignore the receiver and reuse the captured source.
                return new RepeatingTask((ListScrollState) this.source, this.index, continuation, (byte) 0);
            case 1:
                return new RepeatingTask((ShapeStyle) this.source, this.index, continuation, (byte) 1);
            default:
                RepeatingTask repeatingTask = new RepeatingTask(this.index, continuation);
                // Only kind 2 takes the receiver as source, so its PreferenceBag is known only
                // after create runs.
                repeatingTask.source = obj;
                return repeatingTask;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object monthValue;
        UnitValue unitValue = UnitValue.INSTANCE;
        int target = this.index;
        switch (this.kind) {
            case 0:
                UiUtils.throwIfFailed(obj);
                ListScrollState listScrollState = (ListScrollState) this.source;
                ScrollPosition position = listScrollState.position;
                // When the list is not already at the target with zero offset, pending prefetch is
                // cancelled and cleared, and an AnimatedDrawable layout info, if present, is
                // reset.
                if (position.index.getInt() != target || position.offset.getInt() != 0) {
                    PrefetchState prefetchState = listScrollState.prefetch;
                    prefetchState.cancel();
                    prefetchState.pending = null;
                    prefetchState.pendingIndex = -1;
                    Object layoutInfo = listScrollState.layoutInfo();
                    if (!(layoutInfo instanceof AnimatedDrawable)) {
                        layoutInfo = null;
                    }
                    AnimatedDrawable animatedDrawable = (AnimatedDrawable) layoutInfo;
                    if (animatedDrawable != null) {
                        animatedDrawable.reset();
                    }
                }
                // The position update, the lastKey reset and the remeasure request run in every
                // case; remeasurement is requested only when a handle exists.
                position.update(target, 0);
                position.lastKey = null;
                ComposeFactories composeFactories = listScrollState.remeasurement;
                if (composeFactories != null) {
                    composeFactories.invalidate();
                }
                return unitValue;
            case 1:
                UiUtils.throwIfFailed(obj);
                ((ShapeStyle) this.source).m(target, true);
                return unitValue;
            default:
                PreferenceBag preferenceBag = (PreferenceBag) this.source;
                UiUtils.throwIfFailed(obj);
                PreferenceKey preferenceKey = WidgetPreferenceKeys.MONTH_OFFSET;
                // A missing key counts as the current month, computed from today in the system
                // zone.
                Integer num = (Integer) preferenceBag.get(preferenceKey);
                if (num != null) {
                    monthValue = num;
                } else {
                    SharedContext sharedContext = Dispatchers.DEFAULT;
                    monthValue = new Integer(CalendarWidgetUtils.toMonthIndex(CalendarWidgetUtils.todayDate(ComposeHelpers.systemZoneTime())));
                }
                // The target is a delta on the stored month: a stored 10 with target -1 gives 9,
                // and target 0 keeps the same month.
                int intValue = ((Integer) monthValue).intValue() + target;
                SharedContext sharedContext2 = Dispatchers.DEFAULT;
                // the current month is stored as the absence of the key
                if (intValue == CalendarWidgetUtils.toMonthIndex(CalendarWidgetUtils.todayDate(ComposeHelpers.systemZoneTime()))) {
                    preferenceBag.remove(preferenceKey);
                } else {
                    preferenceBag.set(preferenceKey, new Integer(intValue));
                }
                return unitValue;
        }
    }

    /**
     * Constructor for kind 2, which leaves source null until create fills it in.
     */
    public RepeatingTask(int index, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.index = index;
    }
}
