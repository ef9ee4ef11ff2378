/*
 * A modifier node that sizes from the child's intrinsic width, choosing min or max by direction.
 * Both the intrinsic height and intrinsic width queries answer with the child's intrinsic width
 * for the given size. calculateConstraints reads the height out of the incoming constraints, asks
 * for the intrinsic width at that height, clamps negative results to 0, and builds constraints
 * from 0, Integer.MAX_VALUE and that value twice. For example, a max intrinsic width of 120 gives
 * create(0, MAX_VALUE, 120, 120).
 */
package unnamed;

public final class IntrinsicSizeNode extends ModifierNodeBase {
   public Direction direction;
   /**
    * Returned as is by isEnforced; this node never sets it.
    */
   public boolean enforced;

   public IntrinsicSizeNode(byte flags) {
      super(flags);
   }

   @Override
   public final boolean isEnforced() {
      return this.enforced;
   }

   @Override
   public final int minIntrinsicHeight(MeasureScope scope, Measurable measurable, int size) {
      if (this.direction == Direction.Min) {
         size = measurable.minIntrinsicWidth(size);
      } else {
         size = measurable.maxIntrinsicWidth(size);
      }

      return size;
   }

   @Override
   public final int minIntrinsicWidth(MeasureScope scope, Measurable measurable, int size) {
      if (this.direction == Direction.Min) {
         size = measurable.minIntrinsicWidth(size);
      } else {
         size = measurable.maxIntrinsicWidth(size);
      }

      return size;
   }

   @Override
   public final long calculateConstraints(Measurable measurable, long constraints) {
      int height;
      if (this.direction == Direction.Min) {
         height = measurable.minIntrinsicWidth(ConstraintUtils.heightOf(constraints));
      } else {
         height = measurable.maxIntrinsicWidth(ConstraintUtils.heightOf(constraints));
      }

      // A negative intrinsic result becomes 0, so the value passed to create is never below 0.
      if (height < 0) {
         height = 0;
      }

      if (height < 0) {
         Preconditions.checkArgument("height must be >= 0");
      }

      constraints = ConstraintFactory.create(0, Integer.MAX_VALUE, height, height);
      return constraints;
   }
}
