/*
 * A zero-argument callback that calls one stored action with an argument built from a
 * MutableState, chosen by classId, and then returns Unit.
 */
package unnamed;

public final class ActionRunner3 implements Function0 {
   public final int classId;
   public final Function1 action;
   public final MutableState valueSource;

   public ActionRunner3(Function1 action, MutableState valueSource, int classId) {
      super();
      this.classId = classId;
      this.action = action;
      this.valueSource = valueSource;
   }

   @Override
   public final Object invoke() {
      int classId = this.classId;
      Unit result = Unit.INSTANCE;
      MutableState valueSource = this.valueSource;
      Function1 action = this.action;
      // classId 0 and 1 wrap the state in StateAction or StateUpdater. Any other value passes the
      // state's current value cast to String, so a non-String value throws ClassCastException.
      switch (classId) {
         case 0:
            action.invoke(new StateAction(valueSource, 27));
            return result;
         case 1:
            action.invoke(new StateUpdater(valueSource, 19));
            return result;
         default:
            action.invoke((String) valueSource.getValue());
            return result;
      }
   }
}
