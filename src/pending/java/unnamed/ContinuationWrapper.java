/*
 * Continuation frame for ResultOwner.process: each resume stores the value in result and calls
 * process again with this frame, which keeps flow, result and label between calls.
 */
package unnamed;

public final class ContinuationWrapper extends tm0 {

   public MutationQueue flow;
   public Object result;
   public int label;
   public final ResultOwner owner;


   public ContinuationWrapper(ResultOwner owner, tm0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(this);
   }
}
