/*
 * Continuation frame for WidgetManagerHelper.run: each resume stores the value in result and calls
 * helper.run again with this frame, which keeps delegateState, result and label between calls.
 */
package unnamed;

public final class ResultWrapper extends tm0 {

   public WidgetManagerHelper delegateState;
   public Object result;
   public int label;
   public final WidgetManagerHelper helper;


   public ResultWrapper(WidgetManagerHelper helper, tm0 completion) {
      super(completion);
      this.helper = helper;
   }

   @Override
   public final Object u(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return this.helper.run(this);
   }
}
