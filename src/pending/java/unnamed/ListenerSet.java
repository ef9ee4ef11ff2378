/*
 * Keeps a list of df2 children, forwards pointer dispatch to each one, and lets callers drop
 * children that track nothing.
 */
package unnamed;

public class ListenerSet {
  public final ad2 children = new ad2(new df2[16]);
  public final kc2 pending = new kc2(10);

  public boolean dispatchToChildren(i02 changes, dp1 parentCoordinates, wj1 internalPointerEvent, boolean isInBounds) {
    boolean hitChild = false;
    int size = this.children.h;
    // hitChild becomes true whenever at least one child exists, whatever each child's dispatch
    // does.
    if (size > 0) {
      Object[] arr = this.children.f;
      int i = 0;
      do {
        ((df2) arr[i]).dispatchToChildren(changes, parentCoordinates, internalPointerEvent, isInBounds);
        i++;
        hitChild = true;
      } while (i < size);
    }
    return hitChild;
  }

  // Drops the children whose tracked set has become empty
  public void removeEmptyChildren(wj1 internalPointerEvent) {
    ad2 childList = this.children;
    // Walks from the end, so removing index i leaves the positions of children not yet visited
    // unchanged.
    for (int i = childList.h - 1; -1 < i; i--) {
      if (((df2) childList.f[i]).d.a == 0) {
        this.children.k(i);
      }
    }
  }
}
