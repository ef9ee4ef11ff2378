/*
 * A zero-argument callback that changes a TimeTarget in a way chosen by classId and then returns
 * Unit.
 */
package unnamed;

public final class AdjustRunnable implements Function0 {
   public final int classId;
   public final TimeTarget timeProvider;

   public AdjustRunnable(TimeTarget timeProvider, int classId) {
      super();
      this.classId = classId;
      this.timeProvider = timeProvider;
   }

   @Override
   public final Object invoke() {
      int classId = this.classId;
      Unit result = Unit.INSTANCE;
      TimeTarget target = this.timeProvider;
      switch (classId) {
         case 0:
            // Targets that are not a ToggleTarget are left as they are.
            if (target instanceof ToggleTarget) {
               ((ToggleTarget) target).setToggled(true);
            }

            return result;
         case 1:
            // 12 is subtracted only when isAfternoon and canAdjust both allow it, so 15 becomes 3.
            // The default case adds 12 under the opposite afternoon test, so 9 becomes 21.
            if (TimeOps.isAfternoon(target) && TimeOps.canAdjust(target, target.getSelection())) {
               target.setHour(target.getHour() - 12);
            }

            return result;
         default:
            if (!TimeOps.isAfternoon(target) && TimeOps.canAdjust(target, target.getSelection())) {
               target.setHour(target.getHour() + 12);
            }

            return result;
      }
   }
}
