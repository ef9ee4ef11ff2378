/*
 * Implements ValueSource by returning the WrappedValue given at construction, the same one on
 * every call.
 */
package unnamed;

public final class ValueHolder2 implements ValueSource {
   public ValueHolder2(WrappedValue wrapped) {
      super();
      this.wrapped = wrapped;
   }

   @Override
   public final WrappedValue getWrapped() {
      return this.wrapped;
   }

   public final WrappedValue wrapped;
}
