/*
 * Plain mutable holder grouping an atomic started flag, a Job, a result value and resume flags,
 * plus a shared copy of the suspension marker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class SuspendState {
    /** The suspension marker, read by callers as SuspendState.COROUTINE_SUSPENDED. */
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

   public AtomicBoolean started;

   public Job job;

   public Object result;

   public int resumeFlags;
}
