package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

/**
 * Keeps started, scope, job and channel across suspension of runCoroutineBlocking.
 */
public final class SuspendState extends tm0 {
    /** The suspension marker, read by callers as SuspendState.COROUTINE_SUSPENDED. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

   public AtomicBoolean started;

   public SuspendScope scope;

   public Job job;

   public ChannelHandle channel;

   public Object result;

   public int resumeFlags;

   public SuspendState(Continuation completion) {
	  super(completion);
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      // The sign bit marks a resume, so re-entry continues from the saved state instead of
      // starting over.
      this.resumeFlags |= Integer.MIN_VALUE;
      return ComposeHelpers2.runCoroutineBlocking(this);
   }
}
