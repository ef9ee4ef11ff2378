/*
 * Calls task on whichever thread runs this, maps any Exception to a null result, then posts a
 * ResultRunnable holding callback and result to handler's thread.
 */
package unnamed;

import android.os.Handler;

public final class AsyncResultPoster implements Runnable {

   public TaskCallable task;

   public ResultCallback callback;

   public Handler handler;

   @Override
   public final void run() {
      Object result;
      try {
         result = this.task.call();
      } catch (Exception e) {
         result = null;
      }

      ResultCallback target = this.callback;
      this.handler.post(new ResultRunnable(target, result, false, (byte)4));
   }
}
