/*
 * Abstract list that leaves counting and removal to subclasses: size returns computeSize and
 * remove(int) forwards to removeAt. Both are final, so subclasses supply the two abstract hooks
 * instead.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class FixedSizeList extends AbstractList implements List, NamedList {
   public FixedSizeList() {
   }

   @Override
   public final Object remove(int index) {
      return this.removeAt(index);
   }

   public abstract int computeSize();

   public abstract Object removeAt(int index);

   @Override
   public final int size() {
      return this.computeSize();
   }

   public FixedSizeList(int capacity) {
   }
}
