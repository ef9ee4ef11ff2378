/*
 * Suspend combiner for pairs of flow values, with five variants chosen by kind. invoke builds a
 * new instance of the same kind for the given continuation, stores the two inputs on it, and runs
 * invokeSuspend. That method rethrows a failed result, then combines the stored pair. Inputs are
 * written only to the fresh instance, never to the receiver, so one FlowFilter can serve repeated
 * calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FlowFilter extends ContinuationBase implements ComposeFunction {

    /**
     * Per-call first input, cast to what the kind expects: FilterInput, Long, OptionalValue,
     * CalendarDate or List.
     */
    public Object firstInput;

    public Object secondInput;

    public final byte kind;

    public FlowFilter(int arity, Continuation continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        byte kind = this.kind;
        UnitValue unitValue = UnitValue.UNIT;
        switch (kind) {
            case 0: {
                FlowFilter filter = new FlowFilter(3, (Continuation) continuation, (byte) 0);
                filter.firstInput = (FilterInput) first;
                filter.secondInput = (Set) second;
                return filter.invokeSuspend(unitValue);
            }
            case 1: {
                FlowFilter filter = new FlowFilter(3, (Continuation) continuation, (byte) 1);
                filter.firstInput = (Long) first;
                filter.secondInput = (Long) second;
                return filter.invokeSuspend(unitValue);
            }
            case 2: {
                FlowFilter filter = new FlowFilter(3, (Continuation) continuation, (byte) 2);
                filter.firstInput = (OptionalValue) first;
                filter.secondInput = (OptionalValue) second;
                return filter.invokeSuspend(unitValue);
            }
            case 3: {
                FlowFilter filter = new FlowFilter(3, (Continuation) continuation, (byte) 3);
                filter.firstInput = (CalendarDate) first;
                filter.secondInput = (ContentModifier) second;
                return filter.invokeSuspend(unitValue);
            }
            default: {
                FlowFilter filter = new FlowFilter(3, (Continuation) continuation, (byte) 4);
                filter.firstInput = (List) first;
                filter.secondInput = (Set) second;
                return filter.invokeSuspend(unitValue);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        switch (kind) {
            case 0:
                FilterInput filterInput = (FilterInput) this.firstInput;
                Set set = (Set) this.secondInput;
                UiUtils.throwIfFailed(result);
                // Set computed by SetOps.difference from the incoming set and the input's
                // exclusions.
                Set setDifference = SetOps.difference(set, (Iterable) filterInput.exclusions);
                Iterable items = filterInput.items;
                // If that set is empty, the original items are returned as they are, with no copy.
                // Otherwise a new list keeps only the items whose CountdownEvent id is not in the
                // set.
                if (!setDifference.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    for (Object next : items) {
                        // Ids are boxed to Long for the lookup, so the set must hold Long values
                        // for any item to be dropped.
                        if (!setDifference.contains(new Long(((CountdownEvent) next).id))) {
                            arrayList.add(next);
                        }
                    }
                    items = arrayList;
                }
                return items;
            case 1:
                Long first = (Long) this.firstInput;
                Long second = (Long) this.secondInput;
                UiUtils.throwIfFailed(result);
                // Pairs the two longs, nulls included, in input order.
                return new LongPair(first, second);
            case 2:
                OptionalValue optionalValue = (OptionalValue) this.firstInput;
                OptionalValue otherValue = (OptionalValue) this.secondInput;
                UiUtils.throwIfFailed(result);
                // A null first value gives false; otherwise the result is true when the two differ
                // by equals. For example, (a, a) gives false and (a, b) gives true.
                return Boolean.valueOf(optionalValue == null ? false : true ^ optionalValue.equals(otherValue));
            case 3:
                CalendarDate calendarDate = (CalendarDate) this.firstInput;
                ContentModifier contentModifier = (ContentModifier) this.secondInput;
                UiUtils.throwIfFailed(result);
                return CalendarUtils.createLazyResult(calendarDate, contentModifier);
            default:
                List list = (List) this.firstInput;
                Set excluded = (Set) this.secondInput;
                UiUtils.throwIfFailed(result);
                // Delegates to excludeAll with the list and the set.
                return ContextUtils.excludeAll(list, excluded);
        }
    }
}
