/*
 * Handles widget-related broadcasts by filtering each intent's action, then choosing two flags
 * before handing the work to a coroutine. The first flag comes from package actions or from a
 * throttle that all instances share. The second comes from the reboot actions and a five-second
 * gate on provider-change broadcasts. The allowed-action and package-action sets are loaded lazily
 * through ActionsLoader. The reboot set is built in the constructor. onReceive calls goAsync and
 * passes the PendingResult, the application context and both flags into ReceiverWork, which is
 * launched on a new Job.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import de.pelrelor.calendula.widget.WidgetUpdateReceiver;

import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractWidgetReceiver extends BroadcastReceiver {
    public final Set rebootActions;
    public final LazyValue packageActions;
    public final LazyValue allowedActions;
    /**
     * Static, so one last-run timestamp is shared by every receiver instance in the process.
     */
    public static final ThrottleRule throttle = new ThrottleRule((byte) 16);

    public AbstractWidgetReceiver() {
        this.rebootActions = CollectionUtils.setOf(new String[]{"android.intent.action.BOOT_COMPLETED",
                "android.intent.action.MY_PACKAGE_REPLACED"});
        this.packageActions = new LazyValue(new ActionsLoader(this, (byte) 0));
        this.allowedActions = new LazyValue(new ActionsLoader(this, (byte) 1));
    }

    public abstract Object handle(Context context, Object continuation);

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        long delay;
        // Throws NullPointerException early if either argument is null.
        ctx.getClass();
        intent.getClass();
        // An action outside the allowed set is ignored before any flags are computed or goAsync is
        // called.
        if (!CollectionOps.contains((Iterable) (Set) this.allowedActions.getValue(), intent.getAction())) {
            return;
        }
        ctx = ctx.getApplicationContext();
        boolean isProviderRefresh = false;
        if (!CollectionOps.contains((Iterable) (Set) this.packageActions.getValue(), intent.getAction())) {
            // Assumes this receiver is a WidgetUpdateReceiver; any other subclass throws
            // ClassCastException here.
            WidgetUpdateReceiver concrete = (WidgetUpdateReceiver) this;
            if (CollectionOps.contains((Iterable) concrete.getTriggerActions(), intent.getAction())) {
                ThrottleRule throttle = AbstractWidgetReceiver.throttle;
                Object marker = ThrottleUtils.MARKER;
                long now = SystemClock.elapsedRealtime();
                delay = concrete.getUpdateIntervalMillis();
                AtomicLong lastRun = (AtomicLong) throttle.lastRun;
                long priorMs = lastRun.get();
                // A trigger refreshes only on the first run or once the interval has passed, and
                // only the caller whose compareAndSet wins records the time; e.g. interval 60000
                // ms, last run at 100000, now 130000 gives 30000 < 60000, so no refresh.
                boolean shouldDispatch = (priorMs == 0L) || ((now - priorMs) >= delay);
                if (shouldDispatch && lastRun.compareAndSet(priorMs, now)) {
                    isProviderRefresh = true;
                }
            }
        } else {
            isProviderRefresh = true;
        }
        boolean isRebootHandled;
        // Boot and package-replaced broadcasts set the flag false; every other action is first
        // recorded on the receiver, with a null action stored as the empty string.
        if (CollectionOps.contains((Iterable) this.rebootActions, intent.getAction())) {
            isRebootHandled = false;
        } else {
            String action = intent.getAction();
            if (action == null) {
                action = "";
            }
            ((WidgetUpdateReceiver) this).setCurrentAction(action);
            if (action.equals("android.intent.action.PROVIDER_CHANGED")) {
                // Within 5 s of the last provider change only one broadcast is let through
                long lastChange = ProviderGate.lastChangeMs.get();
                // E.g. a last change 2000 ms ago leaves 3000 remaining, so only the first caller
                // to claim the flag passes; with no recorded change the remaining time is 0 and
                // every call passes.
                long remaining = lastChange == 0L ? 0L : 5000L - (SystemClock.elapsedRealtime() - lastChange);
                isRebootHandled = !(remaining > 0L && !ProviderGate.claimed.compareAndSet(false, true));
            } else {
                isRebootHandled = true;
            }
        }
        // goAsync keeps the broadcast alive after onReceive returns; the PendingResult is handed
        // to the work.
        BroadcastReceiver.PendingResult result = this.goAsync();

        kotlinx.coroutines.Job job = JobFactory.create();
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = DispatcherRegistry.DEFAULT;

        ReceiverWork work = new ReceiverWork(isProviderRefresh, ctx, this, isRebootHandled, result, null);
        // Each broadcast gets its own new Job, combined with the shared dispatcher.
        RingModeResolver.launchDefault(ScopeFactory.create(CoroutineContexts.plus(job, SharedDispatcher.INSTANCE)), null, null, work, 3);
    }
}
