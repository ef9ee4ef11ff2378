/*
 * Tracks one job registration: its host, key, handlers, argument, block, plus a mutable index and
 * handle. dispose releases whatever the handle currently holds. A Waiter is resumed with the index
 * and the host's registry, a Disposable is disposed, and a null handle or any other object is left
 * alone.
 */
package unnamed;

public final class JobTracker {
   public final JobHost host;
   public final Object key;
   public final ComposableBuilder registration;
   public final ComposableBuilder resultHandler;
   public final Object argument;
   public final ContinuationBase block;
   public final ComposableBuilder cancelHandler;
   public int index;
   public Object handle;

   public JobTracker(JobHost host, Object key, ComposableBuilder registration, ComposableBuilder resultHandler, Object argument, ContinuationBase block, ComposableBuilder cancelHandler) {
      this.host = host;
      this.key = key;
      this.registration = registration;
      this.resultHandler = resultHandler;
      this.argument = argument;
      this.block = block;
      this.cancelHandler = cancelHandler;
      // Starts at -1 and is passed to Waiter.resume exactly as stored, so a Waiter handle disposed
      // before the index is assigned receives -1.
      this.index = -1;
   }

   public final void dispose() {
      Object handle = this.handle;
      if (handle instanceof Waiter) {
         ((Waiter)handle).resume(this.index, this.host.registry);
         return;
      }

      Disposable disposable;
      if (handle instanceof Disposable) {
         disposable = (Disposable)handle;
      } else {
         disposable = null;
      }

      if (disposable != null) {
         disposable.dispose();
      }
   }
}
