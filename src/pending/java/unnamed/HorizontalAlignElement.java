/*
 * Modifier element for an AlignNode fixed to the horizontal axis. b() creates a node carrying the
 * alignment, expandHeight and reverseLayout. c() brings an existing node into line with this
 * element: it writes only the values that differ, then reports through updateConfiguration whether
 * anything changed. equals and hashCode compare alignment, expandHeight and reverseLayout.
 */
package unnamed;

final class HorizontalAlignElement<T> extends wq2 {
   public final AnchorAlignment alignment;
   public final boolean expandHeight;
   public final Boolean reverseLayout;

   public HorizontalAlignElement(AnchorAlignment alignment, boolean expandHeight, Boolean reverseLayout) {
      this.alignment = alignment;
      this.expandHeight = expandHeight;
      this.reverseLayout = reverseLayout;
   }

   @Override
   public final ElementNode b() {
      // New nodes start from SharedLambdas.initial, expandHeight, no interaction state and the
      // horizontal axis, then take the alignment and reverseLayout.
      AlignNode node = new AlignNode(SharedLambdas.initial, this.expandHeight, null, Axis.Horizontal);
      node.alignment = this.alignment;
      node.reverseLayout = this.reverseLayout;
      return node;
   }

   @Override
   public final void c(ElementNode element) {
      AlignNode node = (AlignNode)element;
      node.getClass();
      boolean changed;
      // invalidateAlignment runs only when the alignment itself differs; orientation or
      // reverseLayout changes just set changed.
      if (!Equality.same(node.alignment, this.alignment)) {
         node.alignment = this.alignment;
         node.invalidateAlignment();
         changed = true;
      } else {
         changed = false;
      }

      if (node.orientation != Axis.Horizontal) {
         node.orientation = Axis.Horizontal;
         changed = true;
      }

      if (!Equality.same(node.reverseLayout, this.reverseLayout)) {
         node.reverseLayout = this.reverseLayout;
         changed = true;
      }

      // updateConfiguration is called on every update, with the node's current interactionState
      // and whether any value differed.
      node.updateConfiguration(node.interactionState, this.expandHeight, null, Axis.Horizontal, changed);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof HorizontalAlignElement) {
            HorizontalAlignElement element = (HorizontalAlignElement)other;
            // reverseLayout is compared with equals on the Boolean object, so a null reverseLayout
            // on this element throws here.
            if (Equality.same(this.alignment, element.alignment) && this.expandHeight == element.expandHeight && this.reverseLayout.equals(element.reverseLayout)) {
               return same;
            }
         }

         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      // Hash over alignment, the constant horizontal axis, expandHeight and reverseLayout, scaled
      // by 923521 (31^4); equal elements hash alike because the axis term never varies.
      int alignmentHash = this.alignment.hashCode();
      int axisHash = Axis.Horizontal.hashCode();
      return (ResourceFormatter.mixHash((alignmentHash * 31 + axisHash) * 31, 31, this.expandHeight) + this.reverseLayout.hashCode()) * 923521;
   }
}
