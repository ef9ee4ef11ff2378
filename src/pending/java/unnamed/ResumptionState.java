/*
 * A continuation that, when resumed, stores the result, sets the sign bit of state and calls the
 * owner's process with itself.
 */
package unnamed;

public final class ResumptionState extends Continuation2 {
   public Object result;
   public int state;
   public final StateOwner owner;

   public ResumptionState(StateOwner owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // OR-ing in the sign bit keeps the lower bits of state intact.
      this.state |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
