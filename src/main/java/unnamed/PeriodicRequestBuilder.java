/*
 * Wraps WorkManager's periodic request builder. The constructor fixes the worker class and repeat
 * interval, setInitialDelay or its alias setDelay can set the first-run delay, and build wraps the
 * finished request in a PeriodicRequest.
 */
package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

/** WorkManager's PeriodicWorkRequest.Builder, with the member names the app calls. */
public final class PeriodicRequestBuilder {
    public final PeriodicWorkRequest.Builder builder;

    public PeriodicRequestBuilder(Class<? extends ListenableWorker> worker, long interval, TimeUnit unit) {
        this.builder = new PeriodicWorkRequest.Builder(worker, interval, unit);
    }

    public PeriodicRequestBuilder setInitialDelay(long delay, TimeUnit unit) {
        builder.setInitialDelay(delay, unit);
        return this;
    }

    /**
     * Has the same effect as setInitialDelay and also returns this for chaining.
     */
    public PeriodicRequestBuilder setDelay(long delay, TimeUnit unit) {
        return setInitialDelay(delay, unit);
    }

    public PeriodicRequest build() {
        return new PeriodicRequest(builder.build());
    }
}
