/*
 * Suspend block that sends an account request into the view model's requestTrigger flow, built
 * from the three captured longs as an AccountId. invoke makes a fresh copy of the task through
 * create, bound to the caller's continuation, and runs its body once with Unit. If the same id is
 * already pending, the body bumps retryCount instead of setting it again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CounterUpdateTask extends ContinuationBase implements ContentLambda {
    public final AccountViewModel viewModel;
    public final long first;
    public final long second;
    public final long third;

    public CounterUpdateTask(AccountViewModel viewModel, long first, long second, long third, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        CoroutineScope syncRequest = (CoroutineScope) firstArg;
        // create copies the view model and the three ids into a new task; the scope passed as data
        // is not kept.
        CounterUpdateTask auto = (CounterUpdateTask) create((Continuation) secondArg, syncRequest);
        Unit unit = Unit.INSTANCE;
        auto.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation createdContinuation, Object data) {
        long second = this.second;
        long third = this.third;
        return new CounterUpdateTask(this.viewModel, this.first, second, third, createdContinuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resumed result carries one.
        CoroutineUtils.throwOnFailure(result);
        AccountViewModel dispatchSyncRequest = this.viewModel;
        AccountId request = new AccountId(this.first, this.second, this.third);
        MutableStateFlow pending = dispatchSyncRequest.requestTrigger;
        // MutableStateFlow drops a value equal to its current one, so resending the same id would
        // not reach collectors; raising retryCount gives them a change instead. Example: the
        // trigger holds (1,2,3) and the request is (1,2,3), so retryCount goes from 0 to 1 and the
        // trigger is left as it is.
        if (ResultParser.areEqual(pending.getValue(), request)) {
            MutableStateFlow retry = dispatchSyncRequest.retryCount;
            retry.setValue(((Number) retry.getValue()).intValue() + 1);
        } else {
            pending.setValue(request);
        }

        return Unit.INSTANCE;
    }
}
