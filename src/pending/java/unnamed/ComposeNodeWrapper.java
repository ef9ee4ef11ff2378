/*
 * WrapperNode subclass that only passes its owner to the superclass constructor.
 */
package unnamed;

public final class ComposeNodeWrapper extends WrapperNode {
   public ComposeNodeWrapper(WrapperOwner owner) {
      super(owner);
   }
}
