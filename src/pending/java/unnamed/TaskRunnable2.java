/*
 * Runs one of several jobs chosen by a kind byte that is fixed at construction, casting target and
 * payload to the types that branch expects. The jobs are: detaching a tracker and adopting a
 * placement on a view holder, forwarding a typeface, logging and inserting a scheduled entry,
 * draining a task queue in batches, calling an acceptor or completer, running a task and then
 * releasing a holder, starting tracking for a load request, and moving the outcome of a future or
 * deferred into a completer. A kind paired with objects of other types makes run throw
 * ClassCastException.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class TaskRunnable2 implements Runnable {
   public final byte kind;
   public final Object target;
   /**
    * Not final, because the queue-draining branch replaces it with each next task, so a
    * re-dispatched runnable resumes with the right task.
    */
   public Object payload;

   public TaskRunnable2(Object target, Object payload, byte kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Sets the same three fields as the other constructor but takes the payload first; the boolean
    * is never stored or read.
    */
   public TaskRunnable2(Object payload, Object target, boolean payloadFirst, byte kind) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * Looks up the running work for the payload id while holding the processor lock, then releases
    * that lock before taking the request lock, so the two locks are never held together. When the
    * work has constraints other than NONE, the entry and a newly created task are both stored
    * under the same snapshot key in the request's two maps.
    */
   private final void startTracking() {
      WorkProcessor processor = ((LoadRequest)this.target).owner.cache;
      String id = (String)this.payload;
      SnapshotEntry entry;
      synchronized(processor.lock) {
         RunningWork running = processor.getRunning(id);
         if (running != null) {
            entry = running.entry;
         } else {
            entry = null;
         }
      }

      // A null entry means no work is running for the id. Entries whose constraints equal NONE are
      // also skipped, so nothing is tracked for them.
      if (entry != null && !PredicateOps.areEqual(WorkConstraints.NONE, entry.constraints)) {
         synchronized(((LoadRequest)this.target).lock) {
            ((LoadRequest)this.target).entries.put(ComposeHelpers.toSnapshot(entry), entry);
            LoadRequest request = (LoadRequest)this.target;
            Task task = TaskFactory.create(request.context, entry, request.config.executor, request);
            ((LoadRequest)this.target).tasks.put(ComposeHelpers.toSnapshot(entry), task);
         }
      }
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0: {
            Placement placement = (Placement)this.payload;
            ViewHolder holder = (ViewHolder)this.target;
            // The holder's current tracker is told it is detached before a new placement can take
            // its place.
            Tracker tracker = holder.activeTracker;
            if (tracker != null) {
               TrackerCallback callback = tracker.callback;
               if (callback != null) {
                  callback.onDetach(tracker);
               }
            }

            View hostView = (View)holder.hostView;
            // The placement is adopted only while the host view is attached, which is when
            // getWindowToken is non-null. A placement that is not ready but has pending work is
            // applied with zeros and false flags first; any other placement is dropped.
            if (hostView != null && hostView.getWindowToken() != null) {
               if (placement.isReady()) {
                  holder.current = placement;
               } else if (placement.pending != null) {
                  placement.apply(0, 0, false, false);
                  holder.current = placement;
               }
            }

            // Cleared in every path, including when the view is detached or the placement is
            // dropped.
            holder.pendingTask = null;
            break;
         }
         case 1: {
            Wrapper wrapper = (Wrapper)this.payload;
            Typeface typeface = (Typeface)this.target;
            CalendarUtils calendarUtils = (CalendarUtils)wrapper.target;
            // When the wrapper holds no target, the typeface is discarded.
            if (calendarUtils != null) {
               calendarUtils.onTypefaceChanged(typeface);
            }
            break;
         }
         case 2: {
            Logger logger = Logger.get();
            String tag = Scheduler.tag;
            SnapshotEntry entry = (SnapshotEntry)this.payload;
            logger.log(tag, "Scheduling work " + entry.id);
            ((Scheduler)this.target).store.insert(entry);
            break;
         }
         case 3: {
            // Counts tasks run in this call. It is never reset, so once it reaches 16 the dispatch
            // check runs after every later task.
            int count = 0;
            try {
               while(true) {
                  try {
                     ((Runnable)this.payload).run();
                  } catch (Throwable e) {
                     // A failing task is only logged, and the loop goes on to the next one.
                     ContextUtils.logError(ContentDefaults.TAG, e);
                  }

                  Runnable next = ((TaskQueue)this.target).nextTask();
                  if (next == null) {
                     // The loop ends as soon as the queue has no further task.
                     return;
                  }

                  this.payload = next;
                  // after every 16 tasks the worker may hand itself back to the executor
                  if (++count >= 16) {
                     TaskQueue queue = (TaskQueue)this.target;
                     // When dispatch is needed, this runnable, which now holds the next task, is
                     // handed back to the queue's executor, and this call returns. For example,
                     // with 40 tasks queued and dispatch always needed, one call runs 16 tasks and
                     // then hands the 17th to a new run.
                     if (ListUtils.isDispatchNeeded(queue.executor, queue)) {
                        TaskQueue dispatchQueue = (TaskQueue)this.target;
                        ListUtils.dispatch(dispatchQueue.executor, dispatchQueue, this);
                        return;
                     }
                  }
               }
            } catch (Throwable e) {
               // Reached only by failures outside a task, such as those from nextTask or dispatch.
               // The active-worker count is decremented under the queue lock, and the failure is
               // rethrown.
               TaskQueue queue = (TaskQueue)this.target;
               synchronized(queue.lock) {
                  TaskQueue.activeWorkers.decrementAndGet(queue);
               }
               throw e;
            }
         }
         case 4:
            ((Acceptor)this.payload).accept(this.target);
            break;
         case 5:
            ((Completer)this.target).attach((Observer)this.payload);
            break;
         case 6:
            try {
               ((Runnable)this.target).run();
            } finally {
               // Runs in finally, so the holder is released under its own lock even when the
               // runnable throws.
               synchronized(((Releaser)this.payload).lock) {
                  ((Releaser)this.payload).release();
               }
            }
            break;
         case 7:
            this.startTracking();
            break;
         case 8: {
            // A cancelled future never has get called; the completer is cancelled instead.
            Future future = (TaskFuture)this.payload;
            boolean cancelled = future.isCancelled();
            Completer completer = (Completer)this.target;
            if (!cancelled) {
               // waits through interrupts and restores the interrupt flag afterwards
               boolean interrupted = false;
               Object value;
               ExecutionException failure = null;
               try {
                  while(true) {
                     try {
                        value = future.get();
                        break;
                     } catch (InterruptedException e) {
                        interrupted = true;
                     }
                  }
               } catch (ExecutionException e) {
                  // A failed future completes the completer with a ParseFailure that wraps the
                  // cause. requireNonNull throws NullPointerException when the exception carries
                  // no cause.
                  value = null;
                  failure = e;
               } finally {
                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
               }

               if (failure != null) {
                  Throwable cause = failure.getCause();
                  Objects.requireNonNull(cause);
                  completer.complete(new ParseFailure(cause));
               } else {
                  completer.complete(value);
               }
            } else {
               completer.cancel(null);
            }
            break;
         }
         default: {
            // Same flow as the future branch, but awaited through SyncState.await on a Deferred.
            Deferred deferred = (Deferred)this.payload;
            boolean cancelled = deferred.isCancelled();
            Completer completer = (Completer)this.target;
            if (cancelled) {
               completer.cancel(null);
            } else {
               try {
                  // SyncState.await may throw ExecutionException without declaring it
                  if (false) {
                     throw (ExecutionException)null;
                  }
                  completer.complete(SyncState.await(deferred));
               } catch (ExecutionException e) {
                  Throwable cause = e.getCause();
                  // Without a cause there is nothing to wrap, so an InternalFailure initialised
                  // with the PredicateOps class name is thrown instead of completing the
                  // completer.
                  if (cause == null) {
                     InternalFailure failure = new InternalFailure();
                     PredicateOps.initFailure(failure, PredicateOps.class.getName());
                     throw failure;
                  }

                  completer.complete(new ParseFailure(cause));
               }
            }
            break;
         }
      }

   }
}
