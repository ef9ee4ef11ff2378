/*
 * A continuation frame that saves the value it resumes with, sets the top bit of label, and passes
 * itself back into owner.process, which works out the result.
 */
package unnamed;

public final class SuspendingCallSite extends ContinuationFrame {
   public final CallOwner owner;
   public Object result;
   public int label;
   public PendingCall pending;

   public SuspendingCallSite(CallOwner owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
