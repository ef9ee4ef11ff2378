/*
 * Reacts to a queue source load. On error it reports the failure to the queue. On success it
 * stores the source, rebuilds the PresetData and marks the queue loaded. It then hands the
 * callbacks that were waiting to a notifier posted on the queue's handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class QueueDrainCallback extends AppHelpers {
    public final QueueHolder holder;

    public QueueDrainCallback(QueueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.holder.queue.onLoadFailed(throwable);
    }

    @Override
    public final void onNavigate(QueueSource queueSource) {
        QueueHolder holder = this.holder;
        holder.snapshot = queueSource;
        QueueState queue;
        // The last PresetData argument comes from ExecutorHelper.create on API 34 and above, and
        // from loadEmojiConsistencySet below that.
        holder.presetData = new PresetData(holder.snapshot, (queue = holder.queue).source, queue.clock, Build.VERSION.SDK_INT >= 34 ? ExecutorHelper.create() : CommonUtils.loadEmojiConsistencySet());
        QueueState current = holder.queue;
        ArrayList pending = new ArrayList<>();
        ((ReadWriteLock) current.lock).writeLock().lock();

        // Under the write lock, the state is set and the waiting callbacks are moved to a local
        // list. This lets them be notified later without holding the lock.
        try {
            current.loadState = 1;
            pending.addAll(current.pending);
            current.pending.clear();
        } finally {
            ((ReadWriteLock) current.lock).writeLock().unlock();
        }

        // Posting to the handler runs the notifications on that handler's thread, together with
        // the load state just written.
        current.handler.post(new CallbackNotifier(pending, current.loadState, null));
    }
}
