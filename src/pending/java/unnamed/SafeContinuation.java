/*
 * Guards a continuation against being resumed twice. result starts as COROUTINE_SUSPENDED, and
 * resumeWith changes it by compare-and-set, so only one resume ever reaches the delegate.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, CallerFrame {

   /**
    * Atomic updater over the volatile result field, used for every state change.
    */
   public static final AtomicReferenceFieldUpdater RESULT_UPDATER;
   public final Continuation delegate;
   private volatile Object result;


   static {
      RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
   }

   public SafeContinuation(Continuation delegate) {
      CoroutineSingletons initial = CoroutineSingletons.COROUTINE_SUSPENDED;
      this.delegate = delegate;
      this.result = initial;
   }

   @Override
   public final CallerFrame getCallerFrame() {
      Continuation delegate = this.delegate;
      CallerFrame frame;
      if (delegate instanceof CallerFrame) {
         frame = (CallerFrame)delegate;
      } else {
         frame = null;
      }

      return frame;
   }

   @Override
   public final Context2 getContext() {
      return this.delegate.getContext();
   }

   /**
    * While result is UNDECIDED, the value is stored in it instead of being forwarded. While it is
    * COROUTINE_SUSPENDED, the state moves to RESUMED and the delegate is resumed; any other state
    * reports an error. A failed compare-and-set retries only while the expected state still holds,
    * after which the outer loop reads the state again.
    */
   @Override
   public final void resumeWith(Object value) {

      while(true) {
         Object current = this.result;
         CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
         if(current == undecided) {
            do {
               if(RESULT_UPDATER.compareAndSet(this, undecided, value)) {
                  return;
               }
            } while(RESULT_UPDATER.get(this) == undecided);

            continue;
         }

         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         if(current != suspended) {
            StateErrors.alreadyResumed("Already resumed");
            return;
         }

         CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
         do {
            if(RESULT_UPDATER.compareAndSet(this, suspended, resumed)) {
               this.delegate.resumeWith(value);
               return;
            }
         } while(RESULT_UPDATER.get(this) == suspended);
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SafeContinuation for ");
      builder.append(this.delegate);
      return builder.toString();
   }
}
