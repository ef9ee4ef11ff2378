/*
 * A function that ignores its frame argument apart from a null check and returns the
 * ConstantSource it was built with.
 */
package unnamed;

public final class ConstantGetter implements Function1 {
   public final int classId;
   public final ConstantSource fromFrame;

   public ConstantGetter(ConstantSource fromFrame, int classId) {
      this.classId = classId;
      this.fromFrame = fromFrame;
   }

   @Override
   public final Object invoke(Object o) {
      int classId = this.classId;
      ConstantSource source = this.fromFrame;
      // A non-FrameTransform argument throws ClassCastException here, and getClass() below throws
      // NullPointerException for null.
      FrameTransform frame = (FrameTransform) o;
      // Every classId runs the same code and returns the same source.
      switch (classId) {
         case 0:
            frame.getClass();
            return source;
         case 1:
            frame.getClass();
            return source;
         case 2:
            frame.getClass();
            return source;
         default:
            frame.getClass();
            return source;
      }
   }
}
