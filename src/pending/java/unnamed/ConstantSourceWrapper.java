/*
 * Wraps a ContentSource in a ClosableSource that always reports itself open and returns the
 * wrapped source.
 */
package unnamed;

public final class ConstantSourceWrapper implements ClosableSource {

   public final ContentSource source;


   public ConstantSourceWrapper(ContentSource source) {
      this.source = source;
   }

   @Override
   public final boolean isClosed() {
      return false;
   }

   @Override
   public final ContentSource getSource() {
      return this.source;
   }
}
